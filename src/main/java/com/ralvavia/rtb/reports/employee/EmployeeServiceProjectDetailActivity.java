/*
 * Shows one employee's performance detail for a date range: the total commission in a text view
 * and the detail rows in a sideways-scrolling list. initViews reads the Type and EmployeeId
 * extras, then setupRecyclerView installs the adapter and the date-panel click handler and calls
 * initDefaultDates, which sets both range ends to today and fires the first request. Picking a
 * range in the date dialog comes back through onDateSelected, which redraws both date panels,
 * rebuilds startDate and endDate and requests again. Every request sends the same four fields held
 * as activity state, and its success path fills the adapter created in setupRecyclerView.
 */
package com.ralvavia.rtb.reports.employee;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;

import com.binny.lib.DatePickerDialog2;
import com.binny.lib.listener.DatePickListener;
import com.binny.lib.bean.DateBean;
import com.binny.lib.bean.DateRange;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.reports.adapter.ProjectDetailAdapter;
import com.ralvavia.rtb.reports.model.SalesCardDetailResponse;
import com.ralvavia.rtb.util.DateUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class EmployeeServiceProjectDetailActivity extends BaseWithTitleBarActivity implements
        DatePickListener {

    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.choose_year_from)
    TextView chooseYearFrom;
    @BindView(R.id.choose_month_from)
    TextView chooseMonthFrom;
    @BindView(R.id.choose_week_from)
    TextView chooseWeekFrom;
    @BindView(R.id.choose_year_to)
    TextView chooseYearTo;
    @BindView(R.id.choose_month_to)
    TextView chooseMonthTo;
    @BindView(R.id.choose_week_to)
    TextView chooseWeekTo;
    @BindView(R.id.choose_date_rl)
    RelativeLayout chooseDateRl;
    /**
     * Created in setupRecyclerView before initDefaultDates starts the first request, so the
     * success callback has a list to fill.
     */
    private ProjectDetailAdapter adapter;
    /**
     * Set to today by initDefaultDates and replaced on each range pick; sent as the StartDate
     * request field, with endDate likewise sent as EndDate.
     */
    private String startDate;//	开始日期
    private String endDate;//	结束日期
    @BindView(R.id.tv_all_performance)
    TextView tvAllPerformance;
    /**
     * Copied from the launching intent's Type extra and passed through unchanged as the request's
     * Type field; null if the extra is missing.
     */
    private String type;
    /**
     * Copied from the EmployeeId extra and sent unchanged with every request; null if the extra is
     * missing.
     */
    private String employeeId;

    @Override
    protected int initLayout() {
        return R.layout.activity_employee_service_project_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Both extras must be read before setupRecyclerView, because that call ends in the first
        // request, which sends them.
        type = getIntent().getStringExtra("Type");
        employeeId = getIntent().getStringExtra("EmployeeId");
        setupRecyclerView();
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.performance_detail_title);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitleText().toString();
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Does nothing here; the first query starts from initViews through setupRecyclerView and
     * initDefaultDates.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sends the current four filter values to getSalesCardDetail while a loading dialog is up; the
     * callback routes a success to handleSuccess and an error code to handleError, and complete()
     * closes the dialog.
     */
    private void loadPerformance() {
        dialogAppLoading.show();
        Map<String, String> maps = new HashMap<>();
        maps.put("Type", type);
        maps.put("EmployeeId", employeeId);
        maps.put("StartDate", startDate);
        maps.put("EndDate", endDate);
        ApiClient.getInstance().getSalesCardDetail(maps, new ResponseCallback<SalesCardDetailResponse>() {
            @Override
            protected void onCodeErr(Call<SalesCardDetailResponse> call, SalesCardDetailResponse obj) {
                handleError(call, obj);
            }

            @Override
            protected void onSuccess(Call<SalesCardDetailResponse> call, SalesCardDetailResponse obj) {
                handleSuccess(call, obj);
            }

            protected void handleSuccess(Call<SalesCardDetailResponse> call, SalesCardDetailResponse obj) {
                // Reads only the first entry of val, so the response must hold at least one; its
                // total goes to the header and its detail list replaces the adapter's rows.
                tvAllPerformance.setText(obj.getVal().get(0).getTotalCommisionAmount());
                adapter.setData(obj.getVal().get(0).getDetailList());
                adapter.notifyDataSetChanged();
                // Re-shows the list in case an earlier error hid it.
                rcyList.setVisibility(View.VISIBLE);
            }

            protected void handleError(Call<SalesCardDetailResponse> call, SalesCardDetailResponse obj) {
                // Clears the total and hides the list so figures from the previous range are not
                // left on screen.
                tvAllPerformance.setText("");
                rcyList.setVisibility(View.INVISIBLE);
            }

            @Override
            protected void complete() {
                super.complete();
                // Dismisses the dialog shown at the top of loadPerformance, after the base class's
                // own completion step.
                dialogAppLoading.dismiss();
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation makes the detail rows scroll sideways rather than stack.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyList.setLayoutManager(manager);

        adapter = new ProjectDetailAdapter(this);
        rcyList.setAdapter(adapter);
        chooseDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new range picker on each tap with this activity as listener, so the
                // chosen range arrives in onDateSelected; the year range passed is 2017 to 2018.
                new DatePickerDialog2(mBaseActivity).setOnDatePickListener(EmployeeServiceProjectDetailActivity.this).setYearRange(2017, 2018).show();
            }
        });
        // Runs last, after the adapter exists, because it starts the first request.
        initDefaultDates();
    }

    /**
     * 显示默认时
     */
    private void initDefaultDates() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the calendar month: March is 2 and is
        // shown and sent as 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 maps it onto the 0 to 6
        // cases below, e.g. Wednesday 4 becomes 3 and shows 周三.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        //默认为开始结束均为当天查询
        startDate = DateUtils.formatDate(year, month, day);
        endDate = DateUtils.formatDate(year, month, day);

        // The request needs only startDate and endDate, so it can start before the panel texts are
        // filled in.
        loadPerformance();
        chooseYearFrom.setText(year + "年");
        chooseYearTo.setText(year + "年");
        chooseMonthFrom.setText(month + "月" + day + "日");
        chooseMonthTo.setText(month + "月" + day + "日");
        // Both panels get the same weekday label because start and end are the same day.
        switch (week) {
            case 0:
                chooseWeekFrom.setText("周日");
                chooseWeekTo.setText("周日");
                break;
            case 1:
                chooseWeekTo.setText("周一");
                chooseWeekFrom.setText("周一");
                break;
            case 2:
                chooseWeekTo.setText("周二");
                chooseWeekFrom.setText("周二");
                break;
            case 3:
                chooseWeekTo.setText("周三");
                chooseWeekFrom.setText("周三");
                break;
            case 4:
                chooseWeekTo.setText("周四");
                chooseWeekFrom.setText("周四");
                break;
            case 5:
                chooseWeekTo.setText("周五");
                chooseWeekFrom.setText("周五");
                break;
            case 6:
                chooseWeekTo.setText("周六");
                chooseWeekFrom.setText("周六");
                break;
        }
    }

    /**
     * Fills the start-date panel: the year with 年, month and day as one label such as 5月12日, and a
     * weekday label where 0 is Sunday through 6 Saturday; any other week value leaves the old
     * label in place.
     */
    private void showFromDate(String year, String month, String day, int week) {
        chooseYearFrom.setText(year + "年");
        chooseMonthFrom.setText(month + "月" + day + "日");
        switch (week) {
            case 0:
                chooseWeekFrom.setText("周日");
                break;
            case 1:
                chooseWeekFrom.setText("周一");
                break;
            case 2:
                chooseWeekFrom.setText("周二");
                break;
            case 3:
                chooseWeekFrom.setText("周三");
                break;
            case 4:
                chooseWeekFrom.setText("周四");
                break;
            case 5:
                chooseWeekFrom.setText("周五");
                break;
            case 6:
                chooseWeekFrom.setText("周六");
                break;
        }
    }

    /**
     * Same layout as showFromDate, applied to the end-date panel.
     */
    private void showToDate(String year, String month, String day, int week) {
        chooseYearTo.setText(year + "年");
        chooseMonthTo.setText(month + "月" + day + "日");
        switch (week) {
            case 0:
                chooseWeekTo.setText("周日");
                break;
            case 1:
                chooseWeekTo.setText("周一");
                break;
            case 2:
                chooseWeekTo.setText("周二");
                break;
            case 3:
                chooseWeekTo.setText("周三");
                break;
            case 4:
                chooseWeekTo.setText("周四");
                break;
            case 5:
                chooseWeekTo.setText("周五");
                break;
            case 6:
                chooseWeekTo.setText("周六");
                break;
        }
    }

    @Override
    public void onDateSelected(DateRange dateRange) {
        DateBean.Day startDay = dateRange.getStartDay();
        DateBean.Day endDay = dateRange.getEndDay();
        showFromDate(startDay.getYear(), startDay.getMonth(), startDay.getDay(), startDay.getWeek());
        showToDate(endDay.getYear(), endDay.getMonth(), endDay.getDay(), endDay.getWeek());
        startDate = DateUtils.formatDate(Integer.parseInt(startDay.getYear()),
                Integer.parseInt(startDay.getMonth()),
                Integer.parseInt(startDay.getDay()));
        endDate = DateUtils.formatDate(Integer.parseInt(endDay.getYear()),
                Integer.parseInt(endDay.getMonth()),
                Integer.parseInt(endDay.getDay()));

        // Re-queries with the new range; the loading dialog covers the wait.
        loadPerformance();
    }
}
