/*
 * Holds a membership-card list response and lets the whole object tree pass through an Android
 * Parcel: top-level ret and msg strings, a list of ValBean card entries, and inside each entry a
 * list of VipListBean rows and a list of ItemListBean rows. Each class writes its fields in
 * writeToParcel, and its Parcel constructor reads them back in exactly the same order. The
 * framework, and readList for list elements, use each class's CREATOR to rebuild instances. Lists
 * go through writeList, which records each element's class, so readList is given that element
 * class's loader to find the matching CREATOR. Counts, prices and months are kept as strings, and
 * nothing here parses or checks them.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Top level of the response; ret and msg are plain strings, and nothing here interprets their
 * values.
 */
public class ResponseRedCardListModel implements Parcelable {

    private String ret;
    private String msg;

    /**
     * Null until set when built with the no-arg constructor, but never null on an instance rebuilt
     * from a Parcel.
     */
    private ArrayList<ValBean> val;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public ArrayList<ValBean> getVal() {
        return val;
    }

    public void setVal(ArrayList<ValBean> val) {
        this.val = val;
    }


    /**
     * One card entry: count, price, validity and identity strings, plus its vipList and ItemList;
     * isCheck is a local selection flag.
     */
    public static class ValBean implements Parcelable {

        private String vipSize;// 会员卡包含的次数
        private String sumPrice;  // 会员卡的总价格
        private String availableMonth; // 会员卡的有效期


        private String sumBalanceCardCount;/// 剩余的次数
        private String companyUniqueCode;
        private String cardType;/*卡的类型*/
        private String countCustomer;/*用户买了多少张*/
        private String name;/*卡的名称*/
        private String SumCardCount;/*总次数*/
        private String id;/*id*/
        private ArrayList<VipListBean> vipList;
        private ArrayList<ItemListBean> ItemList;

        /**
         * isCheck is not written by writeToParcel, so a ValBean rebuilt from a Parcel starts with
         * false whatever it held before.
         */
        private boolean isCheck = false;


        public String getAvailableMonth() {
            return availableMonth;
        }

        public void setAvailableMonth(String availableMonth) {
            this.availableMonth = availableMonth;
        }

        public ArrayList<VipListBean> getVipList() {
            return vipList;
        }

        public void setVipList(ArrayList<VipListBean> vipList) {
            this.vipList = vipList;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getVipSize() {
            return vipSize;
        }

        public void setVipSize(String vipSize) {
            this.vipSize = vipSize;
        }

        public String getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(String sumPrice) {
            this.sumPrice = sumPrice;
        }

        public String getSumBalanceCardCount() {
            return sumBalanceCardCount;
        }

        public void setSumBalanceCardCount(String sumBalanceCardCount) {
            this.sumBalanceCardCount = sumBalanceCardCount;
        }

        public String getCompanyUniqueCode() {
            return companyUniqueCode;
        }

        public void setCompanyUniqueCode(String companyUniqueCode) {
            this.companyUniqueCode = companyUniqueCode;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCountCustomer() {
            return countCustomer;
        }

        public void setCountCustomer(String countCustomer) {
            this.countCustomer = countCustomer;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSumCardCount() {
            return SumCardCount;
        }

        public void setSumCardCount(String sumCardCount) {
            SumCardCount = sumCardCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ArrayList<ItemListBean> getItemList() {
            return ItemList;
        }

        public void setItemList(ArrayList<ItemListBean> itemList) {
            ItemList = itemList;
        }

        /**
         * Returning 0 declares that the parcel carries no special objects such as file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here is the wire format: ten strings, then vipList, then ItemList, and
            // the Parcel constructor must read in the same order. A field added in one place must
            // be added at the same position in the other. A null string is written with a null
            // marker and comes back as null.
            dest.writeString(this.vipSize);
            dest.writeString(this.sumPrice);
            dest.writeString(this.availableMonth);
            dest.writeString(this.sumBalanceCardCount);
            dest.writeString(this.companyUniqueCode);
            dest.writeString(this.cardType);
            dest.writeString(this.countCustomer);
            dest.writeString(this.name);
            dest.writeString(this.SumCardCount);
            dest.writeString(this.id);
            // writeList stores each VipListBean with its class name so readList can later find
            // VipListBean.CREATOR; a null list is written as length -1.
            dest.writeList(this.vipList);
            dest.writeList(this.ItemList);
        }

        public ValBean() {
        }

        /**
         * Reads values back in the order writeToParcel wrote them; a single mismatch shifts every
         * later value into the wrong field.
         */
        protected ValBean(Parcel in) {
            this.vipSize = in.readString();
            this.sumPrice = in.readString();
            this.availableMonth = in.readString();
            this.sumBalanceCardCount = in.readString();
            this.companyUniqueCode = in.readString();
            this.cardType = in.readString();
            this.countCustomer = in.readString();
            this.name = in.readString();
            this.SumCardCount = in.readString();
            this.id = in.readString();
            // A fresh list is made first because readList adds into an existing list; a null list
            // written as length -1 therefore comes back as an empty list, not null.
            this.vipList = new ArrayList<VipListBean>();
            in.readList(this.vipList, VipListBean.class.getClassLoader());
            this.ItemList = new ArrayList<ItemListBean>();
            in.readList(this.ItemList, ItemListBean.class.getClassLoader());
        }

        /**
         * The framework finds CREATOR by name, both when a ValBean is read on its own and when
         * readList meets one inside a list.
         */
        public static final Creator<ValBean> CREATOR = new Creator<ValBean>() {
            @Override
            public ValBean createFromParcel(Parcel source) {
                return new ValBean(source);
            }

            @Override
            public ValBean[] newArray(int size) {
                return new ValBean[size];
            }
        };

        /**
         * Entry of a card's vipList: five strings and a local selection flag.
         */
        public static class VipListBean implements Parcelable {

            /**
             * Like the card's flag, this one is left out of the parcel, so a rebuilt VipListBean
             * always has false.
             */
            private boolean isCheck;

            private String vipSeq;/// 当前一个时长多少有多少时长
            private String vipId;
            private String vipPrice;/// 卡的单价
            private String vipCardcount;/// 当前时长有多少时长
            private String vipGiftcount;/*赠送次*/


            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getVipSeq() {
                return vipSeq;
            }

            public void setVipSeq(String vipSeq) {
                this.vipSeq = vipSeq;
            }

            public String getVipId() {
                return vipId;
            }

            public void setVipId(String vipId) {
                this.vipId = vipId;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }

            public String getVipCardcount() {
                return vipCardcount;
            }

            public void setVipCardcount(String vipCardcount) {
                this.vipCardcount = vipCardcount;
            }

            public String getVipGiftcount() {
                return vipGiftcount;
            }

            public void setVipGiftcount(String vipGiftcount) {
                this.vipGiftcount = vipGiftcount;
            }

            public static final Parcelable.Creator<VipListBean> CREATOR = new Parcelable.Creator<VipListBean>() {
                @Override
                public VipListBean createFromParcel(Parcel source) {
                    return new VipListBean(source);
                }

                @Override
                public VipListBean[] newArray(int size) {
                    return new VipListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

                // Writes the five strings in a fixed order that the Parcel constructor reads back;
                // isCheck is not written.
                dest.writeString(this.vipSeq);
                dest.writeString(this.vipId);
                dest.writeString(this.vipPrice);
                dest.writeString(this.vipCardcount);
                dest.writeString(this.vipGiftcount);

            }

            public VipListBean() {
            }

            /**
             * Must read exactly five strings, in the order writeToParcel wrote them.
             */
            protected VipListBean(Parcel in) {
                this.vipSeq = in.readString();
                this.vipId = in.readString();
                this.vipPrice = in.readString();
                this.vipCardcount = in.readString();
                this.vipGiftcount = in.readString();
            }
        }

        /**
         * Entry of a card's ItemList: id, current price and name, all strings.
         */
        public static class ItemListBean implements Parcelable {

            private String itemId;
            private String itemCurrentprice;
            private String itemName;

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getItemCurrentprice() {
                return itemCurrentprice;
            }

            public void setItemCurrentprice(String itemCurrentprice) {
                this.itemCurrentprice = itemCurrentprice;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order itemId, itemCurrentprice, itemName must match the Parcel constructor
                // below.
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

            public static final Parcelable.Creator<ItemListBean> CREATOR = new Parcelable.Creator<ItemListBean>() {
                @Override
                public ItemListBean createFromParcel(Parcel source) {
                    return new ItemListBean(source);
                }

                @Override
                public ItemListBean[] newArray(int size) {
                    return new ItemListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    /**
     * As with the nested classes, 0 means no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Top-level format: msg, then ret, then the card list. The constructor reads in the same
        // order, so swapping msg and ret in only one place would swap their values on every round
        // trip.
        dest.writeString(this.msg);
        dest.writeString(this.ret);
        dest.writeList(this.val);
    }

    public ResponseRedCardListModel() {
    }

    protected ResponseRedCardListModel(Parcel in) {
        this.msg = in.readString();
        this.ret = in.readString();
        // Allocated first so that val is an empty list, not null, when the written list was null;
        // ValBean's class loader lets readList resolve ValBean.CREATOR for each element.
        this.val = new ArrayList<ValBean>();
        in.readList(this.val, ValBean.class.getClassLoader());
    }

    /**
     * Rebuilds the top-level model from a Parcel; newArray only allocates an array of the given
     * size with every slot null.
     */
    public static final Creator<ResponseRedCardListModel> CREATOR = new Creator<ResponseRedCardListModel>() {
        @Override
        public ResponseRedCardListModel createFromParcel(Parcel source) {
            return new ResponseRedCardListModel(source);
        }

        @Override
        public ResponseRedCardListModel[] newArray(int size) {
            return new ResponseRedCardListModel[size];
        }
    };
}
