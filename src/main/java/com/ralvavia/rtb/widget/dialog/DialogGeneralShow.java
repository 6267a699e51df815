/*
 * Shows a full-width prompt sheet pinned to the bottom of the screen, with a message, a confirm
 * button, an optional cancel button and an optional welcome label. Callers configure it only
 * through setters that store fields. onCreate reads those fields once and applies them to the
 * views, so they must be set before the dialog is first created. dismiss() closes the dialog and
 * notifies the DialogFragmentGeneralShow.DismissListener. dismissDialog() closes it without that
 * notification.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralvavia.rtb.R;

public class DialogGeneralShow extends Dialog {

    /**
     * Used to resolve the i_knew string in onCreate and checked for null in dismissDialog.
     */
    private Context mContext;

    /**
     * 布局样式 1：只有确定 2：有取消和确定
     */
    private int mViewType = 1;
    /**
     * 提示框文字
     */
    private TextView tvMessage;
    /**
     * 取消或者确定
     */
    private TextView tvSure, tvCancel;
    /**
     * 欢迎试用
     */
    private TextView tvWelCome;
    /**
     * tvSure 或者 tvCancel按钮的文字显示
     */
    private String mSureMsg = "", mCancelMsg = "";
    /**
     * 如果为1时显示 欢迎试用 用于欢迎页提示文字
     */
    private int mIsFirst = 0;
    /**
     * 消息文字
     */
    private CharSequence mMsg;
    /**
     * tvSure的点击事件
     */
    private View.OnClickListener mSureOnClick;
    /**
     * tvCancel的点击事件
     */
    private View.OnClickListener mCancelOnClick;

    /**
     * Can force the welcome label visible when the i_knew and mIsFirst rule leaves it hidden; it
     * never hides the label.
     */
    private boolean showWellcome = false;
    /**
     * 取消
     */
    private DialogFragmentGeneralShow.DismissListener dismissListener;

    private boolean isCanceledOnTouchOutside = false;
    private boolean isCancelable = false;
    private boolean isOnKeyListener = false;

    public DialogGeneralShow(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the dialog_fragment_employee_change_password layout; the view ids below must
        // exist in it or the setText calls fail.
        setContentView(R.layout.dialog_fragment_employee_change_password);
        Window dialogWindow = this.getWindow();
        // MATCH_PARENT width with BOTTOM gravity turns the window into a full-width sheet at the
        // foot of the screen.
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); //获取对话框当前的参数值
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(params);

        dialogWindow.setWindowAnimations(R.style.BottomDialog);
        setCanceledOnTouchOutside(true);

        // Runs after setCanceledOnTouchOutside(true). On Android this clears cancelability again,
        // so neither the back key nor an outside touch closes the dialog.
        setCancelable(false);
        /**
         * tvSure 或者 tvCancel
         */
        tvSure = findViewById(R.id.tv_change_password);
        tvCancel = findViewById(R.id.tv_cancel);
        tvMessage = findViewById(R.id.tv_message);
        tvWelCome = findViewById(R.id.tv_welcome);
        // A null or empty message shows as empty text instead of leaving the layout's own text.
        tvMessage.setText(TextUtils.isEmpty(mMsg) ? "" : mMsg);
        tvSure.setText(mSureMsg);
        tvCancel.setText(mCancelMsg);
        // The welcome label appears only when the confirm text equals the i_knew resource exactly
        // and mIsFirst is 1.
        if (mSureMsg.equals(mContext.getResources().getString(R.string.i_knew)) &&
                mIsFirst == 1) {
            tvWelCome.setVisibility(View.VISIBLE);
        } else {
            tvWelCome.setVisibility(View.GONE);
        }
        // Checked after the rule above, so showWellcome only adds visibility.
        if (tvWelCome.getVisibility() != View.VISIBLE){
            if (showWellcome){
                tvWelCome.setVisibility(View.VISIBLE);
            }
        }
        // Any view type other than 2 is treated as type 1, which shows the confirm button alone.
        if (mViewType == 2) {
            tvSure.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
        }
        // The buttons do not close the dialog by themselves; a supplied listener has to call
        // dismiss.
        if (mSureOnClick != null) {
            tvSure.setOnClickListener(mSureOnClick);
        }
        if (mCancelOnClick != null) {
            tvCancel.setOnClickListener(mCancelOnClick);
        }
    }

    /**
     * Dialog.cancel also goes through dismiss, so every close by this path reaches dismissListener
     * after the window is removed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null){
            dismissListener.onDismiss();
        }
    }

    /**
     * Calls super.dismiss directly, which skips dismissListener; it does nothing if the dialog is
     * not showing.
     */
    public void dismissDialog(){
        if (mContext != null && isShowing()){
            super.dismiss();
        }
    }

    /**
     * 设置布局样式 1：只有确定 2：有取消和确定
     */
    public void setViewType(int viewType) {
        mViewType = viewType;
    }


    /**
     * 设置布局提示消息框文字
     */
    public void setTvMessageMsg(CharSequence msg) {
        this.mMsg = msg;
    }

    public void setWellCome(boolean showWellcome) {
        this.showWellcome = showWellcome;
    }

    /**
     * 设置 SureMsg 或者 CancelMsg
     */
    public void setSureMsg(String msg) {
        mSureMsg = msg;
    }

    public void setTvCancelMsg(String msg) {
        mCancelMsg = msg;
    }


    /**
     * 设置 OnClick
     *
     * @param onClick
     */
    public void setTvSureOnClick(View.OnClickListener onClick) {
        mSureOnClick = onClick;
    }


    public void setTvCancelOnClick(View.OnClickListener onClick) {
        mCancelOnClick = onClick;
    }

    public void setDismissListener(DialogFragmentGeneralShow.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * A value of 1 enables the welcome label, but only together with the i_knew confirm text.
     */
    public void setIsFirst(int mIsFirst) {
        this.mIsFirst = mIsFirst;
    }

    public void setIsCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
    }

    public void setIsCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    public void setIsOnKeyListener(boolean isOnKeyListener) {
        this.isOnKeyListener = isOnKeyListener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
