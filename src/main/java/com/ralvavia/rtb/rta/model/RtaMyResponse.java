/*
 * Holds the profile page response: a public ValBean under val whose String fields are read
 * directly by RtaMyFragment's view model. The view model copies most of them into observables and
 * formats totalFee for display.
 */
package com.ralvavia.rtb.rta.model;

import com.ralvavia.rtb.base.http.BaseResponse;

public class RtaMyResponse extends BaseResponse {

    public ValBean val;

    public static class ValBean {

        public String overdueYn;
        public String customerCount;
        public String employeeId;
        public String positionId;
        public String positionName;
        public String accountBalance;
        public String employeeName;
        public String recommendCount;
        public String rating;
        public String shopId;
        public String shopName;
        public String totalFee;
        public String url;
    }
}
