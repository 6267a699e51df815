/*
 * Supplies a transformer, applied with compose, that runs subscription work on the RxJava io
 * scheduler and delivers results on the Android main thread.
 */
package com.ralvavia.rtb.base.rxhttp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 线程调度
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the request onto the io pool; observeOn then delivers onNext
                // and onError on the main thread, where observers can touch views.
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
