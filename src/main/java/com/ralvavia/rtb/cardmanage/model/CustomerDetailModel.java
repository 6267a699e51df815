/*
 * Holds a customer detail response: msg and ret strings plus a list of customers. Each customer
 * has personal fields and a list of cards, and each card has lists of discount and payment scope
 * names. Every level implements Parcelable so the whole tree can travel in an Intent or Bundle.
 * Each Parcel constructor reads exactly the values its writeToParcel writes, in the same order,
 * and nested lists go through writeList and readList, which record each element's class and
 * rebuild it with that class's CREATOR. Accessors store and return fields as given, with no checks
 * or copies.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailModel implements Parcelable {

    private String msg;
    private String ret;
    /**
     * Null after the default constructor until setVal is called; the getter hands out this same
     * list, so changes made through it change the model.
     */
    private List<ValBean> val;

    /**
     * Leaves every field null, val included, so a model built this way must be filled through the
     * setters before its list is iterated.
     */
    public CustomerDetailModel() {
    }

    /**
     * Reads msg, ret and then val, mirroring writeToParcel; changing the order in one place
     * without the other shifts every later value.
     */
    protected CustomerDetailModel(Parcel in) {
        msg = in.readString();
        ret = in.readString();
        // A list written as null comes back as an empty list, never null.
        val = new ArrayList<>();
        // readList appends into the list it is given, which is why a fresh list is made first; the
        // class loader lets it find ValBean by the class name that writeList stored.
        in.readList(val, ValBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field named CREATOR to rebuild the object; newArray serves
     * callers that need a typed array.
     */
    public static final Creator<CustomerDetailModel> CREATOR = new Creator<CustomerDetailModel>() {
        @Override
        public CustomerDetailModel createFromParcel(Parcel in) {
            return new CustomerDetailModel(in);
        }

        @Override
        public CustomerDetailModel[] newArray(int size) {
            return new CustomerDetailModel[size];
        }
    };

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

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    /**
     * 0 says the flattened data holds no file descriptors, which fits since only strings, longs
     * and lists of these beans are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList stores the size and then each ValBean together with its class name, so the
     * constructor's readList can rebuild them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(ret);
        dest.writeList(val);
    }

    /**
     * One customer: profile strings, a lastdate long and the customer's cards.
     */
    public static class ValBean implements Parcelable {

        private String cardSum;
        private String birthday;
        private String amount;
        private String birthyear;
        private String gener;
        private String birthmonth;
        /**
         * The only primitive field; it is parcelled with writeLong and reads 0 when never set.
         */
        private long lastdate;
        private String constellation;
        private String siCompanyId;
        private String name;
        private String cellphone;
        private String id;
        private String remark;
        private String companyuniquecode;
        private String staryn;
        private List<CardListBean> CardList;

        public ValBean() {
        }

        /**
         * The parcel order differs from the field order: cardSum is declared first but read
         * fifteenth, and lastdate sits eighth between companyuniquecode and birthmonth. A new
         * field must go at the same position here and in writeToParcel.
         */
        protected ValBean(Parcel in) {
            birthday = in.readString();
            amount = in.readString();
            birthyear = in.readString();
            gener = in.readString();
            staryn = in.readString();
            remark = in.readString();
            companyuniquecode = in.readString();
            lastdate = in.readLong();
            birthmonth = in.readString();
            constellation = in.readString();
            siCompanyId = in.readString();
            name = in.readString();
            cellphone = in.readString();
            id = in.readString();
            cardSum = in.readString();
            // CardList is read last, after all the strings, into a new list for the same append
            // reason as in the outer constructor.
            CardList = new ArrayList<>();
            in.readList(CardList, CardListBean.class.getClassLoader());
        }

        /**
         * This is the CREATOR that readList reaches through the class loader when rebuilding each
         * customer inside the outer val list.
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

        public String getCardSum() {
            return cardSum;
        }

        public void setCardSum(String cardSum) {
            this.cardSum = cardSum;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBirthyear() {
            return birthyear;
        }

        public void setBirthyear(String birthyear) {
            this.birthyear = birthyear;
        }

        public String getGener() {
            return gener;
        }

        public void setGener(String gener) {
            this.gener = gener;
        }

        public String getBirthmonth() {
            return birthmonth;
        }

        public void setBirthmonth(String birthmonth) {
            this.birthmonth = birthmonth;
        }

        public long getLastdate() {
            return lastdate;
        }

        public void setLastdate(long lastdate) {
            this.lastdate = lastdate;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getSiCompanyId() {
            return siCompanyId;
        }

        public void setSiCompanyId(String siCompanyId) {
            this.siCompanyId = siCompanyId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCompanyuniquecode() {
            return companyuniquecode;
        }

        public void setCompanyuniquecode(String companyuniquecode) {
            this.companyuniquecode = companyuniquecode;
        }

        public String getStaryn() {
            return staryn;
        }

        public void setStaryn(String staryn) {
            this.staryn = staryn;
        }

        /**
         * Returns the stored list itself, so a caller adding or removing cards changes this
         * customer and what a later writeToParcel writes.
         */
        public List<CardListBean> getCardList() {
            return CardList;
        }

        public void setCardList(List<CardListBean> CardList) {
            this.CardList = CardList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the sixteen values (fourteen strings, one long, one list) in the order the Parcel
         * constructor reads them, with CardList last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(birthday);
            dest.writeString(amount);
            dest.writeString(birthyear);
            dest.writeString(gener);
            dest.writeString(staryn);
            dest.writeString(remark);
            dest.writeString(companyuniquecode);
            dest.writeLong(lastdate);
            dest.writeString(birthmonth);
            dest.writeString(constellation);
            dest.writeString(siCompanyId);
            dest.writeString(name);
            dest.writeString(cellphone);
            dest.writeString(id);
            dest.writeString(cardSum);
            dest.writeList(CardList);
        }

        /**
         * One card held by the customer: balances, counts, dates and prices, all kept as strings,
         * plus two lists of scope names.
         */
        public static class CardListBean implements Parcelable {

            private String balancecardamount;
            private String fixEnddate;
            private String cardName;
            private String cardcount;
            private String companyuniquecode;
            private String vipSep;
            private String giftcount;
            private String balancecardcount;
            private String vipId;
            private String cardId;
            private String balancegiftcount;
            private String cardType;
            private String discountrate;
            private String cardPrice;
            private String cardMonth;
            private String customerCardId;
            // Read by the detail's card rows (CustomerCardAdapter.setData carries fields over by name): the old card's
            // number, the gift balance, a count card's item and price, and whether the card may be voided.
            private String memberCardNumber;
            private String balancegiftamount;
            private String itemId;
            private String itemName;
            private String buyPrice;
            private String ifDisplayDelete;
            /**
             * Names of the discount scopes and payment scopes attached to this card; each element
             * holds a single name.
             */
            private List<ItemCardDiscountsCopeBean> itemCardDiscountsCope;
            private List<ItemCardPaysCopeBean> itemCardPaysCope;

            public CardListBean() {
            }

            /**
             * Reads twenty-two strings and then the two lists, the same sequence writeToParcel
             * writes. cardId is read before vipId even though vipId is declared first, because
             * only the parcel order counts.
             */
            protected CardListBean(Parcel in) {
                balancecardamount = in.readString();
                fixEnddate = in.readString();
                cardName = in.readString();
                cardcount = in.readString();
                vipSep = in.readString();
                giftcount = in.readString();
                cardId = in.readString();
                vipId = in.readString();
                cardType = in.readString();
                balancecardcount = in.readString();
                balancegiftcount = in.readString();
                companyuniquecode = in.readString();
                discountrate = in.readString();
                cardPrice = in.readString();
                cardMonth = in.readString();
                customerCardId = in.readString();
                memberCardNumber = in.readString();
                balancegiftamount = in.readString();
                itemId = in.readString();
                itemName = in.readString();
                buyPrice = in.readString();
                ifDisplayDelete = in.readString();
                // Both lists start fresh because readList appends; discounts are read before pays
                // to match the write order.
                itemCardDiscountsCope = new ArrayList<>();
                in.readList(itemCardDiscountsCope, ItemCardDiscountsCopeBean.class.getClassLoader());
                itemCardPaysCope = new ArrayList<>();
                in.readList(itemCardPaysCope, ItemCardPaysCopeBean.class.getClassLoader());
            }

            /**
             * readList finds this CREATOR through the class loader when rebuilding each card
             * inside a customer's CardList.
             */
            public static final Creator<CardListBean> CREATOR = new Creator<CardListBean>() {
                @Override
                public CardListBean createFromParcel(Parcel in) {
                    return new CardListBean(in);
                }

                @Override
                public CardListBean[] newArray(int size) {
                    return new CardListBean[size];
                }
            };

            public String getBalancecardamount() {
                return balancecardamount;
            }

            public void setBalancecardamount(String balancecardamount) {
                this.balancecardamount = balancecardamount;
            }

            public String getFixEnddate() {
                return fixEnddate;
            }

            public void setFixEnddate(String fixEnddate) {
                this.fixEnddate = fixEnddate;
            }

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public String getCardcount() {
                return cardcount;
            }

            public void setCardcount(String cardcount) {
                this.cardcount = cardcount;
            }

            public String getCompanyuniquecode() {
                return companyuniquecode;
            }

            public void setCompanyuniquecode(String companyuniquecode) {
                this.companyuniquecode = companyuniquecode;
            }

            public String getVipSep() {
                return vipSep;
            }

            public void setVipSep(String vipSep) {
                this.vipSep = vipSep;
            }

            public String getGiftcount() {
                return giftcount;
            }

            public void setGiftcount(String giftcount) {
                this.giftcount = giftcount;
            }

            public String getBalancecardcount() {
                return balancecardcount;
            }

            public void setBalancecardcount(String balancecardcount) {
                this.balancecardcount = balancecardcount;
            }

            public String getVipId() {
                return vipId;
            }

            public void setVipId(String vipId) {
                this.vipId = vipId;
            }

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public String getBalancegiftcount() {
                return balancegiftcount;
            }

            public void setBalancegiftcount(String balancegiftcount) {
                this.balancegiftcount = balancegiftcount;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            /**
             * discountrate, cardPrice, cardMonth and customerCardId have getters but no setters,
             * so within this class only the Parcel constructor assigns them.
             */
            public String getDiscountrate() {
                return discountrate;
            }

            public String getCardPrice() {
                return cardPrice;
            }

            /**
             * Validity in months; "0" means the card never expires.
             */
            public String getCardMonth() {
                return cardMonth;
            }

            public String getCustomerCardId() {
                return customerCardId;
            }

            /**
             * fixEnddate as epoch milliseconds (the server sends a number); empty gives 0.
             */
            public long getFixEnddateForLong() {
                // For example "1500" gives 1500L, while null or "" gives 0L because
                // TextUtils.isEmpty treats both as empty; non-numeric text such as "abc" makes
                // Long.parseLong throw NumberFormatException.
                return TextUtils.isEmpty(fixEnddate) ? 0L : Long.parseLong(fixEnddate);
            }

            public List<ItemCardDiscountsCopeBean> getItemCardDiscountsCope() {
                return itemCardDiscountsCope;
            }

            public void setItemCardDiscountsCope(List<ItemCardDiscountsCopeBean> itemCardDiscountsCope) {
                this.itemCardDiscountsCope = itemCardDiscountsCope;
            }

            public List<ItemCardPaysCopeBean> getItemCardPaysCope() {
                return itemCardPaysCope;
            }

            public void setItemCardPaysCope(List<ItemCardPaysCopeBean> itemCardPaysCope) {
                this.itemCardPaysCope = itemCardPaysCope;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must stay in step with the Parcel constructor: a field inserted at one position here
             * must be read at the same position there, or each later value lands in the wrong
             * field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(balancecardamount);
                dest.writeString(fixEnddate);
                dest.writeString(cardName);
                dest.writeString(cardcount);
                dest.writeString(vipSep);
                dest.writeString(giftcount);
                dest.writeString(cardId);
                dest.writeString(vipId);
                dest.writeString(cardType);
                dest.writeString(balancecardcount);
                dest.writeString(balancegiftcount);
                dest.writeString(companyuniquecode);
                dest.writeString(discountrate);
                dest.writeString(cardPrice);
                dest.writeString(cardMonth);
                dest.writeString(customerCardId);
                dest.writeString(memberCardNumber);
                dest.writeString(balancegiftamount);
                dest.writeString(itemId);
                dest.writeString(itemName);
                dest.writeString(buyPrice);
                dest.writeString(ifDisplayDelete);
                dest.writeList(itemCardDiscountsCope);
                dest.writeList(itemCardPaysCope);
            }

            /**
             * A single discount scope name, parcelled as one string.
             */
            public static class ItemCardDiscountsCopeBean implements Parcelable {

                private String cardDiscountsCopeName;

                public ItemCardDiscountsCopeBean() {
                }

                protected ItemCardDiscountsCopeBean(Parcel in) {
                    cardDiscountsCopeName = in.readString();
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

                public String getCardDiscountsCopeName() {
                    return cardDiscountsCopeName;
                }

                public void setCardDiscountsCopeName(String cardDiscountsCopeName) {
                    this.cardDiscountsCopeName = cardDiscountsCopeName;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(cardDiscountsCopeName);
                }
            }

            /**
             * A single payment scope name, laid out the same way as the discount bean.
             */
            public static class ItemCardPaysCopeBean implements Parcelable {

                private String cardPaysCopeName;

                public ItemCardPaysCopeBean() {
                }

                protected ItemCardPaysCopeBean(Parcel in) {
                    cardPaysCopeName = in.readString();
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

                public String getCardPaysCopeName() {
                    return cardPaysCopeName;
                }

                public void setCardPaysCopeName(String cardPaysCopeName) {
                    this.cardPaysCopeName = cardPaysCopeName;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(cardPaysCopeName);
                }
            }
        }
    }
}
