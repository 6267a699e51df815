/*
 * Rewrites the activity's character-count label after each edit, from the current text length
 * against a 100-character limit.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralvavia.rtb.R;

class ShopDetailsActivity$1 implements TextWatcher {
  final ShopDetailsActivity this$0;

  ShopDetailsActivity$1(ShopDetailsActivity this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Empty text shows the fixed hint literal; otherwise, for 30 characters, confine_count is
    // formatted with "70", passed as a string, so its placeholder must accept a string.
    String tv = TextUtils.isEmpty(s.toString()) ? "限制100个字"
            : String.format(this.this$0.getResources().getString(R.string.confine_count), (100 - s.length()) + "");
    this.this$0.tvConfineCount.setText(tv);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) { }
}
