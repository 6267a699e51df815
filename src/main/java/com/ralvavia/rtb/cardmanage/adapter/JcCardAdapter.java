/*
 * Shows count-card summaries as red card rows with a footer row after them. getItemCount adds one
 * position for the footer and getItemViewType marks that last position as type 1.
 * onCreateViewHolder and onBindViewHolder branch on that type, and the footer is inflated but
 * never bound. Each card row fills its texts from the model, hides the edit and delete icons, and
 * opens a dialog listing all applicable items when there is more than one.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentOnlyDisplayList;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 计次卡列表：one red card per row followed by a footer row. A null or empty list shows no rows
 * at all. Tapping a card calls onBuyClick.
 */
public class JcCardAdapter extends RecyclerView.Adapter {
    /**
     * Used to open the item list dialog, so it must be a FragmentActivity.
     */
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ResponseJcCardListModel> cards;
    /**
     * Optional; while it is null, a card tap does nothing.
     */
    private JcCardClickListener listener;

    public JcCardAdapter(Context context, ArrayList<ResponseJcCardListModel> cards) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cards = cards;
    }

    public void setClickListener(JcCardClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the reference and redraws every row.
     */
    public void setData(ArrayList<ResponseJcCardListModel> cards) {
        // Held by reference. A null or empty list makes getItemCount 0, so no footer shows either.
        this.cards = cards;
        notifyDataSetChanged();
    }

    // The last position is the footer (view type 1)
    @Override
    public int getItemViewType(int position) {
        // For example, with 3 cards getItemCount is 4, so position 3 is the footer and positions 0
        // to 2 are cards.
        if (position + 1 == getItemCount()) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CardViewHolder(inflater.inflate(R.layout.layout_card_red_copy, parent, false));
        }
        return new CardViewHolder(inflater.inflate(R.layout.recycle_item_single_foot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer has no card behind it: its position equals cards.size(), so cards.get would
        // go out of range.
        if (1 == getItemViewType(position)) {
            return;
        }
        CardViewHolder holder = (CardViewHolder) viewHolder;
        // Final so the click listeners below can capture this card.
        final ResponseJcCardListModel card = cards.get(position);

        holder.cardName.setText(card.name);
        holder.cardCode.setText(card.companyUniqueCode);
        // Shows only the first item's name; the "more" link lists them all.
        holder.useItems.setText(CollectionUtils.isEmpty(card.ItemList) ? "" : card.ItemList.get(0).itemName);
        // An availableMonth of "0" is shown as 永久; any other value is shown as that many months,
        // e.g. "12" gives 12个月.
        holder.useTerm.setText("0".equals(card.availableMonth) ? "永久" : card.availableMonth + "个月");
        holder.allAmount.setText(DecimalUtils.truncate(card.sumPrice, 2));
        holder.cardNumbers.setText(card.countCustomer + "人");
        holder.allCountQuota.setText(card.SumCardCount + "次");
        holder.surplusCount.setText(card.sumBalanceCardCount + "次");
        holder.buyAmount.setText(DecimalUtils.truncate(card.price, 2));
        holder.buyCount.setText(card.cardcount + "次");
        // This list is read-only, so the edit and delete icons are hidden on every bind.
        holder.updateButton.setVisibility(View.GONE);
        holder.clearButton.setVisibility(View.GONE);

        // The more link appears only for two or more items, since with one item useItems already
        // shows it all. Visibility is set in both branches because holders are recycled.
        if (!CollectionUtils.isEmpty(card.ItemList) && card.ItemList.size() > 1) {
            holder.itemsMore.setVisibility(View.VISIBLE);
            holder.itemsMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Names are collected at click time from the captured card, so the dialog
                    // lists the items of the card bound when this listener was set.
                    List<String> names = new ArrayList<>();
                    for (ResponseJcCardListModel.ItemListBean bean : card.ItemList) {
                        names.add(bean.itemName);
                    }
                    DialogFragmentOnlyDisplayList dialog = new DialogFragmentOnlyDisplayList();
                    dialog.setDatas(names);
                    dialog.setTitle("适用项目");
                    // show uses the dialog's class name as the fragment tag.
                    dialog.show(((FragmentActivity) context).getSupportFragmentManager(), DialogFragmentOnlyDisplayList.class.getName());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            holder.itemsMore.setVisibility(View.GONE);
        }

        // The whole card area is the buy target, and the listener receives the model rather than a
        // position.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onBuyClick(card);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    // One extra position for the footer when there is data
    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(cards) ? 0 : cards.size() + 1;
    }

    /**
     * The same holder type is used for the card layout and the footer layout.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        TextView cardName;
        TextView cardCode;
        TextView useItems;
        TextView useTerm;
        TextView allAmount;
        TextView cardNumbers;
        TextView allCountQuota;
        TextView surplusCount;
        TextView itemsMore;
        TextView buyAmount;
        TextView buyCount;
        ImageView updateButton;
        ImageView clearButton;

        CardViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_red_card);
            cardName = itemView.findViewById(R.id.tv_card_name);
            cardCode = itemView.findViewById(R.id.card_code);
            useItems = itemView.findViewById(R.id.tv_use_items);
            useTerm = itemView.findViewById(R.id.tv_use_term);
            allAmount = itemView.findViewById(R.id.tv_all_amount);
            cardNumbers = itemView.findViewById(R.id.tv_card_numbers);
            allCountQuota = itemView.findViewById(R.id.tv_all_count_quota);
            surplusCount = itemView.findViewById(R.id.tv_surplus_count);
            itemsMore = itemView.findViewById(R.id.tv_items_more);
            buyAmount = itemView.findViewById(R.id.tv_buy_amount);
            buyCount = itemView.findViewById(R.id.tv_buy_count);
            updateButton = itemView.findViewById(R.id.iv_update);
            clearButton = itemView.findViewById(R.id.iv_clear);
        }
    }

    public interface JcCardClickListener {
        /**
         * 点击卡片（办卡）
         */
        void onBuyClick(ResponseJcCardListModel card);
    }
}
