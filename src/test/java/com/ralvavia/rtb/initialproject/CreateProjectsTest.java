/*
 * Drives step 1 of the first setup, creating service items, through the real screens against the
 * test server's backend. The two helpers are static so that other tests can reuse them: openForm
 * logs in as the new shop's owner, and chooseGroup picks a group in the form's category dialog.
 * Each test goes from the form to the save, then checks both the backend's stored items and the
 * screens that follow. The second test runs the form's local checks first and shows that none of
 * them reaches the backend. It then checks that the server refuses a duplicate name.
 */
package com.ralvavia.rtb.initialproject;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.initialproject.activity.CreateProjectListActivity;
import com.ralvavia.rtb.initialproject.activity.InitialProjectActivity;
import com.ralvavia.rtb.project.activity.EditProjectActivity;
import com.ralvavia.rtb.widget.NewAddTextView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** The first setup's step 1, creating service items, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreateProjectsTest extends StandInTest {

    /** Logs in as the new shop's owner and opens step 1's form from the setup screen. */
    static EditProjectActivity openForm() {
        // This owner's login lands on the setup screen instead of the home page; nextScreen fails
        // if another screen opens.
        logIn("13800000003", "abc123");
        InitialProjectActivity setup = nextScreen(InitialProjectActivity.class);
        tap(setup, R.id.tv_initial_item);
        return nextScreen(EditProjectActivity.class);
    }

    /** Picks a group in the form's category dialog, as served for the user's company. */
    public static void chooseGroup(EditProjectActivity form, int position) {
        tap(form, R.id.tv_projecttype);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView[] list = new ListView[1];
        // The dialog fills its list after a load, so each poll searches the dialog's views again
        // and stores the result through the one-slot array, since a lambda cannot assign a local.
        // The wait also needs more rows than position, so the item click stays in range.
        waitUntil(() -> (list[0] = find(dialog.getWindow().getDecorView())) != null && list[0].getCount() > position);
        shadowOf(list[0]).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first ListView it meets, or null when the tree has none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The form's fields are compound views, so the text goes into the EditText that each one
     * wraps.
     */
    public static void type(EditProjectActivity form, int id, String text) {
        ((NewAddTextView2) form.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void ownerCreatesAnItemAndFinishesTheStep() throws Exception {
        EditProjectActivity form = openForm();
        chooseGroup(form, 0);
        type(form, R.id.tv_projectname, "法式美甲");
        type(form, R.id.tv_projectprice, "168");
        screenshot(form, "edit_project_setup");
        tap(form, R.id.new_add_save);
        CreateProjectListActivity list = nextScreen(CreateProjectListActivity.class);
        Backend.Item created = server.backend.items.values().stream().filter(i -> i.name.equals("法式美甲")).findFirst().get();
        assertEquals("g4", created.groupId);
        assertEquals("c2", created.companyId);
        // compareTo ignores scale, so a stored 168.00 still equals 168.
        assertEquals(0, created.price.compareTo(new java.math.BigDecimal("168")));
        ListView groups = list.findViewById(R.id.lv_menu);
        ListView items = list.findViewById(R.id.lv_menu_item);
        // The first list of groups starts selected and shows the one new item; groups only gets
        // its count checked after the items have loaded.
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 1);
        // 全部 and the new shop's two groups.
        assertEquals(3, groups.getAdapter().getCount());
        screenshot(list, "create_project_list");
        // A group lists its own items: 美睫 none, 美甲 the new one.
        shadowOf(groups).performItemClick(2);
        waitUntil(() -> items.getAdapter().getCount() == 0);
        shadowOf(groups).performItemClick(1);
        waitUntil(() -> items.getAdapter().getCount() == 1);
        tap(list, R.id.complete);
        nextScreen(InitialProjectActivity.class);
        // Completing step 1 moves the shop's completeStatus to "2".
        assertEquals("2", server.backend.shops.get("s3").completeStatus);
    }

    @Test
    public void formChecksItsInputAndShowsTheServersRefusal() {
        // The shop is put at status "1" before login, so openForm starts from step 1 whatever an
        // earlier change left.
        server.backend.shops.get("s3").completeStatus = "1";
        EditProjectActivity form = openForm();
        int before = server.backend.items.size();
        // Each case is name, price and expected toast. In order they cover no group, empty name,
        // eleven characters, a '#' in the name, no price, and eight digits before the point plus a
        // fraction.
        String[][] cases = {
                {"", "", "请选择项目分类"},
                {"", "", "项目名称不能为空"},
                {"一二三四五六七八九十一", "", "项目名最多10个汉字或20个英文、数字"},
                {"美甲#", "", form.getString(R.string.hint_project_name)},
                {"美甲", "", "项目价格不能为空"},
                {"美甲", "12345678.5", "最多8个数字"}};
        for (int i = 0; i < cases.length; i++) {
            // The group is picked only after the first case has shown the category message, and it
            // stays picked for all later cases.
            if (i == 1) {
                chooseGroup(form, 1);
            }
            type(form, R.id.tv_projectname, cases[i][0]);
            type(form, R.id.tv_projectprice, cases[i][1]);
            tap(form, R.id.new_add_save);
            assertEquals(cases[i][2], ShadowToast.getTextOfLatestToast());
        }
        // No refused case created an item on the server.
        assertEquals(before, server.backend.items.size());
        // A name the company already has is refused by the server, shown, and nothing is stored.
        type(form, R.id.tv_projectname, "已有项目");
        type(form, R.id.tv_projectprice, "50");
        tap(form, R.id.new_add_save);
        // The first save of this name succeeds and opens the list; the same name is then added
        // again from the list's add button.
        CreateProjectListActivity list = nextScreen(CreateProjectListActivity.class);
        tap(list, R.id.btnAdd);
        EditProjectActivity again = nextScreen(EditProjectActivity.class);
        chooseGroup(again, 1);
        type(again, R.id.tv_projectname, "已有项目");
        type(again, R.id.tv_projectprice, "60");
        tap(again, R.id.new_add_save);
        // The refusal comes back asynchronously, so the test waits for the toast rather than
        // reading it at once.
        waitUntil(() -> "项目名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        // Only the first save was stored, and the form stays open for correction.
        assertEquals(before + 1, server.backend.items.size());
        assertFalse(again.isFinishing());
    }
}
