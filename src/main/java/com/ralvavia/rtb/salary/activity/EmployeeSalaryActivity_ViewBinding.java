/*
 * Connects the views of an EmployeeSalaryActivity layout to the activity's fields and click
 * handling. The constructor finds each view by resource id inside the given root and stores it on
 * the activity. It gives six views a listener that forwards to the activity's single
 * onViewClicked(View), which must tell the clicks apart by the view passed in. unbind() clears
 * those fields and detaches the listeners, and it may run only once.
 */
package com.ralvavia.rtb.salary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class EmployeeSalaryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null and treats an already-null value as a second
   * call.
   */
  private EmployeeSalaryActivity activity;

  /**
   * One field per clickable view, kept so unbind() can remove each listener; the last two
   * clickable views have no activity field, so these fields are their only references here.
   */
  private View tvBonusSetView;

  private View tvPunishmentRewardView;

  private View tvAllSalaryView;

  private View tvTimeView;

  private View tvViewDetailView;

  private View vSelectDateContentView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class throws at once, with the
   * quoted field or method name in the message, and any fields assigned before that point stay
   * set.
   */
  @UiThread
  public EmployeeSalaryActivity_ViewBinding(EmployeeSalaryActivity activity, View view) {
    this.activity = activity;

    activity.mVPopup = Utils.findRequiredView(view, R.id.v_popup, "field 'mVPopup'");
    // This view backs both a field and a handler, so it is looked up once and then cast to
    // TextView.
    View view2 = Utils.findRequiredView(view, R.id.tv_bonus_set, "field 'mTvBonusSet' and method 'onViewClicked'");
    activity.mTvBonusSet = Utils.castView(view2, R.id.tv_bonus_set, "field 'mTvBonusSet'", TextView.class);
    tvBonusSetView = view2;
    // DebouncingOnClickListener passes one click and then drops further clicks on any such
    // listener until the main thread has run its queued work, so a fast double tap calls the
    // handler once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor parameter rather than the field, so clearing the field in
        // unbind() does not stop it; only removing the listener does.
        activity.onViewClicked(v);
      }
    });
    activity.mVWindowBg = Utils.findRequiredView(view, R.id.v_window_bg, "field 'mVWindowBg'");
    View view3 = Utils.findRequiredView(view, R.id.tv_punishment_reward, "field 'tvPunishmentReward' and method 'onViewClicked'");
    activity.tvPunishmentReward = Utils.castView(view3, R.id.tv_punishment_reward, "field 'tvPunishmentReward'", TextView.class);
    tvPunishmentRewardView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTvYear = Utils.findRequiredViewAsType(view, R.id.tv_year, "field 'mTvYear'", TextView.class);
    activity.mTvMonth = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    View view4 = Utils.findRequiredView(view, R.id.tv_all_salary, "field 'mTvAllSalary' and method 'onViewClicked'");
    activity.mTvAllSalary = Utils.castView(view4, R.id.tv_all_salary, "field 'mTvAllSalary'", TextView.class);
    tvAllSalaryView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mEmployeeTitleContent = Utils.findRequiredView(view, R.id.employee_title_content, "field 'mEmployeeTitleContent'");
    activity.mOwnerTitleContent = Utils.findRequiredView(view, R.id.owner_title_content, "field 'mOwnerTitleContent'");
    activity.mTvBasicWage = Utils.findRequiredViewAsType(view, R.id.tv_basic_wage, "field 'mTvBasicWage'", TextView.class);
    activity.tvPerformance = Utils.findRequiredViewAsType(view, R.id.tv_performance, "field 'tvPerformance'", TextView.class);
    activity.mTvCommission = Utils.findRequiredViewAsType(view, R.id.tv_commission, "field 'mTvCommission'", TextView.class);
    activity.mTvBonus = Utils.findRequiredViewAsType(view, R.id.tv_bonus, "field 'mTvBonus'", TextView.class);
    activity.mTvSalary = Utils.findRequiredViewAsType(view, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
    activity.mTvCardPerformance = Utils.findRequiredViewAsType(view, R.id.tv_card_performance, "field 'mTvCardPerformance'", TextView.class);
    activity.mTvCardMembership = Utils.findRequiredViewAsType(view, R.id.tv_card_membership, "field 'mTvCardMembership'", TextView.class);
    activity.mTvServicePerformance = Utils.findRequiredViewAsType(view, R.id.tv_service_performance, "field 'mTvServicePerformance'", TextView.class);
    activity.mTvServiceCommission = Utils.findRequiredViewAsType(view, R.id.tv_service_commission, "field 'mTvServiceCommission'", TextView.class);
    View view5 = Utils.findRequiredView(view, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    activity.mTvTime = Utils.castView(view5, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mIncludeDefaultEmpty = Utils.findRequiredView(view, R.id.include_default_empty, "field 'mIncludeDefaultEmpty'");
    activity.mTvAllSum = Utils.findRequiredViewAsType(view, R.id.tv_all_sum, "field 'mTvAllSum'", TextView.class);
    // view6 is reused for two click-only views; each is copied to its own field before the
    // variable is overwritten, or the first listener could not be removed later.
    View view6;
    view6 = Utils.findRequiredView(view, R.id.tv_view_detail, "method 'onViewClicked'");
    tvViewDetailView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view6 = Utils.findRequiredView(view, R.id.v_select_date_content, "method 'onViewClicked'");
    vSelectDateContentView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, then nulls every activity field the constructor
   * set and removes all six listeners, so the views no longer hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    EmployeeSalaryActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mVPopup = null;
    activity.mTvBonusSet = null;
    activity.mVWindowBg = null;
    activity.tvPunishmentReward = null;
    activity.mTvYear = null;
    activity.mTvMonth = null;
    activity.mTvAllSalary = null;
    activity.mEmployeeTitleContent = null;
    activity.mOwnerTitleContent = null;
    activity.mTvBasicWage = null;
    activity.tvPerformance = null;
    activity.mTvCommission = null;
    activity.mTvBonus = null;
    activity.mTvSalary = null;
    activity.mTvCardPerformance = null;
    activity.mTvCardMembership = null;
    activity.mTvServicePerformance = null;
    activity.mTvServiceCommission = null;
    activity.mTvTime = null;
    activity.mIncludeDefaultEmpty = null;
    activity.mTvAllSum = null;

    tvBonusSetView.setOnClickListener(null);
    tvBonusSetView = null;
    tvPunishmentRewardView.setOnClickListener(null);
    tvPunishmentRewardView = null;
    tvAllSalaryView.setOnClickListener(null);
    tvAllSalaryView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvViewDetailView.setOnClickListener(null);
    tvViewDetailView = null;
    vSelectDateContentView.setOnClickListener(null);
    vSelectDateContentView = null;
  }
}
