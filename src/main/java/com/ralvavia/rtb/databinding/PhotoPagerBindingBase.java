/*
 * Declares the pager and recycler view fields plus the bindable fragment reference for the photo
 * pager binding. The subclass constructor fills them once.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * @see PhotoPagerBinding
 */
public abstract class PhotoPagerBindingBase extends ViewDataBinding {
    @NonNull
    public final com.ralvavia.rtb.widget.album.widget.ViewPagerFixed pager;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * Written by setPhotoFragment; no getter for it is declared here.
     */
    @Bindable
    protected com.ralvavia.rtb.rta.fragment.CarouselPhotoFragment mPhotoFragment;

    protected PhotoPagerBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.ralvavia.rtb.widget.album.widget.ViewPagerFixed pager
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.recycler = recycler;
    }


}
