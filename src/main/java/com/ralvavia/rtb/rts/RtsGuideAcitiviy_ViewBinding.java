/*
 * Ties RtsGuideAcitiviy to three views of its layout and sends clicks on the v_have_read view to
 * the activity's onViewClicked. The binding keeps a second reference to that view, so unbind can
 * remove its listener after the activity's fields are nulled.
 */
package com.ralvavia.rtb.rts;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class RtsGuideAcitiviy_ViewBinding implements Unbinder {
  private RtsGuideAcitiviy target;

  private View viewHaveRead;

  @UiThread
  public RtsGuideAcitiviy_ViewBinding(final RtsGuideAcitiviy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_have_read, "field 'vHaveRead' and method 'onViewClicked'");
    // No cast here: the field receives the plain View returned by the required lookup.
    target.vHaveRead = view;
    viewHaveRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCouponGuide = Utils.findRequiredViewAsType(source, R.id.rl_coupon_guide, "field 'rlCouponGuide'", ImageView.class);
    // The lookup is required but untyped, so only a missing id fails and any view class is
    // accepted.
    target.vWGuideText = Utils.findRequiredView(source, R.id.vw_guide_text, "field 'vWGuideText'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RtsGuideAcitiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHaveRead = null;
    target.rlCouponGuide = null;
    target.vWGuideText = null;

    viewHaveRead.setOnClickListener(null);
    viewHaveRead = null;
  }
}
