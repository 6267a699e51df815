/*
 * Response whose val holds a shop's reward progress: four completion statuses (login, project,
 * employee and commission) plus three treasure box counts. ValBean is Parcelable so it can be
 * passed through Intents or Bundles. writeToParcel and the Parcel constructor must handle the
 * seven strings in the same order, and CREATOR is how Android rebuilds the object.
 */
package com.ralvavia.rtb.initialproject.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

public class ShopRelationByTokenResponse extends BaseResponse{

    public ValBean val;

    public static class ValBean implements Parcelable {
        /**
         * 登录奖励状态
         */
        public String loginCompleteStatus;
        /**
         * 项目奖励状态
         */
        public String projectCompleteStatus;
        /**
         * 员工奖励状态
         */
        public String employeeCompleteStatus;
        /**
         * 提成奖励状态
         */
        public String bonusCompleteStatus;
        /**
         * 宝箱领取数量
         */
        public String boxReceiveQuantity;
        /**
         * 宝箱激活数量
         */
        public String boxActiveQuantity;
        /**
         * 未打开宝箱数量
         */
        public String boxUnopenedQuantity;

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the fields in declaration order. The Parcel constructor reads them back in
            // that same order, so reordering either side would put values into the wrong fields.
            parcel.writeString(loginCompleteStatus);
            parcel.writeString(projectCompleteStatus);
            parcel.writeString(employeeCompleteStatus);
            parcel.writeString(bonusCompleteStatus);
            parcel.writeString(boxReceiveQuantity);
            parcel.writeString(boxActiveQuantity);
            parcel.writeString(boxUnopenedQuantity);
        }

        @Override
        public int describeContents() {
            // 0 means the parceled contents hold no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static field by name when unparceling a ValBean.
         */
        public static final Parcelable.Creator<ValBean> CREATOR = new Creator<ValBean>() {
            @Override
            public ValBean createFromParcel(Parcel parcel) {
                return new ValBean(parcel);
            }

            @Override
            public ValBean[] newArray(int i) {
                return new ValBean[i];
            }
        };

        /**
         * Empty constructor for building an instance without a Parcel.
         */
        public ValBean() {
        }

        protected ValBean(Parcel in) {
            this.loginCompleteStatus = in.readString();
            this.projectCompleteStatus = in.readString();
            this.employeeCompleteStatus = in.readString();
            this.bonusCompleteStatus = in.readString();
            this.boxReceiveQuantity = in.readString();
            this.boxActiveQuantity = in.readString();
            this.boxUnopenedQuantity = in.readString();
        }

        @Override
        public String toString() {
            // Builds one readable line with each field labeled and separated by ||; null fields
            // print as null.
            return  "登录奖励状态：" + this.loginCompleteStatus + "||项目奖励状态：" + this.projectCompleteStatus + "||员工奖励状态" +
                    this.employeeCompleteStatus + "||提成奖励状态：" + this.bonusCompleteStatus + "||领取的宝箱数量：" +
                    this.boxReceiveQuantity + "||激活的宝箱数量：" + this.boxActiveQuantity + "||未打开的宝箱数量：" + this.boxUnopenedQuantity + "||";
        }
    }
}
