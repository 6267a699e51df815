/*
 * Observable base for data-binding view models: subclasses call notifyStart and notifyEnd around
 * work so a registered listener can react, and collect Rx subscriptions in one lazily created
 * composite that dispose clears.
 */
package com.ralvavia.rtb.base;

import androidx.databinding.BaseObservable;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends BaseObservable {
    private Listener listener;
    private CompositeDisposable disposables;

    //通知监听者开始
    protected void notifyStart() {
        // With no listener set, start and end notifications are silently dropped.
        if (listener != null) {
            listener.onStart();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    //通知监听者结束
    protected void notifyEnd() {
        if (listener != null) {
            listener.onEnd();
        }
    }

    protected CompositeDisposable getDisposables() {
        if (disposables == null) {
            // Created on first use; once dispose has run, this same composite keeps being
            // returned, and RxJava disposes anything added to it at once.
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    public void dispose() {
        if (disposables != null) disposables.dispose();
    }

    public interface Listener {
        void onStart();

        void onEnd();
    }

}
