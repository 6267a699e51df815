/*
 * Hosts SalaryCalendarFragment for one employee and month, and mirrors the day the calendar
 * reports. handleIntent settles the employee and time, and initViews shows that date and hands
 * both to the fragment. CalendarEvent posts received while the screen is started update the
 * labels.
 */
package com.ralvavia.rtb.salary.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.salary.calendar.SalaryCalendarFragment;
import com.ralvavia.rtb.salary.model.CalendarEvent;
import com.ralvavia.rtb.util.SharedPreferencesHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

import butterknife.ButterKnife;

/**
 * 工资日历：按天查看一名员工的业绩和提成明细。The calendar fragment does the loading; this screen
 * shows the selected month on the back button and the selected day as subtitle.
 */
public class MySalaryActivity extends BaseWithTitleBarActivity {

    TextView titleLeftBtnText;
    TextView sub_title_text;

    private String employeeId;
    private long settleTime;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_salary;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.my_salary_title);
    }

    @Override
    protected String getSubTitleName() {
        return SharedPreferencesHelper.getInstance().getShopName();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Same fallback as EmployeeSalaryActivity: a missing or empty extra means the logged-in
        // employee.
        employeeId = intent.getStringExtra(EmployeeSalaryActivity.EXTRA_EMPLOYEE_ID);
        if (TextUtils.isEmpty(employeeId)) {
            employeeId = SharedPreferencesHelper.getInstance().getEmployeeId();
        }
        settleTime = intent.getLongExtra(EmployeeSalaryActivity.EXTRA_SETTLE_TIME, System.currentTimeMillis());
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        showDate(new LocalDate(settleTime));
        SalaryCalendarFragment fragment = new SalaryCalendarFragment();
        fragment.setEmployeeId(employeeId);
        // The fragment takes the time as a string of epoch milliseconds.
        fragment.setInitialTime(String.valueOf(settleTime));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_salary_calendar, fragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so events posted while the screen is not started do
        // not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Delivered on the main thread, where the labels are updated; an event without a date leaves
     * them unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCalendarEvent(CalendarEvent event) {
        if (event.getLocalDate() != null) {
            showDate(event.getLocalDate());
        }
    }

    private void showDate(LocalDate date) {
        // The month number has no padding, so March shows 3月; the subtitle adds the year and day.
        titleLeftBtnText.setText(date.getMonthOfYear() + "月");
        sub_title_text.setText(date.getYear() + "年" + date.getMonthOfYear() + "月" + date.getDayOfMonth() + "日");
    }
}
