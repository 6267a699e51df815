/*
 * Response body for a card query: val holds the card list and two completion status strings, next
 * to the fields inherited from BaseResponse. Each CardItem describes one card with its price data
 * and two sets of commission settings, one for opening the card and one for recharging it. Each
 * set has a bonus type, a commission rate and a fixed amount. All values are kept as strings, so
 * callers format or parse them; CardFragment passes items on unchanged inside events.
 */
package com.ralvavia.rtb.employee.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;

public class CardData extends BaseResponse{

    /**
     * Null until set, so callers must check it before reading the card list.
     */
    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public static class ValBean {

        /**
         * CardFragment treats a null and an empty list the same way and shows its empty page.
         */
        private ArrayList<CardItem> cardList;
        /**
         * Both status strings are stored as given; nothing in this class interprets them.
         */
        private String allCompleteStatus;
        private String currentCompleteStatus;

        public ArrayList<CardItem> getCardList() {
            return cardList;
        }

        public void setCardList(ArrayList<CardItem> cardList) {
            this.cardList = cardList;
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

    /**
     * One card row, which CardFragment reads from its adapter and puts unchanged into a
     * "keyboard_card" event.
     */
    public static class CardItem{
        private String companyUniqueCode;

        private String cardId;

        private String cardName;

        private String cardCount;

        /**
         * Stored as a string, unlike the int card type that CardFragment uses for its tabs and its
         * adapter.
         */
        private String cardType;

        private String vipPrice;

        private String vipRechargeamount;

        private String giftCount;

        /**
         * Commission settings come in open and recharge pairs: rate, bonus type and fixed amount
         * each have one field per side. RequestUpdateByCardBonus carries only the open side.
         */
        private String openCommissionRate;

        private String rechargeCommissionRate;

        private String openBonusType;

        private String rechargeBonusType;

        private String fixOpenAmount;

        private String fixRechargeAmount;

        private String seq;

        public String getVipRechargeamount() {
            return vipRechargeamount;
        }

        public void setVipRechargeamount(String vipRechargeamount) {
            this.vipRechargeamount = vipRechargeamount;
        }

        public String getFixRechargeAmount() {
            return fixRechargeAmount;
        }

        public void setFixRechargeAmount(String fixRechargeAmount) {
            this.fixRechargeAmount = fixRechargeAmount;
        }

        public String getRechargeCommissionRate() {
            return rechargeCommissionRate;
        }

        public void setRechargeCommissionRate(String rechargeCommissionRate) {
            this.rechargeCommissionRate = rechargeCommissionRate;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getFixOpenAmount() {
            return fixOpenAmount;
        }

        public void setFixOpenAmount(String fixOpenAmount) {
            this.fixOpenAmount = fixOpenAmount;
        }

        public String getOpenCommissionRate() {
            return openCommissionRate;
        }

        public void setOpenCommissionRate(String openCommissionRate) {
            this.openCommissionRate = openCommissionRate;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCardCount() {
            return cardCount;
        }

        public void setCardCount(String cardCount) {
            this.cardCount = cardCount;
        }

        public String getCompanyUniqueCode() {
            return companyUniqueCode;
        }

        public void setCompanyUniqueCode(String companyUniqueCode) {
            this.companyUniqueCode = companyUniqueCode;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(String giftCount) {
            this.giftCount = giftCount;
        }

        public String getOpenBonusType() {
            return openBonusType;
        }

        public void setOpenBonusType(String openBonusType) {
            this.openBonusType = openBonusType;
        }

        public String getRechargeBonusType() {
            return rechargeBonusType;
        }

        public void setRechargeBonusType(String rechargeBonusType) {
            this.rechargeBonusType = rechargeBonusType;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }
    }

}
