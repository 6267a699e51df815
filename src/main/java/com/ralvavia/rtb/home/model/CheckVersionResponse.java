/*
 * Version-check response: BaseResponse fields plus a val object holding a check result string and
 * an Android download address. ValBean is Parcelable, so it can travel in an Intent or Bundle, and
 * its write and read methods must handle the fields in the same order.
 */
package com.ralvavia.rtb.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

public class CheckVersionResponse extends BaseResponse {

    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public static class ValBean implements Parcelable {
        /**
         * Parcelable requires this static CREATOR to rebuild ValBean instances and arrays from a
         * Parcel.
         */
        public static final Creator<ValBean> CREATOR = new Creator<ValBean>() {
            @Override
            public ValBean createFromParcel(Parcel in) {
                return new ValBean(in);
            }

            @Override
            public ValBean[] newArray(int size) {
                return new ValBean[size];
            }
        };

        private String checkResult;
        private String androidDownloadAddress;

        public String getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(String checkResult) {
            this.checkResult = checkResult;
        }

        public String getAndroidDownloadAddress() {
            return androidDownloadAddress;
        }

        public void setAndroidDownloadAddress(String androidDownloadAddress) {
            this.androidDownloadAddress = androidDownloadAddress;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as checkResult then androidDownloadAddress; the Parcel constructor reads in
            // that order, so reordering one side alone swaps the two values.
            dest.writeString(this.checkResult);
            dest.writeString(this.androidDownloadAddress);
        }

        public ValBean() {
        }

        /**
         * Used only by CREATOR to rebuild a bean from a Parcel.
         */
        protected ValBean(Parcel in) {
            this.checkResult = in.readString();
            this.androidDownloadAddress = in.readString();
        }
    }
}
