/*
 * Shows an order's detail as a list of exactly two rows: row 0 hosts a nested list of the sale
 * items, and row 1 summarises the goods total and how the order was paid. getItemViewType maps
 * each position to a type, onCreateViewHolder picks the holder class by that type, and
 * onBindViewHolder calls the matching bind method. Both holders read the same detail, showDiscount
 * and cardMode given to the constructor. The item row also passes on the listener from
 * setListener, so setListener has to be called before row 0 binds for the nested adapter to
 * receive it.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;

public class OrderDetailProjectAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * The order being shown. Both holders read it at bind time, and bindItems dereferences it
     * directly, so it has to be non-null before the list binds.
     */
    private OrderDetailResponse.ValBean detail;
    /**
     * Public, and rewritten by every getItemViewType call, so it holds the type of the last
     * position asked about.
     */
    public int viewType = 0;
    private LayoutInflater inflater;
    /**
     * Null until setListener is called. It is handed to a new nested item adapter each time row 0
     * binds.
     */
    private OrderEmployeeAdapter2.OnDataChangeListener listener;
    private boolean showDiscount;
    /**
     * Switches the summary row between the counted-card block and the payment breakdown, and is
     * also passed on to the item adapter.
     */
    private boolean cardMode;

    public OrderDetailProjectAllAdapter(Context context, OrderDetailResponse.ValBean detail, boolean showDiscount, boolean cardMode) {
        this.context = context;
        this.detail = detail;
        this.showDiscount = showDiscount;
        this.cardMode = cardMode;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Position 0 gives type 0 and position 1 gives type 1. Any other position leaves viewType
     * unchanged and returns the last stored value, but with getItemCount fixed at 2 only those two
     * positions occur.
     */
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

    /**
     * Always two rows, whatever the number of sale items, because the items live in the nested
     * list of row 0.
     */
    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Type 0 inflates the layout holding the nested RecyclerView and type 1 the summary layout,
     * both without a parent. Any other type returns null, and getItemViewType does not produce one
     * here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new SaleItemHolder(inflater.inflate(R.layout.rc_list, null), context);
        } else if (viewType == 1) {
            return new SummaryHolder(inflater.inflate(R.layout.order_details_summary_item, null), context);
        }
        return null;
    }

    /**
     * Recomputes the type from the position instead of reading the holder's own type, so each cast
     * relies on the position-to-type mapping matching what onCreateViewHolder built.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ((SaleItemHolder) holder).bindItems();
        } else if (getItemViewType(position) == 1) {
            ((SummaryHolder) holder).bindSummary();
        }
    }


    /**
     * Row 1. Butterknife fills the annotated fields when the constructor calls bind, so every one
     * of these ids must exist in the summary layout.
     */
    class SummaryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_total_price_of_goods)
        TextView tv_total_price_of_goods;
        @BindView(R.id.tv_savings_card_payment_label)
        TextView tv_savings_card_payment_label;
        @BindView(R.id.tv_savings_card_payment)
        TextView tv_savings_card_payment;
        @BindView(R.id.tv_cash_payment)
        TextView tv_cash_payment;
        @BindView(R.id.iv_cash_info)
        ImageView iv_cash_info;
        @BindView(R.id.tv_shop_keeper_change)
        TextView tv_shop_keeper_change;
        @BindView(R.id.tv_coupon_amount)
        TextView tv_coupon_amount;
        @BindView(R.id.tv_zfb_payment)
        TextView tv_zfb_payment;
        @BindView(R.id.tv_wx_payment)
        TextView tv_wx_payment;
        @BindView(R.id.tv_yhk_payment)
        TextView tv_yhk_payment;
        @BindView(R.id.tv_czkye_amount)
        TextView tv_czkye_amount;
        @BindView(R.id.tv_card_remain_amount)
        TextView tv_card_remain_amount;
        @BindView(R.id.ll_order_summary)
        LinearLayout ll_order_summary;
        @BindView(R.id.ll_card_summary)
        LinearLayout ll_card_summary;
        @BindView(R.id.tv_total_price_card_label)
        TextView tv_total_price_card_label;
        @BindView(R.id.tv_card_use_amount_label)
        TextView tv_card_use_amount_label;
        @BindView(R.id.tv_card_remain_amount_label)
        TextView tv_card_remain_amount_label;
        @BindView(R.id.tv_total_price_card)
        TextView tv_total_price_card;
        @BindView(R.id.tv_card_use_amount)
        TextView tv_card_use_amount;
        @BindView(R.id.iv_card_info)
        ImageView iv_card_info;
        @BindView(R.id.ll_savings_card_payment)
        LinearLayout ll_savings_card_payment;
        @BindView(R.id.ll_cash_payment)
        LinearLayout ll_cash_payment;
        @BindView(R.id.ll_shop_keeper_change)
        LinearLayout ll_shop_keeper_change;
        @BindView(R.id.ll_coupon_amount)
        LinearLayout ll_coupon_amount;
        @BindView(R.id.ll_zfb_payment)
        LinearLayout ll_zfb_payment;
        @BindView(R.id.ll_wx_payment)
        LinearLayout ll_wx_payment;
        @BindView(R.id.ll_yhk_payment)
        LinearLayout ll_yhk_payment;
        @BindView(R.id.ll_czkye_amount)
        LinearLayout ll_czkye_amount;
        @BindView(R.id.ll_card_remain_amount)
        LinearLayout ll_card_remain_amount;
        @BindView(R.id.view_czk_line)
        View view_czk_line;
        @BindView(R.id.ll_bottom_span)
        LinearLayout ll_bottom_span;
        public Context context;

        public SummaryHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        /**
         * Fills the summary from detail. In card mode only the card block shows: the goods total,
         * plus the counted-card uses and the remaining count. Otherwise the order block shows the
         * goods total and one row for each payment or deduction whose amount parses to more than
         * zero, and the other rows are hidden. Any exception, such as a NumberFormatException from
         * a non-numeric amount, is caught and stops the bind at that point, leaving the later rows
         * as they were.
         */
        public void bindSummary() {
            try {
                // Both info icons are hidden in either mode.
                iv_card_info.setVisibility(View.GONE);
                iv_cash_info.setVisibility(View.GONE);
                if (cardMode) {
                    ll_order_summary.setVisibility(View.GONE);
                    ll_card_summary.setVisibility(View.VISIBLE);
                    tv_total_price_card_label.setText("商品总价");
                    tv_card_use_amount_label.setText("计次卡付");
                    tv_card_remain_amount_label.setText("计次卡剩余");
                    tv_total_price_card.setText("¥ " + DecimalUtils.toTwoDecimalString(detail.getmTotalPriceOfGoods()));
                    // Counts are shown as given with the unit 次 appended, not formatted as money.
                    tv_card_use_amount.setText(detail.getmRecordCardPayment() + "次");
                    tv_card_remain_amount.setText(detail.getCardBalanceCount() + "次");
                } else {
                    ll_order_summary.setVisibility(View.VISIBLE);
                    ll_card_summary.setVisibility(View.GONE);
                    tv_total_price_of_goods.setText("¥ " + DecimalUtils.toTwoDecimalString(detail.getmTotalPriceOfGoods()));
                    // The row shows only when the amount string is non-empty and parses to more
                    // than zero, so "0", "0.00" and any negative value all hide it.
                    if (!StringUtils.isEmptyObject(detail.getmSavingsCardPayment()) && Float.parseFloat(detail.getmSavingsCardPayment()) > 0) {
                        // StringUtils formats the rate and every ".0" is then stripped, so a
                        // formatted "85.0" becomes "85" and "100.0" becomes "100".
                        String discount = StringUtils.formatScoreOneDecimal(detail.getmPayDiscountRate()).replaceAll("\\.0", "");
                        // A rate of 100 is labelled as an original-price card instead of showing a
                        // discount figure.
                        if ("100".equalsIgnoreCase(discount)) {
                            tv_savings_card_payment_label.setText("储值卡付 原价卡");
                        } else {
                            tv_savings_card_payment_label.setText("储值卡付 " + discount + "折卡");
                        }
                        tv_savings_card_payment.setText("¥ " + DecimalUtils.toTwoDecimalString(detail.getmSavingsCardPayment()));
                        // The card balance appears only together with a card payment. When there
                        // is none, its row is hidden along with the payment row and the divider
                        // line.
                        tv_czkye_amount.setText("¥ " + DecimalUtils.toTwoDecimalString(detail.getCardBalanceAmount()));
                    } else {
                        ll_savings_card_payment.setVisibility(View.GONE);
                        ll_czkye_amount.setVisibility(View.GONE);
                        view_czk_line.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmptyObject(detail.getmCashPayment()) && Float.parseFloat(detail.getmCashPayment()) > 0) {
                        tv_cash_payment.setText("¥ " + DecimalUtils.toTwoDecimalString(detail.getmCashPayment()));
                    } else {
                        ll_cash_payment.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmptyObject(detail.getmAliPayment()) && Float.parseFloat(detail.getmAliPayment()) > 0) {
                        tv_zfb_payment.setText("¥ " + DecimalUtils.toTwoDecimalString(detail.getmAliPayment()));
                    } else {
                        ll_zfb_payment.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmptyObject(detail.getmWeChatPayment()) && Float.parseFloat(detail.getmWeChatPayment()) > 0) {
                        tv_wx_payment.setText("¥ " + DecimalUtils.toTwoDecimalString(detail.getmWeChatPayment()));
                    } else {
                        ll_wx_payment.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmptyObject(detail.getmBankCardPayment()) && Float.parseFloat(detail.getmBankCardPayment()) > 0) {
                        tv_yhk_payment.setText("¥ " + DecimalUtils.toTwoDecimalString(detail.getmBankCardPayment()));
                    } else {
                        ll_yhk_payment.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmptyObject(detail.getmAnagerSignature()) && Float.parseFloat(detail.getmAnagerSignature()) > 0) {
                        // The shop-keeper change and the scheme amount are deductions, so their
                        // text gets a leading minus before the currency sign.
                        tv_shop_keeper_change.setText("-¥ " + DecimalUtils.toTwoDecimalString(detail.getmAnagerSignature()));
                    } else {
                        ll_shop_keeper_change.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmptyObject(detail.getmSchemeAmount()) && Float.parseFloat(detail.getmSchemeAmount()) > 0) {
                        tv_coupon_amount.setText("-¥ " + DecimalUtils.toTwoDecimalString(detail.getmSchemeAmount()));
                    } else {
                        ll_coupon_amount.setVisibility(View.GONE);
                    }
                    // 任一付款或优惠行可见时显示底部区域
                    if (ll_cash_payment.getVisibility() == View.VISIBLE || ll_zfb_payment.getVisibility() == View.VISIBLE || ll_wx_payment.getVisibility() == View.VISIBLE || ll_yhk_payment.getVisibility() == View.VISIBLE || ll_shop_keeper_change.getVisibility() == View.VISIBLE || ll_coupon_amount.getVisibility() == View.VISIBLE) {
                        // The bottom area stays visible if at least one of the six checked rows is
                        // visible. The stored-value card payment and balance rows are not part of
                        // this check.
                        ll_bottom_span.setVisibility(View.VISIBLE);
                    } else {
                        ll_bottom_span.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Row 0: a nested RecyclerView that lists the order's sale items.
     */
    class SaleItemHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        public Context context;

        public SaleItemHolder(View itemView, Context context) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rc_list);
            this.context = context;
        }

        /**
         * Creates a fresh layout manager and SaleOrderItemAdapter2 on every bind, so rebinding
         * replaces the whole nested list with the current detail and listener.
         */
        public void bindItems() {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The nested adapter gets the item list, detail's getSettleyn, getSchemeType and
            // getSettleTime values, and this adapter's showDiscount and cardMode switches.
            SaleOrderItemAdapter2 itemAdapter = new SaleOrderItemAdapter2(context, detail.getSaleOrderItemList(), detail.getSettleyn(), detail.getSchemeType(), showDiscount, cardMode, detail.getSettleTime());
            itemAdapter.setListener(listener);
            recyclerView.setAdapter(itemAdapter);
        }
    }

    /**
     * Takes effect for the item row the next time it binds; a nested adapter that is already built
     * keeps the listener it was given.
     */
    public void setListener(OrderEmployeeAdapter2.OnDataChangeListener listener) {
        this.listener = listener;
    }

}
