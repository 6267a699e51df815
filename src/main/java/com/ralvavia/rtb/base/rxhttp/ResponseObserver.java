/*
 * Base RxJava observer for network responses that routes each outcome to overridable hooks. onNext
 * and onError first check the optional Context: if it is an Activity that is finishing, the event
 * is dropped and no hook runs. Otherwise each event runs before(), then onSuccess or a
 * type-specific error branch, then complete(), so subclasses can bracket both paths alike. When
 * built with a CompositeDisposable, the observer registers itself in onStart so the owner can
 * dispose pending requests together.
 */
package com.ralvavia.rtb.base.rxhttp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.http.CodeException;
import com.ralvavia.rtb.base.http.DataCallBackException;
import com.ralvavia.rtb.base.http.TokenException;
import com.ralvavia.rtb.base.http.VersionException;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.TokenActivity;
import com.ralvavia.rtb.widget.dialog.VersionCheckActivity;
import com.ralvavia.tools.app.AppContextHolder;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * 请求回调，封装了请求过程中的错误方法
 */
public abstract class ResponseObserver<T extends BaseResponse> extends io.reactivex.observers.DisposableObserver<T> {
    // 使用弱引用持有Context，防止内存泄露
    private WeakReference<Context> context;
    /**
     * Set only by the CompositeDisposable constructor, so observers built with the other two
     * constructors register nowhere in onStart.
     */
    private WeakReference<io.reactivex.disposables.CompositeDisposable> compositeDisposable;
    // 对象锁
    private final byte[] lock = new byte[0];

    public ResponseObserver() {
        super();
    }

    public ResponseObserver(Context activity) {
        super();
        this.context = new WeakReference<>(activity);
    }

    public ResponseObserver(io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super();
        this.compositeDisposable = new WeakReference<>(compositeDisposable);
    }

    /**
     * Runs once on subscription, before any event; adding this observer to the composite lets the
     * owner's dispose or clear cancel this request too.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (compositeDisposable != null) { //把订阅关系添加到compositeDisposable,统一管理
            compositeDisposable.get().add(this);
        }
    }

    /**
     * A null body still runs before() and complete(), with a toast in place of onSuccess.
     */
    @Override
    public void onNext(T responseBody) {
        if (!checkActivityStatus()) {
            return;
        }
        before();
        if (responseBody != null) {
            onSuccess(responseBody);
        } else {
            ToastUtils.showShort("服务器未返回数据");
        }
        complete();
    }

    /**
     * Left empty because complete() already runs from onNext and onError; the completion signal
     * after onNext triggers no further hook.
     */
    @Override
    public void onComplete() {

    }

    /**
     * 统一处理服务器返回的错误
     *
     * @param e throwable
     */
    @Override
    public void onError(Throwable e) {
        if (!checkActivityStatus()) {
            return;
        }
        before();
        // The exception's message is toasted, then onServiceFailed adds a second toast chosen by
        // HTTP status.
        if (e instanceof HttpException) { //、服务器异常
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
            onServiceFailed((HttpException) e);
        } else if (e instanceof IOException) { //、网络异常
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
            netErr(e);
        } else if (e instanceof CodeException) { //、Code异常
            e.printStackTrace();
            onCodeErr(e.getMessage());
        } else if (e instanceof DataCallBackException) { //、业务数据返回异常
            e.printStackTrace();
        } else if (e instanceof TokenException) { //token 掉线异常
            // No toast here; the message is passed to the token dialog activity to show.
            openTokenActivity(e.getMessage());
        } else if (e instanceof VersionException) {
            VersionException versionException = (VersionException) e;
            openVersionCheckActivity(versionException.getMessage(), versionException.url);
        } else if (e instanceof JsonSyntaxException) { //Json解析异常
            ToastUtils.showShort("服务器数据返回有误");
        } else {
            ToastUtils.showShort("网络繁忙请稍后再试");
            e.printStackTrace();
        }
        complete();
    }

    /**
     * Called only with a non-null body, and only while the given Activity, if any, is not
     * finishing.
     */
    protected abstract void onSuccess(T model);

    /**
     * 服务器返回错误码时回调此方法
     */
    protected void onCodeErr(String msg) {

    }

    /**
     * 网络异常时提示
     *
     * @param e throwable
     */
    private void netErr(Throwable e) {
        // SocketTimeoutException gives the timeout text, ConnectException the check-connection
        // text, and any other IOException, such as UnknownHostException, the generic busy text.
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showShort(AppContextHolder.getContext(), "网络连接超时");
        } else if (e instanceof ConnectException) {
            ToastUtils.showShort(AppContextHolder.getContext(), "网络连接错误，请检查网络是否已连接");
        } else {
            ToastUtils.showShort(AppContextHolder.getContext(), "网络繁忙请稍后再试");
        }
    }

    /**
     * Returns false only when a live Activity was given and it is finishing; no Context, a
     * collected reference or a non-Activity Context all count as active.
     */
    private boolean checkActivityStatus() {
        if (context != null && context.get() != null) {
            if (context.get() instanceof Activity) {
                return !((Activity) context.get()).isFinishing();
            }
        }
        return true;
    }

    protected void before() {

    }

    /**
     * Like before(), skipped entirely when the Activity is finishing.
     */
    protected void complete() {

    }

    private void openTokenActivity(String message) {
        // Synchronizes on this observer's own lock, so it orders calls on one instance only; the
        // start is skipped while the static TokenActivity.isDialogShow flag is true.
        synchronized (lock) {
            Intent intent = new Intent();
            if (!TokenActivity.isDialogShow) {
                intent.putExtra("MSG", message);
                intent.setClassName("com.ralvavia.rtb", TokenActivity.class.getName());
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RtbApplication.getInstance().startActivity(intent);
            }
        }
    }

    /**
     * Unlike openTokenActivity, there is no already-shown check, so each VersionException starts
     * the screen again.
     */
    private void openVersionCheckActivity(String message, String url) {
        synchronized (lock) {
            Intent intent = new Intent();
            intent.putExtra("MSG", message);
            intent.putExtra("URL", url);
            intent.setClassName("com.ralvavia.rtb", VersionCheckActivity.class.getName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RtbApplication.getInstance().startActivity(intent);
        }
    }

    /**
     * 根据HTTP响应码提示错误
     *
     * @param errorBody HTTP异常
     */
    private void onServiceFailed(HttpException errorBody) {

        // Example: 404 gives the unknown-address text; 401 or 500 the server-error text; a code
        // below 400, such as 302, the unknown-error text.
        if (errorBody.code() == 404) {
            ToastUtils.showShort(AppContextHolder.getContext(), "未知的请求地址");
        } else if (errorBody.code() >= 400 && errorBody.code() != 404) {
            ToastUtils.showShort(AppContextHolder.getContext(), "服务器异常");
        } else {
            ToastUtils.showShort(AppContextHolder.getContext(), "未知错误");
        }
    }
}
