/*
 * Shows monthly fee bills in a RecyclerView. setItems stores the list and redraws, the two
 * RecyclerView callbacks forward to createItemHolder and bindItem, and getItemCount reports zero
 * until a list is set. Position 0 is always drawn as the current month, not yet billed, with the
 * amount and state left blank. Every later row shows its bill month, its amount and a paid or
 * unpaid label, both colored by payYn. A tap on a row's content area reaches the listener, if one
 * is set, with that row's position.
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
import com.ralvavia.rtb.shopmanage.model.PaymentOfChargesOneNewResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class PaymentOfChargesOneAdapter extends RecyclerView.Adapter<PaymentOfChargesOneAdapter.ChargeViewHolder> {
    /**
     * The list is stored by reference. The item at index 0 is only used to occupy the "not billed
     * yet" slot, because its fields are never read for display.
     */
    private List<PaymentOfChargesOneNewResponse.FinPlatformItemSaleOrderFeeBean> items;    //数据源

    private Context context;

    private OnItemClickListener2 listener;                           //正常项点击回调


    public PaymentOfChargesOneAdapter(Context c) {
        this.context = c;
       
    }

    public void setItems(List<PaymentOfChargesOneNewResponse.FinPlatformItemSaleOrderFeeBean> items) {
        this.items = items;
        // notifyDataSetChanged makes the RecyclerView re-query getItemCount and rebind the visible
        // rows, so a new list shows right away.
        notifyDataSetChanged();
    }
  

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }


    //创建正常项布局
    public ChargeViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_charges_state, parent, false);
        ChargeViewHolder holder = new ChargeViewHolder(view);
        return holder;
    }

    //绑定正常项数据
    public void bindItem(ChargeViewHolder holder, final int position) {
        PaymentOfChargesOneNewResponse.FinPlatformItemSaleOrderFeeBean item;
        // items is non-null here, because positions come from getItemCount, which is 0 while items
        // is null.
        item = items.get(position);

        if (position == 0) {   //尚未出帐
            holder.date.setText("本月未出账单");
            holder.payState.setText("");
            holder.itemSum.setText("");
        } else {          //出帐
            try {
                // billMonth is split as four year characters plus the rest as the month. parseInt
                // drops a leading zero, so "07" shows as 7月. Any parse failure is swallowed and
                // the date text is cleared.
                String billMont = item.billMonth;
                String year =billMont.substring(0,4);
                // For "202307", year is "2023" and month is "07", so the text becomes 2023年7月已出账单.
                // A null value or one shorter than four characters throws, and the date ends up
                // blank.
                String month = billMont.substring(4,billMont.length());
                int millYear = Integer.parseInt(year);
                int millMonth = Integer.parseInt(month);
                holder.date.setText(millYear + "年" + millMonth + "月" +"已出账单");
            } catch (Exception e) {
                holder.date.setText("");
            }

            // The amount is formatted by DecimalUtils.toTwoDecimalString and then given the yuan
            // sign prefix.
            holder.itemSum.setText("¥ " + DecimalUtils.toTwoDecimalString(item.price));
            // Only the exact string "0" counts as unpaid. null, "1" or any other value shows as
            // paid. Putting the literal first avoids a NullPointerException.
            if ("0".equals(item.payYn)) {
                    holder.payState.setText("(未支付)");
                    holder.payState.setTextColor(context.getResources().getColor(R.color.red));
                    holder.itemSum.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                    holder.payState.setText("(已支付)");
                    holder.payState.setTextColor(context.getResources().getColor(R.color.position_status_on));
                    holder.itemSum.setTextColor(context.getResources().getColor(R.color.position_status_on));
            }

        }


        // A new listener is attached on every bind, so it captures the holder and position of this
        // bind.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
                      public void onClick(View view) {
               // The instrumentation enter and exit calls bracket the listener call. The exit call
               // runs after the callback returns.
               NBSActionInstrumentation.onClickEventEnter(view, this);
               // With no listener set, a click does nothing beyond the instrumentation calls.
               if (listener != null) {
                listener.onItemClick(holder.itemView, position);
               }
               NBSActionInstrumentation.onClickEventExit();
            }
                                          });

    }


    /**
     * Looks up the row's four views once per inflated layout, so bindItem can set them without
     * searching again.
     */
    class ChargeViewHolder extends RecyclerView.ViewHolder {

        LinearLayout content;
        TextView date;     //年月，
        TextView payState;       //支付状态
        TextView itemSum;         //条目金额

        public ChargeViewHolder(View itemView) {
            super(itemView);
            content = (LinearLayout) itemView.findViewById(R.id.v_content);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            payState = (TextView) itemView.findViewById(R.id.tv_pay_state);
            itemSum = (TextView) itemView.findViewById(R.id.tv_item_sum);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps bindItem from being called.
        return items == null ? 0 : items.size();
    }

    

    @Override
    public void onBindViewHolder(ChargeViewHolder holder, int position) {
      
            bindItem(holder, position);
        
    }

    @Override
    public ChargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      
            return createItemHolder(parent, viewType);
      
    }
}
