/*
 * Finds six required views in the inflated source layout and stores them into fields of a
 * CreateProjectListActivity, then clears those fields again when unbind is called. The constructor
 * needs the layout to already contain every id. unbind works only once per binding.
 */
package com.ralvavia.rtb.initialproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class CreateProjectListActivity_ViewBinding implements Unbinder {
  private CreateProjectListActivity target;

  @UiThread
  public CreateProjectListActivity_ViewBinding(CreateProjectListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error message.
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
    target.lvMenuItem = Utils.findRequiredViewAsType(source, R.id.lv_menu_item, "field 'lvMenuItem'", ListView.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'emptyPage'", LinearLayout.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'btnComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProjectListActivity target = this.target;
    // A second unbind throws here instead of doing nothing, because the first call set this.target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMenu = null;
    target.lvMenuItem = null;
    target.emptyPage = null;
    target.llFirst = null;
    target.btnAdd = null;
    target.btnComplete = null;
  }
}
