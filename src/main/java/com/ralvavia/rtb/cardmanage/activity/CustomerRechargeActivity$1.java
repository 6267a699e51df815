/*
 * Watches soft keyboard height changes and, whenever the reported height is below a third of the
 * screen height, makes the activity's root view focusable in touch mode and moves focus to it.
 */
package com.ralvavia.rtb.cardmanage.activity;

import com.ralvavia.rtb.util.KeyboardUtils;
import com.ralvavia.rtb.util.ScreenUtils;

class CustomerRechargeActivity$1 implements KeyboardUtils.OnSoftInputChangedListener {
    final CustomerRechargeActivity activity;

    CustomerRechargeActivity$1(CustomerRechargeActivity host) {
        this.activity = host;
    }

    @Override
    public void onSoftInputChanged(int height) {
        // Integer division sets the threshold; for example, a 1920-pixel-high screen gives 640, so
        // any height under 640 triggers the focus change.
        if (height < ScreenUtils.getScreenHeight(this.activity) / 3) {
            this.activity.binding.getRoot().setFocusableInTouchMode(true);
            this.activity.binding.getRoot().requestFocus();
        }
    }
}
