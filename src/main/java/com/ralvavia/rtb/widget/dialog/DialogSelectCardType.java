/*
 * Shows a full-width bottom sheet with two card groups, cz and jc, and reports the tapped group to
 * a listener as a boolean: true for cz, false for jc. After reporting, the dialog dismisses
 * itself. onCreate reads the flags once, so callers must set them before the dialog is first
 * created.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralvavia.rtb.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogSelectCardType extends Dialog {
    private OnDialogCallbackListener mListener;
    /**
     * Decides which indicator starts visible. It defaults to true, so the cz icon shows unless
     * selectCardType(false) is called before onCreate.
     */
    private boolean isCzCard = true;
    /**
     * Both availability flags default to false. A group stays unclickable and shows its
     * placeholder text unless its setter is called first.
     */
    private boolean hasCzCard = false;
    private boolean hasJcCard = false;

    public DialogSelectCardType(@NonNull Context context) {
        super(context);
    }

    public DialogSelectCardType(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogSelectCardType setListener(OnDialogCallbackListener listener) {
        mListener = listener;
        return this;
    }

    public DialogSelectCardType selectCardType(boolean isCzCard) {
        this.isCzCard = isCzCard;
        return this;
    }

    /**
     * Returns void, unlike setListener and selectCardType, so it cannot be chained after them.
     */
    public void setHasCzCard(boolean hasCzCard) {
        this.hasCzCard = hasCzCard;
    }

    public void setHasJcCard(boolean hasJcCard) {
        this.hasJcCard = hasJcCard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_select_card);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        this.setCanceledOnTouchOutside(true);

        if (hasCzCard) {
            findViewById(R.id.group_cz).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // With no listener set, the tap is ignored and the dialog stays open, because
                    // dismiss is only reached inside this check.
                    if (mListener != null) {
                        mListener.resultData(true);
                        dismiss();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            ((TextView) findViewById(R.id.tv_cz_card_type)).setText("店主还未创建储值卡");
        }

        // Mirrors the cz branch: a jc tap reports false. Without the flag, the group gets no click
        // handler and its label is replaced with a fixed notice.
        if (hasJcCard) {
            findViewById(R.id.group_jc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (mListener != null) {
                        mListener.resultData(false);
                        dismiss();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            ((TextView) findViewById(R.id.tv_jc_card_type)).setText("店主还未创建计次卡");
        }
        //设置初始选择状态
        findViewById(R.id.iv_cz_select).setVisibility(isCzCard ? View.VISIBLE : View.INVISIBLE);
        // Exactly one indicator is visible. INVISIBLE rather than GONE keeps both rows the same
        // size. The indicator follows isCzCard even when that group is unavailable.
        findViewById(R.id.iv_jc_select).setVisibility(!isCzCard ? View.VISIBLE : View.INVISIBLE);

    }

    //处理回调数据
    public interface OnDialogCallbackListener {
        void resultData(boolean isCzCard);

    }
}
