/*
 * Finds CustomerCzCardSelectActivity's list and confirm button, and sends the button's debounced
 * clicks to the activity's onViewClicked(View). unbind reverses this once and throws if it is
 * called again.
 */
package com.ralvavia.rtb.payingbill.new1;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class CustomerCzCardSelectActivity_ViewBinding implements Unbinder {
    private CustomerCzCardSelectActivity target;

    private View viewTvConfirmPayment;

    @UiThread
    public CustomerCzCardSelectActivity_ViewBinding(final CustomerCzCardSelectActivity target, View source) {
        this.target = target;

        View view;
        target.mRcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'mRcyList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "field 'mTvConfirmPayment' and method 'onViewClicked'");
        // castView requires the view under tv_confirm_payment to be a Button here and throws
        // IllegalStateException otherwise.
        target.mTvConfirmPayment = Utils.castView(view, R.id.tv_confirm_payment, "field 'mTvConfirmPayment'", Button.class);
        viewTvConfirmPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerCzCardSelectActivity target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcyList = null;
        target.mTvConfirmPayment = null;

        // Removing the listener releases the target that the anonymous class captured from the
        // button.
        viewTvConfirmPayment.setOnClickListener(null);
        viewTvConfirmPayment = null;
    }
}
