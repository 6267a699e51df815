/*
 * Builds a matrix that maps the four corners of a chart rectangle in value units onto the four
 * corners of a view rectangle in pixels. Callers pass two scratch arrays of at least 8 floats,
 * which are overwritten on every call.
 */
package com.ralvavia.rtb.reports.views.performance;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.ralvavia.rtb.util.LogUtils;

/**
 * 矩形适配转换对象，用于将图表的值与实际坐标的转换
 */
public final class MatrixFitter {
    /**
     * 按四个角点将src映射到dst，src的top大于bottom时y方向上下颠倒
     *
     * @param src       源矩形区域（用于绘制图表的矩阵）
     * @param dst       目标矩阵
     * @param matrix    输出矩阵：返回从图表到实际区域的矩阵
     * @param srcValues 源角点数组（临时作为矩阵转换的中间变量）
     * @param dstValues 目标角点数组（临时作为矩阵转换的中间变量）
     */
    public static void fitRectToRect(@NonNull RectF src, @NonNull RectF dst, @NonNull Matrix matrix, @NonNull float[]
            srcValues, @NonNull float[] dstValues) {
        LogUtils.logTagged("beformatrix", matrix.toShortString());
        // 源矩形
        srcValues[0] = srcValues[2] = src.left;
        // Both arrays hold the corners in the same order: (left, top), (left, bottom), (right,
        // bottom), (right, top). Matching corners pair up, so a chart rectangle with top 600 and
        // bottom 0 fitted to a view with top 20 and bottom 220 sends value 600 to y 20 and value 0
        // to y 220.
        srcValues[1] = srcValues[7] = src.top;
        srcValues[4] = srcValues[6] = src.right;
        srcValues[3] = srcValues[5] = src.bottom;
        // 目标矩形
        dstValues[0] = dstValues[2] = dst.left;
        dstValues[1] = dstValues[7] = dst.top;
        dstValues[4] = dstValues[6] = dst.right;
        dstValues[3] = dstValues[5] = dst.bottom;
        // With four corner pairs of two axis-aligned rectangles, the result only scales and
        // translates each axis.
        matrix.setPolyToPoly(srcValues, 0, dstValues, 0, 4);
        LogUtils.logTagged("applyRectToRect", src.left + ";" + src.top + ";" + src.right + ";" + src.bottom +
                ";" +
                dst.left + ";" + dst.top + ";" + dst.right + ";" + dst.bottom);
        LogUtils.logTagged("matrix", matrix.toShortString());
    }
}
