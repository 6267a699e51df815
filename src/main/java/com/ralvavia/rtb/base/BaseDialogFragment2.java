package com.ralvavia.rtb.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ralvavia.rtb.R;

/**
 * Template for the app's dialog fragments. onCreateDialog builds a full-width dialog at the
 * bottom of the screen with the layout from setContentViewID(), then calls findViewIDToOnClick()
 * so the subclass can look its views up through getBaseDialog(). Subclasses that override
 * onCreateDialog call super first and may then change the window (e.g. its animation).
 */
public abstract class BaseDialogFragment2 extends DialogFragment {

    private Dialog mBaseDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mBaseDialog = new Dialog(requireActivity(), R.style.dialog);
        mBaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBaseDialog.setContentView(setContentViewID());
        mBaseDialog.setCanceledOnTouchOutside(true);
        Window window = mBaseDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewIDToOnClick();
        return mBaseDialog;
    }

    /**
     * The dialog built by onCreateDialog; null before that.
     */
    public Dialog getBaseDialog() {
        return mBaseDialog;
    }

    /**
     * 对话框的布局id
     */
    public abstract int setContentViewID();

    /**
     * 查找控件并设置点击事件, called once the content view is set
     */
    public abstract void findViewIDToOnClick();
}
