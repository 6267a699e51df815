/*
 * Looks up the views of a card-setting screen from a layout root and stores them in fields of
 * NewCardSettingActivity. It also routes clicks on eleven of those views to the activity's single
 * onViewClicked method. The constructor does all lookups and listener wiring in one pass. unbind
 * reverses this by clearing the activity's view fields and detaching every listener it attached.
 * unbind may be called only once per binding, and the activity's fields are usable only between
 * construction and unbind.
 */
package com.ralvavia.rtb.cardmanage.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

/**
 * ButterKnife Unbinder for NewCardSettingActivity. The activity holds the returned instance and
 * calls unbind when its views should be released.
 */
public class NewCardSettingActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. unbind nulls it, so it also marks whether this binding has already
     * been cleared.
     */
    private NewCardSettingActivity target;

    /**
     * Each of these eleven fields keeps one view that received a click listener, so unbind can
     * detach that listener even after the activity's own field is nulled.
     */
    private View cardNameView;
    private View cardScopeView;
    private View cardSaleScopeView;
    private View cardUseTimeView;
    private View cardPropertyView;
    private View valueCardView;
    private View meteringCardView;
    private View saveView;
    private View keyBoardView;
    private View inputView;
    private View vipLayoutView;

    /**
     * Must run on the main thread because it touches views and sets listeners. Any required id
     * missing from source, or of the wrong widget class, throws here with the quoted description,
     * before the activity can use its fields.
     */
    @UiThread
    public NewCardSettingActivity_ViewBinding(final NewCardSettingActivity target, View source) {
        this.target = target;

        // Reused holder for each view that needs both a typed field and a click listener. Keeping
        // the untyped reference lets it be saved in the matching listener field above.
        View view;
        // findRequiredView and castView are split so the raw View can go to cardNameView while the
        // cast RelativeLayout goes to the activity.
        view = Utils.findRequiredView(source, R.id.rl_card_name, "field 'rlCardName' and method 'onViewClicked'");
        target.rlCardName = Utils.castView(view, R.id.rl_card_name, "field 'rlCardName'", RelativeLayout.class);
        cardNameView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread
        // re-enables clicks. A fast double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the same handler with the tapped view. The activity
                // must tell the eleven sources apart, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_scope, "field 'tvCardScope' and method 'onViewClicked'");
        target.tvCardScope = Utils.castView(view, R.id.tv_card_scope, "field 'tvCardScope'", TextView.class);
        cardScopeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one call. No
        // listener is attached, and nothing about them is kept here for unbind.
        target.tvCardScopeKey = Utils.findRequiredViewAsType(source, R.id.tv_card_scope_key, "field 'tvCardScopeKey'", TextView.class);
        target.tvCardSaleScopKey = Utils.findRequiredViewAsType(source, R.id.tv_card_sale_scope_key, "field 'tvCardSaleScopKey'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_card_sale_scope, "field 'tvCardSaleScope' and method 'onViewClicked'");
        target.tvCardSaleScope = Utils.castView(view, R.id.tv_card_sale_scope, "field 'tvCardSaleScope'", TextView.class);
        cardSaleScopeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the view is fetched here; its clicks are not handled by this binding.
        target.rlCardSaleScopeView = Utils.findRequiredViewAsType(source, R.id.rl_card_sale_scope_view, "field 'rlCardSaleScopeView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_card_use_time, "field 'rlCardUseTime' and method 'onViewClicked'");
        target.rlCardUseTime = Utils.castView(view, R.id.rl_card_use_time, "field 'rlCardUseTime'", RelativeLayout.class);
        cardUseTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imCardPropertyIcon = Utils.findRequiredViewAsType(source, R.id.im_card_property_icon, "field 'imCardPropertyIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_card_property, "field 'rlCardProperty' and method 'onViewClicked'");
        target.rlCardProperty = Utils.castView(view, R.id.rl_card_property, "field 'rlCardProperty'", RelativeLayout.class);
        cardPropertyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Two separate RecyclerViews are bound. The activity decides which one is shown and fills
        // each one's adapter.
        target.rcBlueCardPropertyList = Utils.findRequiredViewAsType(source, R.id.rc_blue_card_property_list, "field 'rcBlueCardPropertyList'", RecyclerView.class);
        target.rcRedCardPropertyList = Utils.findRequiredViewAsType(source, R.id.rc_red_card_property_list, "field 'rcRedCardPropertyList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_value_card, "field 'tvValueCard' and method 'onViewClicked'");
        target.tvValueCard = Utils.castView(view, R.id.tv_value_card, "field 'tvValueCard'", TextView.class);
        valueCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_metering_card, "field 'tvMeteringCard' and method 'onViewClicked'");
        target.tvMeteringCard = Utils.castView(view, R.id.tv_metering_card, "field 'tvMeteringCard'", TextView.class);
        meteringCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCardUseTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_use_time_title, "field 'tvCardUseTimeTitle'", TextView.class);
        target.imCardUseTimeIcon = Utils.findRequiredViewAsType(source, R.id.im_card_use_time_icon, "field 'imCardUseTimeIcon'", ImageView.class);
        target.llGrayLine = Utils.findRequiredViewAsType(source, R.id.ll_gray_line, "field 'llGrayLine'", LinearLayout.class);
        target.tvCardProperty = Utils.findRequiredViewAsType(source, R.id.tv_card_property, "field 'tvCardProperty'", TextView.class);
        // Bound as a plain View with no cast, so any widget class with this id is accepted.
        target.vwGaryLineTwo = Utils.findRequiredView(source, R.id.vw_gary_line_two, "field 'vwGaryLineTwo'");
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
        target.tvCardUseTimeText = Utils.findRequiredViewAsType(source, R.id.tv_card_use_time_text, "field 'tvCardUseTimeText'", TextView.class);
        // The save button goes through the same debounced listener, so a double tap triggers at
        // most one save per debounce window.
        view = Utils.findRequiredView(source, R.id.tv_new_card_save, "field 'tvNewCardSave' and method 'onViewClicked'");
        target.tvNewCardSave = Utils.castView(view, R.id.tv_new_card_save, "field 'tvNewCardSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The keyboard container is clickable too. Its taps reach onViewClicked like the buttons',
        // which lets the activity react to touches on that area.
        view = Utils.findRequiredView(source, R.id.rl_keyboard_view, "field 'rlKeyBoardView' and method 'onViewClicked'");
        target.rlKeyBoardView = Utils.castView(view, R.id.rl_keyboard_view, "field 'rlKeyBoardView'", RelativeLayout.class);
        keyBoardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Four EditText inputs are bound with no listeners. Reading and checking their text is
        // left to the activity.
        target.etVipValue = Utils.findRequiredViewAsType(source, R.id.et_vip_value, "field 'etVipValue'", EditText.class);
        target.etSaleValue = Utils.findRequiredViewAsType(source, R.id.et_sale_value, "field 'etSaleValue'", EditText.class);
        target.etStartMoney = Utils.findRequiredViewAsType(source, R.id.et_start_money, "field 'etStartMoney'", EditText.class);
        target.etRenewMoney = Utils.findRequiredViewAsType(source, R.id.et_renew_money, "field 'etRenewMoney'", EditText.class);
        // The input container gets a click listener even though its child EditTexts do not. Taps
        // on its own area, rather than on a focused child, reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_input_view, "field 'llInputView' and method 'onViewClicked'");
        target.llInputView = Utils.castView(view, R.id.ll_input_view, "field 'llInputView'", LinearLayout.class);
        inputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last clickable view. After this, vipLayoutView is set and all eleven listener fields are
        // non-null, which unbind relies on.
        view = Utils.findRequiredView(source, R.id.rl_vip_layout, "field 'rlVipLayout' and method 'onViewClicked'");
        target.rlVipLayout = Utils.castView(view, R.id.rl_vip_layout, "field 'rlVipLayout'", RelativeLayout.class);
        vipLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining lookups are layouts and inputs that the activity can show, hide or read.
        // Any missing id still aborts the whole constructor.
        target.llBlueSaleLayout = Utils.findRequiredViewAsType(source, R.id.ll_blue_sale_layout, "field 'llBlueSaleLayout'", LinearLayout.class);
        target.llRedBuyMoneyLayout = Utils.findRequiredViewAsType(source, R.id.ll_red_buy_money_layout, "field 'llRedBuyMoneyLayout'", LinearLayout.class);
        target.llBlueRenewLayout = Utils.findRequiredViewAsType(source, R.id.ll_blue_renew_layout, "field 'llBlueRenewLayout'", LinearLayout.class);
        target.llRedBuyTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_red_buy_time_layout, "field 'llRedBuyTimeLayout'", LinearLayout.class);
        target.llVipTextLayout = Utils.findRequiredViewAsType(source, R.id.ll_vip_text_layout, "field 'llVipTextLayout'", LinearLayout.class);
        target.etRedPrice = Utils.findRequiredViewAsType(source, R.id.et_red_price, "field 'etRedPrice'", EditText.class);
        target.etBuyTime = Utils.findRequiredViewAsType(source, R.id.et_buy_time, "field 'etBuyTime'", EditText.class);
        target.etBuyPresent = Utils.findRequiredViewAsType(source, R.id.et_buy_present, "field 'etBuyPresent'", EditText.class);
        target.llSelectCardType = Utils.findRequiredViewAsType(source, R.id.ll_select_card_type, "field 'llSelectCardType'", LinearLayout.class);
        target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the activity can still be reached after this.target is cleared
        // below.
        NewCardSettingActivity target = this.target;
        // A second call fails fast instead of calling setOnClickListener on the listener fields,
        // which are null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so even a partly failed unbind counts as done.
        this.target = null;

        // All 38 view fields assigned in the constructor are nulled. Activity code that runs after
        // unbind must therefore check for null before touching a view.
        target.rlCardName = null;
        target.tvCardScope = null;
        target.tvCardScopeKey = null;
        target.tvCardSaleScopKey = null;
        target.tvCardSaleScope = null;
        target.rlCardSaleScopeView = null;
        target.rlCardUseTime = null;
        target.imCardPropertyIcon = null;
        target.rlCardProperty = null;
        target.rcBlueCardPropertyList = null;
        target.rcRedCardPropertyList = null;
        target.tvValueCard = null;
        target.tvMeteringCard = null;
        target.tvCardUseTimeTitle = null;
        target.imCardUseTimeIcon = null;
        target.llGrayLine = null;
        target.tvCardProperty = null;
        target.vwGaryLineTwo = null;
        target.tvCardName = null;
        target.tvCardUseTimeText = null;
        target.tvNewCardSave = null;
        target.rlKeyBoardView = null;
        target.etVipValue = null;
        target.etSaleValue = null;
        target.etStartMoney = null;
        target.etRenewMoney = null;
        target.llInputView = null;
        target.rlVipLayout = null;
        target.llBlueSaleLayout = null;
        target.llRedBuyMoneyLayout = null;
        target.llBlueRenewLayout = null;
        target.llRedBuyTimeLayout = null;
        target.llVipTextLayout = null;
        target.etRedPrice = null;
        target.etBuyTime = null;
        target.etBuyPresent = null;
        target.llSelectCardType = null;
        target.tvVipTitle = null;

        // Setting each listener to null drops the anonymous listener, which holds the activity.
        // Without this, a view living past the activity would keep it reachable.
        cardNameView.setOnClickListener(null);
        cardNameView = null;
        cardScopeView.setOnClickListener(null);
        cardScopeView = null;
        cardSaleScopeView.setOnClickListener(null);
        cardSaleScopeView = null;
        cardUseTimeView.setOnClickListener(null);
        cardUseTimeView = null;
        cardPropertyView.setOnClickListener(null);
        cardPropertyView = null;
        valueCardView.setOnClickListener(null);
        valueCardView = null;
        meteringCardView.setOnClickListener(null);
        meteringCardView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        keyBoardView.setOnClickListener(null);
        keyBoardView = null;
        inputView.setOnClickListener(null);
        inputView = null;
        vipLayoutView.setOnClickListener(null);
        vipLayoutView = null;
    }
}
