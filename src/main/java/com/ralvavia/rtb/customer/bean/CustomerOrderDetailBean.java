/*
 * Holds a response made of sale orders, their items and the employees serving each item. The top
 * level carries msg, ret and a val list. Each ValBean is one order with customer and order
 * identifiers, a seqCode, a settleYn value and its item list, and each item holds a list of
 * ServiceEmployeeListBean entries. Every level implements Serializable, so the whole tree can be
 * written as one object, provided the list instances put into it are serializable too. The classes
 * have only plain accessors with no checks or defaults, so any field left unset stays null.
 */
package com.ralvavia.rtb.customer.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerOrderDetailBean implements Serializable {

    /**
     * msg and ret are stored as plain strings, and this class does not check their values.
     */
    private String msg;
    private String ret;
    /**
     * Null until setVal is called. getVal returns the stored list itself, so changes made through
     * it change this bean.
     */
    private List<ValBean> val;

    public String getMsg() {
        return msg;
    }

    public String getRet() {
        return ret;
    }

    public List<ValBean> getVal() {
        return val;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    /**
     * One entry of val, linking a customer to a single sale order and the items on it.
     */
    public static class ValBean implements Serializable {

        private String customerCompanyuniquecode;
        private String customerId;
        private String saleOrderId;
        /**
         * Can be null or empty, and nothing here guards iteration over it.
         */
        private List<SaleOrderItemListBean> saleOrderItemList;
        private String seqCode;
        private String settleYn;

        public String getCustomerCompanyuniquecode() {
            return customerCompanyuniquecode;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getSaleOrderId() {
            return saleOrderId;
        }

        public List<SaleOrderItemListBean> getSaleOrderItemList() {
            return saleOrderItemList;
        }

        public String getSeqCode() {
            return seqCode;
        }

        public String getSettleYn() {
            return settleYn;
        }

        public void setCustomerCompanyuniquecode(String customerCompanyuniquecode) {
            this.customerCompanyuniquecode = customerCompanyuniquecode;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setSaleOrderId(String saleOrderId) {
            this.saleOrderId = saleOrderId;
        }

        public void setSaleOrderItemList(List<SaleOrderItemListBean> saleOrderItemList) {
            this.saleOrderItemList = saleOrderItemList;
        }

        public void setSeqCode(String seqCode) {
            this.seqCode = seqCode;
        }

        public void setSettleYn(String settleYn) {
            this.settleYn = settleYn;
        }

        /**
         * One line of an order. itemSize is kept as a string, so callers must parse it themselves
         * if they need a number.
         */
        public static class SaleOrderItemListBean implements Serializable {

            private String itemSize;
            /**
             * The field name starts with a capital letter, while the accessors are
             * getServiceEmployeeList and setServiceEmployeeList. A mapper that matches by field
             * name sees the capitalised name.
             */
            private List<ServiceEmployeeListBean> ServiceEmployeeList;
            private String srItemCompanyUniqueCode;

            public String getItemSize() {
                return itemSize;
            }

            public List<ServiceEmployeeListBean> getServiceEmployeeList() {
                return ServiceEmployeeList;
            }

            public String getSrItemCompanyUniqueCode() {
                return srItemCompanyUniqueCode;
            }

            public void setItemSize(String itemSize) {
                this.itemSize = itemSize;
            }

            public void setServiceEmployeeList(List<ServiceEmployeeListBean> serviceEmployeeList) {
                this.ServiceEmployeeList = serviceEmployeeList;
            }

            public void setSrItemCompanyUniqueCode(String srItemCompanyUniqueCode) {
                this.srItemCompanyUniqueCode = srItemCompanyUniqueCode;
            }

            /**
             * One employee serving the item, with hr-prefixed code, name, gender, id and position
             * fields.
             */
            public static class ServiceEmployeeListBean implements Serializable {

                private String hrEmployeeEmpcode;
                private String hrEmployeeEmpname;
                private String hrEmployeeGender;
                private String hrEmployeeId;
                private String hrPositionName;

                public String getHrEmployeeEmpcode() {
                    return hrEmployeeEmpcode;
                }

                public String getHrEmployeeEmpname() {
                    return hrEmployeeEmpname;
                }

                public String getHrEmployeeGender() {
                    return hrEmployeeGender;
                }

                public String getHrEmployeeId() {
                    return hrEmployeeId;
                }

                /**
                 * This accessor pair drops the hr prefix of its field, unlike the other four.
                 * Reflection over getters sees positionName, while reflection over fields sees
                 * hrPositionName.
                 */
                public String getPositionName() {
                    return hrPositionName;
                }

                public void setHrEmployeeEmpcode(String hrEmployeeEmpcode) {
                    this.hrEmployeeEmpcode = hrEmployeeEmpcode;
                }

                public void setHrEmployeeEmpname(String hrEmployeeEmpname) {
                    this.hrEmployeeEmpname = hrEmployeeEmpname;
                }

                public void setHrEmployeeGender(String hrEmployeeGender) {
                    this.hrEmployeeGender = hrEmployeeGender;
                }

                public void setHrEmployeeId(String hrEmployeeId) {
                    this.hrEmployeeId = hrEmployeeId;
                }

                public void setPositionName(String hrPositionName) {
                    this.hrPositionName = hrPositionName;
                }
            }
        }
    }
}
