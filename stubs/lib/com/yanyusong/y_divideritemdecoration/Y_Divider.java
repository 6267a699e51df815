/*
 * Stand-in for Y_DividerItemDecoration, written for this project: the library is not served by any
 * reachable registry. The line to draw beside one item (built by Y_DividerBuilder).
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {

    /** One side line; sizes in dp. */
    static final class SideLine {
        final boolean visible;
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(boolean visible, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.visible = visible;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }

    final SideLine left;

    Y_Divider(SideLine left) {
        this.left = left;
    }
}
