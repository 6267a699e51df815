package com.ralvavia.rtb.reports.views.performance;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.Arrays;

/**
 * 曲线，表示业绩趋势线
 */
public class CurvePath {
    private Path path = new Path();
    /**
     * 第一个有效点坐标
     */
    private PointF firstPoint = new PointF();
    /**
     * 最后一个有效点坐标
     */
    private PointF lastPoint = new PointF();

    /**
     * 构造一个曲线路径
     *
     * @param style       曲线坐标点取值样式
     * @param columnWidth 列宽（当前未使用）
     * @param src         坐标点数据源
     * @param breaks      曲线的中断点
     */
    public void build(CoordinateGeneration.Style style, float columnWidth, PointSource src, int... breaks) {
        // The path is rewound first, so an empty source leaves an empty path. firstPoint and
        // lastPoint then keep their earlier values.
        path.rewind();
        int count = src.size();
        if (count == 0) {
            return;
        }
        // AVERAGE spaces points one unit apart; VALUE (dx of 0) keeps the source x values.
        float dx = 0;
        switch (style) {
            case AVERAGE:
                dx = 1;
                break;
            case VALUE:
                dx = 0;
                break;
        }
        // 构建路径
        buildSegments(dx, src, breaks);
    }


    /**
     * 设置路径和曲线
     *
     * @param dx     偏移量
     * @param src    坐标点数据源
     * @param breaks 间断点数组
     */
    private void buildSegments(final float dx, PointSource src, int[] breaks) {
        // 排序
        Arrays.sort(breaks);
        // 逐个绘制点
        // 设置起始点
        PointF lastPoint = null;
        PointF firstPoint = null;
        // 无效点数
        int nanPoints = 0;
        int count = src.size();
        for (int i = 0; i < count; i++) {
            PointF point = new PointF(src.getX(i), src.getY(i));
            // A NaN x drops the point; with a non-zero dx it shifts later points left, leaving no gap.
            if (Float.isNaN(point.x)) {
                // 遇到无效点
                nanPoints++;
                continue;
            }
            // A NaN y keeps its column but ends the line; the next valid point starts with moveTo.
            if (Float.isNaN(point.y)) {
                // 遇到无效点，清空最后点记录
                lastPoint = null;
                continue;
            }
            // dx为0时使用数据源的x值，否则x坐标为序号减去之前无效点的数量
            if (dx != 0) {
                point.x = (i - nanPoints) * dx;
            }
            if (firstPoint == null) {
                firstPoint = point;
            }
            // 判断当前点是否应该中断曲线
            if (lastPoint != null && Arrays.binarySearch(breaks, i) < 0) {
                // binarySearch needs breaks sorted, which is done in place above, so a caller's
                // array comes back sorted. An index listed in breaks starts a new subpath.
                path.lineTo(point.x, point.y);
            } else {
                path.moveTo(point.x, point.y);
            }
            // 设置最后一个点
            lastPoint = point;
        }
        this.firstPoint = firstPoint;
        this.lastPoint = lastPoint;
    }

    /**
     * 将路径按matrix变换后写入out中
     *
     * @param out    生成的新的Path对象
     * @param matrix 矩阵对象
     */
    public void transformInto(Path out, Matrix matrix) {
        out.rewind();
        out.addPath(path, matrix);
    }
}
