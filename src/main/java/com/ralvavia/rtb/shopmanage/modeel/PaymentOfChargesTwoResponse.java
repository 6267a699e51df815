/*
 * Extends BaseResponse with a val list of ValBean bills. Each bill holds
 * finPlatformItemSaleOrderFeeId, overdue, billMonth, price and a list of DetailBean rows. Every
 * field is private and reached only through getters and setters that store and return the given
 * reference as is, so lists are shared, not copied. Compared with PaymentOfChargesTwoNewResponse
 * it drops the SMS fields and payYn, adds the fee id, and types each row's accountDate as a long.
 */
package com.ralvavia.rtb.shopmanage.modeel;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class PaymentOfChargesTwoResponse extends BaseResponse {

    /**
     * Null until set; getVal does not substitute an empty list.
     */
    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    /**
     * One bill entry; its members are plain accessors with no validation.
     */
    public static class ValBean {
        /**
         * The only bill field with no counterpart in PaymentOfChargesTwoNewResponse.
         */
        private String finPlatformItemSaleOrderFeeId;
        private String overdue;
        private String billMonth;
        private String price;
        /**
         * Spelled Detail with a capital D, matching PaymentOfChargesTwoNewResponse, while its
         * accessors are getDetail and setDetail.
         */
        private List<DetailBean> Detail;

        public String getFinPlatformItemSaleOrderFeeId() {
            return finPlatformItemSaleOrderFeeId;
        }

        public void setFinPlatformItemSaleOrderFeeId(String finPlatformItemSaleOrderFeeId) {
            this.finPlatformItemSaleOrderFeeId = finPlatformItemSaleOrderFeeId;
        }

        public String getOverdue() {
            return overdue;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
        }

        public String getBillMonth() {
            return billMonth;
        }

        public void setBillMonth(String billMonth) {
            this.billMonth = billMonth;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<DetailBean> getDetail() {
            return Detail;
        }

        public void setDetail(List<DetailBean> Detail) {
            this.Detail = Detail;
        }

        /**
         * Same fields as PaymentOfChargesTwoNewResponse.DetailBean, but private behind accessors
         * and with accountDate as a long.
         */
        public static class DetailBean {

            private String id;
            private String customerId;
            private String customerCode;
            private String customerName;
            private String customerGener;
            private String sumConsumeAmount;
            /**
             * The capitalised field is read and written through getSumServiceFee and
             * setSumServiceFee; this class has no lowercase twin of it.
             */
            private String SumServiceFee;
            private String freeFeeYn;

            /**
             * A long, so an unset value reads as 0 rather than null, unlike the String accountDate
             * in PaymentOfChargesTwoNewResponse.
             */
            private long accountDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getCustomerCode() {
                return customerCode;
            }

            public void setCustomerCode(String customerCode) {
                this.customerCode = customerCode;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerGener() {
                return customerGener;
            }

            public void setCustomerGener(String customerGener) {
                this.customerGener = customerGener;
            }

            public String getSumConsumeAmount() {
                return sumConsumeAmount;
            }

            public void setSumConsumeAmount(String sumConsumeAmount) {
                this.sumConsumeAmount = sumConsumeAmount;
            }

            public String getSumServiceFee() {
                return SumServiceFee;
            }

            public void setSumServiceFee(String SumServiceFee) {
                this.SumServiceFee = SumServiceFee;
            }

            public String getFreeFeeYn() {
                return freeFeeYn;
            }

            public void setFreeFeeYn(String freeFeeYn) {
                this.freeFeeYn = freeFeeYn;
            }

            public long getAccountDate() {
                return accountDate;
            }

            public void setAccountDate(long accountDate) {
                this.accountDate = accountDate;
            }
        }
    }
}
