/*
 * Holds the status fields shared by backend replies and lets them be passed between Android
 * components as a Parcel.
 */
package com.ralvavia.rtb.base.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;


public class BaseResponse implements Parcelable, Serializable {


    /**
     * A reply counts as successful only when success is exactly the string "0".
     */
    public final static String SUCCESS = "0";

    /**
     * 通用字段
     */
    private String msg;
    private String success;
    private String ret;
    private String requestUUID;
    private String responseTime;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRet() {
        return ret;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getRequestUUID() {
        return requestUUID;
    }

    public void setRequestUUID(String requestUUID) {
        this.requestUUID = requestUUID;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }


    /**
     * A missing success field (null) or any other value, such as "1", gives false; ret and msg are
     * not consulted.
     */
    public boolean isOk() {
        if (SUCCESS.equals(getSuccess())) {
            return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.success);
        dest.writeString(this.ret);
        dest.writeString(this.requestUUID);
        dest.writeString(this.responseTime);
    }

    public BaseResponse() {
    }

    protected BaseResponse(Parcel in) {
        this.msg = in.readString();
        this.success = in.readString();
        this.ret = in.readString();
        this.requestUUID = in.readString();
        this.responseTime = in.readString();
    }

    /**
     * Always recreates a plain BaseResponse, so unparcelling yields the base type even when a
     * subclass was written.
     */
    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel source) {
            return new BaseResponse(source);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };
}
