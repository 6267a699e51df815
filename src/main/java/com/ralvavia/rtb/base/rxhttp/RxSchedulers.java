package com.ralvavia.rtb.base.rxhttp;

import io.reactivex.i;
import io.reactivex.l;
import io.reactivex.m;

/**
 * 线程调度
 */
public class RxSchedulers {

    public static <T> m<T, T> applySchedulers() {
        return new m<T, T>() {
            @Override
            public l<T> a(i<T> upstream) {
                // A new transformer is made on each call. T passes through unchanged; only the
                // threads used change.
                return upstream.b(io.reactivex.g.a_2.b())
                        .a(io.reactivex.a.b.a_2.a());
            }
        };
    }
}
