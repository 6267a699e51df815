/*
 * Response model whose val carries three lists of per-employee rows: total commission, commission
 * split into card and item parts, and customer counts. It extends BaseResponse and keeps every
 * value as a string, so any arithmetic needs parsing first.
 */
package com.ralvavia.rtb.reports.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class EmployeeAnalysisReportResponse extends BaseResponse {
    public ValBean val;

    public static class ValBean {
        public List<AmountListBean> amountList;
        public List<AmountDetailListBean> amountDetailList;
        public List<CustomerStatisticsListBean> customerStatisticsList;

        public static class AmountListBean {
            public String employeeName;
            public String commisionAmount;
        }

        public static class AmountDetailListBean {
            public String employeeName;
            public String commisionAmount;
            public String cardCommisionAmount;
            public String itemCommisionAmount;
        }

        public static class CustomerStatisticsListBean {
            public String employeeName;
            public String customerCount;
        }
    }
}
