/*
 * Shows the earnings of one month at a time. The month Calendar is the only state: the arrows move
 * it, and loadMonth writes its label, hides the right arrow on the current month and asks the
 * server for that month. RtsEarningsAdapter lists the shop groups that come back.
 */
package com.ralvavia.rtb.rts;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.rts.adapter.RtsEarningsAdapter;
import com.ralvavia.rtb.rts.model.ListEarningsResponse;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 累计收益明细: earnings of one month per partner shop (POST account/v2/listEarnings
 * {settleTime: "yyyy-MM"}), each shop opening into its orders. The arrows step a month back or
 * forward, never past the current month.
 */
public class IncomeBreakdownActivity extends BaseWithTitleBarActivity {

    ImageView mIvToLeft;
    TextView mTvDate;
    ImageView mIvToRight;
    ExpandableListView mElExpandList;
    ScrollView mScrollView;
    TextView mTvBlankText;

    private RtsEarningsAdapter adapter;
    /**
     * First day of the month shown.
     */
    private final Calendar month = Calendar.getInstance();

    @Override
    protected int initLayout() {
        return R.layout.activity_income_breakdown;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Pinning day 1 means moving by months never has to clamp the day; from a 31st, one month
        // back into February would otherwise land on February's last day.
        month.set(Calendar.DAY_OF_MONTH, 1);
        adapter = new RtsEarningsAdapter(this,
                "店主".equals(RtbApplication.getInstance().getPreferences().getUserRole()));
        mElExpandList.setAdapter(adapter);
    }

    @Override
    protected String getTitleName() {
        return "累计收益明细";
    }

    @Override
    protected String getSubTitleName() {
        return null;
    }

    @Override
    protected void loadData() {
        loadMonth();
    }

    /**
     * Left has no lower bound. Right is checked again here because the arrow is only made
     * invisible, and a month is added only when the shown month is not the current one.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_to_left:
                month.add(Calendar.MONTH, -1);
                loadMonth();
                break;
            case R.id.iv_to_right:
                if (!isCurrentMonth()) {
                    month.add(Calendar.MONTH, 1);
                    loadMonth();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compares both year and month, so the same month a year earlier is not taken for the current
     * one.
     */
    private boolean isCurrentMonth() {
        Calendar now = Calendar.getInstance();
        return month.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && month.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }

    private void loadMonth() {
        int year = month.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0: March gives 2, so monthOfYear is 3, the label shows "03月"
        // and settleTime ends in "-03".
        int monthOfYear = month.get(Calendar.MONTH) + 1;
        mTvDate.setText(String.format("%d年%02d月", year, monthOfYear));
        // The current month is the last one that can be shown.
        mIvToRight.setVisibility(isCurrentMonth() ? View.INVISIBLE : View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("settleTime", String.format("%d-%02d", year, monthOfYear));
        // The dialog opens for every month requested and closes in complete.
        showOrdinaryDialog();
        RxHttpRequests.loadEarnings(JsonUtils.toJson(params), new ResponseObserver<ListEarningsResponse>() {
            @Override
            protected void onSuccess(ListEarningsResponse response) {
                // Handed over even when null or empty; the blank text then covers the area.
                adapter.setEarningsList(response.val);
                boolean empty = CollectionUtils.isEmpty(response.val);
                mTvBlankText.setVisibility(empty ? View.VISIBLE : View.GONE);
                mScrollView.setVisibility(empty ? View.GONE : View.VISIBLE);
                // Returns to the top so a new month does not open at the scroll position of the
                // previous one.
                mScrollView.scrollTo(0, 0);
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();
                dismissOrdinaryDialog();
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpRequests.disposeAll(this);
    }
}
