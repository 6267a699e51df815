/*
 * Draws a horizontally scrolling day-by-day bar chart for one month. Each day can show up to three
 * overlapping series, each bar a thick vertical line with a half-disc top and a value label, and
 * every column has a weekday and month/day label underneath. setDatas copies the series and date
 * fields, sizes bars and the scroll limit through setDataLineWidth, then either starts the
 * animator or redraws, and scrolls to the given day. onMeasure fixes the content width and
 * recomputes the limit, and onDraw scales every bar against setMaxData's result. Touches go
 * through a GestureDetector whose listener scrolls the view, clamps the left edge and reports to
 * DragInerfaces.
 */
package com.ralvavia.rtb.widget.lcharts.barchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.widget.lcharts.base.LBaseView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 柱状图
 */

public class BarChart extends LBaseView {

    /**
     * 绘制圆角
     */
    private int mRadius;

    /**
     * 每个柱状图的宽度
     */
    private float fixBarW;

    /**
     * 每个柱子占用的宽度
     */
    private float perBarW;


    /**
     * 画笔
     */
    protected Paint mTextPaint;
    /**
     * Paints each bar body as a stroke whose width setDataLineWidth sets to fixBarW; onDraw resets
     * its color before each series.
     */
    protected Paint mDataLinePaint;
    /**
     * Fills the half-disc on top of each bar, or at the baseline when maxData is zero; onDraw
     * always gives it the same color as mDataLinePaint.
     */
    protected Paint mDataLinePaint2;

    /**
     * 默认数据线颜色
     */
    protected int defaultLineColor = Color.parseColor("#5EB2F5");

    /**
     * Color of the second series' bars.
     */
    protected int defaultLineColor2 = Color.parseColor("#AED581");

    /**
     * Color of the third series' bars.
     */
    protected int defaultLineColor3 = Color.parseColor("#F06292");

    /**
     * 底部边线颜色
     */
    protected int defaultBorderColor = Color.argb(255, 217, 217, 217);


    /**
     * 底部边线画笔
     */
    protected Paint mBorderLinePaint;

    /**
     * 默认描述文字颜色
     */

    protected int descriptionColor;
    /**
     * Size of the weekday and month/day labels; it also sets how far below the baseline they are
     * drawn.
     */
    protected int descriptionTextSize;


    /**
     * 默认数据文字颜色
     */

    protected int dataColor;
    /**
     * Size of the value labels; onDraw also uses it as the minimum gap between one series' top and
     * the next so their labels do not overlap.
     */
    protected int dataTextSize;


    /**
     * 控件的宽度和高度
     */
    private int mWidth;
    /**
     * Measured height; minus mTopPadding and mBottomPadding it gives the height the tallest bar
     * reaches.
     */
    private int mHeight;


    /**
     * 左边自定义 和底部边距,位置
     */
    private int mLeftPadding;
    private int mTopPadding;
    /**
     * Distance from the view's bottom to the baseline; the date labels are drawn below the
     * baseline inside this space.
     */
    private int mBottomPadding;


    /**
     * 每页显示个数
     */

    private int mShowNumber;


    /**
     * 柱状图数据
     */
    protected List<Double> mDatas;
    /**
     * 第二个柱状图数据
     */
    protected List<Double> mDatas2;
    /**
     * onDraw reads all three series with the same index i, so mDatas2 and mDatas3 need at least as
     * many entries as mDatas.
     */
    protected List<Double> mDatas3;

    /**
     * 柱状图描述文本
     */
    protected List<String> mDescription;


    private GestureDetector detector;


    /**
     * 监听接口
     */
    private DragInerfaces dragInerfaces;


    /**
     * Events the detector consumes return true, and during a move the parent is asked not to
     * intercept so an enclosing scroller cannot take over a horizontal drag. Unconsumed up, cancel
     * or outside events end the drag: the listener gets onMove(false) and the parent may intercept
     * again.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.logTagged("start", event.getAction() + "1111");
        // 交给手势处理
        if (detector.onTouchEvent(event)) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }

        // 监听到了手指的抬起
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                endGesture(event);
                getParent().requestDisallowInterceptTouchEvent(false);
                LogUtils.logTagged("ACTION_UP", "1111");
                break;
        }
        LogUtils.logTagged("end", "1111");
        return false;
    }

    /**
     * @param event MotionEvent
     */
    private void endGesture(MotionEvent event) {
        if (dragInerfaces != null) dragInerfaces.onMove(false);
    }

    /**
     * Turns drags into horizontal scrolling of the view, held at scrollX 0 on the left and near
     * mMaxScrollx on the right, and turns taps into the click animation.
     */
    private class BarGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * scrollX from the previous onScroll call, compared with the current one to tell whether
         * the view is still moving right at the end.
         */
        private int preScrollX = 0;

        /**
         * Returning true on down is what makes GestureDetector go on to report scrolls and taps
         * for this gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            startCliclkAnimation();
            return super.onSingleTapUp(e);
        }

        /**
         * distanceX is the change since the last call; it is positive when the finger moves left,
         * which raises scrollX.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            LogUtils.logTagged("e1", "111");
            int scrollX = getScrollX();
            int fixX = 0;
            int maxX = -scrollX;
            // Once past mMaxScrollx, further rightward movement is dropped by scrolling by fixX,
            // which is 0, and onEnd fires only if scrollX grew since the last call. The check
            // comes after the move, so scrollX can pass mMaxScrollx by one step first.
            if (scrollX > mMaxScrollx && distanceX > 0) {
                // 向右
                if (dragInerfaces != null) {
                    int i = scrollX - preScrollX;
                    if (i > 0) dragInerfaces.onEnd();
                }
                scrollBy((int) fixX, 0);
            } else {
                // maxX is the distance that brings scrollX back to exactly 0, and any larger
                // leftward distance is clamped to it. Example: scrollX 30 and distanceX -50 give
                // distanceX -30, ending at 0. onStart is skipped when already at 0.
                if (distanceX < maxX) {
                    if (dragInerfaces != null && maxX != 0) dragInerfaces.onStart();
                    distanceX = maxX;
                }
                scrollBy((int) distanceX, 0);
            }
            if (dragInerfaces != null) dragInerfaces.onMove(true);
            preScrollX = scrollX;
            return true;
        }
    }


    public BarChart(Context context) {
        super(context);
        init(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化相关数据
     */
    private void init(Context mContext, AttributeSet attrs) {

        // Attributes are read by position in the barCharts styleable array, so these indices
        // depend on the order of that declaration.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.barCharts);

        defaultBorderColor = ta.getColor(1, defaultBorderColor);

        descriptionTextSize = (int) ta.getDimension(9, 20f);

        dataTextSize = (int) ta.getDimension(4, 20f);

        descriptionColor = ta.getColor(5, Color.GRAY);

        dataColor = ta.getColor(3, Color.parseColor("#424242"));

        // Columns per screen, 7 by default; it divides the screen width here and mWidth in
        // setDataLineWidth, so it must not be 0.
        mShowNumber = ta.getInteger(0, 7);

        // Lets single taps start the animator through startCliclkAnimation.
        canClickAnimation = ta.getBoolean(7, false);

        ta.recycle();
        detector = new GestureDetector(mContext, new BarGesture());
        /**
         * 初始化数据
         */
        mDatas = new ArrayList<>();
        mDatas2 = new ArrayList<>();
        mDatas3 = new ArrayList<>();
        mDescription = new ArrayList<>();


        /**
         * 初始化画笔
         */
        mDataLinePaint = new Paint();
        mDataLinePaint.setAntiAlias(true);
        mDataLinePaint.setColor(defaultLineColor);
        mDataLinePaint.setStyle(Paint.Style.STROKE);

        mDataLinePaint2 = new Paint();
        mDataLinePaint2.setAntiAlias(true);
        mDataLinePaint2.setColor(defaultLineColor);
        // Fill style so the half-disc caps are solid.
        mDataLinePaint2.setStyle(Paint.Style.FILL);


        mBorderLinePaint = new Paint();

        mBorderLinePaint.setColor(defaultBorderColor);
        mBorderLinePaint.setStyle(Paint.Style.STROKE);
        mBorderLinePaint.setStrokeWidth(dp2px(1));

        mBorderLinePaint.setAntiAlias(true);


        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);

        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextSize(descriptionTextSize);


        // Bar geometry comes from the whole display width, not from this view's measured width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int mScreenWidth = outMetrics.widthPixels;
        float mScreenDesity = outMetrics.density;

        // Each column gets 0.9 of the screen width divided by mShowNumber. Example: a 700 px
        // screen with 7 columns gives 90 px.
        perBarW = (float) (0.9d * mScreenWidth / mShowNumber);

        // The bar itself is 18/46 of its column, so 90 px gives about 35.2 px and the rest is gap.
        fixBarW = perBarW * 18f / 46f;
    }

    /**
     * 最大scrollx
     */

    private int mMaxScrollx;

    private int startX = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        /**
         * 初始化控件宽度高度
         */
        mWidth = (int) (perBarW * mShowNumber);
        mHeight = getMeasuredHeight();

        // mWidth is one screen of columns, perBarW times mShowNumber, such as 90 × 7 = 630. The
        // scroll limit is recomputed here because calls before the first measure see mWidth 0.
        setDataLineWidth();

    }

    /**
     * 根据每页显示个数 和数据 设置柱状图宽度
     */
    private void setDataLineWidth() {
        // With no data, the paint width, mRadius and mMaxScrollx keep their previous values.
        if (mDatas.size() > 0) {
            mDataLinePaint.setStrokeWidth(fixBarW);
            // Half the bar width, so the half-disc cap spans the bar exactly; 35.2 px gives 17.
            mRadius = (int) (fixBarW / 2);

            // Content width of month_day columns minus one screen, in integer math. Example:
            // mWidth 630, 7 per screen, 31 days: 90 × 31 − 630 = 2160.
            mMaxScrollx = mWidth / mShowNumber * month_day - mWidth;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 画底部border
         */

        float startH = mHeight - mBottomPadding;

        // Moves the origin to the baseline, mBottomPadding above the bottom, so bars grow toward
        // negative y and the date labels sit at positive y.
        canvas.translate(0, startH);

        /**
         * 设置最大值
         */
        setMaxData();


        // The baseline spans all content, mMaxScrollx + mWidth, so it stays visible while
        // scrolling.
        canvas.drawLine(0, 0, mMaxScrollx + mWidth, 0, mBorderLinePaint);

        /**
         * 可绘制区域高度
         */
        double mMaxPadding = mHeight - mTopPadding - mBottomPadding;

        float x;


        // One column per day of the month; date labels are drawn for every day, bars only where
        // mDatas has an entry.
        for (int i = 0; i < month_day; i++) {

            if (i < mDatas.size()) {
                double desc = 0;
                // While scale is below 1 the label shows the value times scale, matching the
                // shortened bar; 80 at scale 0.5 shows 40.
                if (scale < 1) {
                    desc = Math.round(mDatas.get(i) * scale);
                } else {
                    desc = Math.round(mDatas.get(i));
                }


                String describe = String.valueOf(Math.round(desc));



                // Later series recolor both paints, so series one's color is restored for each
                // column.
                mDataLinePaint.setColor(defaultLineColor);
                mDataLinePaint2.setColor(defaultLineColor);




                // Bars sit in the middle of their column; i = 2 with 90 px columns gives x = 225.
                x = perBarW * (i+0.5f);
                    /**
                     * 当前数据
                     */
                if (maxData == 0) {
                    /**
                     * 没有数据时候
                     */
                    canvas.drawArc(new RectF(x - mRadius, 0 - mRadius, x + mRadius, 0 + mRadius), 180, 180, true, mDataLinePaint2);

                    // When maxData is zero no height can be scaled, so only the baseline half-disc
                    // above and this label are drawn.
                    mTextPaint.setTextSize(dataTextSize);

                    mTextPaint.setColor(dataColor);

                    canvas.drawText(describe, x - mTextPaint.measureText(describe) / 2, 0 - mRadius - dp2px(1), mTextPaint);
                } else {
                    float maxY;
                    // Series one is drawn only when series two is not positive or is lower. If
                    // series two is as high or higher it would cover series one, so maxY = -1
                    // skips it.
                    if (mDatas2.get(i) > 0 && mDatas2.get(i) < mDatas.get(i)) {
                        float h = (float) (mMaxPadding / maxData * mDatas2.get(i));
                        maxY = (float) (mMaxPadding / maxData * mDatas.get(i));

                        // If series one's top would be less than dataTextSize above series two's
                        // after scaling, it is raised to exactly that gap. Example: drawable 200
                        // px, maxData 100, values 50 and 45, scale 1 give h 90 and maxY 100; 100 <
                        // 110, so maxY becomes 110.5.
                        if (maxY * scale < h * scale + dataTextSize) {
                            maxY = h + dataTextSize / scale + 0.5f;
                        }

                    } else if (mDatas2.get(i) <= 0) {
                        // A height is value / maxData of the drawable height, so the largest value
                        // reaches the top padding.
                        maxY = (float) (mMaxPadding / maxData * mDatas.get(i));
                    } else {
                        maxY = -1;
                    }


                    if (maxY > -1) {
                        /**
                         * 画出我的柱状图
                         */
                        maxY = -maxY;

                        // y is negative because the origin is the baseline, and multiplying by
                        // scale makes the bar follow the animation.
                        canvas.drawLine(x, 0, x, maxY * scale, mDataLinePaint);

                        // The top half of a circle of radius mRadius, centered on the bar's end,
                        // rounds its top. The 1 px shift down makes it overlap the line's end.
                        canvas.drawArc(new RectF(x - mRadius, maxY * scale - mRadius + 1, x + mRadius, maxY * scale + mRadius + 1), 180, 180, true, mDataLinePaint2);

                        mTextPaint.setTextSize(dataTextSize);

                        mTextPaint.setColor(dataColor);

                        // The value is centered over the bar, just above the cap.
                        canvas.drawText(describe, x - mTextPaint.measureText(describe) / 2, (maxY * scale) - mRadius - dp2px(1), mTextPaint);


                    }

                    desc = 0;
                    // Series two is drawn after series one, so it lies on top, in its own color.
                    if (mDatas2.get(i) > 0) {

                        if (scale < 1) {
                            desc = Math.round(mDatas2.get(i) * scale);
                        } else {
                            desc = Math.round(mDatas2.get(i));
                        }


                        describe = String.valueOf(Math.round(desc));

                        mDataLinePaint.setColor(defaultLineColor2);
                        mDataLinePaint2.setColor(defaultLineColor2);


                        x = perBarW * (i+0.5f);


                        // Same rule as between series one and two: when series three is positive
                        // and lower, series two is lifted so its label stays at least dataTextSize
                        // above series three's.
                        if (mDatas3.get(i) > 0 && mDatas3.get(i) < mDatas2.get(i)) {
                            float h2 = (float) (mMaxPadding / maxData * mDatas3.get(i));
                            float h = (float) (mMaxPadding / maxData * mDatas2.get(i));

                            if (h * scale < h2 * scale + dataTextSize) {
                                h = h2 + dataTextSize / scale + 0.5f;
                            }

                            h = -h;
                            /**
                             * 画出我的柱状图
                             */
                            canvas.drawLine(perBarW * (i + 0.5f), 0, x, h * scale, mDataLinePaint);

                            canvas.drawArc(new RectF(x - mRadius, h * scale - mRadius + 1, x + mRadius, h * scale + mRadius + 1), 180, 180, true, mDataLinePaint2);

                            mTextPaint.setTextSize(dataTextSize);

                            mTextPaint.setColor(dataColor);

                            canvas.drawText(describe, x - mTextPaint.measureText(describe) / 2, (h * scale) - mRadius - dp2px(1), mTextPaint);

                        } else {
                            // Otherwise the height is the plain proportion, even when series three
                            // is taller and will be drawn over it.
                            maxY = (float) (mMaxPadding / maxData * mDatas2.get(i));

                            maxY = -maxY;
                            /**
                             * 画出我的柱状图
                             */
                            canvas.drawLine(perBarW * (i + 0.5f), 0, x, maxY * scale, mDataLinePaint);

                            canvas.drawArc(new RectF(x - mRadius, maxY * scale - mRadius + 1, x + mRadius, maxY * scale + mRadius + 1), 180, 180, true, mDataLinePaint2);

                            mTextPaint.setTextSize(dataTextSize);

                            mTextPaint.setColor(dataColor);

                            canvas.drawText(describe, x - mTextPaint.measureText(describe) / 2, (maxY * scale) - mRadius - dp2px(1), mTextPaint);
                        }
                    }

                    desc = 0;
                    // Series three is drawn last, over the other two, at its plain proportional
                    // height.
                    if (mDatas3.get(i) > 0) {

                        if (scale < 1) {
                            desc = Math.round(mDatas3.get(i) * scale);
                        } else {
                            desc = Math.round(mDatas3.get(i));
                        }


                        describe = String.valueOf(Math.round(desc));

                        mDataLinePaint.setColor(defaultLineColor3);
                        mDataLinePaint2.setColor(defaultLineColor3);


                        x = perBarW * (i + 0.5f);

                        maxY = (float) (mMaxPadding / maxData * mDatas3.get(i));
                        maxY = -maxY;
                        /**
                         * 画出我的柱状图
                         */
                        canvas.drawLine(perBarW * (i + 0.5f), 0, x, maxY * scale, mDataLinePaint);

                        canvas.drawArc(new RectF(x - mRadius, maxY * scale - mRadius + 1, x + mRadius, maxY * scale + mRadius + 1), 180, 180, true, mDataLinePaint2);

                        mTextPaint.setTextSize(dataTextSize);

                        mTextPaint.setColor(dataColor);

                        canvas.drawText(describe, x - mTextPaint.measureText(describe) / 2, (maxY * scale) - mRadius - dp2px(1), mTextPaint);
                    }

                }
            }
                /**
                 * 当前描述
                 */
                mTextPaint.setTextSize(descriptionTextSize);

                mTextPaint.setColor(Color.parseColor("#424242"));

                x = perBarW * (i + 0.5f);

                // Weekday name, centered under the column, one text size plus 12dp below the
                // baseline.
                canvas.drawText(getWeekOfDate(year,month,(i+1)), x - mTextPaint.measureText(getWeekOfDate(year,month,(i+1))) / 2, descriptionTextSize + dp2px(12), mTextPaint);



                // The month/day label, such as 3/14, goes one text size lower, with month printed
                // as setDatas received it.
                canvas.drawText(month+"/"+(i+1), x - mTextPaint.measureText(month+"/"+(i+1)) / 2, descriptionTextSize*2 + dp2px(12), mTextPaint);
        }



    }

    /**
     * Runs the animator only when the canClickAnimation attribute was set.
     */
    public void startCliclkAnimation(){

        if (canClickAnimation) {
            animator.start();
        }
    }

    /**
     * 监听事件
     */
    public void setDragInerfaces(DragInerfaces dragInerfaces) {
        this.dragInerfaces = dragInerfaces;
    }


    /**
     * 设置底部显示内边距
     *
     * @param bottomPadding 底部显示内边距
     */
    public void setBootomDrawPadding(int bottomPadding) {
        // Takes effect at the next onDraw; no redraw is requested here.
        this.mBottomPadding = bottomPadding;
    }

    /**
     * 设置左边边距
     *
     * @param leftDrawPadding 左边内边距
     */
    public void setLeftDrawPadding(int leftDrawPadding) {
        this.mLeftPadding = leftDrawPadding;
    }

    /**
     * 设置顶部内边距
     *
     * @param topDrawPadding 顶部内边距
     */
    public void setTopDrawPadding(int topDrawPadding) {
        // Shrinks the drawable bar height from the next onDraw on.
        this.mTopPadding = topDrawPadding;
    }


    /**
     * 最大值
     */
    private Double maxData;

    /**
     * The maximum over all three series, so every bar is scaled to fit below the top padding.
     */
    private void setMaxData() {

        // Any exception during the scan leaves maxData at 0, so bars are drawn only as baseline
        // half-discs.
        try {
            if (mDatas != null && mDatas.size() > 0) {
                maxData = Collections.max(mDatas);
                // Empty second or third series are skipped because Collections.max throws on an
                // empty list.
                if (mDatas2.size() > 0) maxData = Math.max(maxData, Collections.max(mDatas2));
                if (mDatas3.size() > 0) maxData = Math.max(maxData, Collections.max(mDatas3));
            } else {
                maxData = 0d;
            }
        } catch (Exception e) {
            e.printStackTrace();
            maxData = 0d;
        }
    }

    private int year;
    /**
     * month is 1-based: getWeekOfDate subtracts 1 for Calendar, and the labels print it unchanged.
     */
    private int month;
    private int day;
    private int week_day;
    /**
     * Number of columns drawn; it also sets the scroll limit.
     */
    private int month_day;

    /**
     * The three series are copied into the view's own lists, but description is kept by reference,
     * so addEndMoreData later appends into the caller's list. If this runs before layout,
     * mMaxScrollx stays 0 until onMeasure recomputes it.
     */
    public void setDatas(int year, int month, int day, int week_day, int month_day, List<Double> datas, List<Double> datas2, List<Double> datas3, List<String> description, boolean hasAnim) {
        mDatas.clear();
        mDatas.addAll(datas);

        mDatas2.clear();
        mDatas2.addAll(datas2);

        mDatas3.clear();
        mDatas3.addAll(datas3);
        mDescription = description;
        this.year = year;
        this.month = month;
        this.day = day;
        this.week_day = week_day;
        this.month_day = month_day;
        setDataLineWidth();
        // hasAnim starts the animator; otherwise scale is set to 1 and the chart is redrawn at
        // full height.
        if (hasAnim) {
            animator.start();
        } else {
            scale = 1;
            postInvalidate();
        }
        // Runs after the data is set, so the given day ends up as the last visible column.
        scrollToToday(day, week_day);
    }

    public void scrollToToday(int day, int week_day) {
        int offset = 0;
        // Scrolls so that day is the last of mShowNumber visible columns. Example: with 7 per
        // screen, day 20 gives offset 13, so days 14 to 20 show.
        if (day > mShowNumber){
            offset = day - mShowNumber;
        }
        // Days up to mShowNumber give offset 0, which is the left edge.
        scrollTo((int) (offset * perBarW),0);
    }

    /**
     * Appends to all three series and the descriptions, then redraws at full scale. onDraw draws
     * only the first month_day columns, so entries past that are stored but not shown.
     */
    public void addEndMoreData(List<Double> more, List<Double> more2, List<Double> more3, List<String> description) {


        mDatas.addAll(more);
        mDatas2.addAll(more2);
        mDatas3.addAll(more3);
        mDescription.addAll(description);
        setDataLineWidth();
        scale = 1;
        postInvalidate();

    }

    public void addStartMoreData(List<Double> more, List<String> description) {

        // The caller's lists are modified: the current data is appended to them. The first
        // series and the descriptions are prepended. mDatas2 and mDatas3 get zeros in front.
        int added = more.size();
        more.addAll(mDatas);
        description.addAll(mDescription);
        mDatas.clear();
        mDatas.addAll(more);
        // Zero padding keeps the three series the same length, so their indices still line up in
        // onDraw.
        mDatas2.addAll(0, Collections.nCopies(added, 0d));
        mDatas3.addAll(0, Collections.nCopies(added, 0d));
        mDescription.clear();
        mDescription.addAll(description);
        startX = mWidth / mShowNumber * more.size();
        setDataLineWidth();
        postInvalidate();

    }

    private String []weeks = {"周日","周一","周二","周三","周四","周五","周六"};

    /**
     * Returns the weekday label for a 1-based month. Calendar's DAY_OF_WEEK runs 1 for Sunday to 7
     * for Saturday and is used as index 0 to 6.
     */
    private String getWeekOfDate(int year,int month,int day) {


        // Only the date fields are set and the time of day stays at now; a lenient Calendar rolls
        // a day past month end into the next month.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR,year);

        // Calendar months start at 0, so month 3 becomes 2.
        calendar.set(Calendar.MONTH,(month - 1));

        calendar.set(Calendar.DAY_OF_MONTH,day);

        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) index = 0;
        return weeks[index];
    }

}
