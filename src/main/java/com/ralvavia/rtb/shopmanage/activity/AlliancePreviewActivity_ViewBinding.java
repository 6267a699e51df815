/*
 * Binds eighteen views of an AlliancePreviewActivity into its fields, with only the back label
 * wired to a click handler. Each field is filled in the constructor by a required lookup in the
 * source view, so every id below must exist with the stated class or construction throws. unbind
 * nulls all eighteen fields, detaches the back label's listener and throws if it is called a
 * second time.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class AlliancePreviewActivity_ViewBinding implements Unbinder {
    private AlliancePreviewActivity target;

    /**
     * Kept so unbind can detach the click listener after target.tvBack has been nulled.
     */
    private View viewTvBack;

    @UiThread
    public AlliancePreviewActivity_ViewBinding(final AlliancePreviewActivity target, View source) {
        this.target = target;

        View view;
        // tvBack is the only view here with a listener; its clicks reach onViewClicked through a
        // debouncing listener that ignores a click arriving while the previous one is still being
        // handled.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These lookups bind fields only; findRequiredViewAsType both finds and casts, throwing if
        // the id is missing or the view is of another class.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rvInstructions = Utils.findRequiredViewAsType(source, R.id.rv_instructions, "field 'rvInstructions'", RecyclerView.class);
        target.llInstructions = Utils.findRequiredViewAsType(source, R.id.ll_instructions, "field 'llInstructions'", LinearLayout.class);
        target.tvShopRemark = Utils.findRequiredViewAsType(source, R.id.tv_shop_remark, "field 'tvShopRemark'", TextView.class);
        target.llShopRemark = Utils.findRequiredViewAsType(source, R.id.ll_shop_remark, "field 'llShopRemark'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvWorkday = Utils.findRequiredViewAsType(source, R.id.tv_workday, "field 'tvWorkday'", TextView.class);
        target.rcHotProject = Utils.findRequiredViewAsType(source, R.id.rc_hot_project, "field 'rcHotProject'", RecyclerView.class);
        target.llHotProject = Utils.findRequiredViewAsType(source, R.id.ll_hot_project, "field 'llHotProject'", LinearLayout.class);
        target.rcEmpInfo = Utils.findRequiredViewAsType(source, R.id.rc_emp_info, "field 'rcEmpInfo'", RecyclerView.class);
        target.llEmpInfo = Utils.findRequiredViewAsType(source, R.id.ll_emp_info, "field 'llEmpInfo'", LinearLayout.class);
        target.nsNestedScroll = Utils.findRequiredViewAsType(source, R.id.ns_nested_scroll, "field 'nsNestedScroll'", NestedScrollView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        // The two ids ending in line are bound as plain View, so no class check applies to them.
        target.vwShopRemarkLine = Utils.findRequiredView(source, R.id.vw_shop_remark_line, "field 'vwShopRemarkLine'");
        target.vwHotProjectLine = Utils.findRequiredView(source, R.id.vw_hot_project_line, "field 'vwHotProjectLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        AlliancePreviewActivity target = this.target;
        // Clearing target before anything else makes a second call throw instead of dereferencing
        // viewTvBack after it was nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvShopName = null;
        target.tvPreview = null;
        target.tvDate = null;
        target.rvInstructions = null;
        target.llInstructions = null;
        target.tvShopRemark = null;
        target.llShopRemark = null;
        target.tvAddress = null;
        target.tvWorkday = null;
        target.rcHotProject = null;
        target.llHotProject = null;
        target.rcEmpInfo = null;
        target.llEmpInfo = null;
        target.nsNestedScroll = null;
        target.ivPhoto = null;
        target.vwShopRemarkLine = null;
        target.vwHotProjectLine = null;

        // Detaching the listener drops the view's reference to it, and with it the captured
        // activity.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
    }
}
