/*
 * Models a server response that carries one preview payload: a shop's details with its employees
 * and items, a discount scheme's dates, rate and usage text, and a list of image strings. Every
 * nested bean implements Parcelable, so the payload or any piece of it can be written into a
 * Parcel and rebuilt. Each writeToParcel writes fields in a fixed order, and the matching Parcel
 * constructor, reached through the class's static CREATOR, reads them back in that same order.
 * ValBean nests ShopDetailBean and SchemeDetailBean as single Parcelables, while ShopDetailBean
 * carries its employee and item beans as lists.
 */
package com.ralvavia.rtb.shopmanage.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses Android lint's warning for a Parcelable class without a CREATOR field; this outer
 * class declares no CREATOR of its own, and only its nested beans do.
 */
@SuppressLint("ParcelCreator")
public class SchemePreviewRespone extends BaseResponse {

    /**
     * Single payload object; parcel this ValBean rather than the response, since only the nested
     * beans here define writeToParcel and CREATOR.
     */
    public ValBean val;

    public static class ValBean implements Parcelable{

        public ShopDetailBean shopDetail;
        public SchemeDetailBean schemeDetail;
        /**
         * Written with writeList and read back with readList, so each entry goes through Parcel's
         * generic value encoding rather than a plain string list.
         */
        public List<String> imageList;

        /**
         * Scheme fields arrive as strings; nothing here parses the dates or the discount rate, so
         * callers must convert them and handle null themselves.
         */
        public static class SchemeDetailBean implements Parcelable {
             public String expiretime;
             public String effecttime;
             public String discountrate;
             public String useruledescrib;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order is the wire format: the Parcel constructor must read expiretime,
                // effecttime, discountrate and useruledescrib in exactly this sequence, or the
                // values shift into the wrong fields.
                dest.writeString(this.expiretime);
                dest.writeString(this.effecttime);
                dest.writeString(this.discountrate);
                dest.writeString(this.useruledescrib);
            }

            public SchemeDetailBean() {
            }

            /**
             * Reads one string per field; a field written as null comes back as null.
             */
            protected SchemeDetailBean(Parcel in) {
                this.expiretime = in.readString();
                this.effecttime = in.readString();
                this.discountrate = in.readString();
                this.useruledescrib = in.readString();
            }

            /**
             * Parcel looks up this static CREATOR by reflection to rebuild the type, so it must
             * stay public, static, final and named CREATOR.
             */
            public static final Parcelable.Creator<SchemeDetailBean> CREATOR = new Parcelable.Creator<SchemeDetailBean>() {
                @Override
                public SchemeDetailBean createFromParcel(Parcel source) {
                    return new SchemeDetailBean(source);
                }

                @Override
                public SchemeDetailBean[] newArray(int size) {
                    return new SchemeDetailBean[size];
                }
            };
        }

        /**
         * Has no public no-argument constructor; apart from CREATOR, only code in this package or
         * a subclass can create one, through the protected Parcel constructor.
         */
        public static class ShopDetailBean implements Parcelable{

            public String cityId;
            public String cityName;
            public String districtId;
            public String districtName;
            public String address;
            public String rating;
            public String logoUrl;
            public String shopName;
            /**
             * Starts as an empty string, but the Parcel constructor overwrites it with the value
             * read, which can be null.
             */
            public String tel = "";
            public String remark;
            public String id;
            public String workDay;
            public String workEndTime;
            public String workStartTime;
            public List<EmployeeListBean> employeeList;
            public List<ItemListBean> itemList;

            /**
             * Employee entry parceled as five strings in declaration order; it reaches the Parcel
             * through ShopDetailBean's writeList call.
             */
            public static class EmployeeListBean implements Parcelable{

                public String positionName;
                public String employeeName;
                public String positionId;
                public String employeeId;
                public String url;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.positionName);
                    dest.writeString(this.employeeName);
                    dest.writeString(this.positionId);
                    dest.writeString(this.employeeId);
                    dest.writeString(this.url);
                }

                public EmployeeListBean() {
                }

                protected EmployeeListBean(Parcel in) {
                    this.positionName = in.readString();
                    this.employeeName = in.readString();
                    this.positionId = in.readString();
                    this.employeeId = in.readString();
                    this.url = in.readString();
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
             * Item entry; the price is kept as a string, so no numeric formatting or rounding
             * happens here.
             */
            public static class ItemListBean implements Parcelable{

                public String itemId;
                public String itemName;
                public String currentPrice;
                public String iconurl;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.itemId);
                    dest.writeString(this.itemName);
                    dest.writeString(this.currentPrice);
                    dest.writeString(this.iconurl);
                }

                public ItemListBean() {
                }

                protected ItemListBean(Parcel in) {
                    this.itemId = in.readString();
                    this.itemName = in.readString();
                    this.currentPrice = in.readString();
                    this.iconurl = in.readString();
                }

                public static final Creator<ItemListBean> CREATOR = new Creator<ItemListBean>() {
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.cityId);
                dest.writeString(this.cityName);
                dest.writeString(this.districtId);
                dest.writeString(this.districtName);
                dest.writeString(this.address);
                dest.writeString(this.rating);
                dest.writeString(this.logoUrl);
                dest.writeString(this.shopName);
                dest.writeString(this.tel);
                dest.writeString(this.remark);
                dest.writeString(this.id);
                dest.writeString(this.workDay);
                dest.writeString(this.workEndTime);
                dest.writeString(this.workStartTime);
                // The lists go last. For Parcelable elements, writeList records each element's
                // class name, so readList can rebuild EmployeeListBean and ItemListBean entries
                // with the class loaders passed in the constructor.
                dest.writeList(this.employeeList);
                dest.writeList(this.itemList);
            }

            protected ShopDetailBean(Parcel in) {
                this.cityId = in.readString();
                this.cityName = in.readString();
                this.districtId = in.readString();
                this.districtName = in.readString();
                this.address = in.readString();
                this.rating = in.readString();
                this.logoUrl = in.readString();
                this.shopName = in.readString();
                this.tel = in.readString();
                this.remark = in.readString();
                this.id = in.readString();
                this.workDay = in.readString();
                this.workEndTime = in.readString();
                this.workStartTime = in.readString();
                // A fresh ArrayList is assigned before readList fills it, so after unparceling the
                // field is a list even if a null list was written.
                this.employeeList = new ArrayList<>();
                in.readList(this.employeeList, EmployeeListBean.class.getClassLoader());
                this.itemList = new ArrayList<>();
                in.readList(this.itemList, ItemListBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<ShopDetailBean> CREATOR = new Parcelable.Creator<ShopDetailBean>() {
                @Override
                public ShopDetailBean createFromParcel(Parcel source) {
                    return new ShopDetailBean(source);
                }

                @Override
                public ShopDetailBean[] newArray(int size) {
                    return new ShopDetailBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the class name before the bean's own fields, which lets
            // readParcelable pick the right CREATOR; a null shopDetail or schemeDetail is written
            // as null and read back as null.
            dest.writeParcelable(this.shopDetail, flags);
            dest.writeParcelable(this.schemeDetail, flags);
            dest.writeList(this.imageList);
        }

        public ValBean() {
        }

        protected ValBean(Parcel in) {
            // Must read shopDetail, then schemeDetail, then imageList, matching writeToParcel;
            // swapping the two readParcelable calls would give each field an object of the other
            // type.
            this.shopDetail = in.readParcelable(ShopDetailBean.class.getClassLoader());
            this.schemeDetail = in.readParcelable(SchemeDetailBean.class.getClassLoader());
            // Same pattern as ShopDetailBean's lists: allocate the list, then append to it, so
            // imageList is never null after this constructor.
            this.imageList = new ArrayList<>();
            in.readList(this.imageList, String.class.getClassLoader());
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
}
