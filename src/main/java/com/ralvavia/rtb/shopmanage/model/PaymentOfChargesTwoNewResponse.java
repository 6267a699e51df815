/*
 * Holds a monthly bill, with overall amounts and flags plus three lists: earnings entries, message
 * fee details and consumption details, each with its own pay flag. All values are strings, counts
 * and amounts included, so callers parse them.
 */
package com.ralvavia.rtb.shopmanage.model;

import java.util.List;

public class PaymentOfChargesTwoNewResponse {
    public String earningsPrice;
    public String payable;
    public List<EarningsListBean> earningsList;
    public String price;
    public String earningsListPayYn;
    /**
     * DetailPayYn and Detail keep an upper-case first letter, unlike the other fields, so any
     * name-based mapping must use these exact spellings.
     */
    public String DetailPayYn;
    public String smsDetailPayYn;
    public String smsPrice;
    public List<SmsDetailBean> smsDetail;
    public String payYn;
    public String billMonth;
    public String overdue;
    public List<DetailBean> Detail;
    public String smsCount;

    public static class EarningsListBean {

        public String earningsAmount;
        public String payAmount;
        public String customerGener;
        public String customerName;
        public String settleTime;

    }

    public static class SmsDetailBean {

        public String customerId;
        public String smsTypeName;
        public String freeFeeYn;
        public String customerCode;
        public String customerName;
        public String accountDate;
        public String platformItemSmsFeeDetailId;
        public String sumServiceFee;
        public String customerGener;

    }

    public static class DetailBean {

        public String id;
        public String customerId;
        public String customerName;
        public String freeFeeYn;
        public String customerCode;
        /**
         * This field is spelled SumServiceFee here but sumServiceFee in SmsDetailBean, so the two
         * lists do not share that field name.
         */
        public String SumServiceFee;
        public String sumConsumeAmount;
        public String accountDate;
        public String customerGener;

    }
}
