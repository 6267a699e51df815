package com.ralvavia.rtb.widget.SwipeMenuRecyclerView;

import android.content.Context;

import com.d.a.b_2;
import com.d.a.c_2;
import com.d.a.d;
import com.ralvavia.rtb.R;

public class DividerItemDecoration extends d {

    private Context mContext;

    public DividerItemDecoration(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * A new divider is built on every call and is the same for every position, colored with
     * R.color.colorviewline.
     */
    @Override
    public b_2 getDivider(int itemPosition) {
        b_2 divider = new c_2()
                .a(true,mContext.getResources().getColor(R.color.colorviewline),10f,0f,0f)
                .a();
        return divider;
    }
}
