/*
 * Bottom menu with two actions and a cancel button that slides in using the bottom-dialog
 * animation. The first action reports 0 and the second reports 1 to the registered listener, and
 * both then dismiss. Cancel dismisses without reporting anything. The listener is optional: it is
 * read at click time and skipped when null, so it can be set any time before a tap.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogFragmentChooseHeadMenu extends BaseDialogFragment2 {
    private TextView tv_system_default;
    private TextView tv_album_local;
    private TextView tv_cancel;
    private OnDialogFragmentChooseHeadMenuToActivity mOnDialogFragmentChooseHeadMenuToActivity;

    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_choose_head_menu;
    }


    @Override
    public void findViewIDToOnClick() {
        tv_system_default = (TextView) getBaseDialog().findViewById(R.id.tv_system_default);
        tv_system_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnDialogFragmentChooseHeadMenuToActivity != null) {
                    // 0 identifies the option in tv_system_default. The receiver branches on this
                    // number.
                    mOnDialogFragmentChooseHeadMenuToActivity.onData(0);
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_album_local = (TextView) getBaseDialog().findViewById(R.id.tv_album_local);
        tv_album_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnDialogFragmentChooseHeadMenuToActivity != null) {
                    // 1 identifies the option in tv_album_local.
                    mOnDialogFragmentChooseHeadMenuToActivity.onData(1);
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_cancel = (TextView) getBaseDialog().findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Only closes the menu, so the listener hears nothing on cancel.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class builds the dialog first; only its window animation is replaced
        // afterwards.
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        return mDialog;
    }

    //向activity传递值
    public interface OnDialogFragmentChooseHeadMenuToActivity {
        //向activity传值的方法
        void onData(int dataType);
    }

    //设置监听
    public void setOnDialogFragmentChooseHeadMenuToActivity(OnDialogFragmentChooseHeadMenuToActivity onDialogFragmentChooseHeadMenuToActivity) {
        // Replaces any earlier listener, and passing null disables reporting.
        mOnDialogFragmentChooseHeadMenuToActivity = onDialogFragmentChooseHeadMenuToActivity;
    }

}
