/*
 * Stand-in for the com.base.adapter list adapters, written for this project: no library matches and
 * the module is not part of the tree. Fills one row view from its item; the project's ApiCall implements it and is
 * passed to CommonAdapter / QuickListAdapter.
 */
package com.base.adapter;

import android.view.View;

public interface ItemViewBinder<T> {
    /** itemView is the inflated row layout (reused rows come back here too). */
    void bind(View itemView, T item, int position);
}
