/*
 * Wraps a payload of type T in val on top of BaseResponse; getData and setData read and write that
 * same field.
 */
package com.ralvavia.rtb.base.rxhttp;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.io.Serializable;

public class BaseResRx<T> extends BaseResponse implements Serializable {
    public T val;

    public T getData() {
        return val;
    }

    public void setData(T data) {
        this.val = data;
    }
}
