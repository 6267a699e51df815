/*
 * Lists withdrawal records in a RecyclerView. setData replaces the list and refreshes. addData
 * appends to the current list. Each holder looks up its three text views once at creation, and
 * bindItem fills them from the record at the given position with the change type, the time and the
 * amount.
 */
package com.ralvavia.rtb.rts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.rts.model.WithdrawListResponse;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.List;

/**
 * 提现的RecycleViewAdapter
 */
public class WithdrawListAdapter extends RecyclerView.Adapter {
    /**
     * Null until setData; getItemCount treats null as empty.
     */
    private List<WithdrawListResponse.ValBean> data;
    private LayoutInflater inflater;
    private Context context;

    public WithdrawListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setData(List<WithdrawListResponse.ValBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Only appends once setData has supplied a list; before that the new records are dropped.
     * addAll writes into the caller's list, so that list must allow additions.
     */
    public void addData(List<WithdrawListResponse.ValBean> newData) {
        if (data != null) {
            data.addAll(newData);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_cash_withdrawal_details_adapter, parent, false);
        WithdrawViewHolder viewHolder = new WithdrawViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((WithdrawViewHolder) holder, position);
    }

    public void bindItem(@NonNull WithdrawViewHolder holder, int position) {
        WithdrawListResponse.ValBean itemData = data.get(position);

        // Only changeType "1" gets the 提现 label; any other value, null included, leaves the text
        // empty, since "1".equals(null) is false.
        holder.changeTypeText.setText("1".equals(itemData.changeType) ? "提现" : "");

        // Both parts come from inTime and are joined with one space, date in yyyy.MM.dd form then
        // time in HH:mm.
        String strDate = DateUtils.formatMillis(itemData.inTime, "yyyy.MM.dd");
        String strTime = DateUtils.formatMillis(itemData.inTime, "HH:mm");
        holder.timeText.setText(strDate + " " + strTime);

        // The amount is shown as the two-decimal string alone, with no ¥ prefix.
        holder.amountText.setText(DecimalUtils.toTwoDecimalString(itemData.changeFee));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the three text views found in the row layout.
     */
    class WithdrawViewHolder extends RecyclerView.ViewHolder{
        TextView changeTypeText;
        TextView timeText;
        TextView amountText;

        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);
            changeTypeText = itemView.findViewById(R.id.tv_change_type);
            timeText = itemView.findViewById(R.id.tv_time);
            amountText = itemView.findViewById(R.id.tv_amount);
        }
    }
}
