// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import org.xclcharts.event.click.PointPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart that remembers where it drew its points, so a touch position can be matched to a point, and
 * that can draw a focus ring around a chosen point.
 */
public abstract class EventChart extends XChart {
    private boolean listenItemClick;
    private float clickRange;
    private boolean showClickedFocus;
    private PointF focusPoint;
    private float focusRadius;
    private final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PointPosition> records = new ArrayList<>();

    public EventChart() {
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setStrokeWidth(3f);
        focusPaint.setColor(0xFFFF0000);
    }

    /** Turns on matching touches to points (getPositionRecord returns null while off). */
    public void ActiveListenItemClick() { listenItemClick = true; }
    public boolean getListenItemClickStatus() { return listenItemClick; }

    /** Extra pixels around each point that still count as hitting it. */
    public void extPointClickRange(int range) { clickRange = range; }
    public void showClikedFocus() { showClickedFocus = true; }

    /** Sets the point drawn with the focus paint (after showClikedFocus) on the next render. */
    public void showFocusPointF(PointF point, float radius) {
        focusPoint = point == null ? null : new PointF(point.x, point.y);
        focusRadius = radius;
    }

    public Paint getFocusPaint() { return focusPaint; }
    protected void clearRecords() { records.clear(); }

    protected void saveRecord(int dataID, int dataChildID, float x, float y, float radius) {
        records.add(new PointPosition(dataID, dataChildID, new PointF(x, y), radius));
    }

    /** The point drawn last render nearest to (x, y) within its radius plus the click range, or null. */
    protected PointPosition findRecord(float x, float y) {
        if (!listenItemClick) return null;
        PointPosition best = null;
        double bestDistance = Double.MAX_VALUE;
        for (PointPosition p : records) {
            float reach = p.getRadius() + clickRange;
            float dx = Math.abs(p.getPosition().x - x);
            float dy = Math.abs(p.getPosition().y - y);
            if (dx > reach || dy > reach) continue;
            double distance = Math.hypot(dx, dy);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = p;
            }
        }
        return best;
    }

    @Override
    public boolean render(Canvas canvas) {
        clearRecords();
        boolean drawn = super.render(canvas);
        if (drawn && showClickedFocus && focusPoint != null) {
            canvas.drawCircle(focusPoint.x, focusPoint.y, focusRadius, focusPaint);
        }
        return drawn;
    }
}
