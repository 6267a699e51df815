/*
 * Shows a title-less banner dialog with an image and a close icon. Tapping the image opens
 * WebActivity and then dismisses. Tapping the close icon only dismisses. Each click handler is
 * wrapped in NBSActionInstrumentation enter and exit calls.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.home.WebActivity;
import com.ralvavia.rtb.widget.BaseDialogFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogFragmentBanner extends BaseDialogFragment {

    private ImageView mImage;

    private ImageView mCancel;

    private Dialog mDialog;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fresh Dialog is built on every creation and kept in mDialog, so getBaseDialog returns
        // the latest one.
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(R.layout.dialog_fragment_banner);
        mImage = (ImageView) mDialog.findViewById(R.id.im_banner_image);
        mCancel = (ImageView) mDialog.findViewById(R.id.im_banner_cancel);

        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit calls bracket the handler's work, so the exit call must stay
                // last.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                startActivity(new Intent(getActivity(), WebActivity.class));
                DialogFragmentBanner.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                DialogFragmentBanner.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return mDialog;
    }

    /**
     * Returns null until onCreateDialog has run.
     */
    public Dialog getBaseDialog() {
        if (mDialog != null) {
            return mDialog;
        }
        return null;
    }
}
