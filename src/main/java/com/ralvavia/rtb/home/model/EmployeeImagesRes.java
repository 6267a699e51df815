/*
 * Parcelable employee profile with id, name, portrait URL, position, skills and a list of image
 * entries, each entry also Parcelable. writeToParcel writes the five strings and then the list;
 * the protected constructor reads back in the same order, so any new field must be added at the
 * same position on both sides.
 */
package com.ralvavia.rtb.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EmployeeImagesRes implements Parcelable {

    /**
     * Static CREATOR that Parcelable uses to rebuild the profile and arrays of it.
     */
    public static final Creator<EmployeeImagesRes> CREATOR = new Creator<EmployeeImagesRes>() {
        @Override
        public EmployeeImagesRes createFromParcel(Parcel in) {
            return new EmployeeImagesRes(in);
        }

        @Override
        public EmployeeImagesRes[] newArray(int size) {
            return new EmployeeImagesRes[size];
        }
    };

    public String id;
    public String name;
    public String portraitUrl;
    public String positionName;
    public String specialtySkill;
    public List<EmployeeImagesDTOListBean> employeeImagesDTOList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.portraitUrl);
        dest.writeString(this.positionName);
        dest.writeString(this.specialtySkill);
        // writeList stores the size, then each element with its class name, so the image beans
        // travel through their own writeToParcel; a null list is written as size -1.
        dest.writeList(this.employeeImagesDTOList);
    }

    public EmployeeImagesRes() {
    }

    protected EmployeeImagesRes(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.portraitUrl = in.readString();
        this.positionName = in.readString();
        this.specialtySkill = in.readString();
        // readList appends into an existing list, so one must be created first; a list written as
        // null reads size -1, adds nothing and comes back empty rather than null.
        this.employeeImagesDTOList = new ArrayList<EmployeeImagesDTOListBean>();
        // The bean's class loader lets readList locate EmployeeImagesDTOListBean when it rebuilds
        // each element.
        in.readList(this.employeeImagesDTOList, EmployeeImagesDTOListBean.class.getClassLoader());
    }

    public static class EmployeeImagesDTOListBean implements Parcelable {

        /**
         * CREATOR used by readList above to rebuild each image entry.
         */
        public static final Creator<EmployeeImagesDTOListBean> CREATOR = new Creator<EmployeeImagesDTOListBean>() {
            @Override
            public EmployeeImagesDTOListBean createFromParcel(Parcel in) {
                return new EmployeeImagesDTOListBean(in);
            }

            @Override
            public EmployeeImagesDTOListBean[] newArray(int size) {
                return new EmployeeImagesDTOListBean[size];
            }
        };

        public String imageName;
        public String imageUrl;
        public String mainImageYn;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order imageName, imageUrl, mainImageYn must match the constructor below.
            dest.writeString(this.imageName);
            dest.writeString(this.imageUrl);
            dest.writeString(this.mainImageYn);
        }

        public EmployeeImagesDTOListBean() {
        }

        /**
         * Reads the three strings in the order writeToParcel wrote them; used only by CREATOR.
         */
        protected EmployeeImagesDTOListBean(Parcel in) {
            this.imageName = in.readString();
            this.imageUrl = in.readString();
            this.mainImageYn = in.readString();
        }
    }
}
