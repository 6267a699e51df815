/*
 * Connects the employee detail screen's layout to an EmployeeDetailActivity. Nineteen views are
 * stored in activity fields, and fifteen views get debouncing click listeners that all forward to
 * the activity's onViewClicked. Eleven of the clickable views are NewAddTextView2 rows that are
 * both a field and a click source; the other four are looked up only as click sources in their own
 * step. The constructor binds everything in one pass. unbind nulls the activity fields, then uses
 * the binder's private view references to detach every listener, and it may run only once.
 */
package com.ralvavia.rtb.employee.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.NewAddTextView2;
import com.suke.widget.SwitchButton;

public class EmployeeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind. Null afterwards marks the bindings as
     * cleared.
     */
    private EmployeeDetailActivity target;

    /**
     * Requires the UI thread and a source view containing every id looked up below. Binding goes
     * in code order: seven rows, then the plain fields, then four more rows, then four button-only
     * views. A missing id aborts construction with an exception, and the fields assigned before it
     * stay set.
     */
    @UiThread
    public EmployeeDetailActivity_ViewBinding(EmployeeDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each row block looks the view up once, casts it to NewAddTextView2 for the field and
        // keeps the uncast reference for unbind. The description names both uses, so an error
        // message points at whichever binding failed.
        view = Utils.findRequiredView(source, R.id.tv_cellphone, "field 'tvCellphone' and method 'onViewClicked'");
        target.tvCellphone = Utils.castView(view, R.id.tv_cellphone, "field 'tvCellphone'", NewAddTextView2.class);
        cellphoneView = view;
        // The anonymous listener captures the constructor's target parameter, so it keeps calling
        // the activity until unbind detaches it. DebouncingOnClickListener suppresses rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", NewAddTextView2.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard' and method 'onViewClicked'");
        target.tvIdCard = Utils.castView(view, R.id.tv_id_card, "field 'tvIdCard'", NewAddTextView2.class);
        idCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_initial_password, "field 'tvInitialPassword' and method 'onViewClicked'");
        target.tvInitialPassword = Utils.castView(view, R.id.tv_initial_password, "field 'tvInitialPassword'", NewAddTextView2.class);
        initialPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
        target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", NewAddTextView2.class);
        positionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", NewAddTextView2.class);
        statusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout id is tv_base_salary while the field is tvBasicSalary. The description uses
        // the field name, so an error here reports 'tvBasicSalary'.
        view = Utils.findRequiredView(source, R.id.tv_base_salary, "field 'tvBasicSalary' and method 'onViewClicked'");
        target.tvBasicSalary = Utils.castView(view, R.id.tv_base_salary, "field 'tvBasicSalary'", NewAddTextView2.class);
        baseSalaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field bindings with no listener. unbind only nulls them.
        target.llInitialPassword = Utils.findRequiredViewAsType(source, R.id.ll_initial_password, "field 'llInitialPassword'", LinearLayout.class);
        // new_add_save is bound here as the TextView field newAddSureBtn and again below as the
        // click source held in createView. Both lookups find the same view, so the field and the
        // listener act on one widget.
        target.newAddSureBtn = Utils.findRequiredViewAsType(source, R.id.new_add_save, "field 'newAddSureBtn'", TextView.class);
        target.llEditContent = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEditContent'", LinearLayout.class);
        target.llNextView = Utils.findRequiredViewAsType(source, R.id.ll_next_view, "field 'llNextView'", LinearLayout.class);
        target.llEmployeeContent = Utils.findRequiredViewAsType(source, R.id.ll_employee_content, "field 'llEmployeeContent'", LinearLayout.class);
        // split_line is found without a type check, so the field receives a plain View.
        target.split_line = Utils.findRequiredView(source, R.id.split_line, "field 'split_line'");
        // Both SwitchButton toggles are fields only, and this class attaches no listener to either
        // of them.
        target.sc_custom_phone = Utils.findRequiredViewAsType(source, R.id.sc_custom_phone, "field 'sc_custom_phone'", SwitchButton.class);
        target.sc_modify_permission = Utils.findRequiredViewAsType(source, R.id.sc_modify_permission, "field 'sc_modify_permission'", SwitchButton.class);
        // The next button has no activity field and is reachable only through nextButtonView.
        // The activity's own fields and click targets: nickname, gender, birth date and permission
        // rows, the create button and the commission and save buttons of the edit bar.
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
        // This second group of rows has the same shape as the first: a field, a kept reference and
        // a forwarding listener.
        target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", NewAddTextView2.class);
        nicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
        target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", NewAddTextView2.class);
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onViewClicked'");
        target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", NewAddTextView2.class);
        birthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_permission, "field 'tvPermission' and method 'onViewClicked'");
        target.tvPermission = Utils.castView(view, R.id.tv_permission, "field 'tvPermission'", NewAddTextView2.class);
        permissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up with findRequiredView only, because no field is assigned in this step. The
        // description therefore names just the method.
        view = Utils.findRequiredView(source, R.id.new_add_save, "method 'onViewClicked'");
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // For this binder, btn_commission and btn_edit_save exist only as click sources, and their
        // listeners are their one link to the activity.
        view = Utils.findRequiredView(source, R.id.btn_commission, "method 'onViewClicked'");
        commissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_save, "method 'onViewClicked'");
        editSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_view, "method 'onViewClicked'");
        nextButtonView = view;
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
        // The local copy lets this.target be cleared before the activity's fields are nulled, and
        // a repeat call throws.
        EmployeeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // All nineteen activity fields assigned in the constructor are nulled, so the activity no
        // longer holds views of the bound layout.
        target.tvCellphone = null;
        target.tvName = null;
        target.tvIdCard = null;
        target.tvInitialPassword = null;
        target.tvPosition = null;
        target.tvStatus = null;
        target.tvBasicSalary = null;
        target.llInitialPassword = null;
        target.newAddSureBtn = null;
        target.llEditContent = null;
        target.llNextView = null;
        target.llEmployeeContent = null;
        target.split_line = null;
        target.sc_custom_phone = null;
        target.sc_modify_permission = null;
        target.tvNickname = null;
        target.tvGender = null;
        target.tvBirth = null;
        target.tvPermission = null;

        // Fifteen listeners are detached through the private references. The order differs from
        // the binding order, but each reference set in the constructor is cleared.
        cellphoneView.setOnClickListener(null);
        cellphoneView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        idCardView.setOnClickListener(null);
        idCardView = null;
        initialPasswordView.setOnClickListener(null);
        initialPasswordView = null;
        positionView.setOnClickListener(null);
        positionView = null;
        statusView.setOnClickListener(null);
        statusView = null;
        baseSalaryView.setOnClickListener(null);
        baseSalaryView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        birthView.setOnClickListener(null);
        birthView = null;
        permissionView.setOnClickListener(null);
        permissionView = null;
        createView.setOnClickListener(null);
        createView = null;
        commissionView.setOnClickListener(null);
        commissionView = null;
        editSaveView.setOnClickListener(null);
        editSaveView = null;
    }
    /**
     * These references exist so unbind can reach each click source, including those with no
     * activity field. They are non-null only between construction and unbind.
     */
    private View cellphoneView;
    private View nameView;
    private View idCardView;
    private View initialPasswordView;
    private View positionView;
    private View statusView;
    private View baseSalaryView;
    private View nextButtonView;
    private View nicknameView;
    private View genderView;
    private View birthView;
    private View permissionView;
    private View createView;
    private View commissionView;
    private View editSaveView;
}
