/*
 * Shows a list of project groups in a RecyclerView, one text row per entry taken from the
 * response's value list. Each bound row is coloured by the entry's checked flag and shows a
 * selection-count badge. Taps go to a listener registered through setItemClickListener, together
 * with the row position. Callers read the entry behind a position with getGroup.
 */
package com.ralvavia.rtb.fastbilling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.fastbilling.model.ProjectGroupResponse;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ProjectGroupAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read from the response at construction. getItemCount, binding and getGroup all index into
     * it, so positions here and in the listener are indexes into this list.
     */
    private List<ProjectGroupResponse.ValBean> groups;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates GroupViewHolder instances.
        bindGroupViewHolder((GroupViewHolder) viewHolder,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createGroupViewHolder(viewGroup,i);
    }

    public ProjectGroupAdapter(Context context, ProjectGroupResponse group){
        this.context = context;
        // The list is taken once here, so showing a different response needs a new adapter
        // instance.
        this.groups = group.getVal();
    }

    public interface OnItemClickListener2{
        void onItemClick(View v,int position);
    }

    /**
     * Receives row taps, and it must be set before the first tap because onClick calls it
     * directly.
     */
    private ProjectGroupAdapter.OnItemClickListener2 itemClickListener;

    public void setItemClickListener(ProjectGroupAdapter.OnItemClickListener2 listener){
        this.itemClickListener = listener;
    }

    public ProjectGroupAdapter.GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row root keep its layout params
        // while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_project_manager_group_text, parent, false);
        return new ProjectGroupAdapter.GroupViewHolder(view);
    }

    public void bindGroupViewHolder(final ProjectGroupAdapter.GroupViewHolder holder, final int position) {
        ProjectGroupResponse.ValBean groupName = groups.get(position);
        holder.nameText.setText(groupName.getName());

        // Checked entries get a white background and the primary text colour, others the
        // line-colour background and the secondary text colour. Both branches set both values, so
        // a recycled row never keeps the previous entry's colours.
        if (groupName.isChick()){
            holder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
        }else {
            holder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.colorviewline));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.colorexplainleveltext));
        }

        // The badge shows only for a positive count on a row other than the first. For example,
        // count 3 at position 0 stays hidden, while count 3 at position 2 shows "3". Every branch
        // sets visibility so recycled rows are reset.
        if (groupName.getSelectAmount()>0){
            if (position > 0){
                holder.amountText.setVisibility(View.VISIBLE);
                holder.amountText.setText(""+groupName.getSelectAmount());
            }else {
                holder.amountText.setVisibility(View.GONE);
            }
        }else {
            holder.amountText.setVisibility(View.GONE);
        }

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Reports the position captured at bind time, not the holder's current adapter
                // position, so rows must be rebound after insertions or removals for taps to
                // report the right index.
                itemClickListener.onItemClick(holder.itemView,position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView amountText;
        LinearLayout contentLayout;
        public GroupViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView)itemView.findViewById(R.id.tv_group);
            contentLayout = itemView.findViewById(R.id.group_content);
            amountText = itemView.findViewById(R.id.tv_select_amount);
        }
    }

    /**
     * Returns the same entry the row at this position was bound from. An out-of-range position
     * throws from List.get.
     */
    public ProjectGroupResponse.ValBean getGroup(int position){
        return groups.get(position);
    }
}
