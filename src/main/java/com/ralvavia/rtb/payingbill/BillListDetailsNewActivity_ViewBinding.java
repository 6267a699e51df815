/*
 * Connects BillListDetailsNewActivity's annotated fields to its layout and routes its clicks. The
 * constructor looks up each id in source, casts the view and stores it in the activity's field; a
 * missing id or wrong view type makes ButterKnife's Utils throw with the description string given.
 * Eight clickable views get a DebouncingOnClickListener that forwards to onViewClicked. Those
 * views are also kept here, so unbind can remove their listeners and null every field, after which
 * this binding cannot be used again.
 */
package com.ralvavia.rtb.payingbill;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class BillListDetailsNewActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and a null here means the bindings were already
     * cleared.
     */
    private BillListDetailsNewActivity target;

    /**
     * Held only so that unbind can detach this view's click listener; the same holds for the seven
     * fields below.
     */
    private View viewAddNewCard;
    private View viewAddProject;
    private View viewConfirmPayment;
    private View viewCustomerInfo;
    private View viewBasesalarySelect;
    private View viewBgKeyboard;
    private View viewSub;
    private View viewAdd;

    @UiThread
    public BillListDetailsNewActivity_ViewBinding(final BillListDetailsNewActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the error for a missing view
        // says which binding needed it.
        view = Utils.findRequiredView(source, R.id.tv_add_new_card, "field 'tvAddNewCard' and method 'onViewClicked'");
        target.tvAddNewCard = Utils.castView(view, R.id.tv_add_new_card, "field 'tvAddNewCard'", TextView.class);
        viewAddNewCard = view;
        // The debouncing listener ignores clicks that arrive before the current one has finished
        // being dispatched, then forwards the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_project, "field 'tvAddProject' and method 'onViewClicked'");
        target.tvAddProject = Utils.castView(view, R.id.tv_add_project, "field 'tvAddProject'", TextView.class);
        viewAddProject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in a single step.
        target.rcBillListDetailsItem = Utils.findRequiredViewAsType(source, R.id.rc_bill_list_details_item, "field 'rcBillListDetailsItem'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "field 'tvConfirmPayment' and method 'onViewClicked'");
        target.tvConfirmPayment = Utils.castView(view, R.id.tv_confirm_payment, "field 'tvConfirmPayment'", TextView.class);
        viewConfirmPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tvCustomerCode'", TextView.class);
        target.tvCustomerGender = Utils.findRequiredViewAsType(source, R.id.tv_customer_gender, "field 'tvCustomerGender'", ImageView.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
        target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", ImageView.class);
        target.tvBillId = Utils.findRequiredViewAsType(source, R.id.tv_bill_id, "field 'tvBillId'", TextView.class);
        target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_pay_bill_customer_info, "field 'rlPayBillCustomerInfo' and method 'onViewClicked'");
        target.rlPayBillCustomerInfo = Utils.castView(view, R.id.rl_pay_bill_customer_info, "field 'rlPayBillCustomerInfo'", RelativeLayout.class);
        viewCustomerInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlPayBillIdInfo = Utils.findRequiredViewAsType(source, R.id.rl_pay_bill_id_info, "field 'rlPayBillIdInfo'", RelativeLayout.class);
        target.imCustomerArrow = Utils.findRequiredViewAsType(source, R.id.im_customer_arrow, "field 'imCustomerArrow'", ImageView.class);
        // mVPopup and vWindowBg are kept as plain View, so no cast is needed.
        target.mVPopup = Utils.findRequiredView(source, R.id.v_popup, "field 'mVPopup'");
        view = Utils.findRequiredView(source, R.id.ll_basesalary_select, "field 'llBasesalarySelect' and method 'onViewClicked'");
        target.llBasesalarySelect = Utils.castView(view, R.id.ll_basesalary_select, "field 'llBasesalarySelect'", LinearLayout.class);
        viewBasesalarySelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edSalary = Utils.findRequiredViewAsType(source, R.id.ed_salary, "field 'edSalary'", EditText.class);
        target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.vWindowBg = Utils.findRequiredView(source, R.id.v_window_bg, "field 'vWindowBg'");
        // bg_keyboard, im_sub and im_add have no field in the activity: only their click listener
        // is set, and the view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.bg_keyboard, "method 'onViewClicked'");
        viewBgKeyboard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_sub, "method 'onViewClicked'");
        viewSub = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_add, "method 'onViewClicked'");
        viewAdd = view;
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
        BillListDetailsNewActivity target = this.target;
        // A second unbind throws instead of running on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the check above fails on any later call.
        this.target = null;

        // Every bound field is nulled, so the activity holds no views after unbind.
        target.tvAddNewCard = null;
        target.tvAddProject = null;
        target.rcBillListDetailsItem = null;
        target.tvConfirmPayment = null;
        target.tvCustomerName = null;
        target.tvCustomerCode = null;
        target.tvCustomerGender = null;
        target.tvConstellation = null;
        target.star = null;
        target.tvBillId = null;
        target.tvBillNumber = null;
        target.rlPayBillCustomerInfo = null;
        target.rlPayBillIdInfo = null;
        target.imCustomerArrow = null;
        target.mVPopup = null;
        target.llBasesalarySelect = null;
        target.edSalary = null;
        target.tvBuyCount = null;
        target.tvOriginalPrice = null;
        target.vWindowBg = null;

        // Each listener is removed before its view is dropped, so the views no longer forward
        // clicks to the activity.
        viewAddNewCard.setOnClickListener(null);
        viewAddNewCard = null;
        viewAddProject.setOnClickListener(null);
        viewAddProject = null;
        viewConfirmPayment.setOnClickListener(null);
        viewConfirmPayment = null;
        viewCustomerInfo.setOnClickListener(null);
        viewCustomerInfo = null;
        viewBasesalarySelect.setOnClickListener(null);
        viewBasesalarySelect = null;
        viewBgKeyboard.setOnClickListener(null);
        viewBgKeyboard = null;
        viewSub.setOnClickListener(null);
        viewSub = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
