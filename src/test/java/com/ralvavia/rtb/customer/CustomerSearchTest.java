/*
 * Drives the customer search screen under Robolectric. openSearch opens the customer list for an
 * account phone and taps its search bar to reach CustomerSearchActivity. search types a keyword
 * and fires the keyboard's search action. Results are read from the first ListView that findList's
 * depth-first walk finds inside the result container. One test checks that a picked result's name
 * is kept in a per-account history. The other checks the empty-input toast, partial-name matching
 * and the empty-results notice.
 */
package com.ralvavia.rtb.customer;

import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.customer.activity.CustomerDetailInfoActivity;
import com.ralvavia.rtb.customer.activity.CustomerSearchActivity;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Searching customers by name or phone, and the last keywords kept per account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CustomerSearchTest extends StandInTest {

    /**
     * The phone selects the account, and the history shown later belongs to that account, so
     * calling this with another phone gives a separate history.
     */
    private static CustomerSearchActivity openSearch(String phone) {
        CustomerSystemActivity customers = CustomerListTest.openCustomers(phone);
        tap(customers, R.id.base_customer_search_text);
        return nextScreen(CustomerSearchActivity.class);
    }

    private static void search(CustomerSearchActivity search, String keyword) {
        EditText field = search.findViewById(R.id.base_search_edit);
        field.setText(keyword);
        // Setting the text alone starts nothing; the search runs on the editor action that the
        // keyboard's search key would send.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A phone fragment finds the customer; the picked customer's name is kept and opens their detail. */
    @Test
    public void searchByPhoneAndKeepTheName() throws Exception {
        CustomerSearchActivity search = openSearch("13800000001");
        // A phone-number fragment, which the wait below expects to match exactly two customers.
        search(search, "0000002");
        ListView results = findList(search);
        // The adapter may still be null while the request is running, so it is checked before the
        // count is read.
        waitUntil(() -> results.getAdapter() != null && results.getCount() == 2);
        assertEquals(View.VISIBLE, search.findViewById(R.id.container_search_result_customer).getVisibility());
        screenshot(search, "customer_search_result");
        // Builds row 0's view through the adapter and clicks position 0, picking the first result,
        // which must open its detail screen.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        CustomerDetailInfoActivity detail = nextScreen(CustomerDetailInfoActivity.class);
        assertFalse(detail.isFinishing());
        // The name goes into the history, kept for this account when the screen stops.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(search);
        // A fresh activity built outside the app's navigation still reads the history, which shows
        // the name was stored and not only held by the first screen.
        CustomerSearchActivity again = Robolectric.buildActivity(CustomerSearchActivity.class).setup().get();
        GridView history = again.findViewById(R.id.last_search_list);
        // There is one entry, and it is the picked customer's name, so the typed phone fragment
        // was not stored.
        assertEquals(1, history.getCount());
        assertEquals("孙丽", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.last_search_list_item_name)).getText().toString());
        screenshot(again, "customer_search_history");
        // Another account has its own history.
        CustomerSearchActivity other = openSearch("13800000004");
        assertEquals(0, ((GridView) other.findViewById(R.id.last_search_list)).getCount());
    }

    /** An empty search is refused on the screen; a part of a name finds the customer; a keyword nobody matches shows the empty notice. */
    @Test
    public void emptySearchRefusedAndNoMatchShowsEmpty() throws Exception {
        CustomerSearchActivity search = openSearch("13800000001");
        settle();
        // The request count is read after settle so that requests made while opening the screen
        // are excluded; equality after the empty search shows nothing was sent.
        int before = server.requests;
        search(search, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests);
        // A single character of a name is enough to match.
        search(search, "周");
        ListView results = findList(search);
        waitUntil(() -> search.findViewById(R.id.container_search_result_customer).getVisibility() == View.VISIBLE);
        List<String> names = new ArrayList<>();
        // Rows are built through the adapter; a row without the name view adds an empty string, so
        // the assertion message still lists every row.
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            TextView name = results.getAdapter().getView(i, null, results).findViewById(R.id.customer_list_item_name_tv);
            names.add(name == null ? "" : name.getText().toString());
        }
        // The failure message is the collected names; the result must include one expected
        // customer and exclude another.
        assertTrue(names.toString(), names.contains("周杰") && !names.contains("赵敏"));
        search(search, "王五");
        // A keyword nobody matches shows the empty group and hides the result container.
        waitUntil(() -> search.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.container_search_result_customer).getVisibility());
    }

    private static ListView findList(CustomerSearchActivity search) {
        // Searches only inside the result container, so no other list on the screen can be picked.
        return findList(search.findViewById(R.id.container_search_result_customer));
    }

    /**
     * Depth-first in child order: returns the view itself if it is a ListView, otherwise the first
     * ListView among its descendants, otherwise null. A view that is neither a list nor a group
     * ends its branch.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
