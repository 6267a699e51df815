/*
 * Mirrors the coupon code being typed into the owning InputVerifyCouponActivity and restyles its
 * submit button after each edit. Non-empty text gets white text on the orange rounded background;
 * empty text reverts to the grey-styled text colour and background.
 */
package com.ralvavia.rtb.home.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralvavia.rtb.R;

class CouponTextWatcher implements TextWatcher {
    /**
     * Written through on every edit, so this activity's tvInputSubmit must already be bound and
     * not yet unbound whenever text changes.
     */
    final InputVerifyCouponActivity activity;

    CouponTextWatcher(final InputVerifyCouponActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty because all work waits for afterTextChanged, when the text is final.
     */
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Overwritten with the whole current text each time, so typing "A" then "B" leaves
        // verifyCode as "AB", never only the latest character.
        activity.verifyCode = s.toString();
        // TextUtils.isEmpty is true only for null or zero length, so a lone space still counts as
        // non-empty and gets the active styling.
        if (!TextUtils.isEmpty(activity.verifyCode)) {
            activity.tvInputSubmit.setTextColor(activity.getResources().getColor(R.color.white));
            activity.tvInputSubmit.setBackgroundResource(R.drawable.shape_card_radius_orange_btn);
        } else {
            activity.tvInputSubmit.setTextColor(activity.getResources().getColor(R.color.colorexplainleveltext));
            activity.tvInputSubmit.setBackgroundResource(R.drawable.shape_raduis_ffe0e0e0_5);
        }
    }
}
