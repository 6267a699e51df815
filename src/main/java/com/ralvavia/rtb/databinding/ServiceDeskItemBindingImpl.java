/*
 * Binds twelve views to a StoreOfferSetHandler whose opened and modified ObservableBoolean fields
 * drive visibility, and routes seven clicks to that handler or to a RtaServiceDeskEventHandler.
 * Setters and field callbacks set bits in mDirtyFlags and request a rebind; executeBindings takes
 * and clears the bits, rereads only the fields whose bits are set and updates the matching views.
 * Click listeners are built once in the constructor, each with this binding as its ClickHandler
 * and a source id that handleClick switches on; handleClick reads the current handler at click
 * time, so swapping a handler needs no listener update.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.shopmanage.activity.StoreOfferSetActivity;

public class ServiceDeskItemBindingImpl extends ServiceDeskItemBinding implements com.ralvavia.rtb.widget.listener.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; mapBindings fills all 12 slots from the layout's tagged
        // views.
        sViewsWithIds = null;
    }
    // pending rebind flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView strategyIcon;
    /**
     * Hidden while the offer set is modified.
     */
    @NonNull
    private final TextView statusText;
    /**
     * Enabled only while modified; its click arrives as source id 7.
     */
    @NonNull
    private final TextView actionText;
    @NonNull
    private final LinearLayout shopDetailsLayout;
    @NonNull
    private final LinearLayout projectManagerLayout;
    @NonNull
    private final LinearLayout employeeListLayout;
    @NonNull
    private final LinearLayout offerSetLayout;
    /**
     * Shown only while the offer set is opened.
     */
    @NonNull
    private final ImageView expandIcon;
    /**
     * Shown only while the offer set is not opened.
     */
    @NonNull
    private final TextView hintText;
    @NonNull
    private final LinearLayout footerLayout;
    /**
     * Shown only while modified.
     */
    @NonNull
    private final ImageView badgeIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener shopDetailsListener;
    @Nullable
    private final android.view.View.OnClickListener projectManagerListener;
    @Nullable
    private final android.view.View.OnClickListener browserStrategyListener;
    /**
     * Source id 6, attached to footerLayout and handled by the offer set handler.
     */
    @Nullable
    private final android.view.View.OnClickListener footerListener;
    @Nullable
    private final android.view.View.OnClickListener employeeListListener;
    /**
     * Attached to actionText, not statusText; source id 7 ends in onClickAction.
     */
    @Nullable
    private final android.view.View.OnClickListener statusListener;
    @Nullable
    private final android.view.View.OnClickListener offerSetListener;

    public ServiceDeskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root and its eleven tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ServiceDeskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for opened, 1 for the offer set handler, 2 for modified.
        super(bindingComponent, root, 3
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.strategyIcon = (android.widget.ImageView) bindings[1];
        this.strategyIcon.setTag(null);
        this.statusText = (android.widget.TextView) bindings[10];
        this.statusText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[11];
        this.actionText.setTag(null);
        this.shopDetailsLayout = (android.widget.LinearLayout) bindings[2];
        this.shopDetailsLayout.setTag(null);
        this.projectManagerLayout = (android.widget.LinearLayout) bindings[3];
        this.projectManagerLayout.setTag(null);
        this.employeeListLayout = (android.widget.LinearLayout) bindings[4];
        this.employeeListLayout.setTag(null);
        this.offerSetLayout = (android.widget.LinearLayout) bindings[5];
        this.offerSetLayout.setTag(null);
        this.expandIcon = (android.widget.ImageView) bindings[6];
        this.expandIcon.setTag(null);
        this.hintText = (android.widget.TextView) bindings[7];
        this.hintText.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        this.badgeIcon = (android.widget.ImageView) bindings[9];
        this.badgeIcon.setTag(null);
        // setRootTag links the binding to its root view. The listeners below carry these source
        // ids: 1 strategy icon, 2 shop details, 3 project manager, 4 employee list, 5 offer set, 6
        // footer, 7 action text.
        setRootTag(root);
        // listeners
        shopDetailsListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 2);
        projectManagerListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 3);
        browserStrategyListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 1);
        footerListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 6);
        employeeListListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 4);
        statusListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 7);
        offerSetListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 5);
        // Schedules the first bind, which attaches the listeners and sets the initial visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in each mask executeBindings tests on stored bits (0x17, 0x13, 0x16),
                // and it is the only bit that attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any stored bit is unconsumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the event handler and 3 the offer set handler; any other id returns false.
        if (1 == variableId) {
            setEventHandler((com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler) variable);
        }
        else if (3 == variableId) {
            setOfferSetHandler((StoreOfferSetActivity.StoreOfferSetHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler EventHandler) {
        // The event handler feeds no view state, so bit 0x8 is in no mask of executeBindings;
        // handleClick reads this field directly on each click.
        this.eventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOfferSetHandler(@Nullable StoreOfferSetActivity.StoreOfferSetHandler OfferSetHandler) {
        // Slot 1 now watches the new handler; its opened and modified fields are re-registered on
        // the next bind because bit 0x2 is in both field masks.
        updateRegistration(1, OfferSetHandler);
        this.offerSetHandler = OfferSetHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations: 0 opened, 1 the handler, 2 modified; true requests a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onEnabledFieldChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onOfferSetChange((StoreOfferSetActivity.StoreOfferSetHandler) object, fieldId);
            case 2 :
                return onVisibleFieldChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledFieldChange(ObservableBoolean enabledField, int fieldId) {
        // Only field id 0, sent when the opened value changes, marks 0x1.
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
    private boolean onOfferSetChange(StoreOfferSetActivity.StoreOfferSetHandler OfferSet, int fieldId) {
        // A whole-object notification from the handler (field id 0) marks 0x2, which rereads both
        // fields.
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
    private boolean onVisibleFieldChange(ObservableBoolean visibleField, int fieldId) {
        // A change to modified marks 0x4, so only statusText, actionText and badgeIcon are
        // refreshed.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving during the update sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RtaServiceDeskEventHandler eventHandler = this.eventHandler;
        StoreOfferSetActivity.StoreOfferSetHandler offerSet = this.offerSetHandler;
        int statusTextVisibility = View.VISIBLE;
        int hintTextVisibility;
        int expandIconVisibility;
        boolean offerSetModified;
        int badgeIconVisibility;
        // 0x17 is the union of the two field masks; when only 0x8 is set, nothing in this block
        // runs.
        if ((0x17L & dirtyFlags) != 0L) {
            // 0x13 covers a full invalidate, the handler and the opened field.
            long openedDirtyFlags = dirtyFlags & 0x13L;
            ObservableBoolean offerSetModifiedField = null;
            if (openedDirtyFlags != 0L) {
                ObservableBoolean offerSetOpenedField;
                if (offerSet != null) {
                    offerSetOpenedField = offerSet.opened;
                } else {
                    offerSetOpenedField = null;
                }
                // Registering the current opened field, or null, keeps slot 0 on the handler now
                // bound.
                updateRegistration(0, offerSetOpenedField);
                boolean offerSetOpened;
                if (offerSetOpenedField != null) {
                    offerSetOpened = offerSetOpenedField.get();
                } else {
                    offerSetOpened = false;
                }
                if (openedDirtyFlags != 0L) {
                    if (offerSetOpened) {
                        // Bits from 0x20 upward exist only within this pass and are never stored.
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                    }
                }
                // Example: opened true gives hintText GONE and expandIcon VISIBLE; opened false,
                // or no handler, gives the reverse.
                hintTextVisibility = offerSetOpened ? View.GONE : View.VISIBLE;
                if (!offerSetOpened) {
                    expandIconVisibility = View.GONE;
                } else {
                    expandIconVisibility = View.VISIBLE;
                }
            } else {
                // These defaults are never applied, since the 0x13 check below is false in this
                // branch.
                hintTextVisibility = View.VISIBLE;
                expandIconVisibility = View.VISIBLE;
            }
            // 0x16 covers a full invalidate, the handler and the modified field.
            long modifiedDirtyFlags = dirtyFlags & 0x16L;
            if (modifiedDirtyFlags != 0L) {
                if (offerSet != null) {
                    offerSetModifiedField = offerSet.modified;
                }
                updateRegistration(2, offerSetModifiedField);
                if (offerSetModifiedField != null) {
                    offerSetModified = offerSetModifiedField.get();
                } else {
                    offerSetModified = false;
                }
                if (modifiedDirtyFlags != 0L) {
                    if (offerSetModified) {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                    }
                }
                // Example: modified true shows badgeIcon, hides statusText and enables actionText;
                // false or a null field gives badgeIcon GONE, statusText VISIBLE and actionText
                // disabled.
                badgeIconVisibility = offerSetModified ? View.VISIBLE : View.GONE;
                if (offerSetModified) {
                    statusTextVisibility = View.GONE;
                }
            } else {
                // Not applied, since the 0x16 check below is false here.
                offerSetModified = false;
                badgeIconVisibility = View.VISIBLE;
            }
        } else {
            offerSetModified = false;
            hintTextVisibility = View.VISIBLE;
            expandIconVisibility = View.VISIBLE;
            badgeIconVisibility = View.VISIBLE;
        }
        // Listeners are attached only on a full invalidate; later handler changes need no
        // reattachment because handleClick reads the handlers when a click arrives.
        if ((dirtyFlags & 0x10L) != 0) {
            this.strategyIcon.setOnClickListener(browserStrategyListener);
            this.actionText.setOnClickListener(statusListener);
            this.shopDetailsLayout.setOnClickListener(shopDetailsListener);
            this.projectManagerLayout.setOnClickListener(projectManagerListener);
            this.employeeListLayout.setOnClickListener(employeeListListener);
            this.offerSetLayout.setOnClickListener(offerSetListener);
            this.footerLayout.setOnClickListener(footerListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.statusText.setVisibility(statusTextVisibility);
            this.actionText.setEnabled(offerSetModified);
            this.badgeIcon.setVisibility(badgeIconVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.expandIcon.setVisibility(expandIconVisibility);
            this.hintText.setVisibility(hintTextVisibility);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 4 go to the event handler and 5 to 7 to the offer set handler; a click
        // that arrives while the needed handler is null does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = this.eventHandler;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    // Id 1 comes from strategyIcon.
                    eventHandler.onClickBrowserMoneyStrategy(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventHandler
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = this.eventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onClickShopDetails(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = this.eventHandler;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onClickEditProjectManager(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = this.eventHandler;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onClickEmployeeList(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // offerSet
                StoreOfferSetActivity.StoreOfferSetHandler offerSet = this.offerSetHandler;
                // offerSet != null
                boolean offerSetJavaLangObjectNull = false;

                offerSetJavaLangObjectNull = (offerSet) != (null);
                if (offerSetJavaLangObjectNull) {
                    // Id 5 comes from offerSetLayout.
                    offerSet.onClickOfferSet(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // offerSet != null
                boolean offerSetJavaLangObjectNull = false;
                // offerSet
                StoreOfferSetActivity.StoreOfferSetHandler offerSet = this.offerSetHandler;

                offerSetJavaLangObjectNull = (offerSet) != (null);
                if (offerSetJavaLangObjectNull) {
                    offerSet.onClickFooter(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // offerSet
                StoreOfferSetActivity.StoreOfferSetHandler offerSet = this.offerSetHandler;
                // offerSet != null
                boolean offerSetJavaLangObjectNull = false;

                offerSetJavaLangObjectNull = (offerSet) != (null);
                if (offerSetJavaLangObjectNull) {
                    // Id 7 comes from actionText, which responds to clicks only while enabled,
                    // that is while modified is true.
                    offerSet.onClickAction(callbackArg_0);
                }
                break;
            }
        }
    }
}
