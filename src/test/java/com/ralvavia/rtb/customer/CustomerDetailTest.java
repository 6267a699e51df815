/*
 * Opens a customer's detail from the service desk list, or from the alliance home when a stylist
 * logs in. It checks the profile, visit date, total spent and card row, and the screens reached
 * from them. openDetail waits until the list has loaded and the detail shows the chosen name, so
 * later reads see loaded data. card draws the screen before reading the first card row, because
 * the RecyclerView has no children until it is laid out. Sorting by name runs detailShows…,
 * modified…, stylist… and then void…, since d, m, s and v come in that order.
 */
package com.ralvavia.rtb.customer;

import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.cardmanage.activity.CustomerBuyCardActivity;
import com.ralvavia.rtb.customer.activity.CustomerAddOrModifyActivity;
import com.ralvavia.rtb.customer.activity.CustomerChooseCardListActivity;
import com.ralvavia.rtb.customer.activity.CustomerDetailInfoActivity;
import com.ralvavia.rtb.customer.activity.CustomerListActivity;
import com.ralvavia.rtb.customer.adapter.CustomerSearchAdapter;
import com.ralvavia.rtb.rta.RtaHomeTest;
import com.ralvavia.rtb.rta.activity.RtaHomeActivity;
import com.ralvavia.rtb.customer.activity.CustomerOrderDetailActivity;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.service.ordermanager.OrderDetailActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.Customer;

/** A customer's detail with their cards and orders, and modifying the customer from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the void test voids the seed's card: it runs last
public class CustomerDetailTest extends StandInTest {

    /** The detail of a row of the list, once loaded. */
    private static CustomerDetailInfoActivity openDetail(CustomerSystemActivity customers, String name) throws Exception {
        waitUntil(() -> CustomerListTest.names(customers).size() >= 4);
        CustomerListTest.row(customers, name).performClick();
        CustomerDetailInfoActivity detail = nextScreen(CustomerDetailInfoActivity.class);
        // Matching the shown name proves the detail's data has arrived, not merely that the screen
        // opened.
        waitUntil(() -> name.contentEquals(text(detail, R.id.customer_detail_name)));
        return detail;
    }

    /**
     * Assumes the view with this id is a TextView present on that screen.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first card row of the detail, laid out. */
    private static View card(CustomerDetailInfoActivity detail) throws Exception {
        screenshot(detail, "customer_detail_tap"); // lays the screen out as drawn
        // Returns null if no card row has been laid out.
        return ((RecyclerView) detail.findViewById(R.id.customer_detail_show_card_lv)).getChildAt(0);
    }

    @Test
    public void detailShowsVisitsSpendingCardsAndOrders() throws Exception {
        // openCustomers logs in with the desk account; the customer's code, phone and card follow.
        CustomerDetailInfoActivity detail = openDetail(CustomerListTest.openCustomers(), "赵敏");
        assertEquals("KH101", text(detail, R.id.customer_detail_member_code_tv));
        assertEquals("13900000001", text(detail, R.id.customer_detail_phone_value));
        LocalDate today = LocalDate.now();
        // The month is not padded but the day is padded to two digits, so day 5 shows as 05.
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月" + String.format("%02d", today.getDayOfMonth()) + "日",
                text(detail, R.id.customer_detail_arrive_in_value));
        // Today's 洗剪吹, and 洗剪吹 and 烫发 of the earlier visits.
        assertEquals("364.0", text(detail, R.id.customer_detail_total_consume_btn));
        // The shown text has a space after the full-width colon.
        assertEquals("持卡数量： 1", text(detail, R.id.customer_detail_hold_card_number));
        View card = card(detail);
        assertEquals("金卡", ((TextView) card.findViewById(R.id.tv_blue_card_name)).getText().toString());
        assertEquals("640.00", ((TextView) card.findViewById(R.id.tv_blue_balance_amount)).getText().toString());
        screenshot(detail, "customer_detail");
        // Total spent lists the customer's orders, of today at first.
        tap(detail, R.id.customer_detail_total_consume_btn);
        CustomerOrderDetailActivity orders = nextScreen(CustomerOrderDetailActivity.class);
        ListView list = orders.findViewById(R.id.consumption_detail_list);
        // The adapter is set only after the load, and the default range holds just today's single
        // order.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("洗剪吹 ×1  娜娜", items(list, 0));
        // A range picked from the first of last month: the visits of 10 and 17 days ago too, newest first.
        tap(orders, R.id.choose_date_rl);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Collects the dialog's wheels in tree order; the test uses them as year, month, day.
        pickers(picker.getWindow().getDecorView(), wheels);
        // The first day of the previous month. From a first month, minusMonths gives the last
        // month of the year before, which is why the year wheel is set too.
        LocalDate from = today.minusMonths(1).withDayOfMonth(1);
        wheels.get(0).setValue(from.getYear());
        wheels.get(1).setValue(from.getMonthValue());
        wheels.get(2).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Widening the range adds the two earlier visits, giving three rows.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals(from.getMonthValue() + "月1日", text(orders, R.id.choose_month_from));
        // Newest first, so row 2 is the oldest visit.
        assertEquals("烫发 ×1  娜娜", items(list, 2));
        screenshot(orders, "customer_orders");
        // A row opens that order.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        // The started intent is peeked to read its SaleOrderId, and the order screen is then
        // opened.
        Intent order = shadowOf(RtbApplication.getInstance()).peekNextStartedActivity();
        nextScreen(OrderDetailActivity.class);
        assertEquals("烫发", server.backend.orders.orders.get(order.getStringExtra("SaleOrderId")).lines.get(0).item.name);
        // Identity, not equality: the order points at the same stored object as the first
        // customer.
        assertTrue(server.backend.orders.orders.get(order.getStringExtra("SaleOrderId")).customer == server.backend.customers.customers.get(0));
    }

    private static String items(ListView list, int row) {
        // Builds a fresh row from the adapter with no recycled view, so the result does not depend
        // on which rows are laid out.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_consumption_order_items)).getText().toString();
    }

    private static void pickers(View view, List<NumberPicker> into) {
        // A NumberPicker is collected but not searched inside; other groups are searched child by
        // child.
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** A stylist reaches a customer's detail from the alliance home's 客户; 办卡, 补录老卡 and 充值 are refused there. */
    @Test
    public void stylistMayNotSellRecordOrRechargeCards() throws Exception {
        // This phone logs in the stylist account, whose home leads to the customer list.
        RtaHomeActivity rta = RtaHomeTest.rtaHome("13800000002");
        tap(rta, R.id.rl_rta_customer);
        CustomerListActivity customers = nextScreen(CustomerListActivity.class);
        // Lets the list's delayed first load start, as openCustomers does.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        RecyclerView list = customers.findViewById(R.id.rcy_list);
        waitUntil(() -> ((CustomerSearchAdapter) list.getAdapter()).getCustomers() != null);
        screenshot(customers, "customer_list_stylist"); // lays the rows out
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.customer_list_item_name_tv);
            if (name != null && "赵敏".contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        CustomerDetailInfoActivity detail = nextScreen(CustomerDetailInfoActivity.class);
        waitUntil(() -> text(detail, R.id.customer_detail_hold_card_number).endsWith("1"));
        tap(detail, R.id.create_card);
        assertEquals("权限不足，无法办卡", ShadowToast.getTextOfLatestToast());
        tap(detail, R.id.btn_supplement_card);
        assertEquals("权限不足,无法补录老卡", ShadowToast.getTextOfLatestToast());
        card(detail).findViewById(R.id.tv_blue_recharge).performClick();
        assertEquals("权限不足,无法充值", ShadowToast.getTextOfLatestToast());
        // None of the three refused taps started a screen.
        assertNull(shadowOf(RtbApplication.getInstance()).peekNextStartedActivity());
    }

    /** 办卡, 补录老卡 and a card's 充值 open the card screens with the customer; voiding a card asks first. */
    @Test
    public void voidAsksFirstAndCardButtonsOpenTheirScreens() throws Exception {
        CustomerDetailInfoActivity detail = openDetail(CustomerListTest.openCustomers(), "赵敏");
        tap(detail, R.id.create_card);
        // The chooser is given the customer's id.
        assertEquals("cu101", nextScreen(CustomerChooseCardListActivity.class).getIntent().getStringExtra("customer_id"));
        tap(detail, R.id.btn_supplement_card);
        // Record-old-card uses the same chooser with is_old set; the default of false makes a
        // missing extra fail.
        assertTrue(nextScreen(CustomerChooseCardListActivity.class).getIntent().getBooleanExtra("is_old", false));
        waitUntil(() -> text(detail, R.id.customer_detail_hold_card_number).endsWith("1"));
        card(detail).findViewById(R.id.tv_blue_recharge).performClick();
        // The recharge screen receives service_type 4097.
        assertEquals(4097, nextScreen(CustomerBuyCardActivity.class).getIntent().getIntExtra("service_type", 0));
        // The card row is fetched again after the screens opened above, and the delete icon must
        // be visible.
        View clear = card(detail).findViewById(R.id.iv_blue_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the dialog fragment be added, so it can be found by its tag.
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DialogFragmentGeneralShow");
        assertTrue(CustomerAddTest.findText(confirm.getDialog().getWindow().getDecorView(),
                "卡作废后，此卡涉及的订单和员工业绩提成都将清除，是否继续此操作？") != null);
        screenshot(detail, "customer_void_card");
        // This button confirms the void.
        confirm.getDialog().findViewById(R.id.tv_change_password).performClick();
        // The seed's card is marked voided on the server, and the detail then reloads a count of
        // zero.
        waitUntil(() -> server.backend.cards.customerCards.get("cc-seed-1").voided);
        waitUntil(() -> text(detail, R.id.customer_detail_hold_card_number).equals("持卡数量： 0"));
    }

    /** Modifying from the detail stores the change; the detail and the list show it. */
    @Test
    public void modifiedCustomerShowsInDetailAndList() throws Exception {
        CustomerSystemActivity customers = CustomerListTest.openCustomers();
        CustomerDetailInfoActivity detail = openDetail(customers, "孙丽");
        tap(detail, R.id.modify_info);
        CustomerAddOrModifyActivity form = nextScreen(CustomerAddOrModifyActivity.class);
        assertEquals("孙丽", ((EditText) form.findViewById(R.id.ed_add_customer_name)).getText().toString());
        assertEquals("女", text(form, R.id.tv_sex));
        // The form opens filled with the customer's stored values, and the code is shown there
        // too.
        assertEquals("KH102", text(form, R.id.tv_add_customer_code));
        ((EditText) form.findViewById(R.id.ed_add_customer_name)).setText("孙小丽");
        ((EditText) form.findViewById(R.id.ed_add_customer_phone)).setText("13900000022");
        screenshot(form, "customer_modify");
        tap(form, R.id.new_add_sure_btn);
        waitUntil(form::isFinishing);
        Customer sun = server.backend.customers.customers.get(1);
        assertEquals("孙小丽", sun.name);
        assertEquals("13900000022", sun.cellPhone);
        // Resumes the detail directly, as returning from the form would, so it reloads and shows
        // the change.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        waitUntil(() -> "孙小丽".contentEquals(text(detail, R.id.customer_detail_name)));
        assertEquals("13900000022", text(detail, R.id.customer_detail_phone_value));
        // Switching to another tab and back to the first makes the list tab reload and show the
        // new name.
        CustomerListTest.select(customers, 1);
        CustomerListTest.select(customers, 0);
        waitUntil(() -> CustomerListTest.names(customers).contains("孙小丽"));
    }
}
