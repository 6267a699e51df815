/*
 * Attaches BookingTimeHairdresserActivity's layout views to its fields: a week calendar, a view
 * pager with left and right labels, name, number, sex and position views, customer name, code,
 * gender and phone views, and a confirm text. unbind later clears those fields. No listeners are
 * registered here, so unbinding only nulls the fields and drops the target.
 */
package com.ralvavia.rtb.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.WeekCalendar;

public class BookingTimeHairdresserActivity_ViewBinding implements Unbinder {
    private BookingTimeHairdresserActivity target;

    /**
     * Each lookup is required. If the layout lacks one of these ids, or the view there is not of
     * the stated class, construction throws IllegalStateException and the remaining fields stay
     * unset.
     */
    @UiThread
    public BookingTimeHairdresserActivity_ViewBinding(BookingTimeHairdresserActivity target, View source) {
        this.target = target;

        target.rlChooseServer = Utils.findRequiredViewAsType(source, R.id.rl_choose_server, "field 'rlChooseServer'", RelativeLayout.class);
        target.bookingTimeWeekCalendar = Utils.findRequiredViewAsType(source, R.id.booking_time_week_calendar, "field 'bookingTimeWeekCalendar'", WeekCalendar.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
        // The field and the id keep the spellings mTvPoitiopnName and tv_poitiopn_name, and
        // renaming only one side breaks either the lookup or the field assignment.
        target.mTvPoitiopnName = Utils.findRequiredViewAsType(source, R.id.tv_poitiopn_name, "field 'mTvPoitiopnName'", TextView.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Taken as a plain View, so the layout may use any view class for this id.
        target.llBookingDesigner = Utils.findRequiredView(source, R.id.ll_booking_designer, "field 'llBookingDesigner'");
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tvCustomerCode'", TextView.class);
        target.imCustomerGender = Utils.findRequiredViewAsType(source, R.id.im_customer_gender, "field 'imCustomerGender'", ImageView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookingTimeHairdresserActivity target = this.target;
        // A second call finds target already null and throws, so each construction allows exactly
        // one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These assignments mirror the constructor one for one, so a field added there needs a
        // matching null here for the activity to release its views.
        target.rlChooseServer = null;
        target.bookingTimeWeekCalendar = null;
        target.mTvName = null;
        target.mTvNumber = null;
        target.mIvSex = null;
        target.mTvPoitiopnName = null;
        target.vpContent = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.llBookingDesigner = null;
        target.tvDefault = null;
        target.tvCustomerName = null;
        target.tvCustomerCode = null;
        target.imCustomerGender = null;
        target.tvCustomerPhone = null;
        target.tvSure = null;
    }
}
