/*
 * Lists customer schemes with id, effect and expire times and discount rate; each field starts as
 * "" or "0" rather than null.
 */
package com.ralvavia.rtb.payingbill.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class CustomerBySchemeListResponse extends BaseResponse {

    public List<ValBean> val;

    public static class ValBean {

        public String customerSchemeId = "";
        public String expireTime = "0";
        public String effectTime = "0";
        public String schemeDiscountRate = "";

    }
}
