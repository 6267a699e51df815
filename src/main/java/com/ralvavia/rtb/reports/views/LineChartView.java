/*
 * Draws a report line chart from category labels and line series supplied through setChartData,
 * which stores them and reconfigures the shared chart object before render draws it. A touch that
 * ends near a plotted point is handled by handlePointTouch, which rings the point and collects one
 * value from each series at the same category index. Those values come from the sum lists when
 * setSumList has supplied them, otherwise from the series points scaled by 1000. They are passed
 * with showItem to the listener, so setShowItem and setSumList should be called before the user
 * taps.
 */
package com.ralvavia.rtb.reports.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.ralvavia.rtb.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.LineChart;
import org.xclcharts.chart.LineData;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.PlotLegend;

/**
 * 报表中的折线图绘制
 */
public class LineChartView extends BaseChartView {

    private String logTag = "LineChart01View";

    /**
     * One chart instance is kept for the view's lifetime; each setChartData call reconfigures this
     * same object.
     */
    private LineChart chart = new LineChart();

    private LinkedList<String> labels = new LinkedList<>();
    /**
     * setChartData replaces these with the caller's list references, so later changes the caller
     * makes to those lists reach the chart.
     */
    private LinkedList<LineData> dataSeries = new LinkedList<>();

    private String title = "";
    /**
     * Passed to the data axis as its maximum and step in configureChart; both stay 0 until
     * setChartData runs.
     */
    private int maxValue = 0;
    private int gridSteps = 0;
    /**
     * Not used for drawing; it is handed unchanged to the listener on each point selection.
     */
    private int showItem;

    // 画笔
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PointSelectListener pointListener;
    /**
     * When non-null, row i supplies the reported values for series i in place of that series' own
     * points.
     */
    private List<List<Double>> sumList;

    /**
     * 监听坐标点选择事件
     */
    public interface PointSelectListener {
        /**
         * 监听回调
         *
         * @param chartData Y轴数据对象
         * @param dataSet Y轴数据
         * @param alignPosition 弹出对话框对齐方式
         * @param showItem 当前的指标
         * @param posX 坐标点号
         */
        void onPointSelected(LinkedList<LineData> chartData, List<String> dataSet, String alignPosition,
                             int showItem, int posX);
    }

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 处理点击坐标点事件
     *
     * @param x X坐标值
     * @param y Y坐标值
     */
    private void handlePointTouch(float x, float y) {
        // The dynamic line follows the touch even when item click listening is off, so this comes
        // before that check.
        if (chart.getDyLineVisible()) chart.getDyLine().setCurrentXY(x, y);

        // Without click listening there is nothing to select; repaint only if the dynamic line
        // moved.
        if (!chart.getListenItemClickStatus()) {
            if (chart.getDyLineVisible()) invalidate();
            return;
        }

        List<Double> dataSet;
        org.xclcharts.event.click.PointPosition pCur;

        // 判断各个分类的点是否被触发
        pCur = chart.getPositionRecord(x, y);
        // The touch did not land within any recorded point's hit range.
        if (null == pCur) {
            if (chart.getDyLineVisible()) invalidate();
            return;
        }

        // 根据下标取出对应的点的参数
        Double dKey = (Double) dataSeries.get(pCur.getDataID()).getLinePoint().get(pCur.getDataChildID());

        // The focus ring is 1.5 times the hit radius, e.g. a radius of 10 gives 15.
        float dRadius = pCur.getRadius();
        // 产生一个大概比点触发点大用来标示选中位置的点
        dRadius += 0.5f * dRadius;

        chart.showFocusPointF(pCur.getPosition(), dRadius);
        chart.getFocusPaint().setStyle(Paint.Style.STROKE);
        chart.getFocusPaint().setStrokeWidth(3f);
        // Series at position 3 or later in dataSeries get a blue ring, earlier ones red.
        if (pCur.getDataID() >= 3) {
            chart.getFocusPaint().setColor(Color.BLUE);
        } else chart.getFocusPaint().setColor(Color.RED);

        // 把所有维度的数据都收集起来
        LinkedList<LineData> labelList = new LinkedList<>();
        List<String> valueList = new ArrayList<>();
        // Position of the touched point within its series, i.e. the category column shared by all
        // series.
        int index = pCur.getDataChildID();
        // 把所有同属一个流程的指标收集起来
        if (sumList != null) {
            for (int i = 0; i < sumList.size(); i++) {
                // 当前指标是存在的才加入
                if (index < sumList.get(i).size()) {
                    labelList.add(dataSeries.get(i));
                    valueList.add(sumList.get(i).get(index) + "");
                }
            }
        } else {
            // 把时间维度的所有数据都加入
            for (int i = 0; i < dataSeries.size(); i++) {
                dataSet = dataSeries.get(i).getLinePoint();
                // 存在才加入
                if (index < dataSet.size()) {
                    labelList.add(dataSeries.get(i));
                    // Point values are reported scaled by 1000, e.g. 0.25 becomes "250.0".
                    valueList.add(Double.toString(dataSet.get(index) * 1000.0));
                }
            }
        }

        if (pointListener != null) {
            String showPosition;
            // 前五个点往右边显示，其余往左边显示
            if (index < 5) showPosition = "ON_RIGHT";
            else showPosition = "ON_LEFT";
            pointListener.onPointSelected(labelList, valueList, showPosition, showItem, index);
        }

        // Repaints so the new focus ring is drawn.
        invalidate();
    }

    /**
     * 初始化报表
     */
    private void initChart() {
        // configureChart reads labels, dataSeries, maxValue and gridSteps, so those fields must be
        // set first, as setChartData does.
        configureChart();
        bindTouch(this, chart);
    }

    private void configureChart() {
        try {
            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int[] ltrb = getBarLnDefaultSpadding();
            chart.setPadding(
                    getResources().getDimensionPixelOffset(R.dimen.x15),
                    getResources().getDimensionPixelOffset(R.dimen.x7),
                    ltrb[2],
                    ltrb[3]);
            // Tick-mark margins sit 20 px inside the default padding, e.g. a padding of 60 gives
            // 40.
            chart.setXTickMarksOffsetMargin(ltrb[2] - 20.0f);
            chart.setYTickMarksOffsetMargin(ltrb[3] - 20.0f);

            chart.disablePanMode();

            // 图例的格式设置
            PlotLegend plotLegend = chart.getPlotLegend();
            // 图例设置为顶部靠右
            plotLegend.setVerticalAlign(XEnum.VerticalAlign.TOP);
            plotLegend.setHorizontalAlign(XEnum.HorizontalAlign.RIGHT);
            plotLegend.setLabelMargin(40.0f);
            plotLegend.getPaint().setTextSize(getResources().getDimension(R.dimen.text_size_16sp));
            // The legend is styled but kept hidden.
            plotLegend.hide();

            // 设置横向标题的字体颜色和大小
            chart.getCategoryAxis().getTickLabelPaint().setColor(getResources().getColor(R.color.coloroneleveltext));
            chart.getCategoryAxis().getTickLabelPaint().setTextSize(getResources().getDimension(R.dimen.text_size_16sp));

            chart.getCategoryAxis().setTickLabelMargin(
                    getResources().getDimensionPixelOffset(R.dimen.padding_10dp));

            //设置标签数据
            chart.setCategories(labels);
            //设置数据源
            chart.setDataSource(dataSeries);
            chart.getCategoryAxis().hideTickMarks();

            chart.getDataAxis().hideTickMarks();

            //设置纵向标题的每一格的含义，如10，20，30 OR 15，30，45等
            chart.getDataAxis().setAxisSteps(gridSteps);
            //设置纵向标题的最大值
            chart.getDataAxis().setAxisMax((double) maxValue);

            //----------设置网格--------------
            chart.getPlotGrid().showHorizontalLines();
            chart.getPlotGrid().showVerticalLines();

            //设置横向网格属性
            chart.getPlotGrid().getHorizontalLinePaint().setStrokeWidth(0.2f);
            chart.getPlotGrid().getHorizontalLinePaint().setColor(getResources().getColor(R.color.divider));
            chart.getPlotGrid().setHorizontalLineStyle(XEnum.LineStyle.DASH);

            //设置纵向网格属性
            chart.getPlotGrid().getVerticalLinePaint().setStrokeWidth(0.2f);
            chart.getPlotGrid().getVerticalLinePaint().setColor(getResources().getColor(R.color.divider));
            chart.getPlotGrid().setVerticalLineStyle(XEnum.LineStyle.DASH);

            chart.getDataAxis().getAxisPaint().setColor(
                    getResources().getColor(R.color.colorexplainleveltext));
            chart.getCategoryAxis().getAxisPaint().setColor(getResources().getColor(R.color.colorexplainleveltext));
            // These tick label colors replace the category tick label color set earlier in this
            // method.
            chart.getCategoryAxis().getTickLabelPaint().setColor(getResources().getColor(R.color.calendar_color_black));
            chart.getDataAxis().getTickLabelPaint().setColor(getResources().getColor(R.color.calendar_color_black));

            // Replaces the dimension-based tick label margin set earlier with a fixed 30.
            chart.getCategoryAxis().setTickLabelMargin(30);
            // Turns on the click listening that handlePointTouch checks; the range of 80 widens
            // each point's hit area.
            chart.ActiveListenItemClick();
            chart.extPointClickRange(80);
            chart.showClikedFocus();

            // 设置坐标轴位置
            chart.setDataAxisLocation(XEnum.AxisLocation.LEFT);
            chart.setCategoryAxisLocation(XEnum.AxisLocation.BOTTOM);

        } catch (Exception ex) {
            // An exception ends configuration at that step and is only logged, leaving any later
            // settings unapplied.
            Log.e(logTag, ex.toString());
        }
    }

    @Override
    public void render(Canvas canvas) {
        try {
            // Draw errors are logged instead of thrown, so a bad data set leaves the view blank
            // rather than crashing.
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }

    /**
     * 向外提供设置数据方法
     *
     * @param labels 横向的标签
     */
    public void setChartData(String title, LinkedList<String> labels, LinkedList<LineData> data, int maxValue,
                             int gridSteps, PointSelectListener... listener) {
        this.title = title;
        this.labels = labels;
        this.dataSeries = data;
        this.maxValue = maxValue;
        this.gridSteps = gridSteps;
        // Only the first listener is kept; calling with none leaves any earlier listener in place.
        if (listener.length > 0) pointListener = listener[0];
        initChart();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width follows the view, while height comes from a fixed dimension rather than h.
        chart.setChartRange(w, getResources().getDimensionPixelOffset(R.dimen.x200));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 在触发事件时作出反应
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            handlePointTouch(x, y);
        }

        super.onTouchEvent(event);
        //注意：
        //必须返回true,否则取不到ACTION_UP等值.
        return true;
    }

    /**
     * 设置当前显示的是哪个指标的内容
     *
     * @param showItem 指标值
     */
    public void setShowItem(int showItem) {
        this.showItem = showItem;
    }

    /**
     * 设置时间段内的流程时间和
     *
     * @param sumList 时间和
     */
    public void setSumList(List<List<Double>> sumList) {
        // Passing null makes later selections fall back to series point values multiplied by 1000.
        this.sumList = sumList;
    }
}
