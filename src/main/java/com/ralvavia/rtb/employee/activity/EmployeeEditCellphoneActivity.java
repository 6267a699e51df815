/*
 * Changes an employee's cellphone in two stages, with the needsVerify flag selecting the stage.
 * First the current number is shown read-only; the code button sends it to SEND_SMS_CODE, keeps
 * the returned code token in a field and through getSharedPreUtils, and starts a 60-second
 * countdown. The next button then calls verifyCode, which posts the token, the typed code and the
 * number to VERIFY_SMS_CODE. On ret "0" it clears and unlocks the field and sets needsVerify to
 * false. The following press calls submitNewCellphone, which validates the new number, posts it to
 * CHECK_CELLPHONE and returns it to the caller with result code 98.
 */
package com.ralvavia.rtb.employee.activity;

import android.content.Intent;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.registerlogin.model.SMSCode;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.CountDownTextView;
import com.ralvavia.rtb.widget.dialog.DialogMessage;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改员工的手机号
 */
public class EmployeeEditCellphoneActivity extends BaseWithTitleBarActivity {
    /**
     * Looked up by findViewById in initViews; nextText is the button that drives both stages.
     */
    TextView labelText;
    EditText inputEdit;
    TextView hintText;
    TextView nextText;

    /**
     * Kept as a field so verifyCode's success callback can hide the verification row.
     */
    LinearLayout verificationLayout;

    private String editItemKey;//员工编辑类型
    private EditText codeInput;
    private CountDownTextView codeButton;
    private boolean codeSent;
    private int pendingStep = 1;
    /**
     * Snapshot of the number taken when the code button is pressed; requestSmsCode sends this
     * value, not the live field.
     */
    private String cellphoneNumber = "";
    private int retryCount = 0;
    private String smsMessage = "";
    /**
     * Filled by requestSmsCode; verifyCode falls back to the stored token while this is still
     * empty, for example when no code was requested in this instance.
     */
    private String codeToken = "";
    /**
     * Only verifyCode's success callback changes it, and nothing sets it back to true.
     */
    private boolean needsVerify = true; // true：校验短信验证码；false：提交新手机号
    private String titleName = "";

    @Override
    protected String getSubTitleName() {
        String storeName = RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
        return storeName;
    }

    @Override
    protected String getTitleName() {
        // The title is set directly on mTitleBar in initViews instead, and changed again when
        // stage two begins.
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) { }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_employee_detail_item;
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Without a "title" extra, the fixed default title is used.
        titleName = getIntent().getStringExtra("title");
        if (titleName != null){
            mTitleBar.setTitleName(titleName);
        }else {
            mTitleBar.setTitleName("修改员工");
        }

        labelText = (TextView) findViewById(R.id.tv_label_content);
        inputEdit = (EditText) findViewById(R.id.tv_input_content);
        hintText = (TextView) findViewById(R.id.tv_hint);
        nextText = (TextView) findViewById(R.id.tv_next_view);

        editItemKey = getIntent().getStringExtra("employee_item_edit");//员工详情编辑类型
        inputEdit.setText(getIntent().getStringExtra("employee_item_edit_value"));
        // Disabled in stage one so the number the code goes to cannot be edited; verifyCode
        // enables the field again after success.
        inputEdit.setEnabled(false);


        codeInput = (EditText) findViewById(R.id.ed_input_verification_code);
        codeButton = (CountDownTextView) findViewById(R.id.tv_get_verification_code);
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cellphoneNumber = inputEdit.getText().toString();
                final DialogMessage dialog = new DialogMessage(EmployeeEditCellphoneActivity.this);
                final Gson gson = new Gson();

                // Only the length is checked here, so an empty or short field shows
                // cellphone_invalid and sends nothing.
                if(cellphoneNumber.length() != 11){
                    dialog.setContent(getResources().getString(R.string.cellphone_invalid)).show();
                }else{
                    requestSmsCode();
                }
            }
        });

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Drops an insertion that is exactly one space by returning an empty string;
                // returning null keeps any other input, including pasted text that contains
                // spaces.
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };

        InputFilter inputFilter2 = new InputFilter() {
            // Character class of ASCII and full-width punctuation; find() matches anywhere in the
            // inserted text, so pasting text with one such mark drops the whole insertion.
            public static final String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            Pattern p = Pattern.compile(regEx);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher m = p.matcher(source.toString());
                if (m.find()) {
                    return "";
                }
                return null;
            }
        };

        labelText.setText("手机号");
        inputEdit.setHint("请输入手机号");
        hintText.setVisibility(View.GONE);
        inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        verificationLayout = (LinearLayout) findViewById(R.id.ll_verification);
        verificationLayout.setVisibility(View.VISIBLE);

        // The same 11-character cap is applied again by verifyCode when the field is unlocked for
        // the new number.
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});




        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button verifies first and submits only after a successful verification
                // has cleared needsVerify.
                if (needsVerify) {
                    // 第一阶段：验证旧手机号短信
                    verifyCode();
                } else {
                    // 第二阶段：提交新手机号到服务器
                    submitNewCellphone();
                }
            }
        });
    }

    /**
     * Rejects an empty value, then anything RoleUtils.isCellphone refuses, before posting; only
     * ResponseModel's ret is checked, and success returns the number as "cellphone" with code 98,
     * the same pair EmployeeDetailItemActivity uses.
     */
    private void submitNewCellphone() {
        final String newPhone = inputEdit.getText().toString();
        if (ObjectUtils.isEmpty(newPhone)) {
            ToastUtils.show(this, "手机号不能为空");
        } else if (!RoleUtils.isCellphone(newPhone)) {
            ToastUtils.show(this, "错误的手机号，请确认手机号信息");
        } else {
            HttpParams params = new HttpParams();
            params.put("CellPhone", newPhone);
            HttpHelper.postParams(RtbApplication.getInstance().getHostUrl() + ApiUrls.CHECK_CELLPHONE, EmployeeEditCellphoneActivity.this, params, new ResponseCallback() {
                @Override
                public void onError(String message) {
                    ToastUtils.showError(EmployeeEditCellphoneActivity.this, message);
                }

                @Override
                public void onSuccess(String result) {
                    ResponseModel responseModel = JsonUtils.fromJson(result, ResponseModel.class);
                    if ("0".equals(responseModel.getRet())) {
                        Intent intent = new Intent();
                        intent.putExtra("cellphone", newPhone);
                        setResult(98, intent);
                        finish();
                    } else {
                        Toast.makeText(EmployeeEditCellphoneActivity.this, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    private void verifyCode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // An empty in-memory token is replaced by the one stored when the code was sent.
            if (ObjectUtils.isEmpty(codeToken))
                codeToken = RtbApplication.getInstance().getSharedPreUtils().getCodeToken();

            jsonObject.put("CodeToken", codeToken);
            jsonObject.put("TestCode", codeInput.getText().toString());
            jsonObject.put("TestPhone",inputEdit.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpHelper.submitJson(RtbApplication.getInstance().getHostUrl() + ApiUrls.VERIFY_SMS_CODE, jsonObject.toString(), EmployeeEditCellphoneActivity.this, new ResponseCallback() {
            @Override
            public void onError(String message) {
                ToastUtils.showError(EmployeeEditCellphoneActivity.this, message);
            }

            @Override
            public void onSuccess(String result) {
                ResponseModel responseModel = JsonUtils.fromJson(result, ResponseModel.class);
                if ("0".equals(responseModel.getRet())) {
                    // 第一阶段验证通过，显示空的新手机号输入框
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(R.string.hint_cellphone);
                    verificationLayout.setVisibility(View.GONE);
                    // Switches stages: the field is cleared, enabled and limited to 11 characters
                    // again, so the next press reaches submitNewCellphone with the new number.
                    needsVerify = false;
                    mTitleBar.setTitleName("修改手机号");
                    nextText.setText("确认");
                    inputEdit.setText("");
                    inputEdit.setEnabled(true);
                    inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else {
                    Toast.makeText(EmployeeEditCellphoneActivity.this, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void requestSmsCode() {
        // 构造JSON参数：手机号
        Map<String,String> map = new HashMap<>();
        // The body is a one-key JSON object holding the number snapshotted when the button was
        // pressed.
        map.put("CellPhone", cellphoneNumber);

        String jsonParams = JsonUtils.toJson(map);

        HttpHelper.requestJson(RtbApplication.getInstance().getHostUrl()+ ApiUrls.SEND_SMS_CODE, jsonParams, EmployeeEditCellphoneActivity.this, new ResponseCallback() {
            @Override
            public void onError(String message) {
                ToastUtils.show(EmployeeEditCellphoneActivity.this, message);
            }

            @Override
            public void onSuccess(String result) {
                SMSCode smsCode = JsonUtils.fromJson(result, SMSCode.class);
                if (smsCode != null) {
                    // The server message is shown for any parsed reply, whether or not ret is "0".
                    ToastUtils.show(EmployeeEditCellphoneActivity.this, smsCode.getMsg().toString());
                    if (smsCode.getRet().equals("0")) {
                        smsMessage = smsCode.getMsg().toString();
                        // Saved both in the field and through getSharedPreUtils so verifyCode can
                        // still find a token when the field is empty.
                        codeToken = smsCode.getVal().getCodeToken().toString();
                        RtbApplication.getInstance().getSharedPreUtils().setCodeToken(codeToken);
                        codeSent = true;
                        // 发送成功，启动60秒倒计时
                        codeButton.setCountDownMillis(60 * 1000);
                        codeButton.setUsable(false); // 禁用按钮
                        codeButton.start();
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() { }

    @Override
    protected void onLeftBtnClickedListener() {
        // Finishing here sets no result, so the caller gets RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onRightBtnClickedListener() { }

}
