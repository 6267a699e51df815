/*
 * Lists recharge card models with single-choice radio buttons, plus one footer row after them when
 * the list is non-empty. The selection is held in selectedCard and matched to rows by id, so it
 * still applies after setCardList brings in a list that has the same ids. Tapping a row's card
 * group makes it the selection and rebinds every row. Callers can read the selection or preset it;
 * setSelectedCard does not refresh rows already shown.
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
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 充值卡适配器
 */
public class CzCardAdapter extends RecyclerView.Adapter<CzCardAdapter.CzCardViewHolder> {

    private LayoutInflater inflater;
    private List<ResponseCzCardListModel> cardList;
    /**
     * Null means no card is selected. It is compared to rows by id, not by reference.
     */
    private ResponseCzCardListModel selectedCard;


    public CzCardAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public ResponseCzCardListModel getSelectedCard() {
        return selectedCard;
    }

    public void setSelectedCard(ResponseCzCardListModel selectedCard) {
        this.selectedCard = selectedCard;
    }

    @Override
    public int getItemViewType(int position) {

        // With 3 cards getItemCount is 4, so position 3 is the footer (type 1) and positions 0 to
        // 2 are cards (type 0).
        if (position + 1 == getItemCount()){
            return 0x1;
        }

        return 0x0;
    }

    @NonNull
    @Override
    public CzCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0x0){
            return new CzCardViewHolder(inflater.inflate(R.layout.item_handle_cz_card,parent,false));
        }
        // The footer is inflated into the same holder class; lookups that find nothing in the
        // footer layout leave those fields null.
        return new CzCardViewHolder(inflater.inflate(R.layout.recycle_item_single_foot, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CzCardViewHolder holder, int position) {

        // The footer row has nothing to fill.
        if (1 == getItemViewType(position)){
            return;
        }

        ResponseCzCardListModel cardListModel = cardList.get(position);

        holder.cardName.setText(cardListModel.name);
        //赠送金额
        holder.givingAmountText.setText(DecimalUtils.truncate(cardListModel.giftAmount, 2));
        //使用期限
        holder.useTerm.setText("0".equals(cardListModel.availableMonth) ? "永久" : cardListModel.availableMonth + "个月");

        holder.rechargeAmount.setText(DecimalUtils.truncate(cardListModel.price,2));
        //享受折扣
        String discount = StringUtils.formatPrice(cardListModel.discountrate);
        // formatPrice's "原价" (full price) is shown alone; any other result gets the discount
        // suffix 折.
        holder.enjoyDiscount.setText("原价".equals(discount) ? "原价":(discount + "折"));
        //总金额
        holder.allAmount.setText(DecimalUtils.truncate(cardListModel.sumPrice,2));
        //办理人数
        holder.handleNumber.setText(cardListModel.countCustomer);
        //总余额
        holder.allBalance.setText(DecimalUtils.truncate(cardListModel.sumBalanceCardAmount,2));

        // The row's id must be non-null for equals. Both branches set the checked state, so a
        // recycled holder never keeps an earlier row's check mark.
        if (selectedCard != null && cardListModel.id.equals(selectedCard.id)){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }


    }

    @Override
    public int getItemCount() {
        // Zero for a null or empty list; otherwise one extra row for the footer.
        return CollectionUtils.isEmpty(cardList) ? 0 : cardList.size()+ 0x1;
    }

    public void setCardList(List<ResponseCzCardListModel> cardList){
        this.cardList = cardList;
        // Rebinds every row, which also re-applies the current selection to the new list.
        notifyDataSetChanged();

    }


    /**
     * An inner class, so the click listener can read cardList and selectedCard and call
     * notifyDataSetChanged on the enclosing adapter.
     */
    class CzCardViewHolder extends RecyclerView.ViewHolder {

       ViewGroup cardGroup;

        TextView cardName;
        TextView enjoyDiscount;
        TextView useTerm;
        TextView handleNumber;
        TextView rechargeAmount;
        TextView givingAmountText;
        TextView allAmount;
        TextView allBalance;
        RadioButton checkBox;

        public CzCardViewHolder(@NonNull View itemView) {
            super(itemView);
            cardGroup = itemView.findViewById(R.id.rl_red_card);

            cardName =  itemView.findViewById(R.id.tv_card_name);
            enjoyDiscount =  itemView.findViewById(R.id.tv_enjoy_discount);
            useTerm =  itemView.findViewById(R.id.tv_use_term);
            handleNumber = itemView.findViewById(R.id.tv_handle_number);
            rechargeAmount = itemView.findViewById(R.id.tv_recharge_amount);
            givingAmountText = itemView.findViewById(R.id.tv_giving_amount);
            allAmount = itemView.findViewById(R.id.tv_all_amount);
            allBalance = itemView.findViewById(R.id.tv_all_balance);
            checkBox = itemView.findViewById(R.id.check_box_jc);

            // In a layout that has no card group, the holder gets no click listener.
            if (cardGroup == null) return;
            cardGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every enter call is paired with an exit call: each return path below calls
                    // onClickEventExit first.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // A holder that is being removed, or whose data changed before the next
                    // layout, has no position, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION){
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    ResponseCzCardListModel selectModel = cardList.get(getAdapterPosition());
                    // Tapping the card that is already selected changes nothing and skips the
                    // refresh.
                    if (selectedCard != null && selectModel.id.equals(selectedCard.id)){
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    selectedCard = selectModel;
                    // Every row is rebound, so the row that was checked before is unchecked and
                    // the tapped row is checked.
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
