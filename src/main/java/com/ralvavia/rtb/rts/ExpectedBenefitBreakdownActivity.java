/*
 * Loads the expected earnings once, when the screen opens, and hands the shop groups to
 * ExpectEarningsAdapter, whose rows expand into the orders under each shop; an empty or missing
 * answer swaps the list for the blank text.
 */
package com.ralvavia.rtb.rts;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.rts.adapter.ExpectEarningsAdapter;
import com.ralvavia.rtb.rts.model.ListExpectEarningsResponse;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.ToastUtils;

/**
 * 预期收益明细: expected earnings per partner shop (POST account/v2/listExpectEarnings), each shop
 * opening into its orders. The shop owner sees the shop's share, others their own.
 */
public class ExpectedBenefitBreakdownActivity extends BaseWithTitleBarActivity {

    ExpandableListView mElExpandList;
    TextView mTvBlankText;

    private ExpectEarningsAdapter adapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_expected_benefit_breakdown;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The second argument tells the adapter whether the stored role is exactly "店主"; any other
        // role, or none, gives false.
        adapter = new ExpectEarningsAdapter(this,
                "店主".equals(RtbApplication.getInstance().getPreferences().getUserRole()));
        mElExpandList.setAdapter(adapter);
    }

    @Override
    protected String getTitleName() {
        return "预期收益明细";
    }

    @Override
    protected String getSubTitleName() {
        return null;
    }

    @Override
    protected void loadData() {
        showOrdinaryDialog();
        // The activity goes with the request so the call in onDestroy can dispose of it together
        // with the screen.
        RxHttpRequests.loadExpectEarnings(new ResponseObserver<ListExpectEarningsResponse>() {
            @Override
            protected void onSuccess(ListExpectEarningsResponse response) {
                // The groups go to the adapter even when null or empty; the visibility below
                // decides what is seen.
                adapter.setGroups(response.val);
                boolean empty = CollectionUtils.isEmpty(response.val);
                mTvBlankText.setVisibility(empty ? View.VISIBLE : View.GONE);
                mElExpandList.setVisibility(empty ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                // The server's message is shown as a toast, and the list keeps whatever it showed
                // before.
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();
                // Closes the dialog opened before the request.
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
