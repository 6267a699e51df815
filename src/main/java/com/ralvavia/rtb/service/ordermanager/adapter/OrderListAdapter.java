package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;

import com.ralvavia.rtb.service.ordermanager.modle.SaleOrderListResponse;

import java.util.List;

/**
 * The order list of the order manager and order search screens: OrderManagerListAdapter under the
 * names those screens use.
 */
public class OrderListAdapter extends OrderManagerListAdapter {

    public OrderListAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the orders shown; the caller refreshes the list.
     */
    public void setData(List<SaleOrderListResponse.ValBean> data) {
        setItems(data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setItemClickListener(listener);
    }

    /**
     * Receives the tapped row's view and its position.
     */
    public interface OnItemClickListener extends OnItemClickListener2 {
    }
}
