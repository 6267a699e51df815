package com.ralvavia.rtb.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.reports.model.EmployeeWageDetailListResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;

import java.util.List;

/**
 * 员工工资明细里的订单行：顾客、项目、业绩、提成；作废的订单显示作废图标。
 */
public class WageDetailAdapter extends RecyclerView.Adapter<WageDetailAdapter.OrderViewHolder> {

    private LayoutInflater inflater;
    private List<EmployeeWageDetailListResponse.ValBean.OrderListBean> data;
    private OnItemClickListener onItemClickListener;

    public WageDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * No notify call is made here; the caller refreshes the list afterwards.
     */
    public void setData(List<EmployeeWageDetailListResponse.ValBean.OrderListBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(inflater.inflate(R.layout.item_my_salary_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, int position) {
        EmployeeWageDetailListResponse.ValBean.OrderListBean order = data.get(position);
        holder.customerView.setText(StringUtils.truncateByWidth(order.getCustomerName(), 8));
        holder.allItemsView.setText(order.getName());
        holder.achievementView.setText(DecimalUtils.toTwoDecimalString(order.getCommisionAmount()));
        holder.commissionView.setText(DecimalUtils.toTwoDecimalString(order.getBonusAmount()));
        // "0" marks a voided order.
        if ("0".equals(order.getIfCancel())) {
            holder.abandonIcon.setVisibility(View.VISIBLE);
            holder.contentLayout.bringToFront();
        } else {
            holder.abandonIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Rows need no reaction by default, so a listener only overrides onItemClick when it wants one.
     */
    public interface OnItemClickListener {
        default void onItemClick(View view, int position) {
        }
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView customerView;
        TextView allItemsView;
        TextView achievementView;
        TextView commissionView;
        LinearLayout contentLayout;
        ImageView abandonIcon;

        OrderViewHolder(View view) {
            super(view);
            customerView = (TextView) view.findViewById(R.id.tv_customer);
            allItemsView = (TextView) view.findViewById(R.id.tv_all_items);
            achievementView = (TextView) view.findViewById(R.id.tv_achievement);
            commissionView = (TextView) view.findViewById(R.id.tv_commission);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            abandonIcon = (ImageView) view.findViewById(R.id.iv_abandon);
        }
    }
}
