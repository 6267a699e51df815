/*
 * Lists employees with a photo, a name, a position tag and a check box, and opens a details screen
 * when a row is tapped. Until the user toggles a row, its check state comes from the employee's
 * show flag; after that it comes from selectedPositions, which maps position to employee id. Each
 * bind writes the shown state back into that map. After each toggle the map's ids are copied into
 * selectedIds and passed to the listener. A non-empty filterKey hides the check boxes.
 */
package com.ralvavia.rtb.rta.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.rta.activity.WorksDetailsActivity;
import com.ralvavia.rtb.rta.model.RtaShopSchemeResponse;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功    能 ：店面的员工列表的适配器
 */

public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {

    private Context                                           context;
    private LayoutInflater                                    inflater;
    private List<RtaShopSchemeResponse.ValBean.EmployeesBean> employees;
    private String filterKey;
    private EmployeeSelectListener listener             ;
    /**
     * One reused list: it is cleared and refilled on each toggle, and the same instance is passed
     * to the listener every time.
     */
    private List<String>           selectedIds          = new ArrayList<>();
    /**
     * Insertion order decides id order: a position keeps its place when put again while present,
     * and moves to the end when removed and then re-added.
     */
    private Map<Integer, String>   selectedPositions    = new LinkedHashMap<>();
    /**
     * Positions whose check box the user has toggled; their state comes from selectedPositions.
     */
    private Set<Integer>           toggledPositions     = new HashSet<>();


    public EmployeeAdapter(Context context, List<RtaShopSchemeResponse.ValBean.EmployeesBean> employees, String filterKey) {
        this.context    = context;
        this.inflater   = LayoutInflater.from(this.context);
        this.employees  = employees;
        this.filterKey  = filterKey;
    }

    @NonNull
    @Override
    public EmployeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_details_emp_list, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeViewHolder holder, final int position) {

       
        // Each bind starts a new Glide load into the photo view, replacing whatever request the
        // recycled view had.
        Glide
                .with(context)
                .load(employees.get(position).getEmpImageUrl())
                .into(holder.photo);

        // The name prefers employeeName and falls back to empName when it is null or empty.
        if (TextUtils.isEmpty(employees.get(position).getEmployeeName())) {
            holder.name.setText(employees.get(position).getEmpName());
        } else {
            holder.name.setText(employees.get(position).getEmployeeName());
        }

        
        // The tag prefers position and falls back to positionName.
        if (TextUtils.isEmpty(employees.get(position).getPosition())) {
            holder.tag.setText(employees.get(position).getPositionName());
        } else {
            holder.tag.setText(employees.get(position).getPosition());
        }

        // Detached before setChecked, or setting a recycled box would fire the previous row's
        // listener and mark that row's position as toggled.
        holder.checkBox.setOnCheckedChangeListener(null);
        // getEmployeeShowYn must not be null here. "1" marks the employee as checked until the user
        // toggles the row, and the map is kept in step each time a row binds.
        boolean checked = toggledPositions.contains(position)
                ? selectedPositions.containsKey(position)
                : employees.get(position).getEmployeeShowYn().equals("1");
        if (checked) {
            holder.checkBox.setChecked(true);
            selectedPositions.put(position, employees.get(position).getEmpId());
        } else {
            holder.checkBox.setChecked(false);
            selectedPositions.remove(position);
        }

        // The lambda captures this bind's position, which the handler uses as the map key.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(position, buttonView, isChecked));

        // filterKey is set only in the constructor, so either every row hides its check box or
        // none does.
        if (!TextUtils.isEmpty(filterKey)) {
            holder.checkBox.setVisibility(View.GONE);
        }

        holder.layout.setOnClickListener(v -> openDetails(position, v));
    }

    private void onCheckedChanged(int position, CompoundButton buttonView, boolean isChecked) {
        // Marking the position makes later binds read the map instead of the flag. Example: the
        // flag is "1" and the user unchecks, so the position leaves the map and the row rebinds
        // unchecked.
        toggledPositions.add(position);
        if (isChecked) {
            selectedPositions.put(position, employees.get(position).getEmpId());
        } else {
            selectedPositions.remove(position);
        }

        // The map is updated even without a listener; the id list is rebuilt only when there is
        // one.
        if (listener != null) {

            if (selectedIds != null && selectedIds.size() > 0) {
                selectedIds.clear();
            }

            for (Map.Entry<Integer, String> entry : selectedPositions.entrySet()) {
                // Example: a map of {2 → "a", 0 → "b"} yields ["a", "b"].
                selectedIds.add(entry.getValue().toString());
            }
            listener.employeeidList(selectedIds);
        }
    }

    private void openDetails(int position, View v) {
        Intent intent = new Intent(this.context, WorksDetailsActivity.class);
        // Passes employeeId under "intent_emp_id" when present, and otherwise empId.
        if (TextUtils.isEmpty(employees.get(position).getEmployeeId())) {
            intent.putExtra("intent_emp_id", employees.get(position).getEmpId());
        } else {
            intent.putExtra("intent_emp_id", employees.get(position).getEmployeeId());
        }
        this.context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return employees == null ? 0 : employees.size();
    }

    public void setListener(EmployeeSelectListener listener) {
        this.listener = listener;
    }

    public interface EmployeeSelectListener {
        void employeeidList(List<String> list);
    }

    static class EmployeeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout             layout     ;
        ZQImageViewRoundOval     photo      ;
        CheckBox                 checkBox   ;
        TextView                 name       ;
        TextView                 tag        ;


        public EmployeeViewHolder(View itemView) {
            super(itemView);
            layout          = itemView.findViewById(R.id.ll_item_shop_details_emp);
            photo           = itemView.findViewById(R.id.iv_photo);
            checkBox        = itemView.findViewById(R.id.cb_emp_checkbox);
            name            = itemView.findViewById(R.id.tv_emp_name);
            tag             = itemView.findViewById(R.id.tv_emp_tag);

        }
    }


}
