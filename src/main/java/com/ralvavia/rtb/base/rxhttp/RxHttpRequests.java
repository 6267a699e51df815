/*
 * Sends the app's server requests as RxJava streams and, for helpers given a Context, ties each
 * request to a container that can later cancel it. Request data arrives in four forms: a Map or
 * model object turned into JSON by toJson, a JSON string the caller already built and that is
 * wrapped as-is, plain values or a Map handed straight to the service method, or multipart parts
 * passed through unchanged. getDisposables and disposeAll take the same class-wide lock and
 * resolve a context to a container the same way, so a request added for a context is cancelled by
 * a later disposeAll with that context. Several helpers reach the same service method with
 * different input or reply types.
 */
package com.ralvavia.rtb.base.rxhttp;

import android.content.Context;

import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.http.JsonUtils;
import com.ralvavia.rtb.billing.model.ItemGroupList;
import com.ralvavia.rtb.billing.model.SaveProjectResultModel;
import com.ralvavia.rtb.booking.model.BookingEmployeeResponse;
import com.ralvavia.rtb.booking.model.BookingTimeResponse;
import com.ralvavia.rtb.booking.model.ResponseBookingOrderListModel;
import com.ralvavia.rtb.booking.model.ShopServiceBookingResponse;
import com.ralvavia.rtb.cardmanage.model.ProjectSaleRes;
import com.ralvavia.rtb.cardmanage.model.RequestBlueCardModel;
import com.ralvavia.rtb.cardmanage.model.RequestBuyCardModel;
import com.ralvavia.rtb.cardmanage.model.RequestRedCardModel;
import com.ralvavia.rtb.cardmanage.model.RequestRenewBlueCardModel;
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
import com.ralvavia.rtb.customer.fragment.CustomerListFragment;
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
import com.ralvavia.rtb.service.ordermanager.modle.RequestUpdateByBonusAmount;
import com.ralvavia.rtb.service.ordermanager.modle.SaleOrderListResponse;
import com.ralvavia.rtb.service.ordermanager.modle.SchemeGetResponse;
import com.ralvavia.rtb.shopmanage.model.AlipayResponse;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static request helpers. Each one turns its arguments into what the matching
 * RetrofitClient.getApiService() call takes, applies RxSchedulers.applySchedulers() and hands the
 * observer over. Helpers with a Context parameter pass the observer to subscribeWith() and add the result to
 * the container from getDisposables, so disposeAll reaches them. Helpers without a Context call
 * subscribe(observer) and keep nothing. JSON_MEDIA_TYPE and toJson are used unqualified and come
 * from JsonUtils.
 */
public class RxHttpRequests extends JsonUtils {
    /**
     * One container for every context that is not a BaseActivity, null included. It is created
     * once, lazily, and never replaced. Requests from unrelated callers therefore end up together,
     * and a disposeAll from any such context clears all of them at once.
     */
    private static CompositeDisposable fallbackDisposables;

    /**
     * Being static and synchronized, this method locks on the RxHttpRequests class, the same lock
     * disposeAll takes. Two threads therefore cannot both see a null field and each create a
     * container, which would leave one request unreachable from disposeAll.
     */
    public static synchronized CompositeDisposable getDisposables(final Context context) {
        try {
            // A null context passes this cast and then fails on the field read below with a
            // NullPointerException. Any other non-BaseActivity fails here with a
            // ClassCastException. Both are caught by the handler below, so either case lands in
            // the shared container.
            final BaseActivity baseActivity = (BaseActivity) context;
            // The container is created on first use and stored on the activity itself, so each
            // BaseActivity gets its own. Every later request from the same activity joins it until
            // disposeAll clears it.
            if (baseActivity.mDisposables == null) {
                baseActivity.mDisposables = new CompositeDisposable();
            }
            // The activity's field is returned rather than a fresh container, so requests from
            // earlier and later calls stay in one place and one clear() reaches them all.
            return baseActivity.mDisposables;
        } catch (Exception ex) {
            // context is not a BaseActivity: use the shared container
            if (fallbackDisposables == null) {
                // Only reached the first time a non-BaseActivity context asks. After disposeAll
                // clears it, the same object keeps being returned, because clear() does not null
                // the field.
                fallbackDisposables = new CompositeDisposable();
            }
            return fallbackDisposables;
        }
    }

    /**
     * Calls clear() on the container that getDisposables would pick for this context: the requests
     * in it are cancelled and the container stays usable for later requests (a disposed container
     * would cancel everything added to it afterwards). It never creates one, so an activity whose
     * field is still null is left as is. Requests started with
     * subscribe(observer) were never added to a container and are not reached from here.
     */
    public static synchronized void disposeAll(final Context context) {
        // This resolves the context the same way as getDisposables. A null context gets through
        // the cast, throws on the field read, and ends up clearing the shared container.
        try {
            final BaseActivity baseActivity = (BaseActivity) context;
            // A null field means this activity never started a tracked request, so there is
            // nothing to cancel.
            if (baseActivity.mDisposables != null) baseActivity.mDisposables.clear();
        } catch (Exception ex) {
            // This clears the container shared by every non-BaseActivity context, so it cancels
            // their tracked requests too, not only the ones started with this context.
            if (fallbackDisposables != null) fallbackDisposables.clear();
        }
    }

    /**
     * getDisposables runs before the request is built, because the receiver of add() is evaluated
     * first. A null or non-BaseActivity context therefore puts the request in the shared
     * container.
     */
    public static void loadRtaHome(final ResponseObserver<RtaHomeDataResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getShopDayAmount().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no request data. CompositeDisposable.add accepts only a Disposable, and subscribeWith
     * returns its argument, so this line compiles only because ResponseObserver implements
     * Disposable. The observer itself is what gets stored and later cleared.
     */
    public static void loadEventConfig(final ResponseObserver<EventConfigResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getEventConfig().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no request data. The PositionData reply goes to the observer, and the request is
     * tracked in the context's container.
     */
    public static void loadPositions(final ResponseObserver<PositionData> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getPosition().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Untracked, so no Context is taken. The enum value picks one of four service calls, and all
     * four deliver the same reply type, so one observer can serve every tab.
     */
    public static void loadCustomerList(final CustomerListFragment.CustomerListType customerType, final ResponseObserver<BaseResRx<List<CustomerNewResponse>>> observer) {
        // In Java, switching on a null enum throws NullPointerException, so a null customerType
        // fails here before any request is built.
        switch (customerType) {
            case ALL:
                RetrofitClient.getApiService().getCustomerList().compose(RxSchedulers.applySchedulers()).subscribe(observer);
                break;
            case STAR:
                // Only the STAR case sends an argument, the fixed string "1". The other three
                // cases call their service method with no arguments.
                RetrofitClient.getApiService().getStarCustomers("1").compose(RxSchedulers.applySchedulers()).subscribe(observer);
                break;
            case HIGH:
                RetrofitClient.getApiService().getCustomerCardExcellent().compose(RxSchedulers.applySchedulers()).subscribe(observer);
                break;
            case STILL:
                RetrofitClient.getApiService().getCustomerStillCrm().compose(RxSchedulers.applySchedulers()).subscribe(observer);
                break;
            // Any other constant builds no request and never subscribes the observer, so none of
            // its callbacks run, not even an error.
            default:
                break;
        }

    }

    /**
     * The raw Map is serialized by toJson before the service call. If serialization throws, no
     * request is sent and the observer is never subscribed. The body goes to updateCrmCustomer.
     */
    public static void modifyStar(final Map map, final ResponseObserver<BaseResRx<List<ModifyStarReturnBean>>> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(map));
        RetrofitClient.getApiService().updateCrmCustomer(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Posts the serialized map to postCustomerV2 without tracking. postCustomerAdd instead posts a
     * caller-built string to postCustomer and is tracked.
     */
    public static void addCustomerBatch(final Map map, final ResponseObserver<BaseResRx<List<CustomerAddBean2>>> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(map));
        RetrofitClient.getApiService().postCustomerV2(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * customerId goes straight to the service method, not wrapped in a body. The reply is declared
     * as an ArrayList, not a List.
     */
    public static void loadCustomerDetail(final String customerId, final ResponseObserver<BaseResRx<ArrayList<CustomerDetailBean>>> observer) {
        RetrofitClient.getApiService().getCustomerCardDetail(customerId).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The typed model is serialized by toJson and sent to renewCzCardSale. submitCardRecharge
     * reaches the same service method with a Map and reads the reply as a raw BaseResRx.
     */
    public static void renewBlueCard(final RequestRenewBlueCardModel params, final ResponseObserver<BaseResRx<Map<String, String>>> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        RetrofitClient.getApiService().renewCzCardSale(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Same model and reply type as renewBlueCard, but it calls upgradeCzCardSale. Its parameters
     * are not final, which changes nothing at run time.
     */
    public static void renewBlueCardAlt(RequestRenewBlueCardModel params, ResponseObserver<BaseResRx<Map<String, String>>> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        RetrofitClient.getApiService().upgradeCzCardSale(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Sends no request data. Untracked, so the request runs to its end whatever happens to the
     * screen that started it.
     */
    public static void loadShopCardTypes(final ResponseObserver<BaseResRx<List<ShopCardTypeBean>>> observer) {
        RetrofitClient.getApiService().getCardTypes().compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * customerId is passed to getCustomerJcCards as it is, not wrapped in a body.
     */
    public static void loadJcCards(final String customerId, final ResponseObserver<BaseResRx<List<CustomerJcCardBean>>> observer) {
        RetrofitClient.getApiService().getCustomerJcCards(customerId).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The reply is declared as BasePageInfoRes rather than BaseResRx, so the observer must be
     * built for that wrapper. The map is serialized to JSON for postCustomerCardJournal.
     */
    public static void loadCardLogs(final Map params, final ResponseObserver<BasePageInfoRes<List<CustomerCardLogRes>>> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        RetrofitClient.getApiService().postCustomerCardJournal(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The serialized map goes to deleteCzCard. Because the reply is a raw BaseResRx, the observer
     * gets no typed payload.
     */
    public static void submitCardOperation(final Map params, final ResponseObserver<BaseResRx> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        RetrofitClient.getApiService().deleteCzCard(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Sends customerId to deleteCustomerCard as a plain argument with no body, and reads the reply
     * as a raw BaseResRx.
     */
    public static void queryCardDetail(final String customerId, final ResponseObserver<BaseResRx> observer) {
        RetrofitClient.getApiService().deleteCustomerCard(customerId).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The serialized map goes to saleOrderOldCard, and the reply is read as a raw BaseResRx.
     */
    public static void submitCardTransfer(final Map params, final ResponseObserver<BaseResRx> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        RetrofitClient.getApiService().saleOrderOldCard(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Always sends the fixed string "1" to getCzCards, and callers cannot change it. Compare
     * loadTimesCards, which sends "2" to getJcCards.
     */
    public static void loadStoredValueCards(final ResponseObserver<BaseResRx<ArrayList<ResponseCzCardListModel>>> observer) {
        RetrofitClient.getApiService().getCzCards("1").compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Always sends the fixed string "2" to getJcCards. The reply element type differs from
     * loadStoredValueCards.
     */
    public static void loadTimesCards(final ResponseObserver<BaseResRx<ArrayList<ResponseJcCardListModel>>> observer) {
        RetrofitClient.getApiService().getJcCards("2").compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * cardName is passed straight to getCustomerNoCardCz. The reply is a List of the same model
     * that loadStoredValueCards receives as an ArrayList.
     */
    public static void loadStoredValueCardsByKey(final String cardName, final ResponseObserver<BaseResRx<List<ResponseCzCardListModel>>> observer) {
        RetrofitClient.getApiService().getCustomerNoCardCz(cardName).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * This reaches the same renewCzCardSale call as renewBlueCard, but it serializes a Map instead
     * of RequestRenewBlueCardModel.
     */
    public static void submitCardRecharge(final Map params, final ResponseObserver<BaseResRx> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        RetrofitClient.getApiService().renewCzCardSale(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The serialized map goes to useCzCardSale.
     */
    public static void submitCardConsume(final Map params, final ResponseObserver<BaseResRx> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        RetrofitClient.getApiService().useCzCardSale(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The typed model goes to postJcCard. submitRedCardUpdate sends the same model type to
     * updateJcCard.
     */
    public static void submitRedCard(final RequestRedCardModel request, final ResponseObserver<BaseResRx> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(request));
        RetrofitClient.getApiService().postJcCard(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The typed model goes to postCzCard. submitBlueCardUpdate sends the same model type to
     * updateCzCard.
     */
    public static void submitBlueCard(final RequestBlueCardModel request, final ResponseObserver<BaseResRx> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(request));
        RetrofitClient.getApiService().postCzCard(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Same request model as submitBlueCard, but it calls updateCzCard.
     */
    public static void submitBlueCardUpdate(final RequestBlueCardModel request, final ResponseObserver<BaseResRx> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(request));
        RetrofitClient.getApiService().updateCzCard(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Same request model as submitRedCard, but it calls updateJcCard.
     */
    public static void submitRedCardUpdate(final RequestRedCardModel request, final ResponseObserver<BaseResRx> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(request));
        RetrofitClient.getApiService().updateJcCard(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The serialized map goes to deleteJcCard. The neighbouring helper submitCardOperation goes to
     * deleteCzCard.
     */
    public static void submitCardTransferOut(final Map params, final ResponseObserver<BaseResRx> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        RetrofitClient.getApiService().deleteJcCard(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * customerKey goes straight to getCustomerByQuery. The reply type matches loadCustomerList, so
     * the same observer type fits search results and list tabs.
     */
    public static void loadCustomersByKey(final String customerKey, final ResponseObserver<BaseResRx<List<CustomerNewResponse>>> observer) {
        RetrofitClient.getApiService().getCustomerByQuery(customerKey).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The serialized RequestBuyCardModel goes to saleOrderJcCard, and the reply is read as a Map
     * of strings.
     */
    public static void buyCard(final RequestBuyCardModel params, final ResponseObserver<BaseResRx<Map<String, String>>> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        RetrofitClient.getApiService().saleOrderJcCard(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Same model and reply type as buyCard, but it calls saleOrderCzCard.
     */
    public static void buyCardWithPayment(final RequestBuyCardModel params, final ResponseObserver<BaseResRx<Map<String, String>>> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        RetrofitClient.getApiService().saleOrderCzCard(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Untracked, and the reply is the unwrapped ValBean list from getWaiterListValBeans.
     * loadWaiterList is tracked and receives the whole ResponseWaiterListModel.
     */
    public static void loadWaiters(final ResponseObserver<BaseResRx<ArrayList<ResponseWaiterListModel.ValBean>>> observer) {
        RetrofitClient.getApiService().getWaiterListValBeans().compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Sends no request data to getCardByPay, and the reply is a list of ValBean entries.
     */
    public static void loadPayMethods(final ResponseObserver<BaseResRx<ArrayList<ResponseCardPayModel.ValBean>>> observer) {
        RetrofitClient.getApiService().getCardByPay().compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The params map is handed to getSaleOrderInfoById as it is, not serialized to JSON. How it is
     * sent depends on that service method.
     */
    public static void loadBillDetails(final Map<String, String> params, final ResponseObserver<BillListDetailsNew1Response> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getSaleOrderInfoById(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Tracked counterpart of loadWaiters. It calls getWaiterList and hands the full model to the
     * observer.
     */
    public static void loadWaiterList(final ResponseObserver<ResponseWaiterListModel> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getWaiterList().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Despite its name, url is the JSON text itself. It is wrapped character for character:
     * passing {"a":1} sends exactly those bytes, encoded as UTF-8 per the media type's charset.
     * The body goes to updateUserInfo.
     */
    public static void postJsonA(final String url, final ResponseObserver<BaseResponse> observer, final Context activity) {
        // The body is built before getDisposables runs. A null string makes RequestBody.create
        // throw here, so no container is touched and no request starts.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().updateUserInfo(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON text unchanged and sends it to updateSendSms. loadSmsNotification
     * reads from getShopSendSms.
     */
    public static void postJsonB(final String url, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().updateSendSms(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends the wrapped text to updateCompleteStatus using the parsed literal media type.
     * receiveTaskReward reaches the same service method using JSON_MEDIA_TYPE.
     */
    public static void postJsonC(final String url, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().updateCompleteStatus(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON text and sends it to postScheme. postJsonM sends its text to
     * putScheme instead.
     */
    public static void postJsonD(final String url, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().postScheme(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Untracked read from queryShopImages. Writes to the same area go through the tracked
     * postJsonJ.
     */
    public static void loadShopWorks(final ResponseObserver<BaseResRx<ShopWorksRes>> observer) {
        RetrofitClient.getApiService().queryShopImages().compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Untracked and sends no data to queryEmployeeImages. loadEmployeeImages instead posts a
     * serialized map to getEmployeeImages and is tracked.
     */
    public static void loadEmployeeWorks(final ResponseObserver<BaseResRx<EmployeesWorksRes>> observer) {
        RetrofitClient.getApiService().queryEmployeeImages().compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }


    /**
     * The serialized map goes to jcCardSettleAccounts, and the reply is read as a raw BaseResRx.
     */
    public static void submitOrderUpdate(final Map param, final ResponseObserver<BaseResRx> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(param));
        RetrofitClient.getApiService().jcCardSettleAccounts(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The serialized map goes to offShelfApply.
     */
    public static void submitOrderCancel(final Map param, final ResponseObserver<BaseResRx> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(param));
        RetrofitClient.getApiService().offShelfApply(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The serialized map goes to settleAccountsUpCustomer.
     */
    public static void submitOrderConfirm(final Map param, final ResponseObserver<BaseResRx> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(param));
        RetrofitClient.getApiService().settleAccountsUpCustomer(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * One of the few tracked helpers that serialize a Map with toJson. The body is built first,
     * then the request is added to the context's container.
     */
    public static void loadEmployeeImages(final Map params, final ResponseObserver<BaseResRx<EmployeeImagesRes>> observer, final Context activity) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        getDisposables(activity).add(RetrofitClient.getApiService().getEmployeeImages(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getItemGroup as it is. loadProjectGroupDefault returns the same reply
     * type from getPriceListItemGroup with no parameters.
     */
    public static void loadProjectGroups(final Map<String, String> params, final ResponseObserver<ProjectGroupResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getItemGroup(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Several helpers deliver an ItemGroupList from different service calls: getItemGroupOrItem
     * here, plus the Filtered, Json, ByQuery and Paged variants below. Pick by the service call,
     * not by the reply type.
     */
    public static void loadItemGroups(final Map<String, String> params, final ResponseObserver<ItemGroupList> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getItemGroupOrItem(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The string is wrapped unchanged and sent to saleOrderPackage, and the reply is a
     * SaveProjectResultModel.
     */
    public static void saveProject(final String url, final ResponseObserver<SaveProjectResultModel> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().saleOrderPackage(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Same parameter shape as loadItemGroupsPaged. This one calls getItemGroupItemForSaleOrder,
     * the other getItemGroupItemForSaleOrderCopy.
     */
    public static void loadItemGroupsFiltered(Map<String, String> params, ResponseObserver<ItemGroupList> observer, Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getItemGroupItemForSaleOrder(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Untracked. The map is handed to getSaleItemsForSaleOrder as it is, while
     * loadProjectSalesJson posts a JSON body to selectTagSaleItems with the same reply type.
     */
    public static void loadProjectSales(final Map<String, String> params, final ResponseObserver<BaseResRx<List<ProjectSaleRes>>> observer) {
        RetrofitClient.getApiService().getSaleItemsForSaleOrder(params).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Posts the caller's JSON to updateShopPiorItem and reads a HomeProjectSetResponse.
     * loadHomeProjectSetDefault gets the same type from getShopPiorItem with no data.
     */
    public static void loadHomeProjectSet(final String json, final ResponseObserver<HomeProjectSetResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().updateShopPiorItem(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the JSON text and sends it to selectTagItem, with an ItemGroupList reply.
     */
    public static void loadItemGroupsJson(final String json, final ResponseObserver<ItemGroupList> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().selectTagItem(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Untracked. It wraps the caller's string with JSON_MEDIA_TYPE, unlike the tracked string
     * helpers that parse the literal media type.
     */
    public static void loadProjectSalesJson(final String json, final ResponseObserver<BaseResRx<List<ProjectSaleRes>>> observer) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        RetrofitClient.getApiService().selectTagSaleItems(body).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * The serialized map goes to completeShopStatus, and the reply is read as a list of strings.
     */
    public static void loadProjectNames(final Map params, final ResponseObserver<BaseResRx<List<String>>> observer, final Context activity) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        getDisposables(activity).add(RetrofitClient.getApiService().completeShopStatus(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getPriceListItemGroupOrItem as it is.
     */
    public static void loadItemGroupsByQuery(Map<String, String> params, ResponseObserver<ItemGroupList> observer, Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getPriceListItemGroupOrItem(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to getShopPiorItem. Same reply type as loadHomeProjectSet.
     */
    public static void loadHomeProjectSetDefault(final ResponseObserver<HomeProjectSetResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getShopPiorItem().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to getPriceListItemGroup. Same reply type as loadProjectGroups.
     */
    public static void loadProjectGroupDefault(final ResponseObserver<ProjectGroupResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getPriceListItemGroup().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getItemGroupItemForSaleOrderCopy.
     */
    public static void loadItemGroupsPaged(Map<String, String> params, ResponseObserver<ItemGroupList> observer, Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getItemGroupItemForSaleOrderCopy(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to getShopDetails. The writes for this data go through postCustomerJson.
     */
    public static void loadShopDetails(final ResponseObserver<ShopDetailsResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getShopDetails().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's text and sends it to postShopDetail. The reply is a raw BaseResRx.
     */
    public static void postCustomerJson(final String url, final ResponseObserver<BaseResRx> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().postShopDetail(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * No JSON is built: description and the file part are passed to upLoadShopLogo exactly as the
     * caller made them.
     */
    public static void uploadShopLogo(final RequestBody description, final MultipartBody.Part body, final ResponseObserver<RtaUpLoadShopLogoResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().upLoadShopLogo(description, body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to getCustomerScheme, even though this is a read.
     */
    public static void loadRtaShopScheme(final String json, final ResponseObserver<RtaShopSchemeResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().getCustomerScheme(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to getSalesItemGroup, and the reply is ProjectData.
     */
    public static void loadProjects(final ResponseObserver<ProjectData> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getSalesItemGroup().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getItemList as it is, and the reply is ProjectChildData.
     */
    public static void loadProjectChildren(final Map<String, String> params, final ResponseObserver<ProjectChildData> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getItemList(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getCardList as it is.
     */
    public static void loadCardData(final Map<String, String> params, final ResponseObserver<CardData> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getCardList(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON text and sends it to saveShopImages.
     */
    public static void postJsonJ(final String url, final ResponseObserver<BaseResRx> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().saveShopImages(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON text and sends it to saveEmployeeImages.
     */
    public static void postJsonK(final String url, final ResponseObserver<BaseResRx> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().saveEmployeeImages(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends to updateCompleteStatusRes and reads a raw BaseResRx, whereas postJsonC uses
     * updateCompleteStatus and reads a BaseResponse.
     */
    public static void postJsonL(final String params, final ResponseObserver<BaseResRx> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        getDisposables(activity).add(RetrofitClient.getApiService().updateCompleteStatusRes(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to getAccountInfo.
     */
    public static void loadRtsMyData(final ResponseObserver<RtsMyDataResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getAccountInfo().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to progressPage.
     */
    public static void loadSchedule(final ResponseObserver<ScheduleResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().progressPage().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to getUserInfo. Changes to the same data go through postJsonA to
     * updateUserInfo.
     */
    public static void loadUserInfo(final ResponseObserver<UserInfoResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getUserInfo().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON text and sends it to putScheme.
     */
    public static void postJsonM(final String url, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().putScheme(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to shopRating.
     */
    public static void loadRtaShopRating(final ResponseObserver<RtaShopRatingResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().shopRating().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to mine().
     */
    public static void loadRtaMy(final ResponseObserver<RtaMyResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().mine().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's string and sends it to getItemAndTag.
     */
    public static void loadRtaItemProject(final String url, final ResponseObserver<RtaItemProjectResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().getItemAndTag(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to getCityIdAndDistrictId.
     */
    public static void loadCityDistrict(final String json, final ResponseObserver<CityIdAndDistrictIdResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().getCityIdAndDistrictId(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to checkName. submitMapK sends a map to checkShopName
     * instead.
     */
    public static void checkRtaName(final String json, final ResponseObserver<RtaCheckNameResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().checkName(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to getServiceEmployeeIncludeVacation.
     */
    public static void loadValidEmployees(final ResponseObserver<ValidEmployeeResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getServiceEmployeeIncludeVacation().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Subscribes the observer to logout() with no request data and a raw BaseResRx reply.
     */
    public static void loadBaseData(final ResponseObserver<BaseResRx> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().logout().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The map goes to checkShopName as it is.
     */
    public static void submitMapK(final Map<String, String> params, final ResponseObserver<BaseResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().checkShopName(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to getBusinessType.
     */
    public static void loadLoginShopTypes(final ResponseObserver<LoginShopType> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getBusinessType().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to getCities.
     */
    public static void loadLoginShopAreas(final ResponseObserver<LoginShopAreaResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getCities().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getUserSetting as it is.
     */
    public static void loadGuideSettings(final Map<String, String> params, final ResponseObserver<GuideSettingResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getUserSetting(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getEmployeeDetail as it is.
     */
    public static void loadEmployeeData(final Map<String, String> params, final ResponseObserver<EmployeeData> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getEmployeeDetail(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Mixes both styles: the typed model is serialized by toJson, but the body uses the parsed
     * literal media type rather than JSON_MEDIA_TYPE. It is sent to updateByBonusAmount.
     */
    public static void updateBonusAmount(final RequestUpdateByBonusAmount params, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson(params));
        getDisposables(activity).add(RetrofitClient.getApiService().updateByBonusAmount(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to getShopSendSms.
     */
    public static void loadSmsNotification(final ResponseObserver<SMSNotificationResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getShopSendSms().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends to insertRewardInfo, the same call saveSalaryReward makes. This one uses the parsed
     * literal media type, the other JSON_MEDIA_TYPE.
     */
    public static void postJsonQ(final String url, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().insertRewardInfo(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getShopRelationByToken as it is.
     */
    public static void loadShopRelation(final Map<String, String> params, final ResponseObserver<ShopRelationByTokenResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getShopRelationByToken(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to passwordForget. postJsonH uses passwordReset.
     */
    public static void postJsonR(final String url, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().passwordForget(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to schemePreview, with a SchemePreviewRespone reply.
     */
    public static void previewScheme(final String url, final ResponseObserver<SchemePreviewRespone> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().schemePreview(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends to updateSettleAmount, the same call updateOrderAmount makes, differing only in how
     * the media type is obtained.
     */
    public static void postJsonT(final String url, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().updateSettleAmount(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends to putShopServiceBooking. postShopServiceBooking uses the post variant with a typed
     * reply.
     */
    public static void postJsonU(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().putShopServiceBooking(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The map goes to checkCellPhone as it is.
     */
    public static void submitMapO(final Map<String, String> params, final ResponseObserver<BaseResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().checkCellPhone(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps a caller-built string and sends it to checkSmsCode. sendTestSmsByMap reaches the same
     * call by serializing a Map.
     */
    public static void sendTestSms(final String json, final ResponseObserver<TestSmsCode> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().checkSmsCode(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps a caller-built string and sends it to sendSmsCode. sendSmsCodeByMap reaches the same
     * call from a Map.
     */
    public static void sendSmsCode(final String json, final ResponseObserver<SMSCode> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().sendSmsCode(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Serializes the map with toJson, then makes the same checkSmsCode call as sendTestSms.
     */
    public static void sendTestSmsByMap(final Map params, final ResponseObserver<TestSmsCode> observer, final Context activity) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        getDisposables(activity).add(RetrofitClient.getApiService().checkSmsCode(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Serializes the map with toJson, then makes the same sendSmsCode call as sendSmsCode.
     */
    public static void sendSmsCodeByMap(final Map params, final ResponseObserver<SMSCode> observer, final Context activity) {
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, toJson(params));
        getDisposables(activity).add(RetrofitClient.getApiService().sendSmsCode(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to listEarnings.
     */
    public static void loadEarnings(final String json, final ResponseObserver<ListEarningsResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().listEarnings(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to listExpectEarnings.
     */
    public static void loadExpectEarnings(final ResponseObserver<ListExpectEarningsResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().listExpectEarnings().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getShopScheme as it is.
     */
    public static void loadRtsShopScheme(final Map<String, String> params, final ResponseObserver<RtsShopSchemeModel> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getShopScheme(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getPersonSalary. loadShopSalary takes the same map shape for
     * getShopSalary.
     */
    public static void loadPersonSalary(final Map<String, String> params, final ResponseObserver<PersonSalaryResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getPersonSalary(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to getWithdrawList.
     */
    public static void loadWithdrawList(final String json, final ResponseObserver<WithdrawListResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().getWithdrawList(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON text and sends it to putShop.
     */
    public static void postJsonZ(final String url, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), url);
        getDisposables(activity).add(RetrofitClient.getApiService().putShop(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getShopSalary as it is.
     */
    public static void loadShopSalary(final Map<String, String> params, final ResponseObserver<ShopSalaryResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getShopSalary(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getRewardInfo as it is.
     */
    public static void loadRewardInfo(final Map<String, String> params, final ResponseObserver<RewardInfoResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getRewardInfo(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to putItem. postJsonF sends to postItem.
     */
    public static void postJsonAltA(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().putItem(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getBookingEmployeeResource as it is.
     */
    public static void loadBookingEmployees(final Map<String, String> params, final ResponseObserver<BookingEmployeeResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getBookingEmployeeResource(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getScheme as it is.
     */
    public static void loadSchemeGet(final Map<String, String> params, final ResponseObserver<SchemeGetResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getScheme(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Reads one reply object from getSaleOrderFeeSingle. loadPaymentOneNew reads a list from
     * getSaleOrderFee.
     */
    public static void loadPaymentOne(final Map<String, String> params, final ResponseObserver<PaymentOfChargesOneResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getSaleOrderFeeSingle(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON, posts it to postCustomer, and reads a CustomerAddBean.
     */
    public static void postCustomerAdd(final String json, final ResponseObserver<CustomerAddBean> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().postCustomer(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to getBsmTag. loadProjectTagsAlt gets the same reply type from
     * getBsmTagForSaleOrder.
     */
    public static void loadProjectTags(final ResponseObserver<ProjectTagsModel> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getBsmTag().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getBookingTimeResource as it is.
     */
    public static void loadBookingTimes(final Map<String, String> params, final ResponseObserver<BookingTimeResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getBookingTimeResource(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Same reply type as loadProjectTags, but it calls getBsmTagForSaleOrder.
     */
    public static void loadProjectTagsAlt(final ResponseObserver<ProjectTagsModel> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getBsmTagForSaleOrder().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON, posts it to postShopServiceBooking, and reads a typed reply.
     */
    public static void postShopServiceBooking(final String json, final ResponseObserver<ShopServiceBookingResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().postShopServiceBooking(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to deleteShopPiorItemById. loadBaseResponse calls
     * deleteShopPiorItem with no data.
     */
    public static void postJsonDelete(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().deleteShopPiorItemById(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The parameter named body is a Map and goes to getServiceBookingList as it is, not serialized
     * to JSON.
     */
    public static void loadBookingOrders(final Map<String, String> body, final ResponseObserver<ResponseBookingOrderListModel> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getServiceBookingList(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to employeeAnalysisReport.
     */
    public static void postEmployeeReport(final String json, final ResponseObserver<EmployeeAnalysisReportResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().employeeAnalysisReport(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getShopById as it is.
     */
    public static void loadStoreInfo(final Map<String, String> params, final ResponseObserver<StoreInformationResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getShopById(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getSaleOrderFeeDetailNew, and the reply is a list. loadPaymentTwo
     * reads one object from getSaleOrderFeeDetail.
     */
    public static void loadPaymentTwoNew(final Map<String, String> params, final ResponseObserver<BaseResRx<List<PaymentOfChargesTwoNewResponse>>> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getSaleOrderFeeDetailNew(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getDistricts as it is.
     */
    public static void loadDistricts(final Map<String, String> params, final ResponseObserver<DistrictsResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getDistricts(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getCustomerCzCards as it is, and the request is tracked.
     */
    public static void loadCzCards(final Map<String, String> params, final ResponseObserver<BaseResRx<List<CustomerCzCardBean>>> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getCustomerCzCards(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to postItem.
     */
    public static void postJsonF(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().postItem(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to deleteShopPiorItem.
     */
    public static void loadBaseResponse(final ResponseObserver<BaseResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().deleteShopPiorItem().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to businessAnalysisReport.
     */
    public static void postProjectProduct(final String json, final ResponseObserver<ProjectProductResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().businessAnalysisReport(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to passwordReset.
     */
    public static void postJsonH(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().passwordReset(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The data map goes to getItemById as it is.
     */
    public static void loadProjectItem(final Map<String, String> data, final ResponseObserver<ProjectItemModel> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getItemById(data).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to postUser. postJsonAltM sends to putUser.
     */
    public static void postJsonI(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().postUser(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to updateSaleOrder.
     */
    public static void postJsonAltJ(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().updateSaleOrder(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The description and every part in the list are passed unchanged to uploadSalePics.
     */
    public static void uploadPics(final RequestBody description, final List<MultipartBody.Part> body, final ResponseObserver<AddPicResultModel> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().uploadSalePics(description, body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Same parameters as uploadPics, but it calls uploadHeadPortrait.
     */
    public static void uploadPicsAlt(final RequestBody description, final List<MultipartBody.Part> body, final ResponseObserver<AddPicResultModel> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().uploadHeadPortrait(description, body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Passes the json string itself to querySearchByName instead of wrapping it in a RequestBody,
     * as the other helpers taking a json string do.
     */
    public static void searchProjects(final String json, final ResponseObserver<BaseResRx<List<SearchResultModel>>> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().querySearchByName(json).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to login. loginAlt does exactly the same.
     */
    public static void loginByJson(final String json, final ResponseObserver<LoginResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().login(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON and sends it to putUser.
     */
    public static void postJsonAltM(final String body, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        getDisposables(activity).add(RetrofitClient.getApiService().putUser(requestBody).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends to settleAccounts, the same call the settleAccounts helper makes, here with the parsed
     * literal media type.
     */
    public static void postJsonN(final String body, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        getDisposables(activity).add(RetrofitClient.getApiService().settleAccounts(requestBody).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends no data to checkVersion.
     */
    public static void checkVersion(final ResponseObserver<CheckVersionResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().checkVersion().compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Identical to loginByJson: same body construction, same login call, same reply type.
     */
    public static void loginAlt(final String json, final ResponseObserver<LoginResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().login(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends to updateOrderItemId, the same call deleteOrderItem makes.
     */
    public static void postJsonP(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().updateOrderItemId(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getSaleOrderById as it is.
     */
    public static void loadOrderDetail(final Map<String, String> params, final ResponseObserver<OrderDetailResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getSaleOrderById(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Wraps the caller's JSON, sends it to postBsmTag, and reads an AddTagsResultModel.
     */
    public static void addTags(final String json, final ResponseObserver<AddTagsResultModel> observer, final Context activity) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getDisposables(activity).add(RetrofitClient.getApiService().postBsmTag(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getSetBonusList, and the reply is a list.
     */
    public static void loadCommissionSet(final Map<String, String> params, final ResponseObserver<BaseResRx<List<EmpCommissionSetOneResponse>>> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getSetBonusList(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getEmployeeList as it is.
     */
    public static void loadEmployeeList(final Map<String, String> params, final ResponseObserver<EmployeeList> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getEmployeeList(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to selectSaleOrderCustomer as it is.
     */
    public static void loadSaleOrders(final Map<String, String> params, final ResponseObserver<SaleOrderListResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().selectSaleOrderCustomer(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getSaleOrderFee, and the reply is a list.
     */
    public static void loadPaymentOneNew(final Map<String, String> params, final ResponseObserver<BaseResRx<List<PaymentOfChargesOneNewResponse>>> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getSaleOrderFee(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Sends both the params map and a JSON body built from the body string to postPlatformPayLink
     * in one call.
     */
    public static void payByAlipay(final Map<String, String> params, final String body, final ResponseObserver<AlipayResponse> observer, final Context activity) {
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        getDisposables(activity).add(RetrofitClient.getApiService().postPlatformPayLink(params, requestBody).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));

    }

    /**
     * The params map goes to getSaleOrderFeeDetail, and the reply is a single object.
     */
    public static void loadPaymentTwo(final Map<String, String> params, final ResponseObserver<PaymentOfChargesTwoResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getSaleOrderFeeDetail(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * The params map goes to getPlatformItemPayLink, with the same reply type as payByAlipay.
     */
    public static void queryAlipay(final Map<String, String> params, final ResponseObserver<AlipayResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().getPlatformItemPayLink(params).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * Takes a ready RequestBody and forwards it to updateSaleorderItemDetail untouched.
     * updateSaleOrderItem builds that body from a string.
     */
    public static void postPaymentAction(final RequestBody body, final ResponseObserver<BaseResponse> observer, final Context activity) {
        getDisposables(activity).add(RetrofitClient.getApiService().updateSaleorderItemDetail(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * 结账 (RequestSeeleAccountsNew1Model as JSON)
     */
    public static void settleAccounts(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        // Same settleAccounts call as postJsonN, but the body uses JSON_MEDIA_TYPE.
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        getDisposables(activity).add(RetrofitClient.getApiService().settleAccounts(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * 修改订单的储值卡 / 现金支付金额
     */
    public static void updateOrderAmount(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        // Reaches updateSettleAmount, the same call postJsonT makes, with JSON_MEDIA_TYPE.
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        getDisposables(activity).add(RetrofitClient.getApiService().updateSettleAmount(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * 从订单中删除一个项目 {orderItemId, orderId}
     */
    public static void deleteOrderItem(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        // Reaches updateOrderItemId, the same call postJsonP makes, with JSON_MEDIA_TYPE.
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        getDisposables(activity).add(RetrofitClient.getApiService().updateOrderItemId(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * 修改订单项目（数量、金额、支付方式、服务人员）
     */
    public static void updateSaleOrderItem(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        // Builds the body from the string with JSON_MEDIA_TYPE, then makes the same
        // updateSaleorderItemDetail call as postPaymentAction.
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        getDisposables(activity).add(RetrofitClient.getApiService().updateSaleorderItemDetail(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * 员工奖励 / 扣款 {employeeId, settleTime, rewardType, amount, remark}
     */
    public static void saveSalaryReward(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        // Reaches insertRewardInfo, the same call postJsonQ makes, with JSON_MEDIA_TYPE.
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        getDisposables(activity).add(RetrofitClient.getApiService().insertRewardInfo(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * 领取新店任务奖励（更新任务完成状态）
     */
    public static void receiveTaskReward(final String json, final ResponseObserver<BaseResponse> observer, final Context activity) {
        // Reaches updateCompleteStatus, the same call postJsonC makes, with JSON_MEDIA_TYPE.
        final RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        getDisposables(activity).add(RetrofitClient.getApiService().updateCompleteStatus(body).compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
}
