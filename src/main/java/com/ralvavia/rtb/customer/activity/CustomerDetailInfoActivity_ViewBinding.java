/*
 * Wires three rows of a CustomerDetailInfoActivity so that a tap on any of them calls
 * target.clickView with the tapped view. The found views are kept in fields only so that unbind
 * can detach their listeners afterwards. Unbind may be called once; a repeat call throws.
 */
package com.ralvavia.rtb.customer.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class CustomerDetailInfoActivity_ViewBinding implements Unbinder {
  private CustomerDetailInfoActivity target;

  private View nameContentView;

  private View arriveInLeyContentView;

  private View phoneKeyContentView;

  @UiThread
  public CustomerDetailInfoActivity_ViewBinding(final CustomerDetailInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_customer_detail_name_content, "method 'clickView'");
    nameContentView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so quick double
    // taps reach clickView once. The same method receives every row, and it must tell them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_detail_arrive_in_ley_content, "method 'clickView'");
    arriveInLeyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_detail_phone_key_content, "method 'clickView'");
    phoneKeyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first marks the binding as released, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // keeping the activity reachable.
    nameContentView.setOnClickListener(null);
    nameContentView = null;
    arriveInLeyContentView.setOnClickListener(null);
    arriveInLeyContentView = null;
    phoneKeyContentView.setOnClickListener(null);
    phoneKeyContentView = null;
  }
}
