/*
 * Lists salary detail entries fetched from the server, either for every employee or only for the
 * one whose id arrives in the "EmployeeId" intent extra. initViews reads that extra and calls
 * setupViews. setupViews wires the list, its click handler and the refresh view, then calls
 * loadWageList. loadWageList stores the server's answer in salaryDetail and hands its list to the
 * adapter. Item clicks later index into that same stored list by position. Without an employee id
 * a tap opens a per-date employee screen; with one, it opens the performance list for that date.
 */
package com.ralvavia.rtb.reports.boss;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.reports.adapter.WageDetailListAdapter;
import com.ralvavia.rtb.reports.model.SalaryDetailListResponse;
import com.ralvavia.rtb.usermanager.activity.PerformanceListActivity;

import java.util.HashMap;
import java.util.Map;

public class BossWageDetailListActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.xv_wage_refresh)
    XRefreshView xvWageRefresh;
    @BindView(R.id.sv_wage_list)
    RecyclerView svWageList;
    @BindView(R.id.iv_default_image)
    ImageView ivDefaultImage;
    @BindView(R.id.tv_default_text)
    TextView tvDefaultText;
    @BindView(R.id.icd_default)
    View icdDefault;

    private WageDetailListAdapter wageAdapter;
    /**
     * Last successful response. Item clicks read its val list at the adapter position, so it has
     * to be the object whose list was given to the adapter.
     */
    private SalaryDetailListResponse salaryDetail;

    /**
     * Null or empty means company-wide mode: the request carries no EmployeeId and item taps go to
     * BossWageDetailEmployeeOneActivity.
     */
    private String employeeId;

    @Override
    protected int initLayout() {
        return R.layout.activity_wage_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Read before setupViews, because setupViews ends by calling loadWageList, which decides
        // on this value whether to send the parameter.
        employeeId = getIntent().getStringExtra("EmployeeId");
        setupViews();
    }


    @Override
    protected void loadData() {

    }

    /**
     * 初始化View
     */
    private void setupViews() {
        RtbApplication.setXRefreshView(xvWageRefresh);
        ivDefaultImage.setImageResource(R.drawable.default_booking_image);
        tvDefaultText.setText("亲，暂无任何数据信息哦~");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        svWageList.setLayoutManager(linearLayoutManager);
        wageAdapter = new WageDetailListAdapter(this);
        svWageList.setAdapter(wageAdapter);
        wageAdapter.setOnItemClickListener(new WageDetailListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tap target depends only on whether an employee id was passed in, not on the
                // tapped entry.
                if (TextUtils.isEmpty(employeeId)) {
                    Intent intent = new Intent();
                    intent.setClass(BossWageDetailListActivity.this, BossWageDetailEmployeeOneActivity.class);
                    // The adapter position equals the index in salaryDetail.getVal(), since that
                    // list is what onSuccess gave the adapter.
                    intent.putExtra("DateStr", salaryDetail.getVal().get(position).getDateString());
                    intent.putExtra("Date", salaryDetail.getVal().get(position).getDate());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(BossWageDetailListActivity.this, PerformanceListActivity.class);
                    // The performance list gets only the entry's Date, without the date string.
                    intent.putExtra("Date", salaryDetail.getVal().get(position).getDate());
                    startActivity(intent);
                }

            }
        });

        // Neither gesture refetches data. They only call stopRefresh() and stopLoadMore() on the refresh view.
        xvWageRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                if (xvWageRefresh != null) {
                    xvWageRefresh.stopRefresh();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                xvWageRefresh.stopLoadMore();
            }
        });
        // Called last, so the adapter and click listener exist before any response can arrive.
        loadWageList();
    }

    /**
     * 获取工资详情列表
     */
    private void loadWageList() {
        Map<String, String> dataMap = new HashMap<String, String>();
        // The parameter is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(employeeId)) {
            dataMap.put("EmployeeId", employeeId);
        }
        // Shown before the request starts; complete() below dismisses it.
        dialogAppLoading.show();
        ApiClient.getInstance().getSalaryDetailList(dataMap, new ResponseCallback<SalaryDetailListResponse>() {
            @Override
            protected void onSuccess(Call<SalaryDetailListResponse> call, SalaryDetailListResponse response) {
                salaryDetail = response;
                // The list goes to the adapter even when it is null; the placeholder check below
                // covers that case.
                wageAdapter.setData(salaryDetail.getVal());
                wageAdapter.notifyDataSetChanged();

                // The placeholder becomes visible for a null or empty list and on an error code.
                // A non-empty list hides it again.
                if (salaryDetail.getVal() == null || salaryDetail.getVal().size() <= 0) {
                    //暂无数据
                    icdDefault.setVisibility(View.VISIBLE);
                } else {
                    icdDefault.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onCodeErr(Call<SalaryDetailListResponse> call, SalaryDetailListResponse response) {
                icdDefault.setVisibility(View.VISIBLE);
            }

            @Override
            protected void complete() {
                super.complete();

                // Closes the dialog opened at the start of loadWageList.
                dialogAppLoading.dismiss();
            }
        });
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.wage_detail_title);
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle comes from shared preferences and is passed through toString().
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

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
    protected void refreshNet() {
        super.refreshNet();
        // Reloads with the same employeeId read in initViews, so a retry keeps the company-wide or
        // single-employee mode.
        loadWageList();
    }
}
