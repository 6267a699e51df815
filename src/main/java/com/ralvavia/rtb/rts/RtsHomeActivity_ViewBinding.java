/*
 * Binds the single RadioGroup of the RtsHomeActivity layout into the activity's rg_content field
 * and clears it on unbind; no listeners are attached, so unbind only nulls that field.
 */
package com.ralvavia.rtb.rts;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class RtsHomeActivity_ViewBinding implements Unbinder {
  private RtsHomeActivity target;

  @UiThread
  public RtsHomeActivity_ViewBinding(RtsHomeActivity target, View source) {
    this.target = target;

    target.rg_content = Utils.findRequiredViewAsType(source, R.id.rg_content, "field 'rg_content'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RtsHomeActivity target = this.target;
    // target doubles as the bound flag, because it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_content = null;
  }
}
