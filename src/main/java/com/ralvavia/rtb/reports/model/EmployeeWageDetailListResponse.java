/*
 * Holds the parsed reply for one employee's wage detail in a period: a list of ValBean entries,
 * each with identity fields, summed amounts and order rows. Every amount stays a String as it
 * arrived, so formatting happens where it is shown. The order rows reuse the DetailBean shape,
 * which lets WageDetailAdapter bind them without conversion.
 */
package com.ralvavia.rtb.reports.model;

import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.salary.model.PersonSalaryDetail;

import java.util.List;

/**
 * 一名员工某个周期的工资明细：汇总金额加上计入业绩的订单。
 */
public class EmployeeWageDetailListResponse extends BaseResponse {

    /**
     * A null list is left as it is here; callers must check it before reading an entry.
     */
    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    public static class ValBean {
        private String empCode;
        private String empName;
        /**
         * "1" 为男
         */
        private String gender;
        private String positionName;
        /**
         * 基本工资
         */
        private String basicSalary;
        /**
         * 提成合计
         */
        private String bonusAmount;
        /**
         * 业绩合计
         */
        private String commisionAmount;
        /**
         * 实发工资
         */
        private String salary;
        /**
         * Passed to WageDetailAdapter.setData as it is; if the field stays null, ReportListAdapter
         * counts zero rows instead of failing.
         */
        private List<OrderListBean> orderList;

        public String getEmpCode() {
            return empCode;
        }

        public void setEmpCode(String empCode) {
            this.empCode = empCode;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getBasicSalary() {
            return basicSalary;
        }

        public void setBasicSalary(String basicSalary) {
            this.basicSalary = basicSalary;
        }

        public String getBonusAmount() {
            return bonusAmount;
        }

        public void setBonusAmount(String bonusAmount) {
            this.bonusAmount = bonusAmount;
        }

        public String getCommisionAmount() {
            return commisionAmount;
        }

        public void setCommisionAmount(String commisionAmount) {
            this.commisionAmount = commisionAmount;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * 一张订单：顾客、项目、业绩、提成；ifCancel 为 "0" 表示已作废。Same JSON shape as a
         * PersonSalaryDetail detail row.
         */
        public static class OrderListBean extends PersonSalaryDetail.ValBean.DetailBean {
        }
    }
}
