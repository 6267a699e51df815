/*
 * Renders one service item of an order as a two-row list: row 0 summarises the item and row 1
 * nests an OrderEmployeeAdapter for the employees on it. Position sets the row type, and both
 * onCreateViewHolder and onBindViewHolder key on that type. The summary layout depends on
 * cardCount: above zero it shows the price together with the card uses, otherwise it shows the
 * price alone and lets flag decide whether the position text appears. SaleOrderItemListAdapter
 * supplies cardCount and flag and passes the same values for every item.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.List;

public class SaleOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the last type computed by getItemViewType; with two rows only positions 0 and 1 occur.
     */
    public int viewType = 0;
    private Context context;
    /**
     * Replaced each time bindEmployees runs.
     */
    private OrderEmployeeAdapter employeeAdapter;
    private boolean focusable;

    private OrderDetailResponse.ValBean.SaleOrderItemListBean item;

    private LayoutInflater inflater;

    /**
     * Number of card uses shown on the summary row; zero or below selects the price-only layout.
     */
    private int cardCount;
    /**
     * Compared case-insensitively with "1" to show the position text in the price-only layout;
     * null or any other value hides it.
     */
    private String flag;


    public SaleOrderItemAdapter(Context context, OrderDetailResponse.ValBean.SaleOrderItemListBean item,
                                boolean focusable,String flag,int cardCount) {
        this.context = context;
        this.item = item;
        this.focusable = focusable;

        this.cardCount = cardCount;
        this.flag = flag;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                viewType = 0;
                break;
            case 1:
                viewType = 1;
                break;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new SaleOrderItemViewHolder(inflater.inflate(R.layout.order_details_comment_item,null), context);
                break;
            case 1:
                holder = new ItemEmployeeListViewHolder(inflater.inflate(R.layout.rc_list,null), context);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == 0){
            ((SaleOrderItemViewHolder)holder).bindData();
        }else if(getItemViewType(position) == 1){
            ((ItemEmployeeListViewHolder)holder).bindEmployees(item.getOrderEmployeeList());
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows: summary then employees.
        return 2;
    }

    class SaleOrderItemViewHolder extends RecyclerView.ViewHolder {

        public Context context;
        TextView cardName;
        TextView number;
        TextView cardSum;
        TextView cardSumBase;
        TextView position;
        TextView paySumText;
        TextView sumType;
        TextView sum;


        public SaleOrderItemViewHolder(View itemView,Context context) {
            super(itemView);
            this.context = context;
            cardName = (TextView) itemView.findViewById(R.id.tv_card_name);
            number = (TextView) itemView.findViewById(R.id.tv_number);
            cardSum = (TextView) itemView.findViewById(R.id.tv_card_sum);
            cardSumBase = (TextView) itemView.findViewById(R.id.tv_card_sum_base);
            position = (TextView) itemView.findViewById(R.id.tv_position);

            paySumText = (TextView) itemView.findViewById(R.id.tv_pay_sum_text);
            sumType = (TextView) itemView.findViewById(R.id.tv_sum_type);
            sum = (TextView) itemView.findViewById(R.id.tv_sum);

            // Focus is requested only at holder creation, and only for the item that the list
            // adapter marked focusable.
            if(focusable){
                cardName.setFocusableInTouchMode(true);
                cardName.requestFocus();
            }
        }

        /**
         * In both layouts cardSum and cardSumBase receive the same text.
         */
        public void bindData() {
            cardName.setText(item.getSrItemName());
            number.setText("x"+item.getFrequency());

            // Example: cardCount 2 shows the price in the sum slot and 2次 in the card-sum slot;
            // cardCount 0 moves the price into the card-sum slot and leaves sumType and sum as
            // they were inflated.
            if(cardCount > 0){
                position.setVisibility(View.GONE);
                sumType.setVisibility(View.VISIBLE);
                sum.setVisibility(View.VISIBLE);
                sumType.setText("总价:");
                sum.setText("¥ "+DecimalUtils.toTwoDecimalString(item.getSrItemPrice()));
                paySumText.setText("耗卡:");
                paySumText.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
                cardSum.setText(cardCount+"次");
                cardSum.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
                cardSumBase.setText(cardCount+"次");
            }
            else {
                paySumText.setText("总价:");
                paySumText.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
                cardSum.setText("¥ "+DecimalUtils.toTwoDecimalString(item.getSrItemPrice()));
                cardSum.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
                cardSumBase.setText("¥ "+DecimalUtils.toTwoDecimalString(item.getSrItemPrice()));

                // The position text is hidden first and then shown only when flag is "1".
                position.setVisibility(View.GONE);
                if("1".equalsIgnoreCase(flag)){
                    position.setVisibility(View.VISIBLE);
                }
                else{
                    position.setVisibility(View.GONE);
                }
            }
        }
    }

    class ItemEmployeeListViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        private RecyclerView recyclerView;
        public ItemEmployeeListViewHolder(View itemView,Context context) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rc_list);
            this.context = context;
        }

        /**
         * Creates a new adapter on each bind, so a recycled row shows only this item's employees.
         */
        public void bindEmployees(List<OrderDetailResponse.ValBean.OrderEmployeeListBean> employeeList) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            employeeAdapter = new OrderEmployeeAdapter(context, employeeList);
            recyclerView.setAdapter(employeeAdapter);
        }
    }
}
