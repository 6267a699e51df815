package com.ralvavia.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for images: the app's external cache directory and saving bitmaps there.
 */
public final class ImageFileUtils {

    private static final String TAG = "ImageFileUtils";

    private ImageFileUtils() {
    }

    /**
     * Absolute path of the app's external cache directory, or null while external storage is not
     * available.
     */
    public static String getExternalCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        return dir == null ? null : dir.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a JPEG file with a time-stamped name into dirPath (created if missing)
     * and returns the file's Uri, or null if it could not be written.
     */
    public static Uri saveBitmapToUri(Bitmap bitmap, String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "saveBitmapToUri failed", e);
            return null;
        }
        return Uri.fromFile(file);
    }
}
