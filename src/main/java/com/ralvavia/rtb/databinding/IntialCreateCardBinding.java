package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.customview.CEditText;
import com.ralvavia.rtb.initialproject.activity.IntialCreateCardActivity;

/**
 * Abstract binding for activity_intial_create_card (创建储值卡 in the setup wizard). The price and
 * discount fields, which the activity drives itself, are public; the form is the view model.
 */
public abstract class IntialCreateCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CEditText priceInput;
    @NonNull
    public final EditText discountInput;
    // variables
    @Bindable
    protected IntialCreateCardActivity.CardFormViewModel mViewModel;

    protected IntialCreateCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CEditText priceInput
        , EditText discountInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceInput = priceInput;
        this.discountInput = discountInput;
    }

    public abstract void setViewModel(@Nullable IntialCreateCardActivity.CardFormViewModel viewModel);

    /**
     * Returns the view model currently held in the field. It is null until one is set.
     */
    @Nullable
    public IntialCreateCardActivity.CardFormViewModel getViewModel() {
        return mViewModel;
    }
}
