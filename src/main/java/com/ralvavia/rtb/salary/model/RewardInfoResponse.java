/*
 * A reward list that can be passed between Android components as a Parcelable: the outer object
 * writes its list with writeList, and each ValBean writes its four fields in a fixed order. The
 * Parcel constructors rebuild them by reading back in exactly the order written, and the two
 * CREATOR fields are what Parcel uses to reach those constructors.
 */
package com.ralvavia.rtb.salary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class RewardInfoResponse extends BaseResponse implements Parcelable {


    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }



    public static class ValBean implements Parcelable {
        /**
         * Parcel looks this field up by name to rebuild ValBean items, so it must stay public
         * static final and be called CREATOR.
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
        private String rewardTime;
        private int rewardType;
        private String amount;
        private String remark;

        public String getRewardTime() {
            return rewardTime;
        }

        public void setRewardTime(String rewardTime) {
            this.rewardTime = rewardTime;
        }

        public int getRewardType() {
            return rewardType;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is rewardTime, rewardType, amount, remark and must match the reads in
            // ValBean(Parcel); a Parcel carries no field names, so adding or moving a field on one
            // side shifts every later value.
            dest.writeString(this.rewardTime);
            dest.writeInt(this.rewardType);
            dest.writeString(this.amount);
            dest.writeString(this.remark);
        }

        public ValBean() {
        }

        protected ValBean(Parcel in) {
            this.rewardTime = in.readString();
            this.rewardType = in.readInt();
            this.amount = in.readString();
            this.remark = in.readString();
        }

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only val goes into the parcel, nothing from BaseResponse; writeList records each item's
        // class so the reading side can find ValBean.CREATOR.
        dest.writeList(this.val);
    }

    public RewardInfoResponse() {
    }

    protected RewardInfoResponse(Parcel in) {
        // A new ArrayList is made before readList fills it, so a copy rebuilt here holds a
        // non-null list; the class loader lets readList resolve ValBean by its recorded class
        // name.
        this.val = new ArrayList<ValBean>();
        in.readList(this.val, ValBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RewardInfoResponse> CREATOR = new Parcelable.Creator<RewardInfoResponse>() {
        @Override
        public RewardInfoResponse createFromParcel(Parcel source) {
            return new RewardInfoResponse(source);
        }

        @Override
        public RewardInfoResponse[] newArray(int size) {
            return new RewardInfoResponse[size];
        }
    };
}
