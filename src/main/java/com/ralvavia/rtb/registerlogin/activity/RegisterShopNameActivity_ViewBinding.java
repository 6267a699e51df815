/*
 * Finds four views of the shop name screen inside a source view and stores them in the activity's
 * fields, and unbind clears those fields and may run only once. No view here gets a click
 * listener, so unbind has nothing to detach.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class RegisterShopNameActivity_ViewBinding implements Unbinder {
  private RegisterShopNameActivity target;

  @UiThread
  public RegisterShopNameActivity_ViewBinding(RegisterShopNameActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing or the
    // view is not of the expected class.
    target.edRegisterShopName = Utils.findRequiredViewAsType(source, R.id.ed_register_shop_name, "field 'edRegisterShopName'", EditText.class);
    target.tvRegisterShopNameSave = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_name_save, "field 'tvRegisterShopNameSave'", TextView.class);
    target.tvRegisterShopName = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_name, "field 'tvRegisterShopName'", TextView.class);
    target.tvRegisterShopNameDescription = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_name_description, "field 'tvRegisterShopNameDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterShopNameActivity target = this.target;
    // Throws on a second call, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRegisterShopName = null;
    target.tvRegisterShopNameSave = null;
    target.tvRegisterShopName = null;
    target.tvRegisterShopNameDescription = null;
  }
}
