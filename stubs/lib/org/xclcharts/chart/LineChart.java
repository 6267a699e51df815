// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Path;

import org.xclcharts.event.click.PointPosition;
import org.xclcharts.renderer.AxesChart;

import java.util.ArrayList;
import java.util.List;

/** A line chart: each LineData is drawn as a polyline with a dot per value, value i above category i. */
public class LineChart extends AxesChart {
    private List<String> categories = new ArrayList<>();
    private List<LineData> dataSource = new ArrayList<>();

    /** The category labels, kept as the list given (not a copy). */
    public void setCategories(List<String> categories) {
        this.categories = categories == null ? new ArrayList<String>() : categories;
    }

    /** The lines, kept as the list given (not a copy). */
    public void setDataSource(List<LineData> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<LineData>() : dataSource;
    }

    /**
     * The point drawn by the last render under (x, y) (its radius widened by extPointClickRange), nearest
     * first; null when there is none or ActiveListenItemClick was not called.
     */
    public PointPosition getPositionRecord(float x, float y) { return findRecord(x, y); }

    @Override
    protected int getCategoryCount() {
        if (!categories.isEmpty()) return categories.size();
        int count = 0;
        for (LineData line : dataSource) count = Math.max(count, line.getLinePoint().size());
        return count;
    }

    @Override
    protected String getCategoryLabel(int index) { return index < categories.size() ? categories.get(index) : null; }

    @Override
    protected double getDataMax() {
        double max = 0;
        for (LineData line : dataSource) {
            for (Double v : line.getLinePoint()) if (v != null && v > max) max = v;
        }
        return max;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        int count = getCategoryCount();
        for (int i = 0; i < dataSource.size(); i++) {
            LineData line = dataSource.get(i);
            List<Double> values = line.getLinePoint();
            int n = Math.min(values.size(), count);
            Path path = new Path();
            boolean penDown = false;
            for (int j = 0; j < n; j++) {
                Double v = values.get(j);
                if (v == null) {
                    penDown = false;
                    continue;
                }
                float x = categoryX(j, count);
                float y = valueY(v);
                if (penDown) path.lineTo(x, y);
                else path.moveTo(x, y);
                penDown = true;
            }
            canvas.drawPath(path, line.getLinePaint());
            for (int j = 0; j < n; j++) {
                Double v = values.get(j);
                if (v == null) continue;
                float x = categoryX(j, count);
                float y = valueY(v);
                if (line.getDotRadius() > 0) canvas.drawCircle(x, y, line.getDotRadius(), line.getDotPaint());
                saveRecord(i, j, x, y, line.getDotRadius());
            }
        }
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (LineData line : dataSource) {
            labels.add(line.getLineKey());
            colors.add(line.getLineColor());
        }
    }

    @Override
    protected boolean legendUsesLines() { return true; }
}
