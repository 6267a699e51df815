/*
 * Binds an order row's view fields to the views in its layout and routes clicks on two of those
 * views to the holder's onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each view by id inside the row view and casts it to the field's type; a missing id or wrong type
 * throws an exception whose message names the field. The two clickable views are also kept in this
 * binding's own fields, so unbind can detach their listeners after the holder's fields are
 * cleared. unbind may run only once per binding: the second call finds target null and throws.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class OrderManagerItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null in unbind, and that null is how a repeated
   * unbind is detected.
   */
  private OrderManagerItemAdapter.ViewHolder target;

  /**
   * Kept separately from the holder field so unbind can still reach the view to remove its click
   * listener.
   */
  private View viewOrderStatusOff;

  private View viewProjectContainer;

  @UiThread
  public OrderManagerItemAdapter$ViewHolder_ViewBinding(final OrderManagerItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Reused local for the two views that need both a typed field and a click listener.
    View view;
    target.tv_project_id = Utils.findRequiredViewAsType(source, R.id.tv_project_id, "field 'tv_project_id'", TextView.class);
    target.tv_project_date = Utils.findRequiredViewAsType(source, R.id.tv_project_date, "field 'tv_project_date'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.iv_customer_gender = Utils.findRequiredViewAsType(source, R.id.iv_customer_gender, "field 'iv_customer_gender'", ImageView.class);
    target.tv_customer_constellation = Utils.findRequiredViewAsType(source, R.id.tv_customer_constellation, "field 'tv_customer_constellation'", TextView.class);
    target.iv_customer_star_level = Utils.findRequiredViewAsType(source, R.id.iv_customer_star_level, "field 'iv_customer_star_level'", ImageView.class);
    target.tv_employee_name = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tv_employee_name'", TextView.class);
    target.tv_employee_position = Utils.findRequiredViewAsType(source, R.id.tv_employee_position, "field 'tv_employee_position'", TextView.class);
    target.tv_employee_more = Utils.findRequiredViewAsType(source, R.id.tv_employee_more, "field 'tv_employee_more'", TextView.class);
    target.tv_order_summary = Utils.findRequiredViewAsType(source, R.id.tv_order_summary, "field 'tv_order_summary'", TextView.class);
    target.iv_abandon = Utils.findRequiredViewAsType(source, R.id.iv_abandon, "field 'iv_abandon'", ImageView.class);
    target.tv_order_status_on = Utils.findRequiredViewAsType(source, R.id.tv_order_status_on, "field 'tv_order_status_on'", TextView.class);
    // findRequiredView followed by castView keeps the untyped View at hand for attaching the
    // listener, where findRequiredViewAsType would return only the cast field.
    view = Utils.findRequiredView(source, R.id.tv_order_status_off, "field 'tv_order_status_off' and method 'onViewClicked'");
    target.tv_order_status_off = Utils.castView(view, R.id.tv_order_status_off, "field 'tv_order_status_off'", TextView.class);
    viewOrderStatusOff = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked,
    // which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_order_status_abandon = Utils.findRequiredViewAsType(source, R.id.tv_order_status_abandon, "field 'tv_order_status_abandon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_container, "field 'll_project_container' and method 'onViewClicked'");
    target.ll_project_container = Utils.castView(view, R.id.ll_project_container, "field 'll_project_container'", LinearLayout.class);
    viewProjectContainer = view;
    // Same handler as the status label; onViewClicked branches on R.id.ll_project_container for
    // this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerItemAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, since the holder fields were already nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_project_id = null;
    target.tv_project_date = null;
    target.tv_customer_name = null;
    target.iv_customer_gender = null;
    target.tv_customer_constellation = null;
    target.iv_customer_star_level = null;
    target.tv_employee_name = null;
    target.tv_employee_position = null;
    target.tv_employee_more = null;
    target.tv_order_summary = null;
    target.iv_abandon = null;
    target.tv_order_status_on = null;
    target.tv_order_status_off = null;
    target.tv_order_status_abandon = null;
    target.ll_project_container = null;

    // Listeners are removed so these views stop holding a reference to the holder through the
    // anonymous listener.
    viewOrderStatusOff.setOnClickListener(null);
    viewOrderStatusOff = null;
    viewProjectContainer.setOnClickListener(null);
    viewProjectContainer = null;
  }
}
