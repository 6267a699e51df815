/*
 * Builds a loading dialog in code. Builder collects a message and two cancel flags. create() lays
 * out a dark rounded panel with a spinner above an optional white caption, then applies the flags
 * to a new dialog of the app's dialog style. Sizes are given in dp and scaled by screen density,
 * and each create() call returns a new dialog.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvavia.rtb.R;

/**
 * 加载中对话框: a spinner with a short message, built through {@link Builder}.
 */
public class DialogAppLoading extends Dialog {

    public DialogAppLoading(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Both cancel flags start true, so a dialog built without the setters closes on the back
         * key and on an outside touch.
         */
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Whether a touch outside the dialog closes it.
         */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public DialogAppLoading create() {
            float density = context.getResources().getDisplayMetrics().density;
            // 16 dp of padding: at density 2.0 this is 32 px, and the caption's top gap below is
            // half of it, 16 px.
            int padding = (int) (16 * density);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(padding, padding, padding, padding);
            // Keeps the panel at least 110 dp wide even when the caption is hidden or short.
            content.setMinimumWidth((int) (110 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(8 * density);
            content.setBackground(background);

            content.addView(new ProgressBar(context));
            TextView messageView = new TextView(context);
            messageView.setTextColor(Color.WHITE);
            messageView.setPadding(0, padding / 2, 0, 0);
            // A null or empty message hides the caption with GONE so it takes no space, leaving
            // the spinner alone in the centred panel.
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
            }
            content.addView(messageView);

            DialogAppLoading dialog = new DialogAppLoading(context, R.style.dialog);
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
