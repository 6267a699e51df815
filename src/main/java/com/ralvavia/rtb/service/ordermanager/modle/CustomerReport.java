/*
 * Holds a customer report response. val carries overall customer counts plus a list of rows, and
 * each row gives totals for one settleTime value. All counts are strings exactly as received.
 * Nothing here sums the rows, compares them with the totals or checks that the parts match the
 * whole, so any such arithmetic is the caller's and needs parsing first.
 */
package com.ralvavia.rtb.service.ordermanager.modle;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 客户报表数据
 */
public class CustomerReport extends BaseResponse {
    /**
     * Null until setVal is called, so readers should check it before reading the totals or the row
     * list.
     */
    private ValBean val;

    public void setVal(ValBean val) {
        this.val = val;
    }

    public ValBean getVal() {
        return val;
    }

    /**
     * Each total is text, so compare them as numbers only after parsing: as strings, "9" sorts
     * after "10".
     */
    public static class ValBean implements Serializable {
        private String allCustomer;
        private String allMan;
        private String allNewMember;
        private String allWoman;
        private String allMember;
        private String allBulkGuest;
        /**
         * Stored by reference in the order it was set, and may be null or empty; nothing links its
         * row count to the totals above.
         */
        private List<CustomerStatistics> customerStatisticsList;

        public void setAllCustomer(String allCustomer) {
            this.allCustomer = allCustomer;
        }

        public String getAllCustomer() {
            return allCustomer;
        }

        public void setAllMan(String allMan) {
            this.allMan = allMan;
        }

        public String getAllMan() {
            return allMan;
        }

        public void setAllNewMember(String allNewMember) {
            this.allNewMember = allNewMember;
        }

        public String getAllNewMember() {
            return allNewMember;
        }

        public void setAllWoman(String allWoman) {
            this.allWoman = allWoman;
        }

        public String getAllWoman() {
            return allWoman;
        }

        public void setAllMember(String allMember) {
            this.allMember = allMember;
        }

        public String getAllMember() {
            return allMember;
        }

        public void setAllBulkGuest(String allBulkGuest) {
            this.allBulkGuest = allBulkGuest;
        }

        public String getAllBulkGuest() {
            return allBulkGuest;
        }

        public void setCustomerStatisticsList(List<CustomerStatistics> customerStatisticsList) {
            this.customerStatisticsList = customerStatisticsList;
        }

        public List<CustomerStatistics> getCustomerStatisticsList() {
            return customerStatisticsList;
        }
    }

    /**
     * One row of the breakdown; newMember and totalMember are separate strings and are not derived
     * from totalCustomer or from each other.
     */
    public static class CustomerStatistics {
        private String totalCustomer;
        private String newMember;
        private String totalMember;
        private String settleTime;

        public void setNewMember(String newMember) {
            this.newMember = newMember;
        }

        public String getNewMember() {
            return newMember;
        }

        public void setSettleTime(String settleTime) {
            this.settleTime = settleTime;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public void setTotalCustomer(String totalCustomer) {
            this.totalCustomer = totalCustomer;
        }

        public String getTotalCustomer() {
            return totalCustomer;
        }

        public void setTotalMember(String totalMember) {
            this.totalMember = totalMember;
        }

        public String getTotalMember() {
            return totalMember;
        }
    }
}
