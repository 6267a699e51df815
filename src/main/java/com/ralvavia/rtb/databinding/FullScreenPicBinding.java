/*
 * Declares the three public views and the data variable for the full-screen picture layout's
 * binding. A concrete subclass locates the views and passes them to the constructor, implements
 * setData and does the actual binding.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FullScreenPicBinding extends androidx.databinding.ViewDataBinding {

    // fields
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.ralvavia.rtb.widget.album.widget.ViewPagerFixed viewPager;

    // variables
    @Bindable
    protected com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData data;

    // methods
    protected FullScreenPicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   int localFieldCount
            , android.widget.Button actionButton
            , android.widget.TextView titleText
            , com.ralvavia.rtb.widget.album.widget.ViewPagerFixed viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Returns the model last given to setData, or null before any call or after null was set.
     */
    @Nullable
    public com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData getData() {
        return data;
    }

    /**
     * Implementations store the model, observe it and schedule a rebind; null is accepted.
     */
    public abstract void setData(@Nullable com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData data);

}
