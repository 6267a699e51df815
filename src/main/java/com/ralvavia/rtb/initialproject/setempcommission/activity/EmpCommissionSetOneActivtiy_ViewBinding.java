/*
 * Binds the one-step commission activity's views. The constructor finds a RecyclerView, an
 * XRefreshView and the complete TextView in the source view and stores them in the target's
 * fields. It also sends clicks on the complete view to target.onViewClicked. unbind reverses all
 * of this and may run only once, after the constructor.
 */
package com.ralvavia.rtb.initialproject.setempcommission.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;

public class EmpCommissionSetOneActivtiy_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as the sign that the bindings
   * were already cleared.
   */
  private EmpCommissionSetOneActivtiy target;

  private View viewTvComplete;

  @UiThread
  public EmpCommissionSetOneActivtiy_ViewBinding(final EmpCommissionSetOneActivtiy target,
      View source) {
    this.target = target;

    View view;
    target.mSvOrderList = Utils.findRequiredViewAsType(source, R.id.sv_order_list, "field 'mSvOrderList'", RecyclerView.class);
    target.mXvOrderRefresh = Utils.findRequiredViewAsType(source, R.id.xv_order_refresh, "field 'mXvOrderRefresh'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    // Kept here so unbind can still detach the listener after it has nulled the target's field.
    viewTvComplete = view;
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
    EmpCommissionSetOneActivtiy target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvOrderList = null;
    target.mXvOrderRefresh = null;
    target.mTvComplete = null;

    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
