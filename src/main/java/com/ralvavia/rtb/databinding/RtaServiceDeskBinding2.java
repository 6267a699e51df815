/*
 * Declares the abstract data binding for a layout holding a bubble seek bar, a color arc progress
 * bar and five RelativeLayout containers. It has two bindable variables: a ShopEditFlags view
 * model and an RtaServiceDeskEventHandler. A concrete subclass resolves the views, hands them to
 * the constructor and implements both setters.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.rta.shopedit.ShopEditFlags;
import com.ralvavia.rtb.widget.ColorArcProgressBar;
import com.ralvavia.rtb.widget.seekbar.BubbleSeekBar;

public abstract class RtaServiceDeskBinding2 extends ViewDataBinding {

    @Bindable
    protected ShopEditFlags viewModel;
    @Bindable
    protected RtaServiceDeskEventHandler eventHandler;
    @NonNull
    public final BubbleSeekBar seekBar;
    @NonNull
    public final ColorArcProgressBar arcProgressBar;
    @NonNull
    public final RelativeLayout rlRatingContainer;
    @NonNull
    public final RelativeLayout rlAddressContainer;
    @NonNull
    public final RelativeLayout rlTelContainer;
    @NonNull
    public final RelativeLayout rlWorkTimeContainer;
    @NonNull
    public final RelativeLayout rlNameContainer;

    protected RtaServiceDeskBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     BubbleSeekBar seekBar, ColorArcProgressBar arcProgressBar,
                                     RelativeLayout rlRatingContainer, RelativeLayout rlAddressContainer, RelativeLayout rlTelContainer,
                                     RelativeLayout rlWorkTimeContainer, RelativeLayout rlNameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.arcProgressBar = arcProgressBar;
        this.rlRatingContainer = rlRatingContainer;
        this.rlAddressContainer = rlAddressContainer;
        this.rlTelContainer = rlTelContainer;
        this.rlWorkTimeContainer = rlWorkTimeContainer;
        this.rlNameContainer = rlNameContainer;
    }

    public abstract void setViewModel(@Nullable ShopEditFlags viewModel);
    public abstract void setEventHandler(@Nullable RtaServiceDeskEventHandler eventHandler);

}
