/*
 * Drives the login screen: taps on the bound views go through one click handler that toggles
 * password masking or the auto-login flag, opens the register, verify or host screens, or runs
 * login. Login checks the phone and then the password on the client side, then posts them as JSON.
 * On success it copies the returned account fields into shared preferences and the permission
 * manager. It then chains a shop-list request for the returned company, stores the first shop,
 * starts a save-shop request and picks the next screen from stored status values. A loading dialog
 * shown before the first request is dismissed by the later callbacks.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.RtbPermissionManager;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.initialproject.activity.InitialProjectActivity;
import com.ralvavia.rtb.registerlogin.model.LoginResponse;
import com.ralvavia.rtb.registerlogin.model.LoginShopName;
import com.ralvavia.rtb.registerlogin.model.SaveShopName;
import com.ralvavia.rtb.util.ActivityNavigator;
import com.ralvavia.rtb.util.NumberUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogChangeHostUrl;

import java.util.HashMap;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseWithTitleBarActivity {
    /**
     * ButterKnife fills these fields from the layout in initViews; they are null until bind has
     * run.
     */
    @BindView(R.id.ed_login_name)
    EditText edLoginName;
    @BindView(R.id.ed_login_password)
    EditText edLoginPassword;
    @BindView(R.id.tv_login_show_password)
    TextView tvLoginShowPassword;
    @BindView(R.id.cl_login_top)
    RelativeLayout clLoginTop;
    @BindView(R.id.rl_login_shop_name)
    RelativeLayout rlLoginShopName;
    @BindView(R.id.tv_choose_host)
    TextView tvChooseHost;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.tv_login_auto_login_label)
    TextView tvLoginAutoLoginLabel;
    @BindView(R.id.tv_login_auto_login_name)
    TextView tvLoginAutoLoginName;
    @BindView(R.id.tv_login_forget_password)
    TextView tvLoginForgetPassword;
    @BindView(R.id.tv_login_login_onclick)
    TextView tvLoginLoginOnclick;
    @BindView(R.id.tv_login_password)
    TextView tvLoginPassword;
    @BindView(R.id.tv_login_register_user)
    TextView tvLoginRegisterUser;
    @BindView(R.id.tv_login_shop_name_type)
    TextView tvLoginShopNameType;
    /**
     * phone and password are reread from the edit fields on each login tap and then sent as UID
     * and PWD.
     */
    private String phone = "";
    private String password = "";
    private String savedValue = "";
    /**
     * Each tap of the eye icon flips this flag. While it is true, the next tap switches the field
     * to visible text.
     */
    private boolean passwordVisible = true;
    private boolean autoLogin = false;
    /**
     * Results of the latest login tap; a request is sent only when both are true. passwordValid is
     * recomputed only when the phone passes.
     */
    private boolean phoneValid = false;
    private boolean passwordValid = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binding must happen before any bound view is touched. The name field's cursor stays
        // hidden until the field itself is tapped.
        ButterKnife.bind(this);
        mTitleBar.hindBackIcon();
        edLoginName.setCursorVisible(false);
    }

    @Override
    protected void loadData(){

    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.login_login_onclick);
    }

    @Override
    protected String getSubTitleName() {
        return "";
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void nextActivity() {
        // VerificationPhone 0 here marks the register path; the forgot-password branch sends 1 to
        // the verify screen instead.
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        intent.putExtra("VerificationPhone", 0);
        startActivity(intent);
    }

    @Override
    protected void lastActivity() {

    }


    /**
     * One handler serves all listed ids, and the switch on the view id picks the action. Listed
     * ids with no case below, such as the shop-name row or the exit label, fall through and do
     * nothing.
     */
    @OnClick({R.id.ed_login_name, R.id.tv_login_password, R.id.rl_login_shop_name, R.id.tv_login_auto_login_label,
            R.id.tv_login_forget_password, R.id.tv_exit_login, R.id.tv_login_login_onclick, R.id.tv_login_register_user,
            R.id.tv_login_show_password, R.id.tv_login_auto_login_name, R.id.tv_choose_host})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_login_name:
                edLoginName.setCursorVisible(true);
                break;
            case R.id.tv_login_show_password:   //是否隐藏密码
                // The caret position is read before the input type changes and set again
                // afterwards, so the caret stays where the user left it.
                int hidePasswordSelection = edLoginPassword.getSelectionStart();
                if (passwordVisible) {
                    passwordVisible = false;
                    tvLoginShowPassword.setBackgroundResource(R.drawable.login_show_password);
                    // From the flagged state, switch to visible-password text and clear the flag.
                    // The else branch restores class text with the password variation and sets the
                    // flag again.
                    edLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edLoginPassword.setSelection(hidePasswordSelection);
                } else {
                    passwordVisible = true;
                    tvLoginShowPassword.setBackgroundResource(R.drawable.login_unshow_password);
                    edLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edLoginPassword.setSelection(hidePasswordSelection);
                }
                break;

            case R.id.tv_login_auto_login_label:    //自动登陆
                // Flips autoLogin and swaps the label background in the same step.
                if (autoLogin) {
                    tvLoginAutoLoginLabel.setBackgroundResource(R.drawable.login_auto_check);
                    autoLogin = false;
                } else {
                    tvLoginAutoLoginLabel.setBackgroundResource(R.drawable.login_auto_uncheck);
                    autoLogin = true;
                }
                break;

            case R.id.tv_login_forget_password:
                 /* 忘记密码，跳转到验证码界面*/
                Intent intent = new Intent(this, RegisterVerifyActivity.class);
                intent.putExtra("VerificationPhone", 1);
                startActivity(intent);
                break;

            case R.id.tv_login_login_onclick:

                phone = edLoginName.getText().toString();
                password = edLoginPassword.getText().toString();
                // Checks run in the order empty, contains blank, phone pattern, and stop at the
                // first failure, so only one toast appears. For example, "138 0000" fails the
                // blank check and never reaches RoleUtils.isPhoneNumber.
                if (ObjectUtils.isEmpty((Object) phone)) { //判断手机号是否为空
                    ToastUtils.show(this, "请输入手机号");
                    phoneValid = false;
                } else {
                    if (ObjectUtils.containsBlank((CharSequence) phone)) {    //判断手机号是否非法
                        ToastUtils.show(this, R.string.login_wrong_msg);
                        phoneValid = false;
                    } else {
                        if (!RoleUtils.isPhoneNumber(phone)) {
                            ToastUtils.show(this, R.string.login_wrong_msg);
                            phoneValid = false;
                        } else {
                            phoneValid = true;
                        }
                    }
                }

                // Password checks run only once the phone passes, in the order empty, blank,
                // RoleUtils.isValidPassword, then hasInvalidChar. The empty case has its own
                // message, and every later failure shows the generic wrong-input string.
                if (phoneValid) {
                    if (ObjectUtils.isEmpty((Object) password)) {
                        ToastUtils.show(this, R.string.login_password_empty);
                        passwordValid = false;
                    } else {
                        if (ObjectUtils.containsBlank((CharSequence) password)) {
                            ToastUtils.show(this, R.string.login_wrong_msg);
                            passwordValid = false;
                        } else {
                            if (!RoleUtils.isValidPassword(password)) {
                                ToastUtils.show(this, R.string.login_wrong_msg);
                                passwordValid = false;
                            } else {
                                if (RoleUtils.hasInvalidChar(password)) {
                                    ToastUtils.show(this, R.string.login_wrong_msg);
                                    passwordValid = false;
                                }else {
                                    passwordValid = true;
                                }

                            }
                        }
                    }
                }

                if (phoneValid && passwordValid) {
                  /*请求登陆接口*/
                    HashMap<String, String> params = new HashMap<>();
                    params.put("UID", phone);
                    params.put("PWD", password);
                    String paramsString = JsonUtils.toJson(params);
                    // The dialog stays up across both chained requests. The callbacks below
                    // dismiss it on a transport error, on a nonzero login ret, and after the shop
                    // list is handled.
                    dialogAppLoading.show();
                    // The host is read from the application on each tap rather than kept in this
                    // activity.
                    HttpHelper.post(RtbApplication.getInstance().getHostUrl() + ApiUrls.LOGIN_URL,
                            paramsString, this, new ResponseCallback() {
                                @Override
                                public void onError(String message) {
                                    dialogAppLoading.dismiss();
                                }

                                @Override
                                public void onSuccess(String response) {
                                    LoginResponse loginResponse = JsonUtils.fromJson(response, LoginResponse.class);
                                    if (loginResponse != null) {
                                        // ret is parsed as a number, so "0" counts as success. Any
                                        // other value shows the server's msg.
                                        if (NumberUtils.toInt(loginResponse.getRet()) == 0) {
                                            // Each account field of val is stored as a string in
                                            // shared preferences. The navigation check further
                                            // down reads the completion status back from there.
                                            RtbApplication.getInstance().getSharedPreUtils().setToken(loginResponse.getVal().getTk().toString());
                                            RtbApplication.getInstance().getSharedPreUtils().setCompanyId(loginResponse.getVal().getCompanyId().toString());
                                            RtbApplication.getInstance().getSharedPreUtils().setLoginCode(loginResponse.getVal().getLoginCode().toString());
                                            RtbApplication.getInstance().getSharedPreUtils().setUserName(loginResponse.getVal().getUserName().toString());
                                            RtbApplication.getInstance().getSharedPreUtils().setUserId(loginResponse.getVal().getUserId().toString());
                                            RtbApplication.getInstance().getSharedPreUtils().setEmployeeId(loginResponse.getVal().getEmployeeId().toString());
                                            RtbApplication.getInstance().getSharedPreUtils().setBusinessType(loginResponse.getVal().getBusinessType().toString());
                                            RtbApplication.getInstance().getSharedPreUtils().setShopName(loginResponse.getVal().getShopName().toString());
                                            RtbApplication.getInstance().getSharedPreUtils().setCompleteStatus(loginResponse.getVal().getCompleteStatus().toString());
                                            RtbApplication.getInstance().getSharedPreUtils().setSystemRoleId(loginResponse.getVal().getSystemroleId().toString());
                                            RtbApplication.getInstance().getSharedPreUtils().setIfFirstLogin(loginResponse.getVal().getIfFirstLogin().toString());
                                            RtbApplication.getInstance().getSharedPreUtils().setIfUpdatePassword(loginResponse.getVal().getIfUpdatePassword().toString());
                                            // This shop id is overwritten below by the first entry
                                            // of the shop list, if it has one.
                                            RtbApplication.getInstance().getSharedPreUtils().setShopId(loginResponse.getVal().getShopId().toString());
                                            // The permission list goes to RtbPermissionManager.
                                            // The token is also kept in the static
                                            // RtbApplication.sToken as well as in preferences.
                                            RtbPermissionManager.savePermissions(loginResponse.getVal().getPermissionList());
                                            RtbApplication.sToken = loginResponse.getVal().getTk().toString();

                                            // The shop-list request is sent only after a
                                            // successful login and uses the company id just
                                            // returned.
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("CompanyId", loginResponse.getVal().getCompanyId().toString());
                                            String params1 = JsonUtils.toJson(params);
                                            HttpHelper.post(RtbApplication.getInstance().getHostUrl() + ApiUrls.SHOP_LIST_URL,
                                                    params1, this, new ResponseCallback() {
                                                        @Override
                                                        public void onError(String message) {
                                                            dialogAppLoading.dismiss();
                                                        }

                                                        @Override
                                                        public void onSuccess(String response) {
                                                            LoginShopName getShopName = JsonUtils.fromJson(response, LoginShopName.class);
                                                            if (getShopName != null) {
                                                                if (NumberUtils.toInt(getShopName.getRet()) == 0) {
                                                                    // Only the first table entry is used. An empty list
                                                                    // keeps the shop of the login response.
                                                                    if (getShopName.getVal().getTbl().size() > 0) {
                                                                        // Shop id, name and work start time all come from
                                                                        // the same first entry, so the stored shop fields
                                                                        // match each other.
                                                                        RtbApplication.getInstance().getSharedPreUtils().setShopId(getShopName.getVal().getTbl().get(0).getShopId());
                                                                        RtbApplication.getInstance().getSharedPreUtils().setShopName(getShopName.getVal().getTbl().get(0).getShopName().toString());
                                                                        RtbApplication.getInstance().getSharedPreUtils().setWorkStartTime(getShopName.getVal().getTbl().get(0).getWorkstartTime().toString());
                                                                    }
                                                                    // requestShopName runs without being awaited; its
                                                                    // result only produces toasts and does not affect
                                                                    // the navigation below.
                                                                    requestShopName();

                                                                    // A stored login status of "0" opens home. Otherwise
                                                                    // a completion status of "1" opens initial project
                                                                    // setup, and any other value keeps the user here
                                                                    // with a toast saying the owner's setup after
                                                                    // registration is unfinished. For example, a login
                                                                    // status of "1" with a completion status of "0"
                                                                    // gives the toast.
                                                                    if ("0".equals(RtbApplication.getInstance().getSharedPreUtils().getLoginStatus())) {
                                                                        ActivityNavigator.getInstance().startActivity(LoginActivity.this, HomeActivity.class);
                                                                    } else {
                                                                        if ("1".equals(RtbApplication.getInstance().getSharedPreUtils().getCompleteStatus())) {
                                                                            ActivityNavigator.getInstance().startActivity(LoginActivity.this, InitialProjectActivity.class);
                                                                        } else {
                                                                            ToastUtils.show("注册后店主初始设置未完成");
                                                                        }

                                                                    }

                                                                } else {
                                                                    // A nonzero shop-list ret shows the server's msg.
                                                                    // The dialog is still dismissed just below.
                                                                    ToastUtils.show(LoginActivity.this, getShopName.getMsg().toString());
                                                                }
                                                            }
                                                            // This dismiss runs after either branch, including
                                                            // when the response fails to parse.
                                                            dialogAppLoading.dismiss();
                                                        }
                                                    });

                                        } else {
                                            ToastUtils.show(LoginActivity.this, loginResponse.getMsg());
                                            dialogAppLoading.dismiss();
                                        }
                                    }

                                }
                            });
                }
                break;


            case R.id.tv_login_register_user:
             /*跳转到注册界面*/
                nextActivity();
                break;
            case R.id.tv_choose_host:
                // Opens the host dialog from this screen; the login request above reads the host
                // url from the application each time.
                new DialogChangeHostUrl(this).show();//选择切换ip
                break;
        }
    }

    /*
     * 保存店铺信息
     */
    private void requestShopName() {
        // Reads the company id that the login callback stored and sends it under the ShopId key,
        // so this must run after setCompanyId.
        HashMap<String, String> params = new HashMap<>();
        params.put("ShopId", RtbApplication.getInstance().getSharedPreUtils().getCompanyId());
        String params2 = JsonUtils.toJson(params);
        HttpHelper.submit(RtbApplication.getInstance().getHostUrl() + ApiUrls.SAVE_SHOP_URL,
                params2, LoginActivity.this, new ResponseCallback() {
                    @Override
                    public void onError(String message) {
                        ToastUtils.showError(LoginActivity.this, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        SaveShopName loginSaveName = JsonUtils.fromJson(response, SaveShopName.class);
                        if (loginSaveName != null) {
                            // Here ret is compared as the string "0". Success is silent, other
                            // values toast msg, and transport errors go through showError.
                            if (!loginSaveName.getRet().equals("0")) {
                                ToastUtils.show(LoginActivity.this, loginSaveName.getMsg().toString());
                            }
                        }
                    }
                });
    }

}
