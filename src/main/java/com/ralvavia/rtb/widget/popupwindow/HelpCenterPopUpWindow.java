/*
 * Shows a help menu as a wrap-content, focusable popup built from the helpcenter_popup_window
 * layout, offering three actions: return to the home screen, open the help center, or open the
 * customer-service dialog. The constructor configures the window, inflates the layout into mView,
 * then calls initalize, which installs the dismiss-on-tap-above handler and hands off to initView
 * to wire the three rows. Both mContext and mActivity are kept because the handlers use each: home
 * navigation starts from mActivity, the help center starts from mContext, and the service dialog
 * needs mActivity as a BaseActivity to reach its fragment manager. Every row handler ends by
 * dismissing the popup.
 */
package com.ralvavia.rtb.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.booking.BookingOrderListActivity;
import com.ralvavia.rtb.cardmanage.activity.CardListActivity;
import com.ralvavia.rtb.customer.activity.CustomerDetailInfoActivity;
import com.ralvavia.rtb.customer.activity.CustomerListActivity;
import com.ralvavia.rtb.employee.activity.EmployeeListActivity;
import com.ralvavia.rtb.fastbilling.HomeProjectSetActivity;
import com.ralvavia.rtb.home.activity.HelpCenterActivity;
import com.ralvavia.rtb.home.HomeSetActivity;
import com.ralvavia.rtb.home.activity.SMSNotificationActivity;
import com.ralvavia.rtb.project.activity.EditProjectManagerActivity;
import com.ralvavia.rtb.rta.activity.RtaHomeActivity;
import com.ralvavia.rtb.service.ordermanager.OrderManagerActivity;
import com.ralvavia.rtb.shopmanage.activity.PreferentialActivity;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentCustomerService;

/**
 * desc: 帮助中心-弹出框
 */
public class HelpCenterPopUpWindow extends PopupWindow {

    // 回首页
    private LinearLayout llBackHome;

    // 帮助中心
    private LinearLayout llHelpCenter;

    // 客服
    private LinearLayout llPersonService;

    // 容器界面
    private View mView;

    // 上下文环境
    private Context mContext;

    /**
     * Built from mContext in the constructor and used only once, to inflate the content view.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * Host screen; its exact runtime class picks the help index and it must be a BaseActivity for
     * the customer-service row.
     */
    private Activity mActivity;

    public HelpCenterPopUpWindow(Context content, Activity activity) {

        super(content);

        this.mContext = content;

        this.mActivity = activity;

        // The inflater must exist before the layout is inflated further down.
        this.mLayoutInflater = LayoutInflater.from(mContext);

        // 设置外部可触摸，点击外部时应当消失
        setOutsideTouchable(true);

        // 设置高度
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置宽度
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置窗口可以获取到焦点
        setFocusable(true);

        setBackgroundDrawable(null);

        // Inflated with no parent, so any layout params on the layout's root are not applied; the
        // window's own WRAP_CONTENT sizes govern instead.
        this.mView = mLayoutInflater.inflate(R.layout.helpcenter_popup_window, null);

        // 设置View
        setContentView(this.mView);

        // Must run after mView is assigned, because both the touch handler and initView read it.
        initalize();

    }

    private void initalize() {

        // 触摸图片之外的位置让PopUpWindow消失
        this.mView.setOnTouchListener((v, event) -> {

            // 点击出现弹框的上方，PopUpWindow也要消失，所以判断是在PopUpWindow的上面还是下面
            int iTop = mView.findViewById(R.id.popup_content).getTop();

            // 如果y坐标小于控件的顶部
            int y = (int) event.getY();

            // Only a finger lift counts, so a press that starts above the content does not dismiss
            // until it is released; taps at or below the content top leave the popup open.
            if (event.getAction() == MotionEvent.ACTION_UP && y < iTop) {

                dismiss();

            }

            // Returning true consumes every touch that reaches the root view, whether or not it
            // dismissed the popup.
            return true;

        });

        initView();

    }

    private void initView() {


        // Guards against a missing root view; with no view, none of the three rows get click
        // handlers.
        if (this.mView != null) {

            this.llBackHome = this.mView.findViewById(R.id.ll_back_home);

            this.llHelpCenter = this.mView.findViewById(R.id.ll_help_center);

            this.llPersonService = this.mView.findViewById(R.id.ll_person_service);

            // 回首页
            this.llBackHome.setOnClickListener(v -> {

                // The stored page flag is cleared to an empty string before leaving, then home is
                // started with EXTRA_HOME_START set to 0.
                RtbApplication.getInstance().getPreferences().setPageFlag("");

                Intent intent = new Intent(mContext, RtaHomeActivity.class);

                intent.putExtra("EXTRA_HOME_START", 0);

                mActivity.startActivity(intent);

                dismiss();

            });

            // 帮助中心
            this.llHelpCenter.setOnClickListener(v -> {

                int currentClass = 0;

                // Comparisons use getClass() with ==, so only the exact classes listed match and a
                // subclass of any of them falls through to index 0.
                if (mActivity.getClass() != HelpCenterActivity.class) {

                    if (mActivity.getClass() == ChooseProjectActivity.class) {

                        currentClass = 2;

                    } else if (mActivity.getClass() == BookingOrderListActivity.class) {

                        currentClass = 3;

                    } else if (mActivity.getClass() != CustomerListActivity.class
                            && mActivity.getClass() != CustomerDetailInfoActivity.class) {

                        if (mActivity.getClass() == OrderManagerActivity.class) {

                            currentClass = 5;

                        } else if (mActivity.getClass() == HomeSetActivity.class) {

                            currentClass = 7;

                        } else if (mActivity.getClass() == EditProjectManagerActivity.class) {

                            currentClass = 8;

                        } else if (mActivity.getClass() == EmployeeListActivity.class) {

                            currentClass = 9;

                        } else if (mActivity.getClass() == CardListActivity.class) {

                            currentClass = 10;

                        } else if (mActivity.getClass() == HomeProjectSetActivity.class) {

                            currentClass = 11;

                        } else if (mActivity.getClass() == SMSNotificationActivity.class) {

                            currentClass = 12;

                        } else if (mActivity.getClass() == PreferentialActivity.class) {

                            currentClass = 13;

                        }

                    } else {

                        // Both customer screens share index 4; e.g. opening the popup from
                        // CustomerDetailInfoActivity sends helpIndex 4, while a screen not named
                        // in this chain sends 0.
                        currentClass = 4;

                    }

                    mContext.startActivity(new Intent(mContext, HelpCenterActivity.class)
                            .putExtra("helpIndex", currentClass));

                } else {

                    // Already on the help center, so no new screen is started and a short toast is
                    // shown instead.
                    ToastUtils.showShort("已在本页");

                }

                // Runs in both branches, so the popup closes even when no navigation happened.
                dismiss();

            });

            // 个人客服
            this.llPersonService.setOnClickListener(v -> {

                DialogFragmentCustomerService dialogFragmentCustomerService = new DialogFragmentCustomerService();

                // Requires the host activity to be a BaseActivity; the dialog is attached to its
                // support fragment manager under a fixed tag.
                dialogFragmentCustomerService.show(((BaseActivity) mActivity).getSupportFragmentManager(), "dialogFragmentCustomerService");

                dialogFragmentCustomerService.setShowsDialog(true);

                dismiss();

            });

        }

    }

}
