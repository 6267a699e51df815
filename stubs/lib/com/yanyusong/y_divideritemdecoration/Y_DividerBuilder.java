/*
 * Stand-in for Y_DividerItemDecoration, written for this project: the library is not served by any
 * reachable registry. Builds a Y_Divider; the app sets only the left side line.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {

    private Y_Divider.SideLine left;

    public Y_DividerBuilder() {
    }

    /** Line left of the item; width and paddings (along the line, from its top and bottom) in dp. */
    public Y_DividerBuilder setLeftSideLine(boolean visible, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        left = new Y_Divider.SideLine(visible, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(left);
    }
}
