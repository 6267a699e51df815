/*
 * Holds a payment result, with payable and price amounts and a list of fee records, each with ids,
 * price, pay type, pay flag, dates and bill month, all as strings.
 */
package com.ralvavia.rtb.shopmanage.model;

import java.util.List;

public class PaymentOfChargesOneNewResponse {

    public String payable;
    public String price;
    public List<FinPlatformItemSaleOrderFeeBean> finPlatformItemSaleOrderFee;

    public static class FinPlatformItemSaleOrderFeeBean {

        public String id;
        public String price;
        public String shopId;
        public String payType;
        public String payYn;
        public String lastPayDate;
        public String smsFeeId;
        public String smTotalEarningsId;
        public String billMonth;

    }
}
