/*
 * Holds the public view references and the view-model slot of the customer-modify binding, and
 * moves no data itself. A subclass finds the four views and passes them to the constructor
 * together with its count of watched observables. It also implements setViewModel, which fills
 * viewModel and schedules view updates.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.customer.activity.CustomerModifyActivity;

public abstract class CustomerModifyBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final LinearLayout sexLayout;
    @NonNull
    public final LinearLayout birthdayLayout;
    @NonNull
    public final TextView infoText;
    // variables
    @Bindable
    protected CustomerModifyActivity.CustomerModifyViewModel viewModel;

    protected CustomerModifyBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText nameEdit
        , LinearLayout sexLayout
        , LinearLayout birthdayLayout
        , TextView infoText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.sexLayout = sexLayout;
        this.birthdayLayout = birthdayLayout;
        this.infoText = infoText;
    }

    /**
     * CustomerModifyBindingImpl's version stores the argument in viewModel, registers it for
     * change callbacks and requests a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable CustomerModifyActivity.CustomerModifyViewModel viewModel);

}
