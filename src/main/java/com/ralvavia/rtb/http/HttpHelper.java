/*
 * Wraps one lazily built OkHttp client behind many static entry points that only choose a method
 * and a body form: GET with query parameters, JSON POST, PUT and DELETE, form POST and multipart
 * PUT. All of them end in send, which builds the request, enqueues it, turns failures and non-2xx
 * statuses into Chinese messages and posts either the body text or the message to the main thread.
 * Whether the tag is still alive is checked on the main thread just before the callback runs.
 */
package com.ralvavia.rtb.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpParams;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.ralvavia.rtb.base.http.HeaderInterceptor;
import com.ralvavia.rtb.callback.ResponseCallback;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Static request helper for screens that parse the JSON reply themselves. Every method takes the
 * full URL (host + path), runs the request asynchronously and hands the body text, or an error
 * message, to the callback on the main thread. Requests carry the same headers (token "tk",
 * version, platform ...) as the Retrofit clients. The tag argument is the calling screen (or any
 * object); when it is an Activity that is destroyed, the result is dropped (a finishing screen still
 * gets it: the employee form finishes, then opens the new employee's commissions from its reply).
 */
public final class HttpHelper {

    /**
     * Content type of every body built by sendJson, including the empty body of post without a
     * body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Applied to connect, read and write alike, so any stage that stalls fails after 20 seconds
     * with the timeout message.
     */
    private static final int TIMEOUT_SECONDS = 20;
    /**
     * OkHttp runs its callbacks on worker threads; results are posted through this handler so that
     * callers may touch views.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Shared by all requests, so cancelAll reaches every call through the one dispatcher; built on
     * first use.
     */
    private static OkHttpClient client;

    private HttpHelper() {
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.builderInit();
            builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            builder.addInterceptor(new HeaderInterceptor());
            client = builder.build();
        }
        return client;
    }

    // ---------------------------------------------------------------- GET

    public static void get(String url, Object tag, HttpParams params, ResponseCallback callback) {
        // The GET overloads differ only in name and argument order; each one passes to sendGet,
        // with null params where it takes none.
        sendGet(url, params, tag, callback);
    }

    public static void get(String url, ResponseCallback callback, Object tag) {
        sendGet(url, null, tag, callback);
    }

    public static void get(String url, Object tag, ResponseCallback callback) {
        sendGet(url, null, tag, callback);
    }

    public static void getWithParams(String url, Object tag, HttpParams params, ResponseCallback callback) {
        sendGet(url, params, tag, callback);
    }

    public static void requestGet(String url, Object tag, HttpParams params, ResponseCallback callback) {
        sendGet(url, params, tag, callback);
    }

    public static void request(String url, Object tag, HttpParams params, ResponseCallback callback) {
        sendGet(url, params, tag, callback);
    }

    public static void request(String url, ResponseCallback callback, Object tag) {
        sendGet(url, null, tag, callback);
    }

    public static void requestWithParams(String url, Object tag, HttpParams params, ResponseCallback callback) {
        sendGet(url, params, tag, callback);
    }

    /**
     * 个人业绩列表：员工 id 与月份作为查询参数。
     */
    public static void getPerformanceList(String url, Object tag, String employeeId, String month,
                                          ResponseCallback callback) {
        // The keys are the query names the server expects; sendGet appends them to the URL.
        HttpParams params = new HttpParams();
        params.put("EmployeeId", employeeId);
        params.put("Date", month);
        sendGet(url, params, tag, callback);
    }

    /**
     * 个人业绩中一个订单的明细。
     */
    public static void getPerformanceDetail(String url, Object tag, String employeeId, String date,
                                            String orderId, ResponseCallback callback) {
        HttpParams params = new HttpParams();
        params.put("EmployeeId", employeeId);
        params.put("Date", date);
        // Adds SaleOrderId to the same two parameters that the list request sends.
        params.put("SaleOrderId", orderId);
        sendGet(url, params, tag, callback);
    }

    // ---------------------------------------------------------------- POST

    public static void post(String url, String json, Object tag, ResponseCallback callback) {
        // The POST aliases all end in sendJson, and the json string is sent as the body exactly as
        // given.
        sendJson("POST", url, json, tag, callback);
    }

    /**
     * POST without a body.
     */
    public static void post(String url, Object tag, ResponseCallback callback) {
        // OkHttp rejects a POST with a null body, so an empty string is sent as a zero-length JSON
        // body.
        sendJson("POST", url, "", tag, callback);
    }

    public static void postJson(String url, String json, Object tag, ResponseCallback callback) {
        sendJson("POST", url, json, tag, callback);
    }

    public static void requestJson(String url, String json, Object tag, ResponseCallback callback) {
        sendJson("POST", url, json, tag, callback);
    }

    public static void requestPost(String url, String json, Object tag, ResponseCallback callback) {
        sendJson("POST", url, json, tag, callback);
    }

    public static void submit(String url, String json, Object tag, ResponseCallback callback) {
        sendJson("POST", url, json, tag, callback);
    }

    public static void submitJson(String url, String json, Object tag, ResponseCallback callback) {
        sendJson("POST", url, json, tag, callback);
    }

    public static void sendRequest(String url, String json, Object tag, ResponseCallback callback) {
        sendJson("POST", url, json, tag, callback);
    }

    public static void sendLoginRequest(String url, String json, Object tag, ResponseCallback callback) {
        sendJson("POST", url, json, tag, callback);
    }

    public static void sendRegisterRequest(String url, String json, Object tag, ResponseCallback callback) {
        sendJson("POST", url, json, tag, callback);
    }

    /**
     * POST with the parameters form-encoded in the body.
     */
    public static void postForm(String url, Object tag, HttpParams params, ResponseCallback callback) {
        // Both form methods share sendForm, which puts the parameters in the body and not in the
        // URL.
        sendForm(url, params, tag, callback);
    }

    public static void postParams(String url, Object tag, HttpParams params, ResponseCallback callback) {
        sendForm(url, params, tag, callback);
    }

    // ---------------------------------------------------------------- PUT / DELETE

    public static void put(String url, String json, Object tag, ResponseCallback callback) {
        // Same JSON body as the POST methods, sent with PUT.
        sendJson("PUT", url, json, tag, callback);
    }

    public static void putJson(String url, String json, Object tag, ResponseCallback callback) {
        sendJson("PUT", url, json, tag, callback);
    }

    public static void update(String url, String json, Object tag, ResponseCallback callback) {
        sendJson("PUT", url, json, tag, callback);
    }

    public static void updateJson(String url, String json, Object tag, ResponseCallback callback) {
        sendJson("PUT", url, json, tag, callback);
    }

    public static void sendDeleteRequest(String url, String json, Object tag, ResponseCallback callback) {
        // DELETE carries a JSON body here; OkHttp permits a body on DELETE.
        sendJson("DELETE", url, json, tag, callback);
    }

    /**
     * Multipart PUT: a "description" part, then one "file" part per file (the form the server's
     * upload endpoints take).
     */
    public static void uploadFiles(String url, List<File> files, Object tag, ResponseCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        body.addFormDataPart("description", "file");
        for (File file : files) {
            // The type is guessed from the file name's extension, e.g. "a.jpg" gives image/jpeg;
            // names that cannot be mapped fall back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            // A file body is read only when the request is written, so a file that cannot be read
            // fails the call through onFailure.
            body.addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file));
        }
        send(url, "PUT", body.build(), tag, callback);
    }

    /**
     * Cancels every request still running. Their callbacks are not called.
     */
    public static void cancelAll() {
        // Calls cancelled before a reply end in onFailure, where send returns on isCanceled;
        // because the client is shared, this stops the requests of every screen.
        getClient().dispatcher().cancelAll();
    }

    // ---------------------------------------------------------------- internals

    private static void sendGet(String url, HttpParams params, Object tag, ResponseCallback callback) {
        // HttpUrl.parse returns null for a URL it cannot read; the params are then dropped, and
        // the raw string goes to send, where building the request fails and is reported as an
        // unknown address.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null && params != null) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            // A key may hold several values, and each one becomes its own query parameter, e.g.
            // two values for id give ?id=1&id=2.
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    builder.addQueryParameter(entry.getKey(), value);
                }
            }
            httpUrl = builder.build();
        }
        send(httpUrl != null ? httpUrl.toString() : url, "GET", null, tag, callback);
    }

    private static void sendJson(String method, String url, String json, Object tag, ResponseCallback callback) {
        send(url, method, RequestBody.create(JSON, json), tag, callback);
    }

    private static void sendForm(String url, HttpParams params, Object tag, ResponseCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        // With null params an empty form body is still sent, which POST needs.
        if (params != null) {
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    body.add(entry.getKey(), value);
                }
            }
        }
        send(url, "POST", body.build(), tag, callback);
    }

    private static void send(String url, String method, RequestBody body, final Object tag,
                             final ResponseCallback callback) {
        final Request request;
        try {
            // url() throws IllegalArgumentException for a malformed URL, and method() throws it
            // for a body that does not fit the method; both end in the catch below.
            request = new Request.Builder().url(url).method(method, body).tag(tag).build();
        } catch (IllegalArgumentException e) {
            // The host comes from an editable setting, so the URL may not be valid.
            deliverError(tag, callback, "未知的请求地址");
            return;
        }
        // enqueue runs the call on OkHttp's dispatcher threads, and both callbacks below run
        // there, not on the main thread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call reports through onFailure; returning here keeps cancelAll
                // silent.
                if (call.isCanceled()) {
                    return;
                }
                deliverError(tag, callback, networkMessage(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String text;
                try {
                    // Any status outside 200 to 299 is an error and its body is not read; e.g. 404
                    // gives 未知的请求地址 and 500 gives 服务器异常.
                    if (!response.isSuccessful()) {
                        deliverError(tag, callback, httpMessage(response.code()));
                        return;
                    }
                    // The body is read here on the worker thread, because string() does blocking
                    // I/O and can be read only once; a missing body counts as empty text.
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliverError(tag, callback, networkMessage(e));
                    return;
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early returns above.
                    response.close();
                }
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        // The tag is checked when the runnable runs, not when the reply arrived,
                        // so an Activity destroyed in between gets nothing.
                        if (isAlive(tag)) {
                            callback.onSuccess(text);
                        }
                    }
                });
            }
        });
    }

    private static void deliverError(final Object tag, final ResponseCallback callback, final String message) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (isAlive(tag)) {
                    callback.onError(message);
                }
            }
        });
    }

    private static boolean isAlive(Object tag) {
        // Any tag that is not an Activity, null included, counts as alive; only a destroyed
        // Activity is skipped, and a finishing one still receives the result.
        return !(tag instanceof Activity) || !((Activity) tag).isDestroyed();
    }

    private static String networkMessage(IOException e) {
        // SocketTimeoutException covers the 20-second limits; refused connections and unresolved
        // hosts share one message, and any other IOException gets the generic busy text.
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接错误，请检查网络是否已连接";
        }
        return "网络繁忙请稍后再试";
    }

    private static String httpMessage(int code) {
        // Reached only for codes outside 200 to 299: 404 is singled out, any other 4xx or 5xx
        // counts as a server error, and a code below 400, such as an unfollowed 3xx, falls to
        // 未知错误.
        if (code == 404) {
            return "未知的请求地址";
        } else if (code >= 400) {
            return "服务器异常";
        }
        return "未知错误";
    }
}
