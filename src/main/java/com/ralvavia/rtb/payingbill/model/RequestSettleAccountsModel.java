/*
 * Holds the request data for settling a sale order at checkout. It carries one order with its
 * customer and amount, a list of item details, and for each item a list of service employees with
 * position and commission rate. All three levels implement Parcelable, so the whole tree travels
 * between Android components in one Parcel. Each level writes its own strings and then hands its
 * child list to Parcel.writeList, which calls each child's writeToParcel. Reading mirrors this
 * through each CREATOR, so every writeToParcel must match the field order its Parcel constructor
 * reads.
 */
package com.ralvavia.rtb.payingbill.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 结算收银
 *
 */

public class RequestSettleAccountsModel implements Parcelable{

    private String saleOrderId;
    private String customerId;
    private String orderAmount;
    /**
     * The list is stored by reference through setOrderItemDetail, so later changes to the caller's
     * list show up here and in any parcel written afterwards.
     */
    private ArrayList<OrderItemDetailBean> orderItemDetail;

    /**
     * Used when building a request through setters; every field stays null until it is set.
     */
    public RequestSettleAccountsModel() {

    }


    /**
     * Rebuilds a request in writeToParcel's order: three strings, then the item list. The list is
     * created before readList fills it, so an unparceled request always has a non-null list, empty
     * if the sender's list was null or empty. The class loader lets Parcel find
     * OrderItemDetailBean's CREATOR for each element.
     */
    protected RequestSettleAccountsModel(Parcel in) {
        saleOrderId = in.readString();
        customerId = in.readString();
        orderAmount = in.readString();
        orderItemDetail = new ArrayList<OrderItemDetailBean>();
        in.readList(orderItemDetail,OrderItemDetailBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to recreate requests from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<RequestSettleAccountsModel> CREATOR = new Creator<RequestSettleAccountsModel>() {
        @Override
        public RequestSettleAccountsModel createFromParcel(Parcel in) {
            return new RequestSettleAccountsModel(in);
        }

        @Override
        public RequestSettleAccountsModel[] newArray(int size) {
            return new RequestSettleAccountsModel[size];
        }
    };

    public String getCustomerId() {
        return customerId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public ArrayList<OrderItemDetailBean> getOrderItemDetail() {
        return orderItemDetail;
    }

    public String getSaleOrderId() {
        return saleOrderId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderItemDetail(ArrayList<OrderItemDetailBean> orderItemDetail) {
        this.orderItemDetail = orderItemDetail;
    }

    public void setSaleOrderId(String saleOrderId) {
        this.saleOrderId = saleOrderId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. Adding or reordering a write here needs the same change in
     * the Parcel constructor, otherwise every later read shifts and fields receive each other's
     * values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(saleOrderId);
        parcel.writeString(customerId);
        parcel.writeString(orderAmount);
        // Each item is written through its own writeToParcel, nested inside this request's parcel.
        parcel.writeList(orderItemDetail);
    }

    /**
     * One line of the sale order, with its amount, payment choices, frequency and the employees
     * who served it. It is parceled as an element of the outer request's list.
     */
    public static class OrderItemDetailBean implements Parcelable {

        private String saleOrderId;
        private String saleOrderItemId;
        private String itemAmount;
        private String sysPaymentMethodId;
        private String companyPaymentMethodId;
        private String customerCardId;
        private String omSaletypeId;
        private String frequency;
        private ArrayList<SaleorderServiceEmployeesBean> saleorderServiceEmployees;
        private String itemId;

        public OrderItemDetailBean() {
        }

        /**
         * Reads in this order: saleOrderId, saleOrderItemId, itemId, itemAmount,
         * sysPaymentMethodId, frequency, companyPaymentMethodId, customerCardId, omSaletypeId,
         * then the employee list. This differs from the declaration order but matches
         * writeToParcel, which is the order that counts.
         */
        protected OrderItemDetailBean(Parcel in) {
            saleOrderId = in.readString();
            saleOrderItemId = in.readString();
            itemId = in.readString();
            itemAmount = in.readString();
            sysPaymentMethodId = in.readString();
            frequency = in.readString();
            companyPaymentMethodId = in.readString();
            customerCardId = in.readString();
            omSaletypeId = in.readString();
            // A fresh list is made here, so an unparceled item never has a null employee list.
            saleorderServiceEmployees = new ArrayList<SaleorderServiceEmployeesBean>();
            in.readList(saleorderServiceEmployees,SaleorderServiceEmployeesBean.class.getClassLoader());
        }

        /**
         * Used by readList in the outer request's Parcel constructor to rebuild each item.
         */
        public static final Creator<OrderItemDetailBean> CREATOR = new Creator<OrderItemDetailBean>() {
            @Override
            public OrderItemDetailBean createFromParcel(Parcel in) {
                return new OrderItemDetailBean(in);
            }

            @Override
            public OrderItemDetailBean[] newArray(int size) {
                return new OrderItemDetailBean[size];
            }
        };

        public String getItemId() {
            return itemId;
        }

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

        public String getSaleOrderId() {
            return saleOrderId;
        }

        public String getSaleOrderItemId() {
            return saleOrderItemId;
        }

        public ArrayList<SaleorderServiceEmployeesBean> getSaleorderServiceEmployees() {
            return saleorderServiceEmployees;
        }

        public String getSysPaymentMethodId() {
            return sysPaymentMethodId;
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

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setOmSaletypeId(String omSaletypeId) {
            this.omSaletypeId = omSaletypeId;
        }

        public void setSaleOrderId(String saleOrderId) {
            this.saleOrderId = saleOrderId;
        }

        public void setSaleOrderItemId(String saleOrderItemId) {
            this.saleOrderItemId = saleOrderItemId;
        }

        public void setSaleorderServiceEmployees(ArrayList<SaleorderServiceEmployeesBean> saleorderServiceEmployees) {
            this.saleorderServiceEmployees = saleorderServiceEmployees;
        }

        /**
         * The parameter name differs from the field, but the value is stored in
         * sysPaymentMethodId.
         */
        public void setSysPaymentMethodId(String systemPaymentMethodId) {
            this.sysPaymentMethodId = systemPaymentMethodId;
        }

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
            parcel.writeString(sysPaymentMethodId);
            parcel.writeString(frequency);
            parcel.writeString(companyPaymentMethodId);
            parcel.writeString(customerCardId);
            parcel.writeString(omSaletypeId);

            // writeList stores each employee with its class name, which the class loader passed on
            // read uses to locate the CREATOR.
            parcel.writeList(saleorderServiceEmployees);
        }

        /**
         * One employee credited on the item, with position and commission rate kept as text.
         */
        public static class SaleorderServiceEmployeesBean implements Parcelable{

            private String hrEmployeeId;
            private String hrPositionId;
            private String commisionRate;

            public SaleorderServiceEmployeesBean() {

            }

            /**
             * The commission rate is read second, unlike the declaration order, to match
             * writeToParcel.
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

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(hrEmployeeId);
                parcel.writeString(commisionRate);
                parcel.writeString(hrPositionId);
            }
        }
    }
}
