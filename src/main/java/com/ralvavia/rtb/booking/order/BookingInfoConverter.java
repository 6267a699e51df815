/*
 * Flattens booking groups, each holding one time and a list of bookings, into a single list of
 * BookingInfoBean copies that each carry their group's time. Input order is kept: groups in order,
 * then the bookings within each group in order. Null or empty input gives an empty list, never
 * null.
 */
package com.ralvavia.rtb.booking.order;

import com.ralvavia.rtb.booking.model.ResponseBookingOrderListModel.ValBean.BookingInfoListBean.BookingInfoBean;
import com.ralvavia.rtb.booking.model.ResponseBookingOrderListModel;

import java.util.ArrayList;

public class BookingInfoConverter {

    public static ArrayList<BookingInfoBean> convert(ArrayList<ResponseBookingOrderListModel.ValBean.BookingInfoListBean> mBookingOrderList) {
        ArrayList<BookingInfoBean> mCustomBookingInfo = new ArrayList<>();
        if (mBookingOrderList != null && mBookingOrderList.size() > 0) {
            for (int i = 0; i < mBookingOrderList.size(); i++) {
                // A group with a null or empty booking list adds nothing. For example, groups
                // 10:00 with two bookings, 10:30 with none and 11:00 with one give three entries,
                // the first two stamped 10:00.
                if (mBookingOrderList.get(i).getBookingInfo() == null || mBookingOrderList.get(i).getBookingInfo().size() <= 0) {
                    continue;
                }
                for (int j = 0; j < mBookingOrderList.get(i).getBookingInfo().size(); j++) {
                    BookingInfoBean bookingInfoBean = new BookingInfoBean();
                    // Every copied field except itemList goes through toString. The group time and
                    // each of these booking fields must therefore be non-null, or a
                    // NullPointerException is thrown.
                    bookingInfoBean.setTime(mBookingOrderList.get(i).getTime().toString());
                    bookingInfoBean.setEmployeeName(mBookingOrderList.get(i).getBookingInfo().get(j).getEmployeeName().toString());
                    bookingInfoBean.setEmployeeCode(mBookingOrderList.get(i).getBookingInfo().get(j).getEmployeeCode().toString());
                    bookingInfoBean.setEmployeeId(mBookingOrderList.get(i).getBookingInfo().get(j).getEmployeeId().toString());
                    bookingInfoBean.setEmployeeGener(mBookingOrderList.get(i).getBookingInfo().get(j).getEmployeeGener().toString());
                    bookingInfoBean.setBookingId(mBookingOrderList.get(i).getBookingInfo().get(j).getBookingId().toString());
                    bookingInfoBean.setCustomerName(mBookingOrderList.get(i).getBookingInfo().get(j).getCustomerName().toString());
                    bookingInfoBean.setStarYn(mBookingOrderList.get(i).getBookingInfo().get(j).getStarYn().toString());
                    bookingInfoBean.setConstellation(mBookingOrderList.get(i).getBookingInfo().get(j).getConstellation().toString());
                    bookingInfoBean.setCustomerCode(mBookingOrderList.get(i).getBookingInfo().get(j).getCustomerCode().toString());
                    bookingInfoBean.setPositionName(mBookingOrderList.get(i).getBookingInfo().get(j).getPositionName().toString());
                    bookingInfoBean.setCustomerId(mBookingOrderList.get(i).getBookingInfo().get(j).getCustomerId().toString());
                    bookingInfoBean.setBookingDate(mBookingOrderList.get(i).getBookingInfo().get(j).getBookingDate().toString());
                    // itemList is passed on without toString, so a null list passes through this
                    // line.
                    bookingInfoBean.setItemList(mBookingOrderList.get(i).getBookingInfo().get(j).getItemList());
                    bookingInfoBean.setStartTime(mBookingOrderList.get(i).getBookingInfo().get(j).getStartTime().toString());
                    bookingInfoBean.setCellPhone(mBookingOrderList.get(i).getBookingInfo().get(j).getCellPhone().toString());
                    bookingInfoBean.setCustomerGener(mBookingOrderList.get(i).getBookingInfo().get(j).getCustomerGener().toString());
                    bookingInfoBean.setPositionId(mBookingOrderList.get(i).getBookingInfo().get(j).getPositionId().toString());
                    mCustomBookingInfo.add(bookingInfoBean);
                }
            }
        }
        return mCustomBookingInfo;
    }
}
