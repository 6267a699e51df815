/*
 * Converts between dp and px, rounding to the nearest whole number, and reads the screen size in
 * pixels from display metrics.
 */
package com.ralvavia.rtb.util;

import android.content.Context;

import com.ralvavia.tools.app.AppContextHolder;

public class ScreenUtils {

    /**
     * dp转px
     */
    public static int dp2px(int dpVal) {
        // Adding 0.5 before the cast rounds to the nearest whole number, e.g. 10 dp at density
        // 2.75 gives 28 px; the density comes from AppContextHolder's context.
        return (int) (dpVal * AppContextHolder.getContext().getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * px转dp
     */
    public static int px2dp(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds the same way, e.g. 100 px at density 3 gives 33 dp.
        return (int) (pxValue / scale + 0.5);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
