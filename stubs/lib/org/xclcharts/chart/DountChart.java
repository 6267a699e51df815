// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * A doughnut chart centred in the plot area. Slices start at 12 o'clock and go clockwise; a slice
 * spans percentage / 100 of the total angle (or its share of the sum when the percentages add up to more).
 */
public class DountChart extends XChart {
    private static final float LABEL_OFFSET = 20f;
    private static final float INITIAL_ANGLE = -90f;

    private volatile List<PieData> dataSource = new ArrayList<>();
    private volatile float totalAngle = 360f;
    private float innerRadius = 0.6f;
    private XEnum.SliceLabelStyle labelStyle = XEnum.SliceLabelStyle.INSIDE;
    private XEnum.LabelSaveType labelSaveType = XEnum.LabelSaveType.NONE;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PointF> labelsPosition = new ArrayList<>();

    public DountChart() {
        labelPaint.setTextSize(18f);
        labelPaint.setColor(0xFF000000);
        slicePaint.setStyle(Paint.Style.FILL);
    }

    /** The slices, kept as the list given (not a copy). */
    public void setDataSource(List<PieData> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<PieData>() : dataSource;
    }

    /** Angle, in degrees, that 100 percent spans (animations grow it up to 360). */
    public void setTotalAngle(float angle) { totalAngle = Math.max(0f, Math.min(360f, angle)); }

    /** Size of the hole as a fraction (0..1) of the outer radius. */
    public void setInnerRadius(float ratio) { innerRadius = Math.max(0f, Math.min(0.99f, ratio)); }
    public void setLabelStyle(XEnum.SliceLabelStyle style) { if (style != null) labelStyle = style; }
    public Paint getLabelPaint() { return labelPaint; }

    /** Whether render keeps the label positions (see getLabelsPosition); NONE keeps nothing. */
    public void saveLabelsPosition(XEnum.LabelSaveType type) { if (type != null) labelSaveType = type; }

    /** Label anchor points of the last render, one per drawn slice, when saving was turned on. */
    public List<PointF> getLabelsPosition() { return labelsPosition; }

    @Override
    protected void drawPlot(Canvas canvas) {
        labelsPosition.clear();
        List<PieData> slices = new ArrayList<>(dataSource);
        double sum = 0;
        for (PieData d : slices) if (d != null && d.getPercentage() > 0) sum += d.getPercentage();
        if (sum <= 0) return;
        double denominator = Math.max(100d, sum);
        float angleNow = totalAngle;

        float cx = plotArea.centerX();
        float cy = plotArea.centerY();
        float outer = Math.min(plotArea.width(), plotArea.height()) / 2f;
        float inner = outer * innerRadius;
        RectF outerOval = new RectF(cx - outer, cy - outer, cx + outer, cy + outer);
        RectF innerOval = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);

        float start = INITIAL_ANGLE;
        for (PieData d : slices) {
            if (d == null || d.getPercentage() <= 0) continue;
            float sweep = (float) (d.getPercentage() / denominator * angleNow);
            if (sweep <= 0) continue;
            drawSlice(canvas, d.getSliceColor(), outerOval, innerOval, inner > 0, start, Math.min(sweep, 359.99f));
            drawLabel(canvas, d.getLabel(), cx, cy, inner, outer, start + sweep / 2f);
            start += sweep;
        }
    }

    private void drawSlice(Canvas canvas, int color, RectF outerOval, RectF innerOval, boolean hollow,
                           float start, float sweep) {
        Path path = new Path();
        if (hollow) {
            path.arcTo(outerOval, start, sweep, true);
            path.arcTo(innerOval, start + sweep, -sweep);
        } else {
            path.moveTo(outerOval.centerX(), outerOval.centerY());
            path.arcTo(outerOval, start, sweep);
        }
        path.close();
        slicePaint.setColor(color);
        canvas.drawPath(path, slicePaint);
    }

    private void drawLabel(Canvas canvas, String label, float cx, float cy, float inner, float outer, float angle) {
        if (labelStyle == XEnum.SliceLabelStyle.HIDE || label == null || label.isEmpty()) return;
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float centreOffset = -(fm.ascent + fm.descent) / 2f;
        Paint.Align oldAlign = labelPaint.getTextAlign();
        float x;
        float y;
        if (labelStyle == XEnum.SliceLabelStyle.INSIDE) {
            float r = inner > 0 ? (inner + outer) / 2f : outer * 0.6f;
            x = cx + r * cos;
            y = cy + r * sin;
            labelPaint.setTextAlign(Paint.Align.CENTER);
        } else {
            float r = outer + LABEL_OFFSET;
            x = cx + r * cos;
            y = cy + r * sin;
            labelPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        }
        canvas.drawText(label, x, y + centreOffset, labelPaint);
        labelPaint.setTextAlign(oldAlign);
        if (labelSaveType != XEnum.LabelSaveType.NONE) labelsPosition.add(new PointF(x, y));
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (PieData d : new ArrayList<>(dataSource)) {
            if (d == null) continue;
            labels.add(d.getKey());
            colors.add(d.getSliceColor());
        }
    }
}
