/*
 * Carries a list of payment-method entries and makes it Parcelable. ResponsePayMentModel wraps one
 * ValBean, whose payMethods list holds PayMethodsBean entries. Each entry keeps ids, names, an
 * icon URL, a card type and a discount rate as strings, plus a boolean isCheck flag. The outer
 * writeToParcel writes val with its class name, and the Parcel constructor reads it back with
 * ValBean's class loader. PayMethodsBean writes and reads its nine values in one fixed order.
 */
package com.ralvavia.rtb.payingbill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;

/**
 * The only state this class declares is the single val reference, which stays null after the
 * no-arg constructor until setVal is called.
 */
public class ResponsePayMentModel extends BaseResponse implements Parcelable {

    /**
     * val : {"payMethods":[{"prCustomerCardId":"","systemPaymentMethodId":"","systemPaymentMethodUrl":"","systemPaymentMethodName":"","companyPaymentMethodId":"","payName":""}]}
     */

    private ValBean val;

    public ResponsePayMentModel() {
    }

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    /**
     * Writes only val, recording its class name so readParcelable can locate ValBean.CREATOR; a
     * null val is written as a null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.val, flags);
    }

    /**
     * Mirrors writeToParcel and resolves the stored class name with ValBean's class loader.
     */
    protected ResponsePayMentModel(Parcel in) {
        this.val = in.readParcelable(ValBean.class.getClassLoader());
    }

    /**
     * Factory the Parcelable framework finds by the name CREATOR; it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<ResponsePayMentModel> CREATOR = new Creator<ResponsePayMentModel>() {
        @Override
        public ResponsePayMentModel createFromParcel(Parcel source) {
            return new ResponsePayMentModel(source);
        }

        @Override
        public ResponsePayMentModel[] newArray(int size) {
            return new ResponsePayMentModel[size];
        }
    };

    /**
     * Holder of the payMethods list, which has no initializer and starts null; its only declared
     * constructor takes a Parcel.
     */
    public static class ValBean implements Parcelable {
        private ArrayList<PayMethodsBean> payMethods;

        protected ValBean(Parcel in) {
        }

        /**
         * Returns the stored list itself, so changing isCheck on an entry obtained through it
         * changes this bean's entry.
         */
        public ArrayList<PayMethodsBean> getPayMethods() {
            return payMethods;
        }

        public void setPayMethods(ArrayList<PayMethodsBean> payMethods) {
            this.payMethods = payMethods;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Reached from the outer class's readParcelable; it only delegates or allocates.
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

        /**
         * Payment-method entry; every string field starts null and isCheck starts false, since
         * none of them has an initializer.
         */
        public static class PayMethodsBean implements Parcelable {
            /**
             * prCustomerCardId :
             * systemPaymentMethodId :
             * systemPaymentMethodUrl :
             * systemPaymentMethodName :
             * companyPaymentMethodId :
             * payName :
             */

            private String prCustomerCardId;
            private String systemPaymentMethodId;
            private String cardType;
            private String systemPaymentMethodUrl;
            private String systemPaymentMethodName;
            private String companyPaymentMethodId;
            private String payName;
            //折扣率
            private String payDiscountrate;
            //是否选中
            private boolean isCheck;

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getPayDiscountrate() {
                return payDiscountrate;
            }

            public void setPayDiscountrate(String payDiscountrate) {
                this.payDiscountrate = payDiscountrate;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getPrCustomerCardId() {
                return prCustomerCardId;
            }

            public void setPrCustomerCardId(String prCustomerCardId) {
                this.prCustomerCardId = prCustomerCardId;
            }

            public String getSystemPaymentMethodId() {
                return systemPaymentMethodId;
            }

            public void setSystemPaymentMethodId(String systemPaymentMethodId) {
                this.systemPaymentMethodId = systemPaymentMethodId;
            }

            public String getSystemPaymentMethodUrl() {
                return systemPaymentMethodUrl;
            }

            public void setSystemPaymentMethodUrl(String systemPaymentMethodUrl) {
                this.systemPaymentMethodUrl = systemPaymentMethodUrl;
            }

            public String getSystemPaymentMethodName() {
                return systemPaymentMethodName;
            }

            public void setSystemPaymentMethodName(String systemPaymentMethodName) {
                this.systemPaymentMethodName = systemPaymentMethodName;
            }

            public String getCompanyPaymentMethodId() {
                return companyPaymentMethodId;
            }

            public void setCompanyPaymentMethodId(String companyPaymentMethodId) {
                this.companyPaymentMethodId = companyPaymentMethodId;
            }

            public String getPayName() {
                return payName;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes eight strings and then isCheck as one byte, 1 for true and 0 for false; the
             * Parcel constructor must read the same nine values in this order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.prCustomerCardId);
                dest.writeString(this.systemPaymentMethodId);
                dest.writeString(this.cardType);
                dest.writeString(this.systemPaymentMethodUrl);
                dest.writeString(this.systemPaymentMethodName);
                dest.writeString(this.companyPaymentMethodId);
                dest.writeString(this.payName);
                dest.writeString(this.payDiscountrate);
                dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
            }

            /**
             * Leaves all eight strings null and isCheck false.
             */
            public PayMethodsBean() {
            }

            protected PayMethodsBean(Parcel in) {
                this.prCustomerCardId = in.readString();
                this.systemPaymentMethodId = in.readString();
                this.cardType = in.readString();
                this.systemPaymentMethodUrl = in.readString();
                this.systemPaymentMethodName = in.readString();
                this.companyPaymentMethodId = in.readString();
                this.payName = in.readString();
                this.payDiscountrate = in.readString();
                // Any nonzero byte reads back as true, so the 1/0 encoding in writeToParcel
                // round-trips exactly.
                this.isCheck = in.readByte() != 0;
            }

            /**
             * Rebuilds entries from a Parcel through the protected constructor; newArray only
             * allocates.
             */
            public static final Creator<PayMethodsBean> CREATOR = new Creator<PayMethodsBean>() {
                @Override
                public PayMethodsBean createFromParcel(Parcel source) {
                    return new PayMethodsBean(source);
                }

                @Override
                public PayMethodsBean[] newArray(int size) {
                    return new PayMethodsBean[size];
                }
            };
        }
    }
}
