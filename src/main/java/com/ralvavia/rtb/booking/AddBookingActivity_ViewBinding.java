/*
 * Connects AddBookingActivity's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each view by resource id under source, checks it against the
 * field's type and stores it on the target. unbind then nulls the same fields so the activity
 * stops holding its views. The binding keeps a reference to the target between the two calls, and
 * unbind may run only once.
 */
package com.ralvavia.rtb.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class AddBookingActivity_ViewBinding implements Unbinder {
  private AddBookingActivity target;

  /**
   * Runs on the UI thread once the layout holding every listed id is in place. Each lookup is
   * required, so Utils.findRequiredViewAsType throws IllegalStateException when an id is absent or
   * the view is not of the given class, and the quoted field name appears in the message.
   */
  @UiThread
  public AddBookingActivity_ViewBinding(AddBookingActivity target, View source) {
    this.target = target;

    // The string names the target field so that a failed lookup reports which field it was; it has
    // no effect when the view is found.
    target.rlBookCustomer = Utils.findRequiredViewAsType(source, R.id.rl_book_customer, "field 'rlBookCustomer'", RelativeLayout.class);
    target.rlBookHairdresserTime = Utils.findRequiredViewAsType(source, R.id.rl_book_hairdresser_time, "field 'rlBookHairdresserTime'", RelativeLayout.class);
    target.rlBookProject = Utils.findRequiredViewAsType(source, R.id.rl_book_project, "field 'rlBookProject'", RelativeLayout.class);
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvCustomerSex = Utils.findRequiredViewAsType(source, R.id.tv_customer_sex, "field 'mTvCustomerSex'", TextView.class);
    target.mTvCustomerNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_number, "field 'mTvCustomerNumber'", TextView.class);
    target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'", TextView.class);
    target.mTvCustomerDate = Utils.findRequiredViewAsType(source, R.id.tv_customer_date, "field 'mTvCustomerDate'", TextView.class);
    target.mTvCustomerPositionName = Utils.findRequiredViewAsType(source, R.id.tv_customer_position_name, "field 'mTvCustomerPositionName'", TextView.class);
    target.mTvCustomerPosition = Utils.findRequiredViewAsType(source, R.id.tv_customer_position, "field 'mTvCustomerPosition'", TextView.class);
    target.mLlBookCustomerText = Utils.findRequiredViewAsType(source, R.id.ll_book_customer_text, "field 'mLlBookCustomerText'", LinearLayout.class);
    target.mLlBookingTimeText = Utils.findRequiredViewAsType(source, R.id.ll_booking_time_text, "field 'mLlBookingTimeText'", LinearLayout.class);
    target.mTvBookHairdresserTimeText = Utils.findRequiredViewAsType(source, R.id.tv_book_hairdresser_time_text, "field 'mTvBookHairdresserTimeText'", TextView.class);
    target.mTvBookProjectText = Utils.findRequiredViewAsType(source, R.id.tv_book_project_text, "field 'mTvBookProjectText'", TextView.class);
    target.mIvBookCustomerGo = Utils.findRequiredViewAsType(source, R.id.iv_book_customer_go, "field 'mIvBookCustomerGo'", ImageView.class);
    target.mIvBookHairdresserTimeGo = Utils.findRequiredViewAsType(source, R.id.iv_book_hairdresser_time_go, "field 'mIvBookHairdresserTimeGo'", ImageView.class);
    target.mIvBookProjectGo = Utils.findRequiredViewAsType(source, R.id.iv_book_project_go, "field 'mIvBookProjectGo'", ImageView.class);
    target.mTvBookCustomerChoose = Utils.findRequiredViewAsType(source, R.id.tv_book_customer_choose, "field 'mTvBookCustomerChoose'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    target.mRlGroupContent = Utils.findRequiredViewAsType(source, R.id.rl_group_content, "field 'mRlGroupContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBookingActivity target = this.target;
    // Clearing this.target first makes any second unbind call fail here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A view field added to only one of the two
    // lists either stays bound after unbind or is never bound at all.
    target.rlBookCustomer = null;
    target.rlBookHairdresserTime = null;
    target.rlBookProject = null;
    target.mTvCustomerName = null;
    target.mTvCustomerSex = null;
    target.mTvCustomerNumber = null;
    target.mTvCustomerPhone = null;
    target.mTvCustomerDate = null;
    target.mTvCustomerPositionName = null;
    target.mTvCustomerPosition = null;
    target.mLlBookCustomerText = null;
    target.mLlBookingTimeText = null;
    target.mTvBookHairdresserTimeText = null;
    target.mTvBookProjectText = null;
    target.mIvBookCustomerGo = null;
    target.mIvBookHairdresserTimeGo = null;
    target.mIvBookProjectGo = null;
    target.mTvBookCustomerChoose = null;
    target.mTvSure = null;
    target.mRlGroupContent = null;
  }
}
