/*
 * Converts dp and sp sizes to pixels with TypedValue.applyDimension and gives a fixed share of the
 * screen height. The overloads without a context read display metrics from AppContextHolder's
 * context.
 */
package com.ralvavia.rtb.util;

import android.content.Context;
import android.util.TypedValue;

import com.ralvavia.tools.app.AppContextHolder;

/**
 * 尺寸转换工具类
 */
public class DimenUtils {

    //dp转px
    public static int dp2px(float dp){
        // The cast truncates, so 1.5 dp at density 1.0 gives 1 px, unlike ScreenUtils.dp2px, which
        // rounds.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, AppContextHolder.getContext().getResources().getDisplayMetrics()));
    }

    /**
     * dip转为px
     */
    public static int dp2px(Context context, float dipValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics()));
    }

    //sp2px
    public static int sp2px(float sp){
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp, AppContextHolder.getContext().getResources().getDisplayMetrics()));
    }

    /**
     * 返回该尺寸8%的值
     */
    public static int getScreenEightPercent() {
        // Truncated 8% of the screen height from the utilcode ScreenUtils, not this package's
        // class, e.g. 1920 px gives 153.
        return (int) (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 0.08);
    }
}
