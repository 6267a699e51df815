package com.ralvavia.rtb.cardmanage.adapter;

import android.app.Activity;

import com.ralvavia.rtb.cardmanage.model.RequestBlueCardModel;
import com.ralvavia.rtb.util.ObjectUtils;

import java.util.ArrayList;

/**
 * 储值卡卡属性（会籍）列表：级别、起充金额、续充金额、折扣. While editable, each row has a
 * delete button that removes the tier from the list the adapter holds.
 */
public class BlueCardPropertyAdapter extends CardPropertyAdapter {

    public BlueCardPropertyAdapter(Activity activity, ArrayList<RequestBlueCardModel.VipListBean> tiers) {
        super(activity, tiers);
    }

    @Override
    protected void bindTexts(PropertyViewHolder holder, RequestBlueCardModel.VipListBean tier) {
        holder.priceText.setText("起充" + tier.getPrice());
        holder.rechargeText.setText("续充" + tier.getRechargeamount());
        String discount = ObjectUtils.formatDiscount(tier.getDiscountrate());
        holder.discountText.setText("原价".equals(discount) ? discount : discount + "折");
    }
}
