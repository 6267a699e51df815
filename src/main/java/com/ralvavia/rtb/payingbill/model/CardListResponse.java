/*
 * Wraps a list of payment methods, each entry giving card identity and type, balances and counts,
 * a discount rate, an end date and the system and company payment method ids. The data lives in
 * private fields behind getter and setter pairs with no logic, so the model only stores what it is
 * given. Every number, balance and date stays a String that callers must parse.
 */
package com.ralvavia.rtb.payingbill.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class CardListResponse extends BaseResponse {

    /**
     * Stays null until setVal is called, and getVal returns it as is.
     */
    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public static class ValBean {
        private List<PayMethodsBean> payMethods;

        /**
         * Returns the stored list itself, so changes a caller makes to it show in this object;
         * null if setPayMethods was never called.
         */
        public List<PayMethodsBean> getPayMethods() {
            return payMethods;
        }

        public void setPayMethods(List<PayMethodsBean> payMethods) {
            this.payMethods = payMethods;
        }

        /**
         * One payment method entry; each of its twelve fields has a plain getter and setter and
         * none is checked or derived, so a field never set stays null.
         */
        public static class PayMethodsBean {

            private String prCustomerCardId;
            /**
             * Kept as raw text in whatever format it arrived; nothing here parses it as a date.
             */
            private String enddate;
            private String balanceCardAmount;
            private String cardType;
            private String companyUniqueCode;
            private String balanceCardCount;
            /**
             * Text, like balanceCardAmount and balanceCardCount; a caller doing arithmetic must
             * parse it and handle null.
             */
            private String payDiscountrate;
            private String companyPaymentMethodId;
            private String payName;
            private String payCardId;
            private String cardcount;
            private String systemPaymentMethodId;

            public String getPrCustomerCardId() {
                return prCustomerCardId;
            }

            public void setPrCustomerCardId(String prCustomerCardId) {
                this.prCustomerCardId = prCustomerCardId;
            }

            public String getEnddate() {
                return enddate;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate;
            }

            /**
             * The system id is stored beside companyPaymentMethodId as a separate field, and
             * nothing here links or compares the two.
             */
            public String getSystemPaymentMethodId() {
                return systemPaymentMethodId;
            }

            public void setSystemPaymentMethodId(String systemPaymentMethodId) {
                this.systemPaymentMethodId = systemPaymentMethodId;
            }

            public String getCardcount() {
                return cardcount;
            }

            public void setCardcount(String cardcount) {
                this.cardcount = cardcount;
            }

            public String getPayCardId() {
                return payCardId;
            }

            public void setPayCardId(String payCardId) {
                this.payCardId = payCardId;
            }


            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getCompanyUniqueCode() {
                return companyUniqueCode;
            }

            public void setCompanyUniqueCode(String companyUniqueCode) {
                this.companyUniqueCode = companyUniqueCode;
            }

            public String getBalanceCardCount() {
                return balanceCardCount;
            }

            public void setBalanceCardCount(String balanceCardCount) {
                this.balanceCardCount = balanceCardCount;
            }

            public String getPayDiscountrate() {
                return payDiscountrate;
            }

            public void setPayDiscountrate(String payDiscountrate) {
                this.payDiscountrate = payDiscountrate;
            }

            public String getCompanyPaymentMethodId() {
                return companyPaymentMethodId;
            }

            public void setCompanyPaymentMethodId(String companyPaymentMethodId) {
                this.companyPaymentMethodId = companyPaymentMethodId;
            }

            public String getPayName() {
                return payName;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }

            public String getBalanceCardAmount() {
                return balanceCardAmount;
            }

            public void setBalanceCardAmount(String balanceCardAmount) {
                this.balanceCardAmount = balanceCardAmount;
            }
        }
    }
}
