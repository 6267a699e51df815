/*
 * Lists the items of one project group with check boxes, reading and writing data the host
 * activity owns. onAttach takes the host as ProjectDataProvider, initView builds the list, and
 * initData finds the group whose id matches the groupid argument. initView must run before
 * initData, or refresh returns early and the empty text is not updated. A tap goes through
 * onChildClicked, which refuses new ticks when the host reports an unmatched group or another
 * group already has ticks. Otherwise it updates the item and the group's select flag and reports
 * the change through updateProjectRequest.
 */
package com.ralvavia.rtb.cardmanage.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.util.DecimalUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 项目分组页中一个分组的项目列表. The host activity holds the data and the request being built
 * (ProjectDataProvider); argument "groupid" names the group shown. Items of only one group can be
 * ticked at a time, and none in a group the host marks as unmatched.
 */
public class ProjectChildFragment extends BaseFragment {

    private ProjectDataProvider provider;
    /**
     * The group shown. It stays null when the argument is missing or no group matches, which shows
     * the empty text and no rows.
     */
    private ProjectChildData.ProjectParent group;
    private ChildAdapter adapter;
    private TextView emptyText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to implement ProjectDataProvider, and every data access in
        // this fragment goes through it.
        provider = (ProjectDataProvider) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_child;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.rc_list);
        emptyText = rootView.findViewById(R.id.tv_default_text);
        adapter = new ChildAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // A missing arguments bundle or key leaves groupId null, so no group is searched.
        String groupId = getArguments() == null ? null : getArguments().getString("groupid");
        // Reset before the search so a repeated initData does not keep an earlier group.
        group = null;
        ArrayList<ProjectChildData.ProjectParent> groups = provider.getProjectData().getVal();
        if (groups != null && groupId != null) {
            for (ProjectChildData.ProjectParent parent : groups) {
                if (groupId.equals(parent.getId())) {
                    group = parent;
                    break;
                }
            }
        }
        refresh();
    }

    /**
     * Redraws the items after the host changed their check state (全选).
     */
    public void refresh() {
        // Skipped until initView has created the adapter, e.g. when the host calls this before the
        // view exists.
        if (adapter == null) {
            return;
        }
        boolean empty = group == null || group.getItem() == null || group.getItem().isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * True when a group other than the shown one already holds ticked items.
     */
    private boolean isOtherGroupSelected() {
        ArrayList<ProjectChildData.ProjectParent> groups = provider.getProjectData().getVal();
        if (groups != null) {
            for (ProjectChildData.ProjectParent parent : groups) {
                // Groups with ticks are recognised by their select flag, which onChildClicked
                // keeps in step with their items.
                if (parent.isSelect() && !parent.getId().equals(group.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onChildClicked(int position) {
        ProjectChildData.ProjectParent.ProjectChild child = group.getItem().get(position);
        // checked is the new state. Unticking is always allowed, so a blocked group can still be
        // cleared.
        boolean checked = !child.isCheck();
        if (checked && (provider.isUnmatchedGroup() || isOtherGroupSelected())) {
            return;
        }
        child.setCheck(checked);
        // select is recomputed from all items, not just this one, so unticking the last ticked
        // item clears it and lets other groups be ticked again.
        boolean anyChecked = false;
        for (ProjectChildData.ProjectParent.ProjectChild item : group.getItem()) {
            if (item.isCheck()) {
                anyChecked = true;
                break;
            }
        }
        group.setSelect(anyChecked);
        // The host learns of each accepted change with the group id, item id and name, and true
        // for a tick or false for an untick.
        provider.updateProjectRequest(group.getId(), child.getId(), child.getName(), checked);
        // Only this row is redrawn; other views showing the group's count are not notified here.
        adapter.notifyItemChanged(position);
    }

    private class ChildAdapter extends RecyclerView.Adapter<ChildViewHolder> {
        @Override
        public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_manage_select, parent, false));
        }

        @Override
        public void onBindViewHolder(final ChildViewHolder holder, int position) {
            ProjectChildData.ProjectParent.ProjectChild child = group.getItem().get(position);
            holder.nameText.setText(child.getName());
            holder.priceText.setText("¥" + DecimalUtils.toTwoDecimalString(child.getCurrentPrice()));
            holder.checkBox.setChecked(child.isCheck());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        onChildClicked(current);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows while no group was found or the group has no item list.
            return group == null || group.getItem() == null ? 0 : group.getItem().size();
        }
    }

    private static class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView priceText;
        CheckBox checkBox;

        ChildViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_card_name);
            priceText = itemView.findViewById(R.id.tv_project_price);
            checkBox = itemView.findViewById(R.id.ck_select);
        }
    }

    /**
     * Implemented by the host activity, which owns the project data and the selection request.
     */
    public interface ProjectDataProvider {
        ProjectChildData getProjectData();

        boolean isUnmatchedGroup();

        void updateProjectRequest(String groupId, String childCode, String childName, boolean isChecked);
    }
}
