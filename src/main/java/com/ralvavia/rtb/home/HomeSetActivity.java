/*
 * Shows a settings screen of four tappable rows, each opening a different screen. The layout id,
 * title and subtitle reach the base activity through the overridden hooks. Both initViews and
 * onCreate bind the annotated row fields. Clicks reach onViewClicked through the listeners that
 * HomeSetActivity_ViewBinding attaches. The remaining base hooks are empty here, so this screen
 * loads no data and its title bar buttons do nothing.
 */
package com.ralvavia.rtb.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.cardmanage.activity.CardListActivity;
import com.ralvavia.rtb.employee.activity.EmployeeListActivity;
import com.ralvavia.rtb.fastbilling.HomeProjectSetActivity;
import com.ralvavia.rtb.project.activity.EditProjectManagerActivity;

/**
 * 首页设置
 */
public class HomeSetActivity extends BaseWithTitleBarActivity {
    /**
     * The four RelativeLayout fields are assigned by HomeSetActivity_ViewBinding and set back to
     * null by its unbind, so they hold views only between binding and unbinding.
     */
    @BindView(R.id.rl_employee_content)
    RelativeLayout rlEmployeeContent;
    @BindView(R.id.rl_billing_content)
    RelativeLayout rlBillingContent;
    @BindView(R.id.rl_project_content)
    RelativeLayout rlProjectContent;
    @BindView(R.id.rl_buy_card_content)
    RelativeLayout rlBuyCardContent;

    @Override
    protected int initLayout() {
        return R.layout.activity_home_set;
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
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected String getTitleName() {
        return getString(R.string.home_set_title);
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle is the store name read from the application's shared preferences, turned
        // into a String with toString.
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @OnClick({R.id.rl_employee_content, R.id.rl_billing_content, R.id.rl_project_content, R.id.rl_buy_card_content})
    public void onViewClicked(View view) {
        // One Intent is built per click and gets a target class only inside the matching case; an
        // id outside the four bound rows falls to default and starts nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            // 首页设置
            case R.id.rl_billing_content:
                intent.setClass(this, HomeProjectSetActivity.class);
                startActivity(intent);
                break;
            // 项目管理
            case R.id.rl_project_content:
                intent.setClass(this, EditProjectManagerActivity.class);
                // Only the project row passes the boolean extra extraShowGuide as true; the other
                // three rows start their screens with no extras.
                intent.putExtra("extraShowGuide", true);
                startActivity(intent);
                break;
            // 员工管理
            case R.id.rl_employee_content:
                intent.setClass(this, EmployeeListActivity.class);
                startActivity(intent);
                break;
            //会员充值
            case R.id.rl_buy_card_content:
                intent.setClass(this, CardListActivity.class);
                startActivity(intent);
                break;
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
