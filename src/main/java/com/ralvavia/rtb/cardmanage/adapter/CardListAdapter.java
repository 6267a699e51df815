/*
 * Shows stored-value cards in a RecyclerView with one extra footer row after the last card. The
 * footer is only added when there is at least one card. The row count drives the view type: the
 * last position is the footer, so binding skips it. Each card row shows the card's amounts and
 * terms. Tapping the row reports the card to onCardClick. The edit button, visible only with
 * PM_B_UPDATE_CZCARD and countCustomer "0", reports it to onEditClick.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.RtbPermissionEnum;
import com.ralvavia.rtb.base.RtbPermissionManager;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 储值卡列表：one blue card per row followed by a footer row. A null or empty list shows no rows
 * at all. Tapping a card calls onCardClick; the edit button (permission PM_B_UPDATE_CZCARD, card
 * not yet sold) calls onEditClick.
 */
public class CardListAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * The caller's list itself, not a copy. It may be null, which gives no rows.
     */
    private ArrayList<ResponseCzCardListModel> cards;
    private CzCardClickListener listener;

    public CardListAdapter(Context context, ArrayList<ResponseCzCardListModel> cards) {
        this.inflater = LayoutInflater.from(context);
        this.cards = cards;
    }

    public void setOnCardClickListener(CzCardClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the reference and redraws every row.
     */
    public void setData(ArrayList<ResponseCzCardListModel> cards) {
        this.cards = cards;
        // All rows are redrawn, since the size and the footer position may both have changed.
        notifyDataSetChanged();
    }

    // The last position is the footer (view type 1)
    @Override
    public int getItemViewType(int position) {
        // With 3 cards the count is 4, so position 3 is the footer and positions 0 to 2 are cards.
        if (position + 1 == getItemCount()) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CardViewHolder(inflater.inflate(R.layout.layout_card_blue, parent, false));
        }
        // The footer layout is wrapped in the same holder class; it is never bound.
        return new CardViewHolder(inflater.inflate(R.layout.recycle_item_single_foot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (1 == getItemViewType(position)) {
            return;
        }
        CardViewHolder holder = (CardViewHolder) viewHolder;
        // Safe to index, because footer positions returned above and every other position is below
        // cards.size().
        final ResponseCzCardListModel card = cards.get(position);

        holder.cardName.setText(card.name);
        holder.levelDiscount.setText(StringUtils.formatPrice(card.discountrate));
        // "原价" needs no "折" label after it.
        holder.discountName.setVisibility("原价".equals(StringUtils.formatPrice(card.discountrate)) ? View.GONE : View.VISIBLE);
        holder.cardCode.setText(card.companyUniqueCode);
        holder.givingAmount.setText(DecimalUtils.truncate(card.giftAmount, 2));//赠送金额
        holder.rechargeAmount.setText(DecimalUtils.truncate(card.price, 2));//充值金额
        // For example, availableMonth "0" shows 永久 and "12" shows 12个月.
        holder.useTerm.setText("0".equals(card.availableMonth) ? "永久" : card.availableMonth + "个月");
        holder.allAmount.setText(DecimalUtils.truncate(card.sumPrice, 2));
        // The holder count is shown with a 人 suffix; the same countCustomer string also gates the
        // edit button.
        holder.cardNumbers.setText(card.countCustomer + "人");
        holder.allBalance.setText(DecimalUtils.truncate(card.sumBalanceCardAmount, 2));
        // Only a card nobody holds yet may be changed. INVISIBLE keeps the layout steady.
        holder.updateButton.setVisibility(RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_UPDATE_CZCARD) && "0".equals(card.countCustomer) ? View.VISIBLE : View.INVISIBLE);
        // Always hidden in this list.
        holder.clearButton.setVisibility(View.GONE);

        // Listeners are reassigned on every bind because holders are recycled.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (listener != null) {
                    // The card captured for this bind, so a recycled holder reports the card it
                    // shows now.
                    listener.onCardClick(card);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (listener != null) {
                    // Only reachable while the button is visible, that is, with permission and no
                    // holders.
                    listener.onEditClick(card);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    // One extra position for the footer when there is data
    @Override
    public int getItemCount() {
        // An empty or null list gives 0, with no footer; otherwise cards.size() + 1, for example 5
        // cards give 6.
        return CollectionUtils.isEmpty(cards) ? 0 : cards.size() + 1;
    }

    /**
     * The same holder type is used for the card layout and the footer layout.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {
        /**
         * The card row's click target.
         */
        ViewGroup container;
        TextView cardName;
        TextView levelDiscount;
        TextView discountName;
        TextView cardCode;
        TextView rechargeAmount;
        TextView givingAmount;
        TextView useTerm;
        TextView allAmount;
        TextView cardNumbers;
        TextView allBalance;
        /**
         * Visible only with PM_B_UPDATE_CZCARD when countCustomer is "0"; otherwise INVISIBLE.
         */
        ImageView updateButton;
        ImageView clearButton;

        CardViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_blue_card);
            cardName = itemView.findViewById(R.id.tv_card_name);
            levelDiscount = itemView.findViewById(R.id.card_level_discount);
            discountName = itemView.findViewById(R.id.tv_discount_name);
            cardCode = itemView.findViewById(R.id.card_code);
            rechargeAmount = itemView.findViewById(R.id.tv_recharge_amount);
            givingAmount = itemView.findViewById(R.id.tv_giving_amount);
            useTerm = itemView.findViewById(R.id.tv_use_term);
            allAmount = itemView.findViewById(R.id.tv_all_amount);
            cardNumbers = itemView.findViewById(R.id.tv_card_numbers);
            allBalance = itemView.findViewById(R.id.tv_all_balance);
            updateButton = itemView.findViewById(R.id.iv_update);
            clearButton = itemView.findViewById(R.id.iv_clear);
        }
    }

    /**
     * Each callback receives the card of the row.
     */
    public interface CzCardClickListener {
        /**
         * 点击卡片
         */
        void onCardClick(ResponseCzCardListModel card);

        /**
         * 修改卡
         */
        void onEditClick(ResponseCzCardListModel card);
    }
}
