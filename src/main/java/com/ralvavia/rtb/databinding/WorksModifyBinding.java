/*
 * Base binding for a works-modify layout, holding the logo image, image grid and hint text as
 * final references and a bindable WorksModifyViewModel. A subclass such as ShopWorkItemBinding
 * implements setViewModel to store the model, register it for change notifications and schedule a
 * rebind. getViewModel returns whatever was last stored, which is null until setViewModel has run.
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

import com.ralvavia.rtb.shopmanage.activity.WorksModifyActivity;

public abstract class WorksModifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RecyclerView gridImages;

  @NonNull
  public final TextView hintText;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel and the subclass's
   * binding pass.
   */
  @Bindable
  protected WorksModifyActivity.WorksModifyViewModel viewModel;

  protected WorksModifyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView logoImage, RecyclerView gridImages, TextView hintText) {
    super(bindingComponent, root, localFieldCount);
    this.logoImage = logoImage;
    this.gridImages = gridImages;
    this.hintText = hintText;
  }

  public abstract void setViewModel(
      @Nullable WorksModifyActivity.WorksModifyViewModel viewModel);

  @Nullable
  public WorksModifyActivity.WorksModifyViewModel getViewModel() {
    return viewModel;
  }
}
