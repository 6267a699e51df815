/*
 * Builds its whole view tree in code: a full-screen frame tinted half-transparent black holds a
 * white rounded box 270 dp wide and centred, with the message on top and a row of two equal
 * buttons below. Callers set the texts, whether the button row shows, and a callback. Each button
 * reads the callback at tap time, so it may be set before or after showing; with none set, a tap
 * does nothing and the popup stays open.
 */
package com.ralvavia.rtb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Full-screen success notice ("办卡成功！" and the like) over a dimmed page, with an optional row of
 * two buttons whose taps go to a {@link SuccessStateCallback}. The popup does not close itself on
 * a tap; the callback decides.
 */
public class SuccessStatePopupWindow extends PopupWindow {

    private final TextView mMsgView;
    private final LinearLayout mBottomContent;
    private final TextView mLeftView;
    private final TextView mRightView;
    private SuccessStateCallback mCallback;

    public SuccessStatePopupWindow(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(context);
        // The dim comes from this root colour, which covers the whole window because the popup
        // matches its parent in both directions.
        root.setBackgroundColor(Color.parseColor("#80000000"));

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable boxBackground = new GradientDrawable();
        boxBackground.setColor(Color.WHITE);
        // Corners are 8 dp, converted to pixels with the density read above.
        boxBackground.setCornerRadius(8 * density);
        box.setBackground(boxBackground);

        mMsgView = new TextView(context);
        mMsgView.setTextColor(Color.parseColor("#333333"));
        mMsgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mMsgView.setGravity(Gravity.CENTER);
        int padding = (int) (30 * density);
        mMsgView.setPadding(padding, padding, padding, padding);
        box.addView(mMsgView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mBottomContent = new LinearLayout(context);
        mBottomContent.setOrientation(LinearLayout.HORIZONTAL);
        // Both buttons start with default labels, which setLeftText and setRightText replace.
        mLeftView = createButton(context, "继续开单", Color.parseColor("#666666"));
        mRightView = createButton(context, "查看订单", Color.parseColor("#FF8E00"));
        // Weight 1 with zero width splits the row evenly between the two buttons, and each is 48
        // dp tall.
        mBottomContent.addView(mLeftView, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        mBottomContent.addView(mRightView, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        box.addView(mBottomContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read on every tap rather than captured once, so a later
                // setSuccessStateCallback takes effect.
                if (mCallback != null) {
                    mCallback.onLeft();
                }
            }
        });
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onRight();
                }
            }
        });

        FrameLayout.LayoutParams boxParams = new FrameLayout.LayoutParams(
                (int) (270 * density), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(box, boxParams);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent drawable keeps the popup from adding a backdrop of its own behind the
        // tinted root.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    public void setMsgText(String msg) {
        mMsgView.setText(msg);
    }

    /**
     * Shows or hides the row with the two buttons.
     */
    public void setBottomContentShow(boolean show) {
        // GONE takes the row out of the layout, so the box shrinks to the message alone instead of
        // keeping an empty band.
        mBottomContent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setLeftText(String text) {
        mLeftView.setText(text);
    }

    public void setRightText(String text) {
        mRightView.setText(text);
    }

    public void setSuccessStateCallback(SuccessStateCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Taps on the two buttons.
     */
    public interface SuccessStateCallback {
        /**
         * Neither method is passed the popup, so a callback that should close it needs its own
         * reference in order to call dismiss.
         */
        void onLeft();

        void onRight();
    }
}
