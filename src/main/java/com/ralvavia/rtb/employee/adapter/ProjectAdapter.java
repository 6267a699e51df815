/*
 * Lists ProjectData.Project names using the same layout_menu_item row and highlight colours as the
 * menu list. It tracks one selected position, which getSelectedProject turns back into a project;
 * -1 means none.
 */
package com.ralvavia.rtb.employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.employee.model.ProjectData;
import com.ralvavia.rtb.util.CollectionUtils;

import java.util.List;

public class ProjectAdapter extends ArrayAdapter {

    private int selectedPosition = -1;
    private List<ProjectData.Project> projects;
    private Context context;

    @Nullable
    @Override
    public Object getItem(int i) {
        return getProject(i);
    }

    public ProjectAdapter(@NonNull Context context, int resource, @NonNull List projects) {
        super(context, resource, projects);
        this.projects = projects;
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Returns null when CollectionUtils.isEmpty reports the list empty or the position is out of
     * range. For example, -1 before any selection, or 3 for a three-item list.
     */
    public ProjectData.Project getSelectedProject() {
        if (!CollectionUtils.isEmpty(projects)) {
            if (selectedPosition >= 0 && selectedPosition < projects.size()) {
                return getProject(selectedPosition);
            }
        }
        return null;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ProjectViewHolder holder = null;
        if (convertView == null) {
            holder = new ProjectViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_menu_item, null);
            convertView.setTag(holder);
        } else {
            holder = (ProjectViewHolder) convertView.getTag();
        }
        // Looked up on every call, because the holder is created empty at inflation.
        holder.nameView = convertView.findViewById(R.id.tv_menu_item);
        holder.nameView.setText(getProject(position).getName());

        // Both branches set both colours, so recycled rows drop a stale highlight.
        if (selectedPosition == position) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.content_background));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.colorsecondleveltext));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return projects == null ? 0 : projects.size();
    }

    @Nullable
    public ProjectData.Project getProject(int position) {
        return projects.get(position);
    }

    @Override
    public int getPosition(@Nullable Object item) {
        return super.getPosition(item);
    }

    /**
     * Updates the selection without redrawing. getSelectedProject changes at once, while the
     * highlight waits for the next redraw.
     */
    public void setSelectedPositionSilently(int position) {
        this.selectedPosition = position;
    }

    private class ProjectViewHolder {
        TextView nameView;
    }
}
