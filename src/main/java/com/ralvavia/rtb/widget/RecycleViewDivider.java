/*
 * Reserves a strip after every item in getItemOffsets and paints it in onDraw, so the divider sits
 * in space the list has already set aside. Both methods branch on the same orientation and use the
 * same thickness, and any orientation other than VERTICAL is handled as horizontal.
 */
package com.ralvavia.rtb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Solid divider between the rows (or columns) of a list.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOrientation;
    private final int mDividerSize;

    /**
     * @param context      unused apart from matching the callers
     * @param orientation  LinearLayoutManager.VERTICAL or HORIZONTAL, as the list's layout
     * @param dividerSize  thickness in pixels
     * @param dividerColor colour value (not a resource id)
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        this.mOrientation = orientation;
        this.mDividerSize = dividerSize;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The gap goes below every item, the last one included, so the list also ends with a
            // divider.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starting past the bottom margin puts the bar in the reserved strip: a child
                // ending at 200 with no margin and a size of 2 gets a bar from 200 to 202,
                // spanning the list's padded width.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerSize, mPaint);
            } else {
                // The horizontal case mirrors this, with the bar to the right of each child and
                // spanning the list's padded height.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
