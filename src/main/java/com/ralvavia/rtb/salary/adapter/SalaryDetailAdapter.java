/*
 * Wraps the salary detail records in a single row whose view holds an inner RecyclerView. Binding
 * that row gives the inner list a vertical linear layout and a new SalaryDetailListAdapter fed
 * with the same detail list, which then draws one row per record.
 */
package com.ralvavia.rtb.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.salary.model.PersonSalaryDetail;

import java.util.List;

public class SalaryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<PersonSalaryDetail.ValBean.DetailBean> details;

    public SalaryDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * No refresh here; the list reaches the inner adapter only when the row is bound.
     */
    public void setDetails(List<PersonSalaryDetail.ValBean.DetailBean> details) {
        this.details = details;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout params are not applied.
        return new DetailListViewHolder(inflater.inflate(R.layout.item_my_salary_detail, null), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailListViewHolder vh = (DetailListViewHolder) holder;
        vh.bind();
    }

    @Override
    public int getItemCount() {
        // Always one row, even with a null list; the inner adapter then reports zero records.
        return 1;
    }

    class DetailListViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView list;
        public Context context;

        public DetailListViewHolder(View view, Context context) {
            super(view);
            list = (RecyclerView) view.findViewById(R.id.rv_detail_list);
            this.context = context;
        }

        public void bind() {
            // A new manager and inner adapter are built on each bind, so rebinding picks up the
            // current details field.
            list.setLayoutManager(new LinearLayoutManager(context));
            SalaryDetailListAdapter detailListAdapter = new SalaryDetailListAdapter(context);
            detailListAdapter.setDetails(details);
            list.setAdapter(detailListAdapter);
        }
    }
}
