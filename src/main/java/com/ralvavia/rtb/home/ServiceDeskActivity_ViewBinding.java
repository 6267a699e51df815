/*
 * Wires ServiceDeskActivity's six row views and one TextView to its fields, and sends every row
 * tap to its onViewClicked. For each row, the constructor looks up the id in source, casts it to
 * RelativeLayout and stores it on the activity and in a private field. It then attaches a
 * DebouncingOnClickListener. The TextView is only looked up and typed, with no listener. unbind
 * reverses this once: it nulls the seven activity fields, then removes each listener and drops the
 * private references.
 */
package com.ralvavia.rtb.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class ServiceDeskActivity_ViewBinding implements Unbinder {
  private ServiceDeskActivity target;

  /**
   * These six references still hold the views after unbind has nulled the activity's fields, which
   * is what lets the listeners be removed afterwards.
   */
  private View viewBillingContent;

  private View viewReservationContent;

  private View viewBuyOrdersContent;

  private View viewCardContent;

  private View viewIvCustomerContent;

  private View viewIvOrdersContent;

  @UiThread
  public ServiceDeskActivity_ViewBinding(final ServiceDeskActivity target, View source) {
    this.target = target;

    // One local view variable is reused for every row; copying it into a private field right after
    // each lookup keeps that row reachable for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_billing_content, "field 'rlBillingContent' and method 'onViewClicked'");
    target.rlBillingContent = Utils.castView(view, R.id.rl_billing_content, "field 'rlBillingContent'", RelativeLayout.class);
    viewBillingContent = view;
    // The anonymous listener uses the constructor parameter target, which is why that parameter is
    // final; every row forwards the clicked view unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reservation_content, "field 'rlReservationContent' and method 'onViewClicked'");
    target.rlReservationContent = Utils.castView(view, R.id.rl_reservation_content, "field 'rlReservationContent'", RelativeLayout.class);
    viewReservationContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_orders_content, "field 'rlBuyOrdersContent' and method 'onViewClicked'");
    target.rlBuyOrdersContent = Utils.castView(view, R.id.rl_buy_orders_content, "field 'rlBuyOrdersContent'", RelativeLayout.class);
    viewBuyOrdersContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_content, "field 'rlCardContent' and method 'onViewClicked'");
    target.rlCardContent = Utils.castView(view, R.id.rl_card_content, "field 'rlCardContent'", RelativeLayout.class);
    viewCardContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_iv_customer_content, "field 'rlIvCustomerContent' and method 'onViewClicked'");
    target.rlIvCustomerContent = Utils.castView(view, R.id.rl_iv_customer_content, "field 'rlIvCustomerContent'", RelativeLayout.class);
    viewIvCustomerContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_iv_orders_content, "field 'rlIvOrdersContent' and method 'onViewClicked'");
    target.rlIvOrdersContent = Utils.castView(view, R.id.rl_iv_orders_content, "field 'rlIvOrdersContent'", RelativeLayout.class);
    viewIvOrdersContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up with findRequiredViewAsType because this view needs only a field and has no click
    // handler.
    target.tvIvOrdersContent = Utils.findRequiredViewAsType(source, R.id.tv_iv_orders_content, "field 'tvIvOrdersContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDeskActivity target = this.target;
    // A second unbind throws here before any field is touched, so the cleanup never runs on
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBillingContent = null;
    target.rlReservationContent = null;
    target.rlBuyOrdersContent = null;
    target.rlCardContent = null;
    target.rlIvCustomerContent = null;
    target.rlIvOrdersContent = null;
    target.tvIvOrdersContent = null;

    // Listeners are removed only after the activity fields are cleared, and each private reference
    // is nulled right after its listener is detached.
    viewBillingContent.setOnClickListener(null);
    viewBillingContent = null;
    viewReservationContent.setOnClickListener(null);
    viewReservationContent = null;
    viewBuyOrdersContent.setOnClickListener(null);
    viewBuyOrdersContent = null;
    viewCardContent.setOnClickListener(null);
    viewCardContent = null;
    viewIvCustomerContent.setOnClickListener(null);
    viewIvCustomerContent = null;
    viewIvOrdersContent.setOnClickListener(null);
    viewIvOrdersContent = null;
  }
}
