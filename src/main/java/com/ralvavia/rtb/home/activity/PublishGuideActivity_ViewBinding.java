/*
 * Binds PublishGuideActivity's vHaveRead view and rlCouponGuide image from a root view. It routes
 * vHaveRead clicks to the activity's onViewClicked through a debounced listener. unbind nulls both
 * fields, then removes that listener, and can succeed only once.
 */
package com.ralvavia.rtb.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class PublishGuideActivity_ViewBinding implements Unbinder {
  private PublishGuideActivity target;

  /**
   * Retained only so unbind can remove the listener after the activity's own field is cleared.
   */
  private View viewHaveRead;

  @UiThread
  public PublishGuideActivity_ViewBinding(final PublishGuideActivity target, View source) {
    this.target = target;

    View view;
    // Kept as an uncast View; it is the only clickable view here, so onViewClicked receives only
    // this view from this binding.
    view = Utils.findRequiredView(source, R.id.v_have_read, "field 'vHaveRead' and method 'onViewClicked'");
    target.vHaveRead = view;
    viewHaveRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Despite its rl prefix, the view at this id must be an ImageView or the cast throws.
    target.rlCouponGuide = Utils.findRequiredViewAsType(source, R.id.rl_coupon_guide, "field 'rlCouponGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHaveRead = null;
    target.rlCouponGuide = null;

    // Clearing the listener releases the activity captured by the anonymous click handler.
    viewHaveRead.setOnClickListener(null);
    viewHaveRead = null;
  }
}
