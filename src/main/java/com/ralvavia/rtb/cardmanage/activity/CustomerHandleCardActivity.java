/*
 * Fetches the shop's card types once and records in CustomerInfoSingleton whether stored-value
 * ("1") and counting ("2") cards exist. It then adds both card fragments into one container and
 * shows one of them by hiding the other. The tab radio button writes viewModel.checked.
 * addFragments and showTab both read it, so a tab picked before the fetch returns still takes
 * effect. The singleton's handled-card state is cleared when the screen opens and again when it is
 * destroyed.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseBindingActivity;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.CardRequests;
import com.ralvavia.rtb.cardmanage.handlecard.HandleCardFragment;
import com.ralvavia.rtb.cardmanage.handlecard.HandleOldCardFragment;
import com.ralvavia.rtb.customer.bean.CustomerInfoSingleton;
import com.ralvavia.rtb.customer.bean.ShopCardTypeBean;
import com.ralvavia.rtb.databinding.CardCommissionBindingBase;
import com.ralvavia.rtb.util.KeyboardUtils;
import com.ralvavia.rtb.util.ScreenUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 会员办卡：hosts 办卡 (HandleCardFragment) and 补录老卡 (HandleOldCardFragment) under two tabs.
 * The shop's card types decide which card kinds the fragments offer. Opened from a bill with
 * isFromBill true, only 办卡 is offered and the screen closes with RESULT_OK after a sale.
 */
public class CustomerHandleCardActivity extends BaseBindingActivity {

    private CardCommissionBindingBase binding;
    private HandleCardViewModel viewModel;
    private String customerId;
    private boolean isFromBill;
    /**
     * Stays null until the card types arrive; showTab checks it so that a tap before then does
     * nothing.
     */
    private Fragment handleCardFragment;
    private Fragment handleOldCardFragment;

    @Override
    protected void handleIntent(Intent intent) {
        // Handed to both fragments under "id"; it is null when the extra is missing.
        customerId = intent.getStringExtra("customer_id");
        // Defaults to false when the extra is absent, which gives the full screen with both tabs.
        isFromBill = intent.getBooleanExtra("isFromBill", false);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_handle_card);
        viewModel = new HandleCardViewModel();
        // 从开单进入时只能办卡，不显示补录老卡
        viewModel.visibility.set(!isFromBill);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A card picked on an earlier visit must not show up here.
        CustomerInfoSingleton.getInstance().clearHandleCard();
        binding.rbCountingCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewModel.checked.set(isChecked);
                // Before the fragments exist showTab returns at once, but the checked value set
                // just above is read later by addFragments.
                showTab(isChecked);
            }
        });
        KeyboardUtils.addOnSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height below one third of the screen is taken as the keyboard being hidden. The
                // root then takes focus away from the input fields.
                if (height < ScreenUtils.getScreenHeight(CustomerHandleCardActivity.this) / 3) {
                    binding.getRoot().setFocusableInTouchMode(true);
                    binding.getRoot().requestFocus();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Closed in onEnd below, which this callback overrides for every outcome.
        showOrdinaryDialog();
        CardRequests.fetchCardTypes(new ApiCallback<BaseRes<List<ShopCardTypeBean>>>(this) {
            @Override
            protected void onSuccess(Call<BaseRes<List<ShopCardTypeBean>>> call, BaseRes<List<ShopCardTypeBean>> response) {
                boolean hasCzCard = false;
                boolean hasJcCard = false;
                // A null list leaves both flags false, and the fragments are still added.
                if (response.getData() != null) {
                    // 卡类型 "1" 储值卡，"2" 计次卡
                    for (ShopCardTypeBean cardType : response.getData()) {
                        // "1".equals(...) tolerates a null type. Types other than "1" and "2" are
                        // skipped, and repeated types just keep the flag true.
                        if ("1".equals(cardType.type)) {
                            hasCzCard = true;
                        } else if ("2".equals(cardType.type)) {
                            hasJcCard = true;
                        }
                    }
                }
                CustomerInfoSingleton.getInstance().setHasCzCard(hasCzCard);
                CustomerInfoSingleton.getInstance().setHasJcCard(hasJcCard);
                addFragments(hasCzCard, hasJcCard);
            }

            @Override
            protected void onBusinessError(Call<BaseRes<List<ShopCardTypeBean>>> call, String code, String message) {
                super.onBusinessError(call, code, message);
                ToastUtils.showShort(message);
            }

            @Override
            protected void onEnd() {
                super.onEnd();
                dismissOrdinaryDialog();
            }
        });
    }

    /**
     * Both fragments get the same arguments; the 补录老卡 one starts hidden.
     */
    private void addFragments(boolean hasCzCard, boolean hasJcCard) {
        // The reply can arrive after the user has left, so no fragments are added to a finishing
        // activity.
        if (isFinishing()) {
            return;
        }
        handleCardFragment = new HandleCardFragment();
        // Each fragment gets its own Bundle built by buildArguments, holding the same values.
        handleCardFragment.setArguments(buildArguments(hasCzCard, hasJcCard));
        handleOldCardFragment = new HandleOldCardFragment();
        handleOldCardFragment.setArguments(buildArguments(hasCzCard, hasJcCard));
        // Both fragments go into the same container. With checked false (the default), the 补录老卡
        // fragment is hidden and 办卡 shows; if the tab was already flipped, 办卡 is hidden instead.
        // commitAllowingStateLoss does not throw when the state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_commission, handleCardFragment)
                .add(R.id.fl_commission, handleOldCardFragment)
                .hide(viewModel.checked.get() ? handleCardFragment : handleOldCardFragment)
                .commitAllowingStateLoss();
    }

    private Bundle buildArguments(boolean hasCzCard, boolean hasJcCard) {
        Bundle bundle = new Bundle();
        bundle.putString("id", customerId);
        bundle.putBoolean("hasCzCard", hasCzCard);
        bundle.putBoolean("hasJcCard", hasJcCard);
        bundle.putBoolean("isFromBill", isFromBill);
        return bundle;
    }

    /**
     * @param oldCard true shows 补录老卡, false shows 办卡
     */
    private void showTab(boolean oldCard) {
        // Also covers taps made before addFragments has run.
        if (handleCardFragment == null || isFinishing()) {
            return;
        }
        // For example, oldCard true hides 办卡 and shows 补录老卡; false does the reverse.
        getSupportFragmentManager().beginTransaction()
                .hide(oldCard ? handleCardFragment : handleOldCardFragment)
                .show(oldCard ? handleOldCardFragment : handleCardFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected String getTitleName() {
        return "会员办卡";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared again on destroy, so a card picked here is not left behind for the next screen.
        CustomerInfoSingleton.getInstance().clearHandleCard();
    }

    /**
     * Tab state of the screen: checked is the 补录老卡 tab, visibility shows the tab row.
     */
    public static class HandleCardViewModel extends BaseViewModel {
        /**
         * False at start, so 办卡 is the first tab shown.
         */
        public final ObservableBoolean checked = new ObservableBoolean(false);
        /**
         * Set from isFromBill in initDataBinding: false when the screen is opened from a bill.
         */
        public final ObservableBoolean visibility = new ObservableBoolean(true);
    }
}
