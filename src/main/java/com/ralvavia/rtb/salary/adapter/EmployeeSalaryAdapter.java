/*
 * Binds a list of employee salary records to rows that show name, position and five amounts, each
 * formatted to two decimals with a currency prefix. The bonus and salary amounts are parsed back
 * from their formatted text to color negative values red. A click on a row is passed to an
 * optional listener together with the row position. setEmployees replaces the backing list and
 * refreshes every row.
 */
package com.ralvavia.rtb.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.salary.model.ShopSalaryResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class EmployeeSalaryAdapter extends RecyclerView.Adapter<EmployeeSalaryAdapter.EmployeeSalaryViewHolder> {
    /**
     * Null until setEmployees is called; getItemCount treats null as an empty list.
     */
    private List<ShopSalaryResponse.ValBean.EmployeeListBean> employees;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener2 listener;

    public EmployeeSalaryAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * The adapter keeps the caller's list, not a copy, so later changes to it show only after
     * another refresh.
     */
    public void setEmployees(List<ShopSalaryResponse.ValBean.EmployeeListBean> employees) {
        this.employees = employees;
        notifyDataSetChanged();
    }

    @Override
    public EmployeeSalaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params while RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.salary_performance_list_item, parent, false);
        return new EmployeeSalaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EmployeeSalaryViewHolder holder, final int position) {
        ShopSalaryResponse.ValBean.EmployeeListBean bean = employees.get(position);

        holder.nameView.setText(bean.employeeName);
        holder.positionView.setText(bean.positionName);
        holder.basicWageView.setText("¥ " + DecimalUtils.toTwoDecimalString(bean.basicSalary));
        // performanceView shows monthlyCommisionAmount and commissionView shows
        // monthlyBonusAmount, as the code maps them.
        holder.performanceView.setText("¥ " + DecimalUtils.toTwoDecimalString(bean.monthlyCommisionAmount));
        holder.commissionView.setText("¥ " + DecimalUtils.toTwoDecimalString(bean.monthlyBonusAmount));

        // The two-decimal strings are kept so the same text is both shown and parsed for its sign
        // below.
        String bonusText = DecimalUtils.toTwoDecimalString(bean.totalReward);
        String salaryText = DecimalUtils.toTwoDecimalString(bean.totalSalary);

        holder.bonusView.setText("¥ " + bonusText);
        holder.salaryView.setText("¥ " + salaryText);


        // For example a formatted bonus of "-12.50" parses to -12.5, which is below zero, so the
        // bonus turns red; "0.00" stays black.
        try {
            double bonus = Double.parseDouble(bonusText);
            double salary = Double.parseDouble(salaryText);

            // Both branches set a color because row views are recycled and would otherwise keep
            // the color of the last record shown in them.
            if(bonus<0)
                holder.bonusView.setTextColor(context.getResources().getColor(R.color.orderTextRed));
            else
                holder.bonusView.setTextColor(context.getResources().getColor(R.color.calendar_color_black));

            if(salary<0)
                holder.salaryView.setTextColor(context.getResources().getColor(R.color.orderTextRed));
            else
                holder.salaryView.setTextColor(context.getResources().getColor(R.color.calendar_color_black));

        }catch (Exception ex){
            // non-numeric amounts keep the default text color
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; the position is the one captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit instrumentation calls wrap the listener call so the click is
                // recorded around it.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (listener != null)
                    listener.onItemClick(holder.itemView, position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set.
        return employees == null ? 0 : employees.size();
    }

    class EmployeeSalaryViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView positionView;
        private TextView basicWageView;
        private TextView performanceView;
        private TextView commissionView;
        private TextView bonusView;
        private TextView salaryView;

        public EmployeeSalaryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            positionView = (TextView) itemView.findViewById(R.id.tv_position);
            basicWageView = (TextView) itemView.findViewById(R.id.tv_basic_wage);
            performanceView = (TextView) itemView.findViewById(R.id.tv_performance);
            commissionView = (TextView) itemView.findViewById(R.id.tv_commission);
            bonusView = (TextView) itemView.findViewById(R.id.tv_bonus);
            salaryView = (TextView) itemView.findViewById(R.id.tv_salary);
        }
    }
}
