/*
 * Builds the account screen and routes each tap on it to another screen, a logout dialog or a
 * phone call. After the layout is bound, initViews labels the shop entry by role, underlines the
 * two phone numbers and fills the version line. Role checks compare the role name from shared
 * preferences with the shop-owner name "店主". That result picks both the shop label and which shop
 * or wage screen a tap opens. A phone tap stores the tapped number in phoneNumber before
 * callPhoneWithPermission runs, because the number may only be dialled later from
 * onRequestPermissionsResult. Logout asks for confirmation, calls the server, and then clears the
 * local session on success, on an error code and on a network failure alike.
 */
package com.ralvavia.rtb.usermanager.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.home.BrowserActivity;
import com.ralvavia.rtb.registerlogin.activity.LoginActivity;
import com.ralvavia.rtb.reports.boss.BossWageDetailListActivity;
import com.ralvavia.rtb.shopmanage.activity.ShopManageInfoListActitivity;
import com.ralvavia.rtb.shopmanage.activity.StoreManagementBasicInformationActivity;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.ActivityNavigator;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.util.SearchHistoryStore;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;

import java.util.Calendar;

/**
 * Of the hooks inherited from the title-bar base, only the layout, the two titles and initViews do
 * any work here; loadData, the navigation hooks, handleIntent and the button listeners are
 * overridden empty.
 */
public class UserMessageActivity extends BaseWithTitleBarActivity {

    /**
     * These four are looked up with findViewById in initViews rather than by annotation, so they
     * stay null until initViews has run.
     */
    private RelativeLayout rlPersonalMsgContent;
    private RelativeLayout rlWageDetailsContent;
    private RelativeLayout rlAchievementMsgContent;
    private RelativeLayout rlPasswordUpdateContent;

    /**
     * Annotated fields are filled by UserMessageActivity_ViewBinding when ButterKnife.bind runs,
     * and that binding also routes taps on the clickable ones to onViewClicked.
     */
    @BindView(R.id.rl_shop_manage_content)
    RelativeLayout rlShopManageContent;
    @BindView(R.id.rl_term_content)
    RelativeLayout rlTermContent;
    @BindView(R.id.tv_shop_manage)
    TextView tvShopManage;
    @BindView(R.id.tv_salary_info)
    TextView tvSalaryInfo;
    @BindView(R.id.tv_call_phone_1)
    TextView tvCallPhone1;
    @BindView(R.id.tv_call_phone_2)
    TextView tvCallPhone2;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    /**
     * Holds the number taken from the tapped phone TextView, so that onRequestPermissionsResult
     * can still dial it once the CALL_PHONE grant arrives.
     */
    private String phoneNumber;

    @Override
    protected int initLayout() {
        return R.layout.activity_user_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getTitleName() {
        return "账号信息";
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle is the account name stored in shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getAccountName().toString();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        rlPersonalMsgContent = (RelativeLayout) findViewById(R.id.rl_personal_msg_content);
        rlWageDetailsContent = (RelativeLayout) findViewById(R.id.rl_wage_details_content);
        rlAchievementMsgContent = (RelativeLayout) findViewById(R.id.rl_achievement_msg_content);
        rlPasswordUpdateContent = (RelativeLayout) findViewById(R.id.rl_password_update_content);


        initExtraViews();

        // Only the exact role name "店主" (shop owner) gets the management label, and every other
        // name returned by RoleUtils gets the information label. The same test in onViewClicked
        // decides which shop screen opens.
        if ("店主".equals(RoleUtils.getRoleName(RtbApplication.getInstance().getSharedPreUtils().getRole().toString()))) {
            tvShopManage.setText("店铺管理");
        } else {
            tvShopManage.setText("店铺信息");
        }

        // setFlags replaces the whole flag set, which also clears anti-aliasing, so anti-aliasing
        // is switched back on straight after.
        tvCallPhone1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvCallPhone1.getPaint().setAntiAlias(true);//抗锯齿


        tvCallPhone2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvCallPhone2.getPaint().setAntiAlias(true);//抗锯齿

        tvVersionName.setText("示例商户(v 1.1.30)");


    }

    private void initExtraViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void lastActivity() {

    }


    @Override
    protected void nextActivity() {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }


    @OnClick({
            R.id.rl_personal_msg_content,
            R.id.rl_wages_msg_content,
            R.id.rl_achievement_msg_content,
            R.id.rl_shop_manage_content,
            R.id.rl_password_update_content,
            R.id.rl_term_content,
            R.id.btnLogout,
            R.id.tv_call_phone_1,
            R.id.tv_call_phone_2})
    public void onViewClicked(View view) {
        Intent intent;
        // Dispatches on the clicked view's id. These ids must match those wired in the binding
        // class, and an id with no case falls to default and does nothing.
        switch (view.getId()) {
            case R.id.rl_personal_msg_content:
                intent = new Intent();
                intent.setClass(UserMessageActivity.this, PersonalMessageActivity.class);
                startActivity(intent);

                break;
            case R.id.rl_wages_msg_content:
                intent = new Intent();
                intent.setClass(UserMessageActivity.this, BossWageDetailListActivity.class);
                // Only non-owners pass their own EmployeeId extra; owners open the wage list
                // without it.
                if (!"店主".equals(RoleUtils.getRoleName(RtbApplication.getInstance().getSharedPreUtils().getRole()))) {
                    intent.putExtra("EmployeeId", RtbApplication.getInstance().getSharedPreUtils().getEmployeeId());
                }
                startActivity(intent);
                break;
            case R.id.rl_achievement_msg_content:
                intent = new Intent();
                intent.setClass(UserMessageActivity.this, PerformanceListActivity.class);
                // The list reads its month from "Date" (yyyy-MM): the user's own performance opens on this month.
                Calendar now = Calendar.getInstance();
                // Calendar.MONTH is zero-based, hence the +1. In March it yields 2, so the extra
                // is built from year and month 3.
                intent.putExtra("Date", DateUtils.formatYearMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1));
                startActivity(intent);
                break;
            case R.id.rl_shop_manage_content:

                // Owners go to the shop list screen, and every other role goes straight to the
                // basic store information screen.
                if ("店主".equals(RoleUtils.getRoleName(RtbApplication.getInstance().getSharedPreUtils().getRole()))) {
                    intent = new Intent();
                    intent.setClass(UserMessageActivity.this, ShopManageInfoListActitivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(UserMessageActivity.this, StoreManagementBasicInformationActivity.class));
                }

                break;
            case R.id.rl_password_update_content:

                intent = new Intent();
                intent.setClass(UserMessageActivity.this, ResetPasswordsActivity.class);
                startActivity(intent);


                break;
            case R.id.rl_term_content:
                intent = new Intent();
                intent.setClass(UserMessageActivity.this, BrowserActivity.class);
                intent.putExtra("url", "http://www.app-terms.example/agreement/");
                intent.putExtra("title", "条款");
                startActivity(intent);

                break;
            case R.id.btnLogout:

                // Nothing is sent to the server until the user confirms; cancel only dismisses the
                // dialog.
                final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
                dialog.setViewType(2);
                dialog.setTvMessageMsg("是否退出当前账号？");
                dialog.setSureMsg("确认");
                dialog.setTvCancelMsg("取消");
                dialog.setTvSureOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.getDialog().dismiss();
                        // The local session is wiped in each of the success, error-code and
                        // network-failure callbacks, so the user lands on the login screen even
                        // when the server call fails.
                        ApiClient.getInstance().logout(new ResponseCallback() {
                            protected void handleSuccess(Call<BaseRes> httpCall, BaseRes baseRes) {
                                ToastUtils.show(baseRes.getMsg());
                                // The in-memory token and the stored token are both emptied before
                                // the preferences are cleared. Login then opens and the saved
                                // project search tags are emptied.
                                RtbApplication.sToken = "";
                                RtbApplication.getInstance().getSharedPreUtils().setToken("");
                                RtbApplication.getInstance().getSharedPreUtils().clear();
                                ActivityNavigator.getInstance().startActivity(UserMessageActivity.this, LoginActivity.class);

                                SearchHistoryStore.with(UserMessageActivity.this).select("project_search_tag").clear().apply();
                            }

                            protected void handleFailure(Call<BaseRes> httpCall, BaseRes data) {
                                ToastUtils.show(data.getMsg());

                                RtbApplication.sToken = "";
                                RtbApplication.getInstance().getSharedPreUtils().setToken("");
                                RtbApplication.getInstance().getSharedPreUtils().clear();
                                ActivityNavigator.getInstance().startActivity(UserMessageActivity.this, LoginActivity.class);
                                SearchHistoryStore.with(UserMessageActivity.this).select("project_search_tag").clear().apply();

                            }

                            @Override
                            protected void complete() {
                                super.complete();
                            }

                            @Override
                            protected void onCodeErr(Call httpCall, Object data) {
                                // Error-code responses reuse handleFailure, so they show the
                                // server message and reset the session the same way; the cast
                                // assumes the payload is a BaseRes.
                                handleFailure(httpCall, (BaseRes) data);
                            }

                            @Override
                            protected void onNetErr() {
                                // No server message is available here, so only the base handling
                                // runs before the same local reset.
                                super.onNetErr();
                                RtbApplication.sToken = "";
                                RtbApplication.getInstance().getSharedPreUtils().setToken("");
                                RtbApplication.getInstance().getSharedPreUtils().clear();
                                ActivityNavigator.getInstance().startActivity(UserMessageActivity.this, LoginActivity.class);
                                SearchHistoryStore.with(UserMessageActivity.this).select("project_search_tag").clear().apply();
                            }

                            @Override
                            protected void onSuccess(Call httpCall, Object baseRes) {
                                // Casts the untyped payload to BaseRes and delegates to
                                // handleSuccess.
                                handleSuccess(httpCall, ((BaseRes) baseRes));
                            }
                        });
                    }
                });
                dialog.setTvCancelOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.getDialog().dismiss();

                    }
                });
                dialog.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");


                break;
            case R.id.tv_call_phone_1:
                // The displayed text itself is the number that gets dialled.
                phoneNumber = tvCallPhone1.getText().toString();
                callPhoneWithPermission();
                break;

            case R.id.tv_call_phone_2:
                phoneNumber = tvCallPhone2.getText().toString();
                callPhoneWithPermission();
                break;

            default:
                break;
        }
    }

    /**
     * Dials at once when CALL_PHONE is already granted. Otherwise it opens system settings when
     * Android says a rationale should be shown, or else requests the permission with code 1. Only
     * the request path dials later, through onRequestPermissionsResult; after the settings path
     * the user has to tap the number again.
     */
    private void callPhoneWithPermission() {

        //判断权限是否打开，即是否允许拨打电话
        if (ContextCompat.checkSelfPermission(UserMessageActivity.this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            //权限不足，请求权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(UserMessageActivity.this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(UserMessageActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                //打开系统设置界面，让用户手动开启
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } else {
                //申请权限
                ActivityCompat.requestPermissions(UserMessageActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            callPhone(phoneNumber);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                //如果请求被取消，结果数组是空的
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //申请成功
                    callPhone(phoneNumber);

                } else {
                    Toast.makeText(UserMessageActivity.this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty number only shows a toast. Otherwise ACTION_CALL places the call directly,
     * which needs the CALL_PHONE grant checked earlier; the text is appended to "tel:" unescaped.
     */
    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(UserMessageActivity.this, "号码不能为空！");
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }
}
