/*
 * Attaches an expandable list and an empty-state text view from a layout root to
 * ExpectedBenefitBreakdownActivity fields; unbind later nulls the same two fields.
 */
package com.ralvavia.rtb.rts;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class ExpectedBenefitBreakdownActivity_ViewBinding implements Unbinder {
  private ExpectedBenefitBreakdownActivity target;

  @UiThread
  public ExpectedBenefitBreakdownActivity_ViewBinding(ExpectedBenefitBreakdownActivity target,
      View source) {
    this.target = target;

    // The lookup throws if el_expand_list is missing or is not an ExpandableListView, so the
    // activity never receives a mismatched view.
    target.mElExpandList = Utils.findRequiredViewAsType(source, R.id.el_expand_list, "field 'mElExpandList'", ExpandableListView.class);
    target.mTvBlankText = Utils.findRequiredViewAsType(source, R.id.tv_blank_text, "field 'mTvBlankText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpectedBenefitBreakdownActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mElExpandList = null;
    target.mTvBlankText = null;
  }
}
