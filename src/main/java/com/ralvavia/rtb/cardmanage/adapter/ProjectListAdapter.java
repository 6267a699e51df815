/*
 * Lists item groups in toggle mode. After each tap, checkedIds walks all groups and wraps the id
 * of every checked one in a new PrCardPaysCopeBean, so the listener receives the full current
 * scope rather than just the change.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;

import com.ralvavia.rtb.cardmanage.model.RequestBlueCardModel;
import com.ralvavia.rtb.employee.model.ProjectData;

import java.util.ArrayList;

/**
 * 项目分组列表 with a check box per group. Each tap toggles that group and reports the ids of all
 * checked groups as PrCardPaysCopeBean items.
 */
public class ProjectListAdapter extends CheckListAdapter<ProjectData.Project> {
    private OnProjectIdListener listener;

    public ProjectListAdapter(Context context, ArrayList<ProjectData.Project> projects) {
        super(context, projects, false, ProjectData.Project::isCheck, ProjectData.Project::setCheck);
    }

    public void setOnProjectIdListener(OnProjectIdListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list and redraws, e.g. after the select-all box changed every check.
     */
    public void setProjects(ArrayList<ProjectData.Project> projects) {
        // Writes the inherited items field, so both the rows and checkedIds use the new list.
        this.items = projects;
        notifyDataSetChanged();
    }

    @Override
    protected void bindTexts(ItemViewHolder holder, ProjectData.Project project) {
        holder.nameText.setText(project.getName());
        // Cleared on each bind so a recycled row carries no detail text over.
        holder.detailText.setText("");
    }

    @Override
    protected void onTapped(int position) {
        if (listener != null) {
            listener.onProjectID(checkedIds());
        }
    }

    private ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> checkedIds() {
        // An empty result means no group is checked. The beans are built anew on each call.
        ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> result = new ArrayList<>();
        for (ProjectData.Project project : items) {
            if (project.isCheck()) {
                RequestBlueCardModel.PrCardPaysCopeBean bean = new RequestBlueCardModel.PrCardPaysCopeBean();
                bean.setSrItemgroupId(project.getId());
                result.add(bean);
            }
        }
        return result;
    }

    public interface OnProjectIdListener {
        void onProjectID(ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> scopes);
    }
}
