/*
 * Lists a shop's platform fees by bill month, with a header showing the current year and month and
 * a total for pending payments. The list always starts with a row for the current month, added by
 * addCurrentMonthItem both before the first load and after each successful load. loadPaymentData
 * fetches fees for the stored shop id, and a refresh on the XRefreshView calls it again. Tapping a
 * row opens PaymentOfChargesTwoActivity with that row's month as a first-of-month date string, the
 * row's displayed date text and its payment flag.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.shopmanage.adapter.PaymentChargesAdapter;
import com.ralvavia.rtb.shopmanage.modeel.PaymentOfChargesOneResponse;
import com.ralvavia.rtb.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentOfChargesOneActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.tv_pending_payments)
    TextView tvPendingPayments;
    @BindView(R.id.tv_date_pay)
    TextView tvDatePay;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.xv_refresh)
    XRefreshView xvRefresh;
    /**
     * Fee rows backing the adapter; the field is replaced on each successful load, so the adapter
     * must be handed the new list each time.
     */
    private List<PaymentOfChargesOneResponse.ValBean.FinPlatformItemSaleOrderFeeBean> feeItems;
    private PaymentChargesAdapter adapter;

    @Override
    protected void loadData() {
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_payment_of_charges_one;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        //java的月份是0~11
        int month = calendar.get(Calendar.MONTH) + 1;
        // The header reads year年month月待支付费用, with the month running 1 to 12 after the +1.
        tvDatePay.setText(year + "年" + month + "月待支付费用");
        initRecycler();
        loadPaymentData();
    }

    private void initRecycler() {
        // A current-month row is added before the adapter exists, so the list shows that row
        // before any data arrives.
        addCurrentMonthItem();
        adapter = new PaymentChargesAdapter(this);
        adapter.setItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {

                // billMonth is read as a four-digit year followed by the month; for March the rest
                // is "3", parsed as 3.
                int year = Integer.parseInt(feeItems.get(position).getBillMonth().substring(0, 4));
                int month = Integer.parseInt(feeItems.get(position).getBillMonth().substring(4,
                        feeItems.get(position).getBillMonth().length()));
                TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
                StringBuffer date = new StringBuffer();
                date.append(year).append("-");
                // Months below 10 get a leading zero, so March yields year-03-01; the day is
                // always 01.
                if (month < 10) {
                    date.append(0);
                }
                date.append(month).append("-").append("01");
                Intent intent = new Intent();
                intent.setClass(PaymentOfChargesOneActivity.this, PaymentOfChargesTwoActivity.class);
                intent.putExtra("extraDate", date.toString());
                // Sends the row's displayed date text along with the computed date.
                intent.putExtra("extraDateStr", tv_date.getText().toString());
                intent.putExtra("extraPayYn", feeItems.get(position).getPayYn());
                startActivity(intent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rcyList.setLayoutManager(manager);
        adapter.setCharges(feeItems);
        rcyList.setAdapter(adapter);
        // Load-more is switched off and onLoadMore only stops the indicator, so data changes only
        // through refresh.
        xvRefresh.setPullLoadEnable(false);
        xvRefresh.setAutoLoadMore(false);
        xvRefresh.enableReleaseToLoadMore(true);
        xvRefresh.enableRecyclerViewPullUp(true);
        xvRefresh.enablePullUpWhenLoadCompleted(true);
        xvRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadPaymentData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                xvRefresh.stopLoadMore();
            }
        });
    }

    /**
     * Requests the fees for the shop id held in shared preferences.
     */
    private void loadPaymentData() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", RtbApplication.getInstance().getSharedPreUtils().getShopId());
        ApiClient.getInstance().getPlatformFees(map, new ResponseCallback() {
            @Override
            protected void onCodeErr(Call call, Object o) {
                handleError(call, (PaymentOfChargesOneResponse) o);
            }

            @Override
            protected void onSuccess(Call call, Object o) {
                handleSuccess(call, (PaymentOfChargesOneResponse) o);
            }

            protected void handleSuccess(Call<PaymentOfChargesOneResponse> call, PaymentOfChargesOneResponse response) {
                // An empty or null val leaves the list and the total unchanged.
                if (response.getVal() != null && response.getVal().size() > 0) {
                    tvPendingPayments.setText("" + ObjectUtils.formatMoney(response.getVal().get(0).getPrice()));
                    // Only the first ValBean is used: its price fills the total and its fee list
                    // replaces feeItems, then the current-month row is put back at the top.
                    feeItems = response.getVal().get(0).getFinPlatformItemSaleOrderFee();
                    addCurrentMonthItem();
                    adapter.setCharges(feeItems);
                    adapter.notifyDataSetChanged();
                }
            }

            // A failed call changes nothing on screen beyond the refresh indicator stopping in
            // complete().
            protected void handleError(Call<PaymentOfChargesOneResponse> call, PaymentOfChargesOneResponse response) {
            }

            @Override
            protected void complete() {
                super.complete();
                xvRefresh.stopRefresh();
            }
        });
    }

    /**
     * Creates the list on first use, then inserts a bean holding only the current bill month at
     * index 0.
     */
    private void addCurrentMonthItem() {
        if (feeItems == null) {
            feeItems = new ArrayList<>();
        }
        PaymentOfChargesOneResponse.ValBean.FinPlatformItemSaleOrderFeeBean bean = new PaymentOfChargesOneResponse
                .ValBean.FinPlatformItemSaleOrderFeeBean();
        Calendar calendar = Calendar.getInstance();
        // The month is not padded, so this string is the year followed by one or two digits, which
        // the click handler parses using the characters after the fourth.
        bean.setBillMonth("" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1));
        feeItems.add(0, bean);
    }

    @Override
    protected void nextActivity() {
    }

    @Override
    protected void lastActivity() {
    }

    /**
     * Binds the ButterKnife views in onCreate as well, in addition to the bind in initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.payment_of_charges);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }
}
