package com.ralvavia.rtb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture whose bottom edge is an outward arc, as at the top of the shop detail pages.
 */
public class ArcImageView extends AppCompatImageView {

    /**
     * Depth of the arc as a share of the height.
     */
    private static final float ARC_RATIO = 0.12f;

    private final Path clipPath = new Path();

    public ArcImageView(Context context) {
        super(context);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float arcTop = h * (1 - ARC_RATIO);
        clipPath.reset();
        clipPath.moveTo(0, 0);
        clipPath.lineTo(w, 0);
        clipPath.lineTo(w, arcTop);
        // The curve dips to the bottom edge in the middle.
        clipPath.quadTo(w / 2f, h + h * ARC_RATIO, 0, arcTop);
        clipPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
