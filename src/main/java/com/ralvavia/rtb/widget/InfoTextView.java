package com.ralvavia.rtb.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Read-only "label value" line. The label is the android:text given in the layout; setValue puts
 * the value after it.
 */
public class InfoTextView extends AppCompatTextView {

    private final CharSequence mKey;

    public InfoTextView(Context context) {
        this(context, null);
    }

    public InfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mKey = getText() == null ? "" : getText().toString();
    }

    public void setValue(String value) {
        setText(value == null ? mKey : mKey + value);
    }
}
