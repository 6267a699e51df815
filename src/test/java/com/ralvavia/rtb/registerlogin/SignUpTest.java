package com.ralvavia.rtb.registerlogin;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.initialproject.activity.InitialProjectActivity;
import com.ralvavia.rtb.registerlogin.activity.FindPasswordActivity;
import com.ralvavia.rtb.registerlogin.activity.LoginActivity;
import com.ralvavia.rtb.registerlogin.activity.RegisterActivity;
import com.ralvavia.rtb.registerlogin.activity.RegisterInfoActivity;
import com.ralvavia.rtb.registerlogin.activity.RegisterSecondActivity;
import com.ralvavia.rtb.registerlogin.activity.RegisterVerifyActivity;
import com.ralvavia.rtb.widget.NewAddTextView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Signing up a new shop and recovering a forgotten password from the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignUpTest extends StandInTest {

    /**
     * NewAddTextView2 holds its editable text in an inner EditText reached through getEditText.
     */
    private static void type(Activity screen, int field, String text) {
        ((NewAddTextView2) screen.findViewById(field)).getEditText().setText(text);
    }

    private static void typeInto(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Taps a list row's field, waits for the server's list in its dialog and confirms the first entry. */
    private static void chooseFirst(FragmentActivity screen, int field, String tag, int save) {
        tap(screen, field);
        // The dialog fragment is added only after the server's list arrives; the idle lets its
        // view be created before the save button is looked up in it.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(save).performClick();
    }

    /** The shop's form filled in as a person would: name, area and type from the server's lists, hours. */
    private static RegisterActivity shopForm(String name) {
        // Built directly rather than through a login, so no one is logged in when sign-up starts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_login_register_user);
        RegisterActivity shop = nextScreen(RegisterActivity.class);
        type(shop, R.id.tv_register_shop_name, name);
        chooseFirst(shop, R.id.tv_register_shop_area, "DialogFragmentSingleChoice", R.id.tv_save);
        type(shop, R.id.tv_register_shop_address, "文三路8号");
        type(shop, R.id.tv_register_shop_telephone, "88886666");
        chooseFirst(shop, R.id.tv_register_shop_type, "DialogFragmentLoginShopType", R.id.tv_shop_type_save);
        tap(shop, R.id.tv_register_shop_time);
        // Saves the time dialog as it opens; the stored hours are later expected to be 9:00-22:00.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_save).performClick();
        return shop;
    }

    /** Taps the screen's next button and checks it refuses with that toast. */
    private static void refuses(Activity screen, String toast) {
        tap(screen, R.id.tv_next_view);
        // The toast is read right after the tap, so these refusals come from checks on the device,
        // not from the server.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Asks for the SMS code on the verification screen and types what the stand-in sent. */
    private static void verifyPhone(RegisterVerifyActivity verify, String phone) {
        typeInto(verify, R.id.ed_register_phone, phone);
        tap(verify, R.id.tv_get_verification_code);
        waitUntil(() -> !verify.findViewById(R.id.tv_get_verification_code).isEnabled());
        typeInto(verify, R.id.ed_input_verification_code, server.backend.users.codeSentTo(phone));
        tap(verify, R.id.tv_login_view_in);
    }

    @Test
    public void signUpCreatesTheShopAndLogsTheOwnerIntoTheFirstSetup() throws Exception {
        RegisterActivity shop = shopForm("晨光美发");
        // The first area entry is 杭州市, stored later as city id 330100.
        assertEquals("杭州市", ((NewAddTextView2) shop.findViewById(R.id.tv_register_shop_area)).getTextValue());
        screenshot(shop, "register_shop");
        tap(shop, R.id.tv_next_view);
        RegisterSecondActivity person = nextScreen(RegisterSecondActivity.class);
        typeInto(person, R.id.ed_register_second_name, "赵敏");
        typeInto(person, R.id.ed_register_second_nickname, "敏敏");
        typeInto(person, R.id.ed_register_second_password, "new123");
        typeInto(person, R.id.ed_register_second_password_confirm, "new123");
        screenshot(person, "register_person");
        tap(person, R.id.tv_next_view);
        RegisterInfoActivity info = nextScreen(RegisterInfoActivity.class);
        // The agreement opens from its link; moving on waits until it is ticked.
        tap(info, R.id.tv_info);
        // getNextStartedActivity also consumes the started intent, so the null check below proves
        // the unticked box started nothing.
        assertEquals("http://www.shop-service.example/agreement/", shadowOf(RtbApplication.getInstance()).getNextStartedActivity().getStringExtra("url"));
        tap(info, R.id.tv_next_view);
        assertNull(shadowOf(RtbApplication.getInstance()).getNextStartedActivity());
        tap(info, R.id.cb_info);
        // The box also takes a touch just below it, in its row's padding: that one unticks it.
        CheckBox box = info.findViewById(R.id.cb_info);
        int[] at = new int[2];
        box.getLocationInWindow(at);
        float x = at[0] + box.getWidth() / 2f;
        // Aims at the box's centre column, 8 dp below its bottom edge; at xhdpi's density of 2
        // that is 16 px below.
        float y = at[1] + box.getHeight() + 8 * info.getResources().getDisplayMetrics().density;
        long time = SystemClock.uptimeMillis();
        box.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        box.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click queued by the touch up before the box's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(box.isChecked());
        tap(info, R.id.cb_info);
        screenshot(info, "register_info");
        tap(info, R.id.tv_next_view);
        RegisterVerifyActivity verify = nextScreen(RegisterVerifyActivity.class);
        verifyPhone(verify, "13900000009");
        screenshot(verify, "register_verify");
        // After verification the new owner lands straight on the first-setup screen.
        nextScreen(InitialProjectActivity.class);

        Backend.Employee owner = server.backend.users.byPhone("13900000009");
        assertEquals("晨光美发", owner.shop.name);
        assertEquals("1", owner.shop.completeStatus);
        assertEquals("店主", owner.positionName);
        assertEquals("敏敏", owner.enName);
        assertEquals("88886666", owner.shop.tel);
        assertEquals("文三路8号", owner.shop.address);
        assertEquals("330100", owner.shop.cityId);
        assertEquals("美发", owner.shop.company.businessType);
        assertEquals("9:00-22:00", owner.shop.workStartTime + "-" + owner.shop.workEndTime);
        // The new shop's id is also saved locally.
        assertEquals(owner.shop.id, RtbApplication.getInstance().getSharedPreUtils().getShopId());
        // Logging in again later.
        logIn("13900000009", "new123");
        nextScreen(InitialProjectActivity.class);
    }

    @Test
    public void signUpChecksAndRefusals() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_login_register_user);
        RegisterActivity form = nextScreen(RegisterActivity.class);
        refuses(form, "店铺名称不能为空");
        type(form, R.id.tv_register_shop_name, "晨光#");
        refuses(form, "店铺名称只能是中文、英文、数字");
        // Thirteen characters, one more than the twelve-character limit.
        type(form, R.id.tv_register_shop_name, "晨光美发晨光美发晨光美发晨");
        refuses(form, "店铺名称最多12个汉字或24个英文、数字");
        type(form, R.id.tv_register_shop_name, "晨光美发");
        refuses(form, "请选择店铺地区");
        chooseFirst(form, R.id.tv_register_shop_area, "DialogFragmentSingleChoice", R.id.tv_save);
        refuses(form, "请填写店铺地址");
        type(form, R.id.tv_register_shop_address, "文三路8号#");
        refuses(form, "店铺地址只能是中文、英文、数字和\"-\"");
        // Thirty-six characters (五-character chunk seven times plus one), one over the limit of
        // 35.
        type(form, R.id.tv_register_shop_address, "文三路八号文三路八号文三路八号文三路八号文三路八号文三路八号文三路八号文");
        refuses(form, "店铺地址最多35个汉字或70个英文、数字");
        type(form, R.id.tv_register_shop_address, "文三路8号");
        type(form, R.id.tv_register_shop_telephone, "123456789");
        refuses(form, "输入的联系电话无效");
        // Clearing the bad number lets the form pass on to the type check, so the telephone is
        // optional.
        type(form, R.id.tv_register_shop_telephone, "");
        refuses(form, "请选择店铺类型");
        chooseFirst(form, R.id.tv_register_shop_type, "DialogFragmentLoginShopType", R.id.tv_shop_type_save);
        refuses(form, "请设置营业时间");
        // A name another shop has: the server's check refuses it and the form stays.
        RegisterActivity taken = shopForm("星河美发总店");
        tap(taken, R.id.tv_next_view);
        waitUntil(() -> "该店铺名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RtbApplication.getInstance()).getNextStartedActivity());

        RegisterSecondActivity person = Robolectric.buildActivity(RegisterSecondActivity.class).setup().get();
        // (It shows what an earlier sign-up in this process left behind: cleared first.)
        typeInto(person, R.id.ed_register_second_name, "");
        typeInto(person, R.id.ed_register_second_nickname, "");
        refuses(person, "请输入姓名");
        typeInto(person, R.id.ed_register_second_name, "赵敏!");
        refuses(person, "姓名只能是中文、英文和数字，最多8个字符");
        // Five characters against a limit of four.
        typeInto(person, R.id.ed_register_second_name, "赵敏赵敏赵");
        refuses(person, "姓名最多4个汉字或8个英文、数字");
        typeInto(person, R.id.ed_register_second_name, "赵敏");
        refuses(person, "昵称不能为空");
        typeInto(person, R.id.ed_register_second_nickname, "敏敏!");
        refuses(person, "昵称只能是中文、英文和数字，最多8个字符");
        typeInto(person, R.id.ed_register_second_nickname, "敏敏敏敏敏");
        refuses(person, "昵称最多4个汉字或8个英文、数字");
        typeInto(person, R.id.ed_register_second_nickname, "敏敏");
        refuses(person, "请设置密码");
        // The underscore breaks the letters-and-digits rule before the length is checked.
        typeInto(person, R.id.ed_register_second_password, "new_12");
        refuses(person, "密码仅支持6-12位英文(区分大小写)和数字");
        // Five characters, one short of the six-character minimum.
        typeInto(person, R.id.ed_register_second_password, "new12");
        refuses(person, "密码最少6位");
        typeInto(person, R.id.ed_register_second_password, "new123");
        refuses(person, "确认密码不能为空");
        typeInto(person, R.id.ed_register_second_password_confirm, "new124");
        refuses(person, "确认密码与密码不一致，请重新输入");

        RegisterVerifyActivity verify = Robolectric.buildActivity(RegisterVerifyActivity.class).setup().get();
        tap(verify, R.id.tv_get_verification_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits is one short of a mobile number, so it is refused before anything is sent.
        typeInto(verify, R.id.ed_register_phone, "1380000000");
        tap(verify, R.id.tv_login_view_in);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        typeInto(verify, R.id.ed_register_phone, "13900000008");
        tap(verify, R.id.tv_login_view_in);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        typeInto(verify, R.id.ed_register_phone, "13800000001");
        tap(verify, R.id.tv_get_verification_code);
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        typeInto(verify, R.id.ed_register_phone, "13900000008");
        // No code has been requested for this phone yet, so the code is refused at once without a
        // wait.
        typeInto(verify, R.id.ed_input_verification_code, "123456");
        tap(verify, R.id.tv_login_view_in);
        assertEquals("无效的验证码", ShadowToast.getTextOfLatestToast());
        tap(verify, R.id.tv_get_verification_code);
        waitUntil(() -> !verify.findViewById(R.id.tv_get_verification_code).isEnabled());
        String wrong = "000000".equals(server.backend.users.codeSentTo("13900000008")) ? "111111" : "000000";
        typeInto(verify, R.id.ed_input_verification_code, wrong);
        tap(verify, R.id.tv_login_view_in);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // None of the failed attempts created a user.
        assertNull(server.backend.users.byPhone("13900000008"));
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_login_forget_password);
        RegisterVerifyActivity verify = nextScreen(RegisterVerifyActivity.class);
        // A phone no one logs in with has no password to recover.
        typeInto(verify, R.id.ed_register_phone, "13900000007");
        tap(verify, R.id.tv_get_verification_code);
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        verifyPhone(verify, "13800000002");
        FindPasswordActivity reset = nextScreen(FindPasswordActivity.class);
        tap(reset, R.id.tv_find_password_submit);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        // The ! makes it invalid despite its six characters.
        typeInto(reset, R.id.tv_input_new_password, "abc12!");
        tap(reset, R.id.tv_find_password_submit);
        assertEquals("6-12位英文和数字", ShadowToast.getTextOfLatestToast());
        // Five characters, one under the minimum.
        typeInto(reset, R.id.tv_input_new_password, "abc12");
        tap(reset, R.id.tv_find_password_submit);
        assertEquals("密码最少6位", ShadowToast.getTextOfLatestToast());
        typeInto(reset, R.id.tv_input_new_password, "xyz789");
        typeInto(reset, R.id.tv_input_new_password_verify, "xyz788");
        tap(reset, R.id.tv_find_password_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        typeInto(reset, R.id.tv_input_new_password_verify, "xyz789");
        screenshot(reset, "find_password");
        tap(reset, R.id.tv_find_password_submit);
        nextScreen(LoginActivity.class);
        assertEquals("xyz789", server.backend.users.byPhone("13800000002").password);
        logIn("13800000002", "abc123");
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn("13800000002", "xyz789");
        nextScreen(com.ralvavia.rtb.home.HomeActivity.class);
        server.backend.users.byPhone("13800000002").password = "abc123";
    }
}
