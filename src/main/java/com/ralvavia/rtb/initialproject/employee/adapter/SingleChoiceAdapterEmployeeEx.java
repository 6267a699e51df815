/*
 * A RecyclerView adapter over ValidEmployeeResponse employees shows either one checked row or,
 * through setAllSelected, every row checked. All holders share selectedPosition and allSelected,
 * with -1 meaning no selection. A tap on a row's info area selects that row, turns allSelected
 * off, redraws, and notifies an optional DataSelectListener. bind draws a check when allSelected
 * is on or the row's index matches. setSelectedPosition changes the index without redrawing, so
 * visible rows update only on the next refresh.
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
import com.ralvavia.rtb.employee.model.ValidEmployeeResponse;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class SingleChoiceAdapterEmployeeEx extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean allSelected = false;
    private Context context;
    private List<ValidEmployeeResponse.EmployeeBean> employees;
    private LayoutInflater inflater;
    private DataSelectListener listener;
    /**
     * -1 matches no row index, so no row is checked until a tap or setSelectedPosition.
     */
    private int selectedPosition = -1;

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
                // Can be RecyclerView.NO_POSITION (-1) while the adapter has pending changes. Then
                // nothing shows checked and the listener gets -1.
                SingleChoiceAdapterEmployeeEx.this.selectedPosition = ViewHolder.this.getAdapterPosition();
                SingleChoiceAdapterEmployeeEx.this.allSelected = false;
                // Redraws every row so the previous check disappears.
                SingleChoiceAdapterEmployeeEx.this.notifyDataSetChanged();
                if (SingleChoiceAdapterEmployeeEx.this.listener != null) {
                    // Called after the state change, so getSelectedPosition inside the callback
                    // already returns the new index.
                    SingleChoiceAdapterEmployeeEx.this.listener.onData(SingleChoiceAdapterEmployeeEx.this.selectedPosition);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.ll_employee_info.setOnClickListener(new InfoClickListener());
        }

        public void bind(ValidEmployeeResponse.EmployeeBean employee, int position) {
            this.tv_employee_name.setText(employee.getEmpName());
            this.tv_employee_position.setText(employee.getPositionName());
            // allSelected takes precedence over selectedPosition.
            if (SingleChoiceAdapterEmployeeEx.this.allSelected) {
                this.checkBox.setImageResource(R.drawable.check_true);
            } else if (SingleChoiceAdapterEmployeeEx.this.selectedPosition == position) {
                this.checkBox.setImageResource(R.drawable.check_true);
            } else {
                this.checkBox.setImageResource(R.drawable.check_false);
            }
        }
    }

    public SingleChoiceAdapterEmployeeEx(Context context, List<ValidEmployeeResponse.EmployeeBean> employees) {
        this.context = context;
        this.employees = employees;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * No redraw and no range check. An index past the list end checks no row but is still returned
     * by getSelectedPosition.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Returns -1 while allSelected is on, even though every row is drawn checked.
     */
    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Resets the single selection either way. Example: with row 3 selected, setAllSelected(true)
     * checks all rows and getSelectedPosition() becomes -1, while setAllSelected(false) leaves no
     * row checked.
     */
    public void setAllSelected(boolean selected) {
        this.allSelected = selected;
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return this.employees == null ? 0 : this.employees.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this.inflater.inflate(R.layout.item_employee_commission_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(this.employees.get(position), position);
    }

    public void setListener(DataSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row's adapter position, which may be -1 as described in the click
     * handler.
     */
    public interface DataSelectListener {
        void onData(int i);
    }
}
