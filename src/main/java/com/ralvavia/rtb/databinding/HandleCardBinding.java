/*
 * Holds the card-creation layout's two expandable card sections and its waiter summary views as
 * public fields for the fragment to update. It also keeps the current view model in a bindable
 * field. A subclass supplies the views through the constructor and implements setViewModel, and
 * getViewModel returns whatever that implementation stores in the field.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.customviews.layout.expandablelayout.ExpandableLayout;
import com.ralvavia.rtb.cardmanage.handlecard.HandleCardFragment;

/**
 * Abstract binding for fragment_handle_card (办卡). The views the fragment drives itself are
 * public final fields; the view model is set through the subclass's setViewModel.
 */
public abstract class HandleCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ExpandableLayout czCardView;
    @NonNull
    public final ExpandableLayout jcCardView;
    @NonNull
    public final TextView noWaiterHint;
    @NonNull
    public final ImageView waiterGender;
    @NonNull
    public final TextView waiterName;
    @NonNull
    public final TextView waiterCode;
    @NonNull
    public final TextView waiterPosition;
    @NonNull
    public final TextView multiWaiterHint;
    // variables
    @Bindable
    protected HandleCardFragment.HandleCardViewModel viewModel;

    /**
     * Arguments are positional, so a subclass must pass the views in this order; swapping two
     * TextView arguments still compiles but binds the wrong views.
     */
    protected HandleCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ExpandableLayout czCardView
        , ExpandableLayout jcCardView
        , TextView noWaiterHint
        , ImageView waiterGender
        , TextView waiterName
        , TextView waiterCode
        , TextView waiterPosition
        , TextView multiWaiterHint
        ) {
        // The base class sizes its observer slots from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.czCardView = czCardView;
        this.jcCardView = jcCardView;
        this.noWaiterHint = noWaiterHint;
        this.waiterGender = waiterGender;
        this.waiterName = waiterName;
        this.waiterCode = waiterCode;
        this.waiterPosition = waiterPosition;
        this.multiWaiterHint = multiWaiterHint;
    }

    /**
     * Declared here so callers can set the model through this type without knowing the subclass;
     * null is accepted.
     */
    public abstract void setViewModel(@Nullable HandleCardFragment.HandleCardViewModel ViewModel);

    /**
     * Returns the view model currently held in the field. It is null until one is set.
     */
    @Nullable
    public HandleCardFragment.HandleCardViewModel getViewModel() {
        // Reads the field directly, so the value is current only if setViewModel stored it.
        return viewModel;
    }
}
