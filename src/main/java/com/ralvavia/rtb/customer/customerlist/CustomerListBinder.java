/*
 * Turns a list of CustomerBean records into customer rows. createHolder looks up the row's views
 * once per inflated view and stores them in a CustomerViewHolder. bindHolder then fills those
 * views from the bean at a given position, so recycled rows are overwritten field by field. The
 * binder keeps the most recent list it was handed.
 */
package com.ralvavia.rtb.customer.customerlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvavia.customviews.adapter.ItemBinder;
import com.ralvavia.customviews.adapter.ItemHolder;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customer.bean.CustomerNewResponse;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.StringValidator;

import java.util.List;

public class CustomerListBinder implements ItemBinder<CustomerViewHolder, CustomerNewResponse.CustomerBean> {
    /**
     * This field is only assigned, in bindHolder, and is replaced by whatever list the latest bind
     * call passed.
     */
    private List<CustomerNewResponse.CustomerBean> customers;

    @Override
    public ItemHolder createHolder(CustomerViewHolder oldHolder, View view) {
        CustomerViewHolder holder = new CustomerViewHolder();
        holder.nameView = (TextView) view.findViewById(R.id.customer_list_item_name_tv);
        holder.vipCardView = (TextView) view.findViewById(R.id.tv_vip_card);
        holder.titleView = (TextView) view.findViewById(R.id.customer_list_item_title_tv);
        holder.phoneView = (TextView) view.findViewById(R.id.customer_list_item_phone_tv);
        holder.sexImage = (ImageView) view.findViewById(R.id.customer_list_item_sex_img);
        holder.relevanceView = (TextView) view.findViewById(R.id.tv_relevance);
        holder.starImage = (ImageView) view.findViewById(R.id.customer_list_item_start_img);
        return holder;
    }

    @Override
    public void bindHolder(Context context, List<CustomerNewResponse.CustomerBean> customers, CustomerViewHolder holder, int position) {
        this.customers = customers;
        // A position equal to the list size is treated as an extra row and left untouched. With 10
        // customers, position 10 returns here, and positions 0 to 9 are bound.
        if (position == this.customers.size()) {
            return;
        }
        String key = customers.get(position).name;
        // Long names are shortened by StringUtils.truncateByWidth with a width limit of 8.
        holder.nameView.setText(StringUtils.truncateByWidth(key, 8));
        holder.phoneView.setText(customers.get(position).cellphone);
        // The badge is shown only when kcmUserType is exactly "1", and a null type also hides it.
        // INVISIBLE keeps the badge's space, so the row layout does not shift.
        holder.relevanceView.setVisibility("1".equals(customers.get(position).kcmUserType) ? View.VISIBLE : View.INVISIBLE);
        // A card count of zero or below hides the VIP view. For example, cardCnt 3 shows the text
        // "3".
        if (customers.get(position).cardCnt > 0) {
            holder.vipCardView.setVisibility(View.VISIBLE);
            holder.vipCardView.setText(customers.get(position).cardCnt + "");
        } else {
            holder.vipCardView.setVisibility(View.INVISIBLE);
        }

        // The image's tag records which drawable id it currently shows. A recycled row that
        // already displays the right image skips setImageResource. A null tag means nothing has
        // been set yet.
        if (StringValidator.isZeroString(customers.get(position).gener)) {
            // 女
            if (holder.sexImage.getTag() == null || R.drawable.women != (Integer) holder.sexImage.getTag()) {
                holder.sexImage.setImageResource(R.drawable.women);
                holder.sexImage.setTag(R.drawable.women);
            }
        } else {
            // 男
            if (holder.sexImage.getTag() == null || R.drawable.man != (Integer) holder.sexImage.getTag()) {
                holder.sexImage.setImageResource(R.drawable.man);
                holder.sexImage.setTag(R.drawable.man);
            }
        }
        // Only the exact string "0" shows the unselected star, and every other value shows the
        // selected one.
        if (customers.get(position).staryn.equals("0")) {
            holder.starImage.setImageResource(R.drawable.customer_list_item_unselected_star);
        } else {
            holder.starImage.setImageResource(R.drawable.customer_list_item_selected_star);
        }
        // The bound bean is attached to the star view, so code holding that view can reach the
        // customer it shows.
        holder.starImage.setTag(customers.get(position));
        // The title view is hidden on every row.
        holder.titleView.setVisibility(View.GONE);
    }
}
