/*
 * Shows a screen for searching sale orders by keyword, with a grid of recent keywords kept per
 * user. A search comes from the keyboard's search action, a tap on a history keyword, or the
 * ApiCall item callback, and all of these run searchOrders. searchOrders sends the keyword as
 * query parameter "q" and fills the result list from the response. Tapping a result puts its
 * customer name at the front of the history, then opens the order detail screen for a result.
 * History is loaded from SearchHistoryStore in initViews and written back in onStop, under a store
 * name built from the user id plus "order_search_tag".
 */
package com.ralvavia.rtb.service.ordermanager;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.GridSpacingDecoration;
import com.ralvavia.rtb.adapter.KeywordHistoryAdapter;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.customer.bean.LastSearchKeyWordBean;
import com.ralvavia.rtb.customer.converter.search.ApiCall;
import com.ralvavia.rtb.service.ordermanager.adapter.OrderListAdapter;
import com.ralvavia.rtb.service.ordermanager.modle.SaleOrderListResponse;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.SearchHistoryStore;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.searchbar.BaseSearchBarEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索订单
 */
public class OrderSearchActivity extends BaseWithTitleBarActivity implements ApiCall.ItemClickListener {

    /**
     * These views come from findViewById in initViews, so listeners and setupHistory must run only
     * after that lookup, as initViews arranges.
     */
    private BaseSearchBarEditText searchBar;
    private RecyclerView historyRecycler;
    private Button clearHistoryButton;
    private FrameLayout resultContainer;
    private XRefreshView refreshView;
    private RecyclerView resultRecycler;

    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;

    private List<LastSearchKeyWordBean> historyKeywords; //搜索历史关键字列表
    KeywordHistoryAdapter historyAdapter;

    /**
     * Only handleSuccess replaces this list, and the same list is handed to the adapter, so a
     * clicked row position indexes straight into it.
     */
    private List<SaleOrderListResponse.ValBean> saleOrders;
    OrderListAdapter resultAdapter;
    RelativeLayout lastSearchLayout;
    /**
     * Last keyword searched, kept so that searchOrders(null) can repeat the previous search.
     */
    private String keyword;

    @Override
    protected void loadData() {
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void initViews() {
        super.initViews();

        emptyView = findViewById(R.id.v_default_view);
        clearHistoryButton = (Button) findViewById(R.id.clear_last_search);
        searchBar = (BaseSearchBarEditText) findViewById(R.id.base_search_bar_edit);
        lastSearchLayout = (RelativeLayout) findViewById(R.id.last_search_result_list_ll);
        historyRecycler = (RecyclerView) findViewById(R.id.rcy_search_list);
        resultContainer = (FrameLayout) findViewById(R.id.container_search_result_order);
        refreshView = (XRefreshView) findViewById(R.id.xv_search_order_refresh);
        resultRecycler = (RecyclerView) findViewById(R.id.sv_search_order_list);
        emptyImage = (ImageView) findViewById(R.id.iv_default_image);
        emptyText = (TextView) findViewById(R.id.tv_default_text);

        initListeners();
        setupHistory();
    }

    /**
     * Sets up the empty-state text, the result list, the history clear button and the search bar
     * listeners.
     */
    private void initListeners() {
        emptyImage.setImageResource(R.drawable.search_empty);
        emptyText.setText("没有搜索到任何数据~");

        // Pull-to-refresh and load-more are both off, so the result list changes only through
        // searchOrders.
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        resultRecycler.setLayoutManager(manager);
        resultAdapter = new OrderListAdapter(this);
        resultRecycler.setAdapter(resultAdapter);

        resultAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The history records the clicked order's customer name, not the text that was
                // typed into the search bar.
                addKeywordToHistory(saleOrders.get(position).getCustomerName());

                // 跳转至订单详情界面
                Intent intent = new Intent();
                intent.setClass(OrderSearchActivity.this, OrderDetailActivity.class);
                intent.putExtra("SaleOrderId", saleOrders.get(position).getSaleOrderId());
                // Request code 1001; onActivityResult reacts to the result code, not to this
                // request code.
                startActivityForResult(intent, 1001);
            }
        });

        clearHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyKeywords.clear();
                historyAdapter.notifyDataSetChanged();
                // Both the in-memory list and the persisted store are cleared, so onStop cannot
                // write the old keywords back.
                SearchHistoryStore.with(OrderSearchActivity.this)
                        .open(RtbApplication.getInstance().getSharedPreUtils().getUserId() + "order_search_tag")
                        .clear().commit();
            }
        });
        searchBar.getClearTextImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log("缓存为空");
                // 清空内容的同时需要清除搜索结果的recycler
                searchBar.getEditTextSearch().setText("");
                resultContainer.setVisibility(View.GONE);
            }
        });
        // Each tap on the input field wipes its text and hides both the results and the empty
        // view, leaving a fresh search state.
        searchBar.getEditTextSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清空内容的同时需要清除搜索结果的recycler
                searchBar.getEditTextSearch().setText("");
                resultContainer.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            }
        });
        searchBar.getEditTextSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for the search action marks it handled even when the input is
                // empty and only a toast is shown.
                boolean hanlded = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = searchBar.getSearchFlagText();
                    if (TextUtils.isEmpty(searchKey)) {
                        ToastUtils.show("请输入搜索内容");
                    } else {
                        searchOrders(searchKey);
                    }
                    hanlded = true;
                }
                return hanlded;
            }
        });
        // 退出
        searchBar.setOnSearchBtnCancelClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void searchOrders(String searchKey) {
        // An empty or null key leaves the previous keyword in place, so a call with null re-runs
        // the last search.
        if (!TextUtils.isEmpty(searchKey)) keyword = searchKey;
        // The loading dialog shown here is dismissed in complete().
        dialogAppLoading.show();
        Map<String, String> showParameters = new HashMap<>();
        showParameters.put("q", keyword);
        ApiClient.getInstance().searchSaleOrders(showParameters, new ResponseCallback() {
            @Override
            protected void onCodeErr(retrofit2.Call call, Object o) {
                handleError(call, (SaleOrderListResponse) o);
            }
            @Override
            protected void onSuccess(retrofit2.Call call, Object o) {
                handleSuccess(call, (SaleOrderListResponse) o);
            }
            protected void handleSuccess(retrofit2.Call<SaleOrderListResponse> call, SaleOrderListResponse response) {
                // The result container is made visible on the first successful search, since it
                // starts hidden and is hidden again when the text is cleared.
                if (resultContainer.getVisibility() != View.VISIBLE) resultContainer.setVisibility(View.VISIBLE);
                saleOrders = response.getVal();
                resultAdapter.setData(saleOrders);
                resultAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.GONE);
            }
            // The response body is cast to SaleOrderListResponse so its message can be shown, and
            // the empty view is made visible in its place.
            protected void handleError(retrofit2.Call<SaleOrderListResponse> call, SaleOrderListResponse response) {
                ToastUtils.show(OrderSearchActivity.this, response.getMsg());
                emptyView.setVisibility(View.VISIBLE);
            }
            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }
        });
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
    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.order_searche_title_text);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }
    /**
     * Loads the saved keywords for the current user, or starts with an empty list when none are
     * stored, then binds them to a four-column grid.
     */
    private void setupHistory() {
        // The same userId plus "order_search_tag" string serves both as the store name and as the
        // list key, matching onStop and the clear button.
        historyKeywords = SearchHistoryStore.with(this)
                .open(RtbApplication.getInstance().getSharedPreUtils().getUserId() + "order_search_tag")
                .getList(RtbApplication.getInstance().getSharedPreUtils().getUserId() + "order_search_tag", historyKeywords);
        if (historyKeywords == null) {
            historyKeywords = new ArrayList<>();
        } else {
            int size = historyKeywords.size();
            if (size > 4) for (int i = 0; i < size; i++) if (i >= 4) historyKeywords.remove(i);
        }
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(OrientationHelper.VERTICAL);
        historyRecycler.setLayoutManager(manager);
        historyAdapter = new KeywordHistoryAdapter(this);
        historyAdapter.setData(historyKeywords);
        historyRecycler.setAdapter(historyAdapter);
        int space = getResources().getDimensionPixelSize(R.dimen.DIIEN_5DP);
        historyRecycler.addItemDecoration(new GridSpacingDecoration(space, 0));
        // Tapping a history keyword searches with it and puts it in the input field with the
        // cursor at the end.
        historyAdapter.setOnKeywordClickListener(new KeywordHistoryAdapter.OnKeywordClickListener() {

            @Override
            public void onKeywordClick(String keyword, int position) {
                // 内容变化
                searchOrders(keyword);
                searchBar.getEditTextSearch().setText(keyword);
                if (!TextUtils.isEmpty(keyword)) searchBar.getEditTextSearch().setSelection(keyword.length());
            }
        });
    }
    /**
     * Moves a keyword to the front of the history, removing an earlier copy first so that it
     * appears only once; empty keywords are ignored.
     */
    private void addKeywordToHistory(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            LastSearchKeyWordBean keywordBean = new LastSearchKeyWordBean();
            for (int i = 0, h = historyKeywords.size(); i < h; i++) {
                // Only the first match is removed, and the break stops the loop before the shifted
                // indices are reached.
                if (historyKeywords.get(i).getKeyWord().equals(keyword)) {
                    historyKeywords.remove(i);
                    break;
                }
            }
            keywordBean.setKeyWord(keyword);
            historyKeywords.add(0, keywordBean);
            for (int i = 0, h = historyKeywords.size(); i < h; i++) {
                LogUtils.log(historyKeywords.get(i).getKeyWord() + "   " + i);
                if (i >= 4) historyKeywords.remove(i);
            }
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Saving in onStop writes history changes from this visit, including those made just before
     * the detail screen opens.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SearchHistoryStore.with(OrderSearchActivity.this)
                .open(RtbApplication.getInstance().getSharedPreUtils().getUserId() + "order_search_tag")
                .putList(RtbApplication.getInstance().getSharedPreUtils().getUserId() + "order_search_tag",
                        historyKeywords)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityReenter: ");
        // When the detail screen returns result code 1002, the last search is re-run with its
        // stored keyword.
        switch (resultCode) {
            case 1002:
                searchOrders(null);
                break;
        }
    }

    /**
     * ApiCall callback: searches with the clicked view's text, and an empty text falls back to the
     * last keyword.
     */
    @Override
    public void onItemClick(TextView view) {
        searchOrders(view.getText().toString());
    }
}
