/*
 * Abstract binding for the performance report layout. It holds a bar chart, a calendar layout, a
 * nested scroll view, a performance layout and a separator view as public final fields, each set
 * once in the constructor. It also holds a bindable PersonalReportViewModel that subclasses assign
 * in setViewModel. _localFieldCount goes straight to ViewDataBinding and gives the number of
 * observable slots the subclass registers.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.customview.CCalendarLayout;
import com.ralvavia.rtb.reports.fragment.PersonalReportFragment.PersonalReportViewModel;
import com.ralvavia.rtb.reports.views.performance.PerformanceLayout;
import com.ralvavia.rtb.widget.lcharts.barchart.LBarChartView;

public abstract class PerformanceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LBarChartView barChart;

  @NonNull
  public final CCalendarLayout calendarLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PerformanceLayout performanceLayout;

  @NonNull
  public final View separatorView;

  /**
   * Subclasses write this field in setViewModel, so code that reads it must allow for null before
   * the first call.
   */
  @Bindable
  protected PersonalReportViewModel viewModel;

  protected PerformanceFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LBarChartView barChart, CCalendarLayout calendarLayout,
      NestedScrollView scrollView, PerformanceLayout performanceLayout, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.calendarLayout = calendarLayout;
    this.scrollView = scrollView;
    this.performanceLayout = performanceLayout;
    this.separatorView = separatorView;
  }

  public abstract void setViewModel(@Nullable PersonalReportViewModel viewModel);
}
