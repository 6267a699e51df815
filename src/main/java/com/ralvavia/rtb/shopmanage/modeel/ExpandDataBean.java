/*
 * A group with name, sum and payYn strings that owns a list of ChildBean rows; there is no logic
 * here, only public fields.
 */
package com.ralvavia.rtb.shopmanage.modeel;

import java.util.List;

public class ExpandDataBean {
    public String groupName;
    public String groupSum;
    public String payYn;
    public List<ChildBean> childBeanList;

    /**
     * Carries every field of both DetailBean and SmsDetailBean from
     * PaymentOfChargesTwoNewResponse, plus type, so a single ChildBean list can hold rows of
     * either shape. SumServiceFee and sumServiceFee are separate fields because Java names are
     * case-sensitive.
     */
    public static class ChildBean {
        public String accountDate;
        public String customerCode;
        public String customerGener;
        public String customerId;
        public String customerName;
        public String SumServiceFee;
        public String freeFeeYn;
        public String id;
        public String sumConsumeAmount;
        public String sumServiceFee;
        public String smsTypeName;
        public String type;
        public String platformItemSmsFeeDetailId;
    }
}
