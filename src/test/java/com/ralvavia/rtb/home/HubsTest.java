/*
 * Robolectric tests tap through the hubs the home page opens: the service desk, settings and shop
 * management. They check that each row opens its activity and that the orders row's label differs
 * for owner and manager. A third test opens the popup from the shop-level icon and follows its
 * links. These are the home link, the help centre with the index of the screen it came from, the
 * toast shown on the help centre itself, and the customer-service number, which asks for
 * CALL_PHONE before it dials. Every check follows the tap that opens the screen or popup it
 * inspects.
 */
package com.ralvavia.rtb.home;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.booking.BookingOrderListActivity;
import com.ralvavia.rtb.cardmanage.activity.CardListActivity;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.employee.activity.EmployeeListActivity;
import com.ralvavia.rtb.fastbilling.HomeProjectSetActivity;
import com.ralvavia.rtb.home.activity.HelpCenterActivity;
import com.ralvavia.rtb.payingbill.activity.BillListActivity;
import com.ralvavia.rtb.project.activity.EditProjectManagerActivity;
import com.ralvavia.rtb.rta.activity.RtaHomeActivity;
import com.ralvavia.rtb.service.ordermanager.OrderManagerActivity;
import com.ralvavia.rtb.shopmanage.activity.PaymentOfChargesOneNewActivity;
import com.ralvavia.rtb.shopmanage.activity.ShopManageInfoListActitivity;
import com.ralvavia.rtb.shopmanage.activity.StoreManagementBasicInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The hubs the home page opens, each row opening its screen, and the help-centre popup of the title bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HubsTest extends StandInTest {

    /** Taps each row and checks the app opens the row's screen. */
    private static void rowsOpen(Activity hub, Object... rowsAndScreens) {
        // The arguments come in pairs of a row id and an expected activity class, so an odd count
        // throws ArrayIndexOutOfBoundsException on the last row.
        for (int i = 0; i < rowsAndScreens.length; i += 2) {
            tap(hub, (Integer) rowsAndScreens[i]);
            // For example, the first desk pair taps rl_billing_content and expects
            // ChooseProjectActivity.
            nextScreen((Class<? extends Activity>) rowsAndScreens[i + 1]);
        }
    }

    @Test
    public void ownerHubsOpenTheirScreens() throws Exception {
        HomeActivity home = home("13800000001");
        tap(home, R.id.tv_service);
        ServiceDeskActivity desk = nextScreen(ServiceDeskActivity.class);
        assertEquals("订单管理", ((TextView) desk.findViewById(R.id.tv_iv_orders_content)).getText().toString());
        screenshot(desk, "service_desk");
        // The card row and the customer row both lead to CustomerSystemActivity.
        rowsOpen(desk, R.id.rl_billing_content, ChooseProjectActivity.class, R.id.rl_reservation_content, BookingOrderListActivity.class,
                R.id.rl_buy_orders_content, BillListActivity.class, R.id.rl_card_content, CustomerSystemActivity.class,
                R.id.rl_iv_customer_content, CustomerSystemActivity.class, R.id.rl_iv_orders_content, OrderManagerActivity.class);

        tap(home, R.id.tv_set);
        HomeSetActivity set = nextScreen(HomeSetActivity.class);
        screenshot(set, "home_set");
        rowsOpen(set, R.id.rl_billing_content, HomeProjectSetActivity.class, R.id.rl_project_content, EditProjectManagerActivity.class,
                R.id.rl_employee_content, EmployeeListActivity.class, R.id.rl_buy_card_content, CardListActivity.class);

        // The shop-management hub is opened from the home page, not from the settings hub above.
        tap(home, R.id.ll_shop_manage);
        ShopManageInfoListActitivity shopManage = nextScreen(ShopManageInfoListActitivity.class);
        screenshot(shopManage, "shop_manage_info_list");
        rowsOpen(shopManage, R.id.nt_base_info, StoreManagementBasicInformationActivity.class,
                R.id.nt_payment, PaymentOfChargesOneNewActivity.class);
    }

    @Test
    public void managerSeesOrdersForViewing() {
        HomeActivity home = home("13800000004");
        tap(home, R.id.tv_service);
        ServiceDeskActivity desk = nextScreen(ServiceDeskActivity.class);
        // For a manager the same row reads 订单查看 instead of the owner's 订单管理.
        assertEquals("订单查看", ((TextView) desk.findViewById(R.id.tv_iv_orders_content)).getText().toString());
    }

    private static PopupWindow helpPopup(Activity screen) {
        tap(screen, R.id.rl_shop_level);
        // The application shadow gives the most recently created popup, so the tap on
        // rl_shop_level must be what created it.
        PopupWindow popup = shadowOf(RtbApplication.getInstance()).getLatestPopupWindow();
        assertEquals(true, popup.isShowing());
        return popup;
    }

    /** The shop-level icon's popup: home link, help centre at the screen's own entry, customer service that dials. */
    @Test
    public void helpCentrePopupLinks() throws Exception {
        HomeActivity home = home("13800000001");
        tap(home, R.id.tv_set);
        HomeSetActivity set = nextScreen(HomeSetActivity.class);

        PopupWindow popup = helpPopup(set);
        popup.getContentView().findViewById(R.id.ll_back_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // RtaHomeActivity must start with EXTRA_HOME_START set to 0; the default of -1 would
        // expose a missing extra.
        assertEquals(0, nextIntent(RtaHomeActivity.class).getIntExtra("EXTRA_HOME_START", -1));

        helpPopup(set).getContentView().findViewById(R.id.ll_help_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen's own entry of the help catalogue.
        HelpCenterActivity help = nextScreen(HelpCenterActivity.class);
        // The help centre opened from the settings screen must receive helpIndex 7.
        assertEquals(7, help.getIntent().getIntExtra("helpIndex", -1));
        screenshot(help, "help_center");
        // On the help centre itself the link only says so.
        helpPopup(help).getContentView().findViewById(R.id.ll_help_center).performClick();
        assertEquals("已在本页", ShadowToast.getTextOfLatestToast());
        // No activity starts from the help centre's own link.
        assertNull(shadowOf(RtbApplication.getInstance()).getNextStartedActivity());

        // Without the phone permission a tap on a number asks for it and dials nothing; once granted it dials.
        TextView phone = customerServicePhone(set);
        phone.performClick();
        // Without the permission, the first tap only requests CALL_PHONE. The permission request
        // is the one activity started, and the following null shows no call intent was started.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(set).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(RtbApplication.getInstance()).getNextStartedActivity().getAction());
        assertNull(shadowOf(RtbApplication.getInstance()).getNextStartedActivity());
        shadowOf(RtbApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The popup and dialog are opened again to get a fresh phone view after the grant.
        phone = customerServicePhone(set);
        phone.performClick();
        Intent call = shadowOf(RtbApplication.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial URI is built from the number shown in the dialog.
        assertEquals("tel:" + phone.getText(), call.getDataString());
    }

    private static TextView customerServicePhone(Activity screen) {
        helpPopup(screen).getContentView().findViewById(R.id.ll_person_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast means callers must pass a HomeSetActivity; any other screen throws
        // ClassCastException.
        DialogFragment service = (DialogFragment) ((HomeSetActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("dialogFragmentCustomerService");
        return service.getDialog().findViewById(R.id.tv_phone_one);
    }

    /** The next screen the app opens, checked and built as nextScreen does; its intent for the extras. */
    private static Intent nextIntent(Class<? extends Activity> expected) {
        // The returned intent is the started activity's own, so callers can read its extras.
        return nextScreen(expected).getIntent();
    }
}
