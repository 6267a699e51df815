/*
 * Parsed reply listing pay periods for WageDetailListAdapter, which shows dateString and salary in
 * each row and never displays date.
 */
package com.ralvavia.rtb.reports.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * 工资明细列表：每个结算周期一行。
 */
public class SalaryDetailListResponse extends BaseResponse {

    /**
     * Null when absent; the adapter treats a null list as empty.
     */
    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    public static class ValBean {
        /**
         * 结算周期，原样作为下一页的 "Date" 参数
         */
        private String date;
        /**
         * 显示用的周期文字，例如 "2019年3月"
         */
        private String dateString;
        /**
         * 该周期的工资合计
         */
        private String salary;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Shown verbatim in the row's date text.
         */
        public String getDateString() {
            return dateString;
        }

        public void setDateString(String dateString) {
            this.dateString = dateString;
        }

        /**
         * Formatted by ObjectUtils.formatMoney and prefixed with "¥ " when displayed.
         */
        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }
    }
}
