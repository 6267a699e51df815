/*
 * Finds the views of the tabbed search layout and hands them to TabSearchBindingBase. It has no
 * variables and observes nothing, so its binding cycle only sets and clears one flag. The six
 * views are looked up by id into slots 1 to 6 of a seven-slot array, and slot 0 is the root
 * LinearLayout.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;

public class TabSearchBindingImpl extends TabSearchBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each slot number here decides which bindings[] index the constructor casts, so changing
        // a slot requires changing the matching cast.
        sViewsWithIds.put(R.id.base_search_bar_text_gp, 1);
        sViewsWithIds.put(R.id.base_customer_search_text, 2);
        sViewsWithIds.put(R.id.base_customer_search_text_btn, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.mVp, 5);
        sViewsWithIds.put(R.id.emlty_notice_lay_out, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TabSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TabSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable is ever registered, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.ralvavia.rtb.widget.searchbar.BaseSearchBarTextView) bindings[1]
            , (com.ralvavia.rtb.widget.EmptyNoticeLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings pass
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to any view; the pass only consumes the flag, so hasPendingBindings
        // then returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
