/*
 * Holds the photo pager layout's views and a CarouselPhotoFragment reference. No view in the
 * layout is bound to data, so executeBindings only clears the dirty flags. No observer slots are
 * declared and onFieldChange returns false, so no observable change can schedule work; only
 * invalidateAll sets a bit.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.R;

public class PhotoPagerBinding extends PhotoPagerBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, found by tag; the pager and the recycler are located by these ids into
     * slots 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.picture_pager, 1);
            sViewsWithIds.put(R.id.rcy_h_photo, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PhotoPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PhotoPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, since nothing in this binding is observed.
        super(bindingComponent, root, 0
            , (com.ralvavia.rtb.widget.album.widget.ViewPagerFixed) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-refresh bit. The pass it triggers has nothing to write and just clears it.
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
     * Only variable id 3 is accepted; any other id returns false. A different type passed for id 3
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPhotoFragment((com.ralvavia.rtb.rta.fragment.CarouselPhotoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment. No dirty bit is set and no rebind is requested, and
     * executeBindings has no view to fill from it.
     */
    public void setPhotoFragment(@Nullable com.ralvavia.rtb.rta.fragment.CarouselPhotoFragment PhotoFragment) {
        this.mPhotoFragment = PhotoFragment;
    }

    /**
     * With zero observer slots no notification can arrive, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags are cleared, which makes hasPendingBindings false
        // again; nothing else is done with the snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;


}
