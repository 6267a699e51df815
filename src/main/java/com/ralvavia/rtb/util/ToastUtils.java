/*
 * Shows short or long toasts through one reused Toast, and a global enabled flag can silence them
 * all. The public overloads differ in whether they take a context and whether the text is a
 * CharSequence or a string resource ID. Each of them ends in one of the two private showToast
 * methods.
 */
package com.ralvavia.rtb.util;

import android.content.Context;
import android.widget.Toast;

import com.ralvavia.rtb.application.RtbApplication;

/**
 * <p>
 * Toast工具类
 */
public class ToastUtils {
    /**
     * When false, every public method returns without showing anything. The flag is checked on
     * each call, so it can be toggled at runtime.
     */
    public static boolean enabled = true;
    /**
     * One toast is reused so a new message replaces the one showing instead of queueing. It holds
     * the application context of its first call.
     */
    private static Toast toast = null;

    public static void showShort(CharSequence text) {
        if (enabled) {
            // Appending an empty string turns the text into a String, so a null text shows as the
            // word null.
            showToast(RtbApplication.getInstance().getApplicationContext(), text + "", Toast.LENGTH_SHORT);
        }
    }

    public static void showShort(Context context, CharSequence text) {
        if (enabled) {
            showToast(context, text + "", Toast.LENGTH_SHORT);
        }
    }

    /**
     * The int is a string resource ID that Toast resolves; it is not converted to text here.
     */
    public static void showShort(Context context, int text) {
        if (enabled) {
            showToast(context, text, Toast.LENGTH_SHORT);
        }
    }

    public static void showLong(CharSequence text) {
        if (enabled) {
            showToast(RtbApplication.getInstance().getApplicationContext(), text + "", Toast.LENGTH_LONG);
        }
    }

    public static void showLong(Context context, CharSequence text) {
        if (enabled) {
            showToast(context, text + "", Toast.LENGTH_LONG);
        }
    }

    /*
     * The names below are what the screens call. Every one but showLongToast shows the short toast
     * above, and the variants without a context use the application context.
     */
    public static void show(CharSequence text) {
        showShort(text);
    }

    public static void show(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void show(Context context, int text) {
        showShort(context, text);
    }

    public static void showToast(CharSequence text) {
        showShort(text);
    }

    public static void showToast(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showTip(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showError(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showErrorToast(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showWarning(CharSequence text) {
        showShort(text);
    }

    public static void showWarning(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showLongToast(Context context, CharSequence text) {
        showLong(context, text);
    }

    // 按 duration 指定的时长显示
    private static void showToast(Context context, String text, int duration) {
        // Only the first call creates the toast. Later calls update its text and duration and show
        // it again, so the context argument is ignored from then on.
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }

    // 按 duration 指定的时长显示
    private static void showToast(Context context, int text, int duration) {
        if (toast == null) {
            // Same reuse as above; setText(int) looks the resource up through the toast's own
            // context.
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
