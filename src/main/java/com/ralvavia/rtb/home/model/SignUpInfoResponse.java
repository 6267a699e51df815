/*
 * Holds a boolean flag and a url string and is Android Parcelable. It is written as one byte
 * followed by one string, and the protected constructor reads them back in that same order through
 * CREATOR.
 */
package com.ralvavia.rtb.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SignUpInfoResponse implements Parcelable {

    public boolean ifValid;
    public String url;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel write has no boolean form in this call, so the flag is stored as a byte: 1 for
        // true, 0 for false.
        dest.writeByte(this.ifValid ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
    }

    public SignUpInfoResponse() {
    }

    protected SignUpInfoResponse(Parcel in) {
        // Any non-zero byte reads as true. A value written as 1 therefore restores as true, and 0
        // restores as false.
        this.ifValid = in.readByte() != 0;
        this.url = in.readString();
    }

    public static final Creator<SignUpInfoResponse> CREATOR = new Creator<SignUpInfoResponse>() {
        @Override
        public SignUpInfoResponse createFromParcel(Parcel source) {
            return new SignUpInfoResponse(source);
        }

        @Override
        public SignUpInfoResponse[] newArray(int size) {
            return new SignUpInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
