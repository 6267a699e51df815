/*
 * Turns Android layout resource ids and root-view tag strings into data binding objects for the
 * layouts of this module. getDataBinder maps an R.layout id to a dense local id through layoutIds,
 * switches on that id, checks the root view's tag against a fixed string and constructs the
 * matching binding class. getLayoutId runs the other way, from a tag string back to an R.layout
 * id, through LayoutIdLookup. convertBrIdToString names binding-variable ids through BrIdNames.
 * All three tables are filled once in static initializers and only read after that, and
 * collectDependencies hands the caller one further mapper from the library's base adapters.
 */
package com.ralvavia.rtb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ralvavia.rtb.databinding.ActivityCustomerRechargeCardBinding;
import com.ralvavia.rtb.databinding.ActivityListBindingImpl;
import com.ralvavia.rtb.databinding.ActivityPreferentialBinding;
import com.ralvavia.rtb.databinding.ActivityRtaMySettingBinding;
import com.ralvavia.rtb.databinding.CardCommissionBindingImpl;
import com.ralvavia.rtb.databinding.CardManageBindingImpl;
import com.ralvavia.rtb.databinding.CustomerExpenceJcCardBindingImpl;
import com.ralvavia.rtb.databinding.CustomerListBinding;
import com.ralvavia.rtb.databinding.CustomerModifyBindingImpl;
import com.ralvavia.rtb.databinding.CustomerUpLevelCardBinding;
import com.ralvavia.rtb.databinding.FragmentHandleCardBinding;
import com.ralvavia.rtb.databinding.FragmentHandleOldCardBinding2;
import com.ralvavia.rtb.databinding.FragmentLeaderboardWebBinding2;
import com.ralvavia.rtb.databinding.TreasureBoxBinding;
import com.ralvavia.rtb.databinding.FragmentServiceDeskBinding;
import com.ralvavia.rtb.databinding.FragmentShopWorksBinding;
import com.ralvavia.rtb.databinding.IntialCreateCardBindingImpl;
import com.ralvavia.rtb.databinding.ItemRtaActivityListBinding;
import com.ralvavia.rtb.databinding.ItemRtaBindingShopDetailsItemListBinding;
import com.ralvavia.rtb.databinding.PerformanceFragmentBindingImpl;
import com.ralvavia.rtb.databinding.PhotoPagerBinding;
import com.ralvavia.rtb.databinding.ReportStatisticsBinding;
import com.ralvavia.rtb.databinding.RtaGridBinding;
import com.ralvavia.rtb.databinding.RtaShopDetailBindingImpl;
import com.ralvavia.rtb.databinding.ServiceDeskBindingImpl;
import com.ralvavia.rtb.databinding.ServiceDeskBindingImpl2;
import com.ralvavia.rtb.databinding.ServiceDeskItemBindingImpl;
import com.ralvavia.rtb.databinding.ShopWorkItemBinding;
import com.ralvavia.rtb.databinding.TabSearchBindingImpl;
import com.ralvavia.rtb.databinding.UserInfoBindingImpl;
import com.ralvavia.rtb.databinding.WalletBindingImpl;
import com.ralvavia.rtb.databinding.WechatBindingBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lookups that miss this class's tables end in null or 0 rather than an exception. An unknown
 * layout id gives null from either getDataBinder, an unknown tag gives 0 from getLayoutId, and an
 * unknown variable id gives null from convertBrIdToString. They throw for a registered layout
 * whose root tag is missing or, in the single-view overload, does not match.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Local ids run densely from 1 to 35 in the order of the entries below. 0 is reserved because
     * it is the "missing" value of layoutIds.
     */
    private static final int LAYOUT_ACTIVITYCREATENEWCARD = 1;

    /**
     * Every constant is both a value stored in layoutIds and, where it labels a case, a case in
     * getDataBinder. Values may be renumbered as long as each stays above 0 and unique. 0 would
     * read as not found, and two case labels with the same value would fail to compile as
     * duplicate case labels.
     */
    private static final int LAYOUT_ACTIVITYCUSTOMERHANDLECARD = 2;

    private static final int LAYOUT_ACTIVITYCUSTOMERLIST = 3;

    private static final int LAYOUT_ACTIVITYCUSTOMERMODIFY = 4;

    private static final int LAYOUT_ACTIVITYCUSTOMERRECHARGECARD = 5;

    private static final int LAYOUT_ACTIVITYCUSTOMERUPLEVELCARD = 6;

    private static final int LAYOUT_ACTIVITYEXPENCEJCCARD = 7;

    private static final int LAYOUT_ACTIVITYFULLSCREENPIC = 8;

    private static final int LAYOUT_ACTIVITYGALLERYANDFOLDER = 9;

    private static final int LAYOUT_ACTIVITYIMAGEGALLERYLIST = 10;

    private static final int LAYOUT_ACTIVITYPREFERENTIAL = 11;

    private static final int LAYOUT_ACTIVITYRTAMYSETTING = 12;

    private static final int LAYOUT_ACTIVITYRTAMYWALLET = 13;

    private static final int LAYOUT_ACTIVITYRTAPERSONALMESSAGE = 14;

    private static final int LAYOUT_ACTIVITYRTASERVICEDESK = 15;

    private static final int LAYOUT_ACTIVITYRTASHOPDETAILS = 16;

    private static final int LAYOUT_ACTIVITYRTASHOPRATING = 17;

    private static final int LAYOUT_ACTIVITYSTOREOFFERSET = 18;

    private static final int LAYOUT_ACTIVITYWECHATBINDING = 19;

    private static final int LAYOUT_ACTIVITYWORKSMODIFY = 20;

    private static final int LAYOUT_FRAGMENTCARDITEMNEW = 21;

    private static final int LAYOUT_FRAGMENTCAROUSELPHOTO = 22;

    private static final int LAYOUT_FRAGMENTCUSTOMERLIST = 23;

    private static final int LAYOUT_FRAGMENTEMPLOYEESWORKSSHOW = 24;

    private static final int LAYOUT_FRAGMENTHANDLECARD = 25;

    private static final int LAYOUT_FRAGMENTHANDLEOLDCARD = 26;

    private static final int LAYOUT_FRAGMENTLEADERBOARDWEB = 27;

    private static final int LAYOUT_FRAGMENTMY = 28;

    private static final int LAYOUT_FRAGMENTNEWTASK = 29;

    private static final int LAYOUT_FRAGMENTPERSONAL = 30;

    private static final int LAYOUT_FRAGMENTRTASCHOOL = 31;

    private static final int LAYOUT_FRAGMENTSHOPWORKS = 32;

    private static final int LAYOUT_ITEMRTAACTIVITYLIST = 33;

    private static final int LAYOUT_ITEMRTABINDINGSHOPDETAILSITEMLIST = 34;

    /**
     * Numbered 35, after the fragment_ and item_ constants, although its name starts with
     * activity_. The numbering only has to be unique and agree with what the static block stores;
     * it need not follow name order.
     */
    private static final int LAYOUT_ACTIVITYINTIALCREATECARD = 35;

    /**
     * The initial capacity of 35 equals the number of entries put below, so the array does not
     * grow during class initialization.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(35);

    static {
        // Runs once when the class is initialized, before any method can read layoutIds. Keys are
        // R.layout ids. Putting an id twice would keep only the later local id, because
        // SparseIntArray.put replaces an existing value.
        layoutIds.put(R.layout.activity_create_new_card, LAYOUT_ACTIVITYCREATENEWCARD);
        layoutIds.put(R.layout.activity_customer_handle_card, LAYOUT_ACTIVITYCUSTOMERHANDLECARD);
        layoutIds.put(R.layout.activity_customer_list, LAYOUT_ACTIVITYCUSTOMERLIST);
        layoutIds.put(R.layout.activity_customer_modify, LAYOUT_ACTIVITYCUSTOMERMODIFY);
        layoutIds.put(R.layout.activity_customer_recharge_card, LAYOUT_ACTIVITYCUSTOMERRECHARGECARD);
        layoutIds.put(R.layout.activity_customer_up_level_card, LAYOUT_ACTIVITYCUSTOMERUPLEVELCARD);
        layoutIds.put(R.layout.activity_expence_jc_card, LAYOUT_ACTIVITYEXPENCEJCCARD);
        layoutIds.put(R.layout.activity_full_screen_pic, LAYOUT_ACTIVITYFULLSCREENPIC);
        layoutIds.put(R.layout.activity_gallery_and_folder, LAYOUT_ACTIVITYGALLERYANDFOLDER);
        layoutIds.put(R.layout.activity_image_gallery_list, LAYOUT_ACTIVITYIMAGEGALLERYLIST);
        layoutIds.put(R.layout.activity_preferential, LAYOUT_ACTIVITYPREFERENTIAL);
        layoutIds.put(R.layout.activity_rta_my_setting, LAYOUT_ACTIVITYRTAMYSETTING);
        layoutIds.put(R.layout.activity_rta_my_wallet, LAYOUT_ACTIVITYRTAMYWALLET);
        layoutIds.put(R.layout.activity_rta_personal_message, LAYOUT_ACTIVITYRTAPERSONALMESSAGE);
        layoutIds.put(R.layout.activity_rta_service_desk, LAYOUT_ACTIVITYRTASERVICEDESK);
        layoutIds.put(R.layout.activity_rta_shop_details, LAYOUT_ACTIVITYRTASHOPDETAILS);
        layoutIds.put(R.layout.activity_rta_shop_rating, LAYOUT_ACTIVITYRTASHOPRATING);
        layoutIds.put(R.layout.activity_store_offer_set, LAYOUT_ACTIVITYSTOREOFFERSET);
        layoutIds.put(R.layout.activity_wechat_binding, LAYOUT_ACTIVITYWECHATBINDING);
        layoutIds.put(R.layout.activity_works_modify, LAYOUT_ACTIVITYWORKSMODIFY);
        layoutIds.put(R.layout.fragment_card_item_new, LAYOUT_FRAGMENTCARDITEMNEW);
        layoutIds.put(R.layout.fragment_carousel_photo, LAYOUT_FRAGMENTCAROUSELPHOTO);
        layoutIds.put(R.layout.fragment_customer_list, LAYOUT_FRAGMENTCUSTOMERLIST);
        layoutIds.put(R.layout.fragment_employees_works_show, LAYOUT_FRAGMENTEMPLOYEESWORKSSHOW);
        layoutIds.put(R.layout.fragment_handle_card, LAYOUT_FRAGMENTHANDLECARD);
        layoutIds.put(R.layout.fragment_handle_old_card, LAYOUT_FRAGMENTHANDLEOLDCARD);
        layoutIds.put(R.layout.fragment_leaderboard_web, LAYOUT_FRAGMENTLEADERBOARDWEB);
        layoutIds.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
        layoutIds.put(R.layout.fragment_new_task, LAYOUT_FRAGMENTNEWTASK);
        layoutIds.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
        layoutIds.put(R.layout.fragment_rta_school, LAYOUT_FRAGMENTRTASCHOOL);
        layoutIds.put(R.layout.fragment_shop_works, LAYOUT_FRAGMENTSHOPWORKS);
        layoutIds.put(R.layout.item_rta_activity_list, LAYOUT_ITEMRTAACTIVITYLIST);
        layoutIds.put(R.layout.item_rta_binding_shop_details_item_list, LAYOUT_ITEMRTABINDINGSHOPDETAILSITEMLIST);
        // This entry is put last, but SparseIntArray keeps its keys sorted and finds them by
        // binary search. The order of these put calls therefore changes nothing about lookups.
        layoutIds.put(R.layout.activity_intial_create_card, LAYOUT_ACTIVITYINTIALCREATECARD);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key never put. A layout id from another module, or
        // any unregistered int, yields 0 here and goes straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Local ids start at 1, so a positive value means the layout is one this mapper
        // registered.
        if(localizedLayoutId > 0) {
            // The layout is picked by layoutId; the tag on the root view only confirms it. The tag
            // is read once and reused by whichever case matches.
            final Object tag = view.getTag();
            if(tag == null) {
                // For a registered layout a missing tag is an error, not a miss: the method throws
                // instead of returning null. A registered layout therefore never yields a binding
                // from an untagged root.
                throw new RuntimeException("view must have a tag");
            }
            // Example: layoutId R.layout.activity_rta_my_wallet gives local id 13 and case
            // LAYOUT_ACTIVITYRTAMYWALLET runs. A root tagged "layout/activity_rta_my_wallet_0"
            // returns a new WalletBindingImpl; any other non-null tag on that root throws
            // IllegalArgumentException from that case.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCREATENEWCARD: {
                    // The string literal is the receiver of equals. A tag that is not a String, or
                    // that is another layout's tag, is simply unequal and reaches the throw below
                    // instead of causing a ClassCastException. The match is exact, so a tag ending
                    // in _1 fails.
                    if("layout/activity_create_new_card_0".equals(tag)) {
                        // The class built here does not share the layout's name, because each case
                        // hard-codes its own pairing. Renaming a layout means changing, together,
                        // the case literal, its error text, the layoutIds key and the
                        // LayoutIdLookup entry.
                        return new CardManageBindingImpl(bindingComponent, view);
                    }
                    // Reached only when the layout is registered and the root has a tag that is
                    // not this layout's. The message includes the received tag, turned into text
                    // by string concatenation.
                    throw new IllegalArgumentException("The tag for activity_create_new_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCUSTOMERHANDLECARD: {
                    if("layout/activity_customer_handle_card_0".equals(tag)) {
                        return new CardCommissionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_customer_handle_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCUSTOMERLIST: {
                    if("layout/activity_customer_list_0".equals(tag)) {
                        return new TabSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_customer_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCUSTOMERMODIFY: {
                    if("layout/activity_customer_modify_0".equals(tag)) {
                        return new CustomerModifyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_customer_modify is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCUSTOMERRECHARGECARD: {
                    if("layout/activity_customer_recharge_card_0".equals(tag)) {
                        // Some cases construct classes without an Impl suffix and others with one,
                        // and the switch treats them alike. Each class only needs to be a
                        // ViewDataBinding subclass with a constructor taking a
                        // DataBindingComponent and a View for this switch to compile.
                        return new ActivityCustomerRechargeCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_customer_recharge_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCUSTOMERUPLEVELCARD: {
                    if("layout/activity_customer_up_level_card_0".equals(tag)) {
                        return new CustomerUpLevelCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_customer_up_level_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEXPENCEJCCARD: {
                    if("layout/activity_expence_jc_card_0".equals(tag)) {
                        return new CustomerExpenceJcCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_expence_jc_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPREFERENTIAL: {
                    if("layout/activity_preferential_0".equals(tag)) {
                        return new ActivityPreferentialBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preferential is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRTAMYSETTING: {
                    if("layout/activity_rta_my_setting_0".equals(tag)) {
                        return new ActivityRtaMySettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rta_my_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRTAMYWALLET: {
                    if("layout/activity_rta_my_wallet_0".equals(tag)) {
                        return new WalletBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rta_my_wallet is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRTAPERSONALMESSAGE: {
                    if("layout/activity_rta_personal_message_0".equals(tag)) {
                        return new UserInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rta_personal_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRTASERVICEDESK: {
                    if("layout/activity_rta_service_desk_0".equals(tag)) {
                        // activity_rta_service_desk builds ServiceDeskBindingImpl, while
                        // activity_rta_shop_rating, a few cases down, builds
                        // ServiceDeskBindingImpl2. The near-identical names belong to two separate
                        // classes and must not be swapped.
                        return new ServiceDeskBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rta_service_desk is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRTASHOPDETAILS: {
                    if("layout/activity_rta_shop_details_0".equals(tag)) {
                        return new RtaShopDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rta_shop_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRTASHOPRATING: {
                    if("layout/activity_rta_shop_rating_0".equals(tag)) {
                        return new ServiceDeskBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rta_shop_rating is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTOREOFFERSET: {
                    if("layout/activity_store_offer_set_0".equals(tag)) {
                        return new ServiceDeskItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_store_offer_set is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWECHATBINDING: {
                    if("layout/activity_wechat_binding_0".equals(tag)) {
                        return new WechatBindingBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wechat_binding is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWORKSMODIFY: {
                    if("layout/activity_works_modify_0".equals(tag)) {
                        return new ShopWorkItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_works_modify is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCARDITEMNEW: {
                    if("layout/fragment_card_item_new_0".equals(tag)) {
                        return new ReportStatisticsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_card_item_new is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCAROUSELPHOTO: {
                    if("layout/fragment_carousel_photo_0".equals(tag)) {
                        return new PhotoPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_carousel_photo is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCUSTOMERLIST: {
                    if("layout/fragment_customer_list_0".equals(tag)) {
                        return new CustomerListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEMPLOYEESWORKSSHOW: {
                    if("layout/fragment_employees_works_show_0".equals(tag)) {
                        return new RtaGridBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_employees_works_show is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHANDLECARD: {
                    if("layout/fragment_handle_card_0".equals(tag)) {
                        return new FragmentHandleCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_handle_card is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHANDLEOLDCARD: {
                    if("layout/fragment_handle_old_card_0".equals(tag)) {
                        return new FragmentHandleOldCardBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_handle_old_card is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLEADERBOARDWEB: {
                    if("layout/fragment_leaderboard_web_0".equals(tag)) {
                        return new FragmentLeaderboardWebBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_leaderboard_web is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMY: {
                    if("layout/fragment_my_0".equals(tag)) {
                        return new FragmentServiceDeskBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWTASK: {
                    if("layout/fragment_new_task_0".equals(tag)) {
                        return new TreasureBoxBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_task is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPERSONAL: {
                    if("layout/fragment_personal_0".equals(tag)) {
                        return new PerformanceFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRTASCHOOL: {
                    if("layout/fragment_rta_school_0".equals(tag)) {
                        return new ActivityListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rta_school is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSHOPWORKS: {
                    if("layout/fragment_shop_works_0".equals(tag)) {
                        return new FragmentShopWorksBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shop_works is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRTAACTIVITYLIST: {
                    if("layout/item_rta_activity_list_0".equals(tag)) {
                        return new ItemRtaActivityListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rta_activity_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRTABINDINGSHOPDETAILSITEMLIST: {
                    if("layout/item_rta_binding_shop_details_item_list_0".equals(tag)) {
                        return new ItemRtaBindingShopDetailsItemListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rta_binding_shop_details_item_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTIALCREATECARD: {
                    if("layout/activity_intial_create_card_0".equals(tag)) {
                        // This last case matches local id 35. The order of cases in the switch
                        // does not affect which one runs; only the constant value does.
                        return new IntialCreateCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intial_create_card is invalid. Received: " + tag);
                }
            }
        }
        // Reached when layoutIds has no entry for layoutId, and whenever the switch ends without a
        // case returning. The caller then receives null, not an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards the views[0] access below. A null or empty array returns null rather than
        // throwing NullPointerException or ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same SparseIntArray lookup as the single-view overload; 0 again means the
        // layout is not registered here.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other entries of the array are never touched.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Throws for a registered layout whose first view lacks a tag, as the single-view
                // overload does. Unlike that overload, this one compares no tag string.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this overload returns null for any input it
        // accepts.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns before touching LayoutIdLookup, so a null tag causes neither that class's
        // initialization nor a map lookup. The map holds no null key, so the answer would be 0
        // either way.
        if (tag == null) {
            return 0;
        }
        // The match is an exact string match. "layout/fragment_my_0" yields R.layout.fragment_my,
        // while "layout/fragment_my_1" or "fragment_my" is not a key and yields null here.
        Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
        // The null check must come before unboxing, which would throw NullPointerException on a
        // missing key. 0 is the not-found result, the same convention layoutIds uses.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id never put. Ids 0 to 6 give a name, for example 5
        // gives handleCardCtrl, while 7, any larger id or a negative id gives null.
        String tmpVal = BrIdNames.namesById.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single mapper added next.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new DataBinderMapperImpl is created on every call and this class keeps no reference to
        // it, so each call returns its own list and instance.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * Because this is a separate nested class, its static block runs on first access to namesById.
     * That happens on the first convertBrIdToString call, not when LayoutDataBinderMapper itself
     * is initialized.
     */
    private static class BrIdNames {
        /**
         * An initial capacity of 8 covers the seven ids, 0 to 6, put below.
         */
        static final SparseArray<String> namesById = new SparseArray<String>(8);
        static {
            // Id 0 is named _all and ids 1 to 6 carry variable names. convertBrIdToString returns
            // each name exactly as written here.
            namesById.put(0, "_all");
            namesById.put(1, "handler");
            namesById.put(2, "item");
            namesById.put(3, "data");
            // The names for ids 4 and 5 differ only by Old. Swapping the two strings would give
            // each id the other's name without any error.
            namesById.put(4, "handleOldCardCtrl");
            namesById.put(5, "handleCardCtrl");
            namesById.put(6, "itemlist");
        }
    }

    /**
     * Keeping the tag-to-layout map in its own class means its 35 puts run on the first
     * getLayoutId call with a non-null tag, not when the outer class loads. They never run if
     * getLayoutId is never called with a tag.
     */
    private static class LayoutIdLookup {
        /**
         * HashMap rounds the capacity 35 up to a table of 64, with a threshold of 48 at the
         * default load factor. The 35 puts below therefore never resize it.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(35);
        static {
            // Keys must be the same strings the switch in getDataBinder compares against. Values
            // must be the same R.layout ids used as keys in layoutIds. There is one entry per
            // layout, 35 in all.
            layoutIdsByTag.put("layout/activity_create_new_card_0", R.layout.activity_create_new_card);
            layoutIdsByTag.put("layout/activity_customer_handle_card_0", R.layout.activity_customer_handle_card);
            layoutIdsByTag.put("layout/activity_customer_list_0", R.layout.activity_customer_list);
            layoutIdsByTag.put("layout/activity_customer_modify_0", R.layout.activity_customer_modify);
            layoutIdsByTag.put("layout/activity_customer_recharge_card_0", R.layout.activity_customer_recharge_card);
            layoutIdsByTag.put("layout/activity_customer_up_level_card_0", R.layout.activity_customer_up_level_card);
            layoutIdsByTag.put("layout/activity_expence_jc_card_0", R.layout.activity_expence_jc_card);
            layoutIdsByTag.put("layout/activity_full_screen_pic_0", R.layout.activity_full_screen_pic);
            layoutIdsByTag.put("layout/activity_gallery_and_folder_0", R.layout.activity_gallery_and_folder);
            layoutIdsByTag.put("layout/activity_image_gallery_list_0", R.layout.activity_image_gallery_list);
            layoutIdsByTag.put("layout/activity_preferential_0", R.layout.activity_preferential);
            layoutIdsByTag.put("layout/activity_rta_my_setting_0", R.layout.activity_rta_my_setting);
            layoutIdsByTag.put("layout/activity_rta_my_wallet_0", R.layout.activity_rta_my_wallet);
            layoutIdsByTag.put("layout/activity_rta_personal_message_0", R.layout.activity_rta_personal_message);
            layoutIdsByTag.put("layout/activity_rta_service_desk_0", R.layout.activity_rta_service_desk);
            layoutIdsByTag.put("layout/activity_rta_shop_details_0", R.layout.activity_rta_shop_details);
            layoutIdsByTag.put("layout/activity_rta_shop_rating_0", R.layout.activity_rta_shop_rating);
            layoutIdsByTag.put("layout/activity_store_offer_set_0", R.layout.activity_store_offer_set);
            layoutIdsByTag.put("layout/activity_wechat_binding_0", R.layout.activity_wechat_binding);
            layoutIdsByTag.put("layout/activity_works_modify_0", R.layout.activity_works_modify);
            layoutIdsByTag.put("layout/fragment_card_item_new_0", R.layout.fragment_card_item_new);
            layoutIdsByTag.put("layout/fragment_carousel_photo_0", R.layout.fragment_carousel_photo);
            layoutIdsByTag.put("layout/fragment_customer_list_0", R.layout.fragment_customer_list);
            layoutIdsByTag.put("layout/fragment_employees_works_show_0", R.layout.fragment_employees_works_show);
            layoutIdsByTag.put("layout/fragment_handle_card_0", R.layout.fragment_handle_card);
            layoutIdsByTag.put("layout/fragment_handle_old_card_0", R.layout.fragment_handle_old_card);
            layoutIdsByTag.put("layout/fragment_leaderboard_web_0", R.layout.fragment_leaderboard_web);
            layoutIdsByTag.put("layout/fragment_my_0", R.layout.fragment_my);
            layoutIdsByTag.put("layout/fragment_new_task_0", R.layout.fragment_new_task);
            layoutIdsByTag.put("layout/fragment_personal_0", R.layout.fragment_personal);
            layoutIdsByTag.put("layout/fragment_rta_school_0", R.layout.fragment_rta_school);
            layoutIdsByTag.put("layout/fragment_shop_works_0", R.layout.fragment_shop_works);
            layoutIdsByTag.put("layout/item_rta_activity_list_0", R.layout.item_rta_activity_list);
            layoutIdsByTag.put("layout/item_rta_binding_shop_details_item_list_0", R.layout.item_rta_binding_shop_details_item_list);
            // This key must stay equal, character for character, to the literal in case
            // LAYOUT_ACTIVITYINTIALCREATECARD. If the two drift apart, getLayoutId returns 0 for
            // the very tag that getDataBinder accepts.
            layoutIdsByTag.put("layout/activity_intial_create_card_0", R.layout.activity_intial_create_card);
        }
    }
}
