/*
 * Declares the client's REST calls for Retrofit, which generates an implementation of this
 * interface at runtime and turns each annotated method into one HTTP request. Each request's
 * relative path is resolved against the base URL of the Retrofit instance that created it. Every
 * method returns an RxJava 2 Observable, so nothing is sent until a caller subscribes, and each
 * new subscription sends the request again. Callers build request bodies themselves as RequestBody
 * or multipart parts and pass query values as String maps or single strings. The converter
 * registered on the Retrofit instance turns each response body into the declared type. Several
 * paths are declared more than once with different HTTP methods or result types, so the method a
 * caller picks, not the path alone, decides which model comes back.
 */
package com.ralvavia.rtb.base.rxhttp;

import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.billing.model.ItemGroupList;
import com.ralvavia.rtb.billing.model.SaveProjectResultModel;
import com.ralvavia.rtb.booking.model.BookingEmployeeResponse;
import com.ralvavia.rtb.booking.model.BookingTimeResponse;
import com.ralvavia.rtb.booking.model.ResponseBookingOrderListModel;
import com.ralvavia.rtb.booking.model.ShopServiceBookingResponse;
import com.ralvavia.rtb.cardmanage.model.ProjectSaleRes;
import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.customer.bean.BasePageInfoRes;
import com.ralvavia.rtb.customer.bean.CustomerAddBean;
import com.ralvavia.rtb.customer.bean.CustomerAddBean2;
import com.ralvavia.rtb.customer.bean.CustomerCardLogRes;
import com.ralvavia.rtb.customer.bean.CustomerDetailBean;
import com.ralvavia.rtb.customer.bean.CustomerJcCardBean;
import com.ralvavia.rtb.customer.bean.CustomerNewResponse;
import com.ralvavia.rtb.customer.bean.ModifyStarReturnBean;
import com.ralvavia.rtb.customer.bean.ShopCardTypeBean;
import com.ralvavia.rtb.employee.model.CardData;
import com.ralvavia.rtb.employee.model.EmployeeData;
import com.ralvavia.rtb.employee.model.EmployeeList;
import com.ralvavia.rtb.employee.model.PositionData;
import com.ralvavia.rtb.employee.model.ProjectChildData;
import com.ralvavia.rtb.employee.model.ProjectData;
import com.ralvavia.rtb.employee.model.ValidEmployeeResponse;
import com.ralvavia.rtb.fastbilling.model.HomeProjectSetResponse;
import com.ralvavia.rtb.fastbilling.model.ProjectGroupResponse;
import com.ralvavia.rtb.home.model.CheckVersionResponse;
import com.ralvavia.rtb.home.model.EmployeeImagesRes;
import com.ralvavia.rtb.home.model.EventConfigResponse;
import com.ralvavia.rtb.home.model.GuideSettingResponse;
import com.ralvavia.rtb.home.model.SMSNotificationResponse;
import com.ralvavia.rtb.initialproject.model.ShopRelationByTokenResponse;
import com.ralvavia.rtb.initialproject.setempcommission.model.EmpCommissionSetOneResponse;
import com.ralvavia.rtb.payingbill.model.BillListDetailsNew1Response;
import com.ralvavia.rtb.payingbill.model.CustomerCzCardBean;
import com.ralvavia.rtb.project.model.AddPicResultModel;
import com.ralvavia.rtb.project.model.AddTagsResultModel;
import com.ralvavia.rtb.project.model.ProjectItemModel;
import com.ralvavia.rtb.project.model.ProjectTagsModel;
import com.ralvavia.rtb.project.model.SearchResultModel;
import com.ralvavia.rtb.registerlogin.model.DistrictsResponse;
import com.ralvavia.rtb.registerlogin.model.LoginResponse;
import com.ralvavia.rtb.registerlogin.model.LoginShopAreaResponse;
import com.ralvavia.rtb.registerlogin.model.LoginShopType;
import com.ralvavia.rtb.registerlogin.model.RtaCheckNameResponse;
import com.ralvavia.rtb.registerlogin.model.SMSCode;
import com.ralvavia.rtb.registerlogin.model.TestSmsCode;
import com.ralvavia.rtb.reports.model.EmployeeAnalysisReportResponse;
import com.ralvavia.rtb.reports.model.ProjectProductResponse;
import com.ralvavia.rtb.rta.model.RtaHomeDataResponse;
import com.ralvavia.rtb.rta.model.RtaItemProjectResponse;
import com.ralvavia.rtb.rta.model.RtaMyResponse;
import com.ralvavia.rtb.rta.model.RtaShopRatingResponse;
import com.ralvavia.rtb.rta.model.RtaShopSchemeResponse;
import com.ralvavia.rtb.rta.model.RtaUpLoadShopLogoResponse;
import com.ralvavia.rtb.rts.model.ListEarningsResponse;
import com.ralvavia.rtb.rts.model.ListExpectEarningsResponse;
import com.ralvavia.rtb.rts.model.RtsMyDataResponse;
import com.ralvavia.rtb.rts.model.RtsShopSchemeModel;
import com.ralvavia.rtb.rts.model.WithdrawListResponse;
import com.ralvavia.rtb.salary.model.PersonSalaryResponse;
import com.ralvavia.rtb.salary.model.RewardInfoResponse;
import com.ralvavia.rtb.salary.model.ShopSalaryResponse;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;
import com.ralvavia.rtb.service.ordermanager.modle.SaleOrderListResponse;
import com.ralvavia.rtb.service.ordermanager.modle.SchemeGetResponse;
import com.ralvavia.rtb.shopmanage.model.AlipayResponse;
import com.ralvavia.rtb.shopmanage.model.ChunkMergeData;
import com.ralvavia.rtb.shopmanage.model.CityIdAndDistrictIdResponse;
import com.ralvavia.rtb.shopmanage.model.EmployeesWorksRes;
import com.ralvavia.rtb.shopmanage.model.PaymentOfChargesOneNewResponse;
import com.ralvavia.rtb.shopmanage.modeel.PaymentOfChargesOneResponse;
import com.ralvavia.rtb.shopmanage.model.PaymentOfChargesTwoNewResponse;
import com.ralvavia.rtb.shopmanage.modeel.PaymentOfChargesTwoResponse;
import com.ralvavia.rtb.shopmanage.model.ScheduleResponse;
import com.ralvavia.rtb.shopmanage.model.SchemePreviewRespone;
import com.ralvavia.rtb.shopmanage.model.ShopDetailsResponse;
import com.ralvavia.rtb.shopmanage.model.ShopWorksRes;
import com.ralvavia.rtb.shopmanage.modeel.StoreInformationResponse;
import com.ralvavia.rtb.usermanager.model.UserInfoResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RtbApiService {
    /**
     * 获取门店预计收益里面列表
     *
     * @return
     */
    @POST("account/v2/listExpectEarnings")
    Observable<ListExpectEarningsResponse> listExpectEarnings();

    /**
     * 获取客户的充值卡列表
     *
     * @param map
     * @return
     */
    @GET("customercard/v2/CardByCustomerId")
    Observable<BaseResRx<List<CustomerCzCardBean>>> getCustomerCzCards(@QueryMap Map<String, String> map);

    /**
     * 更新商户首页配置的项目
     *
     * @return
     */
    @PUT("sales/v2/ShopPiorItem")
    Observable<HomeProjectSetResponse> updateShopPiorItem(@Body RequestBody body);

    /**
     * 获取项目标签的 tag
     *
     * @return
     */
    @GET("bsm/v2/bsmtagForSaleOrder")
    Observable<ProjectTagsModel> getBsmTagForSaleOrder();

    /**
     * 获取项目详情
     *
     * @return
     */
    @GET("sales/v2/ItembyId")
    Observable<ProjectItemModel> getItemById(@QueryMap Map<String, String> map);

    /**
     * 通过tag获取所有的项目
     *
     * @param body
     * @return
     */
    @POST("sales/v2/selectTagItem")
    Observable<ItemGroupList> selectTagItem(@Body RequestBody body);

    /**
     * 获取项目标签的 tag
     *
     * @return
     */
    @GET("bsm/v2/bsmtag")
    Observable<ProjectTagsModel> getBsmTag();

    /**
     * 获取订单详情
     *
     * @return
     */
    @GET("sales/v2/selectSaleOrderById")
    Observable<OrderDetailResponse> getSaleOrderById(@QueryMap Map<String, String> map);

    /**
     * 获取标签下的所有项目
     *
     * @param body
     * @return
     */
    @POST("sales/v2/selectTagItem")
    Observable<BaseResRx<List<ProjectSaleRes>>> selectTagSaleItems(@Body RequestBody body);

    /**
     * 删除收银界面的项目
     *
     * @return
     */
    @DELETE("sales/v2/ShopPiorItem")
    Observable<BaseResponse> deleteShopPiorItem();

    /**
     * Sends GET hr/v2/SetBonusList with every map entry appended as a URL-encoded query parameter,
     * in the map's own iteration order. A null key or value makes the call throw before anything
     * is sent. The body is converted into BaseResRx whose type argument is a list of
     * EmpCommissionSetOneResponse, so callers reach the rows through that wrapper rather than
     * receiving the list directly.
     */
    @GET("hr/v2/SetBonusList")
    Observable<BaseResRx<List<EmpCommissionSetOneResponse>>> getSetBonusList(@QueryMap Map<String, String> map);

    /**
     * 完成所有步骤
     *
     * @param
     * @return
     */
    @PUT("shop/v2/completeStatus")
    Observable<BaseResRx<List<String>>> completeShopStatus(@Body RequestBody body);

    /**
     * 检查更新
     *
     * @return
     */
    @GET("rtb/auth/checkVersion")
    Observable<CheckVersionResponse> checkVersion();

    /**
     * 获取员工列表
     *
     * @param MaxResultCount 一页请求的项目数
     * @return
     */
    @GET("hr/v2/EmployeeList")
    Observable<EmployeeList> getEmployeeList(@QueryMap Map<String, String> MaxResultCount);

    /**
     * 保存门店信息
     *
     * @param
     * @return
     */
    @POST("rtb/shop/shopDetail")
    Observable<BaseResRx> postShopDetail(@Body RequestBody body);

    /**
     * 获取销售列表
     *
     * @param map
     * @return
     */
    @GET("crm/v2/selectSaleOrderCustomer")
    Observable<SaleOrderListResponse> selectSaleOrderCustomer(@QueryMap Map<String, String> map);

    /**
     * 获取ta的方案
     *
     * @param body
     * @return
     */
    @POST("rtb/customerScheme/getCustomerSchemeForRtb")
    Observable<RtaShopSchemeResponse> getCustomerScheme(@Body RequestBody body);


    /**
     * 获取收款支付宝二维码
     *
     * @param map
     * @return
     */
    @GET("fee/v2/getSaleOrderFee")
    Observable<BaseResRx<List<PaymentOfChargesOneNewResponse>>> getSaleOrderFee(@QueryMap Map<String, String> map);

    /**
     * 单个提成保存
     *
     * @param body
     * @return
     */
    @POST("hr/v2/ItemBonus")
    Observable<BaseResRx> postItemBonus(@Body RequestBody body);

    /**
     * 获取支付宝二维码详情
     *
     * @param map
     * @return
     */
    @GET("fee/v2/getSaleOrderFeeDetail")
    Observable<PaymentOfChargesTwoResponse> getSaleOrderFeeDetail(@QueryMap Map<String, String> map);


    /**
     * 多个提成保存
     *
     * @param body
     * @return
     */
    @POST("hr/v2/CardBonus")
    Observable<BaseResRx> postCardBonus(@Body RequestBody body);

    /**
     * 获取订单链接支付任务详情
     *
     * @param body
     * @return
     */
    @GET("fee/v2/PlatformItemSaleOrderFeePayLink")
    Observable<AlipayResponse> getPlatformItemPayLink(@QueryMap Map<String, String> body);

    /**
     * 更新完成状态
     *
     * @param
     * @return
     */
    @PUT("shopRelation/v2/updateCompleteStatus")
    Observable<BaseResRx> updateCompleteStatusRes(@Body RequestBody body);

    /**
     * Ta定制展业 文件上传
     */
    @POST("rtb/file/chunk")
    Observable<BaseResRx> uploadFileChunk(@Body RequestBody body);

    /**
     * Ta定制展业 文件上传合并
     */
    @POST("rtb/file/chunkMerge")
    Observable<ChunkMergeData> mergeFileChunks(@Body RequestBody body);


    /**
     * 用户信息中心
     *
     * @param
     * @return
     */
    @POST("rtb/user/updateUserInfo")
    Observable<BaseResponse> updateUserInfo(@Body RequestBody body);


    /**
     * 获取人气项目
     *
     * @param
     * @return
     */
    @POST("rtb/item/getItemAndTag")
    Observable<RtaItemProjectResponse> getItemAndTag(@Body RequestBody body);


    /**
     * 获取cityId和districtId
     *
     * @param
     * @return
     */
    @POST("rtb/auth/getCityIdAndDistrictId")
    Observable<CityIdAndDistrictIdResponse> getCityIdAndDistrictId(@Body RequestBody body);

    /**
     * 结算
     */
    @PUT("sales/v2/updateByBonusAmount")
    Observable<BaseResponse> updateByBonusAmount(@Body RequestBody body);

    /**
     * 更新短信配置表
     *
     * @param body
     * @return
     */
    @PUT("shop/v2/updateSendSms")
    Observable<BaseResponse> updateSendSms(@Body RequestBody body);

    /**
     * 指引页 保存完成状态
     *
     * @param body
     * @return
     */
    @PUT("shopRelation/v2/updateCompleteStatus")
    Observable<BaseResponse> updateCompleteStatus(@Body RequestBody body);

    /**
     * 方案预览
     */
    @POST("scheme/v2/schemePreview")
    Observable<SchemePreviewRespone> schemePreview(@Body RequestBody body);

    /**
     * 新建方案
     */
    @POST("scheme/v2/scheme")
    Observable<BaseResponse> postScheme(@Body RequestBody body);

    /**
     * 修改方案
     */
    @PUT("scheme/v2/scheme")
    Observable<BaseResponse> putScheme(@Body RequestBody body);


    /**
     * 校验短信验证码
     *
     * @param body
     * @return
     */
    @POST("rtb/auth/checkSmsCode")
    Observable<TestSmsCode> checkSmsCode(@Body RequestBody body);

    /**
     * 发送短信验证码
     *
     * @param body
     * @return
     */
    @POST("rtb/auth/sendSmsCode")
    Observable<SMSCode> sendSmsCode(@Body RequestBody body);


    /**
     * 展业结算明细
     *
     * @param body
     * @return
     */
    @POST("account/v2/listEarnings")
    Observable<ListEarningsResponse> listEarnings(@Body RequestBody body);

    /**
     * 提现明细
     *
     * @param body
     * @return
     */
    @POST("account/v2/getWithdrawList")
    Observable<WithdrawListResponse> getWithdrawList(@Body RequestBody body);

    /**
     * 管理奖励金额录入
     *
     * @param body
     * @return
     */
    @POST("salary/v2/insertRewardInfo")
    Observable<BaseResponse> insertRewardInfo(@Body RequestBody body);

    /**
     * 账号忘记密码
     *
     * @param body
     * @return
     */
    @POST("rtb/auth/passwordForget")
    Observable<BaseResponse> passwordForget(@Body RequestBody body);

    /**
     * 首页
     */
    @GET("shop/v2/getShopDayAmount")
    Observable<RtaHomeDataResponse> getShopDayAmount();


    /**
     * 明星顾客调用
     *
     * @param StarYn
     * @return
     */
    @GET("crm/v2/customer")
    Observable<BaseResRx<List<CustomerNewResponse>>> getStarCustomers(
            @Query("StarYn") String StarYn);


    /**
     * 点击支付宝任务
     *
     * @param
     * @return
     */
    @GET("settling/v2/saleOrderInfoById")
    Observable<BillListDetailsNew1Response> getSaleOrderInfoById(@QueryMap Map<String, String> map);

    /**
     * 支付宝二维码没有登录
     *
     * @param map
     * @return
     */
    @POST("fee/v2/PlatformItemSaleOrderFeePayLink")
    Observable<AlipayResponse> postPlatformPayLink(@QueryMap Map<String, String> map, @Body RequestBody body);


    /**
     * 结算成功
     *
     * @param body
     * @return
     */
    @POST("settlingUpdateLog/v2/updateSettleAmount")
    Observable<BaseResponse> updateSettleAmount(@Body RequestBody body);

    @Multipart
    @PUT("sales/v2/upLoad")
    Observable<AddPicResultModel> uploadSalePics(@Part(value = "description") RequestBody body,
                                                 @Part List<MultipartBody.Part> fileList);

    /**
     * 展业上传门店封面接口
     *
     * @param body
     */
    @Multipart
    @PUT("rtb/shop/upLoadShopLogo")
    Observable<RtaUpLoadShopLogoResponse> upLoadShopLogo(@Part(value = "description") RequestBody body,
                                                         @Part MultipartBody.Part fileList);

    /**
     * 添加客户
     *
     * @param body
     * @return
     */
    @POST("crm/v2/customer")
    Observable<CustomerAddBean> postCustomer(@Body RequestBody body);

    /**
     * 新增预约排期
     *
     * @param body
     * @return
     */
    @POST("booking/v2/ShopServiceBooking")
    Observable<ShopServiceBookingResponse> postShopServiceBooking(@Body RequestBody body);

    /**
     * 取消预约排期
     *
     * @param body
     * @return
     */
    @PUT("booking/v2/ShopServiceBooking")
    Observable<BaseResponse> putShopServiceBooking(@Body RequestBody body);

    /**
     * 获取根据员工进行业绩分析的员工列表
     *
     * @param body
     * @return
     */
    @POST("report/v2/employeeAnalysisReport")
    Observable<EmployeeAnalysisReportResponse> employeeAnalysisReport(@Body RequestBody body);


    /**
     * 删除已选项目
     *
     * @param body
     * @return
     */
    @HTTP(method = "DELETE", path = "sales/v2/ShopPiorItemById", hasBody = true)
    Observable<BaseResponse> deleteShopPiorItemById(@Body RequestBody body);

    /**
     * 业绩分析
     *
     * @param body
     * @return
     */
    @POST("report/v2/businessAnalysisReport")
    Observable<ProjectProductResponse> businessAnalysisReport(@Body RequestBody body);


    /**
     * 邀请码审核通过
     *
     * @return
     */
    @PUT("shop/v2/Shop")
    Observable<BaseResponse> putShop(@Body RequestBody body);

    /**
     * 项目新增审核
     *
     * @return
     */
    @PUT("sales/v2/Item")
    Observable<BaseResponse> putItem(@Body RequestBody body);


    /**
     * 项目新增审核
     *
     * @return
     */
    @POST("sales/v2/Item")
    Observable<BaseResponse> postItem(@Body RequestBody body);

    /**
     * 注册员工
     *
     * @param
     * @return
     */
    @POST("rtb/auth/register")
    Observable<LoginResponse> register(@Body RequestBody body);

    /**
     * 日历重置密码
     *
     * @param body
     * @return
     */
    @POST("rtb/auth/passwordReset")
    Observable<BaseResponse> passwordReset(@Body RequestBody body);

    /**
     * 员工入职
     *
     * @param body
     * @return
     */
    @POST("user/v2/user")
    Observable<BaseResponse> postUser(@Body RequestBody body);

    /**
     * 员工登录
     *
     * @param body
     * @return
     */
    @POST("rtb/auth/login")
    Observable<LoginResponse> login(@Body RequestBody body);

    /**
     * 修改订单信息
     *
     * @param body
     * @return
     */
    @PUT("sales/v2/updateSaleOrder")
    Observable<BaseResponse> updateSaleOrder(@Body RequestBody body);

    /**
     * Sends POST to bsm/v2/bsmtag, the same path that getBsmTag reads with GET, so only the HTTP
     * method separates adding tags from listing them. The caller's body is sent unchanged and the
     * reply is parsed into AddTagsResultModel. Showing the updated tag list needs a separate
     * getBsmTag subscription, since nothing here chains the two calls.
     */
    @POST("bsm/v2/bsmtag")
    Observable<AddTagsResultModel> postBsmTag(@Body RequestBody body);

    /**
     * 修改用户
     */
    @PUT("user/v2/user")
    Observable<BaseResponse> putUser(@Body RequestBody body);

    /**
     * 展业分享
     */
    @POST("event/share/getEventConfig")
    Observable<EventConfigResponse> getEventConfig();

    /**
     * 获取顾客详情页面
     *
     * @param ID
     * @return
     */
    @GET("crm/v2/customerCard")
    Observable<BaseResRx<ArrayList<CustomerDetailBean>>> getCustomerCardDetail(
            @Query("ID") String ID);

    /**
     * 获取组下的Items
     *
     * @param map
     * @return
     */
    @GET("sales/v2/ItemGroup")
    Observable<ProjectGroupResponse> getItemGroup(@QueryMap Map<String, String> map);


    /**
     * 门店名称校验及关键词推荐
     *
     * @param body
     * @return
     */
    @POST("rtb/auth/checkName")
    Observable<RtaCheckNameResponse> checkName(@Body RequestBody body);

    /**
     * 用户上传头像
     *
     * @return
     */
    @Multipart
    @PUT("user/v2/uploadHeadPortrait")
    Observable<AddPicResultModel> uploadHeadPortrait(@Part(value = "description") RequestBody body,
                                                     @Part List<MultipartBody.Part> fileList);


    /**
     * 顾问管理职位初次调用
     *
     * @return
     */
    @GET("hr/v2/Position")
    Observable<PositionData> getPosition();

    /**
     * Sends GET crm/v2/customerJcCard with the id as the customerId query parameter, URL-encoded
     * by Retrofit. A null id omits the parameter entirely rather than sending an empty value, so
     * the request then goes out with no customer filter. The reply is BaseResRx around a list of
     * CustomerJcCardBean.
     */
    @GET("crm/v2/customerJcCard")
    Observable<BaseResRx<List<CustomerJcCardBean>>> getCustomerJcCards(
            @Query("customerId") String customerId);


    /**
     * Sends GET sales/v2/ItemGroupItemForSaleOrder with the map's entries as query parameters and
     * parses the body into ItemGroupList. Three methods in this interface issue this same request.
     * getItemGroupItemForSaleOrderCopy has an identical signature, and getSaleItemsForSaleOrder
     * reads the response as BaseResRx around a list of ProjectSaleRes. The model a caller sees
     * therefore depends only on which of the three it calls.
     */
    @GET("sales/v2/ItemGroupItemForSaleOrder")
    Observable<ItemGroupList> getItemGroupItemForSaleOrder(@QueryMap Map<String, String> map);


    /**
     * 后台结算
     *
     * @param body
     * @return
     */
    @POST("settling/v2/settleAccounts")
    Observable<BaseResponse> settleAccounts(@Body RequestBody body);

    /**
     * 获取所有的Customers(我的客户)
     *
     * @return
     */
    @GET("crm/v2/customer")
    Observable<BaseResRx<List<CustomerNewResponse>>> getCustomerList();


    /**
     * 删除客户持卡
     *
     * @param customerCardId
     * @return
     */
    @DELETE("card/v2/deleteCustomerCard")
    Observable<BaseResRx> deleteCustomerCard(@Query("customerCardId") String customerCardId);

    /**
     * Builds exactly the same request and result type as getItemGroupItemForSaleOrder. Retrofit
     * parses and caches each method separately, so editing the path, parameters or return type of
     * one leaves the other unchanged.
     */
    @GET("sales/v2/ItemGroupItemForSaleOrder")
    Observable<ItemGroupList> getItemGroupItemForSaleOrderCopy(@QueryMap Map<String, String> map);


    /**
     * 美发录单设置提成人2
     *
     * @param body
     * @return
     */
    @PUT("settling/v2/updateOrderItemId")
    Observable<BaseResponse> updateOrderItemId(@Body RequestBody body);

    /**
     * 获取优质顾客的Customers
     *
     * @return
     */
    @GET("crm/v2/customerCardExcellent")
    Observable<BaseResRx<List<CustomerNewResponse>>> getCustomerCardExcellent();

    /**
     * 获取充值卡列表
     *
     * @param cardType
     * @return
     */
    @GET("card/v2/CzCard")
    Observable<BaseResRx<ArrayList<ResponseCzCardListModel>>> getCzCards(@Query("cardType") String cardType);


    /**
     * Sends the same GET sales/v2/ItemGroupItemForSaleOrder request as
     * getItemGroupItemForSaleOrder, but the converter maps the body onto BaseResRx holding a list
     * of ProjectSaleRes. The POST to sales/v2/selectTagItem follows the same pattern:
     * selectTagItem parses it into ItemGroupList and selectTagSaleItems into this wrapped
     * ProjectSaleRes list.
     */
    @GET("sales/v2/ItemGroupItemForSaleOrder")
    Observable<BaseResRx<List<ProjectSaleRes>>> getSaleItemsForSaleOrder(@QueryMap Map<String, String> map);

    /**
     * Sends PUT crm/v2/customer with the caller's body. The same path is read with GET by
     * getCustomerList, getStarCustomers and getCustomerByQuery, and written with POST by
     * postCustomer and postCustomerV2, so the PUT method is what makes this request an update. The
     * reply is BaseResRx around a list of ModifyStarReturnBean.
     */
    @PUT("crm/v2/customer")
    Observable<BaseResRx<List<ModifyStarReturnBean>>> updateCrmCustomer(@Body RequestBody body);

    /**
     * 获取最近还未成为顾客的Customers
     *
     * @return
     */
    @GET("crm/v2/customerCardStillCrmCustomer")
    Observable<BaseResRx<List<CustomerNewResponse>>> getCustomerStillCrm();

    /**
     * 获取积想卡列表
     *
     * @param cardType
     * @return
     */
    @GET("card/v2/JcCard")
    Observable<BaseResRx<ArrayList<ResponseJcCardListModel>>> getJcCards(@Query("cardType") String cardType);

    /**
     * Sends GET sales/v2/ItemGroupOrItem with the map as query parameters and parses the result
     * into ItemGroupList. getPriceListItemGroupOrItem sends the same kind of map to
     * priceList/v2/ItemGroupOrItem and parses into the same ItemGroupList, so one model and one
     * converter path serve both prefixes.
     */
    @GET("sales/v2/ItemGroupOrItem")
    Observable<ItemGroupList> getItemGroupOrItem(@QueryMap Map<String, String> map);


    /**
     * 保存客户信息
     *
     * @param body
     * @return
     */
    @POST("crm/v2/customer")
    Observable<BaseResRx<List<CustomerAddBean2>>> postCustomerV2(@Body RequestBody body);


    /**
     * 获取所有可提成人员
     *
     * @return
     */
    @GET("hr/v2/WaiterList")
    Observable<ResponseWaiterListModel> getWaiterList();

    /**
     * 获取没有某张充值卡的充值卡
     *
     * @param customerId
     * @return
     */
    @GET("customercard/v2/getCustomerCardNoCard")
    Observable<BaseResRx<List<ResponseCzCardListModel>>> getCustomerNoCardCz(@Query("customerId") String customerId);

    /**
     * Differs from getItemGroupOrItem only in the priceList path prefix. Because the path has no
     * leading slash, the priceList segment is appended after any path already present in the base
     * URL rather than replacing it. An empty map sends the bare path with no query string.
     */
    @GET("priceList/v2/ItemGroupOrItem")
    Observable<ItemGroupList> getPriceListItemGroupOrItem(@QueryMap Map<String, String> map);


    /**
     * 升级充值卡
     *
     * @param body
     * @return
     */
    @PUT("sales/v2/saleOrderUpgradeCzCard")
    Observable<BaseResRx<Map<String, String>>> upgradeCzCardSale(@Body RequestBody body);


    /**
     * 获取充值卡，积想卡类别信息
     *
     * @return
     */
    @GET("card/v2/getCardType")
    Observable<BaseResRx<List<ShopCardTypeBean>>> getCardTypes();


    /**
     * 通过搜索id获取指定客户
     *
     * @param q
     * @return
     */
    @GET("crm/v2/customer")
    Observable<BaseResRx<List<CustomerNewResponse>>> getCustomerByQuery(
            @Query("q") String q);


    /**
     * Sends GET sales/v2/ItemList with the map as query parameters and parses the body into
     * ProjectChildData. Entries are written in the map's iteration order, so a LinkedHashMap keeps
     * the caller's order and a HashMap does not. Keys and values are both URL-encoded because the
     * encoded flag is left unset. For example, a value containing a space goes out as %20.
     */
    @GET("sales/v2/ItemList")
    Observable<ProjectChildData> getItemList(@QueryMap Map<String, String> map);


    /**
     * 充值卡续费
     *
     * @param body
     * @return
     */
    @PUT("sales/v2/saleOrderRenewCzCard")
    Observable<BaseResRx<Map<String, String>>> renewCzCardSale(@Body RequestBody body);


    /**
     * 获取提现卡列表-转账和现金收银
     *
     * @return
     */
    @GET("card/v2/CardByPay")
    Observable<BaseResRx<ArrayList<ResponseCardPayModel.ValBean>>> getCardByPay();

    /**
     * 通过搜索id获取指定项目
     *
     * @param name
     * @return
     */
    @GET("sales/v2/queryName")
    Observable<BaseResRx<List<SearchResultModel>>> querySearchByName(
            @Query("name") String name);

    /**
     * Sends GET card/v2/CardList and parses the body into CardData. getCzCards and getJcCards each
     * take a single cardType value and return BaseResRx-wrapped lists. This method instead takes
     * an arbitrary map, so the caller decides which filter and paging keys go on the URL.
     */
    @GET("card/v2/CardList")
    Observable<CardData> getCardList(@QueryMap Map<String, String> map);


    /**
     * 充值卡使用
     *
     * @param body
     * @return
     */
    @POST("sales/v2/saleOrderCzCardUsed")
    Observable<BaseResRx> useCzCardSale(@Body RequestBody body);

    /**
     * 获取所有可提成人员
     *
     * @return
     */
    @GET("hr/v2/WaiterList")
    Observable<BaseResRx<ArrayList<ResponseWaiterListModel.ValBean>>> getWaiterListValBeans();


    /**
     * 检测门店名称是或重复
     *
     * @param ShopName
     * @return
     */
    @GET("shop/v2/CheckShopName")
    Observable<BaseResponse> checkShopName(@QueryMap Map<String, String> ShopName);


    /**
     * 获取顾客详情里的充值记录
     *
     * @param body
     * @return
     */
    @POST("customercard/v2/getCustomerCardJournalList")
    Observable<BasePageInfoRes<List<CustomerCardLogRes>>> postCustomerCardJournal(@Body RequestBody body);


    /**
     * 顾问查询门店图片与视频接口
     * /rtb/shop/queryShopImages
     * @param
     * @param
     */
    @POST("rtb/shop/queryShopImages")
    Observable<BaseResRx<ShopWorksRes>> queryShopImages();

    /**
     * 获取是否强制引导设置提成比例
     * @param SettingCode
     * @return
     */
    @GET("user/v2/setting")
    Observable<GuideSettingResponse> getUserSetting(@QueryMap Map<String,String> SettingCode);

    /**
     * 积想卡结算
     *
     * @param body
     * @return
     */
    @POST("settling/v2/jcCardSettleAccounts")
    Observable<BaseResRx> jcCardSettleAccounts(@Body RequestBody body);

    /**
     * 门店顾问查询服务美作品接口
     * /rtb/employee/queryEmployeeImages
     * @param
     * @param
     */
    @POST("rtb/employee/queryEmployeeImages")
    Observable<BaseResRx<EmployeesWorksRes>> queryEmployeeImages();

    /**
     * 获取员工详情
     *
     * @param ID
     * @return
     */
    @GET("hr/v2/EmployeeDetail")
    Observable<EmployeeData> getEmployeeDetail(@QueryMap Map<String, String> ID);


    /**
     * 删除充值卡
     *
     * @param body
     * @return
     */
    @HTTP(method = "DELETE", path = "card/v2/CzCard", hasBody = true)
    Observable<BaseResRx> deleteCzCard(@Body RequestBody body);


    /**
     * 获取已选项目
     *
     * @return
     */

    @GET("sales/v2/ShopPiorItem")
    Observable<HomeProjectSetResponse> getShopPiorItem();


    /**
     * Sends GET shopRelation/v2/getShopRelationByToken and parses the reply into
     * ShopRelationByTokenResponse. Although the parameter is named token, it is a full map: each
     * entry becomes its own query parameter, and any entry with a null value makes the call throw
     * before sending.
     */
    @GET("shopRelation/v2/getShopRelationByToken")
    Observable<ShopRelationByTokenResponse> getShopRelationByToken(@QueryMap Map<String, String> token);

    /**
     * 删除积想卡
     *
     * @param body
     * @return
     */
    @HTTP(method = "DELETE", path = "card/v2/JcCard", hasBody = true)
    Observable<BaseResRx> deleteJcCard(@Body RequestBody body);

    /**
     * Sends GET priceList/v2/ItemGroup with no parameters and parses the body into
     * ProjectGroupResponse, the same type that getItemGroup produces from sales/v2/ItemGroup.
     * getSalesItemGroup reads sales/v2/ItemGroup again into ProjectData, so the same sales path
     * feeds two different models depending on which method is called.
     */
    @GET("priceList/v2/ItemGroup")
    Observable<ProjectGroupResponse> getPriceListItemGroup();


    /**
     * 检测手机是否重复
     *
     * @param CellPhone
     * @return
     */
    @GET("hr/v2/CheckCellPhone")
    Observable<BaseResponse> checkCellPhone(@QueryMap Map<String, String> CellPhone);


    /**
     * 更新积想卡
     *
     * @param body
     * @return
     */
    @PUT("card/v2/JcCard")
    Observable<BaseResRx> updateJcCard(@Body RequestBody body);

    /**
     * 店铺详情信息
     *
     * @return
     */
    @GET("shop/v2/shopDetail")
    Observable<ShopDetailsResponse> getShopDetails();

    /**
     * Sends GET shop/v2/getShopScheme with the map as query parameters and parses the body into
     * RtsShopSchemeModel. It is a separate request from getScheme, which reads scheme/v2/scheme
     * into SchemeGetResponse. It also differs from getCustomerScheme, which posts a body to
     * rtb/customerScheme/getCustomerSchemeForRtb.
     */
    @GET("shop/v2/getShopScheme")
    Observable<RtsShopSchemeModel> getShopScheme(@QueryMap Map<String, String> map);

    /**
     * 更新充值卡
     *
     * @param body
     * @return
     */
    @PUT("card/v2/CzCard")
    Observable<BaseResRx> updateCzCard(@Body RequestBody body);


    /**
     * 获取项目组
     *
     * @return
     */
    @GET("sales/v2/ItemGroup")
    Observable<ProjectData> getSalesItemGroup();


    /**
     * 获取门店和个人收益详情
     *
     * @param map
     * @return
     */
    @GET("salary/v2/getPersonSalary")
    Observable<PersonSalaryResponse> getPersonSalary(@QueryMap Map<String, String> map);

    /**
     * 添加充值卡
     *
     * @param body
     * @return
     */
    @POST("card/v2/CzCard")
    Observable<BaseResRx> postCzCard(@Body RequestBody body);

    @POST("account/v2/getAccountInfo")
    Observable<RtsMyDataResponse> getAccountInfo();


    /**
     * 获取门店收益和历史记录
     *
     * @param params
     * @return
     */
    @GET("salary/v2/getShopSalary")
    Observable<ShopSalaryResponse> getShopSalary(@QueryMap Map<String, String> params);

    /**
     * 添加积想卡
     *
     * @param body
     * @return
     */
    @POST("card/v2/JcCard")
    Observable<BaseResRx> postJcCard(@Body RequestBody body);

    /**
     * 获取方案进程
     *
     * @return
     */
    @POST("rtb/scheme/progressPage")
    Observable<ScheduleResponse> progressPage();


    /**
     * 获取个人收益的管理奖励
     *
     * @param map
     * @return
     */
    @GET("salary/v2/getRewardInfo")
    Observable<RewardInfoResponse> getRewardInfo(@QueryMap Map<String, String> map);

    /**
     * 积想卡录单
     *
     * @param body
     * @return
     */
    @POST("sales/v2/saleOrderJcCard")
    Observable<BaseResRx<Map<String, String>>> saleOrderJcCard(@Body RequestBody body);

    /**
     * 获取个人信息
     *
     * @return
     */
    @POST("rtb/user/userInfo")
    Observable<UserInfoResponse> getUserInfo();

    /**
     * 获取技师
     *
     * @param map
     * @return
     */
    @GET("booking/v2/BookingEmployeeResource")
    Observable<BookingEmployeeResponse> getBookingEmployeeResource(@QueryMap Map<String, String> map);

    /**
     * 创建充值卡录单
     *
     * @param body
     * @return
     */
    @POST("sales/v2/saleOrderCzCard")
    Observable<BaseResRx<Map<String, String>>> saleOrderCzCard(@Body RequestBody body);

    /**
     * 方案点击（已完成，评分，未完成）
     */
    @POST("rtb/setting/shopRating")
    Observable<RtaShopRatingResponse> shopRating();

    /**
     * 判断门店方案状态
     *
     * @return
     */
    @GET("scheme/v2/scheme")
    Observable<SchemeGetResponse> getScheme(@QueryMap Map<String, String> map);

    /**
     * 智能消费
     * @param body
     * @return
     */
    @POST("settling/v2/settleAccountsUpCustomer")
    Observable<BaseResRx> settleAccountsUpCustomer(@Body RequestBody body);

    /**
     * 点击我的
     */
    @POST("rtb/setting/mine")
    Observable<RtaMyResponse> mine();

    /**
     * 获取收款支付宝的二维码
     * @return
     */
    @GET("fee/v2/getSaleOrderFee")
    Observable<PaymentOfChargesOneResponse> getSaleOrderFeeSingle(@QueryMap Map<String, String> map);

    /**
     * 双项目的时长修改
     * @return
     */
    @POST("settling/v2/updateSaleorderItemDetail")
    Observable<BaseResponse> updateSaleorderItemDetail(@Body RequestBody body);


    /**
     * 获取收银界面可提成/可操作员工
     *
     * @return 员工列表
     */
    @GET("settling/v2/getServiceEmployeeIncludeVacation")
    Observable<ValidEmployeeResponse> getServiceEmployeeIncludeVacation();

    /**
     * 获取预约排期---技师列表
     *
     * @param BookingTimeQuery
     * @return
     */
    @GET("booking/v2/BookingTimeResource")
    Observable<BookingTimeResponse> getBookingTimeResource(@QueryMap Map<String, String> BookingTimeQuery);

    /**
     * ta管理门店照片和视频
     *
     * @return
     */
    @POST("rtb/shop/saveShopImages")
    Observable<BaseResRx> saveShopImages(@Body RequestBody body);

    /**
     * 退出登录
     *
     * @return
     */
    @POST("rtb/auth/logout")
    Observable<BaseResRx> logout();

    /**
     * Booking - 预约排期 - 预约单列表
     *
     * @return
     */
    @GET("booking/v2/ServiceBookingList")
    Observable<ResponseBookingOrderListModel> getServiceBookingList(@QueryMap Map<String, String> params);
    

    /**
     * 顾问管理服务美作品接口
     * /rtb/employee/saveEmployeeImages
     * @param body
     * @return
     */
    @POST("rtb/employee/saveEmployeeImages")
    Observable<BaseResRx> saveEmployeeImages(@Body RequestBody body);


    /**
     * 获取商家类别
     * @return
     */
    @GET("rtb/auth/getBusinessType")
    Observable<LoginShopType> getBusinessType();

    /**
     * 管理工具 - 门店信息
     * @param params
     * @return
     */
    @GET("shop/v2/ShopById")
    Observable<StoreInformationResponse> getShopById(@QueryMap Map<String, String> params);

    /**
     * 展业逻辑-方案管理-申请下架
     *
     * @return
     */
    @POST("rtb/scheme/offShelfApply")
    Observable<BaseResRx> offShelfApply(@Body RequestBody body);


    /**
     * 行政区域查询接口
     * @return
     */
    @GET("rtb/auth/getCities")
    Observable<LoginShopAreaResponse> getCities();


    /**
     * 获取服务员收款二维码列表
     * @param map
     * @return
     */
    @GET("fee/v2/getSaleOrderFeeDetail")
    Observable<BaseResRx<List<PaymentOfChargesTwoNewResponse>>>getSaleOrderFeeDetailNew(@QueryMap Map<String, String> map);


    /**
     *顾问管理服务美作品查询接口
     * /rtb/employee/getEmployeeImages
     * @param body
     * @return
     */
    @POST("rtb/employee/getEmployeeImages")
    Observable<BaseResRx<EmployeeImagesRes>> getEmployeeImages(@Body RequestBody body);
    /**
     * 获取商家短信提醒设置
     * @return
     */
    @GET("shop/v2/getSendSms")
    Observable<SMSNotificationResponse> getShopSendSms();

    /**
     * 行政区域查询接口
     * /rtb/auth/getDistricts
     *
     * @return
     */
    @GET("rtb/auth/getDistricts")
    Observable<DistrictsResponse> getDistricts(@QueryMap Map<String, String> params);

    /**
     * 商户录入服务套餐
     *
     * @param body
     * @return
     */
    @POST("sales/v2/saleOrderPackage")
    Observable<SaveProjectResultModel> saleOrderPackage(@Body RequestBody body);

    /**
     * 补录老卡（储值卡 / 计次卡）
     */
    @POST("sales/v2/saleOrderOldCard")
    Observable<BaseResRx> saleOrderOldCard(@Body RequestBody body);
}
