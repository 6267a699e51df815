/*
 * Moves the cursor to the end of the address input's text on every focus change, both gain and
 * loss, because hasFocus is never checked.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;

class ShopDetailsAddressActivity$1 implements View.OnFocusChangeListener {
    final ShopDetailsAddressActivity this$0;

    ShopDetailsAddressActivity$1(ShopDetailsAddressActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.this$0.edAddress.setSelection(this.this$0.edAddress.getText().length());
    }
}
