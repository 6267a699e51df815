/*
 * Concrete binding for the list layout. The public constructor finds the views with mapBindings.
 * The private constructor casts slot 0 to the root LinearLayout and slot 1 to the RecyclerView,
 * then marks the binding dirty. Dirty state is one long guarded by the instance lock:
 * invalidateAll and onFieldChange set it, and executeBindings clears it. setVariable sends
 * variable id 3 to setViewModel and returns false for any other id.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;

public class ActivityListBindingImpl extends ActivityListBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Puts the RecyclerView with this id in slot 1 of the bindings array, which matches the cast
    // in the private constructor.
    sViewsWithIds.put(R.id.rv_activity_list, 1);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  public ActivityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 is the length of the bindings array: slot 0 for the root and slot 1 for the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves bit 0x2 set, so hasPendingBindings reports true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any earlier bit such as 0x1 is dropped and only 0x2
        // remains.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((com.ralvavia.rtb.rta.shopedit.EventConfigViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralvavia.rtb.rta.shopedit.EventConfigViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((com.ralvavia.rtb.rta.shopedit.EventConfigViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(com.ralvavia.rtb.rta.shopedit.EventConfigViewModel OldViewModel, int fieldId) {
    // Only field id 0 marks the view model dirty. Any other id returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the flags and zeroes them under the lock, so hasPendingBindings reports false once
      // this method has run.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
