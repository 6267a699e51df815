/*
 * Declares the views of the wallet layout as final, non-null fields, plus one bindable
 * RtaMyWalletActivity.WalletHandler variable, and leaves setWallet abstract. WalletBindingImpl
 * passes the views in from the inflated layout through the constructor. It implements setWallet so
 * that storing a handler schedules a rebind, which copies the handler's observable values into
 * these views.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.rta.activity.RtaMyWalletActivity;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

/**
 * 我的钱包
 */
public abstract class WalletBinding extends ViewDataBinding {

  /**
   * Protected so the subclass can assign it in setWallet and read it when binding and handling
   * clicks. It is null until a handler is set, and null may be set again at any time.
   */
  @Bindable
  protected RtaMyWalletActivity.WalletHandler wallet;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final ZQImageViewRoundOval avatarView;

  @NonNull
  public final ImageView cardIconView;

  @NonNull
  public final ImageView vipBadgeView;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final LinearLayout commissionLayout;

  @NonNull
  public final LinearLayout continueLayout;

  @NonNull
  public final View dividerView;

  /**
   * localFieldCount is the number of observable slots the subclass registers; WalletBindingImpl
   * passes 5. Each view argument is stored as given.
   */
  protected WalletBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                          ImageView photoView,
                          ZQImageViewRoundOval avatarView, ImageView cardIconView,
                          ImageView vipBadgeView, TextView balanceLabel, TextView titleLabel,
                          Button actionButton, TextView nameLabel, TextView codeLabel,
                          LinearLayout commissionLayout,LinearLayout continueLayout,
                          View dividerView) {
    super(bindingComponent, root, localFieldCount);
    this.photoView = photoView;
    this.avatarView = avatarView;
    this.cardIconView = cardIconView;
    this.vipBadgeView = vipBadgeView;
    this.balanceLabel = balanceLabel;
    this.titleLabel = titleLabel;
    this.actionButton = actionButton;
    this.nameLabel = nameLabel;
    this.codeLabel = codeLabel;
    this.commissionLayout = commissionLayout;
    this.continueLayout = continueLayout;
    this.dividerView = dividerView;
  }

  @Nullable
  public RtaMyWalletActivity.WalletHandler getWallet() {
    return wallet;
  }

  /**
   * Implementations must store the handler in wallet and request a rebind, otherwise the views
   * keep showing the old handler's values.
   */
  public abstract void setWallet(@Nullable RtaMyWalletActivity.WalletHandler wallet);
}
