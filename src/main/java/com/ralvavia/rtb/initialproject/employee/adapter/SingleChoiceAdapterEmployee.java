/*
 * A RecyclerView adapter shows EmployeeList employees, and tapping a row's info area makes that
 * row the single checked one. All holders share selectedPosition and allSelected. A tap stores the
 * holder's adapter position, clears allSelected, redraws every row, and then reports the index to
 * an optional PositionSelectListener. bind draws a row as checked when allSelected is set or the
 * row's index equals selectedPosition.
 */
package com.ralvavia.rtb.initialproject.employee.adapter;

import android.content.Context;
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
import com.ralvavia.rtb.employee.model.EmployeeList;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class SingleChoiceAdapterEmployee extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean allSelected;
    private List<EmployeeList.Employee> employees;
    private LayoutInflater inflater;
    private PositionSelectListener listener;
    /**
     * Starts at the int default of 0, so the first row is drawn checked until a tap picks another.
     */
    private int selectedPosition;//当前哪一个被选中的position

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ck_select)
        ImageView checkBox;
        @BindView(R.id.iv_employee_gender)
        ImageView iv_employee_gender;
        @BindView(R.id.ll_employee_info)
        LinearLayout ll_employee_info;
        @BindView(R.id.tv_employee_name)
        TextView tv_employee_name;
        @BindView(R.id.tv_employee_position)
        TextView tv_employee_position;

        class InfoClickListener implements View.OnClickListener {
            InfoClickListener() {
            }

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter
                // has pending changes. In that case no row shows checked and the listener receives
                // -1.
                SingleChoiceAdapterEmployee.this.selectedPosition = ViewHolder.this.getAdapterPosition();
                SingleChoiceAdapterEmployee.this.allSelected = false;
                // A full redraw is what clears the previous row's check; refreshing only the
                // tapped row would leave two rows checked.
                SingleChoiceAdapterEmployee.this.notifyDataSetChanged();
                if (SingleChoiceAdapterEmployee.this.listener != null) {
                    // Runs after the redraw is requested, with the same index that was stored.
                    SingleChoiceAdapterEmployee.this.listener.onPositionSelected(SingleChoiceAdapterEmployee.this.selectedPosition);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is created once per holder and reads the position at tap time, so it
            // stays right when the holder is recycled.
            this.ll_employee_info.setOnClickListener(new InfoClickListener());
        }

        public void bind(EmployeeList.Employee employee, int position) {
            this.tv_employee_name.setText(employee.getEmpEnName());
            // Only the exact string "0" picks the women image. Any other value, including null,
            // gets the man image, and "0".equals does not throw on null.
            if ("0".equals(employee.getGender())) {
                this.iv_employee_gender.setImageResource(R.drawable.women);
            } else {
                this.iv_employee_gender.setImageResource(R.drawable.man);
            }
            this.tv_employee_position.setText(employee.getPositionName());
            // allSelected takes precedence, so every row shows checked whatever selectedPosition
            // holds.
            if (SingleChoiceAdapterEmployee.this.allSelected) {
                this.checkBox.setImageResource(R.drawable.check_true);
            } else if (SingleChoiceAdapterEmployee.this.selectedPosition == position) {
                this.checkBox.setImageResource(R.drawable.check_true);
            } else {
                this.checkBox.setImageResource(R.drawable.check_false);
            }
        }
    }

    /**
     * Receives the tapped row's adapter position, which may be -1 as described in the click
     * handler.
     */
    public interface PositionSelectListener {
        void onPositionSelected(int i);
    }

    public SingleChoiceAdapterEmployee(Context context, List<EmployeeList.Employee> employees) {
        this.employees = employees;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(PositionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return this.employees == null ? 0 : this.employees.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares its item layout with the other employee choice adapters.
        return new ViewHolder(this.inflater.inflate(R.layout.item_employee_commission_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(this.employees.get(position), position);
    }
}
