package com.ralvavia.rtb.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.registerlogin.activity.LoginActivity;
import com.ralvavia.rtb.util.ActivityNavigator;
import com.ralvavia.rtb.util.LogUtils;

/**
 * <p>
 * Discribe: 被挤下线的类
 */
public class TokenActivity extends FragmentActivity {
    public static final String INTENT_MSG = "MSG";
    /**
     * True from onCreate until onDestroy, so other code can tell whether this notice is already
     * up.
     */
    public static boolean isDialogShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDialogShow = true;
        String msg = getIntent().getStringExtra(INTENT_MSG);
        final DialogFragmentGeneralShow  dialogFragmentGeneralShow = new DialogFragmentGeneralShow();
        dialogFragmentGeneralShow.setViewType(1);
        dialogFragmentGeneralShow.setTvMessageMsg(msg);
        dialogFragmentGeneralShow.setSureMsg("确认");
        dialogFragmentGeneralShow.setTvSureOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFragmentGeneralShow.dismiss();

            }
        });
        // Any dismissal, including the confirm button, logs the user out. The token and stored
        // preferences are cleared and the activity stack is emptied before the login screen
        // starts.
        dialogFragmentGeneralShow.setDismissListener(new DialogFragmentGeneralShow.DismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.log("isDialogShow" ,"-----" +isDialogShow, 12);
                RtbApplication.sToken = "";
                RtbApplication.getInstance().getSharedPreUtils().clear();
                ActivityNavigator.getInstance().clearStack(TokenActivity.this);
                startActivity(new Intent(TokenActivity.this, LoginActivity.class));
                finish();
            }
        });
        // Assumes the navigator tracks a top activity. If it returns null, this line throws.
        LogUtils.log("dialog_ffff",ActivityNavigator.getInstance().getTopActivity().getClass().getSimpleName(), 12);
        dialogFragmentGeneralShow.show(getSupportFragmentManager(), "DialogFragmentGeneralShow");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDialogShow  =false;
    }
}
