package com.ralvavia.rtb.rta.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class RtaMySettingActivity_ViewBinding implements Unbinder {
  private RtaMySettingActivity target;

  private View customerServiceView;

  private View logoutView;

  @UiThread
  public RtaMySettingActivity_ViewBinding(final RtaMySettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_current_version is missing under source or is not a TextView.
    target.tv_current_version = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tv_current_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutView = view;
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
    RtaMySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat unbind fail at the check above.
    this.target = null;

    target.tv_current_version = null;

    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
