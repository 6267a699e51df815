/*
 * A BaseResponse whose val payload carries one key string, which stays null until set.
 */
package com.ralvavia.rtb.shopmanage.model;

import com.ralvavia.rtb.base.http.BaseResponse;

public class AlipayResponse extends BaseResponse {

    public ValBean val;

    public static class ValBean {
        public String key;
    }

}
