/*
 * Adds to BaseResponse a val list with an unbound element type, so callers cast its elements
 * themselves.
 */
package com.ralvavia.rtb.usermanager.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class ModifyResponse extends BaseResponse {

    private List<?> val;

    public List<?> getVal() {
        return val;
    }

    public void setVal(List<?> val) {
        this.val = val;
    }
}
