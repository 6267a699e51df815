/*
 * Connects CustomerBuyCardActivity to its layout. The constructor looks up 33 views by id in the
 * source view and assigns them to the activity's fields; Butter Knife's Utils throws if any view
 * is missing or has the wrong type. Three of the views also get a debouncing click listener that
 * calls the activity's onViewClicked: the responsible-person row, the payment row and the confirm
 * button. The activity tells these clicks apart by view id. unbind nulls all 33 fields, detaches
 * the three listeners and may be called only once.
 */
package com.ralvavia.rtb.cardmanage.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class CustomerBuyCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the guard there uses that to reject a second call.
   */
  private CustomerBuyCardActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners after the
   * activity's own fields are gone.
   */
  private View rlResponsiblePersonView;
  private View rlPaymentView;
  private View tvConfirmView;

  @UiThread
  public CustomerBuyCardActivity_ViewBinding(final CustomerBuyCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of the typed lookup, because the same view is needed
    // both for the field cast and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.rl_responsible_person, "field 'rlResponsiblePerson' and method 'onViewClicked'");
    target.rlResponsiblePerson = Utils.castView(view, R.id.rl_responsible_person, "field 'rlResponsiblePerson'", ViewGroup.class);
    rlResponsiblePersonView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so
    // one quick double tap starts the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The customer and waiter views below are looked up and cast in one step; none of them gets a
    // listener.
    target.tvCustomerDetailName = Utils.findRequiredViewAsType(source, R.id.tv_customer_detail_name, "field 'tvCustomerDetailName'", TextView.class);
    target.customerDetailSexImg = Utils.findRequiredViewAsType(source, R.id.customer_detail_sex_img, "field 'customerDetailSexImg'", ImageView.class);
    target.customerDetailConstellationTv = Utils.findRequiredViewAsType(source, R.id.tv_customer_detail_constellation, "field 'customerDetailConstellationTv'", TextView.class);
    target.starLevel = Utils.findRequiredViewAsType(source, R.id.star_level, "field 'starLevel'", ImageView.class);
    target.tvCustomerDetailMemberCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_detail_member_code, "field 'tvCustomerDetailMemberCode'", TextView.class);
    target.tv_waiter_name = Utils.findRequiredViewAsType(source, R.id.tv_waiter_name, "field 'tv_waiter_name'", TextView.class);
    target.tv_waiter_id = Utils.findRequiredViewAsType(source, R.id.tv_waiter_id, "field 'tv_waiter_id'", TextView.class);
    target.tv_waiter_hair = Utils.findRequiredViewAsType(source, R.id.tv_waiter_hair, "field 'tv_waiter_hair'", TextView.class);
    // This view is stored as a plain View, so no cast is made and any view type with this id is
    // accepted.
    target.vw_gender = Utils.findRequiredView(source, R.id.vw_gender, "field 'vw_gender'");
    // The payment row uses the same pattern as the responsible-person row: it is looked up once,
    // cast for the field, kept for unbind, and sent to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_payment, "field 'rlPayMent' and method 'onViewClicked'");
    target.rlPayMent = Utils.castView(view, R.id.rl_payment, "field 'rlPayMent'", ViewGroup.class);
    rlPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayMentName = Utils.findRequiredViewAsType(source, R.id.tv_pay_ment_name, "field 'tvPayMentName'", TextView.class);
    // The layout id is tv_confirm_payment while the field is tvConfirm, so onViewClicked has to
    // match on R.id.tv_confirm_payment.
    view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm_payment, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Confirm clicks share onViewClicked with the two rows above; the debounce means a double tap
    // reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views for the amount and card-number input are bound by type only and have
    // no click handling.
    target.tv_please_person = Utils.findRequiredViewAsType(source, R.id.tv_please_person, "field 'tv_please_person'", TextView.class);
    target.tv_input_amount = Utils.findRequiredViewAsType(source, R.id.tv_input_amount, "field 'tv_input_amount'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.tv_rrr = Utils.findRequiredViewAsType(source, R.id.tv_rrr, "field 'tv_rrr'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.iv_amount_next = Utils.findRequiredViewAsType(source, R.id.iv_amount_next, "field 'iv_amount_next'", ImageView.class);
    target.group_no = Utils.findRequiredViewAsType(source, R.id.group_no, "field 'group_no'", ViewGroup.class);
    target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", EditText.class);
    // The blue card group and the red card group below each bind a container and five text views
    // with the same structure, for name, code, recharge amount, level discount and use term.
    target.rl_blue_card = Utils.findRequiredViewAsType(source, R.id.rl_blue_card, "field 'rl_blue_card'", ViewGroup.class);
    target.tv_blue_card_name = Utils.findRequiredViewAsType(source, R.id.tv_blue_card_name, "field 'tv_blue_card_name'", TextView.class);
    target.card_blue_code = Utils.findRequiredViewAsType(source, R.id.card_blue_code, "field 'card_blue_code'", TextView.class);
    target.tv_blue_recharge_amount = Utils.findRequiredViewAsType(source, R.id.tv_blue_recharge_amount, "field 'tv_blue_recharge_amount'", TextView.class);
    target.card_blue_level_discount = Utils.findRequiredViewAsType(source, R.id.card_blue_level_discount, "field 'card_blue_level_discount'", TextView.class);
    target.tv_blue_use_term = Utils.findRequiredViewAsType(source, R.id.tv_blue_use_term, "field 'tv_blue_use_term'", TextView.class);
    // The red group mirrors the blue group field for field, so a change to one set of views
    // usually needs the same change in the other.
    target.rl_red_card = Utils.findRequiredViewAsType(source, R.id.rl_red_card, "field 'rl_red_card'", ViewGroup.class);
    target.tv_red_card_name = Utils.findRequiredViewAsType(source, R.id.tv_red_card_name, "field 'tv_red_card_name'", TextView.class);
    target.card_red_code = Utils.findRequiredViewAsType(source, R.id.card_red_code, "field 'card_red_code'", TextView.class);
    target.tv_red_recharge_amount = Utils.findRequiredViewAsType(source, R.id.tv_red_recharge_amount, "field 'tv_red_recharge_amount'", TextView.class);
    target.card_red_level_discount = Utils.findRequiredViewAsType(source, R.id.card_red_level_discount, "field 'card_red_level_discount'", TextView.class);
    target.tv_red_use_term = Utils.findRequiredViewAsType(source, R.id.tv_red_use_term, "field 'tv_red_use_term'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerBuyCardActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, all 33, so the activity does not
    // keep hold of views after unbinding.
    target.rlResponsiblePerson = null;
    target.tvCustomerDetailName = null;
    target.customerDetailSexImg = null;
    target.customerDetailConstellationTv = null;
    target.starLevel = null;
    target.tvCustomerDetailMemberCode = null;
    target.tv_waiter_name = null;
    target.tv_waiter_id = null;
    target.tv_waiter_hair = null;
    target.vw_gender = null;
    target.rlPayMent = null;
    target.tvPayMentName = null;
    target.tvConfirm = null;
    target.tv_please_person = null;
    target.tv_input_amount = null;
    target.et_amount = null;
    target.tv_rrr = null;
    target.tv_amount = null;
    target.iv_amount_next = null;
    target.group_no = null;
    target.et_card_no = null;
    target.rl_blue_card = null;
    target.tv_blue_card_name = null;
    target.card_blue_code = null;
    target.tv_blue_recharge_amount = null;
    target.card_blue_level_discount = null;
    target.tv_blue_use_term = null;
    target.rl_red_card = null;
    target.tv_red_card_name = null;
    target.card_red_code = null;
    target.tv_red_recharge_amount = null;
    target.card_red_level_discount = null;
    target.tv_red_use_term = null;

    // The listeners are detached through the saved views, because the matching activity fields
    // were nulled just above.
    rlResponsiblePersonView.setOnClickListener(null);
    rlResponsiblePersonView = null;
    rlPaymentView.setOnClickListener(null);
    rlPaymentView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
