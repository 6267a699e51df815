/*
 * Drives the booking screens end to end under Robolectric against the test server, checking both
 * what the screens show and what the server's backend stores. Tests start from the home page, or
 * from a time screen built directly, and move on with nextScreen and comeBack. They read results
 * from views, toasts, dialogs and the server's booking list. The helpers here fake touches and
 * layout: tapDay and swipeWeek send MotionEvents to a week calendar, tapText finds a shown label
 * and clicks what a finger would reach, and layOut sizes the window so lists create rows.
 * AddBookingBean is shared process-wide state, so each test starts with it cleared.
 */
package com.ralvavia.rtb.booking;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.booking.model.AddBookingBean;
import com.ralvavia.rtb.booking.model.BookingTimeResponse;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.ServiceDeskActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

/** Bookings: the day list with cancelling, booking an appointment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookingTest extends StandInTest {

    @Before
    public void noBookingBeingFilledIn() {
        // A fresh process: no booking being filled in.
        AddBookingBean.clearData();
    }

    /** The owner opens 服务台 on the home page and its 预约 row. */
    private static BookingOrderListActivity openList() {
        // Waits until the home page has loaded and stored the user's position, so the service desk
        // entry leads to the right screens.
        HomeActivity home = home("13800000001");
        tap(home, R.id.tv_service);
        ServiceDeskActivity desk = nextScreen(ServiceDeskActivity.class);
        tap(desk, R.id.rl_reservation_content);
        return nextScreen(BookingOrderListActivity.class);
    }

    /** Taps the day of the shown week in the calendar (0 Monday .. 6 Sunday). */
    static void tapDay(View calendar, int column) {
        // Aims at the centre of a column, assuming seven equal columns across the full width: with
        // a width of 700, column 2 gives x = 700 × 2.5 / 7 = 250, and y is the vertical middle.
        float x = calendar.getWidth() * (column + 0.5f) / 7, y = calendar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart read as a tap, well under the long-press
        // timeout, and with no movement in between.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handling and any work it posted before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes the calendar to the next (1) or previous (-1) week. */
    static void swipeWeek(View calendar, int direction) {
        // Next week drags right to left, from 80% to 20% of the width; any direction not above
        // zero drags the other way. On a width of 700, direction 1 goes from 560 to 140.
        float from = calendar.getWidth() * (direction > 0 ? 0.8f : 0.2f), to = calendar.getWidth() * (direction > 0 ? 0.2f : 0.8f);
        float y = calendar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        // Four equal steps 10 ms apart spread the drag over 40 ms before the up at 50 ms ends it
        // on the target point.
        for (int i = 1; i <= 4; i++) {
            calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 4, y, 0));
        }
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row or button showing this text, as a finger on it would. */
    static boolean tapText(View root, String text) {
        // Only a shown TextView whose whole text equals the target counts, so hidden rows and
        // partial matches are skipped. From the match it climbs toward the root: the first view
        // with a click listener gets performClick, and otherwise the first view whose parent is an
        // AdapterView gets an item click.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            // The climb ends at the window's root view, whose parent is not a View; if no ancestor
            // qualifies, the search goes on in the remaining siblings.
            for (View view = root; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (view.hasOnClickListeners()) {
                    view.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    // getPositionForView gives the adapter position, which differs from the child
                    // index once a list has scrolled; the id comes from the adapter for that
                    // position.
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
        }
        // Depth-first in child order, so the first match in tree order wins; false when nothing
        // shown has the text, which lets waitUntil keep polling until the rows load.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of a list showing this item's name. */
    static View itemRow(ListView list, String name) {
        // Only rows attached as children are searched, so the list must be laid out first; rows
        // without a tv_name view are skipped, and null means not there yet.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Lays the screen out as the host draws it (rows of lists appear). */
    static boolean layOut(View decor) {
        // 720×1280 pixels is the class's 360×640 dp screen at xhdpi, two pixels per dp.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        // Always true, so it can open an && chain inside waitUntil and lay out again on every poll
        // before the check that follows.
        return true;
    }

    /** Comes back to a screen that stayed open under the one that closed: the host resumes it. */
    static void comeBack(Activity activity) {
        // Only pause and resume are driven, not stop and start; idling lets work posted from those
        // callbacks run before the test reads the screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails the test with an exception if the id is missing or the view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dayListShowsBookingsAndCancelsOne() throws Exception {
        // Opens the list as the owner, through the home page and the service desk.
        BookingOrderListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.sv_booking_list);
        // Both counts are needed: the adapter fills when the server's answer arrives on the main
        // thread, and rows exist only after the RecyclerView lays them out.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        screenshot(list, "booking_list");
        assertEquals("2", text(list.getWindow().getDecorView(), R.id.tv_booking_order_people_number));
        // Another day picked, then a booking started and left: back on the list, today shows again.
        LocalDate today = LocalDate.now();
        // A day of this week other than today: Saturday (column 5) when today is Sunday, otherwise
        // Sunday (column 6). The wait below shows it holds no bookings.
        int other = today.getDayOfWeek() == DayOfWeek.SUNDAY ? 5 : 6;
        tapDay(list.findViewById(R.id.rc_booking_order_calendar), other);
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        tap(list, R.id.tv_booking_order_ok);
        AddBookingActivity add = nextScreen(AddBookingActivity.class);
        tap(add, R.id.title_bar_back);
        // Back finishes the add screen; the list was never closed, so comeBack resumes it as the
        // host would.
        assertTrue(add.isFinishing());
        comeBack(list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        View first = rows.getChildAt(0);
        assertEquals("10:00", text(first, R.id.tv_booking_time));
        assertEquals("赵敏", text(first, R.id.tv_customer_name));
        assertEquals("洗剪吹", text(first, R.id.tv_project_name));
        assertEquals("娜娜", text(first, R.id.tv_waiter_name));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.tv_default).getVisibility());

        // The right menu opens a confirm dialog fragment; idling lets its transaction commit so
        // findFragmentByTag can see it.
        first.findViewById(R.id.tv_right_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        assertEquals("是否取消此条预约信息？", text(confirm.getDialog().getWindow().getDecorView(), R.id.tv_message));
        // tv_change_password acts as the confirm button here: after it the row count drops to one.
        confirm.getDialog().findViewById(R.id.tv_change_password).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("1", text(list.getWindow().getDecorView(), R.id.tv_booking_order_people_number));
        // The booking is gone from the server's store too, not only from the screen.
        assertFalse(server.backend.bookings.bookings.stream().anyMatch(b -> b.customer.name.equals("赵敏")));

        // A booking cancelled meanwhile elsewhere: the server's refusal shows.
        server.backend.bookings.bookings.removeIf(b -> b.customer.name.equals("周杰"));
        // The remaining row now points at a booking the server has deleted, so confirming its
        // cancel gets an error answer, shown as a toast.
        rows.getChildAt(0).findViewById(R.id.tv_right_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        confirm.getDialog().findViewById(R.id.tv_change_password).performClick();
        waitUntil(() -> "预约不存在或已取消".equals(ShadowToast.getTextOfLatestToast()));

        // Another day of the week has no bookings: the code's notice shows.
        tapDay(list.findViewById(R.id.rc_booking_order_calendar), other);
        // The empty-state view is shown once the day's empty answer has arrived, with the count
        // label at zero.
        View empty = list.findViewById(R.id.icd_default);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("0", text(list.getWindow().getDecorView(), R.id.tv_booking_order_people_number));
        assertEquals("暂无任何预约信息～", text(list.getWindow().getDecorView(), R.id.tv_default_text));
        screenshot(list, "booking_list_empty");
    }

    @Test
    public void bookAnAppointment() throws Exception {
        BookingOrderListActivity list = openList();
        // The add screen requires a customer first, then a time, and then items; each early tap
        // below only shows a toast and opens nothing.
        tap(list, R.id.tv_booking_order_ok);
        AddBookingActivity add = nextScreen(AddBookingActivity.class);
        // The code's order: the customer first, then the time, then the items.
        tap(add, R.id.rl_book_hairdresser_time);
        assertEquals("请先预约顾客", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.rl_book_project);
        assertEquals("请先预约时间", ShadowToast.getTextOfLatestToast());

        tap(add, R.id.rl_book_customer);
        CustomerSystemActivity customers = nextScreen(CustomerSystemActivity.class);
        View decor = customers.getWindow().getDecorView();
        // Advances the main looper clock by 300 ms so delayed work on the customer screen runs
        // before its rows are searched.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Lays out and searches on each poll, tapping as soon as the customer's row exists; the
        // pick finishes the customer screen.
        waitUntil(() -> layOut(decor) && tapText(decor, "孙丽"));
        assertTrue(customers.isFinishing());
        comeBack(add);
        assertEquals("孙丽", text(add.getWindow().getDecorView(), R.id.tv_customer_name));

        tap(add, R.id.rl_book_hairdresser_time);
        BookingTimeHairdresserActivity time = nextScreen(BookingTimeHairdresserActivity.class);
        ViewPager pager = time.findViewById(R.id.vp_content);
        // The pager holds two pages of slots: daytime first, evening second, as timeScreenChecks
        // shows.
        waitUntil(() -> pager.getChildCount() == 2);
        // Monday of next week, with 娜娜.
        View calendar = time.findViewById(R.id.booking_time_week_calendar);
        swipeWeek(calendar, 1);
        // Column 0 of next week is the Monday computed below.
        tapDay(calendar, 0);
        waitUntil(() -> pager.getChildCount() == 2);
        // Keeps the old first page so the wait below can tell when the pager has been refilled
        // with new page views.
        View dayOnly = pager.getChildAt(0);
        tap(time, R.id.rl_choose_server);
        // The staff picker is a plain Dialog, taken as the latest one shown; tv_payment_ok
        // confirms the pick.
        android.app.Dialog staff = ShadowDialog.getLatestDialog();
        waitUntil(() -> tapText(staff.getWindow().getDecorView(), "娜娜"));
        staff.findViewById(R.id.tv_payment_ok).performClick();
        // The slots of 娜娜 replace those of the day.
        waitUntil(() -> pager.getChildCount() == 2 && pager.getChildAt(0) != dayOnly);
        assertEquals(View.VISIBLE, time.findViewById(R.id.ll_booking_designer).getVisibility());
        GridView slots = pager.getChildAt(0).findViewById(R.id.gv_business_hours);
        // Day slots start at 09:00 every 30 minutes, so 10:30 is position 3; polling retries until
        // the grid has its rows.
        waitUntil(() -> tapText(slots, "10:30"));
        screenshot(time, "booking_time");
        tap(time, R.id.tv_sure);
        assertEquals(true, time.isFinishing());
        comeBack(add);
        // with(MONDAY) moves within the Monday-to-Sunday week (on a Sunday it goes back six days),
        // and plusWeeks(1) adds seven days.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(1);

        tap(add, R.id.rl_book_project);
        ChooseProjectActivity items = nextScreen(ChooseProjectActivity.class);
        ListView itemList = items.findViewById(R.id.lv_menu_item);
        waitUntil(() -> layOut(items.getWindow().getDecorView()) && itemRow(itemList, "洗剪吹") != null);
        // Two clicks on the same row; the server later receives two items, the second of this
        // name.
        itemRow(itemList, "洗剪吹").findViewById(R.id.ll_project_item).performClick();
        itemRow(itemList, "洗剪吹").findViewById(R.id.ll_project_item).performClick();
        screenshot(items, "booking_items");
        // A person takes a moment before saving (the screen ignores a save within 2 s of another tap).
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        tap(items, R.id.tv_save);
        // The items screen goes back to the booking it was opened from, which stays single in its task.
        assertEquals(AddBookingActivity.class.getName(), shadowOf(items).getNextStartedActivity().getComponent().getClassName());
        // Robolectric records a started activity without opening it, so the test checks the
        // intent's target and the launch mode, then resumes the open add screen itself.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                add.getPackageManager().getActivityInfo(add.getComponentName(), 0).launchMode);
        comeBack(add);
        screenshot(add, "add_booking");
        // The server appends new bookings, so the new one is read at this index.
        int before = server.backend.bookings.bookings.size();
        tap(add, R.id.tv_sure);
        waitUntil(() -> server.backend.bookings.bookings.size() == before + 1);
        standin.BookingRoutes.Booking booking = server.backend.bookings.bookings.get(before);
        assertEquals("孙丽", booking.customer.name);
        assertEquals(monday, booking.day);
        assertEquals("10:30", booking.start.toString());
        // e2 is the server's id of the hairdresser picked above.
        assertEquals("e2", booking.employee.id);
        assertEquals(2, booking.items.size());
        assertEquals("洗剪吹", booking.items.get(1).name);
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && "预约成功".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg_text)));
        screenshot(add, "add_booking_done");
        // One more second of looper time lets the add screen finish on its own after the success
        // dialog.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(add.isFinishing());

        // Back on the list, next Monday shows the booking.
        comeBack(list);
        View listCalendar = list.findViewById(R.id.rc_booking_order_calendar);
        // Next week's Monday again, now on the list's own calendar.
        swipeWeek(listCalendar, 1);
        tapDay(listCalendar, 0);
        RecyclerView rows = list.findViewById(R.id.sv_booking_list);
        // Re-lays out on every poll, since the RecyclerView makes rows only during layout.
        waitUntil(() -> layOut(list.getWindow().getDecorView()) && rows.getChildCount() == 1
                && "孙丽".equals(text(rows.getChildAt(0), R.id.tv_customer_name)));
        assertEquals("10:30", text(rows.getChildAt(0), R.id.tv_booking_time));
        assertEquals("娜娜", text(rows.getChildAt(0), R.id.tv_waiter_name));
        screenshot(list, "booking_list_booked");

        // Its slot is taken: 娜娜's 10:30 of that Monday can no longer be chosen for another customer.
        AddBookingBean.clearData();
        // Only a customer id is set, enough to open the time screen directly with its title and
        // the add-reservation flag as extras.
        AddBookingBean.getInstance().setCustomerId("cu101");
        BookingTimeHairdresserActivity again = Robolectric.buildActivity(BookingTimeHairdresserActivity.class,
                new Intent().putExtra("EXTRA_PUT_TITLE", "预约时间及美发师").putExtra("EXTRA_IS_ADD_RESERVATION", true)).setup().get();
        ViewPager halves = again.findViewById(R.id.vp_content);
        waitUntil(() -> halves.getChildCount() == 2);
        View weeks = again.findViewById(R.id.booking_time_week_calendar);
        swipeWeek(weeks, 1);
        tapDay(weeks, 0);
        again.findViewById(R.id.rl_choose_server).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        waitUntil(() -> tapText(picker.getWindow().getDecorView(), "娜娜"));
        picker.findViewById(R.id.tv_payment_ok).performClick();
        // isClick "1" marks a slot that can't be chosen; position 3 is 10:30, the slot booked
        // above.
        waitUntil(() -> halves.getChildCount() == 2 && again.findViewById(R.id.ll_booking_designer).getVisibility() == View.VISIBLE
                && "1".equals(((BookingTimeResponse.ValBean) ((GridView) halves.getChildAt(0).findViewById(R.id.gv_business_hours)).getItemAtPosition(3)).getIsClick()));
    }

    /** The time screen's checks: a time is needed, a booked slot asks first, a taken one can't be chosen, a past one expired. */
    @Test
    public void timeScreenChecks() throws Exception {
        // Logging in and bringing up the home page sets up the session; the home page's data is
        // not waited for here.
        logIn("13800000001", "abc123");
        nextScreen(HomeActivity.class);
        AddBookingBean customer = AddBookingBean.getInstance();
        // Sets the customer on the shared bean directly, so the time screen can open without the
        // add and customer screens.
        customer.setCustomerId("cu102");
        customer.setCustomerName("孙丽");
        customer.setCustomerSex("0");
        BookingTimeHairdresserActivity time = Robolectric.buildActivity(BookingTimeHairdresserActivity.class,
                new Intent().putExtra("EXTRA_PUT_TITLE", "预约时间及美发师").putExtra("EXTRA_IS_ADD_RESERVATION", true)).setup().get();
        ViewPager pager = time.findViewById(R.id.vp_content);
        waitUntil(() -> pager.getChildCount() == 2);
        // No slot chosen yet, so saving only shows a toast.
        tap(time, R.id.tv_sure);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // The evening tab: 19:00 to 23:30; from closing time (22:00) nothing can be chosen.
        tap(time, R.id.tv_right);
        assertEquals(1, pager.getCurrentItem());
        GridView evening = pager.getChildAt(1).findViewById(R.id.gv_business_hours);
        // Ten evening slots, 19:00 to 23:30 every 30 minutes: position 5 is 21:30, still open, and
        // position 6 is 22:00, the first that can't be chosen.
        assertEquals(10, evening.getCount());
        assertEquals("19:00", ((BookingTimeResponse.ValBean) evening.getItemAtPosition(0)).getTime());
        assertEquals("0", ((BookingTimeResponse.ValBean) evening.getItemAtPosition(5)).getIsClick());
        assertEquals("1", ((BookingTimeResponse.ValBean) evening.getItemAtPosition(6)).getIsClick());
        tap(time, R.id.tv_left);

        // Today's 10:00 holds a booking: choosing it asks first; cancelling keeps nothing chosen.
        GridView slots = pager.getChildAt(0).findViewById(R.id.gv_business_hours);
        // With no hairdresser picked, the booked 10:00 is not refused; choosing it raises a
        // confirm dialog.
        waitUntil(() -> tapText(slots, "10:00"));
        DialogFragment warning = (DialogFragment) time.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        assertEquals("确定要执行此操作吗？", text(warning.getDialog().getWindow().getDecorView(), R.id.tv_message));
        // tv_cancel dismisses the dialog, and idling lets the dismissal run.
        warning.getDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing recorded toasts keeps the check below from passing on the earlier identical
        // toast.
        ShadowToast.reset();
        tap(time, R.id.tv_sure);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertFalse(time.isFinishing());
        // Chosen after all, the warning confirmed; then another hairdresser is picked.
        waitUntil(() -> tapText(slots, "10:00"));
        warning = (DialogFragment) time.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        // Confirming chooses 10:00; the pick that follows reloads the slots.
        warning.getDialog().findViewById(R.id.tv_change_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With 娜娜, whose 10:00 is taken, the slot can't be chosen.
        tap(time, R.id.rl_choose_server);
        android.app.Dialog staff = ShadowDialog.getLatestDialog();
        waitUntil(() -> tapText(staff.getWindow().getDecorView(), "娜娜"));
        staff.findViewById(R.id.tv_payment_ok).performClick();
        // Waits for a new grid object, since the pager replaces its page views when the slots
        // reload.
        waitUntil(() -> pager.getChildCount() == 2 && pager.getChildAt(0).findViewById(R.id.gv_business_hours) != slots);
        GridView hers = pager.getChildAt(0).findViewById(R.id.gv_business_hours);
        // Her slots show nothing chosen, and nothing is: a time is asked for.
        ShadowToast.reset();
        tap(time, R.id.tv_sure);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertFalse(time.isFinishing());
        screenshot(time, "booking_time_taken");
        // Position 2 is 10:00, marked unchoosable for this hairdresser.
        assertEquals("1", ((BookingTimeResponse.ValBean) hers.getItemAtPosition(2)).getIsClick());
        waitUntil(() -> tapText(hers, "10:00"));
        // Tapping a taken slot raises no warning and chooses nothing, as the next save shows.
        assertNull(time.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow"));
        ShadowToast.reset();
        tap(time, R.id.tv_sure);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        // 现场轮排, the staff list's first entry: nobody in particular, so 10:00 can be chosen again.
        tap(time, R.id.rl_choose_server);
        // Reuses the earlier dialog reference: the test relies on the picker being the same Dialog
        // each time it opens.
        waitUntil(() -> tapText(staff.getWindow().getDecorView(), "现场轮排"));
        staff.findViewById(R.id.tv_payment_ok).performClick();
        waitUntil(() -> pager.getChildCount() == 2 && pager.getChildAt(0).findViewById(R.id.gv_business_hours) != hers);
        GridView anyone = pager.getChildAt(0).findViewById(R.id.gv_business_hours);
        assertEquals(View.VISIBLE, time.findViewById(R.id.tv_default).getVisibility());
        // For the first entry, 10:00 at position 2 is open again.
        assertEquals("0", ((BookingTimeResponse.ValBean) anyone.getItemAtPosition(2)).getIsClick());

        // A slot of last week has passed.
        View calendar = time.findViewById(R.id.booking_time_week_calendar);
        swipeWeek(calendar, -1);
        // Monday of last week, already past.
        tapDay(calendar, 0);
        waitUntil(() -> pager.getChildCount() == 2 && pager.getChildAt(0).findViewById(R.id.gv_business_hours) != anyone);
        // 09:00 is position 0 of the day's grid; choosing it is allowed, but saving is refused
        // with a toast.
        waitUntil(() -> tapText(pager.getChildAt(0).findViewById(R.id.gv_business_hours), "09:00"));
        tap(time, R.id.tv_sure);
        assertEquals("时间已过期", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the time screen open.
        assertFalse(time.isFinishing());
    }
}
