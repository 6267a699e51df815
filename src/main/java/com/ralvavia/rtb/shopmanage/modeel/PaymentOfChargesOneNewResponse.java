/*
 * Flat, public-field counterpart of PaymentOfChargesOneResponse.ValBean that does not extend
 * BaseResponse and adds payable. Its fee records also gain price and smsFeeId, and they keep
 * lastPayDate as a String.
 */
package com.ralvavia.rtb.shopmanage.modeel;

import java.util.List;

public class PaymentOfChargesOneNewResponse {

    public String price;
    public String payable;
    public List<FinPlatformItemSaleOrderFeeBean> finPlatformItemSaleOrderFee;

    public static class FinPlatformItemSaleOrderFeeBean {

        public String id;
        public String shopId;
        public String billMonth;
        public String price;
        public String payType;
        public String lastPayDate;
        public String smsFeeId;
        public String payYn;
    }
}
