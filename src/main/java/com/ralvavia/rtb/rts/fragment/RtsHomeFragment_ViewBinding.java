/*
 * Connects an RtsHomeFragment to its inflated layout. The constructor looks up three required
 * views and stores them in the fragment's fields. It then attaches debouncing click listeners to
 * the shop-help and left-finish views, and both forward to the fragment's onViewClicked. unbind
 * undoes all of this and may run only once per binding, after construction.
 */
package com.ralvavia.rtb.rts.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralvavia.rtb.R;

public class RtsHomeFragment_ViewBinding implements Unbinder {
  private RtsHomeFragment target;

  /**
   * Kept only so unbind can detach the listener, since the fragment itself has no field for this
   * view.
   */
  private View viewShopHelp;

  private View viewLeftFinish;

  @UiThread
  public RtsHomeFragment_ViewBinding(final RtsHomeFragment target, View source) {
    this.target = target;

    View view;
    target.empty_page = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'empty_page'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'xRecyclerView'", XRecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_help, "method 'onViewClicked'");
    viewShopHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left_finish, "method 'onViewClicked'");
    viewLeftFinish = view;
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
    RtsHomeFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_page = null;
    target.xRecyclerView = null;
    target.mTitleBar = null;

    // Listeners are removed because each one holds the old fragment through its captured target.
    viewShopHelp.setOnClickListener(null);
    viewShopHelp = null;
    viewLeftFinish.setOnClickListener(null);
    viewLeftFinish = null;
  }
}
