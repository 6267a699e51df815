/*
 * Stand-in for Y_DividerItemDecoration, written for this project: the library is not served by any
 * reachable registry. An ItemDecoration that asks getDivider(position) for each item, leaves room
 * for its visible left line and draws it as a filled rectangle beside the item.
 */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    /** The divider for the item at itemPosition; null for none. */
    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        Y_Divider divider = position == RecyclerView.NO_POSITION ? null : getDivider(position);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(px(divider.left), 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Y_Divider divider = getDivider(position);
            if (divider == null) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int l = child.getLeft() - lp.leftMargin;
            int t = child.getTop() - lp.topMargin;
            int b = child.getBottom() + lp.bottomMargin;
            if (px(divider.left) > 0) {
                draw(canvas, divider.left, l - px(divider.left), t + dp(divider.left.startPaddingDp),
                        l, b - dp(divider.left.endPaddingDp));
            }
        }
    }

    private void draw(Canvas canvas, Y_Divider.SideLine line, int left, int top, int right, int bottom) {
        paint.setColor(line.color);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    /** Width in px of a visible line, else 0. */
    private int px(Y_Divider.SideLine line) {
        return line != null && line.visible ? dp(line.widthDp) : 0;
    }

    private int dp(float value) {
        return Math.round(value * density);
    }
}
