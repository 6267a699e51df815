/*
 * Stores one point in chart units (day index, amount) and maps it into view pixels through a
 * supplied matrix, reusing a two-element buffer.
 */
package com.ralvavia.rtb.reports.views.performance;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Size;

/**
 * <p>业绩点，作为一个实时业绩点显示，按天显示</p>
 *
 * <p>X轴表示时间，以天为单位</p>
 * <p>Y轴表示业绩</p>
 */
public class ValuePoint {
    /**
     * 业绩点的值（X轴：时间，Y轴：当前时间的业绩金额）
     */
    private PointF point = new PointF();

    @Size(value = 2)
    private final transient float[] mapped = new float[2];

    public void set(float x, float y) {
        point.set(x, y);
    }

    /**
     * A new PointF is made on each call, so callers cannot change the stored point.
     */
    public PointF getPoint() {
        // 返回副本，避免被修改
        return new PointF(point.x, point.y);
    }

    public void mapTo(PointF out, Matrix matrix) {
        mapped[0] = point.x;
        mapped[1] = point.y;
        // The mapping is done in place; a NaN coordinate stays NaN, which TodayMarker checks for
        // before drawing.
        matrix.mapPoints(mapped);
        out.set(mapped[0], mapped[1]);
    }
}
