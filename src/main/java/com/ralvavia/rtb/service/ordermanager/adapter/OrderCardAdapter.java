/*
 * Shows one sold card of an order as two rows: a summary of the card's price, discount, gift or
 * count, and a nested list of the staff credited for it. The summary row also toggles an edit mode
 * for the staff's commission and bonus amounts and validates every entry on confirm. It drives the
 * staff list through the employeeAdapter field, which the staff row creates when it binds. Changes
 * from the staff list go to one data-change listener, set directly or built by
 * setCardEmployeeListener. Order status "2" hides the edit button and leaves all three buttons
 * without handlers.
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
import com.ralvavia.rtb.service.ordermanager.OrderDetailActivity;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private OrderEmployeeAdapter2.OnDataChangeListener listener;

    /**
     * Created anew by EmployeeListHolder each time the staff row binds and shared with the summary
     * row's buttons. It stays null until then: the edit and cancel buttons skip it, and confirm
     * falls back to an empty list.
     */
    private OrderEmployeeAdapter2 employeeAdapter;
    private LayoutInflater inflater;
    private OrderDetailResponse.ValBean.SaleOrderCardListBean saleOrderCard;
    private String orderStatus;
    /**
     * When true, the summary row's card name requests focus as its holder is created.
     */
    private boolean focusOnName=false;
    private boolean editable=false;
    private String orderId;

    /**
     * orderId is passed unchanged to the staff list adapter; focusOnName only affects the summary
     * row.
     */
    public OrderCardAdapter(Context context,OrderDetailResponse.ValBean.SaleOrderCardListBean saleOrderCard,String orderStatus,boolean focusOnName,boolean editable,String orderId){
        this.context=context;
        this.saleOrderCard=saleOrderCard;
        this.orderStatus = orderStatus;
        this.focusOnName=focusOnName;
        this.editable=editable;
        this.orderId=orderId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * For OrderDetailActivity (context): shows the card sold by a card order, the first of its
     * card lines (a card order sells one card), with the order's settle time from the screen.
     */
    public OrderCardAdapter(Context context, List<OrderDetailResponse.ValBean.SaleOrderCardListBean> saleOrderCards, String orderStatus, boolean editable) {
        // An empty list gives a null card and therefore zero rows; focusOnName is always true
        // here.
        this(context, saleOrderCards.isEmpty() ? null : saleOrderCards.get(0), orderStatus, true, editable,
                ((OrderDetailActivity) context).getSettleTime());
    }

    /**
     * Holds the last type returned by getItemViewType; a position past 1 would return it
     * unchanged, though getItemCount never exceeds 2.
     */
    public int viewType=0;

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the summary (type 0) and position 1 the staff list (type 1).
        switch (position) {
            case 0:
                viewType=0;
                break;
            case 1:
                viewType=1;
                break;
            default:
                break;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.order_details_overview_item, null);
            return new CardViewHolder(view, context);
        }
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.order_details_rc_list, null);
            return new EmployeeListHolder(view, context);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The staff row is bound with the card's own staff list, and each such bind replaces
        // employeeAdapter.
        if(getItemViewType(position)==0){
            ((CardViewHolder) holder).bindCard();
        }else if(getItemViewType(position)==1){
            ((EmployeeListHolder) holder).bindEmployees(saleOrderCard.getOrderEmployeeList());
        }
    }

    /**
     * Read when the staff row binds; setCardEmployeeListener writes the same field, so whichever
     * was called last before that bind is used.
     */
    public void setListener(OrderEmployeeAdapter2.OnDataChangeListener listener){
        this.listener = listener;
    }

    /**
     * Hands the card's staff to cardEmployeeListener, as OrderEmployeeListBeanX, whenever their
     * amounts are confirmed. Like setListener, it must be set before the staff row binds.
     */
    public void setCardEmployeeListener(final CardAdapterListeners.CardEmployeeListener cardEmployeeListener) {
        this.listener = new OrderEmployeeAdapter2.OnDataChangeListener() {
            @Override
            public void onUpdated() {
                // Staff or commission were already saved on the server by the employee adapter; the
                // detail screen fetches the order again to show them.
                ((OrderDetailActivity) context).refreshNet();
            }

            @Override
            public void onChanged(List<OrderDetailResponse.ValBean.OrderEmployeeListBean> list) {
                // Copies each staff entry field by field into the card's own staff type, keeping
                // list order; an empty list passes on an empty list.
                List<OrderDetailResponse.ValBean.SaleOrderCardListBean.OrderEmployeeListBeanX> employees = new ArrayList<>();
                for (OrderDetailResponse.ValBean.OrderEmployeeListBean employee : list) {
                    OrderDetailResponse.ValBean.SaleOrderCardListBean.OrderEmployeeListBeanX cardEmployee =
                            new OrderDetailResponse.ValBean.SaleOrderCardListBean.OrderEmployeeListBeanX();
                    cardEmployee.setOrderEmployeeId(employee.getOrderEmployeeId());
                    cardEmployee.setHrEmployeeId(employee.getHrEmployeeId());
                    cardEmployee.setHrEmployeeEmpname(employee.getHrEmployeeEmpname());
                    cardEmployee.setHrEmployeeGender(employee.getHrEmployeeGender());
                    cardEmployee.setHrPositionName(employee.getHrPositionName());
                    cardEmployee.setAppraiseValue(employee.getAppraiseValue());
                    cardEmployee.setCommisionamount(employee.getCommisionAmount());
                    cardEmployee.setBonusAmount(employee.getBonusAmount());
                    employees.add(cardEmployee);
                }
                cardEmployeeListener.onCardEmployeesChanged(employees);
            }
        };
    }

    @Override
    public int getItemCount() {
        // Two rows, whatever the card holds: the summary and the employee list. An order without
        // a card line shows none.
        return saleOrderCard == null ? 0 : 2;
    }

    /**
     * Summary row: bindCard fills its labels from saleOrderCard, and unless the order status is
     * "2" it hosts the edit, confirm and cancel buttons for the staff amounts.
     */
    class CardViewHolder extends RecyclerView.ViewHolder{
        /**
         * 名称
         */
        TextView cardName;
        /**
         * 次数
         */
        TextView number;
        /**
         * 赠送金额或购买次数
         */
        TextView cardSum;
        TextView cardSumBase;
        /**
         * 业绩分配修改
         */
        TextView updateSetButton;
        /**
         * 业绩分配确定
         */
        TextView confirmButton;
        /**
         * 取消确定
         */
        TextView cancelButton;
        TextView position;
        TextView sumType;
        /**
         * 办卡金额
         */
        TextView sum;
        /**
         * 赠送金额
         */
        TextView paySumText;
        /**
         * 折扣
         */
        TextView cardDiscount;
        /**
         * 支付金额布局
         */
        RelativeLayout contentLayout;
        /**
         * 支付金额标签
         */
        TextView payLabel;
        /**
         * 支付金额
         */
        TextView paySum;
        public Context context;
        /**
         * True from a tap on the edit button until a valid confirm or a cancel. It is kept per
         * holder and handed to the staff adapter as the first display flag.
         */
        boolean editing = false;

        public CardViewHolder(View view, Context context){
            super(view);
            this.context = context;
            cardName = (TextView) view.findViewById(R.id.tv_card_name);
            number = (TextView) view.findViewById(R.id.tv_number);
            cardSum = (TextView) view.findViewById(R.id.tv_card_sum);
            cardSumBase = (TextView) view.findViewById(R.id.tv_card_sum_base);
            updateSetButton = (TextView) view.findViewById(R.id.tv_update_set);
            confirmButton = (TextView) view.findViewById(R.id.tv_update_set_confirm);
            cancelButton = (TextView) view.findViewById(R.id.tv_update_set_cancel);
            position = (TextView) view.findViewById(R.id.tv_position);
            sumType = (TextView) view.findViewById(R.id.tv_sum_type);
            sum = (TextView) view.findViewById(R.id.tv_sum);
            paySumText = (TextView) view.findViewById(R.id.tv_pay_sum_text);
            cardDiscount = (TextView) view.findViewById(R.id.tv_card_discount);
            contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content_8);
            payLabel = (TextView) view.findViewById(R.id.tv_pay_8_text);
            paySum = (TextView) view.findViewById(R.id.tv_pay_8_sum);
            // Focusable in touch mode must be set first, or requestFocus is refused while the
            // device is in touch mode.
            if (focusOnName) {
                cardName.setFocusableInTouchMode(true);
                cardName.requestFocus();
            }

            // Status "2" hides the edit button but keeps its space, and no click handler is
            // attached to any of the three buttons.
            if ("2".equalsIgnoreCase(orderStatus)) {
                updateSetButton.setVisibility(View.INVISIBLE);
            } else {
                updateSetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status is checked again at tap time and answered with a toast
                        // instead of entering edit mode.
                        if ("2".equalsIgnoreCase(orderStatus)) {
                            ToastUtils.showLong(context, "作废订单不能修改业绩和提成");
                        } else {
                            editing = true;
                            updateSetButton.setVisibility(View.INVISIBLE);
                            confirmButton.setVisibility(View.VISIBLE);
                            cancelButton.setVisibility(View.VISIBLE);

                            // Only when the staff list exists and has rows does it get
                            // setDisplayFlags(true, false) and commitChanges(false) and get
                            // redrawn; otherwise only the buttons change.
                            if (employeeAdapter != null && employeeAdapter.getItemCount() > 0) {
                                employeeAdapter.setDisplayFlags(editing, false);
                                employeeAdapter.commitChanges(false);
                                employeeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a staff adapter the list is empty, so validation passes and the
                        // buttons simply return to their idle state.
                        List<OrderDetailResponse.ValBean.OrderEmployeeListBean> orderEmployees = employeeAdapter != null
                                ? employeeAdapter.getOrderEmployees() : new ArrayList<OrderDetailResponse.ValBean.OrderEmployeeListBean>();
                        // Each staff entry needs a commission amount and a bonus amount, each
                        // non-empty and passing either the price-format or the five-digit-integer
                        // check. The first failing entry shows a toast and returns, leaving edit
                        // mode and the buttons as they were. With two staff whose second bonus is
                        // empty, for example, the loop stops at index 1 and nothing is committed.
                        for (int i = 0; i < orderEmployees.size(); i++) {
                            if (StringUtils.isEmptyObject(orderEmployees.get(i).getCommisionAmount())) {
                                ToastUtils.showLong(context, "业绩不能为空");
                                return;
                            }
                            if (!(StringValidator.isPriceFormat(orderEmployees.get(i).getCommisionAmount()))
                                    && !(StringValidator.isFiveDigitInteger(orderEmployees.get(i).getCommisionAmount()))) {
                                ToastUtils.showLong(context, "业绩5位整数，保留两位小数");
                                return;
                            }else if (StringUtils.isEmptyObject(orderEmployees.get(i).getBonusAmount())) {
                                ToastUtils.showLong(context, "提成不能为空");
                                return;
                            } else if (!(StringValidator.isPriceFormat(orderEmployees.get(i).getBonusAmount()))
                                    && !(StringValidator.isFiveDigitInteger(orderEmployees.get(i).getBonusAmount()))) {
                                ToastUtils.showLong(context, "提成5位整数，保留两位小数");
                                return;
                            }
                        }

                        // Reached only when every entry passed; commitChanges(true) is then
                        // called, without redrawing the list or changing its display flags here.
                        editing = false;
                        if (employeeAdapter != null) {
                            employeeAdapter.commitChanges(true);
                        }

                        cancelButton.setVisibility(View.INVISIBLE);
                        confirmButton.setVisibility(View.INVISIBLE);
                        updateSetButton.setVisibility(View.VISIBLE);
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel mirrors the edit button: a non-empty staff list gets
                        // editing=false and commitChanges(false) and is redrawn.
                        editing = false;

                        if (employeeAdapter != null && employeeAdapter.getItemCount() > 0) {
                            employeeAdapter.setDisplayFlags(editing, false);
                            employeeAdapter.commitChanges(false);
                            employeeAdapter.notifyDataSetChanged();
                        }

                        cancelButton.setVisibility(View.INVISIBLE);
                        confirmButton.setVisibility(View.INVISIBLE);
                        updateSetButton.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        /**
         * Fills labels by card type. Type "1" shows discount, card price, pay amount and gift
         * amount. Type "2" shows purchase price and purchase count, with the position label
         * hidden. Any other type leaves the views as inflated.
         */
        public void bindCard(){
            cardName.setText(saleOrderCard.getCardNmae());
            number.setText("x"+saleOrderCard.getFrequency());
            if ("1".equalsIgnoreCase(saleOrderCard.getCardType())) {
                position.setVisibility(View.GONE);
                cardDiscount.setVisibility(View.VISIBLE);
                // The rate goes through the one-decimal formatter and then every ".0" is removed.
                // So "85.0" reads "85", and "100.0" reads "100", which selects the original-price
                // label instead of a discount.
                String discount = StringUtils.formatScoreOneDecimal(saleOrderCard.getDiscountrate()).replaceAll("\\.0", "");
                if ("100".equalsIgnoreCase(discount)) {
                    cardDiscount.setText("原价");
                } else {
                    cardDiscount.setText(discount + "折");
                }

                sumType.setVisibility(View.VISIBLE);
                sumType.setText("办卡金额:");
                sum.setVisibility(View.VISIBLE);
                sum.setText("¥ " + DecimalUtils.toTwoDecimalString(saleOrderCard.getCardPrice()));

                contentLayout.setVisibility(View.VISIBLE);
                // Built from HTML so that the caption and the yen sign get two different colours
                // in one text view.
                payLabel.setText(Html.fromHtml("<font color='#9B9B9B'>支付金额: </font><font color='#202020'>¥</font>"));
                paySum.setText(DecimalUtils.toTwoDecimalString(saleOrderCard.getPayAmount()) + "");
                paySum.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
                paySumText.setText("赠送金额: ¥");
                cardSum.setText(DecimalUtils.toTwoDecimalString(saleOrderCard.getCardGiftamount()) + "");
                // cardSumBase gets the gift amount as cardSum does, so the two always match.
                cardSumBase.setText(DecimalUtils.toTwoDecimalString(saleOrderCard.getCardGiftamount()) + "");
            } else if ("2".equalsIgnoreCase(saleOrderCard.getCardType())) {
                position.setVisibility(View.GONE);

                sumType.setVisibility(View.VISIBLE);
                sumType.setText("购买价格:");
                sum.setVisibility(View.VISIBLE);
                sum.setText("¥ " + DecimalUtils.toTwoDecimalString(saleOrderCard.getCardPrice()));
                paySumText.setText("购买次数:");
                // Count cards reuse the gift-amount views to show the purchase count followed by
                // the 次 suffix.
                cardSum.setText(saleOrderCard.getCardcount() + "次");
                cardSumBase.setText(saleOrderCard.getCardcount() + "次");
            }
        }
    }

    /**
     * Staff row: hosts a nested list whose adapter is rebuilt on every bind and stored in
     * employeeAdapter for the summary row's buttons.
     */
    class EmployeeListHolder extends RecyclerView.ViewHolder{
        public Context context;
        private RecyclerView employeeList;

        public EmployeeListHolder(View view,Context context){
            super(view);
            employeeList= (RecyclerView)view.findViewById(R.id.rc_list);
            this.context = context;
        }

        public void bindEmployees(List<OrderDetailResponse.ValBean.OrderEmployeeListBean> data){
            employeeList.setLayoutManager(new LinearLayoutManager(context));
            // Passes the order status, "1", the card's sale-order-card id and orderId to the new
            // staff adapter. The listener it gets is the one set at this moment, possibly null.
            employeeAdapter=new OrderEmployeeAdapter2(context,data,orderStatus,"1",saleOrderCard.getSaleOrderCardId(),orderId);
            employeeAdapter.setListener(listener);
            employeeList.setAdapter(employeeAdapter);
        }
    }

}
