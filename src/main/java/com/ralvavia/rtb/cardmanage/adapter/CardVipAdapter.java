/*
 * Binds a card's vip tiers into the shared check list in single-choice mode. After
 * CheckListAdapter checks the tapped tier and clears the rest, onTapped passes that one tier to
 * the listener.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;

import com.ralvavia.rtb.cardmanage.model.ResponseCardVipsModel;
import com.ralvavia.rtb.util.ObjectUtils;

import java.util.ArrayList;

/**
 * Single-choice list of a card's vip tiers (级别、折扣、价格). A tap checks that tier, unchecks the
 * others and reports it.
 */
public class CardVipAdapter extends CheckListAdapter<ResponseCardVipsModel.ValBean> {
    private OnCardVipSelectListener listener;

    public CardVipAdapter(Context context, ArrayList<ResponseCardVipsModel.ValBean> vips) {
        // true selects single choice.
        super(context, vips, true, ResponseCardVipsModel.ValBean::isCheck, ResponseCardVipsModel.ValBean::setCheck);
    }

    public void setOnCardVipSelectListener(OnCardVipSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindTexts(ItemViewHolder holder, ResponseCardVipsModel.ValBean vip) {
        // The raw discountrate goes through convertDiscountRate before formatDiscount. As in the
        // other tier lists, 原价 is shown alone and any other value gets 折.
        String discount = ObjectUtils.formatDiscount(ObjectUtils.convertDiscountRate(vip.getDiscountrate()));
        holder.nameText.setText(vip.getSeq() + "级 " + ("原价".equals(discount) ? discount : discount + "折"));
        holder.detailText.setText(vip.getPrice());
    }

    @Override
    protected void onTapped(int position) {
        if (listener != null) {
            listener.OnCardVip(items.get(position));
        }
    }

    public interface OnCardVipSelectListener {
        void OnCardVip(ResponseCardVipsModel.ValBean cardVip);
    }
}
