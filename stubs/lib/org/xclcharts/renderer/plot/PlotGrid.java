// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.renderer.plot;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

/** Horizontal grid lines (one per data-axis tick) and vertical ones (one per category). Hidden by default. */
public class PlotGrid {
    private boolean horizontalVisible;
    private boolean verticalVisible;
    private XEnum.LineStyle horizontalStyle = XEnum.LineStyle.SOLID;
    private XEnum.LineStyle verticalStyle = XEnum.LineStyle.SOLID;
    private final Paint horizontalPaint = newPaint();
    private final Paint verticalPaint = newPaint();

    private static Paint newPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1f);
        p.setColor(0xFFCCCCCC);
        return p;
    }

    public void showHorizontalLines() { horizontalVisible = true; }
    public void showVerticalLines() { verticalVisible = true; }
    public Paint getHorizontalLinePaint() { return horizontalPaint; }
    public Paint getVerticalLinePaint() { return verticalPaint; }
    public void setHorizontalLineStyle(XEnum.LineStyle style) { if (style != null) horizontalStyle = style; }
    public void setVerticalLineStyle(XEnum.LineStyle style) { if (style != null) verticalStyle = style; }

    public void drawHorizontalLine(Canvas canvas, float left, float right, float y) {
        if (horizontalVisible) drawStyled(canvas, horizontalPaint, horizontalStyle, left, y, right, y);
    }

    public void drawVerticalLine(Canvas canvas, float top, float bottom, float x) {
        if (verticalVisible) drawStyled(canvas, verticalPaint, verticalStyle, x, top, x, bottom);
    }

    private static void drawStyled(Canvas canvas, Paint paint, XEnum.LineStyle style,
                                   float x0, float y0, float x1, float y1) {
        switch (style) {
            case DASH:
                paint.setPathEffect(new DashPathEffect(new float[]{10f, 6f}, 0f));
                break;
            case DOT:
                paint.setPathEffect(new DashPathEffect(new float[]{2f, 4f}, 0f));
                break;
            default:
                paint.setPathEffect(null);
        }
        canvas.drawLine(x0, y0, x1, y1, paint);
    }
}
