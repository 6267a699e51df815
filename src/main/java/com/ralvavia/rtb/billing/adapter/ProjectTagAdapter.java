/*
 * Renders each tag as a button whose background shows the tag's click flag, and flips that flag
 * when the button is tapped. Selection state lives on the tag objects in the passed list, so a
 * caller holding that list can read which tags are selected.
 */
package com.ralvavia.rtb.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.project.model.ProjectTagsModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class ProjectTagAdapter extends BaseAdapter{

   Context context;
    private ArrayList<ProjectTagsModel.Tag> tags;

    public ProjectTagAdapter(Context context, ArrayList<ProjectTagsModel.Tag> tags) {
        this.context = context;
        this.tags = tags;
    }


    @Override
    public int getCount() {
        // The list must be non-null, since size is called on it directly.
        return tags.size();
    }

    @Override
    public Object getItem(int i) {
        return getTag(i);
    }

    public ProjectTagsModel.Tag getTag(int i) {
        return tags.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not tell tags apart.
        return 0;
    }

    private class TagViewHolder {
        Button button;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        TagViewHolder holder;
        // A new row is inflated, with its holder stored in the view tag, only when no view is
        // passed in for reuse; otherwise the stored holder is used, so the text and background
        // below must be reset on every bind.
        if (view == null) {
            holder = new TagViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.filter_project_tag_item, null);
            holder.button = (Button) view.findViewById(R.id.tv_project_tag);
            view.setTag(holder);
        } else {
            holder = (TagViewHolder) view.getTag();
        }
        holder.button.setText(getTag(position).getName());
        if (getTag(position).isClick()){
            holder.button.setBackground(context.getResources().getDrawable(R.drawable.shape_project_set_type_ischeck));
        }else {
            holder.button.setBackground(context.getResources().getDrawable(R.drawable.project_set_type_shape));
        }
        // The listener is replaced on every bind so it toggles the tag at the current position; it
        // updates the flag and this button's background directly, without asking the list to
        // redraw.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (!getTag(position).isClick()){
                    getTag(position).setClick(true);
                    v.setBackground(context.getResources().getDrawable(R.drawable.shape_project_set_type_ischeck));
                }else {
                    getTag(position).setClick(false);
                    v.setBackground(context.getResources().getDrawable(R.drawable.project_set_type_shape));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return view;
    }
}
