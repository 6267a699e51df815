/*
 * Lists monthly fee bills under a fixed first row for the current month's unissued bill. Each
 * other row turns its billMonth into a year-and-month label and its pay flag into a coloured paid
 * or unpaid note. Taps on any row, including the first, go to an OnItemClickListener2 with the
 * bound position.
 */
package com.ralvavia.rtb.shopmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.shopmanage.modeel.PaymentOfChargesOneResponse;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class PaymentChargesAdapter extends RecyclerView.Adapter<PaymentChargesAdapter.PaymentViewHolder> {
    private List<PaymentOfChargesOneResponse.ValBean.FinPlatformItemSaleOrderFeeBean> charges;

    private Context context;
    private OnItemClickListener2 itemClickListener;

    public PaymentChargesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stored without notifying RecyclerView, so the caller must refresh the adapter after setting
     * it.
     */
    public void setCharges(List<PaymentOfChargesOneResponse.ValBean.FinPlatformItemSaleOrderFeeBean> charges) {
        this.charges = charges;
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_charges_state, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PaymentViewHolder holder, final int position) {
        // Row 0 always shows the fixed text and never reads charges, so entry 0 of the list is not
        // displayed; each row from 1 onward reads the entry at its own index.
        if (position == 0) {
            holder.dateText.setText("本月未出账单");
            holder.stateText.setText("");
        } else {
            PaymentOfChargesOneResponse.ValBean.FinPlatformItemSaleOrderFeeBean item = charges.get(position);
            try {
                String date = item.getBillMonth();
                // billMonth is split into four year characters, with the rest as the month.
                // parseInt drops a leading zero, so a month part "03" shows as 3. A null or short
                // value throws, and the date text is then cleared.
                int year = Integer.parseInt(date.substring(0, 4));
                int month = Integer.parseInt(date.substring(4, date.length()));
                holder.dateText.setText(year + "年" + month + "月已出账单");
            } catch (Exception e) {
                holder.dateText.setText("");
            }
            // Only the exact string "0" counts as unpaid; null or any other value shows as paid.
            if ("0".equals(item.getPayYn())) {
                holder.stateText.setText("(未支付)");
                holder.stateText.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.stateText.setText("(已支付)");
                holder.stateText.setTextColor(context.getResources().getColor(R.color.position_status_on));
            }
        }

        // Reports the position captured at bind time, not the holder's current position.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // At least one row is always shown, so the fixed first row appears even with a null or
        // empty list. With three charges the count is 3, and the rows show the fixed text, then
        // charges 1 and 2.
        return charges == null || charges.size() <= 0 ? 1 : charges.size();
    }

    /**
     * A non-static inner holder, so each instance keeps a reference to the adapter.
     */
    class PaymentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView dateText;
        TextView stateText;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.v_content);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            stateText = (TextView) itemView.findViewById(R.id.tv_pay_state);
        }
    }
}
