/*
 * Response whose val wraps a list of shop rows, each holding a shop id, a name and work start and
 * end times. Both ValBean and its row type TblBean are Parcelable. ValBean writes the whole list
 * with writeList, which stores each TblBean under its class name, so reading the list back needs
 * TblBean's class loader. TblBean writes its four strings in a fixed order, and its Parcel
 * constructor reads them back in that same order.
 */
package com.ralvavia.rtb.registerlogin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class LoginShopName  extends BaseResponse {

    private ValBean val;


    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }


    public static class ValBean implements Parcelable {
        /**
         * Has no default, so it is null until set. After a Parcel round trip, a null list comes
         * back as an empty ArrayList, because readList adds nothing for the null marker to the
         * list the constructor creates.
         */
        private List<TblBean> tbl;

        public List<TblBean> getTbl() {
            return tbl;
        }

        public void setTbl(List<TblBean> tbl) {
            this.tbl = tbl;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(this.tbl);
        }

        public ValBean() {
        }

        protected ValBean(Parcel in) {
            // readList fills an existing list rather than returning a new one, so an empty
            // ArrayList is created first.
            this.tbl = new ArrayList<TblBean>();
            // The class loader lets each written TblBean be found by its class name and rebuilt
            // through its CREATOR.
            in.readList(this.tbl, TblBean.class.getClassLoader());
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

        @Override
        public int describeContents() {
            return 0;
        }

        public static class TblBean implements Parcelable {

            private String workstartTime;
            private String workendTime;
            private String shopName;
            private String shopId;

            public String getWorkstartTime() {
                return workstartTime;
            }

            public void setWorkstartTime(String workstartTime) {
                this.workstartTime = workstartTime;
            }

            public String getWorkendTime() {
                return workendTime;
            }

            public void setWorkendTime(String workendTime) {
                this.workendTime = workendTime;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must match the read order in the TblBean Parcel constructor below.
                dest.writeString(this.workstartTime);
                dest.writeString(this.workendTime);
                dest.writeString(this.shopName);
                dest.writeString(this.shopId);
            }

            public TblBean() {
            }

            protected TblBean(Parcel in) {
                this.workstartTime = in.readString();
                this.workendTime = in.readString();
                this.shopName = in.readString();
                this.shopId = in.readString();
            }

            public static final Parcelable.Creator<TblBean> CREATOR = new Parcelable.Creator<TblBean>() {
                @Override
                public TblBean createFromParcel(Parcel source) {
                    return new TblBean(source);
                }

                @Override
                public TblBean[] newArray(int size) {
                    return new TblBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
