/*
 * Looks up the two label rows, the two label texts, the title and the pie chart of a
 * PieChartAHolder row by id, and assigns each to the holder field of the same name. unbind nulls
 * the same six fields and the stored target.
 */
package com.ralvavia.rtb.reports.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.lcharts.PieChartView;

public class CustomerAllAdapter$PieChartAHolder_ViewBinding implements Unbinder {
  private CustomerAllAdapter.PieChartAHolder target;

  @UiThread
  public CustomerAllAdapter$PieChartAHolder_ViewBinding(CustomerAllAdapter.PieChartAHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the field name in its
    // message, so the inflated layout must contain all six ids.
    target.ll_label_normal = Utils.findRequiredViewAsType(source, R.id.ll_label_normal, "field 'll_label_normal'", LinearLayout.class);
    target.ll_label_none = Utils.findRequiredViewAsType(source, R.id.ll_label_none, "field 'll_label_none'", LinearLayout.class);
    target.tv_label_a = Utils.findRequiredViewAsType(source, R.id.tv_label_a, "field 'tv_label_a'", TextView.class);
    target.tv_label_b = Utils.findRequiredViewAsType(source, R.id.tv_label_b, "field 'tv_label_b'", TextView.class);
    target.tv_pie_title = Utils.findRequiredViewAsType(source, R.id.tv_pie_title, "field 'tv_pie_title'", TextView.class);
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pieView, "field 'pieView'", PieChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAllAdapter.PieChartAHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of nulling twice.
    this.target = null;

    target.ll_label_normal = null;
    target.ll_label_none = null;
    target.tv_label_a = null;
    target.tv_label_b = null;
    target.tv_pie_title = null;
    target.pieView = null;
  }
}
