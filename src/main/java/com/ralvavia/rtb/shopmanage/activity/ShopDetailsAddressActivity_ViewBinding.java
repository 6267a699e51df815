/*
 * Binds the address screen's area row, area label, address input and save button to the activity,
 * and sends clicks on the area row and the save button to one onViewClicked. edAddress is the
 * field that ShopDetailsAddressActivity$1 reads to place the cursor, so it has to be bound before
 * focus can change. Only the two clickable views are kept here for listener removal.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class ShopDetailsAddressActivity_ViewBinding implements Unbinder {
  private ShopDetailsAddressActivity target;

  /**
   * Mirrors the clickable area row, so unbind can detach its listener after target is cleared.
   */
  private View viewAddressInfo;

  private View viewSave;

  @UiThread
  public ShopDetailsAddressActivity_ViewBinding(final ShopDetailsAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // The area row and the save button both call the same onViewClicked, which gets the clicked
    // view to tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rlAddressInfo' and method 'onViewClicked'");
    target.rlAddressInfo = Utils.castView(view, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
    viewAddressInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The typed lookup throws if the view under ed_address is not an EditText.
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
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
    ShopDetailsAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddressInfo = null;
    target.tvArea = null;
    target.edAddress = null;
    target.tvSave = null;

    // Listeners are removed only after the guard above, so these mirror fields are still set when
    // they are used.
    viewAddressInfo.setOnClickListener(null);
    viewAddressInfo = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
