/*
 * Renders one sold card of an order as a fixed two-row list: row 0 is the card summary and row 1
 * is a nested list of the employees on that card. Position decides the view type, and the type
 * decides which holder onCreateViewHolder builds. onBindViewHolder asks for the type again to pick
 * the matching bind method. The summary texts depend on card type: type "1" shows discount, card
 * price, paid amount and gift amount, and type "2" shows price and purchase count.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;

import java.util.List;

public class SaleOrderCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the last type computed by getItemViewType; a position other than 0 or 1 would keep the
     * previous value, but getItemCount returns 2, so only those two positions occur.
     */
    public int viewType = 0;
    private Context context;
    /**
     * Holds the adapter made by the most recent bindEmployees call; each bind replaces it.
     */
    private OrderEmployeeAdapter employeeAdapter;
    /**
     * When true, the summary row's card name requests focus as its holder is built;
     * SaleOrderCardListAdapter passes true only for its first card.
     */
    private boolean focusable;

    private OrderDetailResponse.ValBean.SaleOrderCardListBean card;

    private LayoutInflater inflater;

    public SaleOrderCardAdapter(Context context, OrderDetailResponse.ValBean.SaleOrderCardListBean card,boolean focusable) {
        this.context = context;
        this.card = card;
        this.focusable = focusable;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the summary row and position 1 to the employee row.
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
        // Type 0 gets the card-summary layout and type 1 gets the layout that holds a nested
        // RecyclerView.
        switch (viewType) {
            case 0:
                holder = new CardViewHolder(inflater.inflate(R.layout.order_details_comment_item,null), context);
                break;
            case 1:
                holder = new EmployeeListViewHolder(inflater.inflate(R.layout.rc_list,null), context);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Repeating the type check means each holder is cast only to the class that
        // onCreateViewHolder built for that type.
        if(getItemViewType(position) == 0){
            ((CardViewHolder)holder).bindData();
        }else if(getItemViewType(position) == 1){
            ((EmployeeListViewHolder)holder).bindEmployees(card.getOrderEmployeeList());
        }
    }

    @Override
    public int getItemCount() {
        // There are always two rows, summary then employees, whatever the card holds.
        return 2;
    }

    class CardViewHolder extends RecyclerView.ViewHolder {

        public Context context;
        TextView cardName;
        TextView number;
        TextView cardSum;
        TextView cardSumBase;
        TextView position;
        TextView sumType;
        TextView sum;
        TextView paySumText;
        TextView cardDiscount;
        RelativeLayout contentLayout;
        TextView pay8Text;
        TextView pay8Sum;

        public CardViewHolder(View itemView,Context context) {
            super(itemView);
            this.context = context;
            cardName = (TextView) itemView.findViewById(R.id.tv_card_name);
            number = (TextView) itemView.findViewById(R.id.tv_number);
            cardSum = (TextView) itemView.findViewById(R.id.tv_card_sum);
            cardSumBase = (TextView) itemView.findViewById(R.id.tv_card_sum_base);
            position = (TextView) itemView.findViewById(R.id.tv_position);
            sumType = (TextView) itemView.findViewById(R.id.tv_sum_type);
            sum = (TextView) itemView.findViewById(R.id.tv_sum);
            paySumText = (TextView) itemView.findViewById(R.id.tv_pay_sum_text);
            cardDiscount = (TextView) itemView.findViewById(R.id.tv_card_discount);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content_8);
            pay8Text = (TextView) itemView.findViewById(R.id.tv_pay_8_text);
            pay8Sum = (TextView) itemView.findViewById(R.id.tv_pay_8_sum);
            // Focus is requested once when the holder is created, not again on each bind.
            if(focusable){
                cardName.setFocusableInTouchMode(true);
                cardName.requestFocus();
            }
        }

        /**
         * Name and count are set for every card; a card type other than "1" or "2" leaves all
         * other views as they were inflated.
         */
        public void bindData() {
            cardName.setText(card.getCardNmae());
            // The count gets a leading x; for example, frequency 3 shows x3.
            number.setText("x"+card.getFrequency());

            if("1".equalsIgnoreCase(card.getCardType())){
                position.setVisibility(View.GONE);
                cardDiscount.setVisibility(View.VISIBLE);

                // Every ".0" is stripped from the one-decimal string, so "8.0" becomes "8" and
                // "8.5" stays as it is.
                String discountFormat = StringUtils.formatScoreOneDecimal(card.getDiscountrate()).replaceAll("\\.0","");
                // A rate that reduces to exactly "100" means no discount, so a fixed label
                // replaces the number; any other value gets the 折 suffix, for example "8" shows
                // 8折.
                if("100".equalsIgnoreCase(discountFormat)){
                    cardDiscount.setText("原价");
                }else {
                    cardDiscount.setText(discountFormat+"折");
                }

                sumType.setVisibility(View.VISIBLE);
                sumType.setText("办卡金额:");
                sum.setVisibility(View.VISIBLE);
                sum.setText("¥ "+ DecimalUtils.toTwoDecimalString(card.getCardPrice()));

                contentLayout.setVisibility(View.VISIBLE);
                // HTML font tags let the caption and the currency sign take different colours
                // inside one text view.
                pay8Text.setText(Html.fromHtml("<font color='#9B9B9B'>支付金额: </font><font color='#202020'>¥</font>"));
                // The pay amount is drawn in the level-one text colour from resources.
                pay8Sum.setText(DecimalUtils.toTwoDecimalString(card.getPayAmount())+"");
                pay8Sum.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));

                // For type "1" the pay-sum slot holds the gift amount; type "2" uses the same slot
                // for purchase count.
                paySumText.setText("赠送金额: ¥");
                cardSum.setText(DecimalUtils.toTwoDecimalString(card.getCardGiftamount())+"");
                // cardSumBase gets the gift amount as cardSum does, so the two always match.
                cardSumBase.setText(DecimalUtils.toTwoDecimalString(card.getCardGiftamount())+"");

            }
            else if("2".equalsIgnoreCase(card.getCardType())){
                // Count-based card: the price goes in the sum slot and the purchase count, with a
                // 次 suffix, goes in the pay-sum slot; for example, count 10 shows 10次.
                position.setVisibility(View.GONE);
                sumType.setVisibility(View.VISIBLE);
                sumType.setText("购买价格:");
                sum.setVisibility(View.VISIBLE);
                sum.setText("¥ "+DecimalUtils.toTwoDecimalString(card.getCardPrice()));
                paySumText.setText("购买次数:");
                cardSum.setText(card.getCardcount()+"次");
                cardSumBase.setText(card.getCardcount()+"次");
            }
        }
    }

    class EmployeeListViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        private RecyclerView recyclerView;
        public EmployeeListViewHolder(View itemView,Context context) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rc_list);
            this.context = context;
        }

        /**
         * A new layout manager and a new OrderEmployeeAdapter are made on every bind, so a
         * recycled holder never keeps the previous card's employees.
         */
        public void bindEmployees(List<OrderDetailResponse.ValBean.OrderEmployeeListBean> employeeList) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            employeeAdapter = new OrderEmployeeAdapter(context, employeeList);
            recyclerView.setAdapter(employeeAdapter);
        }
    }
}
