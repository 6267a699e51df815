/*
 * Turns taps on the service desk and related settings screens into screen launches. Every public
 * handler except showTaskUnCompleteDialog and onClickEmpShopDetail first calls
 * ClickHelper.isFastClickWithin with a numeric key and ClickHelper.longInterval, and returns at
 * once if that call is true. Otherwise it builds an explicit Intent for one target Activity, adds
 * any extras the target reads, and starts it from the tapped View's Context. A few handlers first
 * log the tap to both Umeng and Baidu Mobstat, or branch on the stored role or a permission.
 * Handlers that take an Activity start the screen for a result, so that Activity gets the answer.
 */
package com.ralvavia.rtb.rta.model;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mobstat.StatService;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BuriedPointStatisticsEnum;
import com.ralvavia.rtb.base.RtbPermissionEnum;
import com.ralvavia.rtb.base.RtbPermissionManager;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.booking.BookingOrderListActivity;
import com.ralvavia.rtb.cardmanage.activity.CardListActivity;
import com.ralvavia.rtb.cardmanage.activity.CreateNewCardActivity;
import com.ralvavia.rtb.customer.activity.CustomerListActivity;
import com.ralvavia.rtb.employee.activity.CommissionActivity;
import com.ralvavia.rtb.employee.activity.EmployeeListActivity;
import com.ralvavia.rtb.fastbilling.ProjectManagerActivity;
import com.ralvavia.rtb.home.activity.HelpCenterActivity;
import com.ralvavia.rtb.home.activity.MoneyStrategyBrowserActivity;
import com.ralvavia.rtb.home.activity.SMSNotificationActivity;
import com.ralvavia.rtb.pk.PKActivity;
import com.ralvavia.rtb.project.activity.EditProjectManagerActivity;
import com.ralvavia.rtb.reports.BusinessStateActivity;
import com.ralvavia.rtb.rta.activity.RtaAlliancePreviewActivity;
import com.ralvavia.rtb.rta.activity.RtaMySettingActivity;
import com.ralvavia.rtb.rta.activity.RtaMyWalletActivity;
import com.ralvavia.rtb.rta.activity.RtaShopDetailsActivity;
import com.ralvavia.rtb.rta.activity.RtaShopRatingActivity;
import com.ralvavia.rtb.rta.fragment.ShopDetailWorksFragment;
import com.ralvavia.rtb.salary.activity.EmployeeSalaryActivity;
import com.ralvavia.rtb.salary.activity.SalaryPerformanceActivity;
import com.ralvavia.rtb.service.ordermanager.OrderManagerActivity;
import com.ralvavia.rtb.shopmanage.activity.AllianceActivitySettingsActivity;
import com.ralvavia.rtb.shopmanage.activity.EmployeesWorksActivity;
import com.ralvavia.rtb.shopmanage.activity.PaymentOfChargesOneNewActivity;
import com.ralvavia.rtb.shopmanage.activity.PreferentialActivity;
import com.ralvavia.rtb.shopmanage.activity.RtaRemarkActivity;
import com.ralvavia.rtb.shopmanage.activity.ShopDetailsBusinessTimeActivity;
import com.ralvavia.rtb.shopmanage.activity.ShopWorksActivity;
import com.ralvavia.rtb.shopmanage.activity.StoreAreaActivity;
import com.ralvavia.rtb.shopmanage.activity.StoreOfferSetActivity;
import com.ralvavia.rtb.usermanager.activity.AboutActivity;
import com.ralvavia.rtb.usermanager.activity.PersonalMessageActivity;
import com.ralvavia.rtb.usermanager.activity.ResetPasswordsActivity;
import com.ralvavia.rtb.usermanager.activity.RtaPersonalMessageActivity;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;
import com.ralvavia.rtb.widget.dialog.VersionCheckActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Has no fields and holds no state of its own, so one instance can serve several views and its
 * handlers can be called in any order.
 */
public class RtaServiceDeskEventHandler {

    public void onClickChooseProject(View v) {

        // When this check returns true the tap is dropped before anything is logged or launched,
        // so a repeated tap that ClickHelper rejects neither reaches analytics nor opens a second
        // screen.
        if (ClickHelper.isFastClickWithin(1000, ClickHelper.longInterval)) {
            return;
        }

        // One enum constant feeds both analytics SDKs: its name() is the event id and its
        // authDetail field is the label, so renaming the constant changes the reported event id.
        MobclickAgent.onEvent(v.getContext(), BuriedPointStatisticsEnum.CLICK_SERVICEDESK_BUTTON_BILLING.name(),
                BuriedPointStatisticsEnum.CLICK_SERVICEDESK_BUTTON_BILLING.authDetail);
        StatService.onEvent(v.getContext(), BuriedPointStatisticsEnum.CLICK_SERVICEDESK_BUTTON_BILLING.name(),
                BuriedPointStatisticsEnum.CLICK_SERVICEDESK_BUTTON_BILLING.authDetail);

        // The extraShowGuide flag is set to true for ChooseProjectActivity to read, and the
        // Activity is started from the View's own Context.
        Intent intent = new Intent();
        intent.setClass(v.getContext(), ChooseProjectActivity.class);
        intent.putExtra("extraShowGuide", true);
        v.getContext().startActivity(intent);
    }

    /**
     * 客户列表
     *
     * @param v
     */
    public void onClickCustomerList(View v) {

        if (ClickHelper.isFastClickWithin(1001, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), CustomerListActivity.class);
        intent.putExtra("extraShowGuide", true);
        // JumpSource.DESK marks this launch as coming from the desk, and it is sent along with the
        // same extraShowGuide flag the billing entry sends.
        intent.putExtra("jump_source", CustomerListActivity.JumpSource.DESK);
        v.getContext().startActivity(intent);
    }

    /**
     * 订单列表
     *
     * @param v
     */
    public void onClickOrderManager(View v) {

        if (ClickHelper.isFastClickWithin(1002, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        // Opens OrderManagerActivity with no extras and no analytics event.
        intent.setClass(v.getContext(), OrderManagerActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 到店预约
     *
     * @param v
     */
    public void onClickBookingOrderList(View v) {

        if (ClickHelper.isFastClickWithin(1003, ClickHelper.longInterval)) {
            return;
        }

        // Logs the appointment-button event to Umeng and Baidu Mobstat before launching, in the
        // same way as the billing entry.
        MobclickAgent.onEvent(v.getContext(), BuriedPointStatisticsEnum.CLICK_SERVICEDESK_BUTTON_APPOINTMENT.name(),
                BuriedPointStatisticsEnum.CLICK_SERVICEDESK_BUTTON_APPOINTMENT.authDetail);
        StatService.onEvent(v.getContext(), BuriedPointStatisticsEnum.CLICK_SERVICEDESK_BUTTON_APPOINTMENT.name(),
                BuriedPointStatisticsEnum.CLICK_SERVICEDESK_BUTTON_APPOINTMENT.authDetail);

        Intent intent = new Intent();
        intent.setClass(v.getContext(), BookingOrderListActivity.class);
        // BookingOrderListActivity gets no extras, so only the analytics event sets this entry
        // apart.
        v.getContext().startActivity(intent);
    }

    /**
     * 经营行情
     *
     * @param v
     */
    public void onClickBusinessState(View v, int type) {

        // The key is offset by type, so each tab gets its own key: type 0 gives 1004 and type 2
        // gives 1006.
        if (ClickHelper.isFastClickWithin(1004 + type, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), BusinessStateActivity.class);
        // The same type is forwarded as CURRENT_ITEM for BusinessStateActivity to read.
        intent.putExtra("CURRENT_ITEM", type);
        // The position name from RtbApplication's preferences is normalized and compared with the
        // literal 店主 (shop owner). Every other role, including one that is not recognised, gets
        // IS_SINGLE=true, while an owner gets no IS_SINGLE extra at all. onClickShopWorks reads
        // the role from SharedPreferencesHelper instead.
        if (!"店主".equals(
                StringValidator.normalizeRole(RtbApplication.getInstance().getPreferences().getPositionName().toString()))) {
            intent.putExtra("IS_SINGLE", true);
        }
        v.getContext().startActivity(intent);
    }

    /**
     * 联盟活动设置
     *
     * @param v
     */
    public void onClickAllianceActivitySettings(View v) {

        if (ClickHelper.isFastClickWithin(1008, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), AllianceActivitySettingsActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 店铺详情
     *
     * @param v
     */
    public void onClickShopDetails(View v) {

        if (ClickHelper.isFastClickWithin(1009, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), RtaShopDetailsActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 门店作品及详情
     *
     * @param v
     */
    public void onClickShopWorks(View v) {

        if (ClickHelper.isFastClickWithin(1010, ClickHelper.longInterval)) {
            return;
        }

        // Same owner check as onClickBusinessState, but the position is read from
        // SharedPreferencesHelper. Non-owners go to EmployeesWorksActivity with source_type
        // EMPLOYEES_WORKS_SELF, and owners go to ShopWorksActivity with no extras.
        if (!"店主".equals(StringValidator.normalizeRole(SharedPreferencesHelper.getInstance().getPositionName()))) {
            Intent intent = new Intent();
            intent.putExtra("source_type", ShopDetailWorksFragment.WorksType.EMPLOYEES_WORKS_SELF);
            intent.setClass(v.getContext(), EmployeesWorksActivity.class);
            v.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), ShopWorksActivity.class);
            v.getContext().startActivity(intent);
        }
    }

    /**
     * 编辑整体项目
     *
     * @param v
     */
    public void onClickEditProjectManager(View v) {

        if (ClickHelper.isFastClickWithin(1011, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), EditProjectManagerActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 员工列表
     *
     * @param v
     */
    public void onClickEmployeeList(View v) {

        if (ClickHelper.isFastClickWithin(1012, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), EmployeeListActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 提成设置
     *
     * @param v
     */
    public void onClickCommission(View v) {

        if (ClickHelper.isFastClickWithin(1013, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), CommissionActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 薪资与业绩
     *
     * @param v
     */
    public void onClickSalaryPerformance(View v) {

        if (ClickHelper.isFastClickWithin(1014, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), SalaryPerformanceActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 会员卡
     *
     * @param v
     */
    public void onClickCardList(View v) {

        if (ClickHelper.isFastClickWithin(1015, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), CardListActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 短信营销
     *
     * @param v
     */
    public void onClickSMSNotification(View v) {

        if (ClickHelper.isFastClickWithin(1016, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), SMSNotificationActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 排行榜
     *
     * @param v
     */
    public void onClickPK(View v) {

        if (ClickHelper.isFastClickWithin(1017, ClickHelper.longInterval)) {
            return;
        }

        // This entry reports the CLICK_PAGE_HOME_BUTTON_RANKING constant to both SDKs, so its taps
        // are counted under that event id.
        MobclickAgent.onEvent(v.getContext(), BuriedPointStatisticsEnum.CLICK_PAGE_HOME_BUTTON_RANKING.name(),
                BuriedPointStatisticsEnum.CLICK_PAGE_HOME_BUTTON_RANKING.authDetail);
        StatService.onEvent(v.getContext(), BuriedPointStatisticsEnum.CLICK_PAGE_HOME_BUTTON_RANKING.name(),
                BuriedPointStatisticsEnum.CLICK_PAGE_HOME_BUTTON_RANKING.authDetail);

        Intent intent = new Intent();
        intent.setClass(v.getContext(), PKActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 员工作品
     *
     * @param v
     */
    public void onClickEmployeesWorks(View v) {

        if (ClickHelper.isFastClickWithin(1018, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        // Builds the same Intent as the non-owner branch of onClickShopWorks, without checking the
        // role.
        intent.putExtra("source_type", ShopDetailWorksFragment.WorksType.EMPLOYEES_WORKS_SELF);
        intent.setClass(v.getContext(), EmployeesWorksActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 发卡
     *
     * @param v
     */
    public void onClickCreateNewCard(View v) {

        if (ClickHelper.isFastClickWithin(1019, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), CreateNewCardActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 帮助中心
     *
     * @param v
     */
    public void onClickHelpCenter(View v) {

        if (ClickHelper.isFastClickWithin(1020, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), HelpCenterActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 个人信息
     *
     * @param v
     */
    public void onClickPersonalMessage(View v) {

        if (ClickHelper.isFastClickWithin(1021, ClickHelper.longInterval)) {
            return;
        }

        // Only a user holding PM_B_SEARCH_PERSON reaches PersonalMessageActivity; anyone else gets
        // a short toast reading 没有权限 (no permission) and stays on the current screen.
        if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_SEARCH_PERSON)) {
            Intent intent = new Intent(v.getContext(), PersonalMessageActivity.class);
            v.getContext().startActivity(intent);
        } else {
            // The toast is the only feedback on a denied tap; nothing is logged.
            ToastUtils.showShort("没有权限");
        }
    }

    /**
     * 关于
     *
     * @param v
     */
    public void onClickAbout(View v) {

        if (ClickHelper.isFastClickWithin(1022, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), AboutActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 版本检测
     *
     * @param v
     */
    public void onClickVersionCheck(View v) {

        if (ClickHelper.isFastClickWithin(1023, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), VersionCheckActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 我的设置页面
     *
     * @param v
     */
    public void onClickRtaMySetting(View v) {

        if (ClickHelper.isFastClickWithin(1024, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), RtaMySettingActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 店铺评分页面
     *
     * @param v
     */
    public void onClickRtaShopRating(View v) {

        if (ClickHelper.isFastClickWithin(1025, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), RtaShopRatingActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 个人信息页面
     *
     * @param v
     */
    public void onClickRtaPersonalMessage(View v) {

        if (ClickHelper.isFastClickWithin(1026, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), RtaPersonalMessageActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 我的钱包
     *
     * @param v
     */
    public void onClickMyPurse(View v) {

        if (ClickHelper.isFastClickWithin(1026, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), RtaMyWalletActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 营业时间设置
     *
     * @param v
     */
    public void onClickShopDetailsBusinessTime(View v, Activity mActivity, String workDay, String workStartTime, String workEndTime) {

        if (ClickHelper.isFastClickWithin(1027, ClickHelper.longInterval)) {
            return;
        }
        // Unlike most handlers, this one launches through the passed Activity with
        // startActivityForResult, so the answer arrives in mActivity.onActivityResult. The current
        // values are sent under workDay, workStartTime and workEndTime.
        Intent intent = new Intent(v.getContext(), ShopDetailsBusinessTimeActivity.class);
        intent.putExtra("workDay", workDay);
        intent.putExtra("workStartTime", workStartTime);
        intent.putExtra("workEndTime", workEndTime);
        // The hot-project, remark and address handlers also use request code 1, so a host Activity
        // that launches more than one of them must tell their results apart by something other
        // than the code.
        mActivity.startActivityForResult(intent, 1);
    }

    /**
     * 店内优惠活动设置
     *
     * @param v
     */
    public void onClickStoreOfferSet(View v) {

        if (ClickHelper.isFastClickWithin(1028, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), StoreOfferSetActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 跳转到门店收费设置
     *
     * @param v
     */
    public void onClickPaymentOfCharges(View v) {

        if (ClickHelper.isFastClickWithin(1029, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), PaymentOfChargesOneNewActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 重置密码
     *
     * @param v
     */
    public void onClickResetPasswords(View v) {

        if (ClickHelper.isFastClickWithin(1030, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), ResetPasswordsActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 浏览器
     *
     * @param v
     */
    public void onClickBrowserMoneyStrategy(View v) {

        if (ClickHelper.isFastClickWithin(1031, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), MoneyStrategyBrowserActivity.class);
        intent.putExtra("url", "file:///android_asset/html/money_strategy.html");
        // The title 赚钱攻略 (money-making guide) and shopLevel=true are sent along with it as extras.
        intent.putExtra("title", "赚钱攻略");
        intent.putExtra("shopLevel", true);
        v.getContext().startActivity(intent);
    }

    /**
     * 最新联盟预览界面
     *
     * @param v
     */
    public void onClickRtaAlliancePreviewActivity(View v,
                                                  String discountRate,
                                                  String useRuleDescribe,
                                                  String timeStr) {

        if (ClickHelper.isFastClickWithin(1032, ClickHelper.longInterval)) {
            return;
        }
        // Builds the Intent with the Context-and-class constructor, which does the same as the
        // setClass form used elsewhere.
        Intent intent = new Intent(v.getContext(), RtaAlliancePreviewActivity.class);
        // RtaAlliancePreviewActivity must read these exact key strings, and they do not all match
        // the parameter names.
        intent.putExtra("discountrate", discountRate);
        intent.putExtra("useruledescrib", useRuleDescribe);
        intent.putExtra("timeStr", timeStr);
        v.getContext().startActivity(intent);
    }

    /**
     * 热销项目
     *
     * @param v
     */
    public void onClickRtaHotProjectActivity(View v, Activity mActivity, ArrayList<String> availableProjectNum) {
        if (ClickHelper.isFastClickWithin(1033, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent(v.getContext(), ProjectManagerActivity.class);
        // TOTAL is always 3 here, and EXTRA_LIST carries the caller's list as given; the result
        // returns to mActivity with request code 1.
        intent.putExtra("TOTAL", 3);
        intent.putStringArrayListExtra("EXTRA_LIST", availableProjectNum);
        mActivity.startActivityForResult(intent, 1);
    }

    /**
     * 店内优惠活动设置
     *
     * @param v
     */
    public void onClickPreferential(View v) {

        if (ClickHelper.isFastClickWithin(1034, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), PreferentialActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 留言设置
     *
     * @param v
     */
    public void onClickRtaRemarkActivity(View v, Activity mActivity, String remark) {
        if (ClickHelper.isFastClickWithin(1035, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), RtaRemarkActivity.class);
        // The current remark goes under REMARK, and the edited result comes back to mActivity with
        // request code 1.
        intent.putExtra("REMARK", remark);
        mActivity.startActivityForResult(intent, 1);
    }


    /**
     * 详细地址
     *
     * @param v
     */
    public void onClickShopDetailsAddressActivity(View v, Activity mActivity,
                                                  String City_areaId,
                                                  String City,
                                                  String Zone_ID,
                                                  String Zone,
                                                  String address) {
        if (ClickHelper.isFastClickWithin(1036, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent(v.getContext(), StoreAreaActivity.class);
        // Each parameter is renamed on the way: City_areaId becomes City_bsm_dictdata_ID, City
        // becomes CityName, Zone_ID becomes districtID, Zone becomes districtName and address
        // becomes ShopAddress, so StoreAreaActivity must read these keys.
        intent.putExtra("City_bsm_dictdata_ID", City_areaId);
        intent.putExtra("CityName", City);
        intent.putExtra("districtID", Zone_ID);
        intent.putExtra("districtName", Zone);
        intent.putExtra("ShopAddress", address);
        // The result returns to mActivity.onActivityResult with request code 1.
        mActivity.startActivityForResult(intent, 1);
    }

    /**
     * 门店作品及详情
     *
     * @param v
     */
    public void onClickWorkDetails(View v) {

        if (ClickHelper.isFastClickWithin(1038, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        // Same launch as onClickEmployeesWorks, under its own throttle key 1038.
        intent.putExtra("source_type", ShopDetailWorksFragment.WorksType.EMPLOYEES_WORKS_SELF);
        intent.setClass(v.getContext(), EmployeesWorksActivity.class);
        v.getContext().startActivity(intent);

    }

    /**
     * 我的工资
     *
     * @param v
     */
    public void onClickEmpSalary(View v) {

        if (ClickHelper.isFastClickWithin(1039, ClickHelper.longInterval)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(v.getContext(), EmployeeSalaryActivity.class);
        v.getContext().startActivity(intent);
    }

    /**
     * 我的店铺
     *
     * @param v
     */
    public void onClickEmpShopDetail(View v) {

    }

    public void showTaskUnCompleteDialog(View view) {
        // Shows a one-button notice that the feature needs the beginner task finished. Unlike the
        // other handlers it has no click throttle, so each call creates and shows a new dialog
        // instance.
        DialogFragmentGeneralShow dialogFragmentGeneralShow = new DialogFragmentGeneralShow();
        dialogFragmentGeneralShow.setViewType(1);
        // In English the message reads "Complete the beginner tasks before you can use this
        // feature!" and the button reads "Got it".
        dialogFragmentGeneralShow.setTvMessageMsg("完成新手任务后才能体验此功能！");
        dialogFragmentGeneralShow.setSureMsg("我知道了");
        // The confirm button's only action is to dismiss this dialog.
        dialogFragmentGeneralShow.setTvSureOnClick(v0 -> {
            dialogFragmentGeneralShow.dismiss();
        });
        // view.getContext() must be a FragmentActivity or the cast throws ClassCastException; the
        // dialog is added to its support FragmentManager under the tag dialogFragmentGeneralShow.
        dialogFragmentGeneralShow.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "dialogFragmentGeneralShow");
    }
}
