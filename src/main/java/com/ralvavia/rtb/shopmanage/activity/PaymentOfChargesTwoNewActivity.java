/*
 * Shows one month's bill for the current shop: a header with the bill title, the amount payable
 * and its paid state, and an expandable list with two groups, service fees and SMS software fees.
 * The month comes in through the intent, and loadBillData sends it as the request parameter, both
 * when the views are first set up and on every network refresh. On success, only the first
 * returned record is used: the header is filled and the record is turned into two ExpandDataBean
 * groups, which are handed to the adapter. An error response shows the empty-state image and text
 * instead.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.shopmanage.adapter.PaymentOfChargesTwoExpandAdapter;
import com.ralvavia.rtb.shopmanage.model.ExpandDataBean;
import com.ralvavia.rtb.shopmanage.model.PaymentOfChargesTwoNewResponse;
import com.ralvavia.rtb.util.MoneyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 月度对账单详情：服务费与软件服务费(短信)两组明细
 */
public class PaymentOfChargesTwoNewActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.tv_month_text)
    TextView    mTvMonthText;     //对账单名称:某年某月对账单
    @BindView(R.id.tv_pay_state)
    TextView    mTvPayState;      //支付状态：已支付/未支付
    @BindView(R.id.tv_pay_sum)
    TextView    mTvPaySum;        //支付金额
    @BindView(R.id.el_expand_list)
    ExpandableListView mElExpandList;       //列表
    @BindView(R.id.iv_default_image)
    ImageView   mIvDefaultImage;        //暂无数据显示图片
    @BindView(R.id.tv_default_text)
    TextView    mTvDefaultText;
    @BindView(R.id.v_default_view)
    View        mVDefaultView;

    private String              billMonth;      //账单月份yyyymm
    private String              payState;      //支付状态
    /**
     * Holds exactly the two groups shown by the list. It and chargeAdapter are created in
     * setupExpandList, so that method must run before any load result arrives; the same list is
     * reused on every reload.
     */
    List<ExpandDataBean>        billList;
    private PaymentOfChargesTwoExpandAdapter chargeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getSubTitleName() {
        // Uses the shop name stored in shared preferences as the subtitle under the title.
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.payment_of_charges);
    }

    @Override
    protected void onLeftBtnClickedListener() {
    }

    @Override
    protected void onRightBtnClickedListener() {
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Expected in yyyymm form, because the response month is split the same way and this value
        // is what loadBillData sends to the server.
        billMonth = intent.getStringExtra("extraDate");
        payState = intent.getStringExtra("extraPayState");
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
        return R.layout.activity_payment_of_charges_two_new;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binding again here means the bound views are ready before setupExpandList and
        // loadBillData use them.
        ButterKnife.bind(this);

        // Setup must come first: the load callback writes into billList and chargeAdapter, which
        // are null until setupExpandList runs.
        setupExpandList();
        loadBillData();
    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        // Reloads with the same billMonth taken from the intent and rebuilds both groups.
        loadBillData();
    }

    private void setupExpandList() {
        billList = new ArrayList<>();
        chargeAdapter = new PaymentOfChargesTwoExpandAdapter(this);
        mElExpandList.setAdapter(chargeAdapter);
        mElExpandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning false leaves the click unconsumed, so ExpandableListView still expands
                // or collapses the group as usual.
                return false;
            }
        });
        mElExpandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Returning false leaves child clicks unhandled, so rows take no action here.
                return false;
            }
        });
    }

    /**
     * 根据账单月份加载对账单数据
     */
    public void loadBillData() {
        Map<String, String> params = new HashMap<>();
        params.put("billMonth", billMonth);
        ApiClient.getInstance().getMonthlyBill(params, new ResponseCallback<BaseRes<List<PaymentOfChargesTwoNewResponse>>>() {

            @Override
            protected void onSuccess(Call<BaseRes<List<PaymentOfChargesTwoNewResponse>>> call, BaseRes<List<PaymentOfChargesTwoNewResponse>> res) {
                // A null or empty list leaves the header and list unchanged, and the empty-state
                // view is not shown either; only onCodeErr shows it.
                if (res.getData() != null && res.getData().size() != 0) {
                    PaymentOfChargesTwoNewResponse chargesData = res.getData().get(0);

                    String month = chargesData.billMonth;
                    // The first four characters are the year and the rest is the month. For
                    // example, "201803" gives 2018 and 3 (parseInt drops the leading zero), so the
                    // title reads "2018年3月对账单".
                    int month_y = Integer.parseInt(month.substring(0, 4));
                    int month_m = Integer.parseInt(month.substring(4, month.length()));
                    mTvMonthText.setText(month_y + "年" + month_m + "月对账单");
                    mTvPaySum.setText("¥ " + MoneyUtils.formatMoney(chargesData.payable));

                    // Only the exact string "0" counts as unpaid, shown in red; any other value,
                    // null included, shows the paid text and color. The same colour is applied to
                    // the amount.
                    if ("0".equals(chargesData.payYn)) {
                        mTvPayState.setText("未支付");
                        mTvPayState.setTextColor(getResources().getColor(R.color.color_EF5350));
                        mTvPaySum.setTextColor(getResources().getColor(R.color.color_EF5350));
                    } else {
                        mTvPayState.setText("已支付");
                        mTvPayState.setTextColor(getResources().getColor(R.color.position_status_on));
                        mTvPaySum.setTextColor(getResources().getColor(R.color.position_status_on));
                    }

                    ExpandDataBean dataBean = new ExpandDataBean();
                    dataBean.groupName = "服务费";
                    // Each group carries its own subtotal and the bill-wide payYn, so every group
                    // reflects the same paid state.
                    dataBean.groupSum = chargesData.price;
                    dataBean.payYn = chargesData.payYn;

                    dataBean.childBeanList = new ArrayList<>();
                    // When Detail is null the group is still added, with an empty child list.
                    if (chargesData.Detail != null) {
                        for (int j = 0; j < chargesData.Detail.size(); j++) {
                            PaymentOfChargesTwoNewResponse.DetailBean detailBean = chargesData.Detail.get(j);
                            ExpandDataBean.ChildBean childBean = new ExpandDataBean.ChildBean();
                            childBean.accountDate = detailBean.accountDate;
                            childBean.SumServiceFee = detailBean.SumServiceFee;
                            childBean.sumConsumeAmount = detailBean.sumConsumeAmount;
                            childBean.customerId = detailBean.customerId;
                            childBean.customerCode = detailBean.customerCode;
                            // Service-fee rows have no SMS type, so this field carries a fixed
                            // label for the consumption-amount line instead.
                            childBean.smsTypeName = "顾客消费金额：";
                            childBean.id = detailBean.id;
                            childBean.freeFeeYn = detailBean.freeFeeYn;
                            childBean.customerName = detailBean.customerName;
                            childBean.customerGener = detailBean.customerGener;
                            // Tags each child with its source group: "1" for service-fee rows and
                            // "2" for SMS rows.
                            childBean.type = "1";
                            dataBean.childBeanList.add(childBean);
                        }
                    }


                    ExpandDataBean dataBeanTwo = new ExpandDataBean();
                    // The SMS count is placed in the group title; a count of 12, for example,
                    // gives "软件服务费(短信12条)".
                    dataBeanTwo.groupName = "软件服务费" + "(短信" + chargesData.smsCount + "条)";
                    dataBeanTwo.groupSum = chargesData.smsPrice;
                    dataBeanTwo.payYn = chargesData.payYn;
                    dataBeanTwo.childBeanList = new ArrayList<>();

                    // The null check sits in the loop condition, so a missing smsDetail leaves
                    // this group with no children.
                    for (int i = 0; chargesData.smsDetail != null && i < chargesData.smsDetail.size(); i++) {
                        PaymentOfChargesTwoNewResponse.SmsDetailBean smsData = chargesData.smsDetail.get(i);
                        ExpandDataBean.ChildBean childBeanTwo = new ExpandDataBean.ChildBean();
                        childBeanTwo.accountDate = smsData.accountDate;
                        childBeanTwo.platformItemSmsFeeDetailId = smsData.platformItemSmsFeeDetailId;
                        childBeanTwo.customerId = smsData.customerId;
                        childBeanTwo.customerCode = smsData.customerCode;
                        childBeanTwo.smsTypeName = smsData.smsTypeName;
                        // SMS rows fill sumServiceFee, while service-fee rows fill SumServiceFee
                        // and sumConsumeAmount; these are separate fields on ChildBean.
                        childBeanTwo.sumServiceFee = smsData.sumServiceFee;
                        childBeanTwo.freeFeeYn = smsData.freeFeeYn;
                        childBeanTwo.customerName = smsData.customerName;
                        childBeanTwo.customerGener = smsData.customerGener;
                        childBeanTwo.type = "2";
                        dataBeanTwo.childBeanList.add(childBeanTwo);
                    }

                    // Clearing first makes a reload replace the two groups instead of appending
                    // another pair.
                    billList.clear();
                    billList.add(dataBean);
                    billList.add(dataBeanTwo);

                    chargeAdapter.setGroups(billList);
                }
            }

            @Override
            protected void onCodeErr(Call<BaseRes<List<PaymentOfChargesTwoNewResponse>>> call, BaseRes<List<PaymentOfChargesTwoNewResponse>> res) {
                // The list is left as it was; only the empty-state image, text and container are
                // changed and made visible.
                mIvDefaultImage.setImageResource(R.drawable.payment_default_image);
                mTvDefaultText.setText("暂无账单信息~");
                mVDefaultView.setVisibility(View.VISIBLE);
            }
        });
    }


}
