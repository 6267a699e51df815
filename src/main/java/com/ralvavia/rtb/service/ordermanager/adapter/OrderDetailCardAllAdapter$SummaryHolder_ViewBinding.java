/*
 * Binds the twenty-one views of the adapter's summary row from an inflated layout into the
 * holder's fields, then releases them again. The constructor looks up each view by resource id and
 * casts it to the field's type, failing with a message that names the field when a view is missing
 * or of the wrong type. unbind clears the holder reference and every bound field. The calls must
 * come in order: bind once in the constructor, unbind once afterwards, since a second unbind
 * throws.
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

public class OrderDetailCardAllAdapter$SummaryHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; a null value marks that unbind has already run.
   */
  private OrderDetailCardAllAdapter.SummaryHolder target;

  /**
   * Must run on the UI thread, because it reads views from the inflated hierarchy under source.
   */
  @UiThread
  public OrderDetailCardAllAdapter$SummaryHolder_ViewBinding(
      OrderDetailCardAllAdapter.SummaryHolder target, View source) {
    this.target = target;

    // The quoted string is only the description used in the failure message when the id is absent
    // from source or the view is not a TextView.
    target.tv_total_price_of_goods = Utils.findRequiredViewAsType(source, R.id.tv_total_price_of_goods, "field 'tv_total_price_of_goods'", TextView.class);
    target.tv_savings_card_payment = Utils.findRequiredViewAsType(source, R.id.tv_savings_card_payment, "field 'tv_savings_card_payment'", TextView.class);
    target.tv_cash_payment = Utils.findRequiredViewAsType(source, R.id.tv_cash_payment, "field 'tv_cash_payment'", TextView.class);
    target.tv_shop_keeper_change = Utils.findRequiredViewAsType(source, R.id.tv_shop_keeper_change, "field 'tv_shop_keeper_change'", TextView.class);
    target.tv_coupon_amount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tv_coupon_amount'", TextView.class);
    target.tv_card_zfb_payment = Utils.findRequiredViewAsType(source, R.id.tv_card_zfb_payment, "field 'tv_card_zfb_payment'", TextView.class);
    target.tv_card_wx_payment = Utils.findRequiredViewAsType(source, R.id.tv_card_wx_payment, "field 'tv_card_wx_payment'", TextView.class);
    target.tv_card_yhk_payment = Utils.findRequiredViewAsType(source, R.id.tv_card_yhk_payment, "field 'tv_card_yhk_payment'", TextView.class);
    // The two container rows are bound as LinearLayout, so the layout must declare them with that
    // type or the lookup fails.
    target.ll_order_summary = Utils.findRequiredViewAsType(source, R.id.ll_order_summary, "field 'll_order_summary'", LinearLayout.class);
    target.ll_card_summary = Utils.findRequiredViewAsType(source, R.id.ll_card_summary, "field 'll_card_summary'", LinearLayout.class);
    target.tv_total_price_card_label = Utils.findRequiredViewAsType(source, R.id.tv_total_price_card_label, "field 'tv_total_price_card_label'", TextView.class);
    target.tv_card_use_amount_label = Utils.findRequiredViewAsType(source, R.id.tv_card_use_amount_label, "field 'tv_card_use_amount_label'", TextView.class);
    target.tv_total_price_card = Utils.findRequiredViewAsType(source, R.id.tv_total_price_card, "field 'tv_total_price_card'", TextView.class);
    target.tv_card_use_amount = Utils.findRequiredViewAsType(source, R.id.tv_card_use_amount, "field 'tv_card_use_amount'", TextView.class);
    // This is the only ImageView; all the other fields are TextView or LinearLayout.
    target.iv_card_info = Utils.findRequiredViewAsType(source, R.id.iv_card_info, "field 'iv_card_info'", ImageView.class);
    target.ll_card_use_amount = Utils.findRequiredViewAsType(source, R.id.ll_card_use_amount, "field 'll_card_use_amount'", LinearLayout.class);
    target.ll_card_remain_amount = Utils.findRequiredViewAsType(source, R.id.ll_card_remain_amount, "field 'll_card_remain_amount'", LinearLayout.class);
    target.ll_card_zfb_payment = Utils.findRequiredViewAsType(source, R.id.ll_card_zfb_payment, "field 'll_card_zfb_payment'", LinearLayout.class);
    target.ll_card_wx_payment = Utils.findRequiredViewAsType(source, R.id.ll_card_wx_payment, "field 'll_card_wx_payment'", LinearLayout.class);
    target.ll_card_yhk_payment = Utils.findRequiredViewAsType(source, R.id.ll_card_yhk_payment, "field 'll_card_yhk_payment'", LinearLayout.class);
    target.ll_card_bottom_span = Utils.findRequiredViewAsType(source, R.id.ll_card_bottom_span, "field 'll_card_bottom_span'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailCardAllAdapter.SummaryHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    // Nulling each field lets the views be collected while the holder object itself may still be
    // referenced.
    target.tv_total_price_of_goods = null;
    target.tv_savings_card_payment = null;
    target.tv_cash_payment = null;
    target.tv_shop_keeper_change = null;
    target.tv_coupon_amount = null;
    target.tv_card_zfb_payment = null;
    target.tv_card_wx_payment = null;
    target.tv_card_yhk_payment = null;
    target.ll_order_summary = null;
    target.ll_card_summary = null;
    target.tv_total_price_card_label = null;
    target.tv_card_use_amount_label = null;
    target.tv_total_price_card = null;
    target.tv_card_use_amount = null;
    target.iv_card_info = null;
    target.ll_card_use_amount = null;
    target.ll_card_remain_amount = null;
    target.ll_card_zfb_payment = null;
    target.ll_card_wx_payment = null;
    target.ll_card_yhk_payment = null;
    target.ll_card_bottom_span = null;
  }
}
