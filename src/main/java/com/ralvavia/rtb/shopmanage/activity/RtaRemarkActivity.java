/*
 * Lets the user edit a shop's remark of up to 200 characters and hands the trimmed text back to
 * the caller. handleIntent stores the incoming text before initViews puts it in the field, and a
 * counter under the field follows the text's length as it changes. Saving checks a non-empty text
 * with StringValidator before finishing with the result.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;

import butterknife.ButterKnife;

/**
 * 门店介绍：编辑门店备注。Opened with the current text under "REMARK"; saving returns the new text
 * under the same key with RESULT_OK.
 */
public class RtaRemarkActivity extends BaseWithTitleBarActivity {

    /**
     * 最多字数
     */
    private static final int MAX_LENGTH = 200;

    EditText edIntroduce;
    TextView tvConfineCount;
    TextView tvSaveRemark;

    private String remark;

    @Override
    protected int initLayout() {
        return R.layout.activity_rta_remark;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.rta_remark_title);
    }

    @Override
    protected String getSubTitleName() {
        return SharedPreferencesHelper.getInstance().getShopName();
    }

    @Override
    protected void handleIntent(Intent intent) {
        remark = intent.getStringExtra("REMARK");
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The length filter also cuts pasted text, so the field never holds more than MAX_LENGTH
        // characters and the counter never passes "200/200".
        edIntroduce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        edIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount(s.length());
            }
        });
        // The watcher is already attached, so setText also refreshes the counter; the cursor moves
        // to the end so typing continues the existing text.
        if (!TextUtils.isEmpty(remark)) {
            edIntroduce.setText(remark);
            edIntroduce.setSelection(edIntroduce.getText().length());
        }
        // Still needed when the remark is empty or missing, because setText is skipped then and
        // the counter must start at "0/200".
        showCount(edIntroduce.getText().length());
    }

    private void showCount(int length) {
        tvConfineCount.setText(length + "/" + MAX_LENGTH);
    }

    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_save_remark) {
            String text = edIntroduce.getText().toString().trim();
            // An empty text skips the character check and goes back as "", so clearing the field
            // and saving removes the remark.
            if (!TextUtils.isEmpty(text) && !StringValidator.isValidText(text)) {
                ToastUtils.showShort("输入的内容存在非法字符");
                return;
            }
            Intent data = new Intent();
            data.putExtra("REMARK", text);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
