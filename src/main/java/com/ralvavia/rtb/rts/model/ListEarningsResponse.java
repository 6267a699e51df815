/*
 * Response model for an earnings listing: the base response carries a list of per-shop entries,
 * each with shop, master and employee earnings amounts held as strings. Each entry also holds a
 * nested list of items that repeat those amount fields and add settle time, customer, payment and
 * reference names.
 */
package com.ralvavia.rtb.rts.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class ListEarningsResponse extends BaseResponse {
    public List<ValBean> val;

    public static class ValBean {

        public String companyId;
        public String shopName;
        public String shopEarningsAmount;
        public String masterEarningsAmount;
        public String employeeEarningsAmount;
        /**
         * Each item carries its own companyId and shopName, so an item can be read without its
         * parent entry.
         */
        public List<EarningsItemsBean> earningsItems;

        public static class EarningsItemsBean {

            public String settleTime;
            public String customerName;
            public String payAmount;
            public String referenceName;
            public String referenceEnName;
            public String shopEarningsAmount;
            public String masterEarningsAmount;
            public String employeeEarningsAmount;
            public String companyId;
            public String shopName;
        }
    }
}
