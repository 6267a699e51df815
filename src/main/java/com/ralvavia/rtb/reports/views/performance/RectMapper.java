/*
 * Holds a chart rectangle and a view rectangle and keeps the matrix between them up to date. Each
 * setter copies the given rectangle and recomputes the matrix at once, so they can be called in
 * either order, and a matrix computed while one side is empty is replaced by the next call.
 */
package com.ralvavia.rtb.reports.views.performance;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 矩形映射的基类，包含通用的变量和初始化方式
 */
public abstract class RectMapper<T> {
    // 矩阵转换用的临时数组
    private final transient float[] srcValues = new float[8];
    /**
     * Scratch space for four corners as x, y pairs, reused on every recompute.
     */
    private final transient float[] dstValues = new float[8];
    // 图表矩形
    protected final RectF src = new RectF();
    // 显示区域
    protected final RectF dst = new RectF();
    // 矩形映射矩阵
    protected final Matrix matrix = new Matrix();


    /**
     * 重置图表区域（包含图表高度和宽度）
     *
     * @param src 图表的矩形
     */
    public void setSrc(RectF src) {
        this.src.set(src);
        MatrixFitter.fitRectToRect(this.src, dst, matrix, srcValues, dstValues);
    }

    /**
     * The internal rectangle itself is returned, not a copy.
     */
    public RectF getDst() {
        return dst;
    }

    /**
     * 更改dst区域，并重新计算映射矩阵
     *
     * @param dst 需要更改的dst区域
     */
    public void setDst(RectF dst) {
        this.dst.set(dst);
        MatrixFitter.fitRectToRect(this.src, this.dst, matrix, srcValues, dstValues);
    }

    public Matrix getMatrix() {
        return matrix;
    }
}
