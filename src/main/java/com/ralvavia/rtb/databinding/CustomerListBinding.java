/*
 * Binds the customer list layout to a CustomerListViewModel by copying the model's observable
 * title into titleText. The constructor pulls the layout's views into fields. setCustomerList and
 * the change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock, then rewrites the title. The view model sits in
 * observer slot 1 and its title field in slot 0, so a later title.set or a model notifyChange
 * schedules another pass.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.R;

public class CustomerListBinding extends CustomerListBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to the indices mapBindings fills. Slot 0 (the root) and slot 1 (titleText)
     * are not listed, so those two are found through the layout's binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.group_list_title, 2);
            sViewsWithIds.put(R.id.smart_layout, 3);
            sViewsWithIds.put(R.id.search_title, 4);
            sViewsWithIds.put(R.id.rcy_list, 5);
            sViewsWithIds.put(R.id.icd_default, 6);
            sViewsWithIds.put(R.id.empty_page, 7);
            sViewsWithIds.put(R.id.iv_default_image, 8);
            sViewsWithIds.put(R.id.tv_default_text, 9);
            sViewsWithIds.put(R.id.side_bar_view, 10);
            sViewsWithIds.put(R.id.float_tv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks root once and returns 12 slots, indices 0 to 11, which covers the highest
     * index 11 used in sViewsWithIds.
     */
    public CustomerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots: slot 0 for the title field and slot 1 for the view
        // model. Each cast assumes the view at that index has that type; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.ralvavia.rtb.widget.contacts.SideBarView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed for mapBindings to locate these views, so they are cleared
        // once the views are held.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the title even before any model
        // is set. It also overwrites the -1 that the field initializer left.
        invalidateAll();
    }

    /**
     * 0x4 is the full-refresh bit and lies inside the 0x7 mask, so the next pass re-reads
     * everything. Plain assignment is enough because a full refresh already covers bits 0x1 and
     * 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any remaining bit means a rebind is owed. The lock matches the writers in invalidateAll,
     * setCustomerList and the change callbacks.
     */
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
     * Only variable id 3 is handled; any other id returns false so the caller can tell it was not
     * applied. The cast throws if another type is passed for id 3.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCustomerList((com.ralvavia.rtb.customer.fragment.CustomerListFragment.CustomerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model in observer slot 1, which replaces the previous registration. It
     * then stores the model, sets bit 0x2 and requests a rebind, so the title is re-read from the
     * new model.
     */
    @Override
    public void setCustomerList(@Nullable com.ralvavia.rtb.customer.fragment.CustomerListFragment.CustomerListViewModel CustomerList) {
        updateRegistration(1, CustomerList);
        this.mCustomerList = CustomerList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Routes change notifications by observer slot: 0 is the title field registered in
     * executeBindings, 1 is the model registered in setCustomerList. Returning true tells the base
     * class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCustomerListChanged((com.ralvavia.rtb.customer.fragment.CustomerListFragment.CustomerListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, marks bit 0x1; any other property id returns false
     * and schedules nothing.
     */
    private boolean onTitleChanged(ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * A whole-object change on the model sets 0x2, the same bit setCustomerList uses, so the title
     * field is fetched again.
     */
    private boolean onCustomerListChanged(com.ralvavia.rtb.customer.fragment.CustomerListFragment.CustomerListViewModel customerList, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. A change that arrives during binding therefore
        // sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleString = null;
        com.ralvavia.rtb.customer.fragment.CustomerListFragment.CustomerListViewModel customerList = mCustomerList;
        ObservableField<java.lang.String> titleAndroidStringTitle = null;

        // Each bit in use (0x1 title, 0x2 model, 0x4 full refresh) affects the title, hence one
        // 0x7 mask. For example, title.set leaves 0x1, and 0x1 & 0x7 is nonzero.
        if (((dirtyFlags & 0x7L) != 0)) {


            if (((dirtyFlags & 0x7L) != 0)) {

                        if (customerList != null) {
                            // read customerList.title
                            titleAndroidStringTitle = customerList.title;
                        }
                        // Re-registering on every pass makes slot 0 follow whichever title field
                        // the current model holds. With a null model the value passed is null.
                        updateRegistration(0, titleAndroidStringTitle);


                        if (titleAndroidStringTitle != null) {
                            // read customerList.title.get()
                            titleString = titleAndroidStringTitle.get();
                        }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or null title field, titleString stays null and null is passed as
            // the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;


}
