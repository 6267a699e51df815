/*
 * Binds a StoreAreaActivity to the views under a given root. Each required view is found by id,
 * cast and stored in an activity field. The area, finish and complete views get click listeners
 * that all call the activity's one onViewClicked handler. The constructor runs once on the UI
 * thread, before those fields are used, and unbind undoes it all and may run only once.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ralvavia.rtb.R;

public class StoreAreaActivity_ViewBinding implements Unbinder {
  private StoreAreaActivity target;

  /**
   * The three clickable views are kept here only so unbind can take their listeners off again.
   */
  private View areaView;
  private View finishView;
  private View completeView;

  @UiThread
  public StoreAreaActivity_ViewBinding(final StoreAreaActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the lookup throw, so the layout must contain
    // every id used below.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    areaView = view;
    // The listener captures target, and the debouncing base class ignores further clicks until the
    // current one is handled. The handler tells the three views apart only by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'mVTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAreaActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTvArea = null;
    target.mEdtAddress = null;
    target.mTvFinish = null;
    target.mTvShopName = null;
    target.mTvComplete = null;
    target.mVTitle = null;

    // Each listener holds the activity, so removing them stops the views from keeping the activity
    // reachable.
    areaView.setOnClickListener(null);
    areaView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
