/*
 * A Glide bitmap transformation that first center-crops the source to the requested output size.
 * It then draws the result through a BitmapShader as a rounded rectangle on an ARGB_8888 bitmap
 * taken from Glide's pool, so pixels outside the corners stay transparent. The corner radius is
 * given in dp and converted to pixels once, in the constructor.
 */
package com.ralvavia.rtb.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

/**
 * 圆角图片
 */

public class RoundedBitmapTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private final float radius; // 图片圆角的弧度(单位:像素(px))


    public RoundedBitmapTransform() {
        // Default corner of 5 dp, e.g. 15 px at density 3.
        this(5);
    }


    /**
     * The radius is scaled by the system display density, e.g. 8 at density 2.75 gives 22 px.
     */
    public RoundedBitmapTransform(int roundingRadius) {
        // 这里建议直接使用 Resources.getSystem() 来获取 Resource对象
        // 直接使用 context.getResource()还是挺麻烦的
        radius = roundingRadius * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the rounded rectangle covers the whole output, so corners are cut
        // from the cropped image rather than from the original.
        Bitmap bitmap = com.bumptech.glide.load.resource.bitmap.TransformationUtils.centerCrop(bitmapPool, toTransform, outWidth, outHeight);

        return roundBitmap(bitmapPool, bitmap);
    }

    /**
     * 将bitmap绘制为圆角
     *
     * @param pool   Bitmap对象池
     * @param bitmap 原bitmap
     * @return 圆角bitmap
     */
    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // ARGB_8888 keeps an alpha channel for the transparent corners. A pooled bitmap of that
        // size is reused when the pool returns one; otherwise a new one is created.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        // The shader paints the source's own pixels inside whatever shape is drawn, so a round
        // rect of the bitmap's size copies it with cut corners; CLAMP only matters outside the
        // source bounds.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);


        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());

        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }

    /**
     * Adds nothing to Glide's disk cache key for this transformation.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest digester) {

    }

}
