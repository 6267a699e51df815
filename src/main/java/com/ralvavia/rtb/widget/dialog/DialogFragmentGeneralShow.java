/*
 * Builds a plain message dialog with one or two buttons on the shared change-password layout.
 * Callers set the text, button count, listeners and cancel flags through the setters before show,
 * because onCreateDialog reads them only once, when the dialog is created. The button listeners
 * come from the caller, and nothing here dismisses the dialog on a click, so those listeners must
 * call dismiss or dismissDialog themselves. dismiss notifies the DismissListener after the dialog
 * closes.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralvavia.rtb.R;

public class DialogFragmentGeneralShow extends DialogFragment {

    public Dialog mDialog;
    private int mViewType = 1;                      //按钮类型：1一个按钮，2两个按钮
    private TextView tvSure, tvCancel;
    private TextView tvMessage;
    private CharSequence mMsg;
    private String mSureMsg = "";                   //按钮文本信息（默认为空）：tv_change_password
    private String mCancelMsg = "";                  //按钮文本信息（默认为空）：tv_cancel
    /**
     * When this is 1 and the sure text matches R.string.i_knew, the welcome line is turned on.
     */
    private int mIsFirst = 0;
    private TextView tvWelCome;
    private boolean showWellcome = false;
    private View.OnClickListener mSureOnClick, mCancelOnClick;
    private DismissListener dismissListener;
    /**
     * These three flags default to false, giving a dialog that ignores outside taps, cancel and
     * the back key unless the caller opts in.
     */
    private boolean isCanceledOnTouchOutside = false;
    private boolean isCancelable = false;
    private boolean isOnKeyListener = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        mDialog.setCancelable(isCancelable);
        // Returning true consumes back key events whose repeat count is 0, so the back key does
        // not close the dialog. setIsOnKeyListener(true) skips this and leaves back handling to
        // the cancelable flag.
        if (!isOnKeyListener) {
            //拦截返回键
            mDialog.setOnKeyListener((dialog, keyCode, event) ->
                    keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
            );
        }
        Dialog dialog = mDialog;
        //添加复用布局即可
        dialog.setContentView(R.layout.dialog_fragment_employee_change_password);
        tvSure = (TextView) dialog.findViewById(R.id.tv_change_password);
        tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
        tvWelCome = (TextView) dialog.findViewById(R.id.tv_welcome);
        // A null or empty message is shown as an empty string.
        tvMessage.setText(TextUtils.isEmpty(mMsg) ? "" : mMsg);
        //设置按钮文字
        tvSure.setText(mSureMsg);
        tvCancel.setText(mCancelMsg);
        if (mSureMsg.equals(getResources().getString(R.string.i_knew)) && mIsFirst == 1) {
            tvWelCome.setVisibility(View.VISIBLE);
        } else {
            tvWelCome.setVisibility(View.GONE);
        }
        // showWellcome forces the welcome line on even when the i_knew check above hid it; it
        // never hides the line.
        if (tvWelCome.getVisibility() != View.VISIBLE && showWellcome) {
            tvWelCome.setVisibility(View.VISIBLE);
        }
        //判断按钮的数量
        if (mViewType == 2) {
            tvSure.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
        }
        //监听器
        if (mSureOnClick != null) {
            tvSure.setOnClickListener(mSureOnClick);
        }
        if (mCancelOnClick != null) {
            tvCancel.setOnClickListener(mCancelOnClick);
        }

        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An IllegalStateException from super.show, such as when the fragment manager has
            // already saved its state, is printed and swallowed, so the dialog simply does not
            // appear.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog only while the host activity exists and is not finishing.
     * dismissAllowingStateLoss does not go through the dismiss override, so the DismissListener is
     * not called on this path.
     */
    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * @param viewType 一个按钮为1，两个按钮为2
     */
    public void setViewType(int viewType) {
        mViewType = viewType;
    }

    /**
     * 设置中间的文本信息
     *
     * @param messageMsg
     */
    public void setTvMessageMsg(CharSequence messageMsg) {
        mMsg = messageMsg;
    }

    public void setWellCome(boolean wellCome) {
        showWellcome = wellCome;
    }

    /**
     * 设置确认按钮文本信息
     */
    public void setSureMsg(String sureMsg) {
        mSureMsg = sureMsg;
    }

    /**
     * 设置取消按钮文本信息
     */
    public void setTvCancelMsg(String cancelMsg) {
        mCancelMsg = cancelMsg;
    }

    /**
     * 确定按钮的监听
     */
    public void setTvSureOnClick(View.OnClickListener onClick) {
        mSureOnClick = onClick;
    }

    /**
     * 取消按钮的监听
     */
    public void setTvCancelOnClick(View.OnClickListener onClick) {
        mCancelOnClick = onClick;
    }


    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setIsFirst(int isFirst) {
        this.mIsFirst = isFirst;
    }

    public void setIsCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        isCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setIsCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public void setIsOnKeyListener(boolean onKeyListener) {
        isOnKeyListener = onKeyListener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
