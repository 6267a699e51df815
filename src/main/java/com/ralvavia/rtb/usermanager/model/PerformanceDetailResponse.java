/*
 * Holds the parsed reply for one order's detail: the base response fields plus a list of lines,
 * each with project fields or card fields and the employee's amounts on it. All values stay
 * strings, and nothing here converts or checks them.
 */
package com.ralvavia.rtb.usermanager.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * The lines of one order that count for an employee: each is either a project (item fields set)
 * or a card sale (card fields set), with the employee's performance and commission on it.
 */
public class PerformanceDetailResponse extends BaseResponse {

    /**
     * Stays null until setVal, so a missing list is null here rather than empty.
     */
    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    /**
     * A static nested class, so a line can be created on its own without an outer response
     * instance.
     */
    public static class ValBean {
        private String itemCode;
        private String itemName;
        private String itemPrice;
        private String cardCode;
        private String cardName;
        /**
         * Prices are kept as text, so any arithmetic on them needs parsing first.
         */
        private String cardPrice;
        /** 提成 */
        private String bonusAmount;
        /** 业绩 */
        private String commisionAmount;

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardPrice() {
            return cardPrice;
        }

        public void setCardPrice(String cardPrice) {
            this.cardPrice = cardPrice;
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
    }
}
