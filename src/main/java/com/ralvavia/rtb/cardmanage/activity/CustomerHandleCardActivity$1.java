package com.ralvavia.rtb.cardmanage.activity;

import com.ralvavia.rtb.util.KeyboardUtils;
import com.ralvavia.rtb.util.ScreenUtils;

class CustomerHandleCardActivity$1 implements KeyboardUtils.OnSoftInputChangedListener {
    final CustomerHandleCardActivity activity;

    CustomerHandleCardActivity$1(CustomerHandleCardActivity host) {
        this.activity = host;
    }

    @Override
    public void onSoftInputChanged(int height) {
        // A height below one third of the screen is taken as the keyboard being hidden. The root
        // then takes focus away from the input fields.
        if (height < ScreenUtils.getScreenHeight(this.activity) / 3) {
            this.activity.binding.getRoot().setFocusableInTouchMode(true);
            this.activity.binding.getRoot().requestFocus();
        }
    }
}
