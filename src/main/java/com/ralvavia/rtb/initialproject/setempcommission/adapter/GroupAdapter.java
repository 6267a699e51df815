/*
 * Lists group entries as a selectable column, each with a label and an optional count badge. The
 * label is either the group name or a card type name, fixed for each adapter by displayMode. The
 * selected look comes from each group's own isCheck flag, so a selection change shows only after
 * those flags change and the adapter is notified. Taps go to a listener along with the row's
 * position.
 */
package com.ralvavia.rtb.initialproject.setempcommission.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.initialproject.model.SetBonusItemGroupResponse;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {

    /**
     * This stays null until setGroups is called, and getItemCount treats null as no rows.
     */
    private List<SetBonusItemGroupResponse> groups;
    private OnItemClickListener2 listener;
    private Context context;
    // 0 shows the group name, any other value shows the card type
    private int displayMode;

    public GroupAdapter(Context context, int displayMode) {
        this.context = context;
        this.displayMode = displayMode;
    }

    /**
     * Replaces the list by reference and redraws all rows.
     */
    public void setGroups(List<SetBonusItemGroupResponse> groups) {
        this.groups = groups;
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_manager_group_text,
                parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GroupViewHolder holder, final int position) {
        SetBonusItemGroupResponse group = groups.get(position);
        if (displayMode == 0) {
            holder.name.setText(group.name);
        } else {
            // Card type "1" gets the stored-value card label. Any other value, null included, gets
            // the count card label.
            holder.name.setText("1".equals(group.cardType) ? "储值卡" : "计次卡");
        }

        // The badge is hidden when the count is null, empty or "0", while a count such as "3"
        // shows it. The text is set either way.
        if (TextUtils.isEmpty(group.count) || "0".equals(group.count)) {
            holder.count.setVisibility(View.GONE);
        } else {
            holder.count.setVisibility(View.VISIBLE);
        }

        holder.count.setText(group.count);
        // Checked rows get a white background and the primary text color. Unchecked rows take the
        // divider color and the lighter explanatory text color.
        if (group.isCheck) {
            holder.content.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
        } else {
            holder.content.setBackgroundColor(context.getResources().getColor(R.color.colorviewline));
            holder.name.setTextColor(context.getResources().getColor(R.color.colorexplainleveltext));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Taps made before a listener is set are ignored.
                if (listener != null) {
                    listener.onItemClick(holder.itemView, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Holds the row container, whose background marks selection, together with the label and badge
     * views.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {

        LinearLayout content;
        TextView name;
        TextView count;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.group_content);
            name = itemView.findViewById(R.id.tv_group);
            count = itemView.findViewById(R.id.tv_select_amount);
        }
    }
}
