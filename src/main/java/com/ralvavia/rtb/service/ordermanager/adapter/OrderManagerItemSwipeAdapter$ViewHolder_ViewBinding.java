/*
 * Connects an order-list ViewHolder to the views of its row layout. The constructor looks up each
 * required view by id, casts it and stores it in the holder's field, then attaches debounced click
 * listeners that forward to the holder's onViewClicked. The three clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after clearing the holder's
 * fields. Construction and unbind happen once each, in that order, on the UI thread.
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
import com.ralvavia.rtb.widget.SwipeMenuRecyclerView.SwipeItemLayout;

public class OrderManagerItemSwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OrderManagerItemSwipeAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the order-status-off view.
   */
  private View viewOrderStatusOff;

  /**
   * Kept only so unbind can detach the listener on the project container.
   */
  private View viewProjectContainer;

  /**
   * Kept only so unbind can detach the listener on the right-hand swipe menu view.
   */
  private View viewRightMenu;

  @UiThread
  public OrderManagerItemSwipeAdapter$ViewHolder_ViewBinding(
      final OrderManagerItemSwipeAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent from the source view or
    // the view has another type, so the row layout must contain every one of these ids.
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
    // For a clickable view, the view is looked up once, cast into the holder field, remembered
    // here and then given a listener; the description string names both the field and the handler
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_order_status_off, "field 'tv_order_status_off' and method 'onViewClicked'");
    target.tv_order_status_off = Utils.castView(view, R.id.tv_order_status_off, "field 'tv_order_status_off'", TextView.class);
    viewOrderStatusOff = view;
    // All three listeners route to the same onViewClicked, which tells the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_order_status_abandon = Utils.findRequiredViewAsType(source, R.id.tv_order_status_abandon, "field 'tv_order_status_abandon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_container, "field 'll_project_container' and method 'onViewClicked'");
    target.ll_project_container = Utils.castView(view, R.id.ll_project_container, "field 'll_project_container'", LinearLayout.class);
    viewProjectContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeItemLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_menu, "field 'tv_right_menu' and method 'onViewClicked'");
    target.tv_right_menu = Utils.castView(view, R.id.tv_right_menu, "field 'tv_right_menu'", TextView.class);
    viewRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerItemSwipeAdapter.ViewHolder target = this.target;
    // Clearing target before anything else means a second call finds null and throws instead of
    // working on released views.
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
    target.swipe_layout = null;
    target.tv_right_menu = null;

    // Listeners are removed only after the holder fields are cleared; this works because these
    // views are still referenced by this object's own fields.
    viewOrderStatusOff.setOnClickListener(null);
    viewOrderStatusOff = null;
    viewProjectContainer.setOnClickListener(null);
    viewProjectContainer = null;
    viewRightMenu.setOnClickListener(null);
    viewRightMenu = null;
  }
}
