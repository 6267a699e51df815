/*
 * Lists employees with their details and whether their commission has been set, and forwards row
 * taps to a listener. The host hands over the list with setEmployees and must then notify the
 * adapter itself, since that setter only stores the list. Each bind fills in the name, code,
 * gender icon, position, birth date and phone. It then shows a status in one of two colors, chosen
 * from the employee's isSet flag.
 */
package com.ralvavia.rtb.initialproject.setempcommission.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.initialproject.setempcommission.model.EmpCommissionSetOneResponse;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.ViewStyleUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {

    /**
     * This stays null until setEmployees is called, and getItemCount reports zero rows while it is
     * null.
     */
    private List<EmpCommissionSetOneResponse> employees;
    private Context context;
    private OnItemClickListener2 listener;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    public EmployeeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Stores the list by reference without redrawing. Call notifyDataSetChanged, or a narrower
     * notify, afterwards for the rows to update.
     */
    public void setEmployees(List<EmpCommissionSetOneResponse> employees) {
        this.employees = employees;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public EmployeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_employee_item, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeViewHolder holder, final int position) {
        EmpCommissionSetOneResponse employee = employees.get(position);
        holder.name.setText(employee.empEnName);
        holder.code.setText(employee.empCode);
        ViewStyleUtils.setGenderImage(employee.gender, holder.gender);
        holder.position.setText(employee.positionName);
        holder.birth.setText(DateUtils.formatChineseDate(employee.birthDate));
        holder.tel.setText(employee.cellPhone);
        // Makes the divider visible on any row where it is not, so every bound row shows it.
        if (holder.line.getVisibility() != View.VISIBLE) holder.line.setVisibility(View.VISIBLE);
        // Only an isSet value of "1" counts as done and is shown in the on-status color. Any other
        // value, null included, shows a red prompt to set the commission.
        if ("1".equals(employee.isSet)) {
            holder.status.setText("已设置完成");
            holder.status.setTextColor(context.getResources().getColor(R.color.position_status_on));
        } else {
            holder.status.setText("请设置提成");
            holder.status.setTextColor(context.getResources().getColor(R.color.colorRed));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Taps made before a listener is set are ignored. The listener gets the row view
                // and the position given to this bind.
                if (listener != null) {
                    listener.onItemClick(holder.itemView, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return employees == null ? 0 : employees.size();
    }

    /**
     * Holds the row's views, looked up once at creation. line is the divider view that binding
     * makes visible.
     */
    class EmployeeViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView gender;
        TextView code;
        TextView status;
        TextView position;
        TextView birth;
        TextView tel;
        View line;

        public EmployeeViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_employ_name);
            gender = itemView.findViewById(R.id.iv_employee_sex);
            code = itemView.findViewById(R.id.tv_employ_code);
            status = itemView.findViewById(R.id.tv_employ_status);
            position = itemView.findViewById(R.id.tv_employ_position);
            birth = itemView.findViewById(R.id.tv_employ_birth);
            tel = itemView.findViewById(R.id.tv_employ_tel);
            line = itemView.findViewById(R.id.v_line);
        }
    }
}
