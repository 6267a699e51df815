/*
 * Lists employees by customer count, each row holding a name, the count followed by 人, and a
 * progress bar. The bar shows the count as a percentage of the first row's count.
 * setCustomerStatistics stores the list, refreshes the reference count from row 0 and redraws.
 * onBindViewHolder reads both the list and that reference. Rows are drawn with the same item
 * layout as EmployeeAmountAdapter, but the count is shown as the raw text from the bean rather
 * than reformatted.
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
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.widget.CustomerProgressBar;

import java.util.List;

public class EmployeeCustomerAdapter extends RecyclerView.Adapter<EmployeeCustomerAdapter.CustomerViewHolder> {
    private Context context;
    private List<EmployeeAnalysisReportResponse.ValBean.CustomerStatisticsListBean> customerStatistics;
    /**
     * Reference count for the bars. It keeps its previous value when a null or empty list is set,
     * which is harmless because no rows are bound then.
     */
    private double maxCustomerCount;

    public EmployeeCustomerAdapter(Context context) {
        this.context = context;
    }

    public void setCustomerStatistics(List<EmployeeAnalysisReportResponse.ValBean.CustomerStatisticsListBean> customerStatistics) {
        this.customerStatistics = customerStatistics;
        // Unlike EmployeeAmountAdapter, this does not reset the reference to 0 for an empty list.
        // It relies only on getItemCount returning 0.
        if (customerStatistics != null && !customerStatistics.isEmpty()) {
            maxCustomerCount = StringUtils.parseDoubleOrZero(customerStatistics.get(0).customerCount);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.employee_analysis_list_item, parent, false);
        CustomerViewHolder holder = new CustomerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder holder, int position) {
        // The background is reset on every bind because holders are recycled. A view reused from
        // another row would otherwise keep whatever background it had.
        holder.totalView.setBackgroundResource(R.color.white);
        EmployeeAnalysisReportResponse.ValBean.CustomerStatisticsListBean bean = customerStatistics.get(position);
        // The row at position 0 is the 100% reference for every bar. The stored value is taken
        // from position 0 whenever new statistics are set, so later rows do not need it bound first.
        if (position == 0) {
            maxCustomerCount = StringUtils.parseDoubleOrZero(bean.customerCount);
        }
        // With a first count of 40 and this row's 10, the bar is 10 / 40 * 100 = 25. The integer
        // cast truncates fractions, so 12.5 becomes 12.
        int customerCount = (int) (StringUtils.parseDoubleOrZero(bean.customerCount) / maxCustomerCount * 100);
        // The colour follows the row position, so each row keeps its colour slot even when counts
        // change.
        holder.progressBar.setProgressDrawableColor(position);
        holder.progressBar.setAnimation(holder.progressBar, customerCount);
        holder.employeeNameView.setText(bean.employeeName);
        // The count string is shown exactly as received, without parsing, so the text can differ
        // from the parsed value used for the bar.
        holder.totalView.setText(bean.customerCount + "人");
    }

    @Override
    public int getItemCount() {
        // Null statistics count as zero rows, so the list can be attached before data is set.
        return customerStatistics == null ? 0 : customerStatistics.size();
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder {
        TextView employeeNameView;
        CustomerProgressBar progressBar;
        TextView totalView;

        public CustomerViewHolder(View view) {
            super(view);
            employeeNameView = view.findViewById(R.id.tv_emp_name);
            progressBar = view.findViewById(R.id.progress_bar);
            totalView = view.findViewById(R.id.tv_sum);
        }
    }
}
