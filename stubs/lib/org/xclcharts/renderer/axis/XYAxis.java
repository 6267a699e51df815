// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.renderer.axis;

import android.graphics.Paint;

/** What both axes share: the axis line paint, the tick label paint, tick mark visibility, label gap. */
public class XYAxis {
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean tickMarksVisible = true;
    private int tickLabelMargin = 10;

    public XYAxis() {
        axisPaint.setStrokeWidth(2f);
        axisPaint.setColor(0xFF000000);
        tickMarksPaint.setStrokeWidth(1f);
        tickMarksPaint.setColor(0xFF000000);
        tickLabelPaint.setTextSize(18f);
        tickLabelPaint.setColor(0xFF000000);
    }

    public Paint getAxisPaint() { return axisPaint; }
    public Paint getTickLabelPaint() { return tickLabelPaint; }
    public Paint getTickMarksPaint() { return tickMarksPaint; }
    public void hideTickMarks() { tickMarksVisible = false; }
    public boolean isShowTickMarks() { return tickMarksVisible; }

    /** Gap in pixels between the axis line (or the end of its tick marks) and the tick labels. */
    public void setTickLabelMargin(int margin) { tickLabelMargin = margin; }
    public int getTickLabelMargin() { return tickLabelMargin; }
}
