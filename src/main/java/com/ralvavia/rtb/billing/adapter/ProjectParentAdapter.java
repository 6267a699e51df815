/*
 * Adapts the categories of ProjectChildData.ProjectParent, using the same row layout as
 * ProjectAdapter, to show each name, a selected-count badge and a highlight on one selected row.
 * ChildItemAdapter calls notifyDataSetChanged on this adapter when item counts change, so badges
 * redraw from each parent's getSelectNum.
 */
package com.ralvavia.rtb.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.billing.model.ProjectChildData;

import java.util.List;

public class ProjectParentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Used as given, without copying; it must be non-null because getCount calls size() on it.
     */
    private List<ProjectChildData.ProjectParent> items;
    private int selectedPosition = 0;

    public ProjectParentAdapter(Context context, List<ProjectChildData.ProjectParent> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ProjectChildData.ProjectParent getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View parentView;
        ViewHolder viewHolder;
        // Only a new row inflates the layout; a recycled row reuses the ViewHolder from its tag.
        if (convertView == null) {
            parentView = LayoutInflater.from(context).inflate(R.layout.project_parent_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameView = parentView.findViewById(R.id.tv_projectname);
            viewHolder.countView = parentView.findViewById(R.id.tv_count);
            parentView.setTag(viewHolder);
        } else {
            parentView = convertView;
            viewHolder = (ViewHolder) parentView.getTag();
        }

        viewHolder.nameView.setText(items.get(position).getName());
        // A count of 0 or less hides the badge with INVISIBLE, keeping its space; a count of 2
        // shows "2".
        if (items.get(position).getSelectNum()<=0) {
            viewHolder.countView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.countView.setVisibility(View.VISIBLE);
            viewHolder.countView.setText(items.get(position).getSelectNum() + "");
        }

        // Colors are set in both branches on every bind, so a recycled row never carries a stale
        // highlight.
        if (selectedPosition == position) {
            parentView.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
        } else {
            parentView.setBackgroundColor(context.getResources().getColor(R.color.content_background));
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.colorsecondleveltext));
        }

        return parentView;
    }

    /**
     * Stores the index only; the highlight moves on the next redraw, such as after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    class ViewHolder {
        TextView nameView;
        TextView countView;
    }
}
