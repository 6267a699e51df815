package com.ralvavia.rtb.home;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.runFor;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.registerlogin.activity.LoginActivity;
import com.ralvavia.rtb.util.ClickHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Walks the app by touch on a phone of 360 x 740 dp, from the launcher through the login screen to the home page and
 * on, three touches deep: every control and text of each screen, dialog and popup reached has a size and lies on the
 * screen (or in something that scrolls), and a touch at a control's centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest extends StandInTest {

    private final List<String> faults = new ArrayList<>();
    private final Set<String> seen = new HashSet<>();

    @Test
    public void everyScreenWithinThreeTouchesFitsAPhone() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runFor(splash, 2100);
        shadowOf((VideoView) splash.findViewById(R.id.video_logo)).getOnCompletionListener().onCompletion(null);
        runFor(splash, 2100);
        LoginActivity login = nextScreen(LoginActivity.class);
        visit(login, 2);
        ((EditText) login.findViewById(R.id.ed_login_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.ed_login_password)).setText("abc123");
        touch("LoginActivity", login.findViewById(R.id.tv_login_login_onclick));
        HomeActivity home = nextScreen(HomeActivity.class);
        waitUntil(() -> !home.dialogAppLoading.isShowing());
        visit(home, 2);
        // A stylist's home page leads to the price list instead of the service desk.
        seen.remove(HomeActivity.class.getName());
        visit(home("13800000002"), 2);
        assertEquals(new ArrayList<String>(), faults);
    }

    /** Checks the screen, then touches each of its controls and visits what opens, while touches are left. */
    private void visit(Activity screen, int touchesLeft) throws Exception {
        if (!seen.add(screen.getClass().getName())) {
            return;
        }
        settle();
        String name = screen.getClass().getSimpleName();
        check(name, screen.getWindow().getDecorView());
        if (touchesLeft == 0) {
            return;
        }
        // The controls are found again before each touch: a touch may change the screen.
        List<View> controls;
        for (int i = 0; i < (controls = controls(screen.getWindow().getDecorView(), new ArrayList<>())).size(); i++) {
            View control = controls.get(i);
            if (screen.isFinishing() || !control.isShown() || !control.isEnabled() || !onScreen(control) || control.getId() == R.id.title_bar_back) {
                continue;
            }
            Dialog dialogBefore = ShadowDialog.getLatestDialog();
            PopupWindow popupBefore = shadowOf(RtbApplication.getInstance()).getLatestPopupWindow();
            touch(name, control);
            settle();
            Intent next = shadowOf(RtbApplication.getInstance()).getNextStartedActivity();
            while (shadowOf(RtbApplication.getInstance()).getNextStartedActivity() != null) {
                // Only the first screen a touch opens is visited.
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            PopupWindow popup = shadowOf(RtbApplication.getInstance()).getLatestPopupWindow();
            String where = name + "." + idName(control);
            if (next != null && next.getComponent() != null) {
                Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                visit(opened, touchesLeft - 1);
                View back = opened.findViewById(R.id.title_bar_back);
                if (back != null && back.isShown()) {
                    touch(opened.getClass().getSimpleName(), back);
                }
                opened.finish();
            } else if (dialog != null && dialog != dialogBefore && dialog.isShowing()) {
                check(where + " dialog", dialog.getWindow().getDecorView());
                dialog.dismiss();
            } else if (popup != null && popup != popupBefore && popup.isShowing()) {
                check(where + " popup", popup.getContentView().getRootView());
                popup.dismiss();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A finger's touch at the view's centre, after the pause a person leaves between taps: it must click that view, or
     * leave the focus in it (a field's touch).
     */
    private void touch(String where, View view) {
        ClickHelper.resetClickTime();
        boolean[] clicked = {false};
        View.AccessibilityDelegate before = view.getAccessibilityDelegate();
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
            }
        });
        // A frame passes first, so that the screen is laid out as it shows.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Rect at = bounds(view);
        Rect root = bounds(view.getRootView());
        float x = at.exactCenterX() - root.left;
        float y = at.exactCenterY() - root.top;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A list answers a tap once its row has shown pressed.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        view.setAccessibilityDelegate(before);
        if (!clicked[0] && !view.hasFocus()) {
            faults.add(where + ": not reached by a touch: " + describe(view));
        }
    }

    /** Records each control or text of the window that shows something but is 0 px or off the window. */
    private void check(String where, View root) {
        check(where, root, bounds(root), false);
    }

    private void check(String where, View view, Rect window, boolean scrolls) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect rect = bounds(view);
        if (view.hasOnClickListeners() || !blank(view) && !(view instanceof ViewGroup)) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(where + ": 0 px: " + describe(view));
            } else if (!scrolls && !window.contains(rect)) {
                faults.add(where + ": off the screen: " + describe(view) + " at " + rect.toShortString());
            }
        }
        if (view instanceof ViewGroup) {
            boolean inside = scrolls || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView
                    || view instanceof RecyclerView || view instanceof ViewPager || view instanceof HorizontalScrollView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(where, ((ViewGroup) view).getChildAt(i), window, inside);
            }
        }
    }

    /** Shows nothing of its own or of its children: no word, hint, picture or background. */
    private static boolean blank(View view) {
        if (view.getBackground() != null) {
            return false;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() == null;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() == null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && !blank(child)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The views a touch acts on: buttons, tabs, fields, and the first row of each list. */
    private static List<View> controls(View view, List<View> out) {
        if (view.getVisibility() == View.VISIBLE) {
            boolean row = view.getParent() instanceof AdapterView && ((AdapterView<?>) view.getParent()).getOnItemClickListener() != null;
            if ((view.isClickable() || view.hasOnClickListeners()) && !(view instanceof AdapterView) || row) {
                out.add(view);
            }
            if (view instanceof ViewGroup) {
                boolean list = view instanceof AbsListView || view instanceof RecyclerView;
                for (int i = 0; i < (list ? Math.min(1, ((ViewGroup) view).getChildCount()) : ((ViewGroup) view).getChildCount()); i++) {
                    controls(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    private static boolean onScreen(View view) {
        Rect rect = bounds(view);
        return bounds(view.getRootView()).contains(rect.centerX(), rect.centerY());
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String describe(View view) {
        return view.getClass().getSimpleName() + " " + idName(view) + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
    }

    private static String idName(View view) {
        return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
    }
}
