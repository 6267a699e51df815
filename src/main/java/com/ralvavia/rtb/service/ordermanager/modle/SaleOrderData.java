/*
 * Models a paged sale-order result on top of the BaseResponseS fields. A PageInfo holds the paging
 * figures, and a list of ValBean groups each carries a count, a total and a list of SaleOrderList
 * orders, which in turn carry ServiceEmployeeList entries. Data moves only through setters and
 * getters, and nothing is computed or checked, so a getter returns the same list object that was
 * set. Every value, including counts, amounts and times, is a String, so callers parse numbers
 * themselves. No field has a default, so anything never set reads back as null.
 */
package com.ralvavia.rtb.service.ordermanager.modle;

import com.ralvavia.rtb.base.http.BaseResponseS;

import java.util.List;

public class SaleOrderData extends BaseResponseS {

    /**
     * Paging block kept apart from the row data in val; it stays null until setPageInfo is called.
     */
    private PageInfo pageInfo;
    /**
     * Grouped order data; a null list and an empty list are separate states that a caller must
     * both handle.
     */
    private List<ValBean> val;

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    public List<ValBean> getVal() {
        return val;
    }

    /**
     * Paging figures stored as text. No code here relates pageIndex, pageSize, count and
     * totalPage, so a reader that needs totalPage must use the stored value rather than work it
     * out from count and pageSize.
     */
    public static class PageInfo {

        private String count;
        private String pageIndex;
        private String pageSize;
        private String totalPage;

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount() {
            return count;
        }

        public void setPageIndex(String pageIndex) {
            this.pageIndex = pageIndex;
        }

        public String getPageIndex() {
            return pageIndex;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getTotalPage() {
            return totalPage;
        }
    }

    /**
     * One summary group. countSaleOrder and totalPayAmount are stored as given and are not
     * recomputed from saleOrderList, so they can differ from the list's size or from the sum of
     * its payAmount values.
     */
    public static class ValBean {

        private String countSaleOrder;
        private String totalPayAmount;
        private List<SaleOrderList> saleOrderList;

        public void setCountSaleOrder(String countSaleOrder) {
            this.countSaleOrder = countSaleOrder;
        }

        public String getCountSaleOrder() {
            return countSaleOrder;
        }

        public void setTotalPayAmount(String totalPayAmount) {
            this.totalPayAmount = totalPayAmount;
        }

        public String getTotalPayAmount() {
            return totalPayAmount;
        }

        public void setSaleOrderList(List<SaleOrderList> saleOrderList) {
            this.saleOrderList = saleOrderList;
        }

        public List<SaleOrderList> getSaleOrderList() {
            return saleOrderList;
        }
    }

    /**
     * One order row with customer fields, amount, sequence code, settle fields and the employees
     * attached to it; despite the List suffix in its name, each instance is a single order.
     */
    public static class SaleOrderList {

        private String saleOrderId;
        private String customerName;
        private String constellation;
        private String gener;
        private String customerStaryn;
        private String payAmount;
        private String seqCode;
        private String settleTime;
        private String settleYn;
        /**
         * Employee entries for this order; null when never set.
         */
        private List<ServiceEmployeeList> serviceEmployeeList;

        public void setSaleOrderId(String saleOrderId) {
            this.saleOrderId = saleOrderId;
        }

        public String getSaleOrderId() {
            return saleOrderId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setGener(String gener) {
            this.gener = gener;
        }

        public String getGener() {
            return gener;
        }

        public void setCustomerStaryn(String customerStaryn) {
            this.customerStaryn = customerStaryn;
        }

        public String getCustomerStaryn() {
            return customerStaryn;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setSeqCode(String seqCode) {
            this.seqCode = seqCode;
        }

        public String getSeqCode() {
            return seqCode;
        }

        public void setSettleTime(String settleTime) {
            this.settleTime = settleTime;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public void setSettleYn(String settleYn) {
            this.settleYn = settleYn;
        }

        public String getSettleYn() {
            return settleYn;
        }

        public void setServiceEmployeeList(List<ServiceEmployeeList> serviceEmployeeList) {
            this.serviceEmployeeList = serviceEmployeeList;
        }

        public List<ServiceEmployeeList> getServiceEmployeeList() {
            return serviceEmployeeList;
        }

    }

    /**
     * Employee entry with only name, position and gender; unlike the employee bean in
     * SaleOrderListResponse, it carries no code or id.
     */
    public static class ServiceEmployeeList {

        private String hrEmployeeEmpname;
        private String hrPositionName;
        private String hrEmployeeEmpGender;

        public void setHrEmployeeEmpGender(String hrEmployeeEmpGender) {
            this.hrEmployeeEmpGender = hrEmployeeEmpGender;
        }

        public String getHrEmployeeEmpGender() {
            return hrEmployeeEmpGender;
        }

        public void setHrEmployeeEmpname(String hrEmployeeEmpname) {
            this.hrEmployeeEmpname = hrEmployeeEmpname;
        }

        public String getHrEmployeeEmpname() {
            return hrEmployeeEmpname;
        }

        public void setHrPositionName(String hrPositionName) {
            this.hrPositionName = hrPositionName;
        }

        public String getHrPositionName() {
            return hrPositionName;
        }
    }
}
