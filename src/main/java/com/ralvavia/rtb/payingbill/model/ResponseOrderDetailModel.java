/*
 * Holds one order's detail as nested beans and lets it pass between Android components as a
 * Parcelable. ResponseOrderDetailModel wraps a single ValBean. ValBean carries the order and
 * customer fields as strings, plus a list of OrderItemBean lines. Each line may carry a list of
 * employee entries typed as ResponseWaiterListModel.ValBean. Parceling goes from the top down:
 * each writeToParcel writes its fields in a fixed order, and the matching Parcel constructor,
 * reached through that class's CREATOR, reads them back in the same order. Adding, removing or
 * reordering a field means changing both methods of that class together, or every later value
 * lands in the wrong field.
 */
package com.ralvavia.rtb.payingbill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;

import java.util.ArrayList;

/**
 * The only state this class declares is the single val reference, and every parcel step here goes
 * through it.
 */
public class ResponseOrderDetailModel extends BaseResponse implements Parcelable {

    /**
     * val : {}
     */

    private ValBean val;

    /**
     * Leaves val null, so callers of getVal() must handle null until setVal is called or a Parcel
     * supplies a bean.
     */
    public ResponseOrderDetailModel() {
    }

    public ValBean getVal() {
        return val;
    }

    /**
     * Stores the given bean as is; passing null makes writeToParcel write a null marker instead of
     * a bean.
     */
    public void setVal(ValBean val) {
        this.val = val;
    }

    /**
     * Writes only val, using writeParcelable, which records the concrete class name before the
     * bean's own fields so the reader can find ValBean's CREATOR; a null val is written as a null
     * marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.val, flags);
    }

    /**
     * Mirrors writeToParcel and resolves the stored class name with ValBean's class loader; a null
     * marker gives back a null val.
     */
    protected ResponseOrderDetailModel(Parcel in) {
        this.val = in.readParcelable(ValBean.class.getClassLoader());
    }

    /**
     * The Parcelable framework looks up this static field by the name CREATOR; createFromParcel
     * delegates to the protected Parcel constructor, and newArray only sizes arrays for
     * typed-array reads.
     */
    public static final Creator<ResponseOrderDetailModel> CREATOR = new Creator<ResponseOrderDetailModel>() {
        @Override
        public ResponseOrderDetailModel createFromParcel(Parcel source) {
            return new ResponseOrderDetailModel(source);
        }

        @Override
        public ResponseOrderDetailModel[] newArray(int size) {
            return new ResponseOrderDetailModel[size];
        }
    };

    /**
     * Order header: twelve string fields, each starting as an empty string, so a fresh bean
     * returns no null from these getters until a setter or unparceling stores one; orderItem has
     * no initializer and starts null.
     */
    public static class ValBean implements Parcelable {
        /**
         * customerAge :
         * orderNo :
         * settleYn :
         * customerNum :
         * saleOrderId :
         * starYn :
         * customerName :
         * itemCount :
         * orderAmount :
         * constellation :
         * orderItem : [{"unitPrice":"","discountRate":"","buyCount":"","customerCardId":"",
         * "customerCardPrCardName":"","payIconUrl":"","saleOrderItemId":"",
         * "payTypeName":"","itemId":"","omSaletypeId":"","payAmount":"",
         * "sysPaymentMethodId":"","price":"","name":"",
         * "itemUniqueCode":"","itemIconUrl":"",
         * "companyPaymentMethodId":""}]
         * customerId :
         * customerGener :
         */

        private String customerAge = "";
        private String orderNo = "";
        /**
         * settleYn and starYn are plain strings like the rest; this class does not limit them to
         * any set of values.
         */
        private String settleYn = "";
        private String customerNum = "";
        private String saleOrderId = "";
        private String starYn = "";
        private String customerName = "";
        private String itemCount = "";
        /**
         * orderAmount and itemCount are kept as strings, so any arithmetic needs parsing by the
         * caller, and an empty string is the unset value.
         */
        private String orderAmount = "";
        private String constellation = "";
        private String customerId = "";
        private String customerGener = "";
        /**
         * Order lines; unlike the string fields it has no default, so it stays null until
         * setOrderItem is called or a Parcel supplies a list.
         */
        private ArrayList<OrderItemBean> orderItem;

        public ValBean() {
        }

        public String getCustomerAge() {
            return customerAge;
        }

        /**
         * Setters here store the argument as given, including null, which replaces the
         * empty-string default.
         */
        public void setCustomerAge(String customerAge) {
            this.customerAge = customerAge;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSettleYn() {
            return settleYn;
        }

        public void setSettleYn(String settleYn) {
            this.settleYn = settleYn;
        }

        public String getCustomerNum() {
            return customerNum;
        }

        public void setCustomerNum(String customerNum) {
            this.customerNum = customerNum;
        }

        public String getSaleOrderId() {
            return saleOrderId;
        }

        public void setSaleOrderId(String saleOrderId) {
            this.saleOrderId = saleOrderId;
        }

        public String getStarYn() {
            return starYn;
        }

        public void setStarYn(String starYn) {
            this.starYn = starYn;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getItemCount() {
            return itemCount;
        }

        public void setItemCount(String itemCount) {
            this.itemCount = itemCount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerGener() {
            return customerGener;
        }

        public void setCustomerGener(String customerGener) {
            this.customerGener = customerGener;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing lines through it
         * changes this bean.
         */
        public ArrayList<OrderItemBean> getOrderItem() {
            return orderItem;
        }

        public void setOrderItem(ArrayList<OrderItemBean> orderItem) {
            this.orderItem = orderItem;
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only content flag
         * Parcelable defines.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the twelve strings in declaration order and then the item list; the Parcel
         * constructor below must read in exactly this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.customerAge);
            dest.writeString(this.orderNo);
            dest.writeString(this.settleYn);
            dest.writeString(this.customerNum);
            dest.writeString(this.saleOrderId);
            dest.writeString(this.starYn);
            dest.writeString(this.customerName);
            dest.writeString(this.itemCount);
            dest.writeString(this.orderAmount);
            dest.writeString(this.constellation);
            dest.writeString(this.customerId);
            dest.writeString(this.customerGener);
            // writeTypedList writes a count followed by each OrderItemBean's own writeToParcel
            // output, and writes a null list as a count of -1.
            dest.writeTypedList(this.orderItem);
        }

        /**
         * Reads the fields back in writeToParcel's order; readString returns null for a string
         * written as null, so a default empty string survives only if it was written as empty.
         */
        public ValBean(Parcel in) {
            this.customerAge = in.readString();
            this.orderNo = in.readString();
            this.settleYn = in.readString();
            this.customerNum = in.readString();
            this.saleOrderId = in.readString();
            this.starYn = in.readString();
            this.customerName = in.readString();
            this.itemCount = in.readString();
            this.orderAmount = in.readString();
            this.constellation = in.readString();
            this.customerId = in.readString();
            this.customerGener = in.readString();
            // Rebuilds each line through OrderItemBean.CREATOR; a list written as null (count -1)
            // comes back null, not empty.
            this.orderItem = in.createTypedArrayList(OrderItemBean.CREATOR);
        }

        /**
         * Reached from the outer class's readParcelable; both methods only delegate or allocate.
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
         * One order line: seventeen string fields default to empty strings, while cardType and
         * empItem have no initializer and start null. Prices, rates, counts and amounts are all
         * strings, so callers parse them.
         */
        public static class OrderItemBean implements Parcelable {
            /**
             * unitPrice :
             * discountRate :
             * buyCount :
             * customerCardId :
             * customerCardPrCardName :
             * payIconUrl :
             * saleOrderItemId :
             * payTypeName :
             * itemId :
             * omSaletypeId :
             * payAmount :
             * sysPaymentMethodId :
             * price :
             * name :
             * itemUniqueCode :
             * itemIconUrl :
             * companyPaymentMethodId :
             */

            private String unitPrice = "";
            private String discountRate = "";
            private String buyCount = "";
            private String customerCardId = "";
            private String customerCardPrCardName = "";
            private String payIconUrl = "";
            private String saleOrderItemId = "";
            private String payTypeName = "";
            private String itemId = "";
            private String omSaletypeId = "";
            private String payAmount = "";
            private String sysPaymentMethodId = "";
            private String price = "";
            private String name = "";
            private String itemUniqueCode = "";
            private String itemIconUrl = "";
            private String companyPaymentMethodId = "";
            /**
             * Unlike the string fields above, cardType starts null, so getCardType returns null on
             * a fresh line.
             */
            private String cardType;
            //员工列表
            private ArrayList<ResponseWaiterListModel.ValBean> empItem;

            public OrderItemBean() {
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            /**
             * Like the other setters here, it stores the value as given, so null can replace the
             * empty default.
             */
            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public String getDiscountRate() {
                return discountRate;
            }

            public void setDiscountRate(String discountRate) {
                this.discountRate = discountRate;
            }

            public String getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(String buyCount) {
                this.buyCount = buyCount;
            }

            public String getCustomerCardId() {
                return customerCardId;
            }

            public void setCustomerCardId(String customerCardId) {
                this.customerCardId = customerCardId;
            }

            public String getCustomerCardPrCardName() {
                return customerCardPrCardName;
            }

            public void setCustomerCardPrCardName(String customerCardPrCardName) {
                this.customerCardPrCardName = customerCardPrCardName;
            }

            public String getPayIconUrl() {
                return payIconUrl;
            }

            public void setPayIconUrl(String payIconUrl) {
                this.payIconUrl = payIconUrl;
            }

            public String getSaleOrderItemId() {
                return saleOrderItemId;
            }

            public void setSaleOrderItemId(String saleOrderItemId) {
                this.saleOrderItemId = saleOrderItemId;
            }

            public String getPayTypeName() {
                return payTypeName;
            }

            public void setPayTypeName(String payTypeName) {
                this.payTypeName = payTypeName;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getOmSaletypeId() {
                return omSaletypeId;
            }

            public void setOmSaletypeId(String omSaletypeId) {
                this.omSaletypeId = omSaletypeId;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getSysPaymentMethodId() {
                return sysPaymentMethodId;
            }

            public void setSysPaymentMethodId(String sysPaymentMethodId) {
                this.sysPaymentMethodId = sysPaymentMethodId;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getItemUniqueCode() {
                return itemUniqueCode;
            }

            public void setItemUniqueCode(String itemUniqueCode) {
                this.itemUniqueCode = itemUniqueCode;
            }

            public String getItemIconUrl() {
                return itemIconUrl;
            }

            public void setItemIconUrl(String itemIconUrl) {
                this.itemIconUrl = itemIconUrl;
            }

            public String getCompanyPaymentMethodId() {
                return companyPaymentMethodId;
            }

            public void setCompanyPaymentMethodId(String companyPaymentMethodId) {
                this.companyPaymentMethodId = companyPaymentMethodId;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            /**
             * Returns the stored list itself, whose elements are ResponseWaiterListModel.ValBean
             * instances; it is null on a fresh line.
             */
            public ArrayList<ResponseWaiterListModel.ValBean> getEmpItem() {
                return empItem;
            }

            public void setEmpItem(ArrayList<ResponseWaiterListModel.ValBean> empItem) {
                this.empItem = empItem;
            }

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the seventeen default-bearing strings, then cardType, then empItem, in the
             * order the Parcel constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.unitPrice);
                dest.writeString(this.discountRate);
                dest.writeString(this.buyCount);
                dest.writeString(this.customerCardId);
                dest.writeString(this.customerCardPrCardName);
                dest.writeString(this.payIconUrl);
                dest.writeString(this.saleOrderItemId);
                dest.writeString(this.payTypeName);
                dest.writeString(this.itemId);
                dest.writeString(this.omSaletypeId);
                dest.writeString(this.payAmount);
                dest.writeString(this.sysPaymentMethodId);
                dest.writeString(this.price);
                dest.writeString(this.name);
                dest.writeString(this.itemUniqueCode);
                dest.writeString(this.itemIconUrl);
                dest.writeString(this.companyPaymentMethodId);
                dest.writeString(this.cardType);
                // writeList writes a count and then each element through writeValue, so every
                // employee entry must be a type Parcel can write, such as a Parcelable; a null
                // list is written as a count of -1.
                dest.writeList(this.empItem);
            }

            /**
             * Restores the eighteen strings in write order before the employee list, which comes
             * last in the Parcel.
             */
            protected OrderItemBean(Parcel in) {
                this.unitPrice = in.readString();
                this.discountRate = in.readString();
                this.buyCount = in.readString();
                this.customerCardId = in.readString();
                this.customerCardPrCardName = in.readString();
                this.payIconUrl = in.readString();
                this.saleOrderItemId = in.readString();
                this.payTypeName = in.readString();
                this.itemId = in.readString();
                this.omSaletypeId = in.readString();
                this.payAmount = in.readString();
                this.sysPaymentMethodId = in.readString();
                this.price = in.readString();
                this.name = in.readString();
                this.itemUniqueCode = in.readString();
                this.itemIconUrl = in.readString();
                this.companyPaymentMethodId = in.readString();
                this.cardType = in.readString();
                // readList adds into an existing list rather than returning one, so a fresh
                // ArrayList is created first; the class loader passed is used to resolve the class
                // names writeValue stored for Parcelable elements.
                this.empItem = new ArrayList<ResponseWaiterListModel.ValBean>();
                in.readList(this.empItem, EmpItemBean.class.getClassLoader());
            }

            /**
             * Used by ValBean's createTypedArrayList to rebuild each order line from the Parcel.
             */
            public static final Creator<OrderItemBean> CREATOR = new Creator<OrderItemBean>() {
                @Override
                public OrderItemBean createFromParcel(Parcel source) {
                    return new OrderItemBean(source);
                }

                @Override
                public OrderItemBean[] newArray(int size) {
                    return new OrderItemBean[size];
                }
            };

            /**
             * Employee entry with six string fields that default to empty strings; its Parcel form
             * is just those six strings in declaration order.
             */
            public static class EmpItemBean implements Parcelable {

                /**
                 * positionName :
                 * positionId :
                 * employeeId :
                 * employeeEnName :
                 * employeeGener :
                 * commisionRate :
                 */

                private String positionName = "";
                private String positionId = "";
                private String employeeId = "";
                private String employeeEnName = "";
                private String employeeGener = "";
                private String commisionRate = "";

                public EmpItemBean() {
                }

                public String getPositionName() {
                    return positionName;
                }

                public void setPositionName(String positionName) {
                    this.positionName = positionName;
                }

                public String getPositionId() {
                    return positionId;
                }

                public void setPositionId(String positionId) {
                    this.positionId = positionId;
                }

                public String getEmployeeId() {
                    return employeeId;
                }

                public void setEmployeeId(String employeeId) {
                    this.employeeId = employeeId;
                }

                public String getEmployeeEnName() {
                    return employeeEnName;
                }

                public void setEmployeeEnName(String employeeEnName) {
                    this.employeeEnName = employeeEnName;
                }

                public String getEmployeeGener() {
                    return employeeGener;
                }

                public void setEmployeeGener(String employeeGener) {
                    this.employeeGener = employeeGener;
                }

                public String getCommisionRate() {
                    return commisionRate;
                }

                public void setCommisionRate(String commisionRate) {
                    this.commisionRate = commisionRate;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the six strings in declaration order; the Parcel constructor reads them
                 * in the same order, so the two must change together.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.positionName);
                    dest.writeString(this.positionId);
                    dest.writeString(this.employeeId);
                    dest.writeString(this.employeeEnName);
                    dest.writeString(this.employeeGener);
                    dest.writeString(this.commisionRate);
                }

                /**
                 * A field written as null comes back null here, replacing the empty-string
                 * default.
                 */
                protected EmpItemBean(Parcel in) {
                    this.positionName = in.readString();
                    this.positionId = in.readString();
                    this.employeeId = in.readString();
                    this.employeeEnName = in.readString();
                    this.employeeGener = in.readString();
                    this.commisionRate = in.readString();
                }

                /**
                 * Rebuilds entries from a Parcel by delegating to the protected constructor;
                 * newArray only allocates.
                 */
                public static final Creator<EmpItemBean> CREATOR = new Creator<EmpItemBean>() {
                    @Override
                    public EmpItemBean createFromParcel(Parcel source) {
                        return new EmpItemBean(source);
                    }

                    @Override
                    public EmpItemBean[] newArray(int size) {
                        return new EmpItemBean[size];
                    }
                };
            }
        }
    }
}
