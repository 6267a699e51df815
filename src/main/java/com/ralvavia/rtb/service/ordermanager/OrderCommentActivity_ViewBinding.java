/*
 * Connects OrderCommentActivity's five view fields to views found in source, and unbind sets the
 * same fields back to null; no click handlers are set.
 */
package com.ralvavia.rtb.service.ordermanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception quoting the field text if the id is missing
    // from source or the view is not a TextView, so a layout change that drops or retypes an id
    // shows up at construction.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_herder_up_name, "field 'tvCustomerName'", TextView.class);
    target.ivCustomerGender = Utils.findRequiredViewAsType(source, R.id.iv_head_up_gender, "field 'ivCustomerGender'", ImageView.class);
    target.tvCustomerConstellation = Utils.findRequiredViewAsType(source, R.id.tv_header_up_constellation, "field 'tvCustomerConstellation'", TextView.class);
    target.ivCustomerStarLevel = Utils.findRequiredViewAsType(source, R.id.iv_header_up_star_level, "field 'ivCustomerStarLevel'", ImageView.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerName = null;
    target.ivCustomerGender = null;
    target.tvCustomerConstellation = null;
    target.ivCustomerStarLevel = null;
    target.rvProject = null;
  }
}
