package com.ralvavia.customviews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter whose rows are inflated from one layout and filled by an ItemBinder. The holder
 * the binder creates is kept as the row view's tag and reused with the view.
 */
public class CommonListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final ItemBinder<? extends ItemHolder, T> binder;
    private List<T> data;

    /**
     * @param data     the items, null for none yet
     * @param layoutId layout of one row
     */
    public CommonListAdapter(Context context, List<T> data, int layoutId, ItemBinder<? extends ItemHolder, T> binder) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
        this.binder = binder;
    }

    public List<T> getData() {
        return data;
    }

    /** Replaces the items; call notifyDataSetChanged afterwards. */
    public void setData(List<T> data) {
        this.data = data;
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
        return bindView(binder, position, convertView, parent);
    }

    @SuppressWarnings("unchecked")
    private <H extends ItemHolder> View bindView(ItemBinder<H, T> binder, int position, View convertView, ViewGroup parent) {
        View view = convertView;
        H holder = view == null ? null : (H) view.getTag();
        if (holder == null) {
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = (H) binder.createHolder(null, view);
            view.setTag(holder);
        }
        binder.bindHolder(context, data, holder, position);
        return view;
    }
}
