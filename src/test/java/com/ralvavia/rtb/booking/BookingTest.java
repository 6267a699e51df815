package com.ralvavia.rtb.booking;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.useServer;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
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

import java.time.DayOfWeek;
import java.time.LocalDate;

import standin.StandInServer;

/** Bookings: the day list with cancelling (J18), booking an appointment (J19). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookingTest {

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

    /** The owner opens 服务台 on the home page and its 预约 row. */
    private static BookingOrderListActivity openList() {
        logIn("13800000001", "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        tap(home, R.id.tv_service);
        ServiceDeskActivity desk = nextScreen(ServiceDeskActivity.class);
        tap(desk, R.id.rl_reservation_content);
        return nextScreen(BookingOrderListActivity.class);
    }

    /** Taps the day of the shown week in the calendar (0 Monday .. 6 Sunday). */
    static void tapDay(View calendar, int column) {
        float x = calendar.getWidth() * (column + 0.5f) / 7, y = calendar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dayListShowsBookingsAndCancelsOne() throws Exception {
        BookingOrderListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.sv_booking_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        screenshot(list, "booking_list");
        assertEquals("2", text(list.getWindow().getDecorView(), R.id.tv_booking_order_people_number));
        View first = rows.getChildAt(0);
        assertEquals("10:00", text(first, R.id.tv_booking_time));
        assertEquals("赵敏", text(first, R.id.tv_customer_name));
        assertEquals("洗剪吹", text(first, R.id.tv_project_name));
        assertEquals("娜娜", text(first, R.id.tv_waiter_name));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.tv_default).getVisibility());

        first.findViewById(R.id.tv_right_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        assertEquals("是否取消此条预约信息？", text(confirm.getDialog().getWindow().getDecorView(), R.id.tv_message));
        confirm.getDialog().findViewById(R.id.tv_change_password).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("1", text(list.getWindow().getDecorView(), R.id.tv_booking_order_people_number));
        assertEquals(1, server.backend.bookings.bookings.size());
        assertEquals("钱亮", server.backend.bookings.bookings.get(0).customer.name);

        // Another day of the week has no bookings: the code's notice shows.
        LocalDate today = LocalDate.now();
        int other = today.getDayOfWeek() == DayOfWeek.SUNDAY ? 5 : 6;
        tapDay(list.findViewById(R.id.rc_booking_order_calendar), other);
        View empty = list.findViewById(R.id.icd_default);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("0", text(list.getWindow().getDecorView(), R.id.tv_booking_order_people_number));
        assertEquals("暂无任何预约信息～", text(list.getWindow().getDecorView(), R.id.tv_default_text));
        screenshot(list, "booking_list_empty");
    }
}
