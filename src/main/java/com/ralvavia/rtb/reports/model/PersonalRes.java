/*
 * Serializable model of one employee's performance report. It holds the totals as strings, a
 * commission amount list read by the performance view, and dated customer statistics that the
 * personal report parses into chart series.
 */
package com.ralvavia.rtb.reports.model;

import com.ralvavia.rtb.reports.views.performance.PerformanceData;

import java.io.Serializable;
import java.util.List;

public class PersonalRes implements Serializable {

    private static final long serialVersionUID = 7820486291711664348L;
    /**
     * 提成金额详情
     */
    public List<AmountListModel> amountList;
    /**
     * 顾客统计详情
     */
    public List<CustomerStatisticsListModel> customerStatisticsList;
    /**
     * 总提成
     */
    public String allCommisionAmount;
    /**
     * 我的奖金总计
     */
    public String allBonusAmount;
    /**
     * 总客数
     */
    public String allCustomer;
    /**
     * 总新会员
     */
    public String allNewMember;
    /**
     * 总计 会员卡提成
     */
    public String allCardCommisionAmount;
    /**
     * 总计 项目产品提成
     */
    public String allItemCommisionAmount;


    /**
     * Adds no fields of its own and takes them from PerformanceData, so the performance view can
     * accept amountList directly.
     */
    public static class AmountListModel extends PerformanceData {

        private static final long serialVersionUID = -2944908742278902989L;
    }

    /**
     * The bar chart parses each count with Double.parseDouble, so each one must be a numeric
     * string.
     */
    public static class CustomerStatisticsListModel implements Serializable {
        /**
         * 结算时间
         */
        public String settleTime;
        /**
         * 总客
         */
        public String totalCustomer;
        /**
         * 会员
         */
        public String totalMember;
        /**
         * 新会员
         */
        public String newMember;
    }
}
