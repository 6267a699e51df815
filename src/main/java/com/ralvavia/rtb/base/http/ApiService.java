/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method's annotation gives
 * the verb and a path relative to the client's base URL, and its return type tells the converter
 * what to parse. ApiClient creates one proxy from this interface, and its wrappers, CardRequests
 * and RtbRequests enqueue the calls it returns. Payloads arrive either as prebuilt JSON
 * RequestBody objects or as maps and single values turned into query parameters. Several paths
 * appear more than once, with a different verb or a different response type.
 */
package com.ralvavia.rtb.base.http;

import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.booking.model.BookingTimeResponse;
import com.ralvavia.rtb.booking.model.ShopServiceBookingResponse;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.customer.bean.CustomerAddBean;
import com.ralvavia.rtb.cardmanage.model.CustomerDetailModel;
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
import com.ralvavia.rtb.service.ordermanager.modle.SaleOrderListResponse;
import com.ralvavia.rtb.shopmanage.model.AlipayResponse;
import com.ralvavia.rtb.shopmanage.model.PaymentOfChargesOneNewResponse;
import com.ralvavia.rtb.shopmanage.modeel.PaymentOfChargesOneResponse;
import com.ralvavia.rtb.shopmanage.model.PaymentOfChargesTwoNewResponse;
import com.ralvavia.rtb.shopmanage.modeel.PaymentOfChargesTwoResponse;
import com.ralvavia.rtb.shopmanage.modeel.StoreInformationResponse;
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
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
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

    /**
     * 修改服务人员的提成
     */
    @PUT("sales/v2/updateCommission")
    Call<BaseRes> updateCommission(@Body RequestBody bean);

    /**
     * 新增顾客
     */
    @POST("crm/v2/customer")
    Call<CustomerAddBean> postCustomer(@Body RequestBody body);

    /**
     * 顾客详情（含会员卡）
     */
    @GET("crm/v2/customerCard")
    Call<BaseRes<ArrayList<CustomerDetailModel.ValBean>>> getCustomerCard(@Query("ID") String id);

    /**
     * 作废顾客的会员卡
     */
    @DELETE("card/v2/deleteCustomerCard")
    Call<BaseRes> deleteCustomerCard(@Query("customerCardId") String customerCardId);

    /**
     * 修改密码（原密码 + 新密码）
     */
    @POST("rtb/auth/passwordChange")
    Call<BaseResponse> postPasswordChange(@Body RequestBody body);

    /**
     * 重置密码
     */
    @POST("rtb/auth/passwordReset")
    Call<BaseResponse> postPasswordReset(@Body RequestBody body);

    /**
     * 退出登录
     */
    @POST("rtb/auth/logout")
    Call<BaseRes> logout();

    /**
     * 首页数据
     */
    @GET("shop/v2/getHomeData")
    Call<HomeDataResponse> getHomeData();

    /**
     * 活动报名信息
     */
    @GET("event/share/getSignUpInfo")
    Call<BaseRes<SignUpInfoResponse>> getSignUpInfo();

    /**
     * 门店信息
     */
    @GET("shop/v2/ShopById")
    Call<StoreInformationResponse> getShopById(@QueryMap Map<String, String> map);

    /**
     * 修改门店信息
     */
    @PUT("shop/v2/Shop")
    Call<BaseResponse> putShop(@Body RequestBody body);

    /**
     * 初始设置的完成进度
     */
    @PUT("shop/v2/completeStatus")
    Call<BaseRes<List<String>>> putCompleteStatus(@Body RequestBody body);

    /**
     * 快捷开单项目
     */
    @GET("sales/v2/ShopPiorItem")
    Call<HomeProjectSetResponse> getShopPiorItem();

    /**
     * 快捷开单项目排序
     */
    @PUT("sales/v2/ShopPiorItem")
    Call<HomeProjectSetResponse> putShopPiorItem(@Body RequestBody body);

    /**
     * 清空快捷开单项目
     */
    @DELETE("sales/v2/ShopPiorItem")
    Call<BaseResponse> deleteShopPiorItem();

    /**
     * 删除一个快捷开单项目
     */
    @HTTP(method = "DELETE", path = "sales/v2/ShopPiorItemById", hasBody = true)
    Call<BaseResponse> deleteShopPiorItemById(@Body RequestBody body);

    /**
     * 项目分类
     */
    @GET("sales/v2/ItemGroup")
    Call<ProjectGroupResponse> getItemGroup();

    /**
     * 分类下的项目
     */
    @GET("sales/v2/ItemGroupOrItem")
    Call<ProjectItemResponse> getItemGroupOrItem(@QueryMap Map<String, String> map);

    /**
     * 按价格和标签筛选项目
     */
    @POST("sales/v2/selectTagItem")
    Call<ProjectChildData> selectTagItem(@Body RequestBody body);

    /**
     * 未结账的订单列表
     */
    @GET("settling/v2/saleOrderList")
    Call<ResponseBillListModel> getBillList(@QueryMap Map<String, String> map);

    /**
     * 顾客可用于本项目的会员卡
     */
    @GET("settling/v2/getCardList")
    Call<CardListResponse> getCardList(@QueryMap Map<String, String> map);

    /**
     * 预约时间资源
     */
    @GET("booking/v2/BookingTimeResource")
    Call<BookingTimeResponse> getBookingTimeResource(@QueryMap Map<String, String> map);

    /**
     * 新增预约
     */
    @POST("booking/v2/ShopServiceBooking")
    Call<ShopServiceBookingResponse> postShopServiceBooking(@Body RequestBody body);

    /**
     * 取消预约排期
     */
    @PUT("booking/v2/ShopServiceBooking")
    Call<BaseResponse> putShopServiceBooking(@Body RequestBody body);

    /**
     * 订单列表
     */
    @GET("crm/v2/selectSaleOrderCustomer")
    Call<SaleOrderListResponse> selectSaleOrderCustomer(@QueryMap Map<String, String> map);

    /**
     * 订单详情
     */
    @GET("sales/v2/selectSaleOrderById")
    Call<OrderDetailResponse> getSaleOrderById(@QueryMap Map<String, String> map);

    /**
     * 修改服务人员的业绩和提成
     */
    @PUT("sales/v2/updateByBonusAmount")
    Call<BaseResponse> putUpdateByBonusAmount(@Body RequestBody body);

    /**
     * 作废订单
     */
    @PUT("sales/v2/invalidSaleOrder")
    Call<BaseResponse> putInvalidSaleOrder(@Body RequestBody body);

    /**
     * 员工提成设置状态列表
     */
    @GET("hr/v2/SetBonusList")
    Call<BaseRes<List<EmpCommissionSetOneResponse>>> getSetBonusList(@QueryMap Map<String, String> map);

    /**
     * 工资明细（按月）
     */
    @GET("salary/v2/getSalaryDetailList")
    Call<SalaryDetailListResponse> getSalaryDetailList(@QueryMap Map<String, String> map);

    /**
     * 某月的员工工资列表
     */
    @GET("salary/v2/getEmployeeWageList")
    Call<EmployeeWageListResponse> getEmployeeWageList(@QueryMap Map<String, String> map);

    /**
     * 某员工某月的工资明细
     */
    @GET("salary/v2/getEmployeeWageDetail")
    Call<EmployeeWageDetailListResponse> getEmployeeWageDetail(@QueryMap Map<String, String> map);

    /**
     * 设置员工基本工资
     */
    @POST("salary/v2/setBasicSalary")
    Call<BaseResponse> postBasicSalary(@Body RequestBody body);

    /**
     * 员工业绩分析
     */
    @GET("report/v2/employeePerformanceAnalysis")
    Call<PerformanceAnalysisResponse> getPerformanceAnalysis(@QueryMap Map<String, String> map);

    /**
     * 员工售卡、服务项目明细
     */
    @GET("report/v2/employeeSalesCardDetail")
    Call<SalesCardDetailResponse> getSalesCardDetail(@QueryMap Map<String, String> map);

    /**
     * 平台服务费账单（按月）
     */
    @GET("fee/v2/getSaleOrderFee")
    Call<BaseRes<List<PaymentOfChargesOneNewResponse>>> getSaleOrderFee(@QueryMap Map<String, String> map);

    /**
     * Same GET as getSaleOrderFee; only the declared return type differs. The same reply is
     * therefore mapped into PaymentOfChargesOneResponse instead of a BaseRes list, and the
     * caller's choice of method decides only how the reply is mapped.
     */
    @GET("fee/v2/getSaleOrderFee")
    Call<PaymentOfChargesOneResponse> getSaleOrderFeeOld(@QueryMap Map<String, String> map);

    /**
     * 某月账单明细
     */
    @GET("fee/v2/getSaleOrderFeeDetail")
    Call<BaseRes<List<PaymentOfChargesTwoNewResponse>>> getSaleOrderFeeDetail(@QueryMap Map<String, String> map);

    /**
     * Pairs with getSaleOrderFeeDetail in the same way: one endpoint, two response shapes. This
     * method parses into PaymentOfChargesTwoResponse, while the other parses into a BaseRes list
     * of PaymentOfChargesTwoNewResponse.
     */
    @GET("fee/v2/getSaleOrderFeeDetail")
    Call<PaymentOfChargesTwoResponse> getSaleOrderFeeDetailOld(@QueryMap Map<String, String> map);

    /**
     * 生成支付宝支付单
     */
    @POST("fee/v2/PlatformItemSaleOrderFeePayLink")
    Call<AlipayResponse> postPlatformPayLink(@QueryMap Map<String, String> map, @Body RequestBody body);

    /**
     * Same path as postPlatformPayLink, but a GET with no body. ApiClient.payFee uses this one
     * with ID and payType in the query, while createFeePayOrder posts a JSON body alongside its
     * query map.
     */
    @GET("fee/v2/PlatformItemSaleOrderFeePayLink")
    Call<AlipayResponse> getPlatformPayLink(@QueryMap Map<String, String> map);

    /**
     * 储值卡 / 计次卡列表
     */
    @GET("card/v2/CzCard")
    Call<BaseRes<ArrayList<ResponseCzCardListModel>>> getCzCards(@Query("cardType") String cardType);

    /**
     * Counterpart of getCzCards for the JcCard path. It takes the same cardType query parameter
     * and returns a list of ResponseJcCardListModel in the BaseRes val.
     */
    @GET("card/v2/JcCard")
    Call<BaseRes<ArrayList<ResponseJcCardListModel>>> getJcCards(@Query("cardType") String cardType);

    /**
     * 新建 / 修改储值卡
     */
    @POST("card/v2/CzCard")
    Call<BaseRes> postCzCard(@Body RequestBody body);

    /**
     * Shares the CzCard path with postCzCard and getCzCards; only the verb differs, and the caller
     * builds the whole JSON body.
     */
    @PUT("card/v2/CzCard")
    Call<BaseRes> putCzCard(@Body RequestBody body);

    /**
     * 办储值卡 / 计次卡
     */
    @POST("sales/v2/saleOrderCzCard")
    Call<BaseRes> saleOrderCzCard(@Body RequestBody body);

    /**
     * Counterpart of saleOrderCzCard for the JcCard order path. Both post a JSON body and return a
     * raw BaseRes, so only the status fields of the reply are typed.
     */
    @POST("sales/v2/saleOrderJcCard")
    Call<BaseRes> saleOrderJcCard(@Body RequestBody body);

    /**
     * 储值卡充值
     */
    @PUT("sales/v2/saleOrderRenewCzCard")
    Call<BaseRes> saleOrderRenewCzCard(@Body RequestBody body);

    /**
     * 补录老卡
     */
    @POST("sales/v2/saleOrderOldCard")
    Call<BaseRes> saleOrderOldCard(@Body RequestBody body);

    /**
     * 经办人员列表
     */
    @GET("hr/v2/WaiterList")
    Call<BaseRes<ArrayList<ResponseWaiterListModel.ValBean>>> getWaiterList();

}
