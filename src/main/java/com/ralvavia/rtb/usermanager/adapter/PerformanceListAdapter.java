/*
 * Shows a month's orders in a RecyclerView, one row each with the order code, the performance
 * amount and the commission amount. setData swaps in the caller's list without notifying, so the
 * caller must call notifyDataSetChanged afterwards. A row tap goes to the optional
 * OnItemClickListener with the tapped view and the row's current adapter position.
 */
package com.ralvavia.rtb.usermanager.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.usermanager.model.PerformanceListResponse;

import java.util.ArrayList;

/**
 * 我的业绩: one row per order of the month (order code, performance, commission). A tapped row is
 * reported with its position in the list given to setData.
 */
public class PerformanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Starts as an empty list, so binding before setData shows nothing; setData may replace it
     * with null, which getItemCount treats as zero rows.
     */
    private ArrayList<PerformanceListResponse.ValBean.OrderListBean> orders = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PerformanceListAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }

    /**
     * The caller refreshes the list itself with notifyDataSetChanged.
     */
    public void setData(ArrayList<PerformanceListResponse.ValBean.OrderListBean> orders) {
        this.orders = orders;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(inflater.inflate(R.layout.item_performance_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PerformanceListResponse.ValBean.OrderListBean order = orders.get(position);
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        viewHolder.orderCodeText.setText(order.getSeqCode());
        // commisionAmount fills the performance column and bonusAmount fills the commission
        // column, matching the 业绩 and 提成 meanings of the response fields.
        viewHolder.performanceText.setText(order.getCommisionAmount());
        viewHolder.commissionText.setText(order.getBonusAmount());
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView orderCodeText;
        TextView performanceText;
        TextView commissionText;

        OrderViewHolder(View view) {
            super(view);
            orderCodeText = view.findViewById(R.id.tv_order_code);
            performanceText = view.findViewById(R.id.tv_performance);
            commissionText = view.findViewById(R.id.tv_commission);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (onItemClickListener != null) {
                        // getAdapterPosition is read at tap time rather than captured at bind
                        // time, so the reported position follows the list after rows move.
                        onItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
