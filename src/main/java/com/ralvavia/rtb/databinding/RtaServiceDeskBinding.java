/*
 * Declares the binding for a layout that exposes one title text view and two bindable variables, a
 * ShopEditFlags view model and an RtaServiceDeskEventHandler. Subclasses supply both setters, and
 * the constructor passes the root and local field count on to ViewDataBinding and keeps the title
 * view.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.rta.shopedit.ShopEditFlags;

public abstract class RtaServiceDeskBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @Bindable
    protected ShopEditFlags mViewModel;
    @Bindable
    protected RtaServiceDeskEventHandler mEventHandler;

    protected RtaServiceDeskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ShopEditFlags viewModel);

    public abstract void setEventHandler(@Nullable RtaServiceDeskEventHandler eventHandler);

}
