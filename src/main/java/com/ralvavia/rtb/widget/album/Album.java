package com.ralvavia.rtb.widget.album;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralvavia.rtb.util.GlideAlbumLoader;
import com.ralvavia.rtb.widget.album.api.widget.Widget;
import com.ralvavia.rtb.widget.album.app.album.ClipImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entry of the album picker: {@code Album.image(activity)...onResult(...).start()} reads the
 * device pictures from MediaStore and lets the user pick from a grid of all of them. A widget of
 * mode 1 has the single pick cropped in ClipImageActivity first.
 */
public class Album {

    /**
     * The mode 1 choice whose pick ClipImageActivity is cropping. The album has no activity of its
     * own to receive the clip screen's result, so it starts that screen as a plain activity and the
     * screen hands its outcome back through onClipped when it finishes.
     */
    private static ImageChoice clipping;

    /** Name of the folder that holds every picture; it is always the first folder. */
    public static final String ALL_IMAGES_FOLDER = "所有图片";

    /**
     * Receives the outcome of the picker.
     */
    public interface Action<T> {
        void onAction(@NonNull T result);
    }

    /**
     * Starts a picture choice for the activity. By default several pictures can be picked.
     */
    public static ImageChoice image(Activity activity) {
        return new ImageChoice(activity);
    }

    /**
     * Reads every picture MediaStore lists, newest first. The first folder holds all of them, the
     * others one MediaStore bucket each, in the order the buckets first appear. No pictures gives
     * an empty list. Does disk work, so call it off the main thread.
     */
    public static ArrayList<AlbumFolder> loadImageFolders(Context context) {
        ArrayList<AlbumFolder> folders = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.ImageColumns.MIME_TYPE,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return folders;
        }
        AlbumFolder allFolder = new AlbumFolder();
        allFolder.setName(ALL_IMAGES_FOLDER);
        Map<String, AlbumFolder> buckets = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                AlbumFile albumFile = new AlbumFile();
                albumFile.setPath(path);
                albumFile.setThumbPath(path);
                albumFile.setMimeType(cursor.getString(1));
                allFolder.addAlbumFile(albumFile);

                String bucketName = cursor.getString(2);
                AlbumFolder bucket = buckets.get(bucketName);
                if (bucket == null) {
                    bucket = new AlbumFolder();
                    bucket.setName(bucketName);
                    buckets.put(bucketName, bucket);
                }
                bucket.addAlbumFile(albumFile);
            }
        } finally {
            cursor.close();
        }
        if (!allFolder.getAlbumFiles().isEmpty()) {
            folders.add(allFolder);
            folders.addAll(buckets.values());
        }
        return folders;
    }

    /**
     * The clip screen's outcome for the waiting choice, if any: the clipped file as a cropped pick,
     * or, with no path, a cancel.
     */
    public static void onClipped(String path) {
        ImageChoice choice = clipping;
        clipping = null;
        if (choice == null) {
            return;
        }
        if (path == null) {
            choice.cancel("取消");
            return;
        }
        AlbumFile file = new AlbumFile();
        file.setPath(path);
        file.setMimeType("image/jpeg");
        file.setCrop(true);
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(file);
        choice.deliver(picked);
    }

    /**
     * Options of one picture choice; start() shows the picker.
     */
    public static class ImageChoice {
        private final Activity activity;
        private boolean singleChoice;
        private int columnCount = 3;
        private Widget widget;
        private Action<ArrayList<AlbumFile>> resultAction;
        private Action<String> cancelAction;

        private ImageChoice(Activity activity) {
            this.activity = activity;
        }

        /** A tap on a picture picks it and closes the picker. */
        public ImageChoice singleChoice() {
            this.singleChoice = true;
            return this;
        }

        /**
         * Whether a camera item is offered. This picker only lists existing pictures and has no
         * camera item, which is what callers ask for with false.
         */
        public ImageChoice camera(boolean hasCamera) {
            return this;
        }

        public ImageChoice columnCount(int columnCount) {
            this.columnCount = columnCount;
            return this;
        }

        public ImageChoice widget(Widget widget) {
            this.widget = widget;
            return this;
        }

        /** Receives the picked pictures. */
        public ImageChoice onResult(Action<ArrayList<AlbumFile>> action) {
            this.resultAction = action;
            return this;
        }

        /** Receives the reason when nothing was picked. */
        public ImageChoice onCancel(Action<String> action) {
            this.cancelAction = action;
            return this;
        }

        /**
         * Loads the pictures on a background thread, then shows them in a dialog on the main
         * thread. No readable pictures (none, or no storage permission) ends in onCancel.
         */
        public void start() {
            new Thread(() -> {
                try {
                    ArrayList<AlbumFolder> folders = loadImageFolders(activity);
                    activity.runOnUiThread(() -> show(folders));
                } catch (SecurityException e) {
                    activity.runOnUiThread(() -> cancel("没有读取图片的权限"));
                }
            }).start();
        }

        private void show(ArrayList<AlbumFolder> folders) {
            if (activity.isFinishing()) {
                return;
            }
            if (folders.isEmpty()) {
                cancel("没有图片");
                return;
            }
            if (widget == null) {
                widget = Widget.newBlackBuilder(activity).build();
            }
            final ArrayList<AlbumFile> files = folders.get(0).getAlbumFiles();
            final ItemAdapter adapter = new ItemAdapter(files);
            GridView gridView = new GridView(activity);
            gridView.setNumColumns(columnCount);
            gridView.setAdapter(adapter);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setView(gridView)
                    .setOnCancelListener(dialog -> cancel("取消"));
            if (widget.getTitle() != null) {
                builder.setTitle(widget.getTitle());
            }
            if (!singleChoice) {
                builder.setPositiveButton("完成", (dialog, which) -> {
                    ArrayList<AlbumFile> checked = new ArrayList<>();
                    for (AlbumFile file : files) {
                        if (file.isChecked()) {
                            checked.add(file);
                        }
                    }
                    if (checked.isEmpty()) {
                        cancel("取消");
                    } else {
                        deliver(checked);
                    }
                });
                builder.setNegativeButton("取消", (dialog, which) -> cancel("取消"));
            }
            final AlertDialog dialog = builder.create();
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                AlbumFile file = files.get(position);
                if (singleChoice) {
                    dialog.dismiss();
                    if (widget.getMode() == 1) {
                        clipping = this;
                        activity.startActivity(new Intent(activity, ClipImageActivity.class)
                                .setData(Uri.fromFile(new File(file.getPath()))));
                        return;
                    }
                    ArrayList<AlbumFile> picked = new ArrayList<>();
                    picked.add(file);
                    deliver(picked);
                } else {
                    file.setChecked(!file.isChecked());
                    adapter.notifyDataSetChanged();
                }
            });
            dialog.show();
        }

        private void deliver(ArrayList<AlbumFile> files) {
            if (resultAction != null) {
                resultAction.onAction(files);
            }
        }

        private void cancel(String reason) {
            if (cancelAction != null) {
                cancelAction.onAction(reason);
            }
        }

        /**
         * Square thumbnails. In multiple choice the frame of a checked picture takes the widget's
         * checked colour.
         */
        private class ItemAdapter extends BaseAdapter {
            private final ArrayList<AlbumFile> files;
            private final AlbumLoader loader = new GlideAlbumLoader();

            ItemAdapter(ArrayList<AlbumFile> files) {
                this.files = files;
            }

            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public AlbumFile getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new SquareImageView(parent.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    int padding = Math.round(3 * parent.getResources().getDisplayMetrics().density);
                    imageView.setPadding(padding, padding, padding, padding);
                }
                AlbumFile file = files.get(position);
                imageView.setBackgroundColor(!singleChoice && file.isChecked()
                        ? widget.getMediaItemCheckedColor() : widget.getMediaItemNormalColor());
                loader.load(imageView, file);
                return imageView;
            }
        }
    }

    /** An image view as high as it is wide. */
    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
