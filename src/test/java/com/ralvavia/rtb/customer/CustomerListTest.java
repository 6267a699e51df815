package com.ralvavia.rtb.customer;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.runFor;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.customer.adapter.CustomerSearchAdapter;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.booking.AddBookingActivity;
import com.ralvavia.rtb.booking.BookingOrderListActivity;
import com.ralvavia.rtb.booking.model.AddBookingBean;
import com.ralvavia.rtb.customer.bean.CustomerNewResponse;
import com.ralvavia.rtb.customer.fragment.CustomerListFragment;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.widget.contacts.SideBarView;
import com.ralvavia.rtb.home.ServiceDeskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The customer list of the service desk, its tabs, star toggle and picking a customer for a bill. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CustomerListTest extends StandInTest {

    public static CustomerSystemActivity openCustomers() {
        return openCustomers("13800000001");
    }

    /** Logs in and opens the customers from the service desk, the first tab loaded. */
    static CustomerSystemActivity openCustomers(String phone) {
        ServiceDeskActivity desk = openDesk(phone);
        tap(desk, R.id.rl_iv_customer_content);
        CustomerSystemActivity customers = nextScreen(CustomerSystemActivity.class);
        // The first tab starts its load 200 ms after it shows.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return customers;
    }

    /** The tabs list what the stand-in's rules give for the seed: all, starred, coming every 2 weeks, not come for a month. */
    @Test
    public void tabsShowEachRule() throws Exception {
        CustomerSystemActivity customers = openCustomers();
        waitUntil(() -> names(customers).size() == 4);
        assertEquals(Arrays.asList("Amy", "孙丽", "赵敏", "周杰"), names(customers));
        assertEquals("顾客总数4人，已关联0人", title(customers));
        screenshot(customers, "customer_list_all");
        select(customers, 1);
        waitUntil(() -> names(customers).equals(Collections.singletonList("周杰")));
        select(customers, 2);
        waitUntil(() -> names(customers).equals(Collections.singletonList("赵敏")));
        assertEquals("每2周来店铺进行消费的顾客为优质客", title(customers));
        select(customers, 3);
        waitUntil(() -> names(customers).equals(Arrays.asList("Amy", "周杰")));
        assertEquals("一个月没来店进行消费的顾客为静止客", title(customers));
        screenshot(customers, "customer_list_still");
    }

    /** The star of a row toggles on the server, the starred tab lists the customer, and unstarring undoes it. The letter index scrolls. */
    @Test
    public void starToggleIsStoredAndLetterIndexScrolls() throws Exception {
        CustomerSystemActivity customers = openCustomers();
        waitUntil(() -> names(customers).size() == 4);
        row(customers, "Amy").findViewById(R.id.customer_list_item_start_img).performClick();
        waitUntil(() -> "1".equals(server.backend.customers.customers.get(3).starYn));
        select(customers, 1);
        waitUntil(() -> names(customers).equals(Arrays.asList("Amy", "周杰")));
        row(customers, "Amy").findViewById(R.id.customer_list_item_start_img).performClick();
        waitUntil(() -> "0".equals(server.backend.customers.customers.get(3).starYn));
        select(customers, 0);
        waitUntil(() -> names(customers).size() == 4);
        View page = page(customers).getView();
        SideBarView letters = page.findViewById(R.id.side_bar_view);
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 25.5f / 27, 0));
        assertEquals("Z", ((TextView) page.findViewById(R.id.float_tv)).getText().toString());
        screenshot(customers, "customer_list_letter");
    }

    /** Opened to choose a bill's customer, a tapped customer goes back to the billing screen. */
    @Test
    public void billingGetsTheTappedCustomer() throws Exception {
        ServiceDeskActivity desk = openDesk("13800000001");
        tap(desk, R.id.rl_billing_content);
        ChooseProjectActivity billing = nextScreen(ChooseProjectActivity.class);
        tap(billing, R.id.tv_billing_add_customer);
        CustomerSystemActivity customers = nextScreen(CustomerSystemActivity.class);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitUntil(() -> names(customers).size() == 4);
        row(customers, "赵敏").performClick();
        assertTrue(customers.isFinishing());
        assertEquals(2, shadowOf(customers).getResultCode());
        shadowOf(billing).receiveResult(shadowOf(billing).getNextStartedActivityForResult().intent, 2, shadowOf(customers).getResultIntent());
        assertEquals("赵敏", ((TextView) billing.findViewById(R.id.tv_customer_name1)).getText().toString());
        assertEquals("KH101", ((TextView) billing.findViewById(R.id.tv_customer_number)).getText().toString());
    }

    /** Opened to choose a new booking's customer, a tapped customer goes into the booking being made. */
    @Test
    public void bookingGetsTheTappedCustomer() throws Exception {
        ServiceDeskActivity desk = openDesk("13800000001");
        tap(desk, R.id.rl_reservation_content);
        BookingOrderListActivity bookings = nextScreen(BookingOrderListActivity.class);
        tap(bookings, R.id.tv_booking_order_ok);
        AddBookingActivity booking = nextScreen(AddBookingActivity.class);
        tap(booking, R.id.rl_book_customer);
        CustomerSystemActivity customers = nextScreen(CustomerSystemActivity.class);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitUntil(() -> names(customers).size() >= 4);
        row(customers, "周杰").performClick();
        assertTrue(customers.isFinishing());
        assertEquals("cu103", AddBookingBean.getInstance().getCustomerId());
        assertEquals("周杰", AddBookingBean.getInstance().getCustomerName());
        assertEquals(AddBookingBean.CUSTOMER_RESULT, AddBookingBean.getInstance().getResultState());
    }

    /** Logs in and opens the service desk once the home page has loaded (it stores the user's position, which decides). */
    static ServiceDeskActivity openDesk(String phone) {
        HomeActivity home = home(phone);
        tap(home, R.id.tv_service);
        return nextScreen(ServiceDeskActivity.class);
    }

    /** Taps a tab and lets the pager scroll to it. */
    static void select(CustomerSystemActivity customers, int tab) throws Exception {
        ((TabLayout) customers.findViewById(R.id.mTb)).getTabAt(tab).select();
        runFor(customers, 600);
    }

    /** The tab shown: the pager's current page. */
    static Fragment page(CustomerSystemActivity customers) {
        ViewPager pager = customers.findViewById(R.id.mVp);
        for (Fragment fragment : customers.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().getParent() == pager
                    && fragment.getArguments() != null && pager.getCurrentItem() == ((CustomerListFragment.CustomerListType) fragment.getArguments().getSerializable("type")).ordinal()) {
                return fragment;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The names the shown tab lists, in order. */
    public static List<String> names(CustomerSystemActivity customers) {
        List<String> names = new ArrayList<>();
        RecyclerView list = page(customers).getView().findViewById(R.id.rcy_list);
        List<CustomerNewResponse.CustomerBean> shown = ((CustomerSearchAdapter) list.getAdapter()).getCustomers();
        if (shown != null) {
            for (CustomerNewResponse.CustomerBean bean : shown) {
                names.add(bean.name);
            }
        }
        return names;
    }

    private static String title(CustomerSystemActivity customers) {
        return ((TextView) ((ViewGroup) page(customers).getView()).getChildAt(0)).getText().toString();
    }

    /** The row of a customer in the shown tab, laid out as on the screen. */
    public static View row(CustomerSystemActivity customers, String name) throws Exception {
        screenshot(customers, "customer_list_tap"); // lays the screen out as drawn
        RecyclerView list = page(customers).getView().findViewById(R.id.rcy_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.customer_list_item_name_tv);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + name);
    }
}
