/*
 * Drives the first setup's card step, creating stored-value cards, against the test server's
 * backend. The shop is reset to completeStatus "1" before each test. openForm logs in, moves the
 * server to "2" and relaunches from the splash, which brings the setup screen back with the card
 * step open. The helpers find fields by their hint or text, because the form's views are located
 * that way and not by id. pick fills the wheel dialogs. The first test creates a card, edits it
 * and finishes the step, moving the status to "3". The second test checks that local validation
 * sends no request, that the server refuses a duplicate name, and that back is refused on the
 * list.
 */
package com.ralvavia.rtb.initialproject;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.runFor;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.home.SplashActivity;
import com.ralvavia.rtb.initialproject.activity.InitialCardListActivity;
import com.ralvavia.rtb.initialproject.activity.InitialProjectActivity;
import com.ralvavia.rtb.initialproject.activity.IntialCreateCardActivity;
import com.ralvavia.rtb.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import standin.CardType;

/** The first setup's stored-value cards, created and edited in the form, listed, and the step marked done. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SetupCardsTest extends StandInTest {

    @Before
    public void setupNotDone() {
        // Runs before each test, so every test starts with the card step not done.
        server.backend.shops.get("s3").completeStatus = "1";
    }

    /** The views of the screen whose hint or text is this, in layout order. */
    public static List<TextView> views(View root, CharSequence label) {
        // Depth-first and parent before child, so matches come in layout order. A view matches
        // when its hint's string or its text equals the label.
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && (label.toString().equals(String.valueOf(((TextView) root).getHint()))
                || label.toString().contentEquals(((TextView) root).getText()))) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), label));
            }
        }
        return found;
    }

    static TextView view(View root, CharSequence label) {
        List<TextView> found = views(root, label);
        // Returns the first match, or null when no view carries the label.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Opens a wheel dialog from its field, turns its wheels to the values and saves. */
    static void pick(IntialCreateCardActivity form, View field, String tag, String... values) {
        // The click opens the picker as a DialogFragment; the idle lets its transaction commit, so
        // findFragmentByTag can see it.
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(tag);
        ((WheelView) dialog.getDialog().findViewById(R.id.wh_one)).setDefaultItem(values[0]);
        // The discount picker has two wheels, one per digit; for example, 8 and 5 are later stored
        // as discount 85. The duration picker has one wheel.
        if (values.length > 1) {
            ((WheelView) dialog.getDialog().findViewById(R.id.wh_two)).setDefaultItem(values[1]);
        }
        dialog.getDialog().findViewById(R.id.tv_dialog_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The owner of the new shop logs in, creates the service items (done here on the server), and starts the
     * app again from the launcher, which brings the setup back; the card step is next.
     */
    private static IntialCreateCardActivity openForm() throws Exception {
        logIn("13800000003", "abc123");
        nextScreen(InitialProjectActivity.class);
        // Setting "2" marks the items step as done on the server, without creating items through
        // the form.
        server.backend.shops.get("s3").completeStatus = "2";
        // The relaunch runs the splash for 2100 ms, ends its logo video by hand and runs it again,
        // which sends the logged-in owner back to setup.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runFor(splash, 2100);
        shadowOf((VideoView) splash.findViewById(R.id.video_logo)).getOnCompletionListener().onCompletion(null);
        runFor(splash, 2100);
        InitialProjectActivity setup = nextScreen(InitialProjectActivity.class);
        TextView step = setup.findViewById(R.id.tv_initial_card);
        // The label changes only after the setup screen has loaded the new status, so a tap made
        // before that would not open the card form.
        waitUntil(() -> "前往".contentEquals(step.getText()));
        tap(setup, R.id.tv_initial_card);
        return nextScreen(IntialCreateCardActivity.class);
    }

    /**
     * Scans all card types and keeps the first with this name that belongs to shop s3; it returns
     * null when none match.
     */
    private static CardType cardNamed(String name) {
        for (CardType type : server.backend.cards.types.values()) {
            if (type.name.equals(name) && type.shop.id.equals("s3")) {
                return type;
            }
        }
        return null;
    }

    @Test
    public void createEditAndFinishTheCardStep() throws Exception {
        IntialCreateCardActivity form = openForm();
        View root = form.findViewById(android.R.id.content);
        view(root, form.getString(R.string.new_card_name_description)).setText("美甲会员卡");
        view(root, form.getString(R.string.pelase_input_recharge_amount)).setText("500");
        pick(form, view(root, form.getString(R.string.warning_select_discount_err)), "DialogFragment", "8", "5");
        pick(form, view(root, form.getString(R.string.new_card_choose_time)), "DialogFragmentDuration", "12个月");
        screenshot(form, "setup_card_form");
        view(root, form.getString(R.string.timepicker_finish)).performClick();

        InitialCardListActivity list = nextScreen(InitialCardListActivity.class);
        RecyclerView rows = list.findViewById(R.id.sv_booking_list);
        // Two rows are expected, one of them the new card; row 0 is checked to be it.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Lets the RecyclerView lay out its rows, so findViewByPosition(0) returns a view.
        shadowOf(Looper.getMainLooper()).idle();
        CardType card = cardNamed("美甲会员卡");
        assertEquals(0, new BigDecimal("500").compareTo(card.price));
        assertEquals("85", card.discount.toPlainString());
        assertEquals(12, card.months);
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("美甲会员卡", ((TextView) row.findViewById(R.id.tv_card_name)).getText().toString());
        screenshot(list, "setup_card_list");

        // Edit it from the list: the form comes filled, a new amount is saved.
        row.findViewById(R.id.rl_blue_card).performClick();
        IntialCreateCardActivity edit = nextScreen(IntialCreateCardActivity.class);
        View editRoot = edit.findViewById(android.R.id.content);
        TextView amount = view(editRoot, edit.getString(R.string.pelase_input_recharge_amount));
        // Every non-digit is stripped, so a symbol or unit around the amount does not matter; for
        // example, ¥500 becomes 500.
        assertEquals("500", amount.getText().toString().replaceAll("[^0-9]", ""));
        amount.setText("600");
        view(editRoot, edit.getString(R.string.timepicker_finish)).performClick();
        nextScreen(InitialCardListActivity.class);
        // The same CardType object shows the edit, so the backend changed the card in place and
        // did not add a second one.
        assertEquals(0, new BigDecimal("600").compareTo(card.price));
        assertEquals("85", card.discount.toPlainString());

        // The list opened first takes the finish tap, and finishing moves the shop to status "3".
        tap(list, R.id.btn_finish);
        nextScreen(InitialProjectActivity.class);
        assertEquals("3", server.backend.shops.get("s3").completeStatus);
    }

    @Test
    public void formChecksAndServerRefusal() throws Exception {
        IntialCreateCardActivity form = openForm();
        View root = form.findViewById(android.R.id.content);
        TextView name = view(root, form.getString(R.string.new_card_name_description));
        TextView price = view(root, form.getString(R.string.pelase_input_recharge_amount));
        TextView submit = view(root, form.getString(R.string.timepicker_finish));
        // Pending loads from opening the form finish first, so the request count taken next
        // excludes them.
        settle();
        int before = server.requests;
        // Each case is name, amount and expected toast: empty name, a long name, a '!' in the
        // name, no amount, 0, a leading zero, and a valid amount with no discount picked.
        String[][] cases = {
                {"", "", "请输入卡名称"},
                {"九个汉字的会员卡名称", "", "卡名最多8个汉字或16个英文、数字"},
                {"会员卡!", "", "卡名仅支持中文、英文或数字，最多16个字符"},
                {"会员卡", "", "请输入充值金额"},
                {"会员卡", "0", "充值金额不能为0"},
                {"会员卡", "01", "金额" + form.getString(R.string.warning_input_money_err)},
                {"会员卡", "300", form.getString(R.string.warning_select_discount_err)},
        };
        for (String[] check : cases) {
            name.setText(check[0]);
            price.setText(check[1]);
            submit.performClick();
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
        // With the discount picked, only the period is still missing, and that is the next
        // message.
        pick(form, view(root, form.getString(R.string.warning_select_discount_err)), "DialogFragment", "9", "0");
        submit.performClick();
        assertEquals(form.getString(R.string.warning_select_period_err), ShadowToast.getTextOfLatestToast());
        // None of the refused submits reached the server.
        assertEquals(before, server.requests);

        // A name the shop already has is refused by the server with its message, and the form stays.
        pick(form, view(root, form.getString(R.string.new_card_choose_time)), "DialogFragmentDuration", "永久");
        // With a period picked, the first submit succeeds and opens the list; the second submit
        // from the same form repeats the name and is refused.
        submit.performClick();
        InitialCardListActivity list = nextScreen(InitialCardListActivity.class);
        submit.performClick();
        waitUntil(() -> "卡名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal starts no screen; the list started earlier was already taken by nextScreen.
        assertNull(shadowOf(RtbApplication.getInstance()).getNextStartedActivity());
        // Only one card of this name exists among the shop's types of kind "1", so the refused
        // submit stored nothing.
        assertEquals(1, server.backend.cards.typesOf(server.backend.shops.get("s3"), "1").stream()
                .filter(type -> type.name.equals("会员卡")).count());

        // The list is left only by adding more or finishing.
        list.onBackPressed();
        // Back on the list does not leave it but shows a toast instead.
        assertEquals("请选择继续添加或者完成设置", ShadowToast.getTextOfLatestToast());
    }
}
