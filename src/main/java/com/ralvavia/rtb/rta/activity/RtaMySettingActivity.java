/*
 * Runs the settings screen: it shows the installed version name, opens the customer service
 * dialog, and signs out after a confirm dialog. Sign-out sends a request and keeps a progress
 * dialog up until the request finishes. It then clears the stored token, all preferences and the
 * project search history, opens the login screen and closes itself.
 */
package com.ralvavia.rtb.rta.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.registerlogin.activity.LoginActivity;
import com.ralvavia.rtb.util.ActivityNavigator;
import com.ralvavia.rtb.util.SearchHistoryStore;
import com.ralvavia.rtb.widget.dialog.DialogFragmentCustomerService;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;

/**
 * 我的设置: shows the app version, opens the customer service dialog and signs out.
 */
public class RtaMySettingActivity extends BaseWithTitleBarActivity {

    TextView tv_current_version;

    @Override
    protected int initLayout() {
        return R.layout.activity_rta_my_setting;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // tv_current_version is null until this binding, so the binding has to come before the
        // version line.
        ButterKnife.bind(this);
        try {
            // Reads versionName of this app's own package; if the lookup throws, the text is left
            // as the layout has it.
            tv_current_version.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getTitleName() {
        return "设置";
    }

    @Override
    protected String getSubTitleName() {
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_customer_service:
                new DialogFragmentCustomerService().show(getSupportFragmentManager(), "dialogFragmentCustomerService");
                break;
            case R.id.tv_logout:
                confirmLogout();
                break;
            default:
                break;
        }
    }

    private void confirmLogout() {
        final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
        dialog.setViewType(2);
        dialog.setTvMessageMsg("是否退出当前账号？");
        dialog.setSureMsg("确认");
        dialog.setTvCancelMsg("取消");
        dialog.setTvSureOnClick(v -> {
            dialog.dismiss();
            logout();
        });
        dialog.setTvCancelOnClick(v -> dialog.dismiss());
        dialog.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
    }

    /**
     * The local session ends whatever the server answers, as on the user message screen.
     */
    private void logout() {
        // Shown here and dismissed only in complete, so it stays up for the whole request.
        showOrdinaryDialog();
        RxHttpRequests.loadBaseData(new ResponseObserver<BaseResRx>() {
            @Override
            protected void onSuccess(BaseResRx response) {
                // Nothing to read: complete() ends the session after success and failure alike.
            }

            @Override
            protected void complete() {
                super.complete();
                dismissOrdinaryDialog();
                endSession();
            }
        }, this);
    }

    private void endSession() {
        // The token is blanked in memory and in stored preferences. Then the whole preference
        // store is cleared and the project search history emptied, all before LoginActivity
        // starts.
        RtbApplication.sToken = "";
        RtbApplication.getInstance().getSharedPreUtils().setToken("");
        RtbApplication.getInstance().getSharedPreUtils().clear();
        SearchHistoryStore.with(this).select("project_search_tag").clear().apply();
        ActivityNavigator.getInstance().startActivity(this, LoginActivity.class);
        // finish closes only this screen; other open activities are not closed here.
        finish();
    }
}
