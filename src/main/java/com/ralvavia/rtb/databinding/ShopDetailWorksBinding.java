/*
 * Abstract binding for the shop works layout. It exposes an image view, a ViewPagerFixed, a
 * RecyclerView and three TextViews as public final fields, each set once in the constructor. It
 * also holds a bindable WorksViewModel, which subclasses assign through setViewModel and callers
 * read back with getViewModel.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.rta.fragment.ShopDetailWorksFragment.WorksViewModel;
import com.ralvavia.rtb.widget.album.widget.ViewPagerFixed;

public abstract class ShopDetailWorksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPagerFixed viewPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  /**
   * getViewModel returns whatever this field holds, which is null until a subclass assigns it.
   */
  @Bindable
  protected WorksViewModel viewModel;

  /**
   * The six view arguments are stored as given, so their order here must match the order in which
   * subclasses pass them.
   */
  protected ShopDetailWorksBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ViewPagerFixed viewPager,
      RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }

  @Nullable
  public WorksViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The getter only reads the protected field, so an implementation must store the value there for
   * getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable WorksViewModel viewModel);
}
