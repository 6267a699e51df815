package com.ralvavia.rtb.service.ordermanager.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.service.ordermanager.OrderDetailActivity;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;

import java.util.List;

/**
 * The item lines of an order on OrderDetailActivity: one row per line, each hosting an
 * OrderDetailAdapter (the line overview and its editable staff). Staff amounts confirmed in a row
 * are handed to the ItemEmployeeListener.
 */
public class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<OrderDetailResponse.ValBean.SaleOrderItemListBean> items;
    /** Settle flag of the order; "2" is a voided order, whose amounts cannot be edited. */
    private String orderStatus;
    private boolean editable;
    private LayoutInflater inflater;
    private ItemAdapterListeners.ItemEmployeeListener itemEmployeeListener;

    /**
     * Passed to every nested adapter; forwards confirmed staff amounts to itemEmployeeListener.
     */
    private final OrderEmployeeAdapter2.OnDataChangeListener employeeListener = new OrderEmployeeAdapter2.OnDataChangeListener() {
        @Override
        public void onUpdated() {
            // Staff or commission were already saved on the server by the employee adapter; the
            // detail screen fetches the order again to show them.
            ((OrderDetailActivity) activity).refreshNet();
        }

        @Override
        public void onChanged(List<OrderDetailResponse.ValBean.OrderEmployeeListBean> list) {
            if (itemEmployeeListener != null) {
                itemEmployeeListener.onItemEmployeesChanged(list);
            }
        }
    };

    /**
     * activity must be the OrderDetailActivity showing the order: the staff rows read its keyboard
     * and the order's settle time from it.
     */
    public OrderItemAdapter(Activity activity, List<OrderDetailResponse.ValBean.SaleOrderItemListBean> items,
                            String orderStatus, boolean editable) {
        this.activity = activity;
        this.items = items;
        this.orderStatus = orderStatus;
        this.editable = editable;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setItemEmployeeListener(ItemAdapterListeners.ItemEmployeeListener itemEmployeeListener) {
        this.itemEmployeeListener = itemEmployeeListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(inflater.inflate(R.layout.rc_list_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bind(items.get(position), position);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        ItemHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rc_list_bg);
        }

        void bind(OrderDetailResponse.ValBean.SaleOrderItemListBean item, int position) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // Only the first line's name takes focus; the position label is not shown here.
            OrderDetailAdapter lineAdapter = new OrderDetailAdapter(activity, item, orderStatus, null,
                    position == 0, editable, false, ((OrderDetailActivity) activity).getSettleTime());
            lineAdapter.setListener(employeeListener);
            recyclerView.setAdapter(lineAdapter);
        }
    }
}
