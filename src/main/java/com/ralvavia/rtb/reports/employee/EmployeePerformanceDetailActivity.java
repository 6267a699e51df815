/*
 * Shows performance figures for the employee id held in shared preferences over a date range. The
 * figures cover service items, sold cards and renewed cards, each with a count, a bonus amount and
 * a commission amount, plus a total. The range is set either by the month arrows through
 * shiftMonth, which always covers a whole calendar month, or by the range picker through
 * onDateSelected. Both write startDate and endDate and then call loadPerformance. loadPerformance
 * stores the response and fills the text views from its first entry. Taps on the three section
 * rows open detail screens with that entry's type, once isComplete accepts the stored response.
 */
package com.ralvavia.rtb.reports.employee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;

import com.binny.lib.DatePickerDialog2;
import com.binny.lib.callback.DatePickListener;
import com.binny.lib.bean.DateBean;
import com.binny.lib.bean.DateRange;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.reports.model.PerformanceAnalysisResponse;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.widget.titlebar.BaseTitleBar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class EmployeePerformanceDetailActivity extends BaseWithTitleBarActivity implements DatePickListener {
    @BindView(R.id.title_bar_back)
    RelativeLayout titleBarBack;
    @BindView(R.id.title_left_btn_text)
    TextView titleLeftBtnText;
    @BindView(R.id.title_left_btn)
    ImageButton titleLeftBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.sub_title_text)
    TextView subTitleText;
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.iv_to_last_month)
    ImageView ivToLastMonth;
    @BindView(R.id.iv_to_next_month)
    ImageView tvToNextMonth;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_all_performance)
    TextView tvAllPerformance;
    @BindView(R.id.tv_service_item)
    TextView tvServiceItem;
    @BindView(R.id.tv_service_commission)
    TextView tvServiceCommission;
    @BindView(R.id.tv_service_performance)
    TextView tvServicePerformance;
    @BindView(R.id.tv_sales_card_item)
    TextView tvSalesCardItem;
    @BindView(R.id.tv_sales_card_commission)
    TextView tvSalesCardCommission;
    @BindView(R.id.tv_sales_card_performance)
    TextView tvSalesCardPerformance;
    @BindView(R.id.tv_continued_card_item)
    TextView tvContinuedCardItem;
    @BindView(R.id.tv_continued_card_commission)
    TextView tvContinuedCardCommission;
    @BindView(R.id.tv_continued_card_performance)
    TextView tvContinuedCardPerformance;
    @BindView(R.id.ll_service_project)
    LinearLayout llServiceProject;
    @BindView(R.id.ll_sales_card_content)
    LinearLayout llSalesCardContent;
    @BindView(R.id.ll_continued_card)
    LinearLayout llContinuedCard;

    /**
     * Holds the month the arrows step from. It is created on the first shiftMonth call, and the
     * picker never changes it, so after a picked range an arrow moves from the last arrow-chosen
     * month.
     */
    private Calendar calendar;
    private String yearMonth;
    @BindView(R.id.choose_date_rl)
    RelativeLayout chooseDateRl;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.choose_year_from)
    TextView chooseYearFrom;
    @BindView(R.id.choose_month_from)
    TextView chooseMonthFrom;
    @BindView(R.id.choose_week_from)
    TextView chooseWeekFrom;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.choose_year_to)
    TextView chooseYearTo;
    @BindView(R.id.choose_month_to)
    TextView chooseMonthTo;
    @BindView(R.id.choose_week_to)
    TextView chooseWeekTo;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_12)
    TextView tv12;
    /**
     * Range sent with each request. shiftMonth and onDateSelected both overwrite it, and whichever
     * ran last decides the next load.
     */
    private String startDate;
    private String endDate;

    /**
     * Null until the first successful response. Each later success replaces it, even one that
     * isComplete rejects.
     */
    private PerformanceAnalysisResponse performanceResponse;

    @Override
    protected int initLayout() {
        return R.layout.activity_employee_permance_detail;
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
        // An offset of 0 leaves the calendar on the current month, which sets the initial range
        // and label and starts the first load.
        shiftMonth(0);
        setupDatePicker();
    }

    private void setupDatePicker() {
        chooseDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing this activity as the listener makes a confirmed range come back through
                // onDateSelected.
                new DatePickerDialog2(mBaseActivity).setDatePickListener(EmployeePerformanceDetailActivity.this)
                        .setYearRange(2017, 2018)
                        .show();
            }
        });


    }

    @Override
    public void onDateSelected(DateRange dateRange) {
        DateBean.Day start = dateRange.getStartDay();
        DateBean.Day end = dateRange.getEndDay();
        // 开始的时间为start，结束的时间为end
        setFromDate(start.getYear(), start.getMonth(), start.getDay(), start.getWeek());
        setToDate(end.getYear(), end.getMonth(), end.getDay(), end.getWeek());
        // The picker supplies strings, which Integer.parseInt turns into numbers. A non-numeric
        // year, month or day would throw NumberFormatException before any request is made.
        startDate = DateUtils.formatDate(Integer.parseInt(start.getYear()), Integer.parseInt(start.getMonth()), Integer.parseInt(start.getDay()));
        endDate = DateUtils.formatDate(Integer.parseInt(end.getYear()), Integer.parseInt(end.getMonth()), Integer.parseInt(end.getDay()));
        loadPerformance();
    }

    /**
     * The year gets the 年 suffix and month and day become "M月D日". week 0 to 6 maps to Sunday
     * through Saturday, so 3 shows 周三. Any other value leaves the previous weekday text in place.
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
        }
    }

    /**
     * Same layout and weekday mapping as setFromDate, but for the end labels.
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
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ll_service_project, R.id.ll_sales_card_content, R.id.ll_continued_card, R.id.iv_to_next_month, R.id.iv_to_last_month})
    public void onViewClicked(View view) {
        // Every click but the month arrows does nothing until a response has loaded whose first
        // entry has all three sections.
        if (view.getId() != R.id.iv_to_last_month && view.getId() != R.id.iv_to_next_month
                && !isComplete(performanceResponse)) {
            return;
        }
        // Created for every click, but the arrow cases never use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_to_last_month:
                // With -1 the calendar moves back one month and rolls the year when needed, so
                // January goes to December of the previous year.
                shiftMonth(-1);
                break;
            case R.id.iv_to_next_month:
                shiftMonth(1);
                break;
            case R.id.ll_service_project:
                intent.setClass(EmployeePerformanceDetailActivity.this, EmployeeServiceProjectDetailActivity.class);
                // Only the first entry's service type is sent. StartDate and EndDate go out as
                // empty strings, not as the range on screen.
                intent.putExtra("Type", performanceResponse.getVal().get(0).getServiceItem().getType());
                intent.putExtra("EmployeeId", RtbApplication.getInstance().getSharedPreUtils().getEmployeeId());
                intent.putExtra("StartDate", "");
                intent.putExtra("EndDate", "");
                startActivity(intent);
                break;
            case R.id.ll_sales_card_content:
                intent.setClass(EmployeePerformanceDetailActivity.this, EmployeeSalesCardDetailActivity.class);
                // Sold cards and renewed cards open the same screen and differ only in the Type
                // extra taken from their section.
                intent.putExtra("Type", performanceResponse.getVal().get(0).getSalesCard().getType());
                intent.putExtra("EmployeeId", RtbApplication.getInstance().getSharedPreUtils().getEmployeeId());
                startActivity(intent);
                break;
            case R.id.ll_continued_card:
                intent.setClass(EmployeePerformanceDetailActivity.this, EmployeeSalesCardDetailActivity.class);
                intent.putExtra("Type", performanceResponse.getVal().get(0).getRenewalCard().getType());
                intent.putExtra("EmployeeId", RtbApplication.getInstance().getSharedPreUtils().getEmployeeId());
                startActivity(intent);
                break;
        }
    }

    /**
     * 切换月份查询绩效分析
     * @param i 月份偏移量
     */
    private void shiftMonth(int i) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // Calendar.add adjusts the year on overflow and clamps the day. For example, the 31st plus
        // one month becomes the last day of a 30-day month.
        calendar.add(Calendar.MONTH, i);

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 value used in the label and
        // in the dates.
        int month = calendar.get(Calendar.MONTH);
        month = month + 1;
        yearMonth = DateUtils.formatYearMonth(year, month);
        // The month is asked for as the range from its first to its last day.
        startDate = DateUtils.formatDate(year, month, 1);
        // getActualMaximum gives the length of this month: 28 to 31, and 29 for a February in a
        // leap year.
        endDate = DateUtils.formatDate(year, month, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        tvTime.setText(year + "年" + month + "月");
        loadPerformance();
    }

    /**
     * Whether the report has a first entry with all three sections, the only kind the screen
     * fills in and opens from.
     */
    private static boolean isComplete(PerformanceAnalysisResponse response) {
        // The short-circuit order matters: each check guards the call after it, so a null list or
        // a null first entry stops the chain before anything is dereferenced.
        return response != null && response.getVal() != null && !response.getVal().isEmpty()
                && response.getVal().get(0) != null
                && response.getVal().get(0).getRenewalCard() != null
                && response.getVal().get(0).getSalesCard() != null
                && response.getVal().get(0).getServiceItem() != null;
    }

    /**
     * 查询绩效分析
     */
    private void loadPerformance() {
        // The request carries the employee id and the range shown. The dialog shown here is
        // closed in complete().
        dialogAppLoading.show();
        Map<String, String> dataMap = new HashMap<String, String>();
        // The employee id always comes from shared preferences, never from the intent.
        dataMap.put("EmployeeId", RtbApplication.getInstance().getSharedPreUtils().getEmployeeId());
        dataMap.put("StartDate", startDate);
        dataMap.put("EndDate", endDate);

        ApiClient.getInstance().getPerformanceAnalysis(dataMap, new ResponseCallback<PerformanceAnalysisResponse>() {
            @Override
            protected void onSuccess(Call<PerformanceAnalysisResponse> call, PerformanceAnalysisResponse response) {
                // Stored before the fields are filled, so the click guard sees it. A list that is
                // empty, or whose first entry lacks a section, leaves the figures as they were.
                performanceResponse = response;
                if (!isComplete(response)) {
                    return;
                }
                //填充数据
                PerformanceAnalysisResponse.ValBean performanceBean = performanceResponse.getVal().get(0);

                // The headline figure is the entry's TodayBonusAmount, whatever range was
                // requested.
                tvAllPerformance.setText(performanceBean.getTodayBonusAmount());
                tvServiceItem.setText(performanceBean.getServiceItem().getNumber());
                tvServiceCommission.setText(performanceBean.getServiceItem().getBonusAmount());
                tvServicePerformance.setText(performanceBean.getServiceItem().getCommisionAmount());
                tvSalesCardItem.setText(performanceBean.getSalesCard().getNumber());
                tvSalesCardCommission.setText(performanceBean.getSalesCard().getBonusAmount());
                tvSalesCardPerformance.setText(performanceBean.getSalesCard().getCommisionAmount());
                tvContinuedCardItem.setText(performanceBean.getRenewalCard().getNumber());
                tvContinuedCardCommission.setText(performanceBean.getRenewalCard().getBonusAmount());
                tvContinuedCardPerformance.setText(performanceBean.getRenewalCard().getCommisionAmount());
            }

            // An error code leaves both the stored response and the figures on screen unchanged.
            @Override
            protected void onCodeErr(Call<PerformanceAnalysisResponse> call, PerformanceAnalysisResponse response) {

            }

            @Override
            protected void complete() {
                super.complete();
                // Closes the dialog that loadPerformance showed before sending the request.
                dialogAppLoading.dismiss();
            }
        });
    }

    @Override
    protected String getTitleName() {
        // The title comes from a string resource, while the subtitle below comes from shared
        // preferences.
        return getString(R.string.performance_detail_title);
    }

    @Override
    protected String getSubTitleName() {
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
}
