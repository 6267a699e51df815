/*
 * Binds a registration summary screen to a RegisterInfoActivity: nine InfoTextView fields are
 * assigned with no listener, then a checkbox, a text view and a next button are bound with
 * debouncing listeners that pass clicks to onViewClicked. These three clickable views are also
 * kept in private fields for unbind, which may be called once and clears all twelve activity
 * fields before detaching those listeners.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.InfoTextView;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
  private RegisterInfoActivity target;

  private View infoCheckBoxView;

  private View infoView;

  private View nextView;

  @UiThread
  public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
    this.target = target;

    // Declared before the plain lookups but used only from the checkbox onward, for views that
    // need both a field and a listener.
    View view;
    // These ids match the ones RegisterActivity binds, but here each view must be an InfoTextView;
    // a layout with another widget class under one of them fails at that call.
    target.tvRegisterUsername = Utils.findRequiredViewAsType(source, R.id.tv_register_username, "field 'tvRegisterUsername'", InfoTextView.class);
    target.tvRegisterNickname = Utils.findRequiredViewAsType(source, R.id.tv_register_nickname, "field 'tvRegisterNickname'", InfoTextView.class);
    target.tvRegisterGender = Utils.findRequiredViewAsType(source, R.id.tv_register_gender, "field 'tvRegisterGender'", InfoTextView.class);
    target.tvRegisterShopName = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_name, "field 'tvRegisterShopName'", InfoTextView.class);
    target.tvRegisterShopArea = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_area, "field 'tvRegisterShopArea'", InfoTextView.class);
    target.tvRegisterShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_address, "field 'tvRegisterShopAddress'", InfoTextView.class);
    target.tvRegisterShopTelephone = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_telephone, "field 'tvRegisterShopTelephone'", InfoTextView.class);
    target.tvRegisterShopType = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_type, "field 'tvRegisterShopType'", InfoTextView.class);
    target.tvRegisterShopTime = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_time, "field 'tvRegisterShopTime'", InfoTextView.class);
    view = Utils.findRequiredView(source, R.id.cb_info, "field 'cbInfo' and method 'onViewClicked'");
    target.cbInfo = Utils.castView(view, R.id.cb_info, "field 'cbInfo'", CheckBox.class);
    infoCheckBoxView = view;
    // On a CheckBox the click listener runs after the box has toggled its own checked state, so
    // onViewClicked sees the new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_view, "field 'tvNextView' and method 'onViewClicked'");
    target.tvNextView = Utils.castView(view, R.id.tv_next_view, "field 'tvNextView'", TextView.class);
    nextView = view;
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
    RegisterInfoActivity target = this.target;
    // A second call throws here, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvRegisterUsername = null;
    target.tvRegisterNickname = null;
    target.tvRegisterGender = null;
    target.tvRegisterShopName = null;
    target.tvRegisterShopArea = null;
    target.tvRegisterShopAddress = null;
    target.tvRegisterShopTelephone = null;
    target.tvRegisterShopType = null;
    target.tvRegisterShopTime = null;
    target.cbInfo = null;
    target.tvInfo = null;
    target.tvNextView = null;

    // Listeners are removed after the fields are cleared; this order works because these private
    // references are separate from the activity's fields.
    infoCheckBoxView.setOnClickListener(null);
    infoCheckBoxView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
