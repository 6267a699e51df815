package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.model.ResponseCardVipsModel;
import com.ralvavia.rtb.util.ObjectUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * Single-choice list of a card's vip tiers (级别、折扣、价格). A tap checks that tier, unchecks the
 * others and reports it.
 */
public class CardVipAdapter extends RecyclerView.Adapter<CardVipAdapter.ItemViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<ResponseCardVipsModel.ValBean> vips;
    private OnCardVipSelectListener listener;

    public CardVipAdapter(Context context, ArrayList<ResponseCardVipsModel.ValBean> vips) {
        this.inflater = LayoutInflater.from(context);
        this.vips = vips;
    }

    public void setOnCardVipSelectListener(OnCardVipSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_card_manage_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        ResponseCardVipsModel.ValBean vip = vips.get(position);
        String discount = ObjectUtils.formatDiscount(ObjectUtils.convertDiscountRate(vip.getDiscountrate()));
        holder.nameText.setText(vip.getSeq() + "级 " + ("原价".equals(discount) ? discount : discount + "折"));
        holder.detailText.setText(vip.getPrice());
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
                        listener.OnCardVip(vips.get(current));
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

    public interface OnCardVipSelectListener {
        void OnCardVip(ResponseCardVipsModel.ValBean cardVip);
    }
}
