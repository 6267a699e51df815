/*
 * Binds the two entry rows of the shop information list, both custom NewAddTextView widgets, to
 * the activity. Taps on either row go to the same onViewClicked, which gets the tapped view to
 * tell them apart. Both rows are kept in fields of this binder so unbind can detach their
 * listeners after the activity's fields are nulled.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.NewAddTextView;

public class ShopManageInfoListActitivity_ViewBinding implements Unbinder {
  private ShopManageInfoListActitivity target;

  /**
   * Holds the base-info row independently of the target for listener removal in unbind.
   */
  private View viewBaseInfo;

  private View viewPayment;

  @UiThread
  public ShopManageInfoListActitivity_ViewBinding(final ShopManageInfoListActitivity target,
      View source) {
    this.target = target;

    View view;
    // The typed cast throws if the view under nt_base_info is not a NewAddTextView.
    view = Utils.findRequiredView(source, R.id.nt_base_info, "field 'ntBaseInfo' and method 'onViewClicked'");
    target.ntBaseInfo = Utils.castView(view, R.id.nt_base_info, "field 'ntBaseInfo'", NewAddTextView.class);
    viewBaseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The payment row uses the same handler as the base-info row, so onViewClicked must branch on
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.nt_payment, "field 'ntPayment' and method 'onViewClicked'");
    target.ntPayment = Utils.castView(view, R.id.nt_payment, "field 'ntPayment'", NewAddTextView.class);
    viewPayment = view;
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
    ShopManageInfoListActitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntBaseInfo = null;
    target.ntPayment = null;

    // The listeners are detached through the mirror fields, which drops each anonymous listener's
    // reference to the activity.
    viewBaseInfo.setOnClickListener(null);
    viewBaseInfo = null;
    viewPayment.setOnClickListener(null);
    viewPayment = null;
  }
}
