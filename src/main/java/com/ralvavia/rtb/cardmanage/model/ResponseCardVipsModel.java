/*
 * Holds a server reply made of a message, a return code and a list of entries. Each entry carries
 * price, recharge amount, id, sequence and discount rate as strings, plus a boolean check flag.
 * Both the reply and each entry are Parcelable, so the whole structure can travel in an Intent or
 * Bundle. The reply writes its list with writeList, which stores each entry as a Parcelable. It
 * reads the list back with ValBean's class loader so that ValBean.CREATOR can be found for every
 * element.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseCardVipsModel implements Parcelable {

    private String msg;
    private String ret;
    private ArrayList<ValBean> val;

    public ResponseCardVipsModel() {
    }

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

    /**
     * Reads in exactly the order writeToParcel writes: msg, ret, then the list. The list is
     * created empty first because readList fills a list passed into it.
     */
    protected ResponseCardVipsModel(Parcel in) {
        this.msg = in.readString();
        this.ret = in.readString();
        this.val = new ArrayList<ValBean>();
        in.readList(this.val, ValBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.ret);
        // writeList stores each ValBean through its own writeToParcel, so the field layout of an
        // entry is set by ValBean, not here.
        dest.writeList(this.val);
    }

    public static final Creator<ResponseCardVipsModel> CREATOR = new Creator<ResponseCardVipsModel>() {
        @Override
        public ResponseCardVipsModel createFromParcel(Parcel source) {
            return new ResponseCardVipsModel(source);
        }

        @Override
        public ResponseCardVipsModel[] newArray(int size) {
            return new ResponseCardVipsModel[size];
        }
    };

    public static class ValBean implements Parcelable {

        private String price;
        private String rechargeamount;
        private String id;
        private String seq;
        private String discountrate;
        /**
         * Unlike the other fields, this is a primitive, so it starts as false on a new entry. It
         * is parcelled as a single byte, so it survives a round trip along with the strings.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public ValBean() {

        }

        public String getDiscountrate() {
            return discountrate;
        }

        public void setDiscountrate(String discountrate) {
            this.discountrate = discountrate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRechargeamount() {
            return rechargeamount;
        }

        public void setRechargeamount(String rechargeamount) {
            this.rechargeamount = rechargeamount;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        /**
         * Field order must mirror ValBean.writeToParcel exactly. The last byte is turned back into
         * a boolean with != 0, so 1 reads as true and 0 reads as false.
         */
        protected ValBean(Parcel in) {
            this.price = in.readString();
            this.rechargeamount = in.readString();
            this.id = in.readString();
            this.seq = in.readString();
            this.discountrate = in.readString();
            this.isCheck = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.price);
            dest.writeString(this.rechargeamount);
            dest.writeString(this.id);
            dest.writeString(this.seq);
            dest.writeString(this.discountrate);
            // The flag is written as byte 1 for true and 0 for false, matching the != 0 test in
            // the Parcel constructor.
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The reply's readList uses this CREATOR, found through the ValBean class loader, to
         * rebuild each entry of its list.
         */
        public static final Creator<ValBean> CREATOR = new Creator<ValBean>() {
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
