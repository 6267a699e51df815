package com.ralvavia.rtb.service.ordermanager;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.useServer;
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
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.ServiceDeskActivity;
import com.ralvavia.rtb.widget.searchbar.BaseSearchBarEditText;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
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
import standin.StandInServer;

/** The completed orders (J33) and an order's detail (J34), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrdersTest {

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

    /** The owner opens 已完成订单 from the service desk. */
    private static OrderManagerActivity openOrders(String phone) {
        logIn(phone, "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        tap(home, R.id.tv_service);
        ServiceDeskActivity desk = nextScreen(ServiceDeskActivity.class);
        tap(desk, R.id.rl_iv_orders_content);
        return nextScreen(OrderManagerActivity.class);
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Views of the screen with that id, in drawing order (rows of lists included). */
    static List<View> views(View root, int id) {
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
    static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a key of the number pad: row and column of its 4x4 grid (column 3: cancel above, OK below). */
    static void key(Activity activity, int row, int col) {
        View pad = activity.findViewById(R.id.keyboard_view);
        float x = pad.getWidth() * (col + 0.5f) / 4;
        float y = pad.getHeight() * (row + 0.5f) / 4;
        long now = SystemClock.uptimeMillis();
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
        collectPickers(picker.getWindow().getDecorView(), wheels);
        // From the first of this month to today.
        ((NumberPicker) wheels.get(2)).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows(rows) == 5);
        assertEquals(java.time.LocalDate.now().getMonthValue() + "月1日",
                ((TextView) list.findViewById(R.id.choose_month_from)).getText().toString());
        layOut(list);
        screenshot(list, "order_list");

        Order yesterdays = server.backend.orders.orders.values().stream()
                .filter(order -> order.settled != null && order.settled.toLocalDate().isBefore(java.time.LocalDate.now()))
                .findFirst().get();
        list.findViewById(R.id.base_search_bar_text_gp).findViewById(R.id.base_customer_search_text).performClick();
        OrderSearchActivity search = nextScreen(OrderSearchActivity.class);
        BaseSearchBarEditText bar = search.findViewById(R.id.base_search_bar_edit);
        EditText box = bar.getEditTextSearch();
        box.setText(yesterdays.seqCode);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.sv_search_order_list);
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
