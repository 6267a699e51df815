/*
 * Holds the views of a calendar layout as final references fixed once at construction, together
 * with a bindable reportDay view model. The base class only stores the view references and passes
 * the binding component, root view and observable slot count up to ViewDataBinding. Storing a new
 * reportDay and refreshing the views is left to a subclass through the abstract setReportDay.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.customview.CCalendarLayout;
import com.ralvavia.rtb.reports.fragment.CardReportFragment;

public abstract class CalendarBinding extends ViewDataBinding {
  @NonNull
  public final CCalendarLayout calendarLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView daysList;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final View prevArrow;

  @NonNull
  public final View nextArrow;

  @Bindable
  protected CardReportFragment.CardReportViewModel reportDay;

  /**
   * localFieldCount is the number of observable registration slots the concrete subclass will use;
   * each view argument is stored as given.
   */
  protected CalendarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CCalendarLayout calendarLayout, LinearLayout containerLayout, RecyclerView daysList,
      TextView monthText, View prevArrow, View nextArrow) {
    super(bindingComponent, root, localFieldCount);
    this.calendarLayout = calendarLayout;
    this.containerLayout = containerLayout;
    this.daysList = daysList;
    this.monthText = monthText;
    this.prevArrow = prevArrow;
    this.nextArrow = nextArrow;
  }

  public abstract void setReportDay(
      @Nullable CardReportFragment.CardReportViewModel reportDay);
}
