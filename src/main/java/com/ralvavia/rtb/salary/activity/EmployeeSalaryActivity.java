/*
 * Shows one month's salary for one employee. handleIntent settles whose salary and which month,
 * and initViews switches the title blocks and bonus button by ownerView. loadSalary posts
 * settleTime and employeeId and fills the figures through showSalary. Picking a month, submitting
 * a reward or deduction, and a network retry all call loadSalary again. The reward and detail
 * links forward the same employee and time to their screens.
 */
package com.ralvavia.rtb.salary.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.salary.model.PersonSalaryResponse;
import com.ralvavia.rtb.salary.popup.BonusSetPopup;
import com.ralvavia.rtb.salary.popup.SalaryGuidePopup;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentYearMonth;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 员工工资：一名员工某月的基本工资、业绩、提成、奖惩和工资，以及划卡和服务两部分的业绩、提成。
 * Without an employee extra it shows the logged-in employee's own salary; opened from the shop
 * salary list (with EXTRA_EMPLOYEE_ID) it is the owner's view, which can also set a reward or a
 * deduction.
 */
public class EmployeeSalaryActivity extends BaseWithTitleBarActivity {

    /**
     * Read here and by MySalaryActivity; this screen also forwards it, with EXTRA_SETTLE_TIME, to
     * the reward and calendar screens.
     */
    public static final String EXTRA_EMPLOYEE_ID = "employeeId";
    /**
     * long, epoch milliseconds of a day in the month to show; defaults to now.
     */
    public static final String EXTRA_SETTLE_TIME = "settleTime";

    /**
     * Anchor the popups are shown against; mVWindowBg is the dim layer shown while one is open.
     */
    View mVPopup;
    TextView mTvBonusSet;
    View mVWindowBg;
    TextView tvPunishmentReward;
    TextView mTvYear;
    TextView mTvMonth;
    TextView mTvAllSalary;
    View mEmployeeTitleContent;
    View mOwnerTitleContent;
    TextView mTvBasicWage;
    TextView tvPerformance;
    TextView mTvCommission;
    TextView mTvBonus;
    TextView mTvSalary;
    TextView mTvCardPerformance;
    TextView mTvCardMembership;
    TextView mTvServicePerformance;
    TextView mTvServiceCommission;
    TextView mTvTime;
    View mIncludeDefaultEmpty;
    TextView mTvAllSum;

    /**
     * Either the extra or, when that is missing or empty, the id stored for the logged-in
     * employee.
     */
    private String employeeId;
    /**
     * Taken from the latest salary answer and passed to BonusSetPopup; it is null until an answer
     * with val arrives.
     */
    private String employeeName;
    /**
     * True when the owner looks at an employee's salary (opened with an employee id).
     */
    private boolean ownerView;
    /**
     * Epoch milliseconds sent as settleTime. It starts as the extra or the current time, and after
     * a month is picked it becomes local midnight on day 1 of that month.
     */
    private long settleTime;

    @Override
    protected int initLayout() {
        return R.layout.activity_employee_salary;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.employee_salary_title);
    }

    @Override
    protected String getSubTitleName() {
        return SharedPreferencesHelper.getInstance().getShopName();
    }

    @Override
    protected void handleIntent(Intent intent) {
        employeeId = intent.getStringExtra(EXTRA_EMPLOYEE_ID);
        // TextUtils.isEmpty treats an empty extra like a missing one, so both give the employee's
        // own view.
        ownerView = !TextUtils.isEmpty(employeeId);
        if (!ownerView) {
            employeeId = SharedPreferencesHelper.getInstance().getEmployeeId();
        }
        settleTime = intent.getLongExtra(EXTRA_SETTLE_TIME, System.currentTimeMillis());
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mOwnerTitleContent.setVisibility(ownerView ? View.VISIBLE : View.GONE);
        mEmployeeTitleContent.setVisibility(ownerView ? View.GONE : View.VISIBLE);
        // Only the owner's view offers setting a reward or deduction.
        mTvBonusSet.setVisibility(ownerView ? View.VISIBLE : View.GONE);
        showMonth();
    }

    @Override
    protected void loadData() {
        loadSalary();
    }

    /**
     * A retry after a network failure loads the salary again for the same employee and month.
     */
    @Override
    protected void refreshNet() {
        super.refreshNet();
        loadSalary();
    }

    private void showMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(settleTime);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so index 0 shows as 1月.
        int month = calendar.get(Calendar.MONTH) + 1;
        mTvYear.setText(year + "年");
        mTvMonth.setText(month + "月");
        mTvTime.setText(year + "年" + month + "月");
    }

    private void loadSalary() {
        showOrdinaryDialog();
        Map<String, String> params = new HashMap<>();
        params.put("settleTime", String.valueOf(settleTime));
        params.put("employeeId", employeeId);
        RxHttpRequests.loadPersonSalary(params, new ResponseObserver<PersonSalaryResponse>() {
            @Override
            protected void onSuccess(PersonSalaryResponse model) {
                // Without val the empty view covers the page; the figures from an earlier answer
                // are not cleared.
                if (model.val == null) {
                    mIncludeDefaultEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                mIncludeDefaultEmpty.setVisibility(View.GONE);
                showSalary(model.val);
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                ToastUtils.showShort(msg);
                // A server error also shows the empty view, after the toast.
                mIncludeDefaultEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            protected void complete() {
                super.complete();
                dismissOrdinaryDialog();
            }
        }, this);
    }

    private void showSalary(PersonSalaryResponse.ValBean salary) {
        employeeName = salary.employeeName;
        // In the owner's view the title becomes the employee's name when the answer has one;
        // otherwise the default title stays.
        if (ownerView && !TextUtils.isEmpty(employeeName)) {
            mTitleBar.setTitleName(employeeName);
        }
        // Each amount goes through DecimalUtils with a "¥ " prefix. The performance rows take the
        // *CommisionAmount fields and the commission rows the *BonusAmount ones. totalSalary fills
        // both the salary row and mTvAllSum.
        mTvBasicWage.setText("¥ " + DecimalUtils.toTwoDecimalString(salary.basicSalary));
        tvPerformance.setText("¥ " + DecimalUtils.toTwoDecimalString(salary.monthlyCommisionAmount));
        mTvCommission.setText("¥ " + DecimalUtils.toTwoDecimalString(salary.monthlyBonusAmount));
        mTvBonus.setText("¥ " + DecimalUtils.toTwoDecimalString(salary.totalReward));
        mTvSalary.setText("¥ " + DecimalUtils.toTwoDecimalString(salary.totalSalary));
        mTvAllSum.setText("¥ " + DecimalUtils.toTwoDecimalString(salary.totalSalary));
        mTvCardPerformance.setText("¥ " + DecimalUtils.toTwoDecimalString(salary.cardCommisionAmount));
        mTvCardMembership.setText("¥ " + DecimalUtils.toTwoDecimalString(salary.cardBonusAmount));
        mTvServicePerformance.setText("¥ " + DecimalUtils.toTwoDecimalString(salary.serviceCommisionAmount));
        mTvServiceCommission.setText("¥ " + DecimalUtils.toTwoDecimalString(salary.serviceBonusAmount));
    }

    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_time:
            case R.id.v_select_date_content:
                chooseMonth();
                break;
            case R.id.tv_bonus_set:
                // Receives the employee and name; a successful submit reloads the salary so the
                // new reward or deduction shows.
                BonusSetPopup bonusSetPopup = new BonusSetPopup(this, employeeId, employeeName);
                bonusSetPopup.setCallback(new BonusSetPopup.OnSubmitListener() {
                    @Override
                    public void onSubmitSuccess() {
                        loadSalary();
                    }
                });
                showDimmed(bonusSetPopup);
                break;
            case R.id.tv_all_salary:
                showDimmed(new SalaryGuidePopup(this));
                break;
            case R.id.tv_punishment_reward:
                // Both screens get the same employee and settleTime, so they open on the month
                // shown here.
                intent = new Intent(this, SalaryPunishmentRewardActivity.class);
                intent.putExtra(EXTRA_EMPLOYEE_ID, employeeId);
                intent.putExtra(EXTRA_SETTLE_TIME, settleTime);
                startActivity(intent);
                break;
            case R.id.tv_view_detail:
                intent = new Intent(this, MySalaryActivity.class);
                intent.putExtra(EXTRA_EMPLOYEE_ID, employeeId);
                intent.putExtra(EXTRA_SETTLE_TIME, settleTime);
                startActivity(intent);
                break;
        }
    }

    private void chooseMonth() {
        DialogFragmentYearMonth dialog = new DialogFragmentYearMonth();
        dialog.setDialogDiscountListener(new DialogFragmentYearMonth.DialogDurationListener() {
            @Override
            public void returnDatas(String year, String month, String millis) {
                Calendar calendar = Calendar.getInstance();
                // clear() zeroes the time fields first, so settleTime is midnight instead of
                // keeping the current time of day.
                calendar.clear();
                // The dialog's month is 1-based: "3" becomes Calendar month 2. Year and month must
                // be decimal digits, since Integer.parseInt throws on anything else.
                calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
                settleTime = calendar.getTimeInMillis();
                showMonth();
                loadSalary();
            }
        });
        dialog.show(getSupportFragmentManager(), "DialogFragmentYearMonth");
    }

    /**
     * Shows the popup at the bottom, below the mVPopup anchor, with the page behind dimmed.
     */
    private void showDimmed(PopupWindow popup) {
        // The dim layer goes up first and is taken down by the dismiss listener, however the popup
        // closes.
        mVWindowBg.setVisibility(View.VISIBLE);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mVWindowBg.setVisibility(View.GONE);
            }
        });
        popup.showAtLocation(mVPopup, Gravity.BOTTOM, 0, 0);
    }
}
