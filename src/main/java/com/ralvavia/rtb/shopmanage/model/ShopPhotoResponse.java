/*
 * Models a server response holding a list of photos, each an image name and URL stored as strings.
 * ValBean implements Parcelable, writing the name and then the URL and reading them back in that
 * order through its CREATOR.
 */
package com.ralvavia.rtb.shopmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class ShopPhotoResponse extends BaseResponse {

    /**
     * Null until assigned; the response class itself defines no parceling, and only ValBean does.
     */
    public List<ValBean> val;

    public static class ValBean implements Parcelable{

        public String imageName;
        public String imageUrl;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imageName);
            dest.writeString(this.imageUrl);
        }

        public ValBean() {
        }

        protected ValBean(Parcel in) {
            this.imageName = in.readString();
            this.imageUrl = in.readString();
        }

        public static final Creator<ValBean> CREATOR = new Creator<ValBean>() {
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
}
