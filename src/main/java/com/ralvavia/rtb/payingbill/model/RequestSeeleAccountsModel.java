/*
 * Builds a three-level request for settling a sale order: the order's id, customer and amount, a
 * list of item details with payment method, card and sale type, and under each item the serving
 * employees with a commission rate. All three levels are Parcelable, so the whole tree can be
 * passed through a Parcel, for example in an Intent or Bundle. Each level's writeToParcel and
 * Parcel constructor must handle its fields in the same order, and nested lists are written with
 * writeList and read back with the element class's loader.
 */
package com.ralvavia.rtb.payingbill.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RequestSeeleAccountsModel implements Parcelable {

    private String saleOrderId;
    private String customerId;
    private String orderAmount;
    /**
     * Holds OrderItemDetailBean entries; the getter and setter share the list reference rather
     * than copying it.
     */
    private ArrayList<OrderItemDetailBean> orderItemDetail;

    public String getSaleOrderId() {
        return saleOrderId;
    }

    public void setSaleOrderId(String saleOrderId) {
        this.saleOrderId = saleOrderId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public ArrayList<OrderItemDetailBean> getOrderItemDetail() {
        return orderItemDetail;
    }

    public void setOrderItemDetail(ArrayList<OrderItemDetailBean> orderItemDetail) {
        this.orderItemDetail = orderItemDetail;
    }


    /**
     * Zero means no file descriptors are in the parcel; each level here returns the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings first and the item list last; the Parcel constructor reads in
     * exactly this order, so adding a field means adding it at the same position in both.
     * writeList writes each element with its class name and its own writeToParcel, so the item
     * beans and their employees are written recursively.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.saleOrderId);
        dest.writeString(this.customerId);
        dest.writeString(this.orderAmount);
        dest.writeList(this.orderItemDetail);
    }

    /**
     * Empty constructor for building a request through setters before parceling.
     */
    public RequestSeeleAccountsModel() {
    }

    /**
     * Used by CREATOR. The list is created before readList fills it, so orderItemDetail is a
     * non-null list after unparceling even when no items were read; the loader of
     * OrderItemDetailBean lets the Parcel find that class by the name writeList stored.
     */
    protected RequestSeeleAccountsModel(Parcel in) {
        this.saleOrderId = in.readString();
        this.customerId = in.readString();
        this.orderAmount = in.readString();
        this.orderItemDetail = new ArrayList<RequestSeeleAccountsModel.OrderItemDetailBean>();
        in.readList(this.orderItemDetail, OrderItemDetailBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when rebuilding the object from a Parcel;
     * newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<RequestSeeleAccountsModel> CREATOR = new Parcelable.Creator<RequestSeeleAccountsModel>() {
        @Override
        public RequestSeeleAccountsModel createFromParcel(Parcel source) {
            return new RequestSeeleAccountsModel(source);
        }

        @Override
        public RequestSeeleAccountsModel[] newArray(int size) {
            return new RequestSeeleAccountsModel[size];
        }
    };


    /**
     * One line of the order with its payment choice: the system and company payment method ids,
     * the customer card, a frequency, a sale type id and the amount, all as text, plus the
     * employees who served it.
     */
    public static class OrderItemDetailBean implements Parcelable {
        private String saleOrderId;
        private String saleOrderItemId;
        private String itemId;
        /**
         * Amount as a string; nothing here checks that it is numeric.
         */
        private String itemAmount;
        private String sysPaymentMethodId;
        private String frequency;
        private String companyPaymentMethodId;
        private String customerCardId;
        private String omSaletypeId;
        private ArrayList<SaleorderServiceEmployeesBean> saleorderServiceEmployees;

        public String getSaleOrderId() {
            return saleOrderId;
        }

        public void setSaleOrderId(String saleOrderId) {
            this.saleOrderId = saleOrderId;
        }

        public String getSaleOrderItemId() {
            return saleOrderItemId;
        }

        public void setSaleOrderItemId(String saleOrderItemId) {
            this.saleOrderItemId = saleOrderItemId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemAmount() {
            return itemAmount;
        }

        public void setItemAmount(String itemAmount) {
            this.itemAmount = itemAmount;
        }

        public String getSysPaymentMethodId() {
            return sysPaymentMethodId;
        }

        public void setSysPaymentMethodId(String sysPaymentMethodId) {
            this.sysPaymentMethodId = sysPaymentMethodId;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getCompanyPaymentMethodId() {
            return companyPaymentMethodId;
        }

        public void setCompanyPaymentMethodId(String companyPaymentMethodId) {
            this.companyPaymentMethodId = companyPaymentMethodId;
        }

        public String getCustomerCardId() {
            return customerCardId;
        }

        public void setCustomerCardId(String customerCardId) {
            this.customerCardId = customerCardId;
        }

        public String getOmSaletypeId() {
            return omSaletypeId;
        }

        public void setOmSaletypeId(String omSaletypeId) {
            this.omSaletypeId = omSaletypeId;
        }

        public ArrayList<SaleorderServiceEmployeesBean> getSaleorderServiceEmployees() {
            return saleorderServiceEmployees;
        }

        public void setSaleorderServiceEmployees(ArrayList<SaleorderServiceEmployeesBean> saleorderServiceEmployees) {
            this.saleorderServiceEmployees = saleorderServiceEmployees;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Nine strings in declaration order, then the employee list; the Parcel constructor below
         * must read them back in the same sequence or values shift into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.saleOrderId);
            dest.writeString(this.saleOrderItemId);
            dest.writeString(this.itemId);
            dest.writeString(this.itemAmount);
            dest.writeString(this.sysPaymentMethodId);
            dest.writeString(this.frequency);
            dest.writeString(this.companyPaymentMethodId);
            dest.writeString(this.customerCardId);
            dest.writeString(this.omSaletypeId);
            dest.writeList(this.saleorderServiceEmployees);
        }

        public OrderItemDetailBean() {
        }

        /**
         * Reads the nine strings in write order; as at the top level, the employee list is created
         * first, so it is never null after reading.
         */
        protected OrderItemDetailBean(Parcel in) {
            this.saleOrderId = in.readString();
            this.saleOrderItemId = in.readString();
            this.itemId = in.readString();
            this.itemAmount = in.readString();
            this.sysPaymentMethodId = in.readString();
            this.frequency = in.readString();
            this.companyPaymentMethodId = in.readString();
            this.customerCardId = in.readString();
            this.omSaletypeId = in.readString();
            this.saleorderServiceEmployees = new ArrayList<RequestSeeleAccountsModel.OrderItemDetailBean.SaleorderServiceEmployeesBean>();
            in.readList(this.saleorderServiceEmployees, SaleorderServiceEmployeesBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<OrderItemDetailBean> CREATOR = new Parcelable.Creator<OrderItemDetailBean>() {
            @Override
            public OrderItemDetailBean createFromParcel(Parcel source) {
                return new OrderItemDetailBean(source);
            }

            @Override
            public OrderItemDetailBean[] newArray(int size) {
                return new OrderItemDetailBean[size];
            }
        };

        /**
         * Links an employee and a position to an item with a commission rate; its writeToParcel
         * writes hrEmployeeId, commisionRate and hrPositionId, and its Parcel constructor reads
         * them in that same order.
         */
        public static class SaleorderServiceEmployeesBean implements Parcelable {

            private String hrEmployeeId;
            private String commisionRate;
            private String hrPositionId;

            public String getHrEmployeeId() {
                return hrEmployeeId;
            }

            public void setHrEmployeeId(String hrEmployeeId) {
                this.hrEmployeeId = hrEmployeeId;
            }

            public String getCommisionRate() {
                return commisionRate;
            }

            public void setCommisionRate(String commisionRate) {
                this.commisionRate = commisionRate;
            }

            public String getHrPositionId() {
                return hrPositionId;
            }

            public void setHrPositionId(String hrPositionId) {
                this.hrPositionId = hrPositionId;
            }


            public SaleorderServiceEmployeesBean() {
            }

            protected SaleorderServiceEmployeesBean(Parcel in) {
                this.hrEmployeeId = in.readString();
                this.commisionRate = in.readString();
                this.hrPositionId = in.readString();
            }

            /**
             * Declared before writeToParcel here; member order in the class does not affect
             * parceling, only the read and write sequence does.
             */
            public static final Parcelable.Creator<SaleorderServiceEmployeesBean> CREATOR = new Parcelable.Creator<SaleorderServiceEmployeesBean>() {
                @Override
                public SaleorderServiceEmployeesBean createFromParcel(Parcel source) {
                    return new SaleorderServiceEmployeesBean(source);
                }

                @Override
                public SaleorderServiceEmployeesBean[] newArray(int size) {
                    return new SaleorderServiceEmployeesBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.hrEmployeeId);
                dest.writeString(this.commisionRate);
                dest.writeString(this.hrPositionId);
            }
        }
    }
}
