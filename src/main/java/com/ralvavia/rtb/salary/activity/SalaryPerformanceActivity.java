/*
 * Shows the shop's salary list for one month, fetched from the server and drawn by
 * EmployeeSalaryAdapter, with the month's total above it. settleTime is the shared state: setMonth
 * computes it, loadShopSalary sends it, and a row tap passes it to EmployeeSalaryActivity along
 * with that employee's id. initViews sets settleTime to the current month, so any fetch expects
 * initViews to have run. Pull-to-refresh, refreshNet and the year-month dialog all reload through
 * loadShopSalary, and shopSalary keeps the last successful answer for row taps.
 */
package com.ralvavia.rtb.salary.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.salary.adapter.EmployeeSalaryAdapter;
import com.ralvavia.rtb.salary.model.ShopSalaryResponse;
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
 * 工资业绩：本店某月每位员工的基本工资、业绩、提成、奖惩和工资，以及当月工资总额。点一行进入该员工的
 * 工资详情，点日期换月份。
 */
public class SalaryPerformanceActivity extends BaseWithTitleBarActivity {

    LinearLayout mVSelectDateContent;
    XRefreshView mXvRefresh;
    RecyclerView mRcyList;
    TextView mTvAllSalary;
    View mVWindowBg;
    TextView mTvYear;
    TextView mTvMonth;
    TextView mTvAllSum;
    View mIncludeDefaultEmpty;
    ImageView mIvDefaultImage;
    TextView mTvDefaultText;

    private EmployeeSalaryAdapter adapter;
    /**
     * Last answer's val, and null until the first success or when the server sends none. Row taps
     * index its employeeList, so it must stay the same list that was handed to the adapter.
     */
    private ShopSalaryResponse.ValBean shopSalary;
    /**
     * First day of the shown month, epoch milliseconds, sent as settleTime.
     */
    private long settleTime;

    @Override
    protected int initLayout() {
        return R.layout.activity_salary_performance;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.salary_performance_title);
    }

    @Override
    protected String getSubTitleName() {
        return SharedPreferencesHelper.getInstance().getShopName();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        RtbApplication.setXRefreshView(mXvRefresh);
        mIvDefaultImage.setImageResource(R.drawable.default_booking_image);
        mTvDefaultText.setText("亲，暂无任何数据信息哦~");

        mRcyList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EmployeeSalaryAdapter(this);
        mRcyList.setAdapter(adapter);
        // The position is looked up in shopSalary.employeeList, the same list given to
        // adapter.setEmployees, so row n opens employee n. The month shown is sent as settleTime
        // so the detail screen opens on the same month.
        adapter.setListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                ShopSalaryResponse.ValBean.EmployeeListBean employee = shopSalary.employeeList.get(position);
                Intent intent = new Intent(SalaryPerformanceActivity.this, EmployeeSalaryActivity.class);
                intent.putExtra(EmployeeSalaryActivity.EXTRA_EMPLOYEE_ID, employee.employeeId);
                intent.putExtra(EmployeeSalaryActivity.EXTRA_SETTLE_TIME, settleTime);
                startActivity(intent);
            }
        });
        // No page parameter is ever sent, so load-more has nothing more to fetch and is ended at
        // once. A pull-down reloads the whole month.
        mXvRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadShopSalary();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                mXvRefresh.stopLoadMore();
            }
        });

        // Calendar.MONTH is zero-based, and setMonth expects 1 to 12. For example, March gives 2,
        // then 3 after the +1.
        Calendar calendar = Calendar.getInstance();
        setMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    protected void loadData() {
        loadShopSalary();
    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        loadShopSalary();
    }

    /**
     * Takes month as 1 to 12 and turns it back into the zero-based Calendar field, so month 3
     * becomes field 2. clear() drops the current hour, minute, second and millisecond, so
     * settleTime is local midnight of day 1. Without it, the time of day at the call would leak
     * into the value sent to the server.
     */
    private void setMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        settleTime = calendar.getTimeInMillis();
        mTvYear.setText(year + "年");
        mTvMonth.setText(month + "月");
    }

    /**
     * Any of the pull-down, retry and month-change paths can call this. complete() closes the
     * loading dialog and stops the refresh animation for the request.
     */
    private void loadShopSalary() {
        showOrdinaryDialog();
        Map<String, String> params = new HashMap<>();
        params.put("settleTime", String.valueOf(settleTime));
        RxHttpRequests.loadShopSalary(params, new ResponseObserver<ShopSalaryResponse>() {
            @Override
            protected void onSuccess(ShopSalaryResponse model) {
                shopSalary = model.val;
                // When there is no val, the total is reset to zero, the adapter is emptied and the
                // empty page is shown. shopSalary stays null, so no rows are left to tap.
                if (shopSalary == null) {
                    mTvAllSum.setText("¥ 0.00");
                    adapter.setEmployees(null);
                    mIncludeDefaultEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                mTvAllSum.setText("¥ " + DecimalUtils.toTwoDecimalString(shopSalary.monthlyTotalSalary));
                adapter.setEmployees(shopSalary.employeeList);
                // The empty page is hidden again when there are rows, since a previous month may
                // have left it visible.
                boolean empty = shopSalary.employeeList == null || shopSalary.employeeList.isEmpty();
                mIncludeDefaultEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                ToastUtils.showShort(msg);
                // On an error code only the empty page is shown; the previous month's rows and
                // total stay on screen.
                mIncludeDefaultEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            protected void complete() {
                super.complete();
                dismissOrdinaryDialog();
                mXvRefresh.stopRefresh();
            }
        }, this);
    }

    /**
     * Click handler for the date bar, which picks another month, and the total-salary label, which
     * opens the guide.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.v_select_date_content:
                DialogFragmentYearMonth dialog = new DialogFragmentYearMonth();
                dialog.setDialogDiscountListener(new DialogFragmentYearMonth.DialogDurationListener() {
                    @Override
                    public void returnDatas(String year, String month, String millis) {
                        // The dialog hands back strings: year and month are parsed as ints, and
                        // the millis value is not used. settleTime is recomputed by setMonth
                        // before the reload, so the request goes out for the new month.
                        setMonth(Integer.parseInt(year), Integer.parseInt(month));
                        loadShopSalary();
                    }
                });
                dialog.show(getSupportFragmentManager(), "DialogFragmentYearMonth");
                break;
            case R.id.tv_all_salary:
                showGuide();
                break;
        }
    }

    /**
     * Explains how the salary is made up; the page behind is dimmed while the guide is open.
     */
    private void showGuide() {
        SalaryGuidePopup popup = new SalaryGuidePopup(this);
        // The dimming view is shown before the popup opens. The dismiss listener hides it however
        // the popup is closed.
        mVWindowBg.setVisibility(View.VISIBLE);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mVWindowBg.setVisibility(View.GONE);
            }
        });
        popup.showAtLocation(mTvAllSalary, Gravity.BOTTOM, 0, 0);
    }
}
