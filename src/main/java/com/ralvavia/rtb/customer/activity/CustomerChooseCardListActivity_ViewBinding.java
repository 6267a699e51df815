/*
 * Connects CustomerChooseCardListActivity's annotated fields to views found by id under a source
 * view. The four tappable views get listeners that forward clicks to onViewClicked. The
 * constructor stores the target and those four views. unbind uses that shared state to null every
 * bound field and detach each listener. It can run only once per binding; a second call throws
 * IllegalStateException because the target has already been cleared.
 */
package com.ralvavia.rtb.customer.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;

public class CustomerChooseCardListActivity_ViewBinding implements Unbinder {
  private CustomerChooseCardListActivity target;

  /**
   * These four are kept only so unbind can remove their click listeners. The other bound views
   * have no listener and need no reference here.
   */
  private View valueCardView;
  private View meteringCardView;
  private View createNewCardView;
  private View createCardView;

  @UiThread
  public CustomerChooseCardListActivity_ViewBinding(CustomerChooseCardListActivity target,
                                                    View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, because this one view serves both
    // roles.
    view = Utils.findRequiredView(source, R.id.tv_value_card, "field 'tvValueCard' and method 'onViewClicked'");
    target.tvValueCard = Utils.castView(view, R.id.tv_value_card, "field 'tvValueCard'", TextView.class);
    valueCardView = view;
    // DebouncingOnClickListener passes a tap to doClick but drops quick repeat taps. That stops a
    // double tap from, for example, starting CreateNewCardActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_metering_card, "field 'tvMeteringCard' and method 'onViewClicked'");
    target.tvMeteringCard = Utils.castView(view, R.id.tv_metering_card, "field 'tvMeteringCard'", TextView.class);
    meteringCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step, and no reference is kept.
    target.xvCardListRefresh = Utils.findRequiredViewAsType(source, R.id.xv_card_list_refresh, "field 'xvCardListRefresh'", XRefreshView.class);
    target.svBookingList = Utils.findRequiredViewAsType(source, R.id.sv_booking_list, "field 'svBookingList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_new_card, "field 'tvCreateNewCard' and method 'onViewClicked'");
    target.tvCreateNewCard = Utils.castView(view, R.id.tv_create_new_card, "field 'tvCreateNewCard'", TextView.class);
    createNewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_card, "field 'tv_create_card' and method 'onViewClicked'");
    target.tv_create_card = Utils.castView(view, R.id.tv_create_card, "field 'tv_create_card'", TextView.class);
    createCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.group_all_data = Utils.findRequiredViewAsType(source, R.id.group_all_data, "field 'group_all_data'", ViewGroup.class);
    target.group_all_empty = Utils.findRequiredViewAsType(source, R.id.group_all_empty, "field 'group_all_empty'", ViewGroup.class);
    target.group_temp = Utils.findRequiredViewAsType(source, R.id.group_temp, "field 'group_temp'", ViewGroup.class);
    target.group_tab = Utils.findRequiredViewAsType(source, R.id.group_tab, "field 'group_tab'", ViewGroup.class);
    target.tvCustomerDetailName = Utils.findRequiredViewAsType(source, R.id.tv_customer_detail_name, "field 'tvCustomerDetailName'", TextView.class);
    target.customerDetailSexImg = Utils.findRequiredViewAsType(source, R.id.customer_detail_sex_img, "field 'customerDetailSexImg'", ImageView.class);
    target.customerDetailConstellationTv = Utils.findRequiredViewAsType(source, R.id.tv_customer_detail_constellation, "field 'customerDetailConstellationTv'", TextView.class);
    target.starLevel = Utils.findRequiredViewAsType(source, R.id.star_level, "field 'starLevel'", ImageView.class);
    target.tvCustomerDetailMemberCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_detail_member_code, "field 'tvCustomerDetailMemberCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerChooseCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValueCard = null;
    target.tvMeteringCard = null;
    target.xvCardListRefresh = null;
    target.svBookingList = null;
    target.tvCreateNewCard = null;
    target.tv_create_card = null;
    target.group_all_data = null;
    target.group_all_empty = null;
    target.group_temp = null;
    target.group_tab = null;
    target.tvCustomerDetailName = null;
    target.customerDetailSexImg = null;
    target.customerDetailConstellationTv = null;
    target.starLevel = null;
    target.tvCustomerDetailMemberCode = null;

    // Listeners are removed from the kept views so they no longer point at the activity after the
    // binding is released.
    valueCardView.setOnClickListener(null);
    valueCardView = null;
    meteringCardView.setOnClickListener(null);
    meteringCardView = null;
    createNewCardView.setOnClickListener(null);
    createNewCardView = null;
    createCardView.setOnClickListener(null);
    createCardView = null;
  }
}
