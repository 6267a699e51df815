/*
 * Shows new-card sales as rows of card name, count followed by 张, and amount truncated to two
 * decimals followed by 元. A footer row is added after the last card. getItemCount adds one slot
 * for the footer, and getItemViewType marks only that last slot as type 1. onCreateViewHolder
 * inflates the footer layout for type 1, and onBindViewHolder skips binding it. setCards only
 * stores the list, so the caller must trigger a redraw.
 */
package com.ralvavia.rtb.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.reports.model.CardReporsRes;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.List;

public class NewCardAdapter extends RecyclerView.Adapter<NewCardAdapter.CardViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Card rows only. The footer has no entry here and lives only in the count.
     */
    private List<CardReporsRes.NewCardDetailsModel> cards;

    public NewCardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setCards(List<CardReporsRes.NewCardDetailsModel> cards) {
        this.cards = cards;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cards the count is 4, so only position 3 returns type 1 and uses the footer
        // layout.
        if (position + 1 == getItemCount()) {
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CardViewHolder(inflater.inflate(R.layout.item_sell_card,parent,false));
        }
        // Both layouts go into CardViewHolder. For the footer its text fields are looked up but
        // never written.
        return new CardViewHolder(inflater.inflate(R.layout.recycle_item_single_foot,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // This early return keeps cards.get from being called with position cards.size(), which is
        // past the list's end.
        if (1 == getItemViewType(position)) {
            return;
        }
        CardReporsRes.NewCardDetailsModel card = cards.get(position);
        holder.cardNameView.setText(card.cardName);
        holder.cardCountView.setText(card.cardCount + "张");
        // Truncation rather than rounding, so 12.349 is shown as 12.34元.
        holder.cardAmountView.setText(DecimalUtils.truncate(card.cardApplyAmount, 2) + "元");
    }

    @Override
    public int getItemCount() {
        // An empty or null list shows nothing at all, not even the footer.
        return CollectionUtils.isEmpty(cards) ? 0 : cards.size()+1;
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        private final TextView cardNameView;
        private final TextView cardCountView;
        private final TextView cardAmountView;

        public CardViewHolder(View view) {
            super(view);
            cardNameView = view.findViewById(R.id.tv_card_name);
            cardCountView = view.findViewById(R.id.tv_card_num);
            cardAmountView = view.findViewById(R.id.tv_card_amount);
        }

    }
}
