/*
 * Exercises the report, wage and performance screens against bills the tests write straight into
 * the server's backend before logging in, so every figure the screens fetch includes them. Each
 * test gets a new StandInServer in @Before, hands it to AppDriver through useServer, and stops it
 * in @After. The static server field is shared state that the helpers settleToday reads. The other
 * helpers work on the UI: unit and press send synthetic ACTION_UP touches at computed points, row
 * lays out the whole screen so a RecyclerView binds its rows, and text reads a TextView by id.
 */
package com.ralvavia.rtb.reports;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.useServer;
import static com.ralvavia.rtb.AppDriver.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.HomeSetActivity;
import com.ralvavia.rtb.rta.activity.RtaHomeActivity;
import com.ralvavia.rtb.reports.boss.BossWageDetailEmployeeOneActivity;
import com.ralvavia.rtb.reports.boss.BossWageDetailEmployeeTwoActivity;
import com.ralvavia.rtb.reports.boss.BossWageDetailListActivity;
import com.ralvavia.rtb.reports.views.performance.PerformanceLayout;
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
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import java.time.LocalDateTime;

import standin.Backend;
import standin.Order;
import standin.StandInServer;

/** Reports, wages, performance and salary against the stand-in server's settled orders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportsTest {

    /**
     * Static so the static helper settleToday can reach it; it is replaced before every test.
     */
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

    /** A bill settled today by the stylist: 烫发 at the amount, and a 金卡 sold for 500 when card is set. */
    private static void settleToday(String id, String methodId, String amount, boolean card) {
        Backend backend = server.backend;
        // The bill belongs to shop s1, the shop the owner account's figures are checked against.
        Order order = new Order(id, backend.shops.get("s1"));
        Order.Line line = new Order.Line(id + "-1");
        line.item = backend.items.get("i3");
        // The line amount comes from the caller's string, for example 288 in
        // businessReportSumsTodaysBills.
        line.amount = new BigDecimal(amount);
        // The same employee is credited on the item line and on the card line, so the rankings
        // show one stylist leading.
        line.staff.add(backend.employees.get(1));
        order.lines.add(line);
        // paid starts at the item amount and grows by 500 when a card is sold, so the single
        // payment covers the whole bill: 288 with a card gives 788.
        BigDecimal paid = new BigDecimal(amount);
        if (card) {
            Order.Line sale = new Order.Line(id + "-2");
            // Picks the card type by name; get() throws if the backend has no 金卡 type.
            sale.card = backend.cards.types.values().stream().filter(t -> t.name.equals("金卡")).findFirst().get();
            sale.amount = new BigDecimal("500");
            sale.staff.add(backend.employees.get(1));
            order.lines.add(sale);
            paid = paid.add(sale.amount);
        }
        // One payment under methodId for the full amount; the middle argument is passed as null.
        order.payments.add(new Order.Payment(methodId, null, paid));
        // Status "1" together with settled set to now marks the bill as settled today.
        order.status = "1";
        order.settled = LocalDateTime.now();
        // Keyed by order id, so reusing an id replaces the earlier bill.
        backend.orders.orders.put(order.id, order);
    }

    /** Taps the day/month switch of a report's calendar: 0 日, 1 月. */
    private static void unit(View calendar, int tab) {
        View unit = calendar.findViewById(R.id.sb_date_unit);
        // Touches the centre of the chosen half of the bar. For tab 1 on a 720-wide bar, x = 720 ×
        // 1.5 / 2 = 540, and y is 1.
        unit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, unit.getWidth() * (tab + 0.5f) / 2, 1, 0));
        // Idling lets the switch's listener and anything it posts run before the caller starts
        // waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row of a list, once the screen is laid out as the host draws it. */
    private static View row(RecyclerView list, int position) {
        View screen = list.getRootView();
        // 720×1280 px is the 360×640 dp of the @Config qualifiers at xhdpi's factor of 2. Laying
        // out the root makes the RecyclerView bind the rows that fit on screen.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        // Only positions inside the laid-out area have a holder; a row further down gives null
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void businessReportSumsTodaysBills() throws Exception {
        // Paid under pm3: 288 for the item plus 500 for the card, 788 in all.
        settleToday("r-today", "pm3", "288", true);
        // A walk-in's bill of last month, for the customers of the month before.
        settleToday("r-last", "pm1", "38", false);
        // Moved back a month after it is built, so it counts toward the previous month's customers
        // and not toward today's sums.
        server.backend.orders.orders.get("r-last").settled = LocalDateTime.now().minusMonths(1);
        HomeActivity home = home("13800000001");
        tap(home, R.id.tv_report);
        BusinessStateActivity reports = nextScreen(BusinessStateActivity.class);
        TextView amount = reports.findViewById(R.id.tv_business_amount);
        // Waits only until some text appears; the exact figure is checked next.
        waitUntil(() -> amount.getText().length() > 0);
        // The seed's bills of today (524.00) and the one settled here (288 + a card for 500, paid by WeChat).
        assertEquals("1312.00", amount.getText().toString());
        // The payment split, largest first: the WeChat bill, the seed's cash.
        RecyclerView payments = reports.findViewById(R.id.rv_payment_statistics);
        // Rows are sorted by amount, largest first: 788.00 comes before 524.00.
        assertEquals("微  信", text(row(payments, 0), R.id.tv_emp_name));
        assertEquals("788.00元", text(row(payments, 0), R.id.tv_sum));
        assertEquals("524.00元", text(row(payments, 1), R.id.tv_sum));
        // The month's trend, a point a day from the 1st: today's, the last, holds the day's turnover.
        PerformanceLayout trend = reports.findViewById(R.id.performanceLayout);
        // The trend's points are read by reflection from PerformanceLayout's datas field.
        java.lang.reflect.Field points = PerformanceLayout.class.getDeclaredField("datas");
        points.setAccessible(true);
        java.util.List<?> days = (java.util.List<?>) points.get(trend);
        // One point per day from the 1st to today, so on the 15th the list holds 15 points.
        assertEquals(java.time.LocalDate.now().getDayOfMonth(), days.size());
        // The last point, today's, holds 524 + 788 = 1312 in commisionAmount, compared with a
        // tolerance of 0.001.
        assertEquals(1312f, ((com.ralvavia.rtb.reports.views.performance.PerformanceData) days.get(days.size() - 1)).commisionAmount, 0.001f);
        screenshot(reports, "reports_business");
        // The month: its turnover holds the day's.
        View calendar = reports.findViewById(R.id.c_calendarLayout);
        // Tab 1 switches the calendar to 月.
        unit(calendar, 1);
        // The check is "at least 1312", because the month's turnover can include more bills than
        // today's.
        waitUntil(() -> "月营业额（元）".contentEquals(((TextView) reports.findViewById(R.id.tv_business_amount_tag)).getText())
                && new BigDecimal(amount.getText().toString()).compareTo(new BigDecimal("1312")) >= 0);

        // The employee ranking by day, then by month: the stylist who served today's bill leads.
        tap(reports, R.id.rb_3);
        // Runs the main looper for a simulated second so the tab switch and its requests settle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView ranking = reports.findViewById(R.id.recycler_emp_ranking);
        waitUntil(() -> ranking.getAdapter() != null && ranking.getAdapter().getItemCount() > 0);
        assertEquals("娜娜", text(row(ranking, 0), R.id.tv_emp_name));
        assertEquals("当日员工业绩排行（元）", text(reports.getWindow().getDecorView(), R.id.tv_emp_ranking_title));
        RecyclerView served = reports.findViewById(R.id.recycler_customer_ranking);
        assertEquals("娜娜", text(row(served, 0), R.id.tv_emp_name));
        screenshot(reports, "reports_employees");
        // The ranking tab has its own calendar, found from the list's parent rather than the first
        // c_calendarLayout on the screen.
        View employees = ((ViewGroup) ranking.getParent()).findViewById(R.id.c_calendarLayout);
        unit(employees, 1);
        waitUntil(() -> "当月员工业绩排行（元）".equals(text(reports.getWindow().getDecorView(), R.id.tv_emp_ranking_title)));
        assertEquals("娜娜", text(row(ranking, 0), R.id.tv_emp_name));

        // Customers of the month, and of the month before.
        tap(reports, R.id.rb_2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView customers = reports.findViewById(R.id.tv_customer_all);
        waitUntil(() -> customers.getText().length() > 0);
        screenshot(reports, "reports_customers");
        // Two levels above the customer total is the tab that holds the date label and its arrows.
        View tab = (View) customers.getParent().getParent();
        TextView month = tab.findViewById(R.id.tv_date);
        String shown = month.getText().toString();
        // Clears the total so the next wait sees a newly loaded value, not the current month's.
        customers.setText("");
        tab.findViewById(R.id.iv_date_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for both a new total and a changed month label, so the value checked belongs to
        // the earlier month.
        waitUntil(() -> customers.getText().length() > 0 && !shown.contentEquals(month.getText()));
        // A month whose report has no rows shows its own figures, not those of the month shown before.
        assertEquals("1", customers.getText().toString());
        // From here on, the customer report route answers zero totals and an empty list for any
        // month.
        server.route("POST", "report/v2/customerReport", request -> java.util.Map.of("allCustomer", "0", "allNewMember", "0",
                "customerStatisticsList", java.util.List.of()));
        tab.findViewById(R.id.iv_date_left).performClick();
        // The shown total must change to 0 rather than keep the previous month's 1.
        waitUntil(() -> "0".contentEquals(customers.getText()));

        // Cards: the 金卡 sold today, and the stored-value balance of the shop's cards.
        tap(reports, R.id.rb_4);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView sold = reports.findViewById(R.id.rcy_list);
        // Waits until the adapter is set and filled, since the card tab's list is loaded after the
        // tab switch.
        waitUntil(() -> sold.getAdapter() != null && sold.getAdapter().getItemCount() > 0);
        assertEquals("金卡", text(row(sold, 0), R.id.tv_card_name));
        // The 500 is the card line that settleToday adds.
        assertEquals("500.00元", text(row(sold, 0), R.id.tv_card_amount));
        screenshot(reports, "reports_cards");
    }

    /** Anyone but the owner opens 报表 (the alliance home's banner) on their own report only, summed from their bills. */
    @Test
    public void managerSeesTheirOwnReportOnly() throws Exception {
        Backend backend = server.backend;
        // A settled bill of 100 for item i1, credited to employees.get(2) and paid in full under
        // pm1, written directly instead of through settleToday.
        Order order = new Order("m-today", backend.shops.get("s1"));
        Order.Line line = new Order.Line("m-today-1");
        line.item = backend.items.get("i1");
        line.amount = new BigDecimal("100");
        line.staff.add(backend.employees.get(2));
        order.lines.add(line);
        order.payments.add(new Order.Payment("pm1", null, line.amount));
        order.status = "1";
        order.settled = LocalDateTime.now();
        backend.orders.orders.put(order.id, order);
        // Logs in with a different account than the owner's 13800000001.
        HomeActivity home = home("13800000004");
        tap(home, R.id.tv_set);
        HomeSetActivity set = nextScreen(HomeSetActivity.class);
        tap(set, R.id.rl_shop_level);
        // The shop-level row opens a PopupWindow, and its back-home entry leads to the alliance
        // home.
        shadowOf(RtbApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_back_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RtaHomeActivity rta = nextScreen(RtaHomeActivity.class);
        // Polls until the banner view is present in the alliance home's layout.
        waitUntil(() -> rta.findViewById(R.id.iv_kl_banner) != null);
        rta.findViewById(R.id.iv_kl_banner).performClick();
        BusinessStateActivity own = nextScreen(BusinessStateActivity.class);
        // With the tab group rg_content hidden, the screen offers no other report.
        assertEquals(View.GONE, own.findViewById(R.id.rg_content).getVisibility());
        // The day's performance of 阿伟: the seed's 198.00 and this bill's 100.
        java.util.ArrayList<View> headline = new java.util.ArrayList<>();
        // Searches the whole window for views whose text contains 298.00, that is 198.00 + 100.
        // findViewsWithText appends to the list, so the list is non-empty after the first match.
        waitUntil(() -> {
            own.getWindow().getDecorView().findViewsWithText(headline, "298.00", View.FIND_VIEWS_WITH_TEXT);
            return !headline.isEmpty();
        });
        screenshot(own, "reports_personal");
    }

    /** Presses a key of the number pad: its 4x4 grid, "确定" in the last column's lower half. */
    private static void press(android.view.View pad, int row, int col) {
        // Touches the centre of a cell in the 4×4 grid: row 3, column 1 on a 720×400 pad gives x =
        // 720 × 1.5 / 4 = 270 and y = 400 × 3.5 / 4 = 350.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP,
                pad.getWidth() * (col + 0.5f) / 4, pad.getHeight() * (row + 0.5f) / 4, 0));
    }

    @Test
    public void ownerSetsBasicSalaryFromWageDetails() throws Exception {
        settleToday("w-today", "pm2", "100", false);
        HomeActivity home = home("13800000001");
        tap(home, R.id.rl_personal_msg_content);
        UserMessageActivity me = nextScreen(UserMessageActivity.class);
        tap(me, R.id.rl_wages_msg_content);
        BossWageDetailListActivity months = nextScreen(BossWageDetailListActivity.class);
        RecyclerView monthList = months.findViewById(R.id.sv_wage_list);
        // Waits for six month rows before laying out the list.
        waitUntil(() -> monthList.getAdapter().getItemCount() == 6);
        screenshot(months, "wage_months");
        // measure(0, 0) followed by an explicit 720×1000 layout gives the list room to bind its
        // first rows, so their view holders exist.
        monthList.measure(0, 0);
        monthList.layout(0, 0, 720, 1000);
        monthList.findViewHolderForAdapterPosition(0).itemView.performClick();
        BossWageDetailEmployeeOneActivity employees = nextScreen(BossWageDetailEmployeeOneActivity.class);
        RecyclerView employeeList = employees.findViewById(R.id.sv_wage_list);
        // Waits for the chosen month's three employee rows.
        waitUntil(() -> employeeList.getAdapter().getItemCount() == 3);
        screenshot(employees, "wage_employees");
        employeeList.measure(0, 0);
        employeeList.layout(0, 0, 720, 1000);
        // Row 1 opens the employee whose salary is checked below as
        // server.backend.employees.get(1).
        employeeList.findViewHolderForAdapterPosition(1).itemView.performClick();
        BossWageDetailEmployeeTwoActivity detail = nextScreen(BossWageDetailEmployeeTwoActivity.class);
        TextView basic = detail.findViewById(R.id.tv_basic_salary);
        waitUntil(() -> basic.getText().length() > 0);
        tap(detail, R.id.tv_basic_salary);
        android.view.View pad = detail.findViewById(R.id.keyboard_view);
        pad.measure(0, 0);
        // The pad gets a real size so press can work out key centres from its width and height.
        pad.layout(0, 0, 720, 400);
        press(pad, 0, 2); // 3
        press(pad, 3, 1); // 0
        press(pad, 3, 1); // 0
        press(pad, 3, 1); // 0
        press(pad, 3, 3); // 确定
        // The screen shows 3000, and the server's record for that employee holds the same string,
        // so the new salary reached the server.
        waitUntil(() -> "3000".contentEquals(basic.getText()));
        assertEquals("3000", server.backend.employees.get(1).basicSalary);
        screenshot(detail, "wage_detail");
        // Opened again: 还原 puts back the salary as loaded, without the header's "¥ ".
        employeeList.findViewHolderForAdapterPosition(1).itemView.performClick();
        BossWageDetailEmployeeTwoActivity again = nextScreen(BossWageDetailEmployeeTwoActivity.class);
        View page = again.getWindow().getDecorView();
        waitUntil(() -> text(page, R.id.tv_basic_salary).length() > 0);
        tap(again, R.id.tv_basic_salary);
        tap(again, R.id.tv_reduction);
        // After 还原 the field equals tv_set_salary and reads 3000.00, with two decimals and no ¥
        // prefix.
        assertEquals(text(page, R.id.tv_set_salary), text(page, R.id.et_fixed_amount));
        assertEquals("3000.00", text(page, R.id.et_fixed_amount));
    }

    @Test
    public void stylistOpensOwnMonthFromWagesAndAnOrdersItemsAndCards() throws Exception {
        // Paid under pm1 with a card line, so this order has two lines for the detail screen to
        // list.
        settleToday("p-today", "pm1", "288", true);
        HomeActivity home = home("13800000002");
        tap(home, R.id.rl_personal_msg_content);
        UserMessageActivity me = nextScreen(UserMessageActivity.class);
        // 工资明细 lists the stylist's own months; a month's row opens their performance of it.
        tap(me, R.id.rl_wages_msg_content);
        BossWageDetailListActivity months = nextScreen(BossWageDetailListActivity.class);
        RecyclerView monthList = months.findViewById(R.id.sv_wage_list);
        waitUntil(() -> monthList.getAdapter().getItemCount() == 6);
        // row lays out the full screen first, so the holder at position 0 exists before it is
        // clicked.
        row(monthList, 0).performClick();
        PerformanceListActivity month = nextScreen(PerformanceListActivity.class);
        RecyclerView orders = month.findViewById(R.id.sv_performance_list);
        // This month's bills the stylist served: the customers' visits and today's bill.
        waitUntil(() -> orders.getAdapter().getItemCount() > 0);
        screenshot(month, "performance_month");
        orders.measure(0, 0);
        orders.layout(0, 0, 720, 1000);
        int last = orders.getAdapter().getItemCount() - 1;
        // Today's bill is the last row; scrolling to it and laying out again brings it into view,
        // so its holder can be found.
        orders.scrollToPosition(last);
        orders.layout(0, 0, 720, 1000);
        orders.findViewHolderForAdapterPosition(last).itemView.performClick();
        PerformanceDetailActivity detail = nextScreen(PerformanceDetailActivity.class);
        android.widget.ListView items = detail.findViewById(R.id.lv_item_list);
        // The order's item and the card sold on it, with the stylist's performance on each.
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 2);
        screenshot(detail, "performance_order");
    }
}
