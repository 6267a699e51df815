/*
 * Ties a customer-edit screen to a CustomerModifyViewModel in both directions. Its name, input,
 * sex, birthday and info fields are copied into text views, and its enabled flag switches views
 * between visible, invisible and gone. Edits in two text fields are written back into the view
 * model, and three clickable views call its handlers. Setters and change callbacks only set bits
 * in mDirtyFlags (0x1 info, 0x2 input, 0x4 enabled, 0x8 sex, 0x10 birthday, 0x20 view model, 0x40
 * name, 0x80 full refresh) and request a rebind. executeBindings takes and clears those bits under
 * the lock, re-reads only the fields whose bits are set, and writes only those views.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;

public class CustomerModifyBindingImpl extends CustomerModifyBindingBase implements com.ralvavia.rtb.widget.listener.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the sex and birthday rows are found by id, at slots 11 and 12 of the 13-slot array.
        // The other views come from binding tags, which the constructor clears with setTag(null).
        sViewsWithIds.put(R.id.ll_add_sex, 11);
        sViewsWithIds.put(R.id.ll_add_birthday, 12);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the text watcher that the first full pass installs on nameEdit, and copies
        // the view's current text into viewModel.name. When the view model or its name field is
        // null, nothing is stored and the typed text lives only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            // is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            com.ralvavia.rtb.customer.activity.CustomerModifyActivity.CustomerModifyViewModel viewModel = CustomerModifyBindingImpl.this.viewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;
                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // set() notifies the name field's listeners, which marks bit 0x40 and
                    // schedules a rebind. That rebind hands the same text back through
                    // TextViewBindingAdapter.setText, which leaves the view alone when the
                    // contents already match, so the round trip stops there.
                    viewModelName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as for nameEdit, but reads mboundView2 and stores into viewModel.input,
        // which the 0xa2 path then shows again in mboundView2.
        @Override
        public void onChange() {
            // Inverse of viewModel.input.get()
            // is viewModel.input.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.input != null
            boolean viewModelInputJavaLangObjectNull = false;
            com.ralvavia.rtb.customer.activity.CustomerModifyActivity.CustomerModifyViewModel viewModel = CustomerModifyBindingImpl.this.viewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInput = viewModel.input;
                viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
                if (viewModelInputJavaLangObjectNull) {




                    viewModelInput.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    public CustomerModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, 0 to 12, filled by one walk of the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CustomerModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 7 covers registration ids 0 to 6. nameEdit and infoText come from tagged
        // slots 6 and 8, and the two rows come from id slots 11 and 12.
        super(bindingComponent, root, 7
                , (android.widget.EditText) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[8]
        );
        this.nameEdit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.ralvavia.rtb.widget.listener.ClickListener(this, 3);
        // The second argument matches a sourceId case in handleClick: 3 is save, 1 is info and 2
        // is birthday. The three callbacks are built once here and attached on the first full
        // pass.
        mCallback47 = new com.ralvavia.rtb.widget.listener.ClickListener(this, 1);
        mCallback48 = new com.ralvavia.rtb.widget.listener.ClickListener(this, 2);
        // Sets only 0x80, which belongs to every mask, so the first pass binds every view and
        // installs all watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x80 alone already forces every read and every write.
            mDirtyFlags = 0x80L;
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
        // Id 3 is the viewModel variable and matches the id sent by notifyPropertyChanged; any
        // other id returns false.
        if (3 == variableId) {
            setViewModel((com.ralvavia.rtb.customer.activity.CustomerModifyActivity.CustomerModifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralvavia.rtb.customer.activity.CustomerModifyActivity.CustomerModifyViewModel ViewModel) {
        // The view model itself is local field 5. Re-registering moves the listener off any
        // previous object, so onViewModelChanged only hears the current one.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in each field mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0 and 0xe0), so swapping the
            // view model re-reads and re-registers all six fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the updateRegistration ids: 0 info, 1 input, 2 enabled, 3 sex, 4
        // birthday, 5 view model, 6 name.
        switch (localFieldId) {
            case 0:
                return onInfoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onInputChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onSexChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onBirthdayChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onViewModelChanged((com.ralvavia.rtb.customer.activity.CustomerModifyActivity.CustomerModifyViewModel) object, fieldId);
            case 6:
                return onNameFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onInfoChanged(androidx.databinding.ObservableField<java.lang.String> Info, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit; ObservableField.set reports with
        // that id. A callback naming any other property id returns false.
        if (fieldId == com.ralvavia.rtb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onInputChanged(androidx.databinding.ObservableField<java.lang.String> Input, int fieldId) {
        if (fieldId == com.ralvavia.rtb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == com.ralvavia.rtb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSexChanged(androidx.databinding.ObservableField<java.lang.String> Sex, int fieldId) {
        if (fieldId == com.ralvavia.rtb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onBirthdayChanged(androidx.databinding.ObservableField<java.lang.String> Birthday, int fieldId) {
        if (fieldId == com.ralvavia.rtb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(com.ralvavia.rtb.customer.activity.CustomerModifyActivity.CustomerModifyViewModel ViewModel, int fieldId) {
        if (fieldId == com.ralvavia.rtb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onNameFieldChanged(androidx.databinding.ObservableField<java.lang.String> NameField, int fieldId) {
        if (fieldId == com.ralvavia.rtb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together means a change made during this pass, such as
            // an inverse listener's set(), leaves its own bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvavia.rtb.customer.activity.CustomerModifyActivity.CustomerModifyViewModel viewModel = this.viewModel;
        java.lang.String sexValue = null;
        int viewModelEnabledGetViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> sex = null;
        java.lang.String viewModelInfoValue = null;
        java.lang.String viewModelNameNameValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfo = null;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> name = null;
        java.lang.String viewModelInputValue = null;
        java.lang.Boolean viewModelEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> birthday = null;
        java.lang.String viewModelBirthdayValue = null;
        int VisibilityMboundView5AndroidVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> input = null;
        java.lang.Boolean viewModelEnabledGetMboundView2AndroidBooleanTrueViewModelEnabledGetsMboundView10AndroidBooleanTrue = false;

        // 0xff tests all eight change bits at once. When none are set, each write block below also
        // finds its mask clear.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 is 0x80|0x20|0x1, so info is re-read on a full refresh, a new view model or an
            // info change. Example: a lone birthday change (0x10) fails this test and every other
            // mask except 0xb0, so only mboundView9's text is rewritten.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.info;
                }
                // Called even with null, so a listener left on an older info field is dropped.
                updateRegistration(0, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.get()
                    viewModelInfoValue = viewModelInfo.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.input
                    input = viewModel.input;
                }
                updateRegistration(1, input);


                if (input != null) {
                    // read viewModel.input.get()
                    viewModelInputValue = input.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.enabled;
                }
                updateRegistration(2, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }
                // With enabled true, mboundView3 and mboundView5 become VISIBLE, mboundView7
                // INVISIBLE and nameEdit disabled. With false, or a null view model or field, 3
                // and 5 become GONE, 7 VISIBLE and nameEdit editable.
                if (viewModelEnabledGet) {
                    dirtyFlags |= 0x200L | 0x800L | 0x2000L;
                } else {
                    dirtyFlags |= 0x100L | 0x400L | 0x1000L;
                }


                // read viewModel.enabled.get() ? View.INVISIBLE : View.VISIBLE
                viewModelEnabledGetViewINVISIBLEViewVISIBLE = ((viewModelEnabledGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));


                // read viewModel.enabled.get() ? View.VISIBLE : View.GONE
                VisibilityMboundView5AndroidVisibilityViewVISIBLEViewGONE = ((viewModelEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !viewModel.enabled.get()
                viewModelEnabledGetMboundView2AndroidBooleanTrueViewModelEnabledGetsMboundView10AndroidBooleanTrue = !viewModelEnabledGet;
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sex
                    sex = viewModel.sex;
                }
                updateRegistration(3, sex);


                if (sex != null) {
                    // read viewModel.sex.get()
                    sexValue = sex.get();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.birthday
                    birthday = viewModel.birthday;
                }
                updateRegistration(4, birthday);


                if (birthday != null) {
                    // read viewModel.birthday.get()
                    viewModelBirthdayValue = birthday.get();
                }
            }
            // 0xe0 is 0x80|0x40|0x20, the name counterpart of the masks above.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    name = viewModel.name;
                }
                updateRegistration(6, name);


                if (name != null) {
                    // read viewModel.name.get()
                    viewModelNameNameValue = name.get();
                }
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // nameEdit takes the negated flag, so it is editable exactly when enabled is false.
            this.nameEdit.setEnabled(viewModelEnabledGetMboundView2AndroidBooleanTrueViewModelEnabledGetsMboundView10AndroidBooleanTrue);
            this.mboundView3.setVisibility(VisibilityMboundView5AndroidVisibilityViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(VisibilityMboundView5AndroidVisibilityViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelEnabledGetViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what nameEdit already holds, so a
            // value that came from nameEdit's own write-back is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelNameNameValue);
        }
        // Only the full-refresh bit attaches watchers and click listeners, so they are installed
        // once per invalidateAll and not on every field change.
        if ((dirtyFlags & 0x80L) != 0) {

            // The three text callbacks are null; only the inverse listener receives edits and
            // writes them into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditandroidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback49);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditandroidTextAttrChanged);
            // mboundView9 both shows the birthday text and triggers handler id 2; infoText
            // triggers id 1, and mboundView10 above triggers id 3.
            this.mboundView9.setOnClickListener(this.mCallback48);
            this.infoText.setOnClickListener(this.mCallback47);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInputValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, sexValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelBirthdayValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelInfoValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralvavia.rtb.customer.activity.CustomerModifyActivity.CustomerModifyViewModel viewModel = this.viewModel;
        // viewModel
        com.ralvavia.rtb.customer.activity.CustomerModifyActivity.CustomerModifyViewModel viewModel_1 = this.viewModel;
        // viewModel
        com.ralvavia.rtb.customer.activity.CustomerModifyActivity.CustomerModifyViewModel viewModel_2 = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_2 = false;



        // With a null view model any click does nothing, and an id outside 1 to 3 is ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    viewModel_1.onInfoClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull_2) {
                    viewModel_2.onBirthdayClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Unlike the info and birthday handlers, the save handler is called without
                    // the clicked view.
                    viewModel.onSaveClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
