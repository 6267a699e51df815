/*
 * Each view of the employee edit layout is looked up in source and stored in an
 * EmployeeEditActivity field, and the clickable ones get a debounced listener that forwards to the
 * activity. The six clickable views are also kept in private fields here, because unbind needs
 * them to detach the listeners after the activity's own fields are nulled. Call the constructor
 * once, after the layout is inflated, and unbind at most once after it. A second unbind throws
 * because target is already null.
 */
package com.ralvavia.rtb.initialproject.employee.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.NewAddTextView2;
import com.suke.widget.SwitchButton;

/**
 * Wires the edit screen's views into the activity's fields and sends six clicks to one handler.
 * unbind reverses all of it.
 */
public class EmployeeEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private EmployeeEditActivity target;

  /**
   * This field and the five view fields below it hold the clickable views only so unbind can
   * remove their listeners. nextView has no matching activity field, so its field here is its only
   * reference.
   */
  private View positionView;

  private View statusView;

  private View genderView;

  private View permissionView;

  private View birthdayView;

  private View nextView;

  /**
   * Runs on the UI thread. Every lookup is required: if an id is missing from source, an exception
   * names the field from the quoted description, and the activity fields assigned before that
   * point stay set.
   */
  @UiThread
  public EmployeeEditActivity_ViewBinding(final EmployeeEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted text is used only
    // in the error message when the view is missing or has the wrong type.
    target.tvInitialEmployeeTelephone = Utils.findRequiredViewAsType(source, R.id.tv_initial_employee_telephone, "field 'tvInitialEmployeeTelephone'", NewAddTextView2.class);
    target.tvInitialEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_initial_employee_name, "field 'tvInitialEmployeeName'", NewAddTextView2.class);
    target.tvInitialEmployeeIdCard = Utils.findRequiredViewAsType(source, R.id.tv_initial_employee_id_card, "field 'tvInitialEmployeeIdCard'", NewAddTextView2.class);
    target.tvInitialEmployeePassword = Utils.findRequiredViewAsType(source, R.id.tv_initial_employee_password, "field 'tvInitialEmployeePassword'", NewAddTextView2.class);
    // Position, status, gender, permission, birthday and next all call onViewClicked, so the
    // activity has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_initial_employee_position, "field 'tvInitialEmployeePosition' and method 'onViewClicked'");
    // The lookup and the cast are split because the same view is also needed untyped, both for the
    // listener and for positionView.
    target.tvInitialEmployeePosition = Utils.castView(view, R.id.tv_initial_employee_position, "field 'tvInitialEmployeePosition'", NewAddTextView2.class);
    positionView = view;
    // The debouncing listener drops a repeat click that arrives before the current one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the captured constructor parameter, not this.target, so nulling the field would
        // not stop it. unbind stops it by removing the listener instead.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_initial_employee_status, "field 'tvInitialEmployeeStatus' and method 'onViewClicked'");
    target.tvInitialEmployeeStatus = Utils.castView(view, R.id.tv_initial_employee_status, "field 'tvInitialEmployeeStatus'", NewAddTextView2.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_initial_employee_gender, "field 'tvInitialEmployeeGender' and method 'onViewClicked'");
    target.tvInitialEmployeeGender = Utils.castView(view, R.id.tv_initial_employee_gender, "field 'tvInitialEmployeeGender'", NewAddTextView2.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_initial_employee_permission, "field 'tvInitialEmployeePermission' and method 'onViewClicked'");
    target.tvInitialEmployeePermission = Utils.castView(view, R.id.tv_initial_employee_permission, "field 'tvInitialEmployeePermission'", NewAddTextView2.class);
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInitialEmployeeNickname = Utils.findRequiredViewAsType(source, R.id.tv_initial_employee_nickname, "field 'tvInitialEmployeeNickname'", NewAddTextView2.class);
    view = Utils.findRequiredView(source, R.id.tv_initial_employee_birthday, "field 'tvInitialEmployeeBirthday' and method 'onViewClicked'");
    target.tvInitialEmployeeBirthday = Utils.castView(view, R.id.tv_initial_employee_birthday, "field 'tvInitialEmployeeBirthday'", NewAddTextView2.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInitialEmployeeSalary = Utils.findRequiredViewAsType(source, R.id.tv_initial_employee_salary, "field 'tvInitialEmployeeSalary'", NewAddTextView2.class);
    target.llInitialEmployeePassword = Utils.findRequiredViewAsType(source, R.id.ll_initial_employee_password, "field 'llInitialEmployeePassword'", LinearLayout.class);
    // split_line is bound as a plain View, so no type check is made on it.
    target.split_line = Utils.findRequiredView(source, R.id.split_line, "field 'split_line'");
    // The view is cast to the SwitchButton widget, so the layout must declare that widget or a
    // subclass under this id.
    target.sc_custom_phone = Utils.findRequiredViewAsType(source, R.id.sc_custom_phone, "field 'sc_custom_phone'", SwitchButton.class);
    // tv_next_view is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_next_view, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first, then nulls each of the fourteen activity fields and detaches the six
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    EmployeeEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call fails at the check above even if this call
    // stops partway.
    this.target = null;

    target.tvInitialEmployeeTelephone = null;
    target.tvInitialEmployeeName = null;
    target.tvInitialEmployeeIdCard = null;
    target.tvInitialEmployeePassword = null;
    target.tvInitialEmployeePosition = null;
    target.tvInitialEmployeeStatus = null;
    target.tvInitialEmployeeGender = null;
    target.tvInitialEmployeePermission = null;
    target.tvInitialEmployeeNickname = null;
    target.tvInitialEmployeeBirthday = null;
    target.tvInitialEmployeeSalary = null;
    target.llInitialEmployeePassword = null;
    target.split_line = null;
    target.sc_custom_phone = null;

    // Each listener captures the activity, so removing it keeps the still-existing views from
    // holding the activity reachable.
    positionView.setOnClickListener(null);
    positionView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    permissionView.setOnClickListener(null);
    permissionView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
