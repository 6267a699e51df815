/*
 * Binds the full-screen picture layout to a FullScreenPicData model. The model's title, visible,
 * main and pageIndex observables drive a title text, which of two bottom areas shows, the action
 * button's label and enabled state, and the crop button's label. setData and observable callbacks
 * set bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits,
 * re-reads the matching values, re-registers their observables and writes the views. Five small
 * listener classes are created on first need, retargeted to each new model, and forward clicks to
 * the model's handler methods.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class FullScreenPicBindingImpl extends FullScreenPicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager is found by id. It takes slot 9, after the bound views in slots 0 to 8,
        // for the 10 slots passed to mapBindings.
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView deleteIcon;
    @NonNull
    private final android.widget.TextView titleText2;
    @NonNull
    private final android.widget.ImageView cropIcon;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final android.widget.Button cropButton;
    @NonNull
    private final android.widget.Button setMainButton;
    // listeners
    private com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.ConfirmClickListener confirmClickListener;
    /**
     * These stay null until executeBindings first sees a non-null model. After that each instance
     * is reused and retargeted for later models.
     */
    private com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.DeleteClickListener deleteClickListener;
    private com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.SetMainClickListener setMainClickListener;
    private com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.CropClickListener cropClickListener;
    private com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.PreviewClickListener previewClickListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FullScreenPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }

    private FullScreenPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots: 0 pageIndex, 1 visible, 2 data, 3 main, 4 title.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.ralvavia.rtb.widget.album.widget.ViewPagerFixed) bindings[9]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteIcon = (android.widget.ImageView) bindings[1];
        this.deleteIcon.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[2];
        this.titleText2.setTag(null);
        this.cropIcon = (android.widget.ImageView) bindings[3];
        this.cropIcon.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[4];
        this.bottomLayout.setTag(null);
        this.cropButton = (android.widget.Button) bindings[7];
        this.cropButton.setTag(null);
        this.setMainButton = (android.widget.Button) bindings[8];
        this.setMainButton.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs last so the first full bind sees every view assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so this single bit forces a full
            // re-read and re-attaches all click listeners.
            mDirtyFlags = 0x20L;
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
        // Id 3 is data's variable id, and setData passes the same id to notifyPropertyChanged. Any
        // other id returns false.
        if (3 == variableId) {
            setData((com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData data) {
        // Slot 2 observes the model itself; updating it replaces the previous model's
        // registration.
        updateRegistration(2, data);
        this.data = data;
        synchronized (this) {
            // Bit 0x4 is in every value mask below, so a new model re-reads all four observables
            // and retargets the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration: 0 pageIndex, 1 visible, 2 data,
        // 3 main, 4 title. Each handler sets its bit only when fieldId is 0, the whole-value
        // notification that ObservableInt, ObservableBoolean and ObservableField send on set.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onPageIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onDataChanged((com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData) object, fieldId);
            case 3:
                return onMainChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onPageIndexChanged(androidx.databinding.ObservableInt pageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDataChanged(com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onMainChanged(androidx.databinding.ObservableBoolean Main, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being written sets new bits for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibleGet = false;
        androidx.databinding.ObservableBoolean main = null;
        java.lang.String cropHahahaCropConfirmCrop = null;
        int visibleViewVISIBLEViewGONE = 0;
        com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData data = this.data;
        int visible2ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean visible = null;
        com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.ConfirmClickListener dataViewOnClickConfirmClickData = null;
        com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.DeleteClickListener dataViewOnClickDeleteClickData = null;
        com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.SetMainClickListener dataViewOnClickSetMainClickData = null;
        com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.PreviewClickListener dataViewOnClickPreviewClickData = null;
        com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.CropClickListener dataViewOnClickCropClickData = null;
        java.lang.String titleGet = null;
        boolean dataPageIndex0Constant = false;
        androidx.databinding.ObservableInt pageIndex = null;
        java.lang.String dataMainGet = null;
        boolean mainGet = false;
        boolean valuesInversemain = false;
        androidx.databinding.ObservableField<java.lang.String> title = null;

        // 0x3f covers all six stored bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is 0x20|0x4|0x1. A missing model or pageIndex counts as page 0. For example,
            // pageIndex 2 gives false and the crop button gets the second label, while pageIndex 0
            // or no model gives the first.
            if ((dirtyFlags & 0x25L) != 0) {
                // read data.pageIndex
                pageIndex = data != null ? data.pageIndex : null;
                updateRegistration(0, pageIndex);


                // read data.pageIndex==0
                dataPageIndex0Constant = (pageIndex != null ? pageIndex.get() : 0) == 0;
                if ((dirtyFlags & 0x25L) != 0) {
                    if (dataPageIndex0Constant) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read data.pageIndex==0 ? "裁剪" : "确认裁剪"
                cropHahahaCropConfirmCrop = dataPageIndex0Constant ? "裁剪" : "确认裁剪";
            }
            // 0x24 is 0x20|0x4. Listeners are built only for a non-null model; with a null model
            // the five locals stay null and the views below lose their click listeners. Each
            // ternary creates its listener once, and setTarget points it at the current model.
            if ((dirtyFlags & 0x24L) != 0 && data != null) {
                // read data::confirmClick
                dataViewOnClickConfirmClickData = (((confirmClickListener == null) ? (confirmClickListener = new com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.ConfirmClickListener()) : confirmClickListener)).setTarget(data);
                // read data::deleteClick
                dataViewOnClickDeleteClickData = (((deleteClickListener == null) ? (deleteClickListener = new com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.DeleteClickListener()) : deleteClickListener)).setTarget(data);
                // read data::setMainClick
                dataViewOnClickSetMainClickData = (((setMainClickListener == null) ? (setMainClickListener = new com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.SetMainClickListener()) : setMainClickListener)).setTarget(data);
                // read data::cropClick
                dataViewOnClickCropClickData = (((cropClickListener == null) ? (cropClickListener = new com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.CropClickListener()) : cropClickListener)).setTarget(data);
                // read data::previewClick
                dataViewOnClickPreviewClickData = (((previewClickListener == null) ? (previewClickListener = new com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.PreviewClickListener()) : previewClickListener)).setTarget(data);
            }
            // 0x26 is 0x20|0x4|0x2. visibleGet stays false when the model or field is null, so
            // that case shows bottomLayout and hides setMainButton; visible true does the
            // opposite.
            if ((dirtyFlags & 0x26L) != 0) {
                // read data.visible
                visible = data != null ? data.visible : null;
                updateRegistration(1, visible);


                if (visible != null) {
                    // read data.visible.get()
                    visibleGet = visible.get();
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    if (visibleGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read !data.visible.get()
                visible2ViewVISIBLEViewGONE = !visibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
                visibleViewVISIBLEViewGONE = visibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x2c is 0x20|0x4|0x8. When main is true the action button gets the first label and
            // is disabled; false or missing gives the second label and enables it.
            if ((dirtyFlags & 0x2cL) != 0) {


                // read data.main
                main = data != null ? data.main : null;
                updateRegistration(3, main);


                if (main != null) {
                    // read data.main.get()
                    mainGet = main.get();
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (mainGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read data.main.get() ? "主图" : "设为主图"
                dataMainGet = mainGet ? "主图" : "设为主图";
                // read !data.main.get()
                valuesInversemain = !mainGet;
            }
            // 0x34 is 0x20|0x4|0x10. The title text goes to titleText2, not to the public
            // titleText.
            if ((dirtyFlags & 0x34L) != 0) {


                // read data.title
                title = data != null ? data.title : null;
                updateRegistration(4, title);


                if (title != null) {
                    // read data.title.get()
                    titleGet = title.get();
                }
            }
        }
        // Click routing: deleteIcon goes to onDelete, cropIcon to onCrop and cropButton to
        // onConfirm. setMainButton and actionButton both go to onSetMain, and the public titleText
        // goes to onPreview.
        if ((dirtyFlags & 0x24L) != 0) {
            this.deleteIcon.setOnClickListener(dataViewOnClickDeleteClickData);
            this.cropIcon.setOnClickListener(dataViewOnClickCropClickData);
            this.cropButton.setOnClickListener(dataViewOnClickConfirmClickData);
            this.setMainButton.setOnClickListener(dataViewOnClickSetMainClickData);
            this.actionButton.setOnClickListener(dataViewOnClickSetMainClickData);
            this.titleText.setOnClickListener(dataViewOnClickPreviewClickData);
        }

        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, titleGet);
        }
        // Both visibilities come from the same visibleGet, so exactly one of the two views is
        // shown.
        if ((dirtyFlags & 0x26L) != 0) {
            this.bottomLayout.setVisibility(visible2ViewVISIBLEViewGONE);
            this.setMainButton.setVisibility(visibleViewVISIBLEViewGONE);
        }
        // Enabled is the inverse of main, so the button is disabled while main is true.
        if ((dirtyFlags & 0x2cL) != 0) {
            this.actionButton.setEnabled(valuesInversemain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, dataMainGet);
        }
        // Uses the label computed under the same 0x25 mask above.
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cropButton, cropHahahaCropConfirmCrop);
        }
    }

    /**
     * Forwards a click to the model's onDelete, wrapped in the instrumentation library's enter and
     * exit calls. value is set by setTarget before the listener is attached to any view.
     */
    @NBSInstrumented
    public static class DeleteClickListener implements android.view.View.OnClickListener {
        private com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData value;

        @Override
        public void onClick(android.view.View arg0) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onDelete(arg0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * Returns this for a non-null target, letting executeBindings create, retarget and assign
         * in one expression. A null target gives null, which removes the click listener from the
         * view.
         */
        public com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.DeleteClickListener setTarget(com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same shape as DeleteClickListener, calling the model's onCrop.
     */
    @NBSInstrumented
    public static class CropClickListener implements android.view.View.OnClickListener {
        private com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData value;

        @Override
        public void onClick(android.view.View arg0) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onCrop(arg0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }

        public com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.CropClickListener setTarget(com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same shape as DeleteClickListener, calling the model's onConfirm; it is attached to
     * cropButton.
     */
    @NBSInstrumented
    public static class ConfirmClickListener implements android.view.View.OnClickListener {
        private com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData value;

        @Override
        public void onClick(android.view.View arg0) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onConfirm(arg0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }

        public com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.ConfirmClickListener setTarget(com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same shape as DeleteClickListener, calling onSetMain; one instance serves both setMainButton
     * and actionButton.
     */
    @NBSInstrumented
    public static class SetMainClickListener implements android.view.View.OnClickListener {
        private com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData value;

        @Override
        public void onClick(android.view.View arg0) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onSetMain(arg0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }

        public com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.SetMainClickListener setTarget(com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same shape as DeleteClickListener, calling onPreview when titleText is clicked.
     */
    @NBSInstrumented
    public static class PreviewClickListener implements android.view.View.OnClickListener {
        private com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData value;

        @Override
        public void onClick(android.view.View arg0) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onPreview(arg0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }

        public com.ralvavia.rtb.databinding.FullScreenPicBindingImpl.PreviewClickListener setTarget(com.ralvavia.rtb.shopmanage.activity.FullScreenPicActivity.FullScreenPicData value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /* dirty flags
        0x1L: data.pageIndex
        0x2L: data.visible
        0x4L: data
        0x8L: data.main
        0x10L: data.title
        0x20L: everything (initial bind)
        0x40L - 0x2000L: branches taken for data.main, data.visible and data.pageIndex
    */
}
