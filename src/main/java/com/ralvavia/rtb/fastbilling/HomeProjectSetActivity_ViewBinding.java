/*
 * Binds the views of an inflated layout into a HomeProjectSetActivity's fields and sends clicks on
 * two of them to its onViewClicked handler. The constructor looks up each view by id and fails if
 * one is missing, and it keeps its own reference to each clickable view. unbind later nulls the
 * activity's fields and detaches those listeners. It may run only once.
 */
package com.ralvavia.rtb.fastbilling;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class HomeProjectSetActivity_ViewBinding implements Unbinder {
  private HomeProjectSetActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still remove the listener after that
   * field has been nulled.
   */
  private View llAddProjectView;

  private View tvFinishSettingView;

  @UiThread
  public HomeProjectSetActivity_ViewBinding(final HomeProjectSetActivity target, View source) {
    this.target = target;

    View view;
    target.rcProject = Utils.findRequiredViewAsType(source, R.id.rc_project, "field 'rcProject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_project, "field 'llAddProject' and method 'onViewClicked'");
    target.llAddProject = Utils.castView(view, R.id.ll_add_project, "field 'llAddProject'", LinearLayout.class);
    llAddProjectView = view;
    // Both clickable views route to the one onViewClicked and pass in the clicked view, so the
    // handler can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_setting, "field 'tvFinishSetting' and method 'onViewClicked'");
    target.tvFinishSetting = Utils.castView(view, R.id.tv_finish_setting, "field 'tvFinishSetting'", TextView.class);
    tvFinishSettingView = view;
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
    HomeProjectSetActivity target = this.target;
    // Because target is cleared first, a second unbind fails fast instead of running again on
    // nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcProject = null;
    target.llAddProject = null;
    target.tvFinishSetting = null;

    // Detaching the listeners drops the anonymous listeners, which each hold a reference to the
    // activity.
    llAddProjectView.setOnClickListener(null);
    llAddProjectView = null;
    tvFinishSettingView.setOnClickListener(null);
    tvFinishSettingView = null;
  }
}
