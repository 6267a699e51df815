/*
 * Shows one row per project group, with its name and a count badge of selected amounts, reusing
 * rows through a ViewHolder in each view's tag. The row at selectedPosition gets a white
 * background and the first-level text color. All other rows use the content background and the
 * second-level color.
 */
package com.ralvavia.rtb.initialproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.fastbilling.model.ProjectGroupResponse;

import java.util.List;

public class ProjectGroupAdapter extends BaseAdapter {
    private Context context;
    private List<ProjectGroupResponse.ValBean> groups;
    /**
     * The default of 0 means the first group starts highlighted.
     */
    int selectedPosition = 0;// 选中的位置

    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int i) {
        return getGroupAt(i);
    }

    public ProjectGroupAdapter(Context context, List<ProjectGroupResponse.ValBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public ProjectGroupResponse.ValBean getGroupAt(int index) {
        return groups.get(index);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.project_parent_item, viewGroup, false);

            holder = new ViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_projectname);
            holder.countView = (TextView) view.findViewById(R.id.tv_count);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nameView.setText(groups.get(i).getName());

        // A zero or negative amount hides the badge with INVISIBLE, which keeps its space in the
        // layout. An amount of 3 shows the text "3".
        if (groups.get(i).getSelectAmount() <= 0) {
            holder.countView.setVisibility(View.INVISIBLE);
        } else {
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(groups.get(i).getSelectAmount() + "");
        }

        // Both branches set background and text color, so a recycled row never keeps the highlight
        // of the position it showed before.
        if (selectedPosition == i) {
            view.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.content_background));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.colorsecondleveltext));
        }
        return view;
    }

    /**
     * This only stores the index; the highlight moves on screen only after getView runs again, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        TextView nameView;
        TextView countView;

    }
}
