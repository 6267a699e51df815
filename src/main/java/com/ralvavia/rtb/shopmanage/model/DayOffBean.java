/*
 * Holds one day-off choice, its day, label and selected flag, and is Parcelable so it can be
 * passed between Android components.
 */
package com.ralvavia.rtb.shopmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 定休日设置实体
 */

public class DayOffBean implements Parcelable {
    /**
     * 选中的日期，例如30, 默认为空
     */
    private String Day = "";

    /**
     * 中文备注，例如：星期二，默认为空
     */
    private String Val = "";
    /**
     * 是否选中，默认为false（未选中）
     */
    private boolean check = false;

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getVal() {
        return Val;
    }

    public void setVal(String val) {
        Val = val;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Day, then Val, then check as one byte. The Parcel constructor reads them in the same
     * order, so a new field must be added to both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Day);
        dest.writeString(this.Val);
        // true is written as 1 and false as 0, and reading treats any non-zero byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    public DayOffBean() {
    }

    protected DayOffBean(Parcel in) {
        // A null string written out comes back null, so the empty-string defaults hold only for
        // objects built with the no-arg constructor.
        this.Day = in.readString();
        this.Val = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DayOffBean> CREATOR = new Parcelable.Creator<DayOffBean>() {
        @Override
        public DayOffBean createFromParcel(Parcel source) {
            return new DayOffBean(source);
        }

        @Override
        public DayOffBean[] newArray(int size) {
            return new DayOffBean[size];
        }
    };
}
