/*
 * Declares the view references and the bindable customer-list model used by the customer list
 * binding. The concrete subclass passes in the views taken from the inflated layout and implements
 * setCustomerList. Each view field is final and set once in the constructor.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * @see CustomerListBinding
 */
public abstract class CustomerListBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout emptyPage;
    @NonNull
    public final TextView floatText;
    @NonNull
    public final android.widget.LinearLayout groupListTitle;
    @NonNull
    public final android.widget.RelativeLayout defaultIcon;
    @NonNull
    public final android.widget.ImageView ivDefaultImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contactRecycler;
    @NonNull
    public final android.widget.TextView searchTitle;
    @NonNull
    public final com.ralvavia.rtb.widget.contacts.SideBarView sideBarView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;
    @NonNull
    public final android.widget.TextView tvDefaultText;
    @NonNull
    public final TextView titleText;

    /**
     * Written by the subclass's setCustomerList, and read by getCustomerList and by
     * executeBindings when filling the title.
     */
    @Bindable
    protected com.ralvavia.rtb.customer.fragment.CustomerListFragment.CustomerListViewModel mCustomerList;

    /**
     * Parameter names follow the layout ids while the fields use other names: floatTv becomes
     * floatText, icdDefault becomes defaultIcon, rcyList becomes contactRecycler, and smartLayout
     * becomes smartRefresh. _localFieldCount sets how many observer slots the base class keeps for
     * updateRegistration.
     */
    protected CustomerListBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout emptyPage
        , TextView floatTv
        , android.widget.LinearLayout groupListTitle
        , android.widget.RelativeLayout icdDefault
        , android.widget.ImageView ivDefaultImage
        , androidx.recyclerview.widget.RecyclerView rcyList
        , android.widget.TextView searchTitle
        , com.ralvavia.rtb.widget.contacts.SideBarView sideBarView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout
        , android.widget.TextView tvDefaultText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyPage = emptyPage;
        this.floatText = floatTv;
        this.groupListTitle = groupListTitle;
        this.defaultIcon = icdDefault;
        this.ivDefaultImage = ivDefaultImage;
        this.contactRecycler = rcyList;
        this.searchTitle = searchTitle;
        this.sideBarView = sideBarView;
        this.smartRefresh = smartLayout;
        this.tvDefaultText = tvDefaultText;
        this.titleText = titleText;
    }
    /**
     * Left abstract so the subclass can register the model for change events and request a rebind
     * as well as storing it.
     */
    public abstract void setCustomerList(@Nullable com.ralvavia.rtb.customer.fragment.CustomerListFragment.CustomerListViewModel CustomerList);

    /**
     * Returns the last model passed to setCustomerList, directly or through setVariable, or null
     * before any call.
     */
    @Nullable
    public com.ralvavia.rtb.customer.fragment.CustomerListFragment.CustomerListViewModel getCustomerList() {
        return mCustomerList;
    }


}
