/*
 * Holds a card-list response made of message text, a return code and a list of card entries, and
 * lets the whole tree pass across Android Parcel boundaries. Each card (ValBean) carries price,
 * type and count strings plus three nested lists: discount scopes, VIP recharge tiers and payment
 * scopes, each a Parcelable of its own. Every class writes its fields in a fixed order in
 * writeToParcel and reads them back in exactly that order in its Parcel constructor, which its
 * static CREATOR calls. Nested lists go through writeList and readList with the element class's
 * loader. The isCheck flags on cards and VIP tiers travel through the parcel too.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseBlueCardListModel implements Parcelable {
    private String msg;
    private String ret;
    /**
     * Null until setVal runs; the Parcel constructor always replaces it with a fresh ArrayList.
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
     * Leaves msg, ret and val null until the setters fill them.
     */
    public ResponseBlueCardListModel() {
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances;
     * createFromParcel hands the parcel to the protected constructor, and newArray only allocates
     * an array of nulls.
     */
    public static final Creator<ResponseBlueCardListModel> CREATOR = new Creator<ResponseBlueCardListModel>() {
        @Override
        public ResponseBlueCardListModel createFromParcel(Parcel in) {
            return new ResponseBlueCardListModel(in);
        }

        @Override
        public ResponseBlueCardListModel[] newArray(int size) {
            return new ResponseBlueCardListModel[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors, and none of these fields are descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order msg, ret, val is the wire format: the Parcel constructor reads the same three
     * values in the same order, so adding or reordering a field must be done in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.ret);
        // writeList stores the size and then each ValBean with its class name, so the reader can
        // find ValBean.CREATOR; a null list is written as size -1.
        dest.writeList(this.val);
    }

    protected ResponseBlueCardListModel(Parcel in) {
        this.msg = in.readString();
        this.ret = in.readString();
        // A fresh list is needed because readList appends into the list it is given; if a null val
        // was written, the -1 size adds nothing and val comes back empty rather than null.
        this.val = new ArrayList<>();
        // The class loader passed here resolves the element class named in the parcel; a loader
        // that cannot see ValBean would make the read fail.
        in.readList(this.val, ValBean.class.getClassLoader());
    }

    /**
     * One card entry; numeric values such as prices, counts and type codes are all kept as
     * strings, so callers must parse them before doing arithmetic.
     */
    public static class ValBean implements Parcelable {
        private String vipSize;//VIP商品数量
        private String sumPrice;//售价
        private String companyUniqueCode;//门店企业标识:,
        private String cardType;//卡种类:11-次卡12-期卡,
        private String countCustomer;//可享用的顾客数量
        private String sumBalanceCardAmount;
        private String name;//卡名称
        private String id;//卡id

        /**
         * Defaults to an empty string while the other strings default to null, so a bean built
         * with the no-arg constructor reports availableMonth as "" until it is set.
         */
        private String availableMonth = "";
        private ArrayList<ItemCardDiscountsCopeBean> itemCardDiscountsCope;//优惠券
        /**
         * Public, unlike its sibling lists, so it can be read or replaced directly as well as
         * through getVipList and setVipList.
         */
        public ArrayList<VipListBean> vipList;//vip 折扣金额
        private ArrayList<ItemCardPaysCopeBean> itemCardPaysCope;//可用支付方式    支付标签集合

        /**
         * Defaults to false and is parcelled as one byte (1 for true, 0 for false), so the
         * selected state survives a round trip.
         */
        private boolean isCheck = false;//是否选中

        public ValBean() {
        }

        /**
         * Reads the nine strings, then the three lists, then the flag, in the order writeToParcel
         * writes them; any mismatch would shift every later value into the wrong field.
         */
        protected ValBean(Parcel in) {
            this.vipSize = in.readString();
            this.sumPrice = in.readString();
            this.companyUniqueCode = in.readString();
            this.cardType = in.readString();
            this.countCustomer = in.readString();
            this.sumBalanceCardAmount = in.readString();
            this.name = in.readString();
            this.id = in.readString();
            this.availableMonth = in.readString();
            // Each list is created empty before readList fills it, because readList adds to the
            // list it is passed instead of returning one; a list written as null comes back empty.
            this.itemCardDiscountsCope = new ArrayList<>();
            in.readList(this.itemCardDiscountsCope, ItemCardDiscountsCopeBean.class.getClassLoader());
            this.vipList = new ArrayList<>();
            in.readList(this.vipList, VipListBean.class.getClassLoader());
            this.itemCardPaysCope = new ArrayList<>();
            in.readList(this.itemCardPaysCope, ItemCardPaysCopeBean.class.getClassLoader());

            // Any non-zero byte counts as true, which matches the 1 or 0 written by writeToParcel.
            this.isCheck = in.readByte() != 0;
        }

        public String getAvailableMonth() {
            return availableMonth;
        }

        public void setAvailableMonth(String availableMonth) {
            this.availableMonth = availableMonth;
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

        public String getSumBalanceCardAmount() {
            return sumBalanceCardAmount;
        }

        public void setSumBalanceCardAmount(String sumBalanceCardAmount) {
            this.sumBalanceCardAmount = sumBalanceCardAmount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ArrayList<ItemCardDiscountsCopeBean> getItemCardDiscountsCope() {
            return itemCardDiscountsCope;
        }

        public void setItemCardDiscountsCope(ArrayList<ItemCardDiscountsCopeBean> itemCardDiscountsCope) {
            this.itemCardDiscountsCope = itemCardDiscountsCope;
        }

        public ArrayList<VipListBean> getVipList() {
            return vipList;
        }

        public void setVipList(ArrayList<VipListBean> vipList) {
            this.vipList = vipList;
        }

        public ArrayList<ItemCardPaysCopeBean> getItemCardPaysCope() {
            return itemCardPaysCope;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setItemCardPaysCope(ArrayList<ItemCardPaysCopeBean> itemCardPaysCope) {
            this.itemCardPaysCope = itemCardPaysCope;
        }

        /**
         * Used both for a direct parcel read and by the outer readList, which finds it through the
         * class name that writeList stored.
         */
        public static final Creator<ValBean> CREATOR = new Creator<ValBean>() {
            @Override
            public ValBean createFromParcel(Parcel in) {
                return new ValBean(in);
            }

            @Override
            public ValBean[] newArray(int size) {
                return new ValBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with the Parcel constructor: nine strings, then itemCardDiscountsCope,
         * vipList and itemCardPaysCope, then isCheck as a byte.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.vipSize);
            dest.writeString(this.sumPrice);
            dest.writeString(this.companyUniqueCode);
            dest.writeString(this.cardType);
            dest.writeString(this.countCustomer);
            dest.writeString(this.sumBalanceCardAmount);
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeString(this.availableMonth);
            dest.writeList(this.itemCardDiscountsCope);
            dest.writeList(this.vipList);
            dest.writeList(this.itemCardPaysCope);
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        }

        /**
         * One VIP recharge tier of a card; its seven values are strings that default to "" and its
         * selection flag defaults to false, but a null set through a setter is written and read
         * back as null.
         */
        public static class VipListBean implements Parcelable {//Vip 充值金额对应折扣

            private String vipRechargeamount = "";//	是	int	充值金额
            private String vipSeq = "";//		int	充值金额序号
            private String vipDiscountrate = "";//	是	int	折扣率  0.1-1
            private String vipId = "";//	是	int	充值id
            private String vipPrice = "";//	是	int	单位价位

            private String vipCardcount = "";//	是	int	次卡数量
            private String vipGiftcount = "";//	是 int	赠送次卡数量

            private boolean isCheck = false;//是否选中


            /**
             * Reads seven strings and then the flag, in writeToParcel's order: recharge amount,
             * sequence, discount rate, id, price, card count, gift count.
             */
            protected VipListBean(Parcel in) {
                this.vipRechargeamount = in.readString();
                this.vipSeq = in.readString();
                this.vipDiscountrate = in.readString();
                this.vipId = in.readString();
                this.vipPrice = in.readString();
                this.vipCardcount = in.readString();
                this.vipGiftcount = in.readString();
                this.isCheck = in.readByte() != 0;
            }

            public VipListBean() {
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

            public String getVipRechargeamount() {
                return vipRechargeamount;
            }

            public void setVipRechargeamount(String vipRechargeamount) {
                this.vipRechargeamount = vipRechargeamount;
            }

            public String getVipSeq() {
                return vipSeq;
            }

            public void setVipSeq(String vipSeq) {
                this.vipSeq = vipSeq;
            }

            public String getVipDiscountrate() {
                return vipDiscountrate;
            }

            public void setVipDiscountrate(String vipDiscountrate) {
                this.vipDiscountrate = vipDiscountrate;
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

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            /**
             * ValBean's readList reaches this through the class name written by writeList, using
             * the VipListBean class loader that ValBean passes in.
             */
            public static final Creator<VipListBean> CREATOR = new Creator<VipListBean>() {
                @Override
                public VipListBean createFromParcel(Parcel in) {
                    return new VipListBean(in);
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

            /**
             * This write order is the format the Parcel constructor above expects, so change both
             * together.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.vipRechargeamount);
                dest.writeString(this.vipSeq);
                dest.writeString(this.vipDiscountrate);
                dest.writeString(this.vipId);
                dest.writeString(this.vipPrice);
                dest.writeString(this.vipCardcount);
                dest.writeString(this.vipGiftcount);
                dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
            }
        }

        /**
         * Discount scope entry with two strings, parcelled name first and then id.
         */
        public static class ItemCardDiscountsCopeBean implements Parcelable {
            /**
             * cardDiscountsCopeId : 111
             * cardDiscountsCopeName : 可用优惠券
             */
            private String cardDiscountsCopeName;//	是	string
            private String cardDiscountsCopeId;//	是	string


            public String getCardDiscountsCopeName() {
                return cardDiscountsCopeName;
            }

            public void setCardDiscountsCopeName(String cardDiscountsCopeName) {
                this.cardDiscountsCopeName = cardDiscountsCopeName;
            }

            public String getCardDiscountsCopeId() {
                return cardDiscountsCopeId;
            }

            public void setCardDiscountsCopeId(String cardDiscountsCopeId) {
                this.cardDiscountsCopeId = cardDiscountsCopeId;
            }

            public ItemCardDiscountsCopeBean() {
            }

            /**
             * Reads the name before the id, as writeToParcel writes them.
             */
            protected ItemCardDiscountsCopeBean(Parcel in) {
                this.cardDiscountsCopeName = in.readString();
                this.cardDiscountsCopeId = in.readString();

            }

            public static final Creator<ItemCardDiscountsCopeBean> CREATOR = new Creator<ItemCardDiscountsCopeBean>() {
                @Override
                public ItemCardDiscountsCopeBean createFromParcel(Parcel in) {
                    return new ItemCardDiscountsCopeBean(in);
                }

                @Override
                public ItemCardDiscountsCopeBean[] newArray(int size) {
                    return new ItemCardDiscountsCopeBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.cardDiscountsCopeName);
                dest.writeString(this.cardDiscountsCopeId);

            }
        }

        /**
         * Payment scope entry with the same two-string layout as the discount scope: name, then
         * id.
         */
        public static class ItemCardPaysCopeBean implements Parcelable {

            /**
             * cardPaysCopeName : 支付标签
             * cardPaysCopeId : 111
             */

            private String cardPaysCopeName;//是	string
            private String cardPaysCopeId;//是	string

            public String getCardPaysCopeName() {
                return cardPaysCopeName;
            }

            public void setCardPaysCopeName(String cardPaysCopeName) {
                this.cardPaysCopeName = cardPaysCopeName;
            }

            public String getCardPaysCopeId() {
                return cardPaysCopeId;
            }

            public void setCardPaysCopeId(String cardPaysCopeId) {
                this.cardPaysCopeId = cardPaysCopeId;
            }


            public static final Creator<ItemCardPaysCopeBean> CREATOR = new Creator<ItemCardPaysCopeBean>() {
                @Override
                public ItemCardPaysCopeBean createFromParcel(Parcel in) {
                    return new ItemCardPaysCopeBean(in);
                }

                @Override
                public ItemCardPaysCopeBean[] newArray(int size) {
                    return new ItemCardPaysCopeBean[size];
                }
            };


            public ItemCardPaysCopeBean() {
            }

            /**
             * Reads the name and then the id, matching writeToParcel below.
             */
            protected ItemCardPaysCopeBean(Parcel in) {
                this.cardPaysCopeName = in.readString();
                this.cardPaysCopeId = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.cardPaysCopeName);
                dest.writeString(this.cardPaysCopeId);
            }
        }
    }
}
