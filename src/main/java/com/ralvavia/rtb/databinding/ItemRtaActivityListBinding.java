/*
 * Data binding for a row layout with no variables and no observed fields. The constructor maps the
 * single root view, clears its tag and requests a first rebind. The dirty-flag methods only track
 * whether that empty rebind has run. executeBindings writes nothing to any view; it just resets
 * the flags, so hasPendingBindings turns false afterwards.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one row of the event list (item_rta_activity_list); it has no variables, so it only
 * marks the root.
 */
public class ItemRtaActivityListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemRtaActivityListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot: the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, null));
    }

    private ItemRtaActivityListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is ever registered for change events here.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag used; any nonzero value means a rebind is still pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no field change needs a rebind; with no
        // registered fields, this path has nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding step, since no view takes a value from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
