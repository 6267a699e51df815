package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.Window;
import android.widget.TextView;

import com.ralvavia.rtb.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 自动关闭的dialog
 */


public class DialogAutoClose extends DialogFragment{

    public String mText = "";
    public Dialog dialog;
    public  TextView tvDialogText;



    /**
     * Each dialog instance owns one scheduler thread, used only to delay the dismiss. It is shut
     * down once the dismiss has run.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public DialogAutoClose() {
    }

    /**
     * 显示dialog并在显示后自动关闭
     */
    public void autoClose(FragmentManager manager, String tag) {
        // show() commits a fragment transaction. The dismiss is timed 1000 ms from this call, not
        // from when the dialog appears.
        show(manager, tag);//显示dialog

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The screen may have saved its state by then, when the app went to the background.
                dismissAllowingStateLoss();
                executor.shutdown();
            }
        };
        //1秒后自动关闭dialog
        executor.schedule(runnable, 1000, TimeUnit.MILLISECONDS);
    }

    //初始化dialog

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);//外部点击取消
        dialog.setContentView(R.layout.dialog_auto_close);
        tvDialogText = (TextView) dialog.findViewById(R.id.tv_dialog_text);
        tvDialogText.setText(mText);
        return dialog;
    }

    /**
     * mText is read only in onCreateDialog, so it must be set before show() to appear.
     */
    public void setTvDialogText(String strDialogText) {
        mText = strDialogText;
    }
}
