/*
 * Binds BookingOrderListActivity's calendar, list, refresh container, labels and empty-page views
 * from a layout, and routes clicks on the OK text to the activity's onViewClicked. The OK view is
 * also kept in its own field so that unbind can detach the click listener after nulling the
 * activity's fields.
 */
package com.ralvavia.rtb.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.WeekCalendar;

public class BookingOrderListActivity_ViewBinding implements Unbinder {
  private BookingOrderListActivity target;

  /**
   * Kept so that unbind can remove the listener set in the constructor; it is the same view that
   * is stored in tvBookingOrderOk.
   */
  private View viewBookingOrderOk;

  @UiThread
  public BookingOrderListActivity_ViewBinding(final BookingOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcBookingOrderCalendar = Utils.findRequiredViewAsType(source, R.id.rc_booking_order_calendar, "field 'rcBookingOrderCalendar'", WeekCalendar.class);
    target.svBookingList = Utils.findRequiredViewAsType(source, R.id.sv_booking_list, "field 'svBookingList'", RecyclerView.class);
    target.xvBookingRefresh = Utils.findRequiredViewAsType(source, R.id.xv_booking_refresh, "field 'xvBookingRefresh'", XRefreshView.class);
    // The OK view is fetched untyped first and cast afterwards, because the plain View is needed
    // for the listener and the binding field while the typed view goes to the activity.
    view = Utils.findRequiredView(source, R.id.tv_booking_order_ok, "field 'tvBookingOrderOk' and method 'onViewClicked'");
    target.tvBookingOrderOk = Utils.castView(view, R.id.tv_booking_order_ok, "field 'tvBookingOrderOk'", TextView.class);
    viewBookingOrderOk = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops repeat clicks that arrive
    // in quick succession, before reaching target.onViewClicked. target is final so that this
    // anonymous class can use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBookingOrderCalendarData = Utils.findRequiredViewAsType(source, R.id.tv_booking_order_calendar_data, "field 'tvBookingOrderCalendarData'", TextView.class);
    target.tvBookingOrderCalendarWeek = Utils.findRequiredViewAsType(source, R.id.tv_booking_order_calendar_week, "field 'tvBookingOrderCalendarWeek'", TextView.class);
    target.tvBookingOrderPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_booking_order_people_number, "field 'tvBookingOrderPeopleNumber'", TextView.class);
    // Stored as a plain View with no cast, so a view of any type under this id is accepted.
    target.icdDefault = Utils.findRequiredView(source, R.id.icd_default, "field 'icdDefault'");
    target.mEmptyPage = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", LinearLayout.class);
    target.ivDefaultImage = Utils.findRequiredViewAsType(source, R.id.iv_default_image, "field 'ivDefaultImage'", ImageView.class);
    target.tvDefaultText = Utils.findRequiredViewAsType(source, R.id.tv_default_text, "field 'tvDefaultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcBookingOrderCalendar = null;
    target.svBookingList = null;
    target.xvBookingRefresh = null;
    target.tvBookingOrderOk = null;
    target.tvBookingOrderCalendarData = null;
    target.tvBookingOrderCalendarWeek = null;
    target.tvBookingOrderPeopleNumber = null;
    target.icdDefault = null;
    target.mEmptyPage = null;
    target.ivDefaultImage = null;
    target.tvDefaultText = null;

    // Detaching the listener removes the view's reference to this anonymous class, and with it to
    // the activity.
    viewBookingOrderOk.setOnClickListener(null);
    viewBookingOrderOk = null;
  }
}
