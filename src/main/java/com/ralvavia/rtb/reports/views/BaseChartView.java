/*
 * Extends the XCL-Charts ChartView with two helpers that return four-value padding arrays in
 * pixels, converted with DensityUtil from fixed dip values: one for pie charts and one for bar and
 * line charts. Each call builds a new array from the current context's display density, so the
 * pixel values differ between devices. onSizeChanged only forwards to the superclass.
 */
package com.ralvavia.rtb.reports.views;

import android.content.Context;
import android.util.AttributeSet;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.ChartView;

/**
 * 基础类
 */
public  class BaseChartView extends ChartView {

        public BaseChartView(Context context) {
            super(context);
        }

        public BaseChartView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BaseChartView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        //设置缩进距离（图所在区域的空白间距,即外边距）Make  a  gap
        protected int[] getPieDefaultSpadding() {
            return new int[]{
                    DensityUtil.dip2px(getContext(), 20),
                    DensityUtil.dip2px(getContext(), 65),
                    DensityUtil.dip2px(getContext(), 20),
                    DensityUtil.dip2px(getContext(), 20)};
        }

        /**
         * Same four-value layout as getPieDefaultSpadding, with wider outer values of 40, 60, 20
         * and 40 dip.
         */
        protected int[] getBarLnDefaultSpadding() {
            return new int[]{
                    DensityUtil.dip2px(getContext(), 40),
                    DensityUtil.dip2px(getContext(), 60),
                    DensityUtil.dip2px(getContext(), 20),
                    DensityUtil.dip2px(getContext(), 40)};
        }
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
        }
}
