/*
 * Binds ProjectGroupActivity2's list, placeholder and confirm views from its layout and sends
 * clicks on the confirm view and two search views to the activity's onViewClicked. The two search
 * views get click listeners but no field on the target, so only this binding keeps references to
 * them for unbind. unbind clears the five target fields and then detaches all three listeners;
 * calling it a second time throws IllegalStateException.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class ProjectGroupActivity2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call.
     */
    private ProjectGroupActivity2 target;

    private View sureView;
    private View searchView;
    private View searchTextView;

    @UiThread
    public ProjectGroupActivity2_ViewBinding(ProjectGroupActivity2 target, View view) {
        this.target = target;

        View view1 = Utils.findRequiredView(view, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view1, R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rc_list = Utils.findRequiredViewAsType(view, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
        target.iv_default_image = Utils.findRequiredViewAsType(view, R.id.iv_default_image, "field 'iv_default_image'", ImageView.class);
        // inclued_default is bound as a plain View, so its presence is checked but its class is
        // not.
        target.inclued_default = Utils.findRequiredView(view, R.id.inclued_default, "field 'inclued_default'");
        target.tv_default_text = Utils.findRequiredViewAsType(view, R.id.tv_default_text, "field 'tv_default_text'", TextView.class);

        // Only a click method is bound here, so the description names no field; a missing view
        // still throws at bind time.
        view1 = Utils.findRequiredView(view, R.id.tv_search, "method 'onViewClicked'");
        searchView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.base_customer_search_text, "method 'onViewClicked'");
        searchTextView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectGroupActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSure = null;
        target.rc_list = null;
        target.iv_default_image = null;
        target.inclued_default = null;
        target.tv_default_text = null;

        // Removing each listener releases the reference to the target that the anonymous listener
        // captured.
        sureView.setOnClickListener(null);
        sureView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        searchTextView.setOnClickListener(null);
        searchTextView = null;
    }
}
