package com.ralvavia.rtb.booking.adapter;

import android.app.Activity;

/**
 * List of the employees ("servers") that can take a booking; the same rows as
 * BookingEmployeeAdapter, built from an activity.
 */
public class BookingServerAdapter extends BookingEmployeeAdapter {

    public BookingServerAdapter(Activity activity) {
        super(activity);
    }
}
