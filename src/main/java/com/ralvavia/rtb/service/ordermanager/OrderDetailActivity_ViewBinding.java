/*
 * Connects OrderDetailActivity's view fields to views found in source, and clears them in unbind.
 * The constructor stores each view on target; two of them, the invalid-order text and the header
 * comment text, also get click listeners that forward to target.onViewClicked, and their View
 * references are kept in fields of this binder. unbind must run only once, after which every bound
 * field is null and both listeners are removed.
 */
package com.ralvavia.rtb.service.ordermanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept apart from target.tvOrderInvalid so unbind can still reach the view to remove its
   * listener after target's fields are cleared.
   */
  private View orderInvalidView;

  private View headerUpCommentView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, then cast, saved and
    // given a listener.
    View view;
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_herder_up_name, "field 'tvCustomerName'", TextView.class);
    target.ivCustomerGender = Utils.findRequiredViewAsType(source, R.id.iv_head_up_gender, "field 'ivCustomerGender'", ImageView.class);
    target.tvCustomerConstellation = Utils.findRequiredViewAsType(source, R.id.tv_header_up_constellation, "field 'tvCustomerConstellation'", TextView.class);
    target.ivCustomerStarLevel = Utils.findRequiredViewAsType(source, R.id.iv_header_up_star_level, "field 'ivCustomerStarLevel'", ImageView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_header_down_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_header_down_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvBillingTime = Utils.findRequiredViewAsType(source, R.id.tv_header_down_billing_time, "field 'tvBillingTime'", TextView.class);
    target.tvBalanceTime = Utils.findRequiredViewAsType(source, R.id.tv_header_down_balance_time, "field 'tvBalanceTime'", TextView.class);
    target.tvAbandonTime = Utils.findRequiredViewAsType(source, R.id.tv_header_down_abandon_time, "field 'tvAbandonTime'", TextView.class);
    target.tvTotalAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_label, "field 'tvTotalAmountLabel'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvCardUseAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_card_use_amount_label, "field 'tvCardUseAmountLabel'", TextView.class);
    target.tvCardUseAmount = Utils.findRequiredViewAsType(source, R.id.tv_card_use_amount, "field 'tvCardUseAmount'", TextView.class);
    // The quoted text names both the field and the method, so a missing tv_order_invalid reports
    // both bindings it breaks.
    view = Utils.findRequiredView(source, R.id.tv_order_invalid, "field 'tvOrderInvalid' and method 'onViewClicked'");
    target.tvOrderInvalid = Utils.castView(view, R.id.tv_order_invalid, "field 'tvOrderInvalid'", TextView.class);
    orderInvalidView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread message, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same onViewClicked with the clicked view, so that method has to
        // tell them apart, for example by comparing its id with R.id.tv_order_invalid and
        // R.id.tv_header_up_comment.
        target.onViewClicked(clicked);
      }
    });
    target.rvProjectAll = Utils.findRequiredViewAsType(source, R.id.rv_project_all, "field 'rvProjectAll'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_up_comment, "field 'tv_header_up_comment' and method 'onViewClicked'");
    target.tv_header_up_comment = Utils.castView(view, R.id.tv_header_up_comment, "field 'tv_header_up_comment'", TextView.class);
    headerUpCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredView takes no type, so v_window_bg and bg_keyboard are plain Views and only the
    // missing-id check applies.
    target.v_window_bg = Utils.findRequiredView(source, R.id.v_window_bg, "field 'v_window_bg'");
    target.bg_keyboard = Utils.findRequiredView(source, R.id.bg_keyboard, "field 'bg_keyboard'");
    // The header time, item count and summary rows the activity declares with @BindView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_header_up_time, "field 'tvTime'", TextView.class);
    target.tvOrderAllItems = Utils.findRequiredViewAsType(source, R.id.tv_header_down_all_items, "field 'tvOrderAllItems'", TextView.class);
    // Payment rows come in pairs, a LinearLayout container and a TextView, each found by its own
    // id, so both ids must exist in the layout.
    target.llTotalPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.ll_total_price_of_goods, "field 'llTotalPriceOfGoods'", LinearLayout.class);
    target.tvTotalPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.tv_total_price_of_goods, "field 'tvTotalPriceOfGoods'", TextView.class);
    target.llSavingsCardPayment = Utils.findRequiredViewAsType(source, R.id.ll_savings_card_payment, "field 'llSavingsCardPayment'", LinearLayout.class);
    target.tvSavingsCardPayment = Utils.findRequiredViewAsType(source, R.id.tv_savings_card_payment, "field 'tvSavingsCardPayment'", TextView.class);
    target.llCardAmount = Utils.findRequiredViewAsType(source, R.id.ll_card_amount, "field 'llCardAmount'", LinearLayout.class);
    target.tvCardAmount = Utils.findRequiredViewAsType(source, R.id.tv_card_amount, "field 'tvCardAmount'", TextView.class);
    target.llRecordCardPayment = Utils.findRequiredViewAsType(source, R.id.ll_record_card_payment, "field 'llRecordCardPayment'", LinearLayout.class);
    target.tvRecordCardPayment = Utils.findRequiredViewAsType(source, R.id.tv_record_card_payment, "field 'tvRecordCardPayment'", TextView.class);
    // llJingLiQianDan and tvLlJingLiQianDan follow the same container-plus-text pattern as the
    // other payment rows.
    target.llJingLiQianDan = Utils.findRequiredViewAsType(source, R.id.ll_jing_li_qian_dan, "field 'llJingLiQianDan'", LinearLayout.class);
    target.tvLlJingLiQianDan = Utils.findRequiredViewAsType(source, R.id.tv_ll_jing_li_qian_dan, "field 'tvLlJingLiQianDan'", TextView.class);
    target.llCashPayment = Utils.findRequiredViewAsType(source, R.id.ll_cash_payment, "field 'llCashPayment'", LinearLayout.class);
    target.tvCashPayment = Utils.findRequiredViewAsType(source, R.id.tv_cash_payment, "field 'tvCashPayment'", TextView.class);
    target.llOrderSummary = Utils.findRequiredViewAsType(source, R.id.ll_order_summary, "field 'llOrderSummary'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind throws at the check above rather than touching
    // the activity again.
    this.target = null;

    target.tvCustomerName = null;
    target.ivCustomerGender = null;
    target.tvCustomerConstellation = null;
    target.ivCustomerStarLevel = null;
    target.tvOrderId = null;
    target.tvOrderStatus = null;
    target.tvBillingTime = null;
    target.tvBalanceTime = null;
    target.tvAbandonTime = null;
    target.tvTotalAmountLabel = null;
    target.tvTotalAmount = null;
    target.tvCardUseAmountLabel = null;
    target.tvCardUseAmount = null;
    // Nulling the field does not detach its click listener; that happens below through
    // orderInvalidView.
    target.tvOrderInvalid = null;
    target.rvProjectAll = null;
    target.tv_header_up_comment = null;
    target.v_window_bg = null;
    target.bg_keyboard = null;
    target.tvTime = null;
    target.tvOrderAllItems = null;
    target.llTotalPriceOfGoods = null;
    target.tvTotalPriceOfGoods = null;
    target.llSavingsCardPayment = null;
    target.tvSavingsCardPayment = null;
    target.llCardAmount = null;
    target.tvCardAmount = null;
    target.llRecordCardPayment = null;
    target.tvRecordCardPayment = null;
    target.llJingLiQianDan = null;
    target.tvLlJingLiQianDan = null;
    target.llCashPayment = null;
    target.tvCashPayment = null;
    target.llOrderSummary = null;

    // Removing the listeners lets the views drop the anonymous listeners, which hold a reference
    // to target; these fields are non-null here because the constructor sets both before
    // returning.
    orderInvalidView.setOnClickListener(null);
    orderInvalidView = null;
    headerUpCommentView.setOnClickListener(null);
    headerUpCommentView = null;
  }
}
