/*
 * Backs a form for two card kinds: a stored-value card (blue fields) and a counted-use card (red
 * fields). The layout binds to its observable fields, and the class turns those fields into
 * request models. Picker dialogs and the item-group screen fill the discount, period and item
 * state. submit validates the active kind, builds a request, and either creates a card or, when
 * canCreateCard is false, updates the card whose id loadBlueCard or loadRedCard stored. Each
 * network call shows a progress dialog until complete, toasts server errors, and on success shows
 * a popup, then finishes with RESULT_OK and CARD_TYPE 1 (blue) or 2 (red).
 */
package com.ralvavia.rtb.cardmanage.cardcreate;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.RtbPermissionEnum;
import com.ralvavia.rtb.base.RtbPermissionManager;
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.cardmanage.activity.ProjectGroupActivity2;
import com.ralvavia.rtb.cardmanage.model.RequestBlueCardModel;
import com.ralvavia.rtb.cardmanage.model.RequestRedCardModel;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.customview.CEditText;
import com.ralvavia.rtb.databinding.CardBindingData;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.SuccessStatePopupWindow;
import com.ralvavia.rtb.widget.dialog.DialogFragmentDiscount;
import com.ralvavia.rtb.widget.dialog.DialogFragmentDuration;
import com.ralvavia.tools.app.AppContextHolder;
import com.ralvavia.tools.image.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class CardCreateViewModel extends BaseViewModel {

    /**
     * Decides the submit path: true creates a new card, false sends an update. The constructor
     * sets it false when isDelete is passed or the permission check fails, and true otherwise.
     */
    public final ObservableBoolean canCreateCard = new ObservableBoolean(true);

    // 储值卡
    public final ObservableField<String> blueCardName = new ObservableField<>();
    /**
     * Price and gift amount are passed through CEditText.stripUnit before they are validated or
     * put into a request.
     */
    public final ObservableField<String> blueCardPrice = new ObservableField<>();
    public final ObservableField<String> blueGiftAmount = new ObservableField<>();
    /**
     * Display form of the chosen discount, e.g. "8.5", or "8" when the tenths digit is "0".
     * Validation only requires it to be non-empty while hasDiscount is true.
     */
    public final ObservableField<String> discountText = new ObservableField<>();
    /**
     * Holds a key of PERIOD_MONTH_MAP such as "3个月", not the month number. The number is looked up
     * when the request is built.
     */
    public final ObservableField<String> bluePeriod = new ObservableField<>();
    public final ObservableBoolean isBlueCard = new ObservableBoolean(true);
    /**
     * When false, the blue request sends discount rate "100" and no discount text is required.
     * loadBlueCard clears it for a card whose stored rate equals 100.
     */
    public final ObservableBoolean hasDiscount = new ObservableBoolean(true);

    // 计次卡
    public final ObservableField<String> redCardName = new ObservableField<>();
    public final ObservableField<String> redItemName = new ObservableField<>();
    /**
     * Only loadRedCard fills this. Validation and the request read the count from
     * binding.redCardCountEdit instead.
     */
    public final ObservableField<String> redCardCount = new ObservableField<>("");
    public final ObservableField<String> redCardPrice = new ObservableField<>();
    public final ObservableField<String> redPeriod = new ObservableField<>();
    /**
     * Always the opposite of isBlueCard; the constructor sets both once.
     */
    public final ObservableBoolean isRedCard = new ObservableBoolean(false);

    /**
     * Used to show dialogs, reach the fragment manager, launch the item screen and finish with a
     * result.
     */
    public BaseActivity activity;
    /**
     * Raw picker parts kept alongside discountText. Concatenated, they form the rate sent to the
     * server: "8" and "5" give "85", and "9" and "0" give "90".
     */
    private String discountInteger;
    private String discountDecimal;
    /**
     * Id of the selected item for a counted-use card. setItem or loadRedCard sets it, it is sent
     * as the request item id, and it is passed to the item screen in the ITEM_ID extra.
     */
    private String itemId;
    private final CardBindingData binding;
    /**
     * Digit choices for the discount picker: the whole part is 1 to 9 and the tenths part 0 to 9,
     * so concatenated rates range from "10" to "99".
     */
    public static final String[] DISCOUNT_INTEGER_OPTIONS = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static final String[] DISCOUNT_DECIMAL_OPTIONS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Maps period labels shown in the picker to month counts sent to the server, with "永久" mapping
     * to "0". The map is static but filled in the constructor. Later constructions put the same
     * keys again, which leaves the LinkedHashMap's order, and so the picker order, unchanged.
     */
    public static final Map<String, String> PERIOD_MONTH_MAP = new LinkedHashMap<>();
    /**
     * Server id of a loaded card, set by loadBlueCard or loadRedCard and put on the request by
     * both update calls. It stays null if neither load ran.
     */
    private String cardId;

    public CardCreateViewModel(Activity activity, CardBindingData binding, boolean isBlueCard, boolean isDelete) {
        super();
        PERIOD_MONTH_MAP.put("1个月", "1");
        PERIOD_MONTH_MAP.put("3个月", "3");
        PERIOD_MONTH_MAP.put("6个月", "6");
        PERIOD_MONTH_MAP.put("12个月", "12");
        PERIOD_MONTH_MAP.put("36个月", "36");
        PERIOD_MONTH_MAP.put("永久", "0");
        // The cast requires the passed activity to be a BaseActivity; otherwise construction
        // throws ClassCastException.
        this.activity = (BaseActivity) activity;
        this.isBlueCard.set(isBlueCard);
        this.binding = binding;
        this.isRedCard.set(!isBlueCard);
        // Passing isDelete forces update mode whatever the permissions are.
        if (isDelete) {
            canCreateCard.set(false);
        } else {
            // Without the permission, the screen also falls into update mode rather than create
            // mode.
            if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_ADD_CZCARD) && RtbPermissionManager
                .hasPermission(RtbPermissionEnum.PM_B_ADD_CZCARD)) {
                canCreateCard.set(true);
            } else {
                canCreateCard.set(false);

            }
        }
    }

    public void onFlagChanged(boolean flag) {

    }

    /**
     * 显示折扣选择弹框
     */
    public void showDiscountDialog() {
        // Both pickers start at position 0. setDefautDiscount then receives the last chosen parts,
        // which stay null until a choice is made or loadBlueCard sets them.
        DialogFragmentDiscount fragment = new DialogFragmentDiscount();
        fragment.setDiscountDatas(Arrays.asList(DISCOUNT_INTEGER_OPTIONS), Arrays.asList(DISCOUNT_DECIMAL_OPTIONS));
        fragment.setDefaultPositionOne(0);
        fragment.setDefaultPositionTwo(0);
        fragment.setDefautDiscount(discountInteger, discountDecimal);
        fragment.setDialogDiscountListener(new DialogFragmentDiscount.DialogDiscountListener() {
            @Override
            public void returnDatas(String one, String two) {
                // Keeps whole discounts short: picking "7" and "0" shows "7", while "7" and "5"
                // shows "7.5". The raw parts are stored either way for the request.
                if ("0".equals(two)) {
                    discountText.set(one);
                } else {
                    discountText.set(one + "." + two);
                }
                discountInteger = one;
                discountDecimal = two;
            }
        });
        fragment.show(activity.getSupportFragmentManager(), "DialogFragment");
    }

    /**
     * 展示时间选择弹框
     *
     * @param view
     */
    public void showBluePeriodDialog(View view) {
        // A repeat click that ClickHelper flags as fast for this view id is ignored, so only one
        // dialog opens.
        if (ClickHelper.isFastClickById(view.getId())) {
            return;
        }
        DialogFragmentDuration instance = new DialogFragmentDuration();
        // The picker lists the map's keys in insertion order, from "1个月" to "永久", and the listener
        // stores the chosen label as is.
        ArrayList<String> arrayList = new ArrayList<>(PERIOD_MONTH_MAP.keySet());
        instance.setDurationDatas(arrayList);
        instance.setDefaultItem(0);
        // 设置时间
        String defaultText = bluePeriod.get();
        instance.setDefaultDuration(defaultText);
        instance.setDialogDiscountListener(new DialogFragmentDuration.DialogDurationListener() {
            @Override
            public void returnDatas(String period) {
                bluePeriod.set(period);
            }
        });
        instance.show(activity.getSupportFragmentManager(), "DialogFragmentDuration");
    }

    /**
     * 展示时间选择弹框
     *
     * @param view
     */
    public void showRedPeriodDialog(View view) {
        // Same flow as the blue period picker, but it reads and writes redPeriod.
        if (ClickHelper.isFastClickById(view.getId())) {
            return;
        }
        DialogFragmentDuration instance = new DialogFragmentDuration();
        ArrayList<String> arrayList = new ArrayList<>(PERIOD_MONTH_MAP.keySet());
        instance.setDurationDatas(arrayList);
        instance.setDefaultItem(0);
        // 设置时间
        String defaultText = redPeriod.get();
        instance.setDefaultDuration(defaultText);
        instance.setDialogDiscountListener(new DialogFragmentDuration.DialogDurationListener() {
            @Override
            public void returnDatas(String period) {
                redPeriod.set(period);
            }
        });
        instance.show(activity.getSupportFragmentManager(), "DialogFragmentDuration");
    }


    /**
     * 跳转到包项分组选择界面
     *
     * @param view
     */
    public void openProjectGroup(View view) {
        if (ClickHelper.isFastClickById(view.getId())) {
            return;
        }
        // Request code 1 marks the result of the item-group screen, and the current itemId goes in
        // the ITEM_ID extra.
        Intent intent = new Intent(activity, ProjectGroupActivity2.class);
        intent.putExtra("ITEM_ID", itemId);

        activity.startActivityForResult(intent, 1);
    }

    /**
     * Validation runs before a request is built, so each build method can rely on its required
     * fields being present. canCreateCard chooses between create and update, not whether a card
     * was loaded.
     */
    public void submit(View view) {
        if (ClickHelper.isFastClickById(view.getId())) {
            return;
        }
        if (isBlueCard.get()) {
            // 储值卡
            boolean pass = validateBlueCard();
            if (!pass) {
                return;
            }
            if (canCreateCard.get()) {
                createBlueCard(buildBlueCardRequest());
            } else {
                modifyBlueCard(buildBlueCardRequest());
            }

        } else {
            // 计次卡
            boolean pass = validateRedCard();
            if (!pass) {
                return;
            }

            if (canCreateCard.get()) {
                createRedCard(buildRedCardRequest());
            } else {
                modifyRedCard(buildRedCardRequest());
            }

        }

    }

    /**
     * The request gets cardId as its ID before sending, so loadRedCard must have run first. The
     * progress dialog shown here is dismissed in complete.
     */
    private void modifyRedCard(RequestRedCardModel model) {
        activity.showOrdinaryDialog();
        model.setID(cardId);
        RxHttpRequests.submitRedCardUpdate(model, new ResponseObserver(getDisposables()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                showSuccess((BaseResRx) response);
            }

            protected void showSuccess(BaseResRx response) {
                SuccessStatePopupWindow successPopup = new SuccessStatePopupWindow(activity);
                successPopup.setMsgText("改卡成功！");
                successPopup.setBottomContentShow(false);
                successPopup.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, 0, 0);
                // The one-second delay keeps the success popup visible before the activity
                // finishes with CARD_TYPE 2.
                new Handler().postDelayed(() -> finishWithResult(), 1000);
            }

            private void finishWithResult() {
                Intent intent = new Intent();
                intent.putExtra("CARD_TYPE", 2);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            // Server error messages appear as a short toast, and complete still dismisses the
            // progress dialog.
            @Override
            protected void onCodeErr(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();
                activity.dismissOrdinaryDialog();
            }
        });
    }


    /**
     * Builds the stored-value request with card type "1". PERIOD_MONTH_MAP turns the period label
     * into months, so "6个月" sends "6" and "永久" sends "0"; a label not among its keys yields null.
     * An empty gift amount is sent as "0", and without a discount the rate is "100".
     */
    private RequestBlueCardModel buildBlueCardRequest() {
        String cardPrice = CEditText.stripUnit(blueCardPrice.get());
        String giftAmount = CEditText.stripUnit(blueGiftAmount.get());

        String cardName = blueCardName.get();
        // Concatenates the picker parts, e.g. "8" and "5" give "85".
        String discountRate = discountInteger + discountDecimal;
        String periodNumber = PERIOD_MONTH_MAP.get(bluePeriod.get());
        RequestBlueCardModel request = new RequestBlueCardModel();
        request.setCardType("1");
        request.setAvailableMonth(periodNumber);
        request.setName(cardName);
        request.setPrice(cardPrice);
        if (!TextUtils.isEmpty(giftAmount)) {
            request.setGiftamount(giftAmount);
        } else {
            request.setGiftamount("0");
        }
        if (hasDiscount.get()) {
            request.setDiscountrate(discountRate);
        } else {
            request.setDiscountrate("100");
        }

        return request;
    }


    /**
     * Builds the counted-use request with card type "2": the selected itemId, the count read from
     * the edit view's real text, and the stripped price. The period is converted through
     * PERIOD_MONTH_MAP, as for the blue card.
     */
    private RequestRedCardModel buildRedCardRequest() {
        String cardPrice = CEditText.stripUnit(redCardPrice.get());
        String cardName = redCardName.get();
        String selectCount = binding.redCardCountEdit.getRealText();
        String periodNumber = PERIOD_MONTH_MAP.get(redPeriod.get());
        RequestRedCardModel request = new RequestRedCardModel();
        request.setItemID(itemId);
        request.setCardType("2");
        request.setName(cardName);
        request.setAvailableMonth(periodNumber);
        request.setCardcount(selectCount);
        request.setPrice(cardPrice);

        return request;
    }


    /**
     * @des 校验计次卡数据合法性
     */
    private boolean validateRedCard() {
        // Checks run in order and stop at the first failure with a toast. The order is: name
        // present, StringValidator's text and 16-length checks, item chosen, count neither zero
        // nor failing isOneToFourDigits, price non-empty, non-zero and passing
        // isNonNegativeAmount, period chosen. The zero checks come first, so a "0" gets its own
        // message.
        String cardPrice = CEditText.stripUnit(redCardPrice.get());
        if (TextUtils.isEmpty(redCardName.get())) {
            ToastUtils.showLong(AppContextHolder.getContext(), "请输入卡名称");
            return false;
        } else if (!StringValidator.isValidText(redCardName.get())) {
            ToastUtils.showLong("输入的名称存在非法字符");
            return false;
        } else if (!StringValidator.isByteLengthAtMost(redCardName.get(), 16)) {
            ToastUtils.showLong("卡名最多8个汉字或16个英文、数字");
            return false;
        } else if (TextUtils.isEmpty(itemId) || TextUtils.isEmpty(redItemName.get())) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.warning_select_items_err));
            return false;
        } else if (StringValidator.isZeroValue(binding.redCardCountEdit.getRealText())) {
            ToastUtils.showShort("购买次数不能为0");
            return false;
        } else if (!StringValidator.isOneToFourDigits(binding.redCardCountEdit.getRealText())) {
            ToastUtils.showShort("请输入正确的购买次数");
            return false;
        } else if (TextUtils.isEmpty(cardPrice)) {
            ToastUtils.showShort("请输入购买价格");
            return false;
        } else if (StringValidator.isZeroValue(cardPrice)) {
            ToastUtils.showShort("购买价格不能为0");
            return false;
        } else if (!StringValidator.isNonNegativeAmount(cardPrice)) {
            ToastUtils.showShort("请输入正确的购买金额");
            return false;
        } else if (TextUtils.isEmpty(redPeriod.get())) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.warning_select_period_err));
            return false;
        }
        return true;

    }

    /**
     * @des 校验储值卡数据合法性
     */
    private boolean validateBlueCard() {
        // The stored-value card goes through the same ordered checks: name present, allowed and
        // within length, then a non-empty, non-zero, valid price. A gift amount is checked only
        // when present, discount text only when hasDiscount is true, and a period must be chosen.
        String cardPrice = CEditText.stripUnit(blueCardPrice.get());
        String giftAmount = CEditText.stripUnit(blueGiftAmount.get());
        if (TextUtils.isEmpty(blueCardName.get())) {
            ToastUtils.showLong(AppContextHolder.getContext(), "请输入卡名称");
            return false;
        } else if (!StringValidator.isValidText(blueCardName.get())) {
            ToastUtils.showShort("输入的名称存在非法字符");
            return false;
        } else if (!StringValidator.isByteLengthAtMost(blueCardName.get(), 16)) {
            ToastUtils.showShort("卡名最多8个汉字或16个英文、数字");
            return false;
        } else if (TextUtils.isEmpty(cardPrice)) {
            ToastUtils.showShort("请输入充值金额");
            return false;
        } else if (StringValidator.isZeroValue(cardPrice)) {
            ToastUtils.showShort("充值金额不能为0");
            return false;
        } else if (!StringValidator.isNonNegativeAmount(cardPrice)) {
            ToastUtils.showLong("请输入正确的赠送金额");
            return false;
        } else if (!TextUtils.isEmpty(giftAmount) && !StringValidator.isNonNegativeAmount(giftAmount)) {
            ToastUtils.showShort("请输入正确的赠送金额");
            return false;
        } else if (hasDiscount.get() && TextUtils.isEmpty(discountText.get())) {
            ToastUtils.showShort(AppContextHolder.getContext(),
                    ResourceUtils.getString(R.string.warning_select_discount_err));
            return false;
        } else if (TextUtils.isEmpty(bluePeriod.get())) {
            ToastUtils.showShort(AppContextHolder.getContext(),
                    ResourceUtils.getString(R.string.warning_select_period_err));
            return false;
        }
        return true;
    }

    /**
     * Fills the blue form from a loaded card and stores its id for modifyBlueCard. The month count
     * becomes a picker label again: "0" gives "永久", and "12" gives "12个月". A rate equal to 100
     * turns the discount off; otherwise StringUtils derives the text and both picker parts.
     * DecimalUtils.truncate cuts prices to two decimals, and a null model changes nothing.
     */
    public void loadBlueCard(ResponseCzCardListModel model) {
        if (model != null) {
            cardId = model.id;
            bluePeriod.set("0".equals(model.availableMonth) ? "永久" : model.availableMonth + "个月");
            if (DecimalUtils.toBigDecimal(model.discountrate).compareTo(DecimalUtils.toBigDecimal("100")) == 0) {
                hasDiscount.set(false);
            } else {
                discountText.set(StringUtils.formatPrice(model.discountrate));
                discountInteger = StringUtils.formatPricePart(model.discountrate, 1);
                discountDecimal = StringUtils.formatPricePart(model.discountrate, 2);
            }
            blueCardPrice.set(DecimalUtils.truncate(model.price, 2));
            blueGiftAmount.set(DecimalUtils.truncate(model.giftAmount, 2));
            blueCardName.set(model.name);
        }

    }

    /**
     * Fills the red form from a loaded card and stores its id for modifyRedCard. Only the first
     * entry of ItemList supplies the item name and id, so the model must carry at least one item.
     * The period label is rebuilt as in loadBlueCard.
     */
    public void loadRedCard(ResponseJcCardListModel model) {
        if (model != null) {
            cardId = model.id;
            redPeriod.set("0".equals(model.availableMonth) ? "永久" : model.availableMonth + "个月");
            redCardPrice.set(DecimalUtils.truncate(model.price, 2));
            redCardName.set(model.name);
            redCardCount.set(model.cardcount);
            redItemName.set(model.ItemList.get(0).itemName);
            itemId = model.ItemList.get(0).itemId;
        }
    }

    /**
     * Needs cardId from loadBlueCard, like modifyRedCard does, and finishes with CARD_TYPE 1 after
     * the popup.
     */
    private void modifyBlueCard(RequestBlueCardModel request) {
        activity.showOrdinaryDialog();
        request.setID(cardId);
        RxHttpRequests.submitBlueCardUpdate(request, new ResponseObserver(getDisposables()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                showSuccess((BaseResRx) response);
            }

            protected void showSuccess(BaseResRx response) {
                SuccessStatePopupWindow successPopup = new SuccessStatePopupWindow(activity);
                successPopup.setMsgText("改卡成功！");
                successPopup.setBottomContentShow(false);
                successPopup.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, 0, 0);
                // Posts to a Handler created here, which uses the current thread's Looper. After
                // 1000 ms it returns RESULT_OK with the card kind in CARD_TYPE.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("CARD_TYPE", 1);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }, 1000);
            }

            @Override
            protected void onCodeErr(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();
                activity.dismissOrdinaryDialog();
            }
        });
    }

    /**
     * Creates a stored-value card with no ID set on the request. Success shows the popup and
     * finishes with CARD_TYPE 1 one second later.
     */
    private void createBlueCard(RequestBlueCardModel request) {
        activity.showOrdinaryDialog();
        RxHttpRequests.submitBlueCard(request, new ResponseObserver(getDisposables()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                showSuccess((BaseResRx) response);
            }

            protected void showSuccess(BaseResRx response) {
                SuccessStatePopupWindow successPopup = new SuccessStatePopupWindow(activity);
                successPopup.setMsgText("建卡成功！");
                successPopup.setBottomContentShow(false);
                successPopup.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, 0, 0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("CARD_TYPE", 1);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }, 1000);
            }

            @Override
            protected void onCodeErr(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();
                activity.dismissOrdinaryDialog();
            }
        });
    }


    /**
     * Creates a counted-use card with the same progress, error and success handling as
     * createBlueCard, finishing with CARD_TYPE 2.
     */
    private void createRedCard(RequestRedCardModel request) {
        activity.showOrdinaryDialog();
        RxHttpRequests.submitRedCard(request, new ResponseObserver(getDisposables()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                showSuccess((BaseResRx) response);
            }

            protected void showSuccess(BaseResRx response) {
                SuccessStatePopupWindow successPopup = new SuccessStatePopupWindow(activity);
                successPopup.setMsgText("建卡成功！");
                successPopup.setBottomContentShow(false);
                successPopup.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, 0, 0);
                new Handler().postDelayed(() -> finishWithResult(), 1000);
            }

            private void finishWithResult() {
                Intent intent = new Intent();
                intent.putExtra("CARD_TYPE", 2);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }


            @Override
            protected void onCodeErr(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();
                activity.dismissOrdinaryDialog();

            }
        });

    }

    /**
     * Stores the id and name only when both are non-empty; otherwise it clears both, so
     * validateRedCard then reports that no item is selected.
     */
    public void setItem(String item, String name) {
        if (!TextUtils.isEmpty(item) && !TextUtils.isEmpty(name)) {
            redItemName.set(name);
            itemId = item;
        } else {
            redItemName.set(null);
            itemId = null;
        }

    }
}
