/*
 * Keeps a card-commission layout in step with a HandleCardViewModel. It finds the views once,
 * watches the view model and its checked and visibility ObservableBooleans, and copies their
 * values into a radio button's checked state and a RadioGroup's visibility. Setters and change
 * callbacks only set bits in mDirtyFlags and ask for a rebind: 0x1 is the view model, 0x2 checked,
 * 0x4 visibility and 0x8 a full refresh. executeBindings later takes and clears those bits under
 * the lock and updates just the views whose bits are set. Until setViewModel is called, a bind
 * leaves the button unchecked and the group GONE.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;

public class CardCommissionBindingImpl extends CardCommissionBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only these two views are looked up by id, into slots 5 and 6. Slots 0 to 4 are filled
        // from the views' binding tags, which the constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.rb_counting_card, 5);
        sViewsWithIds.put(R.id.fl_commission, 6);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RadioGroup mboundView3;

    public CardCommissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots, 0 to 6; mapBindings walks the root once, and the private
        // constructor casts each view out of its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardCommissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 matches the three updateRegistration ids used here: 0 is the view
        // model, 1 checked and 2 visibility.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioGroup) bindings[3];
        this.mboundView3.setTag(null);
        this.rbCountingCard.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x8, so the first pass reads and writes every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 is part of every mask executeBindings tests, so
            // one full pass already covers any pending bits.
            mDirtyFlags = 0x8L;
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
        // Id 3 is the viewModel variable, the same id announced by notifyPropertyChanged in
        // setViewModel. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((com.ralvavia.rtb.cardmanage.activity.CustomerHandleCardActivity.HandleCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralvavia.rtb.cardmanage.activity.CustomerHandleCardActivity.HandleCardViewModel ViewModel) {
        // Registering under local field 0 moves the listener off any previous view model, or drops
        // it for null. After that, only the current object can reach onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration, so each case casts to the
        // type registered under that id.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((com.ralvavia.rtb.cardmanage.activity.CustomerHandleCardActivity.HandleCardViewModel) object, fieldId);
            case 1:
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(com.ralvavia.rtb.cardmanage.activity.CustomerHandleCardActivity.HandleCardViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks a bit and returns true. A notification
        // naming a single property id returns false and schedules nothing.
        if (fieldId == com.ralvavia.rtb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckedChanged(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        // Bit 0x2 sends only the checked path through the next executeBindings pass.
        if (fieldId == com.ralvavia.rtb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean Visibility, int fieldId) {
        if (fieldId == com.ralvavia.rtb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits together under the lock means a change that arrives while
        // views are being set adds fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvavia.rtb.cardmanage.activity.CustomerHandleCardActivity.HandleCardViewModel viewModel = this.viewModel;
        boolean viewModelVisibilityGet = false;
        androidx.databinding.ObservableBoolean viewModelVisibility = null;
        int VisibilityMViewModelVisibilityGetViewVISIBLEViewGONE = 0;
        boolean viewModelCheckedCheckedGet = false;
        androidx.databinding.ObservableBoolean viewModelChecked = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8|0x2|0x1, so the checked value is re-read on a full refresh, a new view
            // model or a checked change. Example: a lone checked change (0x2) passes this test but
            // fails 0xd, so only the radio button is updated.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.checked;
                }
                // Runs even when viewModelChecked is null, so a listener left on an older
                // ObservableBoolean is removed.
                updateRegistration(1, viewModelChecked);


                if (viewModelChecked != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedCheckedGet = viewModelChecked.get();
                }
            }
            // 0xd is 0x8|0x4|0x1, the visibility counterpart of the mask above.
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.visibility;
                }
                updateRegistration(2, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read viewModel.visibility.get()
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
                // A null view model or null field leaves the flag false, so the group becomes GONE
                // rather than INVISIBLE and takes no layout space.
                if (viewModelVisibilityGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }


                // read viewModel.visibility.get() ? View.VISIBLE : View.GONE
                VisibilityMViewModelVisibilityGetViewVISIBLEViewGONE = ((viewModelVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // All writes come after all reads and use the same masks, so a view is touched only when
        // one of its inputs changed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(VisibilityMViewModelVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the button's
            // state differs, so an unchanged value does not fire the button's own check listeners
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCountingCard, viewModelCheckedCheckedGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
