/*
 * Holds forty views of the shop edit screen as public final fields, plus two @Bindable variables,
 * the event handler and the shop view model, which the concrete binding sets through the abstract
 * setters. The protected constructor forwards the root and the local field count to
 * ViewDataBinding and stores each view argument in the field of the same name. The argument order
 * must therefore match the concrete binding's call exactly. Swapping two views of the same type
 * still compiles and stores the wrong view in each field.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.rta.shopedit.ShopEditViewModel;

/**
 * Binding of the shop edit screen (activity_rta_shop_details). The constructor takes the views in
 * the order RtaShopDetailBindingImpl passes them.
 *
 * @see RtaShopDetailBindingImpl
 */
public abstract class ActivityShopEditBinding extends ViewDataBinding {
    /** Shop name input (binding_6). */
    @NonNull
    public final android.widget.EditText shopNameEdit;
    /** Telephone input (binding_11). */
    @NonNull
    public final android.widget.EditText telEdit;
    /** Shop logo (binding_3). */
    @NonNull
    public final android.widget.ImageView logoImage;
    /**
     * Fourth constructor argument, between logoImage and shopLevelIcon.
     */
    @NonNull
    public final android.widget.ImageView jump1;
    /** Level picture in the rating row (jump_2); its image level is the shop level. */
    @NonNull
    public final android.widget.ImageView shopLevelIcon;
    /**
     * jump3 through jump8 take arguments six to eleven in order; all six are ImageViews, so a swap
     * among them compiles silently.
     */
    @NonNull
    public final android.widget.ImageView jump3;
    @NonNull
    public final android.widget.ImageView jump4;
    @NonNull
    public final android.widget.ImageView jump5;
    @NonNull
    public final android.widget.ImageView jump6;
    @NonNull
    public final android.widget.ImageView jump7;
    @NonNull
    public final android.widget.ImageView jump8;
    /** Hot item block, shown while the shop has items (binding_15). */
    @NonNull
    public final android.widget.LinearLayout hotProjectGroup;
    /** Hot item row (binding_14). */
    @NonNull
    public final android.widget.RelativeLayout hotProjectArrow;
    /** Address row (binding_9). */
    @NonNull
    public final android.widget.RelativeLayout addressArrow;
    /** Logo row (binding_1). */
    @NonNull
    public final android.widget.RelativeLayout logoArrow;
    /** Rating row (binding_4). */
    @NonNull
    public final android.widget.RelativeLayout ratingArrow;
    /** Shop name row (ll_shop_name); takes the focus off the inputs. */
    @NonNull
    public final android.widget.RelativeLayout focusHolder;
    /** Remark row (binding_12). */
    @NonNull
    public final android.widget.RelativeLayout remarkArrow;
    /** Telephone row (ll_shop_tel). */
    @NonNull
    public final android.widget.RelativeLayout maskView;
    /** Business time row (binding_7). */
    @NonNull
    public final android.widget.RelativeLayout businessTimeArrow;
    /** Scrolling content (nest_scroll_view); moved up while the telephone is typed. */
    @NonNull
    public final androidx.core.widget.NestedScrollView topLayout;
    /** Hot item row shown while the shop has no items (binding_17). */
    @NonNull
    public final android.widget.RelativeLayout hotProjectAltArrow;
    /** Hot item grid (binding_16). */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemRecyclerView;
    /**
     * Argument 24, right after itemRecyclerView; tvHotProjectTag follows as 25.
     */
    @NonNull
    public final android.widget.TextView tvHotProject;
    @NonNull
    public final android.widget.TextView tvHotProjectTag;
    /** Address text (binding_10). */
    @NonNull
    public final android.widget.TextView shopAddressText;
    /**
     * Argument 27, after shopAddressText; tvShopAddressTag follows as 28.
     */
    @NonNull
    public final android.widget.TextView tvShopAddressPoint;
    @NonNull
    public final android.widget.TextView tvShopAddressTag;
    /**
     * Argument 29, before shopRatingText.
     */
    @NonNull
    public final android.widget.TextView tvShopAvaterTag;
    /** Rating text (binding_5). */
    @NonNull
    public final android.widget.TextView shopRatingText;
    /**
     * Argument 31, between shopRatingText and the name row's two texts.
     */
    @NonNull
    public final android.widget.TextView tvShopLevelTag;
    /**
     * Arguments 32 and 33 are this field and tvShopNameTag.
     */
    @NonNull
    public final android.widget.TextView tvShopNamePoint;
    @NonNull
    public final android.widget.TextView tvShopNameTag;
    /** Remark text (binding_13). */
    @NonNull
    public final android.widget.TextView hotProjectText;
    /**
     * Argument 35, right after hotProjectText.
     */
    @NonNull
    public final android.widget.TextView tvShopRemarkTag;
    /**
     * Arguments 36 and 37 are this field and tvShopTelTag, both TextViews next to each other.
     */
    @NonNull
    public final android.widget.TextView tvShopTelPoint;
    @NonNull
    public final android.widget.TextView tvShopTelTag;
    /** Business time text (binding_8). */
    @NonNull
    public final android.widget.TextView workTimeText;
    /**
     * Arguments 39 and 40 close the list after workTimeText; tvShopWorkTag is the last.
     */
    @NonNull
    public final android.widget.TextView tvShopWorkPoint;
    @NonNull
    public final android.widget.TextView tvShopWorkTag;

    @Bindable
    protected RtaServiceDeskEventHandler mEventHandler;
    @Bindable
    protected ShopEditViewModel mShopViewModel;

    protected ActivityShopEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText shopNameEdit
            , android.widget.EditText telEdit
            , android.widget.ImageView logoImage
            , android.widget.ImageView jump1
            , android.widget.ImageView shopLevelIcon
            , android.widget.ImageView jump3
            , android.widget.ImageView jump4
            , android.widget.ImageView jump5
            , android.widget.ImageView jump6
            , android.widget.ImageView jump7
            , android.widget.ImageView jump8
            , android.widget.LinearLayout hotProjectGroup
            , android.widget.RelativeLayout hotProjectArrow
            , android.widget.RelativeLayout addressArrow
            , android.widget.RelativeLayout logoArrow
            , android.widget.RelativeLayout ratingArrow
            , android.widget.RelativeLayout focusHolder
            , android.widget.RelativeLayout remarkArrow
            , android.widget.RelativeLayout maskView
            , android.widget.RelativeLayout businessTimeArrow
            , androidx.core.widget.NestedScrollView topLayout
            , android.widget.RelativeLayout hotProjectAltArrow
            , androidx.recyclerview.widget.RecyclerView itemRecyclerView
            , android.widget.TextView tvHotProject
            , android.widget.TextView tvHotProjectTag
            , android.widget.TextView shopAddressText
            , android.widget.TextView tvShopAddressPoint
            , android.widget.TextView tvShopAddressTag
            , android.widget.TextView tvShopAvaterTag
            , android.widget.TextView shopRatingText
            , android.widget.TextView tvShopLevelTag
            , android.widget.TextView tvShopNamePoint
            , android.widget.TextView tvShopNameTag
            , android.widget.TextView hotProjectText
            , android.widget.TextView tvShopRemarkTag
            , android.widget.TextView tvShopTelPoint
            , android.widget.TextView tvShopTelTag
            , android.widget.TextView workTimeText
            , android.widget.TextView tvShopWorkPoint
            , android.widget.TextView tvShopWorkTag) {
        // The local field count comes from the concrete binding and tells ViewDataBinding how many
        // observable slots to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.shopNameEdit = shopNameEdit;
        this.telEdit = telEdit;
        this.logoImage = logoImage;
        this.jump1 = jump1;
        this.shopLevelIcon = shopLevelIcon;
        this.jump3 = jump3;
        this.jump4 = jump4;
        this.jump5 = jump5;
        this.jump6 = jump6;
        this.jump7 = jump7;
        this.jump8 = jump8;
        this.hotProjectGroup = hotProjectGroup;
        this.hotProjectArrow = hotProjectArrow;
        this.addressArrow = addressArrow;
        this.logoArrow = logoArrow;
        this.ratingArrow = ratingArrow;
        this.focusHolder = focusHolder;
        this.remarkArrow = remarkArrow;
        this.maskView = maskView;
        this.businessTimeArrow = businessTimeArrow;
        this.topLayout = topLayout;
        this.hotProjectAltArrow = hotProjectAltArrow;
        this.itemRecyclerView = itemRecyclerView;
        this.tvHotProject = tvHotProject;
        this.tvHotProjectTag = tvHotProjectTag;
        this.shopAddressText = shopAddressText;
        this.tvShopAddressPoint = tvShopAddressPoint;
        this.tvShopAddressTag = tvShopAddressTag;
        this.tvShopAvaterTag = tvShopAvaterTag;
        this.shopRatingText = shopRatingText;
        this.tvShopLevelTag = tvShopLevelTag;
        this.tvShopNamePoint = tvShopNamePoint;
        this.tvShopNameTag = tvShopNameTag;
        this.hotProjectText = hotProjectText;
        this.tvShopRemarkTag = tvShopRemarkTag;
        this.tvShopTelPoint = tvShopTelPoint;
        this.tvShopTelTag = tvShopTelTag;
        this.workTimeText = workTimeText;
        this.tvShopWorkPoint = tvShopWorkPoint;
        this.tvShopWorkTag = tvShopWorkTag;
    }

    /**
     * Both setters accept null and are implemented by the concrete binding.
     */
    public abstract void setEventHandler(@Nullable RtaServiceDeskEventHandler eventHandler);

    public abstract void setShopViewModel(@Nullable ShopEditViewModel shopViewModel);
}
