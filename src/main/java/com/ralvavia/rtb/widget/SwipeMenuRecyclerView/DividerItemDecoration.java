/*
 * Supplies a RecyclerView item decoration that draws the same coloured line on the left side of
 * every item.
 */
package com.ralvavia.rtb.widget.SwipeMenuRecyclerView;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;
import com.ralvavia.rtb.R;

public class DividerItemDecoration extends Y_DividerItemDecoration {

    private Context mContext;

    public DividerItemDecoration(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Ignores itemPosition, so every row gets an identical left-side line in colorviewline. The
     * context kept by the constructor is needed here to resolve that colour, and a new divider is
     * built on each call.
     */
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = new Y_DividerBuilder()
                .setLeftSideLine(true,mContext.getResources().getColor(R.color.colorviewline),10f,0f,0f)
                .create();
        return divider;
    }
}
