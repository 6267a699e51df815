/*
 * Connects IncomeBreakdownActivity to its layout: the constructor stores six views in the activity
 * and routes clicks on the left and right arrow images to the activity's onViewClicked through
 * debounced listeners. The binding keeps its own references to the two arrow views, so unbind can
 * still detach their listeners after it has nulled the activity fields. Call unbind once; a second
 * call throws.
 */
package com.ralvavia.rtb.rts;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class IncomeBreakdownActivity_ViewBinding implements Unbinder {
  private IncomeBreakdownActivity target;

  private View viewIvToLeft;

  private View viewIvToRight;

  @UiThread
  public IncomeBreakdownActivity_ViewBinding(final IncomeBreakdownActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first and then cast, so the same View object goes to the
    // field, to viewIvToLeft and to the listener.
    view = Utils.findRequiredView(source, R.id.iv_to_left, "field 'mIvToLeft' and method 'onViewClicked'");
    target.mIvToLeft = Utils.castView(view, R.id.iv_to_left, "field 'mIvToLeft'", ImageView.class);
    viewIvToLeft = view;
    // Repeat taps that arrive before the debouncing listener re-enables are dropped rather than
    // delivered to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_right, "field 'mIvToRight' and method 'onViewClicked'");
    target.mIvToRight = Utils.castView(view, R.id.iv_to_right, "field 'mIvToRight'", ImageView.class);
    viewIvToRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both arrows share onViewClicked, so the passed view is the only thing that tells left
        // from right.
        target.onViewClicked(v);
      }
    });
    target.mElExpandList = Utils.findRequiredViewAsType(source, R.id.el_expand_list, "field 'mElExpandList'", ExpandableListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTvBlankText = Utils.findRequiredViewAsType(source, R.id.tv_blank_text, "field 'mTvBlankText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeBreakdownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToLeft = null;
    target.mTvDate = null;
    target.mIvToRight = null;
    target.mElExpandList = null;
    target.mScrollView = null;
    target.mTvBlankText = null;

    viewIvToLeft.setOnClickListener(null);
    viewIvToLeft = null;
    viewIvToRight.setOnClickListener(null);
    viewIvToRight = null;
  }
}
