/*
 * Sets a new password in one of two modes chosen by the "resettype" extra. With "1", the
 * old-password row is hidden and only the new password and its confirmation are checked and sent
 * through resetPassword. With any other value, the old password is checked too and all three are
 * sent through changePassword. Each check shows a toast and stops at the first failure, in this
 * order: empty, character rules, length from 6 to 12, then confirmation match. On success, the
 * stored user info is cleared and the login screen opens after 1.5 seconds. initViews reads
 * resetType, so handleIntent must already have run.
 */
package com.ralvavia.rtb.usermanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.registerlogin.activity.LoginActivity;
import com.ralvavia.rtb.util.ActivityNavigator;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordsActivity extends BaseWithTitleBarActivity {

    /**
     * Field 1 is the old password, field 2 the new one, and field 3 the confirmation.
     */
    @BindView(R.id.edt_password_1)
    ClearEditText mEdtPassword1;
    @BindView(R.id.edt_password_2)
    ClearEditText mEdtPassword2;
    @BindView(R.id.edt_password_3)
    ClearEditText mEdtPassword3;
    /**
     * Hidden in direct-reset mode, where field 1 is never read.
     */
    @BindView(R.id.ll_old_password)
    LinearLayout mLlOldPassword;
    /**
     * Only "1" selects direct reset. A missing extra makes getStringExtra return null, and
     * "1".equals(null) is false, so that case falls into change mode.
     */
    private String resetType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleIntent(Intent intent) {
        resetType = intent.getStringExtra("resettype");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The constant comes first, so a null resetType takes the else branch without throwing.
        if ("1".equals(resetType)) {
            mLlOldPassword.setVisibility(View.GONE);
        } else {
            mLlOldPassword.setVisibility(View.VISIBLE);
        }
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
    protected String getTitleName() {
        return "1".equals(resetType) ? "" : "";
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    @Override
    protected void onLeftBtnClickedListener() {
    }

    @Override
    protected void onRightBtnClickedListener() {
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Uses the same test as initViews, so the visible fields match the validator that
                // runs.
                if ("1".equals(resetType)) {
                    resetPasswordDirectly();
                } else {
                    changePasswordWithOldPassword();
                }
                break;
        }
    }

    /**
     * 直接重置密码
     */
    private void resetPasswordDirectly() {
        // Only fields 2 and 3 are read in this mode.
        String password = mEdtPassword2.getText().toString();
        String conforimPassword = mEdtPassword3.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(ResetPasswordsActivity.this, "");
            return;
        }
        // Characters are checked before length. So "abc!" fails here, not on the length checks.
        if (!RoleUtils.isAlphanumeric(password) || RoleUtils.hasInvalidChar(password)) {
            ToastUtils.showShort(ResetPasswordsActivity.this, "密码仅支持6-12位英文(区分大小写)和数字");
            return;
        }
        // The two checks give an inclusive range of 6 to 12. A length of 5 or 13 is rejected,
        // while 6 and 12 pass.
        if (RoleUtils.getLength(password) < 6) {
            ToastUtils.showShort(ResetPasswordsActivity.this, "");
            return;
        }
        if (RoleUtils.getLength(password) > 12) {
            ToastUtils.showShort(ResetPasswordsActivity.this, "");
            return;
        }
        if (TextUtils.isEmpty(conforimPassword)) {
            ToastUtils.showShort(ResetPasswordsActivity.this, "");
            return;
        } else if (!conforimPassword.equals(password)) {
            ToastUtils.showLong(ResetPasswordsActivity.this, "两次输入的密码不一致");
            return;
        }
        // The loading dialog opens before the request. The success runnable or complete() closes
        // it.
        dialogAppLoading.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("Password", password);
        map.put("ConfirmPassword", conforimPassword);
        String json = JsonUtils.toJson(map);
        ApiClient.getInstance().resetPassword(json, new ResponseCallback() {
            protected void handleSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Clearing the stored user info before going to login means the user must sign in
                // again with the new password.
                RtbApplication.getInstance().getSharedPreUtils().clearUserInfo();
                ToastUtils.show("");
                // The 1500 ms delay keeps the loading dialog and toast on screen before
                // navigation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogAppLoading.dismiss();
                        ActivityNavigator.getInstance().navigateTo(ResetPasswordsActivity.this, LoginActivity.class);
                    }
                }, 1500);
            }

            protected void handleError(Call<BaseResponse> call, BaseResponse response) {
                // Shows the server's msg from the BaseResponse.
                ToastUtils.show(response.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                // Also schedules a dismissal after 1500 ms, so the dialog closes on error paths
                // too. The isShowing check covers the case where the success runnable dismissed it
                // first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialogAppLoading.isShowing()) {
                            dialogAppLoading.dismiss();
                        }
                    }
                }, 1500);
            }

            @Override
            protected void onCodeErr(Call call, Object response) {
                // The base callback passes Object. The cast sends it to the typed error handler.
                handleError(call, (BaseResponse) response);
            }

            @Override
            protected void onSuccess(Call call, Object response) {
                // The same cast sends success to the typed handler.
                handleSuccess(call, (BaseResponse) response);
            }
        });
    }

    /**
     * 通过旧密码进行修改校验
     */
    private void changePasswordWithOldPassword() {
        String oldPassword = mEdtPassword1.getText().toString();
        String newPassword1 = mEdtPassword2.getText().toString();
        String newPassword2 = mEdtPassword3.getText().toString();
        // The old password must pass the same checks as a new one, in the same order, before the
        // new ones are checked.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showShort(ResetPasswordsActivity.this, "");
            return;
        }
        if (!RoleUtils.isAlphanumeric(oldPassword) || RoleUtils.hasInvalidChar(oldPassword)) {
            ToastUtils.showLong(ResetPasswordsActivity.this, "密码仅支持6-12位英文(区分大小写)和数字");
            return;
        }
        if (RoleUtils.getLength(oldPassword) < 6) {
            ToastUtils.showShort(ResetPasswordsActivity.this, "");
            return;
        }
        if (RoleUtils.getLength(oldPassword) > 12) {
            ToastUtils.showShort(ResetPasswordsActivity.this, "");
            return;
        }
        // The new password's checks repeat those in resetPasswordDirectly.
        if (TextUtils.isEmpty(newPassword1)) {
            ToastUtils.showShort(ResetPasswordsActivity.this, "");
            return;
        }
        if (!RoleUtils.isAlphanumeric(newPassword1) || RoleUtils.hasInvalidChar(newPassword1)) {
            ToastUtils.showLong(ResetPasswordsActivity.this, "密码仅支持6-12位英文(区分大小写)和数字");
            return;
        }
        if (RoleUtils.getLength(newPassword1) < 6) {
            ToastUtils.showShort(ResetPasswordsActivity.this, "");
            return;
        }
        if (RoleUtils.getLength(newPassword1) > 12) {
            ToastUtils.showShort(ResetPasswordsActivity.this, "");
            return;
        }
        if (TextUtils.isEmpty(newPassword2)) {
            ToastUtils.showShort(ResetPasswordsActivity.this, "");
            return;
        } else if (!newPassword2.equals(newPassword1)) {
            ToastUtils.showLong(ResetPasswordsActivity.this, "两次输入的密码不一致");
            return;
        }
        dialogAppLoading.show();
        Map<String, String> map = new HashMap<String, String>();
        // Both copies of the new password are sent.
        map.put("OldPassword", oldPassword);
        map.put("NewPassword", newPassword1);
        map.put("NewPasswordTwo", newPassword2);
        String json = JsonUtils.toJson(map);
        ApiClient.getInstance().changePassword(json, new ResponseCallback() {
            protected void handleSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The success, error and dismissal flow matches resetPasswordDirectly: clear the
                // stored info, wait 1500 ms, then open login.
                RtbApplication.getInstance().getSharedPreUtils().clearUserInfo();
                ToastUtils.show("");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogAppLoading.dismiss();
                        ActivityNavigator.getInstance().navigateTo(ResetPasswordsActivity.this, LoginActivity.class);
                    }
                }, 1500);
            }

            protected void handleError(Call<BaseResponse> call, BaseResponse response) {
                ToastUtils.show(response.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialogAppLoading.isShowing()) {
                            dialogAppLoading.dismiss();
                        }
                    }
                }, 1500);
            }

            @Override
            protected void onCodeErr(Call call, Object response) {
                handleError(call, (BaseResponse) response);
            }

            @Override
            protected void onSuccess(Call call, Object response) {
                handleSuccess(call, (BaseResponse) response);
            }
        });
    }
}
