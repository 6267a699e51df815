/*
 * Draws a pie and a percentage legend from three parallel lists, which setDatas copies. setDatas
 * then restarts the inherited animator. Each step redraws with slice sweeps multiplied by scale,
 * so the pie opens clockwise from 12 o'clock. Legend percentages are not scaled. The colour and
 * description lists must be at least as long as the value list.
 */
package com.ralvavia.rtb.widget.lcharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralvavia.rtb.widget.lcharts.base.LBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart: one slice per value, sized by its share of the total, with a legend of colour,
 * description and percentage beside the pie. Slices sweep open when data is set.
 */
public class PieChartView extends LBaseView {

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mPieRect = new RectF();
    private final List<Float> mDatas = new ArrayList<>();
    private final List<Integer> mColors = new ArrayList<>();
    private final List<String> mDescriptions = new ArrayList<>();

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(Color.parseColor("#424242"));
    }

    /**
     * @param datas        slice values (any scale; shares of their sum are drawn)
     * @param colors       one colour per value
     * @param descriptions one legend text per value
     */
    public void setDatas(List<Float> datas, List<Integer> colors, List<String> descriptions) {
        mDatas.clear();
        // The values are copied into this view's own list, so later edits to the caller's list do
        // not change the chart.
        mDatas.addAll(datas);
        mColors.clear();
        mColors.addAll(colors);
        mDescriptions.clear();
        mDescriptions.addAll(descriptions);
        // The sweep restarts from scale 0 each time data is set.
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(dp2px(160), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (Float value : mDatas) {
            total += value;
        }
        // An empty list or a non-positive sum draws nothing, and this also avoids dividing by zero
        // below.
        if (total <= 0) {
            return;
        }
        float padding = dp2px(10);
        // The pie fits the left half and the full height, less padding on each side. For 720×320
        // px with 20 px padding, min(360, 320) - 40 = 280.
        float diameter = Math.min(getWidth() / 2f, getHeight()) - 2 * padding;
        mPieRect.set(padding, (getHeight() - diameter) / 2f, padding + diameter,
                (getHeight() + diameter) / 2f);

        // Canvas angles start at 3 o'clock and run clockwise, so -90 starts at the top.
        float startAngle = -90;
        float legendX = getWidth() / 2f + padding;
        float lineHeight = mTextPaint.getTextSize() * 1.8f;
        // This centres the legend block vertically: the first line sits (n - 1) / 2 line heights
        // above the middle.
        float legendY = getHeight() / 2f - lineHeight * (mDatas.size() - 1) / 2f;
        for (int i = 0; i < mDatas.size(); i++) {
            float share = mDatas.get(i) / total;
            mSlicePaint.setColor(mColors.get(i));
            // Each sweep is scaled, so at scale 0.5 all slices together fill half the circle.
            canvas.drawArc(mPieRect, startAngle, 360 * share * scale, true, mSlicePaint);
            startAngle += 360 * share * scale;

            float y = legendY + lineHeight * i;
            float box = mTextPaint.getTextSize();
            // The colour box is a square with the text size as its side, and its bottom sits on
            // the text baseline.
            canvas.drawRect(legendX, y - box, legendX + box, y, mSlicePaint);
            // The share is shown to one decimal place: 0.12345 * 1000 rounds to 123, which gives
            // 12.3.
            String text = mDescriptions.get(i) + " " + Math.round(share * 1000) / 10f + "%";
            canvas.drawText(text, legendX + box * 1.5f, y, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && canClickAnimation) {
            animator.start();
        }
        // The touch is consumed while click animation is on so the ACTION_UP arrives. Otherwise
        // the default View handling decides.
        return canClickAnimation || super.onTouchEvent(event);
    }
}
