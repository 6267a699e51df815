/*
 * Lists pay periods, one row per SalaryDetailListResponse entry with its display text and salary
 * total. Taps are reported by adapter position, so the caller can look the period up in the list
 * it passed to setData.
 */
package com.ralvavia.rtb.reports.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.reports.model.SalaryDetailListResponse;
import com.ralvavia.rtb.util.ObjectUtils;

/**
 * 工资明细列表：每个周期一行，显示周期和工资合计。点击把行号交给监听者。
 */
public class WageDetailListAdapter extends ReportListAdapter<SalaryDetailListResponse.ValBean, WageDetailListAdapter.WageViewHolder> {

    public WageDetailListAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public WageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WageViewHolder(inflater.inflate(R.layout.item_wage_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final WageViewHolder holder, int position) {
        SalaryDetailListResponse.ValBean bean = data.get(position);
        holder.dateText.setText(bean.getDateString());
        // The salary string goes through ObjectUtils.formatMoney and gets a "¥ " prefix.
        holder.salaryText.setText("¥ " + ObjectUtils.formatMoney(bean.getSalary()));
        // The click listener is set again on every bind. It reads the adapter position at tap
        // time, so a recycled row reports its current position.
        bindItemClick(holder);
    }

    static class WageViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView salaryText;

        WageViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            salaryText = (TextView) itemView.findViewById(R.id.tv_salary);
        }
    }
}
