/*
 * Shows a help dialog that an outside touch dismisses. Its close view and confirm text both call
 * the base class's dismissDialog, while the next text opens RtsGuideNewAcitiviy. startRtsGuide
 * tags the launch intent with a fixed RTSGUIDE extra that names this dialog as the source, starts
 * the activity, and then dismisses the dialog.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.rts.RtsGuideNewAcitiviy;
import com.ralvavia.rtb.widget.BaseDialogFragment;

/**
 * @Description:  Rts Help
 */
public class DialogFragmentRtsHelp extends BaseDialogFragment {
    private Dialog mDialog;   // Dialog
    private View vwClose;
    private TextView tvSure, tvNext;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        // 去除标题通用可用
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(R.layout.dialog_fragment_rts_help);
        vwClose = mDialog.findViewById(R.id.vw_close);
        tvSure = mDialog.findViewById(R.id.tv_sure);
        tvNext = mDialog.findViewById(R.id.tv_next);
        vwClose.setOnClickListener(view -> {
            dismissDialog();
        });
        tvSure.setOnClickListener(view -> {
            dismissDialog();
        });
        tvNext.setOnClickListener(view -> {
            startRtsGuide();
        });
        return mDialog;
    }

    private void startRtsGuide() {
        Intent intent = new Intent(getActivity(), RtsGuideNewAcitiviy.class);
        intent.putExtra("RTSGUIDE", "DIALOGFRAGMENTRTSHELP");
        startActivity(intent);
        // Dismissal comes only after startActivity, so the dialog stays up until the guide launch
        // has been requested.
        dismissDialog();
    }

}
