/*
 * Binds the views of a ProjectManagerActivity's layout into its fields and sends clicks on the
 * add, search, filter and confirm views to the activity's single onViewClicked handler. Views that
 * are not clickable, such as the group list and the fragment container, are bound only as fields.
 * Each required view is looked up by id, and binding fails if any is absent. unbind reverses the
 * binding, may run once, and throws on a second call.
 */
package com.ralvavia.rtb.fastbilling;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class ProjectManagerActivity_ViewBinding implements Unbinder {
  private ProjectManagerActivity target;

  /**
   * One saved reference per clickable view, so unbind can remove its listener after the activity's
   * fields are nulled.
   */
  private View tvAddProjectView;

  private View tvSearchView;

  private View tvFilterView;

  private View tvSureView;

  @UiThread
  public ProjectManagerActivity_ViewBinding(final ProjectManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_project, "field 'tvAddProject' and method 'onViewClicked'");
    target.tvAddProject = Utils.castView(view, R.id.tv_add_project, "field 'tvAddProject'", TextView.class);
    tvAddProjectView = view;
    // Every listener forwards the clicked view to the same onViewClicked, which has to branch on
    // that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the container take no listener, so no separate reference is kept for them and
    // unbind only nulls their fields.
    target.rcGroup = Utils.findRequiredViewAsType(source, R.id.rc_group, "field 'rcGroup'", RecyclerView.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    // The view with id tv_sure is stored in the field mTvSure, and its saved reference is
    // tvSureView.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    tvSureView = view;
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
    ProjectManagerActivity target = this.target;
    // Clearing target before any other step makes a repeated unbind throw here rather than fail
    // partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddProject = null;
    target.tvSearch = null;
    target.tvFilter = null;
    target.rcGroup = null;
    target.mFragmentContainer = null;
    target.mTvSure = null;

    // Removing each listener releases the anonymous listener that captured the activity.
    tvAddProjectView.setOnClickListener(null);
    tvAddProjectView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
