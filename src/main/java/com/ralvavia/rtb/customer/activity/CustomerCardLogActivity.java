package com.ralvavia.rtb.customer.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.customer.adapter.CardLogAdapter;
import com.ralvavia.rtb.customer.bean.BasePageInfoRes;
import com.ralvavia.rtb.customer.bean.CustomerCardLogRes;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged transaction log of one customer card ("customerCardId" extra), 20 entries a page: pull down
 * reloads page 1, pull up loads the next page until the last one.
 */
public class CustomerCardLogActivity extends BaseWithTitleBarActivity {

    private static final int PAGE_SIZE = 20;

    private String customerCardId;
    XRecyclerView cardLogList;
    private LinearLayout emptyView;
    /**
     * Shows the log and keeps the paging state: the last loaded page and the total count.
     */
    CardLogAdapter cardLogAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_card_log;
    }

    @Override
    protected void handleIntent(Intent intent) {
        customerCardId = intent.getStringExtra("customerCardId");
    }

    @Override
    protected String getTitleName() {
        return "卡记录";
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle();
    }

    @Override
    protected void initViews() {
        super.initViews();
        emptyView = (LinearLayout) findViewById(R.id.empty_page);
        cardLogList = (XRecyclerView) findViewById(R.id.rc_list);
        cardLogList.setLayoutManager(new LinearLayoutManager(this));
        cardLogAdapter = new CardLogAdapter(this);
        cardLogList.setAdapter(cardLogAdapter);

        View footView = LayoutInflater.from(this).inflate(R.layout.order_manager_custom_foot_view, null);
        cardLogList.setFootView(footView, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View view) {
            }

            @Override
            public void onSetNoMore(View view, boolean noMore) {
                // A true flag hides the spinner (INVISIBLE, keeping its space) and shows the
                // no-data text; a false flag brings the spinner back and hides the text.
                if (noMore) {
                    view.findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_no_data).setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadMoreComplete(View view) {
            }
        });
        cardLogList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1.
                loadCardLogs(true, cardLogList, 1, PAGE_SIZE);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last loaded one.
                loadCardLogs(false, cardLogList, cardLogAdapter.getPageIndex() + 1, PAGE_SIZE);
            }
        });
    }

    @Override
    protected void loadData() {
        loadCardLogs(true, cardLogList, 1, PAGE_SIZE);
    }

    /**
     * Loads one page. A refresh replaces the rows, otherwise the page is appended; either way the
     * list ends its refresh or load-more state and stops offering more after the last page.
     */
    void loadCardLogs(final boolean refresh, final XRecyclerView list, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerCardId", customerCardId);
        params.put("pageIndex", page);
        params.put("pageSize", pageSize);
        RxHttpRequests.loadCardLogs(params, new ResponseObserver<BasePageInfoRes<List<CustomerCardLogRes>>>(getCompositeDisposable()) {
            @Override
            protected void onSuccess(BasePageInfoRes<List<CustomerCardLogRes>> model) {
                if (refresh) {
                    cardLogAdapter.setLogs(model.val);
                } else {
                    cardLogAdapter.appendLogs(model.val);
                }
                if (model.pageInfo != null) {
                    cardLogAdapter.setPageIndex(model.pageInfo.pageIndex);
                    cardLogAdapter.setTotalCount(model.pageInfo.count);
                }
                cardLogAdapter.notifyDataSetChanged();
                emptyView.setVisibility(cardLogAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                list.setNoMore(model.pageInfo == null || model.pageInfo.pageIndex >= model.pageInfo.totalPage);
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();
                if (refresh) {
                    list.refreshComplete();
                } else {
                    list.loadMoreComplete();
                }
            }
        });
    }
}
