/*
 * Lists stored-value cards through CheckListAdapter, handing it the card list, a true flag and
 * each card's isCheck and setCheck accessors. Each row shows the card name and its sum price cut
 * to two decimals. After a tap, the listener, if one is set, gets the adapter's whole list
 * together with the tapped position.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;

import com.ralvavia.rtb.cardmanage.model.ResponseBlueCardListModel;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.ArrayList;

/**
 * Single-choice list of stored-value cards. A tap checks that card, unchecks the others and
 * reports the list with the tapped position.
 */
public class BlueCardProjectAdapter extends CheckListAdapter<ResponseBlueCardListModel.ValBean> {
    /**
     * Optional; a tap with no listener set reports nothing.
     */
    private OnProjectDataListener listener;

    public BlueCardProjectAdapter(Context context, ArrayList<ResponseBlueCardListModel.ValBean> cards) {
        super(context, cards, true, ResponseBlueCardListModel.ValBean::isCheck, ResponseBlueCardListModel.ValBean::setCheck);
    }

    public void setOnProjectDataListener(OnProjectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindTexts(ItemViewHolder holder, ResponseBlueCardListModel.ValBean card) {
        holder.nameText.setText(card.getName());
        // DecimalUtils.truncate cuts the sum price to two decimals.
        holder.detailText.setText(DecimalUtils.truncate(card.getSumPrice(), 2));
    }

    @Override
    protected void onTapped(int position) {
        if (listener != null) {
            // The whole list is passed, not just one card, so the receiver can read the checked
            // flags along with the tapped card.
            listener.onData(items, position);
        }
    }

    public interface OnProjectDataListener {
        void onData(ArrayList<ResponseBlueCardListModel.ValBean> cards, int position);
    }
}
