/*
 * Adds to BaseResponse a val list in which each ValBean pairs a price string with a list of fee
 * records. All state sits in private fields reached through plain getters and setters, which do no
 * checks and no copying. A list handed to a setter is therefore the very list the getter later
 * returns.
 */
package com.ralvavia.rtb.shopmanage.modeel;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class PaymentOfChargesOneResponse extends BaseResponse {

    /**
     * Stays null until something sets it, and getVal then returns null rather than an empty list.
     */
    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    public static class ValBean {
        private String price;
        private List<FinPlatformItemSaleOrderFeeBean> finPlatformItemSaleOrderFee;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<FinPlatformItemSaleOrderFeeBean> getFinPlatformItemSaleOrderFee() {

            return finPlatformItemSaleOrderFee;
        }

        public void setFinPlatformItemSaleOrderFee(List<FinPlatformItemSaleOrderFeeBean> finPlatformItemSaleOrderFee) {
            this.finPlatformItemSaleOrderFee = finPlatformItemSaleOrderFee;
        }

        /**
         * Has no price field, unlike the fee record in PaymentOfChargesOneNewResponse; here the
         * price lives on the enclosing ValBean.
         */
        public static class FinPlatformItemSaleOrderFeeBean {

            private String id;
            private String shopId;
            private String billMonth;
            private String payType;
            /**
             * Held as an int here, whereas PaymentOfChargesOneNewResponse keeps lastPayDate as a
             * String, so an unset value reads as 0 instead of null.
             */
            private int lastPayDate;
            private String payYn;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getBillMonth() {
                return billMonth;
            }

            public void setBillMonth(String billMonth) {
                this.billMonth = billMonth;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public int getLastPayDate() {
                return lastPayDate;
            }

            public void setLastPayDate(int lastPayDate) {
                this.lastPayDate = lastPayDate;
            }

            public String getPayYn() {
                return payYn;
            }

            public void setPayYn(String payYn) {
                this.payYn = payYn;
            }

        }
    }
}
