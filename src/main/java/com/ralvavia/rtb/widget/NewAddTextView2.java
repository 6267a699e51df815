package com.ralvavia.rtb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Form row: a label, an input field and an optional icon on the right. The label comes from
 * android:text (a leading "*" marks the field as required), the hint from android:hint, the icon
 * from android:src, and android:editable="false" turns the field into a display-only row whose
 * taps go to the row's own click listener.
 */
public class NewAddTextView2 extends LinearLayout {

    // obtainStyledAttributes needs these ids in ascending order.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text,
            android.R.attr.hint, android.R.attr.editable};

    private final TextView mKeyView;
    private final EditText mEditText;
    private final ImageView mIconView;
    private boolean mRequired;

    public NewAddTextView2(Context context) {
        this(context, null);
    }

    public NewAddTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(50));

        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable icon = ta.getDrawable(0);
        CharSequence key = ta.getText(1);
        CharSequence hint = ta.getText(2);
        boolean editable = ta.getBoolean(3, true);
        ta.recycle();

        mKeyView = new TextView(context);
        mKeyView.setTextColor(Color.parseColor("#333333"));
        mKeyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mKeyView.setMinWidth(dp(90));
        if (key != null) {
            mRequired = key.toString().startsWith("*");
            mKeyView.setText(key);
        }
        addView(mKeyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setSingleLine(true);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditText.setTextColor(Color.parseColor("#666666"));
        mEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        mEditText.setHint(hint);
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mIconView = new ImageView(context);
        mIconView.setPadding(dp(8), 0, 0, 0);
        if (icon != null) {
            mIconView.setImageDrawable(icon);
        } else {
            mIconView.setVisibility(GONE);
        }
        addView(mIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (!editable) {
            setInputEnabled(false);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * A disabled field takes neither focus nor taps, so taps reach the row's click listener.
     */
    private void setInputEnabled(boolean enabled) {
        mEditText.setFocusable(enabled);
        mEditText.setFocusableInTouchMode(enabled);
        mEditText.setClickable(enabled);
        mEditText.setLongClickable(enabled);
        mEditText.setCursorVisible(enabled);
    }

    public void setValue(String value) {
        mEditText.setText(value);
    }

    /**
     * @return the field's current text, never null
     */
    public String getTextValue() {
        return mEditText.getText().toString();
    }

    /**
     * @return true when the label starts with "*"
     */
    public boolean isRequired() {
        return mRequired;
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Shows the value read-only; the icon stays, so the row can still be tapped for details.
     */
    public void disableEdit(String value) {
        setValue(value);
        setInputEnabled(false);
    }

    /**
     * Shows the value read-only and hides the icon as well.
     */
    public void disableEditEx(String value) {
        disableEdit(value);
        hideIcon();
    }

    public void hideIcon() {
        mIconView.setVisibility(GONE);
    }

    /**
     * Shows the given drawable resource as the row's icon.
     */
    public void updateImage(int resId) {
        mIconView.setImageResource(resId);
        mIconView.setVisibility(VISIBLE);
    }

    public void setTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mEditText.setOnEditorActionListener(listener);
    }

    /**
     * Puts the cursor at the end of the field and opens the soft keyboard.
     */
    public void setFocuse() {
        mEditText.requestFocus();
        mEditText.setSelection(mEditText.getText().length());
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** A display-only row takes the touches that land on its field, which would otherwise swallow them. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mEditText.isFocusable() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mEditText.setEnabled(enabled);
        mIconView.setEnabled(enabled);
    }
}
