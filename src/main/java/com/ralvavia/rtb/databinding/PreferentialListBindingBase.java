/*
 * Base binding for a layout with one RecyclerView and a preferential handler variable. It holds
 * the list passed in by a subclass constructor. setHandler is left abstract, so the subclass
 * decides how setting the handler marks the binding dirty.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.shopmanage.activity.PreferentialActivity;

public abstract class PreferentialListBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Bindable
    protected PreferentialActivity.PreferentialHandler handler;
    /**
     * localFieldCount sets the number of observed-field slots the superclass reserves for change
     * tracking.
     */
    protected PreferentialListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setHandler(@Nullable PreferentialActivity.PreferentialHandler handler);
    /**
     * Returns the stored handler as it is, which is null until setHandler stores one.
     */
    @Nullable
    public PreferentialActivity.PreferentialHandler getHandler() {
        return handler;
    }
}
