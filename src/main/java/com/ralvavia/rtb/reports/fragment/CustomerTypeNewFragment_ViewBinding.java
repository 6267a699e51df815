/*
 * Wires CustomerTypeNewFragment's fields to views in the inflated layout and sends clicks on the
 * date text and both arrows to onViewClicked. The constructor looks each view up by id and keeps
 * the three clickable views so unbind can detach their listeners later. unbind nulls the
 * fragment's view fields and may run only once: a second call throws IllegalStateException.
 */
package com.ralvavia.rtb.reports.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class CustomerTypeNewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already gone.
   */
  private CustomerTypeNewFragment target;

  private View ivDateLeftView;

  private View tvDateView;

  private View ivDateRightView;

  @UiThread
  public CustomerTypeNewFragment_ViewBinding(final CustomerTypeNewFragment target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method for the error raised when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only fill fields and get no listener.
    target.rv_customer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rv_customer'", RecyclerView.class);
    target.tv_customer_all = Utils.findRequiredViewAsType(source, R.id.tv_customer_all, "field 'tv_customer_all'", TextView.class);
    target.tv_customer_new = Utils.findRequiredViewAsType(source, R.id.tv_customer_new, "field 'tv_customer_new'", TextView.class);
    // The arrow views are not fields on the fragment; only the listener and the reference kept
    // here use them.
    view = Utils.findRequiredView(source, R.id.iv_date_left, "method 'onViewClicked'");
    ivDateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_right, "method 'onViewClicked'");
    ivDateRightView = view;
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
    CustomerTypeNewFragment target = this.target;
    // This guard stops a second unbind from touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.rv_customer = null;
    target.tv_customer_all = null;
    target.tv_customer_new = null;

    // The listeners are removed so these views no longer call into the fragment after unbinding.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    ivDateLeftView.setOnClickListener(null);
    ivDateLeftView = null;
    ivDateRightView.setOnClickListener(null);
    ivDateRightView = null;
  }
}
