/*
 * Single-method callback that hands one result value of type T to whoever receives it.
 */
package com.ralvavia.rtb.base.callback;

/**
 * 数据回调接口
 */

public interface ResultCallback<T> {

    void onResult(T data);

}
