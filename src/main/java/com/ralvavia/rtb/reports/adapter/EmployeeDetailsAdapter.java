/*
 * Lists each employee's total, card and project commission amounts, each formatted to two decimals
 * with 元. Beside them is a colour dot from the app's color_array resource. The colour array is
 * read once in the constructor and indexed by row position in onBindViewHolder. setDetails only
 * swaps the list and triggers a full redraw. Unlike the sibling adapters, no row depends on
 * another row's value.
 */
package com.ralvavia.rtb.reports.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.reports.model.EmployeeAnalysisReportResponse;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.List;

public class EmployeeDetailsAdapter extends RecyclerView.Adapter<EmployeeDetailsAdapter.DetailViewHolder> {
    private Context context;
    /**
     * Loaded once per adapter from R.array.color_array, so every bind reads colours without going
     * back to resources.
     */
    private TypedArray colors;
    private List<EmployeeAnalysisReportResponse.ValBean.AmountDetailListBean> details;

    public EmployeeDetailsAdapter(Context context) {
        this.context = context;
        // This needs a context with resources at construction time, which is why the array is
        // obtained here rather than lazily.
        this.colors = context.getResources().obtainTypedArray(R.array.color_array);
    }

    public void setDetails(List<EmployeeAnalysisReportResponse.ValBean.AmountDetailListBean> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.employee_details_list_item,parent,false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        // The list is read at bind time, so replacing it without setDetails would bind stale
        // positions until a redraw.
        EmployeeAnalysisReportResponse.ValBean.AmountDetailListBean bean = details.get(position);
        holder.employeeNameView.setText(bean.employeeName);
        holder.totalView.setText(DecimalUtils.toTwoDecimalString(bean.commisionAmount) + "元");
        holder.cardView.setText(DecimalUtils.toTwoDecimalString(bean.cardCommisionAmount) + "元");
        holder.projectView.setText(DecimalUtils.toTwoDecimalString(bean.itemCommisionAmount) + "元");
        // Colours repeat every 12 rows: position 13 uses entry 1. When the array has no colour at
        // that index, report_chart_red is used instead.
        holder.colorDotView.setBackgroundColor(colors.getColor(position % 12,context.getResources().getColor(R.color.report_chart_red)));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never reaches details.get before data is set.
        return details == null ? 0 : details.size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {
        ImageView colorDotView;
        TextView employeeNameView;
        TextView totalView;
        TextView cardView;
        TextView projectView;

        public DetailViewHolder(View view) {
            super(view);
            // This id names the dot view whose background colour is set per row.
            colorDotView = view.findViewById(R.id.dount_color);
            employeeNameView = view.findViewById(R.id.tv_emp_name);
            totalView = view.findViewById(R.id.tv_total_performance);
            cardView  = view.findViewById(R.id.tv_card_performance);
            projectView = view.findViewById(R.id.tv_project_performance);
        }
    }
}
