/*
 * Carries one group id with a list of child ids and a list of child names through a Parcel.
 * writeToParcel and the Parcel constructor handle the three values in the same order: id, ids,
 * names. The two lists are independent here, and no code ties their lengths or pairs their
 * entries.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProjectDataRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mGroupId);
        // writeStringList records a null list as null, and createStringArrayList then returns null
        // for it rather than an empty list.
        dest.writeStringList(this.mChildList);
        dest.writeStringList(this.mChildNameList);
    }

    private String mGroupId; //项目id
    private ArrayList<String> mChildList; //项目条目id
    private ArrayList<String> mChildNameList;//项目条目名称

    public ProjectDataRequest() {
    }

    /**
     * Reads in the order writeToParcel writes; each createStringArrayList call builds a new
     * ArrayList.
     */
    protected ProjectDataRequest(Parcel in) {
        this.mGroupId = in.readString();
        this.mChildList = in.createStringArrayList();
        this.mChildNameList = in.createStringArrayList();
    }

    public static final Creator<ProjectDataRequest> CREATOR = new Creator<ProjectDataRequest>() {
        @Override
        public ProjectDataRequest createFromParcel(Parcel source) {
            return new ProjectDataRequest(source);
        }

        @Override
        public ProjectDataRequest[] newArray(int size) {
            return new ProjectDataRequest[size];
        }
    };

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String mGroupId) {
        this.mGroupId = mGroupId;
    }

    public ArrayList<String> getChildList() {
        return mChildList;
    }

    public void setChildList(ArrayList<String> mChildList) {
        this.mChildList = mChildList;
    }

    public ArrayList<String> getChildNameList() {
        return mChildNameList;
    }

    public void setChildNameList(ArrayList<String> mChildNameList) {
        this.mChildNameList = mChildNameList;
    }
}
