/*
 * Binds the verification screen by finding two input fields, a countdown text view and a login
 * text view in a source view and storing them in the activity. The last two forward their clicks
 * to onViewClicked, which receives the tapped view. unbind clears the four fields and detaches
 * both listeners, and it may run only once per binding.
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
import com.ralvavia.rtb.widget.CountDownTextView;

public class RegisterVerifyActivity_ViewBinding implements Unbinder {
  private RegisterVerifyActivity target;

  private View getVerificationCodeView;

  private View loginViewInView;

  @UiThread
  public RegisterVerifyActivity_ViewBinding(final RegisterVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.edRegisterPhone = Utils.findRequiredViewAsType(source, R.id.ed_register_phone, "field 'edRegisterPhone'", EditText.class);
    target.edInputVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_input_verification_code, "field 'edInputVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    // castView checks the view against CountDownTextView, so the layout must declare that class
    // for this id; a plain TextView there makes the cast throw.
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", CountDownTextView.class);
    getVerificationCodeView = view;
    // The debouncing listener ignores repeat taps that arrive before the previous click has
    // finished being handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Reusing view is safe because the verification code view is already held in
    // getVerificationCodeView.
    view = Utils.findRequiredView(source, R.id.tv_login_view_in, "field 'tvLoginViewIn' and method 'onViewClicked'");
    target.tvLoginViewIn = Utils.castView(view, R.id.tv_login_view_in, "field 'tvLoginViewIn'", TextView.class);
    loginViewInView = view;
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
    RegisterVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRegisterPhone = null;
    target.edInputVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvLoginViewIn = null;

    // The listeners capture target, so they are removed; otherwise the views would keep the
    // activity reachable after unbinding.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    loginViewInView.setOnClickListener(null);
    loginViewInView = null;
  }
}
