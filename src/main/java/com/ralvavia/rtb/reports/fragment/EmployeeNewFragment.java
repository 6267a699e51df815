/*
 * Shows an employee analysis screen with three lists (an amount ranking, a customer-count ranking
 * and amount details), each paired with a no-data label and a title. initView binds the views and
 * gives each RecyclerView its own layout manager and adapter. initData registers a listener on the
 * calendar layout, so each reported date range goes to loadReport. loadReport posts the range as
 * JSON and, on success, fills all three lists and switches the titles between daily and monthly
 * wording. The callback uses the views and adapters set up in initView, so initView has to have
 * run first.
 */
package com.ralvavia.rtb.reports.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.customview.CCalendarLayout;
import com.ralvavia.rtb.reports.adapter.EmployeeAmountAdapter;
import com.ralvavia.rtb.reports.adapter.EmployeeCustomerAdapter;
import com.ralvavia.rtb.reports.adapter.EmployeeDetailsAdapter;
import com.ralvavia.rtb.reports.model.EmployeeAnalysisReportResponse;
import com.ralvavia.rtb.util.JsonUtils;

import java.util.HashMap;

/**
 * 员工分析
 */
public class EmployeeNewFragment extends BaseFragment {
    @BindView(R.id.tv_emp_ranking_title)
    TextView mTvEmpRankingTitle;
    @BindView(R.id.c_calendarLayout)
    CCalendarLayout mCCalendarLayout;
    @BindView(R.id.recycler_emp_ranking)
    RecyclerView mRecyclerEmpRanking;
    @BindView(R.id.tv_no_data1)
    TextView mTvNoData1;
    @BindView(R.id.recycler_customer_ranking)
    RecyclerView mRecyclerCustomerRanking;
    @BindView(R.id.tv_no_data2)
    TextView mTvNoData2;
    @BindView(R.id.recycler_emp_detail)
    RecyclerView mRecyclerEmpDetail;
    @BindView(R.id.tv_no_data3)
    TextView mTvNoData3;
    @BindView(R.id.tv_customer_ranking_title)
    TextView mTvCustomerRankingTitle;
    @BindView(R.id.tv_emp_details_title)
    TextView mTvEmpDetailsTitle;

    /**
     * Each adapter is created once in initView and kept for the fragment's life; loadReport only
     * hands it new data.
     */
    private EmployeeAmountAdapter empRankingAdapter;
    private EmployeeCustomerAdapter customerRankingAdapter;
    private EmployeeDetailsAdapter empDetailAdapter;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView unbinds it and then nulls it, so a second
     * destroy skips the unbind.
     */
    private Unbinder mUnbinder;

    @Override
    public void initView() {
        // Binding must come first: every @BindView field used below is null until this call fills
        // it from the root view.
        mUnbinder = ButterKnife.bind(this, getRootView());
        // Each list gets its own LinearLayoutManager because one layout manager instance cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerEmpRanking.setLayoutManager(linearLayoutManager);
        empRankingAdapter = new EmployeeAmountAdapter(getActivity());
        mRecyclerEmpRanking.setAdapter(empRankingAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        mRecyclerCustomerRanking.setLayoutManager(linearLayoutManager1);
        customerRankingAdapter = new EmployeeCustomerAdapter(getActivity());
        mRecyclerCustomerRanking.setAdapter(customerRankingAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        mRecyclerEmpDetail.setLayoutManager(linearLayoutManager2);
        empDetailAdapter = new EmployeeDetailsAdapter(getActivity());
        mRecyclerEmpDetail.setAdapter(empDetailAdapter);
    }

    @Override
    public void initData() {
        // The listener is registered before refreshDisplay is called, so it is in place for any
        // range change that call reports.
        mCCalendarLayout.setTimeChangeListener((isDaily, fromDatemillis, toDateMillis) -> {
            loadReport(isDaily, fromDatemillis, toDateMillis);
        });
        mCCalendarLayout.refreshDisplay();
    }

    private void loadReport(boolean isDaily, long startMill, long endMill) {
        // Both bounds are sent as decimal millisecond strings (startMill 1000 becomes "1000"),
        // then serialized into one JSON body.
        HashMap<String, String> params = new HashMap<>();
        params.put("dateFrom", startMill + "");
        params.put("dateTo", endMill + "");
        String param = JsonUtils.toJson(params);
        RxHttpRequests.postEmployeeReport(param, new ResponseObserver() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                // The cast expects postEmployeeReport to deliver an
                // EmployeeAnalysisReportResponse; any other subtype throws ClassCastException
                // here.
                renderResponse((EmployeeAnalysisReportResponse) baseResponse);
            }

            protected void renderResponse(EmployeeAnalysisReportResponse response) {
                // Each no-data label is shown when its list is null or empty and hidden otherwise;
                // the three checks are independent, so one section can be empty while the others
                // show rows.
                EmployeeAnalysisReportResponse.ValBean valBean = response.val;
                if (valBean.amountList == null || valBean.amountList.size() == 0) {
                    mTvNoData1.setVisibility(View.VISIBLE);
                } else mTvNoData1.setVisibility(View.GONE);
                if (valBean.customerStatisticsList == null || valBean.customerStatisticsList.size() == 0) {
                    mTvNoData2.setVisibility(View.VISIBLE);
                } else mTvNoData2.setVisibility(View.GONE);
                if (valBean.amountDetailList == null || valBean.amountDetailList.size() == 0) {
                    mTvNoData3.setVisibility(View.VISIBLE);
                } else mTvNoData3.setVisibility(View.GONE);
                // The lists go to the adapters as they are, null included; the labels above only
                // decide whether the no-data text is visible.
                empRankingAdapter.setAmounts(valBean.amountList);
                customerRankingAdapter.setCustomerStatistics(valBean.customerStatisticsList);
                empDetailAdapter.setDetails(valBean.amountDetailList);
                // isDaily is captured from the calendar callback that started this request, so the
                // titles describe the range that was fetched.
                if (isDaily) {
                    mTvEmpRankingTitle.setText("当日员工业绩排行（元）");
                    mTvCustomerRankingTitle.setText("当日服务顾客数排行(人）");
                    mTvEmpDetailsTitle.setText("当日员工业绩详情(元）");
                } else {
                    mTvEmpRankingTitle.setText("当月员工业绩排行（元）");
                    mTvCustomerRankingTitle.setText("当月服务顾客数排行(人）");
                    mTvEmpDetailsTitle.setText("当月员工业绩详情(元）");
                }

            }

        }, getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_employee_new;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are disposed before the views are unbound, so a late response does not reach
        // fields that unbind sets to null.
        RxHttpRequests.disposeAll(getActivity());
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

}
