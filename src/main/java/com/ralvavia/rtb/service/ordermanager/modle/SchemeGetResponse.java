/*
 * Carries one val object whose six fields are public Strings, read and written directly without
 * accessors; val is null until assigned.
 */
package com.ralvavia.rtb.service.ordermanager.modle;

import com.ralvavia.rtb.base.http.BaseResponse;

public class SchemeGetResponse extends BaseResponse {
    public ValBean val;

    public static class ValBean {

        public String id;
        public String status;
        public String effecttime;
        public String expiretime;
        public String useruledescrib;
        public String discountrate;
    }
}
