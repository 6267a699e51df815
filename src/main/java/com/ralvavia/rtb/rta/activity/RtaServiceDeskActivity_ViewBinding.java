package com.ralvavia.rtb.rta.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class RtaServiceDeskActivity_ViewBinding implements Unbinder {
  private RtaServiceDeskActivity target;

  private View shopCodeView;

  @UiThread
  public RtaServiceDeskActivity_ViewBinding(final RtaServiceDeskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_shop_code, "method 'onViewClicked'");
    shopCodeView = view;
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
    RtaServiceDeskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops the view from holding the captured activity after unbind.
    shopCodeView.setOnClickListener(null);
    shopCodeView = null;
  }
}
