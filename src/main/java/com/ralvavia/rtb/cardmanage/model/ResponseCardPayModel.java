/*
 * Holds the payment-method list response: a message, a return code and a list of methods,
 * parcelable so it can move between Android components. Each ValBean carries a system method id, a
 * merchant method id, a display name, an icon URL and a selection flag. Both classes write their
 * fields in a fixed order and read them back in that order through their CREATOR.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseCardPayModel implements Parcelable {

    /**
     * msg : 查看支付方式列表成功
     * ret : 0
     * val : [{"systempaymentmethodid":"999685e9ba13454b6f937ee38cb038df","name":"qq"}]
     */

    private String msg;
    private String ret;
    /**
     * Null until set; the Parcel constructor always replaces it with a new ArrayList, so after a
     * round trip a null list becomes empty.
     */
    private ArrayList<ValBean> val;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public ArrayList<ValBean> getVal() {
        return val;
    }

    public void setVal(ArrayList<ValBean> val) {
        this.val = val;
    }


    public ResponseCardPayModel() {
    }

    /**
     * Android finds this by the name CREATOR and calls the protected Parcel constructor through
     * it.
     */
    public static final Parcelable.Creator<ResponseCardPayModel> CREATOR = new Parcelable.Creator<ResponseCardPayModel>() {
        @Override
        public ResponseCardPayModel createFromParcel(Parcel source) {
            return new ResponseCardPayModel(source);
        }

        @Override
        public ResponseCardPayModel[] newArray(int size) {
            return new ResponseCardPayModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes msg, then ret, then the list; the Parcel constructor below relies on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.ret);
        dest.writeList(this.val);
    }

    protected ResponseCardPayModel(Parcel in) {
        this.msg = in.readString();
        this.ret = in.readString();
        this.val = new ArrayList<ValBean>();
        // Elements are rebuilt through ValBean.CREATOR, found from the class name written by
        // writeList and ValBean's class loader.
        in.readList(this.val, ValBean.class.getClassLoader());
    }

    public static class ValBean implements Parcelable {
        /**
         * systempaymentmethodid : 999685e9ba13454b6f937ee38cb038df
         * name : qq
         */

        public boolean isCheck;//是否选中

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes systempaymentmethodid, companyPayid, name and iconurl, then the flag as one byte;
         * the Parcel constructor reads them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.systempaymentmethodid);
            dest.writeString(this.companyPayid);
            dest.writeString(this.name);
            dest.writeString(this.iconurl);
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * These fields are public, so callers may skip the getters and setters; both paths read
         * and write the same values.
         */
        public String systempaymentmethodid;//系统支付方式id
        public String companyPayid;//商户支付方式id
        public String name;
        public String iconurl;

        public String getSystempaymentmethodid() {
            return systempaymentmethodid;
        }

        public void setSystempaymentmethodid(String systempaymentmethodid) {
            this.systempaymentmethodid = systempaymentmethodid;
        }

        public String getCompanyPayid() {
            return companyPayid;
        }

        public void setCompanyPayid(String companyPayid) {
            this.companyPayid = companyPayid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public ValBean() {
        }

        /**
         * Any non-zero flag byte reads as true.
         */
        protected ValBean(Parcel in) {
            this.systempaymentmethodid = in.readString();
            this.companyPayid = in.readString();
            this.name = in.readString();
            this.iconurl = in.readString();
            this.isCheck = in.readByte() != 0;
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
}
