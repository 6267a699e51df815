/*
 * Stand-in for the com.base.adapter list adapters, written for this project: no library matches and
 * the module is not part of the tree. A ListView/GridView adapter over a caller-owned list: each row inflates the
 * given layout and is filled by the ItemViewBinder. Changes to the list show after
 * notifyDataSetChanged().
 */
package com.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;

import java.util.List;

public class CommonAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<T> data;
    private final int layoutId;
    private final ItemViewBinder<? super T> binder;

    public CommonAdapter(Context context, List<T> data, @LayoutRes int layoutId, ItemViewBinder<? super T> binder) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.layoutId = layoutId;
        this.binder = binder;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
        binder.bind(view, getItem(position), position);
        return view;
    }
}
