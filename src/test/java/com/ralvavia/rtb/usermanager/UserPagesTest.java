/*
 * Drives the app's "me" page and the screens it opens under Robolectric against the test backend,
 * checking the intents they start, the toasts their checks show and what the backend holds after a
 * save. Each test logs in as a seeded phone number through home() or mePage(), taps views by id,
 * and polls asynchronous results with waitUntil. Started activities are either inspected with
 * opened(), which never creates them, or brought up with nextScreen when the test keeps using
 * them. Some tests change seeded backend records and set them back afterwards so later logins with
 * "abc123" still work.
 */
package com.ralvavia.rtb.usermanager;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.useServer;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.employee.activity.EmployeeEditCellphoneActivity;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.registerlogin.activity.LoginActivity;
import com.ralvavia.rtb.shopmanage.activity.StoreManagementBasicInformationActivity;
import com.ralvavia.rtb.usermanager.activity.PersonalMessageActivity;
import com.ralvavia.rtb.usermanager.activity.ResetPasswordsActivity;
import com.ralvavia.rtb.usermanager.activity.UserMessageActivity;
import com.ralvavia.rtb.widget.NewAddTextView2;
import com.ralvavia.rtb.widget.dialog.dateselect.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;

/** The "me" page and what it opens: personal info, password change and reset, log-out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserPagesTest extends StandInTest {

    /**
     * Casts to TextView, so it also reads EditText fields, which subclass it; an id of any other
     * view type fails the test with a ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Replaces the field's whole content in one call rather than typing key by key; passing ""
     * clears it.
     */
    private static void typeInto(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The screen the app started last, checked without bringing it up. */
    private static Intent opened(Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so consecutive calls
        // see consecutive starts; if nothing was started it returns null and getComponent throws,
        // failing the test.
        Intent next = shadowOf(RtbApplication.getInstance()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The password screens go back to log in 1.5 s after their toast: lets that time pass. */
    private static void afterTheToast() {
        // Advances the main looper 200 ms per poll until an activity start is queued, so roughly
        // eight polls cover the 1.5 s delay; peek leaves the intent queued for the following
        // nextScreen.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(RtbApplication.getInstance()).peekNextStartedActivity() != null;
        });
    }

    /**
     * Uses the shared seeded password "abc123"; the name label is filled only once the home page's
     * user data has arrived, which is what the wait detects.
     */
    private static HomeActivity home(String phone) {
        logIn(phone, "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        waitUntil(() -> !text(home, R.id.tv_name).isEmpty());
        return home;
    }

    /**
     * Every test that needs the me page goes through the home page first and opens it from the
     * personal-info row.
     */
    private static UserMessageActivity mePage(String phone) {
        HomeActivity home = home(phone);
        tap(home, R.id.rl_personal_msg_content);
        return nextScreen(UserMessageActivity.class);
    }

    /** The stand-in's second head image: a square of this colour. */
    private static final int PINK = 0xF06292;

    /** Whether the image view shows a picture of that colour (loaded from the stand-in). */
    private static boolean shows(Activity screen, int id, int rgb) {
        // Anything but a BitmapDrawable (nothing loaded yet, or a non-bitmap placeholder) returns
        // false, so a waitUntil around this keeps polling.
        android.graphics.drawable.Drawable drawable = ((android.widget.ImageView) screen.findViewById(id)).getDrawable();
        if (!(drawable instanceof android.graphics.drawable.BitmapDrawable)) {
            return false;
        }
        android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
        // Samples only the centre pixel and masks off alpha, so the comparison is against the low
        // 24 RGB bits, as in PINK.
        return (picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2) & 0xFFFFFF) == rgb;
    }

    /**
     * Depth-first walk that checks the root too, used to reach dialog views that the test finds by
     * type or text instead of by id.
     */
    private static void collect(View view, Class<?> type, List<View> into) {
        if (type.isInstance(view)) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    @Test
    public void mePageRowsOpenTheirScreensAndThePhoneRowsDial() throws Exception {
        UserMessageActivity me = mePage("13800000001");
        // This account's me page labels the shop row differently from the second test's account,
        // whose row opens a read-only shop screen.
        assertEquals("店铺管理", text(me, R.id.tv_shop_manage));
        screenshot(me, "user_message");
        tap(me, R.id.rl_personal_msg_content);
        opened(PersonalMessageActivity.class);
        tap(me, R.id.rl_wages_msg_content);
        // No EmployeeId extra here, whereas the second test's account passes its own id.
        assertFalse(opened(com.ralvavia.rtb.reports.boss.BossWageDetailListActivity.class).hasExtra("EmployeeId"));
        tap(me, R.id.rl_achievement_msg_content);
        opened(com.ralvavia.rtb.usermanager.activity.PerformanceListActivity.class);
        tap(me, R.id.rl_shop_manage_content);
        opened(com.ralvavia.rtb.shopmanage.activity.ShopManageInfoListActitivity.class);
        tap(me, R.id.rl_password_update_content);
        // No resettype extra on this path; the reset reached from the home prompt in the password
        // test hides the old-password row instead.
        assertNull(opened(ResetPasswordsActivity.class).getStringExtra("resettype"));
        tap(me, R.id.rl_term_content);
        assertEquals("http://www.app-terms.example/agreement/", opened(com.ralvavia.rtb.home.BrowserActivity.class).getStringExtra("url"));

        // The phone rows ask for the call permission; once granted they dial the number shown.
        tap(me, R.id.tv_call_phone_1);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(me).getLastRequestedPermission().requestedPermissions[0]);
        // Delivers the denial by hand with request code 1, as the system would after the user
        // refuses the dialog.
        me.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授权失败！", ShadowToast.getTextOfLatestToast());
        // Once refused, the app sends the user to its settings page to allow it there.
        shadowOf(me.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        tap(me, R.id.tv_call_phone_1);
        assertEquals("请授权！", ShadowToast.getTextOfLatestToast());
        // The settings intent carries an action and no component, so it is read directly rather
        // than through opened().
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RtbApplication.getInstance()).getNextStartedActivity().getAction());
        shadowOf(me.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false);
        // With the permission granted, the tap dials at once with ACTION_CALL instead of asking
        // again.
        shadowOf(RtbApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(me, R.id.tv_call_phone_2);
        Intent call = shadowOf(RtbApplication.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:057188880000", call.getDataString());
    }

    @Test
    public void anotherRolesRowsOpenTheirOwnWagesAndTheShopsInformation() {
        UserMessageActivity me = mePage("13800000002");
        assertEquals("店铺信息", text(me, R.id.tv_shop_manage));
        tap(me, R.id.rl_wages_msg_content);
        // Here the wages screen is given the logged-in user's own id.
        assertEquals(server.backend.users.byPhone("13800000002").id,
                opened(com.ralvavia.rtb.reports.boss.BossWageDetailListActivity.class).getStringExtra("EmployeeId"));
        tap(me, R.id.rl_shop_manage_content);
        StoreManagementBasicInformationActivity shop = nextScreen(StoreManagementBasicInformationActivity.class);
        NewAddTextView2 name = shop.findViewById(R.id.tv_register_shop_name);
        // The shop name arrives from the backend, so the visibility checks below wait for it.
        waitUntil(() -> "星河美发总店".equals(name.getTextValue()));
        // Only the owner may change it: others get no 保存 and a cover over the fields.
        assertEquals(View.GONE, shop.findViewById(R.id.tv_next_view).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.rl_store_management_info).getVisibility());
    }

    /** A user with no birthday stored: the birthday picker opens at 1980-01-01. */
    @Test
    public void anEmptyBirthdayOpensThePicker() {
        // The stored birthday is kept and put back in the finally block even if an assertion
        // fails.
        Backend.Employee stylist = server.backend.users.byPhone("13800000002");
        String stored = stylist.birthDate;
        stylist.birthDate = "";
        try {
            UserMessageActivity me = mePage("13800000002");
            tap(me, R.id.rl_personal_msg_content);
            PersonalMessageActivity personal = nextScreen(PersonalMessageActivity.class);
            // Waiting for the phone text makes sure the user's data is loaded before the picker
            // opens.
            waitUntil(() -> "13800000002".equals(text(personal, R.id.tv_tel)));
            tap(personal, R.id.rl_birthday_content);
            List<View> texts = new ArrayList<>();
            // The picker is the latest dialog; its confirm button is found by its text 完成 among
            // all TextViews in the window.
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, texts);
            for (View view : texts) {
                if ("完成".contentEquals(((TextView) view).getText())) {
                    view.performClick();
                }
            }
            // Confirming without moving any wheel gives the picker's starting date.
            assertEquals("1980-01-01", text(personal, R.id.tv_birthday));
        } finally {
            stylist.birthDate = stored;
        }
    }

    @Test
    public void personalInfoIsSavedAndShownAgain() throws Exception {
        UserMessageActivity me = mePage("13800000004");
        Backend.Employee manager = server.backend.users.byPhone("13800000004");
        tap(me, R.id.rl_personal_msg_content);
        PersonalMessageActivity personal = nextScreen(PersonalMessageActivity.class);
        waitUntil(() -> "13800000004".equals(text(personal, R.id.tv_tel)));
        assertEquals("阿伟", text(personal, R.id.tv_name));

        // A head image from the server's list.
        tap(personal, R.id.rl_head_portrait_content);
        // The head-image dialog is added asynchronously; idle() then runs its pending creation so
        // getDialog() is non-null.
        waitUntil(() -> personal.getSupportFragmentManager().findFragmentByTag("dialogFragmentChooseHeadImg") != null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog heads = ((DialogFragment) personal.getSupportFragmentManager().findFragmentByTag("dialogFragmentChooseHeadImg")).getDialog();
        RecyclerView list = heads.findViewById(R.id.rc_list);
        // A RecyclerView creates no child views until measured and laid out, so getChildAt would
        // be null without this pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1000);
        list.getChildAt(1).performClick();
        heads.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> shows(personal, R.id.imgHead, PINK));

        // Two years later in the birthday picker.
        tap(personal, R.id.rl_birthday_content);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), LoopView.class, wheels);
        // The first LoopView found is taken as the year wheel; moving it two items yields the
        // 1992-01-01 asserted below.
        LoopView year = (LoopView) wheels.get(0);
        year.setCurrentItem(year.getCurrentItem() + 2);
        List<View> texts = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), TextView.class, texts);
        for (View view : texts) {
            if ("完成".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        assertEquals("1992-01-01", text(personal, R.id.tv_birthday));

        // A new phone number, after the code sent to the current one.
        tap(personal, R.id.rl_phone_content);
        EmployeeEditCellphoneActivity phone = nextScreen(EmployeeEditCellphoneActivity.class);
        tap(phone, R.id.tv_get_verification_code);
        waitUntil(() -> !phone.findViewById(R.id.tv_get_verification_code).isEnabled());
        String code = server.backend.users.codeSentTo("13800000004");
        // Picks a code certain to be wrong: 111111 if the sent code is 000000, otherwise 000000.
        typeInto(phone, R.id.ed_input_verification_code, "000000".equals(code) ? "111111" : "000000");
        tap(phone, R.id.tv_next_view);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        typeInto(phone, R.id.ed_input_verification_code, code);
        tap(phone, R.id.tv_next_view);
        // The new-number field is enabled only after the code is accepted.
        waitUntil(() -> ((EditText) phone.findViewById(R.id.tv_input_content)).isEnabled());
        tap(phone, R.id.tv_next_view);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits, so the format check rejects it before any server call.
        typeInto(phone, R.id.tv_input_content, "1380000001");
        tap(phone, R.id.tv_next_view);
        assertEquals("错误的手机号，请确认手机号信息", ShadowToast.getTextOfLatestToast());
        // An existing user's number; the backend's refusal is asynchronous, hence the wait.
        typeInto(phone, R.id.tv_input_content, "13800000001");
        tap(phone, R.id.tv_next_view);
        waitUntil(() -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        typeInto(phone, R.id.tv_input_content, "13800000014");
        screenshot(phone, "edit_cellphone");
        tap(phone, R.id.tv_next_view);
        waitUntil(phone::isFinishing);
        // The phone screen's result is handed to the personal screen by hand, since the activities
        // are driven separately here.
        shadowOf(personal).receiveResult(phone.getIntent(), shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertEquals("13800000014", text(personal, R.id.tv_tel));

        typeInto(personal, R.id.tv_name, "伟哥");
        screenshot(personal, "personal_message");
        // The save sends nickname, birthday, phone and head image together; the screen finishes
        // only on success.
        tap(personal, R.id.btnConfirm);
        waitUntil(personal::isFinishing);
        assertEquals("伟哥", manager.enName);
        assertEquals("19920101", manager.birthDate);
        assertEquals("13800000014", manager.cellPhone);
        assertEquals("p2", server.backend.users.portraitId(manager));

        // Shown again on the next visit and on the home page.
        tap(me, R.id.rl_personal_msg_content);
        PersonalMessageActivity again = nextScreen(PersonalMessageActivity.class);
        waitUntil(() -> "伟哥".equals(text(again, R.id.tv_name)));
        assertEquals("1992-01-01", text(again, R.id.tv_birthday));
        assertEquals("13800000014", text(again, R.id.tv_tel));
        waitUntil(() -> shows(again, R.id.imgHead, PINK));
        // Logs in with the new number and the unchanged password.
        HomeActivity home = home("13800000014");
        assertEquals("伟哥", text(home, R.id.tv_name));
        waitUntil(() -> shows(home, R.id.iv_photo, PINK));
    }

    @Test
    public void personalInfoChecks() {
        UserMessageActivity me = mePage("13800000005");
        tap(me, R.id.rl_personal_msg_content);
        PersonalMessageActivity personal = nextScreen(PersonalMessageActivity.class);
        waitUntil(() -> "13800000005".equals(text(personal, R.id.tv_tel)));
        // Three nickname rules, each with its own toast: empty, five Chinese characters (over the
        // limit of four), and a "!" that is not allowed.
        typeInto(personal, R.id.tv_name, "");
        tap(personal, R.id.btnConfirm);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        typeInto(personal, R.id.tv_name, "刘洋小刘哥");
        tap(personal, R.id.btnConfirm);
        assertEquals("昵称最多4个汉字或8个英文、数字", ShadowToast.getTextOfLatestToast());
        typeInto(personal, R.id.tv_name, "小刘!");
        tap(personal, R.id.btnConfirm);
        assertEquals("昵称只能是中文、英文和数字，最多8个字符", ShadowToast.getTextOfLatestToast());
        // A rejected nickname keeps the screen open.
        assertFalse(personal.isFinishing());
    }

    @Test
    public void passwordChangeFromTheMePageAndTheResetHomeAsksFor() throws Exception {
        UserMessageActivity me = mePage("13800000001");
        tap(me, R.id.rl_password_update_content);
        ResetPasswordsActivity change = nextScreen(ResetPasswordsActivity.class);
        // The old-password field is format-checked before anything else; "!" fails it.
        typeInto(change, R.id.edt_password_1, "abc12!");
        tap(change, R.id.tv_submit);
        assertEquals("密码仅支持6-12位英文(区分大小写)和数字", ShadowToast.getTextOfLatestToast());
        typeInto(change, R.id.edt_password_1, "abc124");
        typeInto(change, R.id.edt_password_2, "own456");
        // Old password well-formed but wrong; the mismatch between the new ones is caught first,
        // locally.
        typeInto(change, R.id.edt_password_3, "own457");
        tap(change, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        typeInto(change, R.id.edt_password_3, "own456");
        tap(change, R.id.tv_submit);
        // Only now does the request reach the backend, which rejects the old password.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        typeInto(change, R.id.edt_password_1, "abc123");
        screenshot(change, "change_password");
        tap(change, R.id.tv_submit);
        afterTheToast();
        nextScreen(LoginActivity.class);
        // Clearing the user's data also drops the host setting: point it at the stand-in again.
        useServer(server);
        logIn("13800000001", "abc123");
        // The old password no longer works after the change.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn("13800000001", "own456");
        nextScreen(HomeActivity.class);
        // Restores the seed password so other logins with "abc123" succeed.
        server.backend.users.byPhone("13800000001").password = "abc123";

        // The seeded assistant must change the password the shop gave him: home asks, the reset needs no old one.
        HomeActivity home = home("13800000005");
        // Logging in as this account makes home show a prompt to change the password; its button
        // id is shared with the log-out confirm dialog.
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        prompt.getDialog().findViewById(R.id.tv_change_password).performClick();
        ResetPasswordsActivity reset = nextScreen(ResetPasswordsActivity.class);
        assertEquals(View.GONE, reset.findViewById(R.id.ll_old_password).getVisibility());
        // The new password is checked before anything is sent.
        typeInto(reset, R.id.edt_password_2, "liu88!");
        tap(reset, R.id.tv_submit);
        assertEquals("密码仅支持6-12位英文(区分大小写)和数字", ShadowToast.getTextOfLatestToast());
        typeInto(reset, R.id.edt_password_2, "liu888");
        typeInto(reset, R.id.edt_password_3, "liu888");
        screenshot(reset, "reset_password");
        tap(reset, R.id.tv_submit);
        afterTheToast();
        nextScreen(LoginActivity.class);
        useServer(server);
        // Clears the failed-login toast left from the first part, so the wait below is satisfied
        // only by a new one.
        ShadowToast.reset();
        logIn("13800000005", "abc123");
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn("13800000005", "liu888");
        nextScreen(HomeActivity.class);
        Backend.Employee assistant = server.backend.users.byPhone("13800000005");
        // The reset clears the account's must-change flag; both it and the password are set back
        // to the seed next.
        assertEquals("0", assistant.ifUpdatePassword);
        assistant.password = "abc123";
        assistant.ifUpdatePassword = "1";
    }

    @Test
    public void logOutEndsTheSession() {
        UserMessageActivity me = mePage("13800000002");
        // The token is read before logging out so the backend session can be checked afterwards.
        String token = RtbApplication.getInstance().getSharedPreUtils().getToken();
        tap(me, R.id.btnLogout);
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) me).getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        confirm.getDialog().findViewById(R.id.tv_change_password).performClick();
        nextScreen(LoginActivity.class);
        // Logging out leaves an empty string as the stored token, and the backend drops the
        // session.
        assertEquals("", RtbApplication.getInstance().getSharedPreUtils().getToken());
        assertFalse(server.backend.sessions.containsKey(token));
    }
}
