/*
 * Lists customer cards followed by one footer row and lets the user pick at most one card. The
 * pick is held by reference in selectedCard, and a card id passed to the constructor preselects
 * the matching card the first time its row is bound. Each tap toggles the pick and rebinds every
 * row, so only the picked checkbox stays checked. getSelectedCard returns the pick with its two
 * balances summed into total_amount.
 */
package com.ralvavia.rtb.payingbill.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.payingbill.model.CustomerCzCardBean;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;

import java.util.List;

public class CustomerCzCardAdapter extends RecyclerView.Adapter<CustomerCzCardAdapter.CardViewHolder> {

    private static final int VIEWTYPE_BODY = 0;
    private static final int VIEWTYPE_FOOT = 1;

    private Context context;
    private LayoutInflater inflater;
    private List<CustomerCzCardBean> cards;
    /**
     * Compared by reference, so a card from an earlier setCards list never matches a current row.
     */
    private CustomerCzCardBean selectedCard;
    /**
     * Pending preselection; it is cleared once it has matched, so it cannot override later taps.
     */
    private String selectedCardId;
    /**
     * Sentinel end date that is shown as a permanent validity label instead of a date.
     */
    private final String foreverDate = "9999/12/31";

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        bindCard(holder, position);
    }

    public CustomerCzCardAdapter(Context context, String selectedCardId) {
        this.context = context;
        this.selectedCardId = selectedCardId;
        // The inflater is created once and reused for both row types.
        inflater = LayoutInflater.from(this.context);
    }

    public void setCards(List<CustomerCzCardBean> list) {
        this.cards = list;
        notifyDataSetChanged();
    }

    /**
     * Returns null when nothing is picked; otherwise it writes the sum into the card itself, e.g.
     * gift "50" and card "100" give total_amount "150.0".
     */
    public CustomerCzCardBean getSelectedCard() {
        if (selectedCard == null) {
            return null;
        }
        double amount1 = StringUtils.parseDoubleOrZero(selectedCard.balanceGiftAmount);
        double amount2 = StringUtils.parseDoubleOrZero(selectedCard.balanceCardAmount);
        // 这个会保存下来  用于recycler view选中 再选中会清空值
        double phaTotalAmount = amount1 + amount2;
        selectedCard.total_amount = phaTotalAmount + "";
        return selectedCard;
    }

    @Override
    public int getItemCount() {
        // Adds one position for the footer, but there are no rows at all, footer included, when
        // the list is null or empty.
        return CollectionUtils.isEmpty(cards)
                ? 0 : (cards.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer.
        if (position + 1 == getItemCount()) {
            return VIEWTYPE_FOOT;
        } else {
            return VIEWTYPE_BODY;
        }
    }

    class CardViewHolder extends RecyclerView.ViewHolder {

        View contentView;
        RelativeLayout contentLayout;
        TextView cardNameView;
        TextView cardIdView;
        TextView firstNumberView;
        TextView secondNumberView;
        TextView validTimeView;
        TextView saveView;
        RadioButton checkBox;

        public CardViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.v_content);
            contentLayout = itemView.findViewById(R.id.rl_content);
            cardNameView = itemView.findViewById(R.id.tv_card_name);
            cardIdView = itemView.findViewById(R.id.tv_card_id);
            firstNumberView = itemView.findViewById(R.id.tv_number1);
            secondNumberView = itemView.findViewById(R.id.tv_number2);
            validTimeView = itemView.findViewById(R.id.tv_time);
            saveView = itemView.findViewById(R.id.tv_save);
            checkBox = itemView.findViewById(R.id.check_box_jc);
        }
    }

    public CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE_BODY) {
            View view = inflater.inflate(R.layout.bill_select_card_blue_item, parent, false);
            return new CardViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.recycle_item_single_foot, parent, false);
            return new CardViewHolder(view);
        }
    }

    public void bindCard(CardViewHolder holder, final int position) {
        // The footer has no card behind it, and its views are never set.
        if (VIEWTYPE_FOOT == getItemViewType(position)) {
            return;
        }
        final CustomerCzCardBean card = cards.get(position);
        holder.cardNameView.setText(card.cardName);
        holder.cardIdView.setText(card.cardId);
        double amount1 = StringUtils.parseDoubleOrZero(card.balanceGiftAmount);
        double amount2 = StringUtils.parseDoubleOrZero(card.balanceCardAmount);

        double phaTotalAmount = amount1 + amount2;
        // Shows the same gift plus card balance that getSelectedCard stores.
        holder.firstNumberView.setText("¥ " + DecimalUtils.toTwoDecimalString(phaTotalAmount + ""));

        String discount = StringUtils.formatPrice(card.riscountRate);
        // A formatPrice result equal to the literal here is shown alone; any other result gets the
        // suffix.
        holder.secondNumberView.setText("原价".equals(discount) ? discount : (discount + "折"));

        String validDate = DateUtils.formatSlashDate(card.cardEndDate);
        if (foreverDate.equals(validDate)) {
            holder.validTimeView.setText("有效日期 永久");
        } else {
            holder.validTimeView.setText("有效日期至 " + validDate);
        }

        // Set both ways because holders are recycled.
        if (card == selectedCard) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // customerCardId must be non-null here. If the preselected row is never bound, nothing is
        // picked.
        if (card.customerCardId.equals(selectedCardId)) {
            holder.checkBox.setChecked(true);
            selectedCard = card;
            selectedCardId = null;
        }
        // Tapping the picked card clears the pick and tapping any other card replaces it; the full
        // rebind unchecks the previous row.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (card == selectedCard) {
                    selectedCard = null;
                    notifyDataSetChanged();
                } else {
                    selectedCard = card;
                    notifyDataSetChanged();
                }
            }
        });
    }

}
