package com.ralvavia.rtb.booking.model;

/**
 * EventBus message about the booking list, e.g. "booking_list_finish" once a booking was billed.
 */
public class BookingListEvent {
    public String message;

    public BookingListEvent(String message) {
        this.message = message;
    }
}
