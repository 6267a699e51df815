/*
 * Shows the wallet account's balance changes as a paged list. loadData opens the loading dialog
 * and asks for page 1, and the list's pull-down and end-of-list callbacks ask for page 1 or the
 * page after pageIndex through the same loadPage. Each answer either replaces the adapter's rows
 * (page 1) or appends to them. It then toggles the blank text and decides whether the list is told
 * there is nothing more to load.
 */
package com.ralvavia.rtb.rts;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.rts.adapter.WithdrawListAdapter;
import com.ralvavia.rtb.rts.model.WithdrawListResponse;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.NumberUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 提现明细: the account's balance changes, newest first, 20 a page (POST account/v2/getWithdrawList
 * {accountId, pidx, psz}). Pull down reloads the first page, scrolling to the end loads the next.
 * Extra "extra_accountId" is the wallet account.
 */
public class CashWithdrawalDetailsActivity extends BaseWithTitleBarActivity {

    /**
     * Sent as psz; kept as a string because the request parameters are a string map.
     */
    private static final String PAGE_SIZE = "20";

    XRecyclerView mRcList;
    TextView mTvBlankText;

    private String accountId;
    private WithdrawListAdapter adapter;
    /**
     * Last page loaded successfully. It only changes in onSuccess, so a failed load-more leaves it
     * as it was and the next scroll asks for the same page again: with pageIndex 3, a failed
     * request for 4 is followed by another request for 4.
     */
    private int pageIndex = 1;

    @Override
    protected int initLayout() {
        return R.layout.activity_cash_withdrawal_details;
    }

    @Override
    protected void handleIntent(Intent intent) {
        accountId = intent.getStringExtra("extra_accountId");
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mRcList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawListAdapter(this);
        mRcList.setAdapter(adapter);
        mRcList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }

            @Override
            public void onLoadMore() {
                loadPage(pageIndex + 1);
            }
        });
    }

    @Override
    protected String getTitleName() {
        return "提现明细";
    }

    @Override
    protected String getSubTitleName() {
        return null;
    }

    @Override
    protected void loadData() {
        showOrdinaryDialog();
        loadPage(1);
    }

    /**
     * Builds {accountId, pidx, psz} as JSON and passes the activity along with the request, the
     * same object onDestroy hands to disposeAll.
     */
    private void loadPage(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("pidx", String.valueOf(page));
        params.put("psz", PAGE_SIZE);
        RxHttpRequests.loadWithdrawList(JsonUtils.toJson(params), new ResponseObserver<WithdrawListResponse>() {
            /**
             * Set when the answer is the last page; loading more then stops.
             */
            private boolean lastPage;

            @Override
            protected void onSuccess(WithdrawListResponse response) {
                pageIndex = page;
                // The adapter appends to the list it holds, so the first page goes in as a copy.
                if (page == 1) {
                    adapter.setData(response.val == null ? new ArrayList<>() : new ArrayList<>(response.val));
                } else if (response.val != null) {
                    adapter.addData(response.val);
                }
                // Only an empty first page counts as no data; an empty later page keeps the rows
                // already shown.
                boolean empty = page == 1 && CollectionUtils.isEmpty(response.val);
                mTvBlankText.setVisibility(empty ? View.VISIBLE : View.GONE);
                mRcList.setVisibility(empty ? View.GONE : View.VISIBLE);
                // Paging values are strings, so both are converted before comparing: pageIndex "3"
                // with totalPage "3" marks the last page. Without pageInfo the list keeps offering
                // more.
                lastPage = response.pageInfo != null
                        && NumberUtils.toInt(response.pageInfo.pageIndex) >= NumberUtils.toInt(response.pageInfo.totalPage);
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
                // Ends whichever indicator this request came from: page 1 comes from refresh or
                // the first load, later pages from load-more.
                if (page == 1) {
                    mRcList.refreshComplete();
                } else {
                    mRcList.loadMoreComplete();
                }
                // After the completion calls, which clear the no-more state of a reloaded list.
                if (lastPage) {
                    mRcList.setNoMore(true);
                }
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpRequests.disposeAll(this);
    }
}
