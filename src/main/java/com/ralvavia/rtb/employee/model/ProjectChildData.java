/*
 * Response for the project children of one group: val holds the item list and two completion
 * status strings. Each ProjectChild gives an item's id, name and current price, plus its
 * commission settings as a bonus type with a fixed amount or a commission rate. Both fragments
 * read these to build "keyboard_project" events. They prefer the fixed amount, fall back to the
 * rate, and format the price with toTwoDecimalString.
 */
package com.ralvavia.rtb.employee.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;

public class ProjectChildData extends BaseResponse{

    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public static class ValBean {

        /**
         * The fragments treat a null or empty list of children as nothing to show and display
         * their empty page.
         */
        private ArrayList<ProjectChild> itemList;
        private String allCompleteStatus;
        private String currentCompleteStatus;

        public ArrayList<ProjectChild> getItemList() {
            return itemList;
        }

        public void setItemList(ArrayList<ProjectChild> itemList) {
            this.itemList = itemList;
        }

        public String getAllCompleteStatus() {
            return allCompleteStatus;
        }

        public void setAllCompleteStatus(String allCompleteStatus) {
            this.allCompleteStatus = allCompleteStatus;
        }

        public String getCurrentCompleteStatus() {
            return currentCompleteStatus;
        }

        public void setCurrentCompleteStatus(String currentCompleteStatus) {
            this.currentCompleteStatus = currentCompleteStatus;
        }
    }

    public static class ProjectChild {

        private String itemId;
        private String itemName;

        /**
         * Read by the fragments only when fixAmount is empty, so a child with both set sends its
         * fixed amount as the bonus value.
         */
        private String commissionRate;

        private String companyUniqueCode;

        /**
         * Price kept as a string; both fragments pass it through DecimalUtils.toTwoDecimalString
         * before sending it.
         */
        private String currentprice;

        private String bonusType;

        private String fixAmount;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
        }

        public String getCompanyUniqueCode() {
            return companyUniqueCode;
        }

        public void setCompanyUniqueCode(String companyUniqueCode) {
            this.companyUniqueCode = companyUniqueCode;
        }

        public String getCurrentprice() {
            return currentprice;
        }

        public void setCurrentprice(String currentprice) {
            this.currentprice = currentprice;
        }

        public String getBonusType() {
            return bonusType;
        }

        public void setBonusType(String bonusType) {
            this.bonusType = bonusType;
        }

        public String getFixAmount() {
            return fixAmount;
        }

        public void setFixAmount(String fixAmount) {
            this.fixAmount = fixAmount;
        }
    }
}
