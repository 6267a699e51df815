/*
 * Lets the user pick photos from device storage, capped at SumNum in total together with picNum
 * photos the caller already holds. handleIntent reads picNum, then initViews either builds the
 * grid at once when the LocalImageHelper singleton is already initialized, or checks storage and
 * read permission and has getFolderName initialize the helper off the main thread before building
 * it. The grid shows the folder with the most images, and selections live in checkedItems, which
 * grid checkboxes, image taps and the preview pager all change. The finish button returns that
 * list as "photoList" together with the isContainMainPic flag.
 */
package com.ralvavia.rtb.widget.localalbum;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.localalbum.LocalImageHelper.LocalFile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

/**
 * 从手机相册选取图片(最多3张)
 */
public class LocalAlbumDetail extends BaseWithTitleBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, MatrixImageView.OnSingleTapListener {

    private TextView finish;
    private GridView gridView;
    private AlbumViewPager viewpager;
    /**
     * Holds the file list of the folder shown in the grid; it is set once the grid adapter is
     * built.
     */
    private List<LocalFile> currentFolder = null;
    /**
     * Obtained from helper.getCheckedItems() in updateGridViewFromFolder and null until then, so
     * every handler that reads it assumes the grid was built first.
     */
    private List<LocalFile> checkedItems;
    private LocalImageHelper helper = LocalImageHelper.getInstance();
    private List<String> folderNames = new ArrayList<>();
    private String folder;
    private View headerBar;
    private ImageView mBackView;
    private TextView mCountView;
    private View pagerContainer;
    private ImageView checkBox;
    private TextView tvPreview;
    private LinearLayout llContent;
    private RelativeLayout rlBottom;
    private Button btnSetMainPic;
    /**
     * Number of photos the caller already has, taken from the "picNum" intent extra.
     */
    private int picNum = 0;
    /**
     * Remaining free slots, SumNum - picNum; for example picNum 1 gives 2. It is used only in the
     * limit toast texts.
     */
    private int MaxNum = 0;
    /**
     * Overall cap on photos, counting both the caller's existing ones and the new selections.
     */
    private int SumNum = 3;
    /**
     * Set to true once the user picks a main picture in the preview; nothing resets it, and it
     * goes back to the caller with the result.
     */
    private boolean isContainMainPic = false;
    /**
     * Prefix for the URI of the app-details settings screen opened by startAppSettings.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";

    @Override
    protected int initLayout() {
        return R.layout.local_album_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {
        picNum = intent.getIntExtra("picNum", 0);
        // For example picNum 2 leaves MaxNum 1.
        MaxNum = SumNum - picNum;
        // The limit checks add the helper's current size to checkedItems.size(), so an already
        // loaded helper must be told the caller's count here.
        if (LocalImageHelper.getInstance() != null && LocalImageHelper.getInstance().isInited()) {
            LocalImageHelper.getInstance().setCurrentSize(picNum);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        llContent = findViewById(R.id.ll_content);
        tvPreview = findViewById(R.id.tv_preview);
        finish = findViewById(R.id.album_finish);
        rlBottom = findViewById(R.id.rl_bottom);
        gridView = findViewById(R.id.gridview);
        viewpager = findViewById(R.id.albumviewpager);
        pagerContainer = findViewById(R.id.pagerview);
        mCountView = findViewById(R.id.header_bar_photo_count);
        viewpager.setOnPageChangeListener(pageChangeListener);
        viewpager.setOnSingleTapListener(this);
        mBackView = findViewById(R.id.header_bar_photo_back);
        headerBar = findViewById(R.id.album_item_header_bar);
        checkBox = findViewById(R.id.iv_delete);
        btnSetMainPic = findViewById(R.id.btn_set_main_pic);
        btnSetMainPic.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        finish.setOnClickListener(this);
        rlBottom.setOnClickListener(this);
        tvPreview.setOnClickListener(this);
        // An empty listener still makes the header bar clickable, so taps on it are consumed and
        // do not reach the views behind it.
        headerBar.setOnClickListener(v -> {
        });

        // A loaded helper lets the grid be built at once; otherwise the images must be read from
        // mounted external storage, which needs the read permission.
        if (LocalImageHelper.getInstance() != null && LocalImageHelper.getInstance().isInited()) {
            updateGridViewFromFolder();
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    getFolderName();
                } else {
                    // requestEach emits one result per requested permission; granted loads the
                    // album, denied offers the settings dialog.
                    RtbApplication.getInstance().getRxPermissions()
                            .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    getFolderName();
                                } else {
                                    showMissingPermissionDialog();
                                }
                            });
                }
            } else {
                // Without mounted storage there is nothing to browse, so the screen closes.
                finish();
                return;
            }
        }
    }

    /**
     * Shows the loading dialog, runs both helper initializations on the computation scheduler,
     * emits a single value, and then builds the grid and dismisses the dialog on the main thread.
     */
    private void getFolderName() {
        dialogAppLoading.show();
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            LocalImageHelper.initImageLoader(LocalAlbumDetail.this);
            LocalImageHelper.init((RtbApplication) getApplicationContext());
            e.onNext(1);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    updateGridViewFromFolder();
                    dialogAppLoading.dismiss();
                });
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            String temp;
            if (viewpager.getAdapter() != null) {
                // Shows the pager position as "i/n", for example index 0 of 3 pages gives "1/3";
                // the delete and main-picture handlers later parse this text.
                temp = (index + 1) + "/" + viewpager.getAdapter().getCount();
                mCountView.setText(temp);
            } else {
                mCountView.setText("0/0");
            }
        }

    };

    /**
     * After a thumbnail loads, multiplies its drawable by a light gray (238 of 255 per channel),
     * which darkens it slightly.
     */
    SimpleImageLoadingListener loadingListener = new SimpleImageLoadingListener() {
        @Override
        public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
            if (!TextUtils.isEmpty(arg0)) {
                try {
                    ((ImageView) arg1)
                            .getDrawable()
                            .setColorFilter(
                                    Color.argb(255, 238, 238, 238),
                                    PorterDuff.Mode.MULTIPLY);
                } catch (Exception e) {
                    // A failure here, such as a view without a drawable, is only printed and the
                    // thumbnail stays as loaded.
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Collects the folder names from the helper's map, sorts them by image count and shows the
     * first one, the largest folder, in the grid.
     */
    private void updateGridViewFromFolder() {
        helper = LocalImageHelper.getInstance();
        Iterator<Entry<String, List<LocalFile>>> folderIter = helper.getFolderMap().entrySet().iterator();
        while (folderIter.hasNext()) {
            Entry<String, List<LocalFile>> entry = folderIter.next();
            String key = entry.getKey();
            folderNames.add(key);
        }

        // Compares in descending order, so folders with 5 and 12 images sort as the 12-image one
        // first.
        Collections.sort(folderNames, (o1, o2) -> {
            Integer img1 = helper.getFolder(o1).size();
            Integer img2 = helper.getFolder(o2).size();
            return img2.compareTo(img1);
        });

        // No folders means the helper found nothing, so a toast is shown and the screen closes.
        if (ObjectUtils.isEmpty(folderNames)) {
            ToastUtils.showToast(this, "相册初始化失败，请重新点击添加照片");
            finish();
            return;
        }
        if (folderNames == null || folderNames.size() == 0) {
            return;
        }
        folder = folderNames.get(0);
        // The folder list is fetched on a worker thread and the adapter is set on the UI thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                final List<LocalFile> files = helper.getFolder(folder);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (null != files) {
                            currentFolder = files;
                            MyAdapter adapter = new MyAdapter(LocalAlbumDetail.this, files);
                            gridView.setAdapter(adapter);
                            // For example one checked photo with picNum 1 gives the label "(2/3)"
                            // and enables the button.
                            if (checkedItems.size() + LocalImageHelper.getInstance().getCurrentSize() > 0) {
                                finish.setText("完成(" + (checkedItems.size() + picNum) + "/" + SumNum + ")");
                                finish.setEnabled(true);
                            } else {
                                finish.setText("完成");
                            }
                        }
                    }
                });
            }
        }).start();
        // The UI runnable above is posted from a worker thread and can only run after this method
        // returns on the main thread, so checkedItems, the current size and the result flag are
        // always set before it reads them.
        checkedItems = helper.getCheckedItems();
        LocalImageHelper.getInstance().setCurrentSize(picNum);
        // Cleared here and set to true only when the finish button is pressed.
        LocalImageHelper.getInstance().setResultOk(false);
    }

    @Override
    protected String getTitleName() {
        return "上传照片";
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle is the string form of the stored user info.
        return RtbApplication.getInstance().getSharedPreUtils().getUserInfo().toString();
    }

    @Override
    protected void onLeftBtnClickedListener() {
        finish();
    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    /**
     * Grid adapter over a folder's files; each cell holds a thumbnail and a checkbox, and both
     * views carry their LocalFile as tag so the activity-level listeners know which file was
     * touched.
     */
    public class MyAdapter extends BaseAdapter {


        private Context m_context;
        private LayoutInflater miInflater;
        List<LocalFile> paths;
        DisplayImageOptions options;

        public MyAdapter(Context context, List<LocalFile> paths) {
            this.m_context = context;
            this.paths = paths;
            // Thumbnails are cached in memory only, decoded as RGB_565, and show the launcher icon
            // while loading, for an empty URI and on failure.
            options = new DisplayImageOptions.Builder().cacheInMemory(true)
                    .cacheOnDisk(false)
                    .showImageOnLoading(R.mipmap.ic_launcher)
                    .showImageForEmptyUri(R.mipmap.ic_launcher)
                    .showImageOnFail(R.mipmap.ic_launcher)
                    .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                    .displayer(new SimpleBitmapDisplayer())
                    .build()// 创建配置过的DisplayImageOption对象
            ;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public LocalFile getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            // A recycled cell that carries a holder is reused; otherwise a new cell is inflated
            // and its views are wired once.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = getLayoutInflater().inflate(R.layout.simple_list_item, null);
                holder.imageView = convertView.findViewById(R.id.imageView);
                holder.checkBox = convertView.findViewById(R.id.checkbox);
                holder.checkBox.setOnCheckedChangeListener(LocalAlbumDetail.this);
                convertView.setTag(holder);

            }
            LocalFile file = paths.get(position);
            // Decodes the thumbnail for a 100 by 100 target, taking the file's orientation into
            // account.
            ImageSize imageSize = new ImageSize(100, 100, file.getOrientation());
            ImageLoader.getInstance().displayImage(file.getThumbnailUri(), new ImageViewAware(holder.imageView), options, imageSize, loadingListener, null);
            // The tag must be set before setChecked, because a change of checked state calls
            // onCheckedChanged, which reads the tag.
            holder.checkBox.setTag(file);
            // The state is derived from checkedItems each time, so recycled cells show the right
            // selection.
            holder.checkBox.setChecked(checkedItems.contains(file));
            holder.imageView.setTag(file);
            // Image taps go to onClick, which finds the cell's checkbox through the image's
            // parent.
            holder.imageView.setOnClickListener(LocalAlbumDetail.this);
            return convertView;
        }

        private class ViewHolder {
            ImageView imageView;
            CheckBox checkBox;

        }
    }

    /**
     * Unchecking removes the tagged file; checking adds it unless the limit is reached, then the
     * finish label is refreshed.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            if (checkedItems.contains(buttonView.getTag())) {
                checkedItems.remove(buttonView.getTag());
            }
        } else if (!checkedItems.contains(buttonView.getTag())) {
            // With picNum 1 and two files already checked, 2 + 1 >= 3 rejects the third; the
            // setChecked(false) call re-enters this method unchecked and finds nothing to remove.
            if (checkedItems.size() + LocalImageHelper.getInstance().getCurrentSize() >= SumNum) {
                Toast.makeText(this, "最多选择" + MaxNum + "张图片", Toast.LENGTH_SHORT).show();
                buttonView.setChecked(false);
                return;
            } else {
                checkedItems.add((LocalFile) buttonView.getTag());
            }

        }

        if (checkedItems.size() + LocalImageHelper.getInstance().getCurrentSize() > 0) {
            finish.setText("完成(" + (checkedItems.size() + LocalImageHelper.getInstance().getCurrentSize()) + "/" + MaxNum + ")");
            // This text replaces the one set on the previous line, counting against SumNum; for
            // example two checked and picNum 0 gives "(2/3)".
            finish.setText("完成(" + (checkedItems.size() + picNum) + "/" + SumNum + ")");
            finish.setEnabled(true);
        } else {
            finish.setText("完成");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reads the "i/n" counter of the preview; only the first and last characters are
            // parsed, for example "2/3" gives firstNum 2 and lastNum 3.
            case R.id.iv_delete:
                TextView tvCount = ((View) view.getParent()).findViewById(R.id.header_bar_photo_count);
                String countStr = tvCount.getText().toString();
                int firstNum = Integer.parseInt(countStr.substring(0, 1));
                int lastNum = Integer.parseInt(countStr.substring(countStr.length() - 1, countStr.length()));
                if (checkedItems.isEmpty()) {
                    hideViewPager();
                    break;
                }
                // Removes the previewed file, the counter's position minus one, from the
                // selection.
                checkedItems.remove(Integer.parseInt(countStr.substring(0, 1)) - 1);
                // A total of 1 means the only previewed picture was just removed, so the pager is
                // closed.
                if (lastNum == 1) {
                    hideViewPager();//当最后一张图片删除之后隐藏viewpager
                }
                if (firstNum == 1) {
                    mCountView.setText("1/" + checkedItems.size());
                } else {
                    // Keeps the position within the new size, for example deleting at "3/3" shows
                    // "2/2".
                    mCountView.setText(Math.min(firstNum, checkedItems.size()) + "/" + checkedItems.size());
                }
                viewpager.getAdapter().notifyDataSetChanged();
                break;
            // Marks the previewed file as main picture and moves it to the front of checkedItems,
            // clearing the flag on the other files.
            case R.id.btn_set_main_pic:
                hideViewPager();
                isContainMainPic = true;
                TextView tvCount1 = ((View) view.getParent()).findViewById(R.id.header_bar_photo_count);
                String countStr1 = tvCount1.getText().toString();
                int mainPicPos = Integer.parseInt(countStr1.substring(0, 1)) - 1;
                // After remove(i) and add(0, item), the items before i shift up by one, so index
                // i+1 still holds the next unvisited file; for example choosing position 2 in
                // [A,B,C] gives [C,A,B] with only C marked.
                for (int i = 0; i < checkedItems.size(); i++) {
                    LocalFile item = checkedItems.get(i);
                    if (mainPicPos == i) {
                        item.setMainPic(true);
                        checkedItems.remove(i);
                        checkedItems.add(0, item);
                    } else {
                        item.setMainPic(false);
                    }
                }
                break;
            case R.id.header_bar_photo_back:
                hideViewPager();
                break;
            case R.id.album_finish:
                // Each selected file's original URI is replaced by the path LocalFile.getZoomPath
                // returns before the list is sent back.
                LocalImageHelper.getInstance().setResultOk(true);
                Intent intent = new Intent();
                for (LocalFile localFile : checkedItems) {
                    localFile.setOriginalUri(LocalFile.getZoomPath(localFile.getOriginalUri(), this));
                }
                intent.putExtra("photoList", (Serializable) checkedItems);
                intent.putExtra("isContainMainPic", isContainMainPic);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // A tap on a thumbnail toggles the cell's checkbox, using the same limit as
            // onCheckedChanged.
            case R.id.imageView:
                CheckBox checkbox = ((View) view.getParent()).findViewById(R.id.checkbox);
                if (checkedItems.contains(view.getTag())) {
                    // The file is removed here, so the following setChecked(false) finds nothing
                    // left to remove in onCheckedChanged.
                    checkedItems.remove(view.getTag());
                    checkbox.setChecked(false);
                    return;
                } else {

                    if (checkedItems.size() + LocalImageHelper.getInstance().getCurrentSize() >= SumNum) {
                        Toast.makeText(this, "最多选择" + MaxNum + "张图片", Toast.LENGTH_SHORT).show();
                        checkbox.setChecked(false);
                        return;
                    } else {
                        // Adding the file and updating the label are left to onCheckedChanged,
                        // which this call triggers.
                        checkbox.setChecked(true);
                        return;
                    }

                }
            case R.id.tv_preview:
                // Opens the preview of the current selection at its first page.
                showViewPager(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSingleTap() {
        hideViewPager();
    }

    /**
     * Shows the grid again, plays a 200 ms shrink-and-fade on the pager container, and refreshes
     * the grid so checkboxes reflect deletions made in the preview.
     */
    private void hideViewPager() {
        pagerContainer.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, pagerContainer.getWidth() / 2, pagerContainer.getHeight() / 2);
        scaleAnimation.setDuration(200);
        set.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        set.addAnimation(alphaAnimation);
        pagerContainer.startAnimation(set);
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Builds a new pager adapter over checkedItems each time, starts at the first page with
     * counter "1/n", and plays a scale-up and fade-in on the container.
     */
    private void showViewPager(int pageCount) {
        pagerContainer.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        viewpager.setAdapter(viewpager.new LocalViewPagerAdapter(checkedItems, this));
        viewpager.setCurrentItem(0);
        mCountView.setText("1/" + checkedItems.size());
        Display dp = getWindowManager().getDefaultDisplay();
        Point y = new Point();
        dp.getSize(y);
        int lh = y.x;
        int rw = y.y;
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, pagerContainer.getWidth() / 2, pagerContainer.getHeight() / 2);
        scaleAnimation.setDuration(300);
        set.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(200);
        set.addAnimation(alphaAnimation);
        pagerContainer.startAnimation(set);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked; on return from any activity started for a result, the
        // permission is checked again and the album is loaded, or the exit dialog is shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getFolderName();
        } else {
            showExitPermissionDialog();
        }
    }

    /**
     * Offers to exit, which closes the screen, or to open the app's settings page.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("帮助");
        builder.setMessage("当前应用缺少必要权限");

        builder.setNegativeButton("退出", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });

        builder.setPositiveButton("设置", (dialog, which) -> startAppSettings());

        builder.show();
    }

    /**
     * Shown when the permission is still missing after returning from settings; its only button
     * closes the screen.
     */
    private void showExitPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("帮助");
        builder.setMessage("由于应用缺少必要权限，上传照片无法操作，请点击返回");

        builder.setNegativeButton("退出", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });

        builder.show();
    }

    private void startAppSettings() {
        // Opens this app's details settings page and waits for the result, so onActivityResult can
        // check the permission again.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivityForResult(intent, 0);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open preview and only then leaves the screen.
        if (pagerContainer.getVisibility() == View.VISIBLE) {
            hideViewPager();
        } else {
            super.onBackPressed();
        }
    }
}
