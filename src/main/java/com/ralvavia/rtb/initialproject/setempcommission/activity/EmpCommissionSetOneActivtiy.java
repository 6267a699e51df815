/*
 * Shows the store's employees with their commission status, lets the user open one to set its
 * commission, and unlocks a completion step once every employee has one set. Each time the screen
 * resumes, or on pull-to-refresh, loadEmployees fetches the list, hands it to the adapter and
 * recomputes canComplete, which also decides the colours of the complete button. Tapping an
 * employee passes that employee's details to EmpCommissionSetTwoActivtiy. Tapping complete works
 * only while canComplete is true; it sends the completion status and, on success, opens
 * InitialProjectActivity and closes this screen.
 */
package com.ralvavia.rtb.initialproject.setempcommission.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.initialproject.activity.InitialProjectActivity;
import com.ralvavia.rtb.initialproject.setempcommission.adapter.EmployeeAdapter;
import com.ralvavia.rtb.initialproject.setempcommission.model.EmpCommissionSetOneResponse;
import com.ralvavia.rtb.util.ToastUtils;

import retrofit2.Call;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置员工提成
 */
public class EmpCommissionSetOneActivtiy extends BaseWithTitleBarActivity {

    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.xv_order_refresh)
    XRefreshView mXvOrderRefresh;
    @BindView(R.id.sv_order_list)
    RecyclerView mSvOrderList;
    /**
     * Renders the same list that employees holds, so an adapter position is also a valid index
     * into employees.
     */
    private EmployeeAdapter adapter;
    /**
     * Null until the first successful load; item clicks index into it directly.
     */
    private List<EmpCommissionSetOneResponse> employees;
    /**
     * False until a load succeeds with non-null data. It keeps its last value when a response has
     * null data, and onViewClicked reads it to decide whether to submit.
     */
    private boolean canComplete;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_emp_commission_set_one;
    }

    @Override
    protected void initViews() {
        super.initViews();

        ButterKnife.bind(this);

        // 禁用加载更多
        mXvOrderRefresh.setPullLoadEnable(false);
        mXvOrderRefresh.setAutoLoadMore(false);
        // Loading more is off, but pull-up remains enabled; onLoadMore ends it at once because the
        // list has no paging.
        mXvOrderRefresh.enableReleaseToLoadMore(true);
        mXvOrderRefresh.enableRecyclerViewPullUp(true);
        mXvOrderRefresh.enablePullUpWhenLoadCompleted(true);
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mSvOrderList.setLayoutManager(manager);

        adapter = new EmployeeAdapter(this);
        mSvOrderList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int index) {
                Intent intent = new Intent();
                intent.setClass(EmpCommissionSetOneActivtiy.this, EmpCommissionSetTwoActivtiy.class);
                // Reads the employee at the tapped position from employees, which is filled
                // together with the adapter in loadEmployees.
                intent.putExtra("employeeId", employees.get(index).employeeId);
                intent.putExtra("empEnName", employees.get(index).empEnName);
                intent.putExtra("gender", employees.get(index).gender);
                intent.putExtra("positionName", employees.get(index).positionName);
                startActivity(intent);
            }
        });

        // A pull-down refresh reloads the whole list; a pull-up only stops the load-more indicator
        // so it does not stay visible.
        mXvOrderRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean b) {
                loadEmployees();
            }

            @Override
            public void onLoadMore(boolean b) {
                mXvOrderRefresh.stopLoadMore();
            }
        });
    }

    /**
     * 获取员工信息
     */
    private void loadEmployees() {
        Map<String, String> map = new HashMap<>();
        map.put("q", "");
        ApiClient.getInstance().getEmployeeCommissionList(map, new ResponseCallback<BaseRes<List<EmpCommissionSetOneResponse>>>() {
            @Override
            protected void onSuccess(Call<BaseRes<List<EmpCommissionSetOneResponse>>> call, BaseRes<List<EmpCommissionSetOneResponse>> res) {
                // With null data, nothing is updated: the list, the adapter and the button state
                // all stay as they were.
                if (res.getData() != null) {
                    employees = res.getData();
                    adapter.setEmployees(res.getData());
                    adapter.notifyDataSetChanged();
                    //判断完成按钮是否可以点击
                    canComplete = true;
                    // Scans until the first employee whose isSet is "0" and stops there. An empty
                    // list never enters the loop, so canComplete stays true. For example, flags
                    // "1","0","1" end the scan at index 1 with canComplete false.
                    for (int i = 0; i < employees.size(); i++) {
                        //是否设置提成 0：没有设置
                        String isSet = employees.get(i).isSet;
                        if ("0".equals(isSet)) {
                            canComplete = false;
                            break;
                        }

                    }
                    // Orange with white text marks the button as usable, and the grey colours mark
                    // it as inactive; the click handler still checks canComplete on its own.
                    if (canComplete) {
                        mTvComplete.setTextColor(getResources().getColor(R.color.white));
                        mTvComplete.setBackgroundResource(R.color.colorDarkOrange);
                    } else {
                        mTvComplete.setTextColor(getResources().getColor(R.color.colorexplainleveltext));
                        mTvComplete.setBackgroundResource(R.color.colorviewline);
                    }
                }
            }

            @Override
            protected void onCodeErr(Call<BaseRes<List<EmpCommissionSetOneResponse>>> call, BaseRes<List<EmpCommissionSetOneResponse>> res) {
                ToastUtils.show(res.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                // Ends the pull-to-refresh indicator that onRefresh leaves running while the
                // request is in flight.
                mXvOrderRefresh.stopRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reloads on every resume, so returning from the per-employee screen shows updated isSet flags
     * and a recomputed button state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadEmployees();
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName();
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.set_emp_commission_title);
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    /**
     * 完成
     */
    private void submitCompletion() {
        // The loading dialog shown here is dismissed in the callback's complete hook below.
        dialogAppLoading.show();
        Map<String, Object> map = new ArrayMap<>();
        // The completion status is sent as the string "5" under the key completeStatus.
        map.put("completeStatus", "5");
        ApiClient.getInstance().updateCompleteStatus(map, new ResponseCallback<BaseRes<List<String>>>() {
            @Override
            protected void onSuccess(Call<BaseRes<List<String>>> call, BaseRes<List<String>> res) {
                // On success, moves on to InitialProjectActivity and finishes this activity,
                // removing it from the back stack.
                Intent intent = new Intent(EmpCommissionSetOneActivtiy.this, InitialProjectActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            protected void onCodeErr(Call<BaseRes<List<String>>> call, BaseRes<List<String>> res) {
                ToastUtils.show(res.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }
        });
    }

    @OnClick({R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // Taps on the greyed-out button are ignored, so no request is sent until every
                // loaded employee has a commission set.
                if (canComplete) {
                    submitCompletion();
                }
                break;
        }
    }
}
