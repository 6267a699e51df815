/*
 * Finds the views of BillListDetailsNew1Activity's layout, stores them in the activity's fields,
 * and sends the clicks of eleven of them to the activity's single onViewClicked(View) handler. The
 * constructor does all the lookups on the UI thread, and each one is required, so every listed id
 * must exist in source with the expected type. The private view fields keep the clickable views so
 * that unbind can detach their listeners. unbind clears the activity's fields and then those
 * listeners, and it may run only once.
 */
package com.ralvavia.rtb.payingbill.new1;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class BillListDetailsNew1Activity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private BillListDetailsNew1Activity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. tv_add_project has no
     * activity field, so viewTvAddProject is the binding's only reference to that view.
     */
    private View viewTvAddNewCard;
    private View viewTvConfirmPayment;
    private View viewTvCzCardName;
    private View viewVCouponContent;
    private View viewTvPayState;
    private View viewTvConfirm;
    private View viewTvCancel;
    private View viewTvUpdate;
    private View viewTvCustomerArrow;
    private View viewTvAddProject;
    private View viewTvReset;

    /**
     * When this constructor returns, every activity field below is non-null and every listener is
     * attached.
     */
    @UiThread
    public BillListDetailsNew1Activity_ViewBinding(final BillListDetailsNew1Activity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once as a plain View, cast for the
        // activity field, stored for unbind, and then given a listener.
        View view;
        // findRequiredView throws IllegalStateException naming the field when the id is absent
        // from source, so a layout without any of these ids fails here instead of later with a
        // null field.
        target.vRootContent = Utils.findRequiredView(source, R.id.v_root_content, "field 'vRootContent'");
        view = Utils.findRequiredView(source, R.id.tv_add_new_card, "field 'tvAddNewCard' and method 'onViewClicked'");
        // castView throws IllegalStateException, quoting the field, if the view under this id is
        // not a TextView.
        target.tvAddNewCard = Utils.castView(view, R.id.tv_add_new_card, "field 'tvAddNewCard'", TextView.class);
        viewTvAddNewCard = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending on the main thread, so a quick double tap reaches the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same handler, so onViewClicked must tell the views
                // apart by v's id. The anonymous class holds target until unbind removes it.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step, for views that
        // get no listener.
        target.rcBillListDetailsItem = Utils.findRequiredViewAsType(source, R.id.rc_bill_list_details_item, "field 'rcBillListDetailsItem'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "field 'tvConfirmPayment' and method 'onViewClicked'");
        target.tvConfirmPayment = Utils.castView(view, R.id.tv_confirm_payment, "field 'tvConfirmPayment'", TextView.class);
        viewTvConfirmPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tvCustomerCode'", TextView.class);
        // Bound as an ImageView despite its prefix, so the element under tv_customer_gender must
        // be an image view or binding throws.
        target.tvCustomerGender = Utils.findRequiredViewAsType(source, R.id.tv_customer_gender, "field 'tvCustomerGender'", ImageView.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
        target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", ImageView.class);
        target.tvBillId = Utils.findRequiredViewAsType(source, R.id.tv_bill_id, "field 'tvBillId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_coupon_content, "field 'vCouponContent' and method 'onViewClicked'");
        // Stored as a plain View with no cast, so the layout may use any view type for
        // v_coupon_content.
        target.vCouponContent = view;
        viewVCouponContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vPopupShowLocation = Utils.findRequiredView(source, R.id.v_popup_show_location, "field 'vPopupShowLocation'");
        view = Utils.findRequiredView(source, R.id.tv_cz_card_name, "field 'tvCzCardName' and method 'onViewClicked'");
        target.tvCzCardName = Utils.castView(view, R.id.tv_cz_card_name, "field 'tvCzCardName'", TextView.class);
        viewTvCzCardName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState' and method 'onViewClicked'");
        target.tvPayState = Utils.castView(view, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
        viewTvPayState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        viewTvReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
        target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        viewTvUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtCardInput = Utils.findRequiredViewAsType(source, R.id.edt_card_input, "field 'edtCardInput'", EditText.class);
        target.edtCashInput = Utils.findRequiredViewAsType(source, R.id.edt_cash_input, "field 'edtCashInput'", EditText.class);
        target.tvOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_original_price1, "field 'tvOriginalPrice1'", TextView.class);
        target.tvShopOwnerPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_owner_price, "field 'tvShopOwnerPrice'", TextView.class);
        target.vCzContent = Utils.findRequiredView(source, R.id.v_cz_content, "field 'vCzContent'");
        view = Utils.findRequiredView(source, R.id.tv_customer_arrow, "field 'tvCustomerArrow' and method 'onViewClicked'");
        target.tvCustomerArrow = Utils.castView(view, R.id.tv_customer_arrow, "field 'tvCustomerArrow'", TextView.class);
        viewTvCustomerArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vShopOwnerPriceContent = Utils.findRequiredView(source, R.id.v_shop_owner_price_content, "field 'vShopOwnerPriceContent'");
        target.vCardInputContent = Utils.findRequiredView(source, R.id.v_card_input_content, "field 'vCardInputContent'");
        target.vContent = Utils.findRequiredViewAsType(source, R.id.v_content, "field 'vContent'", LinearLayout.class);
        target.tvCouponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tvCouponDiscount'", TextView.class);
        target.tvCouponDiscountTag = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount_tag, "field 'tvCouponDiscountTag'", TextView.class);
        target.tvTotalPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.tv_total_price_of_goods, "field 'tvTotalPriceOfGoods'", TextView.class);
        // This view gets only a listener and no activity field, so the error text names just the
        // method.
        view = Utils.findRequiredView(source, R.id.tv_add_project, "method 'onViewClicked'");
        viewTvAddProject = view;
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
        BillListDetailsNew1Activity target = this.target;
        // The field is copied to a local and nulled before any other work, so a repeated unbind
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references means the activity no longer keeps these views
        // reachable after unbind.
        target.vRootContent = null;
        target.tvAddNewCard = null;
        target.rcBillListDetailsItem = null;
        target.tvConfirmPayment = null;
        target.tvCustomerName = null;
        target.tvCustomerCode = null;
        target.tvCustomerGender = null;
        target.tvConstellation = null;
        target.star = null;
        target.tvBillId = null;
        target.vCouponContent = null;
        target.vPopupShowLocation = null;
        target.tvCzCardName = null;
        target.tvPayState = null;
        target.tvReset = null;
        target.tvConfirm = null;
        target.tvCancel = null;
        target.tvUpdate = null;
        target.edtCardInput = null;
        target.edtCashInput = null;
        target.tvOriginalPrice1 = null;
        target.tvShopOwnerPrice = null;
        target.vCzContent = null;
        target.tvCustomerArrow = null;
        target.vShopOwnerPriceContent = null;
        target.vCardInputContent = null;
        target.vContent = null;
        target.tvCouponDiscount = null;
        target.tvCouponDiscountTag = null;
        target.tvTotalPriceOfGoods = null;

        // These view fields cannot be null here, because the constructor set every one and the
        // check above stops a second pass. Removing each listener detaches the anonymous class,
        // and the target it captured, from the view.
        viewTvAddNewCard.setOnClickListener(null);
        viewTvAddNewCard = null;
        viewTvConfirmPayment.setOnClickListener(null);
        viewTvConfirmPayment = null;
        viewVCouponContent.setOnClickListener(null);
        viewVCouponContent = null;
        viewTvCzCardName.setOnClickListener(null);
        viewTvCzCardName = null;
        viewTvPayState.setOnClickListener(null);
        viewTvPayState = null;
        viewTvReset.setOnClickListener(null);
        viewTvReset = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvUpdate.setOnClickListener(null);
        viewTvUpdate = null;
        viewTvCustomerArrow.setOnClickListener(null);
        viewTvCustomerArrow = null;
        viewTvAddProject.setOnClickListener(null);
        viewTvAddProject = null;
    }
}
