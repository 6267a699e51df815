/*
 * Binds MarketGuideActivity's view_pager and tv_next from a root view. Both lookups are required
 * and fail at construction if missing or of another class. unbind nulls both fields and may be
 * called only once.
 */
package com.ralvavia.rtb.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class MarketGuideActivity_ViewBinding implements Unbinder {
  private MarketGuideActivity target;

  @UiThread
  public MarketGuideActivity_ViewBinding(MarketGuideActivity target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind throws the exception above.
    this.target = null;

    target.view_pager = null;
    target.tv_next = null;
  }
}
