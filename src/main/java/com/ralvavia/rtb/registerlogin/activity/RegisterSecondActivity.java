/*
 * Collects the second registration step (real name, nickname, gender, password and its
 * confirmation) and stores each accepted value in the shared RegisterData singleton before opening
 * RegisterInfoActivity. initViews sets up the gender picker from the stored gender, and loadData
 * fills the name fields from the same singleton, so returning to this screen shows what was
 * entered before. Tapping the next view runs nextActivity, which checks the fields in a fixed
 * order and stops at the first failure with a toast. The two eye views switch each password field
 * between masked and plain text.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.registerlogin.adapter.GenderAdapter;
import com.ralvavia.rtb.registerlogin.model.RegisterData;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;

/**
 * 功 能：注册时编辑个人信息页
 */
public class RegisterSecondActivity extends BaseWithTitleBarActivity {

    /**
     * 请输入姓名
     */
    @BindView(R.id.ed_register_second_name)
    EditText edRegisterSecondName;
    /**
     * 请输入昵称或花名
     */
    @BindView(R.id.ed_register_second_nickname)
    EditText edRegisterSecondNickname;
    /**
     * 请设置密码
     */
    @BindView(R.id.ed_register_second_password)
    EditText edRegisterSecondPassword;
    /**
     * 请确认密码
     */
    @BindView(R.id.ed_register_second_password_confirm)
    EditText edRegisterSecondPasswordConfirm;
    /**
     * 性别
     */
    @BindView(R.id.rv_register_second_choose_gender)
    RecyclerView rvGender;
    /**
     * 下一步
     */
    @BindView(R.id.tv_next_view)
    TextView tvNextView;
    /**
     * 姓名*****/
    @BindView(R.id.tv_register_second_user_name)
    TextView tvRegisterSecondName;
    /**
     * 昵称*****/
    @BindView(R.id.tv_register_second_nickname)
    TextView tvRegisterSecondNickname;
    /**
     * 确认密码********/
    @BindView(R.id.tv_register_second_password_confirm)
    TextView tvRegisterSecondPasswordConfirm;
    /**
     * 显示密码眼睛
     */
    @BindView(R.id.tv_register_second_show_password)
    TextView tvRegisterSecondShowPassword;
    /**
     * 显示确认密码眼睛
     */
    @BindView(R.id.tv_register_second_show_password_confirm)
    TextView tvRegisterSecondShowPasswordConfirm;
    /**
     *密码*****/
    @BindView(R.id.tv_register_second_password)
    TextView tvRegitsterSecondPassword;

    //性别
    private String gender = "";
    /**
     * 姓名
     */
    private String userName = "";
    /**
     * 昵称
     */
    private String nickname = "";
    /**
     * 密码
     */
    private String password = "";
    /**
     * 确认密码
     */
    private String confirmPassword = "";

    //是否显示密码
    private boolean passwordVisible = true;
    //是否显示确认密码
    private boolean confirmPasswordVisible = true;

    @Override
    protected String getSubTitleName() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.login_register_user_info);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_register_second;
    }

    /**
     * Binds the views, builds the two-column gender list and marks the name and password labels as
     * required.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        // 设置性别
        rvGender.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvGender.setHasFixedSize(true);
        GenderAdapter adapter = new GenderAdapter(this);

        //默认值男
        gender = RegisterData.getInstance().getGender();
        // Adapter position 0 is used for gender "1" and position 1 for gender "0", which matches
        // the mapping in nextActivity; an empty or any other stored value selects position 0.
        if (ObjectUtils.isEmpty((Object) gender)) {
            adapter.setSelectedPosition(0);
        } else if ("0".equalsIgnoreCase(gender)) {
            adapter.setSelectedPosition(1);
        } else {
            adapter.setSelectedPosition(0);
        }
        rvGender.setAdapter(adapter);

        // Each label gets an orange asterisk appended through Html.fromHtml to show that the field
        // must be filled.
        tvRegisterSecondName.setText(Html.fromHtml(getResources().getString(R.string.login_register_name) + "<font color='#ff8e00'>*</font>"));
        tvRegisterSecondNickname.setText(Html.fromHtml(getResources().getString(R.string.register_second_nickname) + "<font color='#ff8e00'>*</font>"));
        tvRegitsterSecondPassword.setText(Html.fromHtml(getResources().getString(R.string.login_password) + "<font color='#ff8e00'>*</font>"));
        tvRegisterSecondPasswordConfirm.setText(Html.fromHtml(getResources().getString(R.string.login_password_confirm) + "<font color='#ff8e00'>*</font>"));


    }

    @Override
    protected void lastActivity() {

    }

    /**
     * Refills the name and nickname boxes from RegisterData; empty stored values leave the boxes
     * as they are.
     */
    @Override
    protected void loadData() {
        try {
            userName = RegisterData.getInstance().getUserName();
            // The nickname is kept in RegisterData under EmpEnName, the same property nextActivity
            // writes.
            nickname = RegisterData.getInstance().getEmpEnName();
            if (!ObjectUtils.isEmpty((Object) userName)) {
                edRegisterSecondName.setText(userName);
            }
            if (!ObjectUtils.isEmpty((Object) nickname)) {
                edRegisterSecondNickname.setText(nickname);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Validates gender, name, nickname, password and confirmation in that order. Each value is
     * written to RegisterData as soon as it passes, so a later failure still leaves the earlier
     * values saved.
     */
    @Override
    protected void nextActivity() {
        //注册第三步
        try{
/***性别**/
            if (((GenderAdapter) rvGender.getAdapter()).getSelectedPosition() == 0) {
                // Position 0 becomes "1" and any other position becomes "0"; initViews reverses
                // this mapping.
                gender = "1";
            } else {
                gender = "0";
            }
            RegisterData.getInstance().setGender(gender);
            /***姓名*****/
            userName = edRegisterSecondName.getText().toString();
            // The name must be non-empty, pass isValidUserName, and have a getCharLength of at
            // most 8, checked in that order.
            if (ObjectUtils.isEmpty((Object) userName)) {
                ToastUtils.showToast(this, "请输入姓名");
                return;
            }
           // 验证姓名是否合法
            if(!RoleUtils.isValidUserName(userName)){
                ToastUtils.showWarning(this, "姓名只能是中文、英文和数字，最多8个字符");
                return;
            }
            //姓名最多8个字符
            if(RoleUtils.getCharLength(userName)>8){
                ToastUtils.showWarning(this, "姓名最多4个汉字或8个英文、数字");
                return;
            }
            // Reached only when all three name checks pass.
            RegisterData.getInstance().setUserName(userName);
            /**昵称***/
            nickname = edRegisterSecondNickname.getText().toString();
            // The nickname goes through the same three checks as the name, using isValidNickname.
            if (ObjectUtils.isEmpty((Object) nickname)) {
                ToastUtils.showToast(this, "昵称不能为空");
                return;
            }
            // 验证昵称是否合法
            if(!RoleUtils.isValidNickname(nickname)){
                ToastUtils.showWarning(this, "昵称只能是中文、英文和数字，最多8个字符");
                return;
            }
            //昵称最多8个字符
            if(RoleUtils.getCharLength(nickname)>8){
                ToastUtils.showWarning(this, "昵称最多4个汉字或8个英文、数字");
                return;
            }
            RegisterData.getInstance().setEmpEnName(nickname);

            /***密码*****/
            password = edRegisterSecondPassword.getText().toString();
            if (ObjectUtils.isEmpty((Object) password)) {
                ToastUtils.showToast(this, "请设置密码");
                return;
            }
            // The character check runs before the length checks, so "ab#" gets the character
            // warning rather than the too-short one.
            if (!RoleUtils.isLettersOrDigits(password)||RoleUtils.hasInvalidPasswordChar(password)) {
                ToastUtils.showWarning(this, "密码仅支持6-12位英文(区分大小写)和数字");
                return;
            }
            // Length must fall in 6..12 by getCharLength, so "abc123" (6) passes and
            // "abcdefghij123" (13) fails.
            if (RoleUtils.getCharLength(password) < 6) {
                ToastUtils.showToast(this, "密码最少6位");
                return;
            }
            if (RoleUtils.getCharLength(password) > 12) {
                ToastUtils.showToast(this, "密码最多12位");
                return;
            }

            // The password is saved before the confirmation is checked, so a mismatch still leaves
            // it stored.
            RegisterData.getInstance().setPassword(password);
/**确认密码***/
            confirmPassword = edRegisterSecondPasswordConfirm.getText().toString();
            if (ObjectUtils.isEmpty((Object) confirmPassword)) {
                ToastUtils.showToast(this, "确认密码不能为空");
                return;
            }
            // String.equals compares case-sensitively, so "Abc123" and "abc123" do not match;
            // focus moves to the confirmation box so it can be retyped.
            if (!password.equals(confirmPassword)) {
                ToastUtils.showWarning(this, "确认密码与密码不一致，请重新输入");
                edRegisterSecondPasswordConfirm.requestFocus();
                return;
            }
            RegisterData.getInstance().setConfirmPassword(confirmPassword);
        }catch (Exception e){}

        // Opens the next registration screen; this activity is not finished, so Back returns here.
        Intent intentThird = new Intent(this, RegisterInfoActivity.class);
        startActivity(intentThird);
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }


    /**
     * Handles the next view and the two eye views; each eye view toggles only its own field and
     * flag.
     */
    @OnClick({R.id.tv_next_view, R.id.tv_register_second_show_password,R.id.tv_register_second_show_password_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_view:
                nextActivity();
                break;
            case R.id.tv_register_second_show_password:
                // A true flag means the next tap reveals the text. The field then shows the
                // show-password drawable, and the flag flips to false so the following tap masks
                // it again.
                if (passwordVisible) {
                    passwordVisible = false;
                    tvRegisterSecondShowPassword.setBackgroundResource(R.drawable.login_show_password);
                    edRegisterSecondPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Puts the cursor back at the end of the text after the input type changes.
                    edRegisterSecondPassword.setSelection(edRegisterSecondPassword.getText().length());

                } else {
                    passwordVisible = true;
                    tvRegisterSecondShowPassword.setBackgroundResource(R.drawable.login_unshow_password);
                    // Combining the password variation with the text class restores masked text
                    // input.
                    edRegisterSecondPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    edRegisterSecondPassword.setSelection(edRegisterSecondPassword.getText().length());
                }
                break;
            case R.id.tv_register_second_show_password_confirm:
                if (confirmPasswordVisible) {
                    confirmPasswordVisible = false;
                    tvRegisterSecondShowPasswordConfirm.setBackgroundResource(R.drawable.login_show_password);
                    edRegisterSecondPasswordConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Same reveal step as for the password field, applied to the confirmation
                    // field and its flag.
                    edRegisterSecondPasswordConfirm.setSelection(edRegisterSecondPasswordConfirm.getText().length());

                } else {
                    confirmPasswordVisible = true;
                    tvRegisterSecondShowPasswordConfirm.setBackgroundResource(R.drawable.login_unshow_password);
                    edRegisterSecondPasswordConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    edRegisterSecondPasswordConfirm.setSelection(edRegisterSecondPasswordConfirm.getText().length());
                }
                break;
            default:
                break;
        }
    }
}
