/*
 * Models a sale-order list reply on top of the BaseResponse fields as three nested levels: val
 * holds ValBean orders, each order holds SaleOrderItemListBean items, and each item holds
 * ServiceEmployeeListBean staff. Unlike SaleOrderData there is no paging block, and staff sit
 * under each item rather than under the order, so listing everyone on an order means walking every
 * item's list. All values are Strings and lists are stored by reference as set, while unset fields
 * read back as null. The nested classes are static, so each can be built on its own, for example
 * new SaleOrderListResponse.ValBean.SaleOrderItemListBean().
 */
package com.ralvavia.rtb.service.ordermanager.modle;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * 服务订单列表模型
 */

public class SaleOrderListResponse extends BaseResponse {

    /**
     * Flat list of orders for the reply; null until the setter is called with a list.
     */
    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    /**
     * One order with its customer's details, such as name, phone, age and company code, plus
     * payment and settle fields; payAmount and age are text, so arithmetic needs parsing first.
     */
    public static class ValBean {

        private String age;
        private String cellPhone;
        private String companyUniqueCode;
        private String constellation;
        private String customerId;
        private String customerName;
        private String customerStaryn;
        private String gener;
        private String payAmount;
        private String saleOrderId;
        private String seqCode;
        private String settleTime;
        private String settleYn;
        /**
         * Items of this order; each item brings its own employee list, and nothing here merges
         * those lists across items.
         */
        private List<SaleOrderItemListBean> saleOrderItemList;

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getSeqCode() {
            return seqCode;
        }

        public void setSeqCode(String seqCode) {
            this.seqCode = seqCode;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public void setSettleTime(String settleTime) {
            this.settleTime = settleTime;
        }

        public String getCustomerStaryn() {
            return customerStaryn;
        }

        public void setCustomerStaryn(String customerStaryn) {
            this.customerStaryn = customerStaryn;
        }

        public String getSettleYn() {
            return settleYn;
        }

        public void setSettleYn(String settleYn) {
            this.settleYn = settleYn;
        }

        public String getSaleOrderId() {
            return saleOrderId;
        }

        public void setSaleOrderId(String saleOrderId) {
            this.saleOrderId = saleOrderId;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getGener() {
            return gener;
        }

        public void setGener(String gener) {
            this.gener = gener;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCompanyUniqueCode() {
            return companyUniqueCode;
        }

        public void setCompanyUniqueCode(String companyUniqueCode) {
            this.companyUniqueCode = companyUniqueCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public void setCellPhone(String cellPhone) {
            this.cellPhone = cellPhone;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public List<SaleOrderItemListBean> getSaleOrderItemList() {
            return saleOrderItemList;
        }

        public void setSaleOrderItemList(List<SaleOrderItemListBean> saleOrderItemList) {
            this.saleOrderItemList = saleOrderItemList;
        }

        /**
         * One service item of an order, described only by srItemCompanyUniqueCode and itemSize,
         * with its own staff list.
         */
        public static class SaleOrderItemListBean {

            private String srItemCompanyUniqueCode;
            private String itemSize;
            /**
             * The field name starts with a capital letter while its accessors are
             * getServiceEmployeeList and setServiceEmployeeList, so code that reaches it by field
             * name must use the capitalised form.
             */
            private List<ServiceEmployeeListBean> ServiceEmployeeList;

            public String getItemSize() {
                return itemSize;
            }

            public void setItemSize(String itemSize) {
                this.itemSize = itemSize;
            }

            public String getSrItemCompanyUniqueCode() {
                return srItemCompanyUniqueCode;
            }

            public void setSrItemCompanyUniqueCode(String srItemCompanyUniqueCode) {
                this.srItemCompanyUniqueCode = srItemCompanyUniqueCode;
            }

            public List<ServiceEmployeeListBean> getServiceEmployeeList() {
                return ServiceEmployeeList;
            }

            public void setServiceEmployeeList(List<ServiceEmployeeListBean> ServiceEmployeeList) {
                this.ServiceEmployeeList = ServiceEmployeeList;
            }

            /**
             * Employee entry with code, name, id, position and gender, which gives it more
             * identity fields than the employee class in SaleOrderData.
             */
            public static class ServiceEmployeeListBean {

                private String hrEmployeeEmpcode;
                private String hrEmployeeEmpname;
                private String hrEmployeeId;
                private String hrPositionName;
                private String hrEmployeeEmpGender;

                public String getHrEmployeeEmpGender() {
                    return hrEmployeeEmpGender;
                }

                public void setHrEmployeeEmpGender(String hrEmployeeEmpGender) {
                    this.hrEmployeeEmpGender = hrEmployeeEmpGender;
                }

                /**
                 * The accessor pair for hrPositionName is named getPositionName and
                 * setPositionName, so callers must use those names; there is no getHrPositionName.
                 */
                public String getPositionName() {
                    return hrPositionName;
                }

                public void setPositionName(String hrPositionName) {
                    this.hrPositionName = hrPositionName;
                }

                public String getHrEmployeeEmpcode() {
                    return hrEmployeeEmpcode;
                }

                public void setHrEmployeeEmpcode(String hrEmployeeEmpcode) {
                    this.hrEmployeeEmpcode = hrEmployeeEmpcode;
                }

                public String getHrEmployeeEmpname() {
                    return hrEmployeeEmpname;
                }

                public void setHrEmployeeEmpname(String hrEmployeeEmpname) {
                    this.hrEmployeeEmpname = hrEmployeeEmpname;
                }

                public String getHrEmployeeId() {
                    return hrEmployeeId;
                }

                public void setHrEmployeeId(String hrEmployeeId) {
                    this.hrEmployeeId = hrEmployeeId;
                }
            }
        }
    }
}
