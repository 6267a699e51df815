package com.ralvavia.rtb.employee.model;

/**
 * EventBus message of the commission screen. The message names the action: "update_project" (a
 * project group was picked), "update_card" (a card menu tab was picked), "keyboard_project" and
 * "keyboard_card" (a row was tapped for editing), "refresh_done" (the edited list was reloaded).
 * The other fields carry what the tapped group, tab or row holds.
 */
public class CommissionEvent {

    private String message;
    private String projectGroupId;
    private String groupName;
    private String itemId;
    private String itemName;
    private String currentPrice;
    /** "0" fixed amount, "1" commission rate */
    private String bonusType;
    private String bonusValue;
    /** Card menu type: 1 储值卡, 2 计次卡, 3 产品 */
    private int cardType;
    /** 1 opening commission, 2 recharge commission */
    private int subCardType;
    private CardData.CardItem cardItem;
    /** True for product rows of the card tab, false for rows of the project tab */
    private boolean product;
    private boolean lbar;

    public CommissionEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getProjectGroupId() {
        return projectGroupId;
    }

    public void setProjectGroupId(String projectGroupId) {
        this.projectGroupId = projectGroupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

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

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getBonusType() {
        return bonusType;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public String getBonusValue() {
        return bonusValue;
    }

    public void setBonusValue(String bonusValue) {
        this.bonusValue = bonusValue;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getSubCardType() {
        return subCardType;
    }

    public void setSubCardType(int subCardType) {
        this.subCardType = subCardType;
    }

    public CardData.CardItem getCardItem() {
        return cardItem;
    }

    public void setCardItem(CardData.CardItem cardItem) {
        this.cardItem = cardItem;
    }

    public boolean isProduct() {
        return product;
    }

    public void setProduct(boolean product) {
        this.product = product;
    }

    public void setLbar(boolean lbar) {
        this.lbar = lbar;
    }
}
