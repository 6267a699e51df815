package com.ralvavia.rtb.cardmanage;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.useServer;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.activity.CustomerBuyCardActivity;
import com.ralvavia.rtb.customer.CustomerListTest;
import com.ralvavia.rtb.customer.activity.CustomerChooseCardListActivity;
import com.ralvavia.rtb.customer.activity.CustomerDetailInfoActivity;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.ServiceDeskActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import standin.CustomerCard;
import standin.Order;
import standin.StandInServer;

/** J25-J27: a customer's cards from the customer's detail: a card sold, a stored-value card recharged, an old card recorded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardSaleTest {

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

    /** The owner opens the customers from the service desk, then one customer's detail. */
    static CustomerDetailInfoActivity openDetail(String name) throws Exception {
        HomeActivity home = home("13800000001");
        tap(home, R.id.tv_service);
        tap(nextScreen(ServiceDeskActivity.class), R.id.rl_iv_customer_content);
        CustomerSystemActivity customers = nextScreen(CustomerSystemActivity.class);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitUntil(() -> CustomerListTest.names(customers).size() >= 4);
        CustomerListTest.row(customers, name).performClick();
        CustomerDetailInfoActivity detail = nextScreen(CustomerDetailInfoActivity.class);
        waitUntil(() -> name.contentEquals(((TextView) detail.findViewById(R.id.customer_detail_name)).getText()));
        return detail;
    }

    /** The row of a list (laid out as drawn) whose view of that id shows the text. */
    static View row(View screen, RecyclerView list, int id, String text) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        screen.layout(0, 0, 720, screen.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(id);
            if (shown != null && text.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Picks the handling staff and the payment method as a person taps them. */
    static void chooseStaffAndPayment(CustomerBuyCardActivity buy, String employee, String method) {
        tap(buy, R.id.rl_responsible_person);
        waitUntil(() -> buy.getSupportFragmentManager().findFragmentByTag("dialogfragmentwaiterlist") != null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment waiters = (DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("dialogfragmentwaiterlist");
        View waiterRoot = waiters.getDialog().getWindow().getDecorView();
        row(waiterRoot, waiterRoot.findViewById(R.id.rc_payment_list), R.id.tv_waiter_name, employee).findViewById(R.id.rl_item_lay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waiterRoot.findViewById(R.id.ll_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(buy, R.id.rl_payment);
        DialogFragment payments = (DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("dialogFragmentBuyCardPayMent");
        View paymentRoot = payments.getDialog().getWindow().getDecorView();
        row(paymentRoot, paymentRoot.findViewById(R.id.rc_payment_list), R.id.tv_pay_name, method).findViewById(R.id.rl_payment_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        paymentRoot.findViewById(R.id.tv_payment_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms, and waits for the success notice to close the screen. */
    static void confirm(CustomerBuyCardActivity buy) {
        tap(buy, R.id.tv_confirm_payment);
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return buy.isFinishing();
        });
    }

    /** What the home page's turnover sums: the shop's sales of today. */
    private static BigDecimal todaysSales() {
        return server.backend.sales.stream().filter(sale -> sale.shop.id.equals("s1") && sale.day.equals(LocalDate.now()))
                .map(sale -> sale.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static CustomerCard cardOf(String customer, String type) {
        CustomerCard found = null;
        for (CustomerCard card : server.backend.cards.customerCards.values()) {
            if (card.customer.name.equals(customer) && card.type.name.equals(type) && !card.voided) {
                found = card;
            }
        }
        return found;
    }

    @Test
    public void sellAStoredValueAndACountCard() throws Exception {
        BigDecimal turnover = todaysSales();
        CustomerDetailInfoActivity detail = openDetail("孙丽");
        tap(detail, R.id.create_card);
        CustomerChooseCardListActivity cards = nextScreen(CustomerChooseCardListActivity.class);
        RecyclerView list = cards.findViewById(R.id.sv_booking_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        View gold = row(cards.getWindow().getDecorView(), list, R.id.tv_card_name, "金卡");
        screenshot(cards, "card_sale_choose");
        gold.findViewById(R.id.rl_blue_card).performClick();
        CustomerBuyCardActivity buy = nextScreen(CustomerBuyCardActivity.class);
        assertEquals("1000.00", ((EditText) buy.findViewById(R.id.et_amount)).getText().toString());
        chooseStaffAndPayment(buy, "娜娜", "现金");
        assertEquals("娜娜", ((TextView) buy.findViewById(R.id.tv_waiter_name)).getText().toString());
        screenshot(buy, "card_sale_buy");
        confirm(buy);

        CustomerCard card = cardOf("孙丽", "金卡");
        assertEquals(0, new BigDecimal("1000").compareTo(card.balance));
        Order sale = null;
        for (Order order : server.backend.orders.orders.values()) {
            if (order.customer == card.customer && !order.lines.isEmpty() && order.lines.get(0).card == card.type) {
                sale = order;
            }
        }
        assertEquals("1", sale.status);
        assertEquals("e2", sale.lines.get(0).staff.get(0).id);
        assertEquals(0, new BigDecimal("1000").compareTo(sale.payments.get(0).amount));
        // The handling stylist's sale counts in today's turnover.
        assertEquals(0, turnover.add(new BigDecimal("1000")).compareTo(todaysSales()));

        // A count card from the other tab, paid by 支付宝: the customer holds its ten washes.
        tap(detail, R.id.create_card);
        CustomerChooseCardListActivity again = nextScreen(CustomerChooseCardListActivity.class);
        RecyclerView rows = again.findViewById(R.id.sv_booking_list);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        tap(again, R.id.tv_metering_card);
        waitUntil(() -> row(again.getWindow().getDecorView(), rows, R.id.tv_card_name, "洗剪吹十次") != null);
        row(again.getWindow().getDecorView(), rows, R.id.tv_card_name, "洗剪吹十次").findViewById(R.id.rl_red_card).performClick();
        CustomerBuyCardActivity count = nextScreen(CustomerBuyCardActivity.class);
        chooseStaffAndPayment(count, "娜娜", "支付宝");
        confirm(count);
        assertEquals(10, cardOf("孙丽", "洗剪吹十次").remaining);
        assertEquals(0, turnover.add(new BigDecimal("1300")).compareTo(todaysSales()));
    }

    @Test
    public void rechargeAStoredValueCard() throws Exception {
        CustomerDetailInfoActivity detail = openDetail("赵敏");
        CustomerCard card = server.backend.cards.customerCards.get("cc-seed-1");
        BigDecimal before = card.balance;
        int orders = server.backend.orders.orders.size();
        RecyclerView cards = detail.findViewById(R.id.customer_detail_show_card_lv);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        row(detail.getWindow().getDecorView(), cards, R.id.tv_blue_recharge, "充值").findViewById(R.id.tv_blue_recharge).performClick();
        CustomerBuyCardActivity buy = nextScreen(CustomerBuyCardActivity.class);
        chooseStaffAndPayment(buy, "阿伟", "微信");
        screenshot(buy, "card_recharge");
        confirm(buy);
        // The card's type credits its price again; a settled order records the payment.
        assertEquals(0, before.add(new BigDecimal("1000")).compareTo(card.balance));
        assertEquals(orders + 1, server.backend.orders.orders.size());
        Order recharge = server.backend.orders.orders.values().stream().reduce((first, second) -> second).get();
        assertEquals(card.customer, recharge.customer);
        assertEquals("1", recharge.status);
        assertEquals("e3", recharge.lines.get(0).staff.get(0).id);
    }

    @Test
    public void recordAnOldCard() throws Exception {
        CustomerDetailInfoActivity detail = openDetail("周杰");
        tap(detail, R.id.btn_supplement_card);
        CustomerChooseCardListActivity cards = nextScreen(CustomerChooseCardListActivity.class);
        RecyclerView list = cards.findViewById(R.id.sv_booking_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        row(cards.getWindow().getDecorView(), list, R.id.tv_card_name, "金卡").findViewById(R.id.rl_blue_card).performClick();
        CustomerBuyCardActivity buy = nextScreen(CustomerBuyCardActivity.class);
        assertEquals(View.GONE, buy.findViewById(R.id.rl_payment).getVisibility());
        tap(buy, R.id.rl_responsible_person);
        waitUntil(() -> buy.getSupportFragmentManager().findFragmentByTag("dialogfragmentwaiterlist") != null);
        shadowOf(Looper.getMainLooper()).idle();
        View waiters = ((DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("dialogfragmentwaiterlist")).getDialog().getWindow().getDecorView();
        row(waiters, waiters.findViewById(R.id.rc_payment_list), R.id.tv_waiter_name, "娜娜").findViewById(R.id.rl_item_lay).performClick();
        waiters.findViewById(R.id.ll_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(buy, R.id.tv_confirm_payment);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) buy.findViewById(R.id.et_amount)).setText("300");
        tap(buy, R.id.tv_confirm_payment);
        assertEquals("请输入老卡卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) buy.findViewById(R.id.et_card_no)).setText("P-0007");
        screenshot(buy, "card_old_record");
        confirm(buy);
        CustomerCard card = cardOf("周杰", "金卡");
        assertEquals("P-0007", card.cardNo);
        assertEquals(0, new BigDecimal("300").compareTo(card.balance));
    }

    @Test
    public void saleChecksAndServerRefusal() throws Exception {
        CustomerDetailInfoActivity detail = openDetail("赵敏");
        tap(detail, R.id.create_card);
        CustomerChooseCardListActivity cards = nextScreen(CustomerChooseCardListActivity.class);
        RecyclerView list = cards.findViewById(R.id.sv_booking_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        row(cards.getWindow().getDecorView(), list, R.id.tv_card_name, "金卡").findViewById(R.id.rl_blue_card).performClick();
        CustomerBuyCardActivity buy = nextScreen(CustomerBuyCardActivity.class);
        int before = server.requests;
        tap(buy, R.id.tv_confirm_payment);
        assertEquals("请选择经办人员", ShadowToast.getTextOfLatestToast());
        chooseStaffAndPayment(buy, "娜娜", "现金");
        // 赵敏 already holds 金卡: the server refuses to sell it again, and the screen stays.
        tap(buy, R.id.tv_confirm_payment);
        waitUntil(() -> "该顾客已有此卡，请直接充值".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!buy.isFinishing());
        assertEquals(1, server.backend.cards.customerCards.values().stream()
                .filter(card -> card.customer.name.equals("赵敏") && card.type.name.equals("金卡") && !card.voided).count());
        assertTrue(server.requests > before);
    }
}
