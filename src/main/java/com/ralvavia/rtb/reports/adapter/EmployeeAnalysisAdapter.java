/*
 * Shows a list of name and amount string pairs. Each row has the name, a progress bar and the
 * amount followed by 元. The bar length is the row's amount as a percentage of the amount at
 * position 0, which bindItem stores in maxValue whenever that position binds. onCreateViewHolder
 * and onBindViewHolder only delegate to createHolder and bindItem.
 */
package com.ralvavia.rtb.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.widget.CustomerProgressBar;

import java.util.List;
import java.util.Map;

public class EmployeeAnalysisAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Map.Entry<String, String>> items;
    /**
     * Amount of the first entry, kept between binds; rows bound while position 0 is off screen use
     * the value from its most recent bind.
     */
    private double maxValue;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EmployeeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public EmployeeAnalysisAdapter(Context context, List<Map.Entry<String, String>> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public EmployeeViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.employee_analysis_list_item, parent, false);
        return new EmployeeViewHolder(v);
    }

    public void bindItem(EmployeeViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getKey());
        holder.progressBar.setProgressDrawableColor(position);
        // The first entry is taken as the 100% reference for the progress bars
        if (position == 0) {
            maxValue = StringUtils.parseDoubleOrZero(items.get(position).getValue());
        }

        // Example: a first amount of 200 and a row amount of 50 give 50 / 200 * 100 = 25, and the
        // cast drops any fraction. A maxValue of 0 gives NaN for a zero amount, cast to 0, or
        // infinity for a positive one, cast to Integer.MAX_VALUE.
        int progress = (int) ((StringUtils.parseDoubleOrZero(items.get(position).getValue()) / maxValue) * 100);
        holder.progressBar.setProgressDrawableColor(position);
        holder.progressBar.setAnimation(holder.progressBar, progress);
        holder.sumView.setText(DecimalUtils.toTwoDecimalString(items.get(position).getValue()) + "元");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class EmployeeViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        CustomerProgressBar progressBar;
        TextView sumView;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_emp_name);
            this.progressBar = (CustomerProgressBar) itemView.findViewById(R.id.progress_bar);
            this.sumView = (TextView) itemView.findViewById(R.id.tv_sum);
            this.sumView.setBackgroundResource(R.color.white);
        }
    }
}
