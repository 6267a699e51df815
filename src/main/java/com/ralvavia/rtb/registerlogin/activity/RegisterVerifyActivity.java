/*
 * Drives phone verification for two flows picked by an intent extra: registering a new account
 * (type 0) or recovering a password (type 1). Tapping the code button first checks the number with
 * the server, then requests an SMS code and keeps the returned token. Tapping submit has the
 * server test the typed code against that token. On success, password recovery passes phone, code
 * and token to the next screen. Registration instead posts the details held in the RegisterData
 * singleton, logs in, saves session values, fetches the shop and opens project setup, each step
 * started from the previous step's callback.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.initialproject.activity.InitialProjectActivity;
import com.ralvavia.rtb.registerlogin.model.CheckName;
import com.ralvavia.rtb.registerlogin.model.LoginResponse;
import com.ralvavia.rtb.registerlogin.model.LoginShopName;
import com.ralvavia.rtb.registerlogin.model.RegisterData;
import com.ralvavia.rtb.registerlogin.model.RegisterModel;
import com.ralvavia.rtb.registerlogin.model.SMSCode;
import com.ralvavia.rtb.registerlogin.model.SaveShopName;
import com.ralvavia.rtb.registerlogin.model.TestSmsCode;
import com.ralvavia.rtb.util.ActivityNavigator;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.NumberUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.CountDownTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone, smsCode and codeToken fields are filled by the click handler and the SMS callback,
 * and read later by nextActivity, so they carry state across several asynchronous requests.
 */
public class RegisterVerifyActivity extends BaseWithTitleBarActivity {

    //验证码的类型 0：注册；1：忘记密码
    private int verificationType = 0;

    @BindView(R.id.tv_get_verification_code)
    CountDownTextView tvGetVerificationCode;        //获取验证码
    @BindView(R.id.ed_register_phone)
    EditText edRegisterPhone;
    @BindView(R.id.ed_input_verification_code)
    EditText edInputVerificationCode;
    @BindView(R.id.tv_login_view_in)
    TextView tvLoginViewIn;

    /**
     * Overwritten from the phone field on every tap of either button, so the number that is
     * checked, texted and submitted is whatever the field held at that tap.
     */
    private String phone = "";
    private String smsCode = "";
    private String codeToken = "";
    /**
     * Set only after the server accepts the login code, just before the SMS request is sent.
     */
    private boolean codeVerified;
    /**
     * Set only in the SMS success callback. Since that request is made only after codeVerified is
     * set, codeSent being true implies codeVerified is true.
     */
    private boolean codeSent;
    /**
     * Set by showLoading and cleared by hideLoading. While true, submit taps are ignored, which
     * stops a second verification or registration from starting while one is in flight.
     */
    private boolean loading = false;



    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra falls back to 0, so a plain launch behaves as registration.
        verificationType = intent.getIntExtra(
                "VerificationPhone", 0);
    }


    @Override
    protected void initViews() {
        super.initViews();

        // Binding must come before the label update below, because tvLoginViewIn is null until
        // ButterKnife injects it.
        ButterKnife.bind(this);

        // Type 1 shows the "next" label because recovery continues to another screen. Registration
        // shows "register now" because it completes here.
        if (verificationType == 1) {
            tvLoginViewIn.setText(R.string.next);
        }else{
            tvLoginViewIn.setText(R.string.register_now);
        }

    }


    @Override
    protected int initLayout() {
        return R.layout.activity_register_verify;
    }

    @Override
    protected String getTitleName() {
        // Recovery uses a string resource, while registration uses a fixed literal title.
        return verificationType == 1 ? getResources().getString(R.string.login_find_password) : "手机验证";
    }

    @Override
    protected String getSubTitleName() {
        // Only the recovery flow shows a subtitle, taken from the shop id in shared preferences.
        // Registration passes null.
        return verificationType == 1 ? RtbApplication.getInstance().getSharedPreUtils().getShopId().toString() : null;
    }

    @Override
    protected void loadData() {
    }

    /**
     * Runs from the submit callback once the server has accepted the SMS code. The loading dialog
     * is still showing at that point.
     */
    @Override
    protected void nextActivity() {
        if (verificationType == 1) {
            // In recovery the chain ends here, so the dialog is closed before the next screen
            // opens. Request code 101 is matched in onActivityResult.
            hideLoading();
            Intent intent = new Intent();
            intent.setClass(RegisterVerifyActivity.this, FindPasswordActivity.class);
            intent.putExtra("CellPhone", phone);
            intent.putExtra("SmsCode", smsCode);
            intent.putExtra("CodeToken", codeToken);
            startActivityForResult(intent, 101);

        } else if (verificationType == 0) {

            // The verified phone, code and token are copied into the singleton, next to the
            // account details gathered earlier, so the request map below can read every value from
            // one place.
            RegisterData.getInstance().setLoginCode(phone);
            RegisterData.getInstance().setSmsCode(smsCode);
            RegisterData.getInstance().setCodeToken(codeToken);

            Map loginInfo = new HashMap<>();
            loginInfo.put("LoginCode", RegisterData.getInstance().getLoginCode());
            loginInfo.put("Password", RegisterData.getInstance().getPassword());
            loginInfo.put("ConfirmPassword", RegisterData.getInstance().getConfirmPassword());
            // The login code doubles as the cell phone, so both keys carry the same number.
            loginInfo.put("CellPhone", RegisterData.getInstance().getLoginCode());
            loginInfo.put("CompanyName", RegisterData.getInstance().getCompanyName());
            loginInfo.put("EmpEnName", RegisterData.getInstance().getEmpEnName());
            loginInfo.put("EmployeeName", RegisterData.getInstance().getUserName());

            // ShopTel is optional: when it is empty the key is left out of the JSON entirely
            // rather than sent blank.
            if (!ObjectUtils.isEmpty((Object) RegisterData.getInstance().getShopTel()))
                loginInfo.put("ShopTel", RegisterData.getInstance().getShopTel());

            loginInfo.put("ShopAddress", RegisterData.getInstance().getShopAddress());
            loginInfo.put("Gender", RegisterData.getInstance().getGender());
            loginInfo.put("BusinessType", RegisterData.getInstance().getBusinessType());
            loginInfo.put("City_bsm_dictdata_ID", RegisterData.getInstance().getProvince_bsm_dictdata_ID());
            loginInfo.put("OpenTime", RegisterData.getInstance().getOpenTime());
            loginInfo.put("CloseTime", RegisterData.getInstance().getCloseTime());

            loginInfo.put("SmsCode", RegisterData.getInstance().getSmsCode());
            loginInfo.put("CodeToken", RegisterData.getInstance().getCodeToken());

            String jsonStr = JsonUtils.toJson(loginInfo);

            // The loading dialog stays open through this request, the login and the shop lookup.
            // Each failure branch closes it, and the final shop lookup closes it on success.
            HttpHelper.sendRegisterRequest(RtbApplication.getInstance().getHostUrl() + ApiUrls.REGISTER,
                    jsonStr, this, new ResponseCallback() {
                        @Override
                        public void onError(String msg) {


                            ToastUtils.showLong(RegisterVerifyActivity.this, msg);

                            hideLoading();
                        }



                        @Override
                        public void onSuccess(String json) {

                            RegisterModel data = JsonUtils.fromJson(json, RegisterModel.class);

                            if (data != null) {
                                // A ret of 0 means success. It is parsed as an integer, so for
                                // example "0" and "00" both count as success here.
                                if (NumberUtils.toInt(data.getRet().toString()) == 0) {

                                    //登陆再获取店铺id，进入初始化项目
                                    login(RegisterData.getInstance().getLoginCode(),
                                            RegisterData.getInstance().getPassword());

                                    // Safe to clear now, because login already received the login
                                    // code and password as string arguments. The request it builds
                                    // does not read the singleton again.
                                    RegisterData.resetInstance();


                                } else {
                                    ToastUtils.showLong(RegisterVerifyActivity.this, data.getMsg().toString());

                                    hideLoading();
                                }
                            } else {

                                hideLoading();

                            }
                        }
                    });

        }
    }


    /**
     * Logs in with the just-registered credentials. On success it stores the session fields in
     * shared preferences and then chains to loadShopInfo with the returned company id.
     */
    private void login(String UID, String PWD) {


        Map loginInfo = new HashMap<>();
        loginInfo.put("UID", UID);
        loginInfo.put("PWD", PWD);

        String jsonStr = JsonUtils.toJson(loginInfo);

        HttpHelper.sendLoginRequest(RtbApplication.getInstance().getHostUrl() + ApiUrls.LOGIN,
                jsonStr, this, new ResponseCallback() {

                    @Override
                    public void onError(String msg) {

                        ToastUtils.showLong(RegisterVerifyActivity.this, msg);

                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String json) {

                        LoginResponse data = JsonUtils.fromJson(json, LoginResponse.class);
                        if (data != null) {
                            if (NumberUtils.toInt(data.getRet()) == 0) {

                                // Each returned value is turned into a string with toString, so
                                // every one of these fields must be present in the response. A
                                // missing field would throw a NullPointerException here.
                                RtbApplication.getInstance().getSharedPreUtils().setToken(data.getVal().getTk().toString());

                                RtbApplication.getInstance().getSharedPreUtils().setCompanyId(data.getVal().getCompanyId().toString());
                                RtbApplication.getInstance().getSharedPreUtils().setLoginCode(data.getVal().getLoginCode().toString());
                                RtbApplication.getInstance().getSharedPreUtils().setUserName(data.getVal().getUserName().toString());
                                RtbApplication.getInstance().getSharedPreUtils().setUserId(data.getVal().getUserId().toString());
                                RtbApplication.getInstance().getSharedPreUtils().setEmployeeId(data.getVal().getEmployeeId().toString());
                                RtbApplication.getInstance().getSharedPreUtils().setBusinessType(data.getVal().getBusinessType().toString());
                                RtbApplication.getInstance().getSharedPreUtils().setShopName(data.getVal().getShopName().toString());
                                RtbApplication.getInstance().getSharedPreUtils().setCompleteStatus(data.getVal().getCompleteStatus().toString());

                                RtbApplication.getInstance().getSharedPreUtils().setSystemRoleId(data.getVal().getSystemroleId().toString());

                                RtbApplication.getInstance().getSharedPreUtils().setIfFirstLogin(data.getVal().getIfFirstLogin().toString());


                                // This shop id is provisional: loadShopInfo overwrites it with the
                                // first shop returned for the company.
                                RtbApplication.getInstance().getSharedPreUtils().setShopId(data.getVal().getShopId().toString());
                                // The token is also kept in a static field, next to the copy in
                                // preferences, for code that reads RtbApplication.sToken directly.
                                RtbApplication.sToken = data.getVal().getTk().toString();

                                loadShopInfo(data.getVal().getCompanyId().toString());

                            } else {
                                ToastUtils.showShort(RegisterVerifyActivity.this, data.getMsg().toString());

                                hideLoading();
                            }
                        } else {
                            hideLoading();
                        }
                    }
                });
    }


    /**
     * Last step of the registration chain. It fetches the company's shops, saves the first one's
     * id, name and work start time, then opens project setup.
     */
    private void loadShopInfo(String CompanyId) {

        Map loginInfo = new HashMap<>();
        loginInfo.put("CompanyId", CompanyId);
        String jsonStr = JsonUtils.toJson(loginInfo);

        HttpHelper.sendLoginRequest(
                RtbApplication.getInstance().getHostUrl() + ApiUrls.GETSHOPNAME,
                jsonStr, this, new ResponseCallback() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.showLong(RegisterVerifyActivity.this, msg);


                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String json) {

                        // Closed before parsing, so the dialog goes away whatever the response
                        // holds. The error branch above closes it too.
                        hideLoading();

                        LoginShopName objData = JsonUtils.fromJson(json,
                                LoginShopName.class);

                        if (objData != null) {

                            if (NumberUtils.toInt(objData.getRet()) == 0) {

                                // Only the first row of the table is read. The list must hold at
                                // least one entry, since get(0) on an empty list throws.
                                RtbApplication
                                        .getInstance()
                                        .getSharedPreUtils()
                                        .setShopId(objData.getVal().getTbl().get(0)
                                                .getShopId());
                                RtbApplication
                                        .getInstance()
                                        .getSharedPreUtils()
                                        .setShopName(objData.getVal().getTbl().get(0)
                                                .getShopName().toString());
                                RtbApplication
                                        .getInstance()
                                        .getSharedPreUtils()
                                        .setWorkStartTime(objData.getVal().getTbl().get(0)
                                                .getWorkstartTime().toString());


                                // Must come after setShopId above, because loadShopName reads the
                                // shop id back from preferences. Its request runs alongside the
                                // navigation below and is not awaited.
                                loadShopName();

                                ActivityNavigator.getInstance().startActivity(
                                        RegisterVerifyActivity.this,
                                        InitialProjectActivity.class);

                            } else {
                                ToastUtils.showShort(
                                        RegisterVerifyActivity.this,
                                        objData.getMsg().toString());
                            }
                        }
                    }
                });
    }

    /**
     * Posts the stored shop id to the save-shop-name endpoint. Its outcome is only reported by
     * toast: success is silent and nothing else depends on it.
     */
    @SuppressWarnings("unchecked")
    private void loadShopName() {

        Map shopMap = new HashMap();
        shopMap.put("ShopId", RtbApplication.getInstance()
                .getSharedPreUtils().getShopId());

        String shopStr = JsonUtils.toJson(shopMap);

        HttpHelper.sendRequest(
                RtbApplication.getInstance().getHostUrl() + ApiUrls.SAVESHOPNAME,
                shopStr, this, new ResponseCallback() {
                    @Override
                    public void onError(String msg) {

                        ToastUtils.showLong(RegisterVerifyActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        SaveShopName data = JsonUtils.fromJson(json,
                                SaveShopName.class);
                        if (data != null) {

                            // Here ret is compared as text, so only the exact string "0" counts as
                            // success. Any other value shows the server message.
                            if (!data.getRet().equals("0")) {

                                ToastUtils.showShort(RegisterVerifyActivity.this,
                                        data.getMsg().toString());
                            }
                        }
                    }
                });
    }


    /**
     * Asks the server whether the number fits the operation: "register" for type 0 and "forgetPwd"
     * for type 1. Any other type sends no Oper key. Only an accepted number leads on to sending
     * the SMS.
     */
    private void checkLoginCode(String phone) {
        Map phoneMap = new HashMap();
        phoneMap.put("LoginCode", phone);
        if (verificationType == 0) {
            phoneMap.put("Oper", "register");
        }
        if (verificationType == 1) {
            phoneMap.put("Oper", "forgetPwd");
        }
        String jsonStr = JsonUtils.toJson(phoneMap);

        HttpHelper.sendRequest(RtbApplication.getInstance().getHostUrl() + ApiUrls.VERIFYLOGINCODE,
                jsonStr, this, new ResponseCallback() {
                    @Override
                    public void onError(String msg) {


                        ToastUtils.showShort(RegisterVerifyActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        CheckName data = JsonUtils.fromJson(json, CheckName.class);
                        if (data != null) {
                            if (data.getRet().equals("0")) {

                                if (verificationType == 0) {

                                }
                                // Marked verified before the SMS request, so a failed SMS send
                                // still leaves codeVerified true while codeSent stays false.
                                codeVerified = true;
                                sendSmsCode();
                            } else {
                                ToastUtils.showShort(RegisterVerifyActivity.this, data.getMsg().toString());
                            }
                        }
                    }
                });
    }

    /**
     * showLoading and hideLoading keep the loading flag and the dialog in step. All three request
     * chains use these two methods, so neither should be toggled on its own.
     */
    private void showLoading() {
        loading = true;
        dialogAppLoading.show();
    }

    private void hideLoading() {
        loading = false;
        dialogAppLoading.dismiss();
    }


    /**
     * Requests a code for the number last checked. A ret of "0" records the token the submit step
     * needs and starts the resend countdown.
     */
    private void sendSmsCode() {

        Map nameMap = new HashMap();
        nameMap.put("CellPhone", phone);

        String jsonStr = JsonUtils.toJson(nameMap);


        HttpHelper.sendRequest(RtbApplication.getInstance().getHostUrl() + ApiUrls.SENDSMSCODE,
                jsonStr, this, new ResponseCallback() {
                    @Override
                    public void onError(String msg) {

                        ToastUtils.showShort(RegisterVerifyActivity.this, msg);

                    }

                    @Override
                    public void onSuccess(String json) {
                        SMSCode data = JsonUtils.fromJson(json, SMSCode.class);
                        if (data != null) {

                            // The server message is shown whether or not the send succeeded.
                            ToastUtils.showShort(RegisterVerifyActivity.this, data.getMsg().toString());

                            if (data.getRet().equals("0")) {

                                smsCode = data.getMsg().toString();
                                codeToken = data.getVal().getCodeToken().toString();
                                codeSent = true;
                                // 60000 ms gives a 60-second countdown. The view is made unusable
                                // before start, so it cannot be tapped again until the countdown
                                // ends.
                                tvGetVerificationCode.setCountDownMillis(60000L);
                                tvGetVerificationCode.setUsable(false);
                                tvGetVerificationCode.start();

                            }
                        }

                    }
                });

    }

    @Override
    protected void lastActivity() {

    }

    /**
     * One handler serves both buttons. Each button re-reads and re-validates the phone field, so
     * editing the number between taps is caught on each tap.
     */
    @OnClick({R.id.tv_get_verification_code, R.id.tv_login_view_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                phone = edRegisterPhone.getText().toString();
                // Empty input gets the "phone cannot be empty" message, and a malformed number
                // gets the "enter a valid phone" message. Either way no request is sent.
                if (ObjectUtils.isEmpty((Object) phone)) {
                    ToastUtils.showShort(this, "手机号不能为空");
                    return;
                } else if (!(RoleUtils.isPhoneNumber(phone))) {
                    ToastUtils.showShort(this, "请输入正确的手机号");
                    return;
                } else {
                    checkLoginCode(phone);

                }
                break;
            case R.id.tv_login_view_in:

                phone = edRegisterPhone.getText().toString();
                // The typed code replaces the value stored by the SMS callback, so what is
                // submitted is exactly what the user entered.
                smsCode = edInputVerificationCode.getText().toString();
                if (ObjectUtils.isEmpty((Object) phone)) {
                    ToastUtils.showShort(this, "手机号不能为空");
                    return;
                } else if (!(RoleUtils.isPhoneNumber(phone))) {
                    ToastUtils.showShort(this, "请输入正确的手机号");
                    return;
                }

                if (ObjectUtils.isEmpty((Object) smsCode)) {
                    ToastUtils.showShort(this, "请输入验证码");
                    return;
                }

                // Without a sent code there is no token to test against, so the submit is rejected
                // with an invalid-code message.
                if (codeSent == false) {
                    ToastUtils.showShort(this, "无效的验证码");
                    return;
                }
                // When a request is already loading, the tap is ignored silently with no message.
                // Given the rule between codeSent and codeVerified, the loading flag is the only
                // check here that can fail.
                if (codeVerified && codeSent && !loading) {
                    showLoading();
                    Map nameMap = new HashMap();
                    // The server checks the typed code against the token from sendSmsCode and the
                    // number now in the field, which may differ from the one the code was sent to.
                    nameMap.put("CodeToken", codeToken);
                    nameMap.put("TestCode", smsCode);
                    nameMap.put("TestPhone", phone);
                    String jsonStr = JsonUtils.toJson(nameMap);
                    HttpHelper.sendRequest(RtbApplication.getInstance().getHostUrl() + ApiUrls.TESTSMSCODE,
                            jsonStr, this, new ResponseCallback() {
                                @Override
                                public void onError(String msg) {
                                    ToastUtils.showShort(RegisterVerifyActivity.this, msg);


                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(String json) {
                                    TestSmsCode data = JsonUtils.fromJson(json, TestSmsCode.class);
                                    if (data != null) {
                                        if (data.getRet().equals("0")) {

                                            ToastUtils.showShort(RegisterVerifyActivity.this, data.getMsg().toString());

                                            // The dialog is left open here on purpose:
                                            // nextActivity closes it in recovery, while
                                            // registration keeps it up through its own request
                                            // chain.
                                            nextActivity();

                                        } else {

                                            ToastUtils.showShort(RegisterVerifyActivity.this, data.getMsg());

                                            hideLoading();

                                        }

                                    } else {
                                        hideLoading();
                                    }

                                }
                            });

                }
                break;
        }
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    /**
     * Request code 101 is the one used when opening the find-password screen. When it returns,
     * submit is made clickable again, whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 101) {

            findViewById(R.id.tv_login_view_in).setClickable(true);
        }

    }
}
