/*
 * Binds one row per order item, showing its image, name, quantity, line price and first assigned
 * employee. Minus and plus taps change buyCount in place on the list's own bean and redraw that
 * row's count and price directly. They also report the new count to the OnQuantityChangeListener
 * and ask the PayingBillPresenter to refresh the item's employees. Taps on the employee area ask
 * the presenter to open the waiter dialog for that row. setItems and setEditMode both rebind every
 * row.
 */
package com.ralvavia.rtb.payingbill.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.payingbill.model.BillListDetailsNew1Response;
import com.ralvavia.rtb.payingbill.new1.PayingBillPresenter;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.ViewStyleUtils;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

import java.util.List;

public class BillListDetailsAdapter extends RecyclerView.Adapter<BillListDetailsAdapter.BillItemViewHolder> {

    private Context context;
    /**
     * Receives waiter-dialog and employee-refresh requests; only the employee-area click checks it
     * for null, and the quantity buttons call it directly.
     */
    private PayingBillPresenter callback;
    private boolean editMode;
    /**
     * Must be set through setListener before any quantity tap, since both buttons call it without
     * a check.
     */
    private OnQuantityChangeListener listener;
    /**
     * May be null or empty; getItemCount then reports 0, so no row is bound.
     */
    private List<BillListDetailsNew1Response.ValBean.OrderItemBean> items;

    public BillListDetailsAdapter(Context mContext, PayingBillPresenter callback) {
        this.context = mContext;
        this.callback = callback;
    }

    @Override
    public BillItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BillItemViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    /**
     * Edit mode only controls whether each row's coupon icon shows.
     */
    public void setEditMode(boolean mode) {
        this.editMode = mode;
        notifyDataSetChanged();
    }

    public void setItems(List<BillListDetailsNew1Response.ValBean.OrderItemBean> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(items)
                ? 0 : items.size();
    }

    public void setListener(OnQuantityChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the bind-time position and the new count; a decrease from 1 or less is reported as -1
     * and the count is left unchanged.
     */
    public interface OnQuantityChangeListener {
        void onCountIncreased(int position, int newCount);

        void onCountDecreased(int position, int newCount);
    }

    class BillItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ZQImageViewRoundOval avatar;
        TextView countView;
        TextView priceView;
        TextView positionNameView;
        TextView employeeNameView;
        ImageView genderIcon;
        TextView dotView;
        View employeeChooseLayout;
        View reduceButton;
        View addButton;
        ImageView couponTypeIcon;

        public BillItemViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.im_project_img);
            nameView = itemView.findViewById(R.id.tv_project_name);
            priceView = itemView.findViewById(R.id.ed_default_money);
            countView = itemView.findViewById(R.id.tv_buy_count);
            employeeNameView = itemView.findViewById(R.id.tv_waiter_name);
            genderIcon = itemView.findViewById(R.id.tv_waiter_gender);
            positionNameView = itemView.findViewById(R.id.tv_waiter_type);
            dotView = itemView.findViewById(R.id.tv_dot);
            employeeChooseLayout = itemView.findViewById(R.id.rl_employee_choose);
            reduceButton = itemView.findViewById(R.id.iv_reduce);
            addButton = itemView.findViewById(R.id.iv_add);
            couponTypeIcon = itemView.findViewById(R.id.iv_coupon_type);

        }
    }

    public BillItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_bill_list_details_recyclerview_new_1, parent, false);
        return new BillItemViewHolder(view);
    }

    /**
     * Holders are recycled, so every view is set on each bind, including in the no-employee
     * branch.
     */
    public void bindItemView(BillItemViewHolder holder, final int position) {
        final BillListDetailsNew1Response.ValBean.OrderItemBean bean = items.get(position);
        // The placeholder depends on the stored shop type: one default image when it equals the
        // literal here, the other for any other value.
        int placeholder = "美发".equals(RtbApplication.getInstance().getPreferences().getShopType())
                ? R.drawable.home_fast_billing_mei_fa_default_image
                : R.drawable.home_fast_billing_mei_jia_default_image;
        holder.couponTypeIcon.setVisibility(editMode ? View.VISIBLE : View.GONE);

        Glide.with(context).load(bean.itemIconUrl).apply(new RequestOptions()
                .placeholder(placeholder))
                .into(holder.avatar);

        holder.avatar.setType(1);
        holder.avatar.setRoundRadius(com.blankj.utilcode.util.SizeUtils.dp2px(5.0F));

        holder.nameView.setText(bean.name);
        // Line price is unit price times quantity, both parsed with parseDoubleOrZero; e.g. "12.5"
        // and "3" give 37.5, which DecimalUtils then formats.
        String payPrice = DecimalUtils.toTwoDecimalHalfUp(StringUtils.parseDoubleOrZero(bean.unitPrice)
                * StringUtils.parseDoubleOrZero(bean.buyCount) + "");
        holder.priceView.setText("¥" + payPrice);
        holder.countView.setText(bean.buyCount);

        List<BillListDetailsNew1Response.ValBean.OrderItemBean.EmpItemBean> empItemList = bean.empItem;
        // Only the first employee is shown; the dot signals that more are assigned.
        if (!CollectionUtils.isEmpty(empItemList)) {
            BillListDetailsNew1Response.ValBean.OrderItemBean.EmpItemBean empItemBean = empItemList.get(0);
            holder.employeeNameView.setText(empItemBean.employeeEnName);
            holder.genderIcon.setVisibility(View.VISIBLE);
            ViewStyleUtils.setGenderBackground(empItemBean.employeeGener, holder.genderIcon);
            holder.positionNameView.setText(empItemBean.positionName);
            if (bean.empItem.size() > 1) {
                holder.dotView.setVisibility(View.VISIBLE);
            } else {
                holder.dotView.setVisibility(View.GONE);
            }
        } else {
            // Clears whatever a previous item left on this recycled holder.
            holder.employeeNameView.setText("");
            holder.genderIcon.setVisibility(View.GONE);
            holder.positionNameView.setText("");
            holder.dotView.setVisibility(View.GONE);
        }

        // Listeners capture position and bean at bind time; each rebind replaces them.
        holder.employeeChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Repeat taps that the click helper reports within its window are dropped.
                    if (ClickHelper.isFastClickWithin(1, 1000L)) {
                        return;
                    }
                    callback.showWaiterDialog(position);
                }
            }
        });

        holder.reduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buyCount must be an integer string, since Integer.parseInt throws otherwise.
                int count = Integer.parseInt(bean.buyCount);
                // At 1 or less the count is not lowered: the listener gets -1 and decides what
                // happens to the item.
                if (count <= 1) {
                    listener.onCountDecreased(position, -1);
                    return;
                }
                count--;
                // Writes back to the bean held in items, so a later rebind shows the new count.
                bean.buyCount = count + "";
                listener.onCountDecreased(position, count);
                // Updates this row's text directly instead of notifying the adapter; e.g. count 2
                // at unit price "20" formats 40.0.
                holder.countView.setText(bean.buyCount);
                String payPrice = DecimalUtils.toTwoDecimalHalfUp((StringUtils.parseDoubleOrZero(bean.unitPrice)
                        * count) + "");
                holder.priceView.setText("¥" + payPrice);
                callback.updateItemEmployees(position, true);
            }
        });

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound: each tap adds one, then follows the same write-back,
                // notify and redraw steps as the minus button.
                int count = Integer.parseInt(bean.buyCount);
                count++;
                bean.buyCount = count + "";
                listener.onCountIncreased(position, count);
                holder.countView.setText(bean.buyCount);
                String payPrice = DecimalUtils.toTwoDecimalHalfUp((StringUtils.parseDoubleOrZero(bean.unitPrice)
                        * count) + "");
                holder.priceView.setText("¥" + payPrice);
                callback.updateItemEmployees(position, true);
            }
        });
    }

}
