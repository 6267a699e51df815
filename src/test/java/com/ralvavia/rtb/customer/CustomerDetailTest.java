package com.ralvavia.rtb.customer;

import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.useServer;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.cardmanage.activity.CustomerBuyCardActivity;
import com.ralvavia.rtb.customer.activity.CustomerAddOrModifyActivity;
import com.ralvavia.rtb.customer.activity.CustomerChooseCardListActivity;
import com.ralvavia.rtb.customer.activity.CustomerDetailInfoActivity;
import com.ralvavia.rtb.customer.activity.CustomerOrderDetailActivity;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.service.ordermanager.OrderDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;

import standin.Customer;
import standin.StandInServer;

/** J23: a customer's detail with their cards and orders, and J22's modify from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the void test voids the seed's card: it runs last
public class CustomerDetailTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() throws Exception {
        useServer(server);
    }

    /** The detail of a row of the list, once loaded. */
    private static CustomerDetailInfoActivity openDetail(CustomerSystemActivity customers, String name) throws Exception {
        waitUntil(() -> CustomerListTest.names(customers).size() >= 4);
        CustomerListTest.row(customers, name).performClick();
        CustomerDetailInfoActivity detail = nextScreen(CustomerDetailInfoActivity.class);
        waitUntil(() -> name.contentEquals(text(detail, R.id.customer_detail_name)));
        return detail;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first card row of the detail, laid out. */
    private static View card(CustomerDetailInfoActivity detail) throws Exception {
        screenshot(detail, "customer_detail_tap"); // lays the screen out as drawn
        return ((RecyclerView) detail.findViewById(R.id.customer_detail_show_card_lv)).getChildAt(0);
    }

    @Test
    public void detailShowsVisitsSpendingCardsAndOrders() throws Exception {
        CustomerDetailInfoActivity detail = openDetail(CustomerListTest.openCustomers(), "赵敏");
        assertEquals("KH101", text(detail, R.id.customer_detail_member_code_tv));
        assertEquals("13900000001", text(detail, R.id.customer_detail_phone_value));
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月" + String.format("%02d", today.getDayOfMonth()) + "日",
                text(detail, R.id.customer_detail_arrive_in_value));
        // Today's 洗剪吹, and 洗剪吹 and 烫发 of the earlier visits.
        assertEquals("364.0", text(detail, R.id.customer_detail_total_consume_btn));
        assertEquals("持卡数量： 1", text(detail, R.id.customer_detail_hold_card_number));
        View card = card(detail);
        assertEquals("金卡", ((TextView) card.findViewById(R.id.tv_blue_card_name)).getText().toString());
        assertEquals("640.00", ((TextView) card.findViewById(R.id.tv_blue_balance_amount)).getText().toString());
        screenshot(detail, "customer_detail");
        // Total spent lists the customer's orders, of today at first; a row opens the order.
        tap(detail, R.id.customer_detail_total_consume_btn);
        CustomerOrderDetailActivity orders = nextScreen(CustomerOrderDetailActivity.class);
        ListView list = orders.findViewById(R.id.consumption_detail_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        TextView items = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_consumption_order_items);
        assertEquals("洗剪吹 ×1  娜娜", items.getText().toString());
        screenshot(orders, "customer_orders");
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent order = shadowOf(RtbApplication.getInstance()).peekNextStartedActivity();
        nextScreen(OrderDetailActivity.class);
        assertTrue(server.backend.orders.orders.get(order.getStringExtra("SaleOrderId")).customer == server.backend.customers.customers.get(0));
    }

    /** 办卡, 补录老卡 and a card's 充值 open the card screens with the customer; voiding a card asks first. */
    @Test
    public void voidAsksFirstAndCardButtonsOpenTheirScreens() throws Exception {
        CustomerDetailInfoActivity detail = openDetail(CustomerListTest.openCustomers(), "赵敏");
        tap(detail, R.id.create_card);
        assertEquals("cu101", nextScreen(CustomerChooseCardListActivity.class).getIntent().getStringExtra("customer_id"));
        tap(detail, R.id.btn_supplement_card);
        assertTrue(nextScreen(CustomerChooseCardListActivity.class).getIntent().getBooleanExtra("is_old", false));
        waitUntil(() -> text(detail, R.id.customer_detail_hold_card_number).endsWith("1"));
        card(detail).findViewById(R.id.tv_blue_recharge).performClick();
        assertEquals(4097, nextScreen(CustomerBuyCardActivity.class).getIntent().getIntExtra("service_type", 0));
        View clear = card(detail).findViewById(R.id.iv_blue_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DialogFragmentGeneralShow");
        assertTrue(CustomerAddTest.findText(confirm.getDialog().getWindow().getDecorView(),
                "卡作废后，此卡涉及的订单和员工业绩提成都将清除，是否继续此操作？") != null);
        screenshot(detail, "customer_void_card");
        confirm.getDialog().findViewById(R.id.tv_change_password).performClick();
        waitUntil(() -> server.backend.cards.customerCards.get("cc-seed-1").voided);
        waitUntil(() -> text(detail, R.id.customer_detail_hold_card_number).equals("持卡数量： 0"));
    }

    /** J22: modifying from the detail stores the change; the detail and the list show it. */
    @Test
    public void modifiedCustomerShowsInDetailAndList() throws Exception {
        CustomerSystemActivity customers = CustomerListTest.openCustomers();
        CustomerDetailInfoActivity detail = openDetail(customers, "孙丽");
        tap(detail, R.id.modify_info);
        CustomerAddOrModifyActivity form = nextScreen(CustomerAddOrModifyActivity.class);
        assertEquals("孙丽", ((EditText) form.findViewById(R.id.ed_add_customer_name)).getText().toString());
        assertEquals("女", text(form, R.id.tv_sex));
        assertEquals("KH102", text(form, R.id.tv_add_customer_code));
        ((EditText) form.findViewById(R.id.ed_add_customer_name)).setText("孙小丽");
        ((EditText) form.findViewById(R.id.ed_add_customer_phone)).setText("13900000022");
        screenshot(form, "customer_modify");
        tap(form, R.id.new_add_sure_btn);
        waitUntil(form::isFinishing);
        Customer sun = server.backend.customers.customers.get(1);
        assertEquals("孙小丽", sun.name);
        assertEquals("13900000022", sun.cellPhone);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        waitUntil(() -> "孙小丽".contentEquals(text(detail, R.id.customer_detail_name)));
        assertEquals("13900000022", text(detail, R.id.customer_detail_phone_value));
        CustomerListTest.select(customers, 1);
        CustomerListTest.select(customers, 0);
        waitUntil(() -> CustomerListTest.names(customers).contains("孙小丽"));
    }
}
