/*
 * Converts dp to whole pixels by density, truncating: 10dp at 2.75 gives 27.
 */
package com.ralvavia.rtb.widget.lcharts;

import android.content.Context;

public class Utils {
    public static int dp2px(Context context, int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp);
    }
}
