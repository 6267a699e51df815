package com.ralvavia.rtb.widget.localalbum;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Local pictures for the photo picker (LocalAlbumDetail): the device pictures grouped by folder,
 * the pictures checked in the picker, how many pictures the calling screen already holds and
 * whether the last pick was finished.
 */
public class LocalImageHelper {

    /** Folder holding every picture. */
    public static final String ALL_PICTURES = "所有图片";

    /** Longest side, in pixels, of the copy that getZoomPath writes. */
    private static final int ZOOM_MAX_SIDE = 1280;

    private static final LocalImageHelper instance = new LocalImageHelper();

    private final Map<String, List<LocalFile>> folders = new LinkedHashMap<>();
    private final List<LocalFile> checkedItems = new ArrayList<>();
    private volatile boolean inited;
    private int currentSize;
    private boolean resultOk;

    private LocalImageHelper() {
    }

    public static LocalImageHelper getInstance() {
        return instance;
    }

    /**
     * Reads the device pictures from MediaStore, newest first, into the folder map; isInited is
     * true afterwards. Does disk work, so call it off the main thread.
     */
    public static void init(Context context) {
        instance.loadFolders(context.getApplicationContext());
    }

    /**
     * Sets up Universal-Image-Loader, which shows the picker's thumbnails, unless it already is.
     */
    public static void initImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    private void loadFolders(Context context) {
        Map<String, List<LocalFile>> loaded = new LinkedHashMap<>();
        List<LocalFile> all = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns._ID,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.ImageColumns.ORIENTATION},
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString();
                    LocalFile file = new LocalFile();
                    file.setOriginalUri(uri);
                    file.thumbnailUri = uri;
                    file.orientation = cursor.getInt(2);
                    all.add(file);
                    String folder = cursor.getString(1);
                    List<LocalFile> files = loaded.get(folder);
                    if (files == null) {
                        files = new ArrayList<>();
                        loaded.put(folder, files);
                    }
                    files.add(file);
                }
            } finally {
                cursor.close();
            }
        }
        synchronized (folders) {
            folders.clear();
            if (!all.isEmpty()) {
                folders.put(ALL_PICTURES, all);
                folders.putAll(loaded);
            }
        }
        inited = true;
    }

    public boolean isInited() {
        return inited;
    }

    /** Folder name to its pictures; the first entry holds all pictures. */
    public Map<String, List<LocalFile>> getFolderMap() {
        synchronized (folders) {
            return new LinkedHashMap<>(folders);
        }
    }

    /** Pictures of the folder, or null for an unknown folder. */
    public List<LocalFile> getFolder(String folder) {
        synchronized (folders) {
            return folders.get(folder);
        }
    }

    /** The pictures checked in the picker; callers change this list directly. */
    public List<LocalFile> getCheckedItems() {
        return checkedItems;
    }

    /** Number of pictures the calling screen already holds, counted against the picker's limit. */
    public int getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    /** True when the picker was left with its finish button. */
    public boolean isResultOk() {
        return resultOk;
    }

    public void setResultOk(boolean resultOk) {
        this.resultOk = resultOk;
    }

    /**
     * One picture: a local one (content uri) or one already on the server (web URL).
     */
    public static class LocalFile implements Serializable {
        private String originalUri;
        private String thumbnailUri;
        private int orientation;
        private String webUrl;
        private boolean mainPic;

        public String getOriginalUri() {
            return originalUri;
        }

        public void setOriginalUri(String originalUri) {
            this.originalUri = originalUri;
        }

        public String getThumbnailUri() {
            return thumbnailUri;
        }

        /** Rotation in degrees that MediaStore gives for the picture. */
        public int getOrientation() {
            return orientation;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public boolean isMainPic() {
            return mainPic;
        }

        public void setMainPic(boolean mainPic) {
            this.mainPic = mainPic;
        }

        /**
         * Writes an upright JPEG copy of the picture, its longest side at most 1280 px, to the
         * cache folder and returns the copy's file uri. Returns originalUri unchanged when the
         * picture cannot be read or written.
         */
        public static String getZoomPath(String originalUri, Context context) {
            Uri uri = Uri.parse(originalUri);
            ContentResolver resolver = context.getContentResolver();
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = resolver.openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    return originalUri;
                }
                int sampleSize = 1;
                while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= ZOOM_MAX_SIDE) {
                    sampleSize *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                Bitmap bitmap;
                try (InputStream in = resolver.openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) {
                    return originalUri;
                }
                float scale = Math.min(1f, (float) ZOOM_MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                int rotation = readOrientation(resolver, uri);
                if (scale < 1f || rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    matrix.postRotate(rotation);
                    Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    if (transformed != bitmap) {
                        bitmap.recycle();
                        bitmap = transformed;
                    }
                }
                File dir = new File(context.getCacheDir(), "zoom");
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    return originalUri;
                }
                File out = File.createTempFile("zoom_", ".jpg", dir);
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
                } finally {
                    bitmap.recycle();
                }
                return Uri.fromFile(out).toString();
            } catch (IOException | SecurityException e) {
                return originalUri;
            }
        }

        /** MediaStore rotation of a content uri, 0 for any other uri or when unknown. */
        private static int readOrientation(ContentResolver resolver, Uri uri) {
            if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                return 0;
            }
            int orientation = 0;
            try (Cursor cursor = resolver.query(uri,
                    new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    orientation = cursor.getInt(0);
                }
            } catch (RuntimeException e) {
                // A provider without the column reports no rotation.
            }
            return orientation;
        }
    }
}
