/*
 * Abstract binding that exposes six views of its layout as public final fields and holds a
 * bindable WechatBindingCallbacks handler. A concrete subclass locates the views, passes them to
 * this constructor and implements setHandler, while getHandler reads back whatever was last
 * stored.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.shopmanage.activity.WechatBindingActivity;
import com.ralvavia.rtb.widget.CountDownTextView;

public abstract class WechatBindingBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final CountDownTextView countDownView;
    // variables
    @Bindable
    protected WechatBindingActivity.WechatBindingCallbacks handler;

    /**
     * The subclass passes each view already found in the layout and they are stored as given;
     * _localFieldCount tells the base class how many observable slots the subclass registers.
     */
    protected WechatBindingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageView icon
        , CardView cardView
        , TextView titleText
        , TextView messageText
        , CountDownTextView countDownView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.cardView = cardView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.countDownView = countDownView;
    }
    public abstract void setHandler(@Nullable WechatBindingActivity.WechatBindingCallbacks Handler);
    /**
     * Returns null until a handler has been stored in the protected field.
     */
    @Nullable
    public WechatBindingActivity.WechatBindingCallbacks getHandler() {
        return handler;
    }
}
