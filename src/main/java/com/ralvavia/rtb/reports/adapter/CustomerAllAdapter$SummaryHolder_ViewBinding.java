/*
 * Finds the total-customer and new-customer text views by id and stores them in a SummaryHolder's
 * fields; unbind nulls them and forgets the holder.
 */
package com.ralvavia.rtb.reports.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

/**
 * Provides unbinding for {@link CustomerAllAdapter.SummaryHolder} that holds {@code @Bind}
 * annotations.
 */
public class CustomerAllAdapter$SummaryHolder_ViewBinding implements Unbinder {
  private CustomerAllAdapter.SummaryHolder target;

  @UiThread
  public CustomerAllAdapter$SummaryHolder_ViewBinding(CustomerAllAdapter.SummaryHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the found view is not a TextView.
    target.tv_customer_all = Utils.findRequiredViewAsType(source, R.id.tv_customer_all, "field 'tv_customer_all'", TextView.class);
    target.tv_customer_new = Utils.findRequiredViewAsType(source, R.id.tv_customer_new, "field 'tv_customer_new'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAllAdapter.SummaryHolder target = this.target;
    // A null target here means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_customer_all = null;
    target.tv_customer_new = null;
  }
}
