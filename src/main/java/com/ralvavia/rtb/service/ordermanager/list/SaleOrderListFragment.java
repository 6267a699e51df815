/*
 * Shows one type of sale order in a pull-to-refresh, load-more XRecyclerView, with an empty page
 * in its place when the list has no orders. Data comes in from outside through bindData,
 * refreshData and updateData; each stores the order type and response, then rebuilds or extends
 * the list, but only once the fragment is added. Refresh and load-more gestures fetch nothing
 * here: they post an OrderManagerEvent on EventBus carrying the type and page number. initView
 * must have run before initData, because initData uses the views it looks up.
 */
package com.ralvavia.rtb.service.ordermanager.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.service.ordermanager.adapter.OrderManagerItemAdapter;
import com.ralvavia.rtb.service.ordermanager.modle.OrderManagerEvent;
import com.ralvavia.rtb.service.ordermanager.modle.SaleOrderData;

public class SaleOrderListFragment extends BaseFragment {

    private XRecyclerView recyclerView;
    private OrderManagerItemAdapter itemAdapter;
    /**
     * Latest response only; each call to bindData, refreshData or updateData replaces it, so after
     * a load-more it holds just the newest page, whose pageIndex drives the next request.
     */
    private SaleOrderData orderData;
    /**
     * Carried into every posted event and into the adapter status.
     */
    private int orderType;
    private LinearLayout emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.xrc_list;
    }

    @Override
    public void initView() {
        // Both views come from the xrc_list layout returned by getLayoutId.
        emptyView = (LinearLayout) rootView.findViewById(R.id.empty_page);
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.rc_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    /**
     * Any exception in the body is swallowed, e.g. when orderData is still null or val is empty,
     * which leaves the list unchanged.
     */
    @Override
    public void initData() {

        try {
            //空页面
            if (orderData.getVal().get(0).getSaleOrderList().size() == 0) {

                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                return;
            } else {
                emptyView.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

            }

            // refresh indicator style id
            recyclerView.setRefreshProgressStyle(22);
            recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
            recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);

            View footView = LayoutInflater.from(getActivity()).inflate(R.layout.order_manager_custom_foot_view, null);
            // Last-page test compares the two strings ignoring case, e.g. pageIndex "3" with
            // totalPage "3" shows the no-more text in place of the progress bar.
            if (orderData.getPageInfo().getPageIndex().equalsIgnoreCase(orderData.getPageInfo().getTotalPage())) {
                footView.findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
                footView.findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
            } else {
                footView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                footView.findViewById(R.id.tv_no_data).setVisibility(View.INVISIBLE);
            }

            // Only onSetNoMore changes the footer; the other two callbacks do nothing.
            recyclerView.setFootView(footView, new com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack() {
                @Override
                public void onSetNoMore(View v, boolean next) {
                    if (next) {
                        //有数据变无数据
                        v.findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
                        v.findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadingMore(View v) {
                }

                @Override
                public void onLoadMoreComplete(View v) {
                }
            });


            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    //刷新
                    try {
                        // A refresh always asks for page 1, whatever page was loaded last.
                        OrderManagerEvent event = new OrderManagerEvent("refresh");
                        event.setType(orderType);
                        event.setPage_num(1);
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onLoadMore() {

                    //加载更多
                    if (orderData.getPageInfo().getPageIndex().equalsIgnoreCase(orderData.getPageInfo().getTotalPage())) {
                        recyclerView.setNoMore(true);
                    } else {
                        try {
                            OrderManagerEvent event = new OrderManagerEvent("update");
                            event.setType(orderType);
                            event.setPage_num(Integer.parseInt(orderData.getPageInfo().getPageIndex()) + 1);
                            org.greenrobot.eventbus.EventBus.getDefault().post(event);
                        } catch (Exception e) {
                        }

                    }


                }
            });


            // A new adapter is made on each initData, so a refresh replaces the whole list.
            itemAdapter = new OrderManagerItemAdapter(getActivity());
            itemAdapter.setStatus(orderType);
            itemAdapter.setSaleOrders(orderData.getVal().get(0).getSaleOrderList());

            recyclerView.setAdapter(itemAdapter);


        } catch (Exception e) {
        }

    }

    /**
     * When the fragment is not yet added, only the values are stored.
     */
    public void bindData(int type, SaleOrderData saleOrderData) {
        this.orderType = type;
        this.orderData = saleOrderData;
        if (isAdded()) {
            initData();
        }
    }

    /**
     * Stops the refresh spinner before rebuilding the list from the new response.
     */
    public void refreshData(int type, SaleOrderData saleOrderData) {
        this.orderType = type;
        this.orderData = saleOrderData;
        if (isAdded()) {
            recyclerView.refreshComplete();
            initData();
        }
    }

    /**
     * Appends the new page to the existing adapter instead of rebuilding; itemAdapter must already
     * exist from an earlier initData, since this call is outside any catch.
     */
    public void updateData(int type, SaleOrderData saleOrderData) {
        this.orderType = type;
        this.orderData = saleOrderData;

        if (isAdded()) {
            recyclerView.loadMoreComplete();
            itemAdapter.addSaleOrders(saleOrderData.getVal().get(0).getSaleOrderList());
            itemAdapter.notifyDataSetChanged();
        }
    }


    /**
     * destroy is called on the list before the reference is dropped; the null check covers a
     * destroy that comes after initView never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (recyclerView != null) {
            recyclerView.destroy();
            recyclerView = null;
        }
    }


}
