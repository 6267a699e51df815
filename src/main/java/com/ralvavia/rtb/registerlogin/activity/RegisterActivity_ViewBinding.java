/*
 * Binds the shop registration form to a RegisterActivity: eight activity fields are filled from
 * the source view, and seven views get debouncing click listeners that all call onViewClicked.
 * Most rows are both a field and a click source; the two address TextViews are fields only, and
 * clicks for the address are taken on the LinearLayout bound to mVNewRegisterShopAddress. The next
 * button is clickable but has no activity field, so it is reachable only through nextView. unbind
 * clears the eight fields, detaches all seven listeners and can run only once.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.NewAddTextView2;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value is what makes a repeated unbind throw.
   */
  private RegisterActivity target;

  private View shopNameView;

  private View shopAreaView;

  private View shopAddressView;

  private View shopTelephoneView;

  private View shopTypeView;

  private View shopTimeView;

  /**
   * The only reference to the next button kept here, since the activity gets no field for it.
   */
  private View nextView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_register_shop_name, "field 'tvRegisterShopName' and method 'onViewClicked'");
    // castView requires a NewAddTextView2; a view of another class under this id makes binding
    // fail with the quoted field name.
    target.tvRegisterShopName = Utils.castView(view, R.id.tv_register_shop_name, "field 'tvRegisterShopName'", NewAddTextView2.class);
    shopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_shop_area, "field 'tvRegisterShopArea' and method 'onViewClicked'");
    target.tvRegisterShopArea = Utils.castView(view, R.id.tv_register_shop_area, "field 'tvRegisterShopArea'", NewAddTextView2.class);
    shopAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Address clicks are registered on this LinearLayout; the two address TextViews bound just
    // after get no listener of their own.
    view = Utils.findRequiredView(source, R.id.v_new_register_shop_address, "field 'mVNewRegisterShopAddress' and method 'onViewClicked'");
    target.mVNewRegisterShopAddress = Utils.castView(view, R.id.v_new_register_shop_address, "field 'mVNewRegisterShopAddress'", LinearLayout.class);
    shopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so findRequiredViewAsType does the lookup and the cast in one
    // step.
    target.mTvNewShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_new_shop_address, "field 'mTvNewShopAddress'", TextView.class);
    target.tvRegisterShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_address, "field 'tvRegisterShopAddress'", NewAddTextView2.class);
    view = Utils.findRequiredView(source, R.id.tv_register_shop_telephone, "field 'tvRegisterShopTelephone' and method 'onViewClicked'");
    target.tvRegisterShopTelephone = Utils.castView(view, R.id.tv_register_shop_telephone, "field 'tvRegisterShopTelephone'", NewAddTextView2.class);
    shopTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_shop_type, "field 'tvRegisterShopType' and method 'onViewClicked'");
    target.tvRegisterShopType = Utils.castView(view, R.id.tv_register_shop_type, "field 'tvRegisterShopType'", NewAddTextView2.class);
    shopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_shop_time, "field 'tvRegisterShopTime' and method 'onViewClicked'");
    target.tvRegisterShopTime = Utils.castView(view, R.id.tv_register_shop_time, "field 'tvRegisterShopTime'", NewAddTextView2.class);
    shopTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because no activity field receives this view; a
    // missing id still throws here.
    view = Utils.findRequiredView(source, R.id.tv_next_view, "method 'onViewClicked'");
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
    RegisterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that any further unbind call hits the check above.
    this.target = null;

    target.tvRegisterShopName = null;
    target.tvRegisterShopArea = null;
    target.mVNewRegisterShopAddress = null;
    target.mTvNewShopAddress = null;
    target.tvRegisterShopAddress = null;
    target.tvRegisterShopTelephone = null;
    target.tvRegisterShopType = null;
    target.tvRegisterShopTime = null;

    // Detaching the listeners frees the anonymous listeners that capture target; nulling the
    // private fields then lets this binding drop the views as well.
    shopNameView.setOnClickListener(null);
    shopNameView = null;
    shopAreaView.setOnClickListener(null);
    shopAreaView = null;
    shopAddressView.setOnClickListener(null);
    shopAddressView = null;
    shopTelephoneView.setOnClickListener(null);
    shopTelephoneView = null;
    shopTypeView.setOnClickListener(null);
    shopTypeView = null;
    shopTimeView.setOnClickListener(null);
    shopTimeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
