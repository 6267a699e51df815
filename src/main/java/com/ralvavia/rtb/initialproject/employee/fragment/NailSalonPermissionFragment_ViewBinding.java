/*
 * ButterKnife view binding for the nail salon permission fragment. The constructor finds the three
 * image views in the given view and assigns them to the fragment's fields. unbind sets them back
 * to null and may run only once per binding.
 */
package com.ralvavia.rtb.initialproject.employee.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class NailSalonPermissionFragment_ViewBinding implements Unbinder {
  private NailSalonPermissionFragment target;

  @UiThread
  public NailSalonPermissionFragment_ViewBinding(NailSalonPermissionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an ImageView, and the quoted
    // field name goes into that error message.
    target.ivManager = Utils.findRequiredViewAsType(source, R.id.iv_manager, "field 'ivManager'", ImageView.class);
    target.ivDirector = Utils.findRequiredViewAsType(source, R.id.iv_director, "field 'ivDirector'", ImageView.class);
    target.ivStaff = Utils.findRequiredViewAsType(source, R.id.iv_staff, "field 'ivStaff'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NailSalonPermissionFragment target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivManager = null;
    target.ivDirector = null;
    target.ivStaff = null;
  }
}
