package com.ralvavia.rtb.booking.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Bookable time slots of one day (booking/v2/BookingTimeResource), in day order.
 */
public class BookingTimeResponse extends BaseResponse {

    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    /**
     * One slot. Serializable because the slot lists travel in fragment arguments.
     */
    public static class ValBean implements Serializable {
        /** Slot start, "HH:mm". */
        private String time;
        /** Bookings already in this slot; "0" or "" when free. */
        private String number;
        /** Item group of the bookings in this slot. */
        private String itemGroupName;
        /** "1" when the slot cannot be chosen. */
        private String isClick;

        public String getTime() {
            return time;
        }

        public String getNumber() {
            return number;
        }

        public String getItemGroupName() {
            return itemGroupName;
        }

        public String getIsClick() {
            return isClick;
        }
    }
}
