/*
 * Every request method gets the service from ApiClient, builds one call and enqueues it, so it
 * returns at once and the result reaches only the callback. Write requests first pass their model
 * or map through jsonBody, which serialises it with the inherited toJson under the inherited
 * JSON_MEDIA_TYPE.
 */
package com.ralvavia.rtb.base.http;

import com.ralvavia.rtb.cardmanage.model.RequestBlueCardModel;
import com.ralvavia.rtb.cardmanage.model.RequestBuyCardModel;
import com.ralvavia.rtb.cardmanage.model.RequestRenewBlueCardModel;
import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.cardmanage.model.CustomerDetailModel;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Callback;

/**
 * Static card and customer-card requests on ApiClient's service. Models and maps are sent as JSON
 * bodies.
 */
public class HttpApi extends JsonUtils {

    /**
     * One helper serves all write requests, so each body goes out with the same content type.
     */
    private static RequestBody jsonBody(Object model) {
        return RequestBody.create(JSON_MEDIA_TYPE, toJson(model));
    }

    /**
     * 储值卡列表（cardType "1"）
     */
    public static void getCzCardList(String cardType, Callback<BaseRes<ArrayList<ResponseCzCardListModel>>> callback) {
        // cardType is passed through unchanged; the list type of the reply is fixed by the
        // callback.
        ApiClient.getApiService().getCzCards(cardType).enqueue(callback);
    }

    /**
     * Same service call and callback type as getCzCardList.
     */
    public static void loadCzCards(String cardType, Callback<BaseRes<ArrayList<ResponseCzCardListModel>>> callback) {
        ApiClient.getApiService().getCzCards(cardType).enqueue(callback);
    }

    /**
     * 计次卡列表（cardType "2"）
     */
    public static void getJcCardList(String cardType, Callback<BaseRes<ArrayList<ResponseJcCardListModel>>> callback) {
        ApiClient.getApiService().getJcCards(cardType).enqueue(callback);
    }

    /**
     * Same service call and callback type as getJcCardList.
     */
    public static void loadJcCards(String cardType, Callback<BaseRes<ArrayList<ResponseJcCardListModel>>> callback) {
        ApiClient.getApiService().getJcCards(cardType).enqueue(callback);
    }

    /**
     * 新建储值卡
     */
    public static void createBlueCard(RequestBlueCardModel model, Callback<BaseRes> callback) {
        // Creating and updating a stored-value card send the same model type and differ only in
        // the service method called.
        ApiClient.getApiService().postCzCard(jsonBody(model)).enqueue(callback);
    }

    /**
     * 修改储值卡
     */
    public static void updateBlueCard(RequestBlueCardModel model, Callback<BaseRes> callback) {
        // Same body as createBlueCard, sent through putCzCard.
        ApiClient.getApiService().putCzCard(jsonBody(model)).enqueue(callback);
    }

    /**
     * 为顾客办储值卡
     */
    public static void buyMemberCard(RequestBuyCardModel model, Callback<BaseRes> callback) {
        // Buying either card kind sends a RequestBuyCardModel; only the service method differs
        // from buyCountCard.
        ApiClient.getApiService().saleOrderCzCard(jsonBody(model)).enqueue(callback);
    }

    /**
     * 为顾客办计次卡
     */
    public static void buyCountCard(RequestBuyCardModel model, Callback<BaseRes> callback) {
        ApiClient.getApiService().saleOrderJcCard(jsonBody(model)).enqueue(callback);
    }

    /**
     * 储值卡充值
     */
    public static void renewBlueCard(RequestRenewBlueCardModel model, Callback<BaseRes> callback) {
        ApiClient.getApiService().saleOrderRenewCzCard(jsonBody(model)).enqueue(callback);
    }

    /**
     * 补录老卡
     */
    public static void recordOldCard(Map<String, String> params, Callback<BaseRes> callback) {
        // A plain string map goes through the same jsonBody as the models instead of a model
        // class.
        ApiClient.getApiService().saleOrderOldCard(jsonBody(params)).enqueue(callback);
    }

    /**
     * 经办人员
     */
    public static void getWaiterList(Callback<BaseRes<ArrayList<ResponseWaiterListModel.ValBean>>> callback) {
        // Takes no parameters; the callback receives the staff entries as a list of ValBean.
        ApiClient.getApiService().getWaiterList().enqueue(callback);
    }

    /**
     * 支付方式
     */
    public static void getPayMents(Callback<BaseRes<ArrayList<ResponseCardPayModel.ValBean>>> callback) {
        ApiClient.getApiService().getCardPayCards().enqueue(callback);
    }

    /**
     * 顾客详情及其会员卡
     */
    public static void getCustomerDetail(String customerId,
                                         Callback<BaseRes<ArrayList<CustomerDetailModel.ValBean>>> callback) {
        // customerId is passed unchanged; the reply is typed as a list of
        // CustomerDetailModel.ValBean.
        ApiClient.getApiService().getCustomerCard(customerId).enqueue(callback);
    }

    /**
     * 作废顾客的会员卡
     */
    public static void cancelCustomerCard(String customerCardId, Callback<BaseRes> callback) {
        // The customer card id goes to deleteCustomerCard as given.
        ApiClient.getApiService().deleteCustomerCard(customerCardId).enqueue(callback);
    }
}
