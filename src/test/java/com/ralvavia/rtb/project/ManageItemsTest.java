package com.ralvavia.rtb.project;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.returnResult;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.useServer;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.HomeSetActivity;
import com.ralvavia.rtb.initialproject.CreateProjectsTest;
import com.ralvavia.rtb.project.activity.AddLabelActivity;
import com.ralvavia.rtb.project.activity.EditProjectActivity;
import com.ralvavia.rtb.project.activity.EditProjectManagerActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import standin.Backend;
import standin.StandInServer;

/** J31: the owner manages the price list's items from the settings hub, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ManageItemsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() throws Exception {
        useServer(server);
    }

    static EditProjectManagerActivity openManager() {
        logIn("13800000001", "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        tap(home, R.id.tv_set);
        HomeSetActivity hub = nextScreen(HomeSetActivity.class);
        tap(hub, R.id.rl_project_content);
        return nextScreen(EditProjectManagerActivity.class);
    }

    static int shown(ListView list) {
        return list.getAdapter() == null || !list.isShown() ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void ownerAddsAnItemWithTagsThenEditsIt() throws Exception {
        EditProjectManagerActivity manager = openManager();
        ListView items = manager.findViewById(R.id.lv_menu_item);
        waitUntil(() -> shown(items) == 5);
        screenshot(manager, "project_manager");
        tap(manager, R.id.tv_billing_add_project);
        EditProjectActivity form = nextScreen(EditProjectActivity.class);
        CreateProjectsTest.chooseGroup(form, 2);
        CreateProjectsTest.type(form, R.id.tv_projectname, "深层护理");
        CreateProjectsTest.type(form, R.id.tv_projectprice, "238");
        tap(form, R.id.tv_projecttags);
        AddLabelActivity labels = nextScreen(AddLabelActivity.class);
        GridView all = labels.findViewById(R.id.all_projectLabel);
        waitUntil(() -> all.getAdapter() != null && all.getAdapter().getCount() == 2);
        shadowOf(all).performItemClick(0);
        ((EditText) labels.findViewById(R.id.et_add_project_label)).setText("精品");
        screenshot(labels, "add_label");
        tap(labels, R.id.btn_save_tags);
        waitUntil(labels::isFinishing);
        returnResult(labels, form);
        screenshot(form, "edit_project");
        tap(form, R.id.new_add_save);
        waitUntil(form::isFinishing);
        Backend.Item added = server.backend.items.values().stream().filter(i -> i.name.equals("深层护理")).findFirst().get();
        assertEquals("g3", added.groupId);
        // The chosen tag 热门 and the new tag 精品, which the server stored.
        assertEquals(Arrays.asList("热门", "精品"), Arrays.asList(server.backend.catalog.tagNames.get(added.tagIds.get(1)),
                server.backend.catalog.tagNames.get(added.tagIds.get(0))));
        returnResult(form, manager);
        waitUntil(() -> shown(items) == 6);

        // Edit it: the form loads it, and the changed name and price come back to the list.
        shadowOf(items).performItemClick(5);
        EditProjectActivity edit = nextScreen(EditProjectActivity.class);
        waitUntil(() -> "深层护理".equals(((com.ralvavia.rtb.widget.NewAddTextView2) edit.findViewById(R.id.tv_projectname)).getTextValue()));
        CreateProjectsTest.type(edit, R.id.tv_projectname, "头皮深层护理");
        CreateProjectsTest.type(edit, R.id.tv_projectprice, "258");
        tap(edit, R.id.new_add_save);
        waitUntil(edit::isFinishing);
        assertEquals("头皮深层护理", added.name);
        assertEquals(2, added.tagIds.size());
        returnResult(edit, manager);
        waitUntil(() -> shown(items) == 6 && "头皮深层护理".contentEquals(((TextView) items.getAdapter().getView(5, null, items).findViewById(R.id.tv_name)).getText()));
    }
}
