/*
 * Connects the old-card form to its view model in both directions. Model fields flow into the text
 * views and the submit button; typing in the amount and old-card-number edits writes back into the
 * model, and taps come back as model calls. The constructor maps the layout into 23 view slots and
 * queues a first full pass, while setViewModel and every observed field change queue only a data
 * pass. Each executeBindings pass takes and clears the dirty flags under the lock, registers every
 * field again and resets every bound view.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvavia.customviews.layout.expandablelayout.ExpandableLayout;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.handlecard.HandleOldCardFragment;
import com.ralvavia.rtb.customview.CEditText;
import com.ralvavia.rtb.widget.listener.ClickListener;

/**
 * Binds fragment_handle_old_card to a HandleOldCardViewModel. Local field 0 is the view model, 1
 * to 12 its observable fields; any change re-reads all of them. Dirty bit 0x1 is a data change,
 * 0x2 a full rebind that also attaches the click listeners and text watchers. Clicks carry ids 1
 * to 4: card type, card, waiter, submit.
 */
public class FragmentHandleOldCardBinding2 extends FragmentHandleOldCardBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag; their slot numbers are the indices the private
     * constructor casts into the superclass's public fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without an expression but driven by the fragment, after the tagged slots 0-13.
        sViewsWithIds.put(R.id.el_cz_card, 14);
        sViewsWithIds.put(R.id.el_jc_card, 15);
        sViewsWithIds.put(R.id.et_remain_count, 16);
        sViewsWithIds.put(R.id.tv_no_waiter, 17);
        sViewsWithIds.put(R.id.iv_employee_gender, 18);
        sViewsWithIds.put(R.id.tv_waiter_name, 19);
        sViewsWithIds.put(R.id.tv_waiter_code, 20);
        sViewsWithIds.put(R.id.tv_waiter_type, 21);
        sViewsWithIds.put(R.id.tv_waiter_more, 22);
    }

    /**
     * Slots 0 to 13 come from binding tags in the layout and are reached only through these
     * private fields.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout cardTypeLayout;
    @NonNull
    private final TextView cardTypeText;
    @NonNull
    private final LinearLayout selectCardLayout;
    @NonNull
    private final TextView cardNameText;
    /**
     * Shown from amountText and written back into it by amountWatcher.
     */
    @NonNull
    private final CEditText amountEdit;
    @NonNull
    private final TextView czDiscountText;
    @NonNull
    private final TextView czValidityText;
    @NonNull
    private final TextView jcItemText;
    @NonNull
    private final TextView jcCountText;
    @NonNull
    private final TextView jcValidityText;
    /**
     * Shown from oldCardNumber and written back into it by oldCardNumberWatcher.
     */
    @NonNull
    private final EditText oldCardNumberEdit;
    @NonNull
    private final LinearLayout waiterLayout;
    /**
     * Its text comes from submitText, and it is enabled only while canSubmit is true.
     */
    @NonNull
    private final TextView submitButton;

    /**
     * Two-way bindings: the typed amount and old card number go back into amountText and
     * oldCardNumber.
     */
    private final InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model is read when the text changes, not when the watcher was made, so a later
            // setViewModel takes effect; with no model the typed text is dropped.
            HandleOldCardFragment.HandleOldCardViewModel model = viewModel;
            if (model != null) {
                // Setting the field calls onFieldChange, whose rebind writes the same text back;
                // TextViewBindingAdapter.setText leaves a view alone when its text already
                // matches, so the cursor is not reset.
                model.amountText.set(TextViewBindingAdapter.getTextString(amountEdit));
            }
        }
    };
    private final InverseBindingListener oldCardNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            HandleOldCardFragment.HandleOldCardViewModel model = viewModel;
            if (model != null) {
                model.oldCardNumber.set(TextViewBindingAdapter.getTextString(oldCardNumberEdit));
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHandleOldCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 0 to 13 are tagged views and 14 to 22 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentHandleOldCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 local fields: slot 0 for the view model and 1 to 12 for the observable fields read in
        // executeBindings.
        super(bindingComponent, root, 13
                , (ExpandableLayout) bindings[14]
                , (ExpandableLayout) bindings[15]
                , (CEditText) bindings[16]
                , (TextView) bindings[17]
                , (ImageView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, leaving the view's tag free.
        this.rootLayout.setTag(null);
        this.cardTypeLayout = (LinearLayout) bindings[1];
        this.cardTypeLayout.setTag(null);
        this.cardTypeText = (TextView) bindings[2];
        this.cardTypeText.setTag(null);
        this.selectCardLayout = (LinearLayout) bindings[3];
        this.selectCardLayout.setTag(null);
        this.cardNameText = (TextView) bindings[4];
        this.cardNameText.setTag(null);
        this.amountEdit = (CEditText) bindings[5];
        this.amountEdit.setTag(null);
        this.czDiscountText = (TextView) bindings[6];
        this.czDiscountText.setTag(null);
        this.czValidityText = (TextView) bindings[7];
        this.czValidityText.setTag(null);
        this.jcItemText = (TextView) bindings[8];
        this.jcItemText.setTag(null);
        this.jcCountText = (TextView) bindings[9];
        this.jcCountText.setTag(null);
        this.jcValidityText = (TextView) bindings[10];
        this.jcValidityText.setTag(null);
        this.oldCardNumberEdit = (EditText) bindings[11];
        this.oldCardNumberEdit.setTag(null);
        this.waiterLayout = (LinearLayout) bindings[12];
        this.waiterLayout.setTag(null);
        this.submitButton = (TextView) bindings[13];
        this.submitButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first full pass, which also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a pending 0x1 is folded into the full pass, which resets
            // every view anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a pass is queued and executeBindings has not yet cleared the flags.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 4 (handleOldCardCtrl) is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for any other id tells the caller this layout has no such variable.
        if (4 == variableId) {
            setViewModel((HandleOldCardFragment.HandleOldCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HandleOldCardFragment.HandleOldCardViewModel ViewModel) {
        // Slot 0 watches the view model itself; a null model drops the old registration, so the
        // old model stops queuing passes.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Only 0x1 is set: the listeners were attached in the constructor's full pass and are
            // not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The ids are ignored: any change to the model or its 12 fields causes the same full
            // re-read. Returning true asks for the rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags inside the lock means a change that arrives during the
            // pass sets a new bit and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HandleOldCardFragment.HandleOldCardViewModel model = this.viewModel;
        // Each read also registers its slot again, so after the model is replaced the new fields
        // are watched and the old ones are let go. With no model every boolean reads false and
        // every text null.
        boolean isCzCard = readBoolean(1, model == null ? null : model.isCzCard);
        boolean canSubmit = readBoolean(2, model == null ? null : model.canSubmit);
        String oldCardNumber = readText(3, model == null ? null : model.oldCardNumber);
        String amountText = readText(4, model == null ? null : model.amountText);
        String czCardName = readText(5, model == null ? null : model.czCardName);
        String submitText = readText(6, model == null ? null : model.submitText);
        String czDiscountText = readText(7, model == null ? null : model.czDiscountText);
        String czValidity = readText(8, model == null ? null : model.czValidity);
        String jcCardName = readText(9, model == null ? null : model.jcCardName);
        String jcItemName = readText(10, model == null ? null : model.jcItemName);
        String jcCardCount = readText(11, model == null ? null : model.jcCardCount);
        String jcValidity = readText(12, model == null ? null : model.jcValidity);

        // Only the full pass from invalidateAll attaches listeners; a pass with 0x1 alone skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // The number passed is the sourceId that handleClick switches on.
            this.cardTypeLayout.setOnClickListener(new ClickListener(this, 1));
            this.selectCardLayout.setOnClickListener(new ClickListener(this, 2));
            this.waiterLayout.setOnClickListener(new ClickListener(this, 3));
            this.submitButton.setOnClickListener(new ClickListener(this, 4));
            // The inverse listener runs after each edit; the three other watcher slots are left
            // null.
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, amountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.oldCardNumberEdit, null, null, null, oldCardNumberWatcher);
        }
        // Example: with isCzCard true the views show 储值卡 and czCardName; with it false, or no
        // model, they show 计次卡 and jcCardName.
        TextViewBindingAdapter.setText(this.cardTypeText, isCzCard ? "储值卡" : "计次卡");
        TextViewBindingAdapter.setText(this.cardNameText, isCzCard ? czCardName : jcCardName);
        TextViewBindingAdapter.setText(this.amountEdit, amountText);
        TextViewBindingAdapter.setText(this.czDiscountText, czDiscountText);
        TextViewBindingAdapter.setText(this.czValidityText, czValidity);
        TextViewBindingAdapter.setText(this.jcItemText, jcItemName);
        TextViewBindingAdapter.setText(this.jcCountText, jcCardCount);
        TextViewBindingAdapter.setText(this.jcValidityText, jcValidity);
        TextViewBindingAdapter.setText(this.oldCardNumberEdit, oldCardNumber);
        TextViewBindingAdapter.setText(this.submitButton, submitText);
        // Disabled when canSubmit is false or when no model is set.
        this.submitButton.setEnabled(canSubmit);
    }

    /**
     * Watches field in slot localFieldId and returns its value; null reads as false.
     */
    private boolean readBoolean(int localFieldId, ObservableBoolean field) {
        updateRegistration(localFieldId, field);
        // Example: a null field gives false; a field holding true gives true.
        return field != null && field.get();
    }

    /**
     * Watches field in slot localFieldId and returns its value; null reads as null.
     */
    private String readText(int localFieldId, ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }

    /**
     * Sends a click to the view model; nothing happens while no view model is set.
     */
    @Override
    public void handleClick(int sourceId, View view) {
        // A click can come before a model is set or after it has been cleared.
        HandleOldCardFragment.HandleOldCardViewModel model = viewModel;
        if (model == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                model.showCardTypeDialog(view);
                break;
            case 2:
                model.openCardPicker();
                break;
            case 3:
                model.showWaiterDialog(view);
                break;
            case 4:
                model.onSubmitClick();
                break;
            // Ids other than 1 to 4 are ignored.
            default:
                break;
        }
    }
}
