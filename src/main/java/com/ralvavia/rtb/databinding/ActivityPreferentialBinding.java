/*
 * Keeps a dirty bit mask: invalidateAll sets 0x2, setHandler ORs in 0x1, executeBindings clears
 * it, and hasPendingBindings reports any nonzero value. No expression reads the handler, so a pass
 * only clears the mask. The root LinearLayout and the RecyclerView come from mapBindings slots 0
 * and 1, and the list is handed to the base class.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.shopmanage.activity.PreferentialActivity;

/**
 * Binding of the preferential list screen (activity_preferential): the scheme list and the
 * handler variable (BR.handler). The layout binds no expression to the handler, so setting it
 * only stores it.
 */
public class ActivityPreferentialBinding extends PreferentialListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the list's id to slot 1, the slot the private constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityPreferentialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityPreferentialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, so after invalidation the handler bit 0x1 stays clear until
            // setHandler runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is BR.handler; any other id is not a variable of this layout.
        if (1 == variableId) {
            setHandler((PreferentialActivity.PreferentialHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable PreferentialActivity.PreferentialHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 1 changed, then schedules a pass that clears the mask.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
