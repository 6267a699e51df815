/*
 * Binds HomeActivity's view fields from a source view and sends clicks on twelve views to
 * HomeActivity.onViewClicked; unbind undoes all of it. The constructor finds each view by id and
 * stores it in the target field, casting it where needed. Each clickable view is also kept in a
 * private field so unbind can remove its listener later. Two clickable views,
 * rl_personal_msg_content and tv_customer, get a listener but no HomeActivity field. unbind may
 * run only once; a second call throws.
 */
package com.ralvavia.rtb.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private HomeActivity target;

  /**
   * Kept here only so unbind can remove each click listener; HomeActivity's own fields are cleared
   * separately.
   */
  private View ivDefaultView;
  private View tvTestView;
  private View tvShopDayTypeView;
  private View llShopManageView;
  private View tvReportView;
  private View tvPersonDayAmountView;
  private View tvPersonalAmountsView;
  private View tvServiceView;
  private View tvSetView;
  private View imBannerGoView;
  private View rlPersonalMsgContentView;
  private View tvCustomerView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast into the target field, kept in its private
    // field, then given a listener.
    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing or the view
    // has another type, so the layout must hold every id bound here.
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mBannerViewPager'", ViewPager.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
    target.rlDotContent = Utils.findRequiredViewAsType(source, R.id.rl_dot_content, "field 'rlDotContent'", LinearLayout.class);
    // Bound as a plain View, with no cast.
    target.flScrollDotContent = Utils.findRequiredView(source, R.id.v_scroll_dot, "field 'flScrollDotContent'");
    // The description names both the field and the method, so an error for a missing view covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    ivDefaultView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // last one, across all debounced views, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same onViewClicked, which has to tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'tv_test' and method 'onViewClicked'");
    target.tv_test = Utils.castView(view, R.id.tv_test, "field 'tv_test'", TextView.class);
    tvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_day_type, "field 'tvShopDayType' and method 'onViewClicked'");
    target.tvShopDayType = Utils.castView(view, R.id.tv_shop_day_type, "field 'tvShopDayType'", TextView.class);
    tvShopDayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views shown only for display get neither a listener nor a private field.
    target.tvShopDayAmount = Utils.findRequiredViewAsType(source, R.id.tv_shop_day_amount, "field 'tvShopDayAmount'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_positionName, "field 'tvPositionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_manage, "field 'llShopManage' and method 'onViewClicked'");
    target.llShopManage = Utils.castView(view, R.id.ll_shop_manage, "field 'llShopManage'", LinearLayout.class);
    llShopManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_day_amount, "field 'tvPersonDayAmount' and method 'onViewClicked'");
    target.tvPersonDayAmount = Utils.castView(view, R.id.tv_person_day_amount, "field 'tvPersonDayAmount'", TextView.class);
    tvPersonDayAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_amounts, "field 'tvPersonalAmounts' and method 'onViewClicked'");
    target.tvPersonalAmounts = Utils.castView(view, R.id.tv_personal_amounts, "field 'tvPersonalAmounts'", TextView.class);
    tvPersonalAmountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeShopName = Utils.findRequiredViewAsType(source, R.id.tv_home_shop_name, "field 'tvHomeShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMasterAmount = Utils.findRequiredViewAsType(source, R.id.rl_master_amount, "field 'rlMasterAmount'", RelativeLayout.class);
    target.llPersonalAmount = Utils.findRequiredViewAsType(source, R.id.ll_personal_amount, "field 'llPersonalAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onViewClicked'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_banner_go, "field 'imBannerGo' and method 'onViewClicked'");
    target.imBannerGo = Utils.castView(view, R.id.im_banner_go, "field 'imBannerGo'", ImageView.class);
    imBannerGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached; HomeActivity has no field for this view, so unbind clears only
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_personal_msg_content, "method 'onViewClicked'");
    rlPersonalMsgContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as above: a listener with no matching HomeActivity field.
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onViewClicked'");
    tvCustomerView = view;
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
    HomeActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard trips on any later call.
    this.target = null;

    // Sets every field the constructor filled on HomeActivity back to null, so it no longer holds
    // these views.
    target.rlHome = null;
    target.mBannerViewPager = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvOn = null;
    target.rlDotContent = null;
    target.flScrollDotContent = null;
    target.ivDefault = null;
    target.tv_test = null;
    target.tvShopDayType = null;
    target.tvShopDayAmount = null;
    target.ivSex = null;
    target.tvPositionName = null;
    target.llShopManage = null;
    target.tvShopAddress = null;
    target.tvReport = null;
    target.tvPersonDayAmount = null;
    target.tvPersonalAmounts = null;
    target.tvHomeShopName = null;
    target.tvService = null;
    target.rlMasterAmount = null;
    target.llPersonalAmount = null;
    target.tvSet = null;
    target.imBannerGo = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into HomeActivity.
    ivDefaultView.setOnClickListener(null);
    ivDefaultView = null;
    tvTestView.setOnClickListener(null);
    tvTestView = null;
    tvShopDayTypeView.setOnClickListener(null);
    tvShopDayTypeView = null;
    llShopManageView.setOnClickListener(null);
    llShopManageView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvPersonDayAmountView.setOnClickListener(null);
    tvPersonDayAmountView = null;
    tvPersonalAmountsView.setOnClickListener(null);
    tvPersonalAmountsView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    imBannerGoView.setOnClickListener(null);
    imBannerGoView = null;
    rlPersonalMsgContentView.setOnClickListener(null);
    rlPersonalMsgContentView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
  }
}
