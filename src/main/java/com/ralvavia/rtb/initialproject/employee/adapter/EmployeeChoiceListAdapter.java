/*
 * Shows a two-row list where row 0 holds a nested RecyclerView driven by a multi-choice employee
 * adapter and row 1 is a fixed footer. The employee list and the ids to pre-select come in through
 * the constructor. They are handed to the inner adapter only when row 0 is bound, and selection
 * reads and clears are then forwarded to that inner adapter.
 */
package com.ralvavia.rtb.initialproject.employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.employee.model.ValidEmployeeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧选择员工列表适配器
 */

public class EmployeeChoiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //list的ItemView
    public int viewType = 0;
    private LayoutInflater inflater;
    private Context context;
    private List<ValidEmployeeResponse.EmployeeBean> employees;//源数据
    private ArrayList<Integer> selectedIds;//需要回显的已选

    //员工多选适配器
    private MultiChoiceAdapterEmployeeEx choiceAdapter;

    public EmployeeChoiceListAdapter(Context context, List<ValidEmployeeResponse.EmployeeBean> employees, ArrayList<Integer> selectedIds) {
        this.context = context;
        this.employees = employees;
        this.selectedIds = selectedIds;
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * Maps position 0 to type 0 and position 1 to type 1. Because getItemCount is fixed at 2,
     * RecyclerView asks for no other position, so the default branch, which would return the last
     * value left in the shared viewType field, is not reached.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                viewType = 0;
                break;
            case 1:
                viewType = 1;
                break;
            default:
                break;
        }
        return viewType;
    }

    /**
     * Type 0 inflates rc_list and wraps it in ChoiceListViewHolder. Type 1 inflates the no-more
     * footer, which needs no data.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ChoiceListViewHolder(inflater.inflate(R.layout.rc_list, parent, false), context);
        } else if (viewType == 1) {
            return new NoMoreViewHolder(inflater.inflate(R.layout.item_employee_commission_single_choice_nomore, parent, false));
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the list row binds data; the footer is static.
        if (getItemViewType(position) == 0) {
            ChoiceListViewHolder choiceListViewHolder = (ChoiceListViewHolder) holder;
            choiceListViewHolder.setupList();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * 智慧选择列表界面ViewHolder
     */
    class ChoiceListViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        private RecyclerView recyclerView;

        public ChoiceListViewHolder(View view, Context context) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.rc_list);
            this.context = context;
        }

        /**
         * Runs on every bind of row 0 and builds a fresh MultiChoiceAdapterEmployeeEx each time.
         * Each new adapter is seeded from the constructor's selectedIds, and choiceAdapter points
         * to the one most recently attached.
         */
        public void setupList() {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            choiceAdapter = new MultiChoiceAdapterEmployeeEx(context, employees);
            choiceAdapter.setSelectedPositions(selectedIds);
            recyclerView.setAdapter(choiceAdapter);
        }
    }

    class NoMoreViewHolder extends RecyclerView.ViewHolder {
        public NoMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both this and clearSelection go through choiceAdapter, which is assigned only in setupList,
     * so row 0 must have been bound before either is called.
     */
    public ArrayList<Integer> getSelectedIds() {
        return choiceAdapter.getSelectedPositions();
    }

    public void clearSelection() {
        choiceAdapter.clearSelection();
    }
}
