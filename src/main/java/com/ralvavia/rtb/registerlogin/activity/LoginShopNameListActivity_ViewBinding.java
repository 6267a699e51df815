/*
 * Looks up a RecyclerView and a TextView by id in a source view and assigns them to a
 * LoginShopNameListActivity. No click listeners are attached, so unbind only nulls the two fields
 * and marks the binding as cleared.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class LoginShopNameListActivity_ViewBinding implements Unbinder {
  private LoginShopNameListActivity target;

  @UiThread
  public LoginShopNameListActivity_ViewBinding(LoginShopNameListActivity target, View source) {
    this.target = target;

    target.rcDialogListview = Utils.findRequiredViewAsType(source, R.id.rc_dialog_listview, "field 'rcDialogListview'", RecyclerView.class);
    target.tvDialogSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_save, "field 'tvDialogSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginShopNameListActivity target = this.target;
    // Reached on a second unbind, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rcDialogListview = null;
    target.tvDialogSave = null;
  }
}
