/*
 * Extends BaseResponse with a val object whose only field is the string key.
 */
package com.ralvavia.rtb.shopmanage.modeel;

import com.ralvavia.rtb.base.http.BaseResponse;

public class AlipayResponse extends BaseResponse {

    public ValBean val;

    public static class ValBean {

        public String key;
    }
}
