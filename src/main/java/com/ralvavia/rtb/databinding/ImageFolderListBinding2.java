/*
 * Binds a layout with a root FrameLayout, an inner LinearLayout and a ListView, and accepts a
 * folder handler as its one variable. mapBindings fills a three-slot array, and the ListView
 * reaches the parent binding from slot 2. Dirty state lives in mDirtyFlags: bit 0x1 is set when
 * the observed handler reports field 0 changed, and bit 0x2 is set by invalidateAll.
 * executeBindings writes nothing to any view; it only clears the flags.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.R;

public class ImageFolderListBinding2 extends ImageFolderListBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Sends the rcy_list id to slot 2, so mapBindings puts the ListView at bindings[2], which
        // the private constructor casts.
        sViewsWithIds.put(R.id.rcy_list, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // status bits
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ImageFolderListBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // 3 is the slot count: slots 0 and 1 hold the tagged root and inner layout, and slot 2
        // holds the id-mapped list.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageFolderListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observed-field slot 0, the only case onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (ListView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is dropped in favour of the
            // full-refresh bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; setVariable(3, h) stores h, while any other id returns
        // false and stores nothing. A value of the wrong type throws ClassCastException from the
        // cast.
        if (3 == variableId) {
            setData((com.ralvavia.rtb.shopmanage.activity.ImageFolderListActivity.ImageFolderHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.ralvavia.rtb.shopmanage.activity.ImageFolderListActivity.ImageFolderHandler data) {
        // Only stores the reference: it registers no observer, sets no dirty bit and requests no
        // rebind.
        this.data = data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handlerChanged((com.ralvavia.rtb.shopmanage.activity.ImageFolderListActivity.ImageFolderHandler) object, fieldId);
        }
        return false;
    }
    private boolean handlerChanged(com.ralvavia.rtb.shopmanage.activity.ImageFolderListActivity.ImageFolderHandler Handler, int fieldId) {
        // Field id 0 stands for a change to the whole observable, and only that case marks the
        // binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps any change that arrives during
            // the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
