/*
 * Finds the tv_next view under a source view and sends its debounced taps to HomeGuideActivity's
 * no-argument onViewClicked(). No activity fields are set, so viewNext is the binding's only
 * handle for removing that listener in unbind(). A second unbind() throws.
 */
package com.ralvavia.rtb.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class HomeGuideActivity_ViewBinding implements Unbinder{
    private HomeGuideActivity target;

    private View viewNext;

    @UiThread
    public HomeGuideActivity_ViewBinding(final HomeGuideActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not passed on, because the handler takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
