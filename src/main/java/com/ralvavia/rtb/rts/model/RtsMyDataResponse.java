/*
 * Response model holding one value object with user and company profile fields, account balance,
 * total and expected earnings as strings, and a bind status.
 */
package com.ralvavia.rtb.rts.model;

import com.ralvavia.rtb.base.http.BaseResponse;

public class RtsMyDataResponse extends BaseResponse {

    /**
     * wxBindStatus is compared against these two codes; any other value, null included, matches
     * neither of them.
     */
    public static final String WX_UNBINDED = "0";
    public static final String WX_BINDED = "1";

    public ValBean val;


    public static class ValBean {

        public String id;
        public String bsmUserId;
        public String bsmUserName;
        public String bsmUserCompanyId;
        public String bsmUserCompanyAddress;
        public String bsmUserUrl;
        public String bsmUserHrPosition;
        public String accountBalance;
        public String totalEarnings;
        public String expectEarnings;
        public String wxBindStatus;
    }

}
