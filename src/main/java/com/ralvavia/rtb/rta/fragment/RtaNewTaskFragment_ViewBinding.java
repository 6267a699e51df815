/*
 * Connects RtaNewTaskFragment's ButterKnife fields to views in the inflated layout. The
 * constructor looks up each view by id, casts it and stores it in the fragment. For the five
 * clickable views, it also attaches a debouncing listener that forwards to onViewClicked. Those
 * five views are kept so that unbind can detach their listeners and null every field, and a second
 * unbind throws.
 */
package com.ralvavia.rtb.rta.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.initialproject.view.TreasureBoxLayout;

public class RtaNewTaskFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where null marks bindings that are already released.
   */
  private RtaNewTaskFragment target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewDeductionOnclick;

  private View viewProjectOnclick;

  private View viewLoginText;

  private View viewLoginOnclick;

  private View viewEmpOnclick;

  /**
   * Must run on the main thread with a source view inflated from the task layout.
   */
  @UiThread
  public RtaNewTaskFragment_ViewBinding(final RtaNewTaskFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws, with the quoted description naming the field in the
    // message.
    target.mVTreasureBoxLayout = Utils.findRequiredViewAsType(source, R.id.v_treasure_box_layout, "field 'mVTreasureBoxLayout'", TreasureBoxLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_treasure_box_login_text, "field 'tvTreasureBoxLoginText' and method 'onViewClicked'");
    target.tvTreasureBoxLoginText = Utils.castView(view, R.id.tv_treasure_box_login_text, "field 'tvTreasureBoxLoginText'", TextView.class);
    viewLoginText = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treasure_box_login_onclick, "field 'tvTreasureBoxLoginOnclick' and method 'onViewClicked'");
    target.tvTreasureBoxLoginOnclick = Utils.castView(view, R.id.tv_treasure_box_login_onclick, "field 'tvTreasureBoxLoginOnclick'", TextView.class);
    viewLoginOnclick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTreasureBoxProjectText = Utils.findRequiredViewAsType(source, R.id.tv_treasure_box_project_text, "field 'tvTreasureBoxProjectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_treasure_box_project_onclick, "field 'tvTreasureBoxProjectOnclick' and method 'onViewClicked'");
    target.tvTreasureBoxProjectOnclick = Utils.castView(view, R.id.tv_treasure_box_project_onclick, "field 'tvTreasureBoxProjectOnclick'", TextView.class);
    viewProjectOnclick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTreasureBoxEmpText = Utils.findRequiredViewAsType(source, R.id.tv_treasure_box_emp_text, "field 'tvTreasureBoxEmpText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_treasure_box_emp_onclick, "field 'tvTreasureBoxEmpOnclick' and method 'onViewClicked'");
    target.tvTreasureBoxEmpOnclick = Utils.castView(view, R.id.tv_treasure_box_emp_onclick, "field 'tvTreasureBoxEmpOnclick'", TextView.class);
    viewEmpOnclick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTreasureBoxDeductionText = Utils.findRequiredViewAsType(source, R.id.tv_treasure_box_deduction_text, "field 'tvTreasureBoxDeductionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_treasure_box_deduction_onclick, "field 'tvTreasureBoxDeductionOnclick' and method 'onViewClicked'");
    target.tvTreasureBoxDeductionOnclick = Utils.castView(view, R.id.tv_treasure_box_deduction_onclick, "field 'tvTreasureBoxDeductionOnclick'", TextView.class);
    viewDeductionOnclick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Spacers are stored as plain views, with no type cast.
    target.spaceViewOne = Utils.findRequiredView(source, R.id.space_view_one, "field 'spaceViewOne'");
    target.spaceViewTwo = Utils.findRequiredView(source, R.id.space_view_two, "field 'spaceViewTwo'");
    target.spaceViewThree = Utils.findRequiredView(source, R.id.space_view_three, "field 'spaceViewThree'");
    target.flTreasureBox = Utils.findRequiredViewAsType(source, R.id.fl_treasure_box, "field 'flTreasureBox'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RtaNewTaskFragment target = this.target;
    // Calling unbind twice fails, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTreasureBoxLayout = null;
    target.tvTreasureBoxLoginText = null;
    target.tvTreasureBoxLoginOnclick = null;
    target.tvTreasureBoxProjectText = null;
    target.tvTreasureBoxProjectOnclick = null;
    target.tvTreasureBoxEmpText = null;
    target.tvTreasureBoxEmpOnclick = null;
    target.tvTreasureBoxDeductionText = null;
    target.tvTreasureBoxDeductionOnclick = null;
    target.spaceViewOne = null;
    target.spaceViewTwo = null;
    target.spaceViewThree = null;
    target.flTreasureBox = null;

    // Detaching listeners stops the views from keeping the fragment reachable after unbind.
    viewLoginText.setOnClickListener(null);
    viewLoginText = null;
    viewLoginOnclick.setOnClickListener(null);
    viewLoginOnclick = null;
    viewProjectOnclick.setOnClickListener(null);
    viewProjectOnclick = null;
    viewEmpOnclick.setOnClickListener(null);
    viewEmpOnclick = null;
    viewDeductionOnclick.setOnClickListener(null);
    viewDeductionOnclick = null;
  }
}
