/*
 * Models the account logout response: it inherits its common fields from BaseResponse and adds an
 * empty nested value object. Parcelable support lets it be passed in Intents or Bundles.
 * writeToParcel and the Parcel constructor handle only val, in matching order.
 */
package com.ralvavia.rtb.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

/**
 * 注销账号
 */


public class LogoutModel extends BaseResponse implements Parcelable {

    private ValBean val;

    public LogoutModel() {
    }

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    /**
     * ValBean has no fields, so its writeToParcel writes nothing and its Parcel constructor reads
     * nothing. If fields are added, both methods must write and read them in the same order.
     */
    public static class ValBean implements Parcelable {

        public ValBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected ValBean(Parcel in) {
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads exactly this one value back, using ValBean's class loader
        // to locate the nested class.
        dest.writeParcelable(this.val, flags);
    }

    protected LogoutModel(Parcel in) {
        this.val = in.readParcelable(ValBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LogoutModel> CREATOR = new Parcelable.Creator<LogoutModel>() {
        @Override
        public LogoutModel createFromParcel(Parcel source) {
            return new LogoutModel(source);
        }

        @Override
        public LogoutModel[] newArray(int size) {
            return new LogoutModel[size];
        }
    };
}
