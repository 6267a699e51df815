/*
 * Wires the views of a customer-entry screen into fields of a BillNewCustomerActivity and later
 * detaches them. The constructor finds each view by id under the given root view and stores it on
 * the activity. For six clickable views it also keeps a private reference and installs a click
 * listener that forwards to the activity's single onViewClicked. unbind reverses this, clearing
 * the activity's fields and removing those six listeners, and it works only once per binder.
 */
package com.ralvavia.rtb.billing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class BillNewCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value here is how a repeated
   * unbind call is detected.
   */
  private BillNewCustomerActivity target;

  /**
   * These private references let unbind remove each listener even though it has already nulled the
   * matching activity fields.
   */
  private View customerNameInfoView;
  private View phoneInfoView;
  private View genderInfoView;
  private View birthdayInfoView;
  private View cancelView;
  private View sureView;

  @UiThread
  public BillNewCustomerActivity_ViewBinding(final BillNewCustomerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once when the id is absent from the layout. The quoted
    // description names the field in that error, so a layout mismatch surfaces here rather than as
    // a later null field.
    target.edCustomerName = Utils.findRequiredViewAsType(source, R.id.ed_customer_name, "field 'edCustomerName'", EditText.class);
    // Views that are both a field and a click target are found once, then cast, so the same object
    // is stored and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_customer_name_info, "field 'llCustomerNameInfo' and method 'onViewClicked'");
    target.llCustomerNameInfo = Utils.castView(view, R.id.ll_customer_name_info, "field 'llCustomerNameInfo'", LinearLayout.class);
    customerNameInfoView = view;
    // The debouncing listener drops rapid repeat taps. Every clickable view funnels into the same
    // onViewClicked, which gets the tapped view and has to tell the sources apart, for example by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_info, "field 'llPhoneInfo' and method 'onViewClicked'");
    target.llPhoneInfo = Utils.castView(view, R.id.ll_phone_info, "field 'llPhoneInfo'", LinearLayout.class);
    phoneInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gender_info, "field 'llGenderInfo' and method 'onViewClicked'");
    target.llGenderInfo = Utils.castView(view, R.id.ll_gender_info, "field 'llGenderInfo'", LinearLayout.class);
    genderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday_info, "field 'llBirthdayInfo' and method 'onViewClicked'");
    target.llBirthdayInfo = Utils.castView(view, R.id.ll_birthday_info, "field 'llBirthdayInfo'", LinearLayout.class);
    birthdayInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillNewCustomerActivity target = this.target;
    // A second call stops here instead of calling setOnClickListener on the listener views that
    // the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the field clearing below, while the binder
    // itself drops it first.
    this.target = null;

    target.edCustomerName = null;
    target.llCustomerNameInfo = null;
    target.llPhoneInfo = null;
    target.edPhone = null;
    target.tvGender = null;
    target.llGenderInfo = null;
    target.tvBirthday = null;
    target.llBirthdayInfo = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Each anonymous listener captures the activity, so removing it stops a view that outlives the
    // screen from keeping the activity alive.
    customerNameInfoView.setOnClickListener(null);
    customerNameInfoView = null;
    phoneInfoView.setOnClickListener(null);
    phoneInfoView = null;
    genderInfoView.setOnClickListener(null);
    genderInfoView = null;
    birthdayInfoView.setOnClickListener(null);
    birthdayInfoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
