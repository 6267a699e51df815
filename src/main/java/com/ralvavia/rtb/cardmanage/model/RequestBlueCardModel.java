/*
 * Holds a card's settings (CardType, Name, AvailableMonth, ID, Price, Discountrate, Giftamount)
 * plus three lists: payment item groups, discount item groups and VIP tier rows. It extends
 * BaseResponse and implements Parcelable. writeToParcel writes seven strings and then the three
 * lists in a fixed order, and the Parcel constructor reads them back in that same order. Each
 * nested bean parcels its own strings the same way, and each class's CREATOR lets Android rebuild
 * it from a Parcel.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;

public class RequestBlueCardModel extends BaseResponse implements Parcelable {
    /**
     * Card type code "1"; RequestRedCardModel declares the other shown code, "2". Nothing in this
     * class checks CardType against it.
     */
    public static final String CARDTYPE_CZ = "1";
    private String Price;
    private String Discountrate;
    private String ID;
    private String AvailableMonth;

    public String getGiftamount() {
        return Giftamount;
    }

    public void setGiftamount(String giftamount) {
        Giftamount = giftamount;
    }

    /**
     * Declared after its accessors; in the parcel it comes seventh, after Discountrate and before
     * the lists.
     */
    private String Giftamount;

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getDiscountrate() {
        return Discountrate;
    }

    public void setDiscountrate(String discountrate) {
        Discountrate = discountrate;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAvailableMonth() {
        return AvailableMonth;
    }

    public void setAvailableMonth(String availableMonth) {
        AvailableMonth = availableMonth;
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

    /**
     * These are declared here but parceled first and second, ahead of AvailableMonth, ID and
     * Price.
     */
    private String CardType;
    private String Name;

    public ArrayList<PrCardPaysCopeBean> getPrCardPaysCope() {
        return prCardPaysCope;
    }

    public void setPrCardPaysCope(ArrayList<PrCardPaysCopeBean> prCardPaysCope) {
        this.prCardPaysCope = prCardPaysCope;
    }

    public ArrayList<PrCardDiscountsCopeBean> getPrCardDiscountsCope() {
        return prCardDiscountsCope;
    }

    public void setPrCardDiscountsCope(ArrayList<PrCardDiscountsCopeBean> prCardDiscountsCope) {
        this.prCardDiscountsCope = prCardDiscountsCope;
    }

    /**
     * Both lists hold beans that carry only an item group id; they are the first and second of the
     * three parceled lists.
     */
    private ArrayList<PrCardPaysCopeBean> prCardPaysCope;
    private ArrayList<PrCardDiscountsCopeBean> prCardDiscountsCope;

    public ArrayList<VipListBean> getVipList() {
        return VipList;
    }

    public void setVipList(ArrayList<VipListBean> vipList) {
        VipList = vipList;
    }

    /**
     * Public, and also reachable through getVipList and setVipList; it is the last list in the
     * parcel.
     */
    public ArrayList<VipListBean> VipList;

    /**
     * One tier row of seven strings, all kept as text; no numeric parsing happens here, so any
     * formatting is left to callers.
     */
    public static class VipListBean  implements Parcelable {
        private String Price;
        private String Seq;
        private String Rechargeamount;
        private String Discountrate;
        private String Giftamount;
        private String Cardcount;
        private String Giftcount;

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the reading constructor exactly, because a Parcel stores
            // values without names; swapping two writes would swap those two fields on read.
            dest.writeString(this.Price);
            dest.writeString(this.Seq);
            dest.writeString(this.Rechargeamount);
            dest.writeString(this.Discountrate);
            dest.writeString(this.Giftamount);
            dest.writeString(this.Cardcount);
            dest.writeString(this.Giftcount);
        }

        public VipListBean() {
        }

        /**
         * Reads the seven strings in the same order writeToParcel wrote them.
         */
        protected VipListBean(Parcel in) {
            this.Price = in.readString();
            this.Seq = in.readString();
            this.Rechargeamount = in.readString();
            this.Discountrate = in.readString();
            this.Giftamount = in.readString();
            this.Cardcount = in.readString();
            this.Giftcount = in.readString();
        }

        /**
         * Android finds this static field by name to rebuild a VipListBean, including when the
         * outer model reads VipList with readList.
         */
        public static final Creator<VipListBean> CREATOR = new Creator<VipListBean>() {
            @Override
            public VipListBean createFromParcel(Parcel source) {
                return new VipListBean(source);
            }

            @Override
            public VipListBean[] newArray(int size) {
                return new VipListBean[size];
            }
        };
    }

    /**
     * Wraps one item group id and parcels it as a single string.
     */
    public static class PrCardPaysCopeBean implements Parcelable {
        private String srItemgroupId;

        public String getSrItemgroupId() {
            return srItemgroupId;
        }

        public void setSrItemgroupId(String srItemgroupId) {
            this.srItemgroupId = srItemgroupId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.srItemgroupId);
        }

        public PrCardPaysCopeBean() {
        }

        protected PrCardPaysCopeBean(Parcel in) {
            this.srItemgroupId = in.readString();
        }

        public static final Parcelable.Creator<PrCardPaysCopeBean> CREATOR = new Parcelable.Creator<PrCardPaysCopeBean>() {
            @Override
            public PrCardPaysCopeBean createFromParcel(Parcel source) {
                return new PrCardPaysCopeBean(source);
            }

            @Override
            public PrCardPaysCopeBean[] newArray(int size) {
                return new PrCardPaysCopeBean[size];
            }
        };
    }

    /**
     * Same shape as PrCardPaysCopeBean but a distinct type, so the two lists cannot be mixed, and
     * each reads back with its own CREATOR.
     */
    public static class PrCardDiscountsCopeBean implements Parcelable {
        private String srItemgroupId;

        public String getSrItemgroupId() {
            return srItemgroupId;
        }

        public void setSrItemgroupId(String srItemgroupId) {
            this.srItemgroupId = srItemgroupId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.srItemgroupId);
        }

        public PrCardDiscountsCopeBean() {
        }

        protected PrCardDiscountsCopeBean(Parcel in) {
            this.srItemgroupId = in.readString();
        }

        public static final Parcelable.Creator<PrCardDiscountsCopeBean> CREATOR = new Parcelable.Creator<PrCardDiscountsCopeBean>() {
            @Override
            public PrCardDiscountsCopeBean createFromParcel(Parcel source) {
                return new PrCardDiscountsCopeBean(source);
            }

            @Override
            public PrCardDiscountsCopeBean[] newArray(int size) {
                return new PrCardDiscountsCopeBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes CardType, Name, AvailableMonth, ID, Price, Discountrate and Giftamount in that
        // order; the reading constructor relies on this order, not on declaration order.
        dest.writeString(this.CardType);
        dest.writeString(this.Name);
        dest.writeString(this.AvailableMonth);
        dest.writeString(this.ID);
        dest.writeString(this.Price);
        dest.writeString(this.Discountrate);
        dest.writeString(this.Giftamount);
        // writeList writes a size and then each element with its class name, which is why readList
        // can rebuild the beans; a null list is written with a size of -1.
        dest.writeList(this.prCardPaysCope);
        dest.writeList(this.prCardDiscountsCope);
        dest.writeList(this.VipList);
    }

    /**
     * Leaves every field null, including the three lists, for callers that fill the model through
     * setters.
     */
    public RequestBlueCardModel() {
    }

    /**
     * Reads in write order: seven strings, then the three lists.
     */
    protected RequestBlueCardModel(Parcel in) {
        this.CardType = in.readString();
        this.Name = in.readString();
        this.AvailableMonth = in.readString();
        this.ID = in.readString();
        this.Price = in.readString();
        this.Discountrate = in.readString();
        this.Giftamount = in.readString();
        // readList fills an existing list instead of returning one, so each list is created first.
        // As a result, a list written as null comes back empty, not null. The class loader lets
        // Parcel find the bean's CREATOR.
        this.prCardPaysCope = new ArrayList<PrCardPaysCopeBean>();
        in.readList(this.prCardPaysCope, PrCardPaysCopeBean.class.getClassLoader());
        this.prCardDiscountsCope = new ArrayList<PrCardDiscountsCopeBean>();
        in.readList(this.prCardDiscountsCope, PrCardDiscountsCopeBean.class.getClassLoader());
        this.VipList = new ArrayList<VipListBean>();
        in.readList(this.VipList, VipListBean.class.getClassLoader());
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the reading constructor.
     */
    public static final Parcelable.Creator<RequestBlueCardModel> CREATOR = new Parcelable.Creator<RequestBlueCardModel>() {
        @Override
        public RequestBlueCardModel createFromParcel(Parcel source) {
            return new RequestBlueCardModel(source);
        }

        @Override
        public RequestBlueCardModel[] newArray(int size) {
            return new RequestBlueCardModel[size];
        }
    };
}
