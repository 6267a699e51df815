/*
 * Connects a TreasureBoxActivity to its layout. The constructor binds thirteen views into the
 * activity's fields: a TreasureBoxLayout, eight text views, three plain spacer views and a
 * FrameLayout. It routes clicks from six views to the activity's single onViewClicked. The
 * title_left_content view gets a listener but no activity field, so only this binding's private
 * field holds it. unbind reverses both steps and throws on a second call.
 */
package com.ralvavia.rtb.initialproject.activity;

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

public class TreasureBoxActivity_ViewBinding implements Unbinder {
  private TreasureBoxActivity target;

  /**
   * Each private View below keeps one clickable view so that unbind can remove its listener; none
   * of them is an activity field.
   */
  private View loginTextView;

  private View loginOnclickView;

  private View projectOnclickView;

  private View empOnclickView;

  private View deductionOnclickView;

  private View titleLeftContentView;

  @UiThread
  public TreasureBoxActivity_ViewBinding(final TreasureBoxActivity target, View source) {
    this.target = target;

    View view;
    // TreasureBoxLayout is a custom view, so the type check fails if this id holds a view of a
    // different class.
    target.mVTreasureBoxLayout = Utils.findRequiredViewAsType(source, R.id.v_treasure_box_layout, "field 'mVTreasureBoxLayout'", TreasureBoxLayout.class);
    // The login text and its companion onclick view are both clickable, unlike the project,
    // employee and deduction rows, where only the onclick view gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_treasure_box_login_text, "field 'tvTreasureBoxLoginText' and method 'onViewClicked'");
    target.tvTreasureBoxLoginText = Utils.castView(view, R.id.tv_treasure_box_login_text, "field 'tvTreasureBoxLoginText'", TextView.class);
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treasure_box_login_onclick, "field 'tvTreasureBoxLoginOnclick' and method 'onViewClicked'");
    target.tvTreasureBoxLoginOnclick = Utils.castView(view, R.id.tv_treasure_box_login_onclick, "field 'tvTreasureBoxLoginOnclick'", TextView.class);
    loginOnclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The project, employee and deduction label views are bound without listeners.
    target.tvTreasureBoxProjectText = Utils.findRequiredViewAsType(source, R.id.tv_treasure_box_project_text, "field 'tvTreasureBoxProjectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_treasure_box_project_onclick, "field 'tvTreasureBoxProjectOnclick' and method 'onViewClicked'");
    target.tvTreasureBoxProjectOnclick = Utils.castView(view, R.id.tv_treasure_box_project_onclick, "field 'tvTreasureBoxProjectOnclick'", TextView.class);
    projectOnclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTreasureBoxEmpText = Utils.findRequiredViewAsType(source, R.id.tv_treasure_box_emp_text, "field 'tvTreasureBoxEmpText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_treasure_box_emp_onclick, "field 'tvTreasureBoxEmpOnclick' and method 'onViewClicked'");
    target.tvTreasureBoxEmpOnclick = Utils.castView(view, R.id.tv_treasure_box_emp_onclick, "field 'tvTreasureBoxEmpOnclick'", TextView.class);
    empOnclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTreasureBoxDeductionText = Utils.findRequiredViewAsType(source, R.id.tv_treasure_box_deduction_text, "field 'tvTreasureBoxDeductionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_treasure_box_deduction_onclick, "field 'tvTreasureBoxDeductionOnclick' and method 'onViewClicked'");
    target.tvTreasureBoxDeductionOnclick = Utils.castView(view, R.id.tv_treasure_box_deduction_onclick, "field 'tvTreasureBoxDeductionOnclick'", TextView.class);
    deductionOnclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The spacers are bound as plain View through findRequiredView, so no cast or type check is
    // done for them.
    target.spaceViewOne = Utils.findRequiredView(source, R.id.space_view_one, "field 'spaceViewOne'");
    target.spaceViewTwo = Utils.findRequiredView(source, R.id.space_view_two, "field 'spaceViewTwo'");
    target.spaceViewThree = Utils.findRequiredView(source, R.id.space_view_three, "field 'spaceViewThree'");
    target.flTreasureBox = Utils.findRequiredViewAsType(source, R.id.fl_treasure_box, "field 'flTreasureBox'", FrameLayout.class);
    // The error description names only the click method because no activity field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.title_left_content, "method 'onViewClicked'");
    titleLeftContentView = view;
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
    TreasureBoxActivity target = this.target;
    // A repeated unbind fails here because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is cleared here, thirteen in all.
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

    // titleLeftContentView has to be detached here, since this field is the only reference to it.
    loginTextView.setOnClickListener(null);
    loginTextView = null;
    loginOnclickView.setOnClickListener(null);
    loginOnclickView = null;
    projectOnclickView.setOnClickListener(null);
    projectOnclickView = null;
    empOnclickView.setOnClickListener(null);
    empOnclickView = null;
    deductionOnclickView.setOnClickListener(null);
    deductionOnclickView = null;
    titleLeftContentView.setOnClickListener(null);
    titleLeftContentView = null;
  }
}
