// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.renderer.info;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** A cross-hair that follows the last touched position inside the plot area. */
public class DyLine {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float currentX;
    private float currentY;
    private boolean hasPosition;

    public DyLine() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f);
        linePaint.setColor(0xFF0000FF);
    }

    public void setCurrentXY(float x, float y) {
        currentX = x;
        currentY = y;
        hasPosition = true;
    }

    public Paint getLinePaint() { return linePaint; }

    public void draw(Canvas canvas, RectF plot) {
        if (!hasPosition || !plot.contains(currentX, currentY)) return;
        canvas.drawLine(currentX, plot.top, currentX, plot.bottom, linePaint);
        canvas.drawLine(plot.left, currentY, plot.right, currentY, linePaint);
    }
}
