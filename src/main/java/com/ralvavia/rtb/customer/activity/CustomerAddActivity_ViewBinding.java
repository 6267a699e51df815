/*
 * Looks up eight views under the source view and stores them in fields of a CustomerAddActivity.
 * The constructor fills those fields, and unbind later sets each of them back to null so the
 * activity no longer refers to the views. Unbind works only once per binding.
 */
package com.ralvavia.rtb.customer.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class CustomerAddActivity_ViewBinding implements Unbinder {
  private CustomerAddActivity target;

  @UiThread
  public CustomerAddActivity_ViewBinding(CustomerAddActivity target, View source) {
    this.target = target;

    // Each lookup is required. Utils.findRequiredViewAsType throws if the id is absent under
    // source or the view is not of the requested type, and the quoted field name appears in that
    // error.
    target.edAddCustomerName = Utils.findRequiredViewAsType(source, R.id.ed_add_customer_name, "field 'edAddCustomerName'", EditText.class);
    target.llAddCustomerName = Utils.findRequiredViewAsType(source, R.id.ll_add_customer_name, "field 'llAddCustomerName'", LinearLayout.class);
    target.edAddCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ed_add_customer_phone, "field 'edAddCustomerPhone'", EditText.class);
    target.llAddCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ll_add_customer_phone, "field 'llAddCustomerPhone'", LinearLayout.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_brithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tv_brithday'", TextView.class);
    // The sex and birthday rows are typed only as ViewGroup, so any container layout with these
    // ids satisfies the lookup.
    target.ll_add_sex = Utils.findRequiredViewAsType(source, R.id.ll_add_sex, "field 'll_add_sex'", ViewGroup.class);
    target.ll_add_birthday = Utils.findRequiredViewAsType(source, R.id.ll_add_birthday, "field 'll_add_birthday'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after this.target
    // is nulled to mark the binding as released.
    CustomerAddActivity target = this.target;
    // A second call finds this.target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAddCustomerName = null;
    target.llAddCustomerName = null;
    target.edAddCustomerPhone = null;
    target.llAddCustomerPhone = null;
    target.tv_sex = null;
    target.tv_brithday = null;
    target.ll_add_sex = null;
    target.ll_add_birthday = null;
  }
}
