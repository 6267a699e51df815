/*
 * Flat public-field holder for one bill: price, SMS price and count, payYn, overdue and billMonth.
 * It also carries two row lists, Detail and smsDetail, whose fields ExpandDataBean.ChildBean
 * merges into one type.
 */
package com.ralvavia.rtb.shopmanage.modeel;

import java.util.List;

public class PaymentOfChargesTwoNewResponse {

    public String price;
    public String smsPrice;
    public String smsCount;
    public String payYn;
    public String overdue;
    public String billMonth;
    public List<DetailBean> Detail;
    public List<SmsDetailBean> smsDetail;

    public static class DetailBean {

        public String id;
        public String customerId;
        public String customerCode;
        public String customerName;
        public String customerGener;
        public String sumConsumeAmount;
        /**
         * Capital S here, but SmsDetailBean spells it sumServiceFee in lowercase; ChildBean keeps
         * both spellings as distinct fields.
         */
        public String SumServiceFee;
        public String freeFeeYn;
        public String accountDate;
    }

    public static class SmsDetailBean {

        public String smsTypeName;
        public String customerId;
        public String customerCode;
        public String customerName;
        public String customerGener;
        public String sumServiceFee;
        public String freeFeeYn;
        public String platformItemSmsFeeDetailId;
        public String accountDate;
    }
}
