package com.ralvavia.rtb.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.reports.model.EmployeeWageListResponse;
import com.ralvavia.rtb.util.ObjectUtils;

import java.util.List;

/**
 * 某周期的员工工资列表：姓名、性别、职位、实发工资。点击把行号交给监听者。
 */
public class WageListAdapter extends RecyclerView.Adapter<WageListAdapter.EmployeeViewHolder> {

    private LayoutInflater inflater;
    private List<EmployeeWageListResponse.ValBean> data;
    private OnItemClickListener onItemClickListener;

    public WageListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * No notify call is made here; the caller refreshes the list afterwards.
     */
    public void setData(List<EmployeeWageListResponse.ValBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmployeeViewHolder(inflater.inflate(R.layout.item_wage_employee_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final EmployeeViewHolder holder, int position) {
        EmployeeWageListResponse.ValBean bean = data.get(position);
        holder.nameText.setText(bean.getEmpName());
        holder.sexImage.setImageResource("1".equals(bean.getGender()) ? R.drawable.man : R.drawable.women);
        holder.positionText.setText(bean.getPositionName());
        holder.salaryText.setText("¥ " + ObjectUtils.formatMoney(bean.getSalary()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class EmployeeViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView sexImage;
        TextView positionText;
        TextView salaryText;

        EmployeeViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            sexImage = (ImageView) itemView.findViewById(R.id.iv_sex);
            positionText = (TextView) itemView.findViewById(R.id.tv_position);
            salaryText = (TextView) itemView.findViewById(R.id.tv_salary);
        }
    }
}
