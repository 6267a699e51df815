/*
 * Crops images to a centered circle for Glide through one shared transformation. Every instance
 * compares equal, hashes the same and writes the same fixed bytes into the disk cache key. Glide
 * therefore treats any two uses as the same transformation and can reuse cached results.
 */
package com.ralvavia.rtb.util;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形图片：居中裁成圆，圆外透明
 */
public class CircleTransform extends BitmapTransformation {

    private static final String ID = "com.ralvavia.rtb.util.CircleTransform";
    /**
     * Encoded once, so updateDiskCacheKey does not rebuild the bytes on every load.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private static CircleTransform instance;

    /** A shared instance; every CircleTransform is equal, so Glide caches them as one. */
    public static synchronized CircleTransform getInstance() {
        if (instance == null) {
            instance = new CircleTransform();
        }
        return instance;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        // Based on the fixed ID so it agrees with equals, which treats all instances as one.
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
