/*
 * Links the views of a SalaryPerformanceActivity layout, including an XRefreshView and a
 * RecyclerView, to the activity's fields. Clicks on the date-selection container and the
 * all-salary text are routed to the activity's onViewClicked(View). The constructor finds each
 * view by id under the given root and fails fast if one is missing or of the wrong type. unbind()
 * nulls the same fields and removes the two listeners, and a second call throws.
 */
package com.ralvavia.rtb.salary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;

public class SalaryPerformanceActivity_ViewBinding implements Unbinder {
  private SalaryPerformanceActivity activity;

  /**
   * Kept so unbind() can detach the listeners; the listeners call through the constructor
   * parameter, so nulling the activity's copy alone would not stop them.
   */
  private View vSelectDateContentView;

  private View tvAllSalaryView;

  @UiThread
  public SalaryPerformanceActivity_ViewBinding(SalaryPerformanceActivity activity, View view) {
    this.activity = activity;

    // One lookup serves both the LinearLayout field and the click handler, so the description
    // names both.
    View view2 = Utils.findRequiredView(view, R.id.v_select_date_content, "field 'mVSelectDateContent' and method 'onViewClicked'");
    activity.mVSelectDateContent = Utils.castView(view2, R.id.v_select_date_content, "field 'mVSelectDateContent'", LinearLayout.class);
    vSelectDateContentView = view2;
    // Debounced, so repeat clicks before the main thread's next pass are dropped.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Views without handlers are found and type-checked in one call each; a missing id or a wrong
    // class throws with the quoted field name.
    activity.mXvRefresh = Utils.findRequiredViewAsType(view, R.id.xv_refresh, "field 'mXvRefresh'", XRefreshView.class);
    activity.mRcyList = Utils.findRequiredViewAsType(view, R.id.rcy_list, "field 'mRcyList'", RecyclerView.class);
    View view3 = Utils.findRequiredView(view, R.id.tv_all_salary, "field 'mTvAllSalary' and method 'onViewClicked'");
    activity.mTvAllSalary = Utils.castView(view3, R.id.tv_all_salary, "field 'mTvAllSalary'", TextView.class);
    tvAllSalaryView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mVWindowBg = Utils.findRequiredView(view, R.id.v_window_bg, "field 'mVWindowBg'");
    activity.mTvYear = Utils.findRequiredViewAsType(view, R.id.tv_year, "field 'mTvYear'", TextView.class);
    activity.mTvMonth = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    activity.mTvAllSum = Utils.findRequiredViewAsType(view, R.id.tv_all_sum, "field 'mTvAllSum'", TextView.class);
    activity.mIncludeDefaultEmpty = Utils.findRequiredView(view, R.id.include_default_empty, "field 'mIncludeDefaultEmpty'");
    activity.mIvDefaultImage = Utils.findRequiredViewAsType(view, R.id.iv_default_image, "field 'mIvDefaultImage'", ImageView.class);
    activity.mTvDefaultText = Utils.findRequiredViewAsType(view, R.id.tv_default_text, "field 'mTvDefaultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryPerformanceActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored activity first makes any later unbind() throw at the check above.
    this.activity = null;

    activity.mVSelectDateContent = null;
    activity.mXvRefresh = null;
    activity.mRcyList = null;
    activity.mTvAllSalary = null;
    activity.mVWindowBg = null;
    activity.mTvYear = null;
    activity.mTvMonth = null;
    activity.mTvAllSum = null;
    activity.mIncludeDefaultEmpty = null;
    activity.mIvDefaultImage = null;
    activity.mTvDefaultText = null;

    vSelectDateContentView.setOnClickListener(null);
    vSelectDateContentView = null;
    tvAllSalaryView.setOnClickListener(null);
    tvAllSalaryView = null;
  }
}
