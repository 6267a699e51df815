/*
 * Keeps two calendars: the Monday at midnight that starts the shown week, and the selected day.
 * showWeekOf derives the Monday from any day, a tap picks a day by its x position, and a fling
 * moves the Monday by seven days. onDraw walks seven days from the Monday and compares each with
 * the selected day and with today as formatted strings, so time of day never matters.
 */
package com.ralvavia.rtb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ralvavia.rtb.calendar.CalendarDay;

import java.util.Calendar;
import java.util.Locale;

/**
 * One week (Monday to Sunday) drawn as a row of weekday names over the day numbers. A tap selects
 * a day and reports it as "yyyy-MM-dd"; a horizontal swipe shows the previous or next week.
 */
public class WeekCalendar extends View {

    private static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mDetector;
    /**
     * Monday of the week shown, at 00:00.
     */
    private final Calendar mWeekStart = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    private OnDateClickListener mListener;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mSelectPaint.setColor(Color.parseColor("#FF8E00"));
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the view receive the rest of the gesture, so taps
                // and flings are seen.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Each column is a seventh of the width: on a 700-pixel view a tap at x 350 gives
                // 3, the Thursday. A tap at the very right edge gives 7, which the clamp below
                // turns into 6.
                int column = (int) (e.getX() * 7 / getWidth());
                Calendar day = (Calendar) mWeekStart.clone();
                day.add(Calendar.DAY_OF_MONTH, Math.max(0, Math.min(column, 6)));
                mSelected.setTimeInMillis(day.getTimeInMillis());
                invalidate();
                if (mListener != null) {
                    mListener.onDateClick(format(mSelected));
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    // A leftward fling has a negative velocity and moves to the next week; only
                    // the shown week changes, and the selection stays where it was.
                    mWeekStart.add(Calendar.DAY_OF_MONTH, velocityX < 0 ? 7 : -7);
                    invalidate();
                    return true;
                }
                return false;
            }
        });
        reductionData();
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Back to today: selects it and shows its week. The listener is not called.
     */
    public void reductionData() {
        mSelected.setTimeInMillis(System.currentTimeMillis());
        showWeekOf(mSelected);
    }

    /**
     * Selects the given day and shows its week. The listener is not called.
     */
    public void setDayOfSelected(CalendarDay day) {
        mSelected.clear();
        // CalendarDay counts months from 1 while Calendar counts them from 0, hence the minus one;
        // clear() first zeroes the time fields.
        mSelected.set(day.getYear(), day.getMonth() - 1, day.getDay());
        showWeekOf(mSelected);
    }

    private void showWeekOf(Calendar day) {
        mWeekStart.clear();
        // Copying only the year, month and day onto a cleared calendar sets the time to midnight.
        // For a Wednesday, DAY_OF_WEEK is 4, so the code below goes 2 days back.
        mWeekStart.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Calendar counts Sunday as 1, so Monday is 0 days back and Sunday 6.
        int back = (mWeekStart.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        mWeekStart.add(Calendar.DAY_OF_MONTH, -back);
        invalidate();
    }

    private static String format(Calendar day) {
        // Calendar months are zero-based, hence the plus one; the fixed locale gives the same
        // digits whatever the device locale.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The height defaults to 64 dp but gives way to an exact or smaller limit from the parent.
        int height = resolveSize((int) (64 * getResources().getDisplayMetrics().density),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float nameY = getHeight() * 0.35f;
        float dayCenterY = getHeight() * 0.7f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifting by half of minus (ascent plus descent) centres the digits on dayCenterY: an
        // ascent of -30 and a descent of 8 give a shift of 11.
        float shift = -(fm.ascent + fm.descent) / 2f;
        // For a 700 by 160 view, the cell is 100 and half the height is 80, so the circle has a
        // radius of 32.
        float radius = Math.min(cellWidth, getHeight() * 0.5f) * 0.4f;
        String selected = format(mSelected);
        String today = format(Calendar.getInstance());
        Calendar day = (Calendar) mWeekStart.clone();
        for (int i = 0; i < 7; i++) {
            float x = cellWidth * (i + 0.5f);
            mTextPaint.setColor(Color.parseColor("#999999"));
            canvas.drawText(WEEK_NAMES[i], x, nameY, mTextPaint);
            String date = format(day);
            // The selected day gets a filled circle and white text; otherwise today is drawn in
            // the accent colour and other days in dark grey.
            if (date.equals(selected)) {
                canvas.drawCircle(x, dayCenterY, radius, mSelectPaint);
                mTextPaint.setColor(Color.WHITE);
            } else {
                mTextPaint.setColor(date.equals(today) ? mSelectPaint.getColor()
                        : Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), x, dayCenterY + shift,
                    mTextPaint);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface OnDateClickListener {
        /**
         * @param date the tapped day as "yyyy-MM-dd"
         */
        void onDateClick(String date);
    }
}
