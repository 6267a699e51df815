/*
 * Holds a card definition as plain fields: available month, card count, price, item id, type, name
 * and four lists. Unlike RequestBlueCardModel, it is not Parcelable and has no behavior beyond
 * getters and setters. Three of its lists reuse RequestBlueCardModel's nested beans, so changing
 * those beans changes this model too. SrItemIdListBean and a local VipListBean are declared here.
 */
package com.ralvavia.rtb.cardmanage.model;

import java.util.ArrayList;

public class RequestRedCardModel {
    /**
     * Card type code "2"; RequestBlueCardModel declares "1". This class never sets CardType from
     * it.
     */
    public static final String CARDTYPE_JC = "2";

    /**
     * All values, including counts and price, are strings; no conversion happens in this class.
     */
    private String AvailableMonth;
    private String Cardcount;
    private String ID;
    private String ItemID;

    public String getAvailableMonth() {
        return AvailableMonth;
    }

    public void setAvailableMonth(String availableMonth) {
        AvailableMonth = availableMonth;
    }

    public String getCardcount() {
        return Cardcount;
    }

    public void setCardcount(String cardcount) {
        Cardcount = cardcount;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    /**
     * Declared after its accessors; like every field here, it stays null until set.
     */
    private String Price;

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> getPrCardPaysCope() {
        return prCardPaysCope;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPrCardPaysCope(ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> prCardPaysCope) {
        this.prCardPaysCope = prCardPaysCope;
    }

    public ArrayList<RequestBlueCardModel.PrCardDiscountsCopeBean> getPrCardDiscountsCope() {
        return prCardDiscountsCope;
    }

    public void setPrCardDiscountsCope(ArrayList<RequestBlueCardModel.PrCardDiscountsCopeBean> prCardDiscountsCope) {
        this.prCardDiscountsCope = prCardDiscountsCope;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public ArrayList<SrItemIdListBean> getSrItemIdList() {
        return SrItemIdList;
    }

    public void setSrItemIdList(ArrayList<SrItemIdListBean> srItemIdList) {
        SrItemIdList = srItemIdList;
    }

    public ArrayList<RequestBlueCardModel.VipListBean> getVipList() {
        return VipList;
    }

    public void setVipList(ArrayList<RequestBlueCardModel.VipListBean> vipList) {
        VipList = vipList;
    }

    private String CardType;
    private String Name;
    /**
     * Pairs of item id and item group id, using the bean declared in this class.
     */
    private ArrayList<SrItemIdListBean> SrItemIdList;
    /**
     * The element type is RequestBlueCardModel.VipListBean, not the VipListBean nested in this
     * class, so rows built as the local type cannot be added here.
     */
    private ArrayList<RequestBlueCardModel.VipListBean> VipList;
    /**
     * Same bean types as RequestBlueCardModel's lists, each holding only an item group id, so
     * lists can be passed between the two models directly.
     */
    private ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> prCardPaysCope;
    private ArrayList<RequestBlueCardModel.PrCardDiscountsCopeBean> prCardDiscountsCope;


    /**
     * Links one item to its group, both as strings; it is neither Parcelable nor Serializable.
     */
    public static class SrItemIdListBean {


        private String srItemId;
        private String srItemGroupId;

        public String getSrItemId() {
            return srItemId;
        }

        public void setSrItemId(String srItemId) {
            this.srItemId = srItemId;
        }

        public String getSrItemGroupId() {
            return srItemGroupId;
        }

        public void setSrItemGroupId(String srItemGroupId) {
            this.srItemGroupId = srItemGroupId;
        }
    }

    /**
     * Has the same seven string fields as RequestBlueCardModel.VipListBean but is a separate,
     * non-Parcelable type; the two are not assignable to each other.
     */
    public static class VipListBean {
        private String Price;
        private String Seq;
        private String Rechargeamount;

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public String getSeq() {
            return Seq;
        }

        public void setSeq(String seq) {
            Seq = seq;
        }

        public String getRechargeamount() {
            return Rechargeamount;
        }

        public void setRechargeamount(String rechargeamount) {
            Rechargeamount = rechargeamount;
        }

        public String getDiscountrate() {
            return Discountrate;
        }

        public void setDiscountrate(String discountrate) {
            Discountrate = discountrate;
        }

        public String getGiftamount() {
            return Giftamount;
        }

        public void setGiftamount(String giftamount) {
            Giftamount = giftamount;
        }

        public String getCardcount() {
            return Cardcount;
        }

        public void setCardcount(String cardcount) {
            Cardcount = cardcount;
        }

        public String getGiftcount() {
            return Giftcount;
        }

        public void setGiftcount(String giftcount) {
            Giftcount = giftcount;
        }

        /**
         * Declared after the accessors; all seven fields start null.
         */
        private String Discountrate;
        private String Giftamount;
        private String Cardcount;
        private String Giftcount;
    }



}
