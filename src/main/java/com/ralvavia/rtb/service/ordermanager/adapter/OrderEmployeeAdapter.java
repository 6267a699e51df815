/*
 * Shows the employees attached to one order line as a flat list, one row per employee with name,
 * position and appraise value. The list comes from the constructor or later from setData, which
 * swaps the reference and asks the RecyclerView to redraw every row. Taps on a row go to an
 * optional listener, along with the row's adapter position.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;

import java.util.List;

public class OrderEmployeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;

    /**
     * Held by reference, not copied; null is allowed and counts as an empty list in getItemCount.
     */
    private List<OrderDetailResponse.ValBean.OrderEmployeeListBean> employees;

    private LayoutInflater inflater;

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OrderListAdapter.OnItemClickListener onItemClickListener;

    public OrderEmployeeAdapter(Context context, List<OrderDetailResponse.ValBean.OrderEmployeeListBean> employees) {
        this.context = context;
        this.employees = employees;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Starts without employees; setData supplies them.
     */
    public OrderEmployeeAdapter(Context context) {
        this(context, null);
    }

    /**
     * Replaces the list and redraws every row; passing null leaves the view empty.
     */
    public void setData(List<OrderDetailResponse.ValBean.OrderEmployeeListBean> employees) {
        this.employees = employees;
        notifyDataSetChanged();
    }

    /**
     * Called with the tapped row and its position.
     */
    public void setOnItemClickListener(OrderListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called without data.
        return null == employees ? 0 : employees.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmployeeViewHolder(inflater.inflate(R.layout.order_details_person_comment,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((EmployeeViewHolder)holder).bindEmployee(employees.get(position));
        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still receives taps on rows already on screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    class EmployeeViewHolder extends RecyclerView.ViewHolder {


        TextView name;
        TextView position;
        TextView appraiseValue;
        public EmployeeViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            position = (TextView) itemView.findViewById(R.id.tv_position);
            appraiseValue = (TextView) itemView.findViewById(R.id.tv_appraiseValue);
        }

        /**
         * Copies three fields of the employee into the text views that the constructor looked up
         * once.
         */
        public void bindEmployee(OrderDetailResponse.ValBean.OrderEmployeeListBean employee) {
            name.setText(employee.getHrEmployeeEmpname());
            position.setText(employee.getHrPositionName());
            appraiseValue.setText(employee.getAppraiseValue());
        }


    }
}
