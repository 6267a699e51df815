package com.ralvavia.rtb.project;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.PriceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A stylist's price list shows the company's item groups and their items, as the stand-in serves them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PriceListTest extends StandInTest {

    @Test
    public void stylistSeesGroupsAndTheirItems() throws Exception {
        HomeActivity home = home("13800000002");
        tap(home, R.id.tv_service);
        PriceListActivity prices = nextScreen(PriceListActivity.class);
        ListView groups = prices.findViewById(R.id.lv_menu);
        ListView items = prices.findViewById(R.id.lv_menu_item);
        // 全部 and the company's three groups; 全部 lists every item.
        waitUntil(() -> groups.getAdapter() != null && items.getAdapter() != null && items.getAdapter().getCount() == 5);
        assertEquals(4, groups.getAdapter().getCount());
        screenshot(prices, "price_list");
        shadowOf(groups).performItemClick(2);
        // The same item list is refilled for the chosen group, not replaced by a new adapter.
        waitUntil(() -> items.getAdapter().getCount() == 2);
        // Runs work still queued from the click before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
