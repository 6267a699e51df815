/*
 * Builds one shared Retrofit setup and hands out a single RtbApiService proxy created from it. The
 * OkHttp client starts from an instrumented builder and gets 20-second read, write and connect
 * timeouts, a header interceptor, full body logging and retry on connection failure. The base URL
 * is read from the application's configured API address when the singleton is first built, so the
 * cached instance keeps that value afterwards. Responses are parsed by the project's
 * JsonConverterFactory, and calls are exposed as RxJava 2 types.
 */
package com.ralvavia.rtb.base.rxhttp;

import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.http.HeaderInterceptor;
import com.ralvavia.rtb.base.http.JsonConverterFactory;
import com.ralvavia.rtb.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

/**
 * Description: Retrofit网络请求
 */
@NBSInstrumented
public final class RetrofitClient {
    /**
     * Set once in the constructor from the configured API address.
     */
    private String baseUrl;
    /**
     * Built once in the constructor; getApiService reads it to create the service proxy.
     */
    private Retrofit retrofit;
    private static RetrofitClient instance;
    /**
     * Created on the first getApiService call and returned on every later call.
     */
    private static RtbApiService apiService;

    /**
     * One value is used for the read, write and connect timeouts; it is read only in the
     * constructor.
     */
    private static int TIMEOUT_SECONDS = 20;

    private RetrofitClient() {
        OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.builderInit();
        //设置超时
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        //添加公共拦截器
        builder.addInterceptor(new HeaderInterceptor()).addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Routes OkHttp log lines into LogUtils under the tag "httpLog :". At level BODY
                // these include headers and full bodies, and because HeaderInterceptor was added
                // first, the logger sees requests after their headers are set.
                LogUtils.logTaggedLevel("httpLog :", message, 13);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY));
        //设置出现错误进行重新连接。
        builder.retryOnConnectionFailure(true);

        //retrofit切换base_url：使用应用配置的接口地址，保证以 "/" 结尾
        String apiUrl = RtbApplication.getInstance().getApiUrl();
        // Retrofit rejects a base URL whose path does not end in "/", so one is appended when
        // missing: a value ending in "api" becomes "api/", while one ending in "api/" is kept.
        baseUrl = apiUrl.endsWith("/") ? apiUrl : apiUrl + "/";

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                //设置Client
                .client(builder.build())
                //转换为Gson
                .addConverterFactory(JsonConverterFactory.create())
                // 支持rxjava
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Lazily creates the singleton on the first call; the constructor calls
     * RtbApplication.getInstance(), so the application instance must already be set.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * Synchronized on the class, so concurrent first callers create the proxy only once; the first
     * call also builds the client through getInstance.
     */
    public static synchronized RtbApiService getApiService() {
        if (apiService == null) {
            apiService = RetrofitClient.getInstance().retrofit.create(RtbApiService.class);
        }
        return apiService;
    }

    /**
     * 只检查证书有效期的证书管理器
     */
    @Deprecated
    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                for (X509Certificate certificate : chain) {
                    certificate.checkValidity(); // 检查证书是否在有效期内
                }
            } catch (Exception e) {
                throw new CertificateException(e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * 用于过滤所有名字
     */
    @Deprecated
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }
}
