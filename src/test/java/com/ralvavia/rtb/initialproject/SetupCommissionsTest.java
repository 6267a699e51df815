package com.ralvavia.rtb.initialproject;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static com.ralvavia.rtb.employee.StaffDriver.keys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.initialproject.activity.InitialProjectActivity;
import com.ralvavia.rtb.initialproject.setempcommission.activity.EmpCommissionSetOneActivtiy;
import com.ralvavia.rtb.initialproject.setempcommission.activity.EmpCommissionSetTwoActivtiy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import standin.EmployeeRoutes;
import standin.SetupSeed;
import standin.StandInServer;

/** The first setup's commissions step: each employee's commissions on items and the shop's card commissions, then 完成. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SetupCommissionsTest extends StandInTest {

    /** A list of the screen, laid out as the screen shows it. */
    private static RecyclerView list(View root, int id) {
        root = root.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root.findViewById(id);
    }

    /** Pulls the list down to refresh it, as a person does on coming back to it. */
    private static void pullDown(EmpCommissionSetOneActivtiy one) {
        list(one.getWindow().getDecorView(), R.id.sv_order_list);
        View refresh = one.findViewById(R.id.xv_order_refresh);
        int[] ys = {10, 200, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, actions[i], 300, ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list in a tab's container (items: fragment_container, cards: fragment_container1), laid out; null until it is there. */
    private static RecyclerView rows(EmpCommissionSetTwoActivtiy screen, int container) {
        list(screen.getWindow().getDecorView(), R.id.rc_group);
        View tab = screen.findViewById(container);
        return tab == null ? null : tab.findViewById(R.id.rc_list);
    }

    /** Waits until both tabs show their one row (the item and the card), so that no answer comes in while the owner types; gives the item list. */
    private static RecyclerView loaded(EmpCommissionSetTwoActivtiy screen) {
        waitUntil(() -> {
            for (int container : new int[] {R.id.fragment_container, R.id.fragment_container1}) {
                RecyclerView rows = rows(screen, container);
                if (rows == null || rows.getAdapter() == null || rows.getAdapter().getItemCount() != 1) {
                    return false;
                }
            }
            return true;
        });
        return rows(screen, R.id.fragment_container);
    }

    /** The text a row shows, or null while the list shows no such row (a reload puts up a new, empty list first). */
    private static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** The new shop's owner logs in with steps 1-3 done and opens the commissions step: the list of the two employees. */
    private static EmpCommissionSetOneActivtiy openStaffList(RecyclerView[] staff) {
        if (!server.backend.items.containsKey("i-s3")) {
            SetupSeed.stepsOneToThreeDone(server.backend);
        }
        server.backend.shops.get("s3").completeStatus = "4";
        logIn("13800000003", "abc123");
        InitialProjectActivity setup = nextScreen(InitialProjectActivity.class);
        waitUntil(() -> "前往".contentEquals(((TextView) setup.findViewById(R.id.tv_initial_percentage)).getText()));
        tap(setup, R.id.tv_initial_percentage);
        EmpCommissionSetOneActivtiy one = nextScreen(EmpCommissionSetOneActivtiy.class);
        waitUntil(() -> (staff[0] = list(one.getWindow().getDecorView(), R.id.sv_order_list)).getAdapter().getItemCount() == 2);
        return one;
    }

    @Test
    public void setEveryEmployeesCommissionsThenFinish() throws Exception {
        RecyclerView[] staff = new RecyclerView[1];
        EmpCommissionSetOneActivtiy one = openStaffList(staff);
        assertEquals("请设置提成", rowText(staff[0], 1, R.id.tv_employ_status));
        screenshot(one, "commission_set_one");
        // 完成 does nothing while an employee is not set.
        tap(one, R.id.tv_complete);
        assertEquals("4", server.backend.shops.get("s3").completeStatus);

        // The owner's own commission: a fixed ¥10 on the item, typed on the number pad.
        staff[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        EmpCommissionSetTwoActivtiy two = nextScreen(EmpCommissionSetTwoActivtiy.class);
        View page = two.getWindow().getDecorView();
        RecyclerView items = loaded(two);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("法式美甲", ((TextView) two.findViewById(R.id.tv_projectname)).getText().toString());
        // The pad types into the rate field first; the owner taps the fixed amount field and types.
        ((EditText) two.findViewById(R.id.et_fixed_amount)).requestFocus();
        keys(two, "10");
        screenshot(two, "commission_set_two_keypad");
        keys(two, "K");
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        EmployeeRoutes.Bonus bonus = server.backend.staff.itemBonuses.get("e5").get("i-s3");
        assertEquals("0 10", bonus.bonusType + " " + bonus.fixAmount);
        waitUntil(() -> "10.0".equals(rowText(rows(two, R.id.fragment_container), 0, R.id.tv_commission_price)));
        screenshot(two, "commission_set_two");

        // The card tab sets the opening commission of the shop's card for all employees: 8%.
        tap(two, R.id.btn_card);
        String cardId = server.backend.cards.typesOf(server.backend.shops.get("s3"), "1").get(0).id;
        list(page, R.id.rc_group);
        RecyclerView cardRows = rows(two, R.id.fragment_container1);
        screenshot(two, "commission_set_two_cards");
        cardRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) two.findViewById(R.id.et_commission_rate)).requestFocus();
        keys(two, "<<<8K");
        waitUntil(() -> server.backend.staff.cardBonuses.containsKey(cardId));
        assertEquals("1 8", server.backend.staff.cardBonuses.get(cardId).open.bonusType + " " + server.backend.staff.cardBonuses.get(cardId).open.rate);
        tap(two, R.id.tv_complete);

        // Back on the list the owner is set; the employee gets a 5% rate on the whole group.
        pullDown(one);
        waitUntil(() -> "已设置完成".equals(rowText(list(one.getWindow().getDecorView(), R.id.sv_order_list), 0, R.id.tv_employ_status)));
        list(one.getWindow().getDecorView(), R.id.sv_order_list).findViewHolderForAdapterPosition(1).itemView.performClick();
        EmpCommissionSetTwoActivtiy second = nextScreen(EmpCommissionSetTwoActivtiy.class);
        loaded(second).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row opened its setting, as for the owner, before the whole group is chosen.
        waitUntil(() -> "法式美甲".contentEquals(((TextView) second.findViewById(R.id.tv_projectname)).getText()));
        ((CheckBox) second.findViewById(R.id.select_all)).setChecked(true);
        ((EditText) second.findViewById(R.id.et_commission_rate)).requestFocus();
        keys(second, "<<<5K");
        waitUntil(() -> server.backend.staff.itemBonuses.containsKey("e-s3"));
        assertEquals("1 5", server.backend.staff.itemBonuses.get("e-s3").get("i-s3").bonusType + " "
                + server.backend.staff.itemBonuses.get("e-s3").get("i-s3").rate);
        tap(second, R.id.tv_complete);

        // Every employee is set: 完成 marks the step and returns to the setup.
        pullDown(one);
        waitUntil(() -> "已设置完成".equals(rowText(list(one.getWindow().getDecorView(), R.id.sv_order_list), 1, R.id.tv_employ_status)));
        tap(one, R.id.tv_complete);
        nextScreen(InitialProjectActivity.class);
        assertEquals("5", server.backend.shops.get("s3").completeStatus);
    }

    /** The owner goes back from an employee's commissions before its item and card groups have come: they come to no screen. */
    @Test
    public void groupsThatComeAfterTheOwnerLeftAreDropped() throws Exception {
        RecyclerView[] staff = new RecyclerView[1];
        openStaffList(staff);
        CountDownLatch gate = new CountDownLatch(1);
        String[] paths = {"sales/v2/SetBonusItemGroup", "card/v2/SetBonusCard"};
        StandInServer.Handler[] real = {handler("GET", paths[0]), handler("GET", paths[1])};
        for (int i = 0; i < paths.length; i++) {
            StandInServer.Handler served = real[i];
            server.route("GET", paths[i], request -> {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return served.handle(request);
            });
        }
        try {
            staff[0].findViewHolderForAdapterPosition(1).itemView.performClick();
            android.content.Intent[] next = new android.content.Intent[1];
            waitUntil(() -> (next[0] = shadowOf(RtbApplication.getInstance()).getNextStartedActivity()) != null);
            ActivityController<EmpCommissionSetTwoActivtiy> two = Robolectric.buildActivity(EmpCommissionSetTwoActivtiy.class, next[0]).setup();
            two.get().finish();
            two.pause().stop().destroy();
        } finally {
            gate.countDown();
            server.route("GET", paths[0], real[0]);
            server.route("GET", paths[1], real[1]);
        }
        settle();
    }

    /** Item and card groups that come without a count show as groups with nothing set. */
    @Test
    @SuppressWarnings("unchecked")
    public void groupsWithoutACountAreShown() throws Exception {
        RecyclerView[] staff = new RecyclerView[1];
        openStaffList(staff);
        String[] paths = {"sales/v2/SetBonusItemGroup", "card/v2/SetBonusCard"};
        StandInServer.Handler[] real = {handler("GET", paths[0]), handler("GET", paths[1])};
        for (int i = 0; i < paths.length; i++) {
            StandInServer.Handler served = real[i];
            server.route("GET", paths[i], request -> {
                List<Map<String, Object>> groups = new ArrayList<>();
                for (Object group : (List<?>) served.handle(request)) {
                    Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) group);
                    copy.remove("count");
                    groups.add(copy);
                }
                return groups;
            });
        }
        try {
            staff[0].findViewHolderForAdapterPosition(1).itemView.performClick();
            loaded(nextScreen(EmpCommissionSetTwoActivtiy.class));
        } finally {
            server.route("GET", paths[0], real[0]);
            server.route("GET", paths[1], real[1]);
        }
    }

    /** The keypad's rules: the fixed amount keeps 6 digits and 1 decimal, a rate over 100 becomes 100, the two exclude each other; an empty commission is refused by the server. */
    @Test
    public void keypadRulesAndTheServersRefusal() {
        RecyclerView[] staff = new RecyclerView[1];
        openStaffList(staff);
        staff[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        EmpCommissionSetTwoActivtiy two = nextScreen(EmpCommissionSetTwoActivtiy.class);
        loaded(two).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EmployeeRoutes.Bonus before = server.backend.staff.itemBonuses.getOrDefault("e-s3", Collections.emptyMap()).get("i-s3");
        EditText fixed = two.findViewById(R.id.et_fixed_amount);
        EditText rate = two.findViewById(R.id.et_commission_rate);
        fixed.requestFocus();
        keys(two, "12345678.55");
        assertEquals("123456.5", fixed.getText().toString());
        rate.requestFocus();
        keys(two, "150");
        assertEquals("100.0 ", rate.getText() + " " + fixed.getText());
        keys(two, "<<<<<K");
        waitUntil(() -> "提成比例应在0-100%之间".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(before, server.backend.staff.itemBonuses.getOrDefault("e-s3", Collections.emptyMap()).get("i-s3"));
    }
}
