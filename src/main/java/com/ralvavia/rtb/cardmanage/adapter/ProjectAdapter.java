/*
 * Shows project items with name, code, price, image and tag chips, and lets the user select at
 * most one of them by id. The selection is kept as selectedId and selectedName. Tapping the
 * selected row clears both, tapping another row replaces both, and each tap redraws all rows so
 * the checkboxes follow the stored id. selectedName is also filled in during binding when the
 * bound item's id matches, so after setSelectedId it becomes available once the matching row has
 * been bound.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.cardmanage.model.ProjectSaleRes;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     *  数据源
     */
    private List<ProjectSaleRes.ItemModel> items;

    /**
     * 选中项目的id
     */
    private String selectedId;

    /**
     * 选中项目的name
     */
    private String selectedName;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ProjectViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ProjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps the reference only. Rows redraw when the host next notifies the adapter.
     */
    public void setItems(List<ProjectSaleRes.ItemModel> items) {
        this.items = items;
    }

    public String getSelectedId() {
        return selectedId;
    }

    /**
     * Sets only the id. getSelectedName keeps its old value until the matching item is bound or
     * clicked.
     */
    public void setSelectedId(String id) {
        selectedId = id;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public ProjectViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.item_fragment_project_manager, parent, false);
        return new ProjectViewHolder(contentView);
    }

    public void bindItem(ProjectViewHolder holder, int position) {
        final ProjectSaleRes.ItemModel item = this.items.get(position);

        // item.id must be non-null here. selectedId may be null, and then equals is false and no
        // row is selected.
        if (item.id.equals(this.selectedId)) {
            this.selectedName = item.name;
        }

        holder.name.setText(item.name);
        // Set on every bind because a recycled holder keeps the checked state of the row it last
        // showed.
        holder.checkBox.setChecked(item.id.equals(this.selectedId));
        holder.detail.setText(item.companyUniqueCode);

        // With a URL the image comes from Glide. Without one, clearing first stops an earlier
        // request for this recycled view from overwriting the placeholder.
        if(!TextUtils.isEmpty(item.iconUrl)){
            Glide.with(this.context)
                    .load(item.iconUrl)
                    .into(holder.photo);
        }else{
            Glide.with(this.context).clear(holder.photo);
            // The placeholder depends on the industry name stored in the app preferences: one
            // drawable when it equals the literal here, another otherwise.
            if("美发".equals(RtbApplication.getInstance().getPreferences().getIndustryName())){
                holder.photo.setImageResource(R.drawable.im_default);
            }else{
                holder.photo.setImageResource(R.drawable.im_facialplace);
            }
        }
        // setType receives a bare constant. The corner radius is 5 dp converted to pixels for the
        // current screen density.
        holder.photo.setType(1);
        holder.photo.setRoundRadius(com.blankj.utilcode.util.SizeUtils.dp2px(5.0F));

        StringBuilder sb = new StringBuilder();
        // The currency prefix is followed by the price as formatted by
        // DecimalUtils.toOneDecimalString.
        sb.append("¥ ")
                .append(DecimalUtils.toOneDecimalString(item.currentPrice));
        holder.total.setText(sb.toString());

        // Chips from a previous bind must be removed; otherwise a recycled row would collect chips
        // from every item it has shown.
        if (holder.tagContainer.getChildCount() > 0) holder.tagContainer.removeAllViews();
        List<ProjectSaleRes.ItemTaglistModel> itemTaglist = item.ItemTaglist;
        if (itemTaglist != null) {
            for (ProjectSaleRes.ItemTaglistModel t : itemTaglist) {
                // Inflated without a parent, so the chip's layout params come from the container's
                // defaults in addView, not from its layout file's root attributes.
                View tagView = LayoutInflater.from(this.context).inflate(R.layout.view_billing_item_tag, null);
                TextView textView = (TextView) tagView.findViewById(R.id.tv_item_tag);
                textView.setText(t.name);
                holder.tagContainer.addView(tagView);
            }
        }

        // Toggle single selection
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Example: with A selected, tapping A clears the selection. Tapping B selects B,
                // and the full refresh then unchecks A.
                if (item.id.equals(selectedId)) {
                    selectedId = null;
                    selectedName = null;
                } else {
                    selectedId = item.id;
                    selectedName = item.name;
                }

                notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }



    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    class ProjectViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        CheckBox checkBox;
        TextView name;
        TextView detail;
        TextView total;
        LinearLayout tagContainer;
        ZQImageViewRoundOval photo;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            this.container = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.cb_select);
            this.name = (TextView) itemView.findViewById(R.id.tv_name);
            this.detail = (TextView) itemView.findViewById(R.id.tv_text1);
            this.total = (TextView) itemView.findViewById(R.id.tv_sum);
            this.tagContainer = (LinearLayout) itemView.findViewById(R.id.ll_item_tag);
            this.photo = (ZQImageViewRoundOval) itemView.findViewById(R.id.iv_photo);
        }
    }
}
