/*
 * Binds eight views of a PaymentOfChargesTwoActivity into its fields, wiring only the
 * confirm-payment label to onViewClicked. The constructor requires every id in the source view
 * with the stated class and throws otherwise, so layout edits must keep these ids and classes in
 * step. unbind nulls the eight fields, then detaches the listener through the saved view, and a
 * second call throws.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;

public class PaymentOfChargesTwoActivity_ViewBinding implements Unbinder {
    private PaymentOfChargesTwoActivity target;

    /**
     * The clicked view is held here because target.mTvConfirmPayment is nulled in unbind before
     * the listener is removed.
     */
    private View viewTvConfirmPayment;

    @UiThread
    public PaymentOfChargesTwoActivity_ViewBinding(final PaymentOfChargesTwoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvDatePay = Utils.findRequiredViewAsType(source, R.id.tv_date_pay, "field 'mTvDatePay'", TextView.class);
        target.mRcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'mRcyList'", RecyclerView.class);
        target.mXvRefresh = Utils.findRequiredViewAsType(source, R.id.xv_refresh, "field 'mXvRefresh'", XRefreshView.class);
        target.mTvPendingPayments = Utils.findRequiredViewAsType(source, R.id.tv_pending_payments, "field 'mTvPendingPayments'", TextView.class);
        target.mLlIsPay = Utils.findRequiredViewAsType(source, R.id.ll_is_pay, "field 'mLlIsPay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "field 'mTvConfirmPayment' and method 'onViewClicked'");
        target.mTvConfirmPayment = Utils.castView(view, R.id.tv_confirm_payment, "field 'mTvConfirmPayment'", TextView.class);
        viewTvConfirmPayment = view;
        // Clicks pass through a debouncing listener, which drops a click arriving while the
        // previous one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFlBtnContent = Utils.findRequiredViewAsType(source, R.id.fl_btn_content, "field 'mFlBtnContent'", FrameLayout.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentOfChargesTwoActivity target = this.target;
        // Checking and clearing target first makes a repeated unbind fail here rather than on
        // viewTvConfirmPayment, which is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDatePay = null;
        target.mRcyList = null;
        target.mXvRefresh = null;
        target.mTvPendingPayments = null;
        target.mLlIsPay = null;
        target.mTvConfirmPayment = null;
        target.mFlBtnContent = null;
        target.mTv1 = null;

        // Removing the listener releases the view's hold on it and on the activity it captures.
        viewTvConfirmPayment.setOnClickListener(null);
        viewTvConfirmPayment = null;
    }
}
