// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.xclcharts.renderer.plot.PlotLegend;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of all charts: the chart range (the area on the canvas it may use), the padding that leaves room
 * around the plot area for axis labels and legend, and the legend itself.
 */
public abstract class XChart {
    private final RectF range = new RectF();
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;
    private final PlotLegend plotLegend = new PlotLegend();
    /** The plot area of the last render: the range minus the padding. */
    protected final RectF plotArea = new RectF();

    /** Size of the area, from the canvas origin, that the chart may use. */
    public void setChartRange(float width, float height) { range.set(0f, 0f, width, height); }

    public void setPadding(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public PlotLegend getPlotLegend() { return plotLegend; }

    /** Keeps the chart from being panned by touch; this replacement never pans, so there is nothing to do. */
    public void disablePanMode() {
    }

    /** Draws the chart on the canvas; false when there is no room (no range set, or padding too large). */
    public boolean render(Canvas canvas) {
        if (canvas == null) return false;
        plotArea.set(range.left + paddingLeft, range.top + paddingTop,
                range.right - paddingRight, range.bottom - paddingBottom);
        if (plotArea.width() <= 0 || plotArea.height() <= 0) return false;
        drawPlot(canvas);
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        plotLegend.draw(canvas, range, labels, colors, legendUsesLines());
        return true;
    }

    /** Draws the chart's content inside plotArea. */
    protected abstract void drawPlot(Canvas canvas);

    /** Adds one label and colour per legend entry. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
    }

    /** Whether legend swatches are short lines (true) or squares (false). */
    protected boolean legendUsesLines() { return false; }
}
