/*
 * The employee list screen is bound here: the ListView goes into
 * EmployeeListActivity.lvEmployList, and btn_add and btn_finish send debounced clicks to the
 * activity's onViewClicked, which tells them apart by view id. The buttons are kept only in this
 * class's fields, so that unbind can remove their listeners after nulling the list field. A second
 * unbind throws.
 */
package com.ralvavia.rtb.initialproject.employee.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class EmployeeListActivity_ViewBinding implements Unbinder {
  private EmployeeListActivity target;

  private View addButton;

  private View finishButton;

  @UiThread
  public EmployeeListActivity_ViewBinding(final EmployeeListActivity target, View source) {
    this.target = target;

    View view;
    target.lvEmployList = Utils.findRequiredViewAsType(source, R.id.lv_employ_list, "field 'lvEmployList'", ListView.class);
    // This is a required lookup that throws if btn_add is missing. No activity field receives the
    // button.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    finishButton = view;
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
    EmployeeListActivity target = this.target;
    // A repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvEmployList = null;

    addButton.setOnClickListener(null);
    addButton = null;
    finishButton.setOnClickListener(null);
    finishButton = null;
  }
}
