/*
 * Presents a service desk of six tappable rows, each opening another screen, with one row's label
 * chosen by the user's role. initViews binds the fields, sets the title bar's title and subtitle
 * directly and picks that label. onViewClicked maps each row id to a target activity after a
 * fast-click check. ServiceDeskActivity_ViewBinding fills the fields and routes row taps here.
 */
package com.ralvavia.rtb.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.booking.BookingOrderListActivity;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.payingbill.activity.BillListActivity;
import com.ralvavia.rtb.service.ordermanager.OrderManagerActivity;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.RoleUtils;

public class ServiceDeskActivity extends BaseWithTitleBarActivity {
    /**
     * The six rows and the orders label are assigned by ServiceDeskActivity_ViewBinding; initViews
     * writes tvIvOrdersContent, so binding has to happen before that text is set.
     */
    @BindView(R.id.rl_billing_content)
    RelativeLayout rlBillingContent;
    @BindView(R.id.rl_reservation_content)
    RelativeLayout rlReservationContent;
    @BindView(R.id.rl_buy_orders_content)
    RelativeLayout rlBuyOrdersContent;
    @BindView(R.id.rl_card_content)
    RelativeLayout rlCardContent;
    @BindView(R.id.rl_iv_customer_content)
    RelativeLayout rlIvCustomerContent;
    @BindView(R.id.rl_iv_orders_content)
    RelativeLayout rlIvOrdersContent;
    @BindView(R.id.tv_iv_orders_content)
    TextView tvIvOrdersContent;

    @Override
    protected int initLayout() {
        return R.layout.activity_service_desk;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // getTitleName below returns null, while this line sets the title bar text from a string
        // resource.
        mTitleBar.setTitleName(getResources().getString(R.string.service_desk_title));
        mTitleBar.setSubtitleName(RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString());
        setupEntries();
        // RoleUtils turns the stored role into a role name; only the name 店主 gets the label 订单管理,
        // and every other result gets 订单查看.
        if ("店主".equals(RoleUtils.getRoleName(RtbApplication.getInstance().getSharedPreUtils().getUserRole().toString()))) {
            tvIvOrdersContent.setText("订单管理");
        } else {
            tvIvOrdersContent.setText("订单查看");
        }
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }


    private void setupEntries() {


    }

    /**
     * Every case first calls ClickHelper.isFastClick with its own id and MIN_CLICK_INTERVAL. A fast
     * repeat breaks out before startActivity. This check is on top of the debouncing in the
     * generated binding.
     */
    @OnClick({R.id.rl_reservation_content, R.id.rl_billing_content, R.id.rl_card_content, R.id.rl_buy_orders_content, R.id.rl_iv_customer_content, R.id.rl_iv_orders_content})
    public void onViewClicked(View view) {
        // The Intent gets a class only after the fast-click check passes, so a rejected click
        // never reaches startActivity.
        Intent intent = new Intent();
        switch (view.getId()) {
            // 收银:  跳到“选择项目”界面
            case R.id.rl_billing_content:
                if (ClickHelper.isFastClick(R.id.rl_billing_content, ClickHelper.MIN_CLICK_INTERVAL)) {
                    break;
                }
                intent.setClass(this, ChooseProjectActivity.class);
                // Of the six rows, only rl_billing_content and rl_iv_customer_content pass
                // extraShowGuide as true.
                intent.putExtra("extraShowGuide", true);
                startActivity(intent);
                break;
            //预约
            case R.id.rl_reservation_content:
                if (ClickHelper.isFastClick(R.id.rl_reservation_content, ClickHelper.MIN_CLICK_INTERVAL)) {
                    break;
                }
                intent.setClass(this, BookingOrderListActivity.class);
                startActivity(intent);
                break;
            //收银明细
            case R.id.rl_buy_orders_content:
                if (ClickHelper.isFastClick(R.id.rl_buy_orders_content, ClickHelper.MIN_CLICK_INTERVAL)) {
                    break;
                }
                intent.setClass(this, BillListActivity.class);
                startActivity(intent);
                break;
            //会员卡 Customer Card
            case R.id.rl_card_content:
                if (ClickHelper.isFastClick(R.id.rl_card_content, ClickHelper.MIN_CLICK_INTERVAL)) {
                    break;
                }
                intent.setClass(this, CustomerSystemActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_iv_customer_content:
                if (ClickHelper.isFastClick(R.id.rl_iv_customer_content, ClickHelper.MIN_CLICK_INTERVAL)) {
                    break;
                }
                // Opens the same CustomerSystemActivity as rl_card_content; the extraShowGuide
                // extra is the only difference between the two rows.
                intent.setClass(this, CustomerSystemActivity.class);
                intent.putExtra("extraShowGuide", true);
                startActivity(intent);
                break;

            case R.id.rl_iv_orders_content:
                if (ClickHelper.isFastClick(R.id.rl_iv_orders_content, ClickHelper.MIN_CLICK_INTERVAL)) {
                    break;
                }
                // Both role-based labels lead here; the role changes only the text shown, not
                // which activity opens.
                intent.setClass(this, OrderManagerActivity.class);
                startActivity(intent);
                break;
            // Ids outside the six bound rows start nothing.
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
