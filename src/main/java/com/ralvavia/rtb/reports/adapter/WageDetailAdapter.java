/*
 * Shows a wage period's orders in DetailRowAdapter's row layout and makes each row clickable,
 * handing the tapped position to the listener set through setOnItemClickListener.
 */
package com.ralvavia.rtb.reports.adapter;

import android.content.Context;
import android.view.View;

import com.ralvavia.rtb.reports.model.EmployeeWageDetailListResponse;

/**
 * 员工工资明细里的订单行：顾客、项目、业绩、提成；作废的订单显示作废图标。
 */
public class WageDetailAdapter extends DetailRowAdapter<EmployeeWageDetailListResponse.ValBean.OrderListBean> {

    public WageDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Takes the nested interface, so a caller may leave onItemClick empty; the listener is stored
     * in the shared field that bindItemClick reads.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        bindItemClick(holder);
    }

    /**
     * Rows need no reaction by default, so a listener only overrides onItemClick when it wants one.
     */
    public interface OnItemClickListener extends ReportListAdapter.OnItemClickListener {
        @Override
        default void onItemClick(View view, int position) {
        }
    }
}
