/*
 * Runs a screen where staff buy a Cz or Jc card for one customer. The fragment inflates the
 * data-bound layout, reads the customer id and three flags from its arguments, and hands them to
 * HandleCardViewModel, which does the rest. The view model loads payment methods and staff from
 * the server as soon as it is built. It lets the user switch card type, pick a card in a separate
 * activity, and pick staff and a payment method in dialogs, then validates and posts a purchase
 * request. The picked card comes back through CustomerInfoSingleton; onActivityResult only tells
 * the view model to re-read it.
 */
package com.ralvavia.rtb.cardmanage.handlecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.RtbPermissionEnum;
import com.ralvavia.rtb.base.RtbPermissionManager;
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.common.ActivityFlags;
import com.ralvavia.rtb.cardmanage.model.RequestBuyCardModel;
import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.customer.activity.CustomerHandleCardSelectCzActivity;
import com.ralvavia.rtb.customer.activity.CustomerHandleCardSelectJcActivity;
import com.ralvavia.rtb.customer.bean.CustomerInfoSingleton;
import com.ralvavia.rtb.databinding.HandleCardBinding;
import com.ralvavia.rtb.service.ordermanager.OrderDetailActivity;
import com.ralvavia.rtb.service.ordermanager.OrderManagerActivity;
import com.ralvavia.rtb.util.ActivityStackManager;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.util.ViewStyleUtils;
import com.ralvavia.rtb.widget.SuccessStatePopupWindow;
import com.ralvavia.rtb.widget.dialog.DialogFragmentBuyCardPayMent;
import com.ralvavia.rtb.widget.dialog.DialogFragmentWaiterList;
import com.ralvavia.rtb.widget.dialog.DialogSelectCardType;
import com.ralvavia.tools.app.AppContextHolder;
import com.ralvavia.tools.image.ResourceUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * getLayoutId returns 0 and initView and initData do nothing. The layout is inflated directly in
 * onCreateView through data binding instead.
 */
public class HandleCardFragment extends BaseFragment {

    /**
     * Set in onCreateView. onActivityResult and onDestroy reach the view model through it, so both
     * depend on onCreateView having run first.
     */
    private HandleCardBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, and the binding's root is returned as the fragment
        // view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_handle_card, container, false);

        // The arguments must carry "id" plus the hasCzCard, hasJcCard and isFromBill flags. A
        // missing boolean key reads as false, so an absent isFromBill means the normal, non-bill
        // success flow.
        Bundle bundle = getArguments();
        String customerId = bundle.getString("id");
        boolean isCzCard = bundle.getBoolean("hasCzCard");
        boolean isJcCard = bundle.getBoolean("hasJcCard");
        boolean isBilling = bundle.getBoolean("isFromBill");
        // The view model starts both network loads in its constructor, so they begin when the view
        // is created. getActivity() becomes its context, which is later cast to Activity and to
        // BaseActivity.
        binding.setViewModel(new HandleCardViewModel(binding, getActivity(), this, customerId, isCzCard, isJcCard, isBilling));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the request code nor the data intent is checked. The Cz request (1001) and the
        // Jc request (1002) lead to the same call, and loadSelectedCard reads the pick from
        // CustomerInfoSingleton for whichever type isCzCard holds. A cancelled selection changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            binding.getViewModel().loadSelectedCard();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The view model's requests register their observers with getDisposables(). dispose is
        // called here so those subscriptions end together with the fragment.
        binding.getViewModel().dispose();
    }

    /**
     * Holds the screen state as observable fields bound in the layout, plus private selection
     * state for staff and payment method. The Cz fields and the Jc fields exist side by side, and
     * isCzCard decides which set is shown, validated and submitted.
     */
    public static class HandleCardViewModel extends BaseViewModel {

        /**
         * 是否有修改储值卡充值金额的权限
         */
        public final ObservableBoolean canUpdateCzAmount = new ObservableBoolean(false);
        /**
         * 是否有修改储值卡赠送金额的权限
         */
        public final ObservableBoolean canUpdateCzGift = new ObservableBoolean(false);
        /**
         * 是否有修改 Jc 卡金额的权限
         */
        public final ObservableBoolean canUpdateJcAmount = new ObservableBoolean(false);

        /**
         * True selects the Cz card type and false selects Jc. The constructor copies hasCzCard
         * into it, so a customer passed without the Cz flag starts on Jc.
         */
        public final ObservableBoolean isCzCard = new ObservableBoolean(true);

        public final ObservableField<String> payMethodName = new ObservableField<>("");
        /**
         * True only while the current type has a non-empty card name. It is set by
         * refreshCardButtons together with the expand state.
         */
        public final ObservableBoolean hasCardSelected = new ObservableBoolean(false);
        /**
         * Empty while no card of the current type is loaded, unless the chosen payment method
         * takes the zero-amount branch in refreshPayButton.
         */
        public final ObservableField<String> payButtonText = new ObservableField<>("");

        /**
         * Display strings for the loaded Cz card. At submit time czPrice and czGiftAmount are
         * re-parsed after stripping whitespace and the sum_type text.
         */
        public final ObservableField<String> czCardName = new ObservableField<>("");
        public final ObservableField<String> czPrice = new ObservableField<>("");
        public final ObservableField<String> czGiftAmount = new ObservableField<>("");
        public final ObservableField<String> czDiscount = new ObservableField<>("");
        public final ObservableField<String> czValidity = new ObservableField<>("");

        /**
         * Display strings for the loaded Jc card. jcItemName holds only the first item's name, and
         * jcCount gets a count suffix.
         */
        public final ObservableField<String> jcCardName = new ObservableField<>("");
        public final ObservableField<String> jcPrice = new ObservableField<>("");
        public final ObservableField<String> jcItemName = new ObservableField<>("");
        public final ObservableField<String> jcCount = new ObservableField<>("");
        public final ObservableField<String> jcValidity = new ObservableField<>("");

        private HandleCardBinding binding;
        private BaseFragment fragment;
        private String crmCustomerId;
        private boolean hasCzCard;
        private boolean hasJcCard;

        /**
         * Created on the first opening and then reused. Each opening passes it the current
         * waiterList again.
         */
        private DialogFragmentWaiterList waiterDialog;
        /**
         * Staff list from the server. It stays null until loadWaiterList gets a non-empty list,
         * and the check flags set in showWaiterDialog are stored on these same objects.
         */
        private ArrayList<ResponseWaiterListModel.ValBean> waiterList;
        /**
         * Stays null until loadPayMethods receives a non-empty list. It is passed unchanged to
         * each payment dialog.
         */
        private ArrayList<ResponseCardPayModel.ValBean> payMethods;
        /**
         * Chosen staff. It starts as the logged-in user if that user appears in waiterList, and
         * each dialog save replaces it as a whole. Each entry becomes one employee line in the
         * purchase request.
         */
        private ArrayList<ResponseWaiterListModel.ValBean> selectedWaiterList;
        /**
         * Chosen payment method. Null means none is chosen, and both submit paths stop with a
         * toast in that case.
         */
        private ResponseCardPayModel.ValBean selected;
        /**
         * True when the screen was opened from a bill. A successful purchase then closes the
         * activity after a delay instead of offering the popup buttons.
         */
        private boolean isBilling;
        /**
         * Cast to Activity in the bill flow and to BaseActivity for the dialogs, so it must be an
         * instance of both.
         */
        public Context context;

        public HandleCardViewModel(HandleCardBinding binding, Context context, BaseFragment fragment, String crmCustomerId,
                                   boolean isCzCard, boolean isJcCard, boolean isBilling) {
            this.binding = binding;
            this.crmCustomerId = crmCustomerId;
            this.hasCzCard = isCzCard;
            this.hasJcCard = isJcCard;
            this.isBilling = isBilling;
            this.context = context;
            this.fragment = fragment;

            // ObservableField notifies only when the value actually changes. Any change to either
            // price, including the ones made by clearCardInfo and loadSelectedCard, recomputes the
            // pay button text.
            czPrice.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    refreshPayButton();
                }
            });
            jcPrice.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    refreshPayButton();
                }
            });
            // Both loads run asynchronously, and each one shows loading and hides it on
            // completion. Until they return, payMethods and waiterList stay null.
            loadPayMethods();
            loadWaiterList();
            // isCzCard has no listener, so setting it here does not refresh the pay button. The
            // text stays at its initial empty value until a price or the payment method changes.
            this.isCzCard.set(this.hasCzCard);

            // The permission flags are read only once, here. A permission change made while the
            // screen is open is not reflected.
            canUpdateCzAmount.set(RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_HANDLE_UPDATECZAMOUNT));
            canUpdateCzGift.set(RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_HANDLE_UPDATECZGIFT));
            canUpdateJcAmount.set(RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_HANDLE_UPDATEJCAMOUNT));
        }

        /**
         * Opens the selection activity for the current type with IS_HANDLE set to true. The
         * request is started from the fragment, so the result arrives in
         * HandleCardFragment.onActivityResult.
         */
        public void startSelectCard() {
            if (isCzCard.get()) {
                Intent intent = new Intent(context, CustomerHandleCardSelectCzActivity.class);
                intent.putExtra("IS_HANDLE", true);
                fragment.startActivityForResult(intent, 1001);

            } else {
                Intent intent = new Intent(context, CustomerHandleCardSelectJcActivity.class);
                intent.putExtra("IS_HANDLE", true);
                fragment.startActivityForResult(intent, 1002);
            }
        }

        /**
         * Shows a bottom dialog preselected with the current type, with each option's availability
         * set from hasCzCard and hasJcCard. Choosing the current type again does nothing.
         */
        public void showCardTypeDialog(View view) {
            DialogSelectCardType selectCardTypeDialog = new DialogSelectCardType(view.getContext(), R.style.BottomDialog).setListener(new DialogSelectCardType.OnDialogCallbackListener() {
                @Override
                public void resultData(boolean isCzCard) {
                    // The order matters. clearCardInfo empties the names first, so
                    // refreshCardButtons then collapses both card views and sets hasCardSelected
                    // false. refreshPayButton then clears the text unless the payment method takes
                    // the zero-amount branch.
                    if (isCzCard != HandleCardViewModel.this.isCzCard.get()) {
                        HandleCardViewModel.this.isCzCard.set(isCzCard);
                        clearCardInfo();
                        refreshCardButtons();
                        refreshPayButton();
                    }
                }
            }).selectCardType(isCzCard.get());
            selectCardTypeDialog.setHasCzCard(hasCzCard);
            selectCardTypeDialog.setHasJcCard(hasJcCard);
            selectCardTypeDialog.show();
        }

        /**
         * Resets both field sets. The chosen staff, the payment method and the picks held in
         * CustomerInfoSingleton are not changed here.
         */
        private void clearCardInfo() {
            czCardName.set("");
            czPrice.set("");
            czGiftAmount.set("");
            czDiscount.set("");
            czValidity.set("");

            jcCardName.set("");
            jcPrice.set("");
            jcItemName.set("");
            jcCount.set("");
            jcValidity.set("");
        }

        /**
         * Only the view of the current type can expand, and only when its card name is non-empty;
         * the other view is collapsed in every branch. For example, a switch to Jc with no Jc card
         * loaded collapses both views.
         */
        private void refreshCardButtons() {
            if (isCzCard.get()) {
                binding.jcCardView.collapse();
                if (!TextUtils.isEmpty(czCardName.get())) {
                    binding.czCardView.expand();
                    hasCardSelected.set(true);
                } else {
                    binding.czCardView.collapse();
                    hasCardSelected.set(false);
                }
            } else {
                binding.czCardView.collapse();
                if (!TextUtils.isEmpty(jcCardName.get())) {
                    binding.jcCardView.expand();
                    hasCardSelected.set(true);
                } else {
                    binding.jcCardView.collapse();
                    hasCardSelected.set(false);
                }
            }
        }

        /**
         * isRapidClick stops a quick repeat tap from sending a second purchase request. The submit
         * path is then chosen by the current card type.
         */
        public void onConfirmClick() {
            if (ClickHelper.isRapidClick()) {
                return;
            }
            if (isCzCard.get()) {
                submitCzOrder();
            } else {
                submitJcOrder();
            }
        }

        /**
         * 提交 Jc 卡办卡订单
         */
        private void submitJcOrder() {
            // Checks run in this order: card, staff, payment method, amount. The first failure
            // shows a toast and returns before loading is shown.
            if (TextUtils.isEmpty(jcCardName.get())) {
                ToastUtils.showShort("请选择您要办理的卡");
                return;
            }
            // Removes all whitespace and every occurrence of the sum_type text, so a displayed
            // price made of that prefix plus digits becomes the bare digits.
            String priceNew = jcPrice.get().replaceAll("\\s*", "").replaceAll(ResourceUtils.getString(R.string.sum_type), "");
            if (CollectionUtils.isEmpty(selectedWaiterList)) {
                ToastUtils.showShort(AppContextHolder.getContext(), "请选择经办人员");
                return;
            }
            if (selected == null) {
                ToastUtils.showShort(AppContextHolder.getContext(), "请选择支付方式");
                return;
            }
            // An empty price passes this check and is sent as "0" below. A non-empty price must
            // satisfy isNonNegativeAmount.
            if (!TextUtils.isEmpty(priceNew) && !StringValidator.isNonNegativeAmount(priceNew)) {
                ToastUtils.showShort("办卡金额输入不正确");
                return;
            }
            // Loading is shown only once every check has passed. complete() hides it, so an error
            // response also clears it.
            fragment.showLoading();
            if (TextUtils.isEmpty(priceNew)) {
                priceNew = "0";
            }
            RequestBuyCardModel requestBuyCardModel = new RequestBuyCardModel();
            // The card id comes from the singleton's checked Jc card rather than from the
            // displayed fields. It matches the screen only because loadSelectedCard read that same
            // object.
            requestBuyCardModel.setCardID(CustomerInfoSingleton.getInstance().getCheckedJcHandleCardModel().id);
            requestBuyCardModel.setCrmCustomerID(crmCustomerId);
            requestBuyCardModel.setPrCompanypaymentmethodId(selected.getCompanyPayid());
            // When the payment method's system id equals "6", the price is sent as "0" whatever
            // was entered. refreshPayButton shows a zero amount for the same case.
            requestBuyCardModel.setVipPrice(selected.getSystempaymentmethodid().equals("6") ? "0" : priceNew);
            ArrayList<RequestBuyCardModel.OmSaleorderServiceEmployeeBean> omSaleorderServiceEmployee = new ArrayList<>();
            // One employee entry is added per chosen staff member, carrying that member's id and
            // position id.
            for (ResponseWaiterListModel.ValBean bean : selectedWaiterList) {
                omSaleorderServiceEmployee.add(new RequestBuyCardModel.OmSaleorderServiceEmployeeBean(bean.getId(), bean.getPositionId()));
            }
            requestBuyCardModel.setOmSaleorderServiceEmployee(omSaleorderServiceEmployee);

            // The Jc path uses buyCard, while the Cz path uses buyCardWithPayment. The observer is
            // tied to getDisposables(), so onDestroy's dispose releases it.
            RxHttpRequests.buyCard(requestBuyCardModel, new ResponseObserver(getDisposables()) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    // The response is cast to BaseResRx with a string map, and only its
                    // saleOrderId entry is read later.
                    handleBuyResult((BaseResRx) response);
                }

                @Override
                protected void onCodeErr(String errMsg) {
                    ToastUtils.showShort(errMsg);
                }

                @Override
                protected void complete() {
                    super.complete();
                    fragment.hideLoading();
                }

                // Shows the success popup over the root view. Its bottom buttons are visible only
                // outside the bill flow.
                protected void handleBuyResult(BaseResRx<Map<String, String>> rx) {
                    SuccessStatePopupWindow successStatePopupWindow = new SuccessStatePopupWindow(context);
                    successStatePopupWindow.setMsgText("办卡成功！");
                    successStatePopupWindow.setBottomContentShow(!isBilling);
                    successStatePopupWindow.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, 0, 0);
                    // The delayed task finishes the activity with RESULT_OK only if it is not
                    // already finishing. It sets ActivityFlags.handleCardFinished even when
                    // context is null or the activity was already finishing.
                    if (isBilling) {
                        //从单据进入时不显示底部按钮，延时后直接关闭页面
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (context != null) {
                                    Activity activity = (Activity) context;
                                    if (!activity.isFinishing()) {
                                        activity.setResult(Activity.RESULT_OK);
                                        activity.finish();
                                    }
                                }
                                ActivityFlags.handleCardFinished = true;
                            }
                        }, 1000);
                        return;
                    }
                    successStatePopupWindow.setLeftText("返回");
                    successStatePopupWindow.setRightText("查看订单");
                    successStatePopupWindow.setSuccessStateCallback(new SuccessStatePopupWindow.SuccessStateCallback() {
                        @Override
                        public void onLeft() {
                            // Returns without doing anything if the fragment is detached or its
                            // activity is finishing when the button is pressed.
                            if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                                return;
                            }
                            fragment.getActivity().setResult(Activity.RESULT_OK);
                            fragment.getActivity().finish();
                        }

                        @Override
                        public void onRight() {
                            // If the data or the saleOrderId is missing, no order screen opens,
                            // but the activity still finishes below.
                            if (rx.getData() != null) {
                                String saleOrderId = rx.getData().get("saleOrderId");
                                if (!TextUtils.isEmpty(saleOrderId)) {
                                    // finishPendingActivity(null) runs before the order screens
                                    // start. OrderManagerActivity is started first and
                                    // OrderDetailActivity second, so the detail screen opens on
                                    // top of the list.
                                    ActivityStackManager.getInstance().finishPendingActivity(null);
                                    Intent intent = new Intent();
                                    intent.setClass(fragment.getActivity(), OrderManagerActivity.class);
                                    fragment.startActivity(intent);
                                    Intent detailIntent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
                                    detailIntent.putExtra("SaleOrderId", saleOrderId);
                                    fragment.startActivity(detailIntent);
                                }
                            }
                            // The checks are repeated because the order screens were just started
                            // from this activity. RESULT_OK is set only if the activity is still
                            // attached and not finishing.
                            if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                                return;
                            }
                            fragment.getActivity().setResult(Activity.RESULT_OK);
                            fragment.getActivity().finish();
                        }
                    });
                }
            });
        }

        /**
         * Follows the same check order and result handling as submitJcOrder, adds a gift amount,
         * and calls buyCardWithPayment.
         */
        private void submitCzOrder() {
            if (TextUtils.isEmpty(czCardName.get())) {
                ToastUtils.showShort("请选择您要办理的卡");
                return;
            }
            // Both amounts are normalised the same way as the Jc price before any check runs.
            String giftAmountNew = czGiftAmount.get().replaceAll("\\s*", "").replaceAll(ResourceUtils.getString(R.string.sum_type), "");
            String priceNew = czPrice.get().replaceAll("\\s*", "").replaceAll(ResourceUtils.getString(R.string.sum_type), "");
            if (CollectionUtils.isEmpty(selectedWaiterList)) {
                ToastUtils.showShort(AppContextHolder.getContext(), "请选择经办人员");
                return;
            }

            if (selected == null) {
                ToastUtils.showShort(AppContextHolder.getContext(), "请选择支付方式");
                return;
            }
            // 充值金额和赠送金额至少一个不为0时才提交
            if ((!TextUtils.isEmpty(priceNew) && !StringValidator.isZeroValue(priceNew)) || (!TextUtils.isEmpty(giftAmountNew) && !StringValidator.isZeroValue(giftAmountNew))) {
                if (!TextUtils.isEmpty(priceNew) && !StringValidator.isNonNegativeAmount(priceNew)) {
                    ToastUtils.showShort("充值金额不正确");
                    return;
                }
                if (!TextUtils.isEmpty(giftAmountNew) && !StringValidator.isNonNegativeAmount(giftAmountNew)) {
                    ToastUtils.showShort("赠送金额不正确");
                    return;
                }
                // Empty amounts become "0" only after validation, so the request never carries an
                // empty price or gift amount.
                fragment.showLoading();
                if (TextUtils.isEmpty(priceNew)) {
                    priceNew = "0";
                }
                if (TextUtils.isEmpty(giftAmountNew)) {
                    giftAmountNew = "0";
                }
                RequestBuyCardModel requestBuyCardModel = new RequestBuyCardModel();
                // The card id comes from the singleton's checked Cz card, the same object
                // loadSelectedCard displayed.
                requestBuyCardModel.setCardID(CustomerInfoSingleton.getInstance().getCheckedCzHandleCardModel().id);
                requestBuyCardModel.setCrmCustomerID(crmCustomerId);
                requestBuyCardModel.setPrCompanypaymentmethodId(selected.getCompanyPayid());
                // A payment system id of "6" forces the price to "0", but the gift amount on the
                // next line is still sent as entered.
                requestBuyCardModel.setVipPrice(selected.getSystempaymentmethodid().equals("6") ? "0" : priceNew);
                requestBuyCardModel.setGiftamount(giftAmountNew);
                ArrayList<RequestBuyCardModel.OmSaleorderServiceEmployeeBean> omSaleorderServiceEmployee = new ArrayList<>();
                for (ResponseWaiterListModel.ValBean bean : selectedWaiterList) {
                    omSaleorderServiceEmployee.add(new RequestBuyCardModel.OmSaleorderServiceEmployeeBean(bean.getId(), bean.getPositionId()));
                }
                requestBuyCardModel.setOmSaleorderServiceEmployee(omSaleorderServiceEmployee);

                // Unlike the Jc path, this posts to buyCardWithPayment. The observer is registered
                // with the same disposables.
                RxHttpRequests.buyCardWithPayment(requestBuyCardModel, new ResponseObserver(getDisposables()) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        handleBuyResult((BaseResRx) response);
                    }

                    @Override
                    protected void onCodeErr(String errMsg) {
                        ToastUtils.showShort(errMsg);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        fragment.hideLoading();
                    }

                    protected void handleBuyResult(BaseResRx<Map<String, String>> rx) {
                        SuccessStatePopupWindow successStatePopupWindow = new SuccessStatePopupWindow(context);
                        successStatePopupWindow.setMsgText("办卡成功！");
                        successStatePopupWindow.setBottomContentShow(!isBilling);
                        successStatePopupWindow.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, 0, 0);
                        if (isBilling) {
                            //从单据进入时不显示底部按钮，延时后直接关闭页面
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (context != null) {
                                        Activity activity = (Activity) context;
                                        if (!activity.isFinishing()) {
                                            activity.setResult(Activity.RESULT_OK);
                                            activity.finish();
                                        }
                                    }
                                    ActivityFlags.handleCardFinished = true;
                                }
                            }, 1000);
                            return;
                        }
                        successStatePopupWindow.setLeftText("返回");
                        // The right button's label differs from the Jc popup, but onRight does the
                        // same thing.
                        successStatePopupWindow.setRightText("订单明细");
                        successStatePopupWindow.setSuccessStateCallback(new SuccessStatePopupWindow.SuccessStateCallback() {
                            @Override
                            public void onLeft() {
                                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                                    return;
                                }
                                fragment.getActivity().setResult(Activity.RESULT_OK);
                                fragment.getActivity().finish();
                            }

                            @Override
                            public void onRight() {
                                if (rx.getData() != null) {
                                    String saleOrderId = rx.getData().get("saleOrderId");
                                    if (!TextUtils.isEmpty(saleOrderId)) {
                                        ActivityStackManager.getInstance().finishPendingActivity(null);
                                        Intent intent = new Intent();
                                        intent.setClass(fragment.getActivity(), OrderManagerActivity.class);
                                        fragment.startActivity(intent);
                                        Intent detailIntent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
                                        detailIntent.putExtra("SaleOrderId", saleOrderId);
                                        fragment.startActivity(detailIntent);
                                    }
                                }
                                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                                    return;
                                }
                                fragment.getActivity().setResult(Activity.RESULT_OK);
                                fragment.getActivity().finish();
                            }
                        });
                    }
                });
            } else {
                // Reached when each amount is empty or accepted by isZeroValue. No request is sent
                // and loading was never shown.
                ToastUtils.showShort("充值金额和赠送金额不能同时为0");
            }
        }

        /**
         * 加载选中的卡
         */
        public void loadSelectedCard() {
            // Reads only the pick for the current type. If the singleton has none, the fields keep
            // their old values, but the views and the pay button are still refreshed below.
            if (isCzCard.get()) {
                ResponseCzCardListModel czCardListModel = CustomerInfoSingleton.getInstance().getCheckedCzHandleCardModel();
                if (czCardListModel != null) {
                    czCardName.set(czCardListModel.name);
                    czPrice.set(DecimalUtils.truncate(czCardListModel.price, 2));
                    czGiftAmount.set(DecimalUtils.truncate(czCardListModel.giftAmount, 2));
                    // A null from formatPrice gives an empty discount. The "原价" text passes
                    // through unchanged, and any other value gets the "折" suffix.
                    String discountrate = StringUtils.formatPrice(czCardListModel.discountrate);
                    if (discountrate == null) {
                        czDiscount.set("");
                    } else {
                        czDiscount.set(discountrate.equals("原价") ? "原价" : discountrate + "折");
                    }
                    // An availableMonth of "0" shows "永久". Any other value shows the month count
                    // with a suffix, so "12" becomes "12个月".
                    czValidity.set("0".equals(czCardListModel.availableMonth) ? "永久" : czCardListModel.availableMonth + "个月");
                }
            } else {
                ResponseJcCardListModel jcCardListModel = CustomerInfoSingleton.getInstance().getCheckedJcHandleCardModel();
                if (jcCardListModel != null) {
                    jcCardName.set(jcCardListModel.name);
                    jcPrice.set(DecimalUtils.truncate(jcCardListModel.price, 2));
                    // Only the first entry of ItemList is shown, however many items the card has.
                    jcItemName.set(jcCardListModel.ItemList.get(0).itemName);
                    // The count gets a suffix, so a cardcount of 10 becomes "10次".
                    jcCount.set(jcCardListModel.cardcount + "次");
                    jcValidity.set("0".equals(jcCardListModel.availableMonth) ? "永久" : jcCardListModel.availableMonth + "个月");
                }
            }
            // Both calls run after either branch, so the expand state and the pay text match the
            // loaded card. The price set above may already have refreshed the button through its
            // listener.
            refreshCardButtons();
            refreshPayButton();
        }

        /**
         * 经办人员选择
         */
        public void showWaiterDialog(View view) {
            // Also true before loadWaiterList has returned or after it returned an empty list,
            // since waiterList is still null then.
            if (CollectionUtils.isEmpty(waiterList)) {
                ToastUtils.showShort("暂未查询到经办人员");
                return;
            }
            if (waiterDialog == null) {
                waiterDialog = new DialogFragmentWaiterList();
            }
            // Earlier picks are re-checked by matching employee id. The check marks stay
            // on the waiterList objects between openings.
            if (selectedWaiterList != null && selectedWaiterList.size() > 0) {
                // Matches every pair by id and only ever sets flags to true. Duplicate ids in the
                // chosen list just set the same flag again.
                for (int i = 0; i < waiterList.size(); i++) {
                    for (int j = 0; j < selectedWaiterList.size(); j++) {
                        if (waiterList.get(i).getId().equals(selectedWaiterList.get(j).getId())) {
                            waiterList.get(i).setCheck(true);
                        }
                    }
                }
            }
            waiterDialog.setWaiterListData(waiterList);
            // Each save replaces selectedWaiterList with the dialog's list and redraws the waiter
            // row.
            waiterDialog.setISaveWaiterListListener((selectedWaiters) -> onWaiterSelected(selectedWaiters));

            // The cast requires context to be a BaseActivity, whose support fragment manager hosts
            // the dialog.
            waiterDialog.show(((BaseActivity) context).getSupportFragmentManager(), "dialogfragmentwaiterlist");
        }

        private void onWaiterSelected(ArrayList<ResponseWaiterListModel.ValBean> selectedWaiters) {
            this.selectedWaiterList = selectedWaiters;
            refreshWaiterView();
        }

        /**
         * 加载经办人员列表，并默认选中当前登录用户
         */
        public void loadWaiterList() {
            // Shows its own loading, independent of loadPayMethods. Each request hides loading
            // when it completes.
            fragment.showLoading();
            RxHttpRequests.loadWaiters(new ResponseObserver(getDisposables()) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    handleWaiterResult((BaseResRx) response);
                }

                @Override
                protected void onCodeErr(String errMsg) {
                    super.onCodeErr(errMsg);
                    ToastUtils.showShort(errMsg);
                }

                @Override
                protected void complete() {
                    super.complete();
                    fragment.hideLoading();
                }

                protected void handleWaiterResult(BaseResRx<ArrayList<ResponseWaiterListModel.ValBean>> result) {
                    // A null or empty list shows a toast and returns early. waiterList keeps its
                    // old value and the waiter row is not redrawn.
                    if (CollectionUtils.isEmpty(result.getData())) {
                        ToastUtils.showShort("暂无经办人员");
                        return;
                    }
                    waiterList = result.getData();
                    // Preselects the logged-in user when their id matches a staff id, making
                    // selectedWaiterList a one-entry list. With no match or no stored user id,
                    // selectedWaiterList keeps its current value, which is null on the first load.
                    String userId = RtbApplication.getInstance().getPreferences().getUserId();
                    if (!TextUtils.isEmpty(userId) && !CollectionUtils.isEmpty(waiterList)) {
                        for (ResponseWaiterListModel.ValBean bean : waiterList) {
                            if (userId.equals(bean.getId())) {
                                selectedWaiterList = new ArrayList<>();
                                selectedWaiterList.add(bean);
                                break;
                            }
                        }
                    }
                    refreshWaiterView();
                }
            });
        }

        /**
         * 获取支付方式
         */
        private void loadPayMethods() {
            fragment.showLoading();
            RxHttpRequests.loadPayMethods(new ResponseObserver(getDisposables()) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    handlePayMethodResult((BaseResRx) response);
                }

                @Override
                protected void onCodeErr(String errMsg) {
                    ToastUtils.showShort(errMsg);
                }

                @Override
                protected void complete() {
                    super.complete();
                    fragment.hideLoading();
                }

                protected void handlePayMethodResult(BaseResRx<ArrayList<ResponseCardPayModel.ValBean>> result) {
                    // A null or empty list leaves payMethods as it was, so a failed or empty reply
                    // keeps any earlier list.
                    if (!CollectionUtils.isEmpty(result.getData())) {
                        payMethods = result.getData();
                    }
                }
            });
        }

        /**
         * 支付方式选择
         */
        public void showPayMethodDialog() {
            // A new dialog is built on each call from the current payMethods, which are still null
            // if the load has not returned.
            DialogFragmentBuyCardPayMent dialog = new DialogFragmentBuyCardPayMent();
            dialog.setPayMents(payMethods);
            dialog.isHideSave(true);
            dialog.setOnPayMentID(new DialogFragmentBuyCardPayMent.OnPayMentID() {
                @Override
                public void onPayID(ResponseCardPayModel.ValBean id) {
                    // A null result clears both the name and the selection, which blocks
                    // submission until a method is chosen again.
                    if (id != null) {
                        selected = id;
                        payMethodName.set(id.getName());
                    } else {
                        payMethodName.set("");
                        selected = null;
                    }
                    refreshPayButton();
                }
            });
            dialog.show(((BaseActivity) context).getSupportFragmentManager(), "dialogFragmentBuyCardPayMent");
        }

        /**
         * 刷新支付按钮上的文字
         */
        private void refreshPayButton() {
            // A method whose system id is "6" always gets the confirm text, the sum_type text and
            // 0.0, even with no card loaded. Otherwise the current type's price is appended, or
            // the text is empty. For example, with Cz current, a card loaded with price "100.00"
            // and another method, the text is the confirm label followed by 100.00.
            if (selected != null && selected.getSystempaymentmethodid().equals("6")) {
                payButtonText.set("确认支付 " + ResourceUtils.getString(R.string.sum_type) + "0.0");
            } else {
                if (isCzCard.get()) {
                    if (!TextUtils.isEmpty(czCardName.get())) {
                        payButtonText.set("确认支付 " + czPrice.get());
                    } else {
                        payButtonText.set("");
                    }
                } else {
                    if (!TextUtils.isEmpty(jcCardName.get())) {
                        payButtonText.set("确认支付 " + jcPrice.get());
                    } else {
                        payButtonText.set("");
                    }
                }
            }
        }

        /**
         * The row shows only the first chosen staff member's name, code, position and gender.
         * multiWaiterHint becomes visible when more than one member is chosen.
         */
        private void refreshWaiterView() {
            if (selectedWaiterList != null && selectedWaiterList.size() > 0) {
                binding.noWaiterHint.setVisibility(View.GONE);
                binding.waiterName.setText(selectedWaiterList.get(0).getEmpName());
                binding.waiterCode.setText(selectedWaiterList.get(0).getEmpCode());
                binding.waiterPosition.setText(selectedWaiterList.get(0).getPositionName());
                ViewStyleUtils.setGenderImage(selectedWaiterList.get(0).getGender(), binding.waiterGender);
                if (selectedWaiterList.size() > 1) {
                    binding.multiWaiterHint.setVisibility(View.VISIBLE);
                } else {
                    binding.multiWaiterHint.setVisibility(View.GONE);
                }
            } else {
                // With no staff chosen, the no-waiter hint shows, but the name fields keep their
                // last text and multiWaiterHint keeps its last visibility.
                binding.noWaiterHint.setVisibility(View.VISIBLE);
            }
        }

    }
}
