/*
 * Edits a single customer field, name or phone, chosen by the "tag" extra and prefilled from
 * "extra_input", then returns the checked value to the caller. handleIntent stores the extras, and
 * initViews uses the tag to set the title, labels, hint, input type and length filter. The confirm
 * button checks the input and finishes with result code 0 and extra "name", or result code 1 and
 * extra "phone". Any other tag skips the setup, and the button then does nothing.
 */
package com.ralvavia.rtb.customer.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;

/**
 * 客户修改姓名和手机号的界面
 */
public class CustomerInfoNPActivity extends BaseWithTitleBarActivity {

    private EditText valueEdit;
    private String   pageTag = "";//编辑类型：name 或 phone
    /**
     * The starting text for the field. The cursor is moved to its end.
     */
    private String   extraInput;

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitleText().toString();
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void handleIntent(Intent intent) {
        Intent it = getIntent();
        pageTag = it.getStringExtra("tag");
        extraInput = it.getStringExtra("extra_input");
        LogUtils.log(pageTag);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_info_np;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Button sureBtn = (Button) findViewById(R.id.sure_btn);
        valueEdit = (EditText) findViewById(R.id.value_name);
        TextView keyName = (TextView) findViewById(R.id.key_name);
        TextView hint = (TextView) findViewById(R.id.name_phone_edit_hint);
        valueEdit.setText(extraInput);
        valueEdit.setSelection(valueEdit.getText().length());//设置光标默认最后
        // Only "name" and "phone" get setup, and any other tag falls through with the layout
        // defaults. The same two cases drive the confirm handler.
        switch (pageTag) {
            case "name":
                mTitleBar.setTitleName(this.getResources().getString(R.string.customer_name));
                keyName.setText("姓名");
                hint.setText(this.getResources().getString(R.string.customer_edit_name_hint));
                valueEdit.setHint("请输入姓名");
                // The filter stops typing after 8 characters. On confirm, RoleUtils.getCharLength
                // is also checked against 8.
                InputFilter[] filters = {new InputFilter.LengthFilter(8)};
                valueEdit.setFilters(filters);
                break;
            case "phone":
                mTitleBar.setTitleName(this.getResources().getString(R.string.customer_phone));
                keyName.setText("手机号");
                valueEdit.setHint("请输入手机号");
                hint.setText(this.getResources().getString(R.string.customer_edit_phone_hint));

                // This shows the phone keypad, and the filter caps input at 11 characters. The
                // number's format is checked only when confirm is pressed.
                valueEdit.setInputType(InputType.TYPE_CLASS_PHONE);//电话号输入，弹出拨号键盘
                InputFilter[] filters1 = {new InputFilter.LengthFilter(11)};
                valueEdit.setFilters(filters1);
                break;
        }

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when clicked, so it reflects the latest edits.
                String inputText = valueEdit.getText().toString();
                switch (pageTag) {
                    case "name":
                        // Three checks run in order: not empty, RoleUtils.isValidName, then a
                        // length of at most 8 by RoleUtils.getCharLength. Each failure shows a
                        // toast and leaves the screen open.
                        if (!TextUtils.isEmpty(inputText)) {
                            if (RoleUtils.isValidName(inputText)) {
                                if (RoleUtils.getCharLength(inputText) > 8) {
                                    ToastUtils.show(CustomerInfoNPActivity.this.getResources().getString(R.string.customer_edit_name_toast));
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("name", inputText);
                                    // The caller can tell a name result from a phone result by the
                                    // result code: 0 here and 1 for phone.
                                    CustomerInfoNPActivity.this.setResult(0, intent);
                                    CustomerInfoNPActivity.this.finish();
                                }
                            } else {
                                ToastUtils.show("姓名只能是中文或者英文，最多8个字符");
                            }
                        } else {
                            ToastUtils.show("姓名不能为空");
                        }
                        break;
                    case "phone":
                        if (!TextUtils.isEmpty(inputText)) {
                            // An empty field and a failed RoleUtils.isPhoneNumber check each show
                            // their own toast and keep the screen open.
                            if (RoleUtils.isPhoneNumber(inputText)) {
                                Intent intent = new Intent();
                                intent.putExtra("phone", inputText);
                                CustomerInfoNPActivity.this.setResult(1, intent);
                                CustomerInfoNPActivity.this.finish();
                            } else {
                                Toast.makeText(CustomerInfoNPActivity.this, "错误的手机号", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CustomerInfoNPActivity.this, "手机号不能为空！", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }


            }
        });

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
}
