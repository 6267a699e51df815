/*
 * Models a server response listing shops, each with address and district data, rating, remark,
 * work days and hours, phone, and lists of employees, items and images. Each ValBean and its three
 * nested bean types implement Parcelable. ValBean's writeToParcel writes thirteen strings and then
 * the employee, item and image lists, and the Parcel constructor reads them back in that order
 * through the static CREATOR fields. Apart from ItemListBean, whose fields start as empty strings,
 * bean fields start null and stay null unless set.
 */
package com.ralvavia.rtb.shopmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsResponse extends BaseResponse {

    /**
     * Null until assigned; parceling happens per ValBean, since this response class declares no
     * writeToParcel of its own.
     */
    public List<ValBean> val = null;

    /**
     * One shop; unlike the preview response's shop bean, it also carries an image list and has a
     * public no-argument constructor.
     */
    public static class ValBean implements Parcelable {
        public String address;
        public String districtName;
        public String shopName;
        public String rating;
        public String remark;
        public String cityId;
        public String workDay;
        public String districtId;
        public String cityName;
        public String tel;
        public String id;
        public String workEndTime;
        public String workStartTime;
        public List<EmployeeListBean> employeeList;
        public List<ItemListBean> itemList;
        public List<ImageListBean> imageList;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This sequence of writes is the wire format; any field added here needs its read
            // inserted at the same position in the Parcel constructor.
            dest.writeString(this.address);
            dest.writeString(this.districtName);
            dest.writeString(this.shopName);
            dest.writeString(this.rating);
            dest.writeString(this.remark);
            dest.writeString(this.cityId);
            dest.writeString(this.workDay);
            dest.writeString(this.districtId);
            dest.writeString(this.cityName);
            dest.writeString(this.tel);
            dest.writeString(this.id);
            dest.writeString(this.workEndTime);
            dest.writeString(this.workStartTime);
            // writeList stores each Parcelable element with its class name, so readList can
            // rebuild elements of the three nested bean types from the class loaders given in the
            // constructor.
            dest.writeList(this.employeeList);
            dest.writeList(this.itemList);
            dest.writeList(this.imageList);
        }

        public ValBean() {
        }

        protected ValBean(Parcel in) {
            this.address = in.readString();
            this.districtName = in.readString();
            this.shopName = in.readString();
            this.rating = in.readString();
            this.remark = in.readString();
            this.cityId = in.readString();
            this.workDay = in.readString();
            this.districtId = in.readString();
            this.cityName = in.readString();
            this.tel = in.readString();
            this.id = in.readString();
            this.workEndTime = in.readString();
            this.workStartTime = in.readString();
            // Each list is allocated before readList appends to it, so all three lists are
            // non-null after unparceling, and empty when a null or empty list was written.
            this.employeeList = new ArrayList<EmployeeListBean>();
            in.readList(this.employeeList, EmployeeListBean.class.getClassLoader());
            this.itemList = new ArrayList<ItemListBean>();
            in.readList(this.itemList, ItemListBean.class.getClassLoader());
            this.imageList = new ArrayList<ImageListBean>();
            in.readList(this.imageList, ImageListBean.class.getClassLoader());
        }

        /**
         * It sits among the other members and its position does not matter, but it must stay
         * public, static, final and named CREATOR for Parcel to find it.
         */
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
            return 0;
        }

        /**
         * Employee entry with seven strings; employeeShowYn and empId exist only here, not in the
         * preview response's employee bean.
         */
        public static class EmployeeListBean implements Parcelable {

            public String positionName;
            public String employeeName;
            public String positionId;
            public String employeeId;
            public String employeeShowYn;
            public String url;
            public String empId;

            public EmployeeListBean() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes employeeShowYn between employeeId and url, and the constructor below
                // reads in the same sequence.
                dest.writeString(this.positionName);
                dest.writeString(this.employeeName);
                dest.writeString(this.positionId);
                dest.writeString(this.employeeId);
                dest.writeString(this.employeeShowYn);
                dest.writeString(this.url);
                dest.writeString(this.empId);
            }

            protected EmployeeListBean(Parcel in) {
                this.positionName = in.readString();
                this.employeeName = in.readString();
                this.positionId = in.readString();
                this.employeeId = in.readString();
                this.employeeShowYn = in.readString();
                this.url = in.readString();
                this.empId = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Parcelable.Creator<EmployeeListBean> CREATOR = new Parcelable.Creator<EmployeeListBean>() {
                @Override
                public EmployeeListBean createFromParcel(Parcel source) {
                    return new EmployeeListBean(source);
                }

                @Override
                public EmployeeListBean[] newArray(int size) {
                    return new EmployeeListBean[size];
                }
            };
        }

        /**
         * Item fields default to empty strings, but the Parcel constructor replaces each one with
         * the value read, which may be null.
         */
        public static class ItemListBean implements Parcelable {

            public String itemId = "";
            public String itemGroupId = "";
            public String itemName = "";
            public String currentPrice = "";
            public String itemUrl = "";
            public String iconurl = "";

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.itemId);
                dest.writeString(this.itemGroupId);
                dest.writeString(this.itemName);
                dest.writeString(this.currentPrice);
                dest.writeString(this.itemUrl);
                dest.writeString(this.iconurl);
            }

            public ItemListBean() {
            }

            protected ItemListBean(Parcel in) {
                this.itemId = in.readString();
                this.itemGroupId = in.readString();
                this.itemName = in.readString();
                this.currentPrice = in.readString();
                this.itemUrl = in.readString();
                this.iconurl = in.readString();
            }

            public static final Parcelable.Creator<ItemListBean> CREATOR = new Parcelable.Creator<ItemListBean>() {
                @Override
                public ItemListBean createFromParcel(Parcel source) {
                    return new ItemListBean(source);
                }

                @Override
                public ItemListBean[] newArray(int size) {
                    return new ItemListBean[size];
                }
            };
        }

        /**
         * Image entry holding the URL, main-image flag and name as strings; the flag is not
         * interpreted here.
         */
        public static class ImageListBean implements Parcelable {

            public String url;
            public String mainImageYn;
            public String imageName;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.url);
                dest.writeString(this.mainImageYn);
                dest.writeString(this.imageName);
            }

            public ImageListBean() {
            }

            protected ImageListBean(Parcel in) {
                this.url = in.readString();
                this.mainImageYn = in.readString();
                this.imageName = in.readString();
            }

            public static final Parcelable.Creator<ImageListBean> CREATOR = new Parcelable.Creator<ImageListBean>() {
                @Override
                public ImageListBean createFromParcel(Parcel source) {
                    return new ImageListBean(source);
                }

                @Override
                public ImageListBean[] newArray(int size) {
                    return new ImageListBean[size];
                }
            };
        }
    }
}
