/*
 * Shows a non-cancellable reward notice whose message is styled from one of two string resources,
 * chosen by an index. setIndex and setSureOnClickListener only store values. onCreateDialog reads
 * them once to attach the confirm listener and build the styled text, so both must be called
 * before the dialog is created. Outside touches, cancellation and the first back-key press are all
 * blocked.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.ralvavia.rtb.R;

/**
 * @Description: 接收奖励弹框
 */
public class DialogFragmentReceivePrize extends DialogFragment {
    public Dialog mDialog;   // Dialog
    private TextView tvReceiceText, tvSure;
    private View.OnClickListener mOnClickListener;
    private int parseColor;
    /**
     * Defaults to 0, which matches neither case in getSpannableString, so without setIndex the
     * message view is given null text.
     */
    private int mIndex = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.dialog_fragment_receive_prize);
        tvSure = mDialog.findViewById(R.id.tv_sure);
        tvReceiceText = mDialog.findViewById(R.id.tv_receice_text);
        // If no listener was stored before creation, the confirm button gets none, and a later
        // setSureOnClickListener call does not reach this dialog.
        if (mOnClickListener != null) {
            tvSure.setOnClickListener(mOnClickListener);
        }
        tvReceiceText.setText(getSpannableString(mIndex));
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes only the initial back press (repeat count 0); held-key repeats and all
                // other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        return mDialog;
    }

    public void setSureOnClickListener(View.OnClickListener outSideOnClickListener) {
        this.mOnClickListener = outSideOnClickListener;
    }

    /**
     * Builds a span only for index 100 or 200; any other value leaves it null. Both cases give
     * characters 0–2 and 11–14 the highlight colour, a 32sp size converted to pixels, and bold.
     * Each resource string must therefore be at least 15 characters long, or setSpan throws
     * IndexOutOfBoundsException.
     */
    private SpannableString getSpannableString(int index) {
        SpannableString span = null;
        parseColor = Color.parseColor("#FF8e00");         //用于改变的颜色：黄色
        switch (index) {
            case 100:
                String text100 = getResources().getString(R.string.receive_treasure_box_100);
                span = new SpannableString(text100);
                span.setSpan(new ForegroundColorSpan(parseColor), 0, 3, 0);         //黄色
                span.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(32)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // 改变大小
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 加粗
                span.setSpan(new ForegroundColorSpan(parseColor), 11, 15, 0);       //黄色
                span.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(32)), 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);    // 改变大小
                span.setSpan(new StyleSpan(Typeface.BOLD), 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);   // 加粗
                break;
            case 200:
                String text200 = getResources().getString(R.string.receive_treasure_box_200);
                span = new SpannableString(text200);
                span.setSpan(new ForegroundColorSpan(parseColor), 0, 3, 0);         //黄色
                span.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(32)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // 改变大小
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 加粗
                span.setSpan(new ForegroundColorSpan(parseColor), 11, 15, 0);       //黄色
                span.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(32)), 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);    // 改变大小
                span.setSpan(new StyleSpan(Typeface.BOLD), 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);   // 加粗
                break;
        }
        return span;
    }

    public void setIndex(int index) {
        mIndex = index;
    }
}
