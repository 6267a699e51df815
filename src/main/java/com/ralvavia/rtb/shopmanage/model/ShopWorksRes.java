/*
 * Carries a shop's id, logo, name and list of image entries, parceled as three strings followed by
 * the list. Each ShopImagesList entry holds a name, URL and main-image flag, parcels itself as
 * three strings, and reports through isMainImage whether its flag marks it as the main image. Both
 * Parcel constructors read fields in the same order that writeToParcel wrote them.
 */
package com.ralvavia.rtb.shopmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Has only the protected Parcel constructor, so outside this package and its subclasses an
 * instance comes only from CREATOR.
 */
public class ShopWorksRes implements Parcelable {

    public String id;
    public String shopLogo;
    public String shopname;
    public ArrayList<ShopImagesList> shopImagesList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.shopLogo);
        dest.writeString(this.shopname);
        // writeList records each ShopImagesList with its class name, so readList can rebuild it
        // with the class loader given in the constructor.
        dest.writeList(this.shopImagesList);
    }

    protected ShopWorksRes(Parcel in) {
        this.id = in.readString();
        this.shopLogo = in.readString();
        this.shopname = in.readString();
        // Allocated before reading, so shopImagesList is a list, not null, once unparceled.
        this.shopImagesList = new ArrayList<>();
        in.readList(this.shopImagesList,ShopImagesList.class.getClassLoader());
    }

    public static final Creator<ShopWorksRes> CREATOR = new Creator<ShopWorksRes>() {
        @Override
        public ShopWorksRes createFromParcel(Parcel source) {
            return new ShopWorksRes(source);
        }

        @Override
        public ShopWorksRes[] newArray(int size) {
            return new ShopWorksRes[size];
        }
    };

    public static class ShopImagesList implements Parcelable {

        public String imageName;
        public String imageUrl;
        public String mainImageYn;

        // the value "3" marks the main image
        public boolean isMainImage() {
            // Calling equals on the literal makes a null mainImageYn return false instead of
            // throwing.
            return "3".equals(mainImageYn);
        }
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

        public ShopImagesList() {
        }

        protected ShopImagesList(Parcel in) {
            this.imageName = in.readString();
            this.imageUrl = in.readString();
            this.mainImageYn = in.readString();
        }

        public static final Parcelable.Creator<ShopImagesList> CREATOR = new Parcelable.Creator<ShopImagesList>() {
            @Override
            public ShopImagesList createFromParcel(Parcel source) {
                return new ShopImagesList(source);
            }

            @Override
            public ShopImagesList[] newArray(int size) {
                return new ShopImagesList[size];
            }
        };
    }
}
