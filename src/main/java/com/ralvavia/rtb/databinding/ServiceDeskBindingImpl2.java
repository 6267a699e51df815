/*
 * Binds a layout's views to a ShopEditFlags view model and a RtaServiceDeskEventHandler. Setters
 * and observable-field callbacks set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. The view
 * model itself is observable slot 1, and its taskComplete, available and preferential fields are
 * slots 0, 2 and 3, so a change in any of them marks its own bit. The four static listener classes
 * wrap the event handler; each kind is created on first need and then reused across rebinds.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.rta.shopedit.ShopEditFlags;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ServiceDeskBindingImpl2 extends RtaServiceDeskBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id and put at slots 5 to 9 of the
        // bindings array; the lower slots are filled from tagged views, giving the 10 slots passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cap_view, 5);
        sViewsWithIds.put(R.id.bubble_view, 6);
        sViewsWithIds.put(R.id.rl_customer_service, 7);
        sViewsWithIds.put(R.id.rl_version_update, 8);
        sViewsWithIds.put(R.id.rl_about_us, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    // listener stubs
    private TaskDialogClickListener taskDialogListener;
    private PaymentClickListener paymentListener;
    private PreferentialClickListener preferentialListener;
    private StoreOfferClickListener storeOfferListener;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ServiceDeskBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // casts its views from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ServiceDeskBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class how many observable slots this binding registers, matching
        // cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.ralvavia.rtb.widget.seekbar.BubbleSeekBar) bindings[6]
            , (com.ralvavia.rtb.widget.ColorArcProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each setTag(null) clears the marker that mapBindings used to locate that view.
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.rlAddressContainer.setTag(null);
        this.rlWorkTimeContainer.setTag(null);
        // setRootTag links this binding to the root view so it can be looked up from the view
        // later; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, replacing any earlier bits including the -1 start value; each
                // mask executeBindings tests on stored bits (0x36, 0x3f, 0x26) includes 0x20, so
                // this one bit forces every view update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any stored bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 3 are the event handler and the view model; any other id returns false so the
        // caller knows this layout has no such variable.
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

    @Override
    public void setEventHandler(@Nullable com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler EventHandler) {
        // The event handler is not observed, so only bit 0x10 is marked; the click listeners are
        // rebuilt from it on the next pass.
        this.eventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralvavia.rtb.rta.shopedit.ShopEditFlags viewModel) {
        // Registering slot 1 moves the change subscription from the previous view model to this
        // one, so its later notifications reach onViewModelChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by the slot it was registered under; true tells the base class
        // a rebind is needed, false that the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChange((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onViewModelChange((com.ralvavia.rtb.rta.shopedit.ShopEditFlags) object, fieldId);
            case 2 :
                return onSecondFieldChange((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onThirdFieldChange((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstFieldChange(ObservableField<Boolean> First, int fieldId) {
        // Slot 0 holds the taskComplete field; field id 0 is the whole-value notification an
        // ObservableField sends on set, and only that marks 0x1.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChange(com.ralvavia.rtb.rta.shopedit.ShopEditFlags ViewModel, int fieldId) {
        // Only a whole-object notification from the view model (field id 0) marks 0x2;
        // notifications naming a single property return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondFieldChange(ObservableField<Boolean> Second, int fieldId) {
        // Slot 2 holds the available field; its change marks 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThirdFieldChange(ObservableField<Boolean> Third, int fieldId) {
        // Slot 3 holds the preferential field, which is registered only while the task is
        // complete; its change marks 0x8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits are read and cleared under the lock, so a change arriving while views are being
            // updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RtaServiceDeskEventHandler eventHandler = this.eventHandler;
        ShopEditFlags viewModel = this.viewModel;
        PaymentClickListener eventHandlerPaymentOfChargesAndroidViewViewOnClickListener;
        // 0x36 covers the event handler, the view model, the available field and a full
        // invalidate; the payment listener instance is reused with only its target replaced, and
        // stays null while no handler is set.
        if ((dirtyFlags & 0x36L) != 0L && eventHandler != null) {
            // read eventHandler::onClickPaymentOfCharges
            eventHandlerPaymentOfChargesAndroidViewViewOnClickListener = (((paymentListener == null) ? (paymentListener = new PaymentClickListener()) : paymentListener).setValue(eventHandler));
        } else {
            eventHandlerPaymentOfChargesAndroidViewViewOnClickListener = null;
        }
        long viewModelDirtyFlags = dirtyFlags & 0x3fL;
        boolean viewModelPreferential = false;
        boolean viewModelAvailable;
        boolean notViewModelTaskComplete;
        int viewModelAvailableVisibility;
        // taskComplete and available are reread whenever any of the six stored bits is set;
        // registering their current fields, or null, keeps slots 0 and 2 on the view model now
        // bound.
        if (viewModelDirtyFlags != 0L) {
            ObservableField<Boolean> viewModelTaskCompleteField;
            ObservableField<Boolean> viewModelAvailableField;
            if (viewModel != null) {
                viewModelTaskCompleteField = viewModel.taskComplete;
                viewModelAvailableField = viewModel.available;
            } else {
                viewModelAvailableField = null;
                viewModelTaskCompleteField = null;
            }
            updateRegistration(0, viewModelTaskCompleteField);
            updateRegistration(2, viewModelAvailableField);
            Boolean viewModelTaskCompleteGet = viewModelTaskCompleteField != null ? viewModelTaskCompleteField.get() : null;
            Boolean viewModelAvailableGet = viewModelAvailableField != null ? viewModelAvailableField.get() : null;
            // safeUnbox turns a null field or null value into false, so a missing view model reads
            // as unavailable and incomplete.
            boolean viewModelTaskComplete = ViewDataBinding.safeUnbox(viewModelTaskCompleteGet);
            viewModelAvailable = ViewDataBinding.safeUnbox(viewModelAvailableGet);
            if (viewModelDirtyFlags != 0L) {
                // Bits from 0x40 upward exist only within this pass and are never stored; 0x200
                // and 0x100 record available true and false, and 0x800 and 0x400 do the same for
                // the visibility branch.
                if (viewModelAvailable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x26L) != 0L) {
                if (viewModelAvailable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            notViewModelTaskComplete = !viewModelTaskComplete;
            // 0x2000 marks an incomplete task, which selects the task dialog listener below;
            // 0x1000 marks a complete one, the only case in which preferential is read.
            if ((dirtyFlags & 0x3fL) != 0L) {
                if (notViewModelTaskComplete) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Example: a view model with available false gives GONE for both text views on the
            // first bind; a missing view model does the same, since available unboxes to false.
            if ((dirtyFlags & 0x26L) != 0L && !viewModelAvailable) {
                viewModelAvailableVisibility = View.GONE;
            } else {
                viewModelAvailableVisibility = View.VISIBLE;
            }
        } else {
            viewModelAvailable = false;
            notViewModelTaskComplete = false;
            viewModelAvailableVisibility = View.VISIBLE;
        }
        TaskDialogClickListener eventHandlerShowTaskUnCompleteDialogListener;
        // The task dialog listener is built only for an incomplete task with a handler set.
        if ((dirtyFlags & 0x2000L) != 0L && eventHandler != null) {
            // read eventHandler::showTaskUnCompleteDialog
            eventHandlerShowTaskUnCompleteDialogListener = (((taskDialogListener == null) ? (taskDialogListener = new TaskDialogClickListener()) : taskDialogListener).setValue(eventHandler));
        } else {
            eventHandlerShowTaskUnCompleteDialogListener = null;
        }
        long viewModelPreferentialDirtyFlags = dirtyFlags & 0x1000L;
        // For an incomplete task, preferential is neither read nor re-registered, so
        // viewModelPreferential stays false and slot 3 keeps its last registration.
        if (viewModelPreferentialDirtyFlags != 0L) {
            ObservableField<Boolean> viewModelPreferentialField;
            if (viewModel != null) {
                viewModelPreferentialField = viewModel.preferential;
            } else {
                viewModelPreferentialField = null;
            }
            updateRegistration(3, viewModelPreferentialField);
            viewModelPreferential = ViewDataBinding.safeUnbox(viewModelPreferentialField != null ? viewModelPreferentialField.get() : null);
            if (viewModelPreferentialDirtyFlags != 0L) {
                if (viewModelPreferential) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        PreferentialClickListener eventHandlerPreferentialListener;
        View.OnClickListener listener;
        // 0x80 (preferential) builds the preferential listener and 0x40 (not preferential) the
        // store-offer listener; at most one of the two is built in a pass.
        if ((0xc0L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x80L) != 0L && eventHandler != null) {
                // read eventHandler::onClickPreferential
                eventHandlerPreferentialListener = (((preferentialListener == null) ? (preferentialListener = new PreferentialClickListener()) : preferentialListener).setValue(eventHandler));
            } else {
                eventHandlerPreferentialListener = null;
            }
            if ((dirtyFlags & 0x40L) != 0L && eventHandler != null) {
                // read eventHandler::onClickStoreOfferSet
                listener = (((storeOfferListener == null) ? (storeOfferListener = new StoreOfferClickListener()) : storeOfferListener).setValue(eventHandler));
            } else {
                listener = null;
            }
        } else {
            listener = null;
            eventHandlerPreferentialListener = null;
        }
        // This step and the next settle one listener for the address container: an incomplete task
        // gives the task dialog listener, complete and preferential gives the preferential
        // listener, and complete and not preferential keeps the store-offer listener. Example:
        // taskComplete true and preferential false set 0x1000 and then 0x40, so the store-offer
        // listener is applied.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModelPreferential) {
                listener = eventHandlerPreferentialListener;
            }
        } else {
            listener = null;
        }
        long clickDirtyFlags = 0x3fL & dirtyFlags;
        if (clickDirtyFlags != 0L) {
            if (notViewModelTaskComplete) {
                listener = eventHandlerShowTaskUnCompleteDialogListener;
            }
        } else {
            listener = null;
        }
        // Visibility is reapplied only when the view model, available or a full invalidate
        // changed; a taskComplete or preferential change alone leaves it as it was.
        if ((dirtyFlags & 0x26L) != 0L) {
            this.titleText.setVisibility(viewModelAvailableVisibility);
            this.subtitleText.setVisibility(viewModelAvailableVisibility);
        }
        if (clickDirtyFlags != 0L) {
            // setOnClick sets the chosen listener and makes the container clickable only while
            // available is true.
            ViewBindingAdapter.setOnClick(this.rlAddressContainer, listener, viewModelAvailable);
        }
        if ((dirtyFlags & 0x36L) != 0L) {
            // The work-time container gets the payment listener, with the same clickability.
            ViewBindingAdapter.setOnClick(this.rlWorkTimeContainer, eventHandlerPaymentOfChargesAndroidViewViewOnClickListener, viewModelAvailable);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class PaymentClickListener implements android.view.View.OnClickListener{
        /**
         * The handler each click is forwarded to, replaced through setValue on every rebind that
         * needs this listener.
         */
        private com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value;
        /**
         * Returning null for a null handler lets the caller bind no listener at all; because one
         * instance is reused, views already holding it follow the newest handler.
         */
        public PaymentClickListener setValue(com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // value is non-null whenever this listener is attached, because setValue returns null
            // instead of this for a null handler.
            this.value.onClickPaymentOfCharges(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    /**
     * Forwards clicks to showTaskUnCompleteDialog; it is attached to the address container only
     * while the task is incomplete.
     */
    @NBSInstrumented
    public static class TaskDialogClickListener implements android.view.View.OnClickListener{
        private com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value;
        public TaskDialogClickListener setValue(com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.showTaskUnCompleteDialog(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    /**
     * Forwards clicks to onClickPreferential; it is chosen for the address container when the task
     * is complete and preferential is true.
     */
    @NBSInstrumented
    public static class PreferentialClickListener implements android.view.View.OnClickListener{
        private com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value;
        public PreferentialClickListener setValue(com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClickPreferential(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    /**
     * Forwards clicks to onClickStoreOfferSet; it is chosen when the task is complete and
     * preferential is false.
     */
    @NBSInstrumented
    public static class StoreOfferClickListener implements android.view.View.OnClickListener{
        private com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value;
        public StoreOfferClickListener setValue(com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClickStoreOfferSet(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
