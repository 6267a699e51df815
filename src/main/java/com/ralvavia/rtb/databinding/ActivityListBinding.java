/*
 * Abstract binding for a layout that holds a single RecyclerView. Subclasses get the view through
 * the constructor and keep it in a public final field, and each subclass decides how setViewModel
 * handles the bindable EventConfigViewModel.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.rta.shopedit.EventConfigViewModel;

public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityList;

  /**
   * This stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected EventConfigViewModel viewModel;

  protected ActivityListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView activityList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityList = activityList;
  }

  public abstract void setViewModel(@Nullable EventConfigViewModel viewModel);
}
