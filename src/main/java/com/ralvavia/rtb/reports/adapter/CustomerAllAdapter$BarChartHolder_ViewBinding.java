/*
 * Assigns the bar chart view found in a row's layout to BarChartHolder.barView and clears it again
 * on unbind.
 */
package com.ralvavia.rtb.reports.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.lcharts.barchart.LBarChartView;

public class CustomerAllAdapter$BarChartHolder_ViewBinding implements Unbinder {
  private CustomerAllAdapter.BarChartHolder target;

  @UiThread
  public CustomerAllAdapter$BarChartHolder_ViewBinding(CustomerAllAdapter.BarChartHolder target,
      View source) {
    this.target = target;

    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", LBarChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAllAdapter.BarChartHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the holder's field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
  }
}
