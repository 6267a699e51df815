/*
 * Shows one row per employee with the employee's name, the commission amount with two decimals
 * followed by 元, and a progress bar. The bar's length is that amount as a percentage of the first
 * row's amount. setAmounts stores the list, takes the reference amount from row 0 and redraws.
 * onBindViewHolder then divides each row by that reference. Bars stay at or below 100 only when no
 * later amount is larger than the first one.
 */
package com.ralvavia.rtb.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.reports.model.EmployeeAnalysisReportResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.widget.CustomerProgressBar;

import java.util.List;

public class EmployeeAmountAdapter extends RecyclerView.Adapter<EmployeeAmountAdapter.AmountViewHolder> {
    private Context context;
    private List<EmployeeAnalysisReportResponse.ValBean.AmountListBean> amounts;
    /**
     * Denominator for every bar. It is refreshed from row 0 in setAmounts and again whenever row 0
     * is bound.
     */
    private double maxAmount;

    public EmployeeAmountAdapter(Context context) {
        this.context = context;
    }

    public void setAmounts(List<EmployeeAnalysisReportResponse.ValBean.AmountListBean> amounts) {
        this.amounts = amounts;
        // A null or empty list gives 0 here. getItemCount then returns 0, so onBindViewHolder
        // never runs and nothing divides by it.
        maxAmount = amounts == null || amounts.isEmpty() ? 0
                : StringUtils.parseDoubleOrZero(amounts.get(0).commisionAmount);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.employee_analysis_list_item, parent, false);
        return new AmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, int position) {
        EmployeeAnalysisReportResponse.ValBean.AmountListBean bean = amounts.get(position);
        // The amount at position 0 is the 100% reference. It is taken from position 0 whenever new
        // amounts are set, so later rows do not need it bound first.
        if (position == 0) {
            maxAmount = StringUtils.parseDoubleOrZero(bean.commisionAmount);
        }
        // With a first amount of 200 and this row's 50, the bar gets 50 / 200 * 100 = 25. The cast
        // truncates, so a result of 33.9 becomes 33.
        int amount = (int) (StringUtils.parseDoubleOrZero(bean.commisionAmount) / maxAmount * 100);
        // The bar colour depends on the row position, not on the amount, so reordering the list
        // changes the colours.
        holder.progressBar.setProgressDrawableColor(position);
        holder.progressBar.setAnimation(holder.progressBar, amount);
        holder.employeeNameView.setText(bean.employeeName);
        // The displayed text goes through DecimalUtils, while the bar uses the raw parsed value.
        // The label and the bar can therefore round differently.
        holder.amountView.setText(DecimalUtils.toTwoDecimalString(bean.commisionAmount) + "元");
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the adapter can be attached before any data arrives.
        return amounts == null ? 0 : amounts.size();
    }

    class AmountViewHolder extends RecyclerView.ViewHolder {
        CustomerProgressBar progressBar;
        TextView employeeNameView;
        TextView amountView;

        /**
         * The layout is shared with EmployeeCustomerAdapter, so tv_sum holds the amount text here.
         */
        public AmountViewHolder(View view) {
            super(view);
            employeeNameView = view.findViewById(R.id.tv_emp_name);
            progressBar = view.findViewById(R.id.progress_bar);
            amountView = view.findViewById(R.id.tv_sum);
        }
    }
}
