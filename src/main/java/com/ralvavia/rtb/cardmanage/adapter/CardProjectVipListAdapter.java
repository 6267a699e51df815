package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.model.ResponseBlueCardListModel;
import com.ralvavia.rtb.util.ObjectUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 卡会籍列表 with a check box per tier. Each tap toggles that tier and reports the whole list.
 */
public class CardProjectVipListAdapter extends RecyclerView.Adapter<CardProjectVipListAdapter.ItemViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<ResponseBlueCardListModel.ValBean.VipListBean> vips;
    private OnVipListChangeListener listener;

    public CardProjectVipListAdapter(Context context, ArrayList<ResponseBlueCardListModel.ValBean.VipListBean> vips) {
        this.inflater = LayoutInflater.from(context);
        this.vips = vips;
    }

    public void setOnVipListChangeListener(OnVipListChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_card_manage_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        ResponseBlueCardListModel.ValBean.VipListBean vip = vips.get(position);
        holder.nameText.setText(vip.getVipSeq() + "级");
        String discount = ObjectUtils.formatDiscount(vip.getVipDiscountrate());
        holder.detailText.setText(vip.getVipRechargeamount() + " " + ("原价".equals(discount) ? discount : discount + "折"));
        holder.checkBox.setChecked(vip.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    vips.get(current).setCheck(!vips.get(current).isCheck());
                    notifyItemChanged(current);
                    if (listener != null) {
                        listener.onData(vips);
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

    public interface OnVipListChangeListener {
        void onData(ArrayList<ResponseBlueCardListModel.ValBean.VipListBean> vips);
    }
}
