/*
 * Describes one stored-value card offer: prices, gift and balance amounts, validity, type,
 * discount rate and recharge amount, all as public strings. It parcels its twelve strings with no
 * nested objects, writing and reading them in the same fixed order.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseCzCardListModel implements Parcelable {
    /**
     * sumPrice : 3820
     * availableMonth : 12
     * price : 2000
     * giftAmount : 1800
     * cardType : 12
     * countCustomer :
     * sumBalanceCardAmount : 3820
     * name : 充值卡1
     * id : c0c5a95645c19974a7167d419e1d8574
     */

    public String sumPrice;
    public String availableMonth;
    public String giftAmount;
    public String sumBalanceCardAmount;
    public String price;
    public String name;
    public String companyUniqueCode;
    public String cardType;
    public String countCustomer;
    public String id;
    public String discountrate;
    public String rechargeamount;//充值金额

    public ResponseCzCardListModel() {
    }

    /**
     * Android finds this by the name CREATOR; createFromParcel passes the parcel to the protected
     * constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<ResponseCzCardListModel> CREATOR = new Parcelable.Creator<ResponseCzCardListModel>() {
        @Override
        public ResponseCzCardListModel createFromParcel(Parcel source) {
            return new ResponseCzCardListModel(source);
        }

        @Override
        public ResponseCzCardListModel[] newArray(int size) {
            return new ResponseCzCardListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve strings in declaration order; the Parcel constructor reads them back in
     * that same order, so a new field must be added at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sumPrice);
        dest.writeString(this.availableMonth);
        dest.writeString(this.giftAmount);
        dest.writeString(this.sumBalanceCardAmount);
        dest.writeString(this.price);
        dest.writeString(this.name);
        dest.writeString(this.companyUniqueCode);
        dest.writeString(this.cardType);
        dest.writeString(this.countCustomer);
        dest.writeString(this.id);
        dest.writeString(this.discountrate);
        dest.writeString(this.rechargeamount);
    }

    /**
     * readString returns null for a value written as null, so unset fields stay null after a round
     * trip.
     */
    protected ResponseCzCardListModel(Parcel in) {
        this.sumPrice = in.readString();
        this.availableMonth = in.readString();
        this.giftAmount = in.readString();
        this.sumBalanceCardAmount = in.readString();
        this.price = in.readString();
        this.name = in.readString();
        this.companyUniqueCode = in.readString();
        this.cardType = in.readString();
        this.countCustomer = in.readString();
        this.id = in.readString();
        this.discountrate = in.readString();
        this.rechargeamount = in.readString();
    }
}
