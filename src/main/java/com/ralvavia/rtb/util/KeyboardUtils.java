/*
 * Hides, shows and watches the soft keyboard for an Activity. The keyboard height is the root
 * view's height minus the window's visible frame. addOnSoftInputChangedListener keeps the last
 * height in one static field, which every layout pass compares against, and calls the listener
 * only when it changes. isTouchOutside helps decide whether a touch should dismiss the keyboard.
 */
package com.ralvavia.rtb.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘相关工具
 */
public class KeyboardUtils {

    //上一次的软键盘高度
    static private int keyboardHeight;

    /**
     * 动态隐藏软键盘
     *
     * @param activity activity
     */
    public static void hideSoftInput(Activity activity) {
        // When nothing has focus, a fresh View stands in, so the hide call still has a view to
        // take a window token from.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (view == null) view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Root height minus visible frame height, e.g. a 2000 px root with a 1200 px visible frame
     * gives 800. Any other area outside the visible frame, such as system bars, is counted too, so
     * the value need not be 0 without a keyboard.
     */
    private static int getKeyboardHeight(Activity activity) {
        //获取内容视图
        View rootView = activity.findViewById(android.R.id.content);
        //获取根视图的高度
        int screenHeight = rootView.getRootView().getHeight();
        //计算窗口可见区域
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        //根视图高度减去可见区域高度，即软键盘高度
        int keyboardHeight = screenHeight - r.height();
        return keyboardHeight;
    }

    /**
     * 添加软键盘变化监听器
     *
     * @param listener 监听器
     */
    public static void addOnSoftInputChangedListener(final Activity activity, final OnSoftInputChangedListener listener) {
        final View rootView = activity.findViewById(android.R.id.content);
        // Seeds the stored height with the current value, so the first layout pass does not report
        // an unchanged keyboard.
        keyboardHeight = getKeyboardHeight(activity);
        // The layout listener stays on the content view's tree and runs on every global layout
        // pass, so the height comparison limits callbacks to real changes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (listener != null) {
                            int _keyboardHeight = getKeyboardHeight(activity);
                            if (keyboardHeight != _keyboardHeight) {//如果高度不同
                                listener.onSoftInputChanged(_keyboardHeight);
                                keyboardHeight = _keyboardHeight;
                            }
                        }
                    }
                });
    }

    /**
     * 软键盘变化监听器接口
     */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }


    /**
     * 用于调用输入法时点击非EditText,输入法自动消失
     */
    public static boolean isTouchOutside(View view, MotionEvent event) {
        // The event's x and y are relative to the view that received it, while the EditText bounds
        // are in window coordinates, so pass events seen at window level, such as in an Activity's
        // dispatchTouchEvent. Edges count as outside because the checks are strict, and a null or
        // non-EditText view always gives false.
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 编辑框自动获取焦点，并且弹出手机系统键盘
     *
     * @param editText 需要编辑框
     */
    public static void requestEditTextFocus(Activity activity, EditText editText) {
        // 需要focusable=true  focusableInTouchMode=true  requestFocus
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // 设置 键盘一直弹出，即使页面切换回来
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
