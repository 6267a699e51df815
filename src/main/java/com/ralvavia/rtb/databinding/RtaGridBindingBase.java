/*
 * Declares the grid's RecyclerView field and the bindable presenter reference. The subclass fills
 * the view from the inflated layout and implements setGridModel.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * @see RtaGridBinding
 */
public abstract class RtaGridBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcyGrid;

    /**
     * Written by the subclass's setGridModel and read by getGridModel.
     */
    @Bindable
    protected com.ralvavia.rtb.rta.fragment.EmployeesWorksShowFragment.EmployeesWorksPresenter mGridModel;

    protected RtaGridBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rcyGrid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcyGrid = rcyGrid;
    }
    /**
     * Left abstract so the concrete binding decides how the presenter is stored.
     */
    public abstract void setGridModel(@Nullable com.ralvavia.rtb.rta.fragment.EmployeesWorksShowFragment.EmployeesWorksPresenter GridModel);

    /**
     * Returns the last presenter set, directly or through setVariable, or null before any.
     */
    @Nullable
    public com.ralvavia.rtb.rta.fragment.EmployeesWorksShowFragment.EmployeesWorksPresenter getGridModel() {
        return mGridModel;
    }


}
