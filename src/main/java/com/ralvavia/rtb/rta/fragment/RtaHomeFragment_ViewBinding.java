/*
 * Connects RtaHomeFragment to its inflated layout. The constructor looks up each view by id within
 * the root, stores it in the fragment's fields, and attaches click listeners that all forward to
 * onViewClicked. Views that take clicks are also kept in private fields here, so unbind can detach
 * their listeners and drop every reference. The constructor must run on the inflated root before
 * the fragment reads any bound field, and unbind may run only once after it.
 */
package com.ralvavia.rtb.rta.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class RtaHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RtaHomeFragment target;

  /**
   * Click-bound views are held here, apart from the fragment's fields, so unbind can reach them.
   * Some of these views have no fragment field at all.
   */
  private View viewRlRtaPaying;

  private View viewRlRtaCustomer;

  private View viewRlRtaOrder;

  private View viewRlRtaAll;

  private View viewIvKlBanner;

  private View viewTvRtsAllBonusAmount;

  private View viewLlMasterDataInfo;

  private View viewLlEmpDataInfo;

  private View viewVwEmpIsShow;

  private View viewVwIsShow;

  /**
   * The six views from here on are bound only for clicks; the fragment has no field for them.
   */
  private View viewLlRtsDayAmountTag;

  private View viewTvRtsAllBonusAmountTag;

  private View viewLlRtsAllCommisionAmountTag;

  private View viewVEmpAllCustomerAndPerformance;

  private View viewVCardAndCommission;

  private View viewVAllCustomerAndCard;

  /**
   * source is the inflated root, and every lookup is by id inside it. Utils.findRequiredView
   * throws IllegalStateException when an id is absent, with the description string in the message.
   * A layout missing any of these ids therefore fails at bind time rather than at first use.
   */
  @UiThread
  public RtaHomeFragment_ViewBinding(final RtaHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup with a type check. A view of another class
    // throws, naming the field from the description.
    target.vwLiuHai = Utils.findRequiredViewAsType(source, R.id.vw_liuhai, "field 'vwLiuHai'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_rta_paying, "field 'rlRtaPaying' and method 'onViewClicked'");
    target.rlRtaPaying = Utils.castView(view, R.id.rl_rta_paying, "field 'rlRtaPaying'", RelativeLayout.class);
    viewRlRtaPaying = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // handled click. onViewClicked then applies its own per-id interval check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures target, so the view holds a reference to the fragment
        // until unbind removes the listener.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rta_customer, "field 'rlRtaCustomer' and method 'onViewClicked'");
    target.rlRtaCustomer = Utils.castView(view, R.id.rl_rta_customer, "field 'rlRtaCustomer'", RelativeLayout.class);
    viewRlRtaCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rta_order, "field 'rlRtaOrder' and method 'onViewClicked'");
    target.rlRtaOrder = Utils.castView(view, R.id.rl_rta_order, "field 'rlRtaOrder'", RelativeLayout.class);
    viewRlRtaOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rta_all, "field 'rlRtaAll' and method 'onViewClicked'");
    target.rlRtaAll = Utils.castView(view, R.id.rl_rta_all, "field 'rlRtaAll'", RelativeLayout.class);
    viewRlRtaAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get no listener and no private field; unbind only nulls them in the
    // fragment.
    target.tvRtaShopName = Utils.findRequiredViewAsType(source, R.id.tv_rta_shop_name, "field 'tvRtaShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_kl_banner, "field 'ivKlBanner' and method 'onViewClicked'");
    target.ivKlBanner = Utils.castView(view, R.id.iv_kl_banner, "field 'ivKlBanner'", ImageView.class);
    viewIvKlBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRtsDayAmount = Utils.findRequiredViewAsType(source, R.id.tv_rts_day_amount, "field 'tvRtsDayAmount'", TextView.class);
    target.tvRtsSumCutomer = Utils.findRequiredViewAsType(source, R.id.tv_rts_sum_cutomer, "field 'tvRtsSumCutomer'", TextView.class);
    target.tvRtsAllCommisionAmount = Utils.findRequiredViewAsType(source, R.id.tv_rts_allcommisionamount, "field 'tvRtsAllCommisionAmount'", TextView.class);
    // This view gets a listener although onViewClicked has no case for its id, so a tap passes the
    // fast-click guard and then does nothing.
    view = Utils.findRequiredView(source, R.id.tv_rts_allbonusamount, "field 'tvRtsAllBonunsAmount' and method 'onViewClicked'");
    target.tvRtsAllBonunsAmount = Utils.castView(view, R.id.tv_rts_allbonusamount, "field 'tvRtsAllBonunsAmount'", TextView.class);
    viewTvRtsAllBonusAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRtsAllCardAmount = Utils.findRequiredViewAsType(source, R.id.tv_rts_allcardamount, "field 'tvRtsAllCardAmount'", TextView.class);
    // The whole owner panel container is clickable. Its id also falls to the default case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_master_data_info, "field 'llMasterDataInfo' and method 'onViewClicked'");
    target.llMasterDataInfo = Utils.castView(view, R.id.ll_master_data_info, "field 'llMasterDataInfo'", LinearLayout.class);
    viewLlMasterDataInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Employee figures are fetched as TextView because the fragment writes either the numbers or
    // the mask into them.
    target.tvRtsEmpSumCutomer = Utils.findRequiredViewAsType(source, R.id.tv_rts_emp_sum_cutomer, "field 'tvRtsEmpSumCutomer'", TextView.class);
    target.tvRtsEmpAllcommisionamount = Utils.findRequiredViewAsType(source, R.id.tv_rts_emp_allcommisionamount, "field 'tvRtsEmpAllcommisionamount'", TextView.class);
    target.tvRtsEmpAllcardamount = Utils.findRequiredViewAsType(source, R.id.tv_rts_emp_allcardamount, "field 'tvRtsEmpAllcardamount'", TextView.class);
    target.tvRtsEmpAllbonusamount = Utils.findRequiredViewAsType(source, R.id.tv_rts_emp_allbonusamount, "field 'tvRtsEmpAllbonusamount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_emp_data_info, "field 'llEmpDataInfo' and method 'onViewClicked'");
    target.llEmpDataInfo = Utils.castView(view, R.id.ll_emp_data_info, "field 'llEmpDataInfo'", LinearLayout.class);
    viewLlEmpDataInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShopSumCustomers = Utils.findRequiredViewAsType(source, R.id.tv_shop_sum_customers, "field 'tvShopSumCustomers'", TextView.class);
    // Stored as a plain View with no cast, since the fragment only changes its background.
    view = Utils.findRequiredView(source, R.id.vw_emp_is_show, "field 'empIsShow' and method 'onViewClicked'");
    target.empIsShow = view;
    viewVwEmpIsShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vw_is_show, "field 'isShow' and method 'onViewClicked'");
    target.isShow = view;
    viewVwIsShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The description names only the method, so a missing id is reported as needed by
    // onViewClicked rather than by a field.
    view = Utils.findRequiredView(source, R.id.ll_rts_day_amount_tag, "method 'onViewClicked'");
    viewLlRtsDayAmountTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rts_allbonusamount_tag, "method 'onViewClicked'");
    viewTvRtsAllBonusAmountTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rts_allcommisionamount_tag, "method 'onViewClicked'");
    viewLlRtsAllCommisionAmountTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This click-only view and the two that follow map to the order manager case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.v_emp_all_customer_and_performance, "method 'onViewClicked'");
    viewVEmpAllCustomerAndPerformance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_card_and_commission, "method 'onViewClicked'");
    viewVCardAndCommission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_all_customer_and_card, "method 'onViewClicked'");
    viewVAllCustomerAndCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first. A second call finds null and throws
    // IllegalStateException, so each binding may be unbound exactly once.
    RtaHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its methods that touch them must not run
    // until a new binding is made.
    target.vwLiuHai = null;
    target.rlRtaPaying = null;
    target.rlRtaCustomer = null;
    target.rlRtaOrder = null;
    target.rlRtaAll = null;
    target.tvRtaShopName = null;
    target.ivKlBanner = null;
    target.tvRtsDayAmount = null;
    target.tvRtsSumCutomer = null;
    target.tvRtsAllCommisionAmount = null;
    target.tvRtsAllBonunsAmount = null;
    target.tvRtsAllCardAmount = null;
    target.llMasterDataInfo = null;
    target.tvRtsEmpSumCutomer = null;
    target.tvRtsEmpAllcommisionamount = null;
    target.tvRtsEmpAllcardamount = null;
    target.tvRtsEmpAllbonusamount = null;
    target.llEmpDataInfo = null;
    target.tvShopSumCustomers = null;
    target.empIsShow = null;
    target.isShow = null;

    // Each listener is removed before the view reference is dropped. A view that outlives this
    // binding would otherwise keep the listener, and through it the fragment.
    viewRlRtaPaying.setOnClickListener(null);
    viewRlRtaPaying = null;
    viewRlRtaCustomer.setOnClickListener(null);
    viewRlRtaCustomer = null;
    viewRlRtaOrder.setOnClickListener(null);
    viewRlRtaOrder = null;
    viewRlRtaAll.setOnClickListener(null);
    viewRlRtaAll = null;
    viewIvKlBanner.setOnClickListener(null);
    viewIvKlBanner = null;
    viewTvRtsAllBonusAmount.setOnClickListener(null);
    viewTvRtsAllBonusAmount = null;
    viewLlMasterDataInfo.setOnClickListener(null);
    viewLlMasterDataInfo = null;
    viewLlEmpDataInfo.setOnClickListener(null);
    viewLlEmpDataInfo = null;
    viewVwEmpIsShow.setOnClickListener(null);
    viewVwEmpIsShow = null;
    viewVwIsShow.setOnClickListener(null);
    viewVwIsShow = null;
    // The click-only views are released the same way, even though the fragment never held them.
    viewLlRtsDayAmountTag.setOnClickListener(null);
    viewLlRtsDayAmountTag = null;
    viewTvRtsAllBonusAmountTag.setOnClickListener(null);
    viewTvRtsAllBonusAmountTag = null;
    viewLlRtsAllCommisionAmountTag.setOnClickListener(null);
    viewLlRtsAllCommisionAmountTag = null;
    viewVEmpAllCustomerAndPerformance.setOnClickListener(null);
    viewVEmpAllCustomerAndPerformance = null;
    viewVCardAndCommission.setOnClickListener(null);
    viewVCardAndCommission = null;
    viewVAllCustomerAndCard.setOnClickListener(null);
    viewVAllCustomerAndCard = null;
  }
}
