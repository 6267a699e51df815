/*
 * Binds blue-card vip tiers into the shared check list in toggle mode. CheckListAdapter flips a
 * tier's check and then calls onTapped, which hands the whole list, checked and unchecked tiers
 * alike, to the listener.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;

import com.ralvavia.rtb.cardmanage.model.ResponseBlueCardListModel;
import com.ralvavia.rtb.util.ObjectUtils;

import java.util.ArrayList;

/**
 * 卡会籍列表 with a check box per tier. Each tap toggles that tier and reports the whole list.
 */
public class CardProjectVipListAdapter extends CheckListAdapter<ResponseBlueCardListModel.ValBean.VipListBean> {
    private OnVipListChangeListener listener;

    public CardProjectVipListAdapter(Context context, ArrayList<ResponseBlueCardListModel.ValBean.VipListBean> vips) {
        // false selects toggle mode, so several tiers can be checked at once. The two method
        // references are how the base class reads and writes each tier's check.
        super(context, vips, false, ResponseBlueCardListModel.ValBean.VipListBean::isCheck,
                ResponseBlueCardListModel.ValBean.VipListBean::setCheck);
    }

    public void setOnVipListChangeListener(OnVipListChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindTexts(ItemViewHolder holder, ResponseBlueCardListModel.ValBean.VipListBean vip) {
        holder.nameText.setText(vip.getVipSeq() + "级");
        String discount = ObjectUtils.formatDiscount(vip.getVipDiscountrate());
        // When formatDiscount returns 原价 it is shown bare after the recharge amount; any other
        // value gets 折 appended.
        holder.detailText.setText(vip.getVipRechargeamount() + " " + ("原价".equals(discount) ? discount : discount + "折"));
    }

    @Override
    protected void onTapped(int position) {
        if (listener != null) {
            listener.onData(items);
        }
    }

    public interface OnVipListChangeListener {
        void onData(ArrayList<ResponseBlueCardListModel.ValBean.VipListBean> vips);
    }
}
