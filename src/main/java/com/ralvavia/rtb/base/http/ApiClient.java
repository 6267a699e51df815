package com.ralvavia.rtb.base.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * description：使用单例缓存OkHttpClient和Retrofit
 */
@NBSInstrumented
public final class ApiClient {
    /**
     * Retrofit requires the base URL to end in "/", because endpoint paths are resolved relative
     * to it.
     */
    private String  baseUrl = "https://api.example/api/";
    private static int TIMEOUT_SECONDS = 20;

    /**
     * getInstance() has no locking, while getApiService() is synchronized.
     */
    private static ApiClient instance;
    private static ApiService apiService;
    private Retrofit retrofit;

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private ApiClient() {
        // The instrumented builder stands in for new OkHttpClient.Builder() so traffic is reported
        // to the NBS agent.
        OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.builderInit();           // 日志埋点
        // Each phase gets its own 20 seconds, so one request can take up to 60 s in total: 20 s
        // connect, 20 s write and 20 s read.
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // HeaderInterceptor is added before the logger, so logged requests include the headers it
        // adds. BODY level logs full request and response bodies.
        builder.addInterceptor(new HeaderInterceptor())
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils.logTaggedLevel("httpLog :" , message, 13);
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BODY));
        // OkHttp may resend a request, including a POST, after a connection failure.
        builder.retryOnConnectionFailure(true);

        SSLContext sslContext = null;
        try {
            TrustManager[] trustManagers = new TrustManager[]{new TrustAllManager()};
            //获取SSLContext
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        builder.sslSocketFactory(sslContext.getSocketFactory());
        builder.hostnameVerifier(new TrustAllHostnameVerifier());
        // 调试环境使用应用配置的接口地址
        if ("release".equals("debug")) {
            baseUrl = RtbApplication.getInstance().getApiUrl() + "/";
        }
        // Every response type declared in ApiService is parsed by JsonConverterFactory.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .build();

    }

    /**
     * Created once and reused; synchronized so that concurrent callers share one proxy.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = getInstance().retrofit.create(ApiService.class);
        }
        return apiService;
    }

    @Deprecated
    public static class TrustAllManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Runs the chain through every default X509TrustManager, then checks each
            // certificate's validity. Any failure is rethrown as a CertificateException.
            try {
                // 先按系统默认的信任证书校验证书链
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                    }
                }
                for (X509Certificate cert : chain) {
                    cert.checkValidity();
                }
            } catch (Exception e) {
                throw new CertificateException(e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Reports no accepted issuers.
            return new X509Certificate[0];
        }
    }

    @Deprecated
    public static class TrustAllHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Delegates to the platform's default hostname verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }


    /**
     * Counts a connecting network as available. Returns false when there is no connectivity
     * service or no active network.
     */
    public boolean isNetworkAvailable() {
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) RtbApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return false;
    }
}
