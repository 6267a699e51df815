/*
 * Final step of password recovery: it takes a new password twice, checks it locally and posts it
 * with the phone number, SMS code and code token from the launching intent. initViews pulls the
 * three extras. onViewClicked re-reads both fields, rejects empty, non-alphanumeric or too-short
 * input, and sends JSON to ApiUrls.FIND_PASSWORD only when both entries are equal. The server
 * message is toasted, and a ret of "0" moves the user to LoginActivity.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.registerlogin.model.FindPwdResponse;
import com.ralvavia.rtb.util.ActivityNavigator;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.HashMap;
import java.util.regex.Pattern;

public class FindPasswordActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.tv_input_new_password)
    EditText tvInputNewPassword;
    @BindView(R.id.tv_input_new_password_verify)
    EditText tvInputNewPasswordVerify;
    @BindView(R.id.tv_find_password_submit)
    TextView tvFindPasswordSubmit;

    private String newPassword;
    private String newPasswordVerify;
    /**
     * These "" defaults are replaced in initViews by the intent extras, which come back as null
     * when absent.
     */
    private String cellPhone = "";
    private String smsCode = "";
    private String codeToken = "";

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected String getSubTitleName() {
        return "";
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.login_find_password);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The extra keys "CellPhone", "SmsCode" and "CodeToken" must match those set by the
        // launching screen.
        cellPhone = getIntent().getStringExtra("CellPhone");
        smsCode = getIntent().getStringExtra("SmsCode");
        codeToken = getIntent().getStringExtra("CodeToken");
        // Values read here are overwritten at submit time, which reads both fields again.
        newPassword = tvInputNewPassword.getText().toString();
        newPasswordVerify = tvInputNewPasswordVerify.getText().toString();

    }

    /**
     * 验证字符串是否符合正则表达式的规则
     *
     * @param str   输入的字符串
     * @param regex 正则表达式字符串
     * @return 是否匹配
     */
    public boolean isMatch(String str, String regex) {
        boolean isMatch = false;
        try {
            // Compiles the pattern on every call, and matches() must cover the whole string; any
            // exception, such as an invalid regex or a null str, yields false.
            Pattern pattern = Pattern.compile(regex);
            isMatch = pattern.matcher(str).matches();
            return isMatch;
        } catch (Exception e) {
            return isMatch;
        }
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    /**
     * The two input fields are bound too, but no case handles them, so clicking them does nothing
     * here.
     */
    @OnClick({R.id.tv_find_password_submit, R.id.tv_input_new_password, R.id.tv_input_new_password_verify})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_find_password_submit:

                newPassword = tvInputNewPassword.getText().toString();
                newPasswordVerify = tvInputNewPasswordVerify.getText().toString();
                if (ObjectUtils.isEmpty((Object) newPassword)) {
                    ToastUtils.show(this, "请输入新密码");
                    break;
                }
                // Only ASCII letters and digits pass, e.g. "abc_123" is rejected for the
                // underscore; the "*" would allow "", but empty input was already stopped above.
                if (!isMatch(newPassword, "[A-Za-z0-9]*")) {
                    ToastUtils.show(this, "6-12位英文和数字");
                    break;
                }
                // Runs after the charset check, so "ab12" passes that test and then fails here as
                // shorter than 6.
                if (RoleUtils.getLength(newPassword) < 6) {
                    ToastUtils.show(this, "密码最少6位");
                    break;
                }
                if (newPassword.equals(newPasswordVerify)) {
                    // Both password copies are sent alongside the phone, SMS code and token as one
                    // JSON body.
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("CellPhone", cellPhone);
                    params.put("TestCode", smsCode);
                    params.put("TestCodeToken", codeToken);
                    params.put("NewPassword", newPassword);
                    params.put("PwdConfirm", newPasswordVerify);
                    String json = JsonUtils.toJson(params);
                    HttpHelper.postJson(RtbApplication.getInstance().getHostUrl() + ApiUrls.FIND_PASSWORD, json, this, new ResponseCallback() {
                        @Override
                        public void onSuccess(String s) {
                            FindPwdResponse myResponse = JsonUtils.fromJson(s, FindPwdResponse.class);

                            // If the reply does not parse, nothing is shown; otherwise its msg is
                            // toasted whatever the ret.
                            if (myResponse != null) {
                                ToastUtils.show(FindPasswordActivity.this, myResponse.getMsg().toString());
                                // Only ret "0" counts as success and opens the login screen.
                                if (myResponse.getRet().equals("0")) {
                                    ActivityNavigator.getInstance().navigate(FindPasswordActivity.this, LoginActivity.class);
                                }
                            }
                        }

                        @Override
                        public void onError(String s) {
                            // Transport or server errors are shown as a long toast with the
                            // callback's text.
                            Toast.makeText(FindPasswordActivity.this, s, Toast.LENGTH_LONG).show();
                        }
                    });

                    break;
                } else {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_LONG).show();
                }
                break;


        }
    }
}
