package com.ralvavia.rtb.service.ordermanager.adapter;

import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;

import java.util.List;

/**
 * Callbacks of OrderItemAdapter.
 */
public final class ItemAdapterListeners {

    private ItemAdapterListeners() {
    }

    /**
     * Receives the staff of one item line after their performance or commission was edited and
     * confirmed.
     */
    public interface ItemEmployeeListener {
        void onItemEmployeesChanged(List<OrderDetailResponse.ValBean.OrderEmployeeListBean> list);
    }
}
