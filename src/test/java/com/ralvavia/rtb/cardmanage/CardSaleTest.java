/*
 * Drives the card-selling screens tap by tap under Robolectric and then checks what the app left
 * in server.backend: the customer's cards, the orders with their staff and payments, and the
 * shop's sales. Helpers open a customer's detail from the home screen, find list rows by laying a
 * screen out at the configured size, and pick staff and payment in dialog fragments found by their
 * tags. Each test chains these helpers, waits for screens to finish or for the request counter to
 * rise, and then reads the backend. Most helpers idle the main looper after a click, because the
 * dialogs and list updates are posted to it. Before a control is tapped again,
 * ClickHelper.resetClickTime is called so that the tap is not dropped as a double tap.
 */
package com.ralvavia.rtb.cardmanage;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.content.Intent;
import com.ralvavia.rtb.cardmanage.activity.CustomerHandleCardActivity;
import com.ralvavia.rtb.customer.activity.CustomerHandleCardSelectCzActivity;
import com.ralvavia.rtb.customer.activity.CustomerHandleCardSelectJcActivity;
import com.ralvavia.rtb.payingbill.new1.BillListDetailsNew1Activity;
import com.ralvavia.rtb.payingbill.BillListDetailsNewActivity;
import com.ralvavia.rtb.payingbill.activity.BillListActivity;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.customview.CEditText;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import standin.Customer;
import static com.ralvavia.rtb.AppDriver.returnResult;
import static com.ralvavia.rtb.AppDriver.runFor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.cardmanage.activity.CustomerBuyCardActivity;
import com.ralvavia.rtb.customer.CustomerListTest;
import com.ralvavia.rtb.customer.activity.CustomerChooseCardListActivity;
import com.ralvavia.rtb.customer.activity.CustomerDetailInfoActivity;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.ServiceDeskActivity;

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

/** A customer's cards from the customer's detail: a card sold, a stored-value card recharged, an old card recorded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardSaleTest extends StandInTest {

    /** The owner opens the customers from the service desk, then one customer's detail. */
    static CustomerDetailInfoActivity openDetail(String name) throws Exception {
        // Starts from the home screen for the owner's account; every screen that follows is
        // reached from it by taps.
        HomeActivity home = home("13800000001");
        tap(home, R.id.tv_service);
        tap(nextScreen(ServiceDeskActivity.class), R.id.rl_iv_customer_content);
        CustomerSystemActivity customers = nextScreen(CustomerSystemActivity.class);
        // Advances the main looper's clock by 300 ms so that delayed work on the customer screen
        // runs before the list is polled.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The list must hold at least four names before a row is looked up; CustomerListTest.row
        // only sees rows that are already shown.
        waitUntil(() -> CustomerListTest.names(customers).size() >= 4);
        CustomerListTest.row(customers, name).performClick();
        CustomerDetailInfoActivity detail = nextScreen(CustomerDetailInfoActivity.class);
        // The detail is returned only once it shows the requested name, so callers get a screen
        // that has finished loading that customer.
        waitUntil(() -> name.contentEquals(((TextView) detail.findViewById(R.id.customer_detail_name)).getText()));
        return detail;
    }

    /** The row of a list (laid out as drawn) whose view of that id shows the text. */
    static View row(View screen, RecyclerView list, int id, String text) {
        // 720 by at most 1280 px is 360dp by 640dp at xhdpi (factor 2), the size in @Config.
        // Without this measure and layout pass the RecyclerView may have no children to search.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        screen.layout(0, 0, 720, screen.getMeasuredHeight());
        // Only child views that are attached are searched, so a row laid out below 1280 px is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(id);
            if (shown != null && text.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        // Returning null lets callers poll with waitUntil until the row has been bound.
        return null;
    }

    /** Picks the handling staff and the payment method as a person taps them. */
    static void chooseStaffAndPayment(CustomerBuyCardActivity buy, String employee, String method) {
        // The staff and payment rows are tapped directly, without a failed confirm first.
        chooseStaff(buy, employee);
        tap(buy, R.id.rl_payment);
        pickPayment(buy, method);
    }

    /** Confirming asks for the handling staff, then for the payment method; each is picked when asked. */
    private static void chooseStaffAndPaymentWhenAsked(CustomerBuyCardActivity buy, String employee, String method) {
        // The first confirm is refused with a toast asking for staff, so confirm checks staff
        // before payment.
        tap(buy, R.id.tv_confirm_payment);
        assertEquals("请选择经办人员", ShadowToast.getTextOfLatestToast());
        chooseStaff(buy, employee);
        // With staff chosen, the second confirm is refused with a toast asking for the payment
        // method.
        tap(buy, R.id.tv_confirm_payment);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(buy, R.id.rl_payment);
        pickPayment(buy, method);
    }

    /** Picks one more handling employee in the staff dialog. */
    static void chooseStaff(CustomerBuyCardActivity buy, String employee) {
        // The staff come from the stand-in; a tap before them opens an empty choice.
        settle();
        tap(buy, R.id.rl_responsible_person);
        pickStaff(buy, employee);
    }

    static void pickStaff(androidx.fragment.app.FragmentActivity buy, String employee) {
        // The staff dialog is added asynchronously after the tap, so the test waits for its tag
        // before reading it.
        waitUntil(() -> buy.getSupportFragmentManager().findFragmentByTag("dialogfragmentwaiterlist") != null);
        // Idling creates the dialog's views and binds its list before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment waiters = (DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("dialogfragmentwaiterlist");
        View waiterRoot = waiters.getDialog().getWindow().getDecorView();
        // The click goes to the row's rl_item_lay, not to the row itself. If no row shows the
        // name, row returns null and this line fails with a NullPointerException.
        row(waiterRoot, waiterRoot.findViewById(R.id.rc_payment_list), R.id.tv_waiter_name, employee).findViewById(R.id.rl_item_lay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ll_save commits the ticked staff; until then the screen's staff field is unchanged.
        waiterRoot.findViewById(R.id.ll_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the method in the payment dialog (and its OK where the dialog shows one). */
    static void pickPayment(androidx.fragment.app.FragmentActivity buy, String method) {
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike pickStaff, there is no wait for the tag, so the idle above must be enough for the
        // tap to have added the payment dialog.
        DialogFragment payments = (DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("dialogFragmentBuyCardPayMent");
        View paymentRoot = payments.getDialog().getWindow().getDecorView();
        row(paymentRoot, paymentRoot.findViewById(R.id.rc_payment_list), R.id.tv_pay_name, method).findViewById(R.id.rl_payment_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Some methods close the dialog on the row tap; OK is tapped only while the dialog is
        // still open and the button is visible.
        if (payments.getDialog() != null && paymentRoot.findViewById(R.id.tv_payment_ok).getVisibility() == View.VISIBLE) {
            paymentRoot.findViewById(R.id.tv_payment_ok).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms, and waits for the success notice to close the screen. */
    static void confirm(CustomerBuyCardActivity buy) {
        tap(buy, R.id.tv_confirm_payment);
        // Each poll advances 100 ms of looper time, so a success notice that closes the screen
        // after a delay gets to run.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return buy.isFinishing();
        });
    }

    /** What the home page's turnover sums: the shop's sales of today. */
    private static BigDecimal todaysSales() {
        // Keeps sales of shop s1 dated today and adds their amounts, starting from ZERO, so no
        // sales yields 0.
        return server.backend.sales.stream().filter(sale -> sale.shop.id.equals("s1") && sale.day.equals(LocalDate.now()))
                .map(sale -> sale.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * The loop keeps overwriting found, so the last non-voided match in the map's iteration wins;
     * null means no such card.
     */
    private static CustomerCard cardOf(String customer, String type) {
        CustomerCard found = null;
        for (CustomerCard card : server.backend.cards.customerCards.values()) {
            if (card.customer.name.equals(customer) && card.type.name.equals(type) && !card.voided) {
                found = card;
            }
        }
        return found;
    }

    /**
     * Validation order on this tab: card, staff, remaining count, a nonzero count, then the old
     * card number. Each message is checked before the missing value is filled in.
     */
    @Test
    public void recordAnOldCountCard() throws Exception {
        // A count card is recorded only on the card screen's 补录老卡 tab, which the app offers nowhere: the screen's one
        // opener (a bill's 办卡) hides that tab, and the customer's 补录老卡 lists stored-value cards only. Opened as the
        // bill opens it, for 周杰, without the bill's flag.
        home("13800000001");
        // Only customer_id is put in the intent, which leaves the count-card tab available.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerHandleCardActivity.class);
        open.putExtra("customer_id", server.backend.customers.customers.stream().filter(c -> c.name.equals("周杰")).findFirst().get().id);
        CustomerHandleCardActivity handle = Robolectric.buildActivity(CustomerHandleCardActivity.class, open).setup().get();
        // The test waits for both tab fragments; get(1) below is the one the count-card radio
        // shows.
        waitUntil(() -> handle.getSupportFragmentManager().getFragments().size() == 2);
        tap(handle, R.id.rb_counting_card);
        assertEquals(R.id.rb_counting_card, ((RadioGroup) handle.findViewById(R.id.rb_counting_card).getParent()).getCheckedRadioButtonId());
        View root = handle.getSupportFragmentManager().getFragments().get(1).getView();
        // The confirm button is the last child of the fragment's root view.
        View confirm = ((ViewGroup) root).getChildAt(((ViewGroup) root).getChildCount() - 1);
        pickCard(handle, root, R.id.group_jc, CustomerHandleCardSelectJcActivity.class, "洗剪吹十次");
        confirmWith(confirm, "请选择经办人员");
        tapRow(root, handle.getString(R.string.cardmanage_waiter));
        pickStaff(handle, "娜娜");
        confirmWith(confirm, "请输入剩余次数");
        EditText count = root.findViewById(R.id.et_remain_count);
        count.setText("0");
        confirmWith(confirm, "剩余次数不能为0");
        count.setText("6");
        confirmWith(confirm, "请输入老卡卡号");
        // Within the fragment, the first EditText that is not a CEditText takes the old card
        // number.
        amounts(root).stream().filter(edit -> !(edit instanceof CEditText)).findFirst().get().setText("P-0100");
        // Runs the screen for 400 ms so that the typed values are rendered before the screenshot.
        runFor(handle, 400);
        screenshot(handle, "card_old_record_count");
        // Without the reset, this tap could fall inside the double-tap window after confirmWith's
        // tap and be ignored.
        ClickHelper.resetClickTime();
        confirm.performClick();
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return handle.isFinishing();
        });
        CustomerCard card = cardOf("周杰", "洗剪吹十次");
        // Card number and remaining count are joined into one string, for example "P-0100" and 6
        // give "P-0100 6".
        assertEquals("P-0100 6", card.cardNo + " " + card.remaining);
    }

    /** An open bill of the customer for a cut, as the billing screens leave it. */
    private static Order openBill(String customer, String number) {
        // get() throws if the customer is not in the backend, so the name must match a customer
        // there.
        Customer held = server.backend.customers.customers.stream().filter(c -> c.name.equals(customer)).findFirst().get();
        // The bill id is "o-" followed by the number, for example "o-202601019996", and the bill
        // belongs to the customer's shop.
        Order bill = new Order("o-" + number, held.shop);
        bill.customer = held;
        bill.seqCode = number;
        // The line id adds "-1" to the bill id, giving "o-202601019996-1" for the example above.
        Order.Line cut = new Order.Line(bill.id + "-1");
        cut.item = server.backend.items.get("i1");
        // The cut is charged at the item's own price.
        cut.amount = cut.item.price;
        bill.lines.add(cut);
        // The bill is stored in the backend's orders, where the bill screens load it from.
        server.backend.orders.orders.put(bill.id, bill);
        return bill;
    }

    @Test
    public void sellAStoredValueAndACountCard() throws Exception {
        // Today's turnover before the sales, used as the baseline for the checks at the end.
        BigDecimal turnover = todaysSales();
        // The 金卡 gives 200 on top of its price for this sale.
        standin.CardType goldType = server.backend.cards.typesOf(server.backend.shops.get("s1"), "1").get(0);
        goldType.gift = new BigDecimal("200");
        CustomerDetailInfoActivity detail = openDetail("孙丽");
        tap(detail, R.id.create_card);
        CustomerChooseCardListActivity cards = nextScreen(CustomerChooseCardListActivity.class);
        RecyclerView list = cards.findViewById(R.id.sv_booking_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        View gold = row(cards.getWindow().getDecorView(), list, R.id.tv_card_name, "金卡");
        screenshot(cards, "card_sale_choose");
        gold.findViewById(R.id.rl_blue_card).performClick();
        CustomerBuyCardActivity buy = nextScreen(CustomerBuyCardActivity.class);
        // The amount field is prefilled with the type's price, formatted with two decimals.
        assertEquals("1000.00", ((EditText) buy.findViewById(R.id.et_amount)).getText().toString());
        chooseStaffAndPayment(buy, "娜娜", "现金");
        assertEquals("娜娜", ((TextView) buy.findViewById(R.id.tv_waiter_name)).getText().toString());
        screenshot(buy, "card_sale_buy");
        confirm(buy);
        // The gift only needs to hold through the sale, so it is set back to zero right after.
        goldType.gift = BigDecimal.ZERO;

        CustomerCard card = cardOf("孙丽", "金卡");
        // Price 1000 plus gift 200 gives 1200. compareTo is used so that a different scale, such
        // as 1200.00, still counts as equal, which equals would not.
        assertEquals(0, new BigDecimal("1200").compareTo(card.balance));
        // Her detail shows the card's number, and the gift apart from the price.
        CustomerDetailInfoActivity held = openDetail("孙丽");
        RecyclerView heldCards = held.findViewById(R.id.customer_detail_show_card_lv);
        // The card row appears only after the reopened detail loads her cards.
        waitUntil(() -> row(held.getWindow().getDecorView(), heldCards, R.id.tv_blue_card_name, "金卡") != null);
        View heldRow = row(held.getWindow().getDecorView(), heldCards, R.id.tv_blue_card_name, "金卡");
        // The sold card gets a number of VIP followed by four digits.
        assertTrue(card.cardNo.matches("VIP\\d{4}"));
        assertEquals(card.cardNo, ((TextView) heldRow.findViewById(R.id.tv_blue_new_card_no)).getText().toString());
        // The row shows price and gift apart, 1000.00 and 200.00, although the backend balance is
        // 1200.
        assertEquals("1000.00 200.00", ((TextView) heldRow.findViewById(R.id.tv_blue_balance_amount)).getText() + " "
                + ((TextView) heldRow.findViewById(R.id.tv_giving)).getText());
        // Keeps the last order whose customer and first line's card type are this card's, compared
        // as the same objects.
        Order sale = null;
        for (Order order : server.backend.orders.orders.values()) {
            if (order.customer == card.customer && !order.lines.isEmpty() && order.lines.get(0).card == card.type) {
                sale = order;
            }
        }
        // Status "1" marks a settled order here, with e2 as the first handler's id and a first
        // payment of 1000.
        assertEquals("1", sale.status);
        assertEquals("e2", sale.lines.get(0).staff.get(0).id);
        assertEquals(0, new BigDecimal("1000").compareTo(sale.payments.get(0).amount));
        // The handling stylist's sale counts in today's turnover.
        assertEquals(0, turnover.add(new BigDecimal("1000")).compareTo(todaysSales()));

        // A count card from her open bill (收银明细 → the bill → 领卡), from the other tab, paid by 支付宝: she holds its
        // ten washes, and the bill is loaded again.
        Order bill = openBill("孙丽", "202601019996");
        tap(home("13800000001"), R.id.tv_service);
        tap(nextScreen(ServiceDeskActivity.class), R.id.rl_buy_orders_content);
        BillListActivity bills = nextScreen(BillListActivity.class);
        RecyclerView open = bills.findViewById(R.id.rc_bill_list);
        waitUntil(() -> row(bills.getWindow().getDecorView(), open, R.id.tv_bill_id, bill.seqCode) != null);
        View number = row(bills.getWindow().getDecorView(), open, R.id.tv_bill_id, bill.seqCode).findViewById(R.id.tv_bill_id);
        ((View) number.getParent().getParent()).performClick();
        BillListDetailsNewActivity details = nextScreen(BillListDetailsNewActivity.class);
        waitUntil(() -> bill.seqCode.contentEquals(((TextView) details.findViewById(R.id.tv_bill_id)).getText()));
        tap(details, R.id.tv_add_new_card);
        CustomerChooseCardListActivity again = nextScreen(CustomerChooseCardListActivity.class);
        // The chooser is opened for the bill's customer.
        assertEquals(bill.customer.id, again.getIntent().getStringExtra("customer_id"));
        RecyclerView rows = again.findViewById(R.id.sv_booking_list);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        // Switches the chooser to the count-card tab before the row is searched.
        tap(again, R.id.tv_metering_card);
        waitUntil(() -> row(again.getWindow().getDecorView(), rows, R.id.tv_card_name, "洗剪吹十次") != null);
        row(again.getWindow().getDecorView(), rows, R.id.tv_card_name, "洗剪吹十次").findViewById(R.id.rl_red_card).performClick();
        CustomerBuyCardActivity count = nextScreen(CustomerBuyCardActivity.class);
        chooseStaffAndPayment(count, "娜娜", "支付宝");
        confirm(count);
        // Hands the buy screen's result back to the chooser, which then finishes.
        returnResult(count, again);
        assertTrue(again.isFinishing());
        // Settling first keeps requests still in flight out of the baseline, so a higher count
        // afterward means the bill was loaded again.
        settle();
        int loads = server.requests;
        returnResult(again, details);
        waitUntil(() -> server.requests > loads);
        // The count card holds ten uses after the sale.
        assertEquals(10, cardOf("孙丽", "洗剪吹十次").remaining);
        // 1000 from the gold card plus 300 from the count card gives the 1300 added to turnover.
        assertEquals(0, turnover.add(new BigDecimal("1300")).compareTo(todaysSales()));
    }

    @Test
    public void rechargeAStoredValueCard() throws Exception {
        CustomerDetailInfoActivity detail = openDetail("赵敏");
        // The card with id cc-seed-1 in the backend is the one expected to be recharged; it is
        // read before the tap.
        CustomerCard card = server.backend.cards.customerCards.get("cc-seed-1");
        BigDecimal before = card.balance;
        int orders = server.backend.orders.orders.size();
        RecyclerView cards = detail.findViewById(R.id.customer_detail_show_card_lv);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        // The held card's row is found by the text of its recharge button.
        View held = row(detail.getWindow().getDecorView(), cards, R.id.tv_blue_recharge, "充值");
        String term = ((TextView) held.findViewById(R.id.tv_blue_use_term)).getText().toString();
        held.findViewById(R.id.tv_blue_recharge).performClick();
        CustomerBuyCardActivity buy = nextScreen(CustomerBuyCardActivity.class);
        // The held card's end date, as its row in the detail shows it.
        assertEquals(term, ((TextView) buy.findViewById(R.id.tv_blue_use_term)).getText().toString());
        // The amount is the card's price (not editable); staff and payment method are asked for.
        chooseStaffAndPaymentWhenAsked(buy, "阿伟", "微信");
        screenshot(buy, "card_recharge");
        confirm(buy);
        // The card's type credits its price again; a settled order records the payment.
        assertEquals(0, before.add(new BigDecimal("1000")).compareTo(card.balance));
        // Exactly one new order is stored by the recharge.
        assertEquals(orders + 1, server.backend.orders.orders.size());
        // reduce keeps the last element, so the recharge is taken to be the last order in the
        // map's iteration order.
        Order recharge = server.backend.orders.orders.values().stream().reduce((first, second) -> second).get();
        assertEquals(card.customer, recharge.customer);
        assertEquals("1", recharge.status);
        // e3 is the first handler's id on the recharge line.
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
        // On this path the payment row is hidden, so staff, amount and old card number are the
        // only checks.
        assertEquals(View.GONE, buy.findViewById(R.id.rl_payment).getVisibility());
        // Staff are picked here the same way as in pickStaff, without waiting on settle first.
        tap(buy, R.id.rl_responsible_person);
        waitUntil(() -> buy.getSupportFragmentManager().findFragmentByTag("dialogfragmentwaiterlist") != null);
        shadowOf(Looper.getMainLooper()).idle();
        View waiters = ((DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("dialogfragmentwaiterlist")).getDialog().getWindow().getDecorView();
        row(waiters, waiters.findViewById(R.id.rc_payment_list), R.id.tv_waiter_name, "娜娜").findViewById(R.id.rl_item_lay).performClick();
        waiters.findViewById(R.id.ll_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(buy, R.id.tv_confirm_payment);
        // With staff set, the amount is asked for before the old card number.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) buy.findViewById(R.id.et_amount)).setText("300");
        tap(buy, R.id.tv_confirm_payment);
        assertEquals("请输入老卡卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) buy.findViewById(R.id.et_card_no)).setText("P-0007");
        screenshot(buy, "card_old_record");
        confirm(buy);
        CustomerCard card = cardOf("周杰", "金卡");
        assertEquals("P-0007", card.cardNo);
        // The balance equals the typed amount, 300, with nothing added.
        assertEquals(0, new BigDecimal("300").compareTo(card.balance));
    }

    /** Taps the row of the bill's card screen that shows the label, as a person taps it. */
    private static void tapRow(View root, String label) {
        // The screen's lists (its staff) come from the stand-in, as in chooseStaff.
        settle();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case. The
        // first match's parent, the row, takes the click, and get(0) throws if nothing matches.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        ClickHelper.resetClickTime();
        ((View) found.get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The card kind picked in the kind dialog, then a card on the picker it opens, handed back as the host does. */
    private static void pickCard(CustomerHandleCardActivity handle, View root, int kind, Class<? extends Activity> picker, String name) {
        tapRow(root, handle.getString(R.string.cardmanage_card_type));
        // The latest dialog is the kind chooser opened by the tap above; kind is the id of the
        // option to pick.
        ShadowDialog.getLatestDialog().findViewById(kind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(root, handle.getString(R.string.cardmanage_select_card));
        Activity select = nextScreen(picker);
        RecyclerView cards = select.findViewById(R.id.rc_list);
        waitUntil(() -> cards.getAdapter().getItemCount() > 0);
        // The card is chosen on the picker's rc_list and confirmed with tv_sure.
        row(select.getWindow().getDecorView(), cards, R.id.tv_card_name, name).findViewById(R.id.rl_red_card).performClick();
        tap(select, R.id.tv_sure);
        // Passes the picker's result to the card screen, since Robolectric does not deliver
        // results between screens by itself.
        returnResult(select, handle);
    }

    /** The amount fields inside one card kind's block, in their order. */
    private static List<EditText> amounts(View block) {
        // A depth-first walk: an EditText adds itself, and a group adds its children's fields in
        // child order. For example, a block holding two amount fields yields them first and
        // second.
        List<EditText> found = new ArrayList<>();
        if (block instanceof EditText) {
            found.add((EditText) block);
        } else if (block instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) block).getChildCount(); i++) {
                found.addAll(amounts(((ViewGroup) block).getChildAt(i)));
            }
        }
        return found;
    }

    private static void confirmWith(View confirm, String toast) {
        // The reset keeps consecutive confirms from being dropped as double taps, and the idle
        // lets the toast post before it is read.
        ClickHelper.resetClickTime();
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sellACardFromABillsCardScreen() throws Exception {
        // Amy waits to pay for a cut. Her bill's settling screen is opened as the unsettled-order rows open it (nothing
        // in the app lists those rows: the order list's rows open the order's detail).
        Order bill = openBill("Amy", "202601019997");
        home("13800000001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BillListDetailsNew1Activity.class);
        // The bill id and the state value open the settling screen in the mode the unsettled-order
        // rows use.
        open.putExtra("saleOrderId", bill.id);
        open.putExtra("EXTRA_ACTIVITY_STATE", "OrderManagerActivity");
        BillListDetailsNew1Activity settle = Robolectric.buildActivity(BillListDetailsNew1Activity.class, open).setup().get();
        waitUntil(() -> bill.seqCode.contentEquals(((TextView) settle.findViewById(R.id.tv_bill_id)).getText()));
        tap(settle, R.id.tv_add_new_card);
        CustomerHandleCardActivity handle = nextScreen(CustomerHandleCardActivity.class);
        // The card screen's fragment is added after creation, so the test waits for it and then
        // idles before reading its view.
        waitUntil(() -> !handle.getSupportFragmentManager().getFragments().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        View root = handle.getSupportFragmentManager().getFragments().get(0).getView();
        View confirm = ((ViewGroup) root).getChildAt(((ViewGroup) root).getChildCount() - 1);
        // With nothing picked yet, confirm first asks for a card.
        confirmWith(confirm, "请选择您要办理的卡");

        // A count card: handler, payment method, and its price must be an amount.
        pickCard(handle, root, R.id.group_jc, CustomerHandleCardSelectJcActivity.class, "洗剪吹十次");
        confirmWith(confirm, "请选择经办人员");
        tapRow(root, handle.getString(R.string.cardmanage_waiter));
        pickStaff(handle, "娜娜");
        assertEquals("娜娜", ((TextView) root.findViewById(R.id.tv_waiter_name)).getText().toString());
        confirmWith(confirm, "请选择支付方式");
        tapRow(root, handle.getString(R.string.cardmanage_pay_method));
        pickPayment(handle, "现金");
        // A price with a leading zero, "01", is refused as an incorrect amount.
        amounts(root.findViewById(R.id.el_jc_card)).get(0).setText("01");
        confirmWith(confirm, "办卡金额输入不正确");

        // A stored-value card: its recharge and gift amounts are checked.
        pickCard(handle, root, R.id.group_cz, CustomerHandleCardSelectCzActivity.class, "金卡");
        // The stored-value block's fields in order: get(0) is the recharge amount and get(1) is
        // the gift.
        List<EditText> cz = amounts(root.findViewById(R.id.el_cz_card));
        cz.get(0).setText("01");
        confirmWith(confirm, "充值金额不正确");
        cz.get(0).setText("1000");
        cz.get(1).setText("01");
        confirmWith(confirm, "赠送金额不正确");
        cz.get(0).setText("0");
        cz.get(1).setText("0");
        // Zero recharge together with zero gift is refused, even though each value is well formed.
        confirmWith(confirm, "充值金额和赠送金额不能同时为0");
        // None of the refused confirms created either card.
        assertNull(cardOf("Amy", "金卡"));
        assertNull(cardOf("Amy", "洗剪吹十次"));

        // Sold with 阿伟 handling it instead (the staff dialog opens unticked), free of charge (免单 charges 0).
        cz.get(0).setText("1000");
        tapRow(root, handle.getString(R.string.cardmanage_waiter));
        pickStaff(handle, "阿伟");
        tapRow(root, handle.getString(R.string.cardmanage_pay_method));
        pickPayment(handle, "免单");
        // With free of charge picked, the confirm button's label shows a total of 0.0 after the
        // currency string.
        assertEquals("确认支付 " + handle.getString(R.string.sum_type) + "0.0", ((TextView) confirm).getText().toString());
        screenshot(handle, "card_sale_from_bill");
        ClickHelper.resetClickTime();
        confirm.performClick();
        // From a bill the notice closes the screen by itself after a second, and the bill is loaded again.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return handle.isFinishing();
        });
        settle();
        int loads = server.requests;
        // Returns the card screen's result to the settling screen; the rise in requests shows the
        // bill being reloaded.
        returnResult(handle, settle);
        waitUntil(() -> server.requests > loads);
        CustomerCard card = cardOf("Amy", "金卡");
        // The balance is the 1000 typed, with no gift.
        assertEquals(0, new BigDecimal("1000").compareTo(card.balance));
        Order sale = server.backend.orders.orders.values().stream().filter(order -> !order.lines.isEmpty() && order.lines.get(0).customerCard == card).findFirst().get();
        assertEquals("1", sale.status);
        // The sale records a payment of zero.
        assertEquals(0, sale.payments.get(0).amount.signum());
        // Only e3 handles the sale, so the earlier pick did not stay ticked.
        assertEquals("[e3]", sale.lines.get(0).staff.stream().map(employee -> employee.id).collect(Collectors.toList()).toString());
        // The bill keeps status "0", so selling a card did not settle it.
        assertEquals("0", bill.status);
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
        // Settling before the count keeps the screen's own loading requests out of the comparison
        // at the end.
        settle();
        int before = server.requests;
        chooseStaffAndPaymentWhenAsked(buy, "娜娜", "现金");
        // 赵敏 already holds 金卡: the server refuses to sell it again, and the screen stays.
        tap(buy, R.id.tv_confirm_payment);
        // The refusal comes from the server, so the test waits for its toast rather than reading
        // it at once.
        waitUntil(() -> "该顾客已有此卡，请直接充值".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!buy.isFinishing());
        // The customer still holds exactly one non-voided gold card.
        assertEquals(1, server.backend.cards.customerCards.values().stream()
                .filter(card -> card.customer.name.equals("赵敏") && card.type.name.equals("金卡") && !card.voided).count());
        // A request was sent, which shows the refusal came from the server and not from a local
        // check.
        assertTrue(server.requests > before);
    }
}
