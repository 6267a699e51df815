/*
 * A single Robolectric test walks the owner through setting the quick-bill items, in the same
 * process as the server it talks to. It adds items in the chooser, including one made in the item
 * form and one found by search, and hits the five-item limit. It then deletes one, reorders by
 * calling ItemTouchHelper's callback directly, clears all, and checks that an empty choice sends
 * no request. After each change it compares the server's stored list (quickItems) with the home
 * page's tiles (tilesFollow). UI steps idle the main looper so the following waits and assertions
 * see the posted work.
 */
package com.ralvavia.rtb.fastbilling;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.returnResult;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.HomeSetActivity;
import com.ralvavia.rtb.initialproject.CreateProjectsTest;
import com.ralvavia.rtb.payingbill.BillsTest;
import com.ralvavia.rtb.project.activity.EditProjectActivity;
import com.ralvavia.rtb.project.activity.ProjectItemDialog;
import com.ralvavia.rtb.project.activity.SearchProjectActivity;

import java.lang.reflect.Field;
import androidx.recyclerview.widget.ItemTouchHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Backend;

/** The owner sets the home page's quick-bill items, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuickBillItemsTest extends StandInTest {

    /** The shop's quick-bill items, read under the stand-in's lock: it replaces them while it answers. */
    private static List<String> quickItems() {
        // Names are copied out so the lock is held only for the read, not while the test compares
        // them.
        List<String> names = new ArrayList<>();
        synchronized (server.backend) {
            // Shop "s1" must exist; otherwise get returns null and this throws
            // NullPointerException.
            for (Backend.Item item : server.backend.shops.get("s1").quickItems) {
                names.add(item.name);
            }
        }
        return names;
    }

    private static int count(RecyclerView list) {
        // Before the first load the adapter can be null, and that counts as zero so waitUntil can
        // keep polling.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row of the chooser's shown list with that name, or null. */
    private static View row(ProjectManagerActivity chooser, String name) {
        RecyclerView list = chooser.findViewById(R.id.rc_list);
        // Only attached children are searched, so a row scrolled out of view gives null. The null
        // check covers a list that is not yet inflated.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                return row;
            }
        }
        return null;
    }

    /** Taps the row of the chooser's shown list with that name. */
    private static void check(ProjectManagerActivity chooser, String name) {
        View row = row(chooser, name);
        if (row == null) {
            throw new AssertionError("no row " + name);
        }
        // The click goes to rl_content, the row's tappable area, not to the row view itself.
        row.findViewById(R.id.rl_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lifts a finger from a row's swipe-menu button, which is how the row's buttons act. */
    private static void release(RecyclerView list, int row, int button) {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, with the down time equal to the event time, straight to the
        // button view.
        list.getChildAt(row).findViewById(button).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names on the home page's tiles once it has reloaded on coming back, the copies at both ends left out. */
    private static void tilesFollow(HomeActivity home, List<String> names) throws Exception {
        // The private bannerViews field holds the tile views; reflection reads it because the
        // activity offers no getter.
        Field field = HomeActivity.class.getDeclaredField("bannerViews");
        field.setAccessible(true);
        // Resuming the home activity by hand is what makes it reload its tiles.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        waitUntil(() -> {
            List<String> shown = new ArrayList<>();
            List<?> tiles;
            try {
                tiles = (List<?>) field.get(home);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            // With more than one view, the first and last are the copies, so only indices 1 to
            // size-2 are read. For example, three items give five views and indices 1, 2 and 3.
            // With one view or none, every view is read.
            for (int i = tiles.size() > 1 ? 1 : 0; i < (tiles.size() > 1 ? tiles.size() - 1 : tiles.size()); i++) {
                shown.add(((TextView) ((View) tiles.get(i)).findViewById(R.id.tv_item_name)).getText().toString());
            }
            return names.equals(shown);
        });
        // The placeholder is expected only when there are no names; otherwise it must be GONE.
        assertEquals(names.isEmpty() ? View.VISIBLE : View.GONE, home.findViewById(R.id.iv_default).getVisibility());
    }

    private static void confirm(HomeProjectSetActivity screen) {
        // Unlike StaffDriver.confirm, this does not wait, so the general dialog must already be
        // attached when it is called.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        dialog.getDialog().findViewById(R.id.tv_change_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownerChoosesFiveDeletesOneAndClearsAll() throws Exception {
        HomeActivity home = home("13800000001");
        tap(home, R.id.tv_set);
        HomeSetActivity hub = nextScreen(HomeSetActivity.class);
        tap(hub, R.id.rl_billing_content);
        HomeProjectSetActivity set = nextScreen(HomeProjectSetActivity.class);
        RecyclerView chosen = set.findViewById(R.id.rc_project);
        // The shop starts with three quick-bill items.
        waitUntil(() -> count(chosen) == 3);
        screenshot(set, "home_project_set");

        tap(set, R.id.ll_add_project);
        ProjectManagerActivity chooser = nextScreen(ProjectManagerActivity.class);
        waitUntil(() -> chooser.findViewById(R.id.rc_list) != null && count(chooser.findViewById(R.id.rc_list)) == 5);
        TextView sure = chooser.findViewById(R.id.tv_sure);
        // The button shows the number already chosen over the limit of five.
        assertEquals("确定3/5", sure.getText().toString());
        // A new item made from the chooser is listed on return.
        tap(chooser, R.id.tv_add_project);
        EditProjectActivity form = nextScreen(EditProjectActivity.class);
        CreateProjectsTest.chooseGroup(form, 0);
        CreateProjectsTest.type(form, R.id.tv_projectname, "精剪");
        CreateProjectsTest.type(form, R.id.tv_projectprice, "68");
        tap(form, R.id.new_add_save);
        waitUntil(form::isFinishing);
        // The form's result is handed to the chooser, which then lists the new item as its sixth
        // row.
        returnResult(form, chooser);
        waitUntil(() -> chooser.findViewById(R.id.rc_list) != null && count(chooser.findViewById(R.id.rc_list)) == 6);
        // 造型剪 is found through 搜索: the result's dialog adds it, and the chooser ticks it.
        tap(chooser, R.id.tv_search);
        SearchProjectActivity search = BillsTest.tapTheOnlyItemFound("造型");
        Dialog spec = ShadowDialog.getLatestDialog();
        assertTrue("a result opens its item dialog", spec instanceof ProjectItemDialog);
        waitUntil(() -> "造型剪".contentEquals(((TextView) spec.findViewById(R.id.tv_name)).getText()));
        // Tapping this in the result's dialog adds the item and finishes the search screen.
        spec.findViewById(R.id.iv_project_child).performClick();
        waitUntil(search::isFinishing);
        returnResult(search, chooser);
        // The check waits until the row is both listed and ticked, since both arrive after the
        // search result.
        waitUntil(() -> row(chooser, "造型剪") != null && ((CheckBox) row(chooser, "造型剪").findViewById(R.id.cb_select)).isChecked());
        assertEquals("确定4/5", sure.getText().toString());
        check(chooser, "头皮护理");
        assertEquals("确定5/5", sure.getText().toString());
        // A sixth pick is refused with a toast and the count stays at 5/5.
        check(chooser, "精剪");
        assertEquals("最多添加5个项目", ShadowToast.getTextOfLatestToast());
        assertEquals("确定5/5", sure.getText().toString());
        chooser.findViewById(R.id.rc_list).jumpDrawablesToCurrentState(); // the ticked boxes drawn ticked, not mid-animation
        screenshot(chooser, "project_chooser");
        tap(chooser, R.id.tv_sure);
        waitUntil(chooser::isFinishing);
        // The server keeps the three original items followed by the two picks in the order chosen;
        // 精剪 was refused.
        assertEquals(Arrays.asList("洗剪吹", "烫发", "染发", "造型剪", "头皮护理"), quickItems());
        tilesFollow(home, quickItems());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(set);
        // Both the adapter count and the attached child count must reach five, because release
        // reaches rows through getChildAt.
        waitUntil(() -> count(chosen) == 5 && chosen.getChildCount() == 5);
        // Row 1 is 烫发; its delete button asks for confirmation first.
        release(chosen, 1, R.id.tv_delete);
        confirm(set);
        waitUntil(() -> count(chosen) == 4);
        assertEquals(Arrays.asList("洗剪吹", "染发", "造型剪", "头皮护理"), quickItems());
        // Reorder: the host's drag moves the first tile below the third and drops it; ItemTouchHelper's frame loop
        // does not run under Robolectric, so its callback gets the move and the drop as the gesture would hand them.
        Field helper = HomeProjectSetActivity.class.getDeclaredField("itemTouchHelper");
        helper.setAccessible(true);
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callbackField.get(helper.get(set));
        // The list is laid out by hand so view holders exist for positions 0 and 2.
        chosen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        chosen.layout(0, 0, 720, chosen.getMeasuredHeight());
        RecyclerView.ViewHolder first = chosen.findViewHolderForAdapterPosition(0);
        // Moving position 0 onto position 2 turns 洗剪吹, 染发, 造型剪, 头皮护理 into 染发, 造型剪, 洗剪吹, 头皮护理.
        // clearView stands for the drop, and the server's new order is awaited after it.
        drag.onMove(chosen, first, chosen.findViewHolderForAdapterPosition(2));
        drag.clearView(chosen, first);
        waitUntil(() -> Arrays.asList("染发", "造型剪", "洗剪吹", "头皮护理").equals(quickItems()));
        tilesFollow(home, quickItems());
        // The clear-all button sits in the first row's swipe menu and is also confirmed through
        // the general dialog.
        release(chosen, 0, R.id.tv_all_delete);
        confirm(set);
        waitUntil(() -> count(chosen) == 0);
        assertEquals(0, quickItems().size());
        tilesFollow(home, new ArrayList<>());
        // With nothing chosen the chooser sends nothing.
        tap(set, R.id.ll_add_project);
        ProjectManagerActivity empty = nextScreen(ProjectManagerActivity.class);
        // The chooser now lists six items: the original five plus 精剪.
        waitUntil(() -> empty.findViewById(R.id.rc_list) != null && count(empty.findViewById(R.id.rc_list)) == 6);
        // Settling first lets the chooser's own loading requests finish, so the snapshot below
        // counts only what the sure tap sends.
        settle();
        int requests = server.requests;
        tap(empty, R.id.tv_sure);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests);
    }
}
