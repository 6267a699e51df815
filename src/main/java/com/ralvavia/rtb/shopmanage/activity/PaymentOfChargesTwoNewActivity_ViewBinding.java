/*
 * Looks up the payment screen's views in the source view by resource id and stores each one in a
 * field of the activity, then clears those fields again on unbind. The constructor must run after
 * the layout holding every id is in place, because each lookup is required and throws if its view
 * is missing. No view here gets a click listener, so unbind only has to null fields. unbind sets
 * the target reference to null first, so a second call throws.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class PaymentOfChargesTwoNewActivity_ViewBinding implements Unbinder {
    private PaymentOfChargesTwoNewActivity target;

    @UiThread
    public PaymentOfChargesTwoNewActivity_ViewBinding(PaymentOfChargesTwoNewActivity target, View source) {
        this.target = target;

        // The error label passed with each lookup names the field, so a missing or mistyped id
        // reports which field could not be filled.
        target.mTvPaySum = Utils.findRequiredViewAsType(source, R.id.tv_pay_sum, "field 'mTvPaySum'", TextView.class);
        target.mElExpandList = Utils.findRequiredViewAsType(source, R.id.el_expand_list, "field 'mElExpandList'", ExpandableListView.class);
        target.mTvMonthText = Utils.findRequiredViewAsType(source, R.id.tv_month_text, "field 'mTvMonthText'", TextView.class);
        target.mTvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'mTvPayState'", TextView.class);
        // This lookup has no type argument, so the view is stored as a plain View with no cast.
        target.mVDefaultView = Utils.findRequiredView(source, R.id.v_default_view, "field 'mVDefaultView'");
        target.mIvDefaultImage = Utils.findRequiredViewAsType(source, R.id.iv_default_image, "field 'mIvDefaultImage'", ImageView.class);
        target.mTvDefaultText = Utils.findRequiredViewAsType(source, R.id.tv_default_text, "field 'mTvDefaultText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentOfChargesTwoNewActivity target = this.target;
        // A null target means unbind already ran, and throwing here reports the double call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to views that are being torn down.
        target.mTvPaySum = null;
        target.mElExpandList = null;
        target.mTvMonthText = null;
        target.mTvPayState = null;
        target.mVDefaultView = null;
        target.mIvDefaultImage = null;
        target.mTvDefaultText = null;
    }
}
