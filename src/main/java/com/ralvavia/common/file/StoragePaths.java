package com.ralvavia.common.file;

import android.app.Activity;

import com.ralvavia.tools.image.ImageFileUtils;

import java.io.File;

/**
 * Where captured media is stored: the app's external cache directory, whose "video" and "image"
 * folders WebActivity deletes when it closes.
 */
public final class StoragePaths {

    private StoragePaths() {
    }

    public static String getStorageRoot(Activity activity) {
        return ImageFileUtils.getExternalCachePath(activity);
    }

    public static String getStorageDir(Activity activity) {
        return getStorageRoot(activity);
    }

    /**
     * Deletes the directory with everything in it; a missing directory is left alone.
     */
    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        dir.delete();
    }
}
