/*
 * Draws the view's bitmap as a circle. onDraw cuts the largest centred square, scales it to the
 * view's width, masks it with a filled circle and draws it from the top-left corner. One Paint is
 * shared between the mask and the final draw.
 */
package com.ralvavia.rtb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageViewUtils extends androidx.appcompat.widget.AppCompatImageView {
    private Paint paint = new Paint();

    public CircleImageViewUtils(Context context) {
        super(context);
    }

    public CircleImageViewUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageViewUtils(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 缩放位图
     *
     * @param bitmap
     * @return
     */
    private Bitmap scaleBitmapToWidth(Bitmap bitmap) {
        // Uniform scale so the result is as wide as the view, e.g. a 300-pixel square in a
        // 150-pixel view gives 0.5 and a 150x150 bitmap.
        float scaleRatio = getWidth() / (float) bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * 裁剪成方形位图
     *
     * @param bitmap
     * @return
     */
    private Bitmap cropToSquare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newSize = width > height ? height : width;
        // The offsets centre the square: for a 400x300 bitmap the side is 300 and the crop starts
        // at (50, 0).
        Bitmap cropBitmap = Bitmap.createBitmap(bitmap, (width - newSize) / 2, (height - newSize) / 2, newSize, newSize, null, false);
        cropBitmap = scaleBitmapToWidth(cropBitmap);
        return cropBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        android.graphics.drawable.Drawable drawable = getDrawable();
        if (drawable != null) {
            Bitmap b = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
            Bitmap squareBitmap = cropToSquare(b);
            Bitmap bitmap = makeCircle(squareBitmap, 14);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // makeCircle leaves an SRC_IN transfer mode on the shared paint; resetting it keeps
            // that mode from masking the draw onto the view canvas.
            paint.reset();
            canvas.drawBitmap(bitmap, rect, rect, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * 画圆形图片
     *
     * @param bitmap
     * @param pixels
     * @return
     */
    private Bitmap makeCircle(Bitmap bitmap, int pixels) {
        // ARGB_4444 has an alpha channel, so pixels outside the circle stay transparent.
        Bitmap circleBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(circleBitmap);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        int color = 0xff424242;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The division is on integers before the float conversion, so a width of 151 gives a
        // radius of 75.
        float radius = bitmap.getWidth() / 2;
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps the source bitmap only where the circle was painted, which cuts it to the
        // circle's shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return circleBitmap;
    }
}
