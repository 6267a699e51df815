/*
 * Displays card models with their applicable items, price, validity and usage counts, followed by
 * one footer row. Taps on a card, its edit icon or its delete icon go to a listener. The item
 * count is the list size plus one, and the last position has view type 1, gets its own layout and
 * is skipped during binding. When a card covers more than one item, a "more" link opens a dialog
 * listing every item name; this needs the context to be a FragmentActivity. setCards swaps the
 * list and refreshes every row.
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
import com.ralvavia.rtb.base.RtbPermissionEnum;
import com.ralvavia.rtb.base.RtbPermissionManager;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentOnlyDisplayList;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :　红卡Adapter
 */


public class RedCardAdapter extends RecyclerView.Adapter {
    /**
     * Also used to reach a fragment manager for the item dialog, so it has to be a
     * FragmentActivity.
     */
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ResponseJcCardListModel> cards;
    /**
     * Optional. Taps are dropped while it is null.
     */
    private RedCardClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for both view types, since createCardViewHolder builds a
        // RedCardViewHolder for each.
        bindCard((RedCardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    public RedCardAdapter(Context context, ArrayList<ResponseJcCardListModel> cards) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cards = cards;
    }

    public void setActionListener(RedCardClickListener listener) {
        this.listener = listener;
    }

    // The last position is the footer (view type 1)
    @Override
    public int getItemViewType(int position) {
        // With 2 cards the count is 3 and position 2 is the footer. An empty list yields no
        // positions at all.
        if (position + 1 == getItemCount()) {
            return 1;
        }
        return 0;
    }

    public RedCardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new RedCardViewHolder(inflater.inflate(R.layout.layout_card_red_copy, parent, false));
        }

        // The footer reuses RedCardViewHolder, though bindCard reads none of its fields for this
        // type.
        return new RedCardViewHolder(inflater.inflate(R.layout.recycle_item_single_foot, parent, false));
    }

    public void bindCard(RedCardViewHolder holder, int position) {
        // Guards cards.get, which would be past the end of the list at the footer position.
        if (1 == getItemViewType(position)) {
            return;
        }

        final ResponseJcCardListModel card = this.cards.get(position);

        holder.cardName.setText(card.name);
        holder.cardCode.setText(card.companyUniqueCode);
        // Only the first item name is shown inline, and a null or empty item list shows an empty
        // string. The remaining names are reached through the "more" link set up below.
        holder.useItems.setText(CollectionUtils.isEmpty(card.ItemList) ? "" : card.ItemList.get(0).itemName);
        // An availableMonth of "0" shows a fixed literal. Other values show the number with a
        // month suffix.
        holder.useTerm.setText("0".equals(card.availableMonth)?"永久":card.availableMonth + "个月");
        holder.allAmount.setText(DecimalUtils.truncate(card.sumPrice,2));
        holder.cardNumbers.setText(card.countCustomer + "人");
        // Counts are shown as received, with a unit suffix appended. Amounts go through
        // DecimalUtils.truncate to two decimals.
        holder.allCountQuota.setText(card.SumCardCount + "次");
        holder.surplusCount.setText(card.sumBalanceCardCount + "次");
        holder.buyAmount.setText(DecimalUtils.truncate(card.price,2));
        holder.buyCount.setText(card.cardcount + "次");

        // The edit and delete icons need both the matching permission and a countCustomer equal to
        // "0". INVISIBLE keeps their space in the layout.
        holder.updateButton.setVisibility(RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_UPDATE_JCCARD) && card.countCustomer.equals("0") ? View.VISIBLE : View.INVISIBLE);
        holder.clearButton.setVisibility(RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_DELETE_JCCARD) && card.countCustomer.equals("0") ? View.VISIBLE : View.INVISIBLE);

        if (!CollectionUtils.isEmpty(card.ItemList)) {
            // Example: with one item, that item is shown inline and the link is hidden. With three
            // items, the first is shown inline and the link opens all three. Hiding the link in
            // every other branch matters because a recycled holder keeps its last visibility.
            if(card.ItemList.size()>1){
                holder.itemsMore.setVisibility(View.VISIBLE);
                holder.itemsMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The names are collected at click time from the card captured at bind
                        // time.
                        List<String> datas = new ArrayList<>();
                        for (ResponseJcCardListModel.ItemListBean bean : card.ItemList) {
                            datas.add(bean.itemName);
                        }
                        DialogFragmentOnlyDisplayList dialogFragmentOnlyDisplayList = new DialogFragmentOnlyDisplayList();
                        dialogFragmentOnlyDisplayList.setDatas(datas);
                        dialogFragmentOnlyDisplayList.setTitle("适用项目");
                        // The cast throws ClassCastException when the adapter was built with a
                        // context that is not a FragmentActivity. The dialog's class name serves
                        // as the fragment tag.
                        dialogFragmentOnlyDisplayList.show(((FragmentActivity) context).getSupportFragmentManager(), DialogFragmentOnlyDisplayList.class.getName());
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }else{
                holder.itemsMore.setVisibility(View.GONE);
            }
        } else {
            holder.itemsMore.setVisibility(View.GONE);
        }

        // The container, edit and delete handlers are set again on every bind, so a recycled
        // holder reports the card it currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (listener != null) {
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
                    listener.onCardUpdate(card);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onCardDelete(card);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    // One extra position for the footer when there is data
    @Override
    public int getItemCount() {
        // Example: 4 cards give 5 positions. A null or empty list gives 0, so the footer never
        // appears on its own.
        return CollectionUtils.isEmpty(this.cards) ? 0 : this.cards.size() + 1;
    }

    public void setCards(ArrayList<ResponseJcCardListModel> cards) {
        this.cards = cards;

        // A full refresh is used because both the count and the footer position may change.
        notifyDataSetChanged();
    }

    /**
     * Shared by the card and footer layouts. Views are looked up once, when the holder is created.
     */
    class RedCardViewHolder extends RecyclerView.ViewHolder {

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

        public RedCardViewHolder(View itemView) {
            super(itemView);
            this.container = (ViewGroup) itemView.findViewById(R.id.rl_red_card);
            this.cardName = (TextView) itemView.findViewById(R.id.tv_card_name);
            this.cardCode = (TextView) itemView.findViewById(R.id.card_code);
            this.useItems = (TextView) itemView.findViewById(R.id.tv_use_items);
            this.useTerm = (TextView) itemView.findViewById(R.id.tv_use_term);
            this.allAmount = (TextView) itemView.findViewById(R.id.tv_all_amount);
            this.cardNumbers = (TextView) itemView.findViewById(R.id.tv_card_numbers);
            this.allCountQuota = (TextView) itemView.findViewById(R.id.tv_all_count_quota);
            this.surplusCount = (TextView) itemView.findViewById(R.id.tv_surplus_count);
            this.itemsMore = (TextView) itemView.findViewById(R.id.tv_items_more);
            this.buyAmount = (TextView) itemView.findViewById(R.id.tv_buy_amount);
            this.buyCount = (TextView) itemView.findViewById(R.id.tv_buy_count);
            this.updateButton = (ImageView) itemView.findViewById(R.id.iv_update);
            this.clearButton = (ImageView) itemView.findViewById(R.id.iv_clear);
        }
    }

    /**
     * Each callback receives the card bound to the tapped row.
     */
    public interface RedCardClickListener {
        void onCardClick(ResponseJcCardListModel card);
        void onCardUpdate(ResponseJcCardListModel card);
        void onCardDelete(ResponseJcCardListModel card);
    }
}
