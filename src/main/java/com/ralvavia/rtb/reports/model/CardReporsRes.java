/*
 * Serializable model of the card report response, with seven amount fields kept as strings and a
 * list of per-card details; CardReportFragment truncates the amounts for display and hands
 * newCardDetails to its list adapter.
 */
package com.ralvavia.rtb.reports.model;

import java.io.Serializable;
import java.util.List;

public class CardReporsRes implements Serializable {
    private static final long serialVersionUID = 1894760572900304662L;
    /**
     * 预付卡消费
     */
    public String prePayCardExpend;
    /**
     * 预付卡卡余额
     */
    public String prePayCardBalance;
    /**
     * 计次卡消费
     */
    public String coutingCardExpend;
    /**
     * 计次卡余额
     */
    public String countingCardBalance;
    /**
     * APP申请卡总额
     */
    public String cardApplayAmount;
    /**
     * 卡充值总额
     */
    public String cardChargeAmount;
    /**
     * 新卡总额
     */
    public String newCardTotalAmount;

    /**
     * 新卡详情
     */
    public List<NewCardDetailsModel> newCardDetails;

    /**
     * One row of newCardDetails, with the name, count and applied amount all as strings.
     */
    public static class NewCardDetailsModel implements Serializable {
        /**
         * 卡名称
         */
        public String cardName;
        /**
         * 卡张数
         */
        public String cardCount;
        /**
         * APP申请卡总金额
         */
        public String cardApplyAmount;
    }
}
