/*
 * Holds a member's profile and the list of cards the member owns, and moves both between Android
 * components as Parcelables. The outer bean writes its scalar fields and then the card list. Its
 * Parcel constructor reads them back in the same sequence and hands each card to
 * CardListBean.CREATOR. CardListBean adds helpers that turn string amounts into ints or
 * one-decimal text, falling back to 0 when a value cannot be parsed. Flag checks at both levels
 * compare against the literal "1", so any other value, null included, means false.
 */
package com.ralvavia.rtb.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralvavia.rtb.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 会员的信息
 */
public class CustomerDetailBean implements Parcelable {

    public String kcmUserType;
    public String cardSum;
    public String birthday;
    public String amount;
    public String birthyear;
    public String id;
    public int jcCardCount;
    public String gener;
    public String staryn;
    public String remark;
    public String cellphone;
    public String constellation;
    public String wxName;
    public String name;
    public String lastdate;
    public String companyuniquecode;
    public String birthmonth;
    public String siCompanyId;
    public String cardRenewType;

    /**
     * The capitalised name is kept as it stands. The list is parcelled after the scalar fields and
     * comes back null if it was null when written.
     */
    public List<CardListBean> CardList;


    /**
     * Calling equals on the literal keeps this null-safe: null or any value other than "1" yields
     * false.
     */
    public boolean isKcm() {
        return "1".equals(this.kcmUserType);
    }

    /**
     * Same rule as isKcm, applied to cardRenewType: true only for "1", false for null.
     */
    public boolean isCanUplevel() {
        return "1".equals(this.cardRenewType);
    }

    public static class CardListBean implements Parcelable {

        public String memberCardNumber;
        public String balancegiftamount;
        public String itemId;
        public String itemName;
        public String discountrate;
        public String companyuniquecode;
        public String balancegiftcount;
        public String buyPrice;
        public String balancecardcount;
        public int cardType;
        public String vipId;
        public String cardMonth;
        public String giftcount;
        public String cardcount;
        public String cardName;
        public String balancegiftcount2Unused;
        public long fixEnddate;
        public String cardPrice;
        public String customerCardId;
        public String balancecardamount;
        public String vipSep;
        public String cardId;
        public String ifDisplayDelete;

        /**
         * True only when ifDisplayDelete is exactly "1"; null, empty or "0" give false.
         */
        public boolean isDeleteCard(){
            return !TextUtils.isEmpty(this.ifDisplayDelete)&&"1".equals(this.ifDisplayDelete);
        }

        /**
         * Formatting is delegated to StringUtils, so the output for a null or non-numeric
         * cardPrice depends on that helper.
         */
        public String getCardPriceOneDecimal() {
            return StringUtils.formatFloatOneDecimal(this.cardPrice);
        }


        /**
         * Parses cardPrice as a BigDecimal and drops the fraction toward zero, e.g. "12.9" gives
         * 12 and "-3.7" gives -3. Null or non-numeric text throws inside the try, prints the stack
         * trace and yields 0. Values beyond int range keep only their low 32 bits.
         */
        public int getCardPriceInt() {
            try {
                return new BigDecimal(this.cardPrice).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        /**
         * Same parse as getCardPriceInt, applied to balancegiftamount: "50.5" gives 50, and null
         * or unparsable text gives 0.
         */
        public int getBalancegiftamountInt() {
            try {
                return new BigDecimal(this.balancegiftamount).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        /**
         * Same parse as getCardPriceInt, applied to balancecardamount: "1645" gives 1645, and null
         * or unparsable text gives 0.
         */
        public int getBalancecardamountInt() {
            try {
                return new BigDecimal(this.balancecardamount).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        public String getBalancecardamountOneDecimal() {
            return StringUtils.formatFloatOneDecimal(this.balancecardamount);
        }

        public CardListBean() {
        }

        /**
         * Nothing written here is a file descriptor, hence 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is a contract with CardListBean(Parcel). Adding, removing or reordering
         * a field here must be mirrored there, or every later field reads the wrong value.
         * cardType and fixEnddate use writeInt and writeLong to match their primitive types.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.balancecardamount);
            dest.writeString(this.cardPrice);
            dest.writeLong(this.fixEnddate);
            dest.writeString(this.cardName);
            dest.writeString(this.cardcount);
            dest.writeString(this.giftcount);
            dest.writeString(this.cardMonth);
            dest.writeString(this.cardId);
            dest.writeString(this.vipSep);
            dest.writeString(this.vipId);
            dest.writeInt(this.cardType);
            dest.writeString(this.balancecardcount);
            dest.writeString(this.buyPrice);
            dest.writeString(this.balancegiftcount);
            dest.writeString(this.companyuniquecode);
            dest.writeString(this.discountrate);
            dest.writeString(this.itemName);
            dest.writeString(this.itemId);
            dest.writeString(this.balancegiftamount);
            dest.writeString(this.memberCardNumber);
            dest.writeString(this.customerCardId);
            dest.writeString(this.ifDisplayDelete);
        }

        /**
         * Reads in exactly the order writeToParcel wrote, with readInt and readLong at the
         * positions of cardType and fixEnddate.
         */
        protected CardListBean(Parcel in) {
            this.balancecardamount = in.readString();
            this.cardPrice = in.readString();
            this.fixEnddate = in.readLong();
            this.cardName = in.readString();
            this.cardcount = in.readString();
            this.giftcount = in.readString();
            this.cardMonth = in.readString();
            this.cardId = in.readString();
            this.vipSep = in.readString();
            this.vipId = in.readString();
            this.cardType = in.readInt();
            this.balancecardcount = in.readString();
            this.buyPrice = in.readString();
            this.balancegiftcount = in.readString();
            this.companyuniquecode = in.readString();
            this.discountrate = in.readString();
            this.itemName = in.readString();
            this.itemId = in.readString();
            this.balancegiftamount = in.readString();
            this.memberCardNumber = in.readString();
            this.customerCardId = in.readString();
            this.ifDisplayDelete = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer bean's Parcel constructor to rebuild each
         * card.
         */
        public static final Creator<CardListBean> CREATOR = new Creator<CardListBean>() {
            @Override
            public CardListBean createFromParcel(Parcel source) {
                return new CardListBean(source);
            }

            // Allocates an empty array of the requested size when a Parcel holds an array of
            // cards.
            @Override
            public CardListBean[] newArray(int size) {
                return new CardListBean[size];
            }
        };
    }


    public CustomerDetailBean() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings are written first, with jcCardCount as an int partway through. CardList follows last
     * through writeTypedList, which records the list size, or a null marker, before each card's
     * own output. The constructor below must read in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.birthday);
        dest.writeString(this.amount);
        dest.writeString(this.birthyear);
        dest.writeString(this.gener);
        dest.writeString(this.staryn);
        dest.writeString(this.remark);
        dest.writeString(this.companyuniquecode);
        dest.writeString(this.lastdate);
        dest.writeString(this.birthmonth);
        dest.writeString(this.constellation);
        dest.writeInt(this.jcCardCount);
        dest.writeString(this.siCompanyId);
        dest.writeString(this.name);
        dest.writeString(this.cellphone);
        dest.writeString(this.kcmUserType);
        dest.writeString(this.wxName);
        dest.writeString(this.cardRenewType);
        dest.writeString(this.id);
        dest.writeString(this.cardSum);
        dest.writeTypedList(this.CardList);
    }

    /**
     * Mirrors writeToParcel step for step. createTypedArrayList reads the stored size and rebuilds
     * each card through CardListBean.CREATOR, returning null when a null list was written.
     */
    protected CustomerDetailBean(Parcel in) {
        this.birthday = in.readString();
        this.amount = in.readString();
        this.birthyear = in.readString();
        this.gener = in.readString();
        this.staryn = in.readString();
        this.remark = in.readString();
        this.companyuniquecode = in.readString();
        this.lastdate = in.readString();
        this.birthmonth = in.readString();
        this.constellation = in.readString();
        this.jcCardCount = in.readInt();
        this.siCompanyId = in.readString();
        this.name = in.readString();
        this.cellphone = in.readString();
        this.kcmUserType = in.readString();
        this.wxName = in.readString();
        this.cardRenewType = in.readString();
        this.id = in.readString();
        this.cardSum = in.readString();
        this.CardList = in.createTypedArrayList(CardListBean.CREATOR);
    }

    /**
     * Entry point used when a CustomerDetailBean is read back from a Parcel, for example one
     * carried in an Intent or Bundle.
     */
    public static final Parcelable.Creator<CustomerDetailBean> CREATOR = new Parcelable.Creator<CustomerDetailBean>() {
        @Override
        public CustomerDetailBean createFromParcel(Parcel source) {
            return new CustomerDetailBean(source);
        }

        @Override
        public CustomerDetailBean[] newArray(int size) {
            return new CustomerDetailBean[size];
        }
    };
}
