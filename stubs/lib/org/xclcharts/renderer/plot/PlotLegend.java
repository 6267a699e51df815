// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.renderer.plot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.renderer.XEnum;

import java.util.List;

/**
 * The legend: one colour swatch and label per series or slice, laid out in a row (ROW) or a column
 * (COLUMN) and aligned within the chart range. Shown by default.
 */
public class PlotLegend {
    private static final float EDGE = 5f;
    private static final float BOX_PADDING = 6f;

    private boolean visible = true;
    private boolean boxVisible;
    private XEnum.LegendType type = XEnum.LegendType.ROW;
    private XEnum.HorizontalAlign horizontalAlign = XEnum.HorizontalAlign.LEFT;
    private XEnum.VerticalAlign verticalAlign = XEnum.VerticalAlign.TOP;
    private float labelMargin = 10f;
    private float rowSpan = 10f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Border box = new Border();

    public PlotLegend() {
        paint.setTextSize(18f);
        paint.setColor(0xFF000000);
    }

    public void show() { visible = true; }
    public void hide() { visible = false; }
    public void setType(XEnum.LegendType legendType) { if (legendType != null) type = legendType; }
    public void setHorizontalAlign(XEnum.HorizontalAlign align) { if (align != null) horizontalAlign = align; }
    public void setVerticalAlign(XEnum.VerticalAlign align) { if (align != null) verticalAlign = align; }

    /** Gap between a swatch and its label, and between items of a row. */
    public void setLabelMargin(float margin) { labelMargin = margin; }

    /** Gap between the rows of a COLUMN legend. */
    public void setRowSpan(float span) { rowSpan = span; }

    /** Paint of the label text. */
    public Paint getPaint() { return paint; }
    public void showBox() { boxVisible = true; }
    public Border getBox() { return box; }

    /**
     * Draws the legend inside range. lineSwatch draws a short line as swatch (line charts), otherwise a
     * filled square.
     */
    public void draw(Canvas canvas, RectF range, List<String> labels, List<Integer> colors, boolean lineSwatch) {
        if (!visible || labels.isEmpty()) return;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float swatch = lineSwatch ? textHeight * 1.5f : textHeight * 0.8f;
        int n = labels.size();
        float[] itemWidths = new float[n];
        float width = 0f;
        float height;
        for (int i = 0; i < n; i++) {
            itemWidths[i] = swatch + labelMargin + paint.measureText(labels.get(i));
            width = type == XEnum.LegendType.ROW ? width + itemWidths[i] : Math.max(width, itemWidths[i]);
        }
        if (type == XEnum.LegendType.ROW) {
            width += labelMargin * 2 * (n - 1);
            height = textHeight;
        } else {
            height = n * textHeight + (n - 1) * rowSpan;
        }
        float pad = boxVisible ? BOX_PADDING : 0f;
        float left = horizontalAlign == XEnum.HorizontalAlign.RIGHT ? range.right - EDGE - width - pad
                : horizontalAlign == XEnum.HorizontalAlign.CENTER ? range.centerX() - width / 2f : range.left + EDGE + pad;
        float top = verticalAlign == XEnum.VerticalAlign.BOTTOM ? range.bottom - EDGE - height - pad
                : verticalAlign == XEnum.VerticalAlign.MIDDLE ? range.centerY() - height / 2f : range.top + EDGE + pad;
        if (boxVisible) box.draw(canvas, new RectF(left - pad, top - pad, left + width + pad, top + height + pad));

        Paint.Align oldAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float x = left;
        float y = top;
        for (int i = 0; i < n; i++) {
            float midY = y + textHeight / 2f;
            swatchPaint.setColor(colors.get(i));
            if (lineSwatch) {
                swatchPaint.setStyle(Paint.Style.STROKE);
                swatchPaint.setStrokeWidth(3f);
                canvas.drawLine(x, midY, x + swatch, midY, swatchPaint);
            } else {
                swatchPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, midY - swatch / 2f, x + swatch, midY + swatch / 2f, swatchPaint);
            }
            canvas.drawText(labels.get(i), x + swatch + labelMargin, y - fm.ascent, paint);
            if (type == XEnum.LegendType.ROW) x += itemWidths[i] + labelMargin * 2;
            else y += textHeight + rowSpan;
        }
        paint.setTextAlign(oldAlign);
    }
}
