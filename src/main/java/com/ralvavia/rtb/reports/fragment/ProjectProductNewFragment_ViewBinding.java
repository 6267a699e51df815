/*
 * Binds the business fragment's ten view fields by id, attaches click listeners to the two amount
 * views, and undoes both on unbind. The constructor finds each required view and casts it to the
 * field's type. The two clickable views are also stored in their own fields so unbind can remove
 * their listeners. Clicks on either view reach onViewClicked through a DebouncingOnClickListener.
 * unbind clears the target and the fields and may run only once.
 */
package com.ralvavia.rtb.reports.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customview.CCalendarLayout;
import com.ralvavia.rtb.reports.views.performance.PerformanceLayout;

public class ProjectProductNewFragment_ViewBinding implements Unbinder {
  private ProjectProductNewFragment target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View businessAmountView;

  private View cardConsumptionAmountView;

  @UiThread
  public ProjectProductNewFragment_ViewBinding(final ProjectProductNewFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the field and the listener; findRequiredView
    // and castView each get their own error description.
    view = Utils.findRequiredView(source, R.id.tv_business_amount, "field 'tvBusinessAmount' and method 'onViewClicked'");
    target.tvBusinessAmount = Utils.castView(view, R.id.tv_business_amount, "field 'tvBusinessAmount'", TextView.class);
    businessAmountView = view;
    // DebouncingOnClickListener ignores clicks that follow another too closely, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so this anonymous listener can call back into the fragment.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_consumption_amount, "field 'tvCardConsumptionAmount' and method 'onViewClicked'");
    target.tvCardConsumptionAmount = Utils.castView(view, R.id.tv_card_consumption_amount, "field 'tvCardConsumptionAmount'", TextView.class);
    cardConsumptionAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cCalendarLayout = Utils.findRequiredViewAsType(source, R.id.c_calendarLayout, "field 'cCalendarLayout'", CCalendarLayout.class);
    target.rvPaymentStatistics = Utils.findRequiredViewAsType(source, R.id.rv_payment_statistics, "field 'rvPaymentStatistics'", RecyclerView.class);
    target.tvBusinessAmountTag = Utils.findRequiredViewAsType(source, R.id.tv_business_amount_tag, "field 'tvBusinessAmountTag'", TextView.class);
    target.tvCardConsumptionAmountTag = Utils.findRequiredViewAsType(source, R.id.tv_card_consumption_amount_tag, "field 'tvCardConsumptionAmountTag'", TextView.class);
    target.performanceLayout = Utils.findRequiredViewAsType(source, R.id.performanceLayout, "field 'performanceLayout'", PerformanceLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvPaymentStatistics = Utils.findRequiredViewAsType(source, R.id.tv_payment_statistics, "field 'tvPaymentStatistics'", TextView.class);
    target.nvNested = Utils.findRequiredViewAsType(source, R.id.nv_nested, "field 'nvNested'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectProductNewFragment target = this.target;
    // Throws on a second unbind, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusinessAmount = null;
    target.tvCardConsumptionAmount = null;
    target.cCalendarLayout = null;
    target.rvPaymentStatistics = null;
    target.tvBusinessAmountTag = null;
    target.tvCardConsumptionAmountTag = null;
    target.performanceLayout = null;
    target.tvMonth = null;
    target.tvPaymentStatistics = null;
    target.nvNested = null;

    // The listeners are removed so the views no longer reach the fragment through their callbacks.
    businessAmountView.setOnClickListener(null);
    businessAmountView = null;
    cardConsumptionAmountView.setOnClickListener(null);
    cardConsumptionAmountView = null;
  }
}
