package com.ralvavia.rtb.widget.circleimgview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a circle ({@link #TYPE_CIRCLE}, the default) or to a rectangle with round
 * corners ({@link #TYPE_ROUND}).
 */
public class ZQImageViewRoundOval extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private int mType = TYPE_CIRCLE;
    private int mRoundRadius;

    public ZQImageViewRoundOval(Context context) {
        this(context, null);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoundRadius = (int) (10 * getResources().getDisplayMetrics().density);
    }

    /**
     * @param type {@link #TYPE_CIRCLE} or {@link #TYPE_ROUND}
     */
    public void setType(int type) {
        this.mType = type;
        invalidate();
    }

    /**
     * Corner radius in pixels, used by {@link #TYPE_ROUND}.
     */
    public void setRoundRadius(int roundRadius) {
        this.mRoundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        if (mType == TYPE_ROUND) {
            mClipPath.addRoundRect(mRect, mRoundRadius, mRoundRadius, Path.Direction.CW);
        } else {
            mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f,
                    Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
