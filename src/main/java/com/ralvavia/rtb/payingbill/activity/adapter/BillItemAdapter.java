/*
 * Binds each item of an order to an editable row and turns every user action into a callback
 * carrying the item's position. The minus and plus buttons send count − 1 or count + 1, edits in
 * the amount field send the typed text, and taps on the method and staff areas send only the
 * position. The adapter keeps the order given to its constructor or setData and never writes to
 * it. The screen must update the order and call setData for a change to show. The holder's
 * position and binding fields tie the amount watcher, made once per row, to the item the row was
 * last bound to.
 */
package com.ralvavia.rtb.payingbill.activity.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.payingbill.model.ResponseOrderDetailModel;
import com.ralvavia.rtb.util.MoneyUtils;
import com.ralvavia.rtb.util.NumberUtils;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

/**
 * The items of an open order on BillListDetailsActivity: unit price, count with minus and plus,
 * editable pay amount, payment method and service staff. Every change is reported to the screen
 * through the listeners; the adapter itself changes no item.
 */
public class BillItemAdapter extends RecyclerView.Adapter<BillItemAdapter.ItemViewHolder> {

    /**
     * Used as Glide's lifecycle owner when loading item icons.
     */
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * May be null, or have a null item list; getItemCount then reports 0 and no row is bound.
     */
    private ResponseOrderDetailModel.ValBean order;
    private OnBuyCountChangedListener onBuyCountChangedListener;
    private OnPayAmountChangedListener onPayAmountChangedListener;
    private OnPayMethodClickListener onPayMethodClickListener;
    private OnWaiterClickListener onWaiterClickListener;

    public BillItemAdapter(Activity activity, ResponseOrderDetailModel.ValBean order) {
        this.activity = activity;
        this.order = order;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Shows the items of the given order.
     */
    public void setData(ResponseOrderDetailModel.ValBean order) {
        // Replaces the reference and redraws every row; the same object may be passed again after
        // the screen has edited it.
        this.order = order;
        notifyDataSetChanged();
    }

    public void setOnBuyCountChangedListener(OnBuyCountChangedListener onBuyCountChangedListener) {
        this.onBuyCountChangedListener = onBuyCountChangedListener;
    }

    public void setOnPayAmountChangedListener(OnPayAmountChangedListener onPayAmountChangedListener) {
        this.onPayAmountChangedListener = onPayAmountChangedListener;
    }

    public void setOnPayMethodClickListener(OnPayMethodClickListener onPayMethodClickListener) {
        this.onPayMethodClickListener = onPayMethodClickListener;
    }

    public void setOnWaiterClickListener(OnWaiterClickListener onWaiterClickListener) {
        this.onWaiterClickListener = onWaiterClickListener;
    }

    @Override
    public int getItemCount() {
        return order == null || order.getOrderItem() == null ? 0 : order.getOrderItem().size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_bill_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        ResponseOrderDetailModel.ValBean.OrderItemBean item = order.getOrderItem().get(position);
        // Stored before the amount is set, so the watcher attached once in the holder's
        // constructor reports edits for this item and not for the item the recycled row showed
        // before.
        holder.position = position;
        Glide.with(activity).load(item.getItemIconUrl()).into(holder.icon);
        holder.name.setText(item.getName());
        holder.unitPrice.setText("¥" + MoneyUtils.formatMoney(item.getUnitPrice()));
        holder.count.setText(item.getBuyCount());
        // Filled without reporting it as a change.
        holder.binding = true;
        holder.payAmount.setText(item.getPayAmount());
        // Cleared right after filling so the user's own typing is reported; without the flag,
        // every bind would fire onPayAmountChanged and feed the screen's own value back to it.
        holder.binding = false;
        // With a card name the text is the method name, a space, then the card name; otherwise it
        // is just the method name.
        if (TextUtils.isEmpty(item.getCustomerCardPrCardName())) {
            holder.payMethod.setText(item.getPayTypeName());
        } else {
            holder.payMethod.setText(item.getPayTypeName() + " " + item.getCustomerCardPrCardName());
        }
        // Staff English names are joined with "、", e.g. staff A and B give "A、B"; a null staff
        // list leaves the field blank.
        StringBuilder waiters = new StringBuilder();
        if (item.getEmpItem() != null) {
            for (ResponseWaiterListModel.ValBean waiter : item.getEmpItem()) {
                if (waiters.length() > 0) {
                    waiters.append("、");
                }
                waiters.append(waiter.getEmployeeEnName());
            }
        }
        holder.waiterName.setText(waiters.toString());

        // Parsed once per bind; the buttons report from this value, so a shown count of 3 sends
        // "2" from minus and "4" from plus.
        final int count = NumberUtils.toInt(item.getBuyCount());
        // The new count is reported; a count below 1 is left to the screen (delete or keep).
        holder.reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBuyCountChangedListener != null) {
                    onBuyCountChangedListener.onBuyCountChanged(position, String.valueOf(count - 1));
                }
            }
        });
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBuyCountChangedListener != null) {
                    onBuyCountChangedListener.onBuyCountChanged(position, String.valueOf(count + 1));
                }
            }
        });
        // Only the position is sent; reading the item and opening a choice is left to the
        // listener.
        holder.payMethodContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPayMethodClickListener != null) {
                    onPayMethodClickListener.onPayMethodClick(position);
                }
            }
        });
        holder.waiterContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWaiterClickListener != null) {
                    onWaiterClickListener.onWaiterClick(position);
                }
            }
        });
    }

    /**
     * Receives an item's position and its new count (count − 1 or count + 1).
     */
    public interface OnBuyCountChangedListener {
        void onBuyCountChanged(int position, String buyCount);
    }

    /**
     * Receives an item's position and the pay amount typed for it.
     */
    public interface OnPayAmountChangedListener {
        void onPayAmountChanged(int position, String payAmount);
    }

    public interface OnPayMethodClickListener {
        void onPayMethodClick(int position);
    }

    public interface OnWaiterClickListener {
        void onWaiterClick(int position);
    }

    /**
     * Non-static so the watcher reads the adapter's onPayAmountChangedListener at each edit,
     * picking up a listener set after the row was created.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ZQImageViewRoundOval icon;
        TextView name;
        TextView unitPrice;
        View reduce;
        TextView count;
        View add;
        EditText payAmount;
        View payMethodContent;
        TextView payMethod;
        View waiterContent;
        TextView waiterName;
        /** Item the row shows now; the amount watcher reports for it. */
        int position;
        /** True while onBindViewHolder fills the amount. */
        boolean binding;

        ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.im_project_img);
            name = itemView.findViewById(R.id.tv_project_name);
            unitPrice = itemView.findViewById(R.id.tv_unit_price);
            reduce = itemView.findViewById(R.id.iv_reduce);
            count = itemView.findViewById(R.id.tv_buy_count);
            add = itemView.findViewById(R.id.iv_add);
            payAmount = itemView.findViewById(R.id.ed_pay_amount);
            payMethodContent = itemView.findViewById(R.id.ll_pay_method);
            payMethod = itemView.findViewById(R.id.tv_pay_method);
            waiterContent = itemView.findViewById(R.id.rl_employee_choose);
            waiterName = itemView.findViewById(R.id.tv_waiter_name);
            // Added once per holder rather than per bind, so a row never stacks several watchers.
            payAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Sends the whole text after each edit, including an empty string when the
                    // field is cleared.
                    if (!binding && onPayAmountChangedListener != null) {
                        onPayAmountChangedListener.onPayAmountChanged(position, s.toString());
                    }
                }
            });
        }
    }
}
