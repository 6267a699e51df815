/*
 * Static helpers that enqueue two card lookups, payment-method cards and card types, through the
 * shared ApiService and deliver the results to the given Retrofit callback.
 */
package com.ralvavia.rtb.base.http;

import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.ralvavia.rtb.customer.bean.ShopCardTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends JsonUtils only to share its JSON helpers; it holds no state.
 */
public class CardRequests extends JsonUtils {

    /**
     * 获取充值卡支付方式
     **/
    public static void fetchCardPays(retrofit2.Callback<BaseRes<ArrayList<ResponseCardPayModel.ValBean>>> callback) {
        ApiClient.getApiService().getCardPayCards().enqueue(callback);
    }
    /**
     * 所有会员卡类型
     */
    public static void fetchCardTypes(retrofit2.Callback<BaseRes<List<ShopCardTypeBean>>> callback) {
        ApiClient.getApiService().getCardTypes().enqueue(callback);
    }

}
