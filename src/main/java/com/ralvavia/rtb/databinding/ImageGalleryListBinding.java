/*
 * Binds a layout holding a RecyclerView and two buttons to a gallery handler, sending each
 * button's click to one handler method. setHandler observes the handler as field 0, stores it,
 * sets dirty bit 0x1 and requests a rebind. A field-0 change from the handler sets the same bit,
 * and invalidateAll sets 0x2. executeBindings takes and clears the flags, then builds or reuses
 * one listener object per button, each carrying the current handler. With a null handler both
 * buttons get null listeners.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.shopmanage.activity.ImageGalleryListActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ImageGalleryListBinding extends ImageGalleryListBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Sends rcy_list to slot 4; slots 2 and 3 hold the two tagged buttons, and 0 and 1 hold
        // the tagged layouts.
        sViewsWithIds.put(R.id.rcy_list, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private ImageGalleryListBinding.SecondClickListener secondClickListener;
    private ImageGalleryListBinding.FirstClickListener firstClickListener;

    @Override
    public void setHandler(@Nullable ImageGalleryListActivity.GalleryHandler Handler) {
        // Registering at local field 0 routes the handler's change events to onFieldChange(0,
        // ...). Passing null drops the earlier registration.
        updateRegistration(0, Handler);
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // status bits
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ImageGalleryListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageGalleryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order maps bindings[3] to buttonFirst and bindings[2] to buttonSecond.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the full-refresh bit set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted, and any other id returns false. A non-handler value throws
        // ClassCastException.
        if (3 == variableId) {
            setHandler((com.ralvavia.rtb.shopmanage.activity.ImageGalleryListActivity.GalleryHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handlerChanged((com.ralvavia.rtb.shopmanage.activity.ImageGalleryListActivity.GalleryHandler) object, fieldId);
        }
        return false;
    }

    private boolean handlerChanged(com.ralvavia.rtb.shopmanage.activity.ImageGalleryListActivity.GalleryHandler Handler, int fieldId) {
        // Only field id 0 (a whole-object change) marks the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock keeps changes that arrive during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so the whole pass works with a single handler reference.
        ImageGalleryListActivity.GalleryHandler Handler = handler;
        android.view.View.OnClickListener HandlerBAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener HandlerAAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the listeners are rebuilt; the same happens with 0x1 after setHandler.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null handler both locals stay null, so the block below removes the buttons'
            // listeners.
            if (Handler != null) {
                // read Handler::onFirstButtonClick
                HandlerBAndroidViewViewOnClickListener = (((secondClickListener == null) ? (secondClickListener = new SecondClickListener()) : secondClickListener)).setHandler(Handler);
                // read Handler::onSecondButtonClick
                HandlerAAndroidViewViewOnClickListener = (((firstClickListener == null) ? (firstClickListener = new FirstClickListener()) : firstClickListener)).setHandler(Handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // buttonFirst gets SecondClickListener, which calls onFirstButtonClick, and
            // buttonSecond gets FirstClickListener, which calls onSecondButtonClick, so each
            // button reaches the method named after it.
            this.buttonFirst.setOnClickListener(HandlerBAndroidViewViewOnClickListener);
            this.buttonSecond.setOnClickListener(HandlerAAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class SecondClickListener implements android.view.View.OnClickListener {
        private ImageGalleryListActivity.GalleryHandler value;

        public SecondClickListener setHandler(ImageGalleryListActivity.GalleryHandler value) {
            this.value = value;
            // Returning null for a null handler means no listener is installed, so onClick never
            // runs with a null value.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The enter and exit calls wrap the handler call in instrumentation hooks.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onFirstButtonClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @NBSInstrumented
    public static class FirstClickListener implements android.view.View.OnClickListener {
        private ImageGalleryListActivity.GalleryHandler value;

        public FirstClickListener setHandler(ImageGalleryListActivity.GalleryHandler value) {
            this.value = value;
            // Returning null for a null handler keeps onClick from being installed without a
            // handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // value is non-null here, because this listener is installed only after setHandler
            // returned it for a non-null handler.
            this.value.onSecondButtonClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
