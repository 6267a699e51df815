/*
 * Lets staff record a customer's existing member card, of either the cz or the jc kind. The
 * fragment reads the customer id and flags from its arguments and hands them to a nested view
 * model whose observable fields drive the layout. The user picks a card kind, opens a picker
 * activity, and on RESULT_OK the fragment asks the view model to read the checked card from
 * CustomerInfoSingleton. Waiters are loaded as soon as the view model is built, with the signed-in
 * user preselected. Submitting validates the inputs, posts them to submitCardTransfer, and on
 * success shows a popup and finishes the host activity after one second.
 */
package com.ralvavia.rtb.cardmanage.handlecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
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
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.common.ActivityFlags;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.customer.activity.CustomerHandleCardSelectCzActivity;
import com.ralvavia.rtb.customer.activity.CustomerHandleCardSelectJcActivity;
import com.ralvavia.rtb.customer.bean.CustomerInfoSingleton;
import com.ralvavia.rtb.databinding.FragmentHandleOldCardBinding;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.util.ViewStyleUtils;
import com.ralvavia.rtb.widget.SuccessStatePopupWindow;
import com.ralvavia.rtb.widget.dialog.DialogFragmentWaiterList;
import com.ralvavia.rtb.widget.dialog.DialogSelectCardType;
import com.ralvavia.tools.app.AppContextHolder;
import com.ralvavia.tools.image.ResourceUtils;

import java.util.ArrayList;

/**
 * 补录老卡；
 */
public class HandleOldCardFragment extends BaseFragment {

    /**
     * Set in onCreateView; onActivityResult and onDestroy both dereference it, so they rely on
     * onCreateView having run first.
     */
    private FragmentHandleOldCardBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding root is returned at the end of
        // this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_handle_old_card, container, false);

        // Expects arguments to be set; with no Bundle the next line throws. Missing keys fall back
        // to null for the id and false for the flags.
        Bundle bundle = getArguments();
        String customerId = bundle.getString("id");
        boolean hasCzCard = bundle.getBoolean("hasCzCard");
        boolean hasJcCard = bundle.getBoolean("hasJcCard");

        boolean isFromBill = bundle.getBoolean("isFromBill");  // 是否从开单进来

        // A new view model is built each time the view is created, and it gets the host activity
        // as its context, which later code casts to Activity and BaseActivity.
        binding.setViewModel(new HandleOldCardViewModel(binding, getActivity(), this, customerId, hasCzCard, hasJcCard, isFromBill));
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a result from either picker reaches
        // loadSelectedCard, which uses the current isCzCard value to decide which checked card to
        // read.
        if (resultCode == Activity.RESULT_OK) {
            binding.getViewModel().loadSelectedCard();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs in onDestroy so the view model can release what it holds, such as the disposables
        // given to each ResponseObserver through getDisposables().
        binding.getViewModel().dispose();
    }

    /**
     * Holds all state bound to the layout for both card kinds; only the kind selected by isCzCard
     * is shown, validated and submitted at any time.
     */
    public static class HandleOldCardViewModel extends BaseViewModel {

        /**
         * Overwritten in the constructor with hasCzCard, so a customer passed hasCzCard=false
         * starts on the jc kind.
         */
        public final ObservableBoolean isCzCard = new ObservableBoolean(true);      // 默认充值卡
        /**
         * Becomes true only in refreshSubmitState, when the card name for the current kind is
         * non-empty.
         */
        public final ObservableBoolean canSubmit = new ObservableBoolean(false);    // 默认不可提交
        /**
         * Entered by the user and required by both submit paths; cleared whenever the card kind
         * changes.
         */
        public final ObservableField<String> oldCardNumber = new ObservableField<>("");
        /**
         * Optional amount for the cz kind; each change rebuilds submitText. resetCardFields does
         * not clear it, so it survives a change of card kind.
         */
        public final ObservableField<String> amountText = new ObservableField<>("");
        public final ObservableField<String> czCardName = new ObservableField<>("");
        public final ObservableField<String> submitText = new ObservableField<>("");

        public final ObservableField<String> czDiscountText = new ObservableField<>("");
        public final ObservableField<String> czValidity = new ObservableField<>("");

        public final ObservableField<String> jcCardName = new ObservableField<>("");
        public final ObservableField<String> jcItemName = new ObservableField<>("");
        public final ObservableField<String> jcCardCount = new ObservableField<>("");
        public final ObservableField<String> jcValidity = new ObservableField<>("");

        /**
         * The host activity; the success handler casts it to Activity and showWaiterDialog casts
         * it to BaseActivity.
         */
        public Context context;
        private final BaseFragment fragment;

        private boolean hasCzCard = false;
        private boolean hasJcCard = false;
        private boolean isFromBill; // 是否从开单界面进来
        private String customerId;

        private FragmentHandleOldCardBinding binding;
        private DialogFragmentWaiterList waiterDialog;
        /**
         * Filled either by auto-selecting the signed-in user or from the waiter dialog; only the
         * first entry is sent and displayed.
         */
        private ArrayList<ResponseWaiterListModel.ValBean> selectedWaiters;
        /**
         * Stays null until loadWaiters succeeds with a non-empty list; showWaiterDialog sets check
         * flags on these same objects.
         */
        private ArrayList<ResponseWaiterListModel.ValBean> allWaiters;

        public HandleOldCardViewModel(FragmentHandleOldCardBinding binding, Context context, BaseFragment fragment, String customerId,
                                      boolean hasCzCard, boolean hasJcCard, boolean isFromBill) {
            this.binding = binding;
            this.customerId = customerId;
            this.hasCzCard = hasCzCard;
            this.hasJcCard = hasJcCard;
            this.isFromBill = isFromBill;
            this.context = context;
            this.fragment = fragment;

            // Starts the waiter request from the constructor, so its result may update the binding
            // views before the fragment returns its root.
            loadWaiters();

            // Registered before isCzCard is set, so every later amount edit rebuilds the submit
            // label for the kind in effect at that moment.
            amountText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    refreshSubmitText();
                }
            });
            isCzCard.set(this.hasCzCard);
        }

        /**
         * Picks the picker activity for the current kind and starts it from the fragment, so the
         * result comes back to the fragment's onActivityResult rather than the activity's.
         */
        public void openCardPicker() {
            if (isCzCard.get()) {
                Intent czIntent = new Intent(context, CustomerHandleCardSelectCzActivity.class);
                czIntent.putExtra("IS_HANDLE", false);
                fragment.startActivityForResult(czIntent, 0x03e9);
            } else {
                Intent jcIntent = new Intent(context, CustomerHandleCardSelectJcActivity.class);
                jcIntent.putExtra("IS_HANDLE", false);
                fragment.startActivityForResult(jcIntent, 0x03ea);
            }
        }

        public void showCardTypeDialog(View view) {
            // Acts only when the chosen kind differs from the current one. Fields are cleared
            // first, so refreshSubmitState then collapses both layouts and disables submit until a
            // card of the new kind is loaded.
            DialogSelectCardType dialog = new DialogSelectCardType(view.getContext(), R.style.BottomDialog).setListener(isCz -> {
                if (isCz != isCzCard.get()) {
                    isCzCard.set(isCz);
                    resetCardFields();
                    refreshSubmitState();
                    refreshSubmitText();
                }
            }).selectCardType(isCzCard.get());
            // Passes the customer's availability flags to the dialog along with the preselected
            // kind.
            dialog.setHasCzCard(hasCzCard);
            dialog.setHasJcCard(hasJcCard);
            dialog.show();
        }

        /**
         * Clears the names, details and old card number for both kinds; amountText, the waiter
         * selection and the singleton's checked cards are left unchanged.
         */
        private void resetCardFields() {
            oldCardNumber.set("");
            czCardName.set("");
            submitText.set("");
            czDiscountText.set("");
            czValidity.set("");
            jcCardName.set("");
            jcItemName.set("");
            jcCardCount.set("");
            jcValidity.set("");
        }

        /**
         * The other kind's layout is always collapsed, and this kind's layout opens only when a
         * card is loaded. For example, on the jc kind with jcCardName "A", czLayout collapses,
         * jcLayout expands and canSubmit becomes true.
         */
        private void refreshSubmitState() {
            if (isCzCard.get()) {
                binding.jcLayout.collapse();
                if (!TextUtils.isEmpty(czCardName.get())) {
                    binding.czLayout.expand();
                    canSubmit.set(true);
                } else {
                    binding.czLayout.collapse();
                    canSubmit.set(false);
                }
            } else {
                binding.czLayout.collapse();
                if (!TextUtils.isEmpty(jcCardName.get())) {
                    binding.jcLayout.expand();
                    canSubmit.set(true);
                } else {
                    binding.jcLayout.collapse();
                    canSubmit.set(false);
                }
            }
        }

        public void onSubmitClick() {
            // Drops clicks that ClickHelper reports as too close together, so one tap cannot send
            // two transfer requests.
            if (ClickHelper.isRapidClick()) {   // 防止重复点击
                return;
            }

            // 根据卡类型，提交
            if (isCzCard.get()) {
                submitCzCard();
            } else {
                submitJcCard();
            }
        }

        /**
         * Checks run in this order: card, waiter, remaining count present, count not zero, count
         * passes isOneToFourDigits, old card number. The first failure shows a toast and stops.
         * The count is read from binding.priceInput, not from amountText; "0" fails at the zero
         * check.
         */
        private void submitJcCard() {
            if (TextUtils.isEmpty(jcCardName.get())) {
                ToastUtils.showShort("请选择您要办理的卡");
                return;
            }

            if (CollectionUtils.isEmpty(selectedWaiters)) {
                ToastUtils.showShort("请选择经办人员");
                return;
            }

            // validate
            if (TextUtils.isEmpty(binding.priceInput.getRealText())) {
                ToastUtils.showShort("请输入剩余次数");
                return;
            }

            if (StringValidator.isZeroValue(binding.priceInput.getRealText())) {
                ToastUtils.showShort("剩余次数不能为0");
                return;
            }

            if (!StringValidator.isOneToFourDigits(binding.priceInput.getRealText())) {
                ToastUtils.showShort("剩余次数格式不正确");
                return;
            }

            String oldNumber = oldCardNumber.get();
            if (TextUtils.isEmpty(oldNumber)) {
                ToastUtils.showShort("请输入老卡卡号");
                return;
            }

            fragment.showLoading();
            fragment.showLoading();

            // CardID comes from the singleton's checked jc card rather than from the displayed
            // fields, and only the first selected waiter's id is sent as ServiceEmployeeID.
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("CrmCustomerID", customerId);
            params.put("CardID", CustomerInfoSingleton.getInstance().getCheckedJcOldCardModel().id);
            params.put("ServiceEmployeeID", selectedWaiters.get(0).getId());
            params.put("MemberCardNumber", oldNumber);
            params.put("MemberCardCount", binding.priceInput.getRealText());
            // The before hook hides the loading indicator, a success shows the popup, and a code
            // error shows the server's message as a toast.
            RxHttpRequests.submitCardTransfer(params, new ResponseObserver(getDisposables()) {
                @Override
                protected void onSuccess(BaseResponse baseRes) {
                    showSuccessPopup((BaseResRx) baseRes);
                }

                @Override
                protected void before() {
                    super.before();
                    fragment.hideLoading();
                }

                protected void showSuccessPopup(BaseResRx<String> baseRes) {
                    SuccessStatePopupWindow successStatePopupWindow = new SuccessStatePopupWindow(context);
                    successStatePopupWindow.setMsgText("补录老卡成功！");
                    successStatePopupWindow.setBottomContentShow(false);
                    successStatePopupWindow.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, 0, 0);
                    // Posted to the calling thread's looper with a 1000 ms delay so the popup is
                    // visible before the host activity closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (context != null) {
                                // Finishes with RESULT_OK only if the activity is not already
                                // finishing; refreshNeeded is set in both cases, even when context
                                // is null.
                                Activity activity = (Activity) context;
                                if (!activity.isFinishing()) {
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }
                            }
                            ActivityFlags.refreshNeeded = true;
                        }
                    }, 1000L);
                }

                @Override
                protected void onCodeErr(String errorMsg) {
                    super.onCodeErr(errorMsg);
                    ToastUtils.showShort(errorMsg);
                }
            });
        }

        /**
         * The amount is optional. Every whitespace run is removed, then every match of the
         * sum_type string resource is removed, and that resource is used as a regular expression
         * by replaceAll. For example, " 1 00 " becomes "100". Checks run in this order: card,
         * waiter, amount format if any, old card number.
         */
        private void submitCzCard() {
            if (TextUtils.isEmpty(czCardName.get())) {
                ToastUtils.showShort("请选择您要办理的卡");
                return;
            }

            // 获取金额
            String amount = amountText.get().replaceAll("\\s*", "").replaceAll(ResourceUtils.getString(R.string.sum_type), "");

            // validate
            if (CollectionUtils.isEmpty(selectedWaiters)) {
                // This toast passes the application context explicitly, while the other toasts in
                // this class use the one-argument form.
                ToastUtils.showShort(AppContextHolder.getContext(), "请选择经办人员");
                return;
            }

            // 检查，[选填，输入了就检查]
            if (!TextUtils.isEmpty(amount) && !StringValidator.isNonNegativeAmount(amount)) {
                // Reached only for a non-empty amount that isNonNegativeAmount rejects; an empty
                // amount skips the check.
                ToastUtils.showShort("补录金额不正确");
                return;
            }

            String oldNumber = oldCardNumber.get();
            if (TextUtils.isEmpty(oldNumber)) {
                ToastUtils.showShort("请输入老卡卡号");
                return;
            }

            // start request

            fragment.showLoading();

            // Same request as the jc path, plus VipPrice; no count is sent for this kind.
            ArrayMap<String, String> params = new ArrayMap<>();
            // An empty amount is sent as "0", so leaving the field blank submits a zero amount.
            params.put("VipPrice", TextUtils.isEmpty(amount) ? "0" : amount);
            params.put("CrmCustomerID", customerId);
            params.put("CardID", CustomerInfoSingleton.getInstance().getCheckedCzOldCardModel().id);
            params.put("ServiceEmployeeID", selectedWaiters.get(0).getId());
            params.put("MemberCardNumber", oldNumber);

            // Response handling matches the jc path: the before hook hides loading, a success
            // shows the popup and then finishes the activity, and a code error shows a toast.
            RxHttpRequests.submitCardTransfer(params, new ResponseObserver(getDisposables()) {
                @Override
                protected void onSuccess(BaseResponse baseRes) {
                    showSuccessPopup((BaseResRx) baseRes);
                }

                @Override
                protected void before() {
                    super.before();
                    fragment.hideLoading();
                }

                protected void showSuccessPopup(BaseResRx<String> baseRes) {
                    SuccessStatePopupWindow successStatePopupWindow = new SuccessStatePopupWindow(context);
                    successStatePopupWindow.setMsgText("补录老卡成功！");
                    successStatePopupWindow.setBottomContentShow(false);
                    successStatePopupWindow.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, 0, 0);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (context != null) {
                                Activity activity = (Activity) context;
                                if (!activity.isFinishing()) {
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }
                            }
                            ActivityFlags.refreshNeeded = true;
                        }
                    }, 1000L);
                }

                @Override
                protected void onCodeErr(String errorMsg) {
                    super.onCodeErr(errorMsg);
                    ToastUtils.showShort(errorMsg);
                }
            });
        }

        /**
         * Reads the singleton's checked card for the current kind only; if it is null, the fields
         * keep their values but the layouts and label are still refreshed.
         */
        public void loadSelectedCard() {
            if (isCzCard.get()) {
                ResponseCzCardListModel selectedCz = CustomerInfoSingleton.getInstance().getCheckedCzOldCardModel();
                if (selectedCz != null) {
                    czCardName.set(selectedCz.name);
                    // A null formatted rate leaves the discount blank, the original-price text is
                    // shown as is, and any other value gets the discount suffix, e.g. "8.5"
                    // becomes "8.5折".
                    String discountRate = StringUtils.formatPrice(selectedCz.discountrate);
                    if (discountRate == null) {
                        czDiscountText.set("");
                    } else {
                        czDiscountText.set(discountRate.equals("原价") ? "原价" : discountRate + "折");
                    }
                    // An availableMonth of "0" shows the permanent label; any other value gets the
                    // month suffix, e.g. "12" becomes "12个月".
                    czValidity.set("0".equals(selectedCz.availableMonth) ? "永久" : selectedCz.availableMonth + "个月");
                }
            } else {
                ResponseJcCardListModel selectedJc = CustomerInfoSingleton.getInstance().getCheckedJcOldCardModel();
                if (selectedJc != null) {
                    jcCardName.set(selectedJc.name);
                    // Shows only the first item and expects ItemList to hold at least one entry.
                    jcItemName.set(selectedJc.ItemList.get(0).itemName);
                    jcCardCount.set(selectedJc.cardcount);
                    jcValidity.set("0".equals(selectedJc.availableMonth) ? "永久" : selectedJc.availableMonth + "个月");
                }
            }
            // Refreshing after the fields are filled lets the card's layout expand and enables
            // submit.
            refreshSubmitState();
            refreshSubmitText();
        }

        /**
         * Shows a toast and does nothing more until waiters have loaded. The dialog is created
         * once, set to single selection and reused, and its save listener is replaced on every
         * call.
         */
        public void showWaiterDialog(View view) {
            if (CollectionUtils.isEmpty(allWaiters)) {
                ToastUtils.showShort("暂未查询到经办人员");
                return;
            }

            if (waiterDialog == null) {
                waiterDialog = new DialogFragmentWaiterList();
                waiterDialog.setSingle(true);
            }

            // Selected waiters are matched by employee id. Matches are only set to checked, and
            // existing check flags are never cleared here.
            if (selectedWaiters != null && selectedWaiters.size() > 0) {
                for (int i = 0; i < allWaiters.size(); i++) {
                    for (int j = 0; j < selectedWaiters.size(); j++) {
                        if (allWaiters.get(i).getId().equals(selectedWaiters.get(j).getId())) {
                            allWaiters.get(i).setCheck(true);
                        }
                    }
                }
            }
            waiterDialog.setWaiterListData(allWaiters);
            waiterDialog.setISaveWaiterListListener(new DialogFragmentWaiterList.ISaveWaiterListListener() {
                @Override
                public void saveWaiter(ArrayList<ResponseWaiterListModel.ValBean> waiterList) {
                    // The saved list replaces the previous selection as a whole, then the waiter
                    // card is redrawn from its first entry.
                    selectedWaiters = waiterList;
                    refreshWaiterView();
                }
            });
            // Requires the host to be a BaseActivity so its support FragmentManager can show the
            // dialog.
            waiterDialog.show(((BaseActivity) context).getSupportFragmentManager(), "dialogfragmentwaiterlist");
        }

        /**
         * On an empty response a toast is shown and allWaiters and the selection keep their
         * previous values. Otherwise the list is stored and the signed-in user is preselected.
         */
        public void loadWaiters() {
            RxHttpRequests.loadWaiters(new ResponseObserver(getDisposables()) {
                @Override
                protected void onSuccess(BaseResponse baseRes) {
                    handleWaiters((BaseResRx<ArrayList<ResponseWaiterListModel.ValBean>>) baseRes);
                }

                @Override
                protected void before() {
                    super.before();
                    fragment.hideLoading();
                }

                protected void handleWaiters(BaseResRx<ArrayList<ResponseWaiterListModel.ValBean>> baseRes) {
                    if (CollectionUtils.isEmpty(baseRes.getData())) {
                        ToastUtils.showShort("暂无经办人员");
                        return;
                    }

                    allWaiters = baseRes.getData();

                    // 【自动选中本人】
                    String userId = RtbApplication.getInstance().getPreferences().getUserId();
                    // The signed-in user's id is compared with each waiter id, and the first match
                    // becomes the only selected waiter. With no match, any earlier selection is
                    // kept.
                    if (!TextUtils.isEmpty(userId) && !CollectionUtils.isEmpty(allWaiters)) {
                        for (ResponseWaiterListModel.ValBean valBean : allWaiters) {
                            if (userId.equals(valBean.getId())) {
                                selectedWaiters = new ArrayList<>();
                                selectedWaiters.add(valBean);
                                break;
                            }
                        }
                    }
                    refreshWaiterView();
                }

                @Override
                protected void onCodeErr(String errorMsg) {
                    super.onCodeErr(errorMsg);
                    ToastUtils.showShort(errorMsg);
                }
            });
        }

        /**
         * The cz label carries the raw amount text, e.g. amountText "100" gives "确认补录 100". The jc
         * label is fixed, and either label is empty while no card of the current kind is loaded.
         */
        private void refreshSubmitText() {
            if (isCzCard.get()) {
                if (!TextUtils.isEmpty(czCardName.get())) {
                    submitText.set("确认补录 " + amountText.get());
                } else {
                    submitText.set("");
                }
            } else {
                if (!TextUtils.isEmpty(jcCardName.get())) {
                    submitText.set("确认补卡");
                } else {
                    submitText.set("");
                }
            }
        }

        /**
         * Only the first selected waiter is shown; moreWaitersView is visible when two or more are
         * selected. An empty selection only makes emptyWaiterView visible.
         */
        private void refreshWaiterView() {
            if (selectedWaiters != null && selectedWaiters.size() > 0) {
                binding.emptyWaiterView.setVisibility(View.GONE);
                binding.waiterName.setText(selectedWaiters.get(0).getEmpName());
                binding.waiterCode.setText(selectedWaiters.get(0).getEmpCode());
                binding.waiterPosition.setText(selectedWaiters.get(0).getPositionName());
                ViewStyleUtils.setGenderImage(selectedWaiters.get(0).getGender(), binding.waiterGender);
                if (selectedWaiters.size() > 1) {
                    binding.moreWaitersView.setVisibility(View.VISIBLE);
                } else {
                    binding.moreWaitersView.setVisibility(View.GONE);
                }
            } else {
                binding.emptyWaiterView.setVisibility(View.VISIBLE);
            }
        }

    }

}
