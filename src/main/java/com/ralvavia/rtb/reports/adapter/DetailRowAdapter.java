/*
 * Fills the shared detail-row layout for any row type built on PersonSalaryDetail's DetailBean.
 * Each bind reads the row at the given position from the inherited data list, writes the customer,
 * name and two amounts into the holder's views, and toggles the void icon. Subclasses only fix the
 * row type. Rows stay inert unless a subclass calls bindItemClick, as WageDetailAdapter does.
 */
package com.ralvavia.rtb.reports.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.salary.model.PersonSalaryDetail;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;

/**
 * 业绩明细行：顾客、名称、业绩、提成；作废的记录显示作废图标。
 */
public abstract class DetailRowAdapter<T extends PersonSalaryDetail.ValBean.DetailBean>
        extends ReportListAdapter<T, DetailRowAdapter.DetailViewHolder> {

    /**
     * Package-private, so only adapters in this package can extend it.
     */
    DetailRowAdapter(Context context) {
        super(context);
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(inflater.inflate(R.layout.item_my_salary_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        T detail = data.get(position);
        // The customer name is cut to a width limit of 8 by StringUtils.truncateByWidth before
        // display.
        holder.customerView.setText(StringUtils.truncateByWidth(detail.getCustomerName(), 8));
        holder.allItemsView.setText(detail.getName());
        // The achievement column shows commisionAmount and the commission column shows
        // bonusAmount, each formatted by DecimalUtils.toTwoDecimalString.
        holder.achievementView.setText(DecimalUtils.toTwoDecimalString(detail.getCommisionAmount()));
        holder.commissionView.setText(DecimalUtils.toTwoDecimalString(detail.getBonusAmount()));
        // "0" marks a voided record.
        if ("0".equals(detail.getIfCancel())) {
            holder.abandonIcon.setVisibility(View.VISIBLE);
            // Moving the content layout to the end of its parent's child order draws it above the
            // void icon.
            holder.contentLayout.bringToFront();
        } else {
            // Holders are recycled, so a row that is not voided must hide the icon explicitly, or
            // it keeps the icon shown for an earlier voided row.
            holder.abandonIcon.setVisibility(View.GONE);
        }
    }

    static class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView customerView;
        TextView allItemsView;
        TextView achievementView;
        TextView commissionView;
        LinearLayout contentLayout;
        ImageView abandonIcon;

        DetailViewHolder(View view) {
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
