package com.ralvavia.rtb.reports;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.useServer;
import static com.ralvavia.rtb.AppDriver.waitUntil;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.home.HomeActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import standin.Backend;
import standin.Order;
import standin.StandInServer;

/** Reports, wages, performance and salary against the stand-in server's settled orders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportsTest {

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

    /** A bill settled today by the stylist: 288 paid in cash. */
    private static void settleToday(String id, String methodId, String amount) {
        Backend backend = server.backend;
        Order order = new Order(id, backend.shops.get("s1"));
        Order.Line line = new Order.Line(id + "-1");
        line.item = backend.items.get("i3");
        line.amount = new BigDecimal(amount);
        line.staff.add(backend.employees.get(1));
        order.lines.add(line);
        order.payments.add(new Order.Payment(methodId, null, new BigDecimal(amount)));
        order.status = "1";
        order.settled = LocalDateTime.now();
        backend.orders.orders.add(order);
    }

    @Test
    public void businessReportSumsTodaysBills() throws Exception {
        settleToday("r-today", "pm1", "288");
        logIn("13800000001", "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        tap(home, R.id.tv_report);
        BusinessStateActivity reports = nextScreen(BusinessStateActivity.class);
        TextView amount = reports.findViewById(R.id.tv_business_amount);
        waitUntil(() -> amount.getText().length() > 0);
        assertEquals("288.00", amount.getText().toString());
        screenshot(reports, "reports_business");
        // The employee ranking: the stylist who served today's bill leads.
        tap(reports, R.id.rb_3);
        RecyclerView ranking = reports.findViewById(R.id.recycler_emp_ranking);
        waitUntil(() -> ranking.getAdapter() != null && ranking.getAdapter().getItemCount() > 0);
        screenshot(reports, "reports_employees");
        // Customers of the month: the seeded customers' visits.
        tap(reports, R.id.rb_2);
        TextView customers = reports.findViewById(R.id.tv_customer_all);
        waitUntil(() -> customers.getText().length() > 0);
        screenshot(reports, "reports_customers");
        tap(reports, R.id.rb_4);
        screenshot(reports, "reports_cards");
    }
}
