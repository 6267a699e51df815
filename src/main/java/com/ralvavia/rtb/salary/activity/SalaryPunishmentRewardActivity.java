/*
 * Lists one employee's rewards and deductions for one month. handleIntent reads the employee id
 * and settleTime from the extras EmployeeSalaryActivity defines. A missing id falls back to the
 * logged-in employee and a missing time to the current instant. loadData and refreshNet both go
 * through loadRewards, whose answer chooses one of three states: the retry page on network
 * failure, the empty page when there are no records, or the list.
 */
package com.ralvavia.rtb.salary.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.salary.adapter.RewardAdapter;
import com.ralvavia.rtb.salary.model.RewardInfoResponse;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.EmptyNoticeLayout;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 奖惩明细：一名员工某月的奖励和扣款记录。
 */
public class SalaryPunishmentRewardActivity extends BaseWithTitleBarActivity {

    TextView titleLeftBtnText;
    EmptyNoticeLayout emltyNoticeLayOut;
    View llEmptyPage;
    ImageView ivDefaultImage;
    TextView tvDefaultText;
    RecyclerView rcPunishmentRewardList;

    private RewardAdapter adapter;
    private String employeeId;
    /**
     * Milliseconds, sent to the server unchanged as settleTime.
     */
    private long settleTime;

    @Override
    protected int initLayout() {
        return R.layout.activity_salary_punishment_reward;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.salary_punishment_reward_title);
    }

    @Override
    protected String getSubTitleName() {
        return SharedPreferencesHelper.getInstance().getShopName();
    }

    @Override
    protected void handleIntent(Intent intent) {
        employeeId = intent.getStringExtra(EmployeeSalaryActivity.EXTRA_EMPLOYEE_ID);
        if (TextUtils.isEmpty(employeeId)) {
            employeeId = SharedPreferencesHelper.getInstance().getEmployeeId();
        }
        // The default is the current instant, not the first day of a month, so without the extra
        // the server receives whatever time it is now.
        settleTime = intent.getLongExtra(EmployeeSalaryActivity.EXTRA_SETTLE_TIME, System.currentTimeMillis());
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        ivDefaultImage.setImageResource(R.drawable.default_booking_image);
        tvDefaultText.setText("亲，暂无任何奖惩记录哦~");
        rcPunishmentRewardList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RewardAdapter(this);
        rcPunishmentRewardList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        loadRewards();
    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        loadRewards();
    }

    private void loadRewards() {
        showOrdinaryDialog();
        Map<String, String> params = new HashMap<>();
        params.put("employeeId", employeeId);
        params.put("settleTime", String.valueOf(settleTime));
        RxHttpRequests.loadRewardInfo(params, new ResponseObserver<RewardInfoResponse>() {
            @Override
            protected void onSuccess(RewardInfoResponse model) {
                // A success hides the retry page that a previous network failure may have left
                // visible.
                emltyNoticeLayOut.setVisibility(View.GONE);
                boolean empty = model.getVal() == null || model.getVal().isEmpty();
                // A null or empty list shows the empty page and hides the list; any other result
                // shows the list instead.
                llEmptyPage.setVisibility(empty ? View.VISIBLE : View.GONE);
                rcPunishmentRewardList.setVisibility(empty ? View.GONE : View.VISIBLE);
                // The adapter is given the list even when it is null or empty, so rows from an
                // earlier load do not linger.
                adapter.setRewards(model.getVal());
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                // A business error only shows its message; the views keep their previous state.
                ToastUtils.showShort(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // No answer from the server: offer the retry page.
                emltyNoticeLayOut.setVisibility(View.VISIBLE);
            }

            @Override
            protected void complete() {
                super.complete();
                dismissOrdinaryDialog();
            }
        }, this);
    }
}
