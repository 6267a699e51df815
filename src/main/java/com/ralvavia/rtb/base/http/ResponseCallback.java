package com.ralvavia.rtb.base.http;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.TokenActivity;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Invocation;
import retrofit2.Response;

/**
 * Callback of the ApiClient request methods. A reply whose ret is "0" goes to onSuccess, any
 * other ret (also one the converter rejected) to onCodeErr with a body carrying ret and msg.
 * Failures without a server reply (no connection, timeout, HTTP error status) show a toast in
 * onNetErr. Token expiry and a too old version open their notice screens, as ApiCallback does.
 * complete() runs last in every case.
 */
public abstract class ResponseCallback<T> implements Callback<T> {

    private static final byte[] LOCK = new byte[0];

    /**
     * Text shown by onNetErr() for the failure being handled.
     */
    private String netErrMessage;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && body != null) {
            if (isRetOk(body)) {
                onSuccess(call, body);
            } else {
                onCodeErr(call, body);
            }
        } else if (response.code() == 404) {
            netError("未知的请求地址");
        } else if (response.code() >= 400) {
            netError("服务器异常");
        } else {
            netError("未知错误");
        }
        complete();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof IOException) {
            t.printStackTrace();
            if (t instanceof SocketTimeoutException) {
                netError("网络连接超时");
            } else if (t instanceof ConnectException) {
                netError("网络连接错误，请检查网络是否已连接");
            } else {
                netError("网络繁忙请稍后再试");
            }
        } else if (t instanceof CodeException) {
            onCodeErr(call, codeErrorBody(call, ((CodeException) t).code, t.getMessage()));
        } else if (t instanceof TokenException) {
            showTokenDialog(t.getMessage());
        } else if (t instanceof VersionException) {
            showVersionDialog(t.getMessage(), ((VersionException) t).url);
        } else if (t instanceof DataCallBackException || t instanceof JsonSyntaxException) {
            t.printStackTrace();
            ToastUtils.showShort("服务器数据返回有误");
        } else {
            t.printStackTrace();
            ToastUtils.showShort("网络繁忙请稍后再试");
        }
        complete();
    }

    protected abstract void onSuccess(Call<T> call, T body);

    /**
     * 服务器返回错误码；body 的 getRet()/getMsg() 给出错误码和提示。
     */
    protected abstract void onCodeErr(Call<T> call, T body);

    /**
     * 网络错误（无服务器返回）：默认提示错误原因。
     */
    protected void onNetErr() {
        ToastUtils.showShort(netErrMessage);
    }

    /**
     * 请求结束（成功或失败）后调用。
     */
    protected void complete() {
    }

    private void netError(String message) {
        netErrMessage = message;
        onNetErr();
    }

    private static boolean isRetOk(Object body) {
        if (!(body instanceof BaseResponse)) {
            return true;
        }
        String ret = ((BaseResponse) body).getRet();
        return TextUtils.isEmpty(ret) || "0".equals(ret);
    }

    /**
     * The converter rejects a non-zero ret before the body is read, so a body of the type the
     * service method declares is built here from ret and msg.
     */
    private T codeErrorBody(Call<T> call, String ret, String msg) {
        Type type = BaseResponse.class;
        Invocation invocation = call.request().tag(Invocation.class);
        if (invocation != null) {
            Type returnType = invocation.method().getGenericReturnType();
            if (returnType instanceof ParameterizedType) {
                type = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", "1");
        json.addProperty("ret", ret);
        json.addProperty("msg", msg);
        return new Gson().fromJson(json, type);
    }

    private static void showTokenDialog(String msg) {
        synchronized (LOCK) {
            // Repeated token errors do not stack notices.
            if (!TokenActivity.isDialogShow) {
                Intent intent = new Intent();
                intent.putExtra("MSG", msg);
                intent.setClassName("com.ralvavia.rtb", TokenActivity.class.getName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RtbApplication.getInstance().startActivity(intent);
            }
        }
    }

    private static void showVersionDialog(String msg, String url) {
        synchronized (LOCK) {
            Intent intent = new Intent();
            intent.putExtra("MSG", msg);
            intent.putExtra("URL", url);
            intent.setClassName("com.ralvavia.rtb", "com.ralvavia.rtb.widget.dialog.VersionCheckActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RtbApplication.getInstance().startActivity(intent);
        }
    }
}
