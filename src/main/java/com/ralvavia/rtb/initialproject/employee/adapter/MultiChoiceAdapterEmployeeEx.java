/*
 * A RecyclerView adapter lists ValidEmployeeResponse employees and lets any number of them be
 * checked at once. Check state lives in checkedStates, keyed by list index. Tapping a row's info
 * area flips that index and redraws all rows, and bind picks the checked or unchecked image from
 * the same state. setSelectedPositions seeds the state from a caller's index list, and
 * getSelectedPositions rebuilds that list by scanning every index. Because checks are tied to
 * indices, replacing or reordering employees leaves each check on its old index.
 */
package com.ralvavia.rtb.initialproject.employee.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.employee.model.ValidEmployeeResponse;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class MultiChoiceAdapterEmployeeEx extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Maps a row index to its checked flag. An absent key reads as false.
     */
    private SparseBooleanArray checkedStates;
    private Context context;
    private LayoutInflater inflater;
    private List<ValidEmployeeResponse.EmployeeBean> employees;
    /**
     * Shared with the caller: setSelectedPositions stores the passed list itself, and
     * getSelectedPositions clears and refills that same object.
     */
    private ArrayList<Integer> selectedPositions;

    public MultiChoiceAdapterEmployeeEx(Context context, List<ValidEmployeeResponse.EmployeeBean> employees) {
        this.checkedStates = new SparseBooleanArray();
        this.context = context;
        this.employees = employees;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Marks the given indices as checked and leaves other checks as they are. It does not call
     * notifyDataSetChanged, so rows already on screen keep their old image until they are rebound.
     * Example: [0, 2] on a fresh adapter checks rows 0 and 2.
     */
    public void setSelectedPositions(ArrayList<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
        for (int i = 0; i < this.selectedPositions.size(); i++) {
            this.checkedStates.put(this.selectedPositions.get(i).intValue(), true);
        }
    }

    /**
     * Reports only indices below employees.size(), in ascending order with no duplicates. A
     * checked index 7 in a 5-item list is dropped.
     */
    public ArrayList<Integer> getSelectedPositions() {
        if (this.selectedPositions != null) {
            this.selectedPositions.clear();
        } else {
            this.selectedPositions = new ArrayList<>();
        }
        for (int i = 0; i < this.employees.size(); i++) {
            if (this.checkedStates.get(i)) {
                this.selectedPositions.add(Integer.valueOf(i));
            }
        }
        return this.selectedPositions;
    }

    public void clearSelection() {
        // Drops every check, including seeded ones. selectedPositions keeps its old contents until
        // the next getSelectedPositions.
        this.checkedStates = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return this.employees == null ? 0 : this.employees.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item layout as the single-choice adapters, so that layout must contain
        // every id the holder binds.
        return new ViewHolder(this.inflater.inflate(R.layout.item_employee_commission_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(this.employees.get(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ck_select)
        ImageView checkBox;
        @BindView(R.id.ll_employee_info)
        LinearLayout ll_employee_info;
        /**
         * Index of the item last bound to this holder, read by the click listener. It stays 0
         * until bind runs.
         */
        int position;
        @BindView(R.id.tv_employee_name)
        TextView tv_employee_name;
        @BindView(R.id.tv_employee_position)
        TextView tv_employee_position;

        // Toggles the checked state of the item last bound to this holder.
        class InfoClickListener implements View.OnClickListener {
            InfoClickListener() {
            }

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                try {
                    // Flips the flag for the last-bound index. Example: unchecked row 4 becomes
                    // true, and a second tap sets it back to false.
                    if (MultiChoiceAdapterEmployeeEx.this.checkedStates.get(ViewHolder.this.position)) {
                        MultiChoiceAdapterEmployeeEx.this.checkedStates.put(ViewHolder.this.position, false);
                    } else {
                        MultiChoiceAdapterEmployeeEx.this.checkedStates.put(ViewHolder.this.position, true);
                    }
                    // Redraws every row, which rebinds this holder with its new image.
                    MultiChoiceAdapterEmployeeEx.this.notifyDataSetChanged();
                } catch (Exception e) {
                }
                // Reached even when the toggle throws, because the catch above discards any
                // Exception.
                NBSActionInstrumentation.onClickEventExit();
            }
        }

        public ViewHolder(View view) {
            super(view);
            this.position = 0;
            // Must come before the listener is set, since ll_employee_info is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, view);
            this.ll_employee_info.setOnClickListener(new InfoClickListener());
        }

        public void bind(ValidEmployeeResponse.EmployeeBean employee, int position) {
            this.position = position;
            this.tv_employee_name.setText(employee.getEmpName());
            this.tv_employee_position.setText(employee.getPositionName());
            // The image follows checkedStates, so a recycled holder shows the state of its new
            // index, not its previous one.
            if (MultiChoiceAdapterEmployeeEx.this.checkedStates.get(position)) {
                this.checkBox.setImageResource(R.drawable.check_true);
            } else {
                this.checkBox.setImageResource(R.drawable.check_false);
            }
        }
    }
}
