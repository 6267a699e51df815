/*
 * Paged response for account changes: pageInfo gives page index, size, total pages and count as
 * strings, and val holds one row per change with times, fee, balances before and after, channels,
 * remark and audit fields.
 */
package com.ralvavia.rtb.rts.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class WithdrawListResponse extends BaseResponse {

    /**
     * Paging data sits on the response itself, beside the row list, not inside each row.
     */
    public PageInfoBean pageInfo;
    public List<ValBean> val;

    public static class PageInfoBean {

        public String pageIndex;
        public String pageSize;
        public String totalPage;
        public String count;
    }

    public static class ValBean {

        public String inTime;
        public String updateTime;
        public String externalId;
        public String changeType;
        public String changeFee;
        public String oldAccountBalance;
        public String newAccountBalance;
        public String enterFromchanel;
        public String withdrawTochanel;
        public String withdrawToaccount;
        public String remark;
        public String amAccountId;
        public String id;
        public String deleteYn;
        public String inUid;
        public String updateUid;
    }
}
