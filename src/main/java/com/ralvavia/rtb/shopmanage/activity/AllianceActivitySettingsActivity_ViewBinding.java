/*
 * Binds the settings screen's views into fields of an AllianceActivitySettingsActivity and routes
 * clicks from seven of them to its single onViewClicked method. The constructor looks up each view
 * by id in the source view, so the layout holding those ids must already be in place, and a
 * missing id or a view of the wrong class throws there. unbind later clears the target's fields
 * and every listener, and works only once per binding.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class AllianceActivitySettingsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null here marks the binding as cleared, which is how a second
     * unbind call is detected.
     */
    private AllianceActivitySettingsActivity target;

    /**
     * Clicked views are kept here as well as in the target so unbind can still remove their
     * listeners after the target's fields have been nulled.
     */
    private View viewTv5Discount;
    private View viewTv6Discount;
    private View viewTv7Discount;
    private View viewTv8Discount;
    private View viewTvPreview;
    private View viewTvRelease;
    private View viewTvAlianceHelp;

    @UiThread
    public AllianceActivitySettingsActivity_ViewBinding(final AllianceActivitySettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent, and castView throws
        // if the view is not a TextView, so a layout change that drops or retypes one of these ids
        // fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_5_discount, "field 'mTv5Discount' and method 'onViewClicked'");
        target.mTv5Discount = Utils.castView(view, R.id.tv_5_discount, "field 'mTv5Discount'", TextView.class);
        viewTv5Discount = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled; every listener here passes on the clicked view, so onViewClicked has to
        // tell the seven sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_6_discount, "field 'mTv6Discount' and method 'onViewClicked'");
        target.mTv6Discount = Utils.castView(view, R.id.tv_6_discount, "field 'mTv6Discount'", TextView.class);
        viewTv6Discount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_7_discount, "field 'mTv7Discount' and method 'onViewClicked'");
        target.mTv7Discount = Utils.castView(view, R.id.tv_7_discount, "field 'mTv7Discount'", TextView.class);
        viewTv7Discount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_8_discount, "field 'mTv8Discount' and method 'onViewClicked'");
        target.mTv8Discount = Utils.castView(view, R.id.tv_8_discount, "field 'mTv8Discount'", TextView.class);
        viewTv8Discount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The time label and input container get fields only, with no click handling, so they have
        // no saved view of their own.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mVInputContent = Utils.findRequiredViewAsType(source, R.id.v_input_content, "field 'mVInputContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'onViewClicked'");
        target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
        viewTvPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_release, "field 'mTvRelease' and method 'onViewClicked'");
        target.mTvRelease = Utils.castView(view, R.id.tv_release, "field 'mTvRelease'", TextView.class);
        viewTvRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mVContent is bound as a plain View, so any view class under this id is accepted.
        target.mVContent = Utils.findRequiredView(source, R.id.v_content, "field 'mVContent'");
        view = Utils.findRequiredView(source, R.id.tv_aliance_help, "field 'mTvAlianceHelp' and method 'onViewClicked'");
        target.mTvAlianceHelp = Utils.castView(view, R.id.tv_aliance_help, "field 'mTvAlianceHelp'", TextView.class);
        viewTvAlianceHelp = view;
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
        AllianceActivitySettingsActivity target = this.target;
        // Reading and clearing target first makes a repeated call throw here, before the saved
        // view fields, already null by then, are dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv5Discount = null;
        target.mTv6Discount = null;
        target.mTv7Discount = null;
        target.mTv8Discount = null;
        target.mTvTime = null;
        target.mVInputContent = null;
        target.mTvPreview = null;
        target.mTvRelease = null;
        target.mVContent = null;
        target.mTvAlianceHelp = null;

        // Removing each listener drops the view's hold on the anonymous listener, which captures
        // the target activity.
        viewTv5Discount.setOnClickListener(null);
        viewTv5Discount = null;
        viewTv6Discount.setOnClickListener(null);
        viewTv6Discount = null;
        viewTv7Discount.setOnClickListener(null);
        viewTv7Discount = null;
        viewTv8Discount.setOnClickListener(null);
        viewTv8Discount = null;
        viewTvPreview.setOnClickListener(null);
        viewTvPreview = null;
        viewTvRelease.setOnClickListener(null);
        viewTvRelease = null;
        viewTvAlianceHelp.setOnClickListener(null);
        viewTvAlianceHelp = null;
    }
}
