/*
 * Connects five views of a PictureDetailsActivity layout to the activity's fields through
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id under source
 * and stores it on the target, and unbind drops those references. No click listeners are attached.
 */
package com.ralvavia.rtb.rta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class PictureDetailsActivity_ViewBinding implements Unbinder {
  private PictureDetailsActivity target;

  @UiThread
  public PictureDetailsActivity_ViewBinding(PictureDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has another type, so the layout must contain all five views.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mIvShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'mIvShopImage'", ImageView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mTvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'mTvShopScore'", TextView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureDetailsActivity target = this.target;
    // target is set to null just below, so a second unbind call fails here instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopName = null;
    target.mIvShopImage = null;
    target.mTvShopAddress = null;
    target.mTvShopScore = null;
    target.mTvNoData = null;
  }
}
