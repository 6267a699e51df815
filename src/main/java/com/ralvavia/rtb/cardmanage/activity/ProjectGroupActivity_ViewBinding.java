/*
 * Binds ProjectGroupActivity's four view fields by id and sends clicks on the search and sure
 * views to its onViewClicked; unbind reverses every binding.
 */
package com.ralvavia.rtb.cardmanage.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class ProjectGroupActivity_ViewBinding implements Unbinder {
  private ProjectGroupActivity target;

  private View tvSearchView;

  private View tvSureView;

  @UiThread
  public ProjectGroupActivity_ViewBinding(final ProjectGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks the id; the view
    // is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcGroup = Utils.findRequiredViewAsType(source, R.id.rc_group, "field 'rcGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbAllCheck = Utils.findRequiredViewAsType(source, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectGroupActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.rcGroup = null;
    target.tvSure = null;
    target.cbAllCheck = null;

    // Detaches both click listeners so the views no longer reference the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
