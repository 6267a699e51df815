/*
 * Tests the shop's and employees' works galleries against the server's backend, with a
 * ContentProvider named Gallery acting as the device album. Gallery serves temporary PNG files
 * under the "media" authority; the helpers lay screens out, tap views by text and pick album
 * entries in the picker dialog. Each test then compares the backend's stored works, their order
 * and main flag, and the stored file bytes with what was picked. Gallery.PICTURES is static and
 * shared by all tests, so it is emptied before each one. Only fill registers the provider, so a
 * test that calls fillLarge must also call fill before the album is read, as the manager test
 * does.
 */
package com.ralvavia.rtb.rta;

import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.returnResult;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.databinding.ShopDetailWorksBinding;
import com.ralvavia.rtb.rta.activity.RtaAlliancePreviewActivity;
import com.ralvavia.rtb.rta.activity.RtaHomeActivity;
import com.ralvavia.rtb.rta.activity.RtaServiceDeskActivity;
import com.ralvavia.rtb.rta.activity.WorksDetailsActivity;
import com.ralvavia.rtb.shopmanage.activity.AllianceActivitySettingsActivity;
import com.ralvavia.rtb.shopmanage.activity.EmployeesWorksActivity;
import com.ralvavia.rtb.shopmanage.activity.ShopWorksActivity;
import com.ralvavia.rtb.shopmanage.activity.WorksModifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;
import standin.WorksRoutes;

/** The shop's and the employees' works galleries, from the service desk, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorksTest extends StandInTest {

    @Before
    public void emptyGallery() {
        // PICTURES is static, so without this the previous test's pictures would stay in the
        // album.
        Gallery.PICTURES.clear();
    }

    /** The device's gallery: its pictures in one album, listed as MediaStore lists them. */
    public static class Gallery extends ContentProvider {
        /**
         * The list order is the cursor's row order, which the tests take as the picker's
         * positions: pick(0) is PICTURES.get(0).
         */
        static final List<File> PICTURES = new ArrayList<>();

        /** Puts plain pictures of those colours into the gallery. */
        static void fill(int... colors) throws Exception {
            for (int color : colors) {
                File file = File.createTempFile("picture", ".png");
                // A 60x40 picture of one colour, each written to its own temporary file.
                Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(color);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless and ignores the quality value; these file bytes are what the
                    // backend must end up storing.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                PICTURES.add(file);
            }
            // Registers this provider under the "media" authority that MediaStore's content URIs
            // use, so the app's album query reaches query below.
            Robolectric.setupContentProvider(Gallery.class, "media");
        }

        /** Puts a photo-like picture of over 1 MiB into the gallery: the upload sends it in more than one chunk. */
        static void fillLarge() throws Exception {
            // 800x600 is 480,000 pixels of random colour, about 1.44 MB as raw RGB; noise hardly
            // compresses, so the PNG stays over the 1 MiB the test checks.
            int[] pixels = new int[800 * 600];
            // The fixed seed makes the picture, and so its size, the same on every run.
            java.util.Random random = new java.util.Random(47);
            for (int i = 0; i < pixels.length; i++) {
                // Alpha is forced opaque and only the 24 colour bits are random.
                pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
            }
            File file = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(pixels, 800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Adds the file without registering the provider.
            PICTURES.add(file);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the URI, projection, selection and sort, and always returns every picture
            // with its path, MIME type and album name, so all pictures sit in one album.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "mime_type", "bucket_display_name"});
            for (File picture : PICTURES) {
                cursor.addRow(new Object[]{picture.getPath(), "image/png", "Camera"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * The album is read-only: inserts return null, and deletes and updates change nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Lays the screen out as the host does, so that lists have their rows. */
    static void layOut(Activity activity) {
        // Measures the whole window at exactly 720x1280 px, the 360x640 dp of the configured xhdpi
        // screen, so RecyclerViews bind rows and findViewHolderForAdapterPosition returns them.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Taps the view that shows that text. */
    static void tapText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // Clicks the first view whose text contains the given text, throwing if none does, then
        // runs what the click posted.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the service desk's 门店作品 entry as that account. */
    static void openWorks(String phone) throws ReflectiveOperationException {
        // Logs in, opens the service desk and taps its works entry; the caller collects the screen
        // that follows with nextScreen.
        RtaHomeActivity rta = RtaHomeTest.rtaHome(phone);
        RtaServiceDeskActivity desk = RtaHomeTest.serviceDesk(rta);
        tapText(desk, desk.getString(R.string.rtarts_desk_12));
    }

    /** The addresses the gallery's thumbnail strip shows, once it shows that many. */
    static RecyclerView thumbnails(Activity works, int count) {
        // Waits until the strip has an adapter holding exactly that many items.
        RecyclerView strip = works.findViewById(R.id.rcy_h_photo);
        waitUntil(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == count);
        return strip;
    }

    /** Picks the gallery's pictures at those positions in the album picker and confirms. */
    static void pick(int... positions) {
        // The album picker is an AlertDialog, shown some time after the tap, so the latest dialog
        // is awaited until it is showing.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog album = ShadowAlertDialog.getLatestAlertDialog();
        GridView grid = find(album.getWindow().getDecorView(), GridView.class);
        for (int position : positions) {
            // Clicks each position in argument order with no row view, using the position as the
            // id, then confirms with the positive button.
            grid.performItemClick(null, position, position);
        }
        album.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first view of that type in a depth-first search that includes the root, or null
     * if there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Prefixes the main work with "*", so one string shows both the order and which work is main,
     * e.g. [shop/works1.png, *shop/works3.png].
     */
    static List<String> names(List<WorksRoutes.Work> works) {
        List<String> names = new ArrayList<>();
        for (WorksRoutes.Work work : works) {
            names.add((work.main ? "*" : "") + work.name);
        }
        return names;
    }

    @Test
    public void ownerBrowsesTheShopsWorksRemovesOneAndAddsOneFromTheAlbum() throws Exception {
        Gallery.fill(Color.YELLOW);
        openWorks("13800000001");
        ShopWorksActivity works = nextScreen(ShopWorksActivity.class);
        // The shop starts with three works.
        RecyclerView strip = thumbnails(works, 3);
        ViewPager pager = works.findViewById(R.id.picture_pager);
        layOut(works);
        // A thumbnail shows its picture in the pager.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        screenshot(works, "works_shop");

        tapText(works, works.getString(R.string.rtarts_works_modify));
        WorksModifyActivity modify = nextScreen(WorksModifyActivity.class);
        RecyclerView grid = modify.findViewById(R.id.rcy_grid_imgs);
        layOut(modify);
        // Remove the second picture, then add one from the album through the add cell after the pictures.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        layOut(modify);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        pick(0);
        // Two pictures, plus the one picked, plus the add cell, make 4 items.
        assertEquals(4, grid.getAdapter().getItemCount());
        // A tap on a picture makes it the main one.
        layOut(modify);
        // Position 1 now holds works3, which the tap makes main.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        screenshot(modify, "works_modify");
        tapText(modify, modify.getString(R.string.shopmanage_save));
        waitUntil(modify::isFinishing);

        Backend.Shop shop = server.backend.shops.get("s1");
        List<WorksRoutes.Work> stored = server.backend.works.shopWorks.get(shop);
        // The two works kept, in grid order, with works3 marked main; the third stored work is the
        // upload, under a name the server chose that begins with "shop/".
        assertEquals("[shop/works1.png, *shop/works3.png]", names(stored.subList(0, 2)).toString());
        assertTrue(stored.get(2).name.startsWith("shop/"));
        // The picture came in chunks and was stored as it is in the album.
        assertArrayEquals(Files.readAllBytes(Gallery.PICTURES.get(0).toPath()), server.backend.works.files.get(stored.get(2).name));
        // Back on the gallery, the list is loaded again and shows the stored picture.
        ShopDetailWorksBinding gallery = DataBindingUtil.getBinding(
                works.getSupportFragmentManager().findFragmentById(R.id.fl_works_content).getView());
        // Hands the modify screen's result to the gallery, which loads its list again.
        returnResult(modify, works);
        // The URL the view model is expected to hold: the host URL, the file path and the stored
        // name.
        String added = server.hostUrl() + "/rtb/file/image?name=" + stored.get(2).name;
        waitUntil(() -> gallery.getViewModel().imageList.get().contains(added));
        // works1, works3 and the upload.
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void managerAddsTheirOwnWorksFromTheDesk() throws Exception {
        // The manager's 门店作品 are their own works, none yet.
        openWorks("13800000004");
        // For this account the desk opens the employee works screen.
        EmployeesWorksActivity works = nextScreen(EmployeesWorksActivity.class);
        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText appends, but polls before the name shows add nothing, so once the wait
        // ends the list holds the name's matches from a single poll.
        waitUntil(() -> {
            works.getWindow().getDecorView().findViewsWithText(shown, "张伟", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
        works.getWindow().getDecorView().findViewsWithText(shown, works.getString(R.string.rtarts_works_empty), View.FIND_VIEWS_WITH_TEXT);
        // The empty-state search appends after the name, so with one name match index 1 is the
        // first empty label; isShown also requires every ancestor to be visible.
        assertTrue(shown.get(1).isShown());
        tapText(works, works.getString(R.string.rtarts_works_modify));
        WorksModifyActivity modify = nextScreen(WorksModifyActivity.class);
        RecyclerView grid = modify.findViewById(R.id.rcy_grid_imgs);
        layOut(modify);
        // An empty album offers nothing to pick.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> "没有图片".equals(ShadowToast.getTextOfLatestToast()));
        // The large photo goes in first so that it is position 0; fill after it registers the
        // provider.
        Gallery.fillLarge();
        Gallery.fill(Color.CYAN);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        pick(0, 1);
        tapText(modify, modify.getString(R.string.shopmanage_save));
        waitUntil(modify::isFinishing);
        Backend.Employee manager = server.backend.employees.get(2);
        // Both picked pictures are stored, the first picked first and marked main.
        assertEquals(2, server.backend.works.employeeWorks.get(manager).size());
        assertEquals(true, server.backend.works.employeeWorks.get(manager).get(0).main);
        // The large photo came in two chunks and was joined as it is in the album.
        byte[] photo = Files.readAllBytes(Gallery.PICTURES.get(0).toPath());
        // Over 1 MiB, so the upload sends the photo in more than one chunk, and the joined bytes
        // must match the file.
        assertTrue(photo.length > 1024 * 1024);
        assertArrayEquals(photo, server.backend.works.files.get(server.backend.works.employeeWorks.get(manager).get(0).name));
        returnResult(modify, works);
        // The gallery reloads and shows both stored works.
        thumbnails(works, 2);
        screenshot(works, "works_employee");
    }

    @Test
    public void theOwnerSeesAStylistsWorksFromTheAlliancePreview() throws Exception {
        RtaHomeActivity rta = RtaHomeTest.rtaHome("13800000001");
        // Sets up an alliance offer with a discount and a usage rule, then opens its preview.
        tap(rta, R.id.tv_create_activity);
        AllianceActivitySettingsActivity offer = nextScreen(AllianceActivitySettingsActivity.class);
        tap(offer, R.id.tv_8_discount);
        ((EditText) offer.findViewById(R.id.edt_use_rule)).setText("周末可用");
        tap(offer, R.id.tv_preview);
        RtaAlliancePreviewActivity preview = nextScreen(RtaAlliancePreviewActivity.class);
        RecyclerView staff = preview.findViewById(R.id.rc_emp_info);
        // The preview lists three staff rows.
        waitUntil(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 3);
        // Scrolling, then laying out, makes row 1 bound so its holder is found.
        staff.scrollToPosition(1);
        layOut(preview);
        staff.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item_shop_details_emp).performClick();
        WorksDetailsActivity details = nextScreen(WorksDetailsActivity.class);
        // The stylist's detail shows two works.
        thumbnails(details, 2);
        ArrayList<View> shown = new ArrayList<>();
        details.getWindow().getDecorView().findViewsWithText(shown, "擅长：烫染", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        // Another's works are only seen: no edit button.
        details.getWindow().getDecorView().findViewsWithText(shown, details.getString(R.string.rtarts_works_modify), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        screenshot(details, "works_details");
    }

    @Test
    public void modifyKeepsToFivePicturesAndShowsTheStandInsRefusal() throws Exception {
        Gallery.fill(Color.RED, Color.GREEN, Color.BLUE);
        openWorks("13800000001");
        ShopWorksActivity works = nextScreen(ShopWorksActivity.class);
        // Three works, so the add cell is at position 3.
        thumbnails(works, 3);
        tapText(works, works.getString(R.string.rtarts_works_modify));
        WorksModifyActivity modify = nextScreen(WorksModifyActivity.class);
        RecyclerView grid = modify.findViewById(R.id.rcy_grid_imgs);
        layOut(modify);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Three works plus three picks would make six; only two are added, the third is dropped
        // with a toast, and at five pictures the add cell goes, leaving 5 items.
        pick(0, 1, 2);
        // The shop shows at most five: the third picked is left out and the add cell goes.
        assertEquals("最多上传5张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(5, grid.getAdapter().getItemCount());
        // A picture the stand-in no longer holds is refused, and the screen stays with its pictures.
        List<WorksRoutes.Work> before = new ArrayList<>(server.backend.works.shopWorks.get(server.backend.shops.get("s1")));
        // Takes the first work's bytes out of the backend's files, so the save refers to a file
        // the backend no longer holds.
        byte[] removed = server.backend.works.files.remove(before.get(0).name);
        tapText(modify, modify.getString(R.string.shopmanage_save));
        waitUntil(() -> "图片不存在，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        // Puts the bytes back after the refusal has shown.
        server.backend.works.files.put(before.get(0).name, removed);
        assertFalse(modify.isFinishing());
        // The refused save left the shop's stored works unchanged.
        assertEquals(names(before), names(server.backend.works.shopWorks.get(server.backend.shops.get("s1"))));
    }
}
