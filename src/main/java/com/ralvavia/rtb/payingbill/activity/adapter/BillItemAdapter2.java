/*
 * Binds each item of an order to a read-only row showing icon, name, count, pay amount, payment
 * method and first staff member. Taps are routed to the presenter the adapter was built with.
 * Three areas of the row call presenter.editItem, choosePayMethod or chooseWaiters with the row's
 * position. setData only swaps the list the adapter reads, so the caller must notify the adapter
 * afterwards. The click handlers call the presenter without a null check, so it must be non-null.
 */
package com.ralvavia.rtb.payingbill.activity.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.payingbill.BillListPresenter;
import com.ralvavia.rtb.payingbill.model.ResponseOrderDetailModel;
import com.ralvavia.rtb.util.MoneyUtils;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

import java.util.ArrayList;

/**
 * The items of an open order on BillListDetailsNewActivity. A tap on an item opens its count and
 * amount panel, on its payment method the method choice, on its staff the staff choice; all go
 * through the BillListPresenter.
 */
public class BillItemAdapter2 extends RecyclerView.Adapter<BillItemAdapter2.ItemViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    private BillListPresenter presenter;
    /**
     * Taken straight from the order, so changes to that list show at the next refresh.
     */
    private ArrayList<ResponseOrderDetailModel.ValBean.OrderItemBean> items;

    public BillItemAdapter2(Activity activity, BillListPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Shows the items of the given order; the caller refreshes the list.
     */
    public void setData(ResponseOrderDetailModel.ValBean order) {
        // Needs a non-null order; a null item list is allowed and counts as empty.
        this.items = order.getOrderItem();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_bill_order_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        ResponseOrderDetailModel.ValBean.OrderItemBean item = items.get(position);
        Glide.with(activity).load(item.getItemIconUrl()).into(holder.icon);
        holder.name.setText(item.getName());
        // Count shown with an "x" prefix, e.g. a count of 2 shows "x2".
        holder.count.setText("x" + item.getBuyCount());
        holder.payAmount.setText("¥" + MoneyUtils.formatMoney(item.getPayAmount()));
        // The card's name follows the method when the item is paid by card.
        if (TextUtils.isEmpty(item.getCustomerCardPrCardName())) {
            holder.payMethod.setText(item.getPayTypeName());
        } else {
            holder.payMethod.setText(item.getPayTypeName() + " " + item.getCustomerCardPrCardName());
        }
        // May be null or empty; both leave the name blank and hide the dot.
        ArrayList<ResponseWaiterListModel.ValBean> staff = item.getEmpItem();
        // Only the first staff member is named; the dot marks that there are more.
        if (staff == null || staff.isEmpty()) {
            holder.waiterName.setText("");
            holder.moreWaiters.setVisibility(View.GONE);
        } else {
            holder.waiterName.setText(staff.get(0).getEmployeeEnName());
            // e.g. two staff show the first name plus the dot, while one staff member shows only
            // the name.
            holder.moreWaiters.setVisibility(staff.size() > 1 ? View.VISIBLE : View.GONE);
        }
        // Each handler passes the position captured at bind time; the presenter resolves the item
        // from it.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.editItem(position);
            }
        });
        holder.payMethodContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.choosePayMethod(position);
            }
        });
        holder.waiterContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.chooseWaiters(position);
            }
        });
    }

    /**
     * Static holder that caches the row's views, looked up once per inflated row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        View content;
        ZQImageViewRoundOval icon;
        TextView name;
        TextView count;
        TextView payAmount;
        View payMethodContent;
        TextView payMethod;
        View waiterContent;
        TextView waiterName;
        TextView moreWaiters;

        ItemViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.ll_bill_item_content);
            icon = itemView.findViewById(R.id.im_project_img);
            name = itemView.findViewById(R.id.tv_project_name);
            count = itemView.findViewById(R.id.tv_buy_count);
            payAmount = itemView.findViewById(R.id.ed_default_money);
            payMethodContent = itemView.findViewById(R.id.ll_pay_method);
            payMethod = itemView.findViewById(R.id.tv_pay_method);
            waiterContent = itemView.findViewById(R.id.rl_employee_choose);
            waiterName = itemView.findViewById(R.id.tv_waiter_name);
            moreWaiters = itemView.findViewById(R.id.tv_dot);
        }
    }
}
