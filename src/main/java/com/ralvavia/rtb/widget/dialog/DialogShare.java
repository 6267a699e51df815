/*
 * Presents share actions as a full-width bottom sheet and forwards each of four taps to one
 * ShareClickListener method. The handlers never dismiss the dialog, so closing it after an action
 * is left to the listener or to an outside touch.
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
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;

/**
 * 分享弹窗
 */

public class DialogShare extends Dialog {
    public DialogShare(@NonNull Context context) {
        super(context);
    }

    public DialogShare(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Protected, so only subclasses or classes in this package can choose the cancelable flag and
     * cancel listener at construction.
     */
    protected DialogShare(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private TextView mTvShareWechatFriend;
    private TextView mTvShareWechatCircle;
    private TextView mTvCopyLink;
    private TextView mTvSaveImage;

    /**
     * Must be set before any of the four views is tapped, because the click handlers call it with
     * no null check.
     */
    private ShareClickListener shareClickListener;

    public void setShareClickListener(@NonNull ShareClickListener shareClickListener){
        this.shareClickListener = shareClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        // Outside touches cancel the dialog, which gives a way out since no view here closes it.
        this.setCanceledOnTouchOutside(true);

        // The views exist only after setContentView inflates the layout; until onCreate runs,
        // these fields are null.
        mTvShareWechatFriend = findViewById(R.id.tv_share_wechat_friend);
        mTvShareWechatCircle = findViewById(R.id.tv_share_wechat_circle);
        mTvCopyLink = findViewById(R.id.tv_copy_link);
        mTvSaveImage = findViewById(R.id.tv_save_image);

        mTvShareWechatFriend.setOnClickListener((View v) -> {
            shareClickListener.friendClick();
        });

        mTvShareWechatCircle.setOnClickListener((View v) -> {
            shareClickListener.circleClick();
        });

        mTvCopyLink.setOnClickListener((View v) -> {
            shareClickListener.copyClick();
        });

        mTvSaveImage.setOnClickListener((View v) -> {
            shareClickListener.saveImageClick();
        });


    }

    public interface ShareClickListener{
        void friendClick();
        void circleClick();
        void copyClick();
        void saveImageClick();
    }
}
