/*
 * Connects the activity's annotated view fields to the views in its layout, and later clears them.
 * The constructor looks up ten views by id under source and assigns each one, cast to its declared
 * type, straight into the activity's fields. unbind then sets the same fields to null and drops
 * the activity reference. unbind can run only once per binding.
 */
package com.ralvavia.rtb.customer.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class CustomerAddOrModifyActivity_ViewBinding implements Unbinder {
    private CustomerAddOrModifyActivity target;

    @UiThread
    public CustomerAddOrModifyActivity_ViewBinding(CustomerAddOrModifyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if an id is missing or the
        // view has the wrong type, so the layout must contain all ten ids.
        target.tvAddCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_code, "field 'tvAddCustomerCode'", TextView.class);
        target.llAddCustomerCode = Utils.findRequiredViewAsType(source, R.id.ll_add_customer_code, "field 'llAddCustomerCode'", LinearLayout.class);
        target.edAddCustomerName = Utils.findRequiredViewAsType(source, R.id.ed_add_customer_name, "field 'edAddCustomerName'", EditText.class);
        target.llAddCustomerName = Utils.findRequiredViewAsType(source, R.id.ll_add_customer_name, "field 'llAddCustomerName'", LinearLayout.class);
        target.edAddCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ed_add_customer_phone, "field 'edAddCustomerPhone'", EditText.class);
        target.llAddCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ll_add_customer_phone, "field 'llAddCustomerPhone'", LinearLayout.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_brithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tv_brithday'", TextView.class);
        target.ll_add_sex = Utils.findRequiredViewAsType(source, R.id.ll_add_sex, "field 'll_add_sex'", ViewGroup.class);
        target.ll_add_birthday = Utils.findRequiredViewAsType(source, R.id.ll_add_birthday, "field 'll_add_birthday'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomerAddOrModifyActivity target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the view references held through the activity.
        target.tvAddCustomerCode = null;
        target.llAddCustomerCode = null;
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
