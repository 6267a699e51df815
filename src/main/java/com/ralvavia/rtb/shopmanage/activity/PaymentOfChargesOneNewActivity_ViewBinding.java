/*
 * Binds four views of a PaymentOfChargesOneNewActivity, three as fields only and the
 * confirm-payment label also as a click source that calls onViewClicked. Lookups throw at
 * construction if an id is missing or the view has another class. unbind nulls the four fields and
 * detaches the one listener, and throws if called twice.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;

public class PaymentOfChargesOneNewActivity_ViewBinding implements Unbinder {
    private PaymentOfChargesOneNewActivity target;

    /**
     * Kept apart from target.mTvConfirmPayment so unbind can still detach the listener after that
     * field is nulled.
     */
    private View viewTvConfirmPayment;

    @UiThread
    public PaymentOfChargesOneNewActivity_ViewBinding(final PaymentOfChargesOneNewActivity target, View source) {
        this.target = target;

        View view;
        target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
        target.mRcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'mRcyList'", RecyclerView.class);
        target.mXvRefresh = Utils.findRequiredViewAsType(source, R.id.xv_refresh, "field 'mXvRefresh'", XRefreshView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "field 'mTvConfirmPayment' and method 'onViewClicked'");
        target.mTvConfirmPayment = Utils.castView(view, R.id.tv_confirm_payment, "field 'mTvConfirmPayment'", TextView.class);
        viewTvConfirmPayment = view;
        // The debouncing listener ignores a click that arrives while the previous one is still
        // being handled, so taps in quick succession are not all delivered to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentOfChargesOneNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSum = null;
        target.mRcyList = null;
        target.mXvRefresh = null;
        target.mTvConfirmPayment = null;

        viewTvConfirmPayment.setOnClickListener(null);
        viewTvConfirmPayment = null;
    }
}
