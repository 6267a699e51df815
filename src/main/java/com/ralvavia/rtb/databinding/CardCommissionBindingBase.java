package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.cardmanage.activity.CustomerHandleCardActivity;

/**
 * Abstract binding for activity_customer_handle_card: the fragment container and the two tab
 * buttons (办卡 / 补录老卡). The view model is set through the subclass's setViewModel.
 */
public abstract class CardCommissionBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout flCommission;
    @NonNull
    public final RadioButton rbCountingCard;
    @NonNull
    public final RadioButton rbHandleCard;
    // variables
    @Bindable
    protected CustomerHandleCardActivity.HandleCardViewModel viewModel;

    protected CardCommissionBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flCommission
        , RadioButton rbCountingCard
        , RadioButton rbHandleCard
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCommission = flCommission;
        this.rbCountingCard = rbCountingCard;
        this.rbHandleCard = rbHandleCard;
    }

    public abstract void setViewModel(@Nullable CustomerHandleCardActivity.HandleCardViewModel ViewModel);

    /**
     * Returns the view model currently held in the field. It is null until one is set.
     */
    @Nullable
    public CustomerHandleCardActivity.HandleCardViewModel getViewModel() {
        return viewModel;
    }
}
