/*
 * Shows one month's wage list for employees and opens a per-employee detail screen when a row is
 * tapped. initViews reads the "DateStr", "Date" and "groupEmployeeId" extras and then calls
 * setupViews. setupViews wires the RecyclerView, the row click and the pull-to-refresh, and makes
 * the first loadWageData call. loadWageData requests the list for that date and, when an employee
 * id is present, for that employee. The same request runs again on pull-down and on refreshNet. A
 * successful response replaces wageList, which the click handler indexes by position. An empty or
 * error response shows the icdDefault placeholder.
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
import com.ralvavia.rtb.reports.adapter.WageListAdapter;
import com.ralvavia.rtb.reports.model.EmployeeWageListResponse;
import com.ralvavia.rtb.util.ObjectUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老板端-员工工资列表
 */

public class BossWageDetailEmployeeOneActivity extends BaseWithTitleBarActivity {


    /**
     * Filled from the layout by the generated binding class when ButterKnife.bind runs; every
     * field below is non-null after binding.
     */
    @BindView(R.id.tv_mouth_detail)
    TextView tvMouthDetail;
    @BindView(R.id.sv_wage_list)
    RecyclerView svWageList;
    @BindView(R.id.xv_wage_refresh)
    XRefreshView xvWageRefresh;
    /**
     * Placeholder view that loadWageData's callbacks show or hide; the image and text fields below
     * are set once in setupViews.
     */
    @BindView(R.id.icd_default)
    View icdDefault;
    @BindView(R.id.iv_default_image)
    ImageView ivDefaultImage;
    @BindView(R.id.tv_default_text)
    TextView tvDefaultText;

    /**
     * dateStr is only displayed in tvMouthDetail, while date is both sent as the "Date" request
     * parameter and forwarded to the detail screen.
     */
    private String dateStr;//时间显示
    private String date;//时间
    /**
     * Added to the request only when non-empty, so null or "" narrows nothing.
     */
    private String groupEmployeeId;//为空时不传
    private  WageListAdapter wageAdapter;
    /**
     * Holds the list from the last successful response; the adapter is given the same list, so a
     * row position indexes the same element here.
     */
    private List<EmployeeWageListResponse.ValBean> wageList;


    /**
     * Must run after the extras are read, because it shows dateStr and its final loadWageData call
     * needs date.
     */
    private void setupViews() {

        RtbApplication.setXRefreshView(xvWageRefresh);
        ivDefaultImage.setImageResource(R.drawable.default_booking_image);
        tvDefaultText.setText("亲，暂无任何数据信息哦~");
        LinearLayoutManager mMyOrderLayoutManager = new LinearLayoutManager(this);
        svWageList.setLayoutManager(mMyOrderLayoutManager);
        wageAdapter = new WageListAdapter(this);
        svWageList.setAdapter(wageAdapter);
        tvMouthDetail.setText(dateStr);

        wageAdapter.setOnItemClickListener(new WageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // position comes from the adapter, whose data is wageList, so get(position)
                // matches the tapped row as long as no response has replaced the list in between.
                intent.putExtra("EmployeeID", wageList.get(position).getId());//员工id
                // The detail screen gets a fixed title string instead of this screen's dateStr,
                // but it still gets the same date for its own query.
                intent.putExtra("DateStr", "本月详情");//标题时间
                intent.putExtra("Date", date);
                intent.setClass(BossWageDetailEmployeeOneActivity.this,BossWageDetailEmployeeTwoActivity.class);
                startActivity(intent);
            }
        });


        //设置刷新
        xvWageRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener()  {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Skips the reload if the view reference has already been cleared.
                if(xvWageRefresh != null)
                 loadWageData();
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // The list has no paging, so a load-more gesture is ended at once.
                xvWageRefresh.stopLoadMore();
            }


        });

        // Initial load; later loads come only from pull-down or refreshNet.
        loadWageData();

    }

    private void loadWageData() {
        // No request is made without a date, so the list and the placeholder keep whatever state
        // they had.
        if (TextUtils.isEmpty(ObjectUtils.toSafeString(date)))
            return;
        Map<String, String> params = new HashMap();
        params.put("Date",date);
        // For example, with date "2020-05" and a null groupEmployeeId, only "Date" is sent.
        if(!TextUtils.isEmpty(groupEmployeeId))
            params.put("EmployeeId",groupEmployeeId);
        ApiClient.getInstance().getEmployeeWageList(params, new ResponseCallback<EmployeeWageListResponse>(){
            @Override
            protected void complete() {
                super.complete();
                // Ends the pull-to-refresh animation that onRefresh started.
                xvWageRefresh.stopRefresh();
            }

            @Override
            protected void onCodeErr(Call<EmployeeWageListResponse> call, EmployeeWageListResponse response) {
                // A server error code shows the placeholder; the previous adapter data is not
                // cleared.
                icdDefault.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(Call<EmployeeWageListResponse> call, EmployeeWageListResponse response) {
                // wageList is replaced before the adapter is refreshed, so the click handler sees
                // the same list as the rows on screen.
                wageList = response.getVal();
                wageAdapter.setData(wageList);
                wageAdapter.notifyDataSetChanged();
                // A null or empty list, for example size 0, shows the placeholder; one or more
                // rows hides it.
                if(wageList == null || wageList.size() <=0){
                    icdDefault.setVisibility(View.VISIBLE);
                } else {
                    icdDefault.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_boss_wage_deatil_employee_one;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binds the views before setupViews touches them.
        ButterKnife.bind(this);
        dateStr = getIntent().getStringExtra("DateStr");
        date = getIntent().getStringExtra("Date");
        groupEmployeeId = getIntent().getStringExtra("groupEmployeeId");

        setupViews();

    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        // Re-runs the same date-based request.
        loadWageData();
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
    protected String getTitleName() {
        return getString(R.string.wage_detail_employee_title);
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle comes from the app's shared-preference helper and is converted with
        // toString.
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

}
