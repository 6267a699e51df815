/*
 * Shop-management menu with two entries, basic information and fee payment, each of which opens
 * its own screen when tapped. The entry labels are set in initViews after the views are bound, and
 * their values are left blank. When destroyed, the screen also removes itself from the
 * application's activity manager.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.widget.NewAddTextView;

public class ShopManageInfoListActitivity extends BaseWithTitleBarActivity {
    @BindView(R.id.nt_base_info)
    NewAddTextView ntBaseInfo;
    @BindView(R.id.nt_payment)
    NewAddTextView ntPayment;

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected String getTitleName() {
        return this.getResources().getString(R.string.shop_manage);
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_manage_info_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Keys are set only after ButterKnife.bind, because the bound fields are null before it.
        ntBaseInfo.setKey("基本信息");
        ntBaseInfo.setValue("");
        ntPayment.setKey("费用支付");
        ntPayment.setValue("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this screen from the application-wide activity list so that list no longer keeps
        // it after it is destroyed.
        RtbApplication.getInstance().getActivityManager().removeActivity(this);
    }

    @OnClick({R.id.nt_base_info, R.id.nt_payment})
    public void onViewClicked(View view) {
        // Both bound ids share this handler, and the tapped view's id picks the target screen; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.nt_base_info:
                startActivity(new Intent(this,StoreManagementBasicInformationActivity.class));
                break;
            case R.id.nt_payment:
                startActivity(new Intent(this,PaymentOfChargesOneNewActivity.class));
                break;
        }
    }
}
