/*
 * Wires the renewal screen's fields to the views under a given root and attaches click handlers,
 * then undoes both in unbind. Each id is looked up with a required find, which fails when the view
 * is missing or of another type. Five clickable views get a debouncing listener that forwards to
 * onViewClicked, and they are kept in fields so unbind can detach those listeners. unbind works
 * only once: the second call finds target null and throws.
 */
package com.ralvavia.rtb.cardmanage.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

/**
 * 续卡（蓝卡）页面的视图绑定
 */
public class RenewBlueCardActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where a null value also serves as the "already unbound" flag.
     */
    private RenewBlueCardActivity target;

    /**
     * These five views are kept only so unbind can remove their click listeners.
     */
    private View viewRlVipInfo;
    private View viewRlRenewInfo;
    private View viewRlWaiterInfo;
    private View viewRlPaymentInfo;
    private View viewTvPay;

    @UiThread
    public RenewBlueCardActivity_ViewBinding(final RenewBlueCardActivity target, View source) {
        this.target = target;

        View view;
        target.llRenewInfo = Utils.findRequiredViewAsType(source, R.id.ll_renew_info, "field 'llRenewInfo'", LinearLayout.class);
        target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
        // Uses findRequiredView and castView instead of findRequiredViewAsType, because the
        // untyped view is also needed to attach the listener. The description names both the field
        // and the method for error messages.
        view = Utils.findRequiredView(source, R.id.rl_vip_info, "field 'rlVipInfo' and method 'onViewClicked'");
        target.rlVipInfo = Utils.castView(view, R.id.rl_vip_info, "field 'rlVipInfo'", RelativeLayout.class);
        viewRlVipInfo = view;
        // A rapid double tap leads to a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRenewPrice = Utils.findRequiredViewAsType(source, R.id.tv_renew_price, "field 'tvRenewPrice'", TextView.class);
        // rl_renew_info is routed to onViewClicked like the other clickable views.
        view = Utils.findRequiredView(source, R.id.rl_renew_info, "field 'rlRenewInfo' and method 'onViewClicked'");
        target.rlRenewInfo = Utils.castView(view, R.id.rl_renew_info, "field 'rlRenewInfo'", RelativeLayout.class);
        viewRlRenewInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_waiter_info, "field 'rlWaiterInfo' and method 'onViewClicked'");
        target.rlWaiterInfo = Utils.castView(view, R.id.rl_waiter_info, "field 'rlWaiterInfo'", RelativeLayout.class);
        viewRlWaiterInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_payment_info, "field 'rlPaymentInfo' and method 'onViewClicked'");
        target.rlPaymentInfo = Utils.castView(view, R.id.rl_payment_info, "field 'rlPaymentInfo'", RelativeLayout.class);
        viewRlPaymentInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
        target.cardCode = Utils.findRequiredViewAsType(source, R.id.card_code, "field 'cardCode'", TextView.class);
        target.cardRangeValue = Utils.findRequiredViewAsType(source, R.id.card_range_value, "field 'cardRangeValue'", TextView.class);
        target.cardUseDiscountValue = Utils.findRequiredViewAsType(source, R.id.card_use_discount_value, "field 'cardUseDiscountValue'", TextView.class);
        target.cardRemainderMoneyValue = Utils.findRequiredViewAsType(source, R.id.card_remainder_money_value, "field 'cardRemainderMoneyValue'", TextView.class);
        target.tvCardUpdateValue = Utils.findRequiredViewAsType(source, R.id.tv_card_update_value, "field 'tvCardUpdateValue'", TextView.class);
        target.tvDiscountLevel = Utils.findRequiredViewAsType(source, R.id.tv_discount_level, "field 'tvDiscountLevel'", TextView.class);
        target.tvDiscountUpdate = Utils.findRequiredViewAsType(source, R.id.tv_discount_update, "field 'tvDiscountUpdate'", TextView.class);
        target.cardLiveTimeValue = Utils.findRequiredViewAsType(source, R.id.card_live_time_value, "field 'cardLiveTimeValue'", TextView.class);
        // The pay button goes through the same debounced listener, so a quick double tap sends one
        // request.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        viewTvPay = view;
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
        target.tvEmloyeeMore = Utils.findRequiredViewAsType(source, R.id.tv_emloyee_more, "field 'tvEmloyeeMore'", TextView.class);
        target.llBookingDesigner = Utils.findRequiredViewAsType(source, R.id.ll_booking_designer, "field 'llBookingDesigner'", LinearLayout.class);
        target.tvWaiterName = Utils.findRequiredViewAsType(source, R.id.tv_waiter_name, "field 'tvWaiterName'", TextView.class);
        target.tvWaiterId = Utils.findRequiredViewAsType(source, R.id.tv_waiter_id, "field 'tvWaiterId'", TextView.class);
        // The id tv_waiter_gender fills the field imWaiterGender, and the description uses the
        // field name.
        target.imWaiterGender = Utils.findRequiredViewAsType(source, R.id.tv_waiter_gender, "field 'imWaiterGender'", ImageView.class);
        target.tvWaiterType = Utils.findRequiredViewAsType(source, R.id.tv_waiter_type, "field 'tvWaiterType'", TextView.class);
    }

    /**
     * Clears target first, then nulls every bound field, then detaches the five listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        RenewBlueCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;


        target.llRenewInfo = null;
        target.tvVipLevel = null;
        target.rlVipInfo = null;
        target.tvRenewPrice = null;
        target.rlRenewInfo = null;
        target.rlWaiterInfo = null;
        target.tvPaymentName = null;
        target.rlPaymentInfo = null;
        target.cardName = null;
        target.cardCode = null;
        target.cardRangeValue = null;
        target.cardUseDiscountValue = null;
        target.cardRemainderMoneyValue = null;
        target.tvCardUpdateValue = null;
        target.tvDiscountLevel = null;
        target.tvDiscountUpdate = null;
        target.cardLiveTimeValue = null;
        target.tvPay = null;
        target.tvCustomerName = null;
        target.tvCustomerCode = null;
        target.tvCustomerGender = null;
        target.tvConstellation = null;
        target.star = null;
        target.tvEmloyeeMore = null;
        target.llBookingDesigner = null;
        target.tvWaiterName = null;
        target.tvWaiterId = null;
        target.imWaiterGender = null;
        target.tvWaiterType = null;

        // The anonymous listeners capture target, so removing them stops the views from holding
        // the activity.
        viewRlVipInfo.setOnClickListener(null);
        viewRlVipInfo = null;
        viewRlRenewInfo.setOnClickListener(null);
        viewRlRenewInfo = null;
        viewRlWaiterInfo.setOnClickListener(null);
        viewRlWaiterInfo = null;
        viewRlPaymentInfo.setOnClickListener(null);
        viewRlPaymentInfo = null;
        viewTvPay.setOnClickListener(null);
        viewTvPay = null;
    }
}
