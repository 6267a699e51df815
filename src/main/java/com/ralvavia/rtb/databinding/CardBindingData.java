/*
 * Holds the views of a card-creation form as public final fields, plus a protected view model
 * field, and leaves applying the model to the views to a subclass. The constructor takes every
 * view after the three base arguments and stores each in its same-named field, so the views stay
 * fixed for the binding's life. A presenter joins through setPresenter, which hands the finished
 * binding to the presenter and passes what it returns into the subclass's setViewModel.
 * getViewModel then reads the field that setter fills.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.cardmanage.cardcreate.CardCreateViewModel;
import com.ralvavia.rtb.cardmanage.presenter.CreateNewCardPresenter;
import com.ralvavia.rtb.customview.CEditText;

/**
 * Abstract binding for activity_create_new_card. The views are public final fields fixed at
 * construction; the view model is set through the subclass's setViewModel.
 */
public abstract class CardBindingData extends ViewDataBinding {
    // views
    @NonNull
    public final CEditText redCardCountEdit;
    @NonNull
    public final TextView discountSumText;
    @NonNull
    public final CEditText rechargeAmountEdit;
    @NonNull
    public final CEditText renewAmountEdit;
    @NonNull
    public final TextView bluePeriodText;
    @NonNull
    public final CEditText buyAmountEdit;
    @NonNull
    public final RadioButton redCardRadio;
    @NonNull
    public final RadioButton blueCardRadio;
    @NonNull
    public final LinearLayout cardNameLayout;
    @NonNull
    public final LinearLayout cardScopeLayout;
    @NonNull
    public final LinearLayout enjoyDiscountLayout;
    @NonNull
    public final LinearLayout renewCardLayout;
    @NonNull
    public final LinearLayout usePeriodLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatEditText remarkEdit;
    @NonNull
    public final TextView cardNameTitle;
    @NonNull
    public final TextView enjoyDiscountTitle;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TextView rechargeAmountTitle;
    @NonNull
    public final TextView renewCardAmountTitle;
    @NonNull
    public final TextView usePeriodTitle;
    @NonNull
    public final View grayLineOne;
    // variables
    @Bindable
    protected CardCreateViewModel viewModel;

    /**
     * Each view parameter maps by position to one field. A subclass must pass them in exactly this
     * order, because several share a type (four CEditText, many TextView and LinearLayout), and a
     * swapped pair would still compile.
     */
    protected CardBindingData(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CEditText redCardCountEdit
        , TextView discountSumText
        , CEditText rechargeAmountEdit
        , CEditText renewAmountEdit
        , TextView bluePeriodText
        , CEditText buyAmountEdit
        , RadioButton redCardRadio
        , RadioButton blueCardRadio
        , LinearLayout cardNameLayout
        , LinearLayout cardScopeLayout
        , LinearLayout enjoyDiscountLayout
        , LinearLayout renewCardLayout
        , LinearLayout usePeriodLayout
        , ScrollView scrollView
        , AppCompatEditText remarkEdit
        , TextView cardNameTitle
        , TextView enjoyDiscountTitle
        , TextView submitButton
        , TextView rechargeAmountTitle
        , TextView renewCardAmountTitle
        , TextView usePeriodTitle
        , View grayLineOne
        ) {
        // The language requires the base constructor to come first; it takes the root view and the
        // number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.redCardCountEdit = redCardCountEdit;
        this.discountSumText = discountSumText;
        this.rechargeAmountEdit = rechargeAmountEdit;
        this.renewAmountEdit = renewAmountEdit;
        this.bluePeriodText = bluePeriodText;
        this.buyAmountEdit = buyAmountEdit;
        this.redCardRadio = redCardRadio;
        this.blueCardRadio = blueCardRadio;
        this.cardNameLayout = cardNameLayout;
        this.cardScopeLayout = cardScopeLayout;
        this.enjoyDiscountLayout = enjoyDiscountLayout;
        this.renewCardLayout = renewCardLayout;
        this.usePeriodLayout = usePeriodLayout;
        this.scrollView = scrollView;
        this.remarkEdit = remarkEdit;
        this.cardNameTitle = cardNameTitle;
        this.enjoyDiscountTitle = enjoyDiscountTitle;
        this.submitButton = submitButton;
        this.rechargeAmountTitle = rechargeAmountTitle;
        this.renewCardAmountTitle = renewCardAmountTitle;
        this.usePeriodTitle = usePeriodTitle;
        this.grayLineOne = grayLineOne;
    }

    /**
     * The getter below reads only the protected viewModel field, so an implementation that does
     * not write that field leaves getViewModel returning null. A null argument is permitted.
     */
    public abstract void setViewModel(@Nullable CardCreateViewModel ViewModel);

    /**
     * Returns the view model currently held in the field. It is null until one is set.
     */
    @Nullable
    public CardCreateViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Binds the view model the presenter builds on this binding, so the screen's card form and the
     * presenter work on the same state.
     */
    public void setPresenter(@NonNull CreateNewCardPresenter presenter) {
        // attach receives this binding after the constructor has filled every view field. Its
        // return value, which may be null, goes straight to setViewModel.
        setViewModel(presenter.attach(this));
    }
}
