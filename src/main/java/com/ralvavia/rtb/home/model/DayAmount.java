/*
 * Holds a day's revenue response — a message, a return code and a nested value with the amount,
 * all as strings — as a Parcelable. Each class writes its fields in writeToParcel and reads them
 * back in the same order in its Parcel constructor. Android rebuilds instances through the CREATOR
 * fields.
 */
package com.ralvavia.rtb.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当日营业额
 */


public class DayAmount implements Parcelable {

    private String msg;
    private String ret;
    /**
     * May be null; writeParcelable and readParcelable carry a null value through the parcel.
     */
    private ValBean val;

    public DayAmount() {
    }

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

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public static class ValBean implements Parcelable {

        /**
         * Stored as a string; nothing here parses it as a number.
         */
        private String amount;

        public ValBean() {
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.amount);
        }

        protected ValBean(Parcel in) {
            this.amount = in.readString();
        }

        public static final Parcelable.Creator<ValBean> CREATOR = new Parcelable.Creator<ValBean>() {
            @Override
            public ValBean createFromParcel(Parcel source) {
                return new ValBean(source);
            }

            @Override
            public ValBean[] newArray(int size) {
                return new ValBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order msg, ret, val must match the reads in the Parcel constructor; reordering
        // either side would swap field contents.
        dest.writeString(this.msg);
        dest.writeString(this.ret);
        dest.writeParcelable(this.val, flags);
    }

    protected DayAmount(Parcel in) {
        this.msg = in.readString();
        this.ret = in.readString();
        // ValBean's class loader is passed so readParcelable can locate the nested class when
        // rebuilding it.
        this.val = in.readParcelable(ValBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DayAmount> CREATOR = new Parcelable.Creator<DayAmount>() {
        @Override
        public DayAmount createFromParcel(Parcel source) {
            return new DayAmount(source);
        }

        @Override
        public DayAmount[] newArray(int size) {
            return new DayAmount[size];
        }
    };
}
