// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.xclcharts.renderer.axis.CategoryAxis;
import org.xclcharts.renderer.axis.DataAxis;
import org.xclcharts.renderer.info.DyLine;
import org.xclcharts.renderer.plot.PlotGrid;

import java.util.List;

/**
 * A chart with a category axis and a data axis around the plot area, grid lines and an optional
 * cross-hair (DyLine). Subclasses draw the data through drawSeries, placing it with categoryX/valueY.
 */
public abstract class AxesChart extends EventChart {
    private final CategoryAxis categoryAxis = new CategoryAxis();
    private final DataAxis dataAxis = new DataAxis();
    private final PlotGrid plotGrid = new PlotGrid();
    private final DyLine dyLine = new DyLine();
    private boolean dyLineVisible;
    private XEnum.AxisLocation dataAxisLocation = XEnum.AxisLocation.LEFT;
    private XEnum.AxisLocation categoryAxisLocation = XEnum.AxisLocation.BOTTOM;
    private float xTickMarksOffsetMargin = 10f;
    private float yTickMarksOffsetMargin = 10f;
    private double drawMax = 1;

    public CategoryAxis getCategoryAxis() { return categoryAxis; }
    public DataAxis getDataAxis() { return dataAxis; }
    public PlotGrid getPlotGrid() { return plotGrid; }

    /** LEFT (default) or RIGHT side of the plot area. */
    public void setDataAxisLocation(XEnum.AxisLocation location) {
        if (location == XEnum.AxisLocation.LEFT || location == XEnum.AxisLocation.RIGHT) dataAxisLocation = location;
    }

    /** BOTTOM (default) or TOP side of the plot area. */
    public void setCategoryAxisLocation(XEnum.AxisLocation location) {
        if (location == XEnum.AxisLocation.TOP || location == XEnum.AxisLocation.BOTTOM) categoryAxisLocation = location;
    }

    /** Length of the category (x) axis tick marks, when they are shown. */
    public void setXTickMarksOffsetMargin(float margin) { xTickMarksOffsetMargin = margin; }

    /** Length of the data (y) axis tick marks, when they are shown. */
    public void setYTickMarksOffsetMargin(float margin) { yTickMarksOffsetMargin = margin; }
    public void showDyLine() { dyLineVisible = true; }
    public boolean getDyLineVisible() { return dyLineVisible; }
    public DyLine getDyLine() { return dyLine; }

    // Supplied by the subclass: category count and labels, the largest value (used when no axis
    // maximum was set), and the drawing of the data inside plotArea.
    protected abstract int getCategoryCount();
    protected abstract String getCategoryLabel(int index);
    protected abstract double getDataMax();
    protected abstract void drawSeries(Canvas canvas);

    /** X of category index in a chart with count categories. */
    protected float categoryX(int index, int count) {
        if (count <= 1) return plotArea.centerX();
        return plotArea.left + index * plotArea.width() / (count - 1);
    }

    /** Y of a data value on the data axis. */
    protected float valueY(double value) {
        return (float) (plotArea.bottom - value / drawMax * plotArea.height());
    }

    @Override
    protected void drawPlot(Canvas canvas) {
        drawMax = dataAxis.effectiveMax(getDataMax());
        List<Double> ticks = dataAxis.tickValues(drawMax);
        int count = getCategoryCount();

        for (double v : ticks) plotGrid.drawHorizontalLine(canvas, plotArea.left, plotArea.right, valueY(v));
        for (int i = 0; i < count; i++) plotGrid.drawVerticalLine(canvas, plotArea.top, plotArea.bottom, categoryX(i, count));

        drawSeries(canvas);
        drawDataAxis(canvas, ticks);
        drawCategoryAxis(canvas, count);
        if (dyLineVisible) dyLine.draw(canvas, plotArea);
    }

    private void drawDataAxis(Canvas canvas, List<Double> ticks) {
        boolean left = dataAxisLocation == XEnum.AxisLocation.LEFT;
        float x = left ? plotArea.left : plotArea.right;
        float out = left ? -1f : 1f;
        canvas.drawLine(x, plotArea.top, x, plotArea.bottom, dataAxis.getAxisPaint());
        float gap = dataAxis.getTickLabelMargin();
        if (dataAxis.isShowTickMarks()) gap += yTickMarksOffsetMargin;
        Paint labelPaint = dataAxis.getTickLabelPaint();
        Paint.Align oldAlign = labelPaint.getTextAlign();
        labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        for (double v : ticks) {
            float y = valueY(v);
            if (dataAxis.isShowTickMarks()) {
                canvas.drawLine(x, y, x + out * yTickMarksOffsetMargin, y, dataAxis.getTickMarksPaint());
            }
            canvas.drawText(dataAxis.formatLabel(v), x + out * gap, y - (fm.ascent + fm.descent) / 2f, labelPaint);
        }
        labelPaint.setTextAlign(oldAlign);
    }

    private void drawCategoryAxis(Canvas canvas, int count) {
        boolean bottom = categoryAxisLocation == XEnum.AxisLocation.BOTTOM;
        float y = bottom ? plotArea.bottom : plotArea.top;
        float out = bottom ? 1f : -1f;
        canvas.drawLine(plotArea.left, y, plotArea.right, y, categoryAxis.getAxisPaint());
        float gap = categoryAxis.getTickLabelMargin();
        if (categoryAxis.isShowTickMarks()) gap += xTickMarksOffsetMargin;
        Paint labelPaint = categoryAxis.getTickLabelPaint();
        Paint.Align oldAlign = labelPaint.getTextAlign();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float baseline = bottom ? y + gap - fm.ascent : y - gap - fm.descent;
        for (int i = 0; i < count; i++) {
            float x = categoryX(i, count);
            if (categoryAxis.isShowTickMarks()) {
                canvas.drawLine(x, y, x, y + out * xTickMarksOffsetMargin, categoryAxis.getTickMarksPaint());
            }
            String label = getCategoryLabel(i);
            if (label != null) canvas.drawText(label, x, baseline, labelPaint);
        }
        labelPaint.setTextAlign(oldAlign);
    }
}
