/*
 * Lists the staff of an order with name, gender icon, position name and bonus amount, and reports
 * taps on a row to an item-click listener. The caller supplies the list through setEmployees after
 * construction. Holders come from a single layout in createHolder and are filled by bindHolder,
 * which also wires the tap.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;
import com.ralvavia.rtb.util.StringUtils;

import java.util.List;

public class CommissionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<OrderDetailResponse.ValBean.OrderEmployeeListBean> employees;
    /**
     * Checked only when a row is tapped, so it may be set before or after the rows are bound.
     */
    private OrderManagerListAdapter.OnItemClickListener2 listener;

    public CommissionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the list reference; nothing here notifies the view, so rows change only after the
     * caller notifies the adapter.
     */
    public void setEmployees(List<OrderDetailResponse.ValBean.OrderEmployeeListBean> employees) {
        this.employees = employees;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is made by createHolder, so the cast always holds.
        bindHolder((CommissionViewHolder) holder, position);
    }

    class CommissionViewHolder extends RecyclerView.ViewHolder {

        /**
         * 内容布局
         */
        private RelativeLayout contentLayout;
        /**
         * 姓名
         */
        private TextView nameView;
        /**
         * 员工类型view
         */
        private TextView typeView;
        /**
         * 性别
         */
        private ImageView sexIcon;
        /**
         * 职位
         */
        private TextView constellationView;
        /**
         * 提成显示
         */
        private TextView commissionView;

        public CommissionViewHolder(View itemView) {
            super(itemView);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            nameView = (TextView) itemView.findViewById(R.id.tv_name_item_1);
            typeView = (TextView) itemView.findViewById(R.id.tv_name_type_item_1);
            sexIcon = (ImageView) itemView.findViewById(R.id.iv_sex_item_1);
            constellationView = (TextView) itemView.findViewById(R.id.tv_constellation_item_1);
            commissionView = (TextView) itemView.findViewById(R.id.tv_order_commission);
        }
    }

    public CommissionViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_commission_set_item, parent, false);
        return new CommissionViewHolder(view);
    }

    public void bindHolder(CommissionViewHolder holder, int position) {
        // Copies captured by the click listener; the position is the one at bind time, so if rows
        // move without a rebind the tap reports the old index.
        final int tempPosition = position;
        final CommissionViewHolder tempHolder = holder;
        final OrderDetailResponse.ValBean.OrderEmployeeListBean orderEmployeeListBean = employees.get(position);
        OrderDetailResponse.ValBean.OrderEmployeeListBean activateInfo = employees.get(position);
        // The bonus amount goes through the one-decimal formatter and is prefixed with a yen sign
        // and a space.
        holder.commissionView.setText("¥ " + StringUtils.formatFloatOneDecimal(orderEmployeeListBean.getBonusAmount()));
        holder.nameView.setText(orderEmployeeListBean.getHrEmployeeEmpname());
        // Gender "1" selects the man icon; any other value, null included, selects the women icon.
        holder.sexIcon.setImageResource("1".equals(orderEmployeeListBean.getHrEmployeeGender())?R.drawable.man:R.drawable.women);
        holder.constellationView.setText(orderEmployeeListBean.getHrPositionName());

        // A new listener is attached on every bind, replacing the one set for the row's previous
        // item.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(tempHolder.itemView, tempPosition);
                }
            }
        });
    }

    public void setOnItemClickListener(OrderManagerListAdapter.OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setEmployees is called, yields no rows.
        return employees==null ? 0 : employees.size();
    }
}
