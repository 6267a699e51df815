/*
 * Carries a list of bill rows, each a flat set of customer and serving-employee details for one
 * sale order, under a single val object. The response, val and each row implement Parcelable, and
 * a row also turns its raw sale time text into a long when read. Row fields default to empty
 * strings, so getters return "" rather than null for values never set, except the sale time, which
 * its getter guards instead.
 */
package com.ralvavia.rtb.payingbill.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;

public class ResponseBillListModel extends BaseResponse implements Parcelable {


    /**
     * The only field this class writes to a Parcel; null until setVal or unparceling assigns it.
     */
    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores val's class name and then its own writeToParcel output, and a null
     * val is written as a null marker that reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.val, flags);
    }

    public ResponseBillListModel() {
    }

    /**
     * Used by CREATOR; the ValBean class loader lets readParcelable resolve the class name written
     * above.
     */
    protected ResponseBillListModel(Parcel in) {
        this.val = in.readParcelable(ValBean.class.getClassLoader());
    }

    /**
     * Required static field Android uses to rebuild the response from a Parcel; newArray returns
     * an array of null slots.
     */
    public static final Parcelable.Creator<ResponseBillListModel> CREATOR = new Parcelable.Creator<ResponseBillListModel>() {
        @Override
        public ResponseBillListModel createFromParcel(Parcel source) {
            return new ResponseBillListModel(source);
        }

        @Override
        public ResponseBillListModel[] newArray(int size) {
            return new ResponseBillListModel[size];
        }
    };

    /**
     * Holds the rows in tbl; the getter returns the stored list itself, so callers see and make
     * changes on one shared list.
     */
    public static class ValBean implements Parcelable {
        private ArrayList<TblBean> tbl;

        public ArrayList<TblBean> getTbl() {
            return tbl;
        }

        public void setTbl(ArrayList<TblBean> tbl) {
            this.tbl = tbl;
        }

        protected ValBean(Parcel in) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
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

        /**
         * One bill row with sixteen text fields that start as "" and a sale time that starts null;
         * only the sale time has a getter that converts its value.
         */
        public static class TblBean implements Parcelable {
            private String customerAge = "";
            private String employeeName = "";
            private String orderNo = "";
            private String customerNum = "";
            private String saleOrderId = "";
            private String starYn = "";
            private String customerName = "";
            private String itemCount = "";
            private String employeeGener = "";
            private String positionName = "";
            private String constellation = "";
            private String positionId = "";
            private String customerId = "";
            private String employeeUnicode = "";
            private String customerTel = "";
            // 客户性别
            private String customerGener = "";
            /**
             * Raw text set by setSaleOrderTime and carried through the Parcel as text; it has no
             * default, so it is null on a new row.
             */
            private String saleOrderTime;

            /**
             * Returns 0 when the text is null or empty and parses it as a long otherwise; for
             * "1500" it returns 1500, while "12ab" throws NumberFormatException, which is caught
             * and printed so the result stays 0, and a value past Long.MAX_VALUE falls to 0 the
             * same way. Callers therefore cannot tell a missing time from an unparseable one or a
             * real 0.
             */
            public long getSaleOrderTime() {
                long time = 0;
                if (!TextUtils.isEmpty(saleOrderTime)) {
                    try {
                        time = Long.parseLong(saleOrderTime);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                return time;
            }

            /**
             * Stores the text unchecked; any parse problem surfaces only as 0 from
             * getSaleOrderTime.
             */
            public void setSaleOrderTime(String saleOrderTime) {
                this.saleOrderTime = saleOrderTime;
            }

            public String getCustomerAge() {
                return this.customerAge;
            }

            public void setCustomerAge(String customerAge) {
                this.customerAge = customerAge;
            }

            public String getEmployeeName() {
                return this.employeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public String getOrderNo() {
                return this.orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getCustomerNum() {
                return this.customerNum;
            }

            public void setCustomerNum(String customerNum) {
                this.customerNum = customerNum;
            }

            public String getSaleOrderId() {
                return this.saleOrderId;
            }

            public void setSaleOrderId(String saleOrderId) {
                this.saleOrderId = saleOrderId;
            }

            public String getStarYn() {
                return this.starYn;
            }

            public void setStarYn(String starYn) {
                this.starYn = starYn;
            }

            public String getCustomerName() {
                return this.customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            /**
             * Count kept as text; unlike the sale time, no numeric getter is offered.
             */
            public String getItemCount() {
                return itemCount;
            }

            public void setItemCount(String itemCount) {
                this.itemCount = itemCount;
            }

            public String getEmployeeGener() {
                return employeeGener;
            }

            public void setEmployeeGener(String employeeGener) {
                this.employeeGener = employeeGener;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getConstellation() {
                return constellation;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public String getPositionId() {
                return positionId;
            }

            public void setPositionId(String positionId) {
                this.positionId = positionId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getEmployeeUnicode() {
                return employeeUnicode;
            }

            public void setEmployeeUnicode(String employeeUnicode) {
                this.employeeUnicode = employeeUnicode;
            }

            /**
             * Phone kept as plain text with no formatting or check.
             */
            public String getCustomerTel() {
                return customerTel;
            }

            public void setCustomerTel(String customerTel) {
                this.customerTel = customerTel;
            }

            public String getCustomerGener() {
                return customerGener;
            }

            public void setCustomerGener(String customerGener) {
                this.customerGener = customerGener;
            }

            /**
             * Empty constructor; fields keep their declared defaults until set.
             */
            public TblBean() {
            }

            /**
             * Reads seventeen strings in the same order writeToParcel writes them, which places
             * saleOrderTime sixth, after saleOrderId, not last as declared; changing either
             * method's order without the other shifts every later field. A field that was null
             * when written reads back as null, so a rebuilt row only has "" where "" was written.
             */
            protected TblBean(Parcel in) {
                this.customerAge = in.readString();
                this.employeeName = in.readString();
                this.orderNo = in.readString();
                this.customerNum = in.readString();
                this.saleOrderId = in.readString();
                this.saleOrderTime = in.readString();
                this.starYn = in.readString();
                this.customerName = in.readString();
                this.itemCount = in.readString();
                this.employeeGener = in.readString();
                this.positionName = in.readString();
                this.constellation = in.readString();
                this.positionId = in.readString();
                this.customerId = in.readString();
                this.employeeUnicode = in.readString();
                this.customerTel = in.readString();
                this.customerGener = in.readString();
            }

            /**
             * Zero, as no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Mirror of the Parcel constructor; a new field must go into both at the same
             * position.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.customerAge);
                dest.writeString(this.employeeName);
                dest.writeString(this.orderNo);
                dest.writeString(this.customerNum);
                dest.writeString(this.saleOrderId);
                dest.writeString(this.saleOrderTime);
                dest.writeString(this.starYn);
                dest.writeString(this.customerName);
                dest.writeString(this.itemCount);
                dest.writeString(this.employeeGener);
                dest.writeString(this.positionName);
                dest.writeString(this.constellation);
                dest.writeString(this.positionId);
                dest.writeString(this.customerId);
                dest.writeString(this.employeeUnicode);
                dest.writeString(this.customerTel);
                dest.writeString(this.customerGener);
            }

            /**
             * Android looks this field up by name to recreate a TblBean from a Parcel; newArray
             * leaves every slot null.
             */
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
        }
    }
}
