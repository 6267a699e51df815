/*
 * Response body carrying a list of districts, each with an area code, a name and an id; each entry
 * can be written to a Parcel and rebuilt from one.
 */
package com.ralvavia.rtb.registerlogin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class DistrictsResponse extends BaseResponse{

    /**
     * Has no default, so it stays null until something assigns it.
     */
    public List<ValBean> val;

    public static class ValBean implements Parcelable  {

        public String areaCode;
        public String name;
        public String id;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor below reads the three strings in this same order; changing
            // the order in one place but not the other swaps the values.
            dest.writeString(this.areaCode);
            dest.writeString(this.name);
            dest.writeString(this.id);
        }

        public ValBean() {
        }

        protected ValBean(Parcel in) {
            this.areaCode = in.readString();
            this.name = in.readString();
            this.id = in.readString();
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

        @Override
        public int describeContents() {
            // Returning 0 declares that the written contents hold no file descriptors.
            return 0;
        }
    }
}
