/*
 * Binds a customer up-level card layout to CustomerUpLevelCardViewModel: it pushes the view
 * model's observable texts and flags into views and installs click and text-change listeners.
 * Changes are tracked as bits in one dirty mask. Each observable field and the view model itself
 * set their own bit through onFieldChange, and invalidateAll sets 0x400. executeBindings takes and
 * clears that mask, re-reads only the view model fields whose bits are set, and writes them to the
 * views. Edits to the two CEditText views flow back into primaryText and secondaryText. Clicks on
 * three containers and the action button come back through handleClick to the view model.
 */
package com.ralvavia.rtb.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvavia.customviews.layout.expandablelayout.ExpandableLayout;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customer.activity.CustomerUpLevelCardActivity;
import com.ralvavia.rtb.customview.CEditText;
import com.ralvavia.rtb.widget.listener.ClickListener;

public class CustomerUpLevelCardBinding extends CustomerUpLevelCardBindingBase implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 16–32 of the bindings array so views that only need an id are
     * found; slots 0–15 come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_old, 16);
        sViewsWithIds.put(R.id.rl_card_name, 17);
        sViewsWithIds.put(R.id.tv_card_name_title, 18);
        sViewsWithIds.put(R.id.iv_down_arrow, 19);
        sViewsWithIds.put(R.id.card_new, 20);
        sViewsWithIds.put(R.id.el_cz_card, 21);
        sViewsWithIds.put(R.id.tv_new_card, 22);
        sViewsWithIds.put(R.id.rv_responsible_person, 23);
        sViewsWithIds.put(R.id.tv_please_person, 24);
        sViewsWithIds.put(R.id.rl_item_lay, 25);
        sViewsWithIds.put(R.id.iv_head, 26);
        sViewsWithIds.put(R.id.ll_employee_name, 27);
        sViewsWithIds.put(R.id.tv_waiter_name, 28);
        sViewsWithIds.put(R.id.tv_waiter_id, 29);
        sViewsWithIds.put(R.id.vw_gender, 30);
        sViewsWithIds.put(R.id.tv_waiter_hair, 31);
        sViewsWithIds.put(R.id.tv_rrr, 32);
    }

    /**
     * Reverse half of the two-way binding on primaryEditText: copies the current text into
     * viewModel.primaryText. It does nothing when either the view model or that field is null.
     */
    private InverseBindingListener mPrimaryInverseListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Reads the text as a String straight from the view each time, so the view
                    // model receives exactly what is on screen.
                    String inver = TextViewBindingAdapter.getTextString(primaryEditText);
                    CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel customerUpLevelCardViewModel1 = viewModel;
                    if (customerUpLevelCardViewModel1 != null) {
                        ObservableField<String> primaryText = customerUpLevelCardViewModel1.primaryText;
                        if (primaryText != null) {
                            primaryText.set(inver);
                        }
                    }
                }
            };
    /**
     * Same reverse binding for secondaryEditText into viewModel.secondaryText, with the same null
     * checks.
     */
    private InverseBindingListener mSecondaryInverseListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String inver = TextViewBindingAdapter.getTextString(secondaryEditText);
                    CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel customerUpLevelCardViewModel1 = viewModel;
                    if (customerUpLevelCardViewModel1 != null) {
                        ObservableField<String> secondaryText = customerUpLevelCardViewModel1.secondaryText;
                        if (secondaryText != null) {
                            secondaryText.set(inver);
                        }
                    }
                }
            };
    /**
     * Bits 0x1–0x200 are per-field changes (local field ids 0–9), and 0x400 is a full rebind. The
     * all-ones start value is replaced by 0x400 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final FrameLayout mRootFrame;
    @NonNull
    private final LinearLayout mFirstContainer;
    @NonNull
    private final TextView mFirstLabel;
    @NonNull
    private final LinearLayout mSecondContainer;
    @NonNull
    private final LinearLayout mThirdContainer;
    @NonNull
    private final TextView mSecondLabel;
    @NonNull
    private final TextView mThirdLabel;
    @NonNull
    private final LinearLayout mFourthContainer;
    @NonNull
    private final TextView mFourthLabel;
    @NonNull
    private final ImageView mFirstIcon;
    @NonNull
    private final ImageView mSecondIcon;

    /**
     * Click callbacks whose numbers match the source ids switched on in handleClick; they are
     * attached to views only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * bindings holds 33 views by slot. The indexes cast here must agree with the layout's tags and
     * with the sViewsWithIds table, or the casts fail at runtime.
     */
    private CustomerUpLevelCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields this binding tracks, ids 0–9 as used in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 10, (CardView) bindings[20], (CardView) bindings[16], (CEditText) bindings[8], (CEditText) bindings[6],
                (ExpandableLayout) bindings[21], (LinearLayout) bindings[11], (ImageView) bindings[19], (ImageView) bindings[26],
                (LinearLayout) bindings[27], (LinearLayout) bindings[17], (LinearLayout) bindings[25], (LinearLayout) bindings[23],
                (TextView) bindings[3], (TextView) bindings[18], (Button) bindings[15], (TextView) bindings[22], (TextView) bindings[24],
                (TextView) bindings[32], (TextView) bindings[31], (TextView) bindings[29], (TextView) bindings[28], (View) bindings[30]);
        // Clears the binding tags mapBindings used to locate these views, so the tags don't linger
        // on them.
        primaryEditText.setTag(null);
        secondaryEditText.setTag(null);
        fourthLabelLayout.setTag(null);
        mRootFrame = (FrameLayout) bindings[0];
        mRootFrame.setTag(null);
        mFirstContainer = (LinearLayout) bindings[1];
        mFirstContainer.setTag(null);
        mFirstLabel = (TextView) bindings[10];
        mFirstLabel.setTag(null);
        mSecondContainer = (LinearLayout) bindings[12];
        mSecondContainer.setTag(null);
        mThirdContainer = (LinearLayout) bindings[13];
        mThirdContainer.setTag(null);
        mSecondLabel = (TextView) bindings[14];
        mSecondLabel.setTag(null);
        mThirdLabel = (TextView) bindings[2];
        mThirdLabel.setTag(null);
        mFourthContainer = (LinearLayout) bindings[4];
        mFourthContainer.setTag(null);
        mFourthLabel = (TextView) bindings[5];
        mFourthLabel.setTag(null);
        mFirstIcon = (ImageView) bindings[7];
        mFirstIcon.setTag(null);
        mSecondIcon = (ImageView) bindings[9];
        mSecondIcon.setTag(null);
        titleTextView.setTag(null);
        actionButton.setTag(null);
        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 4);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Schedules the first full bind; without it nothing would be written to the views until
        // some field changed.
        invalidateAll();
    }

    /**
     * Public entry point: collects the 33 views from the inflated root, then delegates to the
     * private constructor.
     */
    public CustomerUpLevelCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Replaces the whole mask with 0x400 rather than OR-ing. Every block in executeBindings tests
     * 0x400, so one pass rewrites all views and reinstalls listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including a pending full rebind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 is the view model; any other id returns false so callers know it was not
     * accepted. A non-null value of the wrong type throws ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new view model as local field 6, so its own change notifications set bit 0x40.
     * 0x40 appears in every mask in executeBindings, so a new or null view model forces every
     * field to be re-read and re-registered.
     */
    @Override
    public void setViewModel(@Nullable CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel CustomerUpLevelCardViewModel) {
        updateRegistration(6, CustomerUpLevelCardViewModel);
        this.viewModel = CustomerUpLevelCardViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Fires property 3, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Routes a change notification by the local field id it was registered under in
     * executeBindings or setViewModel. An unknown id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPrimaryTextChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSecondaryTextChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onTertiaryTextChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onQuaternaryTextChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onQuinaryTextChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onEnabledFlagChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onViewModelChanged((CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel) object, fieldId);
            case 7:
                return onVisibleFlagChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onHintTextChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onSubtitleTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Local field 0, registered against viewModel.titleText. Only fieldId 0 (the whole value) sets
     * bit 0x1; other fieldIds return false.
     */
    private boolean onPrimaryTextChanged(ObservableField<String> PrimaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, registered against viewModel.secondLabelText; bit 0x2 drives mSecondLabel.
     */
    private boolean onSecondaryTextChanged(ObservableField<String> SecondaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2, registered against viewModel.firstLabelText; bit 0x4 drives mFirstLabel.
     */
    private boolean onTertiaryTextChanged(ObservableField<String> TertiaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3, registered against viewModel.secondaryText; bit 0x8 drives
     * secondaryEditText's text.
     */
    private boolean onQuaternaryTextChanged(ObservableField<String> QuaternaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4, registered against viewModel.primaryText; bit 0x10 drives primaryEditText's
     * text.
     */
    private boolean onQuinaryTextChanged(ObservableField<String> QuinaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5, registered against viewModel.secondaryEnabled; bit 0x20 drives
     * secondaryEditText's enabled state and mFirstIcon's visibility.
     */
    private boolean onEnabledFlagChanged(ObservableBoolean EnabledFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 6 is the view model itself; bit 0x40 makes every block re-read.
     */
    private boolean onViewModelChanged(CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 7, registered against viewModel.primaryEnabled; bit 0x80 drives
     * primaryEditText's enabled state and mSecondIcon's visibility.
     */
    private boolean onVisibleFlagChanged(ObservableBoolean VisibleFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8, registered against viewModel.thirdLabelText; bit 0x100 drives mThirdLabel.
     */
    private boolean onHintTextChanged(ObservableField<String> HintText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 9, registered against viewModel.fourthLabelText; bit 0x200 drives
     * fourthLabelLayout's visibility and mFourthLabel.
     */
    private boolean onSubtitleTextChanged(ObservableField<String> SubtitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads the view model fields whose bits are set, then writes the
     * views under the same masks. Defaults are used when the view model is null: null texts and
     * false flags. The icons and fourthLabelLayout then end up INVISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelFourthLabelTextEmptyViewINVISIBLEViewVISIBLE = 0;
        int viewModelSecondaryEnabledViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelSecondaryEnabledReadView = false;
        java.lang.String viewModelSecondLabelTextReadString = null;
        java.lang.String viewModelThirdLabelTextReadString = null;
        java.lang.String viewModelFourthLabelTextReadString = null;
        boolean viewModelFourthLabelTextEmpty = false;
        java.lang.String titleTextReadTexttostr = null;
        java.lang.String viewModelFirstLabelTextReadString = null;
        int viewModelPrimaryEnabledViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelPrimaryTextReadString = null;
        boolean viewModelPrimaryEnabledReadView = false;
        java.lang.String viewModelSecondaryTextReadString = null;
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // bit and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read the view model once so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel viewModel = this.viewModel;

        // 0x7ff covers bits 0x1–0x400; the reads are skipped when none is set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is a field's own bit, plus 0x40 (view model) and 0x400 (full rebind). For
            // example, 0x441 = 0x400 | 0x40 | 0x1.
            if ((dirtyFlags & 0x441L) != 0) {

                ObservableField<String> tempviewModelTitleText = null;
                if (viewModel != null) {
                    tempviewModelTitleText = viewModel.titleText;
                }
                // Re-registers local field 0 on every pass, so after the view model is swapped the
                // new titleText object is the one observed.
                updateRegistration(0, tempviewModelTitleText);

                if (tempviewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    titleTextReadTexttostr = tempviewModelTitleText.get();
                }
            }
            // Second label text, re-read on bit 0x2, 0x40 or 0x400.
            if ((dirtyFlags & 0x442L) != 0) {

                ObservableField<String> tempviewModelSecondLabelText = null;
                if (viewModel != null) {
                    tempviewModelSecondLabelText = viewModel.secondLabelText;
                }
                updateRegistration(1, tempviewModelSecondLabelText);

                if (tempviewModelSecondLabelText != null) {
                    // read viewModel.secondLabelText.get()
                    viewModelSecondLabelTextReadString = tempviewModelSecondLabelText.get();
                }
            }
            // First label text, re-read on bit 0x4, 0x40 or 0x400.
            if ((dirtyFlags & 0x444L) != 0) {

                ObservableField<String> tempviewModelFirstLabelText = null;
                if (viewModel != null) {
                    tempviewModelFirstLabelText = viewModel.firstLabelText;
                }
                updateRegistration(2, tempviewModelFirstLabelText);

                if (tempviewModelFirstLabelText != null) {
                    // read viewModel.firstLabelText.get()
                    viewModelFirstLabelTextReadString = tempviewModelFirstLabelText.get();
                }
            }
            // secondaryText for the secondary edit text, re-read on bit 0x8, 0x40 or 0x400.
            if ((dirtyFlags & 0x448L) != 0) {

                ObservableField<String> tempviewModelSecondaryText = null;
                if (viewModel != null) {
                    tempviewModelSecondaryText = viewModel.secondaryText;
                }
                updateRegistration(3, tempviewModelSecondaryText);

                if (tempviewModelSecondaryText != null) {
                    // read viewModel.secondaryText.get()
                    viewModelSecondaryTextReadString = tempviewModelSecondaryText.get();
                }
            }
            // primaryText for the primary edit text, re-read on bit 0x10, 0x40 or 0x400.
            if ((dirtyFlags & 0x450L) != 0) {

                ObservableField<String> tempviewModelPrimaryText = null;
                if (viewModel != null) {
                    tempviewModelPrimaryText = viewModel.primaryText;
                }
                updateRegistration(4, tempviewModelPrimaryText);

                if (tempviewModelPrimaryText != null) {
                    // read viewModel.primaryText.get()
                    viewModelPrimaryTextReadString = tempviewModelPrimaryText.get();
                }
            }
            // secondaryEnabled gives both the edit text's enabled state and an icon visibility.
            // For example, false gives a disabled secondaryEditText and an INVISIBLE mFirstIcon,
            // and true gives enabled and VISIBLE.
            if ((dirtyFlags & 0x460L) != 0) {

                androidx.databinding.ObservableBoolean tempviewModelSecondaryEnabled = null;
                if (viewModel != null) {
                    tempviewModelSecondaryEnabled = viewModel.secondaryEnabled;
                }
                updateRegistration(5, tempviewModelSecondaryEnabled);

                if (tempviewModelSecondaryEnabled != null) {
                    // read viewModel.secondaryEnabled.get()
                    viewModelSecondaryEnabledReadView = tempviewModelSecondaryEnabled.get();
                }
                // Records which branch was taken in bits above 0x400 of the local copy only; they
                // are not written back to mDirtyFlags.
                if ((dirtyFlags & 0x460L) != 0) {
                    if (viewModelSecondaryEnabledReadView) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read !viewModel.secondaryEnabled.get()
                viewModelSecondaryEnabledViewVISIBLEViewINVISIBLE = (((!viewModelSecondaryEnabledReadView)) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));


            }
            // primaryEnabled works the same way: true enables primaryEditText and shows
            // mSecondIcon, and false disables it and hides mSecondIcon with INVISIBLE, which keeps
            // its space.
            if ((dirtyFlags & 0x4c0L) != 0) {

                androidx.databinding.ObservableBoolean tempviewModelPrimaryEnabled = null;
                if (viewModel != null) {
                    tempviewModelPrimaryEnabled = viewModel.primaryEnabled;
                }
                updateRegistration(7, tempviewModelPrimaryEnabled);

                if (tempviewModelPrimaryEnabled != null) {
                    // read viewModel.primaryEnabled.get()
                    viewModelPrimaryEnabledReadView = tempviewModelPrimaryEnabled.get();
                }
                if ((dirtyFlags & 0x4c0L) != 0) {
                    if (viewModelPrimaryEnabledReadView) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read !viewModel.primaryEnabled.get()
                viewModelPrimaryEnabledViewVISIBLEViewINVISIBLE = (((!viewModelPrimaryEnabledReadView)) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // Third label text, re-read on bit 0x100, 0x40 or 0x400.
            if ((dirtyFlags & 0x540L) != 0) {

                ObservableField<String> tempviewModelThirdLabelText = null;
                if (viewModel != null) {
                    tempviewModelThirdLabelText = viewModel.thirdLabelText;
                }
                updateRegistration(8, tempviewModelThirdLabelText);

                if (tempviewModelThirdLabelText != null) {
                    // read viewModel.thirdLabelText.get()
                    viewModelThirdLabelTextReadString = tempviewModelThirdLabelText.get();
                }
            }
            // fourthLabelText sets both a text and a visibility. TextUtils.isEmpty treats null and
            // "" alike, so null or "" makes fourthLabelLayout INVISIBLE, while "A" makes it
            // VISIBLE and shows "A" in mFourthLabel.
            if ((dirtyFlags & 0x640L) != 0) {

                ObservableField<String> tempviewModelFourthLabelText = null;
                if (viewModel != null) {
                    tempviewModelFourthLabelText = viewModel.fourthLabelText;
                }
                updateRegistration(9, tempviewModelFourthLabelText);

                if (tempviewModelFourthLabelText != null) {
                    // read viewModel.fourthLabelText.get()
                    viewModelFourthLabelTextReadString = tempviewModelFourthLabelText.get();
                }

                // read TextUtils.isEmpty(viewModel.fourthLabelText.get())
                viewModelFourthLabelTextEmpty = TextUtils.isEmpty(viewModelFourthLabelTextReadString);
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModelFourthLabelTextEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // read (TextUtils.isEmpty(viewModel.fourthLabelText.get()))? View.INVISIBLE : View.VISIBLE
                viewModelFourthLabelTextEmptyViewINVISIBLEViewVISIBLE = ((viewModelFourthLabelTextEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // Write phase: the masks mirror the read phase, so each view is touched only when a value
        // it depends on was re-read.
        if ((dirtyFlags & 0x4c0L) != 0) {

            this.primaryEditText.setEnabled(viewModelPrimaryEnabledReadView);
            this.mSecondIcon.setVisibility(viewModelPrimaryEnabledViewVISIBLEViewINVISIBLE);
        }
        // Pushes primaryText into the edit text. Together with mPrimaryInverseListener this forms
        // the two-way binding.
        if ((dirtyFlags & 0x450L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryEditText, viewModelPrimaryTextReadString);
        }
        // Listeners are set only on a full rebind, since they never change. Only the
        // inverse-binding callback is supplied; the before, on and after text hooks are null.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primaryEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPrimaryInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondaryEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mSecondaryInverseListener);
            // Source ids: mSecondContainer uses 2, mThirdContainer 3, mFourthContainer 1 and
            // actionButton 4, matching the cases in handleClick.
            this.mSecondContainer.setOnClickListener(mCallback2);
            this.mThirdContainer.setOnClickListener(mCallback3);
            this.mFourthContainer.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback4);
        }
        // Applies secondaryEnabled to secondaryEditText and mFirstIcon from the values computed
        // above.
        if ((dirtyFlags & 0x460L) != 0) {

            this.secondaryEditText.setEnabled(viewModelSecondaryEnabledReadView);
            this.mFirstIcon.setVisibility(viewModelSecondaryEnabledViewVISIBLEViewINVISIBLE);
        }
        // Pushes secondaryText into secondaryEditText; edits come back through
        // mSecondaryInverseListener.
        if ((dirtyFlags & 0x448L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryEditText, viewModelSecondaryTextReadString);
        }
        // Visibility and text of the fourth label move together under the same mask.
        if ((dirtyFlags & 0x640L) != 0) {

            this.fourthLabelLayout.setVisibility(viewModelFourthLabelTextEmptyViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFourthLabel, viewModelFourthLabelTextReadString);
        }
        // Writes firstLabelText into mFirstLabel.
        if ((dirtyFlags & 0x444L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFirstLabel, viewModelFirstLabelTextReadString);
        }
        // Writes secondLabelText into mSecondLabel.
        if ((dirtyFlags & 0x442L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSecondLabel, viewModelSecondLabelTextReadString);
        }
        // Writes thirdLabelText into mThirdLabel.
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mThirdLabel, viewModelThirdLabelTextReadString);
        }
        // Writes titleText into titleTextView.
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextReadTexttostr);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callback) {
        // Each case reads the view model once and calls it only if non-null, so a click with no
        // view model set does nothing. Only id 2 passes the clicked view on; ids 4, 3 and 1 call
        // methods without arguments.
        switch(sourceId) {
            // Source 2 comes from mSecondContainer.
            case 2: {
                // localize variables for thread safety
                CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel viewModel = this.viewModel;


                boolean viewModelBoolean = false;

                // viewModel != null
                viewModelBoolean = (viewModel) != (null);
                if (viewModelBoolean) {


                    viewModel.onSecondContainerClick(callback);
                }
                break;
            }
            // Source 4 comes from actionButton.
            case 4: {
                // localize variables for thread safety
                CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel viewModel = this.viewModel;


                boolean viewModelBoolean = false;

                // viewModel != null
                viewModelBoolean = (viewModel) != (null);
                if (viewModelBoolean) {


                    viewModel.onActionButtonClick();
                }
                break;
            }
            // Source 3 comes from mThirdContainer.
            case 3: {
                // localize variables for thread safety
                CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel viewModel = this.viewModel;


                boolean viewModelBoolean = false;

                // viewModel != null
                viewModelBoolean = (viewModel) != (null);
                if (viewModelBoolean) {


                    viewModel.onThirdContainerClick();
                }
                break;
            }
            // Source 1 comes from mFourthContainer.
            case 1: {
                // localize variables for thread safety
                CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel viewModel = this.viewModel;


                boolean viewModelBoolean = false;

                // viewModel != null
                viewModelBoolean = (viewModel) != (null);
                if (viewModelBoolean) {


                    viewModel.onFourthContainerClick();
                }
                break;
            }
        }
    }
}
