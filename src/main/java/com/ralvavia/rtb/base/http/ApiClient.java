/*
 * Builds one shared HTTP client and Retrofit instance, and offers wrapper methods that enqueue
 * ApiService calls. The constructor sets the timeouts, adds a header interceptor and a
 * body-logging interceptor, installs the TLS socket factory and hostname check, and fixes the base
 * URL from the application's configured address. getApiService lazily creates the ApiService proxy
 * from the cached Retrofit instance, and every request method here goes through it, so all calls
 * share the same connection settings. Each wrapper either wraps a JSON string as the request body
 * or passes a map as query parameters, then enqueues the call so the result reaches the supplied
 * Retrofit callback.
 */
package com.ralvavia.rtb.base.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.booking.model.BookingTimeResponse;
import com.ralvavia.rtb.booking.model.ShopServiceBookingResponse;
import com.ralvavia.rtb.customer.bean.CustomerAddBean;
import com.ralvavia.rtb.fastbilling.model.HomeProjectSetResponse;
import com.ralvavia.rtb.fastbilling.model.ProjectGroupResponse;
import com.ralvavia.rtb.fastbilling.model.ProjectItemResponse;
import com.ralvavia.rtb.home.model.HomeDataResponse;
import com.ralvavia.rtb.home.model.SignUpInfoResponse;
import com.ralvavia.rtb.initialproject.setempcommission.model.EmpCommissionSetOneResponse;
import com.ralvavia.rtb.payingbill.model.CardListResponse;
import com.ralvavia.rtb.payingbill.model.ResponseBillListModel;
import com.ralvavia.rtb.reports.model.EmployeeWageDetailListResponse;
import com.ralvavia.rtb.reports.model.EmployeeWageListResponse;
import com.ralvavia.rtb.reports.model.PerformanceAnalysisResponse;
import com.ralvavia.rtb.reports.model.SalaryDetailListResponse;
import com.ralvavia.rtb.reports.model.SalesCardDetailResponse;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;
import com.ralvavia.rtb.service.ordermanager.modle.RequestUpdateByBonusAmount;
import com.ralvavia.rtb.service.ordermanager.modle.SaleOrderListResponse;
import com.ralvavia.rtb.shopmanage.model.AlipayResponse;
import com.ralvavia.rtb.shopmanage.model.PaymentOfChargesOneNewResponse;
import com.ralvavia.rtb.shopmanage.modeel.PaymentOfChargesOneResponse;
import com.ralvavia.rtb.shopmanage.model.PaymentOfChargesTwoNewResponse;
import com.ralvavia.rtb.shopmanage.modeel.PaymentOfChargesTwoResponse;
import com.ralvavia.rtb.shopmanage.modeel.StoreInformationResponse;
import com.ralvavia.rtb.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * description：使用单例缓存OkHttpClient和Retrofit
 */
@NBSInstrumented
public final class ApiClient {
    /**
     * Set once in the constructor and always ends with a slash.
     */
    private String  baseUrl;
    /**
     * The same number of seconds is used for the read, write and connect timeouts. It is read only
     * while the single client is being built, so changing it afterwards has no effect.
     */
    private static int TIMEOUT_SECONDS = 20;

    /**
     * Created on the first call to getInstance, either directly or through getApiService.
     */
    private static ApiClient instance;
    /**
     * Proxy created from retrofit on first use and reused for every request after that.
     */
    private static ApiService apiService;
    private Retrofit retrofit;

    /**
     * Builds the client on the first call only. The base URL is read at that moment, so if the
     * configured API address changes later, this cached instance keeps using the old one.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private ApiClient() {
        OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.builderInit();           // 日志埋点
        // The three limits apply separately. A request can spend up to 20 seconds connecting and
        // then up to 20 seconds on each read or write.
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // OkHttp runs interceptors in the order they are added, so the logger sees the request
        // after HeaderInterceptor has changed it. Level.BODY logs the headers and the full bodies
        // of both requests and responses.
        builder.addInterceptor(new HeaderInterceptor())
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils.logTaggedLevel("httpLog :" , message, 13);
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BODY));
        builder.retryOnConnectionFailure(true);

        SSLContext sslContext = null;
        try {
            // Despite the class name, TrustAllManager checks the server chain against the
            // platform's default trust store and checks each certificate's validity dates.
            TrustManager[] trustManagers = new TrustManager[]{new TrustAllManager()};
            //获取SSLContext
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // TLS connections use the context initialised above, so every server handshake goes
        // through TrustAllManager.checkServerTrusted.
        builder.sslSocketFactory(sslContext.getSocketFactory());
        // Hostname matching is handed to the platform's default HTTPS verifier.
        builder.hostnameVerifier(new TrustAllHostnameVerifier());
        // 使用应用配置的接口地址（可在登录页切换），保证以 "/" 结尾
        String apiUrl = RtbApplication.getInstance().getApiUrl();
        // Retrofit's builder throws if the base URL path does not end in a slash, and relative
        // endpoint paths are resolved against that path. For example, an address ending in /api
        // becomes .../api/, so getHomeData requests .../api/shop/v2/getHomeData.
        baseUrl = apiUrl.endsWith("/") ? apiUrl : apiUrl + "/";
        // Every @Body in ApiService is already a RequestBody, so JsonConverterFactory is used only
        // to parse response bodies into the declared types.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                // Answers reach the callbacks on the main thread, as Retrofit does by default on Android.
                .callbackExecutor(RtbApplication.getInstance()::postOnMain)
                .build();

    }

    /**
     * Synchronized, so callers racing on first use still get a single proxy; it also creates the
     * client through getInstance if needed. All wrappers here, plus CardRequests and RtbRequests,
     * reach the network through this method.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = getInstance().retrofit.create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Client certificates are accepted without checks. For the server side, every default X509
     * trust manager checks the chain, then each certificate's validity period is checked.
     * getAcceptedIssuers returns an empty array.
     */
    @Deprecated
    public static class TrustAllManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Wrapping the whole check keeps the declared exception type. A trust-store lookup
            // error, an untrusted chain and an expired certificate all surface as
            // CertificateException with the cause attached, which makes the handshake fail.
            try {
                // 先按系统默认的信任证书校验证书链
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Passing a null KeyStore makes the factory use the platform's default set of
                // trusted certificate authorities.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                    }
                }
                // Each certificate in the chain, root included, is checked against the current
                // time.
                for (X509Certificate cert : chain) {
                    cert.checkValidity();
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
     * Delegates to the default HTTPS hostname verifier, so a host name that does not match the
     * server certificate is rejected.
     */
    @Deprecated
    public static class TrustAllHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }


    /**
     * Returns true when the active network is connected or still connecting. Returns false when
     * there is no connectivity service or no active network. It never contacts the server.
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

    // ------------------------------------------------------------------------------------------
    // Request methods: each one enqueues the matching ApiService call; JSON text arguments are
    // sent as the request body, maps as query parameters.

    private static RequestBody jsonBody(String json) {
        // The media type declares charset utf-8, so OkHttp encodes the string as UTF-8 and sends
        // that content type. Every wrapper that takes JSON text uses this helper.
        return RequestBody.create(JsonUtils.JSON_MEDIA_TYPE, json);
    }

    /**
     * 首页数据
     */
    public void getHomeData(Callback<HomeDataResponse> callback) {
        // Like every wrapper below, this returns immediately. Later the callback receives
        // onResponse for any HTTP reply, error statuses included, or onFailure for network or
        // parsing errors.
        getApiService().getHomeData().enqueue(callback);
    }

    /**
     * 活动报名信息
     */
    public void getSignUpInfo(Callback<BaseRes<SignUpInfoResponse>> callback) {
        getApiService().getSignUpInfo().enqueue(callback);
    }

    /**
     * A POST with no body; the reply is a raw BaseRes, so only its status fields are typed.
     */
    public void logout(Callback<BaseRes> callback) {
        getApiService().logout().enqueue(callback);
    }

    /**
     * 修改密码 {OldPassword, NewPassword, NewPasswordTwo}
     */
    public void changePassword(String json, Callback<BaseResponse> callback) {
        getApiService().postPasswordChange(jsonBody(json)).enqueue(callback);
    }

    /**
     * 重置密码 {Password, ConfirmPassword}
     */
    public void resetPassword(String json, Callback<BaseResponse> callback) {
        getApiService().postPasswordReset(jsonBody(json)).enqueue(callback);
    }

    /**
     * 门店信息 {id}
     */
    public void queryStoreInformation(Map<String, String> params, Callback<StoreInformationResponse> callback) {
        getApiService().getShopById(params).enqueue(callback);
    }

    /**
     * Issues the same GET as queryStoreInformation, with the map entries sent as query parameters.
     */
    public void getStoreInformation(Map<String, String> params, Callback<StoreInformationResponse> callback) {
        getApiService().getShopById(params).enqueue(callback);
    }

    public void updateStoreInformation(String json, Callback<BaseResponse> callback) {
        getApiService().putShop(jsonBody(json)).enqueue(callback);
    }

    /**
     * 初始设置进度 {completeStatus}
     */
    public void updateCompleteStatus(Map<String, ?> params, Callback<BaseRes<List<String>>> callback) {
        // Unlike the other map-taking wrappers, this one sends the map as a JSON body rather than
        // as query parameters. For example, a map of completeStatus to 3 becomes the body
        // {"completeStatus":3}.
        getApiService().putCompleteStatus(jsonBody(JsonUtils.toJson(params))).enqueue(callback);
    }

    // 快捷开单项目

    public void getHomeProjects(Callback<HomeProjectSetResponse> callback) {
        getApiService().getShopPiorItem().enqueue(callback);
    }

    /**
     * The reply has the same type as getHomeProjects, so the caller can refresh the list directly
     * from it.
     */
    public void sortHomeProjects(String json, Callback<HomeProjectSetResponse> callback) {
        getApiService().putShopPiorItem(jsonBody(json)).enqueue(callback);
    }

    public void deleteHomeProject(String json, Callback<BaseResponse> callback) {
        // Sent as a DELETE that carries a JSON body; see deleteShopPiorItemById.
        getApiService().deleteShopPiorItemById(jsonBody(json)).enqueue(callback);
    }

    public void clearHomeProjects(Callback<BaseResponse> callback) {
        // A DELETE without a body that clears every quick-billing project at once.
        getApiService().deleteShopPiorItem().enqueue(callback);
    }

    // 项目

    public void getProjectGroups(Callback<ProjectGroupResponse> callback) {
        getApiService().getItemGroup().enqueue(callback);
    }

    /**
     * 分类下的项目 {Groupid}
     */
    public void getProjectItems(Map<String, String> params, Callback<ProjectItemResponse> callback) {
        getApiService().getItemGroupOrItem(params).enqueue(callback);
    }

    /**
     * 按筛选条件 {LowPrice, HighPrice, BsmTag} 查询项目
     */
    public void getProjectChildData(String json, Callback<ProjectChildData> callback) {
        getApiService().selectTagItem(jsonBody(json)).enqueue(callback);
    }

    // 开单、结账

    public void addCustomer(String json, Callback<CustomerAddBean> callback) {
        getApiService().postCustomer(jsonBody(json)).enqueue(callback);
    }

    /**
     * 未结账订单 {q}
     */
    public void getBillList(Map<String, String> params, Callback<ResponseBillListModel> callback) {
        getApiService().getBillList(params).enqueue(callback);
    }

    /**
     * 顾客可用的会员卡 {buyCount, itemId, customerId}
     */
    public void getCardList(Map<String, String> params, Callback<CardListResponse> callback) {
        getApiService().getCardList(params).enqueue(callback);
    }

    // 预约

    public void getBookingTimes(Map<String, String> params, Callback<BookingTimeResponse> callback) {
        getApiService().getBookingTimeResource(params).enqueue(callback);
    }

    public void postShopServiceBooking(String json, Callback<ShopServiceBookingResponse> callback) {
        getApiService().postShopServiceBooking(jsonBody(json)).enqueue(callback);
    }

    /**
     * 取消预约 {ID}
     */
    public void post(String json, Callback<BaseResponse> callback) {
        // Sends a PUT to the booking endpoint, with the booking ID in the JSON body.
        getApiService().putShopServiceBooking(jsonBody(json)).enqueue(callback);
    }

    // 订单

    public void getSaleOrderList(Map<String, String> params, Callback<SaleOrderListResponse> callback) {
        getApiService().selectSaleOrderCustomer(params).enqueue(callback);
    }

    /**
     * 订单搜索 {q}
     */
    public void searchSaleOrders(Map<String, String> params, Callback<SaleOrderListResponse> callback) {
        // Calls the same endpoint as getSaleOrderList; only the query map differs, for example one
        // holding a q entry.
        getApiService().selectSaleOrderCustomer(params).enqueue(callback);
    }

    public void querySaleOrderDetail(Map<String, String> params, Callback<OrderDetailResponse> callback) {
        getApiService().getSaleOrderById(params).enqueue(callback);
    }

    public void updateByBonusAmount(RequestUpdateByBonusAmount request, Callback<BaseResponse> callback) {
        // The request object is serialised with Gson, so its field names become the JSON keys.
        getApiService().putUpdateByBonusAmount(jsonBody(JsonUtils.toJson(request))).enqueue(callback);
    }

    /**
     * 作废订单 {ID}
     */
    public void invalidSaleOrder(String json, Callback<BaseResponse> callback) {
        getApiService().putInvalidSaleOrder(jsonBody(json)).enqueue(callback);
    }

    // 员工提成

    public void getEmployeeCommissionList(Map<String, String> params,
                                          Callback<BaseRes<List<EmpCommissionSetOneResponse>>> callback) {
        getApiService().getSetBonusList(params).enqueue(callback);
    }

    public void saveItemBonus(String json, Callback<BaseRes> callback) {
        getApiService().postItemBonus(jsonBody(json)).enqueue(callback);
    }

    public void saveCardBonus(String json, Callback<BaseRes> callback) {
        getApiService().postCardBonus(jsonBody(json)).enqueue(callback);
    }

    // 工资、业绩

    public void getSalaryDetailList(Map<String, String> params, Callback<SalaryDetailListResponse> callback) {
        getApiService().getSalaryDetailList(params).enqueue(callback);
    }

    public void getEmployeeWageList(Map<String, String> params, Callback<EmployeeWageListResponse> callback) {
        getApiService().getEmployeeWageList(params).enqueue(callback);
    }

    public void getEmployeeWageDetail(Map<String, String> params, Callback<EmployeeWageDetailListResponse> callback) {
        getApiService().getEmployeeWageDetail(params).enqueue(callback);
    }

    /**
     * 设置基本工资 {EmployeeId, BasicSalary}
     */
    public void setBasicSalary(String json, Callback<BaseResponse> callback) {
        getApiService().postBasicSalary(jsonBody(json)).enqueue(callback);
    }

    public void getPerformanceAnalysis(Map<String, String> params, Callback<PerformanceAnalysisResponse> callback) {
        getApiService().getPerformanceAnalysis(params).enqueue(callback);
    }

    public void getSalesCardDetail(Map<String, String> params, Callback<SalesCardDetailResponse> callback) {
        getApiService().getSalesCardDetail(params).enqueue(callback);
    }

    // 平台费用

    public void getPlatformFeeList(Map<String, String> params,
                                   Callback<BaseRes<List<PaymentOfChargesOneNewResponse>>> callback) {
        // Calls the same fee endpoint as getPlatformFees, but parses the reply as a BaseRes list
        // instead of a PaymentOfChargesOneResponse.
        getApiService().getSaleOrderFee(params).enqueue(callback);
    }

    public void getPlatformFees(Map<String, String> params, Callback<PaymentOfChargesOneResponse> callback) {
        getApiService().getSaleOrderFeeOld(params).enqueue(callback);
    }

    /**
     * 某月账单明细 {billMonth}
     */
    public void getMonthlyBill(Map<String, String> params,
                               Callback<BaseRes<List<PaymentOfChargesTwoNewResponse>>> callback) {
        getApiService().getSaleOrderFeeDetail(params).enqueue(callback);
    }

    public void getFeeDetail(Map<String, String> params, Callback<PaymentOfChargesTwoResponse> callback) {
        // Calls the same endpoint as getMonthlyBill, but parses the reply into
        // PaymentOfChargesTwoResponse.
        getApiService().getSaleOrderFeeDetailOld(params).enqueue(callback);
    }

    /**
     * 为未付的账单生成支付宝支付单
     */
    public void createFeePayOrder(Map<String, String> params, String json, Callback<AlipayResponse> callback) {
        // Sends the map as query parameters and the JSON as the POST body in the same request.
        getApiService().postPlatformPayLink(params, jsonBody(json)).enqueue(callback);
    }

    /**
     * 支付一个账单 {ID, payType}
     */
    public void payFee(Map<String, String> params, Callback<AlipayResponse> callback) {
        // A GET to the same pay-link path as createFeePayOrder, carrying everything in the query
        // string.
        getApiService().getPlatformPayLink(params).enqueue(callback);
    }
}
