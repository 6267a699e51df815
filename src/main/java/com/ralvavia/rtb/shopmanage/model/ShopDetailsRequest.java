/*
 * Holds the fields a client sends to save a shop's details: name, remark, work days and hours,
 * city, district, address, phone, image entries, and id lists for employees and items. It and its
 * ShopImageListBean are Parcelable, writing the strings first and then the three lists in a fixed
 * order that the Parcel constructor reads back in the same order. String fields default to empty
 * strings and the lists to null, so an instance built with the no-argument constructor sends
 * blanks rather than nulls for text.
 */
package com.ralvavia.rtb.shopmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsRequest implements Parcelable {

    public String shopName = "";
    public String remark = "";
    public String workDay = "";
    public String workStartTime = "";
    public String workEndTime = "";
    public String cityId = "";
    public String districtId = "";
    public String address = "";
    public String tel = "";
    /**
     * Null until a caller assigns it; writeToParcel uses writeList for this field but
     * writeStringList for the two id lists below.
     */
    public List<ShopImageListBean> shopImageList = null;
    public List<String> employeeIdList = null;
    public List<String> itemIdList = null;

    public static class ShopImageListBean implements Parcelable {

        public String imageName = "";
        public String imageUrl = "";
        public String mainImageYn = "";

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imageName);
            dest.writeString(this.imageUrl);
            dest.writeString(this.mainImageYn);
        }

        public ShopImageListBean() {
        }

        protected ShopImageListBean(Parcel in) {
            this.imageName = in.readString();
            this.imageUrl = in.readString();
            this.mainImageYn = in.readString();
        }

        public static final Parcelable.Creator<ShopImageListBean> CREATOR = new Parcelable.Creator<ShopImageListBean>() {
            @Override
            public ShopImageListBean createFromParcel(Parcel source) {
                return new ShopImageListBean(source);
            }

            @Override
            public ShopImageListBean[] newArray(int size) {
                return new ShopImageListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopName);
        dest.writeString(this.remark);
        dest.writeString(this.workDay);
        dest.writeString(this.workStartTime);
        dest.writeString(this.workEndTime);
        dest.writeString(this.cityId);
        dest.writeString(this.districtId);
        dest.writeString(this.address);
        dest.writeString(this.tel);
        // writeList and writeStringList encode differently, so the matching reads in the
        // constructor must use readList and createStringArrayList respectively.
        dest.writeList(this.shopImageList);
        dest.writeStringList(this.employeeIdList);
        dest.writeStringList(this.itemIdList);
    }

    public ShopDetailsRequest() {
    }

    protected ShopDetailsRequest(Parcel in) {
        this.shopName = in.readString();
        this.remark = in.readString();
        this.workDay = in.readString();
        this.workStartTime = in.readString();
        this.workEndTime = in.readString();
        this.cityId = in.readString();
        this.districtId = in.readString();
        this.address = in.readString();
        this.tel = in.readString();
        // Unlike the id lists, this list is preallocated and then filled, so a null image list
        // comes back empty rather than null.
        this.shopImageList = new ArrayList<>();
        in.readList(this.shopImageList, ShopImageListBean.class.getClassLoader());
        // createStringArrayList returns null when a null list was written, so employeeIdList and
        // itemIdList stay null through a parcel round trip.
        this.employeeIdList = in.createStringArrayList();
        this.itemIdList = in.createStringArrayList();
    }

    public static final Creator<ShopDetailsRequest> CREATOR = new Creator<ShopDetailsRequest>() {
        @Override
        public ShopDetailsRequest createFromParcel(Parcel source) {
            return new ShopDetailsRequest(source);
        }

        @Override
        public ShopDetailsRequest[] newArray(int size) {
            return new ShopDetailsRequest[size];
        }
    };
}
