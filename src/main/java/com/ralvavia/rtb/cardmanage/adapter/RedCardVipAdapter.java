/*
 * Binds a count card's tiers into the shared check list in single-choice mode. Each tap leaves
 * only that tier checked, and onTapped hands it to the listener if one is set.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;

import com.ralvavia.rtb.cardmanage.model.ResponseRedCardListModel;

import java.util.ArrayList;

/**
 * Single-choice list of a count card's tiers (次数、价格). A tap checks that tier, unchecks the
 * others and reports it.
 */
public class RedCardVipAdapter extends CheckListAdapter<ResponseRedCardListModel.ValBean.VipListBean> {
    private OnVipSelectListener listener;

    public RedCardVipAdapter(Context context, ArrayList<ResponseRedCardListModel.ValBean.VipListBean> vips) {
        // true selects single choice. The method references let the base class read and clear each
        // tier's check.
        super(context, vips, true, ResponseRedCardListModel.ValBean.VipListBean::isCheck,
                ResponseRedCardListModel.ValBean.VipListBean::setCheck);
    }

    public void setOnVipSelectListener(OnVipSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindTexts(ItemViewHolder holder, ResponseRedCardListModel.ValBean.VipListBean vip) {
        // The name shows the count and the gift count, e.g. 10 and 2 give 10次 赠送2次. The detail
        // text is the price as given.
        holder.nameText.setText(vip.getVipCardcount() + "次 赠送" + vip.getVipGiftcount() + "次");
        holder.detailText.setText(vip.getVipPrice());
    }

    @Override
    protected void onTapped(int position) {
        if (listener != null) {
            listener.onRedCardVipList(items.get(position));
        }
    }

    public interface OnVipSelectListener {
        void onRedCardVipList(ResponseRedCardListModel.ValBean.VipListBean vip);
    }
}
