/*
 * Response model for expected earnings, shaped like the earnings listing: a list of per-shop
 * entries with shop, master and employee amounts as strings, each holding nested items with
 * customer, payment, reference and settle time fields.
 */
package com.ralvavia.rtb.rts.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class ListExpectEarningsResponse extends BaseResponse {
    public List<ValBean> val;

    public static class ValBean {

        /**
         * companyId is a long at this level but a String inside each item, so matching an item to
         * its entry needs a conversion.
         */
        public long companyId;
        public String shopEarningsAmount;
        public String masterEarningsAmount;
        public String employeeEarningsAmount;
        public String shopName;
        public List<EarningsItemsBean> earningsItems;

        public static class EarningsItemsBean {

            public String companyId;
            public String customerName;
            public String payAmount;
            public String referenceName;
            public String referenceEnName;
            public String shopEarningsAmount;
            public String masterEarningsAmount;
            public String employeeEarningsAmount;
            public String settleTime;
            public String shopName;
        }
    }
}
