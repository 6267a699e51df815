/*
 * Shows a business analysis screen with turnover and card-consumption totals, a payment-method
 * list sorted by amount, and a trend chart in a PerformanceLayout. onCreateView inflates and binds
 * the layout, and initData registers a calendar listener so each date range reaches loadData.
 * loadData sets the daily or monthly labels, then either parses a value cached in the host
 * activity's MemCache or posts the range to the server behind a loading indicator. Both paths end
 * in bindBusinessData, which fills the totals, rebuilds the payment list and passes the amount
 * list to the chart. The host activity must be a BusinessStateActivity.
 */
package com.ralvavia.rtb.reports.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.customview.CCalendarLayout;
import com.ralvavia.rtb.reports.BusinessStateActivity;
import com.ralvavia.rtb.reports.adapter.EmployeeAnalysisAdapter;
import com.ralvavia.rtb.reports.model.ProjectProductResponse;
import com.ralvavia.rtb.reports.views.performance.PerformanceLayout;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.memcache.MemCache;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * 营业分析
 */
public class ProjectProductNewFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView and used as the binding source.
     */
    private View rootView2;
    private Unbinder unbinder;
    @BindView(R.id.tv_business_amount)
    TextView tvBusinessAmount;
    @BindView(R.id.tv_card_consumption_amount)
    TextView tvCardConsumptionAmount;
    @BindView(R.id.c_calendarLayout)
    CCalendarLayout cCalendarLayout;
    @BindView(R.id.rv_payment_statistics)
    RecyclerView rvPaymentStatistics;
    @BindView(R.id.tv_business_amount_tag)
    TextView tvBusinessAmountTag;
    @BindView(R.id.tv_card_consumption_amount_tag)
    TextView tvCardConsumptionAmountTag;
    @BindView(R.id.performanceLayout)
    PerformanceLayout performanceLayout;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_payment_statistics)
    TextView tvPaymentStatistics;
    @BindView(R.id.nv_nested)
    NestedScrollView nvNested;
    private ArrayList<String> labels = new ArrayList<>();
    /**
     * Kept across loads; the same five keys are overwritten on each bind, so the map never holds
     * more than five entries.
     */
    private HashMap<String, String> paymentAmounts = new HashMap<>();


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated and bound here directly, so the bound fields are ready once this
        // method returns.
        rootView2 = inflater.inflate(R.layout.fragment_project_product_new, null);
        unbinder = ButterKnife.bind(this, rootView2);
        return rootView2;
    }

    @Override
    public void initView() {


    }


    @Override
    public void initData() {
        cCalendarLayout.setTimeChangeListener((isDaily, fromDatemillis, toDateMillis) -> {
            loadData(isDaily, fromDatemillis, toDateMillis);
        });
        cCalendarLayout.refreshDisplay();

        performanceLayout.setTodayLable("今日营业额");
    }

    private void loadData(boolean isDaily, long startMills, long endMills) {
        // Labels change before any data arrives, so they match the new range even while the
        // request is pending.
        if (isDaily) {
            tvBusinessAmountTag.setText("日营业额（元）");
            tvCardConsumptionAmountTag.setText("日耗卡额（元）");
            tvPaymentStatistics.setText("当日支付方式统计");
        } else {
            tvBusinessAmountTag.setText("月营业额（元）");
            tvCardConsumptionAmountTag.setText("月耗卡额（元）");
            tvPaymentStatistics.setText("当月支付方式统计");
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1; the current month is compared with the
        // month of startMills. If the range starts in another month, the title is prefixed with
        // that month number; otherwise it uses the current-month wording. Only months are
        // compared, not years, and getMonthNumber must return a string Integer.valueOf can parse.
        if (calendar.get(Calendar.MONTH) + 1 != Integer.valueOf(DateUtils.getMonthNumber(startMills))) {
            tvMonth.setText(DateUtils.getMonthNumber(startMills) + "月营业额走势图（元）");
        } else {
            tvMonth.setText("当月营业额走势图（元）");
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("dateFrom", startMills + "");
        params.put("dateTo", endMills + "");
        // The cast requires a BusinessStateActivity host. Cache keys join url, start and end with
        // colons, so start 1000 and end 2000 give "report/v2/businessAnalysisReport:1000:2000".
        MemCache memCache = ((BusinessStateActivity) getActivity()).memCache;
        String url = "report/v2/businessAnalysisReport";
        if (memCache.get(url + ":" + startMills + ":" + endMills) != null) {
            // A cache hit skips the network and the loading indicator; the cached value must be a
            // JSON string of a ValBean.
            ProjectProductResponse.ValBean valBean = com.alibaba.fastjson.JSON.parseObject((String) memCache.get(url + ":" + startMills + ":" + endMills), ProjectProductResponse.ValBean.class);
            bindBusinessData(valBean);
        } else {
            String param = JsonUtils.toJson(params);
            // complete() below hides this indicator again.
            showLoading();
            RxHttpRequests.postProjectProduct(param, new ResponseObserver() {
                @Override
                protected void onSuccess(BaseResponse baseResponse) {
                    renderResponse((ProjectProductResponse) baseResponse);
                }

                protected void renderResponse(ProjectProductResponse response) {
                    bindBusinessData(response.getVal());
                }

                @Override
                protected void onCodeErr(String message) {
                    super.onCodeErr(message);
                    // Error messages from the server are shown to the user as a short toast.
                    ToastUtils.showShort(message);
                }

                @Override
                protected void complete() {
                    super.complete();
                    // Hides the indicator shown before the request was posted.
                    hideLoading();
                }
            }, getActivity());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        RxHttpRequests.disposeAll(getActivity());
    }


    private void bindBusinessData(ProjectProductResponse.ValBean valBean) {
        // A null ValBean leaves every view unchanged.
        if (valBean != null) {
            tvBusinessAmount.setText(DecimalUtils.toTwoDecimalString(valBean.getAllAmount()));
            // Appending "" turns the card amount into the string that toTwoDecimalString takes.
            tvCardConsumptionAmount.setText(DecimalUtils.toTwoDecimalString(valBean.getAllCardAmount() + ""));
            paymentAmounts.put("支付宝", valBean.getAllAlipayAmount());
            paymentAmounts.put("微  信", valBean.getAllWechatAmount());
            paymentAmounts.put("现  金", valBean.getAllCashAmount());
            paymentAmounts.put("银行卡", valBean.getAllBankCardAmount());
            paymentAmounts.put("店主改价", valBean.getAllOwnerChangedPrice());
            // The entries are copied into a list and sorted there; the map itself keeps its hash
            // order.
            ArrayList<Map.Entry<String, String>> list = new ArrayList<>(paymentAmounts.entrySet());
            // Sort payment methods by amount, largest first
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareEntries((Map.Entry<String, String>) o1, (Map.Entry<String, String>) o2);
                }

                public int compareEntries(Map.Entry<String, String> item, Map.Entry<String, String> item2) {
                    // The arguments are swapped to sort in descending order: 300 against 120
                    // returns a negative value, so 300 comes first. Each amount must parse as a
                    // double, or the sort throws.
                    return new Double(item2.getValue()).compareTo(new Double(item.getValue()));
                }
            });
            // A new adapter and layout manager are set on every bind, replacing the previous list.
            EmployeeAnalysisAdapter employeeAnalysisAdapter = new EmployeeAnalysisAdapter(getActivity(), list);
            rvPaymentStatistics.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvPaymentStatistics.setAdapter(employeeAnalysisAdapter);
            performanceLayout.setDatas(valBean.getAmountList());
        }
    }


    /**
     * Both amount views route clicks here; neither case takes any action.
     */
    @OnClick({R.id.tv_business_amount, R.id.tv_card_consumption_amount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_business_amount:
                break;
            case R.id.tv_card_consumption_amount:
                break;
        }
    }
}
