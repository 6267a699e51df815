/*
 * Shows the shop's platform fee bills as a list, opens one month's detail when a row is tapped,
 * and pays all unpaid bills through Alipay. initViews sets up the list and pull-to-refresh, then
 * loadFeeData fetches the bills, puts a locally built current-month entry first, shows the payable
 * total, and greys or enables the pay button through the shared paymentDisabled flag.
 * submitPayment sends the ids of bills whose payYn is "0" to createFeePayOrder. The order string
 * that comes back goes to startAlipay, which runs the SDK on a worker thread and reports back
 * through payHandler; a success reloads the list.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;

import com.alipay.sdk.app.PayTask;
import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.shopmanage.adapter.PaymentOfChargesOneAdapter;
import com.ralvavia.rtb.shopmanage.model.AlipayResponse;
import com.ralvavia.rtb.shopmanage.modeel.AlipayResult;
import com.ralvavia.rtb.shopmanage.model.PaymentOfChargesOneNewResponse;
import com.ralvavia.rtb.shopmanage.model.PaymentOfChargesOneNewResponse.FinPlatformItemSaleOrderFeeBean;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.MoneyUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentOfChargesOneNewActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.tv_confirm_payment)
    TextView mTvConfirmPayment;
    @BindView(R.id.rcy_list)
    RecyclerView mRcyList;
    @BindView(R.id.xv_refresh)
    XRefreshView mXvRefresh;

    @BindView(R.id.tv_sum)
    TextView mTvSum;

    /**
     * Read by the adapter, the click handler and submitPayment. After setupViews and after each
     * successful load, index 0 holds the entry built by addCurrentMonthItem, which sets only
     * billMonth.
     */
    private List<FinPlatformItemSaleOrderFeeBean> feeList;
    private PaymentOfChargesOneAdapter chargeAdapter;

    /**
     * Set when the list holds nothing beyond the current-month entry, or when the last load
     * returned an error code; submitPayment returns at once while it is set. It starts false, so a
     * tap before any load finishes is not blocked.
     */
    private boolean paymentDisabled;

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.payment_of_charges);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_payment_of_charges_one_new;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        setupViews();
        loadFeeData();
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
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        loadFeeData();
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    /**
     * Runs before the first fetch, so feeList already exists with one current-month row when the
     * adapter and the click handler first use it.
     */
    private void setupViews() {
        // 先添加一条本月账单
        addCurrentMonthItem();

        chargeAdapter = new PaymentOfChargesOneAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcyList.setLayoutManager(manager);
        chargeAdapter.setItems(feeList);
        mRcyList.setAdapter(chargeAdapter);
        chargeAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // 点击item跳转 传 yyyy-MM-dd payYn
                String billMonth = feeList.get(position).billMonth;
                String payYn = feeList.get(position).payYn;

                // billMonth is a four-digit year followed by a month without padding, so the first
                // four characters give the year and the rest give the month: a value ending in "5"
                // gives month 5 and one ending in "11" gives 11.
                int year = Integer.parseInt(billMonth.substring(0, 4));
                int month = Integer.parseInt(billMonth.substring(4, billMonth.length()));

                StringBuffer sb = new StringBuffer();
                sb.append(year).append("-");
                // Pads single-digit months so the extra always has the form yyyy-MM-01; month 5
                // becomes "-05-01".
                if (month < 10) {
                    sb.append(0);
                }
                sb.append(month).append("-01");

                Intent intent = new Intent();
                intent.setClass(PaymentOfChargesOneNewActivity.this, PaymentOfChargesTwoNewActivity.class);
                intent.putExtra("extraDate", sb.toString());
                intent.putExtra("extraPayState", payYn);
                startActivity(intent);
            }
        });

        // Load-more is off and onLoadMore only stops the footer, so only a pull-down refresh calls
        // loadFeeData.
        mXvRefresh.setPullLoadEnable(false);
        mXvRefresh.setAutoLoadMore(false);
        mXvRefresh.enableReleaseToLoadMore(true);
        mXvRefresh.enableRecyclerViewPullUp(true);
        mXvRefresh.enablePullUpWhenLoadCompleted(true);
        mXvRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadFeeData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                mXvRefresh.stopLoadMore();
            }
        });
    }

    /**
     * This is a final int with a constant initializer, so it can be the case label in payHandler;
     * it tags the message posted from the pay thread.
     */
    private final int requestCode = 1;

    /**
     * An empty order string shows the failure toast without starting the SDK. Otherwise payV2,
     * which waits for the Alipay flow to finish, runs on a new thread. Its result map is handed to
     * payHandler so the outcome is handled on the main thread, and an exception on the worker
     * thread is toasted through postUIRunnable for the same reason.
     */
    private void startAlipay(final String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtils.show(this, "支付失败");
        } else {
            try {
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PayTask alipay = new PayTask(PaymentOfChargesOneNewActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = requestCode;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        } catch (Exception e) {
                            RtbApplication.getInstance().postUIRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(PaymentOfChargesOneNewActivity.this, "支付失败");
                                }
                            });
                        }
                    }
                };

                Thread thread = new Thread(payRunnable);
                thread.start();
            } catch (Exception e1) {
                ToastUtils.show(this, "支付失败");
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case requestCode:
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(PaymentOfChargesOneNewActivity.this, "支付成功");
                        loadFeeData();
                    } else {
                        ToastUtils.show(PaymentOfChargesOneNewActivity.this, "支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * Sends an empty parameter map; the first element of the response carries both the bill list
     * and the payable total. A null or empty data list returns early and leaves the previous list
     * and button state in place, while complete() dismisses the loading dialog and ends the
     * refresh animation.
     */
    private void loadFeeData() {
        dialogAppLoading.show();

        HashMap<String, String> params = new HashMap<>();

        ApiClient.getInstance().getPlatformFeeList(params, new ResponseCallback<BaseRes<List<PaymentOfChargesOneNewResponse>>>() {
            @Override
            protected void onSuccess(Call<BaseRes<List<PaymentOfChargesOneNewResponse>>> call, BaseRes<List<PaymentOfChargesOneNewResponse>> res) {
                List<PaymentOfChargesOneNewResponse> data = res.getData();

                if (data == null || data.size() <= 0)
                    return;

                // Replaces the list with the server's list, then inserts the local entry at index
                // 0, so a response with n bills shows n + 1 rows.
                feeList = data.get(0).finPlatformItemSaleOrderFee;

                // 添加本月账单
                addCurrentMonthItem();

                chargeAdapter.setItems(feeList);

                mTvSum.setText("¥ " + MoneyUtils.formatMoney(data.get(0).payable));

                // A size of 1 means only the current-month entry is present, so the button is
                // greyed and blocked. With 3 rows (the current month plus two bills) it is
                // enabled.
                if (feeList.size() <= 1) {
                    paymentDisabled = true;
                    mTvConfirmPayment.setBackgroundResource(R.color.colorviewline);
                    mTvConfirmPayment.setTextColor(getResources().getColor(R.color.colorexplainleveltext));
                } else {
                    paymentDisabled = false;
                    mTvConfirmPayment.setBackgroundResource(R.color.colorDarkOrange);
                    mTvConfirmPayment.setTextColor(getResources().getColor(R.color.white));
                }
            }


            @Override
            protected void onCodeErr(Call<BaseRes<List<PaymentOfChargesOneNewResponse>>> call, BaseRes<List<PaymentOfChargesOneNewResponse>> res) {
                // A later load that returns unpaid bills sets paymentDisabled back to false.
                paymentDisabled = true;
                mTvConfirmPayment.setBackgroundResource(R.color.colorviewline);
                mTvConfirmPayment.setTextColor(getResources().getColor(R.color.colorexplainleveltext));
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
                mXvRefresh.stopRefresh();
            }
        });
    }

    @OnClick(R.id.tv_confirm_payment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_payment:
                submitPayment();
                break;
        }
    }

    /**
     * Collects every bill whose payYn is "0", which skips paid bills and the current-month entry.
     * They are sent as a JSON array along with an empty parameter map; two unpaid bills give a
     * two-element array, each object holding the fee id and the SMS fee id. A reply whose val is
     * null does nothing, and an error code is ignored.
     */
    private void submitPayment() {
        if (paymentDisabled)
            return;

        HashMap<String, String> params = new HashMap<>();

        List<Map<String, String>> list = new ArrayList<>();

        // 筛选出未支付账单
        for (int i = 0; i < feeList.size(); i++) {
            FinPlatformItemSaleOrderFeeBean bean = feeList.get(i);
            if ("0".equals(bean.payYn)) {
                Map<String, String> map = new HashMap<>();
                map.put("platformitemsaleorderfeeid", bean.id);
                map.put("platformitemsmsfeeid", bean.smsFeeId);
                list.add(map);
            }
        }

        String json = JsonUtils.toJson(list);

        ApiClient.getInstance().createFeePayOrder(params, json, new ResponseCallback<AlipayResponse>() {
            @Override
            protected void onSuccess(Call<AlipayResponse> call, AlipayResponse res) {
                try {
                    if (res.val != null)
                        startAlipay(res.val.key);
                } catch (Exception e) {
                }
            }

            @Override
            protected void onCodeErr(Call<AlipayResponse> call, AlipayResponse res) {

            }
        });
    }

    /**
     * Creates feeList if it is null so setupViews can call this before any data exists.
     * Calendar.MONTH counts from 0, hence the + 1. The month is not zero-padded, and the click
     * handler's substring parse handles both one- and two-digit months.
     */
    private void addCurrentMonthItem() {
        if (feeList == null)
            feeList = new ArrayList<>();

        FinPlatformItemSaleOrderFeeBean bean = new FinPlatformItemSaleOrderFeeBean();
        Calendar calendar = Calendar.getInstance();
        bean.billMonth = "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1);

        feeList.add(0, bean);
    }
}
