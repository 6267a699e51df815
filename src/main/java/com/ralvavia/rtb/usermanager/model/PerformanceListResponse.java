/*
 * Holds the parsed reply for one employee's month: a list whose entries each carry totals for
 * performance, commission and basic salary, plus the orders behind them. Order entries use the
 * same two amount field names as the totals, so an order's performance and commission sit in
 * fields named like the month's. ArrayList types are used throughout, and
 * PerformanceListAdapter.setData takes that type directly.
 */
package com.ralvavia.rtb.usermanager.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;

/**
 * An employee's performance for one month: the first val entry holds the month's totals and the
 * orders they come from. Amounts are strings; an empty one counts as 0.
 */
public class PerformanceListResponse extends BaseResponse {

    /**
     * Stays null until setVal, so a missing list (null) and an empty one are told apart here.
     */
    private ArrayList<ValBean> val;

    public ArrayList<ValBean> getVal() {
        return val;
    }

    public void setVal(ArrayList<ValBean> val) {
        this.val = val;
    }

    public static class ValBean {
        /** 业绩 */
        private String commisionAmount;
        /** 提成 */
        private String bonusAmount;
        /** 基本工资 */
        private String basicSalary;
        /**
         * getOrderList returns this same list object, so an adapter given it sees any later change
         * made to it.
         */
        private ArrayList<OrderListBean> orderList;

        public String getCommisionAmount() {
            return commisionAmount;
        }

        public void setCommisionAmount(String commisionAmount) {
            this.commisionAmount = commisionAmount;
        }

        public String getBonusAmount() {
            return bonusAmount;
        }

        public void setBonusAmount(String bonusAmount) {
            this.bonusAmount = bonusAmount;
        }

        public String getBasicSalary() {
            return basicSalary;
        }

        public void setBasicSalary(String basicSalary) {
            this.basicSalary = basicSalary;
        }

        public ArrayList<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(ArrayList<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * One order of the month with the employee's performance and commission on it.
         */
        public static class OrderListBean {
            /**
             * employeeId and orderId are kept alongside seqCode; the list rows show only seqCode
             * and the two amounts.
             */
            private String employeeId;
            private String orderId;
            /** 订单编号 */
            private String seqCode;
            /**
             * Performance for this order, shown in the list's performance column.
             */
            private String commisionAmount;
            /**
             * Commission for this order, shown in the list's commission column.
             */
            private String bonusAmount;

            public String getEmployeeId() {
                return employeeId;
            }

            public void setEmployeeId(String employeeId) {
                this.employeeId = employeeId;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getSeqCode() {
                return seqCode;
            }

            public void setSeqCode(String seqCode) {
                this.seqCode = seqCode;
            }

            public String getCommisionAmount() {
                return commisionAmount;
            }

            public void setCommisionAmount(String commisionAmount) {
                this.commisionAmount = commisionAmount;
            }

            public String getBonusAmount() {
                return bonusAmount;
            }

            public void setBonusAmount(String bonusAmount) {
                this.bonusAmount = bonusAmount;
            }
        }
    }
}
