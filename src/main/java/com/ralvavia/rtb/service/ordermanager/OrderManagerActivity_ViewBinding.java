/*
 * Connects OrderManagerActivity's date controls, summary list, category tabs and unpaid-count
 * texts to views found in source. Four of them, the year text, the month-day text and the left and
 * right arrow images, send clicks to the single target.onViewClicked, and this binder keeps a
 * reference to each so unbind can remove the listeners. The constructor must finish before unbind;
 * unbind then clears nine fields and four listeners and cannot run twice.
 */
package com.ralvavia.rtb.service.ordermanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralvavia.customviews.widget.SwitchMultiButton;
import com.ralvavia.rtb.R;

public class OrderManagerActivity_ViewBinding implements Unbinder {
  private OrderManagerActivity target;

  /**
   * These four fields mirror the clickable views and are used only by the constructor and unbind,
   * so unbind can reach the views after target is released.
   */
  private View dateYyView;

  private View dateMmDdView;

  private View dateLeftView;

  private View dateRightView;

  @UiThread
  public OrderManagerActivity_ViewBinding(final OrderManagerActivity target, View source) {
    this.target = target;

    View view;
    // Found as SwitchMultiButton; the lookup fails if the view with this id is of another type.
    target.sb_date_unit = Utils.findRequiredViewAsType(source, R.id.sb_date_unit, "field 'sb_date_unit'", SwitchMultiButton.class);
    view = Utils.findRequiredView(source, R.id.tv_date_yy, "field 'tv_date_yy' and method 'onViewClicked'");
    target.tv_date_yy = Utils.castView(view, R.id.tv_date_yy, "field 'tv_date_yy'", TextView.class);
    dateYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // All four clickable views share onViewClicked, which receives the clicked view and must
    // branch on it to tell year, month-day and the two arrows apart.
    view = Utils.findRequiredView(source, R.id.tv_date_mm_dd, "field 'tv_date_mm_dd' and method 'onViewClicked'");
    target.tv_date_mm_dd = Utils.castView(view, R.id.tv_date_mm_dd, "field 'tv_date_mm_dd'", TextView.class);
    dateMmDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv_summary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rv_summary'", RecyclerView.class);
    target.tl_category = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'tl_category'", TabLayout.class);
    // The arrows are ImageViews while the year and month-day are TextViews; each cast checks the
    // type its field declares.
    view = Utils.findRequiredView(source, R.id.iv_date_left, "field 'iv_date_left' and method 'onViewClicked'");
    target.iv_date_left = Utils.castView(view, R.id.iv_date_left, "field 'iv_date_left'", ImageView.class);
    dateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_right, "field 'iv_date_right' and method 'onViewClicked'");
    target.iv_date_right = Utils.castView(view, R.id.iv_date_right, "field 'iv_date_right'", ImageView.class);
    dateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_no_pay_num and tv_no_pay_max get no listener, so unbind only nulls them.
    target.tv_no_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_num, "field 'tv_no_pay_num'", TextView.class);
    target.tv_no_pay_max = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_max, "field 'tv_no_pay_max'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind throw at the check above.
    this.target = null;

    target.sb_date_unit = null;
    target.tv_date_yy = null;
    target.tv_date_mm_dd = null;
    target.rv_summary = null;
    target.tl_category = null;
    target.iv_date_left = null;
    target.iv_date_right = null;
    target.tv_no_pay_num = null;
    target.tv_no_pay_max = null;

    // Each saved view drops its debounced listener, which holds target, and then the binder
    // releases the view.
    dateYyView.setOnClickListener(null);
    dateYyView = null;
    dateMmDdView.setOnClickListener(null);
    dateMmDdView = null;
    dateLeftView.setOnClickListener(null);
    dateLeftView = null;
    dateRightView.setOnClickListener(null);
    dateRightView = null;
  }
}
