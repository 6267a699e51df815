package com.ralvavia.rtb.payingbill;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.returnResult;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static com.ralvavia.rtb.service.ordermanager.OrdersTest.key;
import static com.ralvavia.rtb.service.ordermanager.OrdersTest.layOut;
import static com.ralvavia.rtb.service.ordermanager.OrdersTest.views;
import com.ralvavia.rtb.service.ordermanager.OrdersTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.billing.activity.BillNewCustomerActivity;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.billing.activity.FilterProjectActivity;
import com.ralvavia.rtb.customer.CustomerListTest;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.ServiceDeskActivity;
import com.ralvavia.rtb.payingbill.activity.BillListActivity;
import com.ralvavia.rtb.payingbill.new1.BillListDetailsNew1Activity;
import com.ralvavia.rtb.payingbill.new1.CustomerCzCardSelectActivity;
import com.ralvavia.rtb.project.activity.SearchProjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import standin.Order;

/** Bills: opening one, finding and deleting open ones, changing and settling one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BillsTest extends StandInTest {

    /**
     * home logs that phone in and ends on the home screen; its service button opens the service
     * desk, from which each test opens billing or the bill list.
     */
    private static ServiceDeskActivity serviceDesk(String phone) {
        HomeActivity home = home(phone);
        tap(home, R.id.tv_service);
        return nextScreen(ServiceDeskActivity.class);
    }

    /** The row of the item of that name in the item list of the bill being opened. */
    private static View itemRow(ChooseProjectActivity choose, String name) {
        // ListView creates child views only during layout. The method therefore waits for the
        // adapter to have rows and lays out before scanning, and it searches only rows that fit on
        // the laid-out screen. It throws an AssertionError when no such row is found.
        ListView items = choose.findViewById(R.id.lv_menu_item);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() > 0);
        layOut(choose);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** Taps the item of that name in the item list of the bill being opened (a tap adds one). */
    private static void pick(ChooseProjectActivity choose, String name) {
        // A click on the row's body adds one of the item. Idling runs the posted updates so that
        // counters such as all_select show the new total.
        itemRow(choose, name).findViewById(R.id.ll_project_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds the item shown in the open item dialog once it has loaded. */
    /** On the item search the app opened: types the keyword, searches with the soft keyboard's search key, and taps the one item found. */
    public static SearchProjectActivity tapTheOnlyItemFound(String text) {
        // Simulates the keyboard's search key with an editor action rather than a key event. It
        // waits for exactly one result, so a keyword that matches more than one item times out.
        // Clicking the result opens that item's dialog, which the caller then handles.
        SearchProjectActivity search = nextScreen(SearchProjectActivity.class);
        EditText keyword = search.findViewById(R.id.base_search_edit);
        keyword.setText(text);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = search.findViewById(R.id.lv_search_result);
        waitUntil(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        shadowOf(results).performItemClick(0);
        return search;
    }

    /**
     * The latest dialog is taken before its content has loaded, so the method waits until it shows
     * the expected name. iv_project_child is the control in that dialog that adds the item.
     */
    private static void addFromItemDialog(String name) {
        Dialog spec = ShadowDialog.getLatestDialog();
        waitUntil(() -> name.contentEquals(((TextView) spec.findViewById(R.id.tv_name)).getText()));
        spec.findViewById(R.id.iv_project_child).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the last order with status "0" in the backend map's iteration order, or null if
     * there is none. The tests use it right after a save to get the bill just created.
     */
    private static Order newestOpenBill() {
        Order newest = null;
        for (Order order : server.backend.orders.orders.values()) {
            if ("0".equals(order.status)) {
                newest = order;
            }
        }
        return newest;
    }

    @Test
    public void aBillIsOpenedForANewCustomerAndShown() throws Exception {
        tap(serviceDesk("13800000001"), R.id.rl_billing_content);
        ChooseProjectActivity choose = nextScreen(ChooseProjectActivity.class);
        // 烫发 once and 洗剪吹 twice. 共3项 counts quantities, while the bill built from them has one
        // line per item, so two lines.
        pick(choose, "烫发");
        pick(choose, "洗剪吹");
        pick(choose, "洗剪吹");
        assertEquals("共3项", ((TextView) choose.findViewById(R.id.all_select)).getText().toString());
        screenshot(choose, "choose_project");
        tap(choose, R.id.tv_save);
        BillNewCustomerActivity newCustomer = nextScreen(BillNewCustomerActivity.class);
        // Saving creates the bill before the new-customer form appears, so its lines can be
        // checked now; the customer is attached only when the form is sent.
        Order bill = newestOpenBill();
        assertEquals(2, bill.lines.size());
        ((EditText) newCustomer.findViewById(R.id.ed_customer_name)).setText("钱多多");
        ((EditText) newCustomer.findViewById(R.id.ed_phone)).setText("13900000099");
        tap(newCustomer, R.id.ll_gender_info);
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.chose_sex_male).performClick();
        sex.findViewById(R.id.new_add_sure_btn).performClick();
        screenshot(newCustomer, "bill_new_customer");
        tap(newCustomer, R.id.tv_sure);
        waitUntil(() -> bill.customer != null);
        assertEquals("钱多多", bill.customer.name);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof com.ralvavia.rtb.widget.dialog.DialogSaveSuccess);
        // After the success dialog, the main looper is run 1.5 s ahead so its delayed steps
        // happen. The app then opens the bill list and the details on top of it.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        BillListActivity list = nextScreen(BillListActivity.class);
        BillListDetailsNewActivity details = nextScreen(BillListDetailsNewActivity.class);
        TextView number = details.findViewById(R.id.tv_bill_id);
        // The bill number appears only once the details have loaded from the server, so later
        // reads of the screen wait for it.
        waitUntil(() -> bill.seqCode.contentEquals(number.getText()));
        assertEquals("钱多多", ((TextView) details.findViewById(R.id.tv_customer_name)).getText().toString());
        layOut(details);
        screenshot(details, "bill_details");
    }

    @Test
    public void aBillIsOpenedForAListedCustomerWithItemsFoundByGroupSearchAndFilter() throws Exception {
        tap(serviceDesk("13800000001"), R.id.rl_billing_content);
        ChooseProjectActivity choose = nextScreen(ChooseProjectActivity.class);
        ListView menu = choose.findViewById(R.id.lv_menu);
        ListView items = choose.findViewById(R.id.lv_menu_item);
        // The chooser is ready when the four groups and the item list's adapter are both there.
        // Group index 3 is the one the comment names 护理.
        waitUntil(() -> menu.getAdapter() != null && menu.getAdapter().getCount() == 4 && items.getAdapter() != null);
        // The group 护理 lists its one item; a tap on its picture shows it, and adding there counts one.
        shadowOf(menu).performItemClick(3);
        waitUntil(() -> items.getAdapter().getCount() == 1);
        // Tapping the picture opens the item's dialog instead of adding the item. The add happens
        // in that dialog, and the group's badge then counts it.
        itemRow(choose, "头皮护理").findViewById(R.id.iv_photo).performClick();
        addFromItemDialog("头皮护理");
        assertEquals("共1项", ((TextView) choose.findViewById(R.id.all_select)).getText().toString());
        layOut(choose);
        // getChildAt only sees laid-out children, hence the layOut before reading the badge of
        // group 3.
        assertEquals("1", ((TextView) menu.getChildAt(3).findViewById(R.id.tv_count)).getText().toString());

        // Found by name: the result's dialog adds it to the bill.
        tap(choose, R.id.ll_search);
        // The keyword 烫 must match exactly one item, which is 烫发.
        SearchProjectActivity search = tapTheOnlyItemFound("烫");
        addFromItemDialog("烫发");
        waitUntil(search::isFinishing);
        // The search closes itself after the add; returnResult passes its result back to the
        // chooser, which raises the total to 共2项 and the badge of the item's group (index 2) to 1.
        returnResult(search, choose);
        waitUntil(() -> "共2项".contentEquals(((TextView) choose.findViewById(R.id.all_select)).getText()));
        layOut(choose);
        assertEquals("1", ((TextView) menu.getChildAt(2).findViewById(R.id.tv_count)).getText().toString());

        // Filtered by the tag 新品: only 染发 is listed.
        tap(choose, R.id.ll_filter);
        FilterProjectActivity filter = nextScreen(FilterProjectActivity.class);
        GridView tags = filter.findViewById(R.id.gv_tags);
        waitUntil(() -> tags.getAdapter() != null && tags.getChildCount() >= 2);
        // The second tag in the grid is chosen, and 确定 returns the filter to the chooser as a
        // result.
        tags.getChildAt(1).findViewById(R.id.tv_project_tag).performClick();
        tap(filter, R.id.btn_sure);
        returnResult(filter, choose);
        // getView builds a row straight from the adapter, so the name can be read without laying
        // out the list.
        waitUntil(() -> items.getAdapter().getCount() == 1
                && "染发".contentEquals(((TextView) items.getAdapter().getView(0, null, items).findViewById(R.id.tv_name)).getText()));

        // The customer picked from the customer list.
        tap(choose, R.id.tv_billing_add_customer);
        CustomerSystemActivity customers = nextScreen(CustomerSystemActivity.class);
        // Runs the main-looper tasks due within 300 ms before waiting for the customer names to
        // appear.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitUntil(() -> CustomerListTest.names(customers).contains("孙丽"));
        CustomerListTest.row(customers, "孙丽").performClick();
        returnResult(customers, choose);
        assertEquals("孙丽", ((TextView) choose.findViewById(R.id.tv_customer_name1)).getText().toString());
        screenshot(choose, "choose_project_customer");

        // Counted before saving, so that exactly one new order must appear.
        int before = server.backend.orders.orders.size();
        tap(choose, R.id.tv_save);
        // With a customer already picked, saving skips the new-customer form and goes straight to
        // the success dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof com.ralvavia.rtb.widget.dialog.DialogSaveSuccess);
        Order bill = newestOpenBill();
        assertEquals(before + 1, server.backend.orders.orders.size());
        assertEquals("孙丽", bill.customer.name);
        // The lines are compared as a set of item names, so their order on the bill does not
        // matter.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("头皮护理", "烫发")),
                bill.lines.stream().map(line -> line.item.name).collect(java.util.stream.Collectors.toSet()));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        nextScreen(BillListActivity.class);
        BillListDetailsNewActivity details = nextScreen(BillListDetailsNewActivity.class);
        TextView number = details.findViewById(R.id.tv_bill_id);
        waitUntil(() -> bill.seqCode.contentEquals(number.getText()));
        assertEquals("孙丽", ((TextView) details.findViewById(R.id.tv_customer_name)).getText().toString());
    }

    /** The root of a window on screen (a popup's included) that holds a view of that id, or null. */
    private static View window(int id) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            for (String name : (String[]) global.getClass().getMethod("getViewRootNames").invoke(global)) {
                View root = (View) global.getClass().getMethod("getRootView", String.class).invoke(global, name);
                if (root != null && root.findViewById(id) != null) {
                    return root;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sums the backend's sales amounts for shop s1 dated today, starting from zero, so a day
     * without sales gives 0.
     */
    private static BigDecimal todaysSales() {
        return server.backend.sales.stream().filter(sale -> sale.shop.id.equals("s1") && sale.day.equals(java.time.LocalDate.now()))
                .map(sale -> sale.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * The number of open bills (status "0") of shop s1, which the unfiltered bill list is expected
     * to show.
     */
    private static long openBills() {
        return server.backend.orders.orders.values().stream().filter(order -> "0".equals(order.status) && order.shop.id.equals("s1")).count();
    }

    private static int rows(RecyclerView list) {
        // Gives 0 while the list has no adapter yet, so waits can compare counts before the first
        // answer arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Types into the bill list's search box and presses the enter key. */
    private static void search(BillListActivity list, String text) {
        EditText box = list.findViewById(R.id.tv_search_customer);
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The key's down and up each search; both answers land before the next search, as a person's pace allows.
        settle();
    }

    @Test
    public void openBillsAreFoundAndDeleted() throws Exception {
        tap(serviceDesk("13800000001"), R.id.rl_buy_orders_content);
        BillListActivity list = nextScreen(BillListActivity.class);
        RecyclerView bills = list.findViewById(R.id.rc_bill_list);
        // Before any search the list shows every open bill of s1.
        waitUntil(() -> rows(bills) == openBills());
        layOut(list);
        screenshot(list, "bill_list");

        search(list, "赵敏");
        // Only one open bill belongs to 赵敏, so her search leaves one row.
        waitUntil(() -> rows(bills) == 1);
        layOut(list);
        assertEquals("赵敏", ((TextView) views(bills, R.id.tv_customer_name).get(0)).getText().toString());
        // Her number as the customer list shows it.
        assertEquals("KH101", ((TextView) views(bills, R.id.tv_customer_code).get(0)).getText().toString());
        // A name with no bill leaves the list empty and shows the empty view with its search
        // message.
        search(list, "无此人");
        waitUntil(() -> rows(bills) == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.paying_bill_list_empty).getVisibility());
        assertEquals("没有搜索到任何数据~", ((TextView) list.findViewById(R.id.tv_default_text)).getText().toString());
        // The soft keyboard's search key (an editor action without a key event) searches too.
        EditText box = list.findViewById(R.id.tv_search_customer);
        box.setText("赵敏");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(bills) == 1);

        // An empty search brings back every open bill.
        search(list, "");
        waitUntil(() -> rows(bills) == openBills());
        layOut(list);
        // Picks an open bill with no customer, a walk-in's bill. The delete button sits in the
        // same row as its number, so it is reached through the number's parent.
        Order walkIn = server.backend.orders.orders.values().stream()
                .filter(order -> "0".equals(order.status) && order.customer == null).findFirst().get();
        long before = openBills();
        for (View row : views(bills, R.id.tv_bill_id)) {
            if (walkIn.seqCode.contentEquals(((TextView) row).getText())) {
                ((View) row.getParent()).findViewById(R.id.tv_bill_delete).performClick();
            }
        }
        // The delete button's confirmation comes as a dialog fragment, which appears only after
        // the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        assertEquals("是否删除此服务订单？", ((TextView) confirm.getDialog().findViewById(R.id.tv_message)).getText().toString());
        // tv_change_password is the confirming button of this general dialog, here and in
        // removeByKeypad.
        confirm.getDialog().findViewById(R.id.tv_change_password).performClick();
        waitUntil(() -> rows(bills) == before - 1);
        // The bill is removed from the backend map, not just marked as deleted.
        assertFalse(server.backend.orders.orders.containsKey(walkIn.id));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits until the fragment with that tag exists and has created its Dialog. It then measures
     * the dialog at the screen width with a height of at most 1280 and lays it out. The pass is
     * done twice with the main looper run in between, so that views posted during the first pass
     * are laid out too.
     */
    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        waitUntil(() -> (found[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getDialog() != null);
        View root = found[0].getDialog().getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 720, root.getMeasuredHeight());
            shadowOf(Looper.getMainLooper()).idle();
        }
        return found[0];
    }

    /** The row of the bill's item of that name. */
    private static View itemRow(BillListDetailsNewActivity details, String name) {
        // Finds the name's text, then climbs its parents to the list's direct child, which is the
        // whole row. It throws if no row shows that name.
        layOut(details);
        View list = details.findViewById(R.id.rc_bill_list_details_item);
        for (View row : views(list, R.id.tv_project_name)) {
            if (name.contentEquals(((TextView) row).getText())) {
                View item = row;
                while (item.getParent() != list) {
                    item = (View) item.getParent();
                }
                return item;
            }
        }
        throw new AssertionError("no item " + name);
    }

    @Test
    public void aMembersBillIsChangedAndSettledWithHerCard() throws Exception {
        // Uses 赵敏's open bill and her stored-value card (card type "1"). The balance is read now
        // because BigDecimal is immutable, so the card's field later points to a new value.
        Order bill = server.backend.orders.orders.values().stream()
                .filter(order -> "0".equals(order.status) && order.customer != null && order.customer.name.equals("赵敏")).findFirst().get();
        standin.CustomerCard card = server.backend.customers.cards(bill.customer).stream()
                .filter(held -> "1".equals(held.type.cardType)).findFirst().get();
        BigDecimal balance = card.balance;
        Order.Line cut = bill.lines.get(0);
        Order.Line perm = bill.lines.get(1);
        BillListDetailsNewActivity details = openFromList(bill);

        // Two cuts instead of one, on the keypad.
        itemRow(details, "洗剪吹").findViewById(R.id.ll_bill_item_content).performClick();
        // im_add raises the count from 1 to 2, and the amount field shows 76.00, that is 2 × 38.
        // The keypad key at (3, 3) sends the change, as it does in removeByKeypad.
        tap(details, R.id.im_add);
        assertEquals("76.00", ((EditText) details.findViewById(R.id.ed_salary)).getText().toString());
        layOut(details);
        key(details, 3, 3);
        waitUntil(() -> cut.count == 2);
        assertEquals(new BigDecimal("76.00"), cut.amount);
        // The screen shows the bill as reloaded before the next change.
        waitUntil(() -> "x2".contentEquals(((TextView) itemRow(details, "洗剪吹").findViewById(R.id.tv_buy_count)).getText()));

        // The perm by her stored-value card, at its discount.
        payByCard(details, "烫发");
        // Paying by card sets the line's card and its amount at the card's rate: 288 × 85% =
        // 244.80.
        waitUntil(() -> perm.customerCard == card);
        assertEquals(new BigDecimal("244.80"), perm.amount);
        waitUntil(() -> "¥244.80".contentEquals(((TextView) itemRow(details, "烫发").findViewById(R.id.ed_default_money)).getText()));

        // The cut served by the manager instead.
        itemRow(details, "洗剪吹").findViewById(R.id.rl_employee_choose).performClick();
        // The waiter dialog lists the manager as 阿伟, while the backend and the bill row show 张伟.
        // After saving, the line's staff is replaced, so exactly one remains.
        DialogFragment waiters = dialog(details, "dialogfragmentwaiterlist");
        for (View row : views(waiters.getDialog().findViewById(R.id.rc_payment_list), R.id.rl_item_lay)) {
            if ("阿伟".contentEquals(((TextView) row.findViewById(R.id.tv_waiter_name)).getText())) {
                row.performClick();
            }
        }
        waiters.getDialog().findViewById(R.id.ll_save).performClick();
        waitUntil(() -> cut.staff.size() == 1 && cut.staff.get(0).name.equals("张伟"));
        waitUntil(() -> "张伟".contentEquals(((TextView) itemRow(details, "洗剪吹").findViewById(R.id.tv_waiter_name)).getText()));
        layOut(details);
        screenshot(details, "bill_details_changed");

        // Taken just before settling, so the sales added by this bill can be measured.
        BigDecimal homeBefore = todaysSales();
        tap(details, R.id.tv_confirm_payment);
        waitUntil(() -> "1".equals(bill.status));
        waitUntil(details::isFinishing);
        // The card pays 244.80 out of its balance. Today's sales rise by the whole bill, 76.00 +
        // 244.80 = 320.80, and the perm's first staff member is credited with 244.80.
        assertEquals(0, balance.subtract(new BigDecimal("244.80")).compareTo(card.balance));
        assertEquals(0, homeBefore.add(new BigDecimal("320.80")).compareTo(todaysSales()));
        assertEquals(new BigDecimal("244.80"), perm.performance.get(perm.staff.get(0)));
    }

    /** An open bill of the customer for one of the item, served by 李娜. */
    private static Order openBill(standin.Customer customer, String item, String number) {
        Order bill = new Order("o-test-" + number, customer.shop);
        bill.customer = customer;
        bill.seqCode = number;
        Order.Line line = new Order.Line(bill.id + "-1");
        line.item = server.backend.items.get(item);
        line.amount = line.item.price;
        line.staff.add(server.backend.employees.get(1));
        bill.lines.add(line);
        server.backend.orders.orders.put(bill.id, bill);
        return bill;
    }

    /** Takes the item's count down to 0 on the keypad and says yes when asked; gives the question asked. */
    private static String removeByKeypad(BillListDetailsNewActivity details, String item) {
        // im_sub takes a count of 1 down to 0, and the confirm key sends it. The app then asks
        // before removing; the question is returned so the caller can tell whether the item alone
        // or the whole bill goes.
        itemRow(details, item).findViewById(R.id.ll_bill_item_content).performClick();
        tap(details, R.id.im_sub);
        layOut(details);
        key(details, 3, 3);
        DialogFragment ask = dialog(details, "dialogFragmentGeneralShow");
        String question = ((TextView) ask.getDialog().findViewById(R.id.tv_message)).getText().toString();
        ask.getDialog().findViewById(R.id.tv_change_password).performClick();
        return question;
    }

    /** Taps the payment method of the bill's item of that name and picks the method of that name in its dialog. */
    private static void payBy(BillListDetailsNewActivity details, String item, String methodName) {
        // Opens the line's payment dialog and finds the method by its shown name; get() fails if
        // no method has that name. It climbs to the list's direct child, because the row, not the
        // text, takes the click.
        itemRow(details, item).findViewById(R.id.ll_pay_method).performClick();
        DialogFragment methods = dialog(details, "DialogFragmentPayment");
        View methodList = methods.getDialog().findViewById(R.id.rc_payment_list);
        View method = views(methodList, R.id.tv_pay_name).stream()
                .filter(name -> methodName.contentEquals(((TextView) name).getText())).findFirst().get();
        while (method.getParent() != methodList) {
            method = (View) method.getParent();
        }
        method.performClick();
    }

    /** Pays the bill's item of that name by the customer's first card, picked in the card dialog. */
    private static void payByCard(BillListDetailsNewActivity details, String item) {
        // After 会员卡 the cards come in a popup, so they are found through window(). A row counts
        // only once it is attached to its window, since a click before then would not select the
        // card.
        payBy(details, item, "会员卡");
        View[] cards = new View[1];
        waitUntil(() -> (cards[0] = window(R.id.rc_pay_card_list)) != null
                && views(cards[0], R.id.tv_card_name).size() > 0 && views(cards[0], R.id.tv_card_name).get(0).isAttachedToWindow());
        View cardRow = views(cards[0], R.id.tv_card_name).get(0);
        while (cardRow.getParent() != cards[0].findViewById(R.id.rc_pay_card_list)) {
            cardRow = (View) cardRow.getParent();
        }
        cardRow.performClick();
    }

    /** A stored-value card at 原价 (a rate of 100) pays the item's full price. */
    @Test
    public void aCardWithoutDiscountPaysTheFullPrice() {
        // customers.get(0) is 赵敏, who holds a stored-value card.
        standin.Customer zhao = server.backend.customers.customers.get(0);
        standin.CustomerCard card = server.backend.customers.cards(zhao).stream()
                .filter(held -> "1".equals(held.type.cardType)).findFirst().get();
        BigDecimal discount = card.type.discount;
        // A rate of 100 means no discount. The type is shared with the other tests, so the old
        // rate is put back in the finally block.
        card.type.discount = new BigDecimal("100");
        try {
            Order bill = openBill(zhao, "i3", "202601019995");
            Order.Line perm = bill.lines.get(0);
            BillListDetailsNewActivity details = openFromList(bill);
            payByCard(details, "烫发");
            waitUntil(() -> perm.customerCard == card);
            // The full price, 288, with no discount taken off.
            assertEquals(0, new BigDecimal("288").compareTo(perm.amount));
            waitUntil(() -> "¥288.00".contentEquals(((TextView) itemRow(details, "烫发").findViewById(R.id.ed_default_money)).getText()));
        } finally {
            card.type.discount = discount;
        }
    }

    /** Opens that open bill's settling screen from the bill list. */
    private static BillListDetailsNewActivity openFromList(Order bill) {
        // Waits for the unfiltered list, then clicks the row whose number matches. The number's
        // grandparent is the clickable row, and the details screen is ready once it shows the same
        // number.
        tap(serviceDesk("13800000001"), R.id.rl_buy_orders_content);
        BillListActivity list = nextScreen(BillListActivity.class);
        RecyclerView bills = list.findViewById(R.id.rc_bill_list);
        waitUntil(() -> rows(bills) == openBills());
        layOut(list);
        for (View row : views(bills, R.id.tv_bill_id)) {
            if (bill.seqCode.contentEquals(((TextView) row).getText())) {
                ((View) row.getParent().getParent()).performClick();
            }
        }
        BillListDetailsNewActivity details = nextScreen(BillListDetailsNewActivity.class);
        TextView number = details.findViewById(R.id.tv_bill_id);
        waitUntil(() -> bill.seqCode.contentEquals(number.getText()));
        return details;
    }

    @Test
    public void aCustomerAndAnItemAreAddedPaidByWeChatAtATypedAmountAndAnotherRemovedAtCountZero() throws Exception {
        standin.Customer sun = server.backend.customers.customers.get(1);
        // A bill is opened for 孙丽 and then its customer is cleared, so the screen treats it as a
        // walk-in's bill and shows 散客.
        Order bill = openBill(sun, "i1", "202601019997");
        bill.customer = null;
        Order.Line cut = bill.lines.get(0);
        BillListDetailsNewActivity details = openFromList(bill);

        // A walk-in's bill: the customer picked from the customer list is put on it.
        waitUntil(() -> "散客".contentEquals(((TextView) details.findViewById(R.id.tv_customer_name)).getText()));
        tap(details, R.id.rl_pay_bill_customer_info);
        CustomerSystemActivity customers = nextScreen(CustomerSystemActivity.class);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitUntil(() -> CustomerListTest.names(customers).contains("孙丽"));
        CustomerListTest.row(customers, "孙丽").performClick();
        returnResult(customers, details);
        waitUntil(() -> "孙丽".contentEquals(((TextView) details.findViewById(R.id.tv_customer_name)).getText()));
        // Picking a customer on the details screen sets the customer on the backend's bill.
        assertEquals(sun, bill.customer);

        // +项目: the item chosen is added to this bill.
        tap(details, R.id.tv_add_project);
        ChooseProjectActivity choose = nextScreen(ChooseProjectActivity.class);
        // Opened from a bill's details, the chooser's save reads 确定 and adds to this bill instead
        // of opening a new one. The line is on the backend before the chooser finishes.
        assertEquals("确定", ((TextView) choose.findViewById(R.id.tv_save)).getText().toString());
        pick(choose, "造型剪");
        tap(choose, R.id.tv_save);
        waitUntil(choose::isFinishing);
        assertEquals(2, bill.lines.size());
        Order.Line styling = bill.lines.get(1);
        returnResult(choose, details);
        waitUntil(() -> views(details.findViewById(R.id.rc_bill_list_details_item), R.id.tv_project_name).size() == 2);

        // Paid by WeChat, at its full price.
        payBy(details, "造型剪", "微信");
        // WeChat is stored as payment method id "4", and the amount stays at the full price of
        // 造型剪, 58.
        waitUntil(() -> "4".equals(styling.systemPaymentMethodId));
        assertEquals(0, new BigDecimal("58").compareTo(styling.amount));
        waitUntil(() -> "微信".contentEquals(((TextView) itemRow(details, "造型剪").findViewById(R.id.tv_pay_method)).getText()));
        // Its amount typed on the keypad instead.
        itemRow(details, "造型剪").findViewById(R.id.ll_bill_item_content).performClick();
        ((EditText) details.findViewById(R.id.ed_salary)).setText("50");
        layOut(details);
        key(details, 3, 3);
        // Typing 50 into the amount field and sending it with the confirm key changes only the
        // amount; the payment method stays "4".
        waitUntil(() -> new BigDecimal("50").compareTo(styling.amount) == 0);
        waitUntil(() -> "¥50.00".contentEquals(((TextView) itemRow(details, "造型剪").findViewById(R.id.ed_default_money)).getText()));
        assertEquals("4", styling.systemPaymentMethodId);
        layOut(details);
        screenshot(details, "bill_details_added");

        // The cut down to 0 on the keypad: asked, then it alone goes.
        assertEquals("是否删除此服务项目？", removeByKeypad(details, "洗剪吹"));
        waitUntil(() -> bill.lines.size() == 1 && bill.lines.get(0) == styling);
        waitUntil(() -> views(details.findViewById(R.id.rc_bill_list_details_item), R.id.tv_project_name).size() == 1);
        assertFalse(details.isFinishing());
        assertFalse(bill.lines.contains(cut));
    }

    @Test
    public void theSettlingScreenSplitsAShortCardBalanceAndItsPopupOpensANewBill() throws Exception {
        // 赵敏's 金卡 (85%) holds 100 for a perm of 288: the card pays 100, covering 117.65, and 170.35 is left.
        standin.Customer zhao = server.backend.customers.customers.get(0);
        standin.CustomerCard card = server.backend.customers.cards(zhao).stream()
                .filter(held -> "1".equals(held.type.cardType)).findFirst().get();
        BigDecimal balance = card.balance;
        // The card's balance is set to 100 for this test and restored in finally, because the card
        // object is shared with the other tests.
        card.balance = new BigDecimal("100.00");
        try {
            Order bill = openBill(zhao, "i3", "202601019996");
            home("13800000001");
            BigDecimal salesBefore = todaysSales();
            // Opens the settling screen directly, with the extras the order list would send: the
            // bill's id and the caller's name.
            android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), BillListDetailsNew1Activity.class);
            open.putExtra("saleOrderId", bill.id);
            open.putExtra("EXTRA_ACTIVITY_STATE", "OrderManagerActivity");
            BillListDetailsNew1Activity settle = org.robolectric.Robolectric.buildActivity(BillListDetailsNew1Activity.class, open).setup().get();
            TextView number = settle.findViewById(R.id.tv_bill_id);
            waitUntil(() -> bill.seqCode.contentEquals(number.getText()));
            // The card input is prefilled with the card's whole balance of 100, and the uncovered
            // rest of 170.35 is shown to pay otherwise.
            assertEquals("100.00", ((EditText) settle.findViewById(R.id.edt_card_input)).getText().toString());
            assertEquals("¥170.35", ((TextView) settle.findViewById(R.id.tv_coupon_discount)).getText().toString());
            layOut(settle);
            screenshot(settle, "bill_settling_split");

            tap(settle, R.id.tv_confirm_payment);
            waitUntil(() -> "1".equals(bill.status));
            // Settling empties the card and records two payments, the card's 100 and the rest of
            // 170.35. Sales rise by the money taken, 100 + 170.35 = 270.35, not by the 288 list
            // price.
            assertEquals(0, card.balance.signum());
            assertEquals(2, bill.payments.size());
            assertEquals(0, new BigDecimal("100").compareTo(bill.payments.get(0).amount));
            assertEquals(0, new BigDecimal("170.35").compareTo(bill.payments.get(1).amount));
            assertEquals(0, salesBefore.add(new BigDecimal("270.35")).compareTo(todaysSales()));
            // The success popup's 继续开单 opens the item chooser for a new bill and closes the
            // settling screen.
            waitUntil(() -> OrdersTest.shown("结账成功！") != null);
            OrdersTest.shown("继续开单").performClick();
            nextScreen(ChooseProjectActivity.class);
            waitUntil(settle::isFinishing);
        } finally {
            card.balance = balance;
        }
    }

    @Test
    public void aBillIsPaidWithTheCustomersCountCard() throws Exception {
        // 孙丽 holds a 洗剪吹十次 card with 10 left and waits to pay for a cut by 李娜.
        standin.Customer sun = server.backend.customers.customers.get(1);
        // The card is built through its private constructor by reflection. It uses the shop's
        // first type of kind "2", a count card, and is registered among the backend's customer
        // cards so that the app lists it.
        java.lang.reflect.Constructor<standin.CustomerCard> make = standin.CustomerCard.class
                .getDeclaredConstructor(String.class, standin.Customer.class, standin.CardType.class);
        make.setAccessible(true);
        standin.CustomerCard card = make.newInstance("cc-test-count", sun, server.backend.cards.typesOf(sun.shop, "2").get(0));
        card.remaining = 10;
        server.backend.cards.customerCards.put(card.id, card);
        Order bill = openBill(sun, "i1", "202601019999");
        Order.Line cut = bill.lines.get(0);

        BillListDetailsNewActivity details = openFromList(bill);
        payBy(details, "洗剪吹", "会员卡");
        View[] cards = new View[1];
        waitUntil(() -> (cards[0] = window(R.id.rc_pay_card_list)) != null
                && views(cards[0], R.id.tv_card_name).size() > 0 && views(cards[0], R.id.tv_card_name).get(0).isAttachedToWindow());
        View cardRow = views(cards[0], R.id.tv_card_name).get(0);
        assertEquals("洗剪吹十次", ((TextView) cardRow).getText().toString());
        while (cardRow.getParent() != cards[0].findViewById(R.id.rc_pay_card_list)) {
            cardRow = (View) cardRow.getParent();
        }
        assertEquals("剩余10次", ((TextView) cardRow.findViewById(R.id.tv_number1)).getText().toString());
        cardRow.performClick();
        waitUntil(() -> cut.customerCard == card);
        // A count card makes the line cost nothing. Settling uses one count, from 10 to 9, and
        // records a payment made with that card.
        assertEquals(0, cut.amount.signum());
        waitUntil(() -> "¥0.00".contentEquals(((TextView) itemRow(details, "洗剪吹").findViewById(R.id.ed_default_money)).getText()));
        layOut(details);
        screenshot(details, "bill_details_count_card");

        tap(details, R.id.tv_confirm_payment);
        waitUntil(() -> "1".equals(bill.status));
        waitUntil(details::isFinishing);
        assertEquals(9, card.remaining);
        assertTrue(bill.payments.stream().anyMatch(payment -> payment.card == card));
    }

    @Test
    public void aCustomerWithoutACardAndAShopWithoutCardTypesGetThePrompts() throws Exception {
        // 周杰 holds no card; the order list opens his unsettled bill on the settling screen.
        Order bill = openBill(server.backend.customers.customers.get(2), "i3", "202601019998");
        home("13800000001");
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), BillListDetailsNew1Activity.class);
        open.putExtra("saleOrderId", bill.id);
        open.putExtra("EXTRA_ACTIVITY_STATE", "OrderManagerActivity");
        BillListDetailsNew1Activity settle = org.robolectric.Robolectric.buildActivity(BillListDetailsNew1Activity.class, open).setup().get();
        TextView number = settle.findViewById(R.id.tv_bill_id);
        waitUntil(() -> bill.seqCode.contentEquals(number.getText()));
        assertEquals("选择会员卡", ((TextView) settle.findViewById(R.id.tv_cz_card_name)).getText().toString());

        // Choosing his member card: there is none to choose.
        settle();
        int requests = server.requests;
        tap(settle, R.id.tv_cz_card_name);
        CustomerCzCardSelectActivity select = nextScreen(CustomerCzCardSelectActivity.class);
        // Waits until the card list's request has gone out, then idles so its empty answer is
        // shown before the rows are counted.
        waitUntil(() -> server.requests > requests);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(select.findViewById(R.id.rcy_list)));
        // Confirming with no card chosen shows a toast, and the screen stays open; the test then
        // closes it itself.
        tap(select, R.id.tv_confirm_payment);
        assertEquals("请选择会员卡", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        select.finish();

        // A shop without card types: the owner is offered to create one.
        java.util.List<standin.CardType> types = new java.util.ArrayList<>(server.backend.cards.typesOf(bill.shop, "1"));
        types.addAll(server.backend.cards.typesOf(bill.shop, "2"));
        types.forEach(type -> type.deleted = true);
        try {
            tap(settle, R.id.tv_add_new_card);
            DialogFragment ask = dialog(settle, "DialogFragmentGeneralShow");
            assertEquals("还未创建任何卡，是否前往建卡？", ((TextView) ask.getDialog().findViewById(R.id.tv_message)).getText().toString());
            // For the owner the dialog's yes leads to the card-creation screen.
            ask.getDialog().findViewById(R.id.tv_change_password).performClick();
            nextScreen(com.ralvavia.rtb.cardmanage.activity.CreateNewCardActivity.class);
            // A stylist, who may not create cards, is told to ask the owner.
            home("13800000002");
            BillListDetailsNew1Activity stylists = org.robolectric.Robolectric.buildActivity(BillListDetailsNew1Activity.class, open).setup().get();
            TextView stylistsNumber = stylists.findViewById(R.id.tv_bill_id);
            waitUntil(() -> bill.seqCode.contentEquals(stylistsNumber.getText()));
            tap(stylists, R.id.tv_add_new_card);
            DialogFragment told = dialog(stylists, "DialogFragmentGeneralShow");
            assertEquals("还未创建任何卡，请与店主联系", ((TextView) told.getDialog().findViewById(R.id.tv_message)).getText().toString());
        } finally {
            types.forEach(type -> type.deleted = false);
        }
    }

    @Test
    public void theBillChecksAndTheServersRefusalAreShown() throws Exception {
        // No item chosen: nothing is sent.
        tap(serviceDesk("13800000001"), R.id.rl_billing_content);
        ChooseProjectActivity choose = nextScreen(ChooseProjectActivity.class);
        ListView items = choose.findViewById(R.id.lv_menu_item);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() > 0);
        // Any pending answers are let in first, so the count below covers only the save. With no
        // item chosen, saving shows a toast.
        settle();
        int requests = server.requests;
        tap(choose, R.id.tv_save);
        assertEquals("请添加项目", ShadowToast.getTextOfLatestToast());

        // A walk-in's bill: the new-customer form's checks, in the order the form makes them.
        pick(choose, "头皮护理");
        tap(choose, R.id.tv_save);
        BillNewCustomerActivity newCustomer = nextScreen(BillNewCustomerActivity.class);
        // Saving with an item created the walk-in's bill before the form opened. The request count
        // is taken again so that the form's checks can be shown to send nothing.
        Order walkIn = newestOpenBill();
        settle();
        requests = server.requests;
        EditText name = newCustomer.findViewById(R.id.ed_customer_name);
        EditText phone = newCustomer.findViewById(R.id.ed_phone);
        // Each case sets the name and the phone, taps 确定, and expects the first check that fails.
        // The last case, with both valid, reaches the gender check.
        String[][] cases = {{"", "", "姓名不能为空"}, {"张3", "", "姓名只能是中文或者英文，最多8个字符"}, {"欧阳娜娜娜", "", "姓名最多4个汉字或8个英文"},
                {"钱多多", "", "手机号不能为空"}, {"钱多多", "1390000", "错误的手机号，请确认手机号信息"}, {"钱多多", "13900000098", "请选择性别"}};
        for (String[] check : cases) {
            name.setText(check[0]);
            phone.setText(check[1]);
            tap(newCustomer, R.id.tv_sure);
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(requests, server.requests);
        // Skipped: the bill stays a walk-in's.
        tap(newCustomer, R.id.tv_cancel);
        // After cancelling, the main looper is run 1.5 s ahead, as after a save; the app then
        // opens the bill list and, on top of it, the bill's details.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        nextScreen(BillListActivity.class);
        BillListDetailsNewActivity details = nextScreen(BillListDetailsNewActivity.class);

        // It has no serving staff: the stand-in refuses to settle it, the screen shows why.
        TextView number = details.findViewById(R.id.tv_bill_id);
        waitUntil(() -> walkIn.seqCode.contentEquals(number.getText()));
        tap(details, R.id.tv_confirm_payment);
        waitUntil(() -> "请选择服务人员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", walkIn.status);
        assertFalse(details.isFinishing());

        // Its only item down to 0 on the keypad: asked, then the bill goes.
        assertEquals("是否删除此项目，项目删除后订单也将消失？", removeByKeypad(details, "头皮护理"));
        waitUntil(details::isFinishing);
        assertFalse(server.backend.orders.orders.containsKey(walkIn.id));
    }
}
