/*
 * Describes one count-based card offer, with its price and count values as strings and the list of
 * items it covers, each item with an id, a current price and a name. The card and its ItemListBean
 * entries are both parcelable: each writes its fields in a fixed order and rebuilds itself from
 * that order through its CREATOR. The card parcels its item list by class name.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ResponseJcCardListModel implements Parcelable {
    /**
     * sumPrice : 7153.00
     * availableMonth : 6
     * cardcount : 1
     * giftcount : 1
     * sumBalanceCardCount : 7
     * name : 五本
     * SumCardCount : 7
     * id : be18ec81a5892713022b6582bac4be74
     * ItemList : [{"itemId":"fcf67742c9e310540db66f6ac79d2429","itemCurrentprice":"653.00","itemName":"测试3"},{"itemId":"b715dca10c9f050d0e6395183b5148ab","itemCurrentprice":"3000.00","itemName":"测试4"},{"itemId":"d1eb863a353bae18cf88e900ef4805d4","itemCurrentprice":"2000.00","itemName":"测试5"},{"itemId":"6574809dac2c7393366176fd5d4c237e","itemCurrentprice":"1000.00","itemName":"测试6"}]
     * cardType : 11
     * countCustomer :
     * price : 1500
     */

    public String sumPrice;
    public String availableMonth;
    public String cardcount;
    public String giftcount;
    public String sumBalanceCardCount;
    /**
     * Capitalised like the SumCardCount key in the sample above; the lower-case
     * sumBalanceCardCount is a separate field.
     */
    public String SumCardCount;
    public String name;
    public String id;
    public String companyUniqueCode;
    public String cardType;
    public String countCustomer;
    public String price;
    /**
     * Declared as a List, but the Parcel constructor always rebuilds it as an ArrayList.
     */
    public List<ItemListBean> ItemList;

    public ResponseJcCardListModel() {
    }

    public static final Creator<ResponseJcCardListModel> CREATOR = new Creator<ResponseJcCardListModel>() {
        @Override
        public ResponseJcCardListModel createFromParcel(Parcel source) {
            return new ResponseJcCardListModel(source);
        }

        @Override
        public ResponseJcCardListModel[] newArray(int size) {
            return new ResponseJcCardListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the declaration order: cardcount comes before
     * sumBalanceCardCount, and giftcount is the last string. Only agreement with the Parcel
     * constructor matters, so keep the two in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sumPrice);
        dest.writeString(this.availableMonth);
        dest.writeString(this.cardcount);
        dest.writeString(this.sumBalanceCardCount);
        dest.writeString(this.companyUniqueCode);
        dest.writeString(this.cardType);
        dest.writeString(this.countCustomer);
        dest.writeString(this.price);
        dest.writeString(this.name);
        dest.writeString(this.SumCardCount);
        dest.writeString(this.id);
        dest.writeString(this.giftcount);
        // A null ItemList is written as size -1 and comes back as an empty list.
        dest.writeList(this.ItemList);
    }

    protected ResponseJcCardListModel(Parcel in) {
        this.sumPrice = in.readString();
        this.availableMonth = in.readString();
        this.cardcount = in.readString();
        this.sumBalanceCardCount = in.readString();
        this.companyUniqueCode = in.readString();
        this.cardType = in.readString();
        this.countCustomer = in.readString();
        this.price = in.readString();
        this.name = in.readString();
        this.SumCardCount = in.readString();
        this.id = in.readString();
        this.giftcount = in.readString();
        // Created fresh because readList appends to the list it is given; elements resolve through
        // ItemListBean's class loader.
        this.ItemList = new ArrayList<ItemListBean>();
        in.readList(this.ItemList, ItemListBean.class.getClassLoader());
    }

    public static class ItemListBean implements Parcelable {
        /**
         * itemId : fcf67742c9e310540db66f6ac79d2429
         * itemCurrentprice : 653.00
         * itemName : 测试3
         */

        public String itemId;
        public String itemCurrentprice;//商品售价
        public String itemName;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes itemId, itemCurrentprice and itemName, the order the Parcel constructor below
         * reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.itemId);
            dest.writeString(this.itemCurrentprice);
            dest.writeString(this.itemName);
        }

        public ItemListBean() {
        }

        protected ItemListBean(Parcel in) {
            this.itemId = in.readString();
            this.itemCurrentprice = in.readString();
            this.itemName = in.readString();
        }

        /**
         * The card's readList reaches this through the class name that writeList stored for each
         * item.
         */
        public static final Creator<ItemListBean> CREATOR = new Creator<ItemListBean>() {
            @Override
            public ItemListBean createFromParcel(Parcel source) {
                return new ItemListBean(source);
            }

            @Override
            public ItemListBean[] newArray(int size) {
                return new ItemListBean[size];
            }
        };
    }
}
