package com.ralvavia.rtb.rta.activity;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseBindingActivity;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.ActivityShopEditBinding;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.rta.shopedit.ShopEditViewModel;
import com.ralvavia.rtb.shopmanage.activity.ShopDetailsDayOffActivity;

/**
 * 店铺详情: the shop card the alliance shows (logo, name, hours, address, telephone, remark, hot
 * items), edited in place. ShopEditViewModel loads it and saves every change at once.
 */
public class RtaShopDetailsActivity extends BaseBindingActivity {

    /**
     * Request code RtaServiceDeskEventHandler uses for the business time, address and remark
     * screens.
     */
    private static final int REQUEST_EDIT = 1;

    private ShopEditViewModel viewModel;

    @Override
    protected void initDataBinding() {
        ActivityShopEditBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_rta_shop_details);
        viewModel = new ShopEditViewModel(this, binding);
        binding.setShopViewModel(viewModel);
        binding.setEventHandler(new RtaServiceDeskEventHandler());
    }

    @Override
    protected String getTitleName() {
        return "店铺详情";
    }

    @Override
    protected void loadData() {
        viewModel.loadShopDetails();
    }

    /**
     * The extra present tells which screen answered: the remark and address screens answer with
     * the extras they were opened with, the business time screen with its rest days and times, the
     * item picker with the picked items. Each setter saves the shop.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_EDIT || resultCode != RESULT_OK || data == null) {
            return;
        }
        if (data.hasExtra("REMARK")) {
            viewModel.setRemark(data.getStringExtra("REMARK"));
        } else if (data.hasExtra("workStartTime")) {
            viewModel.setWorkTime(data.getParcelableArrayListExtra(ShopDetailsDayOffActivity.EXTRA_DAY_OFF),
                    data.getStringExtra("workStartTime"), data.getStringExtra("workEndTime"));
        } else if (data.hasExtra("ShopAddress")) {
            viewModel.setLocation(data.getStringExtra("City_bsm_dictdata_ID"), data.getStringExtra("CityName"),
                    data.getStringExtra("districtID"), data.getStringExtra("districtName"),
                    data.getStringExtra("ShopAddress"), data.getStringExtra("mapNaviLongitude"),
                    data.getStringExtra("mapNaviLatitude"));
        } else if (data.hasExtra("itemList")) {
            viewModel.setShopItems(data.getParcelableArrayListExtra("itemList"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpRequests.disposeAll(this);
    }
}
