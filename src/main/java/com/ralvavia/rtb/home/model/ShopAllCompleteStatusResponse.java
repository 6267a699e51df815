/*
 * Holds a response whose val carries a single public string field, status.
 */
package com.ralvavia.rtb.home.model;

import com.ralvavia.rtb.base.http.BaseResponse;

public class ShopAllCompleteStatusResponse extends BaseResponse {

    public ValBean val;

    public static class ValBean {
        public String status;
    }
}
