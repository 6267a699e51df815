/*
 * Lists card rows for commission setup, each showing the card name, code, VIP price and opening
 * commission. The host supplies the rows through setCards, which redraws the whole list, and
 * registers a listener that receives the tapped row view and its position. The card's
 * openBonusType decides whether a row shows a fixed amount or a rate. The row layout is shared
 * with the item commission list, so fields that cards do not use are blanked.
 */
package com.ralvavia.rtb.initialproject.setempcommission.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.initialproject.model.SetBonusCardListResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class CardCommissionAdapter extends RecyclerView.Adapter<CardCommissionAdapter.CardViewHolder> {

    /**
     * Rows in display order. This stays null until setCards is called, and getItemCount treats
     * null as an empty list.
     */
    private List<SetBonusCardListResponse> cards;
    private Context context;
    private OnItemClickListener2 listener;

    public CardCommissionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list by reference and redraws every row. Passing null empties the list.
     */
    public void setCards(List<SetBonusCardListResponse> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_commission_project_item,
                parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        SetBonusCardListResponse card = cards.get(position);
        holder.name.setText(card.cardName);
        holder.code.setText(card.companyUniqueCode);
        // Views are recycled, so the unused original price and sum fields are cleared on every
        // bind to drop text left over from another row.
        holder.originalPrice.setText("");
        holder.price.setText("办卡¥" + DecimalUtils.toOneDecimalString(card.vipPrice));
        holder.sum.setText("");
        // Type "0" shows the fixed amount beside its label. Any other value, including null, shows
        // the rate with a percent sign. Both branches set all three visibilities, because a
        // recycled row may still carry the other mode's state.
        if ("0".equals(card.openBonusType)) {
            holder.sumType.setVisibility(View.VISIBLE);
            holder.commissionPrice.setVisibility(View.VISIBLE);
            holder.commissionPercent.setVisibility(View.GONE);
            holder.commissionPrice.setText(DecimalUtils.toOneDecimalString(card.fixOpenAmount));
        } else {
            holder.commissionPercent.setVisibility(View.VISIBLE);
            holder.sumType.setVisibility(View.GONE);
            holder.commissionPrice.setVisibility(View.GONE);
            holder.commissionPercent.setText(DecimalUtils.toOneDecimalString(card.openCommissionRate)
                    + "%");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The listener must be set before any row is tapped. It receives the row view and
                // the position given to this bind.
                listener.onItemClick(holder.itemView, position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    /**
     * Holds the row's text views. The price field reuses the view with id tv_commission_state.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView code;
        TextView originalPrice;
        TextView price;
        TextView sumType;
        TextView sum;
        TextView commissionPrice;
        TextView commissionPercent;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_projectname);
            originalPrice = itemView.findViewById(R.id.tv_orginal_price);
            code = itemView.findViewById(R.id.tv_projectcode);
            price = itemView.findViewById(R.id.tv_commission_state);
            commissionPrice = itemView.findViewById(R.id.tv_commission_price);
            sumType = itemView.findViewById(R.id.tv_sum_type);
            commissionPercent = itemView.findViewById(R.id.tv_commission_percent);
            sum = itemView.findViewById(R.id.tv_sum);
        }
    }
}
