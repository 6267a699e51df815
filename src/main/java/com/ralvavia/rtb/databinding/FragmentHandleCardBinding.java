/*
 * Keeps a card-handling form and a HandleCardFragment view model in step in both directions.
 * Construction maps the layout into a 25-slot array, keeps slots 0 to 16 as its own view fields,
 * hands slots 17 to 24 to the superclass, then asks for a full rebind. setViewModel and every
 * observed field change only mark the binding dirty. executeBindings later reads the whole model
 * and pushes texts and enabled states into the views; on a full rebind it also wires the click
 * listeners and amount watchers. Clicks come back through handleClick and typed amounts through
 * three inverse listeners, and both act on whatever model is set at that moment.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.ralvavia.rtb.cardmanage.handlecard.HandleCardFragment;
import com.ralvavia.rtb.customview.CEditText;
import com.ralvavia.rtb.widget.listener.ClickListener;

/**
 * Binds fragment_handle_card to a HandleCardViewModel. Local field 0 is the view model, 1 to 17
 * its observable fields; any change re-reads all of them. Dirty bit 0x1 is a data change, 0x2 a
 * full rebind that also attaches the click listeners and text watchers. Clicks carry ids 1 to 5:
 * card type, card, waiter, pay method, confirm.
 */
public class FragmentHandleCardBinding extends HandleCardBinding implements ClickListener.ClickHandler {

    /**
     * There are no included sub-layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without an expression but driven by the fragment, after the tagged slots 0-16.
        sViewsWithIds.put(R.id.el_cz_card, 17);
        // Each index must match the casts in the private constructor and the superclass arguments
        // taken from bindings[17] to bindings[24].
        sViewsWithIds.put(R.id.el_jc_card, 18);
        sViewsWithIds.put(R.id.tv_no_waiter, 19);
        sViewsWithIds.put(R.id.iv_employee_gender, 20);
        sViewsWithIds.put(R.id.tv_waiter_name, 21);
        sViewsWithIds.put(R.id.tv_waiter_code, 22);
        sViewsWithIds.put(R.id.tv_waiter_type, 23);
        sViewsWithIds.put(R.id.tv_waiter_more, 24);
    }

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
    @NonNull
    private final CEditText czPriceEdit;
    @NonNull
    private final CEditText czGiftEdit;
    @NonNull
    private final TextView czDiscountText;
    @NonNull
    private final TextView czValidityText;
    @NonNull
    private final CEditText jcPriceEdit;
    @NonNull
    private final TextView jcItemText;
    @NonNull
    private final TextView jcCountText;
    @NonNull
    private final TextView jcValidityText;
    @NonNull
    private final LinearLayout waiterLayout;
    @NonNull
    private final LinearLayout payMethodLayout;
    @NonNull
    private final TextView payMethodText;
    @NonNull
    private final TextView confirmButton;

    /**
     * Two-way bindings: typed amounts go back into czPrice, czGiftAmount and jcPrice.
     */
    private final InverseBindingListener czPriceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The field is read once into a local so the null check and the write act on the same
            // model, even if setViewModel runs in between. Writing czPrice fires onFieldChange and
            // a rebind that sets the same text back. TextViewBindingAdapter.setText skips text
            // equal to what the view already shows, so this neither loops nor resets the cursor.
            HandleCardFragment.HandleCardViewModel model = viewModel;
            if (model != null) {
                model.czPrice.set(TextViewBindingAdapter.getTextString(czPriceEdit));
            }
        }
    };
    /**
     * Same pattern as czPriceWatcher, for the gift amount. Without a model, the typed text stays
     * only in the view.
     */
    private final InverseBindingListener czGiftWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            HandleCardFragment.HandleCardViewModel model = viewModel;
            if (model != null) {
                model.czGiftAmount.set(TextViewBindingAdapter.getTextString(czGiftEdit));
            }
        }
    };
    /**
     * Same pattern, for the count-card price.
     */
    private final InverseBindingListener jcPriceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            HandleCardFragment.HandleCardViewModel model = viewModel;
            if (model != null) {
                model.jcPrice.set(TextViewBindingAdapter.getTextString(jcPriceEdit));
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHandleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 25 slots: tagged views go in by their tag number,
        // and the views in sViewsWithIds go in at the index stored there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentHandleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 must cover every slot passed to updateRegistration: slot 0 in setViewModel and slots
        // 1 to 17 in executeBindings.
        super(bindingComponent, root, 18
                , (ExpandableLayout) bindings[17]
                , (ExpandableLayout) bindings[18]
                , (TextView) bindings[19]
                , (ImageView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapping. Slots 0 to 16 are each
        // cleared the same way.
        this.rootLayout.setTag(null);
        this.cardTypeLayout = (LinearLayout) bindings[1];
        this.cardTypeLayout.setTag(null);
        this.cardTypeText = (TextView) bindings[2];
        this.cardTypeText.setTag(null);
        this.selectCardLayout = (LinearLayout) bindings[3];
        this.selectCardLayout.setTag(null);
        this.cardNameText = (TextView) bindings[4];
        this.cardNameText.setTag(null);
        this.czPriceEdit = (CEditText) bindings[5];
        this.czPriceEdit.setTag(null);
        this.czGiftEdit = (CEditText) bindings[6];
        this.czGiftEdit.setTag(null);
        this.czDiscountText = (TextView) bindings[7];
        this.czDiscountText.setTag(null);
        this.czValidityText = (TextView) bindings[8];
        this.czValidityText.setTag(null);
        this.jcPriceEdit = (CEditText) bindings[9];
        this.jcPriceEdit.setTag(null);
        this.jcItemText = (TextView) bindings[10];
        this.jcItemText.setTag(null);
        this.jcCountText = (TextView) bindings[11];
        this.jcCountText.setTag(null);
        this.jcValidityText = (TextView) bindings[12];
        this.jcValidityText.setTag(null);
        this.waiterLayout = (LinearLayout) bindings[13];
        this.waiterLayout.setTag(null);
        this.payMethodLayout = (LinearLayout) bindings[14];
        this.payMethodLayout.setTag(null);
        this.payMethodText = (TextView) bindings[15];
        this.payMethodText.setTag(null);
        this.confirmButton = (TextView) bindings[16];
        this.confirmButton.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit, which is the bit that attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
            // executeBindings reads every field whatever bits are set.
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
     * Only variable id 5 (handleCardCtrl) is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller knows the variable was not taken. A non-null
        // object of another type would fail the cast.
        if (5 == variableId) {
            setViewModel((HandleCardFragment.HandleCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HandleCardFragment.HandleCardViewModel ViewModel) {
        // Slot 0 is re-pointed at the new model so its property changes reach onFieldChange.
        // Passing null drops the watch on the old model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 5, the same id setVariable accepts, then schedules a rebind that
        // reads the new model's fields.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot and property that changed are ignored. Any change sets the data bit, and
        // returning true lets the base schedule a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives while the
            // views are being updated marks a fresh pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HandleCardFragment.HandleCardViewModel model = this.viewModel;
        // Every field is read on every pass, and each read re-registers its slot, so replacing an
        // ObservableField object on the model moves the watch to the new object. With no model,
        // all booleans read false and all texts read null: the card type shows 计次卡, and the three
        // amount edits and the confirm button are disabled.
        boolean canUpdateCzAmount = readBoolean(1, model == null ? null : model.canUpdateCzAmount);
        boolean canUpdateCzGift = readBoolean(2, model == null ? null : model.canUpdateCzGift);
        boolean canUpdateJcAmount = readBoolean(3, model == null ? null : model.canUpdateJcAmount);
        boolean isCzCard = readBoolean(4, model == null ? null : model.isCzCard);
        String payMethodName = readText(5, model == null ? null : model.payMethodName);
        boolean hasCardSelected = readBoolean(6, model == null ? null : model.hasCardSelected);
        String payButtonText = readText(7, model == null ? null : model.payButtonText);
        String czCardName = readText(8, model == null ? null : model.czCardName);
        String czPrice = readText(9, model == null ? null : model.czPrice);
        String czGiftAmount = readText(10, model == null ? null : model.czGiftAmount);
        String czDiscount = readText(11, model == null ? null : model.czDiscount);
        String czValidity = readText(12, model == null ? null : model.czValidity);
        String jcCardName = readText(13, model == null ? null : model.jcCardName);
        String jcPrice = readText(14, model == null ? null : model.jcPrice);
        String jcItemName = readText(15, model == null ? null : model.jcItemName);
        String jcCount = readText(16, model == null ? null : model.jcCount);
        String jcValidity = readText(17, model == null ? null : model.jcValidity);

        // Listeners and watchers are attached only when the full-rebind bit is set, so a data-only
        // pass (0x1) creates no new ClickListener objects.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardTypeLayout.setOnClickListener(new ClickListener(this, 1));
            this.selectCardLayout.setOnClickListener(new ClickListener(this, 2));
            this.waiterLayout.setOnClickListener(new ClickListener(this, 3));
            this.payMethodLayout.setOnClickListener(new ClickListener(this, 4));
            this.confirmButton.setOnClickListener(new ClickListener(this, 5));
            // From here on, each text change in the three edits calls its InverseBindingListener;
            // the before, on and after callbacks are not used.
            TextViewBindingAdapter.setTextWatcher(this.czPriceEdit, null, null, null, czPriceWatcher);
            TextViewBindingAdapter.setTextWatcher(this.czGiftEdit, null, null, null, czGiftWatcher);
            TextViewBindingAdapter.setTextWatcher(this.jcPriceEdit, null, null, null, jcPriceWatcher);
        }
        TextViewBindingAdapter.setText(this.cardTypeText, isCzCard ? "储值卡" : "计次卡");
        // Both names are read and watched, but only the one matching isCzCard is shown. For
        // example, isCzCard false with jcCardName set shows the count-card name.
        TextViewBindingAdapter.setText(this.cardNameText, isCzCard ? czCardName : jcCardName);
        TextViewBindingAdapter.setText(this.czPriceEdit, czPrice);
        this.czPriceEdit.setEnabled(canUpdateCzAmount);
        TextViewBindingAdapter.setText(this.czGiftEdit, czGiftAmount);
        this.czGiftEdit.setEnabled(canUpdateCzGift);
        TextViewBindingAdapter.setText(this.czDiscountText, czDiscount);
        TextViewBindingAdapter.setText(this.czValidityText, czValidity);
        TextViewBindingAdapter.setText(this.jcPriceEdit, jcPrice);
        this.jcPriceEdit.setEnabled(canUpdateJcAmount);
        TextViewBindingAdapter.setText(this.jcItemText, jcItemName);
        TextViewBindingAdapter.setText(this.jcCountText, jcCount);
        TextViewBindingAdapter.setText(this.jcValidityText, jcValidity);
        TextViewBindingAdapter.setText(this.payMethodText, payMethodName);
        TextViewBindingAdapter.setText(this.confirmButton, payButtonText);
        // The confirm button stays disabled until hasCardSelected is true, which also keeps click
        // id 5 from firing.
        this.confirmButton.setEnabled(hasCardSelected);
    }

    /**
     * Watches field in slot localFieldId and returns its value; null reads as false.
     */
    private boolean readBoolean(int localFieldId, ObservableBoolean field) {
        updateRegistration(localFieldId, field);
        // A null field reads as false. For example, a model whose canUpdateCzGift is null leaves
        // czGiftEdit disabled.
        return field != null && field.get();
    }

    /**
     * Watches field in slot localFieldId and returns its value; null reads as null.
     */
    private String readText(int localFieldId, ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        // A null field yields null, which the text view shows as empty text.
        return field == null ? null : field.get();
    }

    /**
     * Sends a click to the view model; nothing happens while no view model is set.
     */
    @Override
    public void handleClick(int sourceId, View view) {
        // The local copy keeps one model for the whole dispatch. Each id matches the ClickListener
        // created for it in executeBindings.
        HandleCardFragment.HandleCardViewModel model = viewModel;
        if (model == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                model.showCardTypeDialog(view);
                break;
            case 2:
                model.startSelectCard();
                break;
            case 3:
                model.showWaiterDialog(view);
                break;
            case 4:
                model.showPayMethodDialog();
                break;
            case 5:
                model.onConfirmClick();
                break;
            // Ids outside 1 to 5 are ignored.
            default:
                break;
        }
    }
}
