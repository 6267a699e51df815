/*
 * Shows a list of tag names, one text view per row, reusing the inflated view and its holder for
 * recycled rows. A null list yields zero rows.
 */
package com.ralvavia.rtb.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.project.model.ProjectTagsModel;

import java.util.ArrayList;

public class ProjectTagAdapter extends BaseAdapter {

    Context context;
    private ArrayList<ProjectTagsModel.Tag> tags;

    public ProjectTagAdapter(Context context, ArrayList<ProjectTagsModel.Tag> tags) {
        this.context = context;
        this.tags = tags;
    }


    @Override
    public int getCount() {
        // The null check lets the adapter be built before tags are loaded; getTag is only called
        // for positions below this count.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return getTag(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public ProjectTagsModel.Tag getTag(int position) {
        return tags.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder tagViewHolder;
        if (convertView == null) {
            tagViewHolder = new TagViewHolder();
            // Inflated with a null parent; the holder keeps the name view for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_project_tag_item, null);
            tagViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_project_tag);
            convertView.setTag(tagViewHolder);
        } else {
            tagViewHolder = (TagViewHolder) convertView.getTag();
        }
        tagViewHolder.nameText.setText(getTag(position).getName());
        return convertView;
    }

    private class TagViewHolder {
        TextView nameText;
    }
}
