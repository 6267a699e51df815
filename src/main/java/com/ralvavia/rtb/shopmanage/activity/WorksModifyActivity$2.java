package com.ralvavia.rtb.shopmanage.activity;

import com.ralvavia.rtb.base.BaseViewModel;

/**
 * The dialog shows on onStart and is dismissed on onEnd, so the two calls must pair up.
 */
class WorksModifyActivity$2 implements BaseViewModel.Listener {
  final WorksModifyActivity this$0;

  WorksModifyActivity$2(WorksModifyActivity activity) {
    this.this$0 = activity;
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
