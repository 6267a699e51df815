/*
 * Binds a service-desk layout of twenty-three clickable TextViews to two variables. One is an
 * RtaServiceDeskEventHandler, whose methods become click listeners. The other is a ShopEditFlags
 * view model, whose editing, hasTel and hasAddress observables drive visibility and decide which
 * action rta_iv_10 triggers. Setters and observable change callbacks only OR bits into mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits under the lock and
 * writes only the views whose inputs changed. Handler methods are wrapped in cached listener
 * objects re-pointed at the current handler, while four fixed callbacks route business-state
 * clicks through handleClick by number.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.rta.shopedit.ShopEditFlags;
import com.ralvavia.rtb.widget.listener.ClickListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Implements ClickHandler so the four ClickListener callbacks built in the constructor can call
 * back into handleClick; the mEventHandler and mViewModel fields written here are inherited from
 * RtaServiceDeskBinding.
 */
public class ServiceDeskBindingImpl extends RtaServiceDeskBinding implements ClickListener.ClickHandler {

    /**
     * Null because this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no bound expressions; tv_shop_code lands in slot 24 of
        // the mapped array and is handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_shop_code, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    /**
     * Each rta_iv_N field holds slot N of the array filled by mapBindings, and slot 0 is the root
     * LinearLayout.
     */
    @NonNull
    private final android.widget.TextView rta_iv_1;
    @NonNull
    private final android.widget.TextView rta_iv_10;
    @NonNull
    private final android.widget.TextView rta_iv_11;
    @NonNull
    private final android.widget.TextView rta_iv_12;
    @NonNull
    private final android.widget.TextView rta_iv_13;
    @NonNull
    private final android.widget.TextView rta_iv_14;
    @NonNull
    private final android.widget.TextView rta_iv_15;
    @NonNull
    private final android.widget.TextView rta_iv_16;
    @NonNull
    private final android.widget.TextView rta_iv_17;
    @NonNull
    private final android.widget.TextView rta_iv_18;
    @NonNull
    private final android.widget.TextView rta_iv_19;
    @NonNull
    private final android.widget.TextView rta_iv_2;
    @NonNull
    private final android.widget.TextView rta_iv_20;
    @NonNull
    private final android.widget.TextView rta_iv_21;
    @NonNull
    private final android.widget.TextView rta_iv_22;
    @NonNull
    private final android.widget.TextView rta_iv_23;
    @NonNull
    private final android.widget.TextView rta_iv_3;
    @NonNull
    private final android.widget.TextView rta_iv_4;
    @NonNull
    private final android.widget.TextView rta_iv_5;
    @NonNull
    private final android.widget.TextView rta_iv_6;
    @NonNull
    private final android.widget.TextView rta_iv_7;
    @NonNull
    private final android.widget.TextView rta_iv_8;
    @NonNull
    private final android.widget.TextView rta_iv_9;
    // listeners
    private ChooseProjectClickListener mHandlerClickChooseProjectAndroidViewViewOnClickListener;
    /**
     * Listener objects are created lazily, one per handler action, and kept across passes; each
     * pass re-points them at the current handler through setValue.
     */
    private PkClickListener mHandlerClickPKAndroidViewViewOnClickListener;
    private CommissionClickListener mHandlerClickCommissionAndroidViewViewOnClickListener;
    private CustomerListClickListener mHandlerClickCustomerListAndroidViewViewOnClickListener;
    private BookingOrderListClickListener mHandlerClickBookingOrderListAndroidViewViewOnClickListener;
    private TaskUncompleteDialogClickListener mHandlerShowTaskUnCompleteDialogAndroidViewViewOnClickListener;
    private ShopDetailsClickListener mHandlerClickShopDetailsAndroidViewViewOnClickListener;
    private ShopWorksClickListener mHandlerClickShopWorksAndroidViewViewOnClickListener;
    private PreferentialClickListener mHandlerClickPreferentialAndroidViewViewOnClickListener;
    private EditProjectManagerClickListener mHandlerClickEditProjectManagerAndroidViewViewOnClickListener;
    private CardListClickListener mHandlerClickCardListAndroidViewViewOnClickListener;
    private StoreOfferSetClickListener mHandlerClickStoreOfferSetAndroidViewViewOnClickListener;
    private EmployeeListClickListener mHandlerClickEmployeeListAndroidViewViewOnClickListener;
    private OrderManagerClickListener mHandlerClickOrderManagerAndroidViewViewOnClickListener;
    private SmsNotificationClickListener mHandlerClickSMSNotificationAndroidViewViewOnClickListener;
    private SalaryPerformanceClickListener mHandlerClickSalaryPerformanceAndroidViewViewOnClickListener;


    /**
     * Bits 0x1 editing, 0x2 hasTel, 0x4 viewModel, 0x8 hasAddress and 0x10 eventHandler mark
     * changed inputs, and 0x20 marks a full rebind from invalidateAll. Higher bits are only ever
     * set in the local copy inside executeBindings. The -1 start value is overwritten by the
     * constructor's invalidateAll call, so the first pass sees just 0x20.
     */
    private long mDirtyFlags = -1L;
    // business state callbacks, dispatched through handleClick by source id
    @Nullable
    private final android.view.View.OnClickListener mBusinessStateOneCallback;
    @Nullable
    private final android.view.View.OnClickListener mBusinessStateTwoCallback;
    @Nullable
    private final android.view.View.OnClickListener mBusinessStateZeroCallback;
    @Nullable
    private final android.view.View.OnClickListener mBusinessStateThreeCallback;

    /**
     * mapBindings fills an array of 25 slots: 0 for the root, 1 to 23 for the rta_iv views and 24
     * for tv_shop_code.
     */
    public ServiceDeskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    private ServiceDeskBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 is the number of observer slots that updateRegistration uses below, ids 0 to 3.
        super(bindingComponent, view, 4, (TextView) bindings[24]);
        this.root = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate the bound views.
        this.root.setTag(null);
        this.rta_iv_1 = (TextView) bindings[1];
        this.rta_iv_1.setTag(null);
        this.rta_iv_10 = (TextView) bindings[10];
        this.rta_iv_10.setTag(null);
        this.rta_iv_11 = (TextView) bindings[11];
        this.rta_iv_11.setTag(null);
        this.rta_iv_12 = (TextView) bindings[12];
        this.rta_iv_12.setTag(null);
        this.rta_iv_13 = (TextView) bindings[13];
        this.rta_iv_13.setTag(null);
        this.rta_iv_14 = (TextView) bindings[14];
        this.rta_iv_14.setTag(null);
        this.rta_iv_15 = (TextView) bindings[15];
        this.rta_iv_15.setTag(null);
        this.rta_iv_16 = (TextView) bindings[16];
        this.rta_iv_16.setTag(null);
        this.rta_iv_17 = (TextView) bindings[17];
        this.rta_iv_17.setTag(null);
        this.rta_iv_18 = (TextView) bindings[18];
        this.rta_iv_18.setTag(null);
        this.rta_iv_19 = (TextView) bindings[19];
        this.rta_iv_19.setTag(null);
        this.rta_iv_2 = (TextView) bindings[2];
        this.rta_iv_2.setTag(null);
        this.rta_iv_20 = (TextView) bindings[20];
        this.rta_iv_20.setTag(null);
        this.rta_iv_21 = (TextView) bindings[21];
        this.rta_iv_21.setTag(null);
        this.rta_iv_22 = (TextView) bindings[22];
        this.rta_iv_22.setTag(null);
        this.rta_iv_23 = (TextView) bindings[23];
        this.rta_iv_23.setTag(null);
        this.rta_iv_3 = (TextView) bindings[3];
        this.rta_iv_3.setTag(null);
        this.rta_iv_4 = (TextView) bindings[4];
        this.rta_iv_4.setTag(null);
        this.rta_iv_5 = (TextView) bindings[5];
        this.rta_iv_5.setTag(null);
        this.rta_iv_6 = (TextView) bindings[6];
        this.rta_iv_6.setTag(null);
        this.rta_iv_7 = (TextView) bindings[7];
        this.rta_iv_7.setTag(null);
        this.rta_iv_8 = (TextView) bindings[8];
        this.rta_iv_8.setTag(null);
        this.rta_iv_9 = (TextView) bindings[9];
        this.rta_iv_9.setTag(null);
        setRootTag(view);
        // The source ids given here are the cases of handleClick, and each is one more than the
        // business state it reports, so the Zero callback carries id 1.
        mBusinessStateOneCallback = new ClickListener(this, 2);
        mBusinessStateTwoCallback = new ClickListener(this, 3);
        mBusinessStateZeroCallback = new ClickListener(this, 1);
        mBusinessStateThreeCallback = new ClickListener(this, 4);
        // Schedules the first full pass, so the views get listeners and visibility even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any pending bits are replaced by the single
                // full-rebind bit 0x20, which each input mask tested in executeBindings includes.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings clears them all in one locked step.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1 and 3 route to the eventHandler and viewModel setters; any other id returns false so
     * the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setEventHandler((com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.ralvavia.rtb.rta.shopedit.ShopEditFlags) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is not observed, so only bit 0x10 is set; notifyPropertyChanged(1) reports the
     * change to listeners of this binding before the rebind is requested.
     */
    @Override
    public void setEventHandler(@Nullable com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls under both the visibility mask 0x25 and the rta_iv_10 listener mask 0x3e, so
     * both are recomputed.
     */
    @Override
    public void setViewModel(@Nullable com.ralvavia.rtb.rta.shopedit.ShopEditFlags ViewModel) {
        // Observer slot 2 watches the view model as a whole; registering before the field is
        // stored moves observation off any previous view model.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot given to updateRegistration: 0 editing, 1 hasTel, 2 view model,
     * 3 hasAddress. Returning true tells the base class the change matters and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditingAndroidXDatabindingObservableFieldBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasTelAndroidXDatabindingObservableFieldBoolean((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.ralvavia.rtb.rta.shopedit.ShopEditFlags) object, fieldId);
            case 3 :
                return onChangeViewModelHasAddressAndroidXDatabindingObservableFieldBoolean((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelEditingAndroidXDatabindingObservableFieldBoolean(androidx.databinding.ObservableBoolean ViewModelEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting the hasTel bit 0x2, which only the listener mask 0x3e includes.
     */
    private boolean onChangeViewModelHasTelAndroidXDatabindingObservableFieldBoolean(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasTel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole view-model change sets 0x4, the same bit setViewModel uses.
     */
    private boolean onChangeViewModel(com.ralvavia.rtb.rta.shopedit.ShopEditFlags ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A hasAddress change sets 0x8, which only the rta_iv_10 listener mask 0x3e includes.
     */
    private boolean onChangeViewModelHasAddressAndroidXDatabindingObservableFieldBoolean(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Order matters: hasTel is read before hasAddress, and both before the rta_iv_10 listener is
     * chosen, because each step sets local bits that the next one tests.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so a setter running mid-pass cannot mix two handlers or two
        // view models within one pass.
        RtaServiceDeskEventHandler eventHandler = mEventHandler;
        ShopEditFlags viewModel = mViewModel;
        ChooseProjectClickListener chooseProjectListener = null;
        PkClickListener pkListener = null;
        CommissionClickListener commissionListener = null;
        CustomerListClickListener customerListListener = null;
        BookingOrderListClickListener bookingOrderListListener = null;
        ShopDetailsClickListener shopDetailsListener = null;
        ShopWorksClickListener shopWorksListener = null;
        EditProjectManagerClickListener editProjectManagerListener = null;
        CardListClickListener cardListListener = null;
        EmployeeListClickListener employeeListListener = null;
        OrderManagerClickListener orderManagerListener = null;
        SmsNotificationClickListener smsNotificationListener = null;
        SalaryPerformanceClickListener salaryPerformanceListener = null;

        // Runs on a handler change or a full rebind; with no handler the listener locals stay
        // null.
        if ((dirtyFlags & 0x30L) != 0 && eventHandler != null) {
            // Each cached listener is created on first use and then reused, with setValue pointing
            // it at the current handler.
            chooseProjectListener = ((mHandlerClickChooseProjectAndroidViewViewOnClickListener == null) ? (mHandlerClickChooseProjectAndroidViewViewOnClickListener = new ChooseProjectClickListener()) : mHandlerClickChooseProjectAndroidViewViewOnClickListener).setValue(eventHandler);
            pkListener = ((mHandlerClickPKAndroidViewViewOnClickListener == null) ? (mHandlerClickPKAndroidViewViewOnClickListener = new PkClickListener()) : mHandlerClickPKAndroidViewViewOnClickListener).setValue(eventHandler);
            commissionListener = ((mHandlerClickCommissionAndroidViewViewOnClickListener == null) ? (mHandlerClickCommissionAndroidViewViewOnClickListener = new CommissionClickListener()) : mHandlerClickCommissionAndroidViewViewOnClickListener).setValue(eventHandler);
            customerListListener = ((mHandlerClickCustomerListAndroidViewViewOnClickListener == null) ? (mHandlerClickCustomerListAndroidViewViewOnClickListener = new CustomerListClickListener()) : mHandlerClickCustomerListAndroidViewViewOnClickListener).setValue(eventHandler);
            bookingOrderListListener = ((mHandlerClickBookingOrderListAndroidViewViewOnClickListener == null) ? (mHandlerClickBookingOrderListAndroidViewViewOnClickListener = new BookingOrderListClickListener()) : mHandlerClickBookingOrderListAndroidViewViewOnClickListener).setValue(eventHandler);
            shopDetailsListener = ((mHandlerClickShopDetailsAndroidViewViewOnClickListener == null) ? (mHandlerClickShopDetailsAndroidViewViewOnClickListener = new ShopDetailsClickListener()) : mHandlerClickShopDetailsAndroidViewViewOnClickListener).setValue(eventHandler);
            shopWorksListener = ((mHandlerClickShopWorksAndroidViewViewOnClickListener == null) ? (mHandlerClickShopWorksAndroidViewViewOnClickListener = new ShopWorksClickListener()) : mHandlerClickShopWorksAndroidViewViewOnClickListener).setValue(eventHandler);
            editProjectManagerListener = ((mHandlerClickEditProjectManagerAndroidViewViewOnClickListener == null) ? (mHandlerClickEditProjectManagerAndroidViewViewOnClickListener = new EditProjectManagerClickListener()) : mHandlerClickEditProjectManagerAndroidViewViewOnClickListener).setValue(eventHandler);
            cardListListener = ((mHandlerClickCardListAndroidViewViewOnClickListener == null) ? (mHandlerClickCardListAndroidViewViewOnClickListener = new CardListClickListener()) : mHandlerClickCardListAndroidViewViewOnClickListener).setValue(eventHandler);
            employeeListListener = ((mHandlerClickEmployeeListAndroidViewViewOnClickListener == null) ? (mHandlerClickEmployeeListAndroidViewViewOnClickListener = new EmployeeListClickListener()) : mHandlerClickEmployeeListAndroidViewViewOnClickListener).setValue(eventHandler);
            orderManagerListener = ((mHandlerClickOrderManagerAndroidViewViewOnClickListener == null) ? (mHandlerClickOrderManagerAndroidViewViewOnClickListener = new OrderManagerClickListener()) : mHandlerClickOrderManagerAndroidViewViewOnClickListener).setValue(eventHandler);
            smsNotificationListener = ((mHandlerClickSMSNotificationAndroidViewViewOnClickListener == null) ? (mHandlerClickSMSNotificationAndroidViewViewOnClickListener = new SmsNotificationClickListener()) : mHandlerClickSMSNotificationAndroidViewViewOnClickListener).setValue(eventHandler);
            salaryPerformanceListener = ((mHandlerClickSalaryPerformanceAndroidViewViewOnClickListener == null) ? (mHandlerClickSalaryPerformanceAndroidViewViewOnClickListener = new SalaryPerformanceClickListener()) : mHandlerClickSalaryPerformanceAndroidViewViewOnClickListener).setValue(eventHandler);
        }

        boolean noTel = false;
        int editingVisibility = 0;
        int notEditingVisibility = 0;
        // 0x3f covers every input bit; if none is set the reads are skipped and the defaults are
        // never applied, since each later view write tests a narrower mask.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x25 is viewModel, editing and full rebind; the handler bit is left out because
            // visibility does not depend on the handler.
            if ((dirtyFlags & 0x25L) != 0) {
                // read viewModel.editing
                ObservableBoolean viewModelEditing = viewModel != null ? viewModel.editing : null;
                // Re-registers slot 0 on the current editing field, so swapping the view model
                // moves observation to the new object, and a null view model drops it.
                updateRegistration(0, viewModelEditing);
                // A null view model or editing field reads as false, so the non-editing views
                // show.
                boolean editing = viewModelEditing != null ? viewModelEditing.get() : false;
                if (editing) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                // Example: editing true gives VISIBLE to the editing-only views and GONE to
                // rta_iv_9 and rta_iv_13; editing false swaps them.
                editingVisibility = editing ? View.VISIBLE : View.GONE;
                notEditingVisibility = editing ? View.GONE : View.VISIBLE;
            }

            // 0x3e adds the handler and hasAddress bits to the view-model bits because rta_iv_10's
            // listener depends on all of them, and leaves out editing, which that listener does
            // not read.
            if ((dirtyFlags & 0x3eL) != 0) {
                // read viewModel.hasTel
                ObservableField<Boolean> viewModelHasTel = viewModel != null ? viewModel.hasTel : null;
                updateRegistration(1, viewModelHasTel);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // hasTel counts as no telephone and selects the task dialog.
                noTel = !ViewDataBinding.safeUnbox(viewModelHasTel != null ? viewModelHasTel.get() : null);
                // Later blocks test 0x2000 and 0x1000 rather than noTel, and both bits stay clear
                // when this block is skipped.
                if (noTel) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        TaskUncompleteDialogClickListener taskUncompleteListener = null;
        // The dialog listener is built only when hasTel is false and a handler is set; otherwise
        // it stays null.
        if ((dirtyFlags & 0x2000L) != 0 && eventHandler != null) {
            // read eventHandler::showTaskUnCompleteDialog
            taskUncompleteListener = ((mHandlerShowTaskUnCompleteDialogAndroidViewViewOnClickListener == null) ? (mHandlerShowTaskUnCompleteDialogAndroidViewViewOnClickListener = new TaskUncompleteDialogClickListener()) : mHandlerShowTaskUnCompleteDialogAndroidViewViewOnClickListener).setValue(eventHandler);
        }

        boolean hasAddress = false;
        // hasAddress is read, and observer slot 3 refreshed, only when hasTel was true, since only
        // that branch uses the address.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read viewModel.hasAddress
            ObservableField<Boolean> viewModelHasAddress = viewModel != null ? viewModel.hasAddress : null;
            updateRegistration(3, viewModelHasAddress);
            // A null value unboxes to false, which selects the store-offer-set action.
            hasAddress = ViewDataBinding.safeUnbox(viewModelHasAddress != null ? viewModelHasAddress.get() : null);
            if (hasAddress) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }

        PreferentialClickListener preferentialListener = null;
        View.OnClickListener rtaIv10Listener = null;
        // 0xc00 is set exactly when hasAddress was read; each listener is then created only for
        // the branch that was taken.
        if ((dirtyFlags & 0xc00L) != 0) {
            if ((dirtyFlags & 0x800L) != 0 && eventHandler != null) {
                // read eventHandler::onClickPreferential
                preferentialListener = ((mHandlerClickPreferentialAndroidViewViewOnClickListener == null) ? (mHandlerClickPreferentialAndroidViewViewOnClickListener = new PreferentialClickListener()) : mHandlerClickPreferentialAndroidViewViewOnClickListener).setValue(eventHandler);
            }
            if ((dirtyFlags & 0x400L) != 0 && eventHandler != null) {
                // read eventHandler::onClickStoreOfferSet
                rtaIv10Listener = ((mHandlerClickStoreOfferSetAndroidViewViewOnClickListener == null) ? (mHandlerClickStoreOfferSetAndroidViewViewOnClickListener = new StoreOfferSetClickListener()) : mHandlerClickStoreOfferSetAndroidViewViewOnClickListener).setValue(eventHandler);
            }
        }
        // hasAddress ? eventHandler::onClickPreferential : eventHandler::onClickStoreOfferSet
        if ((dirtyFlags & 0x1000L) != 0) {
            if (hasAddress) {
                rtaIv10Listener = preferentialListener;
            }
        }
        else {
            rtaIv10Listener = null;
        }
        // !hasTel ? eventHandler::showTaskUnCompleteDialog : the listener above
        if ((dirtyFlags & 0x3eL) != 0) {
            // Example: hasTel false sets 0x2000, so the dialog listener replaces whatever was
            // chosen above; with no handler that listener is null and rta_iv_10 loses its click
            // listener. When 0x3e is clear the reset to null is never applied, because rta_iv_10
            // is written only under the same mask.
            if (noTel) {
                rtaIv10Listener = taskUncompleteListener;
            }
        }
        else {
            rtaIv10Listener = null;
        }

        // With a null handler every listener local is still null, so these calls clear the old
        // listeners. The shop-details and shop-works listeners are each attached to two views.
        if ((dirtyFlags & 0x30L) != 0) {
            this.rta_iv_1.setOnClickListener(chooseProjectListener);
            this.rta_iv_11.setOnClickListener(shopDetailsListener);
            this.rta_iv_12.setOnClickListener(shopWorksListener);
            this.rta_iv_15.setOnClickListener(editProjectManagerListener);
            this.rta_iv_16.setOnClickListener(employeeListListener);
            this.rta_iv_17.setOnClickListener(commissionListener);
            this.rta_iv_18.setOnClickListener(salaryPerformanceListener);
            this.rta_iv_19.setOnClickListener(cardListListener);
            this.rta_iv_2.setOnClickListener(customerListListener);
            this.rta_iv_20.setOnClickListener(smsNotificationListener);
            this.rta_iv_21.setOnClickListener(shopDetailsListener);
            this.rta_iv_22.setOnClickListener(shopWorksListener);
            this.rta_iv_23.setOnClickListener(pkListener);
            this.rta_iv_3.setOnClickListener(orderManagerListener);
            this.rta_iv_4.setOnClickListener(bookingOrderListListener);
        }
        // Written under the same mask that decided the listener, so a pass that skipped that
        // decision leaves the current listener alone.
        if ((dirtyFlags & 0x3eL) != 0) {
            this.rta_iv_10.setOnClickListener(rtaIv10Listener);
        }
        // Only the views listed here change visibility; rta_iv_1 to rta_iv_4, rta_iv_11, rta_iv_12
        // and rta_iv_21 to rta_iv_23 keep their layout visibility.
        if ((dirtyFlags & 0x25L) != 0) {
            this.rta_iv_10.setVisibility(editingVisibility);
            this.rta_iv_13.setVisibility(notEditingVisibility);
            this.rta_iv_14.setVisibility(editingVisibility);
            this.rta_iv_15.setVisibility(editingVisibility);
            this.rta_iv_16.setVisibility(editingVisibility);
            this.rta_iv_17.setVisibility(editingVisibility);
            this.rta_iv_18.setVisibility(editingVisibility);
            this.rta_iv_19.setVisibility(editingVisibility);
            this.rta_iv_20.setVisibility(editingVisibility);
            this.rta_iv_5.setVisibility(editingVisibility);
            this.rta_iv_6.setVisibility(editingVisibility);
            this.rta_iv_7.setVisibility(editingVisibility);
            this.rta_iv_8.setVisibility(editingVisibility);
            this.rta_iv_9.setVisibility(notEditingVisibility);
        }
        // The four business-state callbacks are final objects that look up the handler at click
        // time, so they are attached only on a full rebind and need no update when the handler
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rta_iv_5.setOnClickListener(mBusinessStateZeroCallback);
            this.rta_iv_6.setOnClickListener(mBusinessStateOneCallback);
            this.rta_iv_7.setOnClickListener(mBusinessStateTwoCallback);
            this.rta_iv_8.setOnClickListener(mBusinessStateThreeCallback);
        }
    }

    /**
     * Receives clicks from the four ClickListener callbacks and maps source ids 1 to 4 onto
     * business states 0 to 3; for example rta_iv_7 carries id 3 and reports state 2.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // The handler is read when the click happens, not at bind time, so a click while
                // no handler is set does nothing.
                RtaServiceDeskEventHandler eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.onClickBusinessState(view, 0);
                }
                break;
            }
            case 2: {
                RtaServiceDeskEventHandler eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.onClickBusinessState(view, 1);
                }
                break;
            }
            case 3: {
                RtaServiceDeskEventHandler eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.onClickBusinessState(view, 2);
                }
                break;
            }
            case 4: {
                RtaServiceDeskEventHandler eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.onClickBusinessState(view, 3);
                }
                break;
            }
            // Ids other than 1 to 4 are ignored.
            default:
                break;
        }
    }

    /**
     * Each nested listener class follows one pattern: setValue stores the handler and returns the
     * instance, or null when given null, so the result can go straight to setOnClickListener;
     * onClick forwards the view to one handler method. This one calls onClickSalaryPerformance and
     * is attached to rta_iv_18.
     */
    @NBSInstrumented
    public static class SalaryPerformanceClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        /**
         * One instance per action is reused across passes; each call replaces the stored handler.
         */
        public SalaryPerformanceClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The NBSActionInstrumentation enter and exit calls bracket the handler call on every
            // click.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // value is non-null whenever this listener is attached, because executeBindings
            // attaches it only after setValue received a non-null handler.
            value.onClickSalaryPerformance(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickSMSNotification; attached to rta_iv_20.
     */
    @NBSInstrumented
    public static class SmsNotificationClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public SmsNotificationClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickSMSNotification(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickOrderManager; attached to rta_iv_3.
     */
    @NBSInstrumented
    public static class OrderManagerClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public OrderManagerClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickOrderManager(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickEmployeeList; attached to rta_iv_16.
     */
    @NBSInstrumented
    public static class EmployeeListClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public EmployeeListClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickEmployeeList(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickStoreOfferSet; it reaches rta_iv_10 only when hasTel is true and
     * hasAddress is false or null.
     */
    @NBSInstrumented
    public static class StoreOfferSetClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public StoreOfferSetClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickStoreOfferSet(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickCardList; attached to rta_iv_19.
     */
    @NBSInstrumented
    public static class CardListClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public CardListClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickCardList(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickEditProjectManager; attached to rta_iv_15.
     */
    @NBSInstrumented
    public static class EditProjectManagerClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public EditProjectManagerClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickEditProjectManager(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickPreferential; it reaches rta_iv_10 only when hasTel and hasAddress are
     * both true.
     */
    @NBSInstrumented
    public static class PreferentialClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public PreferentialClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickPreferential(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickShopWorks; one instance serves both rta_iv_12 and rta_iv_22.
     */
    @NBSInstrumented
    public static class ShopWorksClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public ShopWorksClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickShopWorks(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickShopDetails; one instance serves both rta_iv_11 and rta_iv_21.
     */
    @NBSInstrumented
    public static class ShopDetailsClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public ShopDetailsClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickShopDetails(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to showTaskUnCompleteDialog; it reaches rta_iv_10 whenever hasTel is false or null,
     * regardless of hasAddress.
     */
    @NBSInstrumented
    public static class TaskUncompleteDialogClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public TaskUncompleteDialogClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.showTaskUnCompleteDialog(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickBookingOrderList; attached to rta_iv_4.
     */
    @NBSInstrumented
    public static class BookingOrderListClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public BookingOrderListClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickBookingOrderList(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickCustomerList; attached to rta_iv_2.
     */
    @NBSInstrumented
    public static class CustomerListClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public CustomerListClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickCustomerList(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickCommission; attached to rta_iv_17.
     */
    @NBSInstrumented
    public static class CommissionClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public CommissionClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickCommission(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickPK; attached to rta_iv_23.
     */
    @NBSInstrumented
    public static class PkClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public PkClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickPK(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Forwards to onClickChooseProject; attached to rta_iv_1.
     */
    @NBSInstrumented
    public static class ChooseProjectClickListener implements View.OnClickListener {
        private RtaServiceDeskEventHandler value;

        public ChooseProjectClickListener setValue(RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClickChooseProject(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
