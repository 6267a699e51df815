/*
 * Event object carrying a single boolean flag, hasShopCoupon.
 */
package com.ralvavia.rtb.rta.model;

public class RtaCouponEvent {

    public boolean hasShopCoupon;

}
