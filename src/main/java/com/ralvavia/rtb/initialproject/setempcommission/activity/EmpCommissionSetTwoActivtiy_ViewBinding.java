/*
 * Binds the second commission-step activity's views. The constructor finds each required view in
 * source by id, casts it to the field's type and stores it on the target. It attaches debounced
 * click listeners to the base-salary row, the complete text and the keyboard backdrop, and all
 * three forward to the single target.onViewClicked, which tells them apart by the clicked view.
 * unbind nulls every target field and detaches the three listeners, and it may run only once.
 */
package com.ralvavia.rtb.initialproject.setempcommission.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class EmpCommissionSetTwoActivtiy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect an already-cleared binding.
   */
  private EmpCommissionSetTwoActivtiy target;

  /**
   * The three listener-bearing views are held here rather than read back from the target, because
   * unbind nulls the target fields first and still needs these views to detach their listeners.
   */
  private View viewLlBasesalarySelect;

  private View viewTvComplete;

  private View viewBgKeyboard;

  @UiThread
  public EmpCommissionSetTwoActivtiy_ViewBinding(final EmpCommissionSetTwoActivtiy target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type, and
    // the quoted field text goes into the message. The layout must therefore contain every id
    // listed here.
    target.mTvEmpname = Utils.findRequiredViewAsType(source, R.id.tv_empname, "field 'mTvEmpname'", TextView.class);
    target.mIvEmpgender = Utils.findRequiredViewAsType(source, R.id.iv_empgender, "field 'mIvEmpgender'", ImageView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.rgContent = Utils.findRequiredViewAsType(source, R.id.rg_content, "field 'rgContent'", RadioGroup.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.mBtnProject = Utils.findRequiredViewAsType(source, R.id.btn_project, "field 'mBtnProject'", RadioButton.class);
    target.mBtnCard = Utils.findRequiredViewAsType(source, R.id.btn_card, "field 'mBtnCard'", RadioButton.class);
    // Looked up once and used both as the field value and as the click source, so the field and
    // the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_basesalary_select, "field 'mLlBasesalarySelect' and method 'onViewClicked'");
    target.mLlBasesalarySelect = Utils.castView(view, R.id.ll_basesalary_select, "field 'mLlBasesalarySelect'", LinearLayout.class);
    viewLlBasesalarySelect = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so one fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtFixedAmount = Utils.findRequiredViewAsType(source, R.id.et_fixed_amount, "field 'mEtFixedAmount'", EditText.class);
    target.mEtCommissionRate = Utils.findRequiredViewAsType(source, R.id.et_commission_rate, "field 'mEtCommissionRate'", EditText.class);
    target.mTvProjectname = Utils.findRequiredViewAsType(source, R.id.tv_projectname, "field 'mTvProjectname'", TextView.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'mSelectAll'", CheckBox.class);
    target.mTvOrginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orginal_price, "field 'mTvOrginalPrice'", TextView.class);
    target.mTvFixedAmount = Utils.findRequiredViewAsType(source, R.id.tv_fixed_amount, "field 'mTvFixedAmount'", TextView.class);
    target.mTvCommissionRate = Utils.findRequiredViewAsType(source, R.id.tv_commission_rate, "field 'mTvCommissionRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The keyboard backdrop has no target field and is bound only for its click, so unbind clears
    // just its listener.
    view = Utils.findRequiredView(source, R.id.bg_keyboard, "method 'onViewClicked'");
    viewBgKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmpCommissionSetTwoActivtiy target = this.target;
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the old target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEmpname = null;
    target.mIvEmpgender = null;
    target.mTvPosition = null;
    target.rgContent = null;
    target.vpContent = null;
    target.mBtnProject = null;
    target.mBtnCard = null;
    target.mLlBasesalarySelect = null;
    target.mEtFixedAmount = null;
    target.mEtCommissionRate = null;
    target.mTvProjectname = null;
    target.mSelectAll = null;
    target.mTvOrginalPrice = null;
    target.mTvFixedAmount = null;
    target.mTvCommissionRate = null;
    target.mTvComplete = null;

    viewLlBasesalarySelect.setOnClickListener(null);
    viewLlBasesalarySelect = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewBgKeyboard.setOnClickListener(null);
    viewBgKeyboard = null;
  }
}
