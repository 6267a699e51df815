/*
 * Generated ButterKnife binding for the wage detail screen. The constructor looks up every bound
 * id in the source view and assigns it to the activity's fields. ButterKnife's required-view
 * helpers throw if an id is missing or has the wrong type. The bg_keyboard, tv_basic_salary and
 * tv_reduction views also get DebouncingOnClickListeners that forward to the activity's
 * onViewClicked. Those three views are kept in their own fields so that unbind can detach the
 * listeners. unbind nulls all of the activity's bound fields, then removes the three listeners. A
 * second call throws.
 */
package com.ralvavia.rtb.reports.boss;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;

public class BossWageDetailEmployeeTwoActivity_ViewBinding implements Unbinder {
  private BossWageDetailEmployeeTwoActivity target;

  /**
   * These three fields are kept only so that unbind can remove the click listeners after the
   * activity's own fields are nulled.
   */
  private View viewBgKeyboard;

  private View viewBasicSalary;

  private View viewReduction;

  @UiThread
  public BossWageDetailEmployeeTwoActivity_ViewBinding(final BossWageDetailEmployeeTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMouthDetail = Utils.findRequiredViewAsType(source, R.id.tv_mouth_detail, "field 'tvMouthDetail'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
    target.tvAllPerformance = Utils.findRequiredViewAsType(source, R.id.tv_all_performance, "field 'tvAllPerformance'", TextView.class);
    // Looked up once as a plain View, then cast for the field. The same instance is stored for
    // unbind and gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_basic_salary, "field 'tvBasicSalary' and method 'onViewClicked'");
    target.tvBasicSalary = Utils.castView(view, R.id.tv_basic_salary, "field 'tvBasicSalary'", TextView.class);
    viewBasicSalary = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables itself
    // on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the clicked view so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvAllCommission = Utils.findRequiredViewAsType(source, R.id.tv_all_commission, "field 'tvAllCommission'", TextView.class);
    target.tvAllRealWages = Utils.findRequiredViewAsType(source, R.id.tv_all_real_wages, "field 'tvAllRealWages'", TextView.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.xvRefresh = Utils.findRequiredViewAsType(source, R.id.xv_refresh, "field 'xvRefresh'", XRefreshView.class);
    target.etFixedAmount = Utils.findRequiredViewAsType(source, R.id.et_fixed_amount, "field 'etFixedAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bg_keyboard, "field 'bgKeyboard' and method 'onViewClicked'");
    // bgKeyboard is declared as a plain View, so it needs no cast.
    target.bgKeyboard = view;
    viewBgKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSetSalary = Utils.findRequiredViewAsType(source, R.id.tv_set_salary, "field 'tvSetSalary'", TextView.class);
    target.llBasesalarySelect = Utils.findRequiredViewAsType(source, R.id.ll_basesalary_select, "field 'llBasesalarySelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reduction, "field 'tvReduction' and method 'onViewClicked'");
    target.tvReduction = Utils.castView(view, R.id.tv_reduction, "field 'tvReduction'", TextView.class);
    viewReduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icdDefault = Utils.findRequiredView(source, R.id.icd_default, "field 'icdDefault'");
    target.ivDefaultImage = Utils.findRequiredViewAsType(source, R.id.iv_default_image, "field 'ivDefaultImage'", ImageView.class);
    target.tvDefaultText = Utils.findRequiredViewAsType(source, R.id.tv_default_text, "field 'tvDefaultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BossWageDetailEmployeeTwoActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMouthDetail = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvPosition = null;
    target.tvNameType = null;
    target.tvAllPerformance = null;
    target.tvBasicSalary = null;
    target.tvAllCommission = null;
    target.tvAllRealWages = null;
    target.rcyList = null;
    target.xvRefresh = null;
    target.etFixedAmount = null;
    target.bgKeyboard = null;
    target.tvSetSalary = null;
    target.llBasesalarySelect = null;
    target.tvReduction = null;
    target.icdDefault = null;
    target.ivDefaultImage = null;
    target.tvDefaultText = null;

    // The listeners capture target, so removing them means the views no longer reach the activity
    // after unbind.
    viewBasicSalary.setOnClickListener(null);
    viewBasicSalary = null;
    viewBgKeyboard.setOnClickListener(null);
    viewBgKeyboard = null;
    viewReduction.setOnClickListener(null);
    viewReduction = null;
  }
}
