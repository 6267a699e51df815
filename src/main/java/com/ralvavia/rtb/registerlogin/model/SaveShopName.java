/*
 * Response body whose val object declares no fields, so only what BaseResponse holds carries data.
 */
package com.ralvavia.rtb.registerlogin.model;

import com.ralvavia.rtb.base.http.BaseResponse;

public class SaveShopName extends BaseResponse {

    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public static class ValBean {

    }
}
