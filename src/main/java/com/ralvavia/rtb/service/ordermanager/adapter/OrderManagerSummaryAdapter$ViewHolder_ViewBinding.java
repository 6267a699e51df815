/*
 * Binds the summary ViewHolder's title and value text views to the tv_title and tv_value ids,
 * throwing if either is missing. unbind clears both fields and refuses a second call.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class OrderManagerSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderManagerSummaryAdapter.ViewHolder target;

  @UiThread
  public OrderManagerSummaryAdapter$ViewHolder_ViewBinding(
      OrderManagerSummaryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerSummaryAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mValue = null;
  }
}
