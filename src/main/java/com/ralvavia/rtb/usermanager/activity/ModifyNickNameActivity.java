/*
 * Edits either a nickname or a contact phone and returns the accepted value to the caller through
 * the activity result. handleIntent stores the mode tag plus the current nickname and tel from
 * intent extras. initViews then calls setupViewsForTag, which labels, prefills and length-caps the
 * single input for that mode. The confirm button validates the text for the same mode and finishes
 * with result code 0 and extra name, or result code 1 and extra phone. With any other tag the
 * input stays unconfigured and confirm does nothing.
 */
package com.ralvavia.rtb.usermanager.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;

public class ModifyNickNameActivity extends BaseWithTitleBarActivity {

    /*修改名称,电话方式*/
    private String tag;
    private TextView keyLabel;
    private EditText valueInput;

    private TextView hintText;

    /**
     * Default to empty strings, but handleIntent replaces both with whatever getStringExtra
     * returns.
     */
    private String nickname = "";
    private String tel = "";

    @Override
    protected void onLeftBtnClickedListener() {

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

    @Override
    protected void initViews() {
        super.initViews();

        ButterKnife.bind(this);
        keyLabel = (TextView) findViewById(R.id.key_name);
        valueInput = (EditText) findViewById(R.id.value_name);
        hintText = (TextView) findViewById(R.id.name_phone_edit_hint);

        // Must run after handleIntent has set tag, nickname and tel, because the switch reads all
        // three.
        setupViewsForTag();
    }

    private void setupViewsForTag() {
        switch (tag) {
            case "for_user_name":
                //修改姓名
                mTitleBar.setTitleName(getResources().getString(R.string.personal_message_title));
                keyLabel.setText("昵称:");
                valueInput.setText(nickname);
                // Places the cursor after the prefilled text, for example at index 5 for a
                // five-character nickname.
                valueInput.setSelection(nickname.length());
                hintText.setText(getResources().getString(R.string.user_edt_name_hint));
                // Caps typing at 16 characters, the same upper bound that onViewClicked checks
                // with RoleUtils.getCharLength.
                InputFilter[] filters = {new InputFilter.LengthFilter(16)};
                valueInput.setFilters(filters);

                break;
            case "for_user_phone":
                //修改电话
                mTitleBar.setTitleName(getResources().getString(R.string.personal_message_title));
                keyLabel.setText("联系电话:");
                valueInput.setText(tel);
                valueInput.setSelection(tel.length());
                hintText.setText(getResources().getString(R.string.customer_edit_phone_hint));
                // Phone mode switches to the phone keypad and an 11-character cap, and 11 is also
                // the minimum onViewClicked requires.
                valueInput.setInputType(InputType.TYPE_CLASS_PHONE);
                InputFilter[] filters2 = {new InputFilter.LengthFilter(11)};
                valueInput.setFilters(filters2);

                break;
            default:
                break;
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_user_modify_name;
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
        // Reads from getIntent() rather than the intent parameter; a missing extra leaves its
        // field null.
        Intent intent1 = getIntent();
        tag = intent1.getStringExtra("tag");
        nickname = intent1.getStringExtra("nickname");
        tel = intent1.getStringExtra("tel");
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        String inputContent = valueInput.getText().toString();
        switch (tag) {
            case "for_user_name":
                // Checks run in order and stop at the first failure with a toast. Input that both
                // has a special character and is too short therefore reports only the special
                // character.
                if (!TextUtils.isEmpty(inputContent)) {
                    if (RoleUtils.containsSpecialChar(inputContent)) {//判断姓名中是否含有特殊字符
                        ToastUtils.showToast(this, "输入中含有特殊符号");
                        return;
                    } else if (RoleUtils.getCharLength(inputContent) < 4 || RoleUtils.getCharLength(inputContent) > 16) {
                        ToastUtils.showToast(this, "请输入4~16位字符");
                        return;
                    } else if (!RoleUtils.startsWithLetter(inputContent)) {
                        ToastUtils.showToast(this, "请以中文或者英文字母开头");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("name", inputContent);
                    // Result code 0 with extra name marks the nickname case; the phone branch uses
                    // 1 and phone, so the caller tells them apart by code and key.
                    setResult(0, intent);
                    finish();
                } else {
                    ToastUtils.showToast(this, "姓名不能为空");
                }
                break;
            case "for_user_phone":
                if (!TextUtils.isEmpty(inputContent)) {
                    // Only a lower bound of 11 is checked before RoleUtils.isMobileNumber judges
                    // the format.
                    if (RoleUtils.getCharLength(inputContent) < 11) {
                        ToastUtils.showToast(this, "请输入11位手机号");
                        return;
                    } else if (!RoleUtils.isMobileNumber(inputContent)) {
                        ToastUtils.showToast(this, "手机号格式不正确");
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("phone", inputContent);
                    setResult(1, intent);
                    finish();

                } else {
                    ToastUtils.showToast(this, "手机号不能为空！");
                }
                break;
            default:
                break;
        }
    }
}
