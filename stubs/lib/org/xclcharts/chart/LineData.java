// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.chart;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/** One line: its legend key, its values (one per category, null for a gap), colour and dot radius. */
public class LineData {
    private String lineKey = "";
    private List<Double> linePoint = new ArrayList<>();
    private float dotRadius = 8f;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineData() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        dotPaint.setStyle(Paint.Style.FILL);
        setLineColor(0xFF000000);
    }

    public LineData(String key, List<Double> dataSet, int color) {
        this();
        lineKey = key == null ? "" : key;
        setDataSet(dataSet);
        setLineColor(color);
    }

    public String getLineKey() { return lineKey; }

    /** The values, as the list given (not a copy). */
    public List<Double> getLinePoint() { return linePoint; }
    public void setDataSet(List<Double> dataSet) { linePoint = dataSet == null ? new ArrayList<Double>() : dataSet; }
    public int getLineColor() { return linePaint.getColor(); }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        dotPaint.setColor(color);
    }

    public float getDotRadius() { return dotRadius; }
    public Paint getLinePaint() { return linePaint; }
    public Paint getDotPaint() { return dotPaint; }
}
