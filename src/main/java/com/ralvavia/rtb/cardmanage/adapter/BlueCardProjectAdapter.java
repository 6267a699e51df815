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
import com.ralvavia.rtb.util.DecimalUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * Single-choice list of stored-value cards. A tap checks that card, unchecks the others and
 * reports the list with the tapped position.
 */
public class BlueCardProjectAdapter extends RecyclerView.Adapter<BlueCardProjectAdapter.ItemViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<ResponseBlueCardListModel.ValBean> cards;
    private OnProjectDataListener listener;

    public BlueCardProjectAdapter(Context context, ArrayList<ResponseBlueCardListModel.ValBean> cards) {
        this.inflater = LayoutInflater.from(context);
        this.cards = cards;
    }

    public void setOnProjectDataListener(OnProjectDataListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_card_manage_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        ResponseBlueCardListModel.ValBean card = cards.get(position);
        holder.nameText.setText(card.getName());
        holder.detailText.setText(DecimalUtils.truncate(card.getSumPrice(), 2));
        holder.checkBox.setChecked(card.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    for (int i = 0; i < cards.size(); i++) {
                        cards.get(i).setCheck(i == current);
                    }
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onData(cards, current);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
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

    public interface OnProjectDataListener {
        void onData(ArrayList<ResponseBlueCardListModel.ValBean> cards, int position);
    }
}
