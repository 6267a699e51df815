/*
 * Binds one grid cell's picture, name and price to a ShopItemViewModel, and re-reads only the
 * parts whose dirty bits are set. setItem marks the whole cell dirty and schedules a rebind. A
 * change to one of the item's observable fields reaches onFieldChange and sets only that field's
 * bit. executeBindings takes and clears the flags under the lock, then re-registers each field it
 * reads, so only the current item's fields trigger rebinds. The price goes through the money
 * string resource.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.BindingUtils;
import com.ralvavia.rtb.rta.shopedit.ShopEditViewModel.ShopItemViewModel;
import com.ralvavia.rtb.util.DecimalUtils;

/**
 * Binds one hot item cell of the shop edit grid (item_rta_binding_shop_details_item_list) to a
 * ShopItemViewModel: picture, name and price. Observable slots: 0 itemName, 1 currentPrice,
 * 2 itemUrl. Dirty bits: 0x1 name, 0x2 price, 0x4 picture, 0x8 item replaced or full rebind.
 */
public class ItemRtaBindingShopDetailsItemListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final TextView itemNameText;
    @NonNull
    public final TextView itemPriceText;

    @Bindable
    protected ShopItemViewModel mItem;

    public ItemRtaBindingShopDetailsItemListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, picture 1, name 2, price 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ItemRtaBindingShopDetailsItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, matching the three observable fields that executeBindings
        // registers as 0, 1 and 2.
        super(bindingComponent, root, 3);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemImage = (ImageView) bindings[1];
        this.itemImage.setTag(null);
        this.itemNameText = (TextView) bindings[2];
        this.itemNameText.setTag(null);
        this.itemPriceText = (TextView) bindings[3];
        this.itemPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x8 alone is enough for a full rebind, because each of the three view blocks
            // also tests that bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the variable id of item.
        if (2 == variableId) {
            setItem((ShopItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable ShopItemViewModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property id 2 is the same id that setVariable accepts for item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ShopItemViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-value notification (fieldId 0) of a registered field marks it dirty.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // Slot n maps to bit 1 << n. For example, a currentPrice change in slot 1 sets 0x2,
            // which only the price block tests, together with 0x8.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while binding sets
            // fresh bits and gets its own rebind, rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopItemViewModel item = mItem;
        // Each field is re-registered when the item changes, so the old item stops triggering
        // rebinds; a null item clears every view.
        if ((dirtyFlags & 0x9L) != 0) {
            // The mask 0x9 is the name bit 0x1 plus the replace bit 0x8.
            ObservableField<String> nameField = item != null ? item.itemName : null;
            updateRegistration(0, nameField);
            TextViewBindingAdapter.setText(this.itemNameText, nameField != null ? nameField.get() : null);
        }
        // 0xa pairs the price bit 0x2 with 0x8, so a name change alone leaves the price text
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            ObservableField<String> priceField = item != null ? item.currentPrice : null;
            updateRegistration(1, priceField);
            // A null price sets the text to null rather than passing null into
            // DecimalUtils.formatMoney.
            String price = priceField != null ? priceField.get() : null;
            // Same "¥ 12.00" form as the hot item lists.
            TextViewBindingAdapter.setText(this.itemPriceText, price == null ? null
                    : String.format(getRoot().getResources().getString(R.string.money), " " + DecimalUtils.formatMoney(price)));
        }
        // 0xc pairs the picture bit 0x4 with 0x8. When the item or its URL is null, loadImage is
        // still called, with a null URL.
        if ((dirtyFlags & 0xcL) != 0) {
            ObservableField<String> urlField = item != null ? item.itemUrl : null;
            updateRegistration(2, urlField);
            BindingUtils.loadImage(this.itemImage, urlField != null ? urlField.get() : null, false);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
