/*
 * Shows exactly two summary cells, each pairing a fixed title with a value formatted to two
 * decimals and prefixed with a currency sign. Titles and values are matched by position, so
 * setValues must be given at least two values in the same order as the titles before the list
 * binds.
 */
package com.ralvavia.rtb.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SalarySummaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Fixed title order; position 0 pairs with the first value and position 1 with the second.
     */
    final List<String> titles = new ArrayList<>(Arrays.asList("当日总业绩", "当日总提成"));
    private List<String> values;

    public SalarySummaryListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setValues(List<String> values) {
        // The caller's list is kept as given and must hold at least two entries before binding.
        this.values = values;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SummaryItemViewHolder(inflater.inflate(R.layout.item_my_salary_summary, null), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryItemViewHolder vh = (SummaryItemViewHolder) holder;
        // A null value list or one with fewer than two entries fails here, since the count is
        // always 2.
        vh.bind(titles.get(position), "¥ " + DecimalUtils.toTwoDecimalString(values.get(position)));
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 2 and does not depend on how many values were set.
        return 2;
    }

    class SummaryItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView valueView;
        public Context context;

        /**
         * Inflated with no parent, so the root's XML layout params are not applied.
         */
        public SummaryItemViewHolder(View view, Context context) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            valueView = (TextView) view.findViewById(R.id.tv_value);
            this.context = context;
        }

        public void bind(String title, String value) {
            this.titleView.setText(title);
            this.valueView.setText(value);
        }
    }
}
