package com.ralvavia.rtb.cardmanage.adapter;

import android.app.Activity;

import com.ralvavia.rtb.cardmanage.model.RequestBlueCardModel;

import java.util.ArrayList;

/**
 * 计次卡卡属性列表：级别、购买金额、购买次数、赠送次数. While editable, each row has a delete button
 * that removes the tier from the list the adapter holds.
 */
public class RedCardPropertyAdapter extends CardPropertyAdapter {

    public RedCardPropertyAdapter(Activity activity, ArrayList<RequestBlueCardModel.VipListBean> tiers) {
        super(activity, tiers);
    }

    @Override
    protected void bindTexts(PropertyViewHolder holder, RequestBlueCardModel.VipListBean tier) {
        holder.priceText.setText("购买" + tier.getPrice());
        // The count and the gift count sit where a stored-value card shows recharge and discount.
        holder.rechargeText.setText(tier.getCardcount() + "次");
        holder.discountText.setText("赠送" + tier.getGiftcount() + "次");
    }
}
