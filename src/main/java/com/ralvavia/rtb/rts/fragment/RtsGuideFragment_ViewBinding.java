/*
 * Connects RtsGuideFragment's annotated fields to views in the given root, routes taps on the four
 * read marks to its onViewClicked, and lets unbind reverse all of it. The constructor needs a view
 * tree containing every listed id. Each instance supports a single unbind.
 */
package com.ralvavia.rtb.rts.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class RtsGuideFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which lets a second unbind call be detected.
   */
  private RtsGuideFragment target;

  /**
   * Kept apart from the target's fields so unbind can still detach the click listener after
   * clearing those fields.
   */
  private View viewHaveRead1;

  private View viewHaveRead2;

  private View viewHaveRead3;

  private View viewHaveRead4;

  @UiThread
  public RtsGuideFragment_ViewBinding(final RtsGuideFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when an id is missing, so the layout
    // must contain all eight views.
    target.guide1 = Utils.findRequiredView(source, R.id.guide_1, "field 'guide1'");
    target.guide2 = Utils.findRequiredView(source, R.id.guide_2, "field 'guide2'");
    target.guide3 = Utils.findRequiredView(source, R.id.guide_3, "field 'guide3'");
    target.guide4 = Utils.findRequiredView(source, R.id.guide_4, "field 'guide4'");
    // Each read mark is both a field and a click source. It is cast to ImageView for the field and
    // given a debouncing listener, which drops repeated taps in quick succession before calling
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.v_have_read_1, "field 'vHaveRead1' and method 'onViewClicked'");
    target.vHaveRead1 = Utils.castView(view, R.id.v_have_read_1, "field 'vHaveRead1'", ImageView.class);
    viewHaveRead1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_have_read_2, "field 'vHaveRead2' and method 'onViewClicked'");
    target.vHaveRead2 = Utils.castView(view, R.id.v_have_read_2, "field 'vHaveRead2'", ImageView.class);
    viewHaveRead2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_have_read_3, "field 'vHaveRead3' and method 'onViewClicked'");
    target.vHaveRead3 = Utils.castView(view, R.id.v_have_read_3, "field 'vHaveRead3'", ImageView.class);
    viewHaveRead3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_have_read_4, "field 'vHaveRead4' and method 'onViewClicked'");
    target.vHaveRead4 = Utils.castView(view, R.id.v_have_read_4, "field 'vHaveRead4'", ImageView.class);
    viewHaveRead4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RtsGuideFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide1 = null;
    target.guide2 = null;
    target.guide3 = null;
    target.guide4 = null;
    target.vHaveRead1 = null;
    target.vHaveRead2 = null;
    target.vHaveRead3 = null;
    target.vHaveRead4 = null;

    // Detaching the listeners releases the anonymous classes that hold the fragment.
    viewHaveRead1.setOnClickListener(null);
    viewHaveRead1 = null;
    viewHaveRead2.setOnClickListener(null);
    viewHaveRead2 = null;
    viewHaveRead3.setOnClickListener(null);
    viewHaveRead3 = null;
    viewHaveRead4.setOnClickListener(null);
    viewHaveRead4 = null;
  }
}
