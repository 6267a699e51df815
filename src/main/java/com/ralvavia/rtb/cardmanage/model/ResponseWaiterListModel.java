/*
 * Holds a list response built on BaseResponse, whose val is a list of ValBean entries: position,
 * code, name and id strings plus a selection flag and two numeric-text fields. It passes through
 * an Android Parcel, with writeToParcel and each Parcel constructor keeping the same field order.
 * ValBean fields start as empty strings, and results and commisionRate start as "0", so a new bean
 * has no null fields until a setter passes null. The top-level parcel carries only the val list.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;

public class ResponseWaiterListModel extends BaseResponse implements Parcelable {

    /**
     * Null until set on an instance made with the no-arg constructor, but always a list on one
     * read from a Parcel.
     */
    private ArrayList<ValBean> val;

    public ArrayList<ValBean> getVal() {
        return val;
    }

    public void setVal(ArrayList<ValBean> val) {
        this.val = val;
    }

    public static class ValBean implements Parcelable {

        private String positionName = "";
        private String gender = "";
        private String employeeGener = "";
        private String positionId = "";
        private String empCode = "";
        private String employeeCode = "";
        private String empName = "";
        private String employeeEnName = "";
        private String id = "";
        private String employeeId = "";

        /**
         * Unlike the card beans, isCheck is written as one byte, 1 for true and 0 for false, so
         * the selection survives a Parcel round trip.
         */
        private boolean isCheck = false;
        /**
         * results and commisionRate hold numbers as text; the "0" defaults make an unset bean read
         * as zero rather than null, though nothing here parses them.
         */
        private String results = "0";/*业绩*/
        private String commisionRate = "0";/*提成*/


        public String getEmployeeGener() {
            return employeeGener;
        }

        public void setEmployeeGener(String employeeGener) {
            this.employeeGener = employeeGener;
        }

        public String getEmployeeCode() {
            return employeeCode;
        }

        public void setEmployeeCode(String employeeCode) {
            this.employeeCode = employeeCode;
        }

        public String getEmployeeEnName() {
            return employeeEnName;
        }

        public void setEmployeeEnName(String employeeEnName) {
            this.employeeEnName = employeeEnName;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getCommisionRate() {
            return commisionRate;
        }

        public void setCommisionRate(String commisionRate) {
            this.commisionRate = commisionRate;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getEmpCode() {
            return empCode;
        }

        public void setEmpCode(String empCode) {
            this.empCode = empCode;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getResults() {
            return results;
        }

        public void setResults(String results) {
            this.results = results;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Wire order: ten strings, then the isCheck byte, then results and commisionRate. The
            // Parcel constructor reads in the same order. employeeGener goes through its getter,
            // which returns the field unchanged.
            dest.writeString(this.positionName);
            dest.writeString(this.gender);
            dest.writeString(getEmployeeGener());
            dest.writeString(this.positionId);
            dest.writeString(this.empCode);
            dest.writeString(this.employeeCode);
            dest.writeString(this.empName);
            dest.writeString(this.employeeEnName);
            dest.writeString(this.id);
            dest.writeString(this.employeeId);
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
            dest.writeString(this.results);
            dest.writeString(this.commisionRate);
        }

        public ValBean() {
        }

        /**
         * Read values replace the field defaults, so a null written by writeToParcel comes back as
         * null, not as "".
         */
        protected ValBean(Parcel in) {
            this.positionName = in.readString();
            this.gender = in.readString();
            this.employeeGener = in.readString();
            this.positionId = in.readString();
            this.empCode = in.readString();
            this.employeeCode = in.readString();
            this.empName = in.readString();
            this.employeeEnName = in.readString();
            this.id = in.readString();
            this.employeeId = in.readString();
            // Any nonzero byte reads as true, which matches the 1 or 0 written.
            this.isCheck = in.readByte() != 0;
            this.results = in.readString();
            this.commisionRate = in.readString();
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


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only val is written here, and the Parcel constructor below reads only val back.
        dest.writeList(this.val);
    }

    public ResponseWaiterListModel() {
    }

    protected ResponseWaiterListModel(Parcel in) {
        // A new list comes first because readList appends into it; a null list written as length
        // -1 becomes an empty list. ValBean's class loader lets readList find ValBean.CREATOR.
        this.val = new ArrayList<ValBean>();
        in.readList(this.val, ValBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this CREATOR by name to rebuild the model; newArray returns an array of
     * the given size with every slot null.
     */
    public static final Parcelable.Creator<ResponseWaiterListModel> CREATOR = new Parcelable.Creator<ResponseWaiterListModel>() {
        @Override
        public ResponseWaiterListModel createFromParcel(Parcel source) {
            return new ResponseWaiterListModel(source);
        }

        @Override
        public ResponseWaiterListModel[] newArray(int size) {
            return new ResponseWaiterListModel[size];
        }
    };
}
