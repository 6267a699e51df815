/*
 * Connects the login screen's widgets in a source view to fields of a LoginActivity and sends
 * clicks from eleven of them to its one onViewClicked method. Each clickable view is found by id,
 * cast to its declared type, stored both in the activity field and in a private field here, then
 * given a debouncing listener that passes on the clicked view. Three more views (the password
 * input, the shop-name type label and the top layout) are only assigned, with no listener. unbind
 * may run once; it clears all fourteen activity fields and removes the eleven listeners.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the listeners capture the constructor parameter
   * rather than this field, so clearing this field alone would not release the activity.
   */
  private LoginActivity target;

  /**
   * One private field per clickable view, held so unbind can detach that view's listener after the
   * activity's own fields are nulled.
   */
  private View loginNameView;

  private View loginPasswordView;

  private View loginShopNameView;

  private View autoLoginLabelView;

  private View forgetPasswordView;

  private View exitLoginView;

  private View loginButtonView;

  private View registerUserView;

  private View showPasswordView;

  private View autoLoginNameView;

  private View chooseHostView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each lookup's result is copied into its private
    // field before the next lookup overwrites it.
    View view;
    // castView checks that the found view is a ClearEditText and throws with the field description
    // if it is not.
    view = Utils.findRequiredView(source, R.id.ed_login_name, "field 'edLoginName' and method 'onViewClicked'");
    target.edLoginName = Utils.castView(view, R.id.ed_login_name, "field 'edLoginName'", ClearEditText.class);
    loginNameView = view;
    // DebouncingOnClickListener drops a click that follows the previous one too closely, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the clicked view, so the activity can tell
        // the sources apart only from v itself.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_password, "field 'tvLoginPassword' and method 'onViewClicked'");
    target.tvLoginPassword = Utils.castView(view, R.id.tv_login_password, "field 'tvLoginPassword'", TextView.class);
    loginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_shop_name, "field 'rlLoginShopName' and method 'onViewClicked'");
    target.rlLoginShopName = Utils.castView(view, R.id.rl_login_shop_name, "field 'rlLoginShopName'", RelativeLayout.class);
    loginShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_auto_login_label, "field 'tvLoginAutoLoginLabel' and method 'onViewClicked'");
    target.tvLoginAutoLoginLabel = Utils.castView(view, R.id.tv_login_auto_login_label, "field 'tvLoginAutoLoginLabel'", TextView.class);
    autoLoginLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword' and method 'onViewClicked'");
    target.tvLoginForgetPassword = Utils.castView(view, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onViewClicked'");
    target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_login_onclick, "field 'tvLoginLoginOnclick' and method 'onViewClicked'");
    target.tvLoginLoginOnclick = Utils.castView(view, R.id.tv_login_login_onclick, "field 'tvLoginLoginOnclick'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register_user, "field 'tvLoginRegisterUser' and method 'onViewClicked'");
    target.tvLoginRegisterUser = Utils.castView(view, R.id.tv_login_register_user, "field 'tvLoginRegisterUser'", TextView.class);
    registerUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookup and cast happen in one call because this view gets no listener and no private
    // reference is needed for unbind.
    target.edLoginPassword = Utils.findRequiredViewAsType(source, R.id.ed_login_password, "field 'edLoginPassword'", ClearEditText.class);
    target.tvLoginShopNameType = Utils.findRequiredViewAsType(source, R.id.tv_login_shop_name_type, "field 'tvLoginShopNameType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_show_password, "field 'tvLoginShowPassword' and method 'onViewClicked'");
    target.tvLoginShowPassword = Utils.castView(view, R.id.tv_login_show_password, "field 'tvLoginShowPassword'", TextView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The top container is expected to be a RelativeLayout; if the layout declares another type
    // under this id, binding fails here.
    target.clLoginTop = Utils.findRequiredViewAsType(source, R.id.cl_login_top, "field 'clLoginTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_auto_login_name, "field 'tvLoginAutoLoginName' and method 'onViewClicked'");
    target.tvLoginAutoLoginName = Utils.castView(view, R.id.tv_login_auto_login_name, "field 'tvLoginAutoLoginName'", TextView.class);
    autoLoginNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_host, "field 'tvChooseHost' and method 'onViewClicked'");
    target.tvChooseHost = Utils.castView(view, R.id.tv_choose_host, "field 'tvChooseHost'", TextView.class);
    chooseHostView = view;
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
    // Copying to a local first lets the rest of the method clear the activity's fields after
    // this.target is already null.
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before any other work makes every later unbind call throw instead of
    // repeating the cleanup.
    this.target = null;

    target.edLoginName = null;
    target.tvLoginPassword = null;
    target.rlLoginShopName = null;
    target.tvLoginAutoLoginLabel = null;
    target.tvLoginForgetPassword = null;
    target.tvExitLogin = null;
    target.tvLoginLoginOnclick = null;
    target.tvLoginRegisterUser = null;
    target.edLoginPassword = null;
    target.tvLoginShopNameType = null;
    target.tvLoginShowPassword = null;
    target.clLoginTop = null;
    target.tvLoginAutoLoginName = null;
    target.tvChooseHost = null;

    // Removing each listener drops the view's reference to the anonymous listener that holds the
    // activity, so a view that outlives the activity does not keep it alive.
    loginNameView.setOnClickListener(null);
    loginNameView = null;
    loginPasswordView.setOnClickListener(null);
    loginPasswordView = null;
    loginShopNameView.setOnClickListener(null);
    loginShopNameView = null;
    autoLoginLabelView.setOnClickListener(null);
    autoLoginLabelView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerUserView.setOnClickListener(null);
    registerUserView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    autoLoginNameView.setOnClickListener(null);
    autoLoginNameView = null;
    chooseHostView.setOnClickListener(null);
    chooseHostView = null;
  }
}
