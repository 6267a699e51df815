/*
 * Binds a layout holding one grid RecyclerView and keeps an EmployeesWorksPresenter reference. One
 * observer slot is declared; onFieldChange routes slot 0 to onGridModelChanged, which sets bit
 * 0x1, while invalidateAll uses bit 0x2. executeBindings only clears these bits, since no view in
 * the layout takes a bound value. The recycler is reached through the rcyGrid field.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.R;

public class RtaGridBinding extends RtaGridBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rcy_grid goes to slot 1; slot 0, the root, is found by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.rcy_grid, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public RtaGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the id-mapped grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RtaGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observer slot, slot 0, handled by onGridModelChanged.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-refresh bit; the pass it triggers only clears the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted; any other id returns false, and another type under id 3
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setGridModel((com.ralvavia.rtb.rta.fragment.EmployeesWorksShowFragment.EmployeesWorksPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter for getGridModel only. It is not registered in slot 0, and no rebind is
     * requested here.
     */
    @Override
    public void setGridModel(@Nullable com.ralvavia.rtb.rta.fragment.EmployeesWorksShowFragment.EmployeesWorksPresenter GridModel) {
        this.mGridModel = GridModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGridModelChanged((com.ralvavia.rtb.rta.fragment.EmployeesWorksShowFragment.EmployeesWorksPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, sets 0x1; any other id returns false.
     */
    private boolean onGridModelChanged(com.ralvavia.rtb.rta.fragment.EmployeesWorksShowFragment.EmployeesWorksPresenter gridModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, which resets hasPendingBindings to false;
        // nothing else uses the snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;


}
