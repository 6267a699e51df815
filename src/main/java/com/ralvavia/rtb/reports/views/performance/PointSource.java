package com.ralvavia.rtb.reports.views.performance;

import androidx.annotation.Size;

/**
 * 坐标点数据源
 */
public interface PointSource {

    /**
     * 返回原始X坐标
     *
     * @param i 坐标点位置
     * @return 原始X坐标
     */
    float getX(int i);

    /**
     * 返回原始Y坐标
     *
     * @param i 坐标点位置
     * @return 原始Y坐标
     */
    float getY(int i);

    /**
     * 坐标点数量
     */
    @Size(min = 0)
    int size();
}
