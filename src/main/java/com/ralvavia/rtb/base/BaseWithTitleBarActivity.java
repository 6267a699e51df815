/*
 * Extends BaseActivity with a custom title bar. initViews finds the bar, styles it from the login
 * token, and fills the title, subtitle and role label from subclass hooks and stored preferences.
 * It then wires the buttons and the role label and applies notch padding. A guide popup anchored
 * to the role label is kept in mGuidePopupWindow; clicking the label or pausing the screen
 * dismisses it and records the outcome in preferences.
 */
package com.ralvavia.rtb.base;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.customview.MessagePopupWindow;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.NotchUtils;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.widget.popupwindow.HelpCenterPopUpWindow;
import com.ralvavia.rtb.widget.titlebar.BaseTitleBar;

public abstract class BaseWithTitleBarActivity extends BaseActivity {
    public int safeInsetTop;
    /** 标题栏*/
    public BaseTitleBar mTitleBar;
    protected boolean isStopedGuide;
    protected boolean isShowGuide;
    private MessagePopupWindow mGuidePopupWindow;
    private RelativeLayout mRlShopLevel;

    @Override
    protected void initViews() {
        initTitleBar();
        // Runs after initTitleBar, so mTitleBar is already assigned.
        NotchUtils.applyNotchPadding(this, mTitleBar);
    }

    /**
     * 初始化自定义title bar
     */
    protected void initTitleBar() {
        try {
            // 获取自定义title bar
            mTitleBar = (BaseTitleBar) findViewById(R.id.title_bar);
        } catch (Exception e) {
            // A failed lookup or cast is logged with its message, and setup continues.
            LogUtils.logError("", e.getMessage());
        }
        // 设置背景
        if (!"StoreOfferSetActivity".equalsIgnoreCase(this.getClass().getSimpleName())) {
            if (TextUtils.isEmpty(RtbApplication.getInstance().getPreferences().getToken())) {
                mTitleBar.setBaseTitleBarBg(R.drawable.translucent_status_bar_bg_2);
            } else {
                mTitleBar.setBaseTitleBarBg(R.drawable.translucent_status_bar_bg);
            }
        }
        // 设置标题名称
        mTitleBar.setTitleName(getTitleName());
        // 是否显示副标题
        if (!TextUtils.isEmpty(getSubTitleName())) {
            // getSubTitleName is called a second time here, so an override returning different
            // values per call sets text other than the value that was tested.
            mTitleBar.setSubtitleName(getSubTitleName());
        } else {
            mTitleBar.hideSubtitleName();
        }

        // A stored position name is normalised and shown; without one, role id "1" shows "店主" and
        // any other id hides the icon. For example, an empty position with role "2" hides it.
        if (isShouldShowShopLevel()) {
            // 设置职别
            if (TextUtils.isEmpty(RtbApplication.getInstance().getPreferences()
                    .getPositionName())) {
                if ("1".equals(RtbApplication.getInstance().getPreferences().getSystemRoleId())) {
                    mTitleBar.setShopLevel("店主");
                } else {
                    mTitleBar.hideShopLevelIcon();
                }
            } else {
                mTitleBar.setShopLevel(StringValidator.normalizeRole(RtbApplication
                        .getInstance().getPreferences().getPositionName()));
            }
        } else {
            mTitleBar.hideShopLevelIcon();
        }

        // The left button always finishes the activity after its hook runs; the right button only
        // runs its hook.
        mTitleBar.setOnTitleBarBtnListener(view -> {
            // 左边按钮的监听
            onLeftBtnClickedListener();
            BaseWithTitleBarActivity.this.finish();
        }, view -> {
            // 右边按钮/右边导航文字监听
            onRightBtnClickedListener();
        });

        mTitleBar.setOnShopLeveLListener(view -> {
            new HelpCenterPopUpWindow(BaseWithTitleBarActivity.this,
                    BaseWithTitleBarActivity.this).showAsDropDown(BaseWithTitleBarActivity
                            .this.mTitleBar.getRlShopLevel());
            // Closing the guide from a label click marks TYPE_QUESTION8 true and stores "-2",
            // whereas onPause stores "-1".
            if (mGuidePopupWindow != null && mGuidePopupWindow.isShowing()) {
                mGuidePopupWindow.dismiss();
                RtbApplication.getInstance().getPreferences()
                        .putBoolean("TYPE_QUESTION8", true);
                RtbApplication.getInstance().getPreferences().setIfFirstProblem("-2");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGuidePopupWindow != null && mGuidePopupWindow.isShowing()) {
            mGuidePopupWindow.dismiss();
            // The popup's own dismiss listener also sets TYPE_QUESTION8 to true.
            RtbApplication.getInstance().getPreferences().setIfFirstProblem("-1");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set on every stop and never reset in this class.
        isStopedGuide = true;
    }

    /**
     * 按钮引导提示
     */
    private void setGuidePopupWindow() {
        try {
            mRlShopLevel = (RelativeLayout) findViewById(R.id.rl_shop_level);
            // The guide appears only when the completed-task count is "3", TYPE_QUESTION8 is not
            // yet true, no popup exists, and the label is visible; the null check limits it to
            // once per instance.
            if ("3".equalsIgnoreCase(RtbApplication.getInstance().getPreferences()
                    .getTaskCompleteQuantity())
                    && !RtbApplication.getInstance().getPreferences()
                    .getBoolean("TYPE_QUESTION8")
                    && mGuidePopupWindow == null && mRlShopLevel.getVisibility() == View.VISIBLE) {
                mGuidePopupWindow = new MessagePopupWindow(this,
                        R.layout.shop_keeper_popup_window);
                mGuidePopupWindow.setClippingEnabled(false);
                mGuidePopupWindow.setMessage("遇到问题来问我");
                mGuidePopupWindow.setOnDismissListener(() -> RtbApplication
                        .getInstance()
                        .getPreferences()
                        .putBoolean("TYPE_QUESTION8", true));
                // Posting waits for layout, so screen position and widths are measured. For
                // example, with the label at x 600 and width 120 and a popup width of 300, the
                // popup's right edge aligns at x 420 + 300.
                mRlShopLevel.post(() -> {
                    int[] location = new int[2];
                    mRlShopLevel.getLocationOnScreen(location);
                    mGuidePopupWindow.showAtLocation(mRlShopLevel, Gravity.NO_GRAVITY, location[0]
                            + mRlShopLevel.getWidth() - mGuidePopupWindow.getWidth(),
                            location[1] + com.blankj.utilcode.util.SizeUtils.dp2px(0.0F));
                });
            }
        } catch (Exception e) {
            // Any failure, including a missing rl_shop_level view, is printed and the guide is
            // skipped.
            e.printStackTrace();
        }
    }

    /**
     * Shows the role label unless a subclass overrides this.
     */
    protected boolean isShouldShowShopLevel() {
        return true;
    }

    /**
     * 子标题名称
     */
    protected abstract String getSubTitleName();

    protected abstract String getTitleName();

    protected void onLeftBtnClickedListener() {}

    protected void onRightBtnClickedListener() {}
}
