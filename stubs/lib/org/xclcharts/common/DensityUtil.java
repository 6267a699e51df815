// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.common;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    /** Converts density-independent pixels to whole pixels, rounding to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
