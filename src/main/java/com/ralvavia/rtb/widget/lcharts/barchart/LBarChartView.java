package com.ralvavia.rtb.widget.lcharts.barchart;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

/**
 * Daily bar chart of a month with its caption: a title, a legend naming the three series, the
 * unit, and a horizontally scrollable {@link BarChart} below.
 * <p>
 * The description list is read as: [0] title, [1] unit, [2..4] names of series 1 to 3.
 */
public class LBarChartView extends LinearLayout {

    /** Series colours, as {@link BarChart} draws them. */
    private static final int[] SERIES_COLORS = {Color.parseColor("#5EB2F5"),
            Color.parseColor("#AED581"), Color.parseColor("#F06292")};

    private final TextView mTitleView;
    private final TextView mLegendView;
    private final TextView mUnitView;
    private final BarChart mBarChart;

    public LBarChartView(Context context) {
        this(context, null);
    }

    public LBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        setPadding(padding, padding, padding, 0);

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mTitleView);

        mLegendView = new TextView(context);
        mLegendView.setTextColor(Color.parseColor("#666666"));
        mLegendView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLegendView.setPadding(0, padding / 2, 0, 0);
        addView(mLegendView);

        mUnitView = new TextView(context);
        mUnitView.setTextColor(Color.parseColor("#999999"));
        mUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mUnitView.setPadding(0, padding / 2, 0, 0);
        addView(mUnitView);

        mBarChart = new BarChart(context);
        mBarChart.setTopDrawPadding((int) (20 * density));
        // Room below the baseline for the weekday and date lines.
        mBarChart.setBootomDrawPadding((int) (50 * density));
        addView(mBarChart, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (220 * density)));
    }

    /**
     * @param month       1 to 12
     * @param weekDay     day of week of {@code day}, 1 (Monday) to 7
     * @param monthDays   number of days in the month
     * @param description title, unit and series names (see the class comment)
     * @param hasAnim     whether the bars grow into place
     */
    public void setDatas(int year, int month, int day, int weekDay, int monthDays,
                         List<Double> datas, List<Double> datas2, List<Double> datas3,
                         List<String> description, boolean hasAnim) {
        bindCaption(description);
        mBarChart.setDatas(year, month, day, weekDay, monthDays, datas, datas2, datas3,
                description, hasAnim);
    }

    /**
     * As the other setDatas, for the month and day of the given time (epoch milliseconds).
     */
    public void setDatas(long time, List<Double> datas, List<Double> datas2, List<Double> datas3,
                         List<String> description, boolean hasAnim) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar counts Sunday as 1; the chart's week day runs Monday 1 to Sunday 7.
        int weekDay = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        setDatas(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), weekDay,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH), datas, datas2, datas3,
                description, hasAnim);
    }

    private void bindCaption(List<String> description) {
        mTitleView.setText(description.size() > 0 ? description.get(0) : "");
        mUnitView.setText(description.size() > 1 ? description.get(1) : "");
        SpannableStringBuilder legend = new SpannableStringBuilder();
        for (int i = 2; i < description.size() && i - 2 < SERIES_COLORS.length; i++) {
            int start = legend.length();
            legend.append("■");
            legend.setSpan(new ForegroundColorSpan(SERIES_COLORS[i - 2]), start, legend.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            legend.append(' ').append(description.get(i)).append("   ");
        }
        mLegendView.setText(legend);
    }

    public void setCanClickAnimation(boolean canClickAnimation) {
        mBarChart.setCanClickAnimation(canClickAnimation);
    }

    public void setDragInerfaces(DragInerfaces dragInerfaces) {
        mBarChart.setDragInerfaces(dragInerfaces);
    }
}
