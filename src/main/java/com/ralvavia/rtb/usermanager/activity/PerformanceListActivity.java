/*
 * Shows one employee's performance summary and orders for a single month, with buttons that step
 * the month backwards and forwards. year and month start from the "Date" intent extra and feed
 * both the date label and the performance-list request. Every month change, pull-down refresh or
 * network retry calls loadPerformance. Its callback fills three summary labels from the first
 * response entry, swaps that entry's order list into the adapter and toggles the empty view.
 * Tapping an order opens PerformanceDetailActivity with that order's ids and the current period.
 */
package com.ralvavia.rtb.usermanager.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.usermanager.adapter.PerformanceListAdapter;
import com.ralvavia.rtb.usermanager.model.PerformanceListResponse;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PerformanceListActivity extends BaseWithTitleBarActivity {


    private TextView dateText;
    private Button prevMonthButton;
    private Button nextMonthButton;
    private TextView performanceText;
    private TextView commissionText;
    private TextView salaryText;
    private RecyclerView recyclerView;
    private XRefreshView refreshView;
    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    private PerformanceListAdapter adapter;
    /**
     * Placeholder values that handleIntent replaces; month runs from 1 to 12, not zero-based.
     */
    private int year = 1990, month = 1;
    /**
     * Holds the orders from the last successful response, in the same order as the adapter's data,
     * so a click position indexes straight into it.
     */
    private ArrayList<PerformanceListResponse.ValBean.OrderListBean> orderList = new ArrayList<>();

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        dateText = (TextView) findViewById(R.id.tvDate);
        prevMonthButton = (Button) findViewById(R.id.btnLeft);
        nextMonthButton = (Button) findViewById(R.id.btnRight);
        performanceText = (TextView) findViewById(R.id.tvYeji);
        commissionText = (TextView) findViewById(R.id.tvTicheng);
        salaryText = (TextView) findViewById(R.id.tvSalary);
        refreshView = (XRefreshView) findViewById(R.id.xv_performance_refresh);
        RtbApplication.setXRefreshView(refreshView);
        recyclerView = (RecyclerView) findViewById(R.id.sv_performance_list);
        emptyView = findViewById(R.id.icd_default);
        emptyImage = (ImageView) findViewById(R.id.iv_default_image);
        emptyText = (TextView) findViewById(R.id.tv_default_text);
        bindListeners();
    }


    private void bindListeners() {
        emptyImage.setImageResource(R.drawable.default_booking_image);
        emptyText.setText("");
        // The label is the year followed directly by the month number.
        dateText.setText(year + "" + month + "");
        prevMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 修改时间
                Date date = new Date();
                // The first of the month, so a shorter month does not roll over.
                date.setDate(1);
                // Date's setters count years from 1900 and months from zero, hence the offsets
                // here and the reverse conversion after the calendar step.
                date.setYear(year - 1900);
                date.setMonth(month - 1);

                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                // GregorianCalendar carries the step across the year, so going back from month 1
                // gives month 12 of the previous year.
                calendar.add(Calendar.MONTH, -1);
                date = calendar.getTime();
                year = date.getYear() + 1900;
                month = date.getMonth() + 1;

                dateText.setText(year + "" + month + "");
                // 重新请求数据
                loadPerformance();
            }
        });
        nextMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 修改时间
                Date date = new Date();
                // The first of the month, so a shorter month does not roll over.
                date.setDate(1);
                date.setYear(year - 1900);
                date.setMonth(month - 1);

                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                // Going forward from month 12 gives month 1 of the next year, again carried by the
                // calendar.
                calendar.add(Calendar.MONTH, 1);
                date = calendar.getTime();
                year = date.getYear() + 1900;
                month = date.getMonth() + 1;

                dateText.setText(year + "" + month + "");
                // 重新请求数据
                loadPerformance();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PerformanceListAdapter(this);
        recyclerView.setAdapter(adapter);
        // The first load for the starting month happens here, once the adapter is attached.
        loadPerformance();
        adapter.setOnItemClickListener(new PerformanceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Employee id, order id and sequence code come from the tapped order; the detail
                // screen reads them back under these exact keys.
                Intent it =new Intent();
                it.setClass(PerformanceListActivity.this,PerformanceDetailActivity.class);
                it.putExtra("empid",orderList.get(position).getEmployeeId());
                // The period is formatted from year and month with the same call used for the list
                // request.
                it.putExtra("date",String.format("",year,month ));
                it.putExtra("orderid",orderList.get(position).getOrderId());
                it.putExtra("seqCode",orderList.get(position).getSeqCode());
                startActivity(it);
            }
        });
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadPerformance();

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Everything arrives in a single response, so load-more is ended at once with no
                // further request.
                refreshView.stopLoadMore();
            }
        });

    }

    private void loadPerformance() {
        // The employee id comes from stored preferences, not from the intent, and the period is
        // formatted from the current year and month.
        HttpHelper.getPerformanceList(RtbApplication.getInstance().getHostUrl() + ApiUrls.PERFORMANCE_LIST, this, RtbApplication.getInstance().getSharedPreUtils().getEmployeeId(), String.format("", year, month), new ResponseCallback() {

            @Override
            public void onSuccess(String s) {
                LogUtils.log(s);
                PerformanceListResponse response = JsonUtils.fromJson(s, PerformanceListResponse.class);
                if ("0".equals(response.getRet())) {
                    ArrayList<PerformanceListResponse.ValBean> list = response.getVal();
                    // Only the first entry of val is used; any further entries are ignored.
                    if (list.size() > 0) {
                        PerformanceListResponse.ValBean bean = list.get(0);
                        // An empty amount string is treated as "0" so that parseFloat has a number
                        // to read.
                        String performance = bean.getCommisionAmount().isEmpty() ? "0" : bean.getCommisionAmount();
                        performanceText.setText(String.format("", Float.parseFloat(performance)));
                        String commission = bean.getBonusAmount().isEmpty() ? "0" : bean.getBonusAmount();
                        commissionText.setText(String.format("", Float.parseFloat(commission)));
                        String salary = bean.getBasicSalary().isEmpty() ? "0" : bean.getBasicSalary();
                        // The salary label shows basic salary plus bonus, so a basic salary of
                        // 3000 and an empty bonus give 3000.0 before formatting.
                        salaryText.setText(String.format("", Float.parseFloat(salary) + Float.parseFloat(commission)));

                        // orderList and the adapter data are replaced together so that click
                        // positions keep matching the displayed rows.
                        orderList = list.get(0).getOrderList();
                        adapter.setData(orderList);
                        adapter.notifyDataSetChanged();

                        if (bean.getOrderList().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty val shows the empty view but leaves the labels and the list
                        // untouched.
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any non-zero ret blanks the labels and empties the list before showing the
                    // empty view.
                    performanceText.setText("");
                    commissionText.setText("");
                    salaryText.setText("");
                    ArrayList<PerformanceListResponse.ValBean.OrderListBean> list = new ArrayList<>();
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.VISIBLE);
                }
                // The refresh animation is stopped on every success path, whatever the ret value.
                refreshView.stopRefresh();
            }

            @Override
            public void onError(String s) {
                performanceText.setText("");
                commissionText.setText("");
                salaryText.setText("");
                ArrayList<PerformanceListResponse.ValBean.OrderListBean> list = new ArrayList<>();
                adapter.setData(list);
                adapter.notifyDataSetChanged();
                refreshView.stopRefresh();
                emptyView.setVisibility(View.VISIBLE);

            }
        });
    }





    @Override
    protected void refreshNet() {
        // After the base class's own handling, this reloads the currently selected month.
        super.refreshNet();
        loadPerformance();

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_employee_performance;
    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void handleIntent(Intent intent) {
        // The extra must be present and hold at least two dash-separated integers, the first read
        // as the year and the second as the month; bindListeners shows and requests these values,
        // so this must run before initViews.
        String[] date = getIntent().getStringExtra("Date").split("-");
        year = Integer.parseInt(date[0]);
        month = Integer.parseInt(date[1]);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getTitleName() {
        return getString(R.string.employee_performance_title);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

}
