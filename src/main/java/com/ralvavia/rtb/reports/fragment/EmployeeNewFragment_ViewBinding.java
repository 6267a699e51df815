/*
 * Binds the employee fragment's ten view fields by id from a source view and clears them again on
 * unbind. The constructor looks up each id and casts it to the field's type, and ButterKnife
 * raises an error if the view is missing or has another type. unbind nulls the same ten fields and
 * drops its target, so it may run only once.
 */
package com.ralvavia.rtb.reports.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customview.CCalendarLayout;

public class EmployeeNewFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as cleared.
   */
  private EmployeeNewFragment target;

  @UiThread
  public EmployeeNewFragment_ViewBinding(EmployeeNewFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has a different type.
    target.mCCalendarLayout = Utils.findRequiredViewAsType(source, R.id.c_calendarLayout, "field 'mCCalendarLayout'", CCalendarLayout.class);
    target.mRecyclerEmpRanking = Utils.findRequiredViewAsType(source, R.id.recycler_emp_ranking, "field 'mRecyclerEmpRanking'", RecyclerView.class);
    target.mRecyclerCustomerRanking = Utils.findRequiredViewAsType(source, R.id.recycler_customer_ranking, "field 'mRecyclerCustomerRanking'", RecyclerView.class);
    target.mRecyclerEmpDetail = Utils.findRequiredViewAsType(source, R.id.recycler_emp_detail, "field 'mRecyclerEmpDetail'", RecyclerView.class);
    target.mTvEmpRankingTitle = Utils.findRequiredViewAsType(source, R.id.tv_emp_ranking_title, "field 'mTvEmpRankingTitle'", TextView.class);
    target.mTvCustomerRankingTitle = Utils.findRequiredViewAsType(source, R.id.tv_customer_ranking_title, "field 'mTvCustomerRankingTitle'", TextView.class);
    target.mTvEmpDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_emp_details_title, "field 'mTvEmpDetailsTitle'", TextView.class);
    target.mTvNoData1 = Utils.findRequiredViewAsType(source, R.id.tv_no_data1, "field 'mTvNoData1'", TextView.class);
    target.mTvNoData2 = Utils.findRequiredViewAsType(source, R.id.tv_no_data2, "field 'mTvNoData2'", TextView.class);
    target.mTvNoData3 = Utils.findRequiredViewAsType(source, R.id.tv_no_data3, "field 'mTvNoData3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeNewFragment target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the check above catches any later call.
    this.target = null;

    // Nulling each field stops the fragment from holding its views after they are gone.
    target.mCCalendarLayout = null;
    target.mRecyclerEmpRanking = null;
    target.mRecyclerCustomerRanking = null;
    target.mRecyclerEmpDetail = null;
    target.mTvEmpRankingTitle = null;
    target.mTvCustomerRankingTitle = null;
    target.mTvEmpDetailsTitle = null;
    target.mTvNoData1 = null;
    target.mTvNoData2 = null;
    target.mTvNoData3 = null;
  }
}
