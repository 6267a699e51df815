package com.ralvavia.rtb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Crop frame drawn over the picture of ClipLayout: the view is dimmed except for the clip area,
 * which gets a white border. The clip area is centred and as wide as the view minus the horizontal
 * padding on each side.
 */
public class ClipView extends View {

    /** Shape of the clip area. */
    public enum ClipType {
        /** Circle, square clip rect. */
        CIRCLE,
        /** Square. */
        RECTANGLE,
        /** Rectangle of ratio 16:9. */
        RECTANGLE_16_9,
        /** The whole view inside the horizontal padding, on all four sides. */
        CUSTOM
    }

    private static final int MASK_COLOR = Color.parseColor("#99000000");

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect clipRect = new Rect();
    private int hPadding;
    private ClipType clipType = ClipType.CIRCLE;

    public ClipView(Context context) {
        super(context);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // Software layer so the cleared hole shows the picture below instead of black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setClipBorderWidth(int clipBorderWidth) {
        borderPaint.setStrokeWidth(clipBorderWidth);
        invalidate();
    }

    /** Space in pixels between the clip area and the left and right edges of the view. */
    public void setHPadding(int hPadding) {
        this.hPadding = hPadding;
        updateClipRect();
    }

    public void setClipType(ClipType clipType) {
        this.clipType = clipType;
        updateClipRect();
    }

    /**
     * The clip area in this view's coordinates; empty until the view is laid out.
     */
    @NonNull
    public Rect getClipRect() {
        return clipRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipRect();
    }

    private void updateClipRect() {
        int width = getWidth();
        int height = getHeight();
        int clipWidth = Math.max(0, width - 2 * hPadding);
        int clipHeight;
        switch (clipType) {
            case RECTANGLE_16_9:
                clipHeight = clipWidth * 9 / 16;
                break;
            case CUSTOM:
                clipHeight = Math.max(0, height - 2 * hPadding);
                break;
            default:
                clipHeight = clipWidth;
                break;
        }
        clipHeight = Math.min(clipHeight, height);
        int left = (width - clipWidth) / 2;
        int top = (height - clipHeight) / 2;
        clipRect.set(left, top, left + clipWidth, top + clipHeight);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(MASK_COLOR);
        if (clipType == ClipType.CIRCLE) {
            float radius = Math.min(clipRect.width(), clipRect.height()) / 2f;
            canvas.drawCircle(clipRect.exactCenterX(), clipRect.exactCenterY(), radius, clearPaint);
            canvas.drawCircle(clipRect.exactCenterX(), clipRect.exactCenterY(), radius, borderPaint);
        } else {
            canvas.drawRect(clipRect, clearPaint);
            canvas.drawRect(clipRect, borderPaint);
        }
    }
}
