/*
 * Binds the day-off screen's list and save button to the activity and routes save clicks to
 * onViewClicked. Only the save button has a listener, so it alone is kept here for unbind to
 * detach.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class ShopDetailsDayOffActivity_ViewBinding implements Unbinder {
  private ShopDetailsDayOffActivity target;

  private View viewSave;

  @UiThread
  public ShopDetailsDayOffActivity_ViewBinding(final ShopDetailsDayOffActivity target,
      View source) {
    this.target = target;

    View view;
    // The list is only looked up, and no adapter is set here.
    target.rvDayOffList = Utils.findRequiredViewAsType(source, R.id.rv_day_off_list, "field 'rvDayOffList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap calls
    // onViewClicked once.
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
    // A null target means unbind already ran, and throwing here reports the double call.
    ShopDetailsDayOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDayOffList = null;
    target.tvSave = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
