package com.ralvavia.rtb.reports;

import static com.ralvavia.rtb.AppDriver.home;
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
import com.ralvavia.rtb.reports.boss.BossWageDetailEmployeeOneActivity;
import com.ralvavia.rtb.reports.boss.BossWageDetailEmployeeTwoActivity;
import com.ralvavia.rtb.reports.boss.BossWageDetailListActivity;
import com.ralvavia.rtb.usermanager.activity.PerformanceDetailActivity;
import com.ralvavia.rtb.usermanager.activity.PerformanceListActivity;
import com.ralvavia.rtb.usermanager.activity.UserMessageActivity;

import org.junit.After;
import org.junit.Before;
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

    /** A fresh stand-in for each test: what one test settles does not reach another's figures. */
    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        useServer(server);
    }

    @After
    public void stopServer() {
        server.stop();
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
        backend.orders.orders.put(order.id, order);
    }

    @Test
    public void businessReportSumsTodaysBills() throws Exception {
        settleToday("r-today", "pm1", "288");
        HomeActivity home = home("13800000001");
        tap(home, R.id.tv_report);
        BusinessStateActivity reports = nextScreen(BusinessStateActivity.class);
        TextView amount = reports.findViewById(R.id.tv_business_amount);
        waitUntil(() -> amount.getText().length() > 0);
        // The seed's bills of today (524.00) and the one settled here.
        assertEquals("812.00", amount.getText().toString());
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

    /** Presses a key of the number pad: its 4x4 grid, "确定" in the last column's lower half. */
    private static void press(android.view.View pad, int row, int col) {
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP,
                pad.getWidth() * (col + 0.5f) / 4, pad.getHeight() * (row + 0.5f) / 4, 0));
    }

    @Test
    public void ownerSetsBasicSalaryFromWageDetails() throws Exception {
        settleToday("w-today", "pm2", "100");
        HomeActivity home = home("13800000001");
        tap(home, R.id.rl_personal_msg_content);
        UserMessageActivity me = nextScreen(UserMessageActivity.class);
        tap(me, R.id.rl_wages_msg_content);
        BossWageDetailListActivity months = nextScreen(BossWageDetailListActivity.class);
        RecyclerView monthList = months.findViewById(R.id.sv_wage_list);
        waitUntil(() -> monthList.getAdapter().getItemCount() == 6);
        screenshot(months, "wage_months");
        monthList.measure(0, 0);
        monthList.layout(0, 0, 720, 1000);
        monthList.findViewHolderForAdapterPosition(0).itemView.performClick();
        BossWageDetailEmployeeOneActivity employees = nextScreen(BossWageDetailEmployeeOneActivity.class);
        RecyclerView employeeList = employees.findViewById(R.id.sv_wage_list);
        waitUntil(() -> employeeList.getAdapter().getItemCount() == 3);
        screenshot(employees, "wage_employees");
        employeeList.measure(0, 0);
        employeeList.layout(0, 0, 720, 1000);
        employeeList.findViewHolderForAdapterPosition(1).itemView.performClick();
        BossWageDetailEmployeeTwoActivity detail = nextScreen(BossWageDetailEmployeeTwoActivity.class);
        TextView basic = detail.findViewById(R.id.tv_basic_salary);
        waitUntil(() -> basic.getText().length() > 0);
        tap(detail, R.id.tv_basic_salary);
        android.view.View pad = detail.findViewById(R.id.keyboard_view);
        pad.measure(0, 0);
        pad.layout(0, 0, 720, 400);
        press(pad, 0, 2); // 3
        press(pad, 3, 1); // 0
        press(pad, 3, 1); // 0
        press(pad, 3, 1); // 0
        press(pad, 3, 3); // 确定
        waitUntil(() -> "3000".contentEquals(basic.getText()));
        assertEquals("3000", server.backend.employees.get(1).basicSalary);
        screenshot(detail, "wage_detail");
    }

    @Test
    public void stylistSeesOwnPerformanceAndAnOrdersItems() throws Exception {
        settleToday("p-today", "pm1", "288");
        HomeActivity home = home("13800000002");
        tap(home, R.id.rl_personal_msg_content);
        UserMessageActivity me = nextScreen(UserMessageActivity.class);
        tap(me, R.id.rl_achievement_msg_content);
        PerformanceListActivity month = nextScreen(PerformanceListActivity.class);
        RecyclerView orders = month.findViewById(R.id.sv_performance_list);
        // This month's bills the stylist served: the customers' visits and today's bill.
        waitUntil(() -> orders.getAdapter().getItemCount() > 0);
        screenshot(month, "performance_month");
        orders.measure(0, 0);
        orders.layout(0, 0, 720, 1000);
        int last = orders.getAdapter().getItemCount() - 1;
        orders.scrollToPosition(last);
        orders.layout(0, 0, 720, 1000);
        orders.findViewHolderForAdapterPosition(last).itemView.performClick();
        PerformanceDetailActivity detail = nextScreen(PerformanceDetailActivity.class);
        android.widget.ListView items = detail.findViewById(R.id.lv_item_list);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 1);
        screenshot(detail, "performance_order");
    }
}
