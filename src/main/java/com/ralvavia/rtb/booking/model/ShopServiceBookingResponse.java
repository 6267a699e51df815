package com.ralvavia.rtb.booking.model;

import com.ralvavia.rtb.base.http.BaseResponse;

/**
 * Reply of posting a new booking (booking/v2/ShopServiceBooking); only ret and msg are read.
 */
public class ShopServiceBookingResponse extends BaseResponse {
}
