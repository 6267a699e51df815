/*
 * Static helpers drive the employee forms under Robolectric. They type into a NewAddTextView2 row,
 * choose an option in a tagged single-choice DialogFragment, confirm a date picker by the text of
 * its button, confirm a general dialog and read its message, and tap number-pad keys by touch
 * position. The helpers share no state, but each one expects the screen or dialog it drives to be
 * the one in front. Most of them end by idling the main looper, so the caller's next assertion
 * sees the work the tap posted.
 */
package com.ralvavia.rtb.employee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.AppDriver;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.NewAddTextView2;

import org.robolectric.shadows.ShadowDialog;

/** Steps of the employee forms shared by the staff tests: typing in a form row, picking from the app's pickers. */
public final class StaffDriver {

    /**
     * The private constructor keeps this class a holder of static steps only.
     */
    private StaffDriver() {
    }

    /**
     * Any row that is not a NewAddTextView2 throws ClassCastException here; the text goes into its
     * inner EditText.
     */
    public static void type(FragmentActivity screen, int row, String text) {
        ((NewAddTextView2) screen.findViewById(row)).getEditText().setText(text);
    }

    /** Taps a picker row, waits for its single-choice dialog, taps the option and its confirm button. */
    public static void pick(FragmentActivity screen, int row, String tag, int option) {
        AppDriver.tap(screen, row);
        // A one-element array lets the lambda keep the fragment it found, because a lambda cannot
        // assign a local variable.
        DialogFragment[] dialog = new DialogFragment[1];
        // This waits for the Dialog as well as the fragment, since a freshly added fragment can
        // still return a null dialog.
        AppDriver.waitUntil(() -> (dialog[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getDialog() != null);
        Dialog shown = dialog[0].getDialog();
        RecyclerView list = shown.findViewById(R.id.rc_list);
        // The list is measured at 720 px wide and at most 1280 px high, then laid out by hand, so
        // its view holders exist. findViewHolderForAdapterPosition gives null for a position that
        // was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.rl_login_shop_type).performClick();
        // tv_save confirms the choice after the row's clickable area has been tapped.
        shown.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the date picker on the date it opened with. */
    public static void confirmDate(FragmentActivity screen, int row) {
        AppDriver.tap(screen, row);
        // This takes the most recent Dialog, so the tap on the row must be what opened the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        // The confirm button is found by its text, not by an id, through a depth-first search of
        // the window's decor view.
        clickText((ViewGroup) picker.getWindow().getDecorView(), "完成");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the sure button of the app's general dialog shown under that tag; returns its message. */
    public static String confirm(FragmentActivity screen, String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        AppDriver.waitUntil(() -> (dialog[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing());
        // The message is read before the confirm tap, which may dismiss the dialog.
        String message = ((TextView) dialog[0].getDialog().findViewById(R.id.tv_message)).getText().toString();
        dialog[0].getDialog().findViewById(R.id.tv_change_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /** Taps keys of the app's number pad (MyKeyBoardView: 4x4 cells, 取消 and 确定 in the right column). */
    public static void keys(android.app.Activity screen, String keys) {
        View root = screen.getWindow().getDecorView();
        // The whole window is laid out at exactly 720x1280 so the pad has a real width and height,
        // which every key position below depends on.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        View pad = screen.findViewById(R.id.keyboard_view);
        // Each character's index in this string is its cell, filling four cells per row. C and K
        // appear twice because each of those keys covers two cells, and indexOf picks the first.
        String layout = "123C456C789K.0<K";
        for (char key : keys.toCharArray()) {
            int cell = layout.indexOf(key);
            // Each tap lands at the centre of its cell. For example, '5' is cell 5, so column 1
            // and row 1, giving x = width*1.5/4 and y = height*1.5/4.
            float x = pad.getWidth() * (cell % 4 + 0.5f) / 4;
            float y = pad.getHeight() * (cell / 4 + 0.5f) / 4;
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
            // Idling after every key lets each tap take effect before the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The search is depth-first and clicks the first TextView whose text matches exactly.
     * Returning true stops the search in every enclosing call.
     */
    private static boolean clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                child.performClick();
                return true;
            }
            if (child instanceof ViewGroup && clickText((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }
}
