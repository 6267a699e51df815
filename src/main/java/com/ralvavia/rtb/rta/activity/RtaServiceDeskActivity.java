package com.ralvavia.rtb.rta.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseBindingActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.RtaServiceDeskBinding;
import com.ralvavia.rtb.rta.model.RtaHomeDataResponse;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.rta.shopedit.ShopEditFlags;
import com.ralvavia.rtb.util.ToastUtils;

/**
 * 服务台: every function of the shop as a grid (layout activity_rta_service_desk). The management
 * entries show for the shop owner only; the offer entry asks for the new-shop tasks first and then
 * opens the offer list or the offer set-up, depending on whether the shop already has an offer.
 */
public class RtaServiceDeskActivity extends BaseBindingActivity {

    private final RtaServiceDeskEventHandler eventHandler = new RtaServiceDeskEventHandler();
    /**
     * The binding's names: editing = shop owner, hasTel = new-shop tasks done, hasAddress = the
     * shop has had an offer.
     */
    private final ShopEditFlags flags = new ShopEditFlags();

    @Override
    protected void initDataBinding() {
        RtaServiceDeskBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_rta_service_desk);
        binding.setEventHandler(eventHandler);
        binding.setViewModel(flags);
        ButterKnife.bind(this);
    }

    @Override
    protected String getTitleName() {
        return "服务台";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tasks and offers change on the screens opened from here, so the state is read again.
        loadDeskState();
    }

    private void loadDeskState() {
        flags.editing.set("店主".equals(RtbApplication.getInstance().getPreferences().getUserRole()));
        RxHttpRequests.loadRtaHome(new ResponseObserver<RtaHomeDataResponse>() {
            @Override
            protected void onSuccess(RtaHomeDataResponse response) {
                RtaHomeDataResponse.ValBean data = response.getVal();
                if (data != null) {
                    // Three finished set-up tasks (projects, employees, commission) unlock the
                    // offer entry, as in the title bar guide.
                    flags.hasTel.set("3".equals(data.getTaskCompleteQuantity()));
                    flags.hasAddress.set("1".equals(data.getIfHaveSchemeHistory()));
                }
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        }, this);
    }

    /**
     * 店铺码: opens the shop details, where the shop's name, logo and address are kept.
     */
    public void onViewClicked(View view) {
        eventHandler.onClickShopDetails(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpRequests.disposeAll(this);
    }
}
