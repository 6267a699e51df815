/*
 * Binds InitialCardListActivity's views and click handling. The constructor looks up each view by
 * id in source and stores it in the activity's fields. It sends clicks on both buttons to
 * onClickId through debouncing listeners. unbind undoes all of this and can run once; a second
 * call throws IllegalStateException.
 */
package com.ralvavia.rtb.initialproject.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;

public class InitialCardListActivity_ViewBinding implements Unbinder {
  private InitialCardListActivity target;

  /**
   * Kept so that unbind can detach this button's click listener.
   */
  private View createCardView;

  private View finishView;

  @UiThread
  public InitialCardListActivity_ViewBinding(final InitialCardListActivity target, View source) {
    this.target = target;

    View view;
    target.xvCardListRefresh = Utils.findRequiredViewAsType(source, R.id.xv_card_list_refresh, "field 'xvCardListRefresh'", XRefreshView.class);
    target.svBookingList = Utils.findRequiredViewAsType(source, R.id.sv_booking_list, "field 'svBookingList'", RecyclerView.class);
    // findRequiredView throws if the id is missing from source; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_create_card, "field 'btn_create_card' and method 'onClickId'");
    target.btn_create_card = Utils.castView(view, R.id.btn_create_card, "field 'btn_create_card'", Button.class);
    createCardView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap does not start onClickId twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickId(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onClickId'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickId(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitialCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above rather than running
    // twice.
    this.target = null;

    target.xvCardListRefresh = null;
    target.svBookingList = null;
    target.btn_create_card = null;
    target.btn_finish = null;

    createCardView.setOnClickListener(null);
    createCardView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
