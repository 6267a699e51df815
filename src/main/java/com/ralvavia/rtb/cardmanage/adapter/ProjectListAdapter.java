package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.model.RequestBlueCardModel;
import com.ralvavia.rtb.employee.model.ProjectData;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 项目分组列表 with a check box per group. Each tap toggles that group and reports the ids of all
 * checked groups as PrCardPaysCopeBean items.
 */
public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ItemViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<ProjectData.Project> projects;
    private OnProjectIdListener listener;

    public ProjectListAdapter(Context context, ArrayList<ProjectData.Project> projects) {
        this.inflater = LayoutInflater.from(context);
        this.projects = projects;
    }

    public void setOnProjectIdListener(OnProjectIdListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list and redraws, e.g. after the select-all box changed every check.
     */
    public void setProjects(ArrayList<ProjectData.Project> projects) {
        this.projects = projects;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_card_manage_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        ProjectData.Project project = projects.get(position);
        holder.nameText.setText(project.getName());
        holder.detailText.setText("");
        holder.checkBox.setChecked(project.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    projects.get(current).setCheck(!projects.get(current).isCheck());
                    notifyItemChanged(current);
                    if (listener != null) {
                        listener.onProjectID(checkedIds());
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> checkedIds() {
        ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> result = new ArrayList<>();
        for (ProjectData.Project project : projects) {
            if (project.isCheck()) {
                RequestBlueCardModel.PrCardPaysCopeBean bean = new RequestBlueCardModel.PrCardPaysCopeBean();
                bean.setSrItemgroupId(project.getId());
                result.add(bean);
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return projects == null ? 0 : projects.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView detailText;
        CheckBox checkBox;

        ItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_card_name);
            detailText = itemView.findViewById(R.id.tv_project_price);
            checkBox = itemView.findViewById(R.id.ck_select);
        }
    }

    public interface OnProjectIdListener {
        void onProjectID(ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> scopes);
    }
}
