/*
 * Robolectric UI tests that log in and walk from the home page through the "me" page to the
 * shop-management menu. From there they drive the shop information form and the fee payment
 * screens, checking both the screens and what the shared server backend recorded. PaidAlipay
 * shadows the Alipay PayTask so a test can switch payment to paid. The static paid flag and the
 * server backend carry state between tests, so tests that change them write the old values back at
 * their end.
 */
package com.ralvavia.rtb.shopmanage;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.shopmanage.activity.PaymentOfChargesOneNewActivity;
import com.ralvavia.rtb.shopmanage.activity.PaymentOfChargesTwoNewActivity;
import com.ralvavia.rtb.shopmanage.activity.ShopManageInfoListActitivity;
import com.ralvavia.rtb.shopmanage.activity.StoreManagementBasicInformationActivity;
import com.ralvavia.rtb.usermanager.activity.UserMessageActivity;
import com.ralvavia.rtb.widget.NewAddTextView2;
import com.ralvavia.rtb.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import standin.Backend;
import standin.ShopRoutes;

/** The shop's basic information and the platform's fees, from the "me" page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShopInfoAndFeesTest.PaidAlipay.class, instrumentedPackages = "com.alipay.sdk")
public class ShopInfoAndFeesTest extends StandInTest {

    /** The Alipay stand-in, which a test may make answer paid: then Alipay also tells the stand-in server so. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        /**
         * Static because Robolectric creates a shadow per PayTask instance, so a test can only
         * reach this flag through the class; while false every payment goes to the real SDK code.
         */
        static boolean paid;
        /**
         * Robolectric injects the PayTask this shadow stands behind, which the direct call below
         * needs.
         */
        @RealObject
        PayTask real;

        /**
         * Reflector interface whose Direct method calls PayTask's own payV2 body and skips this
         * shadow, so the unpaid branch does not recurse into itself.
         */
        @ForType(PayTask.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            Map<String, String> payV2(String orderInfo, boolean showLoading);
        }

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            // Unpaid: the real SDK call runs, and the tests expect it to end in the app's 支付失败
            // toast.
            if (!paid) {
                return reflector(Direct.class, real).payV2(orderInfo, showLoading);
            }
            // The server's fee records are marked paid for this order before the app sees the
            // answer, so the app's reload of the list already finds nothing left to pay.
            server.backend.shopInfo.alipayPaid(orderInfo);
            // The answer mirrors the map shape payV2 returns, with the three keys the app reads.
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
            return result;
        }
    }

    /**
     * Reads a TextView's text on a whole screen; the overload below reads it inside one list row.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the form's labelled input field, whose getTextValue and getEditText the tests use.
     */
    private static NewAddTextView2 field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * A RecyclerView only creates row views after measure and layout, so getChildAt works only
     * after this call; 720 px equals the 360dp width at xhdpi (360 × 2), and 1200 px fits the
     * 640dp height (1280 px).
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, 1200);
    }

    /**
     * Logs in and follows home, then the "me" page, then the shop row, returning the
     * shop-management menu.
     */
    private static ShopManageInfoListActitivity shopManage() {
        logIn("13800000001", "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        // The home page stores the user's position, which decides what the "me" page's shop row opens.
        waitUntil(() -> !text(home, R.id.tv_name).isEmpty());
        tap(home, R.id.rl_personal_msg_content);
        UserMessageActivity me = nextScreen(UserMessageActivity.class);
        tap(me, R.id.rl_shop_manage_content);
        return nextScreen(ShopManageInfoListActitivity.class);
    }

    private static StoreManagementBasicInformationActivity shopForm(ShopManageInfoListActitivity menu) {
        tap(menu, R.id.nt_base_info);
        StoreManagementBasicInformationActivity form = nextScreen(StoreManagementBasicInformationActivity.class);
        // The area field fills only after the shop's data has loaded, so the tests wait for it
        // before reading or editing fields.
        waitUntil(() -> "杭州市".equals(field(form, R.id.tv_register_shop_area).getTextValue()));
        return form;
    }

    @Test
    public void ownerEditsTheShopsInformation() throws Exception {
        ShopManageInfoListActitivity menu = shopManage();
        StoreManagementBasicInformationActivity form = shopForm(menu);
        assertEquals("星河美发总店", field(form, R.id.tv_register_shop_name).getTextValue());
        assertEquals("美发", field(form, R.id.tv_register_shop_type).getTextValue());
        field(form, R.id.tv_register_shop_name).getEditText().setText("星河美发旗舰店");
        tap(form, R.id.tv_register_shop_area);
        // The area chooser is a DialogFragment added asynchronously; after it is found, idling the
        // main looper lets its dialog be created so getDialog is not null.
        waitUntil(() -> form.getSupportFragmentManager().findFragmentByTag("DialogFragmentSingleChoice") != null);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog areas = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("DialogFragmentSingleChoice")).getDialog();
        RecyclerView list = areas.findViewById(R.id.rc_list);
        layOut(list);
        // Picks the second area in the list; the backend later shows cityId 310100 for this
        // choice.
        list.getChildAt(1).findViewById(R.id.rl_login_shop_type).performClick();
        areas.findViewById(R.id.tv_save).performClick();
        field(form, R.id.tv_register_shop_address).getEditText().setText("文一西路200号");
        field(form, R.id.tv_register_shop_telephone).getEditText().setText("57188886666");
        tap(form, R.id.tv_register_shop_time);
        android.app.Dialog hours = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        WheelView open = hours.findViewById(R.id.wv_choose_open_time);
        WheelView close = hours.findViewById(R.id.wv_choose_close_time);
        assertEquals("9:00", open.getCenterItem());
        // Moves the closing wheel to the item "21:30" by its index in the wheel's data; the
        // opening time stays at 9:00.
        close.setCenterItem(close.getData().indexOf("21:30"));
        hours.findViewById(R.id.tv_time_save).performClick();
        screenshot(form, "store_information");
        tap(form, R.id.tv_next_view);
        // The form finishes only after a successful save, so the backend checks below run after
        // the request.
        waitUntil(form::isFinishing);

        Backend.Shop shop = server.backend.shops.get("s1");
        assertEquals("星河美发旗舰店", shop.name);
        assertEquals("310100", shop.cityId);
        assertEquals("文一西路200号", shop.address);
        assertEquals("57188886666", shop.tel);
        assertEquals("9:00-21:30", shop.workStartTime + "-" + shop.workEndTime);
        // A successful save also updates the shop name kept in shared preferences.
        assertEquals("星河美发旗舰店", RtbApplication.getInstance().getSharedPreUtils().getShopName());
        // The open screens' title bars show the new name.
        assertEquals("星河美发旗舰店", text(menu, R.id.sub_title_text));
        // Writes the server shop back to the values the other tests expect, such as the name
        // checked in the refusal test and the area shopForm waits for.
        shop.name = "星河美发总店";
        shop.cityId = "330100";
        shop.workStartTime = "9:00";
        shop.workEndTime = "22:00";
    }

    @Test
    public void shopInformationChecksAndRefusal() {
        StoreManagementBasicInformationActivity form = shopForm(shopManage());
        // Each refused call checks one local rule; 13 characters exceed the 12-character name
        // limit.
        refused(form, R.id.tv_register_shop_name, "", "店铺名称不能为空");
        refused(form, R.id.tv_register_shop_name, "星河#", "店铺名称只能是中文、英文、数字");
        refused(form, R.id.tv_register_shop_name, "星河美发星河美发星河美发星", "店铺名称最多12个汉字或24个英文、数字");
        // A valid name is needed before the address checks, since the name is checked first.
        field(form, R.id.tv_register_shop_name).getEditText().setText("星河美发二店");
        refused(form, R.id.tv_register_shop_address, "", "请填写店铺地址");
        refused(form, R.id.tv_register_shop_address, "文一西路100号#", "店铺地址只能是中文、英文、数字和\"-\"");
        // Seven characters five times plus one gives 36, one over the 35-character address limit.
        refused(form, R.id.tv_register_shop_address, "文一西路一百号文一西路一百号文一西路一百号文一西路一百号文一西路一百号文", "店铺地址最多35个汉字或70个英文、数字");
        field(form, R.id.tv_register_shop_address).getEditText().setText("文一西路100号");
        // Nine digits are refused; an empty phone is then left, and the save goes through the
        // screen's checks.
        refused(form, R.id.tv_register_shop_telephone, "123456789", "输入的联系电话无效");
        field(form, R.id.tv_register_shop_telephone).getEditText().setText("");
        tap(form, R.id.tv_next_view);
        // This refusal comes as a toast after the save request; the form stays open and the
        // backend's shop name is unchanged.
        waitUntil(() -> "该店铺名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals("星河美发总店", server.backend.shops.get("s1").name);
    }

    /** Types the text into the form's field and taps 保存: refused on the screen with that message. */
    private static void refused(StoreManagementBasicInformationActivity form, int id, String text, String message) {
        // Only the latest toast is compared, so each call must trigger a new toast or it would
        // read the previous message.
        field(form, id).getEditText().setText(text);
        tap(form, R.id.tv_next_view);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static PaymentOfChargesOneNewActivity bills() {
        ShopManageInfoListActitivity menu = shopManage();
        tap(menu, R.id.nt_payment);
        PaymentOfChargesOneNewActivity bills = nextScreen(PaymentOfChargesOneNewActivity.class);
        // The sum label starts with ¥ only after the bills have loaded.
        waitUntil(() -> text(bills, R.id.tv_sum).startsWith("¥"));
        return bills;
    }

    @Test
    public void feesAreListedAndPayingWithoutAlipayFails() throws Exception {
        PaymentOfChargesOneNewActivity bills = bills();
        assertEquals("费用支付", text(bills, R.id.title_text));
        // ¥ 101.00 is both the list's sum and the unpaid month's total below.
        assertEquals("¥ 101.00", text(bills, R.id.tv_sum));
        RecyclerView list = bills.findViewById(R.id.rcy_list);
        layOut(list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("(未支付)", text(list.getChildAt(1), R.id.tv_pay_state));
        assertEquals("(已支付)", text(list.getChildAt(2), R.id.tv_pay_state));
        screenshot(bills, "fee_bills");

        // This month's row, not billed yet: the stand-in has no bill of it, the detail says so.
        list.getChildAt(0).findViewById(R.id.v_content).performClick();
        PaymentOfChargesTwoNewActivity none = nextScreen(PaymentOfChargesTwoNewActivity.class);
        waitUntil(() -> "暂无账单信息~".equals(text(none, R.id.tv_default_text)));
        screenshot(none, "fee_month_none");

        // Last month's bill: its service fee and the software fee with the SMS sent.
        list.getChildAt(1).findViewById(R.id.v_content).performClick();
        PaymentOfChargesTwoNewActivity month = nextScreen(PaymentOfChargesTwoNewActivity.class);
        waitUntil(() -> !text(month, R.id.tv_pay_state).isEmpty());
        assertEquals("未支付", text(month, R.id.tv_pay_state));
        assertEquals("¥ 101.00", text(month, R.id.tv_pay_sum));
        View groups = month.findViewById(R.id.el_expand_list);
        layOut(groups);
        // Group rows also need layout; the second group shows the software fee with its SMS count.
        assertEquals("软件服务费(短信25条)", text(((android.view.ViewGroup) groups).getChildAt(1), R.id.tv_group_name));
        screenshot(month, "fee_month");

        // Alipay answers unpaid: the app says so and the bills stay unpaid.
        tap(bills, R.id.tv_confirm_payment);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // One pay order is recorded even though the payment failed.
        assertEquals(1, server.backend.shopInfo.payOrders.size());
        for (ShopRoutes.FeeBill bill : server.backend.shopInfo.bills) {
            // Only bill f1 is paid, just as before the attempt.
            assertEquals("f1".equals(bill.id), bill.paid);
        }
    }

    @Test
    public void paidByAlipayMarksTheBillsPaid() {
        PaymentOfChargesOneNewActivity bills = bills();
        // Set before the tap, so the shadow answers paid and marks the server's bills.
        PaidAlipay.paid = true;
        tap(bills, R.id.tv_confirm_payment);
        waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        for (ShopRoutes.FeeBill bill : server.backend.shopInfo.bills) {
            assertTrue(bill.paid);
        }
        // The list is loaded again: nothing is left to pay.
        waitUntil(() -> "¥ 0.00".equals(text(bills, R.id.tv_sum)));
        // Puts the second bill back to unpaid and the flag back to false, since both are shared
        // with later tests.
        server.backend.shopInfo.bills.get(1).paid = false;
        PaidAlipay.paid = false;
    }
}
