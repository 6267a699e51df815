/*
 * Maps a treasure-box layout of 16 views to the fields of FragmentNewTaskBinding and the root
 * LinearLayout, with no expressions bound to any of them. The constructor fills the fields from
 * the mapBindings array, and invalidateAll and executeBindings only set and clear the dirty flags.
 * The event handler is stored by setEventHandler but is not used by any code here.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.R;

/**
 * Takes every view field from FragmentNewTaskBinding and adds only the root LinearLayout.
 */
public class TreasureBoxBinding extends FragmentNewTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        // Each id is given its slot in the 16-entry array; slot 0 is left to the root view.
        sViewIdMap.put(R.id.fl_treasure_box, 1);
        sViewIdMap.put(R.id.space_view_one, 7);
        sViewIdMap.put(R.id.tv_treasure_box_login_text, 5);
        sViewIdMap.put(R.id.tv_treasure_box_project_text, 8);
        sViewIdMap.put(R.id.tv_treasure_box_deduction_onclick, 15);
        sViewIdMap.put(R.id.tv_treasure_box_deduction_text, 14);
        sViewIdMap.put(R.id.tv_treasure_box_project_onclick, 9);
        sViewIdMap.put(R.id.title_left_content, 2);
        sViewIdMap.put(R.id.tv_treasure_box_emp_onclick, 12);
        sViewIdMap.put(R.id.tv_treasure_box_login_onclick, 6);
        sViewIdMap.put(R.id.tv_treasure_box_emp_text, 11);
        sViewIdMap.put(R.id.space_view_three, 13);
        sViewIdMap.put(R.id.space_view_zero, 4);
        sViewIdMap.put(R.id.space_view_two, 10);
        sViewIdMap.put(R.id.v_treasure_box_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    public TreasureBoxBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 passed to mapBindings matches the highest slot, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludedLayouts, sViewIdMap));
    }
    private TreasureBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local observable count 0, because nothing is observed; the arguments follow the parent
        // constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.ralvavia.rtb.initialproject.view.TreasureBoxLayout) bindings[3]
            );
        // The root LinearLayout takes slot 0 and, like the others, has its tag cleared after
        // mapping.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit here, but executeBindings only clears it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the event handler, is accepted; other ids return false.
        if (1 == variableId) {
            setEventHandler((com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler) {
        // Stored without setting a dirty bit or requesting a rebind.
        this.mEventHandler = eventHandler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; with no bindings there is nothing else to do.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no change can need a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
