/*
 * Binds three views of a password-reset screen from a source view into a FindPasswordActivity and
 * sends clicks on all three to that activity's single onViewClicked method. The constructor finds
 * each view by id, casts it to its declared widget type, keeps its own reference to it and
 * attaches a debouncing listener. unbind undoes this once: it nulls the activity's fields and
 * removes the listeners, so the views no longer hold the activity through the listener closures.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the binding has already been
   * released.
   */
  private FindPasswordActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach this view to remove its
   * listener after that field is nulled.
   */
  private View inputNewPasswordView;

  private View inputNewPasswordVerifyView;

  private View findPasswordSubmitView;

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if source has no view with this id, so a
    // layout missing the view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_input_new_password, "field 'tvInputNewPassword' and method 'onViewClicked'");
    target.tvInputNewPassword = Utils.castView(view, R.id.tv_input_new_password, "field 'tvInputNewPassword'", EditText.class);
    inputNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_new_password_verify, "field 'tvInputNewPasswordVerify' and method 'onViewClicked'");
    target.tvInputNewPasswordVerify = Utils.castView(view, R.id.tv_input_new_password_verify, "field 'tvInputNewPasswordVerify'", EditText.class);
    inputNewPasswordVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_password_submit, "field 'tvFindPasswordSubmit' and method 'onViewClicked'");
    target.tvFindPasswordSubmit = Utils.castView(view, R.id.tv_find_password_submit, "field 'tvFindPasswordSubmit'", TextView.class);
    findPasswordSubmitView = view;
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
    FindPasswordActivity target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvInputNewPassword = null;
    target.tvInputNewPasswordVerify = null;
    target.tvFindPasswordSubmit = null;

    inputNewPasswordView.setOnClickListener(null);
    inputNewPasswordView = null;
    inputNewPasswordVerifyView.setOnClickListener(null);
    inputNewPasswordVerifyView = null;
    findPasswordSubmitView.setOnClickListener(null);
    findPasswordSubmitView = null;
  }
}
