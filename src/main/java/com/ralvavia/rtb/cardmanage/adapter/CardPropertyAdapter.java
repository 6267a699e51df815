/*
 * Base adapter for the card tier lists on item_card_property. Each bind sets the level as seq plus
 * 级, lets the subclass fill the other three texts through bindTexts, and wires the delete button.
 * The tier list is held by reference and shared with whoever passed it in, so a delete changes
 * that list directly and no callback reports it. setEditable only shows or hides the delete
 * buttons and redraws.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.model.RequestBlueCardModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * Shared part of the card property (tier) lists: the level and three texts per tier. While
 * editable, each row has a delete button that removes the tier from the list the adapter holds.
 */
public abstract class CardPropertyAdapter extends RecyclerView.Adapter<CardPropertyAdapter.PropertyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<RequestBlueCardModel.VipListBean> tiers;
    /**
     * Starts true, so delete buttons show until setEditable(false) is called.
     */
    private boolean editable = true;

    CardPropertyAdapter(Activity activity, ArrayList<RequestBlueCardModel.VipListBean> tiers) {
        this.inflater = LayoutInflater.from(activity);
        this.tiers = tiers;
    }

    /**
     * Keeps the given list itself, so later removals change the caller's list too.
     */
    public void setData(ArrayList<RequestBlueCardModel.VipListBean> tiers) {
        this.tiers = tiers;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * Fills the row's price text and the two texts after it.
     */
    protected abstract void bindTexts(PropertyViewHolder holder, RequestBlueCardModel.VipListBean tier);

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PropertyViewHolder(inflater.inflate(R.layout.item_card_property, parent, false));
    }

    @Override
    public void onBindViewHolder(final PropertyViewHolder holder, int position) {
        RequestBlueCardModel.VipListBean tier = tiers.get(position);
        holder.levelText.setText(tier.getSeq() + "级");
        bindTexts(holder, tier);
        // Visibility is set on every bind because a recycled holder keeps whatever state it had
        // for its last row.
        holder.clearButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The position is read at click time rather than captured at bind, since earlier
                // removals shift rows. NO_POSITION means the row is already leaving the list, and
                // the click is ignored.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    tiers.remove(current);
                    // Rebinds every row after the removal so the list matches the shortened tier
                    // list.
                    notifyDataSetChanged();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as from setData(null), shows no rows rather than failing.
        return tiers == null ? 0 : tiers.size();
    }

    /**
     * Caches the five views of item_card_property once per holder so binding does no lookups.
     */
    static class PropertyViewHolder extends RecyclerView.ViewHolder {
        TextView levelText;
        TextView priceText;
        TextView rechargeText;
        TextView discountText;
        ImageView clearButton;

        PropertyViewHolder(View itemView) {
            super(itemView);
            levelText = itemView.findViewById(R.id.tv_property_level);
            priceText = itemView.findViewById(R.id.tv_property_price);
            rechargeText = itemView.findViewById(R.id.tv_property_recharge);
            discountText = itemView.findViewById(R.id.tv_property_discount);
            clearButton = itemView.findViewById(R.id.iv_clear);
        }
    }
}
