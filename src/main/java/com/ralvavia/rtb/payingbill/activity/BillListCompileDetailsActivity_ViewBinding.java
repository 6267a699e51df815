/*
 * Binds the bill-editing activity's widgets from its layout and routes clicks on eight of them
 * (payment, minus, add, price, waiter info, save, keyboard area and input area) to the activity's
 * single onViewClicked handler, using the ButterKnife library's Unbinder contract. The constructor
 * looks up every view in the given root and writes it into the activity's fields. It also keeps a
 * private reference to each clickable view. unbind must be called at most once, after which it
 * clears the activity's fields and detaches every listener the constructor attached.
 */
package com.ralvavia.rtb.payingbill.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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
import com.ralvavia.rtb.widget.dialog.numberkeyboard.MyKeyBoardView;

/**
 * Holds the activity between construction and unbind; each clickable view is also held separately
 * so its listener can be removed even after the activity's fields are nulled.
 */
public class BillListCompileDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect that
     * bindings were already cleared.
     */
    private BillListCompileDetailsActivity target;

    /**
     * Must run on the UI thread, and source must already contain every id used below, because each
     * required lookup throws IllegalStateException when a view is missing. The quoted description
     * string is what appears in that error message.
     */
    @UiThread
    public BillListCompileDetailsActivity_ViewBinding(final BillListCompileDetailsActivity target, View source) {
        this.target = target;

        // Lookup and cast are split so the same View can both fill the typed field and receive the
        // click listener; castView throws if the view is not a RelativeLayout.
        View paymentView = Utils.findRequiredView(source, R.id.rl_payment, "field 'rlPayment' and method 'onViewClicked'");
        target.rlPayment = Utils.castView(paymentView, R.id.rl_payment, "field 'rlPayment'", RelativeLayout.class);
        // Remembered so unbind can later call setOnClickListener(null) on this exact view.
        source_paymentView = paymentView;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap triggers onViewClicked only once.
        paymentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share this one handler, so the activity must tell them apart
                // by the id of v.
                target.onViewClicked(v);
            }
        });
        // Views with no click handler need only a typed lookup and are not kept in a source_
        // field.
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
        View minusView = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
        // The layout view with this id must be an ImageView, or castView throws.
        target.tvMinus = Utils.castView(minusView, R.id.tv_minus, "field 'tvMinus'", ImageView.class);
        source_minusView = minusView;
        minusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View addView = Utils.findRequiredView(source, R.id.im_add, "field 'imAdd' and method 'onViewClicked'");
        target.imAdd = Utils.castView(addView, R.id.im_add, "field 'imAdd'", ImageView.class);
        source_addView = addView;
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View priceView = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
        target.rlPrice = Utils.castView(priceView, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        source_priceView = priceView;
        priceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEmployeeLayout = Utils.findRequiredViewAsType(source, R.id.ll_employee_layout, "field 'llEmployeeLayout'", LinearLayout.class);
        target.tvWaiterName = Utils.findRequiredViewAsType(source, R.id.tv_waiter_name, "field 'tvWaiterName'", TextView.class);
        target.tvWaiterId = Utils.findRequiredViewAsType(source, R.id.tv_waiter_id, "field 'tvWaiterId'", TextView.class);
        // The gender view is bound as an ImageView, so the layout must declare it as one.
        target.tvWaiterGender = Utils.findRequiredViewAsType(source, R.id.tv_waiter_gender, "field 'tvWaiterGender'", ImageView.class);
        target.tvWaiterType = Utils.findRequiredViewAsType(source, R.id.tv_waiter_type, "field 'tvWaiterType'", TextView.class);
        View waiterInfoView = Utils.findRequiredView(source, R.id.rl_waiter_info, "field 'rlWaiterInfo' and method 'onViewClicked'");
        target.rlWaiterInfo = Utils.castView(waiterInfoView, R.id.rl_waiter_info, "field 'rlWaiterInfo'", RelativeLayout.class);
        source_waiterInfoView = waiterInfoView;
        waiterInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View saveView = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
        target.llSave = Utils.castView(saveView, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        source_saveView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMethodPaymentText = Utils.findRequiredViewAsType(source, R.id.tv_method_payment_text, "field 'tvMethodPaymentText'", TextView.class);
        target.tvDiscountCount = Utils.findRequiredViewAsType(source, R.id.tv_discount_count, "field 'tvDiscountCount'", TextView.class);
        target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
        target.tvTvSumReceivedTagText = Utils.findRequiredViewAsType(source, R.id.tv_tv_sum_received_tag_text, "field 'tvTvSumReceivedTagText'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvProjectCode = Utils.findRequiredViewAsType(source, R.id.tv_project_code, "field 'tvProjectCode'", TextView.class);
        // Bound as an EditText; a different widget type in the layout makes the lookup throw.
        target.edPayPrice = Utils.findRequiredViewAsType(source, R.id.ed_pay_price, "field 'edPayPrice'", EditText.class);
        target.tvKeyBoardPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_keyboard_pay_amount, "field 'tvKeyBoardPayAmount'", TextView.class);
        // Requires the layout to use the custom MyKeyBoardView class for this id.
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyBoardView.class);
        // The keyboard container and the input container below are themselves clickable and report
        // to the same handler as the buttons.
        View keyboardLayoutView = Utils.findRequiredView(source, R.id.ll_keyboard_view, "field 'llKeyboardView' and method 'onViewClicked'");
        target.llKeyboardView = Utils.castView(keyboardLayoutView, R.id.ll_keyboard_view, "field 'llKeyboardView'", LinearLayout.class);
        source_keyboardLayoutView = keyboardLayoutView;
        keyboardLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View inputLayoutView = Utils.findRequiredView(source, R.id.ll_input_view, "field 'llInputView' and method 'onViewClicked'");
        target.llInputView = Utils.castView(inputLayoutView, R.id.ll_input_view, "field 'llInputView'", LinearLayout.class);
        source_inputLayoutView = inputLayoutView;
        inputLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
        target.tvWaiterMore = Utils.findRequiredViewAsType(source, R.id.tv_waiter_more, "field 'tvWaiterMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillListCompileDetailsActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call to unbind reaches the exception above.
        this.target = null;

        // Nulling every field releases the views, so the activity no longer references the layout
        // once it is unbound.
        target.rlPayment = null;
        target.tvOrderCode = null;
        target.tvOrderName = null;
        target.tvPayAmount = null;
        target.tvMinus = null;
        target.imAdd = null;
        target.rlPrice = null;
        target.llEmployeeLayout = null;
        target.tvWaiterName = null;
        target.tvWaiterId = null;
        target.tvWaiterGender = null;
        target.tvWaiterType = null;
        target.rlWaiterInfo = null;
        target.llSave = null;
        target.tvMethodPaymentText = null;
        target.tvDiscountCount = null;
        target.tvBuyCount = null;
        target.tvTvSumReceivedTagText = null;
        target.tvProjectName = null;
        target.tvProjectCode = null;
        target.edPayPrice = null;
        target.tvKeyBoardPayAmount = null;
        target.keyboardView = null;
        target.llKeyboardView = null;
        target.llInputView = null;
        target.edRemark = null;
        target.tvWaiterMore = null;

        // Removing each listener drops the anonymous listener, which captured target, from the
        // view. The source_ fields are non-null here because the constructor set all eight before
        // it returned.
        source_paymentView.setOnClickListener(null);
        source_paymentView = null;
        source_minusView.setOnClickListener(null);
        source_minusView = null;
        source_addView.setOnClickListener(null);
        source_addView = null;
        source_priceView.setOnClickListener(null);
        source_priceView = null;
        source_waiterInfoView.setOnClickListener(null);
        source_waiterInfoView = null;
        source_saveView.setOnClickListener(null);
        source_saveView = null;
        source_keyboardLayoutView.setOnClickListener(null);
        source_keyboardLayoutView = null;
        source_inputLayoutView.setOnClickListener(null);
        source_inputLayoutView = null;
    }

    /**
     * Set in the constructor and nulled in unbind; one per view that received a click listener.
     */
    private View source_paymentView;
    private View source_minusView;
    private View source_addView;
    private View source_priceView;
    private View source_waiterInfoView;
    private View source_saveView;
    private View source_keyboardLayoutView;
    private View source_inputLayoutView;
}
