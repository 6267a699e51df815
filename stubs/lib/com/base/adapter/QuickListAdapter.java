/*
 * Stand-in for the com.base.adapter list adapters, written for this project: no library matches and
 * the module is not part of the tree. Same behaviour as CommonAdapter, under the name the project also uses.
 */
package com.base.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

import java.util.List;

public class QuickListAdapter<T> extends CommonAdapter<T> {

    public QuickListAdapter(Context context, List<T> data, @LayoutRes int layoutId, ItemViewBinder<? super T> binder) {
        super(context, data, layoutId, binder);
    }
}
