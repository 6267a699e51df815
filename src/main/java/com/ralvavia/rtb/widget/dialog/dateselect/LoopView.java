package com.ralvavia.rtb.widget.dialog.dateselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Scroll wheel of strings for the date picker. Dragging moves it, a fling keeps it rolling
 * ({@link LoopTimerTask} slows it down on a timer), and once it stops it snaps to the nearest item
 * and reports that item to the {@link LoopListener} ({@link LoopRunnable}). A looping wheel wraps
 * around from the last item to the first.
 */
public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 5;
    /** Handler messages: redraw during a fling, fling finished. */
    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SETTLE = 2000;

    List<String> arrayList = new ArrayList<>();
    boolean isLoop = true;
    /** Scroll distance in pixels from the item at {@link #positon}. */
    int totalScrollY;
    /** Item under the centre when the scroll distance is 0. */
    int positon;
    int textHeight;
    /** Item height as a multiple of the text height. */
    float lineSpacing = 2.0f;
    LoopListener loopListener;
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            }
        }
    };

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final GestureDetector mGestureDetector;
    private Timer mTimer;
    private boolean mFlinging;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        textHeight = fm.descent - fm.ascent;
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                cancelTimer();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                totalScrollY += (int) distanceY;
                clampScroll();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startFling(velocityY);
                return true;
            }
        });
    }

    /**
     * @return the index of the item the wheel rests on
     */
    static int getSelectItem(LoopView loopView) {
        return loopView.indexAt(0);
    }

    public void setArrayList(List<String> list) {
        arrayList = list;
        setCurrentItem(positon);
    }

    /**
     * The wheel stops at its first and last items instead of wrapping around.
     */
    public void setNotLoop() {
        isLoop = false;
    }

    public void setListener(LoopListener listener) {
        this.loopListener = listener;
    }

    /**
     * Puts the item at the given index (clamped to the list) at the centre. The listener is not
     * called.
     */
    public void setCurrentItem(int position) {
        cancelTimer();
        positon = Math.max(0, Math.min(position, arrayList.size() - 1));
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return getSelectItem(this);
    }

    public String getCurrentItemValue() {
        return arrayList.get(getCurrentItem());
    }

    private int itemHeight() {
        return (int) (lineSpacing * textHeight);
    }

    /**
     * Index of the item the given number of rows below the centre.
     */
    private int indexAt(int rowsFromCentre) {
        int size = arrayList.size();
        int index = positon + Math.round((float) totalScrollY / itemHeight()) + rowsFromCentre;
        if (isLoop) {
            return ((index % size) + size) % size;
        }
        return index;
    }

    private void clampScroll() {
        if (!isLoop) {
            int min = -positon * itemHeight();
            int max = (arrayList.size() - 1 - positon) * itemHeight();
            totalScrollY = Math.max(min, Math.min(totalScrollY, max));
        }
    }

    private void startFling(float velocityY) {
        cancelTimer();
        mFlinging = true;
        mTimer = new Timer();
        mTimer.schedule(new LoopTimerTask(this, velocityY, mTimer), 0, 10);
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mFlinging = false;
    }

    /**
     * Snaps to the nearest item and reports it.
     */
    private void settle() {
        mFlinging = false;
        mTimer = null;
        clampScroll();
        totalScrollY = Math.round((float) totalScrollY / itemHeight()) * itemHeight();
        invalidate();
        if (loopListener != null) {
            post(new LoopRunnable(this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (arrayList.isEmpty()) {
            return;
        }
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // Part of an item the wheel has moved past the last whole row.
        float remainder = totalScrollY - Math.round((float) totalScrollY / itemHeight) * itemHeight;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float shift = -(fm.ascent + fm.descent) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = indexAt(row);
            if (index < 0 || index >= arrayList.size()) {
                continue;
            }
            float y = centerY + row * itemHeight - remainder;
            mTextPaint.setColor(row == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(arrayList.get(index), getWidth() / 2f, y + shift, mTextPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !mFlinging) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
    }
}
