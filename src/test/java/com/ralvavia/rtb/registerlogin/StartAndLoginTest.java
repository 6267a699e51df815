/*
 * Drives the app with Robolectric from the splash screen through login, home, first setup and the
 * token-expired notice, against the `server` field the test inherits from StandInTest. The tests
 * use the AppDriver helpers to log in, pick up the next started activity, poll a condition and
 * take screenshots. Tests that change seed data or a route make the change before logging in, so
 * the app reads the changed answer. The one test that swaps a route restores the saved handler in
 * a finally block, whatever the outcome.
 */
package com.ralvavia.rtb.registerlogin;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.runFor;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import android.widget.VideoView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.RtbPermissionEnum;
import com.ralvavia.rtb.base.RtbPermissionManager;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.SplashActivity;
import com.ralvavia.rtb.initialproject.activity.InitialProjectActivity;
import com.ralvavia.rtb.registerlogin.activity.LoginActivity;
import com.ralvavia.rtb.widget.dialog.TokenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The start from the launcher, logging in and logging out, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAndLoginTest extends StandInTest {

    /** The launcher plays the splash video, and with no stored token routes to the login screen. */
    @Test
    public void startReachesLogin() throws Exception {
        // setup() takes the activity through create, start and resume, so the splash is already
        // running when the first screenshot is taken.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "splash");
        // runFor is given 2100 twice, once before the completion callback and once after, so what
        // the splash schedules on each side has time to run.
        runFor(splash, 2100);
        // Robolectric does not play media, so the test calls the completion listener the splash
        // registered on the video view directly, with a null player.
        VideoView video = splash.findViewById(R.id.video_logo);
        // The host plays the video to its end.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        runFor(splash, 2100);
        // No token has been stored in this test, so the splash's route ends at LoginActivity.
        LoginActivity login = nextScreen(LoginActivity.class);
        screenshot(login, "login");
    }

    @Test
    public void ownerReachesHome() throws Exception {
        // The checks below rest on this account's seed data: shop id s1, the PM_B_ADD_CZCARD
        // permission and a turnover of 524.00.
        logIn("13800000001", "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        // The shop id is read back from the app's shared preferences, where the login flow keeps
        // it.
        assertEquals("s1", RtbApplication.getInstance().getSharedPreUtils().getShopId());
        // The owner's permissions from the log-in answer are kept for the screens that check them.
        assertTrue(RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_ADD_CZCARD));
        // Today's turnover of the shop, summed by the server from its sales.
        waitUntil(() -> "524.00".contentEquals(((TextView) home.findViewById(R.id.tv_shop_day_amount)).getText()));
        assertEquals("星河美发总店", ((TextView) home.findViewById(R.id.tv_home_shop_name)).getText().toString());
        screenshot(home, "home");
    }

    /** A company whose shop list comes back empty: the log-in goes on with the shop of the log-in answer. */
    @Test
    public void anEmptyShopListKeepsTheShopOfTheLogin() throws Exception {
        // Keeps the current handler so the finally block can put it back after the empty list has
        // been tried.
        StandInServer.Handler shops = handler("POST", "rtb/auth/getShopName");
        // Answers the shop-list request with an empty tbl array, which leaves the app no shop to
        // choose from the list.
        server.route("POST", "rtb/auth/getShopName", request -> java.util.Map.of("tbl", java.util.List.of()));
        try {
            LoginActivity login = logIn("13800000001", "abc123");
            nextScreen(HomeActivity.class);
            assertEquals("s1", RtbApplication.getInstance().getSharedPreUtils().getShopId());
            // The loading dialog must be gone even though the shop list returned nothing.
            assertFalse(login.dialogAppLoading.isShowing());
        } finally {
            server.route("POST", "rtb/auth/getShopName", shops);
        }
    }

    @Test
    public void newShopReachesFirstSetup() throws Exception {
        // An owner who left after the first step logs back into the setup, where the cards step is next.
        server.backend.shops.get("s3").completeStatus = "2";
        logIn("13800000003", "abc123");
        InitialProjectActivity setup = nextScreen(InitialProjectActivity.class);
        // The cards row's label reads 前往 once the setup screen has loaded the completeStatus of 2
        // set above.
        waitUntil(() -> "前往".contentEquals(((TextView) setup.findViewById(R.id.tv_initial_card)).getText()));
        screenshot(setup, "initial_project");
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        LoginActivity login = logIn("13800000001", "wrong1");
        // The text is the server's own message for a bad password, shown as a toast.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started and the login screen is not finishing, so the user stays on it
        // to try again.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneIsRefusedWithoutARequest() {
        // Settles pending work first, so the request count read next is not moved by anything left
        // over from setup.
        settle();
        int before = server.requests;
        logIn("", "abc123");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows the empty-phone check runs in the app before any request is
        // sent.
        assertEquals(before, server.requests);
        assertNull(shadowOf(RtbApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void logoutFromFirstSetupReturnsToLoginWithTheTokenCleared() {
        logIn("13800000003", "abc123");
        InitialProjectActivity setup = nextScreen(InitialProjectActivity.class);
        // The token is read before logout so the server's session map can be checked for it
        // afterwards.
        String token = RtbApplication.getInstance().getSharedPreUtils().getToken();
        setup.findViewById(R.id.ll_logout).performClick();
        // Idling the main looper lets the confirm DialogFragment's transaction commit, so
        // findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) setup.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        // The view with id tv_change_password in this dialog is the one that confirms the logout.
        confirm.getDialog().findViewById(R.id.tv_change_password).performClick();
        nextScreen(LoginActivity.class);
        // After logout the stored token is the empty string, and the server no longer holds that
        // session.
        assertEquals("", RtbApplication.getInstance().getSharedPreUtils().getToken());
        assertFalse(server.backend.sessions.containsKey(token));
    }

    @Test
    public void expiredTokenLeadsBackToLogin() {
        logIn("13800000001", "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        waitUntil(() -> "524.00".contentEquals(((TextView) home.findViewById(R.id.tv_shop_day_amount)).getText()));
        // Clearing every session makes the token the app still holds unknown to the server.
        server.backend.sessions.clear();
        // Recreating the home screen makes it request again, and the rejected token leads to
        // TokenActivity.
        home.recreate();
        TokenActivity expired = nextScreen(TokenActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment notice = (DialogFragment) expired.getSupportFragmentManager().findFragmentByTag("DialogFragmentGeneralShow");
        // Acknowledging the notice clears the stored token and returns to the login screen.
        notice.getDialog().findViewById(R.id.tv_change_password).performClick();
        nextScreen(LoginActivity.class);
        assertEquals("", RtbApplication.getInstance().getSharedPreUtils().getToken());
    }

    @Test
    public void changedHostIsStored() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_choose_host).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The host chooser is a plain Dialog, not a fragment, so it is fetched through
        // ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.atv)).setText(server.hostUrl() + "/");
        // Confirming keeps the typed URL, trailing slash included, as the application's host URL.
        dialog.findViewById(R.id.finish).performClick();
        assertEquals(server.hostUrl() + "/", RtbApplication.getInstance().getHostUrl());
    }

    @Test
    public void showPasswordTogglesThePasswordMask() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.ed_login_password);
        login.findViewById(R.id.tv_login_show_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The input type after the first click is saved before the second click switches it back.
        int shown = password.getInputType();
        login.findViewById(R.id.tv_login_show_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // When shown, the type is the visible-password variation alone; when hidden again, it is
        // the text class combined with the password variation.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, shown);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }
}
