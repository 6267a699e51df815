/*
 * Holds only the root LinearLayout from a one-slot mapBindings call, plus a dirty mask.
 * invalidateAll sets the mask to 1 and executeBindings clears it, so hasPendingBindings is true
 * from construction until the first pass. setVariable and onFieldChange both always return false.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the settings screen (activity_rta_my_setting). The screen binds its views with
 * ButterKnife; the layout has no variables, so this only marks the root.
 */
public class ActivityRtaMySettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityRtaMySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot: the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, null));
    }

    private ActivityRtaMySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's binding tag, so it is cleared before setRootTag
        // tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared at the end of the class, but its -1 initializer runs right after
        // super returns, so this call then sets the mask to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
