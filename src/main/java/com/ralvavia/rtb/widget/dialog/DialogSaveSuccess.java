package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvavia.rtb.R;

/**
 * 描述：保存成功提醒
 */
public class DialogSaveSuccess extends Dialog implements View.OnClickListener {

    private Context mContext;
    ImageView icon;
    private int mIcon;

    private OnCloseListener listener;
    private TextView mTvMsgText;
    private String content;
    private AnimationDrawable animationDrawable;

    public DialogSaveSuccess setIcon(int icon) {
        mIcon = icon;
        return this;
    }

    /**
     * Works both before and after the dialog is created. Before creation, initView applies the
     * stored text.
     */
    public void setMsgContent(String msgStr) {
        content = msgStr;
        if (mTvMsgText != null) {
            mTvMsgText.setText(msgStr);
        }
    }

    public DialogSaveSuccess(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    public DialogSaveSuccess(Context mContext, int icon) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
        this.mIcon = icon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_success);
        // Touching outside does not close this dialog.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        icon = (ImageView) findViewById(R.id.iv_icon);
        mTvMsgText = (TextView) findViewById(R.id.tv_msg_text);
        if (!TextUtils.isEmpty(content)) {
            mTvMsgText.setText(content);
        }

        // A zero id keeps the layout's own image.
        if (mIcon != 0) {
            icon.setImageResource(mIcon);
        }

        // The image in place must be an AnimationDrawable, whether from the layout or from
        // setIcon, or this cast throws.
        animationDrawable = (AnimationDrawable) icon.getDrawable();
        animationDrawable.start();


    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(DialogSaveSuccess.this, false);
        }
        animationDrawable.stop();
        dismiss();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
