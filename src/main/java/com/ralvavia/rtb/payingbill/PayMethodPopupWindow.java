/*
 * Shows the customer's cards in a full-width popup whose height wraps its list. The constructor
 * builds the whole view from the card list and the listener it is given. The inner CardAdapter
 * reads the shared cards list and inflater to make one row per card, filling stored-value cards
 * with balance and discount and other cards with a remaining count. A tap on a row passes that
 * card to the listener's onCardData and then dismisses the popup. Nothing here shows the popup, so
 * the caller must do that after constructing it.
 */
package com.ralvavia.rtb.payingbill;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.payingbill.model.CardListResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentPayment;

import java.util.List;

/**
 * Drop-down list of the customer's cards usable for an order item, shown when the member-card
 * payment method is picked. Tapping a card reports it through onCardData and closes the popup.
 */
public class PayMethodPopupWindow extends PopupWindow {

    private final LayoutInflater inflater;
    /**
     * Held by reference as given; a null list gives an empty popup because getItemCount then
     * reports 0.
     */
    private final List<CardListResponse.ValBean.PayMethodsBean> cards;
    /**
     * May be null; a tap then just closes the popup without reporting the card.
     */
    private final DialogFragmentPayment.OnDialogFragmentPaymentToActivity listener;

    public PayMethodPopupWindow(Activity activity, List<CardListResponse.ValBean.PayMethodsBean> cards,
                                DialogFragmentPayment.OnDialogFragmentPaymentToActivity listener) {
        super(activity);
        this.inflater = LayoutInflater.from(activity);
        this.cards = cards;
        this.listener = listener;

        // Inflated without a parent because the popup window has none, so the root's layout params
        // from the XML are not applied; width and height are set on the window below instead.
        View content = inflater.inflate(R.layout.popup_pay_method_card, null);
        RecyclerView cardList = content.findViewById(R.id.rc_pay_card_list);
        cardList.setLayoutManager(new LinearLayoutManager(activity));
        cardList.setAdapter(new CardAdapter());
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background lets a touch outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable lets the popup take key events, so back closes it too.
        setFocusable(true);
    }

    private class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {

        @Override
        public int getItemCount() {
            return cards == null ? 0 : cards.size();
        }

        @Override
        public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CardViewHolder(inflater.inflate(R.layout.bill_select_card_blue_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CardViewHolder holder, int position) {
            // Final so each row's click listener reports the card it was bound to, even after a
            // recycled holder shows another position.
            final CardListResponse.ValBean.PayMethodsBean card = cards.get(position);
            holder.name.setText(card.getPayName());
            // Card type "1" is a stored-value card (balance and discount); any other is a times
            // card (remaining count).
            if ("1".equals(card.getCardType())) {
                holder.balance.setText("¥ " + DecimalUtils.toTwoDecimalString(card.getBalanceCardAmount()));
                // A null result clears the text, the exact string "原价" is shown bare, and any
                // other string gets "折" appended.
                String discount = StringUtils.formatPrice(card.getPayDiscountrate());
                holder.discount.setText(discount == null ? "" : "原价".equals(discount) ? discount : discount + "折");
            } else {
                holder.balance.setText("剩余" + card.getBalanceCardCount() + "次");
                holder.discount.setText("");
            }
            holder.validDate.setText(card.getEnddate());
            // Rows always start unchecked because holders are recycled; the choice is carried by
            // the click, not kept in the radio button.
            holder.check.setChecked(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCardData(card);
                    }
                    // Dismisses whether or not a listener was set.
                    dismiss();
                }
            });
        }
    }

    /**
     * Static, so it holds no reference to the popup; it caches the row's views, looked up once per
     * inflated row.
     */
    private static class CardViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView balance;
        TextView discount;
        TextView validDate;
        RadioButton check;

        CardViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_card_name);
            balance = itemView.findViewById(R.id.tv_number1);
            discount = itemView.findViewById(R.id.tv_number2);
            validDate = itemView.findViewById(R.id.tv_time);
            check = itemView.findViewById(R.id.check_box_jc);
        }
    }
}
