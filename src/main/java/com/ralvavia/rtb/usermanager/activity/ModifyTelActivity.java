/*
 * Two-step screen for replacing a mobile number. First, the current number from the intent extra
 * employee_item_edit_value is shown locked, and tapping the countdown view asks the server to send
 * an SMS code and stores the returned CodeToken. The submit button then sends token, code and
 * number to CHECK_SMS_CODE; a successful check flips verifyingOldPhone to false, hides the code
 * row and unlocks an emptied phone field. The next submit posts the new number to MODIFY_CELLPHONE
 * and, on success, finishes with result code 98 and extra cellphone. Each of the three server
 * replies counts as success only when its ret equals the string 0.
 */
package com.ralvavia.rtb.usermanager.activity;

import android.content.Intent;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.registerlogin.model.SMSCode;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.widget.CountDownTextView;
import com.ralvavia.rtb.widget.dialog.DialogMessage;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：修改手机号码界面
 */

public class ModifyTelActivity extends BaseWithTitleBarActivity {

    TextView labelText;
    EditText phoneInput;
    TextView hintText;
    Button submitButton;
    private String editItemKey;
    private int inputMode = 1;

    private EditText codeInput;
    private CountDownTextView countDownView;

    private String phoneNumber = "";
    private int codeRetries = 0;
    private String smsMessage = "";
    /**
     * Holds the CodeToken from the last successful send-code reply. It starts empty, in which case
     * verifyCodeAndPhone falls back to the copy kept in shared preferences.
     */
    private String codeToken = "";
    private boolean codeSent;
    /**
     * Chooses what the submit button does: true runs the code check, false submits the new number.
     * Only a successful code check sets it to false, and nothing sets it back.
     */
    private boolean verifyingOldPhone = true;

    LinearLayout verifyLayout;

    /**
     * The title bar's back button closes the screen without setting a result.
     */
    @Override
    protected void onLeftBtnClickedListener() {
        finish();
    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        mTitleBar.setTitleName("个人信息");

        labelText = (TextView) findViewById(R.id.tv_label_content);
        phoneInput = (EditText) findViewById(R.id.tv_input_content);
        hintText = (TextView) findViewById(R.id.tv_hint);
        submitButton = (Button) findViewById(R.id.new_add_sure_btn);

        Intent intent = getIntent();
        editItemKey = intent.getStringExtra("employee_item_edit");

        String phone = intent.getStringExtra("employee_item_edit_value");
        // The current number is shown but disabled, so the code is requested for, and checked
        // against, this number rather than one the user types.
        phoneInput.setText(phone);
        phoneInput.setEnabled(false);

        codeInput = (EditText) findViewById(R.id.ed_input_verification_code);
        countDownView = (CountDownTextView) findViewById(R.id.tv_get_verification_code);
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取验证码
                phoneNumber = phoneInput.getText().toString();
                DialogMessage dialogMessage = new DialogMessage(ModifyTelActivity.this);
                Gson gson = new Gson();
                // Only the length is checked before sending; for example, a 10-digit entry shows
                // the cellphone_invalid dialog and no request goes out.
                if (phoneNumber.length() != 11) {
                    dialogMessage.setContent(getResources().getString(R.string.cellphone_invalid)).show();
                } else {
                    requestVerificationCode();
                }
            }
        });

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return (source.equals(" ")) ? "" : null;
            }
        };


        InputFilter inputFilter2 = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) return "";
                return null;
            }
        };

        labelText.setText("手机号：");
        hintText.setVisibility(View.GONE);
        // Sets a number keypad and an 11-character cap for the current number; verifyCodeAndPhone
        // applies both again when it unlocks the field.
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        verifyLayout = (LinearLayout) findViewById(R.id.ll_verification);
        // The code row is visible only during the first step and is hidden once the code check
        // passes.
        verifyLayout.setVisibility(View.VISIBLE);
        InputFilter[] filters2 = {new InputFilter.LengthFilter(11)};
        phoneInput.setFilters(filters2);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verifyingOldPhone) {
                    verifyCodeAndPhone();
                } else {
                    submitNewPhone();
                }
            }
        });

    }

    private void submitNewPhone() {
        // Reads the field that verifyCodeAndPhone cleared and unlocked, so this is the newly typed
        // number.
        final String phone =  phoneInput.getText().toString();
        DialogMessage dialogMessage = new DialogMessage(ModifyTelActivity.this);
        // Same 11-length rule as the send-code click; an entry of any other length shows the
        // dialog and nothing is posted.
        if (phone.length() != 11) {
            dialogMessage.setContent(getResources().getString(R.string.cellphone_invalid)).show();
        } else {


            HttpParams params = new HttpParams();
            params.put("CellPhone", phone);
            // Sent as a form post with the field CellPhone, unlike the JSON bodies of the two code
            // requests.
            HttpHelper.postForm(RtbApplication.getInstance().getHostUrl()
                    + ApiUrls.MODIFY_CELLPHONE, ModifyTelActivity.this, params, new ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    BaseResponse responseModel = JsonUtils.fromJson(response, BaseResponse.class);
                    // The constant comes first, so a reply whose ret is null counts as a failure
                    // and shows its msg instead of throwing.
                    if (!"0".equals(responseModel.getRet())) {
                        Toast.makeText(ModifyTelActivity.this, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("cellphone", phone);
                        // Result code 98 with extra cellphone hands the new number to the caller;
                        // a failure leaves the screen open for another try.
                        setResult(98,intent);
                        finish();
                    }
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(ModifyTelActivity.this, error, Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    private void verifyCodeAndPhone() {
        JSONObject params = new JSONObject();
        try {
            // A fresh activity starts with an empty token, so it uses the token kept in shared
            // preferences, which requestVerificationCode writes.
            if (ObjectUtils.isEmpty((Object) codeToken)) {
                codeToken = RtbApplication.getInstance().getSharedPreUtils().getCodeToken();
            }
            // Puts only string values, so the JSONException path just prints the stack trace, and
            // the request still goes out with whatever was put.
            params.put("CodeToken", codeToken);
            params.put("TestCode", codeInput.getText().toString());
            params.put("TestPhone", phoneInput.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the JSON text of params to CHECK_SMS_CODE; a non-zero ret keeps the first step
        // active so the user can retry.
        HttpHelper.requestJson(RtbApplication.getInstance().getHostUrl()
                + ApiUrls.CHECK_SMS_CODE, params.toString(), ModifyTelActivity.this, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResponse responseModel = JsonUtils.fromJson(response, BaseResponse.class);
                if (!"0".equals(responseModel.getRet())) {
                    Toast.makeText(ModifyTelActivity.this, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                } else {
                    // Switches to the second step: the hint is shown, the code row hidden, and the
                    // field emptied and unlocked for the new number.
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(R.string.hint_cellphone);
                    verifyLayout.setVisibility(View.GONE);
                    verifyingOldPhone = false;
                    phoneInput.setText("");
                    phoneInput.setEnabled(true);
                    phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] filters2 = {new InputFilter.LengthFilter(11)};
                    phoneInput.setFilters(filters2);
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(ModifyTelActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void requestVerificationCode() {
        HashMap hashMap = new HashMap();
        // 60 * 1000 gives a 60 000 ms countdown. The view is locked and started before the request
        // is sent, whatever the reply turns out to be.
        countDownView.setCountDownMillis(60 * 1000);
        countDownView.setUsable(false);
        countDownView.start();
        hashMap.put("CellPhone", phoneNumber);
        String json = JsonUtils.toJson(hashMap);
        HttpHelper.postJson(RtbApplication.getInstance().getHostUrl()
                + ApiUrls.SEND_SMS_CODE, json, ModifyTelActivity.this, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // The reply is checked as a plain BaseResponse first; only ret 0 goes on to the
                // SMSCode parse.
                BaseResponse responseModel = JsonUtils.fromJson(response, BaseResponse.class);
                if (!"0".equals(responseModel.getRet())) {
                    Toast.makeText(ModifyTelActivity.this, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                } else {
                    // The reply is parsed a second time, as SMSCode, to reach
                    // getVal().getCodeToken().
                    SMSCode smsCode = JsonUtils.fromJson(response, SMSCode.class);
                    smsMessage = smsCode.getMsg().toString();
                    codeToken = smsCode.getVal().getCodeToken().toString();
                    // Saving the token lets verifyCodeAndPhone recover it when codeToken is empty,
                    // as in a new instance of this screen.
                    RtbApplication.getInstance().getSharedPreUtils().setCodeToken(codeToken);
                    codeSent = true;
                    Toast.makeText(ModifyTelActivity.this, smsCode.getMsg().toString(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(String error) {
                Toast.makeText(ModifyTelActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_employee_detail_item;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void handleIntent(Intent intent) {
    }
}
