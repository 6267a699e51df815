/*
 * Connects HomeSetActivity's four row views to its fields and click handler, and later undoes
 * that. For each row, the constructor looks up the id in source, casts it to RelativeLayout and
 * stores it on the activity and in a private field. It then sets a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind may run once after the constructor: it clears the activity
 * fields first, then removes each listener through the privately held references.
 */
package com.ralvavia.rtb.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class HomeSetActivity_ViewBinding implements Unbinder {
  private HomeSetActivity target;

  /**
   * These four references are kept here so unbind can still remove the click listeners after the
   * activity's own fields have been set to null.
   */
  private View viewEmployeeContent;

  private View viewBillingContent;

  private View viewProjectContent;

  private View viewBuyCardContent;

  @UiThread
  public HomeSetActivity_ViewBinding(final HomeSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent from source; the description
    // names both the field and the method, so the failure message says what needed the view.
    view = Utils.findRequiredView(source, R.id.rl_employee_content, "field 'rlEmployeeContent' and method 'onViewClicked'");
    target.rlEmployeeContent = Utils.castView(view, R.id.rl_employee_content, "field 'rlEmployeeContent'", RelativeLayout.class);
    viewEmployeeContent = view;
    // All four listeners call the same onViewClicked with the clicked view, so the activity tells
    // the rows apart only by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_billing_content, "field 'rlBillingContent' and method 'onViewClicked'");
    target.rlBillingContent = Utils.castView(view, R.id.rl_billing_content, "field 'rlBillingContent'", RelativeLayout.class);
    viewBillingContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_content, "field 'rlProjectContent' and method 'onViewClicked'");
    target.rlProjectContent = Utils.castView(view, R.id.rl_project_content, "field 'rlProjectContent'", RelativeLayout.class);
    viewProjectContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_card_content, "field 'rlBuyCardContent' and method 'onViewClicked'");
    target.rlBuyCardContent = Utils.castView(view, R.id.rl_buy_card_content, "field 'rlBuyCardContent'", RelativeLayout.class);
    viewBuyCardContent = view;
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
    HomeSetActivity target = this.target;
    // A second unbind finds target already null and throws, which keeps the listener cleanup below
    // from running on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmployeeContent = null;
    target.rlBillingContent = null;
    target.rlProjectContent = null;
    target.rlBuyCardContent = null;

    viewEmployeeContent.setOnClickListener(null);
    viewEmployeeContent = null;
    viewBillingContent.setOnClickListener(null);
    viewBillingContent = null;
    viewProjectContent.setOnClickListener(null);
    viewProjectContent = null;
    viewBuyCardContent.setOnClickListener(null);
    viewBuyCardContent = null;
  }
}
