/*
 * Builds a horizontal row in code from two text views: a label sized to its text and a value that
 * takes the rest of the width, filled by callers through setKey and setValue. Sizes are dp values
 * multiplied by the screen density, so padding of 15 at density 2 is 30 pixels.
 */
package com.ralvavia.rtb.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Display row with a label on the left and a value on the right.
 */
public class NewAddTextView extends LinearLayout {

    private final TextView mKeyView;
    private final TextView mValueView;

    public NewAddTextView(Context context) {
        this(context, null);
    }

    public NewAddTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight((int) (50 * density));

        mKeyView = new TextView(context);
        mKeyView.setTextColor(Color.parseColor("#333333"));
        mKeyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mKeyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mValueView = new TextView(context);
        mValueView.setTextColor(Color.parseColor("#666666"));
        mValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mValueView.setGravity(Gravity.END);
        // Zero width with weight 1 makes the value take all the width the label leaves, and END
        // gravity then pins its text to the right edge.
        addView(mValueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setKey(String key) {
        mKeyView.setText(key);
    }

    public void setValue(String value) {
        mValueView.setText(value);
    }
}
