package com.ralvavia.rtb.widget.dialog.numberkeyboard;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ralvavia.rtb.R;

/**
 * Drives the number pad ({@link MyKeyBoardView}) of a screen: the pad with id keyboard_view in
 * the activity's layout, or, if the layout has none, one added along the bottom of the screen.
 * {@link #attachTo(EditText)} shows the pad for a field instead of the system keyboard; "确定" and
 * "取消" hide it again and call the listeners.
 */
public class KeyboardUtil {

    private final Activity mActivity;
    private final MyKeyBoardView mKeyboardView;
    private EditText mEditText;
    private OnOkClick mOnOkClick;
    private onCancelClick mOnCancelClick;
    private final MyKeyBoardView.OnKeyPressListener mKeyPressListener;

    public KeyboardUtil(Activity activity) {
        this.mActivity = activity;
        View view = activity.findViewById(R.id.keyboard_view);
        if (view instanceof MyKeyBoardView) {
            mKeyboardView = (MyKeyBoardView) view;
        } else {
            mKeyboardView = new MyKeyBoardView(activity);
            // Later KeyboardUtils of the screen find and reuse this pad.
            mKeyboardView.setId(R.id.keyboard_view);
            FrameLayout content = activity.findViewById(android.R.id.content);
            content.addView(mKeyboardView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
        }
        mKeyboardView.setVisibility(View.GONE);
        mKeyPressListener = new MyKeyBoardView.OnKeyPressListener() {
            @Override
            public void onInput(String text) {
                // Replaces the selection, or inserts at the cursor.
                int start = mEditText.getSelectionStart();
                int end = mEditText.getSelectionEnd();
                mEditText.getText().replace(Math.min(start, end), Math.max(start, end), text);
            }

            @Override
            public void onDelete() {
                // Deletes the selection, or the character before the cursor.
                Editable editable = mEditText.getText();
                int start = mEditText.getSelectionStart();
                int end = mEditText.getSelectionEnd();
                if (start != end) {
                    editable.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    editable.delete(start - 1, start);
                }
            }

            @Override
            public void onCancel() {
                hideKeyboard();
                if (mOnCancelClick != null) {
                    mOnCancelClick.onCancellClick();
                }
            }

            @Override
            public void onOk() {
                hideKeyboard();
                if (mOnOkClick != null) {
                    mOnOkClick.onOkClick();
                }
            }
        };
        mKeyboardView.setOnKeyPressListener(mKeyPressListener);
    }

    /**
     * Lets the pad type into the given field and shows the pad; the system keyboard is kept
     * closed for it.
     */
    public void attachTo(EditText editText) {
        this.mEditText = editText;
        // The pad may be shared with other helpers of the screen; it now serves this one.
        mKeyboardView.setOnKeyPressListener(mKeyPressListener);
        editText.setShowSoftInputOnFocus(false);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) mActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    private void hideKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.mOnOkClick = onOkClick;
    }

    public void setOnCancelClick(onCancelClick onCancelClick) {
        this.mOnCancelClick = onCancelClick;
    }

    public interface OnOkClick {
        void onOkClick();
    }

    public interface onCancelClick {
        void onCancellClick();
    }
}
