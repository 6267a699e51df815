/*
 * Response envelope that adds a typed payload, val, to the common status fields.
 */
package com.ralvavia.rtb.base.http;

import java.io.Serializable;

public class BaseRes<T> extends BaseResponse implements Serializable {

    public T val;

    public T getData() {
        return val;
    }

    public void setData(T val) {
        this.val = val;
    }

}
