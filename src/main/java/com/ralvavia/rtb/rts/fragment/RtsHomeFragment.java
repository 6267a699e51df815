/*
 * Lists shops page by page in a pull-to-refresh XRecyclerView and opens a shop's detail screen on
 * tap. Every load goes through loadPage with a mode: 0 is the first load with a loading indicator,
 * 1 loads the next page, and 2 reloads page 1 on refresh. The response callback routes mode 0 to
 * showFirstPage, mode 1 to prependPage and mode 2 to appendPage. Each of these stores the response
 * in shopData, whose page info later decides whether more pages exist. The loadingMore flag is
 * shared by the footer callbacks, the loading listener and appendPage, and blocks item clicks
 * while the list is busy.
 */
package com.ralvavia.rtb.rts.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.JsonUtils;
import com.ralvavia.rtb.rts.RtsShopDetailActivity;
import com.ralvavia.rtb.rts.adapter.RtsHomeItemAdapter;
import com.ralvavia.rtb.rts.model.RequestRtsShopData;
import com.ralvavia.rtb.rts.model.RtsShopData;
import com.ralvavia.rtb.util.NotchUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentRtsHelp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class RtsHomeFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    FrameLayout mTitleBar;
    @BindView(R.id.rc_list)
    XRecyclerView xRecyclerView;
    @BindView(R.id.empty_page)
    LinearLayout empty_page;

    private RtsHomeItemAdapter itemAdapter;
    private View footView;

    /**
     * The latest request, replaced on every loadPage call.
     */
    private Call<RtsShopData> shopCall;
    /**
     * The last response received. onLoadMore and refreshFooter read its page info, so it must be
     * set before either runs.
     */
    private RtsShopData shopData;
    /**
     * True while a refresh or next-page load is under way; item clicks are ignored while it is
     * set.
     */
    private boolean loadingMore = false;


    @Override
    public int getLayoutId() {
        return R.layout.rts_home_fragment;
    }

    @Override
    public void initView() {

        ButterKnife.bind(this, rootView);

        NotchUtils.applyNotchPadding(getActivity(), mTitleBar);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        xRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);

        // Inflated with no parent because XRecyclerView attaches it as the footer. refreshFooter
        // later toggles its progress bar and no-data text.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.rts_home_custom_foot_view, null);

        xRecyclerView.setFootView(footView, new com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View header) {
                loadingMore = true;
            }

            @Override
            public void onLoadMoreComplete(View header) {
                // The flag is cleared 100 ms after completion, so item clicks stay ignored for
                // that short span as well.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingMore = false;
                    }
                }, 100);
            }

            @Override
            public void onSetNoMore(View footer, boolean noMore) {
                // Once no pages remain, the footer swaps its spinner for the no-data text; the
                // flag is cleared either way.
                if (noMore) {
                    footer.findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
                    footer.findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
                }
                loadingMore = false;
            }
        });


        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Refresh reloads page 1 in mode 2 and blocks item clicks until appendPage clears
                // the flag.
                loadingMore = true;
                loadPage(1, 2);
            }

            @Override
            public void onLoadMore() {
                // Page index and total arrive as strings and are compared as text. For example,
                // index "3" with total "3" stops paging, while index "2" with total "5" requests
                // page 3 in mode 1.
                if (shopData.getPageInfo().getPageIndex().equalsIgnoreCase(shopData.getPageInfo().getTotalPage())) {
                    xRecyclerView.setNoMore(true);
                } else {
                    int newIndex = Integer.parseInt(shopData.getPageInfo().getPageIndex()) + 1;
                    loadPage(newIndex, 1);
                }
            }
        });
        itemAdapter = new RtsHomeItemAdapter(getActivity());
        xRecyclerView.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new RtsHomeItemAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                // The click is dropped while loading. Otherwise the shop's companyId is passed as
                // the "companyId" extra, and any exception from the lookup or from starting the
                // activity is swallowed.
                if (!loadingMore) {
                    try {
                        String companyId = itemAdapter.getShops().get(position).getCompanyId();
                        Intent intent = new Intent(getActivity(), RtsShopDetailActivity.class);
                        intent.putExtra("companyId", companyId);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }

        });
    }


    @Override
    public void initData() {
        //第一次加载
        loadPage(1, 0);
    }

    /**
     * Reloads page 1 through the refresh path and jumps back to the top of the list.
     */
    public void refreshList() {
        loadPage(1, 2);
        xRecyclerView.scrollToPosition(0);
    }

    @OnClick({R.id.ll_shop_help, R.id.rl_left_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left_finish:
                getActivity().finish();
                break;
            case R.id.ll_shop_help:
                new DialogFragmentRtsHelp().show(getFragmentManager(), "dialogFragmentRtsHelp");
                break;
            default:
                break;
        }
    }

    /**
     * page is the 1-based page to fetch, and mode picks the loading indicator and how the result
     * is merged; the page size is fixed at 20. Any exception while building or sending the request
     * is swallowed, leaving the list as it was.
     */
    private void loadPage(final int page, final int mode) {
        try {
            RequestRtsShopData param = new RequestRtsShopData();
            param.setPidx(String.valueOf(page));
            param.setPsz("20");

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            if (mode == 0) {
                showLoading();
            }
            RequestBody body = RequestBody.create(JSON, JsonUtils.toJson(param));

            shopCall = ApiClient.getApiService().listShops(body);

            shopCall.enqueue(new ApiCallback<RtsShopData>() {
                @Override
                protected void onSuccess(Call<RtsShopData> call, RtsShopData data) {
                    // onDestroy nulls the list view, so a response arriving after destruction is
                    // dropped here.
                    if (xRecyclerView == null) {
                        return;
                    }
                    int dataSize = 0;
                    try {
                        // The total count decides between list and empty page. A count of 0,
                        // missing page info, an unparsable count or an exception while merging all
                        // show the empty page.
                        dataSize = Integer.parseInt(data.getPageInfo().getCount());
                        if (dataSize > 0) {
                            empty_page.setVisibility(View.INVISIBLE);
                            xRecyclerView.setVisibility(View.VISIBLE);

                            switch (mode) {
                                case 0:
                                    showFirstPage(data);
                                    break;
                                case 1:
                                    prependPage(data);
                                    break;
                                case 2:
                                    appendPage(data);
                                    break;
                            }

                        } else {
                            empty_page.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        empty_page.setVisibility(View.VISIBLE);
                        xRecyclerView.setVisibility(View.GONE);
                    }

                }


                @Override
                protected void onEnd() {
                    super.onEnd();
                    // hideLoading runs for every mode, although only mode 0 showed the indicator.
                    // Modes 1 and 2 also end the list's own load-more or refresh animation.
                    hideLoading();
                    if (xRecyclerView == null) {
                        return;
                    }
                    switch (mode) {
                        case 1:
                            xRecyclerView.loadMoreComplete();
                            break;
                        case 2:
                            xRecyclerView.refreshComplete();
                            break;
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Reads shopData's page info, so it must run after shopData is assigned. On the last page the
     * footer shows the no-data text; otherwise it shows the spinner.
     */
    private void refreshFooter() {
        // 刷新footView
        if (shopData.getPageInfo().getPageIndex().equalsIgnoreCase(shopData.getPageInfo().getTotalPage())) {
            footView.findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
            footView.findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);

        } else {
            footView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            footView.findViewById(R.id.tv_no_data).setVisibility(View.INVISIBLE);
        }
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * shopData is updated even when the fragment is detached; isAdded only guards the adapter and
     * footer work.
     */
    public void showFirstPage(RtsShopData data) {
        this.shopData = data;
        if (isAdded()) {
            itemAdapter.setShops(data.getVal());
            refreshFooter();
        }
    }

    /**
     * Handles refresh results: setShops receives page 1's shops, and the loadingMore flag set in
     * onRefresh is cleared 100 ms later.
     */
    public void appendPage(RtsShopData data) {
        this.shopData = data;
        if (isAdded()) {
            itemAdapter.setShops(data.getVal());
            refreshFooter();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingMore = false;
                }
            }, 100);
        }
    }

    /**
     * Handles next-page results: addShops receives the new page's shops, and the footer callback's
     * onLoadMoreComplete clears loadingMore.
     */
    public void prependPage(RtsShopData data) {
        this.shopData = data;
        if (isAdded()) {
            itemAdapter.addShops(data.getVal());
            refreshFooter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the list view and nulls the field, which the network callbacks check before
        // touching the view.
        if (xRecyclerView != null) {
            xRecyclerView.destroy();
            xRecyclerView = null;
        }
    }

}
