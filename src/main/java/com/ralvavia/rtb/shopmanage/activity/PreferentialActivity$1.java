package com.ralvavia.rtb.shopmanage.activity;

import com.ralvavia.rtb.base.BaseViewModel;

/**
 * Shows the activity's ordinary dialog on onStart and dismisses it on onEnd, so the two calls must
 * pair.
 */
class PreferentialActivity$1 implements BaseViewModel.Listener {
    final PreferentialActivity this$0;
  
    PreferentialActivity$1(PreferentialActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onStart() {
        this.this$0.showOrdinaryDialog();
    }

    @Override
    public void onEnd() {
        this.this$0.dismissOrdinaryDialog();
    }
}
