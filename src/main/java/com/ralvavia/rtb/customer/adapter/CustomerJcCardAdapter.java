/*
 * Shows a customer's cards in a RecyclerView where one card at a time can be picked, with a footer
 * row after the last card. getItemCount adds one slot for that footer and getItemViewType marks
 * the final slot as type 1. createItemHolder and bindHolder use that type to pick the layout and
 * to skip binding for the footer. The chosen card is kept only as selectedCardId: every bind
 * compares each card's id against it, and a click stores the new id and redraws the whole list so
 * that just one radio button stays checked.
 */
package com.ralvavia.rtb.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customer.bean.CustomerJcCardBean;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class CustomerJcCardAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CustomerJcCardBean> cards;

    /**
     * Id of the checked card. While it is null, every row is unchecked, because the equals checks
     * in bindHolder compare a non-null card id against it.
     */
    private String selectedCardId;

    public CustomerJcCardAdapter(Context context, List<CustomerJcCardBean> cards) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cards = cards;
    }


    public String getSelectedCardId() {
        return selectedCardId;
    }

    public void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    @Override
    public int getItemViewType(int position) {
        // The last slot is the footer. For example, with 3 cards getItemCount is 4, so position 3
        // returns type 1 and positions 0 to 2 return type 0.
        if (position+1 == getItemCount()){
            return 1;
        }
        return 0;
    }

    public CustomerJcCardViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == 0){
            return new CustomerJcCardViewHolder(inflater.inflate(R.layout.item_select_jc_card, parent, false));
        }else {
            //脚布局
            return new CustomerJcCardViewHolder(inflater.inflate(R.layout.recycle_item_single_foot, parent, false));
        }
    }

    public void bindHolder(CustomerJcCardViewHolder holder, int position) {
        // A footer row has no card behind it, and cards.get at position cards.size() would be out
        // of range.
        if (1==getItemViewType(position)){
            return;
        }
        CustomerJcCardBean card = cards.get(position);
        holder.cardNameText.setText(card.cardName);
        holder.projectNameText.setText(card.itemName);
        String date;
        // A due time at or above this threshold shows only the permanent label. Any earlier time
        // is formatted as a year-month-day date followed by the deadline suffix.
        if(card.dueTime >= 253402185600000L){
            date = "永久";
            holder.useTermText.setText(date);
        }else{
            date = DateUtils.formatTimestamp(card.dueTime, DateUtils.getFormat("yyyy年MM月dd日"));
            holder.useTermText.setText(date+"截止");
        }
        holder.remainCountText.setText(card.count+"次");

        holder.buyAmountText.setText(DecimalUtils.truncate(card.price, 2));
        holder.buyCountText.setText(card.buyCount + "次");
        holder.cardNoText.setText(card.customerCardCode);

        // customerCardId must not be null here, since equals is called on it.
        if (card.customerCardId.equals(selectedCardId)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // A new listener is attached on every bind so that the closure captures the card this
        // recycled holder now shows, not one it showed before.
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Tapping the card that is already selected does nothing. onClickEventExit is
                // still called before returning so that every onClickEventEnter is paired with an
                // exit.
                if (card.customerCardId.equals(selectedCardId)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                selectedCardId = card.customerCardId;
                // Rebinding every row is what unchecks the previously selected card's radio
                // button, because only the new id matches now.
                notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so no footer appears without cards.
        return CollectionUtils.isEmpty(cards) ? 0 : cards.size()+1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CustomerJcCardViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    class CustomerJcCardViewHolder extends RecyclerView.ViewHolder {
        ViewGroup cardLayout;
        TextView cardNameText;
        TextView projectNameText;
        TextView useTermText;
        TextView remainCountText;
        TextView buyAmountText;
        TextView buyCountText;
        TextView cardNoText;
        RadioButton checkBox;

        public CustomerJcCardViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.rl_red_card);
            cardNameText = itemView.findViewById(R.id.tv_card_name);
            projectNameText = itemView.findViewById(R.id.tv_project_name);
            useTermText = itemView.findViewById(R.id.tv_use_term);
            remainCountText = itemView.findViewById(R.id.tv_remain_count);
            buyAmountText = itemView.findViewById(R.id.tv_buy_amount);
            cardNoText = itemView.findViewById(R.id.tv_card_no);
            buyCountText = itemView.findViewById(R.id.tv_buy_count);
            remainCountText = itemView.findViewById(R.id.tv_remain_count);
            checkBox = itemView.findViewById(R.id.check_box_jc);
        }


    };

}
