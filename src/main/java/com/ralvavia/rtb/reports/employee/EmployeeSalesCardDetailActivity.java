/*
 * Shows one employee's sales card commission breakdown for a chosen date range. initViews reads
 * the Type and EmployeeId extras from the launching intent, sets up a horizontal list, and lets
 * setDefaultDates set both ends of the range to today and start the first request. Tapping the
 * date area opens a range picker. onDateSelected then rewrites the from/to labels, rebuilds
 * startDate and endDate and requests again. loadSalesCardDetail sends the four values in a map and
 * shows the loading dialog. Its callback either fills the total and the list, or blanks them and
 * shows a toast.
 */
package com.ralvavia.rtb.reports.employee;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ralvavia.rtb.reports.adapter.SalesCardDetailAdapter;
import com.ralvavia.rtb.reports.model.SalesCardDetailResponse;
import com.ralvavia.rtb.util.DateUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class EmployeeSalesCardDetailActivity extends BaseWithTitleBarActivity implements DatePickListener {
    /**
     * Horizontal list that SalesCardDetailAdapter fills with the detail rows of the response.
     */
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    /**
     * Shows the total commission amount from the response. The error path sets it to an empty
     * string.
     */
    @BindView(R.id.tv_all_performance)
    TextView tvAllPerformance;
    /**
     * Tapping this area opens the date range picker.
     */
    @BindView(R.id.choose_date_rl)
    RelativeLayout chooseDateRl;
    /**
     * The from and to labels are each split into a year view, a month-day view and a weekday view.
     * setDefaultDates, setFromDate and setToDate write them.
     */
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

    private SalesCardDetailAdapter adapter;
    private String responseJson = "{\"msg\":\"获取业绩提成分析详情成功\",\"ret\":\"0\",\"val\":[{\"totalCommisionAmount\":\"0\",\"detailList\":["
            + "{\"number\":\"0\",\"total\":\"0\",\"bonusAmount\":\"0\",\"commisionAmount\":\"0\",\"name\":\"美发\"},"
            + "{\"number\":\"0\",\"total\":\"0\",\"bonusAmount\":\"0\",\"commisionAmount\":\"0\",\"name\":\"美甲\"},"
            + "{\"number\":\"0\",\"total\":\"0\",\"bonusAmount\":\"0\",\"commisionAmount\":\"0\",\"name\":\"微整\"},"
            + "{\"number\":\"0\",\"total\":\"0\",\"bonusAmount\":\"0\",\"commisionAmount\":\"0\",\"name\":\"剪发\"},"
            + "{\"number\":\"0\",\"total\":\"0\",\"bonusAmount\":\"0\",\"commisionAmount\":\"0\",\"name\":\"美容\"},"
            + "{\"number\":\"0\",\"total\":\"0\",\"bonusAmount\":\"0\",\"commisionAmount\":\"0\",\"name\":\"美容\"},"
            + "{\"number\":\"0\",\"total\":\"0\",\"bonusAmount\":\"0\",\"commisionAmount\":\"0\",\"name\":\"meog\"}]}]}\n";
    /**
     * salesCardType and employeeId come from the intent extras Type and EmployeeId. startDate and
     * endDate come from DateUtils.formatDate. All four are sent on every load. A missing extra
     * goes into the map as null.
     */
    private String salesCardType;
    private String employeeId;
    private String startDate;
    private String endDate;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_employee_sales_card_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        salesCardType = getIntent().getStringExtra("Type");
        employeeId = getIntent().getStringExtra("EmployeeId");
        initRecyclerView();
    }

    /**
     * Creates the adapter once. Each successful load replaces its rows through setData.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyList.setLayoutManager(layoutManager);
        adapter = new SalesCardDetailAdapter(this);
        rcyList.setAdapter(adapter);
        // The activity itself is the DatePickListener, so the chosen range arrives in
        // onDateSelected.
        chooseDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog2(mBaseActivity)
                        .setDatePickListener(EmployeeSalesCardDetailActivity.this)
                        .setYearRange(2017, 2018)
                        .show();
            }
        });
        // Called last, so the first request starts only after the list and adapter exist for the
        // callback to fill.
        setDefaultDates();
    }

    /**
     * 设置默认时间
     */
    private void setDefaultDates() {
        // Example: on a Wednesday in March, MONTH is 2 because Calendar months start at 0, so
        // month becomes 3. DAY_OF_WEEK is 4 because Sunday is 1, so weekDay becomes 3. The switch
        // below uses this index, from 0 for Sunday to 6 for Saturday.
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int date = instance.get(Calendar.DATE);
        int weekDay = instance.get(Calendar.DAY_OF_WEEK) - 1;
        // Start and end are both today, so the default query covers a single day.
        startDate = DateUtils.formatDate(year, month, date);
        endDate = DateUtils.formatDate(year, month, date);
        loadSalesCardDetail();
        // The labels depend only on the local values above. They take the year suffix and the
        // month-day form, the same form setFromDate and setToDate use for picked dates.
        chooseYearFrom.setText(year + "年");
        chooseYearTo.setText(year + "年");
        chooseMonthFrom.setText(month + "月" + "" + date + "日");
        chooseMonthTo.setText(month + "月" + "" + date + "日");
        // The default branch is unreachable here, because DAY_OF_WEEK minus one is always 0 to 6.
        switch (weekDay) {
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
            default:
        }
    }

    /**
     * Every call builds a fresh parameter map from the current fields and shows the loading dialog
     * before the request. complete() dismisses it.
     */
    private void loadSalesCardDetail() {
        dialogAppLoading.show();
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("Type", salesCardType);
        paraMap.put("EmployeeId", employeeId);
        paraMap.put("StartDate", startDate);
        paraMap.put("EndDate", endDate);
        // The map keys Type, EmployeeId, StartDate and EndDate are the names the request sends.
        ApiClient.getInstance().getSalesCardDetail(paraMap, new ResponseCallback<SalesCardDetailResponse>() {
            @Override
            protected void onCodeErr(Call<SalesCardDetailResponse> call, SalesCardDetailResponse value) {
                handleError(call, value);
            }

            @Override
            protected void onSuccess(Call<SalesCardDetailResponse> call, SalesCardDetailResponse value) {
                handleSuccess(call, value);
            }

            // Reads only the first element of val, so a response whose val list is empty throws
            // here. The list is made visible again because a previous error may have hidden it.
            protected void handleSuccess(Call<SalesCardDetailResponse> call, SalesCardDetailResponse response) {
                tvAllPerformance.setText(response.getVal().get(0).getTotalCommisionAmount());
                adapter.setData(response.getVal().get(0).getDetailList());
                adapter.notifyDataSetChanged();
                rcyList.setVisibility(View.VISIBLE);
            }

            // An error response clears the previous total, hides the list and tells the user.
            protected void handleError(Call<SalesCardDetailResponse> call, SalesCardDetailResponse response) {
                tvAllPerformance.setText("");
                // INVISIBLE keeps the list's space in the layout, so the surrounding views do not
                // shift.
                rcyList.setVisibility(View.INVISIBLE);
                Toast.makeText(EmployeeSalesCardDetailActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }
        });
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle comes from the application's shared-preference helper and is converted with
        // toString.
        return RtbApplication.getInstance().getSharedPreUtils().getSubtitle().toString();
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.performance_detail_title);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    /**
     * The picker supplies year, month and day as strings. They go unchanged into the labels, and
     * Integer.parseInt converts them for formatDate. A non-numeric part throws
     * NumberFormatException before the request is sent. Example: a start day with year "2018",
     * month "1" and day "5" is passed to formatDate as 2018, 1, 5.
     */
    @Override
    public void onDateSelected(DateRange dateRange) {
        DateBean.Day startTime = dateRange.getStartDay();
        DateBean.Day endTime = dateRange.getEndDay();
        setFromDate(startTime.getYear(), startTime.getMonth(), startTime.getDay(), startTime.getWeek());
        setToDate(endTime.getYear(), endTime.getMonth(), endTime.getDay(), endTime.getWeek());
        startDate = DateUtils.formatDate(Integer.parseInt(startTime.getYear()), Integer.parseInt(startTime.getMonth()), Integer.parseInt(startTime.getDay()));
        endDate = DateUtils.formatDate(Integer.parseInt(endTime.getYear()), Integer.parseInt(endTime.getMonth()), Integer.parseInt(endTime.getDay()));
        loadSalesCardDetail();
    }

    /**
     * week uses the same index as setDefaultDates, 0 for Sunday to 6 for Saturday. Any other value
     * leaves the previous weekday label unchanged.
     */
    private void setFromDate(String year, String month, String day, int week) {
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
            default:
        }
    }

    /**
     * Mirror of setFromDate for the end-of-range labels, with the same week index and the same
     * out-of-range behaviour.
     */
    private void setToDate(String year, String month, String day, int week) {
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
            default:
        }
    }
}
