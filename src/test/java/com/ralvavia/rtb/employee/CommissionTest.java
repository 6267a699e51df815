/*
 * Tests the commission screen for one employee and for all employees. The owner's own row in the
 * employee list opens it. Item rows and card rows are picked, values are keyed in on the number
 * pad, and the saved bonuses are read from the backend's staff maps. rows lays out the whole
 * window by hand before each lookup, so list children exist for getChildAt and isShown. shows
 * wraps that lookup into a wait condition. Other tests block and refuse the card-bonus route,
 * recreate the activity before its card tab opens, and open the screen from the alliance hub
 * without an employee.
 */
package com.ralvavia.rtb.employee;

import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static com.ralvavia.rtb.employee.StaffDriver.keys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.employee.activity.CommissionActivity;
import com.ralvavia.rtb.employee.activity.EmployeeListActivity;
import com.ralvavia.rtb.rta.RtaHomeTest;
import com.ralvavia.rtb.rta.activity.RtaHomeActivity;
import com.ralvavia.rtb.rta.activity.RtaServiceDeskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.EmployeeRoutes;
import standin.StandInServer;

/** An employee's commissions on items and the shop's card commissions, and the screen opened without an employee. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommissionTest extends StandInTest {

    /**
     * List rows exist only after a layout pass, which these tests drive by hand. The decor view is
     * measured and laid out at exactly 720x1280 pixels, which is the class's 360x640 dp at xhdpi's
     * factor of 2. Without this pass, getChildAt finds no rows and the checks on them cannot pass.
     */
    private static ListView rows(CommissionActivity screen, int id) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return screen.findViewById(id);
    }

    /**
     * A wait condition that is true only when the list exists, has an adapter with exactly count
     * rows, and is shown along with every ancestor. Each call lays the window out again, so rows
     * that arrive later are picked up.
     */
    private static boolean shows(CommissionActivity screen, int id, int count) {
        ListView list = rows(screen, id);
        return list != null && list.getAdapter() != null && list.getAdapter().getCount() == count && list.isShown();
    }

    /** Taps a field of the number pad's panel, as a finger does. */
    private static void touch(CommissionActivity screen, int id) {
        // Sends a single ACTION_DOWN at (5, 5) in the view's own coordinates, with no ACTION_UP;
        // the test relies on the field reacting to the down alone. Idling the main looper then
        // runs whatever that touch posted.
        screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownerSetsItemAndCardCommissions() throws Exception {
        // Signs in as the owner; the list's row 0 is the owner's own, per the comment below.
        EmployeeListActivity list = ManageEmployeesTest.openList(server, "13800000001");
        // The owner's own row opens the commissions.
        ((ListView) list.findViewById(R.id.lv_employ_list)).performItemClick(null, 0, 0);
        CommissionActivity commission = nextScreen(CommissionActivity.class);
        assertEquals("芳芳", ((TextView) commission.findViewById(R.id.tv_empname)).getText().toString());
        // This shop's data gives two item rows.
        waitUntil(() -> shows(commission, R.id.lv_project_small, 2));
        // Picking an item row must open the selection panel checked next.
        rows(commission, R.id.lv_project_small).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, commission.findViewById(R.id.ll_basesalary_select).getVisibility());
        touch(commission, R.id.et_fixed_amount);
        // The fixed-amount field was touched first, so "15" goes there; the following "K" press
        // leads to the save that the wait below observes.
        keys(commission, "15");
        screenshot(commission, "commission_keypad");
        keys(commission, "K");
        // The save completes off the test thread; getOrDefault with an empty map keeps the
        // condition from failing on null before employee e1 has any entry.
        waitUntil(() -> server.backend.staff.itemBonuses.getOrDefault("e1", Map.of()).containsKey("i1"));
        EmployeeRoutes.Bonus bonus = server.backend.staff.itemBonuses.get("e1").get("i1");
        // A fixed amount is stored as bonus type 0 with fixAmount 15; the rate cases below store
        // type 1.
        assertEquals("0 15", bonus.bonusType + " " + bonus.fixAmount);
        // The list shows it again.
        waitUntil(() -> "15.00".contentEquals(((TextView) rows(commission, R.id.lv_project_small).getChildAt(0)
                .findViewById(R.id.tv_commission_price)).getText()));
        screenshot(commission, "commission_items");

        // Cards: the opening commission of the gold card, 6%.
        tap(commission, R.id.btn_card);
        // The card tab lists one card row for the first card kind.
        waitUntil(() -> shows(commission, R.id.lv_card_small, 1));
        screenshot(commission, "commission_cards");
        rows(commission, R.id.lv_card_small).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // No field was touched here, and the backend then holds type 1 with rate 6, so these
        // digits are taken as a rate.
        keys(commission, "6K");
        // Card bonuses are keyed by card type id, so the id is looked up from shop s1's types of
        // kind "1".
        String gold = server.backend.cards.typesOf(server.backend.shops.get("s1"), "1").get(0).id;
        waitUntil(() -> server.backend.staff.cardBonuses.containsKey(gold));
        assertEquals("1 6", server.backend.staff.cardBonuses.get(gold).open.bonusType + " " + server.backend.staff.cardBonuses.get(gold).open.rate);
        // The row shows a rate with one decimal and a percent sign, "6.0%", and a fixed amount
        // with two decimals, "20.00".
        waitUntil(() -> "6.0%".contentEquals(cardCommission(commission)));
        // The count card (second entry of the kinds): a fixed 20 for opening 洗剪吹十次, shown again on its row.
        rows(commission, R.id.lv_card_big).performItemClick(null, 1, 1);
        // After the kinds are switched, the wait requires both a single row and the count card's
        // name, so it cannot pass on the gold card row that is still showing.
        waitUntil(() -> shows(commission, R.id.lv_card_small, 1) && "洗剪吹十次".contentEquals(((TextView) rows(commission, R.id.lv_card_small)
                .getChildAt(0).findViewById(R.id.tv_cardname)).getText()));
        rows(commission, R.id.lv_card_small).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        touch(commission, R.id.et_fixed_amount);
        keys(commission, "20K");
        // Same lookup for kind "2", the count card.
        String wash = server.backend.cards.typesOf(server.backend.shops.get("s1"), "2").get(0).id;
        waitUntil(() -> server.backend.staff.cardBonuses.containsKey(wash));
        assertEquals("0 20", server.backend.staff.cardBonuses.get(wash).open.bonusType + " " + server.backend.staff.cardBonuses.get(wash).open.fixAmount);
        waitUntil(() -> "20.00".contentEquals(cardCommission(commission)));
        // A save tapped while a change is on its way that the server then refuses: the loading closes and the screen stays.
        CountDownLatch gate = new CountDownLatch(1);
        // The original handler is kept so it can be routed back after the refusal.
        StandInServer.Handler real = handler("POST", "hr/v2/CardBonus");
        server.route("POST", "hr/v2/CardBonus", request -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Once released, the request is refused with an error code and message instead of
            // being saved.
            throw new StandInServer.Refusal("30018", "会员卡不存在");
        });
        // countDown sits in finally so the blocked handler is released even if an assertion in the
        // try fails.
        try {
            rows(commission, R.id.lv_card_small).performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            // "K" alone submits the row's current values.
            keys(commission, "K");
            // Save is tapped while the row's change is still held by the latch.
            tap(commission, R.id.tv_save);
            assertTrue(commission.dialogAppLoading.isShowing());
        } finally {
            gate.countDown();
        }
        // The loading closes once the refusal arrives, and the screen must not finish because of
        // it.
        waitUntil(() -> !commission.dialogAppLoading.isShowing());
        server.route("POST", "hr/v2/CardBonus", real);
        assertFalse(commission.isFinishing());
        // With the real handler back in place, save succeeds and finishes the screen.
        tap(commission, R.id.tv_save);
        waitUntil(commission::isFinishing);
    }

    @Test
    public void aScreenRebuiltBeforeItsCardTabWasOpenedStillOpensIt() {
        EmployeeListActivity list = ManageEmployeesTest.openList(server, "13800000001");
        ((ListView) list.findViewById(R.id.lv_employ_list)).performItemClick(null, 0, 0);
        // A one-slot array lets the lambda store the intent it finds, because locals captured by a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        // The intent started by the row click is taken from the application's shadow, so the
        // screen can be built and recreated through its own controller.
        waitUntil(() -> (next[0] = shadowOf(RtbApplication.getInstance()).getNextStartedActivity()) != null);
        // Built from that captured intent, so the screen receives what the list sent.
        ActivityController<CommissionActivity> controller = Robolectric.buildActivity(CommissionActivity.class, next[0]).setup();
        waitUntil(() -> shows(controller.get(), R.id.lv_project_small, 2));
        // recreate destroys and rebuilds the activity, as a configuration change does, before its
        // card tab has ever been opened.
        controller.recreate();
        CommissionActivity commission = controller.get();
        tap(commission, R.id.btn_card);
        // The rebuilt instance must still load the card rows when its tab is opened.
        waitUntil(() -> shows(commission, R.id.lv_card_small, 1));
    }

    /** The opening commission the first card row shows. */
    private static CharSequence cardCommission(CommissionActivity screen) {
        // Reads the first card row's commission text after rows has forced a layout.
        return ((TextView) rows(screen, R.id.lv_card_small).getChildAt(0).findViewById(R.id.tv_commission_value)).getText();
    }

    @Test
    public void fromTheAllianceHubWithoutAnEmployeeItSetsEveryEmployees() throws Exception {
        // The new-shop task 提成设置 (not done yet) opens the screen for all employees.
        RtaHomeActivity rta = RtaHomeTest.rtaHome("13800000001");
        // rb_2 switches the hub to the tab that holds the task box.
        tap(rta, R.id.rb_2);
        waitUntil(() -> rta.findViewById(R.id.tv_treasure_box_deduction_onclick) != null);
        // A tap before the task statuses arrive does nothing: wait for the box the answer sets.
        waitUntil(() -> rta.findViewById(R.id.tv_treasure_box_deduction_onclick).getBackground() != null);
        rta.findViewById(R.id.tv_treasure_box_deduction_onclick).performClick();
        CommissionActivity fromTask = nextScreen(CommissionActivity.class);
        // Opened without an employee, the screen shows ll_all_content.
        assertEquals(View.VISIBLE, fromTask.findViewById(R.id.ll_all_content).getVisibility());
        waitUntil(() -> shows(fromTask, R.id.lv_project_small, 2));
        fromTask.finish();

        // The service desk's 提成设置: a rate on an item for every employee.
        RtaServiceDeskActivity desk = RtaHomeTest.serviceDesk(rta);
        ArrayList<View> tile = new ArrayList<>();
        // The service desk tile is found by its string resource text.
        desk.getWindow().getDecorView().findViewsWithText(tile, desk.getString(R.string.rtarts_desk_17), View.FIND_VIEWS_WITH_TEXT);
        tile.get(0).performClick();
        CommissionActivity commission = nextScreen(CommissionActivity.class);
        assertEquals(View.VISIBLE, commission.findViewById(R.id.ll_all_content).getVisibility());
        waitUntil(() -> shows(commission, R.id.lv_project_small, 2));
        // Position 1 is the second item, i2.
        rows(commission, R.id.lv_project_small).performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        touch(commission, R.id.et_commission_rate);
        keys(commission, "<<<<<5K");
        // The wait is on e3, the last employee checked below, before all three are read.
        waitUntil(() -> server.backend.staff.itemBonuses.getOrDefault("e3", Map.of()).containsKey("i2"));
        // One save from the screen opened without an employee writes the same type-1, rate-5 bonus
        // on item i2 for each of e1, e2 and e3.
        for (String id : new String[]{"e1", "e2", "e3"}) {
            EmployeeRoutes.Bonus bonus = server.backend.staff.itemBonuses.get(id).get("i2");
            assertEquals("1 5", bonus.bonusType + " " + bonus.rate);
        }
    }
}
