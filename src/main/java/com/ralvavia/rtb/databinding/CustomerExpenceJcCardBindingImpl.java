/*
 * Binds a card layout to a CustomerExpenceJcCardViewModel. Text views show the model's title,
 * employeeName, count and note observables, plus a confirm text built from the count, and five
 * clickable views call the model's click methods. Observable changes arrive through onFieldChange,
 * which sets a bit in mDirtyFlags; setData and invalidateAll also set bits and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads only the values whose masks
 * match, re-registers their observables and writes the views. Each click listener is a numbered
 * ClickListener that calls back into handleClick, which forwards the click to whichever model is
 * current at click time.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customer.activity.CustomerExpenceJcCardActivity;
import com.ralvavia.rtb.widget.listener.ClickListener;

/**
 * Implementing ClickListener.ClickHandler lets one handleClick method serve all five listeners,
 * which are told apart by the number each was built with.
 */
public class CustomerExpenceJcCardBindingImpl extends CustomerExpenceJcCardBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to their slots in the bindings array, 12 to 21. Together with the bound
        // slots 0 to 11, this gives the 22 entries that the public constructor asks mapBindings
        // for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_responsible_person, 12);
        sViewsWithIds.put(R.id.tv_please_person, 13);
        sViewsWithIds.put(R.id.rl_item_lay, 14);
        sViewsWithIds.put(R.id.iv_head, 15);
        sViewsWithIds.put(R.id.ll_employee_name, 16);
        sViewsWithIds.put(R.id.tv_waiter_name, 17);
        sViewsWithIds.put(R.id.tv_waiter_id, 18);
        sViewsWithIds.put(R.id.vw_gender, 19);
        sViewsWithIds.put(R.id.tv_waiter_hair, 20);
        sViewsWithIds.put(R.id.tv_rrr, 21);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout employeeLayout;
    @NonNull
    private final android.widget.LinearLayout rightLayout;
    @NonNull
    private final android.widget.LinearLayout photoLayout;
    @NonNull
    private final android.widget.LinearLayout removeLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.Button confirmButton;
    @NonNull
    private final android.widget.TextView countText;
    @NonNull
    private final android.widget.Button editButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener removeClickListener;
    @Nullable
    private final android.view.View.OnClickListener plusClickListener;
    @Nullable
    private final android.view.View.OnClickListener minusClickListener;
    @Nullable
    private final android.view.View.OnClickListener editClickListener;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x20. The
     * bits are listed in the table at the end of the class, and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public CustomerExpenceJcCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 22-slot array. The private constructor
        // then casts each slot to its view type, so a layout whose views do not match these types
        // fails here with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludedLayouts, sViewsWithIds));
    }

    private CustomerExpenceJcCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots used by updateRegistration and onFieldChange, 0
        // to 4. The casts hand the base class its public views by slot index.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[19]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout marker used to locate this view, now that the view has been found.
        this.rootLayout.setTag(null);
        this.employeeLayout = (android.widget.LinearLayout) bindings[1];
        this.employeeLayout.setTag(null);
        this.rightLayout = (android.widget.LinearLayout) bindings[10];
        this.rightLayout.setTag(null);
        this.photoLayout = (android.widget.LinearLayout) bindings[2];
        this.photoLayout.setTag(null);
        this.removeLayout = (android.widget.LinearLayout) bindings[3];
        this.removeLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[7];
        this.confirmButton.setTag(null);
        this.countText = (android.widget.TextView) bindings[8];
        this.countText.setTag(null);
        this.editButton = (android.widget.Button) bindings[9];
        this.editButton.setTag(null);
        this.confirmText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 5);
        removeClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 4);
        plusClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 2);
        minusClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 3);
        editClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 1);
        // Schedules the first full bind. It must come after the views and listeners are assigned,
        // because executeBindings uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 is part of every mask that executeBindings tests, so
            // this one bit forces every value to be re-read and the listeners to be attached.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id for data, the same id setData passes to notifyPropertyChanged. Any
        // other id returns false so the caller knows the variable is not part of this layout.
        if (3 == variableId) {
            setData((CustomerExpenceJcCardActivity.CustomerExpenceJcCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable CustomerExpenceJcCardActivity.CustomerExpenceJcCardViewModel data) {
        // Registers the model in observable slot 3 so its own change notifications reach
        // onDataChanged. Calling this also drops the registration on the previous model.
        updateRegistration(3, data);
        this.data = data;
        synchronized (this) {
            // Bit 0x8 is in all four value masks, so a new model causes title, employeeName, count
            // and note to be re-read and re-registered on the next bind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one the object was registered under: 0 title, 1 employeeName, 2
        // count, 3 data, 4 note. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onDataChanged((CustomerExpenceJcCardActivity.CustomerExpenceJcCardViewModel) object, fieldId);
            case 4:
                return onNoteChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set sends. Any other
        // property id is ignored and returns false, so it causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered with data.employeeName in executeBindings, so this sets the bit that
     * refreshes nameText.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.String> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onDataChanged(CustomerExpenceJcCardActivity.CustomerExpenceJcCardViewModel Data, int fieldId) {
        // Fires when the model itself reports a whole-object change. Its bit re-reads every field,
        // just as setData does.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoteChanged(androidx.databinding.ObservableField<java.lang.String> note, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means a change reported while the views
        // are being written sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataEmployeeNameGet = null;
        java.lang.String dataCountGet = null;
        java.lang.String dataTitleGet = null;
        com.ralvavia.rtb.customer.activity.CustomerExpenceJcCardActivity.CustomerExpenceJcCardViewModel data = this.data;
        java.lang.String dataConfirmRepenceTimesGetConfirmTextStringFormatConfirmRepenceTimes = null;
        androidx.databinding.ObservableField<java.lang.String> dataNote = null;
        java.lang.String dataNoteGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataEmployeeName = null;
        androidx.databinding.ObservableField<java.lang.String> dataCount = null;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;

        // 0x3f covers all six bits. When none is set the reads are skipped, and the view updates
        // below each test the flags again on their own.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is 0x20|0x8|0x1, so title is re-read on a full bind, a new model or a title
            // change. For example, a count change alone gives flags 0x4, which misses this mask
            // and leaves titleText untouched.
            if ((dirtyFlags & 0x29L) != 0) {
                // read data.title
                dataTitle = data != null ? data.title : null;
                // Re-registering on each pass keeps slot 0 on the current model's field. A null
                // model yields null here, which drops the old registration and leaves titleText
                // with null text.
                updateRegistration(0, dataTitle);


                if (dataTitle != null) {
                    // read data.title.get()
                    dataTitleGet = dataTitle.get();
                }
            }
            // 0x2a is 0x20|0x8|0x2, and the employeeName observable sits in slot 1.
            if ((dirtyFlags & 0x2aL) != 0) {


                // read data.employeeName
                dataEmployeeName = data != null ? data.employeeName : null;
                updateRegistration(1, dataEmployeeName);


                if (dataEmployeeName != null) {
                    // read data.employeeName.get()
                    dataEmployeeNameGet = dataEmployeeName.get();
                }
            }
            // 0x2c is 0x20|0x8|0x4. The count text is also formatted into the
            // confirm_repence_times string, and the count is passed to format even when it is
            // null, so countText and confirmText are always refreshed together.
            if ((dirtyFlags & 0x2cL) != 0) {


                // read data.count
                dataCount = data != null ? data.count : null;
                updateRegistration(2, dataCount);


                if (dataCount != null) {
                    // read data.count.get()
                    dataCountGet = dataCount.get();
                }


                // read String.format(confirmText.getResources().getString(R.string.confirm_repence_times), data.count.get())
                dataConfirmRepenceTimesGetConfirmTextStringFormatConfirmRepenceTimes = java.lang.String.format(this.confirmText.getResources().getString(R.string.confirm_repence_times), dataCountGet);
            }
            // 0x38 is 0x20|0x10|0x8, and the note observable sits in slot 4.
            if ((dirtyFlags & 0x38L) != 0) {


                // read data.note
                dataNote = data != null ? data.note : null;
                updateRegistration(4, dataNote);


                if (dataNote != null) {
                    // read data.note.get()
                    dataNoteGet = dataNote.get();
                }
            }
        }
        // Only a full bind attaches listeners, because they never change and look up the model at
        // click time. By listener number, rightLayout calls onRemoveClick, removeLayout
        // onEditClick, confirmButton onPlusClick, editButton onMinusClick and confirmText
        // onConfirmClick.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rightLayout.setOnClickListener(removeClickListener);
            this.removeLayout.setOnClickListener(editClickListener);
            this.confirmButton.setOnClickListener(plusClickListener);
            this.editButton.setOnClickListener(minusClickListener);
            this.confirmText.setOnClickListener(confirmClickListener);
        }
        // Each view is written only when its mask matched above, so the local value read in that
        // step is the one shown.
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataEmployeeNameGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataTitleGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, dataCountGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, dataConfirmRepenceTimesGetConfirmTextStringFormatConfirmRepenceTimes);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, dataNoteGet);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // Reads this.data once, so a setData on another thread cannot swap the model between the
        // null check and the call.
        com.ralvavia.rtb.customer.activity.CustomerExpenceJcCardActivity.CustomerExpenceJcCardViewModel data1 = this.data;


        dataJavaLangObjectNull = (data1) != (null);
        // With no model set, every click is ignored; a sourceId outside 1 to 5 also does nothing.
        if (dataJavaLangObjectNull) {


            switch (sourceId) {
                case 1: {
                    data1.onEditClick();
                    break;
                }
                case 2: {
                    data1.onPlusClick();
                    break;
                }
                case 3: {
                    data1.onMinusClick();
                    break;
                }
                case 4: {
                    data1.onRemoveClick();
                    break;
                }
                case 5: {
                    data1.onConfirmClick();
                    break;
                }
            }
        }
    }

    /* dirty flags
        0x1L: data.title
        0x2L: data.employeeName
        0x4L: data.count
        0x8L: data
        0x10L: data.note
        0x20L: everything (initial bind)
    */
}
