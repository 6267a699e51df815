/*
 * Drives the order screens against the server's backend: the completed-orders list reached from
 * the service desk, its search, the order detail where a line's performance, commission and staff
 * are edited or the order voided, and the settling screen. Helpers walk view trees by id or text,
 * lay windows out at 720x1280 px and tap the detail's number pad by touch coordinates; enter
 * chains these to type a value and press OK. Tests read and change backend objects directly
 * (orders, sales, employees' work status) and compare them with the screens. Some record
 * server.requests after settle() and check it afterwards to prove that an action sent no request.
 */
package com.ralvavia.rtb.service.ordermanager;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.returnResult;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.ServiceDeskActivity;
import com.ralvavia.rtb.widget.searchbar.BaseSearchBarEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;
import standin.Order;

/** The completed orders and an order's detail, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrdersTest extends StandInTest {

    /** The owner opens 已完成订单 from the service desk. */
    private static OrderManagerActivity openOrders(String phone) {
        // Logs in, then goes from the home screen's service tab to the desk and its orders tile.
        HomeActivity home = home(phone);
        tap(home, R.id.tv_service);
        ServiceDeskActivity desk = nextScreen(ServiceDeskActivity.class);
        tap(desk, R.id.rl_iv_orders_content);
        return nextScreen(OrderManagerActivity.class);
    }

    private static int rows(RecyclerView list) {
        // 0 while the list has no adapter yet, so waits can poll before it is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Views of the screen with that id, in drawing order (rows of lists included). */
    public static List<View> views(View root, int id) {
        // Collects every view with that id, root included, in depth-first order; list rows count
        // only once they are laid out.
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Lays the screen out as the host would, so that list rows exist. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // Also runs what layout posted to the main looper, such as RecyclerView binding rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a key of the number pad: row and column of its 4x4 grid (column 3: cancel above, OK below). */
    public static void key(Activity activity, int row, int col) {
        View pad = activity.findViewById(R.id.keyboard_view);
        // Aims at the centre of a cell of the 4x4 grid: on a 720 px wide pad column 3 gives x =
        // 720 × 3.5 / 4 = 630; the pad must be laid out first, or every tap lands at 0,0.
        float x = pad.getWidth() * (col + 0.5f) / 4;
        float y = pad.getHeight() * (row + 0.5f) / 4;
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP event is sent; the pad is expected to act on it.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMonthsOrdersAreListedFoundAndOpened() throws Exception {
        OrderManagerActivity list = openOrders("13800000001");
        RecyclerView rows = list.findViewById(R.id.sv_order_list);
        // Today's three settled orders (and the list's footer).
        waitUntil(() -> rows(rows) == 4);
        tap(list, R.id.choose_date_rl);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<View> wheels = new ArrayList<>();
        // Gathers the date dialog's NumberPicker wheels depth-first; the third wheel, set to 1,
        // moves the start to the first of this month, which the label check below confirms.
        collectPickers(picker.getWindow().getDecorView(), wheels);
        // From the first of this month to today.
        ((NumberPicker) wheels.get(2)).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Counts shop s1's orders settled in the current month; only the month is compared, not
        // the year, and one more row is the footer.
        long ofTheMonth = server.backend.orders.orders.values().stream().filter(order -> order.shop.id.equals("s1")
                && order.settled != null && order.settled.toLocalDate().getMonth() == java.time.LocalDate.now().getMonth()).count();
        waitUntil(() -> rows(rows) == ofTheMonth + 1);
        assertEquals(java.time.LocalDate.now().getMonthValue() + "月1日",
                ((TextView) list.findViewById(R.id.choose_month_from)).getText().toString());
        layOut(list);
        screenshot(list, "order_list");

        // The first order settled before today, in the order map's iteration order.
        Order yesterdays = server.backend.orders.orders.values().stream()
                .filter(order -> order.settled != null && order.settled.toLocalDate().isBefore(java.time.LocalDate.now()))
                .findFirst().get();
        list.findViewById(R.id.base_search_bar_text_gp).findViewById(R.id.base_customer_search_text).performClick();
        OrderSearchActivity search = nextScreen(OrderSearchActivity.class);
        BaseSearchBarEditText bar = search.findViewById(R.id.base_search_bar_edit);
        EditText box = bar.getEditTextSearch();
        box.setText(yesterdays.seqCode);
        // Sends the keyboard's search action, as pressing search on the keyboard does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.sv_search_order_list);
        // The one matching order plus the footer.
        waitUntil(() -> rows(found) == 2);
        layOut(search);
        screenshot(search, "order_search");
        views(found, R.id.v_content).get(0).performClick();
        OrderDetailActivity detail = nextScreen(OrderDetailActivity.class);
        TextView number = detail.findViewById(R.id.tv_header_down_order_id);
        waitUntil(() -> yesterdays.seqCode.contentEquals(number.getText()));
        layOut(detail);
        screenshot(detail, "order_detail");
    }

    /** Today's settled order of that amount, from the stand-in. */
    private static Order todays(String amount) {
        // Matches status "1", settled today and a total equal to the amount; compareTo ignores
        // scale, so "288" matches 288.00, and get() throws if no order matches.
        return server.backend.orders.orders.values().stream()
                .filter(order -> "1".equals(order.status) && order.settled.toLocalDate().equals(java.time.LocalDate.now())
                        && order.total().compareTo(new BigDecimal(amount)) == 0)
                .findFirst().get();
    }

    /** Opens that order's detail from the list of today's orders. */
    private static OrderDetailActivity openDetail(OrderManagerActivity list, Order order) {
        RecyclerView rows = list.findViewById(R.id.sv_order_list);
        // More than one row means at least one order besides the footer.
        waitUntil(() -> rows(rows) > 1);
        layOut(list);
        // Every row whose number matches is clicked, then the detail screen is collected.
        for (View row : views(rows, R.id.v_content)) {
            if (order.seqCode.contentEquals(((TextView) row.findViewById(R.id.tv_order_id)).getText())) {
                row.performClick();
            }
        }
        OrderDetailActivity detail = nextScreen(OrderDetailActivity.class);
        TextView number = detail.findViewById(R.id.tv_header_down_order_id);
        waitUntil(() -> order.seqCode.contentEquals(number.getText()));
        layOut(detail);
        return detail;
    }

    private static BigDecimal sales(Backend.Employee employee) {
        // Sums today's sale amounts for that exact employee object, giving zero when there are
        // none.
        return server.backend.sales.stream().filter(sale -> sale.employee == employee && sale.day.equals(java.time.LocalDate.now()))
                .map(sale -> sale.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** Types into a field of the order's staff rows with the number pad and presses OK. */
    private static void enter(OrderDetailActivity detail, int field, String text) {
        // Takes the first view with that id in the whole window, so the first staff row's field;
        // the click opens the number pad.
        EditText box = (EditText) views(detail.getWindow().getDecorView(), field).get(0);
        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        box.setText(text);
        // Laying out gives the pad its size before key aims at it; row 3, column 3 is OK.
        layOut(detail);
        key(detail, 3, 3);
    }

    @Test
    public void anOrdersPerformanceCommissionStaffAreChangedAndItIsVoided() throws Exception {
        // The order totalling 288; its first line's first staff member is the stylist, and the
        // third employee is the manager.
        Order order = todays("288");
        Order.Line line = order.lines.get(0);
        Backend.Employee stylist = line.staff.get(0);
        Backend.Employee manager = server.backend.employees.get(2);
        BigDecimal stylistBefore = sales(stylist);
        BigDecimal managerBefore = sales(manager);
        OrderManagerActivity list = openOrders("13800000001");
        OrderDetailActivity detail = openDetail(list, order);
        assertEquals("¥ 288.00", ((TextView) detail.findViewById(R.id.tv_total_amount)).getText().toString());
        screenshot(detail, "order_detail_today");

        // The stylist's performance on the order: 288 becomes 200, and the day's sales follow.
        enter(detail, R.id.ed_order_performance, "200");
        // equals on BigDecimal also compares scale, so the stored performance must be 200.00
        // exactly.
        waitUntil(() -> new BigDecimal("200.00").equals(line.performance.get(stylist)));
        // The stylist's day of sales drops by 288 - 200 = 88.
        assertEquals(0, stylistBefore.subtract(new BigDecimal("88")).compareTo(sales(stylist)));
        // Her commission.
        enter(detail, R.id.ed_order_commission, "30");
        waitUntil(() -> new BigDecimal("30.00").equals(line.commission.get(stylist)));

        // The serving staff: the manager instead of the stylist, with the line's performance.
        views(detail.getWindow().getDecorView(), R.id.ll_order_details_clerk).get(0).performClick();
        // The staff picker is a DialogFragment found by its tag once its dialog exists.
        DialogFragment choose = waitForDialog(detail, "dialogFragmentSingleChoicePosition");
        View dialogRoot = choose.getDialog().getWindow().getDecorView();
        // Lays the dialog out so its rows exist; the row at index 2 is taken to be the manager, as
        // the wait below checks.
        layOutDialog(dialogRoot);
        views(dialogRoot, R.id.ll_employee_info).get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose.getDialog().findViewById(R.id.tv_save).performClick();
        waitUntil(() -> line.staff.size() == 1 && line.staff.get(0) == manager);
        // The open detail shows him as the line's staff.
        waitUntil(() -> {
            layOut(detail);
            return manager.name.contentEquals(((TextView) views(detail.getWindow().getDecorView(), R.id.tv_name).get(0)).getText());
        });
        // The stylist has now lost the whole 288 (88 from the edit, 200 from the move), and the
        // manager has gained the line's 200.
        assertEquals(0, stylistBefore.subtract(new BigDecimal("288")).compareTo(sales(stylist)));
        assertEquals(0, managerBefore.add(new BigDecimal("200")).compareTo(sales(manager)));

        // Voided: it leaves the day's sales.
        tap(detail, R.id.tv_order_invalid);
        DialogFragment confirm = waitForDialog(detail, "dialogFragmentGeneralShow");
        assertEquals("是否作废此条订单信息，作废后此订单的数据不再计入营业统计中！",
                ((TextView) confirm.getDialog().findViewById(R.id.tv_message)).getText().toString());
        // The view with id tv_change_password confirms the dialog.
        confirm.getDialog().findViewById(R.id.tv_change_password).performClick();
        waitUntil(detail::isFinishing);
        // Voiding finishes the detail with result code 1002 and stores status "2".
        assertEquals(1002, shadowOf(detail).getResultCode());
        assertEquals("2", order.status);
        // The voided order's 200 leaves the manager's sales.
        assertEquals(0, managerBefore.compareTo(sales(manager)));
        // The list reloads and shows it voided.
        settle();
        int requests = server.requests;
        returnResult(detail, list);
        // At least one new request shows that the list reloaded.
        waitUntil(() -> server.requests > requests);
        RecyclerView rows = list.findViewById(R.id.sv_order_list);
        waitUntil(() -> {
            layOut(list);
            return views(rows, R.id.v_content).stream().anyMatch(row -> order.seqCode.contentEquals(((TextView) row.findViewById(R.id.tv_order_id)).getText())
                    && "已作废".contentEquals(((TextView) row.findViewById(R.id.tv_order_complete)).getText()));
        });
    }

    @Test
    public void theDetailsChecksAndTheServersRefusalAreShown() throws Exception {
        // Logs in as the owner; the detail is then opened directly by intent.
        home("13800000001");
        Order order = todays("38");
        Order.Line line = order.lines.get(0);
        Backend.Employee stylist = line.staff.get(0);
        // Settled two days ago: its staff can no longer change.
        order.settled = order.settled.minusDays(2);
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        open.putExtra("SaleOrderId", order.id);
        OrderDetailActivity detail = org.robolectric.Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        TextView number = detail.findViewById(R.id.tv_header_down_order_id);
        waitUntil(() -> order.seqCode.contentEquals(number.getText()));
        layOut(detail);
        views(detail.getWindow().getDecorView(), R.id.ll_order_details_clerk).get(0).performClick();
        assertEquals("次日中午12:00前才可修改服务人员", ShadowToast.getTextOfLatestToast());

        // Settles pending work so the request count below is a stable baseline.
        settle();

        int requests = server.requests;
        enter(detail, R.id.ed_order_performance, "");
        assertEquals("业绩不能为空", ShadowToast.getTextOfLatestToast());
        // 1234567.5 has seven integer digits, one over the six allowed.
        enter(detail, R.id.ed_order_performance, "1234567.5");
        assertEquals("业绩6位整数，保留两位小数", ShadowToast.getTextOfLatestToast());
        enter(detail, R.id.ed_order_commission, "");
        assertEquals("提成不能为空", ShadowToast.getTextOfLatestToast());
        enter(detail, R.id.ed_order_commission, "1234567.5");
        assertEquals("提成6位整数，保留两位小数", ShadowToast.getTextOfLatestToast());
        // Each invalid entry was refused on the screen without a request.
        assertEquals(requests, server.requests);
        assertEquals(0, new BigDecimal("38").compareTo(line.performance.get(stylist)));

        // Voided elsewhere meanwhile: the stand-in refuses, and the screen shows its message and stays.
        order.status = "2";
        tap(detail, R.id.tv_order_invalid);
        waitForDialog(detail, "dialogFragmentGeneralShow").getDialog().findViewById(R.id.tv_change_password).performClick();
        waitUntil(() -> "订单已作废".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        // A voided order's amounts cannot change.
        OrderDetailActivity voided = org.robolectric.Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        TextView status = voided.findViewById(R.id.tv_header_down_order_status);
        waitUntil(() -> "订单已作废".contentEquals(status.getText()));
        layOut(voided);
        assertTrue(voided.findViewById(R.id.tv_order_invalid).getVisibility() != View.VISIBLE);
        enter(voided, R.id.ed_order_performance, "10");
        assertEquals("作废订单不能修改业绩和提成", ShadowToast.getTextOfLatestToast());

        // A stylist, without the right to change performance, sees the order but may not change it nor void it.
        Order other = todays("198");
        // Logging in as the stylist before building the activity makes the detail open with that
        // account.
        home("13800000002");
        // Reuses the intent, replacing its order id.
        open.putExtra("SaleOrderId", other.id);
        OrderDetailActivity seen = org.robolectric.Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        TextView seenNumber = seen.findViewById(R.id.tv_header_down_order_id);
        waitUntil(() -> other.seqCode.contentEquals(seenNumber.getText()));
        layOut(seen);
        assertTrue(seen.findViewById(R.id.tv_order_invalid).getVisibility() != View.VISIBLE);
        settle();
        requests = server.requests;
        enter(seen, R.id.ed_order_performance, "100");
        assertEquals("没有操作权限", ShadowToast.getTextOfLatestToast());
        // The refusal came without a request.
        assertEquals(requests, server.requests);
    }

    @Test
    public void aCardSaleShowsTheCardSold() throws Exception {
        // 赵敏 bought a 金卡 today for 1000 in cash, sold by 李娜.
        standin.Customer zhao = server.backend.customers.customers.get(0);
        // Builds an order straight into the backend: one line selling the first card type of kind
        // "1" for 1000.00, credited in full to one employee as performance and paid entirely by
        // the first payment method.
        Order sale = new Order("o-test-card", zhao.shop);
        sale.customer = zhao;
        sale.status = "1";
        sale.settled = java.time.LocalDateTime.now();
        sale.seqCode = "202601019995";
        Order.Line line = new Order.Line("o-test-card-1");
        line.card = server.backend.cards.typesOf(zhao.shop, "1").get(0);
        line.amount = new BigDecimal("1000.00");
        line.staff.add(server.backend.employees.get(1));
        line.performance.put(server.backend.employees.get(1), line.amount);
        sale.lines.add(line);
        sale.payments.add(new Order.Payment(server.backend.cards.paymentMethods.get(0).id, null, line.amount));
        // Only orders in this map are returned by the backend, so the new sale appears in today's
        // list.
        server.backend.orders.orders.put(sale.id, sale);

        OrderManagerActivity list = openOrders("13800000001");
        OrderDetailActivity detail = openDetail(list, sale);
        // Her row shows her number as the customer list does.
        assertTrue(views(list.findViewById(R.id.sv_order_list), R.id.v_content).stream()
                .anyMatch(row -> sale.seqCode.contentEquals(((TextView) row.findViewById(R.id.tv_order_id)).getText())
                && "KH101".contentEquals(((TextView) row.findViewById(R.id.tv_name_type)).getText())));
        View cards = detail.findViewById(R.id.rv_project);
        // The same 1000.00 appears in four places, with "¥ 1000.00" (with a space) in the card row
        // and the total, and "¥1000.00" in the card amount.
        assertEquals("金卡", ((TextView) views(cards, R.id.tv_card_name).get(0)).getText().toString());
        assertEquals("¥ 1000.00", ((TextView) views(cards, R.id.tv_sum).get(0)).getText().toString());
        assertEquals("¥1000.00", ((TextView) detail.findViewById(R.id.tv_card_amount)).getText().toString());
        assertEquals("¥ 1000.00", ((TextView) detail.findViewById(R.id.tv_total_amount)).getText().toString());
        screenshot(detail, "order_detail_card_sale");

        // The staff picker offers those at work and on leave (the manager now), not those who left (the stylist now).
        Backend.Employee stylist = server.backend.employees.get(1);
        Backend.Employee manager = server.backend.employees.get(2);
        // The statuses hold only while the picker loads and are reset to "0" once its dialog
        // exists, so later code sees them as they were; the offered names leave out the employee
        // set to "-1".
        stylist.workStatus = "-1";
        manager.workStatus = "1";
        views(detail.getWindow().getDecorView(), R.id.ll_order_details_clerk).get(0).performClick();
        View offered = waitForDialog(detail, "dialogFragmentSingleChoicePosition").getDialog().getWindow().getDecorView();
        stylist.workStatus = "0";
        manager.workStatus = "0";
        layOutDialog(offered);
        List<String> names = new ArrayList<>();
        views(offered, R.id.tv_employee_name).forEach(name -> names.add(((TextView) name).getText().toString()));
        assertEquals("[王芳, 张伟]", names.toString());
        // The manager instead of the stylist: the open detail shows him.
        views(offered, R.id.ll_employee_info).get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        offered.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> line.staff.size() == 1 && line.staff.get(0) == manager);
        waitUntil(() -> {
            layOut(detail);
            return manager.name.contentEquals(((TextView) views(detail.getWindow().getDecorView(), R.id.tv_name).get(0)).getText());
        });
    }

    /** A view on screen (popups included) showing that text, or null. */
    public static View shown(String text) {
        try {
            // Uses the hidden WindowManagerGlobal through reflection to visit every window root,
            // so text in dialogs and popups is found too; reflection failures become an
            // AssertionError.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            for (String name : (String[]) global.getClass().getMethod("getViewRootNames").invoke(global)) {
                View found = withText((View) global.getClass().getMethod("getRootView", String.class).invoke(global, name), text);
                if (found != null) {
                    return found;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View withText(View root, String text) {
        // Matches the whole text exactly, unlike findViewsWithText's substring match, and returns
        // the first match depth-first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An unsettled order on the settling screen, as an order row opens it: her card pays, the popup leads to the order. */
    @Test
    public void anUnsettledOrderIsSettledByCardOnTheSettlingScreen() throws Exception {
        home("13800000001");
        // The first unsettled order, status "0", of the named customer, and her card of type "1";
        // its balance is kept to check the payment.
        Order bill = server.backend.orders.orders.values().stream()
                .filter(order -> "0".equals(order.status) && order.customer != null && order.customer.name.equals("赵敏")).findFirst().get();
        standin.CustomerCard card = server.backend.customers.cards(bill.customer).stream()
                .filter(held -> "1".equals(held.type.cardType)).findFirst().get();
        BigDecimal balance = card.balance;
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.ralvavia.rtb.payingbill.new1.BillListDetailsNew1Activity.class);
        open.putExtra("saleOrderId", bill.id);
        // Opens the settling screen by intent with the order id and the state extra an order row
        // passes.
        open.putExtra("EXTRA_ACTIVITY_STATE", "OrderManagerActivity");
        com.ralvavia.rtb.payingbill.new1.BillListDetailsNew1Activity settle =
                org.robolectric.Robolectric.buildActivity(com.ralvavia.rtb.payingbill.new1.BillListDetailsNew1Activity.class, open).setup().get();
        TextView number = settle.findViewById(R.id.tv_bill_id);
        waitUntil(() -> bill.seqCode.contentEquals(number.getText()));
        layOut(settle);
        screenshot(settle, "bill_settling");
        tap(settle, R.id.tv_confirm_payment);
        // Confirming payment settles the order in the backend; the success popup is then searched
        // across all windows.
        waitUntil(() -> "1".equals(bill.status));
        waitUntil(() -> shown("结账成功！") != null);
        // The card paid, so its balance fell.
        assertTrue(card.balance.compareTo(balance) < 0);
        shown("查看订单").performClick();
        OrderDetailActivity detail = nextScreen(OrderDetailActivity.class);
        TextView detailNumber = detail.findViewById(R.id.tv_header_down_order_id);
        waitUntil(() -> bill.seqCode.contentEquals(detailNumber.getText()));
        // Paid in all by her card, at its discount.
        assertEquals("¥277.10", ((TextView) detail.findViewById(R.id.tv_savings_card_payment)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_cash_payment).getVisibility());
        layOut(detail);
        screenshot(detail, "order_detail_card_paid");
    }

    private static DialogFragment waitForDialog(androidx.fragment.app.FragmentActivity activity, String tag) {
        // A one-element array carries the fragment out of the lambda, which cannot assign a local;
        // the wait ends once the fragment exists and its dialog is created.
        DialogFragment[] found = new DialogFragment[1];
        waitUntil(() -> (found[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getDialog() != null);
        return found[0];
    }

    private static void layOutDialog(View root) {
        // Width is exactly 720 and height at most 1280, and the layout uses the measured height.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        // Idling runs what the first pass posted, such as rows being bound, and the second pass
        // measures those rows too.
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
    }

    /**
     * Collects NumberPickers depth-first without looking inside them.
     */
    private static void collectPickers(View root, List<View> into) {
        if (root instanceof NumberPicker) {
            into.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collectPickers(((ViewGroup) root).getChildAt(i), into);
            }
        }
    }
}
