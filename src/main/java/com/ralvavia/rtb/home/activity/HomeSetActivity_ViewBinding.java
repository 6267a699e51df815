/*
 * Connects HomeSetActivity's fields to views found under a given root view and routes clicks on
 * nine of them to the activity's onViewClicked. The constructor must run before the activity
 * touches any bound field. unbind clears those fields and detaches the click listeners, and may be
 * called only once. Each clickable view is also kept in a private field here, because unbind needs
 * it after the activity's own references are gone.
 */
package com.ralvavia.rtb.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.billing.activity.MyScrollView;

public class HomeSetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private HomeSetActivity target;

  /**
   * Each viewXxx field holds the same view assigned to the matching activity field, so its
   * listener can be removed in unbind.
   */
  private View viewMarketingContent;

  private View viewShopContent;

  private View viewEmployeeContent;

  private View viewBillingContent;

  private View viewProjectContent;

  private View viewBuyCardContent;

  private View viewEmployeeCommissionContent;

  private View viewMessageContent;

  private View viewShopAddress;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws immediately, and
   * the quoted description names the field in that error. All clicks share one handler, so
   * HomeSetActivity.onViewClicked must tell the views apart by their id.
   */
  @UiThread
  public HomeSetActivity_ViewBinding(final HomeSetActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused for the cast, the retained field and the listener, so
    // all three refer to one object.
    view = Utils.findRequiredView(source, R.id.rl_marketing_content, "field 'rlMarketingContent' and method 'onViewClicked'");
    target.rlMarketingContent = Utils.castView(view, R.id.rl_marketing_content, "field 'rlMarketingContent'", RelativeLayout.class);
    viewMarketingContent = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once. The anonymous listener captures the final target, which keeps the
    // activity reachable from the view until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_content, "field 'rlShopContent' and method 'onViewClicked'");
    target.rlShopContent = Utils.castView(view, R.id.rl_shop_content, "field 'rlShopContent'", RelativeLayout.class);
    viewShopContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_employee_content, "field 'rlEmployeeContent' and method 'onViewClicked'");
    target.rlEmployeeContent = Utils.castView(view, R.id.rl_employee_content, "field 'rlEmployeeContent'", RelativeLayout.class);
    viewEmployeeContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_billing_content, "field 'rlBillingContent' and method 'onViewClicked'");
    target.rlBillingContent = Utils.castView(view, R.id.rl_billing_content, "field 'rlBillingContent'", RelativeLayout.class);
    viewBillingContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_content, "field 'rlProjectContent' and method 'onViewClicked'");
    target.rlProjectContent = Utils.castView(view, R.id.rl_project_content, "field 'rlProjectContent'", RelativeLayout.class);
    viewProjectContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_card_content, "field 'rlBuyCardContent' and method 'onViewClicked'");
    target.rlBuyCardContent = Utils.castView(view, R.id.rl_buy_card_content, "field 'rlBuyCardContent'", RelativeLayout.class);
    viewBuyCardContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_employee_commission_content, "field 'rlEmployeeCommissionContent' and method 'onViewClicked'");
    target.rlEmployeeCommissionContent = Utils.castView(view, R.id.rl_employee_commission_content, "field 'rlEmployeeCommissionContent'", RelativeLayout.class);
    viewEmployeeCommissionContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_content, "field 'rlMessageContent' and method 'onViewClicked'");
    target.rlMessageContent = Utils.castView(view, R.id.rl_message_content, "field 'rlMessageContent'", RelativeLayout.class);
    viewMessageContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are bound without click handling; only the nine views given listeners in
    // this constructor react to taps.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopLevel = Utils.findRequiredViewAsType(source, R.id.tv_shop_level, "field 'tvShopLevel'", TextView.class);
    // Unlike the other text views, tvShopAddress is clickable and goes through the same
    // onViewClicked handler as the rl rows.
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    viewShopAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_commission = Utils.findRequiredViewAsType(source, R.id.iv_commission, "field 'iv_commission'", ImageView.class);
    target.iv_reservation = Utils.findRequiredViewAsType(source, R.id.iv_reservation, "field 'iv_reservation'", ImageView.class);
    // The layout must declare a MyScrollView at this id; a plain ScrollView makes the cast throw.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", MyScrollView.class);
    target.iv_billing = Utils.findRequiredViewAsType(source, R.id.iv_billing, "field 'iv_billing'", ImageView.class);
    target.tvMarkingText = Utils.findRequiredViewAsType(source, R.id.tv_marking_text, "field 'tvMarkingText'", TextView.class);
    target.tvBillingText = Utils.findRequiredViewAsType(source, R.id.tv_billing_text, "field 'tvBillingText'", TextView.class);
    target.tvProjectText = Utils.findRequiredViewAsType(source, R.id.tv_project_text, "field 'tvProjectText'", TextView.class);
    target.tvBuyCardText = Utils.findRequiredViewAsType(source, R.id.tv_buy_card_text, "field 'tvBuyCardText'", TextView.class);
    target.tvEmployeeText = Utils.findRequiredViewAsType(source, R.id.tv_employee_text, "field 'tvEmployeeText'", TextView.class);
    target.tvCommissionText = Utils.findRequiredViewAsType(source, R.id.tv_commission_text, "field 'tvCommissionText'", TextView.class);
    target.tvMessageText = Utils.findRequiredViewAsType(source, R.id.tv_message_text, "field 'tvMessageText'", TextView.class);
    // Kept as a plain View with no cast, so any widget type at this id is accepted.
    target.vwGaryLineOne = Utils.findRequiredView(source, R.id.vw_gary_line_one, "field 'vwGaryLineOne'");
    // Last binding; any activity setup that uses rvMenuList has to run after this constructor
    // returns.
    target.rvMenuList = Utils.findRequiredViewAsType(source, R.id.rv_menu_list, "field 'rvMenuList'", RecyclerView.class);
  }

  /**
   * Releases the activity in two passes: first the activity's view fields, then the listeners on
   * the retained views.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a second unbind call hits the check above and
    // throws instead of clearing twice.
    this.target = null;

    // After this, every bound field in the activity is null; code touching them after unbind gets
    // a NullPointerException.
    target.rlMarketingContent = null;
    target.rlShopContent = null;
    target.rlEmployeeContent = null;
    target.rlBillingContent = null;
    target.rlProjectContent = null;
    target.rlBuyCardContent = null;
    target.rlEmployeeCommissionContent = null;
    target.rlMessageContent = null;
    target.ivPhoto = null;
    target.tvShopName = null;
    target.tvShopLevel = null;
    target.tvShopAddress = null;
    target.iv_commission = null;
    target.iv_reservation = null;
    target.scroll_view = null;
    target.iv_billing = null;
    target.tvMarkingText = null;
    target.tvBillingText = null;
    target.tvProjectText = null;
    target.tvBuyCardText = null;
    target.tvEmployeeText = null;
    target.tvCommissionText = null;
    target.tvMessageText = null;
    target.vwGaryLineOne = null;
    target.rvMenuList = null;

    // Removing each listener drops the captured activity reference held by the view, then the
    // local reference is cleared too.
    viewMarketingContent.setOnClickListener(null);
    viewMarketingContent = null;
    viewShopContent.setOnClickListener(null);
    viewShopContent = null;
    viewEmployeeContent.setOnClickListener(null);
    viewEmployeeContent = null;
    viewBillingContent.setOnClickListener(null);
    viewBillingContent = null;
    viewProjectContent.setOnClickListener(null);
    viewProjectContent = null;
    viewBuyCardContent.setOnClickListener(null);
    viewBuyCardContent = null;
    viewEmployeeCommissionContent.setOnClickListener(null);
    viewEmployeeCommissionContent = null;
    viewMessageContent.setOnClickListener(null);
    viewMessageContent = null;
    viewShopAddress.setOnClickListener(null);
    viewShopAddress = null;
  }
}
