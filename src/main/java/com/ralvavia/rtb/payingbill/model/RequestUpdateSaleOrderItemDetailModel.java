/*
 * Holds the request data for updating one line of a sale order. It carries item identifiers,
 * amount, payment method choices, frequency, a remark, and the list of service employees credited
 * on the line. The class and its nested employee type implement Parcelable, so a request can pass
 * between Android components. writeToParcel and the Parcel constructor must list fields in the
 * same order. The employee list is written last through Parcel.writeList, which parcels each
 * employee through its own writeToParcel. All values are strings and are carried without parsing
 * or checks.
 */
package com.ralvavia.rtb.payingbill.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RequestUpdateSaleOrderItemDetailModel implements Parcelable{

    private String saleOrderId;
    private String saleOrderItemId;
    private String itemAmount;
    private String systemPaymentMethodId;
    private String companyPaymentMethodId;
    private String customerCardId;
    private String omSaletypeId;
    private String frequency;
    /**
     * The field name is capitalised; it is reached through getRemark and setRemark, and it is
     * parceled just before the employee list.
     */
    private String Remark;
    private String itemId;

    public RequestUpdateSaleOrderItemDetailModel() {

    }

    /**
     * Reads in this order: saleOrderId, saleOrderItemId, itemId, itemAmount,
     * systemPaymentMethodId, companyPaymentMethodId, frequency, customerCardId, omSaletypeId,
     * Remark, then the employees. This order is specific to this class and must match
     * writeToParcel exactly.
     */
    protected RequestUpdateSaleOrderItemDetailModel(Parcel in) {
        saleOrderId = in.readString();
        saleOrderItemId = in.readString();
        itemId = in.readString();
        itemAmount = in.readString();
        systemPaymentMethodId = in.readString();
        companyPaymentMethodId = in.readString();
        frequency = in.readString();
        customerCardId = in.readString();
        omSaletypeId = in.readString();
        Remark = in.readString();
        // The list is created before readList fills it, so the employee list is non-null after
        // unparceling, empty if the sender's was null. The field is declared further down, which
        // Java allows.
        saleorderServiceEmployees = new ArrayList<SaleorderServiceEmployeesBean>();
        in.readList(saleorderServiceEmployees,SaleorderServiceEmployeesBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild requests from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<RequestUpdateSaleOrderItemDetailModel> CREATOR = new Creator<RequestUpdateSaleOrderItemDetailModel>() {
        @Override
        public RequestUpdateSaleOrderItemDetailModel createFromParcel(Parcel in) {
            return new RequestUpdateSaleOrderItemDetailModel(in);
        }

        @Override
        public RequestUpdateSaleOrderItemDetailModel[] newArray(int size) {
            return new RequestUpdateSaleOrderItemDetailModel[size];
        }
    };

    public String getCompanyPaymentMethodId() {
        return companyPaymentMethodId;
    }

    public String getCustomerCardId() {
        return customerCardId;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getItemAmount() {
        return itemAmount;
    }

    public String getOmSaletypeId() {
        return omSaletypeId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getRemark() {
        return Remark;
    }

    public String getSaleOrderId() {
        return saleOrderId;
    }

    public String getSaleOrderItemId() {
        return saleOrderItemId;
    }

    public String getSystemPaymentMethodId() {
        return systemPaymentMethodId;
    }

    public void setCompanyPaymentMethodId(String companyPaymentMethodId) {
        this.companyPaymentMethodId = companyPaymentMethodId;
    }

    public void setCustomerCardId(String customerCardId) {
        this.customerCardId = customerCardId;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setItemAmount(String itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setOmSaletypeId(String omSaletypeId) {
        this.omSaletypeId = omSaletypeId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Assigns the capitalised field directly; the parameter differs in case, so no qualifier is
     * needed.
     */
    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setSaleOrderId(String saleOrderId) {
        this.saleOrderId = saleOrderId;
    }

    public void setSaleOrderItemId(String saleOrderItemId) {
        this.saleOrderItemId = saleOrderItemId;
    }

    public void setSystemPaymentMethodId(String systemPaymentMethodId) {
        this.systemPaymentMethodId = systemPaymentMethodId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this request.
     */
    public ArrayList<SaleorderServiceEmployeesBean> getSaleorderServiceEmployees() {
        return saleorderServiceEmployees;
    }

    public void setSaleorderServiceEmployees(ArrayList<SaleorderServiceEmployeesBean> saleorderServiceEmployees) {
        this.saleorderServiceEmployees = saleorderServiceEmployees;
    }

    /**
     * The field's position in the class has no effect on the parcel; only the order of the read
     * and write calls matters.
     */
    private ArrayList<SaleorderServiceEmployeesBean> saleorderServiceEmployees;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(saleOrderId);
        parcel.writeString(saleOrderItemId);
        parcel.writeString(itemId);
        parcel.writeString(itemAmount);
        parcel.writeString(systemPaymentMethodId);
        parcel.writeString(companyPaymentMethodId);
        parcel.writeString(frequency);
        parcel.writeString(customerCardId);
        parcel.writeString(omSaletypeId);
        // Same order as the Parcel constructor reads: Remark before the list
        parcel.writeString(Remark);
        // writeList records each element's class name along with its data, so the class loader
        // given to readList must be able to load SaleorderServiceEmployeesBean.
        parcel.writeList(saleorderServiceEmployees);
    }

    /**
     * This is a separate type from the settle request's employee bean, though it has the same
     * three fields and the same parcel order.
     */
    public static class SaleorderServiceEmployeesBean implements Parcelable {

        private String hrEmployeeId;
        private String commisionRate;
        private String hrPositionId;

        public SaleorderServiceEmployeesBean() {

        }

        /**
         * Reads hrEmployeeId, commisionRate and hrPositionId, the order writeToParcel uses.
         */
        protected SaleorderServiceEmployeesBean(Parcel in) {
            hrEmployeeId = in.readString();
            commisionRate = in.readString();
            hrPositionId = in.readString();
        }

        public static final Creator<SaleorderServiceEmployeesBean> CREATOR = new Creator<SaleorderServiceEmployeesBean>() {
            @Override
            public SaleorderServiceEmployeesBean createFromParcel(Parcel in) {
                return new SaleorderServiceEmployeesBean(in);
            }

            @Override
            public SaleorderServiceEmployeesBean[] newArray(int size) {
                return new SaleorderServiceEmployeesBean[size];
            }
        };

        public String getCommisionRate() {
            return commisionRate;
        }

        public String getHrEmployeeId() {
            return hrEmployeeId;
        }

        public String getHrPositionId() {
            return hrPositionId;
        }

        public void setCommisionRate(String commisionRate) {
            this.commisionRate = commisionRate;
        }

        public void setHrEmployeeId(String hrEmployeeId) {
            this.hrEmployeeId = hrEmployeeId;
        }

        public void setHrPositionId(String hrPositionId) {
            this.hrPositionId = hrPositionId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the three strings in the constructor's read order; the flags argument is ignored.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(hrEmployeeId);
            parcel.writeString(commisionRate);
            parcel.writeString(hrPositionId);
        }
    }
}
