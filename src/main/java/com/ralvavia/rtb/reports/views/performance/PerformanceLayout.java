/*
 * A chart layout that stacks two child views. The lower one draws the border, grid, axis labels
 * and the commission curve; the upper one draws a pulsing marker with a value bubble and a label
 * for the latest point. setDatas derives the y scale and labels, gives both mappers a new chart
 * rectangle, then starts an animation whose updates rebuild the CurvePath from a growing prefix of
 * the data. onSizeChanged supplies the pixel rectangle that both mappers map into. Chart x is a
 * day index and chart y is an amount. The marker layer is shown only when the animation ends and
 * the last point falls in the current month.
 */
package com.ralvavia.rtb.reports.views.performance;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.Size;
import androidx.core.view.ViewCompat;

import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.DimenUtils;
import com.ralvavia.rtb.util.LogUtils;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * 业绩图表
 */
public class PerformanceLayout extends FrameLayout {
    /**
     * 绘制文本的Paint
     */
    private TextPaint axisTextPaint = new TextPaint();
    /**
     * valueTextPaint draws every axis label and sets the label line height in updateRegion;
     * axisTextPaint only sizes the left gutter reserved for y labels.
     */
    private TextPaint valueTextPaint = new TextPaint();
    /**
     * 图表绘制区域
     */
    private RectF plotRegion = new RectF();

    /**
     * 网格Paint
     */
    private Paint gridPaint = new Paint();
    /**
     * Draws the vertical grid lines as dashes, with the same color and width as gridPaint.
     */
    private Paint dashPaint = new Paint();

    /**
     * 坐标标签Paint的字体大小，单位SP
     */
    private float axisTextSize = 12;

    /**
     * 坐标标签Paint的字体颜色
     */
    private int axisTextColor = Color.parseColor("#424242");

    /**
     * 值的字体大小，单位SP
     */
    private float valueTextSize = 14;

    /**
     * 值Paint的字体颜色
     */
    private int valueTextColor = Color.parseColor("#424242");

    /**
     * 网格颜色
     */
    private int gridColor = Color.parseColor("#E0E0E0");

    /**
     * 网格宽度，PX
     */
    private float gridWidth = 1;

    /**
     * 坐标轴的Paint
     */
    private Paint axisPaint = new Paint();

    /**
     * 坐标轴颜色
     */
    private int axisLineColor = Color.parseColor("#E0E0E0");

    /**
     * 坐标轴宽度
     */
    private float axisLineWidth = 1;

    /**
     * 虚线的长度（实线和空白的长度相等），单位dp
     */
    private float dashLength = 2;

    /**
     * 曲线Paint
     */
    private Paint curvePaint = new Paint();

    /**
     * X坐标标签与坐标轴底部的距离，PX
     */
    private float xLabelOffset = 10;

    /**
     * Y坐标标签与坐标轴左边的距离，PX
     */
    private float yLabelOffset = 10;

    /**
     * 业绩折线条的颜色
     */
    private int curveColor = Color.parseColor("#F48FB1");

    /**
     * 曲线宽度，DP
     */
    private float curveWidth = 2;

    /**
     * 一个点表示一天，X方向共35列。
     */
    private int columnCount = 35;

    /**
     * 业绩数据，最后一个点显示为当日业绩。
     * X轴就是一个自增长的整型。
     * Y轴则对应业绩金额
     */
    private List<? extends PerformanceData> datas = new ArrayList<>();

    /**
     * Placeholder chart rectangle of columnCount days by 10000, with top above bottom so y is
     * flipped. setDatas replaces it, and the pixel rectangle stays empty until the first size
     * change.
     */
    private CurveRenderer curveRenderer = new CurveRenderer(new RectF(0, 10000, columnCount, 0));

    private TodayMarker todayMarker = new TodayMarker(new RectF(0, 10000, columnCount, 0));

    /**
     * 数据范围，[0]：最大的y值，[1]：最小的y值
     */
    @Size(2)
    private float[] dataMinMax = new float[]{Float.NaN, Float.NaN};

    /**
     * X坐标的标签
     */
    private String[] xLabels = new String[]{"1", "8", "15", "22", "29"};

    /**
     * Y坐标的标签
     */
    private String[] yLabels = new String[]{"0", "0", "0", "0", "0", "0", "0"};

    /**
     * 动画过程中显示的数据点
     */
    private List<? extends PerformanceData> visibleDatas = new ArrayList<>();

    /**
     * 动画
     */
    private ValueAnimator animator;

    /**
     * 曲线路径
     */
    private CurvePath curve;

    /**
     * 网格层
     */
    private GridView gridView;

    /**
     * 覆盖层
     */
    private OverlayView overlayView;

    /**
     * 每一列的宽度，PX
     */
    private float columnWidth = 1;

    /**
     * 当日业绩点
     */
    private ValuePoint valuePoint;

    /**
     * Every constructor calls initViews, so the child layers, paints and animator exist no matter
     * how the view is inflated.
     */
    public PerformanceLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public PerformanceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PerformanceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PerformanceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * The objects must be created before setupPaints, because that method writes to valuePoint and
     * adds gridView and overlayView as children. The animator is only created here; it starts in
     * refreshDatas.
     */
    private void initViews(@NonNull Context context) {
        curve = new CurvePath();
        gridView = new GridView(context);
        overlayView = new OverlayView(context);
        valuePoint = new ValuePoint();
        // 画笔
        setupPaints(context);
        // 动画
        startAnimation();
    }

    /**
     * 创建动画控制对象，用于在第一次出现曲线时候逐步绘制
     * <p>
     * 如果设置了新数据，会立即调整动画，以适应新的数据
     */
    private void startAnimation() {
        // The animated value runs from 0 to 1; refreshDatas sets the duration again before each
        // start.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000);
        animator.setRepeatCount(0);
        animator.addUpdateListener(this::onAnimationUpdate);
    }

    /**
     * Values below 1 build the curve from a prefix of the data, and the final value 1 builds the
     * whole curve and places the marker. The animator starts only when the data is non-empty,
     * which keeps the index of the last element valid.
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // 根据动画生成坐标（实时的）
        if (value == 1f) {
            curve.build(CoordinateGeneration.Style.AVERAGE, columnWidth, createSource(datas));
            // 根据最新的数据绘制
            int index = datas.size() - 1;
            // The marker x is the last index, in the same units as the AVERAGE curve x. The marker
            // y is the raw commission, which can be negative; TodayMarker handles that case.
            valuePoint.set(index, datas.get(index).commisionAmount);
            // The comparison uses the year and month of the last point only, so data from an
            // earlier month leaves the marker hidden.
            if (isSameMonth(datas.get(index).settleTime)) {
                overlayView.setVisibility(VISIBLE);
                overlayView.postInvalidate();
            } else {
                // 只有当本月才显示当日业绩
                overlayView.setVisibility(GONE);
            }
        } else {
            // 创建动画过程中的数据集
            visibleDatas = datas.subList(0, (int) (value * (datas.size() - 1)));
            // The prefix length is truncated: with 31 points and a value of 0.5, subList(0, 15)
            // keeps 15 points, and at 0.99 it keeps 29.
            curve.build(CoordinateGeneration.Style.AVERAGE, columnWidth, createSource(visibleDatas));
        }
        // 重新绘制网格层
        gridView.postInvalidate();
    }

    /**
     * 设置画笔
     *
     * @param context 上下文对象
     */
    private void setupPaints(@NonNull Context context) {
        // 坐标文字
        axisTextPaint.setTextSize(DimenUtils.sp2px(axisTextSize));
        // Text sizes and the curve width are converted from sp or dp to pixels; gridWidth and
        // axisLineWidth stay in raw pixels.
        axisTextPaint.setTypeface(Typeface.DEFAULT);
        axisTextPaint.setColor(axisTextColor);
        axisTextPaint.setAntiAlias(true);
        // 值文字
        valueTextPaint.setTextSize(DimenUtils.sp2px(valueTextSize));
        valueTextPaint.setTypeface(Typeface.DEFAULT);
        valueTextPaint.setColor(valueTextColor);
        valueTextPaint.setAntiAlias(true);
        // 曲线Paint
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(curveColor);
        curvePaint.setAntiAlias(true);
        curvePaint.setStrokeWidth(DimenUtils.dp2px(curveWidth));
        // 坐标轴Paint
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(axisLineColor);
        axisPaint.setStrokeWidth(axisLineWidth);
        // 水平网格Paint
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(gridWidth);
        // 虚线Paint
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(gridColor);
        dashPaint.setStrokeWidth(gridWidth);
        // Dash and gap are both dashLength dp long.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{DimenUtils.dp2px(dashLength), DimenUtils.dp2px
                (dashLength)}, 0));
        // 默认业绩点
        valuePoint.set(Float.NaN, Float.NaN);
        // 添加层
        addView(gridView, 0);
        // Index 1 puts the marker layer above the grid layer, so the marker covers the curve.
        addView(overlayView, 1);
        overlayView.setVisibility(GONE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // 图表区域和真实区域的转化矩阵
        updateRegion(w, h);

    }

    /**
     * The label text replaces the default label that TodayMarker draws above the bubble.
     */
    public void setTodayLable(String label) {
        if (todayMarker != null)
            todayMarker.setLabel(label);
    }

    /**
     * 设置业绩图表和实际区域（视图）转化矩阵
     */
    private void updateRegion(int w, int h) {
        // When either size is zero, plotRegion keeps its old bounds, but the mappers are still
        // given it below.
        if (w > 0 && h > 0) {
            int left = getPaddingLeft();
            int right = getPaddingRight();
            int top = getPaddingTop();
            int bottom = getPaddingBottom();
            // 确定绘制区域，减去坐标刻度的空间

            float labelHeight = measureFontMetrics(valueTextPaint, "##")[2];

            // Room is kept for half a label above the top y label, and for a full label plus the
            // offset below the plot for the x labels. Example: h = 400, no padding, line height 20
            // and offset 10 give height 360, top 10 and bottom 370.
            float height = h - top - bottom - (labelHeight * 1.5f + xLabelOffset);
            // The width of seven '#' characters is reserved on the left for y labels.
            float width = axisTextPaint.measureText("#######");
            plotRegion.set(
                    left + width,
                    labelHeight * 0.5f + top,
                    w - right,
                    top + height
            );

            // Example: a plot width of 700 px over 35 columns gives 20 px per column.
            columnWidth = plotRegion.width() / columnCount;
        }
        // 转化矩阵
        curveRenderer.setDst(plotRegion);
        todayMarker.setDst(plotRegion);
        LogUtils.logTagged("setDstRegion", plotRegion.left + ";" + plotRegion.top + ";" + plotRegion.right + ";" +
                plotRegion.bottom);
    }

    /**
     * 设置业绩日数据
     *
     * @param list 数据集合
     */
    public <T extends PerformanceData> void setDatas(List<T> list) {
        // 设置历史数据前，强制终止动画，刷新数据
        if (animator.isRunning()) {
            animator.cancel();
        }
        // The caller's list is kept by reference and read later by animation updates and drawing.
        datas = list;
        // 重新计算数据范围
        computeMinMax(list, dataMinMax);
        // y方向补充50%空间
        float v = dataMinMax[0] * 1.5f;
        int m = DecimalUtils.setScaleWithMode(Float.toString(v / 6), 0, RoundingMode.HALF_UP).intValue();
        if (m < 1) m = 1;

        // 构造业绩图表的矩形
        RectF srcRegion = new RectF();
        // Top is 6m and bottom is 0, so larger amounts map to smaller pixel y values, and x spans
        // columnCount day slots.
        srcRegion.set(0, 6 * m, columnCount, 0);

        LogUtils.logTagged("dataMinMax", dataMinMax[0] + ";" + dataMinMax[1]);
        LogUtils.logTagged("setSrcRegion", srcRegion.left + ";" + srcRegion.top + ";" + srcRegion.right + ";" +
                srcRegion.bottom);

        // 重置转换矩阵
        curveRenderer.setSrc(srcRegion);
        todayMarker.setSrc(srcRegion);

        // Labels read 0, m, 2m … 6m. When v is zero or negative only the bottom label is "0" and
        // the others are blank; NaN fails the v <= 0 test, so a NaN v still fills them.
        for (int i = 0; i < yLabels.length; i++) {
            if (i == 0 || !(v <= 0))
                yLabels[i] = m * i + "";
            else yLabels[i] = " ";
        }

        // Only the first x label changes: it becomes the two-digit month of the first point
        // followed by "-1", or "1" for an empty list. The other x labels stay fixed.
        if (!CollectionUtils.isEmpty(list)) {
            DateTime dateTime = new DateTime(list.get(0).settleTime);
            xLabels[0] = dateTime.toString("MM") + "-1";
        } else
            xLabels[0] = 1 + "";
        // 数据装入完成后，开启动画
        refreshDatas(list);
    }

    /**
     * 是否同一个月
     */
    private boolean isSameMonth(long time) {
        // Both LocalDate() and DateTime(long) use the default time zone, so the month boundary
        // follows the device zone.
        LocalDate today = new LocalDate();
        DateTime dateTime = new DateTime(time);
        return today.getYear() == dateTime.getYear() && today.getMonthOfYear() == dateTime.getMonthOfYear();
    }

    /**
     * getX widens the long timestamp to float, which is never NaN, so CurvePath never drops a
     * point because of x; under AVERAGE it replaces x with the point's index.
     */
    public static <T extends PerformanceData> PointSource createSource(List<T> list) {
        return new PointSource() {
            @Override
            public float getX(int index) {
                // 坐标点显示为业绩日期
                return list.get(index).settleTime;
            }

            @Override
            public float getY(int index) {
                // 值坐标点为当天的业绩金额
                float v = list.get(index).commisionAmount;
                // Negative amounts are plotted as 0, so the curve never goes below the bottom
                // axis; for example, -50 is drawn at 0.
                return v < 0 ? 0 : list.get(index).commisionAmount;
            }

            @Override
            public int size() {
                return list.size();
            }
        };
    }

    /**
     * 求极值
     *
     * @param list      数据点集合
     * @param minMaxOut 输出参数，[0]：最大的y值，[1]：最小的y值
     */
    public static <T extends PerformanceData> void computeMinMax(List<T> list, @Size(2) float[] minMaxOut) {
        // The scan starts from the first element, skips null entries and writes NaN to both slots
        // for an empty list. For example, [120, -30, 400] gives [400, -30].
        float minY = Float.NaN;
        float maxY = Float.NaN;
        if (!CollectionUtils.isEmpty(list)) {
            maxY = Float.isNaN(maxY) ? list.get(0).commisionAmount : maxY;
            minY = Float.isNaN(minY) ? list.get(0).commisionAmount : minY;
            for (PerformanceData p : list) {
                if (p == null)
                    continue;
                maxY = Math.max(maxY, p.commisionAmount);
                minY = Math.min(minY, p.commisionAmount);
            }
        }
        // 输出
        minMaxOut[0] = maxY;
        minMaxOut[1] = minY;
    }

    /**
     * 绘制网格
     *
     * @param canvas 画布
     */
    private void drawGrid(Canvas canvas) {
        // 绘制坐标边框（去掉一个轴宽）
        canvas.drawRect(plotRegion.left, plotRegion.top, plotRegion.right - axisPaint.getStrokeWidth(), plotRegion
                .bottom - axisPaint.getStrokeWidth(), axisPaint);
        // 网格线，包括坐标标签
        int xCount = xLabels.length;
        int yCount = yLabels.length;
        // 计算每个步骤的宽度
        float width = plotRegion.right - plotRegion.left;
        float height = plotRegion.bottom - plotRegion.top;
        // Five x labels give five equal columns, with label i at left + i * width / 5.
        float horizontalWidth = width / xCount; // 横向上每个格的宽度，在Y轴绘制的时候，不需要减1
        // Seven y labels give six gaps, so label 0 sits on the bottom edge and label 6 on the top
        // edge; a height of 360 gives 60 px per gap.
        float verticalWidth = height / (yCount - 1); // 纵向上每个格的高度，减1是去掉最低边

        // 绘制横向的坐标刻度
        for (int i = 0; i < xCount; i++) {
            float x = plotRegion.left + i * horizontalWidth;
            String text = xLabels[i];
            // 绘制文本
            if (!TextUtils.isEmpty(text)) {
                // The baseline is set so that the top of the text box sits xLabelOffset below the
                // plot.
                canvas.drawText(text, x,
                        plotRegion.bottom + xLabelOffset +
                                measureFontMetrics(valueTextPaint, text)[0],
                        valueTextPaint
                );
            }
            // 绘制垂直网格，不绘制第一个垂直网格
            if (i != 0) {
                // At i = 0 the line would fall on the left border, which drawRect already draws.
                canvas.drawLine(x, plotRegion.top, x, plotRegion.bottom, dashPaint);
            }
        }
        for (int i = 0; i < yCount; i++) {
            float y = plotRegion.bottom - i * verticalWidth;
            String text = yLabels[i];
            // 绘制坐标刻度文本
            if (!TextUtils.isEmpty(text)) {
                // Each label is right-aligned against the gutter. Its baseline y + lineHeight/2 -
                // (lineHeight - topToBaseline) centres the text box on the grid line.
                canvas.drawText(text,
                        plotRegion.left - yLabelOffset - measureFontMetrics(valueTextPaint, text)[1],
                        y + measureFontMetrics(valueTextPaint, text)[2] * 0.5f - (measureFontMetrics
                                (valueTextPaint, text)[2] - measureFontMetrics(valueTextPaint,
                                text)[0]),
                        valueTextPaint
                );
            }
            // 绘制水平网格
            // 不绘制最下最上边的水平网格
            if (!(i == 0 || i == yCount - 1))
                canvas.drawLine(plotRegion.left, y, plotRegion.right, y,
                        gridPaint);
        }
    }


    /**
     * Empty data clears the curve and the marker and repaints at once. Otherwise the duration
     * grows with the point count: ratio = size / 35, so 35 points take 800 ms and 7 points take
     * 320 ms. The marker stays hidden until the animation ends.
     */
    private void refreshDatas(List<? extends PerformanceData> datas) {
        // 设置绘制数据
        if (CollectionUtils.isEmpty(datas)) {
            // 重新绘制
            curve.build(CoordinateGeneration.Style.AVERAGE, columnWidth, createSource(datas));
            // 清空业绩点
            valuePoint.set(Float.NaN, Float.NaN);
            overlayView.setVisibility(GONE);
            gridView.postInvalidate();
        } else {
            // 开启动画，更新显示
            float ratio = datas.size() / (float) columnCount;
            animator.setDuration((long) (ratio * 600 + 200));
            animator.start();
            overlayView.setVisibility(GONE);
        }
    }

    private class OverlayView extends View {
        public OverlayView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // 绘制当前业绩位置
            drawOverlay(canvas);
            // While the layer is drawn and data exists, it asks for a redraw every animation
            // frame; this drives the marker pulse.
            if (!CollectionUtils.isEmpty(datas))
                ViewCompat.postInvalidateOnAnimation(this);// 有数据时持续刷新，播放心跳动画
        }

        /**
         * Returning false lets touches reach views below this layer.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // 让动画点不影响点击
            return false;
        }
    }

    private class GridView extends View {
        public GridView(Context context) {
            super(context);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The grid and labels always draw, and the curve draws only when there is data.
            drawGrid(canvas);
            if (CollectionUtils.isEmpty(datas)) {
                // 无数据时不绘制曲线
                return;
            }
            // The renderer's own stroke paint is replaced with curvePaint on each draw.
            curveRenderer.setPaint(curvePaint);
            curveRenderer.draw(curve, canvas);
        }
    }

    /**
     * 计算字体的属性
     *
     * @param textPaint 用于测量的画笔
     * @param text      需要测量的文本
     * @return float数组，其中，float[0]表示顶部到baseline的距离，float[1]表示text宽度，float[2]表示行高
     */
    @Size(3)
    public static float[] measureFontMetrics(@NonNull TextPaint textPaint, @NonNull CharSequence text) {
        // Element [0] is -metrics.top, the positive distance from the top of the line to the
        // baseline. Elements [0] and [2] depend only on the paint. A new array is returned on
        // every call.
        float[] result = new float[3];// 需要返回的数组（用于计算text的属性）

        Paint.FontMetrics metrics = textPaint.getFontMetrics(); // 字体属性类
        result[0] = -metrics.top;
        result[1] = textPaint.measureText(text, 0, text.length());
        result[2] = metrics.bottom - metrics.top;
        return result;
    }

    /**
     * 绘制覆盖层，包括当前业绩点。
     *
     * @param canvas 画布
     */
    private void drawOverlay(Canvas canvas) {
        todayMarker.draw(valuePoint, canvas);
    }

    /**
     * Maps the CurvePath from chart units into a reused path through the mapper's matrix, then
     * strokes it.
     */
    private static class CurveRenderer extends RectMapper<CurvePath> {
        private final transient Path path = new Path();
        private final transient float[] matrixValues = new float[4];

        // 曲线画笔
        private Paint paint = new Paint();

        CurveRenderer(RectF src) {
            paint.setStyle(Paint.Style.STROKE);
            setSrc(src);
        }

        public void setPaint(Paint paint) {
            this.paint = paint;
        }

        // 将曲线映射到显示区域并绘制
        public void draw(CurvePath src, Canvas canvas) {
            Matrix matrix = getMatrix();
            // transformInto rewinds the reused path before filling it, so no earlier frame's
            // segments stay in it.
            src.transformInto(path, matrix);
            canvas.drawPath(path, paint);
            LogUtils.logTagged("Rematrix",
                    matrix.toShortString());
        }
    }

    /**
     * Draws the latest point as a dot with a pulsing halo, a rounded bubble holding its integer
     * value, and a label above the bubble. The bubble and label are shifted as needed to stay
     * within the plot rectangle.
     */
    static class TodayMarker extends RectMapper<ValuePoint> {
        private transient PointF pointF = new PointF();
        private Paint dotPaint;// 点的画笔
        private Paint haloPaint;// 动画的画笔
        private Paint bubblePaint;// 圆角框的画笔
        private TextPaint valueTextPaint;// 业绩值的画笔
        private TextPaint labelTextPaint;// 标签值的画笔
        private float haloRadius;// 圆圈半径
        private float dotRadius;// 点的半径
        private float currentRadius;// 当前半径

        /**
         * paddingX is used as the vertical gap between the point and the bottom of the bubble;
         * paddingY pads the bubble width on both sides.
         */
        private float paddingX =
                DimenUtils.dp2px(2);
        private float paddingY = DimenUtils.dp2px(2);
        /**
         * Used as the gap between the top of the bubble and the label line.
         */
        private float bubbleRadius = DimenUtils.dp2px(1);
        private String label = "今日业绩";
        private RectF bubble = new RectF();

        // 小圈圈动画
        private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        /**
         * Sets the zero phase of the pulse cycle.
         */
        private final long startTime;

        TodayMarker(RectF src) {
            setSrc(src);
            dotPaint = new Paint();
            dotPaint.setColor(Color.parseColor("#F48FB1"));
            dotPaint.setAntiAlias(true);
            haloPaint = new Paint();
            haloPaint.setColor(Color.parseColor("#F48FB1"));
            haloPaint.setAntiAlias(true);
            haloPaint.setAlpha(100);
            bubblePaint = new Paint();
            bubblePaint.setColor(Color.parseColor("#EF5FB0"));
            bubblePaint.setAntiAlias(true);
            valueTextPaint = new TextPaint();
            valueTextPaint.setTextSize(DimenUtils.sp2px(14));
            valueTextPaint.setTypeface(Typeface.DEFAULT);
            valueTextPaint.setColor(Color.parseColor("#FFFFFF"));
            valueTextPaint.setAntiAlias(true);
            labelTextPaint = new TextPaint();
            labelTextPaint.setTextSize(DimenUtils.sp2px(12));
            labelTextPaint.setTypeface(Typeface.DEFAULT);
            labelTextPaint.setColor(Color.parseColor("#424242"));
            labelTextPaint.setAntiAlias(true);
            haloRadius = DimenUtils.dp2px(6);
            dotRadius = DimenUtils.dp2px(3);
            currentRadius = dotRadius;
            startTime = System.currentTimeMillis();
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void draw(ValuePoint src, Canvas canvas) {
            // 加入心跳动画，半径随时间周期变化
            currentRadius = pulse(dotRadius, haloRadius);
            // 计算业绩点在视图中的位置
            src.mapTo(pointF, getMatrix());
            // 允许不绘制（用于第一次进入，数据未加载完毕不打开动画）
            if (Float.isNaN(pointF.x) || Float.isNaN(pointF.y)) {
                // 无数据
                return;
            }
            // 数据为负时，点落在底部
            if (src.getPoint().y < 0)
                pointF.y = getDst().bottom;

            // 数据的y轴单位为integer
            String value = "" + (int) src.getPoint().y + "";

            // 气泡文字的高度
            float allHeight = measureFontMetrics(valueTextPaint, value)[2];
            // 气泡中值文字的长度
            float valueWidth = measureFontMetrics(valueTextPaint, value)[1];
            // 气泡宽度
            float bubbleWidth = measureFontMetrics(valueTextPaint, "#####")[1] + paddingY * 2;
            // 顶部到内部文字基线的高度
            float baseYFromBottom = measureFontMetrics(valueTextPaint, value)[0];

            //文字气泡的位置
            bubble.set(pointF.x, //左边
                    pointF.y - paddingX - allHeight,//上边
                    pointF.x + bubbleWidth,//右边
                    pointF.y - paddingX//下边
            );

            float moveX = 0;
            float moveY = 0;
            //气泡右边超出画布多少
            float diffRight = getDst().right - bubble.right;
            //气泡顶部超出画布多少
            float diffTop = getDst().top - bubble.top;
            // Example: with a plot right edge of 700 and a bubble right edge of 730, moveX is -30.
            // A bubble above the plot top is moved down by the amount it overshoots.
            if (diffRight < 0) moveX = diffRight; //在X轴移动到画布内
            if (diffTop > 0) moveY = diffTop; // 在Y轴移动到画布内
            bubble.offset(moveX, moveY);

            //画气泡
            canvas.drawRoundRect(
                    bubble,
                    DimenUtils.dp2px(5), //rx
                    DimenUtils.dp2px(5), //ry
                    bubblePaint
            );
            //标签基线，位于气泡上方
            float labelBaseY = bubble.top - bubbleRadius - measureFontMetrics(labelTextPaint, label)[2] + measureFontMetrics(labelTextPaint, label)[0];
            //画业绩值
            canvas.drawText(value,
                    pointF.x + moveX + (bubble.width() - valueWidth) / 2,
                    bubble.top + baseYFromBottom,
                    valueTextPaint);

            //label文字长度
            float labelWidth = measureFontMetrics(labelTextPaint, label)[1];
            float moveLabelX; //想要移动的距离

            // By default the label is centred over the unshifted bubble. If its right end would
            // pass the plot edge, it is moved so it ends at that edge. If its left end would then
            // pass the left edge, the offset becomes 0 and the label starts at the point's x.
            if (pointF.x + labelWidth > getDst().right) { //横向超出
                moveLabelX = getDst().right - (pointF.x + labelWidth);
            } else {
                //居中情况下文字和气泡的偏移
                moveLabelX = -(labelWidth - bubble.width()) / 2;
            }

            if (pointF.x + moveLabelX < getDst().left) { //左侧超出
                moveLabelX = 0;
            }

            canvas.drawText(label, pointF.x + moveLabelX, labelBaseY, labelTextPaint);

            //绘制大圈和小圈
            canvas.drawCircle(pointF.x, pointF.y, currentRadius, haloPaint);
            canvas.drawCircle(pointF.x, pointF.y, dotRadius, dotPaint);
        }

        /**
         * <p>返回当前时间的半径，单位为px，当前规则每1600毫秒一个循环</p>
         *
         * @return 当前半径
         */
        private float pulse(float min, float max) {
            // The phase is elapsed % 1600 / 1600, eased, and fed to a cosine. With radii of 3 dp
            // and 6 dp, the radius is 6 dp at the start of each cycle and 0 dp when the eased
            // phase reaches 0.5.
            double now = interpolator.getInterpolation((System.currentTimeMillis() - startTime) % 1600 / 1600f);
            return min + (max - min) * (float) Math.cos(2 * now * Math.PI);
        }
    }
}
