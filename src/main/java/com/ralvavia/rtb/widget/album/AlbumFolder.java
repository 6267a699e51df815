/*
 * Holds a folder name and its pictures in insertion order, and passes both through a Parcel:
 * writeToParcel writes the name then the typed list, and the Parcel constructor reads them back in
 * that same order.
 */
package com.ralvavia.rtb.widget.album;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A named group of album pictures (a MediaStore bucket, or all pictures).
 */
public class AlbumFolder implements Parcelable {

    private String name;
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>();

    public AlbumFolder() {
    }

    protected AlbumFolder(Parcel in) {
        name = in.readString();
        // The order must match writeToParcel, and each picture is rebuilt with AlbumFile.CREATOR.
        albumFiles = in.createTypedArrayList(AlbumFile.CREATOR);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the folder's own list, so changes such as the picker's checked flags act on these
     * same objects.
     */
    public ArrayList<AlbumFile> getAlbumFiles() {
        return albumFiles;
    }

    public void addAlbumFile(AlbumFile albumFile) {
        albumFiles.add(albumFile);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(albumFiles);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumFolder> CREATOR = new Creator<AlbumFolder>() {
        @Override
        public AlbumFolder createFromParcel(Parcel in) {
            return new AlbumFolder(in);
        }

        @Override
        public AlbumFolder[] newArray(int size) {
            return new AlbumFolder[size];
        }
    };
}
