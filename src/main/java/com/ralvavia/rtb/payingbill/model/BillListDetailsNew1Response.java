/*
 * Holds the parsed detail of one bill: the buyer and their flags, the chosen system payment
 * method, a customer card with its balances and discount rate, a scheme discount, and the ordered
 * items, each with the employees who served it. Every value, counts and amounts included, is kept
 * as a String in public fields with no accessors, so callers read and parse the values directly.
 */
package com.ralvavia.rtb.payingbill.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class BillListDetailsNew1Response extends BaseResponse {

    /**
     * Null until assigned, and every nested object and list below it starts as null too, so
     * readers check each level before use.
     */
    public ValBean val;

    public static class ValBean {

        public String changePriceYn;
        public String starYn;
        public String customerName;
        /** The customer's number (编号). */
        public String customerNum;
        public String customerId;
        public String constellation;
        public SysPayMapBean sysPayMap;
        public String orderNo;
        public String saleOrderId;
        public CustomerCardBean customerCard;
        public String customerAge;
        public String customerGener;
        public SchemeBean scheme;
        /**
         * One entry per order line; buyCount, price and unitPrice are text that callers parse
         * themselves.
         */
        public List<OrderItemBean> orderItem;

        public static class SysPayMapBean {

            public String SysPayIconUrl;
            public String payTypeName;
            public String sysPaymentMethodId;
            public String companyPaymentMethodId;
        }

        public static class CustomerCardBean {

            public String customerCardId;
            public String systempaymentmethodId;
            public String companypaymentmethodId;
            public String discountRate;
            public String balanceCardAmount;
            public String cardName;
            public String balanceGiftAmount;
        }

        public static class SchemeBean {

            public String customerSchemeId;
            public String schemeDiscountRate;
        }

        public static class OrderItemBean {

            public String buyCount;
            public String price;
            public String unitPrice;
            public String itemIconUrl;
            public String itemId;
            public String name;
            public String saleOrderItemId;
            public List<EmpItemBean> empItem;

            public static class EmpItemBean {

                public String positionName;
                public String employeeGener;
                public String positionId;
                public String employeeId;
                public String employeeEnName;
            }
        }
    }
}
