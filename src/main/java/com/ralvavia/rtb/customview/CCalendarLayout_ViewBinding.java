/*
 * Connects CCalendarLayout to its inflated views. The constructor finds each required view by id,
 * casts it into the layout's field, and attaches a debounced click listener that forwards to
 * onViewClicked. The four clickable views are also kept here, so unbind can remove their listeners
 * and clear every field the constructor set.
 */
package com.ralvavia.rtb.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.customviews.widget.SwitchMultiButton;
import com.ralvavia.rtb.R;

public class CCalendarLayout_ViewBinding implements Unbinder {
  private CCalendarLayout target;

  private View tvDateYyView;

  private View tvDateMmDdView;

  private View ivDateLeftView;

  private View ivDateRightView;

  @UiThread
  public CCalendarLayout_ViewBinding(CCalendarLayout target, View source) {
    this.target = target;

    View view;
    target.sb_date_unit = Utils.findRequiredViewAsType(source, R.id.sb_date_unit, "field 'sb_date_unit'", SwitchMultiButton.class);
    view = Utils.findRequiredView(source, R.id.tv_date_yy, "field 'tv_date_yy' and method 'onViewClicked'");
    target.tv_date_yy = Utils.castView(view, R.id.tv_date_yy, "field 'tv_date_yy'", TextView.class);
    tvDateYyView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap opens the picker or steps only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_mm_dd, "field 'tv_date_mm_dd' and method 'onViewClicked'");
    target.tv_date_mm_dd = Utils.castView(view, R.id.tv_date_mm_dd, "field 'tv_date_mm_dd'", TextView.class);
    tvDateMmDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_left, "field 'iv_date_left' and method 'onViewClicked'");
    target.iv_date_left = Utils.castView(view, R.id.iv_date_left, "field 'iv_date_left'", ImageView.class);
    ivDateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_right, "field 'iv_date_right' and method 'onViewClicked'");
    target.iv_date_right = Utils.castView(view, R.id.iv_date_right, "field 'iv_date_right'", ImageView.class);
    ivDateRightView = view;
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
    CCalendarLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb_date_unit = null;
    target.tv_date_yy = null;
    target.tv_date_mm_dd = null;
    target.iv_date_left = null;
    target.iv_date_right = null;

    tvDateYyView.setOnClickListener(null);
    tvDateYyView = null;
    tvDateMmDdView.setOnClickListener(null);
    tvDateMmDdView = null;
    ivDateLeftView.setOnClickListener(null);
    ivDateLeftView = null;
    ivDateRightView.setOnClickListener(null);
    ivDateRightView = null;
  }
}
