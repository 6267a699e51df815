/*
 * Binds StoreManagementBasicInformationActivity to its layout from a root view. It finds each
 * required view by id, casts it and assigns it to the matching activity field. It then makes the
 * shop area, type, time and next views clickable, and routes all four to the activity's single
 * onViewClicked method. Binding happens once on the UI thread, and unbind then clears the fields
 * and listeners and throws if called again.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.NewAddTextView2;

public class StoreManagementBasicInformationActivity_ViewBinding implements Unbinder {
  private StoreManagementBasicInformationActivity target;

  /**
   * These four clickable views are held only so unbind can detach their listeners.
   */
  private View areaView;
  private View typeView;
  private View timeView;
  private View nextView;

  @UiThread
  public StoreManagementBasicInformationActivity_ViewBinding(final StoreManagementBasicInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlStoreManagementInfo = Utils.findRequiredViewAsType(source, R.id.rl_store_management_info, "field 'rlStoreManagementInfo'", RelativeLayout.class);
    // The cast is checked against NewAddTextView2, so a layout that used a plain TextView at this
    // id would make binding fail.
    target.tvRegisterThirdShopName = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_name, "field 'tvRegisterThirdShopName'", NewAddTextView2.class);
    // The view is found as a plain View first because the same instance serves as both the typed
    // field and the listener host stored in areaView.
    view = Utils.findRequiredView(source, R.id.tv_register_shop_area, "field 'tvRegisterThirdShopArea' and method 'onViewClicked'");
    target.tvRegisterThirdShopArea = Utils.castView(view, R.id.tv_register_shop_area, "field 'tvRegisterThirdShopArea'", NewAddTextView2.class);
    areaView = view;
    // All four listeners forward the clicked View to the same onViewClicked, so that View is the
    // only thing that tells area, type, time and next apart there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRegisterThirdShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_address, "field 'tvRegisterThirdShopAddress'", NewAddTextView2.class);
    target.tvRegisterThirdShopTelephone = Utils.findRequiredViewAsType(source, R.id.tv_register_shop_telephone, "field 'tvRegisterThirdShopTelephone'", NewAddTextView2.class);
    view = Utils.findRequiredView(source, R.id.tv_register_shop_type, "field 'tvRegisterThirdShopType' and method 'onViewClicked'");
    target.tvRegisterThirdShopType = Utils.castView(view, R.id.tv_register_shop_type, "field 'tvRegisterThirdShopType'", NewAddTextView2.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_shop_time, "field 'tvRegisterThirdShopTime' and method 'onViewClicked'");
    target.tvRegisterThirdShopTime = Utils.castView(view, R.id.tv_register_shop_time, "field 'tvRegisterThirdShopTime'", NewAddTextView2.class);
    timeView = view;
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
    StoreManagementBasicInformationActivity target = this.target;
    // A null target means unbind already ran, so a second call is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so code that uses them after unbind must
    // check for null.
    target.rlStoreManagementInfo = null;
    target.tvRegisterThirdShopName = null;
    target.tvRegisterThirdShopArea = null;
    target.tvRegisterThirdShopAddress = null;
    target.tvRegisterThirdShopTelephone = null;
    target.tvRegisterThirdShopType = null;
    target.tvRegisterThirdShopTime = null;
    target.tvNextView = null;

    // Listeners go last. Each anonymous listener holds the activity, so leaving one on a view
    // would keep the activity reachable.
    areaView.setOnClickListener(null);
    areaView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
