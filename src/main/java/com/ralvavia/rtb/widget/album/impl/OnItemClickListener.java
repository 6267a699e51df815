package com.ralvavia.rtb.widget.album.impl;

import android.view.View;

/**
 * Click on an item of an album list or pager.
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
