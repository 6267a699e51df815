/*
 * Carries a request that pairs one ID with a list of per-employee bonus entries, so it can be
 * passed between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: the ID string first, then the list. CREATOR is what the
 * platform calls to rebuild an instance from a Parcel.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class RequsetUpdateByBonusModel implements Parcelable {

    private String ID;
    private ArrayList<OmSaleorderServiceEmployeeBean> OmSaleorderServiceEmployee;

    public RequsetUpdateByBonusModel() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public ArrayList<OmSaleorderServiceEmployeeBean> getOmSaleorderServiceEmployee() {
        return OmSaleorderServiceEmployee;
    }

    public void setOmSaleorderServiceEmployee(ArrayList<OmSaleorderServiceEmployeeBean> OmSaleorderServiceEmployee) {
        this.OmSaleorderServiceEmployee = OmSaleorderServiceEmployee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. The Parcel constructor reads the string first and the
        // list second, so adding or reordering fields means changing both methods together.
        dest.writeString(this.ID);
        dest.writeList(this.OmSaleorderServiceEmployee);
    }

    protected RequsetUpdateByBonusModel(Parcel in) {
        this.ID = in.readString();
        // A new list is created first because readList appends into a list it is given rather than
        // returning one. After unparceling, the field is therefore a list object, not null.
        this.OmSaleorderServiceEmployee = new ArrayList<OmSaleorderServiceEmployeeBean>();
        // The bean class loader is passed so each element written by writeList can be resolved as
        // an OmSaleorderServiceEmployeeBean when it is read back.
        in.readList(this.OmSaleorderServiceEmployee, OmSaleorderServiceEmployeeBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RequsetUpdateByBonusModel> CREATOR = new Parcelable.Creator<RequsetUpdateByBonusModel>() {
        @Override
        public RequsetUpdateByBonusModel createFromParcel(Parcel source) {
            return new RequsetUpdateByBonusModel(source);
        }

        @Override
        public RequsetUpdateByBonusModel[] newArray(int size) {
            return new RequsetUpdateByBonusModel[size];
        }
    };

    /**
     * Each entry holds a bonus amount and an id, both as strings. It is Serializable rather than
     * Parcelable, so writeList stores each entry through Java serialization.
     */
    public static class OmSaleorderServiceEmployeeBean implements Serializable {

        private String bonusAmount;
        private String id;

        public String getBonusAmount() {
            return bonusAmount;
        }

        public void setBonusAmount(String bonusAmount) {
            this.bonusAmount = bonusAmount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
