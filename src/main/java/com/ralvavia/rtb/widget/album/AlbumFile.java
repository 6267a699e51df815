package com.ralvavia.rtb.widget.album;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the album: a local file read from MediaStore, or a picture already on the
 * server (web URL).
 */
public class AlbumFile implements Parcelable {

    private String path;
    private String thumbPath;
    private String mimeType;
    private String webUrl;
    private boolean checked;
    private boolean crop;
    private boolean disable;

    public AlbumFile() {
    }

    protected AlbumFile(Parcel in) {
        path = in.readString();
        thumbPath = in.readString();
        mimeType = in.readString();
        webUrl = in.readString();
        checked = in.readByte() != 0;
        crop = in.readByte() != 0;
        disable = in.readByte() != 0;
    }

    /** Absolute path of the file on the device (the cropped file once crop is set). */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Path of the picture to show or upload when it was not cropped. */
    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /** MIME type as MediaStore reports it, e.g. "image/jpeg". */
    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** Server URL of a picture that is already uploaded; null for a local file. */
    public String getWebUrl() {
        return webUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** True once the picture was cropped, in which case getPath names the cropped file. */
    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** True when the picture may not be chosen. */
    public boolean isDisable() {
        return disable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(thumbPath);
        dest.writeString(mimeType);
        dest.writeString(webUrl);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (crop ? 1 : 0));
        dest.writeByte((byte) (disable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumFile> CREATOR = new Creator<AlbumFile>() {
        @Override
        public AlbumFile createFromParcel(Parcel in) {
            return new AlbumFile(in);
        }

        @Override
        public AlbumFile[] newArray(int size) {
            return new AlbumFile[size];
        }
    };
}
