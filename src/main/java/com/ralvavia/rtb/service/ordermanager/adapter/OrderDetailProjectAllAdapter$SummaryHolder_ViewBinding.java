/*
 * Wires the order-summary row's views into the fields of
 * OrderDetailProjectAllAdapter.SummaryHolder and later clears them. The constructor looks up each
 * view by resource id inside the given source view and assigns it to the matching holder field.
 * unbind drops the holder reference and sets all of those fields back to null. The two calls are
 * meant to run once each and in that order, because a second unbind throws.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

/**
 * Implements butterknife's Unbinder, and each instance is tied to the one holder passed to its
 * constructor.
 */
public class OrderDetailProjectAllAdapter$SummaryHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind, and a null value marks the bindings as
   * already cleared.
   */
  private OrderDetailProjectAllAdapter.SummaryHolder target;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing from source or the
   * view is not of the requested class, and the message names the field. A layout change that
   * removes or retypes one of these views therefore fails here, when the holder is created, rather
   * than later when the summary is filled.
   */
  @UiThread
  public OrderDetailProjectAllAdapter$SummaryHolder_ViewBinding(
      OrderDetailProjectAllAdapter.SummaryHolder target, View source) {
    this.target = target;

    // Lookups follow the field declarations in SummaryHolder one for one. A new bound field there
    // needs a matching lookup here and a matching null in unbind.
    target.tv_total_price_of_goods = Utils.findRequiredViewAsType(source, R.id.tv_total_price_of_goods, "field 'tv_total_price_of_goods'", TextView.class);
    target.tv_savings_card_payment_label = Utils.findRequiredViewAsType(source, R.id.tv_savings_card_payment_label, "field 'tv_savings_card_payment_label'", TextView.class);
    target.tv_savings_card_payment = Utils.findRequiredViewAsType(source, R.id.tv_savings_card_payment, "field 'tv_savings_card_payment'", TextView.class);
    target.tv_cash_payment = Utils.findRequiredViewAsType(source, R.id.tv_cash_payment, "field 'tv_cash_payment'", TextView.class);
    target.iv_cash_info = Utils.findRequiredViewAsType(source, R.id.iv_cash_info, "field 'iv_cash_info'", ImageView.class);
    target.tv_shop_keeper_change = Utils.findRequiredViewAsType(source, R.id.tv_shop_keeper_change, "field 'tv_shop_keeper_change'", TextView.class);
    target.tv_coupon_amount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tv_coupon_amount'", TextView.class);
    target.tv_zfb_payment = Utils.findRequiredViewAsType(source, R.id.tv_zfb_payment, "field 'tv_zfb_payment'", TextView.class);
    target.tv_wx_payment = Utils.findRequiredViewAsType(source, R.id.tv_wx_payment, "field 'tv_wx_payment'", TextView.class);
    target.tv_yhk_payment = Utils.findRequiredViewAsType(source, R.id.tv_yhk_payment, "field 'tv_yhk_payment'", TextView.class);
    target.tv_czkye_amount = Utils.findRequiredViewAsType(source, R.id.tv_czkye_amount, "field 'tv_czkye_amount'", TextView.class);
    target.tv_card_remain_amount = Utils.findRequiredViewAsType(source, R.id.tv_card_remain_amount, "field 'tv_card_remain_amount'", TextView.class);
    target.ll_order_summary = Utils.findRequiredViewAsType(source, R.id.ll_order_summary, "field 'll_order_summary'", LinearLayout.class);
    target.ll_card_summary = Utils.findRequiredViewAsType(source, R.id.ll_card_summary, "field 'll_card_summary'", LinearLayout.class);
    target.tv_total_price_card_label = Utils.findRequiredViewAsType(source, R.id.tv_total_price_card_label, "field 'tv_total_price_card_label'", TextView.class);
    target.tv_card_use_amount_label = Utils.findRequiredViewAsType(source, R.id.tv_card_use_amount_label, "field 'tv_card_use_amount_label'", TextView.class);
    target.tv_card_remain_amount_label = Utils.findRequiredViewAsType(source, R.id.tv_card_remain_amount_label, "field 'tv_card_remain_amount_label'", TextView.class);
    target.tv_total_price_card = Utils.findRequiredViewAsType(source, R.id.tv_total_price_card, "field 'tv_total_price_card'", TextView.class);
    target.tv_card_use_amount = Utils.findRequiredViewAsType(source, R.id.tv_card_use_amount, "field 'tv_card_use_amount'", TextView.class);
    target.iv_card_info = Utils.findRequiredViewAsType(source, R.id.iv_card_info, "field 'iv_card_info'", ImageView.class);
    target.ll_savings_card_payment = Utils.findRequiredViewAsType(source, R.id.ll_savings_card_payment, "field 'll_savings_card_payment'", LinearLayout.class);
    target.ll_cash_payment = Utils.findRequiredViewAsType(source, R.id.ll_cash_payment, "field 'll_cash_payment'", LinearLayout.class);
    target.ll_shop_keeper_change = Utils.findRequiredViewAsType(source, R.id.ll_shop_keeper_change, "field 'll_shop_keeper_change'", LinearLayout.class);
    target.ll_coupon_amount = Utils.findRequiredViewAsType(source, R.id.ll_coupon_amount, "field 'll_coupon_amount'", LinearLayout.class);
    target.ll_zfb_payment = Utils.findRequiredViewAsType(source, R.id.ll_zfb_payment, "field 'll_zfb_payment'", LinearLayout.class);
    target.ll_wx_payment = Utils.findRequiredViewAsType(source, R.id.ll_wx_payment, "field 'll_wx_payment'", LinearLayout.class);
    target.ll_yhk_payment = Utils.findRequiredViewAsType(source, R.id.ll_yhk_payment, "field 'll_yhk_payment'", LinearLayout.class);
    target.ll_czkye_amount = Utils.findRequiredViewAsType(source, R.id.ll_czkye_amount, "field 'll_czkye_amount'", LinearLayout.class);
    target.ll_card_remain_amount = Utils.findRequiredViewAsType(source, R.id.ll_card_remain_amount, "field 'll_card_remain_amount'", LinearLayout.class);
    // view_czk_line is declared as a plain View, so only the id's presence is checked and no cast
    // is made.
    target.view_czk_line = Utils.findRequiredView(source, R.id.view_czk_line, "field 'view_czk_line'");
    target.ll_bottom_span = Utils.findRequiredViewAsType(source, R.id.ll_bottom_span, "field 'll_bottom_span'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailProjectAllAdapter.SummaryHolder target = this.target;
    // Guards against a second unbind: once the first call has set target to null, any later call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no reference to the holder once unbind
    // returns, and so the guard above trips on any repeat call.
    this.target = null;

    // Nulling each field releases the holder's references to the views looked up in the
    // constructor, covering exactly the same set of fields in the same order.
    target.tv_total_price_of_goods = null;
    target.tv_savings_card_payment_label = null;
    target.tv_savings_card_payment = null;
    target.tv_cash_payment = null;
    target.iv_cash_info = null;
    target.tv_shop_keeper_change = null;
    target.tv_coupon_amount = null;
    target.tv_zfb_payment = null;
    target.tv_wx_payment = null;
    target.tv_yhk_payment = null;
    target.tv_czkye_amount = null;
    target.tv_card_remain_amount = null;
    target.ll_order_summary = null;
    target.ll_card_summary = null;
    target.tv_total_price_card_label = null;
    target.tv_card_use_amount_label = null;
    target.tv_card_remain_amount_label = null;
    target.tv_total_price_card = null;
    target.tv_card_use_amount = null;
    target.iv_card_info = null;
    target.ll_savings_card_payment = null;
    target.ll_cash_payment = null;
    target.ll_shop_keeper_change = null;
    target.ll_coupon_amount = null;
    target.ll_zfb_payment = null;
    target.ll_wx_payment = null;
    target.ll_yhk_payment = null;
    target.ll_czkye_amount = null;
    target.ll_card_remain_amount = null;
    target.view_czk_line = null;
    target.ll_bottom_span = null;
  }
}
