/*
 * The five view fields of SingleChoiceAdapterEmployeeEx.ViewHolder are filled from an item view
 * when the holder calls ButterKnife.bind, and unbind nulls them again. Each lookup is required, so
 * an item layout missing one of these ids, or holding a view of the wrong class under it, makes
 * holder creation throw.
 */
package com.ralvavia.rtb.initialproject.employee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class SingleChoiceAdapterEmployeeEx$ViewHolder_ViewBinding implements Unbinder {
  private SingleChoiceAdapterEmployeeEx.ViewHolder target;

  @UiThread
  public SingleChoiceAdapterEmployeeEx$ViewHolder_ViewBinding(SingleChoiceAdapterEmployeeEx.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_employee_name = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tv_employee_name'", TextView.class);
    target.iv_employee_gender = Utils.findRequiredViewAsType(source, R.id.iv_employee_gender, "field 'iv_employee_gender'", ImageView.class);
    target.tv_employee_position = Utils.findRequiredViewAsType(source, R.id.tv_employee_position, "field 'tv_employee_position'", TextView.class);
    // ck_select must be an ImageView, since the adapter sets check drawables on it.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.ck_select, "field 'checkBox'", ImageView.class);
    target.ll_employee_info = Utils.findRequiredViewAsType(source, R.id.ll_employee_info, "field 'll_employee_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChoiceAdapterEmployeeEx.ViewHolder target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_employee_name = null;
    target.iv_employee_gender = null;
    target.tv_employee_position = null;
    target.checkBox = null;
    target.ll_employee_info = null;
  }
}
