package com.ralvavia.rtb.service.ordermanager.adapter;

import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;

import java.util.List;

/**
 * Callbacks of OrderCardAdapter.
 */
public final class CardAdapterListeners {

    private CardAdapterListeners() {
    }

    /**
     * Receives the staff of a sold card after their performance or commission was edited and
     * confirmed.
     */
    public interface CardEmployeeListener {
        void onCardEmployeesChanged(List<OrderDetailResponse.ValBean.SaleOrderCardListBean.OrderEmployeeListBeanX> list);
    }
}
