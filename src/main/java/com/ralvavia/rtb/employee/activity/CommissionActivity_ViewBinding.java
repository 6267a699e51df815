/*
 * Binds the commission screen's views to fields of a CommissionActivity and sends clicks from five
 * of them to its onViewClicked method, using Butter Knife's lookup helpers. The constructor runs
 * once against the inflated layout. It looks up each required id, stores the view on the activity
 * and attaches debouncing listeners. unbind later reverses this. The binder keeps its own
 * references to the five clickable views, so unbind can detach their listeners after the
 * activity's fields have been nulled. Two of those views have no activity field at all.
 */
package com.ralvavia.rtb.employee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class CommissionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call.
     */
    private CommissionActivity target;

    /**
     * Must run on the UI thread with a source view that contains every id below. A missing id or a
     * view of the wrong type makes the Utils helpers throw, and the quoted description names the
     * field or method that needed it.
     */
    @UiThread
    public CommissionActivity_ViewBinding(CommissionActivity target, View source) {
        this.target = target;

        View view;
        target.tv_emp_name = Utils.findRequiredViewAsType(source, R.id.tv_emp_name, "field 'tv_emp_name'", TextView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        // The view is fetched once, then cast for the field and kept in saveView, so the field and
        // the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        saveView = view;
        // The listener calls the constructor's target parameter directly, not this.target, so the
        // view can reach the activity until unbind removes the listener. The clicked view is
        // passed on so the one handler can tell the five sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_work, "field 'btn_work' and method 'onViewClicked'");
        target.btn_work = Utils.castView(view, R.id.btn_work, "field 'btn_work'", RadioButton.class);
        workButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sale, "field 'btn_sale' and method 'onViewClicked'");
        target.btn_sale = Utils.castView(view, R.id.btn_sale, "field 'btn_sale'", RadioButton.class);
        saleButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivReceivePrize = Utils.findRequiredViewAsType(source, R.id.iv_receive_prize, "field 'ivReceivePrize'", ImageView.class);
        target.vUserMsgContent = Utils.findRequiredView(source, R.id.v_user_msg_content, "field 'vUserMsgContent'");
        target.empty_page = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'empty_page'", LinearLayout.class);
        target.ll_commission_container = Utils.findRequiredViewAsType(source, R.id.ll_commission_container, "field 'll_commission_container'", LinearLayout.class);
        target.tv_create_project = Utils.findRequiredViewAsType(source, R.id.tv_create_project, "field 'tv_create_project'", TextView.class);
        // rl_employee_content and drag_view are only click sources. No activity field is set for
        // them, so employeeContentView and dragHandleView are this class's only references to
        // them.
        view = Utils.findRequiredView(source, R.id.rl_employee_content, "method 'onViewClicked'");
        employeeContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.drag_view, "method 'onViewClicked'");
        dragHandleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be cleared first. A second call then finds null and
        // throws instead of touching the activity again.
        CommissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tv_emp_name = null;
        target.tv_position = null;
        target.tv_save = null;
        target.btn_work = null;
        target.btn_sale = null;
        target.ivReceivePrize = null;
        target.vUserMsgContent = null;
        target.empty_page = null;
        target.ll_commission_container = null;
        target.tv_create_project = null;

        // Listeners are removed through the binder's own references, which still hold the views
        // even though the activity's fields were nulled above.
        saveView.setOnClickListener(null);
        saveView = null;
        workButtonView.setOnClickListener(null);
        workButtonView = null;
        saleButtonView.setOnClickListener(null);
        saleButtonView = null;
        employeeContentView.setOnClickListener(null);
        employeeContentView = null;
        dragHandleView.setOnClickListener(null);
        dragHandleView = null;
    }
    /**
     * Holders of the five click sources. The constructor writes them and unbind clears them.
     */
    private View saveView;
    private View workButtonView;
    private View saleButtonView;
    private View employeeContentView;
    private View dragHandleView;
}
