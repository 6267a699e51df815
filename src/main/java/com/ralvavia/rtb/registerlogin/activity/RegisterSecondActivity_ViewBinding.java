/*
 * Finds twelve views of the second registration screen inside a source view and stores each in the
 * matching field of the activity. Three of them (next, show password, show password confirm) are
 * also wired to the activity's single onViewClicked handler. The constructor needs a layout that
 * already holds every id, because each lookup throws when one is missing. unbind reverses the work
 * by clearing the activity's fields and the three click listeners. The three private View fields
 * exist only so unbind can detach the listeners the constructor attached.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class RegisterSecondActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; once it is null, this binding has been spent and
   * cannot be unbound again.
   */
  private RegisterSecondActivity target;

  /**
   * Kept only so unbind can remove the click listener put on the next view.
   */
  private View nextView;

  private View showPasswordView;

  private View showPasswordConfirmView;

  @UiThread
  public RegisterSecondActivity_ViewBinding(final RegisterSecondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, when source
    // lacks the id; castView then throws if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_next_view, "field 'tvNextView' and method 'onViewClicked'");
    target.tvNextView = Utils.castView(view, R.id.tv_next_view, "field 'tvNextView'", TextView.class);
    nextView = view;
    // All three clickable views call the same target.onViewClicked, so that method has to tell
    // them apart by the view it receives. The debouncing listener drops repeat taps that arrive
    // before the previous click has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that get no listener use the one-step lookup, which both finds the view and checks its
    // class, and fails at once on a missing id or wrong type.
    target.rvGender = Utils.findRequiredViewAsType(source, R.id.rv_register_second_choose_gender, "field 'rvGender'", RecyclerView.class);
    target.tvRegisterSecondName = Utils.findRequiredViewAsType(source, R.id.tv_register_second_user_name, "field 'tvRegisterSecondName'", TextView.class);
    target.edRegisterSecondName = Utils.findRequiredViewAsType(source, R.id.ed_register_second_name, "field 'edRegisterSecondName'", EditText.class);
    target.tvRegisterSecondNickname = Utils.findRequiredViewAsType(source, R.id.tv_register_second_nickname, "field 'tvRegisterSecondNickname'", TextView.class);
    target.edRegisterSecondNickname = Utils.findRequiredViewAsType(source, R.id.ed_register_second_nickname, "field 'edRegisterSecondNickname'", EditText.class);
    target.tvRegitsterSecondPassword = Utils.findRequiredViewAsType(source, R.id.tv_register_second_password, "field 'tvRegitsterSecondPassword'", TextView.class);
    target.edRegisterSecondPassword = Utils.findRequiredViewAsType(source, R.id.ed_register_second_password, "field 'edRegisterSecondPassword'", EditText.class);
    // view is reused for the second clickable view, which is safe because its previous value is
    // already saved in nextView.
    view = Utils.findRequiredView(source, R.id.tv_register_second_show_password, "field 'tvRegisterSecondShowPassword' and method 'onViewClicked'");
    target.tvRegisterSecondShowPassword = Utils.castView(view, R.id.tv_register_second_show_password, "field 'tvRegisterSecondShowPassword'", TextView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRegisterSecondPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.tv_register_second_password_confirm, "field 'tvRegisterSecondPasswordConfirm'", TextView.class);
    target.edRegisterSecondPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.ed_register_second_password_confirm, "field 'edRegisterSecondPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_second_show_password_confirm, "field 'tvRegisterSecondShowPasswordConfirm' and method 'onViewClicked'");
    target.tvRegisterSecondShowPasswordConfirm = Utils.castView(view, R.id.tv_register_second_show_password_confirm, "field 'tvRegisterSecondShowPasswordConfirm'", TextView.class);
    showPasswordConfirmView = view;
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
    RegisterSecondActivity target = this.target;
    // A second unbind call ends here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from holding on to the layout after unbinding;
    // any later read of these fields in the activity gets null.
    target.tvNextView = null;
    target.rvGender = null;
    target.tvRegisterSecondName = null;
    target.edRegisterSecondName = null;
    target.tvRegisterSecondNickname = null;
    target.edRegisterSecondNickname = null;
    target.tvRegitsterSecondPassword = null;
    target.edRegisterSecondPassword = null;
    target.tvRegisterSecondShowPassword = null;
    target.tvRegisterSecondPasswordConfirm = null;
    target.edRegisterSecondPasswordConfirm = null;
    target.tvRegisterSecondShowPasswordConfirm = null;

    // Each anonymous listener captures target, so the listeners are detached; otherwise the views
    // would keep the activity reachable.
    nextView.setOnClickListener(null);
    nextView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    showPasswordConfirmView.setOnClickListener(null);
    showPasswordConfirmView = null;
  }
}
