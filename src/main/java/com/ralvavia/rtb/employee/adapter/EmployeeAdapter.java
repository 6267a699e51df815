/*
 * Shows EmployeeList.Employee entries as layout_employee_item2 rows with name, work status,
 * position and phone, and colours the status by its code. Views are found once at inflation and
 * cached in an EmployeeViewHolder on the row's tag, so recycled rows skip the lookups.
 */
package com.ralvavia.rtb.employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.employee.model.EmployeeList;

import java.util.List;

public class EmployeeAdapter extends ArrayAdapter {

    public Context context;
    public List<EmployeeList.Employee> employees;

    @Nullable
    @Override
    public Object getItem(int i) {
        return getEmployee(i);
    }

    /**
     * textViewResourceId and resource only reach ArrayAdapter; getView inflates its own layout.
     */
    public EmployeeAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull List employees) {
        super(context, resource, textViewResourceId, employees);
        this.context = context;
        this.employees = employees;
    }

    @Override
    public int getCount() {
        // Reads the list given to the constructor, which is declared @NonNull.
        return employees.size();
    }

    @Nullable
    public EmployeeList.Employee getEmployee(int position) {
        // Throws IndexOutOfBoundsException outside the list range.
        return employees.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        EmployeeViewHolder holder = null;
        if (convertView == null) {
            holder = new EmployeeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_employee_item2, null);
            holder.name = convertView.findViewById(R.id.tv_employ_name);
            holder.status = convertView.findViewById(R.id.tv_employ_status);
            holder.position = convertView.findViewById(R.id.tv_employ_position);
            holder.tel = convertView.findViewById(R.id.tv_employ_tel);

            convertView.setTag(holder);
        } else {
            holder = (EmployeeViewHolder) convertView.getTag();
        }
        holder.name.setText(getEmployee(position).getEmpEnName());
        String workStatus = getEmployee(position).getWorkStatus();
        // "0" gets the position_status_on colour and "1" gets position_status_holiday. Any other
        // code, including null, gets the third label with position_status_off. Every branch sets
        // both text and colour, so a recycled row never keeps the previous employee's colour.
        if ("0".equals(workStatus)) {
            holder.status.setText("在职");
            holder.status.setTextColor(context.getResources().getColor(R.color.position_status_on));
        } else if ("1".equals(workStatus)) {
            holder.status.setText("休假");
            holder.status.setTextColor(context.getResources().getColor(R.color.position_status_holiday));
        } else {
            holder.status.setText("离职");
            holder.status.setTextColor(context.getResources().getColor(R.color.position_status_off));
        }
        holder.position.setText(getEmployee(position).getPositionName());
        holder.tel.setText(getEmployee(position).getCellPhone());

        return convertView;
    }

    class EmployeeViewHolder {
        TextView name;
        TextView status;
        TextView position;
        TextView tel;
    }
}
