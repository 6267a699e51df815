/*
 * Edits a project name. The current name arrives in the "nick_name" extra, and the input field
 * limits and filters what can be typed. Confirm returns the new name under "nick_name" with result
 * code 99. Empty or too-long names get a dialog, and the screen stays open.
 */
package com.ralvavia.rtb.project.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.widget.dialog.DialogMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditProjectItemActivity extends BaseWithTitleBarActivity {

    EditText nameInput;
    TextView hintView;
    Button confirmButton;
    TextView labelView;
    private String nickName;
    private String classType;

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void handleIntent(Intent intent) {
        classType = intent.getStringExtra("classType");

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The name is read from getIntent() here, while classType comes through handleIntent.
        nickName = getIntent().getStringExtra("nick_name");
        // Rejects the whole inserted text if any character in it is in the special-character
        // class; for example, pasting "ab!c" inserts nothing. Returning null accepts the insertion
        // unchanged, and the pattern is compiled again on each call.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#\u00a5%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) return "";
                else return null;
            }
        };
        labelView = (TextView) findViewById(R.id.tv_label_content);
        labelView.setText("名    称：");
        this.nameInput = (EditText) findViewById(R.id.tv_input_content);
        this.nameInput.setText(nickName);
        // Filters run in array order, so the insertion is first cut to fit 10 characters and then
        // checked for special characters.
        this.nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), filter});
        hintView = (TextView) findViewById(R.id.tv_hint);
        hintView.setText(getResources().getString(R.string.hint_project_name));
        confirmButton = (Button) findViewById(R.id.new_add_sure_btn);
        // One dialog instance is reused for both validation messages.
        final DialogMessage dialog = new DialogMessage(this);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name is refused when it is empty or when ObjectUtils.getCharLength counts more
                // than 10; only a name that passes both checks is returned with code 99.
                if (ObjectUtils.isEmpty(nameInput.getText().toString())) {
                    dialog.setContent("项目名不能为空");
                    dialog.show();
                } else if (ObjectUtils.getCharLength(nameInput.getText().toString()) > 10) {
                    dialog.setContent("项目名最多10个汉字");
                    dialog.show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("nick_name", nameInput.getText().toString());
                    setResult(99, intent);
                    finish();
                }
            }
        });


    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_employee_detail_item;
    }

    @Override
    protected String getTitleName() {
        return "项目名称";
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds after super.onCreate; the view fields in this class are assigned with
        // findViewById in initViews.
        ButterKnife.bind(this);
    }
}
