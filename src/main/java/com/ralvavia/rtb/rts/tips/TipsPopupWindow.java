/*
 * Shows a full-width guide tip in a PopupWindow above an anchor view, with an arrow aimed at the
 * anchor's horizontal center. The constructor inflates the content and closes the popup on a
 * finger lift over the content or a click on the close icon. showAtAnchor records the anchor and
 * posts the placement to the main thread 10 ms later. At that point it moves the arrow by setting
 * its margins and shows the popup at a y derived from the anchor's screen position.
 */
package com.ralvavia.rtb.rts.tips;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.util.LogUtils;

/**
 * 引导TIPS的PopupWindow
 */
public class TipsPopupWindow extends PopupWindow {

    private Context context;
    private View contentView;
    /**
     * Set by showAtAnchor and read by the delayed task, which returns early if it is null.
     */
    private View anchorView;

    public TipsPopupWindow(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_rts_my_tips, null, true);

        // 允许外部触摸
        setOutsideTouchable(true);
        // 手指抬起时关闭弹窗
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger lift over the content dismisses the popup; returning true claims the
                // whole gesture.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });

        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable PopupWindow takes input focus, so the back key can close it.
        setFocusable(true);

        bindClickListeners();
    }

    /**
     * 延迟显示在anchor视图上方，箭头对准anchor的水平中心
     */
    public void showAtAnchor(final View anchor) {
        anchorView = anchor;

        final ImageView arrowView = (ImageView) contentView.findViewById(R.id.iv_arrow);

        // The placement runs later on the main thread and reads anchorView at that time, not at
        // the moment of this call.
        RtbApplication.getInstance().postOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                if (anchorView == null) {
                    return;
                }

                LogUtils.logWarn("TTZZLL", arrowView.getWidth() + "     " + arrowView.getBottom());

                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);

                int offsetY = context.getResources().getDimensionPixelOffset(R.dimen.dp_50);
                int offsetMarginY = context.getResources().getDimensionPixelOffset(R.dimen.dp_50);
                int measureWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_30);

                int leftX = location[0];
                int anchorWidth = anchorView.getWidth();
                int anchorHeight = anchorView.getHeight();

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
                // Left margin = anchor x + half the anchor width − half of dp_30. For example,
                // with x 100, width 200 and dp_30 of 90 px, the margin is 100 + 100 − 45 = 155.
                // The top margin of −10 px pulls the arrow up.
                params.setMargins(leftX + anchorWidth / 2 - measureWidth / 2, -10, 0, 0);

                // y = anchor top − dp_50 − anchor height. For example, with top 800, height 60 and
                // dp_50 of 150 px, y = 590. x is 0 because the popup matches the parent width.
                showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, location[1] - offsetY - anchorHeight);
            }
        }, 10L);
    }

    private void bindClickListeners() {
        // The close icon dismisses the popup on click.
        contentView.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipsPopupWindow.this.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
