package com.ralvavia.rtb.rta.activity;

import androidx.databinding.DataBindingUtil;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseBindingActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.RtaServiceDeskBinding2;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.rta.model.RtaShopRatingResponse;
import com.ralvavia.rtb.rta.shopedit.ShopEditFlags;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.ToastUtils;

/**
 * 店铺评级: the shop rating (POST rtb/setting/shopRating) on the arc and the bar, and the two ways
 * to raise it: an in-store offer (after the new-shop tasks) and the shop charges. Both are
 * offered to the shop owner only.
 */
public class RtaShopRatingActivity extends BaseBindingActivity {

    private RtaServiceDeskBinding2 binding;
    private final ShopEditFlags flags = new ShopEditFlags();

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rta_shop_rating);
        binding.setEventHandler(new RtaServiceDeskEventHandler());
        binding.setViewModel(flags);
        // The bar only shows the rating; it is not a control.
        binding.seekBar.setEnabled(false);
    }

    @Override
    protected String getTitleName() {
        return "店铺评级";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The offer state changes on the screens opened from here.
        loadRating();
    }

    private void loadRating() {
        flags.available.set("店主".equals(RtbApplication.getInstance().getPreferences().getUserRole()));
        flags.taskComplete.set("3".equals(RtbApplication.getInstance().getPreferences().getTaskCompleteQuantity()));
        RxHttpRequests.loadRtaShopRating(new ResponseObserver<RtaShopRatingResponse>() {
            @Override
            protected void onSuccess(RtaShopRatingResponse response) {
                RtaShopRatingResponse.ValBean data = response.getVal();
                if (data == null) {
                    return;
                }
                int rating = DecimalUtils.toBigDecimal(data.getRating()).intValue();
                binding.arcProgressBar.setProgress(rating);
                binding.seekBar.setProgress(rating);
                flags.preferential.set("1".equals(data.getHaveSchemeYn()));
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                ToastUtils.showShort(msg);
            }
        }, this);
    }
}
