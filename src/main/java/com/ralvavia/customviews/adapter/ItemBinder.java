package com.ralvavia.customviews.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Builds and fills the rows of a CommonListAdapter.
 *
 * @param <H> the row's view cache
 * @param <T> the item type
 */
public interface ItemBinder<H extends ItemHolder, T> {

    /**
     * Makes the holder for a newly inflated row view. CommonListAdapter passes null as oldHolder.
     */
    ItemHolder createHolder(H oldHolder, View view);

    /**
     * Shows item position of the list in the row's holder.
     */
    void bindHolder(Context context, List<T> list, H holder, int position);
}
