package com.ralvavia.rtb.customer.activity;

import com.ralvavia.rtb.util.KeyboardUtils;
import com.ralvavia.rtb.util.ScreenUtils;

class CustomerUpLevelCardActivity$1
  implements KeyboardUtils.OnSoftInputChangedListener
{
  final CustomerUpLevelCardActivity this$0;

  CustomerUpLevelCardActivity$1(CustomerUpLevelCardActivity activity) {
    this$0 = activity;
  }
  
  /**
   * The threshold is a third of the screen height: below 640 on a 1920 px screen.
   */
  @Override
  public void onSoftInputChanged(int paramInt)
  {
    // keyboard hidden: move focus back to the root view
    if (paramInt < ScreenUtils.getScreenHeight(this$0) / 3)
    {
      // This must come first, or the root refuses focus in touch mode.
      this$0.binding.getRoot().setFocusableInTouchMode(true);
      this$0.binding.getRoot().requestFocus();
    }
  }
}
