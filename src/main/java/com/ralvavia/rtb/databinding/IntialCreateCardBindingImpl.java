package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvavia.rtb.customview.CEditText;
import com.ralvavia.rtb.initialproject.activity.IntialCreateCardActivity;
import com.ralvavia.rtb.widget.listener.ClickListener;

/**
 * Binds activity_intial_create_card to a CardFormViewModel. Local field 0 is the view model, 1 to 4
 * its cardName, price, discount and duration fields; any change re-reads all of them. Dirty bit
 * 0x1 is a data change, 0x2 a full rebind that also attaches the click listeners and text
 * watchers. Clicks carry ids 1 to 3: discount, duration, submit.
 */
public class IntialCreateCardBindingImpl extends IntialCreateCardBinding implements ClickListener.ClickHandler {

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText cardNameEdit;
    @NonNull
    private final TextView durationText;
    @NonNull
    private final TextView submitButton;

    /**
     * Two-way bindings: the typed name and amount go back into cardName and price.
     */
    private final InverseBindingListener cardNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            IntialCreateCardActivity.CardFormViewModel model = mViewModel;
            if (model != null) {
                model.cardName.set(TextViewBindingAdapter.getTextString(cardNameEdit));
            }
        }
    };
    private final InverseBindingListener priceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            IntialCreateCardActivity.CardFormViewModel model = mViewModel;
            if (model != null) {
                model.price.set(TextViewBindingAdapter.getTextString(priceInput));
            }
        }
    };

    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntialCreateCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private IntialCreateCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (CEditText) bindings[2]
                , (EditText) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardNameEdit = (EditText) bindings[1];
        this.cardNameEdit.setTag(null);
        this.priceInput.setTag(null);
        this.discountInput.setTag(null);
        this.durationText = (TextView) bindings[4];
        this.durationText.setTag(null);
        this.submitButton = (TextView) bindings[5];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout's only variable, the view model, has no BR id in this app; it is set through
     * setViewModel, so every id is refused here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable IntialCreateCardActivity.CardFormViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntialCreateCardActivity.CardFormViewModel model = this.mViewModel;
        String cardName = readText(1, model == null ? null : model.cardName);
        String price = readText(2, model == null ? null : model.price);
        String discount = readText(3, model == null ? null : model.discount);
        String duration = readText(4, model == null ? null : model.duration);

        if ((dirtyFlags & 0x2L) != 0) {
            this.discountInput.setOnClickListener(new ClickListener(this, 1));
            this.durationText.setOnClickListener(new ClickListener(this, 2));
            this.submitButton.setOnClickListener(new ClickListener(this, 3));
            TextViewBindingAdapter.setTextWatcher(this.cardNameEdit, null, null, null, cardNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.priceInput, null, null, null, priceWatcher);
        }
        TextViewBindingAdapter.setText(this.cardNameEdit, cardName);
        TextViewBindingAdapter.setText(this.priceInput, price);
        TextViewBindingAdapter.setText(this.discountInput, discount);
        TextViewBindingAdapter.setText(this.durationText, duration);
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
        IntialCreateCardActivity.CardFormViewModel model = mViewModel;
        if (model == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                model.showDiscountDialog();
                break;
            case 2:
                model.showDurationDialog();
                break;
            case 3:
                model.submit();
                break;
            default:
                break;
        }
    }
}
