/*
 * Binds each open bill to a row with customer, order number, item count, staff, position and time.
 * The bills come from the constructor or from setData. A tap on the row starts
 * BillListDetailsNewActivity with the bill's sale order id, customer id and customer number as
 * extras. The delete button hands only the sale order id to the OnDeleteListener, which does the
 * removal and refresh. The list is held by reference and read at each bind, so a caller that
 * changes it must call setData or notify the adapter.
 */
package com.ralvavia.rtb.payingbill.activity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.payingbill.BillListDetailsNewActivity;
import com.ralvavia.rtb.payingbill.model.ResponseBillListModel;
import com.ralvavia.rtb.util.CardTypeTabUtil;
import com.ralvavia.rtb.util.DateUtils;

import java.util.ArrayList;

/**
 * The open bills of BillListActivity. Tapping a bill opens its details; its delete button asks
 * the OnDeleteListener to delete the order.
 */
public class BillListAdapter extends RecyclerView.Adapter<BillListAdapter.BillViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<ResponseBillListModel.ValBean.TblBean> bills;
    private OnDeleteListener onDeleteListener;

    public BillListAdapter(Activity activity, ArrayList<ResponseBillListModel.ValBean.TblBean> bills) {
        this.activity = activity;
        this.bills = bills;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Shows the given bills in place of the current ones.
     */
    public void setData(ArrayList<ResponseBillListModel.ValBean.TblBean> bills) {
        this.bills = bills;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return bills == null ? 0 : bills.size();
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillViewHolder(inflater.inflate(R.layout.item_bill_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BillViewHolder holder, int position) {
        // Final so both click listeners use the bill of this bind even after the holder is
        // recycled.
        final ResponseBillListModel.ValBean.TblBean bill = bills.get(position);
        // A bill without a customer is a walk-in ("散客").
        if (TextUtils.isEmpty(bill.getCustomerName())) {
            holder.customerName.setText("散客");
            holder.customerCode.setText("无编号");
            // Gender is hidden here and made visible again in the other branch, because a recycled
            // row may carry either state.
            holder.customerGender.setVisibility(View.GONE);
            holder.star.setVisibility(View.GONE);
        } else {
            holder.customerName.setText(bill.getCustomerName());
            holder.customerCode.setText(bill.getCustomerNum());
            holder.customerGender.setVisibility(View.VISIBLE);
            CardTypeTabUtil.setGenderIcon(bill.getCustomerGener(), holder.customerGender);
            CardTypeTabUtil.setStarIcon(bill.getStarYn(), holder.star);
        }
        // Visibility is set in both branches for the same reason: a recycled row may have hidden
        // or shown it before.
        if (TextUtils.isEmpty(bill.getConstellation())) {
            holder.constellation.setVisibility(View.GONE);
        } else {
            holder.constellation.setVisibility(View.VISIBLE);
            holder.constellation.setText(bill.getConstellation());
        }
        holder.billId.setText(bill.getOrderNo());
        // bill_item_count is a format string filled with the bill's item count.
        holder.itemCount.setText(String.format(activity.getResources().getString(R.string.bill_item_count), bill.getItemCount()));
        holder.waiterName.setText(bill.getEmployeeName());
        holder.waiterPosition.setText(bill.getPositionName());
        // A missing time reads as 0 and is left blank.
        long time = bill.getSaleOrderTime();
        holder.time.setText(time > 0 ? DateUtils.formatTimestamp(time, DateUtils.getFormat("yyyy.MM.dd HH:mm")) : "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are keyed saleOrderId, customerId and CustomerCode, with that exact
                // capitalisation, and the receiving screen must read the same names.
                Intent intent = new Intent(activity, BillListDetailsNewActivity.class);
                intent.putExtra("saleOrderId", bill.getSaleOrderId());
                intent.putExtra("customerId", bill.getCustomerId());
                intent.putExtra("CustomerCode", bill.getCustomerNum());
                activity.startActivity(intent);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    // Only the id is sent; this adapter does not remove the row itself.
                    onDeleteListener.onDelete(bill.getSaleOrderId());
                }
            }
        });
    }

    /**
     * Receives the sale order id of the bill whose delete button was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(String saleOrderId);
    }

    /**
     * Static holder that caches the row's views, looked up once per inflated row.
     */
    static class BillViewHolder extends RecyclerView.ViewHolder {
        TextView customerName;
        TextView customerCode;
        ImageView customerGender;
        TextView constellation;
        ImageView star;
        TextView billId;
        TextView itemCount;
        TextView waiterName;
        TextView waiterPosition;
        TextView time;
        TextView delete;

        BillViewHolder(View itemView) {
            super(itemView);
            customerName = itemView.findViewById(R.id.tv_customer_name);
            customerCode = itemView.findViewById(R.id.tv_customer_code);
            customerGender = itemView.findViewById(R.id.tv_customer_gender);
            constellation = itemView.findViewById(R.id.tv_constellation);
            star = itemView.findViewById(R.id.star);
            billId = itemView.findViewById(R.id.tv_bill_id);
            itemCount = itemView.findViewById(R.id.tv_bill_number);
            waiterName = itemView.findViewById(R.id.tv_waiter_name);
            waiterPosition = itemView.findViewById(R.id.tv_waiter_type);
            time = itemView.findViewById(R.id.tv_time);
            delete = itemView.findViewById(R.id.tv_bill_delete);
        }
    }
}
