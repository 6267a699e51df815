// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.renderer.plot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.renderer.XEnum;

/** A rectangular (optionally rounded) frame, used around the legend. */
public class Border {
    private XEnum.RectType rectType = XEnum.RectType.RECT;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Border() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f);
        linePaint.setColor(0xFF888888);
    }

    public void setBorderRectType(XEnum.RectType type) { if (type != null) rectType = type; }

    public void draw(Canvas canvas, RectF rect) {
        if (rectType == XEnum.RectType.ROUNDRECT) {
            canvas.drawRoundRect(rect, 10f, 10f, linePaint);
        } else {
            canvas.drawRect(rect, linePaint);
        }
    }
}
