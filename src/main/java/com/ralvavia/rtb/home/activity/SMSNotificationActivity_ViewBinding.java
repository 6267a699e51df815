/*
 * Binds SMSNotificationActivity's mSwitchButton from a root view. The lookup fails immediately if
 * the id is missing or not a SwitchButton. unbind nulls the field once and throws on any later
 * call.
 */
package com.ralvavia.rtb.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.suke.widget.SwitchButton;

public class SMSNotificationActivity_ViewBinding implements Unbinder {
  private SMSNotificationActivity target;

  @UiThread
  public SMSNotificationActivity_ViewBinding(SMSNotificationActivity target, View source) {
    this.target = target;

    // The view must be com.suke.widget.SwitchButton, and no listener is attached here.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchButton = null;
  }
}
