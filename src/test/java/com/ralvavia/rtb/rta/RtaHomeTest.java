/*
 * Drives the alliance home and its service desk end to end under Robolectric, against a local
 * server that each test starts and stops. It reaches screens the way a person does and asserts
 * both what is shown and what the server's backend stored. rtaHome and serviceDesk are shared
 * entry points that OfferTest also calls, and they need useServer to have run first. The helpers
 * find views by text, lay out recycler views so their rows exist, and read private fields by
 * reflection where no view shows the state being waited on.
 */
package com.ralvavia.rtb.rta;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.returnResult;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.useServer;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.HomeSetActivity;
import com.ralvavia.rtb.rta.activity.RtaHomeActivity;
import com.ralvavia.rtb.rta.activity.RtaAlliancePreviewActivity;
import com.ralvavia.rtb.rta.activity.RtaServiceDeskActivity;
import com.ralvavia.rtb.rta.shopedit.ShopEditFlags;
import com.ralvavia.rtb.rta.fragment.RtaSchoolFragment;
import com.ralvavia.rtb.rta.shopedit.EventConfigViewModel;
import com.ralvavia.rtb.rta.shopedit.ShopEditViewModel;
import com.ralvavia.rtb.shopmanage.activity.AllianceActivitySettingsActivity;
import com.ralvavia.rtb.rta.activity.RtaShopDetailsActivity;
import com.ralvavia.rtb.databinding.ActivityShopEditBinding;
import com.ralvavia.rtb.fastbilling.ProjectManagerActivity;
import com.ralvavia.rtb.shopmanage.activity.RtaRemarkActivity;
import com.ralvavia.rtb.shopmanage.activity.ShopDetailsBusinessTimeActivity;
import com.ralvavia.rtb.shopmanage.activity.ShopDetailsDayOffActivity;
import com.ralvavia.rtb.shopmanage.activity.StoreAreaActivity;
import com.ralvavia.rtb.widget.WheelView;
import com.ralvavia.rtb.util.KeyboardUtils;
import com.ralvavia.rtb.widget.album.app.album.ClipImageActivity;
import com.ralvavia.rtb.salary.activity.EmployeeSalaryActivity;
import com.ralvavia.rtb.salary.activity.MySalaryActivity;
import com.ralvavia.rtb.salary.activity.SalaryPunishmentRewardActivity;
import com.ralvavia.rtb.home.PriceListActivity;
import com.ralvavia.rtb.salary.activity.SalaryPerformanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** The alliance home from the help-centre popup: its dashboard, tasks, pages and service desk. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RtaHomeTest {

    /**
     * Static and replaced for each test by startServer; assertions read its backend maps directly.
     */
    private static StandInServer server;

    @Before
    public void startServer() throws Exception {
        // useServer points the app driver at this server, so it has to run before any screen
        // opens.
        server = StandInServer.start();
        useServer(server);
    }

    @After
    public void stopServer() {
        // Stopped after every test, pairing with the start in startServer.
        server.stop();
    }

    /** Logs in and opens the alliance home through the settings hub's help-centre popup, as a person does. */
    public static RtaHomeActivity rtaHome(String phone) {
        HomeActivity home = home(phone);
        tap(home, R.id.tv_set);
        HomeSetActivity set = nextScreen(HomeSetActivity.class);
        tap(set, R.id.rl_shop_level);
        // The shop-level row opens a popup window rather than an activity, so the popup is taken
        // from the application's shadow.
        PopupWindow popup = shadowOf(RtbApplication.getInstance()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_back_home).performClick();
        // Idling the main looper runs the start posted by the popup click before nextScreen looks
        // for the new screen.
        shadowOf(Looper.getMainLooper()).idle();
        return nextScreen(RtaHomeActivity.class);
    }

    /** Opens 全部 (the service desk) once it knows whether the set-up tasks are done: until then 店内优惠 offers the tasks. */
    public static RtaServiceDeskActivity serviceDesk(RtaHomeActivity rta) throws ReflectiveOperationException {
        tap(rta, R.id.rl_rta_all);
        RtaServiceDeskActivity desk = nextScreen(RtaServiceDeskActivity.class);
        // flags is private, so it is read by reflection; no view on the desk changes when the task
        // states arrive, and hasTel stays null until they do.
        Field flags = RtaServiceDeskActivity.class.getDeclaredField("flags");
        flags.setAccessible(true);
        ShopEditFlags state = (ShopEditFlags) flags.get(desk);
        waitUntil(() -> state.hasTel.get() != null);
        // The idle lets the desk apply the loaded state to its entries before callers click them.
        shadowOf(Looper.getMainLooper()).idle();
        return desk;
    }

    /**
     * Logs in as the owner, waits for today's turnover, and checks that the paying tile opens
     * billing and that the service desk opens.
     */
    @Test
    public void dashboardShowsTodaysAmountsAndItsTilesOpenTheirScreens() throws Exception {
        RtaHomeActivity rta = rtaHome("13800000001");
        TextView turnover = rta.findViewById(R.id.tv_rts_day_amount);
        // The seed's bills of today.
        waitUntil(() -> "524.00".contentEquals(turnover.getText()));
        screenshot(rta, "rta_home");
        tap(rta, R.id.rl_rta_paying);
        nextScreen(ChooseProjectActivity.class);
        RtaServiceDeskActivity desk = serviceDesk(rta);
        screenshot(desk, "rta_service_desk");
    }

    /** The analyses are the owner's: a manager's service desk shows none of them, 客户分析 included. */
    @Test
    public void managersServiceDeskHasNoAnalyses() throws Exception {
        // A hidden entry and a missing entry both give zero matches, because the text search skips
        // views that are not VISIBLE.
        RtaServiceDeskActivity desk = serviceDesk(rtaHome("13800000004"));
        ArrayList<View> views = new ArrayList<>();
        desk.getWindow().getDecorView().findViewsWithText(views, desk.getString(R.string.rtarts_desk_6), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, views.size());
    }

    /**
     * The owner gives the employee in row 1 a reward of 200, then a deduction of 50. The rewards
     * figure nets to 150, and the month's total rises by 150 from its starting value.
     */
    @Test
    public void ownerRewardsAnEmployeeFromTheSalaryScreens() throws Exception {
        RtaHomeActivity rta = rtaHome("13800000001");
        RtaServiceDeskActivity desk = serviceDesk(rta);
        ArrayList<View> entries = new ArrayList<>();
        desk.getWindow().getDecorView().findViewsWithText(entries, desk.getString(R.string.rtarts_desk_18), View.FIND_VIEWS_WITH_TEXT);
        entries.get(0).performClick();
        SalaryPerformanceActivity shop = nextScreen(SalaryPerformanceActivity.class);
        RecyclerView employees = shop.findViewById(R.id.rcy_list);
        // The seeded shop lists three employees, and row 1 is the one rewarded.
        waitUntil(() -> employees.getAdapter().getItemCount() == 3);
        screenshot(shop, "salary_shop");
        employees.measure(0, 0);
        employees.layout(0, 0, 720, 1000);
        employees.findViewHolderForAdapterPosition(1).itemView.performClick();
        EmployeeSalaryActivity salary = nextScreen(EmployeeSalaryActivity.class);
        TextView rewards = salary.findViewById(R.id.tv_bonus);
        // Rewards start at zero, so 200 and then 150 come only from this test's entries.
        waitUntil(() -> "¥ 0.00".contentEquals(rewards.getText()));
        TextView total = salary.findViewById(R.id.tv_all_sum);
        // The total's text begins with "¥ " (two characters), so substring(2) leaves a number that
        // BigDecimal can parse. Keeping this starting value lets the later check pass whatever
        // salary the seed holds.
        java.math.BigDecimal before = new java.math.BigDecimal(total.getText().toString().substring(2));
        tap(salary, R.id.tv_bonus_set);
        PopupWindow popup = shadowOf(RtbApplication.getInstance()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.edt_reward_sum)).setText("200");
        ((EditText) popup.getContentView().findViewById(R.id.edt_remarks)).setText("全勤");
        // Clicking tv_change_password submits the sheet, after which the rewards figure changes.
        popup.getContentView().findViewById(R.id.tv_change_password).performClick();
        // Stored on the stand-in and shown in the month's figures.
        waitUntil(() -> "¥ 200.00".contentEquals(rewards.getText()));
        // rewards is a list in save order, so index 0 is this reward and index 1 the deduction
        // below.
        assertEquals("全勤", server.backend.reports.rewards.get(0).remark);
        screenshot(salary, "salary_employee");

        // A deduction: the remark's characters are checked, the stand-in refuses no amount, then it is stored.
        tap(salary, R.id.tv_bonus_set);
        View sheet = shadowOf(RtbApplication.getInstance()).getLatestPopupWindow().getContentView();
        // v_deduction_check switches the sheet to a deduction, which is stored with type 2 as
        // asserted below.
        sheet.findViewById(R.id.v_deduction_check).performClick();
        ((EditText) sheet.findViewById(R.id.edt_deduction_sum)).setText("0");
        ((EditText) sheet.findViewById(R.id.edt_remarks)).setText("迟到é");
        sheet.findViewById(R.id.tv_change_password).performClick();
        // The remark's character check runs before the amount, so the 0 amount is not reported
        // yet.
        assertEquals("输入的内容存在非法字符", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.edt_remarks)).setText("迟到");
        sheet.findViewById(R.id.tv_change_password).performClick();
        // With a valid remark, the 0 amount is refused with 请输入金额 after an asynchronous step,
        // hence the wait.
        waitUntil(() -> "请输入金额".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sheet.findViewById(R.id.edt_deduction_sum)).setText("50");
        sheet.findViewById(R.id.tv_change_password).performClick();
        // The 200 reward less the 50 deduction gives 150.
        waitUntil(() -> "¥ 150.00".contentEquals(rewards.getText()));
        // The month's total holds the reward less the deduction.
        assertEquals(before.add(new java.math.BigDecimal("150")), new java.math.BigDecimal(total.getText().toString().substring(2)));
        assertEquals(2, server.backend.reports.rewards.get(1).type);
        assertEquals("迟到", server.backend.reports.rewards.get(1).remark);
        // 奖惩明细 lists both with their remarks.
        tap(salary, R.id.tv_punishment_reward);
        SalaryPunishmentRewardActivity records = nextScreen(SalaryPunishmentRewardActivity.class);
        RecyclerView rows = records.findViewById(R.id.rc_punishment_reward_list);
        // At least two rows are needed; the check below counts only rows that show the two
        // remarks.
        waitUntil(() -> rows.getAdapter().getItemCount() >= 2);
        ArrayList<View> late = new ArrayList<>();
        // Measured exactly 720 wide and at most 1280 high so the record rows exist as child views.
        // Both searches add to the same list, so a count of 2 means one match for each remark.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, rows.getMeasuredHeight());
        rows.findViewsWithText(late, "迟到", View.FIND_VIEWS_WITH_TEXT);
        rows.findViewsWithText(late, "全勤", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, late.size());
        screenshot(records, "salary_rewards");
    }

    /** An employee's own salary from the alliance home's 我的 → 我的工资, and a day of it in the calendar (查看明细). */
    @Test
    public void employeeSeesOwnSalaryAndADayOfItInTheCalendar() throws Exception {
        // Logs in as an employee and enters the alliance home through the price list's popup. It
        // checks the tasks tab leaves the home open, then opens 我的工资 and picks another day in its
        // calendar.
        HomeActivity home = home("13800000002");
        tap(home, R.id.tv_service);
        PriceListActivity prices = nextScreen(PriceListActivity.class);
        tap(prices, R.id.rl_shop_level);
        shadowOf(RtbApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_back_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RtaHomeActivity rta = nextScreen(RtaHomeActivity.class);
        // 任务: the new-shop tasks are the owner's; she gets the coming-soon page, and the screen stays once they are loaded.
        tap(rta, R.id.rb_2);
        // The task fragment is looked up by its tag so the test can wait on its loading dialog;
        // the home must still be open afterwards.
        BaseFragment tasks = (BaseFragment) rta.getSupportFragmentManager().findFragmentByTag("rta_new_task");
        waitUntil(() -> !tasks.loadingDialog.isShowing());
        assertEquals(false, rta.isFinishing());
        tap(rta, R.id.rb_4);
        ArrayList<View> entries = new ArrayList<>();
        // Polled because the 我的 tab shows its rows after the tab switch. isShown makes sure the
        // match is on screen and not only in the view tree.
        waitUntil(() -> {
            rta.getWindow().getDecorView().findViewsWithText(entries, rta.getString(R.string.rtarts_my_salary), View.FIND_VIEWS_WITH_TEXT);
            return !entries.isEmpty() && entries.get(0).isShown();
        });
        ((View) entries.get(0).getParent()).performClick();
        EmployeeSalaryActivity salary = nextScreen(EmployeeSalaryActivity.class);
        TextView total = salary.findViewById(R.id.tv_salary);
        waitUntil(() -> total.getText().length() > 0);
        // An employee's own salary screen hides the bonus setting.
        assertEquals(View.GONE, salary.findViewById(R.id.tv_bonus_set).getVisibility());
        tap(salary, R.id.tv_view_detail);
        MySalaryActivity days = nextScreen(MySalaryActivity.class);
        RecyclerView day = days.findViewById(R.id.recyclerView);
        TextView subtitle = days.findViewById(R.id.sub_title_text);
        waitUntil(() -> day.getAdapter() != null && day.getChildCount() > 0);
        screenshot(days, "salary_calendar");
        // Another day of the month: the screen follows the day tapped and loads its figures.
        Field shown = day.getAdapter().getClass().getDeclaredField("salary");
        shown.setAccessible(true);
        Object today = shown.get(day.getAdapter());
        // Picks the 1st of this month, or the 2nd when today is the 1st, so the tapped day always
        // differs from today.
        java.time.LocalDate first = java.time.LocalDate.now().withDayOfMonth(java.time.LocalDate.now().getDayOfMonth() == 1 ? 2 : 1);
        ArrayList<View> cells = new ArrayList<>();
        // Searching for 1 also matches 10 to 19, 21 and 31, so the exact-text filter on the next
        // line picks the cell showing the day alone.
        days.findViewById(R.id.calendar).findViewsWithText(cells, String.valueOf(first.getDayOfMonth()), View.FIND_VIEWS_WITH_TEXT);
        cells.stream().filter(c -> String.valueOf(first.getDayOfMonth()).contentEquals(((TextView) c).getText())).findFirst().get().performClick();
        waitUntil(() -> {
            try {
                // Done once the subtitle shows the chosen date in 年月日 form and the adapter holds a
                // different object, meaning the day's figures were reloaded.
                return (first.getYear() + "年" + first.getMonthValue() + "月" + first.getDayOfMonth() + "日").contentEquals(subtitle.getText())
                        && shown.get(day.getAdapter()) != today;
            } catch (IllegalAccessException e) {
                // Field.get declares IllegalAccessException, which the lambda cannot throw, so it
                // is rethrown as an AssertionError that fails the test.
                throw new AssertionError(e);
            }
        });
    }

    /**
     * The owner claims the login task's reward, then checks the school tab's single event link and
     * that the 我的 tab shows the shop's name.
     */
    @Test
    public void aDoneTasksRewardIsClaimedOnceAndTheMinePageShowsTheShop() throws Exception {
        RtaHomeActivity rta = rtaHome("13800000001");
        tap(rta, R.id.rb_2);
        // The tasks tab's views only exist after its fragment inflates.
        waitUntil(() -> rta.findViewById(R.id.tv_treasure_box_login_onclick) != null);
        TextView login = rta.findViewById(R.id.tv_treasure_box_login_onclick);
        // The add-employee task tells its own task.
        assertTrue(((TextView) rta.findViewById(R.id.tv_treasure_box_emp_text)).getText().toString().contains("员工"));
        // A tap before the task statuses arrive does nothing: wait for the box the answer sets.
        waitUntil(() -> login.getBackground() != null);
        login.performClick();
        waitUntil(() -> rta.getSupportFragmentManager().findFragmentByTag("dialogFragmentReceivePrize") != null);
        // claimed is keyed by the shop object and holds the status name of each claimed task.
        assertEquals(true, server.backend.rta.claimed.get(server.backend.shops.get("s1")).contains("loginCompleteStatus"));
        screenshot(rta, "rta_tasks");
        // The school tab lists the event pages on the shelf (its rows show nothing more).
        tap(rta, R.id.rb_3);
        waitUntil(() -> rta.getSupportFragmentManager().findFragmentByTag("rta_school") != null);
        // presenter is private. Its count becomes 1 once the shelf's event page loads, and the
        // text of item 0 must equal the backend's link stored under "1".
        Field presenter = RtaSchoolFragment.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        EventConfigViewModel school = (EventConfigViewModel) presenter.get(rta.getSupportFragmentManager().findFragmentByTag("rta_school"));
        waitUntil(() -> Integer.valueOf(1).equals(school.count.get()));
        assertEquals(server.backend.rta.eventLinks.get("1"), school.items.get(0).text.get());
        tap(rta, R.id.rb_4);
        ArrayList<View> shop = new ArrayList<>();
        waitUntil(() -> {
            // Advances the main looper 16 ms on each poll so the tab switch and its layout run
            // between checks.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            rta.getWindow().getDecorView().findViewsWithText(shop, server.backend.shops.get("s1").name, View.FIND_VIEWS_WITH_TEXT);
            return !shop.isEmpty() && shop.get(0).isShown();
        });
        screenshot(rta, "rta_mine");
    }

    /** Opens 店铺详情 from the service desk and waits for the shop's name. */
    private static RtaShopDetailsActivity shopDetails(RtaHomeActivity rta, String name) throws ReflectiveOperationException {
        RtaServiceDeskActivity desk = serviceDesk(rta);
        ArrayList<View> entries = new ArrayList<>();
        desk.getWindow().getDecorView().findViewsWithText(entries, desk.getString(R.string.rtarts_desk_11), View.FIND_VIEWS_WITH_TEXT);
        entries.get(0).performClick();
        RtaShopDetailsActivity details = nextScreen(RtaShopDetailsActivity.class);
        // The name field is filled from the loaded shop, so a match marks the page as loaded.
        waitUntil(() -> name.contentEquals(binding(details).shopNameEdit.getText()));
        return details;
    }

    private static ActivityShopEditBinding binding(RtaShopDetailsActivity details) {
        // The page's layout is data-bound, so the binding is taken from the single child of the
        // content view.
        return DataBindingUtil.getBinding(((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps the row of a list that shows the text (the row's clickable part). */
    private static void tapRow(RecyclerView list, String text) {
        // The list is measured and laid out first because unlaid rows are not child views and
        // cannot be found by text.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        ArrayList<View> rows = new ArrayList<>();
        list.findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        View row = rows.get(0);
        // Climbs from the matched text view to the nearest ancestor with a click listener,
        // stopping at the row's top view, which is a direct child of the list.
        while (!row.hasOnClickListeners() && row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Idling runs whatever the row's click posted before the caller's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Edits the name, phone, address, hours, rest days, remark, featured items and logo on 店铺详情,
     * checking that each reaches the backend. It then reopens the page and the offer preview to
     * see them shown.
     */
    @Test
    public void ownerEditsTheShopOnItsDetailPage() throws Exception {
        RtaHomeActivity rta = rtaHome("13800000001");
        RtaShopDetailsActivity details = shopDetails(rta, "星河美发总店");
        ActivityShopEditBinding binding = binding(details);
        // keyboardHeight is a private static in KeyboardUtils. Setting it and then dispatching a
        // global layout drives the listener that checks and saves the fields, and it is set before
        // each dispatch.
        Field keyboard = KeyboardUtils.class.getDeclaredField("keyboardHeight");
        keyboard.setAccessible(true);
        // The name and phone are checked and saved when the soft keyboard closes.
        binding.shopNameEdit.setText("");
        keyboard.setInt(null, 800);
        details.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        // An empty name is refused with a toast and nothing is saved.
        assertEquals("店铺名称不能为空", ShadowToast.getTextOfLatestToast());
        binding.shopNameEdit.setText("星河美发旗舰店");
        binding.telEdit.setText("13912345678");
        keyboard.setInt(null, 800);
        details.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        waitUntil(() -> "星河美发旗舰店".equals(server.backend.shops.get("s1").name));
        // The new name is also written to the app's stored preferences, not only to the server.
        waitUntil(() -> "星河美发旗舰店".equals(RtbApplication.getInstance().getPreferences().getShopName()));
        assertEquals("13912345678", server.backend.shops.get("s1").tel);
        // The address: area from the picker, then the street.
        binding.addressArrow.performClick();
        StoreAreaActivity area = nextScreen(StoreAreaActivity.class);
        // Completing the area screen before an area is picked is refused.
        tap(area, R.id.tv_complete);
        assertEquals("请选择店铺地区", ShadowToast.getTextOfLatestToast());
        tap(area, R.id.tv_area);
        waitUntil(() -> area.getSupportFragmentManager().findFragmentByTag("DialogFragmentShopAddress") != null);
        // The area picker is a DialogFragment whose Dialog holds the city list; the same list is
        // reused for the districts after a city is tapped.
        Dialog picker = ((DialogFragment) area.getSupportFragmentManager().findFragmentByTag("DialogFragmentShopAddress")).getDialog();
        RecyclerView places = picker.findViewById(R.id.rv_choose_city);
        tapRow(places, "杭州市");
        // After 杭州市 is tapped, the list reloads with that city's two districts.
        waitUntil(() -> places.getAdapter().getItemCount() == 2);
        tapRow(places, "西湖区");
        picker.findViewById(R.id.tv_save).performClick();
        ((EditText) area.findViewById(R.id.edt_address)).setText("文三路100号");
        screenshot(area, "rta_shop_area");
        tap(area, R.id.tv_complete);
        // returnResult delivers the area screen's result to the details page, which then saves the
        // address.
        returnResult(area, details);
        waitUntil(() -> "文三路100号".equals(server.backend.shops.get("s1").address));
        // Hours and rest days from the wheels and the day list.
        binding.businessTimeArrow.performClick();
        ShopDetailsBusinessTimeActivity hours = nextScreen(ShopDetailsBusinessTimeActivity.class);
        WheelView open = hours.findViewById(R.id.wv_open_time);
        WheelView close = hours.findViewById(R.id.wv_close_time);
        // Opening at 22:00 and closing at 21:30 is refused; the open wheel is then moved to 10:00
        // so that closing comes later.
        open.setCenterItem(open.getData().indexOf("22:00"));
        close.setCenterItem(close.getData().indexOf("21:30"));
        tap(hours, R.id.tv_save);
        assertEquals("关门时间需晚于开门时间", ShadowToast.getTextOfLatestToast());
        open.setCenterItem(open.getData().indexOf("10:00"));
        tap(hours, R.id.rl_day_off);
        ShopDetailsDayOffActivity days = nextScreen(ShopDetailsDayOffActivity.class);
        // Tapping 周一 makes Monday the rest day, which is stored as the working days 2,3,4,5,6,7
        // and shown later as 除周一外.
        tapRow(days.findViewById(R.id.rv_day_off_list), "周一");
        tap(days, R.id.tv_save);
        returnResult(days, hours);
        screenshot(hours, "rta_shop_hours");
        tap(hours, R.id.tv_save);
        returnResult(hours, details);
        // The hours reach the backend through the details page after their screen returns.
        waitUntil(() -> "10:00".equals(server.backend.shops.get("s1").workStartTime));
        assertEquals("2,3,4,5,6,7", server.backend.rta.details.get(server.backend.shops.get("s1")).workDay);
        // The remark, and two items picked for the page.
        binding.remarkArrow.performClick();
        RtaRemarkActivity remark = nextScreen(RtaRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.ed_introduce)).setText("欢迎光临");
        tap(remark, R.id.tv_save_remark);
        returnResult(remark, details);
        binding.hotProjectAltArrow.performClick();
        ProjectManagerActivity chooser = nextScreen(ProjectManagerActivity.class);
        waitUntil(() -> chooser.findViewById(R.id.rc_list) != null && ((RecyclerView) chooser.findViewById(R.id.rc_list)).getAdapter() != null);
        // Two items are picked; tapRow climbs to each row's clickable part.
        tapRow(chooser.findViewById(R.id.rc_list), "造型剪");
        tapRow(chooser.findViewById(R.id.rc_list), "头皮护理");
        tap(chooser, R.id.tv_sure);
        returnResult(chooser, details);
        // itemIds holds both picked items; the remark saved earlier is checked once this save has
        // landed.
        waitUntil(() -> server.backend.rta.details.get(server.backend.shops.get("s1")).itemIds.size() == 2);
        assertEquals("欢迎光临", server.backend.rta.details.get(server.backend.shops.get("s1")).remark);
        // The logo: a picture of the device's gallery, picked in the album, clipped, uploaded and saved with the page.
        ContentValues values = new ContentValues();
        // A gallery entry is inserted through MediaStore so the album lists it, and its DATA
        // column gives the path where the image bytes are then written.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "logo.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picture = details.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor row = details.getContentResolver().query(picture, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File file = new File(row.getString(0));
        file.getParentFile().mkdirs();
        // A 400x300 blue picture with a yellow circle of radius 90 at its centre, so the shown
        // logo's centre pixel can be checked for yellow later.
        Bitmap art = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.rgb(30, 110, 200));
        Paint sun = new Paint();
        sun.setColor(Color.YELLOW);
        new Canvas(art).drawCircle(200, 150, 90, sun);
        try (OutputStream out = new FileOutputStream(file)) {
            art.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        binding.logoArrow.performClick();
        // The logo row shows a chooser dialog whose view is a GridView of pictures, and item 0 is
        // clicked as the inserted one.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView() instanceof GridView);
        ((GridView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).performItemClick(null, 0, 0);
        ClipImageActivity clip = nextScreen(ClipImageActivity.class);
        screenshot(clip, "rta_logo_clip");
        // Confirming the clip uploads it and saves it as the page's single image.
        tap(clip, R.id.tv_sure);
        waitUntil(() -> server.backend.rta.details.get(server.backend.shops.get("s1")).images.size() == 1);
        String[] logo = server.backend.rta.details.get(server.backend.shops.get("s1")).images.get(0);
        // The clip (a JPEG of the clip screen), not the picture, is uploaded.
        assertEquals(server.backend.rta.logos.get(0) + "|true", logo[0] + "|" + logo[1].matches("IMG_\\d+\\.jpg"));
        // Opened again, the page shows what was saved.
        details.finish();
        // Reopened under the new name, which the wait in shopDetails must match.
        RtaShopDetailsActivity reopened = shopDetails(rta, "星河美发旗舰店");
        ActivityShopEditBinding again = binding(reopened);
        // viewModel is private; its imageUrl must equal the first uploaded logo's URL.
        Field model = RtaShopDetailsActivity.class.getDeclaredField("viewModel");
        model.setAccessible(true);
        // The expected text is the phone, the area joined with the street, the hours with Monday
        // excluded, the remark shown in hotProjectText, 2 featured items and the logo URL.
        assertEquals("13912345678|杭州市西湖区文三路100号|除周一外 10:00-21:30|欢迎光临|2|" + server.backend.rta.logos.get(0),
                again.telEdit.getText() + "|" + again.shopAddressText.getText() + "|" + again.workTimeText.getText()
                        + "|" + again.hotProjectText.getText() + "|" + again.itemRecyclerView.getAdapter().getItemCount()
                        + "|" + ((ShopEditViewModel) model.get(reopened)).imageUrl.get());
        screenshot(reopened, "rta_shop_details");
        // Its logo is the uploaded clip, as the stand-in serves it.
        waitUntil(() -> again.logoImage.getDrawable() instanceof BitmapDrawable);
        Bitmap shownLogo = ((BitmapDrawable) again.logoImage.getDrawable()).getBitmap();
        // The yellow sun in the middle of the picture.
        assertEquals(0xFFFFFF00, shownLogo.getPixel(shownLogo.getWidth() / 2, shownLogo.getHeight() / 2));
        // The alliance's preview of an offer shows the shop as saved.
        tap(rta, R.id.tv_create_activity);
        AllianceActivitySettingsActivity offer = nextScreen(AllianceActivitySettingsActivity.class);
        tap(offer, R.id.tv_preview);
        // Preview applies the same missing-discount check as release.
        assertEquals("请选择折扣", ShadowToast.getTextOfLatestToast());
        tap(offer, R.id.tv_8_discount);
        ((EditText) offer.findViewById(R.id.edt_use_rule)).setText("周末可用");
        tap(offer, R.id.tv_preview);
        RtaAlliancePreviewActivity preview = nextScreen(RtaAlliancePreviewActivity.class);
        TextView name = preview.findViewById(R.id.tv_shop_name);
        waitUntil(() -> "星河美发旗舰店".contentEquals(name.getText()));
        // 1张 counts the one uploaded image.
        assertEquals("杭州市西湖区文三路100号|除周一外 10:00-21:30|13912345678|2|1张",
                ((TextView) preview.findViewById(R.id.tv_address)).getText() + "|" + ((TextView) preview.findViewById(R.id.tv_workday)).getText()
                        + "|" + ((TextView) preview.findViewById(R.id.tv_shop_telephone)).getText()
                        + "|" + ((RecyclerView) preview.findViewById(R.id.rc_hot_project)).getAdapter().getItemCount()
                        + "|" + ((TextView) preview.findViewById(R.id.tv_shop_image_counts)).getText());
        screenshot(preview, "rta_alliance_preview");
    }

    /**
     * Taps each of desk entries 1 to 23 in turn, records which activity each one starts, and
     * compares the whole ordered map.
     */
    @Test
    public void serviceDeskEntriesOpenTheirScreens() throws Exception {
        RtaHomeActivity rta = rtaHome("13800000001");
        RtaServiceDeskActivity desk = serviceDesk(rta);
        Map<String, String> opened = new LinkedHashMap<>();
        for (int entry = 1; entry <= 23; entry++) {
            // The label is found by building the resource name, so a missing rtarts_desk_N makes
            // getString throw and fails the test.
            String label = desk.getString(desk.getResources().getIdentifier("rtarts_desk_" + entry, "string", desk.getPackageName()));
            ArrayList<View> views = new ArrayList<>();
            desk.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
            // Entries that are not shown or have no click listener are skipped and left out of the
            // map.
            if (views.isEmpty() || !views.get(0).hasOnClickListeners()) {
                continue;
            }
            views.get(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so each pass reads only what this entry
            // started; null means the click started nothing.
            Intent next = shadowOf(RtbApplication.getInstance()).getNextStartedActivity();
            if (next != null) {
                // Each screen opens from the desk's own intent.
                Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                shadowOf(Looper.getMainLooper()).idle();
                // getShortClassName drops the package, so names start with a dot, and the
                // LinkedHashMap keeps the desk's order for the string compared below.
                opened.put(label, next.getComponent().getShortClassName());
            }
        }
        // Every entry opens its screen, and each screen comes up from the desk's intent.
        assertEquals("{开单=.billing.activity.ChooseProjectActivity, 客户=.customer.activity.CustomerListActivity, "
                + "订单=.service.ordermanager.OrderManagerActivity, 预约=.booking.BookingOrderListActivity, "
                + "营业分析=.reports.BusinessStateActivity, 客户分析=.reports.BusinessStateActivity, "
                + "员工分析=.reports.BusinessStateActivity, 项目分析=.reports.BusinessStateActivity, "
                + "店内优惠=.shopmanage.activity.StoreOfferSetActivity, 店铺详情=.rta.activity.RtaShopDetailsActivity, "
                + "门店作品=.shopmanage.activity.ShopWorksActivity, 店铺=.rta.activity.RtaShopDetailsActivity, "
                + "项目管理=.project.activity.EditProjectManagerActivity, 员工管理=.employee.activity.EmployeeListActivity, "
                + "提成设置=.employee.activity.CommissionActivity, 薪资业绩=.salary.activity.SalaryPerformanceActivity, "
                + "会员卡=.cardmanage.activity.CardListActivity, 短信营销=.home.activity.SMSNotificationActivity, "
                + "排行榜=.pk.PKActivity}", opened.toString());
    }
}
