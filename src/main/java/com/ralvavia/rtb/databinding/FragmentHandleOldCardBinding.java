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
import com.ralvavia.rtb.cardmanage.handlecard.HandleOldCardFragment;
import com.ralvavia.rtb.customview.CEditText;

/**
 * Abstract binding for fragment_handle_old_card (补录老卡). The views the fragment drives itself
 * are public final fields; the view model is set through the subclass's setViewModel.
 */
public abstract class FragmentHandleOldCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ExpandableLayout czLayout;
    @NonNull
    public final ExpandableLayout jcLayout;
    /**
     * 剩余次数 of the old count card
     */
    @NonNull
    public final CEditText priceInput;
    @NonNull
    public final TextView emptyWaiterView;
    @NonNull
    public final ImageView waiterGender;
    @NonNull
    public final TextView waiterName;
    @NonNull
    public final TextView waiterCode;
    @NonNull
    public final TextView waiterPosition;
    @NonNull
    public final TextView moreWaitersView;
    // variables
    @Bindable
    protected HandleOldCardFragment.HandleOldCardViewModel viewModel;

    protected FragmentHandleOldCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ExpandableLayout czLayout
        , ExpandableLayout jcLayout
        , CEditText priceInput
        , TextView emptyWaiterView
        , ImageView waiterGender
        , TextView waiterName
        , TextView waiterCode
        , TextView waiterPosition
        , TextView moreWaitersView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.czLayout = czLayout;
        this.jcLayout = jcLayout;
        this.priceInput = priceInput;
        this.emptyWaiterView = emptyWaiterView;
        this.waiterGender = waiterGender;
        this.waiterName = waiterName;
        this.waiterCode = waiterCode;
        this.waiterPosition = waiterPosition;
        this.moreWaitersView = moreWaitersView;
    }

    public abstract void setViewModel(@Nullable HandleOldCardFragment.HandleOldCardViewModel ViewModel);

    /**
     * Returns the view model currently held in the field. It is null until one is set.
     */
    @Nullable
    public HandleOldCardFragment.HandleOldCardViewModel getViewModel() {
        return viewModel;
    }
}
