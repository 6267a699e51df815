package com.ralvavia.rtb.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel over a list of strings. Dragging moves the items; on release the wheel
 * settles on the item nearest the centre, which {@link #getCenterItem()} returns.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> mData = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGradientPaint = new Paint();
    private final int mItemHeight;

    /**
     * Scroll offset in pixels: centre item index times item height, plus the drag in progress.
     */
    private float mOffset;
    private float mLastY;
    private int[] mGradientColors;
    private int mItemLocation;
    private ValueAnimator mSettleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (40 * density);
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mLinePaint.setStrokeWidth(density);
    }

    public void addData(String item) {
        mData.add(item);
        invalidate();
    }

    public void addDatas(List<String> items) {
        mData.addAll(items);
        invalidate();
    }

    /**
     * @return the wheel's own list; changes to it show on the next draw
     */
    public List<String> getData() {
        return mData;
    }

    /**
     * @return the item at the centre, or null while the wheel is empty
     */
    public String getCenterItem() {
        if (mData.isEmpty()) {
            return null;
        }
        return mData.get(getCenterIndex());
    }

    /**
     * Centres the item at the given index. An index outside the list is clamped to it.
     */
    public void setCenterItem(int index) {
        if (mSettleAnimator != null) {
            mSettleAnimator.cancel();
        }
        mOffset = clampIndex(index) * mItemHeight;
        invalidate();
    }

    /**
     * Centres the first item equal to the given one; an item not in the list leaves the wheel as
     * it is.
     */
    public void setDefaultItem(String item) {
        int index = mData.indexOf(item);
        if (index >= 0) {
            setCenterItem(index);
        }
    }

    /**
     * Horizontal place of the text when two wheels stand side by side: -1 for the left wheel (text
     * drawn towards its right edge), 1 for the right wheel (towards its left edge), 0 centred.
     */
    public void setItemLocation(int location) {
        this.mItemLocation = location;
        invalidate();
    }

    /**
     * Colours of a top-to-bottom gradient drawn over the items, e.g. opaque at both ends and
     * transparent in the middle to fade the outer items.
     */
    public void setGradientColors(int[] colors) {
        this.mGradientColors = colors;
        mGradientPaint.setShader(null);
        invalidate();
    }

    private int getCenterIndex() {
        return clampIndex(Math.round(mOffset / mItemHeight));
    }

    private int clampIndex(int index) {
        return Math.max(0, Math.min(index, mData.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mGradientPaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int centerIndex = getCenterIndex();
        for (int i = 0; i < mData.size(); i++) {
            float itemCenter = centerY + i * mItemHeight - mOffset;
            if (itemCenter < -mItemHeight || itemCenter > getHeight() + mItemHeight) {
                continue;
            }
            mTextPaint.setColor(i == centerIndex ? Color.parseColor("#333333")
                    : Color.parseColor("#999999"));
            String text = mData.get(i);
            float textWidth = mTextPaint.measureText(text);
            float x;
            if (mItemLocation < 0) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else if (mItemLocation > 0) {
                x = getPaddingLeft();
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            canvas.drawText(text, x, itemCenter + baselineShift, mTextPaint);
        }
        // Lines above and below the centre slot.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);

        if (mGradientColors != null && mGradientColors.length > 1) {
            if (mGradientPaint.getShader() == null) {
                mGradientPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), mGradientColors,
                        null, Shader.TileMode.CLAMP));
            }
            canvas.drawRect(0, 0, getWidth(), getHeight(), mGradientPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSettleAnimator != null) {
                    mSettleAnimator.cancel();
                }
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += mLastY - event.getY();
                mLastY = event.getY();
                // Half an item of overscroll at either end.
                float max = (mData.size() - 1) * mItemHeight + mItemHeight / 2f;
                mOffset = Math.max(-mItemHeight / 2f, Math.min(mOffset, max));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Animates to the item nearest the centre.
     */
    private void settle() {
        float target = getCenterIndex() * mItemHeight;
        mSettleAnimator = ValueAnimator.ofFloat(mOffset, target);
        mSettleAnimator.setDuration(150);
        mSettleAnimator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        mSettleAnimator.start();
    }
}
