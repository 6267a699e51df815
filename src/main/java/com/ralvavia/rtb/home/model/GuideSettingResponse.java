/*
 * Response listing shops in val, each with id, name, url, address and a list of menu entries. Only
 * MenuListBean is Parcelable, so menu entries can pass through a Parcel directly while a whole
 * ValBean cannot. Its writeToParcel and Parcel constructor must handle the fields in the same
 * order.
 */
package com.ralvavia.rtb.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class GuideSettingResponse extends BaseResponse {
    public List<ValBean> val;

    public static class ValBean {

        public String id;
        public String shopName;
        public String url;
        public String address;
        /**
         * Menu entries for this shop; each one carries a set flag, a code and a name.
         */
        public List<MenuListBean> menuList;

        public static class MenuListBean implements Parcelable {

            /**
             * Static CREATOR Parcelable needs to rebuild menu entries and arrays of them.
             */
            public static final Creator<MenuListBean> CREATOR = new Creator<MenuListBean>() {
                @Override
                public MenuListBean createFromParcel(Parcel in) {
                    return new MenuListBean(in);
                }

                @Override
                public MenuListBean[] newArray(int size) {
                    return new MenuListBean[size];
                }
            };

            /**
             * The set flag is a String, not a boolean, so callers compare its text.
             */
            public String isSet;
            public String menuCode;
            public String menuName;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written as isSet, menuCode, menuName; the constructor below reads in that order.
                dest.writeString(this.isSet);
                dest.writeString(this.menuCode);
                dest.writeString(this.menuName);
            }

            public MenuListBean() {
            }

            protected MenuListBean(Parcel in) {
                this.isSet = in.readString();
                this.menuCode = in.readString();
                this.menuName = in.readString();
            }
        }
    }
}
