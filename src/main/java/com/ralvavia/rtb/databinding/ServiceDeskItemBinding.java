/*
 * Abstract binding base that holds the two bindable handler variables a layout reads, an offer-set
 * handler and a service-desk event handler; ServiceDeskItemBindingImpl implements both setters,
 * storing the value and scheduling a rebind.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.shopmanage.activity.StoreOfferSetActivity;

public abstract class ServiceDeskItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected StoreOfferSetActivity.StoreOfferSetHandler offerSetHandler;
    @Bindable
    protected com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler;

    /**
     * _localFieldCount is the number of observable slots the subclass registers;
     * ServiceDeskItemBindingImpl passes 3.
     */
    protected ServiceDeskItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOfferSetHandler(@Nullable StoreOfferSetActivity.StoreOfferSetHandler OfferSetHandler);
    public abstract void setEventHandler(@Nullable com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler EventHandler);
}
