/*
 * Shows a list of card models followed by one footer row, and sends taps on a card, its edit icon
 * or its delete icon to a listener set by the host. getItemCount adds one footer slot whenever the
 * list is non-empty, and getItemViewType marks that last slot as type 1. createCardViewHolder and
 * bindCard both branch on that type, so the footer gets its own layout and is never bound to data.
 * setCards swaps the list and refreshes every row.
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

public class BlueCardAdapter extends RecyclerView.Adapter{
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied. It may be null or empty, and then the adapter shows nothing,
     * not even the footer.
     */
    private ArrayList<ResponseCzCardListModel> cards;
    /**
     * Optional. Every callback checks it for null, so taps before setActionListener are dropped.
     */
    private BlueCardClickListener actionListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createCardViewHolder builds a BlueCardViewHolder for both view
        // types.
        bindCard((BlueCardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    public void setActionListener(BlueCardClickListener listener) {
        this.actionListener = listener;
    }

    public BlueCardAdapter(Context context, ArrayList<ResponseCzCardListModel> cards) {
        this.inflater = LayoutInflater.from(context);
        this.cards = cards;
    }

    // The last position is the footer (view type 1)
    @Override
    public int getItemViewType(int position) {
        // With 3 cards getItemCount is 4, so position 3 is the footer. With an empty list the
        // count is 0 and no position reaches this check.
        if (position + 1 == getItemCount()) {
            return 1;
        }

        return 0;
    }

    public BlueCardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BlueCardViewHolder(inflater.inflate(R.layout.layout_card_blue, parent, false));
        }

        // Footer rows reuse BlueCardViewHolder, even though bindCard reads none of its fields for
        // this type.
        return new BlueCardViewHolder(inflater.inflate(R.layout.recycle_item_single_foot, parent, false));
    }

    public void bindCard(BlueCardViewHolder holder, int position) {
        // The footer position has no backing card, so returning here keeps cards.get from being
        // called with position == cards.size().
        if (1 == getItemViewType(position)) {
            return;
        }

        // Captured as final so each click handler below reports the card bound at this moment. The
        // handlers are replaced on the next bind of a recycled holder.
        final ResponseCzCardListModel card = this.cards.get(position);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (actionListener != null) {
                    actionListener.onCardClick(card);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.cardName.setText(card.name);
        holder.levelDiscount.setText(StringUtils.formatPrice(card.discountrate));
        // When formatPrice yields the literal compared here, the discount label is hidden;
        // otherwise it is shown. Both branches are needed because a recycled holder keeps the
        // visibility of the row it showed before.
        if("原价".equals(StringUtils.formatPrice(card.discountrate))){
            holder.discountName.setVisibility(View.GONE);
        }else{
            holder.discountName.setVisibility(View.VISIBLE);
        }
        holder.cardCode.setText(card.companyUniqueCode);
        holder.givingAmount.setText(DecimalUtils.truncate(card.giftAmount,2));//赠送金额
        holder.rechargeAmount.setText(DecimalUtils.truncate(card.price,2));//充值金额
        // An availableMonth of "0" shows a fixed literal instead of a count. Any other value is
        // shown followed by a month suffix, so "12" becomes 12 plus the suffix.
        holder.useTerm.setText("0".equals(card.availableMonth)?"永久":card.availableMonth + "个月");
        holder.allAmount.setText(DecimalUtils.truncate(card.sumPrice,2));
        holder.cardNumbers.setText(card.countCustomer + "人");
        holder.allBalance.setText(DecimalUtils.truncate(card.sumBalanceCardAmount,2));
            // The edit and delete icons appear only when the user holds the matching permission
            // and countCustomer is exactly the string "0". INVISIBLE rather than GONE keeps the
            // row layout from shifting.
            holder.updateButton.setVisibility(RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_UPDATE_CZCARD) && card.countCustomer.equals("0") ? View.VISIBLE : View.INVISIBLE);//修改
            holder.clearButton.setVisibility(RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_DELETE_CZCARD) && card.countCustomer.equals("0") ? View.VISIBLE : View.INVISIBLE);//清除

        // The icon handlers are set whatever their visibility. Android does not deliver touches to
        // INVISIBLE views, so these callbacks fire only while the icon is shown.
        holder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (actionListener != null) {
                    actionListener.onCardUpdate(card);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (actionListener != null) {
                    actionListener.onCardDelete(card);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    // One extra position for the footer when there is data
    @Override
    public int getItemCount() {
        // Example: 5 cards give 6 positions, the sixth being the footer. A null or empty list
        // gives 0, so the footer never appears on its own.
        return CollectionUtils.isEmpty(this.cards) ? 0 : this.cards.size() + 1;
    }

    public void setCards(ArrayList<ResponseCzCardListModel> cards) {
        this.cards = cards;

        // A full refresh is used because the item count, and with it the footer position, can
        // change in any way.
        notifyDataSetChanged();
    }

    /**
     * One holder class serves both the card and the footer layouts. Views are looked up once here,
     * so binding avoids repeated findViewById calls.
     */
    class BlueCardViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        TextView cardName;
        TextView levelDiscount;
        TextView cardCode;
        TextView rechargeAmount;
        TextView useTerm;
        TextView allAmount;
        TextView cardNumbers;
        TextView allBalance;
        TextView givingAmount;
        TextView discountName;
        ImageView updateButton;
        ImageView clearButton;

        public BlueCardViewHolder(View itemView) {
            super(itemView);
            this.container = (ViewGroup ) itemView.findViewById(R.id.rl_blue_card);
            this.updateButton = (ImageView) itemView.findViewById(R.id.iv_update);
            this.clearButton = (ImageView) itemView.findViewById(R.id.iv_clear);
            this.cardName = (TextView) itemView.findViewById(R.id.tv_card_name);
            this.levelDiscount = (TextView) itemView.findViewById(R.id.card_level_discount);
            this.cardCode = (TextView) itemView.findViewById(R.id.card_code);
            this.rechargeAmount = (TextView) itemView.findViewById(R.id.tv_recharge_amount);
            this.useTerm = (TextView) itemView.findViewById(R.id.tv_use_term);
            this.allAmount = (TextView) itemView.findViewById(R.id.tv_all_amount);
            this.cardNumbers = (TextView) itemView.findViewById(R.id.tv_card_numbers);
            this.allBalance = (TextView) itemView.findViewById(R.id.tv_all_balance);
            this.givingAmount = (TextView) itemView.findViewById(R.id.tv_giving_amount);
            this.discountName = (TextView) itemView.findViewById(R.id.tv_discount_name);
        }
    }

    /**
     * Each callback receives the card model bound to the tapped row.
     */
    public interface BlueCardClickListener {
        void onCardClick(ResponseCzCardListModel card);
        void onCardUpdate(ResponseCzCardListModel card);
        void onCardDelete(ResponseCzCardListModel card);
    }
}
