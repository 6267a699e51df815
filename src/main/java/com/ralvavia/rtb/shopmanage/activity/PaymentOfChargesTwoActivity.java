/*
 * Shows one month's fee detail for the month passed in the launching intent and offers to pay it.
 * initViews reads the month, the display label and the pay state from the intent. loadDetail then
 * calls getFeeDetail for that month and fills the amount, the overdue colouring, the visibility of
 * the pay section and the detail list from the first returned record, keeping its fee id. Tapping
 * the confirm button calls requestPayOrder, which posts that fee id with payType to payFee and
 * stores the reply in alipayResponse; payResultHandler reloads the detail when it receives a
 * success status.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.shopmanage.adapter.PaymentOfChargesTwoAdapter;
import com.ralvavia.rtb.shopmanage.model.AlipayResponse;
import com.ralvavia.rtb.shopmanage.modeel.AlipayResult;
import com.ralvavia.rtb.shopmanage.modeel.PaymentOfChargesTwoResponse;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

public class PaymentOfChargesTwoActivity extends BaseWithTitleBarActivity {

    /**
     * 跳转界面传值
     */
    private String billMonth;
    /**
     * Shown at the top of the screen; when it equals the fixed label checked in setupViews, the
     * button area is hidden.
     */
    private String dateText;
    /**
     * Once details load, "1" shows the paid panel and "0" shows the confirm button; any other
     * value, null included, shows neither.
     */
    private String payYnState;
    @BindView(R.id.tv_date_pay)
    TextView mTvDatePay;
    @BindView(R.id.rcy_list)
    RecyclerView mRcyList;
    @BindView(R.id.xv_refresh)
    XRefreshView mXvRefresh;
    @BindView(R.id.ll_is_pay)
    LinearLayout mLlIsPay;
    @BindView(R.id.tv_pending_payments)
    TextView mTvPendingPayments;
    @BindView(R.id.tv_confirm_payment)
    TextView mTvConfirmPayment;
    @BindView(R.id.fl_btn_content)
    FrameLayout mFlBtnContent;
    @BindView(R.id.tv_1)
    TextView mTv1;

    /**
     * 费用子id
     */
    private String feeId;

    /**
     * 适配器
     */
    private PaymentOfChargesTwoAdapter detailAdapter;

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.payment_of_charges);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_payment_of_charges_two;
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
        billMonth = getIntent().getStringExtra("extraDate");
        dateText = getIntent().getStringExtra("extraDateStr");
        payYnState = getIntent().getStringExtra("extraPayYn");
        LogUtils.log(billMonth);
        setupViews();
        loadDetail();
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
     * Pull-down refresh reloads the detail, and load-more only stops its footer. When dateText is
     * the not-yet-billed current-month label, the whole button area is hidden, so no payment is
     * offered.
     */
    private void setupViews() {
        mTvDatePay.setText(dateText);
        mXvRefresh.setPullLoadEnable(false);
        mXvRefresh.setAutoLoadMore(false);
        mXvRefresh.enableReleaseToLoadMore(true);
        mXvRefresh.enableRecyclerViewPullUp(true);
        mXvRefresh.enablePullUpWhenLoadCompleted(true);
        mXvRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadDetail();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                mXvRefresh.stopLoadMore();
            }
        });

        if ("本月未出账单".equals(dateText)){
            mFlBtnContent.setVisibility(View.GONE);
        }
    }

    /**
     * Every path ends the refresh animation, including a network failure and an empty val. Only a
     * body with ret "0" is used, and an empty val returns before any view changes, so the previous
     * data stays on screen.
     */
    private void loadDetail() {

        Map<String, String> map = new HashMap<>();
        map.put("billMonth", billMonth);

        ApiClient.getInstance().getFeeDetail(map, new Callback<PaymentOfChargesTwoResponse>() {
            @Override
            public void onFailure(Call<PaymentOfChargesTwoResponse> call, Throwable t) {
                LogUtils.log("onFailure");
                mXvRefresh.stopRefresh();

            }

            @Override
            public void onResponse(Call<PaymentOfChargesTwoResponse> call, Response<PaymentOfChargesTwoResponse> response) {
                LogUtils.log("onResponse");
                PaymentOfChargesTwoResponse body = response.body();
                if (body != null && "0".equals(body.getRet())) {
                    if (body.getVal() == null || body.getVal().size() <= 0) {
                        mXvRefresh.stopRefresh();
                        return;
                    }
                    //设置支付部分可见性
                    if ("1".equals(payYnState)) {
                        mLlIsPay.setVisibility(View.VISIBLE);
                    } else if ("0".equals(payYnState)) {
                        mTvConfirmPayment.setVisibility(View.VISIBLE);
                    }

                    // Only the first record is read. Its fee id is kept for requestPayOrder, so a
                    // payment requested before a successful load sends a null ID.
                    feeId = body.getVal().get(0).getFinPlatformItemSaleOrderFeeId();
                    mTvPendingPayments.setText("" + ObjectUtils.formatPrice(body.getVal().get(0).getPrice()));
                    // An overdue value of "0" keeps the label and amount dark; any other value,
                    // null included, turns both red. The same value is passed to the adapter for
                    // the rows.
                    if ("0".equals(body.getVal().get(0).getOverdue())) {
                        mTv1.setTextColor(getResources().getColor(R.color.color_0E0E0E));
                        mTvPendingPayments.setTextColor(getResources().getColor(R.color.color_0E0E0E));
                    } else {
                        mTv1.setTextColor(getResources().getColor(R.color.red));
                        mTvPendingPayments.setTextColor(getResources().getColor(R.color.red));
                    }

                    // The adapter and layout manager are created once, on the first result; later
                    // loads reuse them and only replace the data.
                    if (detailAdapter == null) {
                        detailAdapter = new PaymentOfChargesTwoAdapter(PaymentOfChargesTwoActivity.this);
                        LinearLayoutManager manager = new LinearLayoutManager(PaymentOfChargesTwoActivity.this);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        mRcyList.setLayoutManager(manager);
                        detailAdapter.setData(body.getVal().get(0).getDetail(), body.getVal().get(0).getOverdue());
                        mRcyList.setAdapter(detailAdapter);
                    } else {
                        detailAdapter.setData(body.getVal().get(0).getDetail(), body.getVal().get(0).getOverdue());
                        detailAdapter.notifyDataSetChanged();
                    }
                }
                mXvRefresh.stopRefresh();
            }
        });
    }

    /**
     * 支付类型
     */
    private String payType = "1";

    /**
     * 请求支付订单
     */
    private void requestPayOrder() {
        // payType stays "1" because nothing in this class assigns it. A network failure is only
        // logged, a reply is stored in alipayResponse, and an exception while reading it shows a
        // parse-error toast.
        Map<String, String> map = new HashMap<>();
        map.put("ID", feeId);
        map.put("payType", payType);

        ApiClient.getInstance().payFee(map, new Callback<AlipayResponse>() {
            @Override
            public void onFailure(Call<AlipayResponse> call, Throwable t) {
                LogUtils.log("onFailure\n" + t.toString());
            }

            @Override
            public void onResponse(Call<AlipayResponse> call, Response<AlipayResponse> response) {
                LogUtils.log("onResponse");
                try {
                    alipayResponse = response.body();
                } catch (Exception e) {
                    Toast.makeText(PaymentOfChargesTwoActivity.this, "数据解析错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private final String paidValue = "1";

    private final String unpaidValue = "0";

    private AlipayResponse alipayResponse;

    /**
     * A final int with a constant initializer, so it can serve as the case label in
     * payResultHandler.
     */
    private final int requestCode = 1;

    @SuppressLint("HandlerLeak")
    private Handler payResultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case requestCode:
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PaymentOfChargesTwoActivity.this, "支付成功-TEST", Toast.LENGTH_SHORT).show();
                        loadDetail();
                    } else {
                        Toast.makeText(PaymentOfChargesTwoActivity.this, "支付失败-TEST", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.tv_confirm_payment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_payment:
                Toast.makeText(this,"调用支付",Toast.LENGTH_SHORT).show();
                requestPayOrder();
                break;
        }
    }
}
