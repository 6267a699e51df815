/*
 * Lists the employees paid in one period, one row per EmployeeWageListResponse entry with name,
 * gender icon, position and net salary. A tap passes the row's adapter position to the listener
 * stored in the shared base field.
 */
package com.ralvavia.rtb.reports.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.reports.model.EmployeeWageListResponse;
import com.ralvavia.rtb.util.ObjectUtils;

/**
 * 某周期的员工工资列表：姓名、性别、职位、实发工资。点击把行号交给监听者。
 */
public class WageListAdapter extends ReportListAdapter<EmployeeWageListResponse.ValBean, WageListAdapter.EmployeeViewHolder> {

    public WageListAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmployeeViewHolder(inflater.inflate(R.layout.item_wage_employee_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final EmployeeViewHolder holder, int position) {
        EmployeeWageListResponse.ValBean bean = data.get(position);
        holder.nameText.setText(bean.getEmpName());
        // Only the exact string "1" picks the man icon; any other value, or null, falls to the
        // women icon. Calling equals on the literal keeps a null gender from throwing.
        holder.sexImage.setImageResource("1".equals(bean.getGender()) ? R.drawable.man : R.drawable.women);
        holder.positionText.setText(bean.getPositionName());
        // Uses the same salary formatting as WageDetailListAdapter: ObjectUtils.formatMoney behind
        // a "¥ " prefix.
        holder.salaryText.setText("¥ " + ObjectUtils.formatMoney(bean.getSalary()));
        // Rebinding sets a fresh click listener, which replaces the one left from the holder's
        // previous row.
        bindItemClick(holder);
    }

    static class EmployeeViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView sexImage;
        TextView positionText;
        TextView salaryText;

        EmployeeViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            sexImage = (ImageView) itemView.findViewById(R.id.iv_sex);
            positionText = (TextView) itemView.findViewById(R.id.tv_position);
            salaryText = (TextView) itemView.findViewById(R.id.tv_salary);
        }
    }
}
