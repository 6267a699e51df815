package com.ralvavia.rtb.payingbill;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.useServer;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static com.ralvavia.rtb.service.ordermanager.OrdersTest.key;
import static com.ralvavia.rtb.service.ordermanager.OrdersTest.layOut;
import static com.ralvavia.rtb.service.ordermanager.OrdersTest.views;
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.billing.activity.BillNewCustomerActivity;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.ServiceDeskActivity;
import com.ralvavia.rtb.payingbill.activity.BillListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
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
import standin.StandInServer;

/** Bills: opening one (J15), finding and deleting open ones (J16), changing and settling one (J17). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BillsTest {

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

    private static ServiceDeskActivity serviceDesk(String phone) {
        logIn(phone, "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        tap(home, R.id.tv_service);
        return nextScreen(ServiceDeskActivity.class);
    }

    /** Taps the item of that name in the item list of the bill being opened (a tap adds one). */
    private static void pick(ChooseProjectActivity choose, String name) {
        ListView items = choose.findViewById(R.id.lv_menu_item);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() > 0);
        layOut(choose);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                row.findViewById(R.id.ll_project_item).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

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
        pick(choose, "烫发");
        pick(choose, "洗剪吹");
        pick(choose, "洗剪吹");
        assertEquals("共3项", ((TextView) choose.findViewById(R.id.all_select)).getText().toString());
        screenshot(choose, "choose_project");
        tap(choose, R.id.tv_save);
        BillNewCustomerActivity newCustomer = nextScreen(BillNewCustomerActivity.class);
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
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        BillListActivity list = nextScreen(BillListActivity.class);
        BillListDetailsNewActivity details = nextScreen(BillListDetailsNewActivity.class);
        TextView number = details.findViewById(R.id.tv_bill_id);
        waitUntil(() -> bill.seqCode.contentEquals(number.getText()));
        assertEquals("钱多多", ((TextView) details.findViewById(R.id.tv_customer_name)).getText().toString());
        layOut(details);
        screenshot(details, "bill_details");
    }

    private static long openBills() {
        return server.backend.orders.orders.values().stream().filter(order -> "0".equals(order.status) && order.shop.id.equals("s1")).count();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Types into the bill list's search box and presses the enter key. */
    private static void search(BillListActivity list, String text) {
        EditText box = list.findViewById(R.id.tv_search_customer);
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openBillsAreFoundAndDeleted() throws Exception {
        tap(serviceDesk("13800000001"), R.id.rl_buy_orders_content);
        BillListActivity list = nextScreen(BillListActivity.class);
        RecyclerView bills = list.findViewById(R.id.rc_bill_list);
        waitUntil(() -> rows(bills) == openBills());
        layOut(list);
        screenshot(list, "bill_list");

        search(list, "赵敏");
        waitUntil(() -> rows(bills) == 1);
        layOut(list);
        assertEquals("赵敏", ((TextView) views(bills, R.id.tv_customer_name).get(0)).getText().toString());
        search(list, "无此人");
        waitUntil(() -> rows(bills) == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.paying_bill_list_empty).getVisibility());
        assertEquals("没有搜索到任何数据~", ((TextView) list.findViewById(R.id.tv_default_text)).getText().toString());

        search(list, "");
        waitUntil(() -> rows(bills) == openBills());
        layOut(list);
        Order walkIn = server.backend.orders.orders.values().stream()
                .filter(order -> "0".equals(order.status) && order.customer == null).findFirst().get();
        long before = openBills();
        for (View row : views(bills, R.id.tv_bill_id)) {
            if (walkIn.seqCode.contentEquals(((TextView) row).getText())) {
                ((View) row.getParent()).findViewById(R.id.tv_bill_delete).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        assertEquals("是否删除此服务订单？", ((TextView) confirm.getDialog().findViewById(R.id.tv_message)).getText().toString());
        confirm.getDialog().findViewById(R.id.tv_change_password).performClick();
        waitUntil(() -> rows(bills) == before - 1);
        assertFalse(server.backend.orders.orders.containsKey(walkIn.id));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
