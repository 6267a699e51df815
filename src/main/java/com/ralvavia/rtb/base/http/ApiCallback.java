/*
 * Base Retrofit callback that sorts each response or failure into one outcome: a success goes to
 * the subclass's onSuccess, and HTTP errors and thrown failures become toasts, dialog screens or
 * onBusinessError. Both entry points first check the optional, weakly held context and do nothing
 * once an Activity is finishing. Otherwise they wrap the handling in onStart and onEnd. onErrorEnd
 * runs after HTTP errors and network IOExceptions. The static checkCode and the failure path share
 * one lock and start TokenActivity or VersionCheckActivity in a new task from the application.
 */
package com.ralvavia.rtb.base.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.TokenActivity;
import com.ralvavia.rtb.widget.dialog.VersionCheckActivity;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 接口返回结果的回调
 *
 * @param <T>
 */
@NBSInstrumented
public abstract class ApiCallback<T extends BaseResponse> implements Callback<T> {

    /**
     * Zero-length array used only as a monitor so that concurrent token or version triggers start
     * their activities one at a time; its contents are never read.
     */
    private static final byte[] LOCK = new byte[0];



    /**
     * Held weakly so a pending call does not keep a destroyed Activity alive; it stays null with
     * the no-arg constructor, and then isContextAlive reports true.
     */
    private WeakReference<Context> contextRef;

    public ApiCallback() {

    }

    public ApiCallback(Context context) {
        contextRef = new WeakReference<>(context);

    }

    /**
     * A 2xx status with a non-null body counts as success; a 2xx with a null body, such as 204,
     * goes to handleHttpError, where the error body is absent and the status is below 400, so it
     * ends in the null-body toast.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (!isContextAlive()) {
            return;
        }
        //无论是否有错，都会回调onStart和onEnd
        onStart();
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(call, response.body());
        } else {
            handleHttpError(call, response);
        }
        onEnd();
    }

    /**
     * 处理服务器错误
     *
     * @param call
     * @param response
     */
    private void handleHttpError(Call<T> call, Response<T> response) {

        //返回错误统一提示

        try {
            // Any failure while reading or parsing the error body, such as non-JSON text, is
            // caught and only printed, so no toast is shown.
            String jsonStr = response.errorBody() != null ? response.errorBody().string() : null;
            Gson mGson = new Gson();
            BaseRes baseRes = jsonStr == null ? null : NBSGsonInstrumentation.fromJson(mGson, jsonStr, BaseRes.class);
            if (baseRes != null && !TextUtils.isEmpty(baseRes.getMsg())) {
                // The server message is shown with ret appended directly and the HTTP status on a
                // new line, e.g. msg "fail", ret "E1", status 400 gives "failE1" then "code:400".
                String msg = baseRes.getMsg() + baseRes.getRet() + "\n" + "code:" + response.code();
                ToastUtils.show(com.ralvavia.tools.context.ContextHolder.getContext(), msg);
                // Returns early so onErrorEnd runs once on this path rather than again at the
                // bottom.
                onErrorEnd();
                return;
            } else {
                // Fallback when the error body has no usable msg: 404 is checked first, then any
                // other status of 400 or more, then the null-body case.
                if (response.code() == 404) {
                    String msg = "未知的请求地址";
                    ToastUtils.show(com.ralvavia.tools.context.ContextHolder.getContext(), msg);
                } else if (response.code() >= 400) {
                    String msg = "服务器异常";
                    ToastUtils.show(com.ralvavia.tools.context.ContextHolder.getContext(), msg);
                } else if (response.body() == null) {
                    String msg = "服务器为未返回数据";
                    ToastUtils.show(com.ralvavia.tools.context.ContextHolder.getContext(), msg);
                } else {
                    String msg = "未知错误";
                    ToastUtils.show(com.ralvavia.tools.context.ContextHolder.getContext(), msg);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after the fallback toasts and after a caught exception, so together with the
        // early return every HTTP error ends with onErrorEnd.
        onErrorEnd();
    }

    /**
     * Returns false only when the held context is an Activity that is finishing; a null reference
     * or a collected context both count as alive.
     */
    private boolean isContextAlive() {
        if (contextRef != null && contextRef.get() != null) {
            if (contextRef.get() instanceof Activity) {
                return !((Activity) contextRef.get()).isFinishing();
            } else {
                return true;
            }
        }
        return true;
    }

    protected abstract void onSuccess(Call<T> call, T response);

    /**
     * Hook run after HTTP errors and network IOExceptions, before onEnd; empty by default.
     */
    protected void onErrorEnd() {
    }

    /**
     * 业务错误
     *
     * @param call
     * @param code
     * @param message
     */
    protected void onBusinessError(Call<T> call, String code, String message) {

    }

    protected void onStart() {
    }

    protected void onEnd() {
    }

    /**
     * For the two token codes and VERSION_ERROR it fills in a default message when msg is empty,
     * opens the matching screen and returns true; any other code returns false, and a null code
     * returns true without opening anything.
     */
    public static boolean checkCode(String code, String msg) {
        LogUtils.log("SerivceCallBackCheckCode", "code=" + code + "\n" +
                "msg=" + msg, 12);

        if (code == null) return true;
        switch (code) {
            //token失效
            case "20180001":
                if (TextUtils.isEmpty(msg)) {
                    msg = "您的账户已经过期，请重新登录";
                }
                showTokenDialog(msg);
                return true;
            case "20180011":
                if (TextUtils.isEmpty(msg)) {
                    msg = "该账号在其他设备进行了登录，如果不是本人登录请及时修改密码！";
                }
                showTokenDialog(msg);
                return true;
            //android版本太低
            case "VERSION_ERROR":
                if (TextUtils.isEmpty(msg)) {
                    msg = "当前版本过低，请更新到最新版本";
                }
                // No download URL is known here, so VersionCheckActivity receives a null URL
                // extra.
                showVersionDialog(msg, null);
                return true;
        }
        return false;
    }

    /**
     * Skips starting TokenActivity while its static isDialogShow flag is true, so repeated token
     * responses open one screen; the lock serializes the flag check with the start.
     */
    private static void showTokenDialog(String msg) {
        synchronized (LOCK) {
            if (!TokenActivity.isDialogShow) {
                Intent intent = new Intent();
                intent.putExtra("MSG", msg);
                intent.setClassName("com.ralvavia.rtb", TokenActivity.class.getName());
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RtbApplication.getInstance().startActivity(intent);
            }
        }
    }


    /**
     * Unlike showTokenDialog there is no already-showing check, so each call starts
     * VersionCheckActivity again.
     */
    private static void showVersionDialog(String msg, String url) {
        synchronized (LOCK) {
            Intent intent = new Intent();
            intent.putExtra("MSG", msg);
            intent.putExtra("URL", url);
            intent.setClassName("com.ralvavia.rtb", VersionCheckActivity.class.getName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RtbApplication.getInstance().startActivity(intent);
        }
    }

    /**
     * Retrofit delivers both transport failures and exceptions thrown by the response converter
     * here, which is how CodeException, TokenException, VersionException and DataCallBackException
     * arrive. The instanceof checks run in order, so any of these that is also an IOException
     * would take the first branch.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {

        //如果界面已经销毁则不通知
        if (!isContextAlive()) {
            return;
        }
        //无论是否有错，都会回调onStart和onEnd
        onStart();
        if (t instanceof IOException) {
            //针对断网，解析异常（服务器返回json格式有误会引发json解析异常），超时
            t.printStackTrace();
            // Shows the raw exception message; handleNetworkError then shows a second, categorized
            // toast.
            ToastUtils.show(t.getMessage());
            handleNetworkError(call, t);
        } else if (t instanceof CodeException) {
            t.printStackTrace();
            CodeException exp = (CodeException) t;
            // Business codes go to onBusinessError with no toast, so with the empty default
            // nothing is shown; this branch and the token, version and data branches do not call
            // onErrorEnd.
            onBusinessError(call, exp.code, t.getMessage());
        } else if (t instanceof DataCallBackException) {
            t.printStackTrace();
            ToastUtils.show( "服务器数据返回有误");
        } else if (t instanceof TokenException) {
            showTokenDialog(t.getMessage());
        } else if (t instanceof VersionException) {
            VersionException exp = (VersionException) t;
            showVersionDialog(t.getMessage(), exp.url);
        } else if (t instanceof JsonSyntaxException) {
            ToastUtils.show( "服务器数据返回有误");
        } else {
            ToastUtils.show(com.ralvavia.tools.context.ContextHolder.getContext(), "网络繁忙请稍后再试");
            t.printStackTrace();
        }
        onEnd();
    }

    /**
     * 处理网络方面的错误
     *
     * @param call
     * @param t
     */
    private void handleNetworkError(Call<T> call, Throwable t) {
        // SocketTimeoutException and ConnectException are IOExceptions, so they arrive only
        // through the IOException branch of onFailure.
        if (t instanceof SocketTimeoutException) {
            ToastUtils.show(com.ralvavia.tools.context.ContextHolder.getContext(), "网络连接超时");
        } else if (t instanceof ConnectException) {
            ToastUtils.show(com.ralvavia.tools.context.ContextHolder.getContext(), "网络连接错误，请检查网络是否已连接");
        } else {
            ToastUtils.show(com.ralvavia.tools.context.ContextHolder.getContext(), "网络繁忙请稍后再试");
        }
        onErrorEnd();
    }


}
