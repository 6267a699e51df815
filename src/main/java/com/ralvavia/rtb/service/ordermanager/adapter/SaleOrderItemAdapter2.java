/*
 * Lists the sale items of one order, and each row hosts its own nested RecyclerView. When a row
 * binds, a new OrderDetailAdapter is built for that item, so each item shows its own overview row
 * and employee row. The order status, position flag, edit flags, order id and listener are passed
 * unchanged to every item. Only the item at position 0 is created with focusName set to true.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;

import java.util.List;

public class SaleOrderItemAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<OrderDetailResponse.ValBean.SaleOrderItemListBean> saleOrderItems;

    private LayoutInflater inflater;

    private String orderStatus;

    private String positionFlag;

    private OrderEmployeeAdapter2.OnDataChangeListener listener;

    private boolean editable;

    private boolean editing;

    private String saleOrderId;

    public SaleOrderItemAdapter2(Context context, List<OrderDetailResponse.ValBean.SaleOrderItemListBean> saleOrderItems,
                                 String orderStatus,
                                 String positionFlag,
                                 boolean editable, boolean editing, String saleOrderId) {
        this.context = context;
        this.saleOrderItems = saleOrderItems;
        this.orderStatus = orderStatus;
        this.positionFlag = positionFlag;
        this.editable = editable;
        this.editing = editing;
        this.saleOrderId = saleOrderId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null item list yields no rows.
        return null == saleOrderItems ? 0 : saleOrderItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new SaleItemHolder(inflater.inflate(R.layout.rc_list_bg, parent, false), context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder is a SaleItemHolder because onCreateViewHolder creates only that type.
        SaleItemHolder itemHolder = (SaleItemHolder) holder;
        itemHolder.bindItem(saleOrderItems.get(position), position);
    }

    /**
     * The listener is handed to each OrderDetailAdapter at bind time, so rows that are already
     * bound keep the listener they were given.
     */
    public void setListener(OrderEmployeeAdapter2.OnDataChangeListener listener) {
        this.listener = listener;
    }

    class SaleItemHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public Context context;

        public SaleItemHolder(View itemView, Context context) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rc_list_bg);
            this.context = context;
        }

        /**
         * Each bind installs a new layout manager and a new OrderDetailAdapter, and the previous
         * adapter's holders, edit state and employee adapter are dropped with it.
         */
        public void bindItem(OrderDetailResponse.ValBean.SaleOrderItemListBean item, int position) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            OrderDetailAdapter orderDetailAdapter;
            // Passing true only at position 0 makes the first item's name request focus; every
            // other item passes false.
            if (position == 0) {
                orderDetailAdapter = new OrderDetailAdapter(context, item, orderStatus, positionFlag,
                        true, editable, editing, saleOrderId);
            } else {
                orderDetailAdapter = new OrderDetailAdapter(context, item, orderStatus, positionFlag,
                        false, editable, editing, saleOrderId);
            }
            orderDetailAdapter.setListener(listener);
            recyclerView.setAdapter(orderDetailAdapter);
        }
    }

}
