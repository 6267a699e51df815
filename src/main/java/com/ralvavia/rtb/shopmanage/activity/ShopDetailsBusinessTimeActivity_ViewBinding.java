/*
 * Binds the business-time screen's opening and closing wheels, the day-off label, the day-off row
 * and the save button to the activity. Clicks on the day-off row and on save go to the activity's
 * one onViewClicked. Those two clickable views are also kept here so unbind can detach their
 * listeners. Each lookup is required, so the constructor throws if the layout lacks an id or holds
 * a view of the wrong class.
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
import com.ralvavia.rtb.widget.WheelView;

public class ShopDetailsBusinessTimeActivity_ViewBinding implements Unbinder {
  private ShopDetailsBusinessTimeActivity target;

  private View viewDayOff;

  private View viewSave;

  @UiThread
  public ShopDetailsBusinessTimeActivity_ViewBinding(final ShopDetailsBusinessTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // The field name differs from the resource id, wvChooseOpenTime against wv_open_time, so
    // renaming either one means updating this line.
    target.wvChooseOpenTime = Utils.findRequiredViewAsType(source, R.id.wv_open_time, "field 'wvChooseOpenTime'", WheelView.class);
    target.wvChooseCloseTime = Utils.findRequiredViewAsType(source, R.id.wv_close_time, "field 'wvChooseCloseTime'", WheelView.class);
    // tvDayOffContext is only looked up, while the row that contains the day-off content is what
    // receives clicks.
    target.tvDayOffContext = Utils.findRequiredViewAsType(source, R.id.tv_day_off_context, "field 'tvDayOffContext'", TextView.class);
    // The day-off row is found untyped, so the same reference serves the RelativeLayout field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_day_off, "field 'rlDayOff' and method 'onViewClicked'");
    target.rlDayOff = Utils.castView(view, R.id.rl_day_off, "field 'rlDayOff'", RelativeLayout.class);
    viewDayOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // A second unbind finds target null and throws before touching the already-nulled mirror
    // fields.
    ShopDetailsBusinessTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvChooseOpenTime = null;
    target.wvChooseCloseTime = null;
    target.tvDayOffContext = null;
    target.rlDayOff = null;
    target.tvSave = null;

    viewDayOff.setOnClickListener(null);
    viewDayOff = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
