/*
 * Shows card plans in a RecyclerView with single selection and a trailing footer row, using the
 * same footer scheme as CustomerJcCardAdapter: one extra count, type 1 on the last position, and
 * no binding for it. Here the selection is held as the whole model object and compared by id. The
 * click listener is attached once in the view holder constructor and reads the live adapter
 * position on each tap. The list is not set in the constructor, so the adapter reports zero rows
 * until setCardList supplies data and triggers a redraw.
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
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.List;

public class JcCardListAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<ResponseJcCardListModel> cardList;

    /**
     * Null means no row is checked. Otherwise, any plan whose id equals this model's id is
     * checked.
     */
    private ResponseJcCardListModel selectedCard;


    public JcCardListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public ResponseJcCardListModel getSelectedCard() {
        return selectedCard;
    }

    public void setSelectedCard(ResponseJcCardListModel selectedCard) {
        this.selectedCard = selectedCard;
    }

    @Override
    public int getItemViewType(int position) {
        // With n plans the count is n+1, so only position n is the footer.
        if (position+1 == getItemCount()){
            return 1;
        }
        return 0;
    }

    public JcCardViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == 0){
            return new JcCardViewHolder(inflater.inflate(R.layout.item_handle_jc_card, parent, false));
        }else {
            //脚布局
            return new JcCardViewHolder(inflater.inflate(R.layout.recycle_item_single_foot, parent, false));
        }
    }

    public void bindHolder(JcCardViewHolder holder, int position) {
        if (1==getItemViewType(position)){
            return;
        }

        // Each plan needs at least one entry in ItemList, and only the first item's name is shown.
        ResponseJcCardListModel model = cardList.get(position);
        holder.cardNameText.setText(model.name);
        holder.itemNameText.setText(model.ItemList.get(0).itemName);
        // availableMonth is compared as a string. "0" means no time limit and shows the permanent
        // label; any other value, for example "6", is shown as that number followed by the months
        // suffix.
        holder.useTermText.setText("0".equals(model.availableMonth) ? "永久" :
                model.availableMonth+"个月");
        holder.buyAmountText.setText(DecimalUtils.truncate(model.price, 2));
        holder.allAmountText.setText(DecimalUtils.truncate(model.sumPrice, 2));
        holder.handleNumberText.setText(model.countCustomer);
        holder.buyCountText.setText(model.cardcount);
        holder.allCountText.setText(model.SumCardCount);
        holder.balanceCountText.setText(model.sumBalanceCardCount);
        if (selectedCard == null){
            //第一种情况，selectedCard为空，不选中
            holder.checkBox.setChecked(false);
        }else {
            //第二种情况, selectedCard不为空
            //只要有套餐id和selectedCard中的套餐id一致，则设置选中
            if (model.id.equals(selectedCard.id)){
                holder.checkBox.setChecked(true);
            }else {
                holder.checkBox.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows and therefore no footer.
        return CollectionUtils.isEmpty(cardList) ? 0 : cardList.size()+1;
    }


    class JcCardViewHolder extends RecyclerView.ViewHolder {
        ViewGroup cardLayout;
        TextView cardNameText;
        TextView itemNameText;
        TextView buyAmountText;
        TextView useTermText;
        TextView buyCountText;
        TextView allAmountText;
        TextView handleNumberText;
        TextView allCountText;
        TextView balanceCountText;
        RadioButton checkBox;

        public JcCardViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.rl_red_card);
            cardNameText = itemView.findViewById(R.id.tv_card_name);
            itemNameText = itemView.findViewById(R.id.tv_item_name);
            buyAmountText = itemView.findViewById(R.id.tv_buy_amount);
            useTermText = itemView.findViewById(R.id.tv_use_term);
            buyCountText = itemView.findViewById(R.id.tv_buy_count);
            allAmountText = itemView.findViewById(R.id.tv_all_amount);
            handleNumberText = itemView.findViewById(R.id.tv_handle_number);
            allCountText = itemView.findViewById(R.id.tv_all_count);
            balanceCountText = itemView.findViewById(R.id.tv_balance_count);
            checkBox = itemView.findViewById(R.id.check_box_jc);

            // The footer layout is inflated into this same holder type. If that layout has no
            // rl_red_card view, findViewById returns null and no click listener is attached.
            if (cardLayout == null) {
                return;
            }
            cardLayout.setOnClickListener(v -> onCardClick(v));
        }

        private void onCardClick(View view){
            // -1 is RecyclerView.NO_POSITION. A tap on a holder with no current position is
            // ignored.
            if (getAdapterPosition() == -1){
                return;
            }
            ResponseJcCardListModel model = cardList.get(getAdapterPosition());
            if (null == selectedCard){
                selectedCard = model;
            }else{
                // Tapping the plan that is already selected returns before notifyDataSetChanged,
                // so no redraw happens.
                if (model.id.equals(selectedCard.id)){
                    //说明选择的是同一张卡，此时则不需要更新
                    return;
                }
                selectedCard = model;
            }
            // The full redraw unchecks the previously selected row, because only the new id
            // matches now.
            notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((JcCardViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setCardList(List<ResponseJcCardListModel> cardList) {
        this.cardList = cardList;
        // The redraw rebuilds every row from the new list and lets the footer position move with
        // the new count.
        notifyDataSetChanged();
    }
}
