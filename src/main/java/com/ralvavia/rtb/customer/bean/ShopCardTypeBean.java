/*
 * Parcelable pair of a card type code and its display name, both kept as strings.
 */
package com.ralvavia.rtb.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公司卡种
 * type	卡类型（数字）
 * name	卡类型名称
 */
public class ShopCardTypeBean implements Parcelable {
    public String name;
    public String type;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * name is written before type, and the Parcel constructor must read them in that same order or
     * the two values swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
    }

    public ShopCardTypeBean() {
    }

    protected ShopCardTypeBean(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
    }

    public static final Creator<ShopCardTypeBean> CREATOR = new Creator<ShopCardTypeBean>() {
        @Override
        public ShopCardTypeBean createFromParcel(Parcel source) {
            return new ShopCardTypeBean(source);
        }

        @Override
        public ShopCardTypeBean[] newArray(int size) {
            return new ShopCardTypeBean[size];
        }
    };
}
