package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.ObjectUtils;

/**
 * 描述：通用的提示框
 */

public class DialogGeneralWarning extends Dialog {
    private Context mContext;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;
    private View iconView;

    private String mContent;
    private String mLeftText;
    private String mRightText;
    private int mTopIcon;

    /**
     * Uses the BottomDialog style, so this warning shares its look with the other bottom dialogs.
     */
    public DialogGeneralWarning(Context context) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_general_warning);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // A touch outside cancels the dialog without calling either button listener.
        setCanceledOnTouchOutside(true);

        iconView = findViewById(R.id.vw_warning_icon);
        tvContent = (TextView) findViewById(R.id.tv_general_warining_content);
        tvLeft = (TextView) findViewById(R.id.tv_general_warning_left);
        tvRight = (TextView) findViewById(R.id.tv_general_warning_right);

        // Text set before show() replaces the layout defaults only when non-empty. Otherwise the
        // layout text stays.
        if (!ObjectUtils.isEmpty(mContent)) {
            tvContent.setText(mContent);
        }

        if (!ObjectUtils.isEmpty(mRightText)) {
            tvRight.setText(mRightText);
        }

        if (!ObjectUtils.isEmpty(mLeftText)) {
            tvLeft.setText(mLeftText);
        }

        if (mTopIcon != 0) {
            iconView.setBackground(mContext.getResources().getDrawable(mTopIcon));
        }

        // Neither button dismisses the dialog. The listener has to call dismiss() itself.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogToActivityWarningListener != null) {
                    onDialogToActivityWarningListener.OnLeftListener();
                }
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogToActivityWarningListener != null) {
                    onDialogToActivityWarningListener.OnRightListener();
                }
            }
        });
    }

    /**
     * 设置提示的内容
     */
    public void setWaringContent(String content) {
        if (!ObjectUtils.isEmpty(content)) {
            this.mContent = content;
        }
    }

    /**
     * 设置左边按钮的文字
     */
    public void setTvLeft(String text) {
        if (!ObjectUtils.isEmpty(text)) {
            this.mLeftText = text;
        }
    }

    /**
     * 设置右边按钮的文字
     */
    public void setTvRight(String text) {
        if (!ObjectUtils.isEmpty(text)) {
            this.mRightText = text;
        }
    }

    /**
     * 设置提示框围绕的Icon
     */
    public void setIconView(int domain) {
        if (domain != 0) {
            this.mTopIcon = domain;
        }
    }

    public interface OnDialogToActivityWarningListener {
        void OnLeftListener();

        void OnRightListener();
    }

    private OnDialogToActivityWarningListener onDialogToActivityWarningListener;

    public void setOnDialogToActivityWarningListener(OnDialogToActivityWarningListener listener) {
        this.onDialogToActivityWarningListener = listener;
    }
}
