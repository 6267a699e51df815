/*
 * Holds a customer-statistics response as plain data: a ret code, a msg text and a list of ValBean
 * entries. Each ValBean carries two headline counts and four nested groups: new-customer counts
 * per weekday, customer counts per weekday, a shengNumber and shuNumber pair, and man and woman
 * counts. Every value is a String, so callers must parse before doing arithmetic. Getters return
 * the stored references as they are, with no copies or defaults, so an unset field reads as null.
 */
package com.ralvavia.rtb.reports.model;

import java.util.List;

public class CustomerTypeModel {

    private String ret;
    private String msg;
    /**
     * getVal returns this same list object, so changes made through it affect this model.
     */
    private List<ValBean> val;

    /**
     * Returns ret as text; this class does not interpret it.
     */
    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    /**
     * One val entry: two single counts plus four nested beans, each of which stays null if never
     * set.
     */
    public static class ValBean {

        /**
         * Kept as text, e.g. "12", not as a number; parse it before comparing or summing.
         */
        private String newCustomer;
        private String totalCustomer;
        private NewMapBean newMap;
        private TolMapBean tolMap;
        private NewOldCustomerBean newOldCustomer;
        private CustomerBean customer;

        public String getNewCustomer() {
            return newCustomer;
        }

        public void setNewCustomer(String newCustomer) {
            this.newCustomer = newCustomer;
        }

        public String getTotalCustomer() {
            return totalCustomer;
        }

        public void setTotalCustomer(String totalCustomer) {
            this.totalCustomer = totalCustomer;
        }

        public NewMapBean getNewMap() {
            return newMap;
        }

        public void setNewMap(NewMapBean newMap) {
            this.newMap = newMap;
        }

        public TolMapBean getTolMap() {
            return tolMap;

        }

        /**
         * The parameter name differs from the field, but the value is stored in tolMap and is what
         * getTolMap returns.
         */
        public void setTolMap(TolMapBean customerTolMap) {
            this.tolMap = customerTolMap;
        }

        public NewOldCustomerBean getNewOldCustomer() {
            return newOldCustomer;
        }

        public void setNewOldCustomer(NewOldCustomerBean newOldCustomer) {
            this.newOldCustomer = newOldCustomer;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        /**
         * Seven slots, Monday to Sunday, one per day of the week; a day that is never set stays
         * null.
         */
        public static class NewMapBean {

            private String newCustomerMon;
            private String newCustomerTue;
            private String newCustomerWed;
            private String newCustomerThu;
            private String newCustomerFri;
            private String newCustomerSat;
            private String newCustomerSun;

            public String getNewCustomerMon() {
                return newCustomerMon;
            }

            public void setNewCustomerMon(String newCustomerMon) {
                this.newCustomerMon = newCustomerMon;
            }

            public String getNewCustomerTue() {
                return newCustomerTue;
            }

            public void setNewCustomerTue(String newCustomerTue) {
                this.newCustomerTue = newCustomerTue;
            }

            public String getNewCustomerWed() {
                return newCustomerWed;
            }

            public void setNewCustomerWed(String newCustomerWed) {
                this.newCustomerWed = newCustomerWed;
            }

            public String getNewCustomerThu() {
                return newCustomerThu;
            }

            public void setNewCustomerThu(String newCustomerThu) {
                this.newCustomerThu = newCustomerThu;
            }

            public String getNewCustomerFri() {
                return newCustomerFri;
            }

            public void setNewCustomerFri(String newCustomerFri) {
                this.newCustomerFri = newCustomerFri;
            }

            public String getNewCustomerSat() {
                return newCustomerSat;
            }

            public void setNewCustomerSat(String newCustomerSat) {
                this.newCustomerSat = newCustomerSat;
            }

            public String getNewCustomerSun() {
                return newCustomerSun;
            }

            public void setNewCustomerSun(String newCustomerSun) {
                this.newCustomerSun = newCustomerSun;
            }
        }

        /**
         * Same Monday-to-Sunday layout as NewMapBean, holding the customer fields instead of the
         * newCustomer ones.
         */
        public static class TolMapBean {

            private String customerMon;
            private String customerTue;
            private String customerWed;
            private String customerThu;
            private String customerFri;
            private String customerSat;
            private String customerSun;

            public String getCustomerMon() {
                return customerMon;
            }

            public void setCustomerMon(String customerMon) {
                this.customerMon = customerMon;
            }

            public String getCustomerTue() {
                return customerTue;
            }

            public void setCustomerTue(String customerTue) {
                this.customerTue = customerTue;
            }

            public String getCustomerWed() {
                return customerWed;
            }

            public void setCustomerWed(String customerWed) {
                this.customerWed = customerWed;
            }

            public String getCustomerThu() {
                return customerThu;
            }

            public void setCustomerThu(String customerThu) {
                this.customerThu = customerThu;
            }

            public String getCustomerFri() {
                return customerFri;
            }

            public void setCustomerFri(String customerFri) {
                this.customerFri = customerFri;
            }

            public String getCustomerSat() {
                return customerSat;
            }

            public void setCustomerSat(String customerSat) {
                this.customerSat = customerSat;
            }

            public String getCustomerSun() {
                return customerSun;
            }

            public void setCustomerSun(String customerSun) {
                this.customerSun = customerSun;
            }
        }

        /**
         * Stores its two counts under shengNumber and shuNumber; the setters' parameter names
         * differ from the fields, but each value lands in the field its getter reads.
         */
        public static class NewOldCustomerBean {

            private String shengNumber;
            private String shuNumber;

            public String getShengNumber() {
                return shengNumber;
            }

            public void setShengNumber(String newCustomerNumber) {
                this.shengNumber = newCustomerNumber;
            }

            public String getShuNumber() {
                return shuNumber;
            }

            public void setShuNumber(String oldCustomerNumber) {
                this.shuNumber = oldCustomerNumber;
            }
        }

        /**
         * Two counts held under the man and woman field names, each kept as text like the rest of
         * the model.
         */
        public static class CustomerBean {

            private String customerManNumber;
            private String customerWomanNumber;

            public String getCustomerManNumber() {
                return customerManNumber;
            }

            public void setCustomerManNumber(String customerManNumber) {
                this.customerManNumber = customerManNumber;
            }

            public String getCustomerWomanNumber() {
                return customerWomanNumber;
            }

            public void setCustomerWomanNumber(String customerWomanNumber) {
                this.customerWomanNumber = customerWomanNumber;
            }
        }
    }
}
