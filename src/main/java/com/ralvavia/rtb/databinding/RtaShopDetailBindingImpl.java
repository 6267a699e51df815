/*
 * Binds a shop-detail edit screen to a ShopEditViewModel and an RtaServiceDeskEventHandler. It
 * fills the name and telephone edits, logo, level icon, rating, address, work-time and remark
 * texts, and routes taps on seven arrow views to the view model or handler. Each observable field
 * it reads is registered under a local id 0–12, and a change to that field sets bit 1<<id in
 * mDirtyFlags. The next executeBindings pass takes and clears the flags and writes only the views
 * whose masks intersect them; bit 0x4000 is in every mask and 0x200 in every mask that reads the
 * model. handleClick reads the current variables at tap time rather than caching them.
 */
package com.ralvavia.rtb.databinding;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.BindingUtils;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.rta.shopedit.ShopEditViewModel;
import com.ralvavia.rtb.widget.listener.ClickListener;

/**
 * Implements ClickHandler so the ClickListener instances created in the constructor can call back
 * into handleClick with their source id.
 */
public class RtaShopDetailBindingImpl extends ActivityShopEditBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to a fixed slot, 18 through 41, of the 42-entry bindings array that
     * mapBindings fills. Slot 0 is the root layout and slot 2 the empty-hint text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nest_scroll_view, 18);
        sViewsWithIds.put(R.id.tv_shop_avater_tag, 19);
        sViewsWithIds.put(R.id.jump_1, 20);
        sViewsWithIds.put(R.id.tv_shop_level_tag, 21);
        sViewsWithIds.put(R.id.jump_2, 22);
        sViewsWithIds.put(R.id.ll_shop_name, 23);
        sViewsWithIds.put(R.id.tv_shop_name_tag, 24);
        sViewsWithIds.put(R.id.tv_shop_name_point, 25);
        sViewsWithIds.put(R.id.jump_3, 26);
        sViewsWithIds.put(R.id.tv_shop_work_tag, 27);
        sViewsWithIds.put(R.id.tv_shop_work_point, 28);
        sViewsWithIds.put(R.id.jump_4, 29);
        sViewsWithIds.put(R.id.tv_shop_address_tag, 30);
        sViewsWithIds.put(R.id.tv_shop_address_point, 31);
        sViewsWithIds.put(R.id.jump_5, 32);
        sViewsWithIds.put(R.id.ll_shop_tel, 33);
        sViewsWithIds.put(R.id.tv_shop_tel_tag, 34);
        sViewsWithIds.put(R.id.tv_shop_tel_point, 35);
        sViewsWithIds.put(R.id.jump_6, 36);
        sViewsWithIds.put(R.id.tv_shop_remark_tag, 37);
        sViewsWithIds.put(R.id.jump_7, 38);
        sViewsWithIds.put(R.id.tv_hot_project_tag, 39);
        sViewsWithIds.put(R.id.tv_hot_project, 40);
        sViewsWithIds.put(R.id.jump_8, 41);
    }
    /**
     * The -1 start value is overwritten with 0x4000 when the constructor calls invalidateAll. Bit
     * 1<<n marks local field n (field 9 is the view model itself), 0x2000 marks the event handler,
     * and 0x4000 a full refresh. Bits above 0x4000 only ever appear on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView emptyHintView;
    /**
     * These seven listeners are created once in the constructor and attached only during a
     * full-refresh pass. The number each one carries selects a case in handleClick.
     */
    @Nullable
    private final android.view.View.OnClickListener shopRatingClickListener;
    @Nullable
    private final android.view.View.OnClickListener activityClickListener;
    @Nullable
    private final android.view.View.OnClickListener businessTimeClickListener;
    @Nullable
    private final android.view.View.OnClickListener hotProjectClickListener;
    @Nullable
    private final android.view.View.OnClickListener hotProjectAltClickListener;
    @Nullable
    private final android.view.View.OnClickListener addressClickListener;
    @Nullable
    private final android.view.View.OnClickListener remarkClickListener;

    /**
     * mapBindings walks the inflated root and collects 42 views into an array indexed 0–41, which
     * the private constructor then casts into the typed fields.
     */
    public RtaShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private RtaShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 13 as the local field count, one slot for each registration id 0–12 used in
        // executeBindings. The array index chosen for each cast fixes which field a view lands in,
        // so reordering these arguments would swap views.
        super(bindingComponent, root, 13
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the view tags that mapBindings used to locate these bound views.
        this.shopNameEdit.setTag(null);
        this.telEdit.setTag(null);
        this.logoImage.setTag(null);
        this.hotProjectAltArrow.setTag(null);
        this.hotProjectArrow.setTag(null);
        this.addressArrow.setTag(null);
        this.logoArrow.setTag(null);
        this.ratingArrow.setTag(null);
        this.remarkArrow.setTag(null);
        this.businessTimeArrow.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyHintView = (android.widget.TextView) bindings[2];
        this.emptyHintView.setTag(null);
        this.shopLevelIcon.setTag(null);
        this.hotProjectGroup.setTag(null);
        this.shopAddressText.setTag(null);
        this.shopRatingText.setTag(null);
        this.hotProjectText.setTag(null);
        this.workTimeText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        shopRatingClickListener = new ClickListener(this, 2);
        activityClickListener = new ClickListener(this, 1);
        businessTimeClickListener = new ClickListener(this, 3);
        hotProjectClickListener = new ClickListener(this, 6);
        hotProjectAltClickListener = new ClickListener(this, 7);
        addressClickListener = new ClickListener(this, 4);
        remarkClickListener = new ClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x4000 instead of OR-ing it in is enough for every view, because 0x4000 is
        // part of every mask checked in executeBindings. The requested rebind then refreshes all
        // views and attaches the listeners, even before any variable is set.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the event-handler bit 0x2000 that
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 1 and 3 route to the typed setters, and a value of the wrong type fails the
        // cast with ClassCastException. Any other id returns false, so the caller learns this
        // layout has no such variable.
        if (1 == variableId) {
            setEventHandler((com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler) variable);
        }
        else if (3 == variableId) {
            setShopViewModel((com.ralvavia.rtb.rta.shopedit.ShopEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Only bit 0x2000 is set, and no view mask in executeBindings includes it. handleClick
            // reads mEventHandler at tap time, so a new handler takes effect without any view
            // being rewritten.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setShopViewModel(@Nullable com.ralvavia.rtb.rta.shopedit.ShopEditViewModel ShopViewModel) {
        // Registers the view model itself as local field 9, so its own whole-object notifications
        // also mark it dirty. Bit 0x200 appears in all twelve per-field masks, so the next pass
        // re-reads and re-registers every field from the new model. With null, every field reads
        // as null: the texts are set to null, the level is 0 and visible, the empty hint shows and
        // the hot-project group is hidden.
        updateRegistration(9, ShopViewModel);
        this.mShopViewModel = ShopViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateRegistration, and each case
        // casts to that field's type. A handler returns true only after setting its bit, which
        // tells ViewDataBinding a rebind is needed; ids outside 0–12 return false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onRemarkChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onExpandChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onRatingChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onAddressChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onWorkTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onTelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onShopViewModelChanged((com.ralvavia.rtb.rta.shopedit.ShopEditViewModel) object, fieldId);
            case 10 :
                return onHotProjectChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onShopNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onShopLevelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 holds the view model's shopName. Field id 0 is the whole-value change that
     * ObservableField and ObservableBoolean send from set(); any other property id is ignored and
     * returns false.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> shopNameField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 1 holds levelHidden. Its bit 0x2 feeds mask 0x4202, which sets the level icon's
     * visibility.
     */
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean levelHiddenField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 2 holds logoUrl. Its bit 0x4 feeds mask 0x4204, which reloads the logo image and
     * updates the empty hint together.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> logoUrlField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 3 holds the view model's workTime field. Its bit 0x8 refreshes workTimeText
     * through mask 0x4208.
     */
    private boolean onRemarkChanged(androidx.databinding.ObservableField<java.lang.String> workTimeField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 4 holds showHotProjectList. Its bit 0x10 switches the hot-project arrow and
     * group through mask 0x4210.
     */
    private boolean onExpandChanged(androidx.databinding.ObservableBoolean showHotProjectListField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 5 holds the Integer shopLevel. Its bit 0x20 re-applies the level icon image
     * through mask 0x4220.
     */
    private boolean onRatingChanged(androidx.databinding.ObservableField<java.lang.Integer> shopLevelField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 6 holds shopRating. Its bit 0x40 updates shopRatingText through mask 0x4240.
     */
    private boolean onAddressChanged(androidx.databinding.ObservableField<java.lang.String> shopRatingField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 7 holds detailAddress. Its bit 0x80 is one of three address bits in mask 0x4b80.
     */
    private boolean onWorkTimeChanged(androidx.databinding.ObservableField<java.lang.String> detailAddressField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 8 holds provinceName, which sets bit 0x100 in the same address mask 0x4b80.
     */
    private boolean onTelChanged(androidx.databinding.ObservableField<java.lang.String> provinceNameField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 9 is the view model itself. A whole-object notification sets 0x200, which
     * re-reads every field just as setShopViewModel does.
     */
    private boolean onShopViewModelChanged(com.ralvavia.rtb.rta.shopedit.ShopEditViewModel ShopViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 10 holds remark. Its bit 0x400 updates hotProjectText through mask 0x4600.
     */
    private boolean onHotProjectChanged(androidx.databinding.ObservableField<java.lang.String> remarkField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 11 holds districtName, the third address bit (0x800).
     */
    private boolean onShopNameChanged(androidx.databinding.ObservableField<java.lang.String> cityNameField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 12 holds telephone. Its bit 0x1000 updates telEdit through mask 0x5200.
     */
    private boolean onShopLevelChanged(androidx.databinding.ObservableField<java.lang.String> telephoneField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RtaServiceDeskEventHandler eventHandler = mEventHandler;
        ShopEditViewModel shopViewModel = mShopViewModel;
        // These defaults are never written to a view on their own, because each view is written
        // only when its mask matches, and the same mask computed its value first.
        int shopLevelVisibility = 0;
        String logoUrl = null;
        int emptyHintVisibility = 0;
        String workTime = null;
        int hotProjectAltVisibility = 0;
        int hotProjectGroupVisibility = 0;
        int shopLevel = 0;
        String shopRating = null;
        String remark = null;
        String address = null;
        String telephone = null;
        String shopName = null;

        // 0x5fff covers local bits 0x1–0x1000 and 0x4000 but not 0x2000, so a handler-only change
        // skips all reads. For example, after setShopViewModel the flags 0x200 match every inner
        // mask, while a telephone change (0x1000) matches only 0x5200.
        if ((dirtyFlags & 0x5fffL) != 0) {
            if ((dirtyFlags & 0x4201L) != 0) {
                ObservableField<String> shopNameField = null;
                if (shopViewModel != null) {
                    shopNameField = shopViewModel.shopName;
                }
                // updateRegistration moves slot 0 onto the current field, or drops the listener
                // when it is null. As a result, a field from a previous view model no longer marks
                // this binding dirty.
                updateRegistration(0, shopNameField);
                if (shopNameField != null) {
                    shopName = shopNameField.get();
                }
            }
            if ((dirtyFlags & 0x4202L) != 0) {
                ObservableBoolean levelHiddenField = null;
                if (shopViewModel != null) {
                    levelHiddenField = shopViewModel.levelHidden;
                }
                updateRegistration(1, levelHiddenField);
                // A missing view model or field counts as not hidden, so the level icon is VISIBLE
                // by default and GONE only when levelHidden is true.
                boolean levelHidden = levelHiddenField != null && levelHiddenField.get();
                if ((dirtyFlags & 0x4202L) != 0) {
                    if (levelHidden) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                shopLevelVisibility = levelHidden ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x4204L) != 0) {
                ObservableField<String> logoUrlField = null;
                if (shopViewModel != null) {
                    logoUrlField = shopViewModel.logoUrl;
                }
                updateRegistration(2, logoUrlField);
                if (logoUrlField != null) {
                    logoUrl = logoUrlField.get();
                }
                boolean logoUrlEmpty = TextUtils.isEmpty(logoUrl);
                if ((dirtyFlags & 0x4204L) != 0) {
                    if (logoUrlEmpty) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // TextUtils.isEmpty treats null and "" alike, and either shows the hint. A
                // non-empty URL makes the hint INVISIBLE, which still keeps its layout space.
                emptyHintVisibility = logoUrlEmpty ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x4208L) != 0) {
                ObservableField<String> workTimeField = null;
                if (shopViewModel != null) {
                    workTimeField = shopViewModel.workTime;
                }
                updateRegistration(3, workTimeField);
                if (workTimeField != null) {
                    workTime = workTimeField.get();
                }
            }
            if ((dirtyFlags & 0x4210L) != 0) {
                ObservableBoolean showHotProjectListField = null;
                if (shopViewModel != null) {
                    showHotProjectListField = shopViewModel.showHotProjectList;
                }
                updateRegistration(4, showHotProjectListField);
                boolean showHotProjectList = false;
                if (showHotProjectListField != null) {
                    showHotProjectList = showHotProjectListField.get();
                }
                if ((dirtyFlags & 0x4210L) != 0) {
                    if (showHotProjectList) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                    }
                }
                // The two visibilities are always opposite: true shows the group and removes the
                // alternate arrow, and false does the reverse. Exactly one of the two is visible
                // at a time.
                hotProjectAltVisibility = showHotProjectList ? View.GONE : View.VISIBLE;
                hotProjectGroupVisibility = showHotProjectList ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4220L) != 0) {
                ObservableField<Integer> shopLevelField = null;
                if (shopViewModel != null) {
                    shopLevelField = shopViewModel.shopLevel;
                }
                updateRegistration(5, shopLevelField);
                // safeUnbox turns a null Integer, or a missing field, into 0 instead of throwing,
                // so setShopLevel always receives an int.
                shopLevel = ViewDataBinding.safeUnbox(shopLevelField != null ? shopLevelField.get() : null);
            }
            if ((dirtyFlags & 0x4240L) != 0) {
                ObservableField<String> shopRatingField = null;
                if (shopViewModel != null) {
                    shopRatingField = shopViewModel.shopRating;
                }
                updateRegistration(6, shopRatingField);
                if (shopRatingField != null) {
                    shopRating = shopRatingField.get();
                }
            }
            // Province, district and detail address share one mask. A change to any one of them,
            // to the view model, or a full refresh re-registers all three fields and rebuilds the
            // whole string.
            if ((dirtyFlags & 0x4b80L) != 0) {
                ObservableField<String> detailAddressField = null;
                ObservableField<String> provinceNameField = null;
                ObservableField<String> cityNameField = null;
                if (shopViewModel != null) {
                    detailAddressField = shopViewModel.detailAddress;
                    provinceNameField = shopViewModel.provinceName;
                    // districtName is registered under local id 11 and becomes the middle part of
                    // the address.
                    cityNameField = shopViewModel.districtName;
                }
                updateRegistration(7, detailAddressField);
                updateRegistration(8, provinceNameField);
                updateRegistration(11, cityNameField);
                String detailAddress = detailAddressField != null ? detailAddressField.get() : null;
                // province name + city name + detail address
                String provinceCity = (provinceNameField != null ? provinceNameField.get() : null)
                        + (cityNameField != null ? cityNameField.get() : null);
                // The parts are joined in province, district, detail order with no separator, so
                // "A", "B" and "C" give "ABC".
                address = provinceCity + detailAddress;
            }

            if ((dirtyFlags & 0x4600L) != 0) {
                ObservableField<String> remarkField = null;
                if (shopViewModel != null) {
                    remarkField = shopViewModel.remark;
                }
                // The remark value ends up in hotProjectText, as the view write under mask 0x4600
                // shows.
                updateRegistration(10, remarkField);
                if (remarkField != null) {
                    remark = remarkField.get();
                }
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                ObservableField<String> telephoneField = null;
                if (shopViewModel != null) {
                    telephoneField = shopViewModel.telephone;
                }
                updateRegistration(12, telephoneField);
                if (telephoneField != null) {
                    telephone = telephoneField.get();
                }
            }
        }
        // View writes come after all reads, and each is guarded by the same mask that computed its
        // value.
        if ((dirtyFlags & 0x4201L) != 0) {
                TextViewBindingAdapter.setText(this.shopNameEdit, shopName);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
                TextViewBindingAdapter.setText(this.telEdit, telephone);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
                // The logo image and its empty hint share mask 0x4204, so they always update in
                // the same pass.
                BindingUtils.loadImage(this.logoImage, logoUrl, false);
                this.emptyHintView.setVisibility(emptyHintVisibility);
        }
        if ((dirtyFlags & 0x4210L) != 0) {
                this.hotProjectAltArrow.setVisibility(hotProjectAltVisibility);
                this.hotProjectGroup.setVisibility(hotProjectGroupVisibility);
        }
        // Listeners are attached only when 0x4000 is set, that is on the first bind after
        // construction or after any invalidateAll. Variable changes never re-attach them.
        if ((dirtyFlags & 0x4000L) != 0) {
                this.hotProjectAltArrow.setOnClickListener(hotProjectAltClickListener);
                this.hotProjectArrow.setOnClickListener(hotProjectClickListener);
                this.addressArrow.setOnClickListener(addressClickListener);
                this.logoArrow.setOnClickListener(activityClickListener);
                this.ratingArrow.setOnClickListener(shopRatingClickListener);
                this.remarkArrow.setOnClickListener(remarkClickListener);
                this.businessTimeArrow.setOnClickListener(businessTimeClickListener);
        }
        // Level image and level visibility use separate masks, so a change to shopLevel leaves
        // visibility alone, and a levelHidden change leaves the image alone.
        if ((dirtyFlags & 0x4220L) != 0) {
                BindingUtils.setShopLevel(this.shopLevelIcon, shopLevel);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
                this.shopLevelIcon.setVisibility(shopLevelVisibility);
        }
        if ((dirtyFlags & 0x4b80L) != 0) {
                TextViewBindingAdapter.setText(this.shopAddressText, address);
        }
        if ((dirtyFlags & 0x4240L) != 0) {
                TextViewBindingAdapter.setText(this.shopRatingText, shopRating);
        }
        if ((dirtyFlags & 0x4600L) != 0) {
                TextViewBindingAdapter.setText(this.hotProjectText, remark);
        }
        if ((dirtyFlags & 0x4208L) != 0) {
                TextViewBindingAdapter.setText(this.workTimeText, workTime);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // The rating tap needs only the event handler; the view model is not consulted.
            case 2: {
                RtaServiceDeskEventHandler eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.onClickRtaShopRating(callbackArg_0);
                }
                break;
            }
            // Picking a logo needs only the view model, not the event handler. activityRef must
            // exist, but the Activity it holds is passed on as-is, even if null.
            case 1: {
                ShopEditViewModel shopViewModel = mShopViewModel;
                if (shopViewModel != null) {
                    ObservableField<Activity> activityField = shopViewModel.activityRef;
                    if (activityField != null) {
                        shopViewModel.pickImage(callbackArg_0, activityField.get());
                    }
                }
                break;
            }
            // The business-time call needs the handler, the view model and four field references
            // (activityRef, businessDays, openTime, closeTime). If any one is missing, nothing is
            // called.
            case 3: {
                RtaServiceDeskEventHandler eventHandler = mEventHandler;
                ShopEditViewModel shopViewModel = mShopViewModel;
                if (eventHandler != null && shopViewModel != null) {
                    ObservableField<Activity> activityField = shopViewModel.activityRef;
                    if (activityField != null) {
                        Activity activity = activityField.get();
                        ObservableField<String> businessDaysField = shopViewModel.businessDays;
                        if (businessDaysField != null) {
                            String businessDays = businessDaysField.get();
                            ObservableField<String> openTimeField = shopViewModel.openTime;
                            if (openTimeField != null) {
                                String openTime = openTimeField.get();
                                ObservableField<String> closeTimeField = shopViewModel.closeTime;
                                if (closeTimeField != null) {
                                    eventHandler.onClickShopDetailsBusinessTime(callbackArg_0, activity, businessDays,
                                            openTime, closeTimeField.get());
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Ids 6 and 7 run identical code, so both hot-project views make the same handler call
            // with the view model's hotProjects.
            case 6: {
                RtaServiceDeskEventHandler eventHandler = mEventHandler;
                ShopEditViewModel shopViewModel = mShopViewModel;
                if (eventHandler != null && shopViewModel != null) {
                    ObservableField<Activity> activityField = shopViewModel.activityRef;
                    if (activityField != null) {
                        eventHandler.onClickRtaHotProjectActivity(callbackArg_0, activityField.get(),
                                shopViewModel.hotProjects);
                    }
                }
                break;
            }
            case 7: {
                RtaServiceDeskEventHandler eventHandler = mEventHandler;
                ShopEditViewModel shopViewModel = mShopViewModel;
                if (eventHandler != null && shopViewModel != null) {
                    ObservableField<Activity> activityField = shopViewModel.activityRef;
                    if (activityField != null) {
                        eventHandler.onClickRtaHotProjectActivity(callbackArg_0, activityField.get(),
                                shopViewModel.hotProjects);
                    }
                }
                break;
            }
            // The address call needs seven non-null references: the handler, the model and five
            // fields plus activityRef. districtId and districtName fill the handler's city
            // arguments.
            case 4: {
                ShopEditViewModel shopViewModel = mShopViewModel;
                RtaServiceDeskEventHandler eventHandler = mEventHandler;
                if (eventHandler != null && shopViewModel != null) {
                    ObservableField<Activity> activityField = shopViewModel.activityRef;
                    if (activityField != null) {
                        Activity activity = activityField.get();
                        ObservableField<String> provinceIdField = shopViewModel.provinceId;
                        if (provinceIdField != null) {
                            String provinceId = provinceIdField.get();
                            ObservableField<String> provinceNameField = shopViewModel.provinceName;
                            if (provinceNameField != null) {
                                String provinceName = provinceNameField.get();
                                ObservableField<String> cityIdField = shopViewModel.districtId;
                                if (cityIdField != null) {
                                    String cityId = cityIdField.get();
                                    ObservableField<String> cityNameField = shopViewModel.districtName;
                                    if (cityNameField != null) {
                                        String cityName = cityNameField.get();
                                        ObservableField<String> detailAddressField = shopViewModel.detailAddress;
                                        if (detailAddressField != null) {
                                            eventHandler.onClickShopDetailsAddressActivity(callbackArg_0, activity,
                                                    provinceId, provinceName, cityId, cityName,
                                                    detailAddressField.get());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // The remark tap passes remark's current value, which may be null, together with the
            // Activity from activityRef.
            case 5: {
                RtaServiceDeskEventHandler eventHandler = mEventHandler;
                ShopEditViewModel shopViewModel = mShopViewModel;
                if (eventHandler != null && shopViewModel != null) {
                    ObservableField<Activity> activityField = shopViewModel.activityRef;
                    if (activityField != null) {
                        Activity activity = activityField.get();
                        ObservableField<String> remarkField = shopViewModel.remark;
                        if (remarkField != null) {
                            eventHandler.onClickRtaRemarkActivity(callbackArg_0, activity, remarkField.get());
                        }
                    }
                }
                break;
            }
        }
    }
}
