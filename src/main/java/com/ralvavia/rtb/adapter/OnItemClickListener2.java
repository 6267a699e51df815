package com.ralvavia.rtb.adapter;

import android.view.View;

/**
 * 列表项点击回调
 */
public interface OnItemClickListener2 {

    /** @param position the adapter position of the clicked item */
    void onItemClick(View view, int position);
}
