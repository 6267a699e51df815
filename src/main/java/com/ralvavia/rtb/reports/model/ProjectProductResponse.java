/*
 * Response model for a report that holds totals by payment channel, commission and bonus totals
 * and a list of commission rows. Its val is parcelable, so it can travel in a Bundle or Intent.
 * Parceling writes and reads the ten strings and then the list in one fixed order. Reading
 * amountList through its getter first copies each row's amount into commisionAmount.
 */
package com.ralvavia.rtb.reports.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectProductResponse extends BaseResponse {

    /**
     * Null until setVal is called or the response is filled, so callers of getVal must allow for
     * null.
     */
    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    /**
     * Five of the totals start as "0.0000", so an object built with the no-arg constructor shows
     * zero for any of them that is never set; the other five totals start null.
     */
    public static class ValBean implements Parcelable {

        private String allWechatAmount = "0.0000";
        private String allCommisionAmount;
        private String allAmount;
        private String allCardAmount;
        private String allBankCardAmount = "0.0000";
        private String allAlipayAmount = "0.0000";
        private String allCashAmount = "0.0000";
        private String allBonusAmount;
        private String allOwnerChangedPrice = "0.0000";
        private String allItemCommisionAmount;

        private List<PersonalRes.AmountListModel> amountList;

        public ValBean() {
        }

        /**
         * Reads in exactly the order that writeToParcel writes, so moving one field on either side
         * shifts every later value. A field written as null comes back as null and replaces its
         * "0.0000" default.
         */
        protected ValBean(Parcel in) {
            this.allWechatAmount = in.readString();
            this.allCommisionAmount = in.readString();
            this.allAmount = in.readString();
            this.allCardAmount = in.readString();
            this.allBankCardAmount = in.readString();
            this.allAlipayAmount = in.readString();
            this.allCashAmount = in.readString();
            this.allBonusAmount = in.readString();
            this.allOwnerChangedPrice = in.readString();
            this.allItemCommisionAmount = in.readString();

            // readList adds into an existing list, so a fresh list is made first; the class loader
            // is used to rebuild the items.
            this.amountList = new ArrayList<>();
            in.readList(this.amountList, AmountListBean.class.getClassLoader());
        }

        public String getAllWechatAmount() {
            return allWechatAmount;
        }

        public void setAllWechatAmount(String allWechatAmount) {
            this.allWechatAmount = allWechatAmount;
        }

        public String getAllCommisionAmount() {
            return allCommisionAmount;
        }

        public void setAllCommisionAmount(String allCommisionAmount) {
            this.allCommisionAmount = allCommisionAmount;
        }

        public String getAllAmount() {
            return allAmount;
        }

        public void setAllAmount(String allAmount) {
            this.allAmount = allAmount;
        }

        public String getAllCardAmount() {
            return allCardAmount;
        }

        public void setAllCardAmount(String allCardAmount) {
            this.allCardAmount = allCardAmount;
        }

        public String getAllBankCardAmount() {
            return allBankCardAmount;
        }

        public void setAllBankCardAmount(String allBankCardAmount) {
            this.allBankCardAmount = allBankCardAmount;
        }

        public String getAllAlipayAmount() {
            return allAlipayAmount;
        }

        public void setAllAlipayAmount(String allAlipayAmount) {
            this.allAlipayAmount = allAlipayAmount;
        }

        public String getAllCashAmount() {
            return allCashAmount;
        }

        public void setAllCashAmount(String allCashAmount) {
            this.allCashAmount = allCashAmount;
        }

        public String getAllBonusAmount() {
            return allBonusAmount;
        }

        public void setAllBonusAmount(String allBonusAmount) {
            this.allBonusAmount = allBonusAmount;
        }

        public String getAllOwnerChangedPrice() {
            return allOwnerChangedPrice;
        }

        public void setAllOwnerChangedPrice(String allOwnerChangedPrice) {
            this.allOwnerChangedPrice = allOwnerChangedPrice;
        }

        public String getAllItemCommisionAmount() {
            return allItemCommisionAmount;
        }

        public void setAllItemCommisionAmount(String allItemCommisionAmount) {
            this.allItemCommisionAmount = allItemCommisionAmount;
        }

        /**
         * Each call overwrites every row's commisionAmount with its amount, so callers see the
         * amount under both names. Repeat calls give the same result. When CollectionUtils.isEmpty
         * reports the list as empty, it is returned untouched.
         */
        public List<PersonalRes.AmountListModel> getAmountList() {
            if (!CollectionUtils.isEmpty(amountList)) {
                for (int i = 0; i< amountList.size(); i++) {
                    amountList.get(i).commisionAmount = amountList.get(i).amount;
                }
            }
            return amountList;
        }

        public void setAmountList(List<PersonalRes.AmountListModel> amountList) {
            this.amountList = amountList;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the content flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here is the wire format, and the Parcel constructor must mirror it.
            dest.writeString(this.allWechatAmount);
            dest.writeString(this.allCommisionAmount);
            dest.writeString(this.allAmount);
            dest.writeString(this.allCardAmount);
            dest.writeString(this.allBankCardAmount);
            dest.writeString(this.allAlipayAmount);
            dest.writeString(this.allCashAmount);
            dest.writeString(this.allBonusAmount);
            dest.writeString(this.allOwnerChangedPrice);
            dest.writeString(this.allItemCommisionAmount);
            // writeList records each element's type along with it, so each row must be a type that
            // Parcel can write.
            dest.writeList(this.amountList);
        }

        /**
         * Parcelable requires this static field; the framework uses it to rebuild ValBean objects
         * and arrays of them.
         */
        public static final Creator<ValBean> CREATOR = new Creator<ValBean>() {
            @Override
            public ValBean createFromParcel(Parcel source) {
                return new ValBean(source);
            }

            @Override
            public ValBean[] newArray(int size) {
                // Gives the framework a typed array of the requested size when it unparcels a
                // ValBean array.
                return new ValBean[size];
            }
        };

        /**
         * A commission row with an amount, a settle time and a commission amount, parceled as
         * three strings.
         */
        public static class AmountListBean implements Parcelable {

            private String amount;
            private String settleTime;
            private String commisionAmount;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getSettleTime() {
                return settleTime;
            }

            public void setSettleTime(String settleTime) {
                this.settleTime = settleTime;
            }

            public String getCommisionAmount() {
                return commisionAmount;
            }

            public void setCommisionAmount(String commisionAmount) {
                this.commisionAmount = commisionAmount;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes amount, settleTime and commisionAmount in that order, which the Parcel
                // constructor reads back.
                dest.writeString(this.amount);
                dest.writeString(this.settleTime);
                dest.writeString(this.commisionAmount);
            }

            public AmountListBean() {
            }

            /**
             * Mirrors the order of writeToParcel; swapping any two reads would put each value into
             * the wrong field.
             */
            protected AmountListBean(Parcel in) {
                this.amount = in.readString();
                this.settleTime = in.readString();
                this.commisionAmount = in.readString();
            }

            /**
             * Lets the framework rebuild AmountListBean objects from a Parcel.
             */
            public static final Creator<AmountListBean> CREATOR = new Creator<AmountListBean>() {
                @Override
                public AmountListBean createFromParcel(Parcel source) {
                    return new AmountListBean(source);
                }

                @Override
                public AmountListBean[] newArray(int size) {
                    return new AmountListBean[size];
                }
            };
        }
    }
}
