/*
 * Base binding that declares the RecyclerView and two buttons of the gallery layout, along with
 * the handler variable. A subclass constructor passes in the views taken from its mapped bindings
 * array and implements setHandler to observe the handler and schedule a rebind.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.shopmanage.activity.ImageGalleryListActivity;

public abstract class ImageGalleryListBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final android.widget.Button buttonFirst;
    @NonNull
    public final android.widget.Button buttonSecond;
    // variables
    @Bindable
    protected ImageGalleryListActivity.GalleryHandler handler;
    /**
     * localFieldCount sets how many observed-field slots the superclass reserves; the gallery
     * subclass passes 1.
     */
    protected ImageGalleryListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , android.widget.Button buttonFirst
        , android.widget.Button buttonSecond
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
    }
    /**
     * Implementations decide how storing the handler marks the binding dirty and starts a rebind.
     */
    public abstract void setHandler(@Nullable ImageGalleryListActivity.GalleryHandler handler);
}
