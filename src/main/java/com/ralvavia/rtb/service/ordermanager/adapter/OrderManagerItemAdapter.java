/*
 * Shows sale orders in a RecyclerView, one row per order, with one status value set on the adapter
 * and shared by every row. The caller hands over the list with setSaleOrders, may append with
 * addSaleOrders, and sets status; onBindViewHolder then has the row's ViewHolder fill its date,
 * customer, employee and amount views from that order and pick its status views from the shared
 * status. ViewHolder reads the outer status both when binding and when clicked, so a change shows
 * only in rows bound afterwards but applies to clicks at once. A row tap opens the order detail
 * screen when status is above 0, and a tap on the off status label opens the bill detail screen
 * when status is 0.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.payingbill.new1.BillListDetailsNew1Activity;
import com.ralvavia.rtb.service.ordermanager.OrderDetailActivity;
import com.ralvavia.rtb.service.ordermanager.modle.SaleOrderData;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;

import java.util.List;

public class OrderManagerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Applies to every row alike; updateStatusViews maps it to visible labels and onViewClicked
     * uses it to decide which screen a tap opens.
     */
    private int status;
    private List<SaleOrderData.SaleOrderList> saleOrders;

    public OrderManagerItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // Before setSaleOrders is called the list is null and the adapter reports no rows.
        return saleOrders == null ? 0 : saleOrders.size();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSaleOrders(List<SaleOrderData.SaleOrderList> saleOrders) {
        // Keeps the caller's list object itself, so later appends land in that same list; neither
        // setter notifies the RecyclerView, so the caller must.
        this.saleOrders = saleOrders;
    }

    /**
     * Needs setSaleOrders to have supplied a list that accepts add; with the stored list still
     * null, or a null argument, this throws NullPointerException.
     */
    public void addSaleOrders(List<SaleOrderData.SaleOrderList> saleOrders) {
        for (SaleOrderData.SaleOrderList eachItem : saleOrders) {
            this.saleOrders.add(eachItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with a null parent, so the row root's layout parameters are not resolved
        // against the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.order_manager_item, null), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((ViewHolder) holder).bind(saleOrders.get(i));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_project_id)
        TextView tv_project_id;
        @BindView(R.id.tv_project_date)
        TextView tv_project_date;
        @BindView(R.id.tv_customer_name)
        TextView tv_customer_name;
        @BindView(R.id.iv_customer_gender)
        ImageView iv_customer_gender;
        @BindView(R.id.tv_customer_constellation)
        TextView tv_customer_constellation;
        @BindView(R.id.iv_customer_star_level)
        ImageView iv_customer_star_level;
        @BindView(R.id.tv_employee_name)
        TextView tv_employee_name;
        @BindView(R.id.tv_employee_position)
        TextView tv_employee_position;
        @BindView(R.id.tv_employee_more)
        TextView tv_employee_more;
        @BindView(R.id.tv_order_summary)
        TextView tv_order_summary;
        @BindView(R.id.iv_abandon)
        ImageView iv_abandon;
        @BindView(R.id.tv_order_status_on)
        TextView tv_order_status_on;
        @BindView(R.id.tv_order_status_off)
        TextView tv_order_status_off;
        @BindView(R.id.tv_order_status_abandon)
        TextView tv_order_status_abandon;
        @BindView(R.id.ll_project_container)
        LinearLayout ll_project_container;

        private Context context;
        /**
         * Id of the order this holder currently shows; bind replaces it on every recycle, so a
         * click always sends the id of the row now on screen.
         */
        private String saleOrderId;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        @OnClick({R.id.ll_project_container, R.id.tv_order_status_off})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ll_project_container:
                    // For status 0 a row tap does nothing; only the off label reacts then.
                    if (status > 0) {
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("SaleOrderId", saleOrderId);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.tv_order_status_off:
                    if (status == 0) {
                        Intent intent = new Intent(context, BillListDetailsNew1Activity.class);
                        intent.putExtra("saleOrderId", saleOrderId);
                        // Extra that carries the caller's screen name as a string alongside the
                        // order id.
                        intent.putExtra("EXTRA_ACTIVITY_STATE", "OrderManagerActivity");
                        context.startActivity(intent);
                    }
                    break;
            }
        }

        public void bind(SaleOrderData.SaleOrderList saleOrderItem) {
            // Runs first on every bind because a recycled holder keeps the label visibility set
            // for its previous order.
            updateStatusViews();
            saleOrderId = saleOrderItem.getSaleOrderId();
            tv_project_id.setText(saleOrderItem.getSeqCode());
            // Any failure parsing or formatting the settle time, including a null or non-numeric
            // value, blanks the date instead of leaving the previous order's date in a recycled
            // row.
            try {
                // Shorten the weekday prefix from "星期" to "周"
                tv_project_date.setText(DateUtils.formatTimestamp(Long.parseLong(saleOrderItem.getSettleTime()),
                        DateUtils.getFormat("yyyy.MM.dd EEEE HH:mm")).replaceAll("星期", "周"));
            } catch (Exception e) {
                tv_project_date.setText("");
            }
            tv_customer_name.setText(StringUtils.truncateByWidth(saleOrderItem.getCustomerName(), 8));

            if(!StringUtils.isEmptyObject(saleOrderItem.getGener())) {
                iv_customer_gender.setVisibility(View.VISIBLE);
                // Only "0" selects the women drawable; any other non-empty value, such as "1" or
                // "2", selects the man drawable.
                iv_customer_gender.setImageResource("0".equals(saleOrderItem.getGener()) ? R.drawable.women : R.drawable.man);
            } else {
                iv_customer_gender.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmptyObject(saleOrderItem.getConstellation())) {
                tv_customer_constellation.setVisibility(View.VISIBLE);
                tv_customer_constellation.setText(saleOrderItem.getConstellation());
            } else {
                tv_customer_constellation.setVisibility(View.GONE);
            }
            // Star icon appears only for the exact string "1"; null or any other value hides it.
            iv_customer_star_level.setVisibility("1".equals(saleOrderItem.getCustomerStaryn()) ? View.VISIBLE : View.GONE);
            try {
                // Throws when the employee list is null or empty; the catch then clears all three
                // employee views.
                SaleOrderData.ServiceEmployeeList serviceEmployeeListObj = saleOrderItem.getServiceEmployeeList().get(0);
                tv_employee_name.setText(serviceEmployeeListObj.getHrEmployeeEmpname());
                tv_employee_position.setText(serviceEmployeeListObj.getHrPositionName());
                // Only the first employee is named; with three employees the first one's name and
                // position appear and the "more" label becomes visible.
                tv_employee_more.setVisibility(saleOrderItem.getServiceEmployeeList().size() > 1 ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                // No service employee: clear the employee views so a recycled row shows none
                tv_employee_name.setText("");
                tv_employee_position.setText("");
                tv_employee_more.setVisibility(View.GONE);
            }
            // The payment amount is formatted through toTwoDecimalString and placed after a fixed
            // total-amount label.
            tv_order_summary.setText("总金额：¥ " + DecimalUtils.toTwoDecimalString(saleOrderItem.getPayAmount()));
        }

        // Status 0: unsettled, 1 and 2: settled, 3: abandoned
        private void updateStatusViews() {
            // All four views are hidden first, then at most one case shows its views; a status
            // outside 0 to 3 leaves all of them hidden, and INVISIBLE keeps their space in the
            // layout.
            iv_abandon.setVisibility(View.INVISIBLE);
            tv_order_status_on.setVisibility(View.INVISIBLE);
            tv_order_status_off.setVisibility(View.INVISIBLE);
            tv_order_status_abandon.setVisibility(View.INVISIBLE);
            switch (status) {
                case 0:
                    tv_order_status_off.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                    tv_order_status_on.setVisibility(View.VISIBLE);
                    break;
                // Status 3 is the only case that shows two views, the abandon label and the
                // abandon icon.
                case 3:
                    tv_order_status_abandon.setVisibility(View.VISIBLE);
                    iv_abandon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
