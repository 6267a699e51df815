package com.ralvavia.rtb.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.home.model.HomeDataResponse;
import com.ralvavia.rtb.util.MoneyUtils;

/**
 * One page of the home quick-billing banner: the project's icon, name and current price.
 */
public class BannerItemView {

    private View view;

    public BannerItemView(Activity activity, HomeDataResponse.ValBean.ShopPiorItemBean item) {
        view = LayoutInflater.from(activity).inflate(R.layout.item_home_banner, null);
        ImageView iconImage = view.findViewById(R.id.im_banner_image);
        TextView nameText = view.findViewById(R.id.tv_item_name);
        TextView priceText = view.findViewById(R.id.tv_item_price);
        nameText.setText(item.getItemName());
        priceText.setText(MoneyUtils.formatAmount(item.getCurrentPrice()));
        // Without an icon URL the layout's placeholder stays.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(activity).load(item.getIconUrl()).into(iconImage);
        }
    }

    /**
     * The page view, ready to be handed to the banner's pager adapter.
     */
    public View getView() {
        return view;
    }
}
