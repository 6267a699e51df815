/*
 * Binds the views of a ServiceDeskActivity layout into the activity's fields and sends clicks on
 * six RelativeLayout rows to target.onViewClicked. The constructor finds each required view by id
 * in source, casts it, stores it on the target and, for the clickable rows, keeps its own
 * reference. unbind later uses those references to detach the listeners and nulls every bound
 * field. It must come after the constructor and may run only once, since a second call throws
 * IllegalStateException. Both methods are marked for the UI thread.
 */
package com.ralvavia.rtb.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class ServiceDeskActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private ServiceDeskActivity target;

    /**
     * Own references to the clickable rows, kept so unbind can remove their listeners after the
     * target's fields are already cleared.
     */
    private View rlBillingContentView;
    private View rlReservationContentView;
    private View rlBuyOrdersContentView;
    private View rlCardContentView;
    private View rlIvCustomerContentView;
    private View rlIvOrdersContentView;

    @UiThread
    public ServiceDeskActivity_ViewBinding(final ServiceDeskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.rl_billing_content, "field 'rlBillingContent' and method 'onViewClicked'");
        target.rlBillingContent = Utils.castView(view, R.id.rl_billing_content, "field 'rlBillingContent'", RelativeLayout.class);
        rlBillingContentView = view;
        // The debouncing listener ignores a click that arrives before it re-enables itself, so a
        // quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every row shares this handler; v is the clicked row, so the handler can tell the
                // rows apart by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_reservation_content, "field 'rlReservationContent' and method 'onViewClicked'");
        target.rlReservationContent = Utils.castView(view, R.id.rl_reservation_content, "field 'rlReservationContent'", RelativeLayout.class);
        rlReservationContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_buy_orders_content, "field 'rlBuyOrdersContent' and method 'onViewClicked'");
        target.rlBuyOrdersContent = Utils.castView(view, R.id.rl_buy_orders_content, "field 'rlBuyOrdersContent'", RelativeLayout.class);
        rlBuyOrdersContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_card_content, "field 'rlCardContent' and method 'onViewClicked'");
        target.rlCardContent = Utils.castView(view, R.id.rl_card_content, "field 'rlCardContent'", RelativeLayout.class);
        rlCardContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_iv_customer_content, "field 'rlIvCustomerContent' and method 'onViewClicked'");
        target.rlIvCustomerContent = Utils.castView(view, R.id.rl_iv_customer_content, "field 'rlIvCustomerContent'", RelativeLayout.class);
        rlIvCustomerContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_iv_orders_content, "field 'rlIvOrdersContent' and method 'onViewClicked'");
        target.rlIvOrdersContent = Utils.castView(view, R.id.rl_iv_orders_content, "field 'rlIvOrdersContent'", RelativeLayout.class);
        rlIvOrdersContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These five views get no listener, so no extra reference is kept for them;
        // findRequiredViewAsType does the lookup and cast in one call.
        target.tvIvOrdersContent = Utils.findRequiredViewAsType(source, R.id.tv_iv_orders_content, "field 'tvIvOrdersContent'", TextView.class);
        // The line-space views are bound as plain View, so no cast is needed.
        target.lineSpaceZero = Utils.findRequiredView(source, R.id.line_space_zero, "field 'lineSpaceZero'");
        target.lineSpaceOne = Utils.findRequiredView(source, R.id.line_space_one, "field 'lineSpaceOne'");
        target.lineSpaceTwo = Utils.findRequiredView(source, R.id.line_space_two, "field 'lineSpaceTwo'");
        target.lineSpaceThree = Utils.findRequiredView(source, R.id.line_space_three, "field 'lineSpaceThree'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceDeskActivity target = this.target;
        // Guards against double unbinding, which would otherwise null already-cleared fields and
        // call setOnClickListener on null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call fails fast at the guard above.
        this.target = null;

        // Drops the activity's references to the views so the old view tree is no longer held
        // through the activity.
        target.rlBillingContent = null;
        target.rlReservationContent = null;
        target.rlBuyOrdersContent = null;
        target.rlCardContent = null;
        target.rlIvCustomerContent = null;
        target.rlIvOrdersContent = null;
        target.tvIvOrdersContent = null;
        target.lineSpaceZero = null;
        target.lineSpaceOne = null;
        target.lineSpaceTwo = null;
        target.lineSpaceThree = null;

        // Removing the anonymous listeners matters because each one captures target; leaving them
        // on the views would keep the activity reachable.
        rlBillingContentView.setOnClickListener(null);
        rlBillingContentView = null;
        rlReservationContentView.setOnClickListener(null);
        rlReservationContentView = null;
        rlBuyOrdersContentView.setOnClickListener(null);
        rlBuyOrdersContentView = null;
        rlCardContentView.setOnClickListener(null);
        rlCardContentView = null;
        rlIvCustomerContentView.setOnClickListener(null);
        rlIvCustomerContentView = null;
        rlIvOrdersContentView.setOnClickListener(null);
        rlIvOrdersContentView = null;
    }
}
