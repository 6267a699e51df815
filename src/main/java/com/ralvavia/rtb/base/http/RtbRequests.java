/*
 * Request helpers that build JSON bodies and enqueue ApiService calls for bonus settings, sign-in
 * checks, customer updates, coupon checks, reports and withdrawals. The bonus-setting helpers are
 * instance methods reached through the singleton from getInstance; the rest are static. Map
 * arguments are serialised with the inherited toJson and sent as application/json bodies, while
 * query-map arguments go straight into the URL. Results arrive on the given Retrofit callback, and
 * two helpers also return their Call so the caller can cancel it.
 */
package com.ralvavia.rtb.base.http;

import com.ralvavia.rtb.customer.bean.ModifyStarReturnBean;
import com.ralvavia.rtb.home.model.ShopQrRes;
import com.ralvavia.rtb.home.model.VerifyCouponRes;
import com.ralvavia.rtb.initialproject.model.SetBonusCardListResponse;
import com.ralvavia.rtb.initialproject.model.SetBonusItemGroupResponse;
import com.ralvavia.rtb.initialproject.model.SetBonusItemListResponse;
import com.ralvavia.rtb.registerlogin.model.CheckName;
import com.ralvavia.rtb.reports.model.CardReporsRes;
import com.ralvavia.rtb.reports.model.PersonalRes;
import com.ralvavia.rtb.shopmanage.model.PreferentialRes;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * description：api 请求接口
 */
public class RtbRequests extends JsonUtils {

    /**
     * Private, so the holder's instance is the only one.
     */
    private RtbRequests() {
    }

    public static RtbRequests getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class loads on the first getInstance call, and the JVM initialises a class only
     * once, so concurrent callers all get the same instance without locking.
     */
    private static class SingletonHolder {
        private final static RtbRequests INSTANCE = new RtbRequests();
    }

    /**
     * c端首营参数设置
     */
    public void requestSetBonusItemGroups(Map<String, String> param, retrofit2.Callback<BaseRes<List<SetBonusItemGroupResponse>>> callback) {
        // getApiService would create the client on its own; this call only makes sure ApiClient
        // exists beforehand.
        ApiClient.getInstance();
        ApiClient.getApiService().getSetBonusItemGroups(param).enqueue(callback);
    }


    /**
     * c端首营参数设置商品子集
     */
    public void requestSetBonusItemList(Map<String, String> param, retrofit2.Callback<BaseRes<List<SetBonusItemListResponse>>> callback) {
        ApiClient.getInstance();
        ApiClient.getApiService().getSetBonusItemList(param).enqueue(callback);
    }

    /**
     * E端充值卡分红设置
     */
    public void requestSetBonusCard(retrofit2.Callback<BaseRes<List<SetBonusItemGroupResponse>>> callback) {
        ApiClient.getInstance();
        ApiClient.getApiService().getSetBonusCard().enqueue(callback);
    }

    /**
     * 充值卡分红设置
     */
    public void requestSetBonusCardList(Map<String, String> param, retrofit2.Callback<BaseRes<List<SetBonusCardListResponse>>> callback) {
        ApiClient.getInstance();
        ApiClient.getApiService().getSetBonusCardList(param).enqueue(callback);
    }


    /**
     * 商品实体设定编辑 /hr/v2/ItemBonus
     */
    public void requestItemBonus(String param, retrofit2.Callback<BaseRes> callback) {
        // Builds the body with its own media type, identical to JSON_MEDIA_TYPE, from a string the
        // caller has already serialised. ApiClient.saveItemBonus sends the same request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        ApiClient.getInstance();
        ApiClient.getApiService().postItemBonus(body).enqueue(callback);
    }

    /**
     * 充值卡分红设置编辑  /hr/v2/CardBonus
     */
    public void requestCardBonus(String param, retrofit2.Callback<BaseRes> callback) {
        // Same as requestItemBonus but for the card-bonus endpoint; ApiClient.saveCardBonus sends
        // the same request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        ApiClient.getInstance();
        ApiClient.getApiService().postCardBonus(body).enqueue(callback);
    }


    /**
     * 通过手机号判断是否是注册用户
     */
    public static Call<CheckName> requestCheckName(Map param, retrofit2.Callback<CheckName> callback) {
        // Gson serialises the raw Map into a JSON object with one member per entry.
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(param));
        Call<CheckName> call = ApiClient.getApiService().postCheckName(body);
        call.enqueue(callback);
        // Returning the enqueued Call lets the caller cancel it, for instance when the screen
        // closes. Retrofit then reports the cancellation to the callback's onFailure.
        return call;
    }

    /**
     * 验证微信是否与app 绑定
     */
    public static Call<BaseRes> requestWxBindRelation(Map param, retrofit2.Callback<BaseRes> callback) {
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(param));
        Call<BaseRes> call = ApiClient.getApiService().postWxBindRelation(body);
        call.enqueue(callback);
        // Same pattern as requestCheckName: the Call is returned so it can be cancelled.
        return call;
    }

    /**
     * 修改星级
     */
    public static void requestCustomerUpdate(Map param, retrofit2.Callback<BaseRes<List<ModifyStarReturnBean>>> callback) {
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(param));
        // A PUT to the customer endpoint; the reply's val is a list of ModifyStarReturnBean.
        ApiClient.getApiService().putCustomer(body).enqueue(callback);
    }

    /**
     * 获取优惠方案列表
     */
    public static void requestSchemeList(retrofit2.Callback<BaseRes<PreferentialRes>> callback) {
        ApiClient.getApiService().getSchemeList().enqueue(callback);
    }

    /**
     * 获取店铺分享链接
     * requestShopQrCode()
     */
    public static void requestShopQrCode(retrofit2.Callback<BaseRes<ShopQrRes>> callback) {
        ApiClient.getApiService().getShopQrCode().enqueue(callback);
    }

    /**
     * 扫码核销优惠券检测
     */
    public static void requestSchemeCheck(Map<String, Object> map, retrofit2.Callback<BaseRes<VerifyCouponRes>> callback) {
        // The map values are Objects, so numbers and booleans keep their JSON types; for example,
        // a value of 2 is sent as 2, not "2".
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(map));
        ApiClient.getApiService().checkScheme(body).enqueue(callback);
    }

    /**
     * 核销优惠码/免单优惠码
     */
    public static void requestSchemeCodeCheck(Map<String, Object> map, retrofit2.Callback<BaseRes<VerifyCouponRes>> callback) {
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(map));
        ApiClient.getApiService().checkSchemeCode(body).enqueue(callback);
    }

    /**
     * 报表管理--充值卡数据报表
     */
    public static void requestCardReport(Map<String, ?> map, retrofit2.Callback<BaseRes<CardReporsRes>> callback) {
        // Accepts a map with any value type; each entry becomes a member of the JSON body.
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(map));
        ApiClient.getApiService().postCardReport(body).enqueue(callback);
    }
    /**
     * 报表管理--其他活动个人详情
     */
    public static void requestEmployeePersonReport(Map<String, ?> map, retrofit2.Callback<BaseRes<PersonalRes>> callback) {
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(map));
        ApiClient.getApiService().postEmployeePersonReport(body).enqueue(callback);
    }

    /**
     * 提现--获赠红包
     */
    public static void requestAccountWithdraw(Map param, retrofit2.Callback<BaseRes> callback) {
        // The raw map is sent as a JSON POST body, and only the status fields of the reply are
        // typed.
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(param));
        ApiClient.getApiService().postAccountWithdraw(body).enqueue(callback);
    }
}
