/*
 * Binds four views of a PaymentOfChargesOneActivity into its fields, with no click handling. The
 * constructor throws if any id is missing from the source view or holds another view class, and
 * unbind nulls the fields once, throwing on a second call.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;

public class PaymentOfChargesOneActivity_ViewBinding implements Unbinder {
    private PaymentOfChargesOneActivity target;

    @UiThread
    public PaymentOfChargesOneActivity_ViewBinding(PaymentOfChargesOneActivity target, View source) {
        this.target = target;

        // Lookups run against source, so it must already contain the inflated layout with these
        // ids.
        target.tvDatePay = Utils.findRequiredViewAsType(source, R.id.tv_date_pay, "field 'tvDatePay'", TextView.class);
        target.tvPendingPayments = Utils.findRequiredViewAsType(source, R.id.tv_pending_payments, "field 'tvPendingPayments'", TextView.class);
        target.xvRefresh = Utils.findRequiredViewAsType(source, R.id.xv_refresh, "field 'xvRefresh'", XRefreshView.class);
        target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentOfChargesOneActivity target = this.target;
        // target is cleared first, so a null here is what marks the binding as already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDatePay = null;
        target.tvPendingPayments = null;
        target.xvRefresh = null;
        target.rcyList = null;
    }
}
