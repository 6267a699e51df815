package com.ralvavia.rtb.base.http;

import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.ralvavia.rtb.customer.bean.ModifyStarReturnBean;
import com.ralvavia.rtb.customer.bean.ShopCardTypeBean;
import com.ralvavia.rtb.employee.model.ResultData;
import com.ralvavia.rtb.home.model.ShopQrRes;
import com.ralvavia.rtb.home.model.VerifyCouponRes;
import com.ralvavia.rtb.initialproject.model.SetBonusCardListResponse;
import com.ralvavia.rtb.initialproject.model.SetBonusItemGroupResponse;
import com.ralvavia.rtb.initialproject.model.SetBonusItemListResponse;
import com.ralvavia.rtb.registerlogin.model.CheckName;
import com.ralvavia.rtb.reports.model.CardReporsRes;
import com.ralvavia.rtb.reports.model.PersonalRes;
import com.ralvavia.rtb.rts.model.RtsShopData;
import com.ralvavia.rtb.salary.model.PersonSalaryDetail;
import com.ralvavia.rtb.service.ordermanager.modle.CustomerReport;
import com.ralvavia.rtb.service.ordermanager.modle.SaleOrderData;
import com.ralvavia.rtb.shopmanage.model.PreferentialRes;
import com.ralvavia.rtb.usermanager.model.UserHeadListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * 获取充值卡支付方式
     */
    @GET("card/v2/CardByPay")
    Call<BaseRes<ArrayList<ResponseCardPayModel.ValBean>>> getCardPayCards();

    /**
     * c端首营参数设置
     */
    @GET("sales/v2/SetBonusItemGroup")
    Call<BaseRes<List<SetBonusItemGroupResponse>>> getSetBonusItemGroups(@QueryMap Map<String, String> map);

    /**
     * 商品实体设置
     */
    @POST("hr/v2/ItemBonus")
    Call<BaseRes> postItemBonus(@Body RequestBody body);

    /**
     * 所有会员卡类型
     */
    @GET("card/v2/getCardType")
    Call<BaseRes<List<ShopCardTypeBean>>> getCardTypes();

    /**
     * c端首营参数设置商品子集
     */
    @GET("sales/v2/SetBonusItemList")
    Call<BaseRes<List<SetBonusItemListResponse>>> getSetBonusItemList(@QueryMap Map<String, String> map);
    /**
     * 充值卡分红设置编辑
     */
    @POST("hr/v2/CardBonus")
    Call<BaseRes> postCardBonus(@Body RequestBody body);

    /**
     *  E端充值卡分红设置
     */
    @GET("card/v2/SetBonusCard")
    Call<BaseRes<List<SetBonusItemGroupResponse>>> getSetBonusCard();

    /**
     * 充值卡提成设置
     */
    @GET("card/v2/SetBonusCardList")
    Call<BaseRes<List<SetBonusCardListResponse>>> getSetBonusCardList(@QueryMap Map<String, String> map);
    /**
     * 通过手机号判断是否注册
     */
    @POST("rtb/auth/checkName")
    Call<CheckName> postCheckName(@Body RequestBody body);

    /**
     * 系统人员头像组
     */
    @GET("user/v2/getSystemUserPortrait")
    Call<UserHeadListResponse> getUserPortrait();

    /**
     * 绩效分红获取分红详情
     */
    @GET("salary/v2/getPersonSalaryDetail")
    Call<PersonSalaryDetail> getPersonSalaryDetail(@QueryMap Map<String, String> params);

    /**
     * 判断微信是否与APP绑定
     */
    @POST("auths/v2/wxBindRelation")
    Call<BaseRes> postWxBindRelation(@Body RequestBody body);

    /**
     * 获取优惠方案列表
     */
    @GET("scheme/v2/getSchemeList")
    Call<BaseRes<PreferentialRes>> getSchemeList();

    /**
     * 修改星级
     */
    @PUT("crm/v2/customer")
    Call<BaseRes<List<ModifyStarReturnBean>>> putCustomer(@Body RequestBody body);
    /**
     * 获取店铺分享链接
     * requestShopQrCode()
     */
    @GET("shop/v2/getShopQrCode")
    Call<BaseRes<ShopQrRes>> getShopQrCode();

    /**
     * 新增员工
     */
    @POST("hr/v2/Employee")
    Call<ResultData> postEmployee(@Body RequestBody body);

    /**
     * 修改员工
     */
    @PUT("hr/v2/Employee")
    Call<BaseResponse> putEmployee(@Body RequestBody bean);

    /**
     * 获取后台服务--订单列表
     */
    @POST("sales/v2/selectSaleOrderAll")
    Call<SaleOrderData> selectSaleOrderAll(@Body RequestBody bean);

    /**
     * 删除订单套餐
     */
    @HTTP(method = "DELETE",path = "settling/v2/saleOrderPackage",hasBody = true)
    Call<BaseResponse> deleteSaleOrderPackage(@Body RequestBody bean);

    /**
     * 计算提成金额
     */
    @POST("sales/v2/autoCalculateEmployeeBonus")
    Call<BaseRes> autoCalculateEmployeeBonus(@Body RequestBody bean);


    /**
     * 扫码核销优惠券检测
     */
    @POST("scheme/v2/schemeCheck")
    Call<BaseRes<VerifyCouponRes>> checkScheme(@Body RequestBody bean);

    /**
     * 核销优惠码/免单优惠码
     */
    @POST("scheme/v2/schemeCodeCheck")
    Call<BaseRes<VerifyCouponRes>> checkSchemeCode(@Body RequestBody body);

    /**
     * 报表管理--充值卡数据报表
     */
    @POST("report/v2/cardReport")
    Call<BaseRes<CardReporsRes>> postCardReport(@Body RequestBody body);

    /**
     * 报表管理--其他活动个人详情
     */
    @POST("report/v2/employeePersonReport")
    Call<BaseRes<PersonalRes>> postEmployeePersonReport(@Body RequestBody body);

    /**
     * 报表管理--顾客报表
     */
    @POST("report/v2/customerReport")
    Call<CustomerReport> postCustomerReport(@Body RequestBody body);

    /**
     * 圆桌发卡拿提成
     */
    @POST("scheme/v2/listShops")
    Call<RtsShopData> listShops(@Body RequestBody body);

    /**
     * 提现接口---获赠红包
     */
    @POST("account/v2/accountWithdraw")
    Call<BaseRes> postAccountWithdraw(@Body RequestBody bean);

    /**
     * 修改服务人员
     */
    @PUT("settling/v2/updateWaiter")
    Call<BaseRes> putUpdateWaiter(@Body RequestBody bean);

}
