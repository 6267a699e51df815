/*
 * Binds the bill-details activity's widgets from its layout through the ButterKnife Unbinder
 * contract, with no click handlers. The constructor copies each looked-up view into a field of the
 * activity. unbind, allowed once, nulls those same fields.
 */
package com.ralvavia.rtb.payingbill.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

/**
 * Because no listeners are attached, no source views are kept, and unbind only has to clear the
 * activity's fields.
 */
public class BillListDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind; null marks the bindings as already cleared.
     */
    private BillListDetailsActivity target;

    /**
     * Must run on the UI thread; every lookup is required, so a missing id or a view of the wrong
     * class in source throws IllegalStateException with the quoted description.
     */
    @UiThread
    public BillListDetailsActivity_ViewBinding(BillListDetailsActivity target, View source) {
        this.target = target;

        target.tvAddNewCard = Utils.findRequiredViewAsType(source, R.id.tv_add_new_card, "field 'tvAddNewCard'", TextView.class);
        target.tvAddProject = Utils.findRequiredViewAsType(source, R.id.tv_add_project, "field 'tvAddProject'", TextView.class);
        // The layout must provide a RecyclerView under this id; the activity receives it here.
        target.rcBillListDetailsItem = Utils.findRequiredViewAsType(source, R.id.rc_bill_list_details_item, "field 'rcBillListDetailsItem'", RecyclerView.class);
        target.tvConfirmPayment = Utils.findRequiredViewAsType(source, R.id.tv_confirm_payment, "field 'tvConfirmPayment'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tvCustomerCode'", TextView.class);
        // The gender and star views must be ImageView instances in the layout, or the lookup
        // throws.
        target.tvCustomerGender = Utils.findRequiredViewAsType(source, R.id.tv_customer_gender, "field 'tvCustomerGender'", ImageView.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
        target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", ImageView.class);
        target.tvBillId = Utils.findRequiredViewAsType(source, R.id.tv_bill_id, "field 'tvBillId'", TextView.class);
        target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
        target.rlPayBillCustomerInfo = Utils.findRequiredViewAsType(source, R.id.rl_pay_bill_customer_info, "field 'rlPayBillCustomerInfo'", RelativeLayout.class);
        target.rlPayBillIdInfo = Utils.findRequiredViewAsType(source, R.id.rl_pay_bill_id_info, "field 'rlPayBillIdInfo'", RelativeLayout.class);
        target.imCustomerArrow = Utils.findRequiredViewAsType(source, R.id.im_customer_arrow, "field 'imCustomerArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillListDetailsActivity target = this.target;
        // Calling unbind twice throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each binding from the constructor is nulled, so the activity stops referencing the views
        // after unbinding.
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
    }
}
