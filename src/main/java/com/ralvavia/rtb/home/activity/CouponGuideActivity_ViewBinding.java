/*
 * Binds two views of CouponGuideActivity found under a source view and sends debounced taps on one
 * of them to the activity's onViewClicked(View). unbind() nulls both activity fields and removes
 * that listener, and a second unbind() throws.
 */
package com.ralvavia.rtb.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class CouponGuideActivity_ViewBinding implements Unbinder{
    private CouponGuideActivity target;
    private View viewHaveRead;
    @UiThread
    public CouponGuideActivity_ViewBinding(final CouponGuideActivity target, View source) {
        this.target = target;
        target.rlCouponGuide = Utils.findRequiredViewAsType(source, R.id.rl_coupon_guide, "field 'rlCouponGuide'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.v_have_read, "field 'vHaveRead' and method 'onViewClicked'");
        target.vHaveRead = view;
        // The binding keeps its own reference because unbind() nulls target.vHaveRead before it
        // removes the listener.
        viewHaveRead = view;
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
        CouponGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlCouponGuide = null;
        target.vHaveRead = null;

        // Removing the listener drops the anonymous listener, which captured the activity, so the
        // view no longer keeps the activity reachable.
        viewHaveRead.setOnClickListener(null);
        viewHaveRead = null;
    }
}
