/*
 * Describes one image, local or remote, with its name, main-image flag, URL and original URL, and
 * can be passed in a Parcel.
 */
package com.ralvavia.rtb.shopmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageTargetRes implements Parcelable {
    public boolean isLocal;// 是否为本地图片
    public String imageName;
    public boolean isMainImage;
    public String url;
    public String originalUrl;

    public ImageTargetRes() {
    }

    /**
     * Each wider constructor sets one more field, and any field not passed stays false or null.
     * For example, new ImageTargetRes(true, url) leaves isMainImage false and originalUrl null.
     */
    public ImageTargetRes(boolean isLocal, String url) {
        this.isLocal = isLocal;
        this.url = url;
    }

    public ImageTargetRes(boolean isLocal, boolean isMainImage, String url) {
        this.isLocal = isLocal;
        this.isMainImage = isMainImage;
        this.url = url;
    }

    public ImageTargetRes(boolean isLocal, boolean isMainImage, String url, String originalUrl) {
        this.isLocal = isLocal;
        this.isMainImage = isMainImage;
        this.url = url;
        this.originalUrl = originalUrl;
    }

    public ImageTargetRes(boolean isLocal, boolean isMainImage, String url, String originalUrl, String imageName) {
        this.isLocal = isLocal;
        this.isMainImage = isMainImage;
        this.url = url;
        this.originalUrl = originalUrl;
        this.imageName = imageName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is isLocal byte, imageName, isMainImage byte, url, then originalUrl. The
        // Parcel constructor reads in exactly this order, so both must change together.
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageName);
        dest.writeByte(this.isMainImage ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeString(this.originalUrl);
    }

    protected ImageTargetRes(Parcel in) {
        // Any non-zero byte reads as true, which matches the 1 written for true.
        this.isLocal = in.readByte() != 0;
        this.imageName = in.readString();
        this.isMainImage = in.readByte() != 0;
        this.url = in.readString();
        this.originalUrl = in.readString();
    }

    public static final Creator<ImageTargetRes> CREATOR = new Creator<ImageTargetRes>() {
        @Override
        public ImageTargetRes createFromParcel(Parcel source) {
            return new ImageTargetRes(source);
        }

        @Override
        public ImageTargetRes[] newArray(int size) {
            return new ImageTargetRes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
