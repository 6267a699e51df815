package com.ralvavia.rtb.project;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.returnResult;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.ralvavia.rtb.widget.localalbum.LocalAlbumDetail;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import java.io.File;
import java.io.FileInputStream;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.HomeSetActivity;
import com.ralvavia.rtb.home.PriceListActivity;
import com.ralvavia.rtb.home.ServiceDeskActivity;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.initialproject.CreateProjectsTest;
import com.ralvavia.rtb.project.activity.AddLabelActivity;
import com.ralvavia.rtb.project.activity.EditProjectActivity;
import com.ralvavia.rtb.project.activity.EditProjectManagerActivity;
import com.ralvavia.rtb.project.activity.SearchProjectActivity;
import com.ralvavia.rtb.billing.activity.FilterProjectActivity;
import com.ralvavia.rtb.widget.NewAddTextView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.Backend;

/** The owner manages the price list's items from the settings hub, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ManageItemsTest extends StandInTest {

    /**
     * Each nextScreen picks up the activity started by the tap before it: home, then the settings
     * hub, then the item manager.
     */
    static EditProjectManagerActivity openManager() {
        HomeActivity home = home("13800000001");
        tap(home, R.id.tv_set);
        HomeSetActivity hub = nextScreen(HomeSetActivity.class);
        tap(hub, R.id.rl_project_content);
        return nextScreen(EditProjectManagerActivity.class);
    }

    /** The items of 星河美发总店's company now, as the stand-in holds them. */
    static int companyItems() {
        // Items flagged deleted are skipped, so the count matches what the manager list should
        // show for company c1.
        return (int) server.backend.items.values().stream().filter(i -> !i.deleted && i.companyId.equals("c1")).count();
    }

    /** The text a list row with that item name shows in the view of that id, or null when no row has the name. */
    static String rowText(ListView list, String name, int id) {
        // Each row is built fresh through the adapter with no recycled view, so rows scrolled out
        // of sight are checked as well as the laid-out ones.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // The first row whose name matches wins; contentEquals compares against the
            // CharSequence without converting it first.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                return ((TextView) row.findViewById(id)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Yields 0 while the adapter is missing or the list is not shown, so a wait on an expected
     * count keeps polling until the list is both loaded and visible.
     */
    static int shown(ListView list) {
        return list.getAdapter() == null || !list.isShown() ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void ownerAddsAnItemWithTagsThenEditsIt() throws Exception {
        EditProjectManagerActivity manager = openManager();
        ListView items = manager.findViewById(R.id.lv_menu_item);
        // Taken before the add, so the later waits can expect exactly base + 1 rows.
        int base = companyItems();
        waitUntil(() -> shown(items) == base);
        screenshot(manager, "project_manager");
        tap(manager, R.id.tv_billing_add_project);
        EditProjectActivity form = nextScreen(EditProjectActivity.class);
        // Picks the group at index 2; the stored item is later expected to carry group id g3.
        CreateProjectsTest.chooseGroup(form, 2);
        CreateProjectsTest.type(form, R.id.tv_projectname, "深层护理");
        CreateProjectsTest.type(form, R.id.tv_projectprice, "238");
        tap(form, R.id.tv_projecttags);
        AddLabelActivity labels = nextScreen(AddLabelActivity.class);
        GridView all = labels.findViewById(R.id.all_projectLabel);
        // The tag grid is filled from the server; the click below needs both tags present.
        waitUntil(() -> all.getAdapter() != null && all.getAdapter().getCount() == 2);
        shadowOf(all).performItemClick(0);
        ((EditText) labels.findViewById(R.id.et_add_project_label)).setText("精品");
        // Laid out, then drawn once its pre-draw has scrolled the chosen tag's one centred line into view, as a frame does.
        screenshot(labels, "add_label");
        labels.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        screenshot(labels, "add_label");
        // One tap on the chosen 热门 marks it (shown "热门×"); it is still saved as 热门.
        TextView hot = (TextView) ((ViewGroup) labels.findViewById(R.id.ll_labels_current_project)).getChildAt(0);
        hot.performClick();
        assertEquals("热门×", hot.getText().toString());
        // Saving closes the tag screen; returnResult then hands its result back to the form, which
        // shows the chosen tags.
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
        waitUntil(() -> shown(items) == base + 1);

        // Edit it: the form loads it, and the changed name and price come back to the list.
        shadowOf(items).performItemClick(base);
        EditProjectActivity edit = nextScreen(EditProjectActivity.class);
        // The form fills its fields only after loading the item, so typing before this point would
        // be overwritten.
        waitUntil(() -> "深层护理".equals(((NewAddTextView2) edit.findViewById(R.id.tv_projectname)).getTextValue()));
        CreateProjectsTest.type(edit, R.id.tv_projectname, "头皮深层护理");
        CreateProjectsTest.type(edit, R.id.tv_projectprice, "258");
        tap(edit, R.id.new_add_save);
        waitUntil(edit::isFinishing);
        assertEquals("头皮深层护理", added.name);
        assertEquals(2, added.tagIds.size());
        returnResult(edit, manager);
        waitUntil(() -> shown(items) == base + 1 && rowText(items, "头皮深层护理", R.id.tv_name) != null);
        // A stylist's price list shows the change too.
        HomeActivity stylistHome = home("13800000002");
        // Waits until the stylist's profile is stored locally, so the home page has finished
        // loading before the service tap.
        waitUntil(() -> "发型师".equals(RtbApplication.getInstance().getSharedPreUtils().getPositionName()));
        tap(stylistHome, R.id.tv_service);
        PriceListActivity prices = nextScreen(PriceListActivity.class);
        ListView priced = prices.findViewById(R.id.lv_menu_item);
        waitUntil(() -> priced.getAdapter() != null && priced.getAdapter().getCount() == base + 1);
        // The price list formats prices with no space after ¥; the billing list below uses "¥
        // 258.00", with a space.
        assertEquals("¥258.00", rowText(priced, "头皮深层护理", R.id.tv_price));
        // And so does the owner's billing.
        HomeActivity ownerHome = home("13800000001");
        waitUntil(() -> "店主".equals(RtbApplication.getInstance().getSharedPreUtils().getPositionName()));
        tap(ownerHome, R.id.tv_service);
        tap(nextScreen(ServiceDeskActivity.class), R.id.rl_billing_content);
        ListView billed = nextScreen(ChooseProjectActivity.class).findViewById(R.id.lv_menu_item);
        waitUntil(() -> billed.getAdapter() != null && billed.getAdapter().getCount() == base + 1);
        assertEquals("¥ 258.00", rowText(billed, "头皮深层护理", R.id.tv_price));
    }

    @Test
    public void ownerListsAGroupFiltersByPriceAndTagAndSearchesByName() throws Exception {
        EditProjectManagerActivity manager = openManager();
        ListView items = manager.findViewById(R.id.lv_menu_item);
        // Starts from the full company list before narrowing it.
        waitUntil(() -> shown(items) == companyItems());
        // A group lists its own items: 烫染's 烫发 and 染发.
        shadowOf((ListView) manager.findViewById(R.id.lv_menu)).performItemClick(2);
        waitUntil(() -> shown(items) == 2 && rowText(items, "烫发", R.id.tv_name) != null && rowText(items, "染发", R.id.tv_name) != null);
        tap(manager, R.id.ll_filter);
        FilterProjectActivity filter = nextScreen(FilterProjectActivity.class);
        GridView tags = filter.findViewById(R.id.gv_tags);
        // At least two laid-out tag cells are needed, because the reopened filter later clicks
        // cell 1.
        waitUntil(() -> tags.getAdapter() != null && tags.getChildCount() >= 2);
        ((EditText) filter.findViewById(R.id.et_low_price)).setText("100");
        ((EditText) filter.findViewById(R.id.et_high_price)).setText("200");
        tap(filter, R.id.btn_sure);
        returnResult(filter, manager);
        // From 100 to 200: 染发 (198) and 头皮护理 (128).
        waitUntil(() -> shown(items) == 2 && rowText(items, "头皮护理", R.id.tv_name) != null && rowText(items, "染发", R.id.tv_name) != null);
        // The filter opens again (a tap 2 s later: the button drops quicker ones, by the wall clock) with that range;
        // with the tag 新品 too, only 染发 is left.
        Thread.sleep(2000);
        tap(manager, R.id.ll_filter);
        FilterProjectActivity again = nextScreen(FilterProjectActivity.class);
        GridView tags2 = again.findViewById(R.id.gv_tags);
        waitUntil(() -> tags2.getAdapter() != null && tags2.getChildCount() >= 2);
        // The reopened filter keeps the previous upper bound of 200, so only the tag is added to
        // the range.
        assertEquals("200", ((EditText) again.findViewById(R.id.et_high_price)).getText().toString());
        // Clicks the tag view inside the second grid cell, which is 新品 per the comment above;
        // combined with the price range, only 染发 remains.
        tags2.getChildAt(1).findViewById(R.id.tv_project_tag).performClick();
        screenshot(again, "filter_project");
        tap(again, R.id.btn_sure);
        returnResult(again, manager);
        waitUntil(() -> shown(items) == 1);
        assertEquals("染发", ((TextView) items.getAdapter().getView(0, null, items).findViewById(R.id.tv_name)).getText().toString());

        tap(manager, R.id.ll_search);
        SearchProjectActivity search = nextScreen(SearchProjectActivity.class);
        EditText keyword = search.findViewById(R.id.base_search_edit);
        // Lets earlier requests finish, so the counter read next reflects only what the search
        // does.
        settle();
        int requests = server.requests;
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("输入查询条件", ShadowToast.getTextOfLatestToast());
        // An empty keyword is refused on the device with a toast; the unchanged counter shows no
        // request was sent.
        assertEquals(requests, server.requests);
        keyword.setText("染");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView results = search.findViewById(R.id.lv_search_result);
        // The keyword 染 matches exactly one item, 染发.
        waitUntil(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        screenshot(search, "search_project");
        shadowOf(results).performItemClick(0);
        EditProjectActivity edit = nextScreen(EditProjectActivity.class);
        waitUntil(() -> "染发".equals(((NewAddTextView2) edit.findViewById(R.id.tv_projectname)).getTextValue()));
        // The edit form shows the item's group by name, 烫染.
        assertEquals("烫染", ((NewAddTextView2) edit.findViewById(R.id.tv_projecttype)).getTextValue());
    }

    /** The device's gallery: its pictures in one album, listed as MediaStore lists them. */
    public static class Gallery extends ContentProvider {
        /**
         * Filled by the test before the provider is queried; row i in the cursor stands for the
         * picture at index i, with _id i + 1.
         */
        static final List<File> PICTURES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns are the ones the album screen reads. Orientation 0 means no rotation is
            // applied to any picture.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "bucket_display_name", "orientation"});
            // Only an unfiltered query whose path ends in "media" lists the pictures, all in one
            // "Camera" bucket; any other query gets an empty cursor.
            if (selection == null && uri.getLastPathSegment().equals("media")) {
                for (int i = 0; i < PICTURES.size(); i++) {
                    cursor.addRow(new Object[]{i + 1, "Camera", 0});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every picture the test writes is a PNG, so one type covers every URI.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery is read-only here: inserts yield no URI.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates below touch no rows and report zero.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void ownerAddsThreePicturesMakesTheSecondTheMainAndDeletesOne() throws Exception {
        // Three solid 40x40 pictures in red, blue and green, uploaded later in that order.
        for (int color : new int[]{Color.RED, Color.BLUE, Color.GREEN}) {
            File file = File.createTempFile("picture", ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Gallery.PICTURES.add(file);
            // The pictures' contents, as the gallery hands them out.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    Uri.parse("content://media/external/images/media/" + Gallery.PICTURES.size()), () -> {
                        try {
                            return new FileInputStream(file);
                        } catch (IOException e) {
                            // The supplier cannot throw a checked exception, so the IOException is
                            // wrapped.
                            throw new UncheckedIOException(e);
                        }
                    });
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        // The album lists pictures only with storage mounted and the read permission granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        EditProjectManagerActivity manager = openManager();
        tap(manager, R.id.tv_billing_add_project);
        EditProjectActivity form = nextScreen(EditProjectActivity.class);
        CreateProjectsTest.chooseGroup(form, 0);
        CreateProjectsTest.type(form, R.id.tv_projectname, "男士精剪");
        CreateProjectsTest.type(form, R.id.tv_projectprice, "88");
        tap(form, R.id.ll_add_pic);
        LocalAlbumDetail album = nextScreen(LocalAlbumDetail.class);
        GridView grid = album.findViewById(R.id.gridview);
        // One grid cell per picture in the gallery.
        waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        // Ticks the first two cells, red and blue.
        for (int i = 0; i < 2; i++) {
            ((CheckBox) grid.getChildAt(i).findViewById(R.id.checkbox)).setChecked(true);
        }
        screenshot(album, "local_album");
        tap(album, R.id.album_finish);
        returnResult(album, form);
        waitUntil(() -> server.backend.catalog.pictures.size() == 2);
        // The form takes the pictures' addresses when the upload's answer arrives and closes its loading dialog.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Preview the second picture and make it the main one.
        LinearLayout pictures = form.findViewById(R.id.ll_pic_content);
        ((ViewGroup) pictures.getChildAt(1)).getChildAt(0).performClick();
        tap(form, R.id.btn_set_main_pic);
        // A third picture; the album then refuses a fourth, and the form offers no more.
        tap(form, R.id.ll_add_pic);
        LocalAlbumDetail more = nextScreen(LocalAlbumDetail.class);
        GridView grid2 = more.findViewById(R.id.gridview);
        waitUntil(() -> grid2.getAdapter() != null && grid2.getChildCount() == 3);
        ((CheckBox) grid2.getChildAt(2).findViewById(R.id.checkbox)).setChecked(true);
        CheckBox fourth = grid2.getChildAt(0).findViewById(R.id.checkbox);
        fourth.setChecked(true);
        assertEquals("最多选择1张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(false, fourth.isChecked());
        tap(more, R.id.album_finish);
        returnResult(more, form);
        waitUntil(() -> server.backend.catalog.pictures.size() == 3);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With three pictures the add button is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.ll_add_pic).getVisibility());
        screenshot(form, "edit_project_pictures");
        // Deleting the second picture moves the third up and offers the add button again.
        ((ViewGroup) pictures.getChildAt(1)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_add_pic).getVisibility());
        tap(form, R.id.new_add_save);
        waitUntil(form::isFinishing);
        Backend.Item added = server.backend.items.values().stream().filter(i -> i.name.equals("男士精剪")).findFirst().get();
        assertEquals(server.backend.catalog.pictures.get(1), added.iconUrl);
        assertEquals(server.backend.catalog.pictures.get(2), added.iconUrl2);
        assertEquals("", added.iconUrl3);
        // Back on the list, the item's row shows its main picture as the stand-in serves it.
        returnResult(form, manager);
        ListView items = manager.findViewById(R.id.lv_menu_item);
        waitUntil(() -> {
            View root = manager.getWindow().getDecorView();
            // Each poll measures and lays out the window at 720x1280 px (360 by 640 dp at xhdpi's
            // factor of 2); without this the ListView has no child rows to inspect.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            for (int i = 0; i < items.getChildCount(); i++) {
                View row = items.getChildAt(i);
                Drawable photo = ((ImageView) row.findViewById(R.id.iv_photo)).getDrawable();
                if ("男士精剪".contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText()) && photo instanceof BitmapDrawable) {
                    Bitmap shown = ((BitmapDrawable) photo).getBitmap();
                    // The blue picture (recompressed on the way: 0x0000FE).
                    int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
                    // The thresholds allow for small colour shifts from recompression while still
                    // rejecting the red and green pictures.
                    return Color.blue(centre) > 240 && Color.red(centre) + Color.green(centre) < 16;
                }
            }
            // False until the row exists and its image has loaded as a bitmap, so waitUntil keeps
            // polling.
            return false;
        });
    }
}
