/*
 * Parsed reply for one performance section's detail. Each ValBean holds the section total and its
 * rows, which ProjectDetailAdapter or SalesCardDetailAdapter bind directly because DetailListBean
 * adds nothing to DetailBean.
 */
package com.ralvavia.rtb.reports.model;

import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.salary.model.PersonSalaryDetail;

import java.util.List;

/**
 * 员工某类业绩（服务项目、售卡或续卡，按请求的 Type）的明细和业绩合计。
 */
public class SalesCardDetailResponse extends BaseResponse {

    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    public static class ValBean {
        /**
         * The section's achievement total as received; the rows are not summed to produce it.
         */
        private String totalCommisionAmount;
        /**
         * Handed to an adapter's setData unchanged; a null list yields zero rows.
         */
        private List<DetailListBean> detailList;

        public String getTotalCommisionAmount() {
            return totalCommisionAmount;
        }

        public void setTotalCommisionAmount(String totalCommisionAmount) {
            this.totalCommisionAmount = totalCommisionAmount;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * 一条明细：顾客、项目或卡名、业绩、提成；ifCancel 为 "0" 表示已作废。Same JSON shape as a
         * PersonSalaryDetail detail row.
         */
        public static class DetailListBean extends PersonSalaryDetail.ValBean.DetailBean {
        }
    }
}
