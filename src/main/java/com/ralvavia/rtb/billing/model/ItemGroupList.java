/*
 * Describes a response whose val list holds ValBean entries. Each ValBean has two
 * completion-status strings and a list of item groups, each group holds items, and each item holds
 * tags. Every nested bean implements Parcelable by hand: writeToParcel writes its fields in a
 * fixed order, and a protected Parcel constructor, reached through the static CREATOR, reads them
 * back in that same order. Besides server data, the group and item beans carry selection state
 * (selectNum, isCheck, isSelect, checked) that travels through the parcel with them.
 */
package com.ralvavia.rtb.billing.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check for a Parcelable without a CREATOR is suppressed here, because the outer class
 * declares no CREATOR of its own and only its nested beans do.
 */
@SuppressLint("ParcelCreator")
public class ItemGroupList extends BaseResponse {

    public List<ValBean> val;

    public static class ValBean implements Parcelable {

        public String allCompleteStatus;
        public String currentCompleteStatus;
        public List<ItemGroupListBean> itemGroupList;

        @Override
        public int describeContents() {
            // Zero means the parcelled contents hold no special objects such as file descriptors,
            // and each bean here returns the same value.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.allCompleteStatus);
            dest.writeString(this.currentCompleteStatus);
            // writeList stores each element together with its class name, so the matching readList
            // in the Parcel constructor needs a class loader that can find ItemGroupListBean.
            dest.writeList(this.itemGroupList);
        }

        public ValBean() {
        }

        /**
         * Reads the fields in the exact order writeToParcel wrote them. Adding, removing or
         * reordering a field on only one side shifts every later read and corrupts the bean.
         */
        protected ValBean(Parcel in) {
            this.allCompleteStatus = in.readString();
            this.currentCompleteStatus = in.readString();
            // A fresh list is created because readList adds into an existing list rather than
            // returning a new one.
            this.itemGroupList = new ArrayList<ItemGroupListBean>();
            in.readList(this.itemGroupList, ItemGroupListBean.class.getClassLoader());
        }

        public static final Creator<ValBean> CREATOR = new Creator<ValBean>() {
            @Override
            public ValBean createFromParcel(Parcel source) {
                return new ValBean(source);
            }

            @Override
            public ValBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, as Parcelable.Creator requires
                // for typed arrays.
                return new ValBean[size];
            }
        };
    }

    public static class ItemGroupListBean implements Parcelable {

        public String name = "";
        public String printSeq = "0";
        public String id = "";
        /**
         * Stays null on a bean built with the no-arg constructor until it is assigned, while a
         * bean restored from a parcel gets a non-null list.
         */
        public List<ItemBean> item = null;
        public int selectNum = 0;
        public boolean isCheck = false;
        public boolean isSelect = false;

        public ItemGroupListBean() {
        }

        protected ItemGroupListBean(Parcel in) {
            this.name = in.readString();
            this.printSeq = in.readString();
            this.id = in.readString();
            this.item = new ArrayList<ItemBean>();
            in.readList(this.item, ItemBean.class.getClassLoader());
            this.selectNum = in.readInt();
            // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
            // reads back as true.
            this.isCheck = in.readByte() != 0;
            this.isSelect = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.printSeq);
            dest.writeString(this.id);
            dest.writeList(this.item);
            dest.writeInt(this.selectNum);
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ItemGroupListBean> CREATOR = new Parcelable.Creator<ItemGroupListBean>() {
            @Override
            public ItemGroupListBean createFromParcel(Parcel source) {
                return new ItemGroupListBean(source);
            }

            @Override
            public ItemGroupListBean[] newArray(int size) {
                return new ItemGroupListBean[size];
            }
        };
    }

    public static class ItemBean implements Parcelable {

        public String saleYn;
        public String groupId;
        public String name;
        public String iconUrl2;
        public String companyUniqueCode;
        public String iconUrl3;
        public String currentPrice;
        public String id;
        public String iconUrl;
        /**
         * Unlike the group lists, this list is written with writeTypedList and read with
         * createTypedArrayList through ItemTaglistBean.CREATOR, so no class names are stored and
         * both sides must keep using this typed pair.
         */
        public List<ItemTaglistBean> ItemTaglist;
        public int itemNumber;
        public boolean isCheck;
        public boolean checked;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.saleYn);
            dest.writeString(this.groupId);
            dest.writeString(this.name);
            dest.writeString(this.iconUrl2);
            dest.writeString(this.companyUniqueCode);
            dest.writeString(this.iconUrl3);
            dest.writeString(this.currentPrice);
            dest.writeString(this.id);
            dest.writeString(this.iconUrl);
            dest.writeTypedList(this.ItemTaglist);
            dest.writeInt(this.itemNumber);
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        }

        public ItemBean() {
        }

        /**
         * Mirrors writeToParcel field by field: nine strings, then the typed tag list, then the
         * int itemNumber, then the two flag bytes.
         */
        protected ItemBean(Parcel in) {
            this.saleYn = in.readString();
            this.groupId = in.readString();
            this.name = in.readString();
            this.iconUrl2 = in.readString();
            this.companyUniqueCode = in.readString();
            this.iconUrl3 = in.readString();
            this.currentPrice = in.readString();
            this.id = in.readString();
            this.iconUrl = in.readString();
            this.ItemTaglist = in.createTypedArrayList(ItemTaglistBean.CREATOR);
            this.itemNumber = in.readInt();
            this.isCheck = in.readByte() != 0;
            this.checked = in.readByte() != 0;
        }

        public static final Creator<ItemBean> CREATOR = new Creator<ItemBean>() {
            @Override
            public ItemBean createFromParcel(Parcel source) {
                return new ItemBean(source);
            }

            @Override
            public ItemBean[] newArray(int size) {
                return new ItemBean[size];
            }
        };
    }

    public static class ItemTaglistBean implements Parcelable {

        public String name;
        public String id;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.id);
        }

        public ItemTaglistBean() {
        }

        /**
         * Reads name and then id, the same order writeToParcel writes them.
         */
        protected ItemTaglistBean(Parcel in) {
            this.name = in.readString();
            this.id = in.readString();
        }

        public static final Parcelable.Creator<ItemTaglistBean> CREATOR = new Parcelable.Creator<ItemTaglistBean>() {
            @Override
            public ItemTaglistBean createFromParcel(Parcel source) {
                return new ItemTaglistBean(source);
            }

            @Override
            public ItemTaglistBean[] newArray(int size) {
                return new ItemTaglistBean[size];
            }
        };
    }
}
