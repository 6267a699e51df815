package com.ralvavia.rtb.reports.views.performance;

/**
 * 坐标生成器
 */
public final class CoordinateGeneration {
    /**
     * 坐标绘制类型
     */
    public static enum Style {
        /**
         * 均匀分布
         */
        AVERAGE,

        /**
         * 使用原始值
         */
        VALUE
    }
}
