/*
 * Shows the project groups as a column of names with a count badge. Each group carries two flags:
 * check marks the highlighted group and drives the colours, and select marks a group with ticked
 * items and enables the count. Taps are passed to an ItemClickListener with the row's view and
 * current position. The adapter changes no flags itself, so the caller updates them and then calls
 * setData or a notify method.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.listener.ItemClickListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 项目分组列表（创建卡选择项目）. The highlighted group (check) is white with primary text; a group
 * holding ticked items (select) shows how many of its items are ticked.
 */
public class ProjectGroupAdapter extends RecyclerView.Adapter<ProjectGroupAdapter.GroupViewHolder> {
    private Activity activity;
    /**
     * Null until setData is called; getItemCount returns 0 meanwhile.
     */
    private ArrayList<ProjectChildData.ProjectParent> groups;
    private ItemClickListener itemClickListener;

    public ProjectGroupAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(ArrayList<ProjectChildData.ProjectParent> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the activity given at construction, whose resources also supply the
        // colours used in onBindViewHolder.
        return new GroupViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_project_manager_group_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, int position) {
        ProjectChildData.ProjectParent group = groups.get(position);
        holder.nameText.setText(group.getName());
        // Every property is set in both branches because holders are recycled.
        if (group.isCheck()) {
            holder.contentLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.coloroneleveltext));
        } else {
            holder.contentLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorviewline));
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.colorexplainleveltext));
        }
        // Counts the group's items whose check is set, but only while select is on. For example,
        // select true with three items of which two are checked gives a badge of 2, while select
        // false hides the badge whatever the items say.
        int ticked = 0;
        if (group.isSelect() && group.getItem() != null) {
            for (ProjectChildData.ProjectParent.ProjectChild child : group.getItem()) {
                if (child.isCheck()) {
                    ticked++;
                }
            }
        }
        // A count of zero hides the badge, so a null or empty item list shows none.
        if (ticked > 0) {
            holder.amountText.setVisibility(View.VISIBLE);
            holder.amountText.setText(String.valueOf(ticked));
        } else {
            holder.amountText.setVisibility(View.GONE);
        }
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Read at click time so the listener gets the row's present position. Clicks at
                // NO_POSITION or with no listener set are dropped.
                int current = holder.getAdapterPosition();
                if (itemClickListener != null && current != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(holder.itemView, current);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView amountText;
        LinearLayout contentLayout;

        GroupViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_group);
            contentLayout = itemView.findViewById(R.id.group_content);
            amountText = itemView.findViewById(R.id.tv_select_amount);
        }
    }
}
