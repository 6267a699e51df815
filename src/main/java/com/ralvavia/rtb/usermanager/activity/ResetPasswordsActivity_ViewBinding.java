/*
 * Butter Knife binding for ResetPasswordsActivity. The constructor writes the three ClearEditText
 * views and the old-password row straight into the activity's fields, and routes debounced clicks
 * on the submit view to onViewClicked. unbind undoes this once by nulling those fields and
 * detaching the listener; a second call throws.
 */
package com.ralvavia.rtb.usermanager.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.ClearEditText;

/**
 * Binds the three password fields and the old-password row, and sends the submit click to
 * onViewClicked.
 */
public class ResetPasswordsActivity_ViewBinding implements Unbinder {
  private ResetPasswordsActivity target;

  private View submitView;

  @UiThread
  public ResetPasswordsActivity_ViewBinding(final ResetPasswordsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view is not of the given class.
    target.mEdtPassword1 = Utils.findRequiredViewAsType(source, R.id.edt_password_1, "field 'mEdtPassword1'", ClearEditText.class);
    target.mEdtPassword2 = Utils.findRequiredViewAsType(source, R.id.edt_password_2, "field 'mEdtPassword2'", ClearEditText.class);
    target.mEdtPassword3 = Utils.findRequiredViewAsType(source, R.id.edt_password_3, "field 'mEdtPassword3'", ClearEditText.class);
    target.mLlOldPassword = Utils.findRequiredViewAsType(source, R.id.ll_old_password, "field 'mLlOldPassword'", LinearLayout.class);
    // tv_submit has no field on the activity. submitView is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, so a rapid double tap reaches onViewClicked once.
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
    // Copies target to a local before clearing the field, so the activity's fields can still be
    // nulled after this.target becomes null.
    ResetPasswordsActivity target = this.target;
    // This check makes a second unbind fail instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPassword1 = null;
    target.mEdtPassword2 = null;
    target.mEdtPassword3 = null;
    target.mLlOldPassword = null;

    // Detaching the listener drops the anonymous listener that holds the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
