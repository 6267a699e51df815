/*
 * Connects UserMessageActivity to its inflated layout by looking up each required view in source.
 * Views the activity declares as fields are stored there, and every clickable view gets a listener
 * that forwards to onViewClicked. The clickable views are also kept here so that unbind can detach
 * their listeners. Calling unbind clears the activity's bound fields and those listeners, and a
 * second call throws.
 */
package com.ralvavia.rtb.usermanager.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

/**
 * Holds the activity until unbind is called; a null target marks the binding as already cleared.
 */
public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View shopManageView;
  private View termView;
  private View callPhone1View;
  private View callPhone2View;
  private View personalMsgView;
  private View wagesMsgView;
  private View achievementMsgView;
  private View passwordUpdateView;
  private View logoutView;

  @UiThread
  public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_shop_manage_content, "field 'rlShopManageContent' and method 'onViewClicked'");
    target.rlShopManageContent = Utils.castView(view, R.id.rl_shop_manage_content, "field 'rlShopManageContent'", RelativeLayout.class);
    shopManageView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_term_content, "field 'rlTermContent' and method 'onViewClicked'");
    target.rlTermContent = Utils.castView(view, R.id.rl_term_content, "field 'rlTermContent'", RelativeLayout.class);
    termView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvShopManage, tvSalaryInfo and tvVersionName are bound as fields without any click listener.
    target.tvShopManage = Utils.findRequiredViewAsType(source, R.id.tv_shop_manage, "field 'tvShopManage'", TextView.class);
    target.tvSalaryInfo = Utils.findRequiredViewAsType(source, R.id.tv_salary_info, "field 'tvSalaryInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_phone_1, "field 'tvCallPhone1' and method 'onViewClicked'");
    target.tvCallPhone1 = Utils.castView(view, R.id.tv_call_phone_1, "field 'tvCallPhone1'", TextView.class);
    callPhone1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone_2, "field 'tvCallPhone2' and method 'onViewClicked'");
    target.tvCallPhone2 = Utils.castView(view, R.id.tv_call_phone_2, "field 'tvCallPhone2'", TextView.class);
    callPhone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    // From here on the views have no matching activity field, so only a listener is attached and
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_personal_msg_content, "method 'onViewClicked'");
    personalMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wages_msg_content, "method 'onViewClicked'");
    wagesMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_achievement_msg_content, "method 'onViewClicked'");
    achievementMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_password_update_content, "method 'onViewClicked'");
    passwordUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageActivity target = this.target;
    // A second unbind fails with an exception instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else so that a repeated call is caught by the check
    // above.
    this.target = null;

    target.rlShopManageContent = null;
    target.rlTermContent = null;
    target.tvShopManage = null;
    target.tvSalaryInfo = null;
    target.tvCallPhone1 = null;
    target.tvCallPhone2 = null;
    target.tvVersionName = null;

    // Removing each listener drops the reference that runs from the view, through its anonymous
    // listener, back to the activity.
    shopManageView.setOnClickListener(null);
    shopManageView = null;
    termView.setOnClickListener(null);
    termView = null;
    callPhone1View.setOnClickListener(null);
    callPhone1View = null;
    callPhone2View.setOnClickListener(null);
    callPhone2View = null;
    personalMsgView.setOnClickListener(null);
    personalMsgView = null;
    wagesMsgView.setOnClickListener(null);
    wagesMsgView = null;
    achievementMsgView.setOnClickListener(null);
    achievementMsgView = null;
    passwordUpdateView.setOnClickListener(null);
    passwordUpdateView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
