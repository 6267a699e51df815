/*
 * Carries a list of employees, each with a name, id, portrait URL, position, specialty and a list
 * of work images, in a form Android can pass in a Parcel. The outer object writes its list with
 * writeList and reads it back into the list it already holds. Each EmployeeList writes its strings
 * and then its images as a typed list, and each EmployeeImagesList writes three strings. At every
 * level the read order must match the write order.
 */
package com.ralvavia.rtb.shopmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工列表
 *
 */

public class EmployeesWorksRes implements Parcelable {
    /**
     * Starts as an empty list so the Parcel constructor has something to read into, because
     * readList adds to an existing list and does not create one.
     */
    public List<EmployeeList> employeeList = new ArrayList<>();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.employeeList);
    }

    protected EmployeesWorksRes(Parcel in) {
        // The EmployeeList class loader lets the untyped list read restore each entry as an
        // EmployeeList.
        in.readList(this.employeeList, EmployeeList.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmployeesWorksRes> CREATOR = new Creator<EmployeesWorksRes>() {
        @Override
        public EmployeesWorksRes createFromParcel(Parcel source) {
            return new EmployeesWorksRes(source);
        }

        @Override
        public EmployeesWorksRes[] newArray(int size) {
            return new EmployeesWorksRes[size];
        }
    };

    // 员工列表
    public static class EmployeeList implements Parcelable {
        public String empName;
        public String id;
        public String portraitUrl;
        public String positionName;
        public String specialtySkill;
        public List<EmployeeImagesList> employeeImagesList;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.empName);
            dest.writeString(this.id);
            dest.writeString(this.portraitUrl);
            dest.writeString(this.positionName);
            dest.writeString(this.specialtySkill);
            // Written as a typed list, which the constructor reads back with
            // EmployeeImagesList.CREATOR. A null list written here comes back null.
            dest.writeTypedList(this.employeeImagesList);
        }

        public EmployeeList() {
        }

        protected EmployeeList(Parcel in) {
            this.empName = in.readString();
            this.id = in.readString();
            this.portraitUrl = in.readString();
            this.positionName = in.readString();
            this.specialtySkill = in.readString();
            this.employeeImagesList = in.createTypedArrayList(EmployeeImagesList.CREATOR);
        }

        public static final Creator<EmployeeList> CREATOR = new Creator<EmployeeList>() {
            @Override
            public EmployeeList createFromParcel(Parcel source) {
                return new EmployeeList(source);
            }

            @Override
            public EmployeeList[] newArray(int size) {
                return new EmployeeList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    //员工作品列表
    public static class EmployeeImagesList implements Parcelable {
        public String imageName;
        public String imageUrl;
        public String mainImageYn;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imageName);
            dest.writeString(this.imageUrl);
            dest.writeString(this.mainImageYn);
        }

        // 是否为封面图片
        public boolean isMainimage() {
            // True only when mainImageYn is exactly the string "3". Null or any other value gives
            // false.
            return "3".equals(mainImageYn);
        }

        /**
         * Reads imageName, imageUrl and mainImageYn in the same order writeToParcel wrote them.
         */
        protected EmployeeImagesList(Parcel in) {
            this.imageName = in.readString();
            this.imageUrl = in.readString();
            this.mainImageYn = in.readString();
        }

        public static final Creator<EmployeeImagesList> CREATOR = new Creator<EmployeeImagesList>() {
            @Override
            public EmployeeImagesList createFromParcel(Parcel source) {
                return new EmployeeImagesList(source);
            }

            @Override
            public EmployeeImagesList[] newArray(int size) {
                return new EmployeeImagesList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
