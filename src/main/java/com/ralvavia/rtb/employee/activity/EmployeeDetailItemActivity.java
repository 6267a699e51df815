/*
 * Lets the user edit one employee field, chosen by the "employee_item_edit" intent extra:
 * nickname, cellphone, name or ID card, plus a "cellphone_edit" setup that also shows the
 * verification row. initViews reads that key and the current value from the intent, then sets the
 * label, hint, input type and filters for the chosen field. The confirm button checks the text
 * locally and posts it to that field's server check endpoint. Only when the reply's ret is "0",
 * both as a ResponseModel and as a CheckItemModel, does it return the value to the caller under a
 * per-field result code and finish. The title comes from the "title" extra and the subtitle from
 * the stored store name.
 */
package com.ralvavia.rtb.employee.activity;

import android.content.Intent;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.Button;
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
import com.ralvavia.rtb.employee.model.CheckItemModel;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.util.InputFilterFactory;
import com.ralvavia.rtb.util.IdCardUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.widget.CountDownTextView;
import com.ralvavia.rtb.widget.dialog.DialogMessage;
import com.lzy.okgo.model.HttpParams;

import java.text.ParseException;

/**
 * 员工基础信息修改
 */
public class EmployeeDetailItemActivity extends BaseWithTitleBarActivity {
    /**
     * These four views are assigned by findViewById in initViews, so they are null until initViews
     * has run.
     */
    TextView labelText;
    EditText inputEdit;
    TextView hintText;
    Button confirmButton;
    /**
     * Holds the "employee_item_edit" extra; it picks both the view setup and the confirm branch,
     * so the two switches must use the same key strings.
     */
    private String editItemKey;//员工编辑类型
    private EditText codeInput;
    private CountDownTextView codeButton;
    /**
     * Set from the "title" extra in handleIntent and returned by getTitleName; it is null when the
     * extra is absent.
     */
    private String titleText;

    @Override
    protected String getSubTitleName() {
        String storeName = RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
        return storeName;
    }

    @Override
    protected String getTitleName() {
        return titleText;
    }

    @Override
    protected void handleIntent(Intent intent) {
        titleText = intent.getStringExtra("title");
    }

    @Override
    protected void nextActivity() { }

    @Override
    protected void lastActivity() { }

    @Override
    protected int initLayout() {
        return R.layout.activity_employee_detail_item;
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        labelText = (TextView) findViewById(R.id.tv_label_content);
        inputEdit = (EditText) findViewById(R.id.tv_input_content);
        hintText = (TextView) findViewById(R.id.tv_hint);
        confirmButton = (Button) findViewById(R.id.new_add_sure_btn);
        // The key must be present: the switches below switch on this String, and switching on a
        // null String throws NullPointerException.
        editItemKey = getIntent().getStringExtra("employee_item_edit");//员工详情编辑类型
        inputEdit.setText(getIntent().getStringExtra("employee_item_edit_value"));
        // Moves the cursor to the end of the prefilled value; for example, an 11-character number
        // leaves the cursor at index 11.
        inputEdit.setSelection(inputEdit.getText().toString().length());

        codeInput = (EditText) findViewById(R.id.ed_input_verification_code);
        codeButton = (CountDownTextView) findViewById(R.id.tv_get_verification_code);
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // A key that matches no case leaves the label, hint and filters as the layout defines
        // them.
        switch (editItemKey) {
            case "nick_name"://昵称
                labelText.setText(R.string.label_employ_detail_nickname2);
                hintText.setText(R.string.hint_nickname);
                inputEdit.setHint("请输入昵称");
                // setFilters replaces any earlier filters; the LengthFilter caps the text at 8
                // characters, and the factory's blank and special-character filters are applied
                // alongside it.
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), InputFilterFactory.blankFilter(), InputFilterFactory.specialCharFilter()});
                break;
            case "cellphone"://手机
                labelText.setText(R.string.label_employ_detail_cellphone2);
                hintText.setText(R.string.hint_cellphone);
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputEdit.setHint("请输入手机号");
                // Numeric keyboard plus an 11-character cap; the confirm branch still requires
                // exactly 11.
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            // Same number field as "cellphone", but the hint line is hidden and the
            // verification-code row is made visible.
            case "cellphone_edit"://修改手机

                labelText.setText(R.string.label_employ_detail_cellphone2);
                hintText.setVisibility(View.GONE);
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                LinearLayout verificationLayout = (LinearLayout) findViewById(R.id.ll_verification);
                verificationLayout.setVisibility(View.VISIBLE);

                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case "name"://姓名
                labelText.setText(R.string.label_employ_detail_name2);
                inputEdit.setHint("请输入姓名");
                hintText.setText(R.string.hint_name);

                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), InputFilterFactory.blankFilter(), InputFilterFactory.specialCharFilter()});
                break;
            case "idcard"://身份证号
                labelText.setText(R.string.label_employ_detail_id2);
                hintText.setText(R.string.hint_idcard);
                inputEdit.setHint("请输入身份证号");

                // Only 0-9, X and x can be typed, so an 18-character ID ending in a check letter
                // can still be entered.
                KeyListener keyListener = DigitsKeyListener.getInstance("1234567890Xx");
                inputEdit.setKeyListener(keyListener);

                // The empty anonymous subclass overrides nothing, so this acts as a plain
                // 18-character cap; it replaces the filters but leaves the key listener set above
                // in place.
                InputFilter[] filters = {new InputFilter.LengthFilter(18) {
                }};
                inputEdit.setFilters(filters);
                break;
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is captured once per click and made final, so the network callbacks
                // return exactly the value that was checked even if the field changes while the
                // request runs.
                final String input = inputEdit.getText().toString();
                final DialogMessage dialog = new DialogMessage(EmployeeDetailItemActivity.this);
                // One Gson instance serves whichever branch runs, for the CheckItemModel parse of
                // the reply.
                final Gson gson = new Gson();
                switch (editItemKey) {
                    case "nick_name":


                        // Empty input shows the nickname_notnull dialog; after that,
                        // ObjectUtils.getLength must not exceed 8, a second guard beside the
                        // 8-character input filter.
                        if (ObjectUtils.isEmpty(input)) {
                            dialog.setContent(getResources().getString(R.string.nickname_notnull)).show();
                        } else if (ObjectUtils.getLength(input) > 8) {
                            dialog.setContent(getResources().getString(R.string.emoloyee_nickname_check)).show();
                        } else {

                            HttpParams params = new HttpParams();
                            params.put("EmpEnName", input);
                            // The nickname is posted as EmpEnName to CHECK_EMP_NICKNAME; the
                            // screen stays open until the callback decides.
                            HttpHelper.postParams(RtbApplication.getInstance().getHostUrl() + ApiUrls.CHECK_EMP_NICKNAME, EmployeeDetailItemActivity.this, params, new ResponseCallback() {
                                @Override
                                public void onError(String message) {
                                    Toast.makeText(EmployeeDetailItemActivity.this, message, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onSuccess(String result) {
                                    // The same reply is parsed twice, through JsonUtils as
                                    // ResponseModel and through Gson as CheckItemModel, and both
                                    // ret values must equal "0"; putting the constant first makes
                                    // a null ret take the error branch instead of throwing.
                                    ResponseModel responseModel = JsonUtils.fromJson(result, ResponseModel.class);
                                    if ("0".equals(responseModel.getRet())) {

                                        CheckItemModel checkItemModel = gson.fromJson(result, CheckItemModel.class);
                                        if ("0".equals(checkItemModel.getRet())) {

                                            Intent intent = new Intent();
                                            intent.putExtra("nick_name", input);
                                            // Each field returns its own result code and extra
                                            // key: 99 nick_name, 98 cellphone, 97 name, 96 idcard,
                                            // so the caller can tell which field changed.
                                            EmployeeDetailItemActivity.this.setResult(99, intent);
                                            EmployeeDetailItemActivity.this.finish();
                                        } else {
                                            // A non-"0" ret in CheckItemModel shows that model's
                                            // message, while a non-"0" ret in ResponseModel shows
                                            // ResponseModel's message instead.
                                            Toast.makeText(EmployeeDetailItemActivity.this, checkItemModel.getMsg(), Toast.LENGTH_LONG).show();
                                        }

                                    } else {

                                        Toast.makeText(EmployeeDetailItemActivity.this, responseModel.getMsg(), Toast.LENGTH_LONG).show();

                                    }
                                }
                            });

                        }
                        break;

                    case "cellphone":

                        // An empty number shows a fixed empty-number message; any length other
                        // than exactly 11, such as a 10-digit entry, shows cellphone_invalid.
                        if (ObjectUtils.isEmpty(input)) {
                            dialog.setContent("联系电话不能为空").show();
                        } else if (input.length() != 11) {
                            dialog.setContent(getResources().getString(R.string.cellphone_invalid)).show();
                        } else {

                            HttpParams params = new HttpParams();
                            // Posted as CellPhone to CHECK_CELLPHONE; success returns it under
                            // result code 98.
                            params.put("CellPhone", input);
                            HttpHelper.postParams(RtbApplication.getInstance().getHostUrl() + ApiUrls.CHECK_CELLPHONE, EmployeeDetailItemActivity.this, params, new ResponseCallback() {
                                @Override
                                public void onError(String message) {
                                    Toast.makeText(EmployeeDetailItemActivity.this, message, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onSuccess(String result) {
                                    ResponseModel responseModel = JsonUtils.fromJson(result, ResponseModel.class);
                                    if ("0".equals(responseModel.getRet())) {

                                        CheckItemModel checkItemModel = gson.fromJson(result, CheckItemModel.class);
                                        if ("0".equals(checkItemModel.getRet())) {
                                            Intent intent = new Intent();
                                            intent.putExtra("cellphone", input);
                                            EmployeeDetailItemActivity.this.setResult(98, intent);
                                            EmployeeDetailItemActivity.this.finish();
                                        } else {
                                            Toast.makeText(EmployeeDetailItemActivity.this, checkItemModel.getMsg(), Toast.LENGTH_LONG).show();
                                        }

                                    } else {
                                        Toast.makeText(EmployeeDetailItemActivity.this, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                        break;

                    // No empty check runs in this branch, so an empty name goes straight to the
                    // server check as long as getLength is at most 8.
                    case "name":

                        DialogMessage dialogMessage = new DialogMessage(EmployeeDetailItemActivity.this);

                        if (ObjectUtils.getLength(input) > 8) {

                            dialogMessage.setContent(getResources().getString(R.string.emoloyee_name_check)).show();

                        } else {

                            HttpParams params = new HttpParams();
                            // Posted as EmpName to CHECK_EMP_NAME; success returns it under result
                            // code 97.
                            params.put("EmpName", input);
                            HttpHelper.postParams(RtbApplication.getInstance().getHostUrl() + ApiUrls.CHECK_EMP_NAME, EmployeeDetailItemActivity.this, params, new ResponseCallback() {
                                @Override
                                public void onError(String message) {
                                    Toast.makeText(EmployeeDetailItemActivity.this, message, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onSuccess(String result) {
                                    ResponseModel responseModel = JsonUtils.fromJson(result, ResponseModel.class);
                                    if ("0".equals(responseModel.getRet())) {


                                        CheckItemModel checkItemModel = gson.fromJson(result, CheckItemModel.class);
                                        if ("0".equals(checkItemModel.getRet())) {
                                            Intent intent = new Intent();
                                            intent.putExtra("name", input);
                                            EmployeeDetailItemActivity.this.setResult(97, intent);
                                            EmployeeDetailItemActivity.this.finish();
                                        } else {
                                            Toast.makeText(EmployeeDetailItemActivity.this, checkItemModel.getMsg(), Toast.LENGTH_LONG).show();
                                        }
                                    } else {

                                        Toast.makeText(EmployeeDetailItemActivity.this, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                        break;

                    case "idcard":
                        // Stays null when validate throws ParseException, and a null error counts
                        // as valid below, so such input still reaches the server check.
                        String idcardError = null;
                        try {
                            idcardError = IdCardUtils.validate(input);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // validate reports failure as a non-empty message; any such message shows
                        // the generic idcard_invalid text rather than the message itself.
                        if (!TextUtils.isEmpty(idcardError)) {

                            dialog.setContent(getResources().getString(R.string.idcard_invalid)).show();
                        } else {

                            HttpParams params = new HttpParams();
                            // Posted as IdNumber to CHECK_ID_NUMBER; success returns it under
                            // result code 96.
                            params.put("IdNumber", input);
                            HttpHelper.postParams(RtbApplication.getInstance().getHostUrl() + ApiUrls.CHECK_ID_NUMBER, EmployeeDetailItemActivity.this, params, new ResponseCallback() {
                                @Override
                                public void onError(String message) {
                                    Toast.makeText(EmployeeDetailItemActivity.this, message, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onSuccess(String result) {
                                    ResponseModel responseModel = JsonUtils.fromJson(result, ResponseModel.class);
                                    if ("0".equals(responseModel.getRet())) {

                                        CheckItemModel checkItemModel = gson.fromJson(result, CheckItemModel.class);
                                        if ("0".equals(checkItemModel.getRet())) {
                                            Intent intent = new Intent();
                                            intent.putExtra("idcard", input);
                                            setResult(96, intent);
                                            finish();
                                        } else {
                                            Toast.makeText(EmployeeDetailItemActivity.this, checkItemModel.getMsg(), Toast.LENGTH_LONG).show();
                                        }

                                    } else {
                                        Toast.makeText(EmployeeDetailItemActivity.this, responseModel.getMsg(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });

    }

    @Override
    protected void loadData() { }

    @Override
    protected void onLeftBtnClickedListener() {
        // The title-bar back button finishes without setResult, so the caller receives
        // RESULT_CANCELED and no extra.
        finish();
    }

    @Override
    protected void onRightBtnClickedListener() { }
}
