/*
 * Presents one person's salary detail as a single row holding two nested lists. When the salary
 * value is null or its detail list is empty, the row shows an empty page instead of the detail
 * layout. Otherwise it fills a two-column grid with the daily commission and bonus totals through
 * SalarySummaryListAdapter, and a detail list through SalaryDetailAdapter. setSalary does not
 * refresh the view, so the caller must set it before the row binds or notify afterwards.
 */
package com.ralvavia.rtb.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.salary.model.PersonSalaryDetail;

import java.util.ArrayList;
import java.util.Arrays;

public class SalaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private PersonSalaryDetail.ValBean salary;

    public SalaryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * No notify call here; a value set after binding shows only after the caller refreshes the
     * adapter.
     */
    public void setSalary(PersonSalaryDetail.ValBean salary) {
        this.salary = salary;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root view's layout params from the XML are not applied.
        return new SalaryViewHolder(inflater.inflate(R.layout.item_my_salary, null), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SalaryViewHolder vh = (SalaryViewHolder) holder;
        vh.bind();
    }

    @Override
    public int getItemCount() {
        // Always one row; the nested lists inside it carry the actual data.
        return 1;
    }

    class SalaryViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView summaryList;
        private RecyclerView detailList;
        private LinearLayout detailLayout;
        private LinearLayout emptyLayout;
        public Context context;

        public SalaryViewHolder(View view, Context context) {
            super(view);
            summaryList = (RecyclerView) view.findViewById(R.id.rv_summary);
            detailList = (RecyclerView) view.findViewById(R.id.rv_detail);
            detailLayout = (LinearLayout) view.findViewById(R.id.ll_detail);
            emptyLayout = (LinearLayout) view.findViewById(R.id.empty_page);
            this.context = context;
        }

        public void bind() {
            try {
                // A null salary shows the empty page and skips all nested setup.
                if (salary == null) {
                    detailLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // A null detail list throws here and is handled by the catch below, which also
                // shows the empty page.
                if (salary.getDetailList().size() <= 0) {
                    detailLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    detailLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);

                    // New layout managers and adapters are created on each bind, so a rebind fully
                    // rebuilds both nested lists.
                    summaryList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    summaryList.setHasFixedSize(true);
                    SalarySummaryListAdapter summaryAdapter = new SalarySummaryListAdapter(context);
                    // Commission comes first and bonus second to line up with the two titles in
                    // SalarySummaryListAdapter.
                    summaryAdapter.setValues(new ArrayList<String>(Arrays.asList(salary.getDaliyTotalCommisionAmount(), salary.getDaliyTotalBonusAmount())));
                    summaryList.setAdapter(summaryAdapter);

                    detailList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                    SalaryDetailAdapter detailAdapter = new SalaryDetailAdapter(context);
                    detailAdapter.setDetails(salary.getDetailList());
                    detailList.setAdapter(detailAdapter);
                }
            } catch (Exception e) {
                // Any failure while binding falls back to the empty page rather than leaving a
                // half-filled row.
                e.printStackTrace();
                detailLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);

            }
        }
    }
}
