/*
 * Finds the calendar layout and category tab layout under the source view and stores them in a
 * CustomerExpenceDetailActivity. Unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.ralvavia.rtb.customer.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customview.CCalendarLayout;

public class CustomerExpenceDetailActivity_ViewBinding implements Unbinder {
  private CustomerExpenceDetailActivity target;

  @UiThread
  public CustomerExpenceDetailActivity_ViewBinding(CustomerExpenceDetailActivity target,
      View source) {
    this.target = target;

    // Both views are required, and a missing id or wrong type makes the lookup throw.
    target.c_calendarLayout = Utils.findRequiredViewAsType(source, R.id.c_calendarLayout, "field 'c_calendarLayout'", CCalendarLayout.class);
    target.tl_category = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'tl_category'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    CustomerExpenceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.c_calendarLayout = null;
    target.tl_category = null;
  }
}
