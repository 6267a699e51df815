/*
 * Drives the shop's card-type settings under Robolectric: creating stored-value and count types,
 * changing one, and walking the form's checks. openCardList reaches the list from the home screen
 * through settings, and form reads the create screen's data binding. pick turns the wheels of a
 * dialog found by its fragment tag, submit taps the form's button, and saved waits for the form to
 * finish before handing its result to the list. Each test then reads the CardType objects in
 * server.backend.cards.types, or compares the request counter to show which checks never reach the
 * server.
 */
package com.ralvavia.rtb.cardmanage;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static com.ralvavia.rtb.initialproject.SetupCardsTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.cardmanage.activity.CardListActivity;
import com.ralvavia.rtb.cardmanage.activity.CreateNewCardActivity;
import com.ralvavia.rtb.cardmanage.activity.ProjectGroupActivity2;
import com.ralvavia.rtb.databinding.CardBindingData;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.HomeSetActivity;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import standin.CardType;

/** The shop's card types from the settings' 卡 entry: stored-value and count cards created, a stored-value card changed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardTypesTest extends StandInTest {

    /** The owner opens 设置, then 卡. */
    static CardListActivity openCardList() {
        HomeActivity home = home("13800000001");
        tap(home, R.id.tv_set);
        HomeSetActivity settings = nextScreen(HomeSetActivity.class);
        tap(settings, R.id.rl_buy_card_content);
        return nextScreen(CardListActivity.class);
    }

    static CardBindingData form(Activity screen) {
        // The binding belongs to the content view's first child, so the screen's layout must have
        // been inflated through data binding.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Opens a wheel dialog from its field, turns its wheels to the values and saves. */
    static void pick(FragmentActivity screen, View field, String tag, String... values) {
        // The reset lets the field open its dialog even right after another tap; idling then adds
        // the dialog fragment.
        ClickHelper.resetClickTime();
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tag names the dialog: "DialogFragment" for the discount, "DialogFragmentDuration"
        // for the period.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        ((WheelView) dialog.getDialog().findViewById(R.id.wh_one)).setDefaultItem(values[0]);
        // Only two-wheel dialogs get a second value. For example, discount wheels 9 and 0 are
        // saved as "90".
        if (values.length > 1) {
            ((WheelView) dialog.getDialog().findViewById(R.id.wh_two)).setDefaultItem(values[1]);
        }
        dialog.getDialog().findViewById(R.id.tv_dialog_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 完成 as a person does after filling the form (not a double tap). */
    static void submit(CardBindingData form) {
        ClickHelper.resetClickTime();
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The form shows its success popup, closes after a second and the list gets its result, as the host hands it. */
    static void saved(CardListActivity list, CreateNewCardActivity create) {
        // Each poll runs 100 ms of looper time, so the popup's delayed close can happen.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return create.isFinishing();
        });
        // Hands the form's result code and intent to the list, as the system would after the form
        // closes.
        shadowOf(list).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
    }

    private static CardType type(String name) {
        // Returns the first type with the name, or null if the backend has none.
        for (CardType type : server.backend.cards.types.values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Searches only the rows already attached, with no measure pass, so callers poll until the row
     * is present.
     */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tv_card_name);
            if (title != null && name.contentEquals(title.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void createBothKindsAndChangeAStoredValueCard() throws Exception {
        CardListActivity list = openCardList();
        RecyclerView rows = list.findViewById(R.id.sv_booking_list);
        waitUntil(() -> row(rows, "金卡") != null);
        // 金卡 is held by a customer: it can no longer be changed.
        assertEquals(View.INVISIBLE, row(rows, "金卡").findViewById(R.id.iv_update).getVisibility());

        // A stored-value card with a gift and a 9折 discount.
        tap(list, R.id.tv_create_new_card);
        CreateNewCardActivity create = nextScreen(CreateNewCardActivity.class);
        CardBindingData form = form(create);
        form.remarkEdit.setText("银卡");
        form.rechargeAmountEdit.setText("2000");
        form.renewAmountEdit.setText("200");
        // The discount text's parent is the view that opens the dialog.
        pick(create, (View) form.discountSumText.getParent(), "DialogFragment", "9", "0");
        pick(create, form.bluePeriodText, "DialogFragmentDuration", "12个月");
        screenshot(create, "card_create_stored_value");
        submit(form);
        saved(list, create);
        CardType silver = type("银卡");
        assertEquals(0, new BigDecimal("2000").compareTo(silver.price));
        assertEquals(0, new BigDecimal("200").compareTo(silver.gift));
        // Wheels 9 and 0 give a discount stored as "90"; 12个月 gives 12 months.
        assertEquals("90", silver.discount.toPlainString());
        assertEquals(12, silver.months);
        waitUntil(() -> row(rows, "银卡") != null);

        // A count card for an item picked in the item picker.
        tap(list, R.id.tv_metering_card);
        waitUntil(() -> row(rows, "洗剪吹十次") != null);
        tap(list, R.id.tv_create_new_card);
        create = nextScreen(CreateNewCardActivity.class);
        form = form(create);
        View root = create.findViewById(android.R.id.content);
        // The second view that carries the name description text is the name field.
        views(root, create.getString(R.string.new_card_name_description)).get(1).setText("烫发三次");
        ClickHelper.resetClickTime();
        views(root, create.getString(R.string.cardmanage_select_project)).get(0).performClick();
        ProjectGroupActivity2 picker = nextScreen(ProjectGroupActivity2.class);
        RecyclerView items = picker.findViewById(R.id.rc_list);
        waitUntil(() -> items.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        View perm = null;
        // The last row showing the item wins; perm stays null, and the click below fails, if no
        // row shows it.
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("烫发".contentEquals(((TextView) items.getChildAt(i).findViewById(R.id.tv_card_name)).getText())) {
                perm = items.getChildAt(i);
            }
        }
        perm.performClick();
        tap(picker, R.id.tv_sure);
        // The picker's result is handed to the form, which records the picked item.
        shadowOf(create).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        form.redCardCountEdit.setText("3");
        form.buyAmountEdit.setText("800.50");
        pick(create, views(root, create.getString(R.string.new_card_choose_time)).get(1), "DialogFragmentDuration", "永久");
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(create, "card_create_count");
        submit(form);
        saved(list, create);
        CardType permCard = type("烫发三次");
        assertEquals("i3", permCard.item.id);
        assertEquals(3, permCard.count);
        assertEquals(0, new BigDecimal("800.50").compareTo(permCard.price));
        // 永久 is stored as 0 months.
        assertEquals(0, permCard.months);
        waitUntil(() -> row(rows, "烫发三次") != null);
        screenshot(list, "card_list_count");

        // The stored-value card nobody holds yet is changed from its row.
        tap(list, R.id.tv_value_card);
        waitUntil(() -> row(rows, "银卡") != null);
        View update = row(rows, "银卡").findViewById(R.id.iv_update);
        assertEquals(View.VISIBLE, update.getVisibility());
        screenshot(list, "card_list");
        update.performClick();
        CreateNewCardActivity edit = nextScreen(CreateNewCardActivity.class);
        CardBindingData editForm = form(edit);
        assertEquals("银卡", editForm.remarkEdit.getText().toString());
        // Only the price is changed; gift and discount are left as the form loaded them.
        editForm.rechargeAmountEdit.setText("2500");
        submit(editForm);
        saved(list, edit);
        // silver is the backend's own object, so the saved change shows on it without another
        // lookup.
        assertEquals(0, new BigDecimal("2500").compareTo(silver.price));
        assertEquals(0, new BigDecimal("200").compareTo(silver.gift));
        assertEquals("90", silver.discount.toPlainString());
        // The list reloads when it comes back to the front and shows the new amount. (A count card's row offers no
        // update: JcCardAdapter hides it and CardListActivity listens to no count-card row.)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // The row shows the new price with two decimals.
        waitUntil(() -> "2500.00".contentEquals(((TextView) row(rows, "银卡").findViewById(R.id.tv_recharge_amount)).getText()));
        // The held gold card's row also hides its clear button.
        assertEquals(View.GONE, row(rows, "金卡").findViewById(R.id.iv_clear).getVisibility());
    }

    @Test
    public void formChecksAndServerRefusal() throws Exception {
        CardListActivity list = openCardList();
        tap(list, R.id.tv_create_new_card);
        CreateNewCardActivity create = nextScreen(CreateNewCardActivity.class);
        CardBindingData form = form(create);
        View root = create.findViewById(android.R.id.content);
        // Settling before taking the count keeps loading requests out of the comparison.
        settle();
        int before = server.requests;
        // The columns are name, recharge, gift and the expected toast. Each row gets past the
        // check that stopped the row before it, so their order follows the form's checks.
        String[][] stored = {
                {"", "", "", "请输入卡名称"},
                {"银卡™", "", "", "输入的名称存在非法字符"},
                {"九个汉字的储值卡名", "", "", "卡名最多8个汉字或16个英文、数字"},
                {"银卡", "", "", "请输入充值金额"},
                {"银卡", "0", "", "充值金额不能为0"},
                {"银卡", "01", "", "请输入正确的赠送金额"},
                {"银卡", "100", "01", "请输入正确的赠送金额"},
                {"银卡", "100", "", create.getString(R.string.warning_select_discount_err)},
        };
        for (String[] check : stored) {
            form.remarkEdit.setText(check[0]);
            form.rechargeAmountEdit.setText(check[1]);
            form.renewAmountEdit.setText(check[2]);
            submit(form);
            assertEquals(check[3], ShadowToast.getTextOfLatestToast());
        }
        // With a discount of 8 and 0 picked, the period is the next thing missing.
        pick(create, (View) form.discountSumText.getParent(), "DialogFragment", "8", "0");
        submit(form);
        assertEquals(create.getString(R.string.warning_select_period_err), ShadowToast.getTextOfLatestToast());

        // The count card's own checks.
        form.redCardRadio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        views(root, create.getString(R.string.new_card_name_description)).get(1).setText("烫发三次");
        submit(form);
        assertEquals(create.getString(R.string.warning_select_items_err), ShadowToast.getTextOfLatestToast());
        // The item is set on the view model directly instead of through the picker.
        form.getViewModel().setItem("i3", "烫发");
        // The columns are count, price and the expected toast, again in the form's check order.
        String[][] count = {
                {"0", "", "购买次数不能为0"},
                {"01", "", "请输入正确的购买次数"},
                {"3", "", "请输入购买价格"},
                {"3", "0", "购买价格不能为0"},
                {"3", "01", "请输入正确的购买金额"},
                {"3", "800", create.getString(R.string.warning_select_period_err)},
        };
        for (String[] check : count) {
            form.redCardCountEdit.setText(check[0]);
            form.buyAmountEdit.setText(check[1]);
            submit(form);
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
        // Every refusal so far was local: no request reached the server.
        assertEquals(before, server.requests);

        // A name the shop already has is refused with the server's message; the form stays open.
        views(root, create.getString(R.string.new_card_name_description)).get(1).setText("洗剪吹十次");
        pick(create, views(root, create.getString(R.string.new_card_choose_time)).get(1), "DialogFragmentDuration", "3个月");
        submit(form);
        // The duplicate name is refused by the server, so the test waits for its toast.
        waitUntil(() -> "卡名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!create.isFinishing());
        // The shop still has a single count-card type with that name.
        assertEquals(1, server.backend.cards.typesOf(server.backend.shops.get("s1"), "2").stream()
                .filter(type -> type.name.equals("洗剪吹十次")).count());
    }
}
