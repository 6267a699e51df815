package com.ralvavia.rtb.rta.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

public class RtaMyWalletActivity_ViewBinding implements Unbinder {
  private RtaMyWalletActivity target;

  @UiThread
  public RtaMyWalletActivity_ViewBinding(RtaMyWalletActivity target, View source) {
    this.target = target;

    target.mIvMyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_my_photo, "field 'mIvMyPhoto'", ZQImageViewRoundOval.class);
    // The lookup checks that the view at tv_my_withdraw is a Button and throws otherwise.
    target.mTvMyWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_my_withdraw, "field 'mTvMyWithdraw'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RtaMyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws at the check above.
    this.target = null;

    target.mIvMyPhoto = null;
    target.mTvMyWithdraw = null;
  }
}
