/*
 * Draws the stock seek bar, then an orange pill over the thumb showing the current progress
 * number. The pill sits inside the extra top padding added in the constructor.
 */
package com.ralvavia.rtb.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar that shows the current progress in a bubble above the thumb.
 */
public class BubbleSeekBar extends AppCompatSeekBar {

    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBubbleRect = new RectF();
    private final int mBubbleHeight;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBubbleHeight = (int) (24 * density);
        mBubblePaint.setColor(Color.parseColor("#FF8E00"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // Room above the track for the bubble.
        setPadding(getPaddingLeft(), getPaddingTop() + mBubbleHeight, getPaddingRight(),
                getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = String.valueOf(getProgress());
        // AbsSeekBar draws the thumb shifted by left padding minus thumb offset, so the same shift
        // gives the thumb centre in view coordinates.
        float thumbX = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().centerX();
        // The width is never less than the bubble height, so short numbers give a circle, plus 4
        // px on each side.
        float halfWidth = Math.max(mTextPaint.measureText(text), mBubbleHeight) / 2f + 4;
        float bottom = getPaddingTop() - 4;
        // The pill ends 4 px above the padded track and is mBubbleHeight - 4 tall.
        mBubbleRect.set(thumbX - halfWidth, bottom - mBubbleHeight + 4, thumbX + halfWidth, bottom);
        // A radius of half the height makes fully rounded ends.
        float radius = mBubbleRect.height() / 2f;
        canvas.drawRoundRect(mBubbleRect, radius, radius, mBubblePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(text, thumbX, mBubbleRect.centerY() - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }
}
