/*
 * Binds a WechatBindingCallbacks handler to a screen with two text inputs, a title label, a card,
 * a countdown view and a back area. Values flow from the handler's observable fields into the
 * views when executeBindings runs, driven by dirty bits that onFieldChange sets per registration
 * slot. Two InverseBindingListeners carry edits the other way, into handler.first and
 * handler.second. Three ClickListener instances carry source ids 1 to 3, and handleClick turns
 * each id into a handler callback. Click and text-watcher wiring happens only on a pass that
 * includes bit 0x20, which the constructor starts through invalidateAll.
 */
package com.ralvavia.rtb.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BindingAdapters;
import com.ralvavia.rtb.shopmanage.activity.WechatBindingActivity;
import com.ralvavia.rtb.widget.CountDownTextView;
import com.ralvavia.rtb.widget.listener.ClickListener;

public class WechatBindingBinding2 extends WechatBindingBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three header views are found by resource id at indices 9 to 11; the others are found
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.append(R.id.rts_title, 9);
        sViewsWithIds.append(R.id.title_left_btn, 10);
        sViewsWithIds.append(R.id.tv_title_name, 11);
    }

    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final RelativeLayout backLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final EditText firstEdit;
    @NonNull
    private final EditText secondEdit;

    /**
     * Created once in the constructor with source ids 2, 3 and 1; the id picks the branch in
     * handleClick.
     */
    private final View.OnClickListener primaryClickListener;

    private final View.OnClickListener secondaryClickListener;

    private final View.OnClickListener backClickListener;
    // InverseBinding Event Handlers
    private InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into handler.first
            String firstTextViewModelFirstGet = TextViewBindingAdapter.getTextString(firstEdit);
            // handler is read when the edit happens, so while no handler is set, an edit is not
            // written into any field.
            WechatBindingActivity.WechatBindingCallbacks viewModel = handler;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelFirst = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFirst = viewModel.first;

                // Setting the field fires its change callback from slot 1, which sets bit 0x2 and
                // schedules a pass that sets the text of firstEdit again.
                viewModelJavaLangObjectNull = (viewModelFirst) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelFirst.set(firstTextViewModelFirstGet);
                }
            }
        }
    };
    private InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into handler.second
            String secondTextViewModelSecondGet = TextViewBindingAdapter.getTextString(secondEdit);
            // Works like the first watcher, but for secondEdit and handler.second, whose change
            // comes back through slot 3 as bit 0x8.
            WechatBindingActivity.WechatBindingCallbacks viewModel = handler;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelSecond = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSecond = viewModel.second;

                viewModelJavaLangObjectNull = (viewModelSecond) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelSecond.set(secondTextViewModelSecondGet);
                }
            }
        }
    };
    // Bit flags of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1;

    /**
     * mapBindings collects 12 views, found by tag or through the id table above; the private
     * constructor then takes each view by its index.
     */
    public WechatBindingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewsWithIds));
    }

    private WechatBindingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed as the slot count matches the cases in onFieldChange; indices 9, 10, 7, 8,
        // 11 and 6 go to the base constructor in its parameter order.
        super(bindingComponent, root, 5
                , (FrameLayout) bindings[9]
                , (ImageView) bindings[10]
                , (CardView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (CountDownTextView) bindings[6]
        );
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.backLayout = (RelativeLayout) bindings[2];
        this.backLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.firstEdit = (EditText) bindings[4];
        this.firstEdit.setTag(null);
        this.secondEdit = (EditText) bindings[5];
        this.secondEdit.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.countDownView.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new ClickListener(this, 2);
        secondaryClickListener = new ClickListener(this, 3);
        backClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x20 is part of every mask in executeBindings and is also tested alone to attach
     * listeners and text watchers, so only a full invalidate wires them up.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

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
     * Only variable id 3, the handler, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setHandler((WechatBindingActivity.WechatBindingCallbacks) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the handler in slot 2, stores it and sets 0x4, which masks 0x25, 0x26, 0x2c and
     * 0x34 all include, so every bound view refreshes on the next pass. Click and text callbacks
     * read the field when they fire, so they use the new handler at once.
     */
    @Override
    public void setHandler(@Nullable WechatBindingActivity.WechatBindingCallbacks Handler) {
        updateRegistration(2, Handler);
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slot 0 is handler.enabled (bit 0x1), slot 1 handler.first (0x2), slot 2 the handler itself
     * (0x4), slot 3 handler.second (0x8) and slot 4 handler.bound (0x10), as executeBindings
     * registers them; returning true tells ViewDataBinding a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChange((ObservableBoolean) object, fieldId);
            case 1:
                return onFirstChange((ObservableField<String>) object, fieldId);
            case 2:
                return onViewModelChange((WechatBindingActivity.WechatBindingCallbacks) object, fieldId);
            case 3:
                return onSecondChange((ObservableField<String>) object, fieldId);
            case 4:
                return onButtonStateChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below reacts only to fieldId 0, the whole-value notification an observable
     * field sends; any other id returns false and marks nothing.
     */
    private boolean onEnabledChange(ObservableBoolean Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFirstChange(ObservableField<String> First, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChange(WechatBindingActivity.WechatBindingCallbacks ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondChange(ObservableField<String> Second, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onButtonStateChange(ObservableBoolean ButtonState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears dirtyFlags under the lock, so changes arriving during the pass set fresh
     * bits for another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WechatBindingActivity.WechatBindingCallbacks handler = this.handler;
        // handler.first.get()
        String handlerFirstGet;
        // handler.second.get()
        String handlerSecondGet;
        // handler.bound.get() ? "立即解绑" : "立即绑定"
        String stringValue;
        // handler.enabled.get() ? @dimen/dp_0 : @dimen/dp_m_12
        float contentMarginTop;

        // Inside 0x3f, each observable is re-read and re-registered only if its own bit, the
        // handler bit 0x4 or 0x20 is set; otherwise its value stays null or 0 and the matching
        // view is skipped below.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableBoolean handlerEnabled = null;
                if (handler != null) {
                    handlerEnabled = handler.enabled;
                }
                updateRegistration(0, handlerEnabled);
                boolean handlerEnabledGet = false;
                if (handlerEnabled != null) {
                    handlerEnabledGet = handlerEnabled.get();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (handlerEnabledGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // The top margin comes from one of two dimension resources chosen by enabled, dp_0
                // when enabled and dp_m_12 otherwise, returned by getDimension as a pixel float; a
                // null handler reads as not enabled.
                Resources resources = contentLayout.getResources();
                contentMarginTop = resources.getDimension(handlerEnabledGet ? R.dimen.dp_0 : R.dimen.dp_m_12);
            } else {
                contentMarginTop = 0;
            }
            if ((dirtyFlags & 0x26L) != 0) {
                ObservableField<String> handlerFirst = null;
                if (handler != null) {
                    handlerFirst = handler.first;
                }
                // Re-registering slot 1 follows the current handler's first field, so a replaced
                // handler stops driving firstEdit.
                updateRegistration(1, handlerFirst);
                handlerFirstGet = handlerFirst != null ? handlerFirst.get() : null;
            } else {
                handlerFirstGet = null;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableField<String> handlerSecond = null;
                if (handler != null) {
                    handlerSecond = handler.second;
                }
                updateRegistration(3, handlerSecond);
                handlerSecondGet = handlerSecond != null ? handlerSecond.get() : null;
            } else {
                handlerSecondGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean handlerBound = null;
                if (handler != null) {
                    handlerBound = handler.bound;
                }
                updateRegistration(4, handlerBound);
                boolean handlerBound1 = false;
                if (handlerBound != null) {
                    handlerBound1 = handlerBound.get();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (handlerBound1) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The label is one of two fixed strings chosen by bound; a null handler or null
                // field reads as false and gets the second string.
                stringValue = handlerBound1 ? "立即解绑" : "立即绑定";
            } else {
                stringValue = null;
            }
        } else {
            stringValue = null;
            handlerFirstGet = null;
            handlerSecondGet = null;
            contentMarginTop = 0;
        }

        // Back, card and countdown listeners plus both text watchers are attached only on a full
        // pass; they look up handler when they fire, so a later setHandler needs no rewiring.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backLayout.setOnClickListener(backClickListener);
            // The three plain text callbacks are null; the last argument is the inverse listener,
            // which carries each edit back into the handler's field.
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondTextWatcher);
            this.cardView.setOnClickListener(secondaryClickListener);
            this.countDownView.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Receives the pixel value from getDimension computed above, or 0 when the enabled
            // block was skipped, but this call runs only under the same 0x25 mask as that block.
            BindingAdapters.setLayoutMarginTop(this.contentLayout, contentMarginTop);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // A pass triggered by the watcher's own write sets the string that was just typed back
            // into the same EditText.
            TextViewBindingAdapter.setText(this.firstEdit, handlerFirstGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.secondEdit, handlerSecondGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stringValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Each branch first checks that a handler is set, so clicks before setHandler or after it
        // is cleared do nothing, and an unknown id is ignored.
        WechatBindingActivity.WechatBindingCallbacks viewModel = handler;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPrimaryClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondaryClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
