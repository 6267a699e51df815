package com.ralvavia.rtb.home;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.fastbilling.HomeProjectSetActivity;
import com.ralvavia.rtb.usermanager.activity.ResetPasswordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.Backend;

/** The home page of each role against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest extends StandInTest {

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static DialogFragment dialog(HomeActivity home, String tag) {
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The owner: the shop's turnover and her own amount summed from the sales, masked and shown again, the tiles and a tap on one, the sign-up banner. */
    @Test
    public void ownerSeesTurnoverTilesAndTheSignUpBanner() throws Exception {
        server.backend.signUpUrl = server.hostUrl() + "/event/signup.html";
        try {
            logIn("13800000001", "abc123");
            HomeActivity home = nextScreen(HomeActivity.class);
            waitUntil(() -> "524.00".equals(text(home, R.id.tv_shop_day_amount)));
            assertEquals("0.00", text(home, R.id.tv_personal_amounts));
            assertEquals("服务台", text(home, R.id.tv_service));
            assertEquals(View.VISIBLE, home.findViewById(R.id.tv_set).getVisibility());
            // The quick-bill tiles: the shop's three items, with a copy of the last and the first around them.
            ViewPager tiles = home.findViewById(R.id.view_pager);
            assertEquals(5, tiles.getAdapter().getCount());
            assertEquals(View.GONE, home.findViewById(R.id.iv_default).getVisibility());
            // The sign-up banner opens the stored event page.
            DialogFragment banner = dialog(home, "dialogFragmentBanner");
            screenshot(home, "home_owner");
            assertEquals(View.VISIBLE, home.findViewById(R.id.im_banner_go).getVisibility());
            banner.getDialog().findViewById(R.id.im_banner_image).performClick();
            WebActivity web = nextScreen(WebActivity.class);
            screenshot(web, "web_sign_up");
            assertEquals(server.backend.signUpUrl, shadowOf((WebView) web.findViewById(R.id.fup_web)).getLastLoadedUrl());
            // The amounts are masked together and shown again.
            tap(home, R.id.tv_personal_amounts);
            assertEquals("******", text(home, R.id.tv_shop_day_amount));
            assertEquals("******", text(home, R.id.tv_personal_amounts));
            tap(home, R.id.tv_personal_amounts);
            assertEquals("524.00", text(home, R.id.tv_shop_day_amount));
            // A tap on a tile opens nothing: it holds the tiles' auto-scroll (5 s after the page shows) for 5 s more.
            ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
            Rect tile = new Rect();
            tiles.getGlobalVisibleRect(tile);
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                home.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, tile.centerX(), tile.centerY(), 0));
            }
            ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
            assertEquals(1, tiles.getCurrentItem());
            assertNull(shadowOf(RtbApplication.getInstance()).getNextStartedActivity());
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            assertEquals(2, tiles.getCurrentItem());
        } finally {
            server.backend.signUpUrl = null;
        }
    }

    /** An assistant whose password the shop reset: own performance, the price list entry, the reset prompt, no quick-bill setup, back twice to leave. */
    @Test
    public void assistantSeesOwnPerformanceAndIsAskedToResetThePassword() throws Exception {
        logIn("13800000005", "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        waitUntil(() -> "128.00".equals(text(home, R.id.tv_person_day_amount)));
        assertEquals("价目表", text(home, R.id.tv_service));
        assertEquals(View.GONE, home.findViewById(R.id.rl_master_amount).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_set).getVisibility());
        DialogFragment prompt = dialog(home, "dialogFragmentGeneralShow");
        assertEquals("为了您的账号安全， 请去修改密码",
                ((TextView) prompt.getDialog().findViewById(R.id.tv_message)).getText().toString());
        screenshot(home, "home_assistant");
        prompt.getDialog().findViewById(R.id.tv_change_password).performClick();
        ResetPasswordsActivity reset = nextScreen(ResetPasswordsActivity.class);
        assertEquals("1", reset.getIntent().getStringExtra("resettype"));
        // The empty quick-bill placeholder offers its setup to owners and managers only.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_default).getVisibility());
        tap(home, R.id.iv_default);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow"));
        // Back once warns, back again leaves.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出圆桌联盟", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    /** A manager: the shop's turnover; without quick-bill items he is asked to set them up, and goes there. */
    @Test
    public void emptyQuickBillPromptOpensTheQuickBillSettings() {
        List<Backend.Item> kept = new ArrayList<>(server.backend.shops.get("s1").quickItems);
        server.backend.shops.get("s1").quickItems.clear();
        try {
            logIn("13800000004", "abc123");
            HomeActivity home = nextScreen(HomeActivity.class);
            waitUntil(() -> home.findViewById(R.id.iv_default).getVisibility() == View.VISIBLE);
            // A manager sees the shop's turnover beside his own amount too.
            assertEquals("524.00", text(home, R.id.tv_shop_day_amount));
            assertEquals("198.00", text(home, R.id.tv_personal_amounts));
            assertEquals("星河美发总店", RtbApplication.getInstance().getSharedPreUtils().getShopName());
            tap(home, R.id.iv_default);
            DialogFragment prompt = dialog(home, "dialogFragmentGeneralShow");
            prompt.getDialog().findViewById(R.id.tv_cancel).performClick();
            nextScreen(HomeProjectSetActivity.class);
        } finally {
            server.backend.shops.get("s1").quickItems.addAll(kept);
        }
    }
}
