/*
 * Lists sale orders in a RecyclerView with one footer row appended after the last order.
 * getItemCount adds one for the footer, and getItemViewType gives type 1 to the final position and
 * type 0 to every other position; onCreateViewHolder and onBindViewHolder dispatch on these types.
 * Each order row shows customer details, settle time, status and total, along with the first sale
 * item and that item's first service employee. A tap on a row is forwarded to OnItemClickListener2
 * with the row's position.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.service.ordermanager.modle.SaleOrderListResponse;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class OrderManagerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Null means the adapter has no rows at all, not even the footer.
     */
    private List<SaleOrderListResponse.ValBean> items;

    private OnItemClickListener2 itemClickListener;

    public OrderManagerListAdapter(Context context) {
        this.context = context;
    }

    /**
     * @param items 加载数据
     */
    public void setItems(List<SaleOrderListResponse.ValBean> items) {
        // Stores the list reference without notifying the RecyclerView, so a refresh has to be
        // requested separately.
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holders are recycled, so these views are reset whenever the bound order has no employee to
     * show; otherwise a previous order's employee would still be displayed.
     */
    private void clearEmployeeViews(OrderItemHolder itemHolder) {
        itemHolder.itemNameText.setText("");
        itemHolder.itemNameTypeText.setText("");
        itemHolder.itemConstellationText.setText("");
        itemHolder.itemSexIcon.setImageDrawable(null);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is an order row and type 1 is the footer; inflating with the parent and false
        // applies the parent's layout params without attaching the view.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_order_manager_list_item, parent, false);
            return new OrderItemHolder(itemView);
        } else if (viewType == 1) {
            View footView = LayoutInflater.from(context).inflate(R.layout.recycle_item_foot, parent, false);
            return new FootHolder(footView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrderItemHolder) {
            OrderItemHolder itemHolder = (OrderItemHolder) holder;
            // The footer takes the last position, so an order row's position is always below
            // items.size().
            SaleOrderListResponse.ValBean item = items.get(position);
            itemHolder.nameText.setText(item.getCustomerName());
            // An empty gender hides the icon; "0" shows the women icon, and any other value shows
            // the man icon.
            if (TextUtils.isEmpty(item.getGener())) {
                itemHolder.sexIcon.setVisibility(View.INVISIBLE);
            } else {
                itemHolder.sexIcon.setImageResource("0".equals(item.getGener()) ? R.drawable.women : R.drawable.man);
                itemHolder.sexIcon.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(item.getConstellation())) {
                itemHolder.constellationText.setVisibility(View.GONE);
            } else {
                itemHolder.constellationText.setText(item.getConstellation());
                itemHolder.constellationText.setVisibility(View.VISIBLE);
            }

            // An empty customer code is shown as "无编号".
            itemHolder.nameTypeText.setText(TextUtils.isEmpty(item.getCompanyUniqueCode()) ? "无编号" : item.getCompanyUniqueCode());
            // The more label appears only when the first sale item has two or more service
            // employees.
            if (null != item.getSaleOrderItemList() && item.getSaleOrderItemList().size() > 0
                    && null != item.getSaleOrderItemList().get(0).getServiceEmployeeList()
                    && item.getSaleOrderItemList().get(0).getServiceEmployeeList().size() > 1) {
                itemHolder.moreText.setVisibility(View.VISIBLE);
            } else {
                itemHolder.moreText.setVisibility(View.GONE);
            }
            // A settleYn of "2" shows "已作废" in the explanation color; any other value, including
            // null, shows "订单已完成" in the status color.
            itemHolder.orderCompleteText.setText("2".equals(item.getSettleYn()) ? "已作废" : "订单已完成");
            // The total is formatted with one decimal place.
            itemHolder.orderSumText.setText("总金额：¥ " + DecimalUtils.toOneDecimalString(item.getPayAmount()));
            itemHolder.orderCompleteText.setTextColor("2".equals(item.getSettleYn())
                    ? context.getResources().getColor(R.color.colorexplainleveltext)
                    : context.getResources().getColor(R.color.position_status_on));
            itemHolder.starLevelIcon.setVisibility("1".equals(item.getCustomerStaryn()) ? View.VISIBLE : View.GONE);

            // settleTime is parsed as epoch milliseconds, and "星期" in the formatted text is
            // shortened to "周". A null or non-numeric value makes parsing throw, and the time is
            // then left blank.
            try {
                itemHolder.timeText.setText(DateUtils.formatTimestamp(Long.parseLong(item.getSettleTime()), DateUtils
                        .getFormat("yyyy.MM.dd EEEE HH:mm")).replaceAll("星期", "周"));
            } catch (Exception ignore) {
                itemHolder.timeText.setText("");
            }

            // Only the first sale item and its first service employee are shown. If either list is
            // empty the views that depend on it are cleared.
            if (null != item.getSaleOrderItemList() && item.getSaleOrderItemList().size() > 0) {
                SaleOrderListResponse.ValBean.SaleOrderItemListBean itemListBean = item.getSaleOrderItemList().get(0);
                // The order's seqCode is set only in this branch; the else branch clears it
                // together with allText.
                itemHolder.orderIdText.setText(item.getSeqCode());
                // An itemSize of 4 shows "(共4项)", and an empty itemSize shows nothing.
                itemHolder.allText.setText(TextUtils.isEmpty(itemListBean.getItemSize()) ? "" :
                        "(共" + itemListBean.getItemSize() + "项)");
                if (null != itemListBean.getServiceEmployeeList() && itemListBean.getServiceEmployeeList().size() > 0) {
                    SaleOrderListResponse.ValBean.SaleOrderItemListBean.ServiceEmployeeListBean employee = itemListBean.getServiceEmployeeList().get(0);
                    itemHolder.itemNameText.setText(employee.getHrEmployeeEmpname());
                    itemHolder.itemNameTypeText.setText(employee.getHrEmployeeEmpcode());
                    itemHolder.itemConstellationText.setText(employee.getPositionName());
                    itemHolder.itemSexIcon.setImageResource("0".equals(employee.getHrEmployeeEmpGender())
                            ? R.drawable.women : R.drawable.man);
                } else {
                    clearEmployeeViews(itemHolder);
                }
            } else {
                itemHolder.orderIdText.setText("");
                itemHolder.allText.setText("");
                clearEmployeeViews(itemHolder);
            }

            // A new listener is set on every bind and reports the position as it was at bind time;
            // nothing is forwarded while itemClickListener is null.
            itemHolder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        } else if (holder instanceof FootHolder) {
            // The footer binds no data and only logs a warning.
            LogUtils.logWarn("OrderManagerList2Adapter", "FootViewHolder");
        }
    }


    @Override
    public int getItemCount() {
        // With 5 orders this returns 6, the extra row being the footer; a null list returns 0.
        return null == items ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = getItemCount();
        int type = 0;
        // With 5 orders the count is 6, so position 5 satisfies 5 + 1 == 6 and becomes the footer
        // type 1.
        if (position + 1 == itemCount) {
            type = 1;//最后一个item应该加载Footer
        }
        return type;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }


    class OrderItemHolder extends RecyclerView.ViewHolder {

        // 客户姓名
        private TextView nameText;

        // 客户性别
        private ImageView sexIcon;

        // 星级
        private ImageView starLevelIcon;

        // 服务人员
        private TextView itemNameText;

        /**
         * Shows the first sale item's size as "(共N项)", or empty text.
         */
        private TextView allText;

        // 服务人员编号
        private TextView itemNameTypeText;

        // 服务人员性别
        private ImageView itemSexIcon;

        // 服务人员职位
        private TextView itemConstellationText;

        // 完成时间
        private TextView timeText;

        // 客户编号
        private TextView nameTypeText;

        // 星座
        private TextView constellationText;

        // 更多服务人员
        private TextView moreText;

        // 订单编号
        private TextView orderIdText;

        // 订单状态
        private TextView orderCompleteText;

        // 订单金额
        private TextView orderSumText;

        // 内容部分
        private View contentView;

        public OrderItemHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.v_content);
            nameText = itemView.findViewById(R.id.tv_name);
            sexIcon = itemView.findViewById(R.id.iv_sex);
            constellationText = itemView.findViewById(R.id.tv_constellation);
            starLevelIcon = itemView.findViewById(R.id.star_level);
            timeText = itemView.findViewById(R.id.tv_time);
            nameTypeText = itemView.findViewById(R.id.tv_name_type);
            moreText = itemView.findViewById(R.id.tv_more);
            orderIdText = itemView.findViewById(R.id.tv_order_id);
            allText = itemView.findViewById(R.id.tv_all_text);
            itemNameText = itemView.findViewById(R.id.tv_name_item);
            itemNameTypeText = itemView.findViewById(R.id.tv_name_type_item);
            itemSexIcon = itemView.findViewById(R.id.iv_sex_item);
            itemConstellationText = itemView.findViewById(R.id.tv_constellation_item);
            orderCompleteText = itemView.findViewById(R.id.tv_order_complete);
            orderSumText = itemView.findViewById(R.id.tv_order_sum);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
