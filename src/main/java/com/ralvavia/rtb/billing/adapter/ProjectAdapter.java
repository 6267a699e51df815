/*
 * Adapts a list of ProjectData.Project categories to project_parent_item rows, each showing a
 * name, a selected-count badge, and a highlight on one selected row. setProjects swaps the list
 * and setSelectedPosition moves the highlight, but neither calls notifyDataSetChanged, so the list
 * redraws only when the caller notifies it.
 */
package com.ralvavia.rtb.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.employee.model.ProjectData;

import java.util.ArrayList;

public class ProjectAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ProjectData.Project> projects;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called;
     * package-private, so classes in this package can read it directly.
     */
    int selectedPosition = 0;

    public ProjectAdapter(Context context, ArrayList<ProjectData.Project> projects) {
        this.context = context;
        this.projects = projects;
    }

    /**
     * Replaces the reference without copying; null is accepted, and getCount then reports 0.
     */
    public void setProjects(ArrayList<ProjectData.Project> projects) {
        this.projects = projects;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks getView for a row from it.
        return projects != null ? projects.size() : 0;
    }

    public ProjectData.Project getProject(int position) {
        return projects.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getProject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View parentView;
        ViewHolder viewHolder;
        // Only a new row inflates the layout; a recycled row reuses the ViewHolder stored in its
        // tag.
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

        viewHolder.nameView.setText(projects.get(position).getName());
        // A count of 0 or less hides the badge with INVISIBLE, keeping its space so names stay
        // aligned; a count of 3 shows "3".
        if (projects.get(position).getSelectnumber() <= 0) {
            viewHolder.countView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.countView.setVisibility(View.VISIBLE);
            viewHolder.countView.setText(projects.get(position).getSelectnumber() + "");
        }

        // Both branches set the background and text color, so a recycled row never keeps the
        // previous row's highlight.
        if (selectedPosition == position) {
            parentView.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.position_list_content_value));
        } else {
            parentView.setBackgroundColor(context.getResources().getColor(R.color.content_background));
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.colorexplainleveltext));
        }

        return parentView;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    class ViewHolder {
        TextView nameView;
        TextView countView;
    }
}
