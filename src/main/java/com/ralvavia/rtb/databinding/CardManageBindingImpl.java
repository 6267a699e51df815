/*
 * Binds the card-creation screen's views to a CardCreateViewModel in both directions. When one of
 * the view model's observable fields changes, onFieldChange sets a bit in dirtyFlags.
 * executeBindings later takes a snapshot of those bits, reads only the fields they name and pushes
 * text, hints, checked states, colors and visibility into the views. The return path runs through
 * InverseBindingListener watchers, which copy edited text or checked state back into the matching
 * observable, and through click and checked-change callbacks that forward to view-model methods.
 * The view model arrives through setViewModel or setVariable with id 3, and every view-model
 * access checks it for null first.
 */
package com.ralvavia.rtb.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.cardcreate.CardCreateViewModel;
import com.ralvavia.rtb.widget.listener.CheckedChangeListener;
import com.ralvavia.rtb.widget.listener.ClickListener;

/**
 * Implements both callback-handler interfaces so the listener objects built in the constructor can
 * route view events back into handleClick and handleCheckedChange, tagged with a small numeric id.
 */
public class CardManageBindingImpl extends CardBindingData implements CheckedChangeListener.CheckedChangeHandler, ClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are looked up only by resource id and carry no bound values. Each entry maps an
     * id to its slot, 21 to 32, in the bindings array, above slots 0 to 20, which hold the tagged
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 21);
        sViewsWithIds.put(R.id.vw_gary_line_one, 22);
        sViewsWithIds.put(R.id.rl_card_name, 23);
        sViewsWithIds.put(R.id.tv_card_name_title, 24);
        sViewsWithIds.put(R.id.rl_card_scope_view, 25);
        sViewsWithIds.put(R.id.tv_recharge_amount, 26);
        sViewsWithIds.put(R.id.rl_renew_card_view, 27);
        sViewsWithIds.put(R.id.tv_renew_card_amount, 28);
        sViewsWithIds.put(R.id.rl_enjoy_discount_view, 29);
        sViewsWithIds.put(R.id.tv_enjoy_discount, 30);
        sViewsWithIds.put(R.id.rl_use_period_view, 31);
        sViewsWithIds.put(R.id.tv_use_period, 32);
    }

    /**
     * Click callback with id 4, attached to usePeriodText. handleClick turns it into
     * viewModel.openProjectGroup(view).
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Click callback with id 2, attached to enjoyDiscountLayout. handleClick turns it into
     * viewModel.showDiscountDialog(). The layout only accepts clicks while hasDiscount is true.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Click callback with id 3, attached to bluePeriodText. handleClick turns it into
     * viewModel.showBluePeriodDialog(view).
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Checked-change callback with id 1, attached to blueCardRadio together with the
     * autoRenewListener inverse listener. handleCheckedChange turns it into
     * viewModel.onFlagChanged(isChecked).
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCheckedCallback1;

    /**
     * Click callback with id 5, attached to enjoyDiscountText. handleClick turns it into
     * viewModel.showRedPeriodDialog(view).
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Click callback with id 6, attached to submitButton. handleClick turns it into
     * viewModel.submit(view).
     */
    @Nullable
    private final View.OnClickListener mCallback6;


    /**
     * The views declared here are held by this class rather than the base class. rootLayout is
     * slot 0 of the bindings array.
     */
    @NonNull
    private final FrameLayout rootLayout;


    @NonNull
    private final LinearLayout cardScopeLayout;

    /**
     * renewRadio is written only from hasDiscount. It is checked when hasDiscount is false, and
     * its text color is the opposite of rechargeRadio's.
     */
    @NonNull
    private final RadioButton renewRadio;

    /**
     * enjoyDiscountLayout is VISIBLE and clickable only while hasDiscount is true. Otherwise it is
     * GONE and ignores taps.
     */
    @NonNull
    private final LinearLayout enjoyDiscountLayout;

    /**
     * usePeriodLayout is VISIBLE while isBlueCard is false and INVISIBLE while it is true, the
     * reverse of renewLayout.
     */
    @NonNull
    private final LinearLayout usePeriodLayout;

    /**
     * discountEdit is two-way bound to viewModel.redCardName. Model text is pushed in by
     * executeBindings, and discountWatcher writes the user's edits back.
     */
    @NonNull
    private final AppCompatEditText discountEdit;

    /**
     * usePeriodText shows viewModel.redItemName, writes changes back through usePeriodWatcher, and
     * also opens the project group when clicked.
     */
    @NonNull
    private final TextView usePeriodText;

    /**
     * enjoyDiscountText shows viewModel.redPeriod one way only. A click on it opens the red-period
     * dialog.
     */
    @NonNull
    private final TextView enjoyDiscountText;

    /**
     * payTypeGroup is VISIBLE while canCreateCard is true and GONE otherwise, so it takes no space
     * when hidden.
     */
    @NonNull
    private final RadioGroup payTypeGroup;

    /**
     * renewLayout is VISIBLE while isBlueCard is true and INVISIBLE otherwise, so its space stays
     * reserved either way.
     */
    @NonNull
    private final LinearLayout renewLayout;

    /**
     * rechargeRadio is two-way bound to viewModel.hasDiscount. Its checked state is written from
     * the field and read back by rechargeRadioListener.
     */
    @NonNull
    private final RadioButton rechargeRadio;
    /**
     * Copies redCardCountEdit's current text into viewModel.redCardCount after each edit. It is
     * attached as the after-change watcher only in executeBindings' full-rebind branch.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.redCardCount
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(redCardCountEdit);
            // localize variables for thread safety
            // viewModel
            CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.redCardCount != null
            boolean viewModelRedCardCountJavaLangObjectNull = false;
            // viewModel.redCardCount
            ObservableField<java.lang.String> viewModelRedCardCount = null;
            // If the view model or its field is null, the edit is dropped rather than kept
            // anywhere. Text typed before setViewModel is then replaced by the model's value on
            // the next bind.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRedCardCount = viewModel.redCardCount;

                viewModelRedCardCountJavaLangObjectNull = (viewModelRedCardCount) != (null);
                if (viewModelRedCardCountJavaLangObjectNull) {

                    viewModelRedCardCount.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies rechargeAmountEdit's text into viewModel.blueCardPrice. That set() reaches
     * onFieldChange as slot 5 (0x20), and the pass it triggers also recomputes the recharge-amount
     * hint.
     */
    private InverseBindingListener rechargeAmountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.blueCardPrice
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rechargeAmountEdit);
            // localize variables for thread safety
            // viewModel.blueCardPrice
            ObservableField<java.lang.String> viewModelBlueCardPrice = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.blueCardPrice != null
            boolean viewModelBlueCardPriceJavaLangObjectNull = false;
            // viewModel
            CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;

            // This is the same two-step null guard as in nameWatcher. With no model or no field,
            // the typed text lives only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBlueCardPrice = viewModel.blueCardPrice;

                viewModelBlueCardPriceJavaLangObjectNull = (viewModelBlueCardPrice) != (null);
                if (viewModelBlueCardPriceJavaLangObjectNull) {

                    viewModelBlueCardPrice.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies renewAmountEdit's text into viewModel.blueGiftAmount. That reaches slot 8 (0x100),
     * whose pass shows or clears the renew-amount hint.
     */
    private InverseBindingListener renewAmountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.blueGiftAmount
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(renewAmountEdit);
            // localize variables for thread safety
            // viewModel.blueGiftAmount != null
            boolean viewModelBlueGiftAmountJavaLangObjectNull = false;
            // viewModel
            CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
            // viewModel.blueGiftAmount
            ObservableField<java.lang.String> viewModelBlueGiftAmount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBlueGiftAmount = viewModel.blueGiftAmount;

                viewModelBlueGiftAmountJavaLangObjectNull = (viewModelBlueGiftAmount) != (null);
                if (viewModelBlueGiftAmountJavaLangObjectNull) {

                    viewModelBlueGiftAmount.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies buyAmountEdit's text into viewModel.redCardPrice. That reaches slot 7 (0x80), whose
     * pass shows or clears the buy-amount hint.
     */
    private InverseBindingListener buyAmountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.redCardPrice
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(buyAmountEdit);
            // localize variables for thread safety
            // viewModel.redCardPrice != null
            boolean viewModelRedCardPriceJavaLangObjectNull = false;
            // viewModel
            CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
            // viewModel.redCardPrice
            ObservableField<java.lang.String> viewModelRedCardPrice = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRedCardPrice = viewModel.redCardPrice;

                viewModelRedCardPriceJavaLangObjectNull = (viewModelRedCardPrice) != (null);
                if (viewModelRedCardPriceJavaLangObjectNull) {

                    viewModelRedCardPrice.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies discountEdit's text into viewModel.redCardName, which is slot 11 (0x800). The pass
     * that follows writes the same text back into discountEdit, which the text adapter skips when
     * nothing changed.
     */
    private InverseBindingListener discountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.redCardName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(discountEdit);
            // localize variables for thread safety
            // viewModel
            CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
            // viewModel.redCardName != null
            boolean viewModelRedCardNameJavaLangObjectNull = false;
            // viewModel.redCardName
            ObservableField<java.lang.String> viewModelRedCardName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRedCardName = viewModel.redCardName;

                viewModelRedCardNameJavaLangObjectNull = (viewModelRedCardName) != (null);
                if (viewModelRedCardNameJavaLangObjectNull) {

                    viewModelRedCardName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies usePeriodText's text into viewModel.redItemName, which is slot 10 (0x400). A text
     * watcher sees every change, so text set in code on usePeriodText reaches redItemName as well
     * as typed text.
     */
    private InverseBindingListener usePeriodWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.redItemName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(usePeriodText);
            // localize variables for thread safety
            // viewModel.redItemName
            ObservableField<java.lang.String> viewModelRedItemName = null;
            // viewModel.redItemName != null
            boolean viewModelRedItemNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRedItemName = viewModel.redItemName;

                viewModelRedItemNameJavaLangObjectNull = (viewModelRedItemName) != (null);
                if (viewModelRedItemNameJavaLangObjectNull) {

                    viewModelRedItemName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies rechargeRadio's checked state into viewModel.hasDiscount, which is slot 12 (0x1000).
     * For example, checking rechargeRadio sets hasDiscount to true; the next pass then unchecks
     * renewRadio, swaps both radios' colors and shows enjoyDiscountLayout.
     */
    private InverseBindingListener rechargeRadioListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.hasDiscount
            boolean callbackArg_0 = rechargeRadio.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
            // viewModel.hasDiscount != null
            boolean viewModelHasDiscountJavaLangObjectNull = false;
            // viewModel.hasDiscount
            ObservableBoolean viewModelHasDiscount = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelHasDiscount = viewModel.hasDiscount;

                viewModelHasDiscountJavaLangObjectNull = (viewModelHasDiscount) != (null);
                if (viewModelHasDiscountJavaLangObjectNull) {

                    viewModelHasDiscount.set(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies redCardRadio's checked state into viewModel.isRedCard, which is slot 14 (0x4000). Its
     * pass only re-applies the checked state to redCardRadio.
     */
    private InverseBindingListener giftCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isRedCard
            boolean callbackArg_0 = redCardRadio.isChecked();
            // localize variables for thread safety
            // viewModel
            CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
            // viewModel.isRedCard
            ObservableBoolean viewModelIsRedCard = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isRedCard != null
            boolean viewModelIsRedCardJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsRedCard = viewModel.isRedCard;

                viewModelIsRedCardJavaLangObjectNull = (viewModelIsRedCard) != (null);
                if (viewModelIsRedCardJavaLangObjectNull) {

                    viewModelIsRedCard.set(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies blueCardRadio's checked state into viewModel.isBlueCard, which is slot 3 (0x8). Its
     * pass toggles renewLayout and usePeriodLayout between VISIBLE and INVISIBLE.
     */
    private InverseBindingListener autoRenewListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isBlueCard
            boolean callbackArg_0 = blueCardRadio.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isBlueCard != null
            boolean viewModelIsBlueCardJavaLangObjectNull = false;
            // viewModel
            CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
            // viewModel.isBlueCard
            ObservableBoolean viewModelIsBlueCard = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsBlueCard = viewModel.isBlueCard;

                viewModelIsBlueCardJavaLangObjectNull = (viewModelIsBlueCard) != (null);
                if (viewModelIsBlueCardJavaLangObjectNull) {

                    viewModelIsBlueCard.set(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies remarkEdit's text into viewModel.blueCardName, which is slot 1 (0x2). That field is
     * shown back only in remarkEdit itself.
     */
    private InverseBindingListener remarkWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.blueCardName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkEdit);
            // localize variables for thread safety
            // viewModel.blueCardName != null
            boolean viewModelBlueCardNameJavaLangObjectNull = false;
            // viewModel.blueCardName
            ObservableField<java.lang.String> viewModelBlueCardName = null;
            // viewModel
            CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBlueCardName = viewModel.blueCardName;

                viewModelBlueCardNameJavaLangObjectNull = (viewModelBlueCardName) != (null);
                if (viewModelBlueCardNameJavaLangObjectNull) {

                    viewModelBlueCardName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // One bit per observed field (0x1..0x4000) and the view model (0x200); 0x8000 requests a full rebind.
    private long dirtyFlags = -1L;

    /**
     * Casts each mapped slot to the view type the base class expects. The 15 passed to super sizes
     * the observer table for local field ids 0 to 14, the slots used by updateRegistration and
     * onFieldChange.
     */
    private CardManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
                , (com.ralvavia.rtb.customview.CEditText) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (com.ralvavia.rtb.customview.CEditText) bindings[7]
                , (com.ralvavia.rtb.customview.CEditText) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (com.ralvavia.rtb.customview.CEditText) bindings[18]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.ScrollView) bindings[21]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[32]
                , (android.view.View) bindings[22]
        );

        // mapBindings found these views through their layout tags. Each tag is cleared once the
        // view is held in a field.
        this.redCardCountEdit.setTag(null);

        this.discountSumText.setTag(null);

        this.rechargeAmountEdit.setTag(null);

        this.renewAmountEdit.setTag(null);

        this.bluePeriodText.setTag(null);

        this.buyAmountEdit.setTag(null);
        // The private views come from low slots 0 to 19, while the id-only views in slots 21 and
        // up were handed to the base class above.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardScopeLayout = (android.widget.LinearLayout) bindings[1];
        this.cardScopeLayout.setTag(null);
        this.renewRadio = (android.widget.RadioButton) bindings[10];
        this.renewRadio.setTag(null);
        this.enjoyDiscountLayout = (android.widget.LinearLayout) bindings[11];
        this.enjoyDiscountLayout.setTag(null);
        this.usePeriodLayout = (android.widget.LinearLayout) bindings[14];
        this.usePeriodLayout.setTag(null);
        this.discountEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[15];
        this.discountEdit.setTag(null);
        this.usePeriodText = (android.widget.TextView) bindings[16];
        this.usePeriodText.setTag(null);
        this.enjoyDiscountText = (android.widget.TextView) bindings[19];
        this.enjoyDiscountText.setTag(null);
        this.payTypeGroup = (android.widget.RadioGroup) bindings[2];
        this.payTypeGroup.setTag(null);
        this.renewLayout = (android.widget.LinearLayout) bindings[5];
        this.renewLayout.setTag(null);
        this.rechargeRadio = (android.widget.RadioButton) bindings[9];
        this.rechargeRadio.setTag(null);
        this.redCardRadio.setTag(null);
        this.blueCardRadio.setTag(null);
        this.remarkEdit.setTag(null);
        this.submitButton.setTag(null);


        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        // Each listener carries an id that matches a case in handleClick or handleCheckedChange.
        // They are final and built once, so every bind reuses the same objects.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCheckedCallback1 = new CheckedChangeListener(this, 1);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // pass. That pass runs every block and attaches every listener.
        invalidateAll();
    }

    /**
     * mapBindings walks the root view and fills 33 slots: tagged views in 0 to 20, and the ids
     * from sViewsWithIds in 21 to 32.
     */
    public CardManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Assigns instead of ORing because every read and write mask in executeBindings includes
     * 0x8000. A full rebind therefore already covers any field bits that were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set. executeBindings zeroes the field as it takes its
     * snapshot, so this turns false as soon as a pass begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3, the view model, is accepted. Any other id returns false and leaves the
     * binding unchanged, while a non-CardCreateViewModel object passed with id 3 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {

            setViewModel((com.ralvavia.rtb.cardmanage.cardcreate.CardCreateViewModel) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    /**
     * updateRegistration(9, …) moves the change listener from the old model to the new one, or
     * drops it for null, before the field is replaced. Setting 0x200 reruns every block because
     * every mask contains 0x200, and that pass re-registers slots 0–8 and 10–14 to the new model's
     * fields.
     */
    @Override
    public void setViewModel(@Nullable com.ralvavia.rtb.cardmanage.cardcreate.CardCreateViewModel ViewModel) {
        updateRegistration(9, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Reports variable 3 as changed to anyone observing this binding itself.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Each case casts to the type registered
     * in that slot and sets bit 1 << id; for example, id 12 (hasDiscount) sets 0x1000. Ids outside
     * 0 to 14 return false, so no pass is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markBit0Dirty((ObservableBoolean) object, fieldId);
            case 1:
                return markBit1Dirty((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return markBit2Dirty((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return markBit3Dirty((ObservableBoolean) object, fieldId);
            case 4:
                return markBit4Dirty((ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return markBit5Dirty((ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return markBit6Dirty((ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return markBit7Dirty((ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return markBit8Dirty((ObservableField<java.lang.String>) object, fieldId);
            // Slot 9 holds the view model itself, registered by setViewModel rather than in
            // executeBindings.
            case 9:
                return markViewModelDirty((com.ralvavia.rtb.cardmanage.cardcreate.CardCreateViewModel) object, fieldId);
            case 10:
                return markBit10Dirty((ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return markBit11Dirty((ObservableField<java.lang.String>) object, fieldId);
            case 12:
                return markBit12Dirty((ObservableBoolean) object, fieldId);
            case 13:
                return markBit13Dirty((ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return markBit14Dirty((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 is viewModel.canCreateCard. A fieldId of 0 is the whole-value notification that set()
     * on an observable reports, and returning true asks the base class to schedule
     * executeBindings; any other fieldId is ignored.
     */
    private boolean markBit0Dirty(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is viewModel.blueCardName. Bit 0x2 reruns only the block feeding remarkEdit.
     */
    private boolean markBit1Dirty(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is viewModel.bluePeriod. Bit 0x4 reruns only the block feeding bluePeriodText.
     */
    private boolean markBit2Dirty(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is viewModel.isBlueCard. Bit 0x8 reruns the visibility of renewLayout and
     * usePeriodLayout and the checked state of blueCardRadio.
     */
    private boolean markBit3Dirty(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is viewModel.redPeriod. Bit 0x10 reruns only the block feeding enjoyDiscountText.
     */
    private boolean markBit4Dirty(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is viewModel.blueCardPrice. Bit 0x20 reruns rechargeAmountEdit's text and hint.
     */
    private boolean markBit5Dirty(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is viewModel.redCardCount. Bit 0x40 reruns only redCardCountEdit's text.
     */
    private boolean markBit6Dirty(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is viewModel.redCardPrice. Bit 0x80 reruns buyAmountEdit's text and hint.
     */
    private boolean markBit7Dirty(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is viewModel.blueGiftAmount. Bit 0x100 reruns renewAmountEdit's text and hint.
     */
    private boolean markBit8Dirty(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * A fieldId of 0 from the model is a change to the whole object, and 0x200 rereads every
     * field. Notifications for single model properties return false and trigger nothing here.
     */
    private boolean markViewModelDirty(com.ralvavia.rtb.cardmanage.cardcreate.CardCreateViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is viewModel.redItemName. Bit 0x400 reruns only usePeriodText's text.
     */
    private boolean markBit10Dirty(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 is viewModel.redCardName. Bit 0x800 reruns only discountEdit's text.
     */
    private boolean markBit11Dirty(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 is viewModel.hasDiscount. Bit 0x1000 reruns both radios' checked state and color,
     * plus enjoyDiscountLayout's visibility and click handling.
     */
    private boolean markBit12Dirty(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 is viewModel.discountText. Bit 0x2000 reruns only discountSumText.
     */
    private boolean markBit13Dirty(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 is viewModel.isRedCard. Bit 0x4000 reruns only redCardRadio's checked state.
     */
    private boolean markBit14Dirty(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The read phase computes values and re-registers observables block by
     * block, and the write phase applies each value only when the same mask that computed it is
     * set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a field that changes while this pass
        // runs sets fresh bits and gets a later pass of its own, instead of being cleared without
        // being seen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The whole pass works from one view model reference. A model set meanwhile marks 0x200
        // again and is bound on the next pass.
        CardCreateViewModel viewModel = this.viewModel;
        // These defaults are never written to a view, because each write below is guarded by the
        // same mask as the block that assigns its value.
        java.lang.String bluePeriodGet = null;
        java.lang.String blueCardPriceGet = null;
        java.lang.String rechargeAmountEditHint = null;
        java.lang.String redCardCountGet = null;
        java.lang.String blueGiftAmountGet = null;
        java.lang.String discountTextGet = null;
        boolean discountTextJavaLangObjectNull = false;
        boolean isRedCardGet = false;
        int payTypeGroupVisibility = 0;
        java.lang.String redPeriodGet = null;
        boolean isBlueCardGet = false;
        int renewLayoutVisibility = 0;
        java.lang.String blueCardNameGet = null;
        int usePeriodLayoutVisibility = 0;
        int rechargeRadioTextColor = 0;
        java.lang.String renewAmountEditHint = null;
        java.lang.String buyAmountEditHint = null;
        java.lang.String redItemNameGet = null;
        java.lang.String redCardNameGet = null;
        boolean hasDiscountGet = false;
        boolean enjoyDiscountLayoutClickable = false;
        int enjoyDiscountLayoutVisibility = 0;
        int renewRadioTextColor = 0;
        boolean renewRadioChecked = false;
        java.lang.String redCardPriceGet = null;

        // Bits 0 to 15 cover every field slot, the view model and the full rebind. When none is
        // set, no field is read.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0x8201 is the full rebind (0x8000), a view-model change (0x200) and canCreateCard
            // (0x1) together. Every block below follows this pattern with its own slot bit.
            if ((dirtyFlags & 0x8201L) != 0) {
                ObservableBoolean canCreateCard = null;
                if (viewModel != null) {
                    // read viewModel.canCreateCard
                    canCreateCard = viewModel.canCreateCard;
                }
                // Points slot 0 at the current model's field, or clears it when the model or field
                // is null. After a model swap, set() on the old field no longer reaches this
                // binding.
                updateRegistration(0, canCreateCard);

                boolean canCreateCardGet = false;
                // With no model or a null field the value stays false, so payTypeGroup becomes
                // GONE.
                if (canCreateCard != null) {
                    // read viewModel.canCreateCard.get()
                    canCreateCardGet = canCreateCard.get();
                }

                if ((dirtyFlags & 0x8201L) != 0) {
                    if (canCreateCardGet) {
                            // Bits above 0xffff only record which branch was taken. They live in
                            // the local copy, so they never carry into the next pass.
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read viewModel.canCreateCard.get() ? View.VISIBLE : View.GONE
                payTypeGroupVisibility = ((canCreateCardGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x8202L) != 0) {
                ObservableField<java.lang.String> blueCardName = null;
                if (viewModel != null) {
                    // read viewModel.blueCardName
                    blueCardName = viewModel.blueCardName;
                }
                updateRegistration(1, blueCardName);


                if (blueCardName != null) {
                    // read viewModel.blueCardName.get()
                    blueCardNameGet = blueCardName.get();
                }
            }
            if ((dirtyFlags & 0x8204L) != 0) {
                ObservableField<java.lang.String> bluePeriod = null;
                if (viewModel != null) {
                    // read viewModel.bluePeriod
                    bluePeriod = viewModel.bluePeriod;
                }
                updateRegistration(2, bluePeriod);


                if (bluePeriod != null) {
                    // read viewModel.bluePeriod.get()
                    bluePeriodGet = bluePeriod.get();
                }
            }
            // 0x8208 combines full rebind, view model and isBlueCard.
            if ((dirtyFlags & 0x8208L) != 0) {
                ObservableBoolean isBlueCard = null;
                if (viewModel != null) {
                    // read viewModel.isBlueCard
                    isBlueCard = viewModel.isBlueCard;
                }
                updateRegistration(3, isBlueCard);


                // With no model or field, isBlueCardGet stays false: renewLayout is INVISIBLE,
                // usePeriodLayout VISIBLE and blueCardRadio unchecked. INVISIBLE keeps each
                // layout's space, so switching between them does not reflow the screen.
                if (isBlueCard != null) {
                    // read viewModel.isBlueCard.get()
                    isBlueCardGet = isBlueCard.get();
                }

                if ((dirtyFlags & 0x8208L) != 0) {
                    if (isBlueCardGet) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // read viewModel.isBlueCard.get() ? View.VISIBLE : View.INVISIBLE
                renewLayoutVisibility = ((isBlueCardGet) ? (View.VISIBLE) : (View.INVISIBLE));
                // read viewModel.isBlueCard.get() ? View.INVISIBLE : View.VISIBLE
                usePeriodLayoutVisibility = ((isBlueCardGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x8210L) != 0) {
                ObservableField<java.lang.String> redPeriod = null;
                if (viewModel != null) {
                    // read viewModel.redPeriod
                    redPeriod = viewModel.redPeriod;
                }
                updateRegistration(4, redPeriod);


                if (redPeriod != null) {
                    // read viewModel.redPeriod.get()
                    redPeriodGet = redPeriod.get();
                }
            }
            if ((dirtyFlags & 0x8220L) != 0) {
                ObservableField<java.lang.String> blueCardPrice = null;
                if (viewModel != null) {
                    // read viewModel.blueCardPrice
                    blueCardPrice = viewModel.blueCardPrice;
                }
                updateRegistration(5, blueCardPrice);


                if (blueCardPrice != null) {
                    // read viewModel.blueCardPrice.get()
                    blueCardPriceGet = blueCardPrice.get();
                }

                // TextUtils.isEmpty is true for both null and "", so a missing field or an absent
                // model counts as empty and shows the hint.
                boolean blueCardPriceEmpty = TextUtils.isEmpty(blueCardPriceGet);
                if ((dirtyFlags & 0x8220L) != 0) {
                    if (blueCardPriceEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                // hint shown only while the field is empty
                rechargeAmountEditHint = ((blueCardPriceEmpty) ? (rechargeAmountEdit.getResources().getString(R.string.pelase_input_recharge_amount)) : (null));
            }
            if ((dirtyFlags & 0x8240L) != 0) {
                ObservableField<java.lang.String> redCardCount = null;
                if (viewModel != null) {
                    // read viewModel.redCardCount
                    redCardCount = viewModel.redCardCount;
                }
                updateRegistration(6, redCardCount);


                if (redCardCount != null) {
                    // read viewModel.redCardCount.get()
                    redCardCountGet = redCardCount.get();
                }
            }
            if ((dirtyFlags & 0x8280L) != 0) {
                ObservableField<java.lang.String> redCardPrice = null;
                if (viewModel != null) {
                    // read viewModel.redCardPrice
                    redCardPrice = viewModel.redCardPrice;
                }
                updateRegistration(7, redCardPrice);


                if (redCardPrice != null) {
                    // read viewModel.redCardPrice.get()
                    redCardPriceGet = redCardPrice.get();
                }

                // It follows the same rule as the recharge hint. An empty redCardPrice gives the
                // buy-amount prompt, and any text makes the hint null.
                boolean redCardPriceEmpty = TextUtils.isEmpty(redCardPriceGet);
                if ((dirtyFlags & 0x8280L) != 0) {
                    if (redCardPriceEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                buyAmountEditHint = ((redCardPriceEmpty) ? (buyAmountEdit.getResources().getString(R.string.pelase_input_buy_amount)) : (null));
            }
            if ((dirtyFlags & 0x8300L) != 0) {
                ObservableField<java.lang.String> blueGiftAmount = null;
                if (viewModel != null) {
                    // read viewModel.blueGiftAmount
                    blueGiftAmount = viewModel.blueGiftAmount;
                }
                updateRegistration(8, blueGiftAmount);


                if (blueGiftAmount != null) {
                    // read viewModel.blueGiftAmount.get()
                    blueGiftAmountGet = blueGiftAmount.get();
                }

                // An empty blueGiftAmount gives the renew-amount prompt, and any text makes the
                // hint null.
                boolean blueGiftAmountEmpty = TextUtils.isEmpty(blueGiftAmountGet);
                if ((dirtyFlags & 0x8300L) != 0) {
                    if (blueGiftAmountEmpty) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                renewAmountEditHint = ((blueGiftAmountEmpty) ? (renewAmountEdit.getResources().getString(R.string.pelase_input_renew_card_amount)) : (null));
            }
            if ((dirtyFlags & 0x8600L) != 0) {
                ObservableField<java.lang.String> redItemName = null;
                if (viewModel != null) {
                    // read viewModel.redItemName
                    redItemName = viewModel.redItemName;
                }
                updateRegistration(10, redItemName);


                if (redItemName != null) {
                    // read viewModel.redItemName.get()
                    redItemNameGet = redItemName.get();
                }
            }
            if ((dirtyFlags & 0x8a00L) != 0) {
                ObservableField<java.lang.String> redCardName = null;
                if (viewModel != null) {
                    // read viewModel.redCardName
                    redCardName = viewModel.redCardName;
                }
                updateRegistration(11, redCardName);


                if (redCardName != null) {
                    // read viewModel.redCardName.get()
                    redCardNameGet = redCardName.get();
                }
            }
            // 0x9200 combines full rebind, view model and hasDiscount. Every value computed in
            // this block depends on that single boolean.
            if ((dirtyFlags & 0x9200L) != 0) {
                ObservableBoolean hasDiscount = null;
                if (viewModel != null) {
                    // read viewModel.hasDiscount
                    hasDiscount = viewModel.hasDiscount;
                }
                updateRegistration(12, hasDiscount);


                if (hasDiscount != null) {
                    // read viewModel.hasDiscount.get()
                    hasDiscountGet = hasDiscount.get();
                }

                if ((dirtyFlags & 0x9200L) != 0) {
                    if (hasDiscountGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // The two radios swap colors. With hasDiscount true, rechargeRadio gets
                // coloroneleveltext and renewRadio gets colorexplainleveltext; with false, the
                // assignments reverse.
                if (hasDiscountGet) {
                    // read getColorFromResource(rechargeRadio, R.color.coloroneleveltext)
                    rechargeRadioTextColor = getColorFromResource(rechargeRadio, R.color.coloroneleveltext);
                }
                else {
                    // read getColorFromResource(rechargeRadio, R.color.colorexplainleveltext)
                    rechargeRadioTextColor = getColorFromResource(rechargeRadio, R.color.colorexplainleveltext);
                }
                if (hasDiscountGet) {
                    // read getColorFromResource(renewRadio, R.color.colorexplainleveltext)
                    renewRadioTextColor = getColorFromResource(renewRadio, R.color.colorexplainleveltext);
                }
                else {
                    // read getColorFromResource(renewRadio, R.color.coloroneleveltext)
                    renewRadioTextColor = getColorFromResource(renewRadio, R.color.coloroneleveltext);
                }
                // read viewModel.hasDiscount.get() ? View.VISIBLE : View.GONE
                enjoyDiscountLayoutVisibility = ((hasDiscountGet) ? (View.VISIBLE) : (View.GONE));

                // read !viewModel.hasDiscount.get()
                renewRadioChecked = !hasDiscountGet;
                // read viewModel.hasDiscount.get()
                enjoyDiscountLayoutClickable = hasDiscountGet;
            }
            if ((dirtyFlags & 0xa200L) != 0) {
                ObservableField<java.lang.String> discountText = null;
                if (viewModel != null) {
                    // read viewModel.discountText
                    discountText = viewModel.discountText;
                }
                updateRegistration(13, discountText);


                // Despite its name, discountTextJavaLangObjectNull holds true when the text is
                // non-null. That flag decides whether the suffix is appended below.
                if (discountText != null) {
                    // read viewModel.discountText.get()
                    discountTextGet = discountText.get();
                }


                // read viewModel.discountText.get() != null
                discountTextJavaLangObjectNull = ((discountTextGet) != (null));
                if ((dirtyFlags & 0xa200L) != 0) {
                    if (discountTextJavaLangObjectNull) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            // 0xc200 combines full rebind, view model and isRedCard. A null model or field leaves
            // redCardRadio unchecked.
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableBoolean isRedCard = null;
                if (viewModel != null) {
                    // read viewModel.isRedCard
                    isRedCard = viewModel.isRedCard;
                }
                updateRegistration(14, isRedCard);


                if (isRedCard != null) {
                    // read viewModel.isRedCard.get()
                    isRedCardGet = isRedCard.get();
                }
            }
        }
        java.lang.String discountSumTextValue = null;
        // 0x800000000 is set only when the discount block ran and found non-null text. For
        // example, a discountText of "8.5" becomes "8.5" followed by the R.string.discount string.
        if ((dirtyFlags & 0x800000000L) != 0) {
            // read viewModel.discountText.get() + discountSumText.getResources().getString(R.string.discount)
            discountSumTextValue = discountTextGet + discountSumText.getResources().getString(R.string.discount);
        }
        long discountTextDirtyFlags = dirtyFlags & 0xa200L;
        // Forces the value to null whenever the discount block was skipped or found null text.
        // discountSumText is then cleared instead of showing "null" plus the suffix, which plain
        // string concatenation would produce.
        if (discountTextDirtyFlags == 0 || !discountTextJavaLangObjectNull) {
            discountSumTextValue = null;
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches. The
        // echo of nameWatcher's own write therefore does not reset the cursor.
        if ((dirtyFlags & 0x8240L) != 0) {
            TextViewBindingAdapter.setText(this.redCardCountEdit, redCardCountGet);
        }
        // Listeners are attached only on a full rebind, normally the first pass after
        // construction. A model swap alone (0x200) keeps them, since each one reads viewModel when
        // its event fires.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.redCardCountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.rechargeAmountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, rechargeAmountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.renewAmountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, renewAmountWatcher);
            this.bluePeriodText.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.buyAmountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, buyAmountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.discountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, discountWatcher);
            this.usePeriodText.setOnClickListener(mCallback4);
            // usePeriodText carries both a click listener (id 4) and a text watcher, so
            // redItemName follows its text whatever changed it.
            TextViewBindingAdapter.setTextWatcher(this.usePeriodText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, usePeriodWatcher);
            this.enjoyDiscountText.setOnClickListener(mCallback5);
            // rechargeRadio and redCardRadio get only inverse listeners. blueCardRadio also gets
            // mCheckedCallback1, which the adapter calls before autoRenewListener, so
            // onFlagChanged runs while isBlueCard still holds the old value.
            CompoundButtonBindingAdapter.setListeners(this.rechargeRadio, (CompoundButton.OnCheckedChangeListener) null, rechargeRadioListener);
            CompoundButtonBindingAdapter.setListeners(this.redCardRadio, (CompoundButton.OnCheckedChangeListener) null, giftCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.blueCardRadio, mCheckedCallback1, autoRenewListener);
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, remarkWatcher);
            this.submitButton.setOnClickListener(mCallback6);
        }
        // Guarded by 0xa200, the same mask as the discount block, so a null value here clears the
        // view rather than leaving stale text.
        if (discountTextDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.discountSumText, discountSumTextValue);
        }
        // The hint and text come from the same read of blueCardPrice, so the hint is null whenever
        // the text is non-empty.
        if ((dirtyFlags & 0x8220L) != 0) {
            this.rechargeAmountEdit.setHint(rechargeAmountEditHint);
            TextViewBindingAdapter.setText(this.rechargeAmountEdit, blueCardPriceGet);
        }
        if ((dirtyFlags & 0x8300L) != 0) {
            this.renewAmountEdit.setHint(renewAmountEditHint);
            TextViewBindingAdapter.setText(this.renewAmountEdit, blueGiftAmountGet);
        }
        if ((dirtyFlags & 0x8204L) != 0) {
            TextViewBindingAdapter.setText(this.bluePeriodText, bluePeriodGet);
        }
        if ((dirtyFlags & 0x8280L) != 0) {
            this.buyAmountEdit.setHint(buyAmountEditHint);
            TextViewBindingAdapter.setText(this.buyAmountEdit, redCardPriceGet);
        }
        // Applying hasDiscount keeps the pair complementary: renewRadio gets !hasDiscount and
        // rechargeRadio gets hasDiscount. CompoundButtonBindingAdapter.setChecked acts only when
        // the state differs, so writing an unchanged state does not fire rechargeRadioListener.
        if ((dirtyFlags & 0x9200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.renewRadio, renewRadioChecked);
            this.renewRadio.setTextColor(renewRadioTextColor);
            this.enjoyDiscountLayout.setVisibility(enjoyDiscountLayoutVisibility);
            // Installs mCallback2 and sets clickable to hasDiscount. With hasDiscount false, the
            // layout is both GONE and unclickable.
            ViewBindingAdapter.setOnClick(this.enjoyDiscountLayout, mCallback2, enjoyDiscountLayoutClickable);
            CompoundButtonBindingAdapter.setChecked(this.rechargeRadio, hasDiscountGet);
            this.rechargeRadio.setTextColor(rechargeRadioTextColor);
        }
        // The two layouts always get opposite visibilities from the same isBlueCardGet, and
        // blueCardRadio mirrors it.
        if ((dirtyFlags & 0x8208L) != 0) {
            this.usePeriodLayout.setVisibility(usePeriodLayoutVisibility);
            this.renewLayout.setVisibility(renewLayoutVisibility);
            CompoundButtonBindingAdapter.setChecked(this.blueCardRadio, isBlueCardGet);
        }
        if ((dirtyFlags & 0x8a00L) != 0) {
            TextViewBindingAdapter.setText(this.discountEdit, redCardNameGet);
        }
        if ((dirtyFlags & 0x8600L) != 0) {
            TextViewBindingAdapter.setText(this.usePeriodText, redItemNameGet);
        }
        if ((dirtyFlags & 0x8210L) != 0) {
            TextViewBindingAdapter.setText(this.enjoyDiscountText, redPeriodGet);
        }
        // Uses the visibility computed from canCreateCard, either VISIBLE or GONE.
        if ((dirtyFlags & 0x8201L) != 0) {
            this.payTypeGroup.setVisibility(payTypeGroupVisibility);
        }
        // Only redCardRadio reflects isRedCard. No layout visibility depends on it.
        if ((dirtyFlags & 0xc200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.redCardRadio, isRedCardGet);
        }
        // remarkEdit shows blueCardName, the same field remarkWatcher writes back to.
        if ((dirtyFlags & 0x8202L) != 0) {
            TextViewBindingAdapter.setText(this.remarkEdit, blueCardNameGet);
        }
    }

    /**
     * sourceId selects the view-model method, and ids 2 to 6 each have a case. An id without a
     * case, or a null view model, makes the click do nothing.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {

        switch(sourceId) {
            case 4: {
                // viewModel
                CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // openProjectGroup receives the clicked view, which is usePeriodText.
                    viewModel.openProjectGroup(callbackArg_0);
                }

                break;
            }
            case 2: {
                // viewModel
                CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // This is the only action called without the clicked view.
                    viewModel.showDiscountDialog();
                }

                break;
            }
            case 3: {
                // viewModel
                CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // showBluePeriodDialog receives bluePeriodText as the clicked view.
                    viewModel.showBluePeriodDialog(callbackArg_0);
                }

                break;
            }
            case 5: {
                // viewModel
                CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // showRedPeriodDialog receives enjoyDiscountText as the clicked view.
                    viewModel.showRedPeriodDialog(callbackArg_0);
                }

                break;
            }
            case 6: {
                // viewModel
                CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // submit receives submitButton. With no view model attached, the tap is lost.
                    viewModel.submit(callbackArg_0);
                }

                break;
            }
        }
    }
    /**
     * sourceId is not checked because id 1, on blueCardRadio, is the only checked-change source.
     * callbackArg_1 is the radio's new checked state, which is passed straight to onFlagChanged.
     */
    @Override
    public final void handleCheckedChange(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        CardCreateViewModel viewModel = CardManageBindingImpl.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onFlagChanged(callbackArg_1);
        }
    }
}
