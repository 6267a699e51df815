/*
 * Drives the shop-offer and SMS-flag screens end to end under Robolectric, starting each flow from
 * the alliance home that RtaHomeTest opens and checking both the screens and the offer records
 * held by the inherited server's backend. Screens are reached by clicking views found by their
 * label text. Each step waits for a loading dialog to close or for a screen to finish before it
 * asserts, because the screens load and save asynchronously. The first two tests clear the stored
 * schemes before they start, while the SMS test reads the flag as seeded.
 */
package com.ralvavia.rtb.rta;

import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.runFor;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.home.activity.SMSNotificationActivity;
import com.ralvavia.rtb.rta.activity.RtaHomeActivity;
import com.ralvavia.rtb.rta.activity.RtaServiceDeskActivity;
import com.ralvavia.rtb.shopmanage.activity.AllianceActivitySettingsActivity;
import com.ralvavia.rtb.shopmanage.activity.PreferentialActivity;
import com.ralvavia.rtb.shopmanage.activity.StoreOfferSetActivity;
import com.ralvavia.rtb.util.ClickHelper;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The service desk's 店内优惠 (the shop's alliance offer) and 短信营销 (the SMS-notification flag). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OfferTest extends StandInTest {

    /** The view of the screen that shows the text, null when none is shown. */
    private static View labelled(Activity screen, int text) {
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, and
        // a ViewGroup only searches its VISIBLE children, so a hidden view counts as absent and
        // the first match in tree order wins.
        ArrayList<View> views = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(views, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return views.isEmpty() ? null : views.get(0);
    }

    /** Taps a desk entry (a person coming back to it waits out the desk's double-tap guard). */
    private static <T extends Activity> T fromDesk(RtaServiceDeskActivity desk, int entry, Class<T> screen) {
        // Clears ClickHelper's last-click time so that a second tap on an entry soon after the
        // first is not dropped as a double tap; the reopening steps in the tests depend on this.
        ClickHelper.resetClickTime();
        // Throws NullPointerException when no visible view shows the entry's text.
        labelled(desk, entry).performClick();
        return nextScreen(screen);
    }

    /** Opens the alliance settings from 店内优惠's footer row, once the shop's scheme is shown. */
    private static AllianceActivitySettingsActivity settings(StoreOfferSetActivity store) {
        ((View) labelled(store, R.string.store_offer_set_footer).getParent()).performClick();
        // The footer text sits inside a clickable row, which is why its parent is clicked. The
        // wait below matters because the form only fills in the stored offer after loading ends,
        // and the change step in the first test reads those fields.
        AllianceActivitySettingsActivity offer = nextScreen(AllianceActivitySettingsActivity.class);
        waitUntil(() -> !offer.dialogAppLoading.isShowing());
        return offer;
    }

    /**
     * Sets a 7 discount with a use rule through 店内优惠. It then checks that the backend stores
     * discountrate 70, that the reopened screen and its list show the offer, and that a second
     * save with 8 updates the same scheme instead of adding another.
     */
    @Test
    public void ownerSetsTheOfferSeesItListedAndChangesIt() throws Exception {
        // With no scheme stored, 店内优惠 shows its unset hint, which the first assertion checks.
        server.backend.offers.schemes.clear();
        RtaHomeActivity rta = RtaHomeTest.rtaHome("13800000001");
        RtaServiceDeskActivity desk = RtaHomeTest.serviceDesk(rta);
        StoreOfferSetActivity store = fromDesk(desk, R.string.rtarts_desk_10, StoreOfferSetActivity.class);
        waitUntil(() -> !store.dialogAppLoading.isShowing());
        assertEquals(View.VISIBLE, labelled(store, R.string.store_offer_set_unset).getVisibility());
        AllianceActivitySettingsActivity offer = settings(store);
        // Tapping tv_7_discount is stored as discountrate 70, and tv_8_discount later as 80, as
        // the backend reads below show.
        tap(offer, R.id.tv_7_discount);
        ((EditText) offer.findViewById(R.id.edt_use_rule)).setText("周一至周五可用");
        screenshot(offer, "offer_settings");
        tap(offer, R.id.tv_release);
        // The settings screen finishes after a successful release, so once it is finishing the
        // save has come back and the backend can be read.
        waitUntil(offer::isFinishing);
        assertEquals("70|周一至周五可用", server.backend.offers.schemes.get(server.backend.shops.get("s1")).discountrate
                + "|" + server.backend.offers.schemes.get(server.backend.shops.get("s1")).useruledescrib);
        // Opened again, 店内优惠 shows the offer set, and its list shows the offer.
        store.finish();
        // The first screen is finished so that the reopened one loads afresh and does not keep the
        // unset view.
        StoreOfferSetActivity again = fromDesk(desk, R.string.rtarts_desk_10, StoreOfferSetActivity.class);
        waitUntil(() -> !again.dialogAppLoading.isShowing());
        // A null result means the unset hint is hidden or gone, because labelled skips children
        // that are not VISIBLE.
        assertEquals(null, labelled(again, R.string.store_offer_set_unset));
        assertEquals(true, labelled(again, R.string.store_offer_set_action).isEnabled());
        screenshot(again, "offer_store_set");
        labelled(again, R.string.store_offer_set_action).performClick();
        PreferentialActivity list = nextScreen(PreferentialActivity.class);
        RecyclerView schemes = list.findViewById(R.id.recyclerView);
        // The list's adapter reports two items once loaded, and only the row at position 0 is
        // checked.
        waitUntil(() -> schemes.getAdapter().getItemCount() == 2);
        screenshot(list, "offer_list");
        // A list that is not in a laid-out window binds no rows, so it is measured unspecified and
        // laid out 720 px wide (360dp at xhdpi); after that, findViewHolderForAdapterPosition(0)
        // returns a holder.
        schemes.measure(0, 0);
        schemes.layout(0, 0, 720, 1000);
        View row = schemes.findViewHolderForAdapterPosition(0).itemView;
        // The row shows 7 for the stored 70 and 0 added customers.
        assertEquals("7|0人", ((TextView) row.findViewById(R.id.tv_discount)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_added_customers)).getText());
        // Changing it loads the stored offer and saves the change to it.
        AllianceActivitySettingsActivity change = settings(again);
        // The change form opens with the stored 7 selected and the rule filled in, which shows it
        // loaded the existing offer.
        assertEquals("true|周一至周五可用", change.findViewById(R.id.tv_7_discount).isSelected() + "|"
                + ((EditText) change.findViewById(R.id.edt_use_rule)).getText());
        tap(change, R.id.tv_8_discount);
        tap(change, R.id.tv_release);
        waitUntil(change::isFinishing);
        // 80 comes from tv_8_discount, and a size of 1 shows the save replaced the shop's scheme
        // instead of adding a second one.
        assertEquals("80|1", server.backend.offers.schemes.get(server.backend.shops.get("s1")).discountrate
                + "|" + server.backend.offers.schemes.size());
    }

    /**
     * Checks the release checks in their order (missing discount, missing rule, rule with an
     * emoji), then the server refusing a second offer for the same shop.
     */
    @Test
    public void theOfferFormChecksItsInput() throws Exception {
        // Each test starts from a shop with no offer (the other test sets one).
        server.backend.offers.schemes.clear();
        RtaHomeActivity rta = RtaHomeTest.rtaHome("13800000001");
        tap(rta, R.id.tv_create_activity);
        AllianceActivitySettingsActivity offer = nextScreen(AllianceActivitySettingsActivity.class);
        waitUntil(() -> !offer.dialogAppLoading.isShowing());
        tap(offer, R.id.tv_release);
        // The discount is checked before the rule, so a release with both empty reports only the
        // discount.
        assertEquals("请选择折扣", ShadowToast.getTextOfLatestToast());
        tap(offer, R.id.tv_5_discount);
        tap(offer, R.id.tv_release);
        assertEquals("请填写使用规则", ShadowToast.getTextOfLatestToast());
        ((EditText) offer.findViewById(R.id.edt_use_rule)).setText("全场通用😀");
        // The emoji fails the character check, so the release is refused on the device; the size
        // check below confirms nothing reached the backend.
        tap(offer, R.id.tv_release);
        assertEquals("输入的内容存在非法字符", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.backend.offers.schemes.size());
        // Set meanwhile from a second screen, the shop's offer is not created twice: the server refuses.
        ((EditText) offer.findViewById(R.id.edt_use_rule)).setText("全场通用");
        // A second settings screen is opened on top of the first; the reset lets the repeated tap
        // on tv_create_activity through.
        ClickHelper.resetClickTime();
        tap(rta, R.id.tv_create_activity);
        AllianceActivitySettingsActivity other = nextScreen(AllianceActivitySettingsActivity.class);
        waitUntil(() -> !other.dialogAppLoading.isShowing());
        tap(other, R.id.tv_6_discount);
        ((EditText) other.findViewById(R.id.edt_use_rule)).setText("周末可用");
        tap(other, R.id.tv_release);
        waitUntil(other::isFinishing);
        // The first form now has a valid rule, but the other screen has already created the shop's
        // scheme. The refusal comes back as a toast, the form stays open, and the stored scheme
        // keeps the other screen's 60.
        tap(offer, R.id.tv_release);
        waitUntil(() -> "本店已设置优惠方案".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60|false", server.backend.offers.schemes.get(server.backend.shops.get("s1")).discountrate + "|" + offer.isFinishing());
    }

    /**
     * The seeded shop's SMS switch starts off. A tap turns it on and stores "1" for the shop, and
     * a reopened screen shows the switch on.
     */
    @Test
    public void theSmsFlagIsStoredAndShownAgain() throws Exception {
        RtaHomeActivity rta = RtaHomeTest.rtaHome("13800000001");
        RtaServiceDeskActivity desk = RtaHomeTest.serviceDesk(rta);
        SMSNotificationActivity sms = fromDesk(desk, R.string.rtarts_desk_20, SMSNotificationActivity.class);
        SwitchButton flag = sms.findViewById(R.id.switch_button);
        waitUntil(() -> !sms.dialogAppLoading.isShowing());
        // Lets the switch settle before isChecked is read.
        runFor(sms, 300);
        assertEquals(false, flag.isChecked());
        // A tap on the switch: it slides over, then saves.
        flag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        flag.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        // 600 ms covers the slide, after which the change is saved.
        runFor(sms, 600);
        // sendSms is keyed by the shop object and holds "1" when the flag is on; the loading
        // dialog closing marks the end of the save.
        waitUntil(() -> "1".equals(server.backend.offers.sendSms.get(server.backend.shops.get("s1"))) && !sms.dialogAppLoading.isShowing());
        sms.finish();
        SMSNotificationActivity again = fromDesk(desk, R.string.rtarts_desk_20, SMSNotificationActivity.class);
        SwitchButton shown = again.findViewById(R.id.switch_button);
        waitUntil(() -> !again.dialogAppLoading.isShowing());
        // The reopened switch also gets time to reach its loaded state before it is read.
        runFor(again, 600);
        assertEquals(true, shown.isChecked());
        screenshot(again, "sms_notification");
    }
}
