/*
 * Models a response whose val is a list of per-item commission entries, each giving an item's id,
 * name and current price together with a bonus type, a commission rate and a fixed amount, all as
 * strings. The entries only store values; nothing here chooses between the rate and the fixed
 * amount or computes a commission from them.
 */
package com.ralvavia.rtb.service.ordermanager.modle;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;


public class OrderDetailCommissionResponse extends BaseResponse {


    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    /**
     * Nothing in this class keys entries by itemId or drops duplicates, so a lookup by item has to
     * scan the list.
     */
    public static class ValBean {
        private String bonusType;
        private String currentprice;
        private String itemName;
        private String commissionRate;
        /**
         * companyUniqueCode is carried per entry, not once for the list, so entries in one
         * response can hold different values.
         */
        private String companyUniqueCode;
        private String itemId;
        private String fixAmount;

        public String getBonusType() {
            return bonusType;
        }

        public void setBonusType(String bonusType) {
            this.bonusType = bonusType;
        }

        public String getCurrentprice() {
            return currentprice;
        }

        public void setCurrentprice(String currentprice) {
            this.currentprice = currentprice;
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

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getFixAmount() {
            return fixAmount;
        }

        public void setFixAmount(String fixAmount) {
            this.fixAmount = fixAmount;
        }
    }
}
