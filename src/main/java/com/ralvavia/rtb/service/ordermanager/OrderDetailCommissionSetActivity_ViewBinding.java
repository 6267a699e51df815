/*
 * Connects OrderDetailCommissionSetActivity's view fields to views found in source. The keyboard
 * background and the save text both forward clicks to target.onViewClicked, and their references
 * are kept here so unbind can detach those listeners after clearing the activity's fields.
 */
package com.ralvavia.rtb.service.ordermanager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class OrderDetailCommissionSetActivity_ViewBinding implements Unbinder {
  private OrderDetailCommissionSetActivity target;

  private View bgKeyboardView;

  private View saveTagsView;

  @UiThread
  public OrderDetailCommissionSetActivity_ViewBinding(final OrderDetailCommissionSetActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    // bg_keyboard is stored as a plain View with no cast, yet unlike the list, edit text and
    // layout it also receives clicks.
    view = Utils.findRequiredView(source, R.id.bg_keyboard, "field 'bgKeyboard' and method 'onViewClicked'");
    target.bgKeyboard = view;
    bgKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edSalary = Utils.findRequiredViewAsType(source, R.id.ed_salary, "field 'edSalary'", EditText.class);
    target.llBasesalarySelect = Utils.findRequiredViewAsType(source, R.id.ll_basesalary_select, "field 'llBasesalarySelect'", LinearLayout.class);
    // Same pattern: find, cast to TextView, keep in saveTagsView, then attach a debounced listener
    // calling the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_save_tags, "field 'tvSaveTags' and method 'onViewClicked'");
    target.tvSaveTags = Utils.castView(view, R.id.tv_save_tags, "field 'tvSaveTags'", TextView.class);
    saveTagsView = view;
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
    OrderDetailCommissionSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyList = null;
    target.bgKeyboard = null;
    target.edSalary = null;
    target.llBasesalarySelect = null;
    target.tvSaveTags = null;

    // Listeners are removed through this binder's own references because target's fields were
    // already nulled above; a second unbind never reaches here since the null check throws first.
    bgKeyboardView.setOnClickListener(null);
    bgKeyboardView = null;
    saveTagsView.setOnClickListener(null);
    saveTagsView = null;
  }
}
