package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.model.ResponseRedCardListModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * Single-choice list of a count card's tiers (次数、价格). A tap checks that tier, unchecks the
 * others and reports it.
 */
public class RedCardVipAdapter extends RecyclerView.Adapter<RedCardVipAdapter.ItemViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<ResponseRedCardListModel.ValBean.VipListBean> vips;
    private OnVipSelectListener listener;

    public RedCardVipAdapter(Context context, ArrayList<ResponseRedCardListModel.ValBean.VipListBean> vips) {
        this.inflater = LayoutInflater.from(context);
        this.vips = vips;
    }

    public void setOnVipSelectListener(OnVipSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_card_manage_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        ResponseRedCardListModel.ValBean.VipListBean vip = vips.get(position);
        holder.nameText.setText(vip.getVipCardcount() + "次 赠送" + vip.getVipGiftcount() + "次");
        holder.detailText.setText(vip.getVipPrice());
        holder.checkBox.setChecked(vip.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    for (int i = 0; i < vips.size(); i++) {
                        vips.get(i).setCheck(i == current);
                    }
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onRedCardVipList(vips.get(current));
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return vips == null ? 0 : vips.size();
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

    public interface OnVipSelectListener {
        void onRedCardVipList(ResponseRedCardListModel.ValBean.VipListBean vip);
    }
}
