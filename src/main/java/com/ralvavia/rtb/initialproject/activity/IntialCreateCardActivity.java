/*
 * Lets the shop owner create a stored-value card, or edit an existing one, during first-run setup
 * through a data-bound form. The launching intent decides the mode: card_type 1001 with a
 * card_data parcel fills the form for editing, while any other value starts or resets a new card.
 * CardFormViewModel holds the form fields, opens the discount and duration picker dialogs,
 * validates the input and sends a create or update request. It opens the card list screen when the
 * server accepts that request.
 */
package com.ralvavia.rtb.initialproject.activity;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import retrofit2.Call;

import com.ralvavia.common.app.AppContext;
import com.ralvavia.common.util.ResourceUtil;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.BaseBindingActivity;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.HttpApi;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.cardmanage.model.RequestBlueCardModel;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.databinding.IntialCreateCardBinding;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentDiscount;
import com.ralvavia.rtb.widget.dialog.DialogFragmentDuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class IntialCreateCardActivity extends BaseBindingActivity {

    private IntialCreateCardBinding binding;

    @Override
    protected void initDataBinding() {
        // Inflates the layout and keeps the generated binding, through which the rest of the
        // activity reaches its views and view model.
        binding = (IntialCreateCardBinding) DataBindingUtil.setContentView(this, R.layout.activity_intial_create_card);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName();
    }

    @Override
    protected boolean isShouldHideKeyboard() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);

        binding.priceInput.setCType(0);
        mTitleBar.setSubtitleName(RtbApplication.getInstance().getSharedPreUtils().getStoreName());
        setTitle("创建储值卡");
        // The view model must be set before fillForm below reads it back through getViewModel.
        binding.setViewModel(new CardFormViewModel(this));

        // The default 1002 means add; only 1001 switches to edit mode and reads the card_data
        // parcel.
        if (getIntent().getIntExtra("card_type", 1002) == 1001) {
            ResponseCzCardListModel responseCzCardListModel = getIntent().getParcelableExtra("card_data");
            binding.getViewModel().fillForm(responseCzCardListModel);
        }
        // Cursors are shown again on focus because onPause hides them.
        binding.discountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) ((EditText)v).setCursorVisible(true);
            }
        });
        binding.priceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) ((EditText)v).setCursorVisible(true);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reaching this instance replaces the form: edit data for 1001, otherwise a
        // reset so fields from an earlier card do not carry into a new one.
        if (intent.getIntExtra("card_type", 1002) == 1001) {
            ResponseCzCardListModel responseCzCardListModel = intent.getParcelableExtra("card_data");
            binding.getViewModel().fillForm(responseCzCardListModel);
        } else {
            binding.getViewModel().resetForm();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.discountInput.setCursorVisible(false);
        binding.priceInput.setCursorVisible(false);
    }

    /**
     * Form state for the card screen, exposed as observable fields that the layout binds to. It
     * keeps the activity so it can show the loading dialog, open picker dialogs and start the list
     * screen.
     */
    public static class CardFormViewModel extends BaseViewModel {
        public final ObservableField<String> cardName = new ObservableField<>();
        public final ObservableField<String> price = new ObservableField<>();
        public final ObservableField<String> discount = new ObservableField<>();
        public final ObservableField<String> duration = new ObservableField<>();
        @Deprecated
        public final ObservableField<String> commission = new ObservableField<>();

        /**
         * Digit lists for the discount dialog's two wheels: the first excludes 0, the second
         * includes it.
         */
        public static final String[] digitsNonZero = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
        public static final String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        /**
         * Maps each duration label shown to the user to the month count sent to the server, with
         * the permanent label mapped to "0". LinkedHashMap keeps the insertion order used for the
         * dialog list. The entries are put from an instance initializer, so each new view model
         * writes the same keys again into the shared static map.
         */
        public static final Map<String, String> durationOptions = new LinkedHashMap<>();
        {
            durationOptions.put("1个月", "1");
            durationOptions.put("3个月", "3");
            durationOptions.put("6个月", "6");
            durationOptions.put("12个月", "12");
            durationOptions.put("36个月", "36");
            durationOptions.put("永久", "0");
        }

        /**
         * 编辑的类型：0 添加，1 修改
         */
        private int editMode = 0;
        /**
         * Set only by fillForm and sent only by updateCard.
         */
        private String cardId;
        /**
         * Discount digits are kept apart from the displayed discount text because submit sends
         * them concatenated, e.g. 8 and 5 give "85".
         */
        private String discountInteger;
        private String discountDecimal;
        private BaseActivity activity;

        public CardFormViewModel(BaseActivity activity) {
            this.activity = activity;
        }

        /**
         * 修改
         */
        private void updateCard(RequestBlueCardModel reqModel) {
            // The loading dialog is dismissed in complete(). On success the card list screen is
            // opened without finishing this activity.
            activity.dialogAppLoading.show();
            // cardId comes from fillForm, the only path that sets editMode to 1.
            reqModel.setID(cardId);
            HttpApi.updateBlueCard(reqModel, new ResponseCallback<BaseRes>() {
                @Override
                protected void onSuccess(Call<BaseRes> call, BaseRes response) {
                    activity.startActivity(new Intent(activity, InitialCardListActivity.class));
                }

                @Override
                protected void onCodeErr(Call<BaseRes> call, BaseRes response) {
                    ToastUtils.showToast(AppContext.get(), response.getMsg());
                }
                @Override
                protected void complete() {
                    super.complete();
                    activity.dialogAppLoading.dismiss();
                }
            });
        }

        /**
         * 添加
         */
        private void addCard(RequestBlueCardModel reqModel) {
            // Same flow as updateCard, but the request carries no ID.
            activity.dialogAppLoading.show();
            HttpApi.createBlueCard(reqModel, new ResponseCallback<BaseRes>() {
                @Override
                protected void onSuccess(Call<BaseRes> call, BaseRes response) {
                    activity.startActivity(new Intent(activity, InitialCardListActivity.class));
                }

                @Override
                protected void onCodeErr(Call<BaseRes> call, BaseRes response) {
                    ToastUtils.showToast(AppContext.get(), response.getMsg());
                }
                @Override
                protected void complete() {
                    super.complete();
                    activity.dialogAppLoading.dismiss();
                }
            });
        }

        /**
         * Only the first failing check shows its message, since the branches form an else-if
         * chain.
         */
        private boolean validateInput() {
            boolean valid = true;
            if (TextUtils.isEmpty(cardName.get())){
                ToastUtils.showToast("请输入卡名称");
                valid = false;
            } else if (!RoleUtils.isWithinLength(cardName.get(),16)){
                ToastUtils.showWarning("卡名最多8个汉字或16个英文、数字");
                valid = false;
            }else if (!RoleUtils.isValidName(cardName.get())){
                ToastUtils.showWarning("卡名仅支持中文、英文或数字，最多16个字符");
                valid = false;
            }else if (TextUtils.isEmpty(price.get())){
                ToastUtils.showToast("请输入充值金额");
                valid = false;
            }else if (RoleUtils.isZero(price.get().replaceAll(" ", "")
                    .replaceAll(ResourceUtil.getString(R.string.sum_type), ""))){
                ToastUtils.showToast("充值金额不能为0");
                valid = false;
            }else if (!RoleUtils.isValidMoney(price.get().replaceAll(" ", "")
                    .replaceAll(ResourceUtil.getString(R.string.sum_type), ""))){
                ToastUtils.showWarning(AppContext.get(),"金额"+ResourceUtil.getString(R.string.warning_input_money_err));
                valid = false;
            }else if (TextUtils.isEmpty(discount.get())){
                ToastUtils.showWarning(AppContext.get(), ResourceUtil.getString(R.string.warning_select_discount_err));
                valid = false;
            }else if (TextUtils.isEmpty(duration.get())){
                ToastUtils.showWarning(AppContext.get(), ResourceUtil.getString(R.string.warning_select_period_err));
                valid = false;
            }
            return valid;
        }

        public void resetForm() {
            // cardId is not cleared here; it is read only when editMode is 1, which only fillForm
            // sets.
            editMode = 0;
            cardName.set("");
            price.set("");
            discount.set("");
            duration.set("");
            discountDecimal = "";
            discountInteger = "";
        }

        public void fillForm(ResponseCzCardListModel model) {
            editMode = 1;
            cardId = model.id;
            // The label is rebuilt in the same form as the durationOptions keys so submit can map
            // it back: "0" becomes the permanent label, and "3" becomes 3个月, which maps back to
            // "3". A month count with no matching key makes that lookup return null.
            String durationStr = "0".equals(model.availableMonth)?"永久":(model.availableMonth + "个月");
            duration.set(durationStr);
            discount.set(ObjectUtils.formatDiscount(model.discountrate));
            discountInteger = ObjectUtils.getDiscountPart(model.discountrate, 1);
            discountDecimal = ObjectUtils.getDiscountPart(model.discountrate, 2);

            // The price is parsed as a BigDecimal and truncated to whole units, e.g. "99.50" shows
            // as 99; a non-numeric price throws NumberFormatException.
            price.set( new BigDecimal(model.price).intValue() + "");
            cardName.set(model.name);
        }

        /**
         * discount
         */
        public void showDiscountDialog() {
            final DialogFragmentDiscount dialogDiscount = new DialogFragmentDiscount();
            //设置折扣
            dialogDiscount.setDiscountDatas(Arrays.asList(digitsNonZero), Arrays.asList(digits));
            dialogDiscount.setDefaultPositionOne(0);
            dialogDiscount.setDefaultPositionTwo(0);
            // The current discount parts are handed to the dialog alongside index 0 for both
            // wheels.
            dialogDiscount.setDefautDiscount(discountInteger, discountDecimal);
            //监听
            dialogDiscount.setDialogDiscountListener(new DialogFragmentDiscount.DialogDiscountListener() {
                @Override
                public void returnDatas(String first, String second) {
                    // A zero second digit is dropped only from the display: picking 9 and 0 shows
                    // "9" but submit still sends "90", while 8 and 5 show "8.5" and send "85".
                    if ("0".equals(second)) {
                        discount.set(first);
                    } else {
                        discount.set(first + '.' + second);
                    }
                    discountInteger = first;
                    discountDecimal = second;
                }
            });
            dialogDiscount.show(activity.getSupportFragmentManager(), "DialogFragment");
        }

        /**
         * duration
         */
        public void showDurationDialog() {
            final DialogFragmentDuration dialogDiscount = new DialogFragmentDuration();
            // Labels come from the map's keys in insertion order. The dialog returns the chosen
            // label, which submit later maps to a month count.
            dialogDiscount.setDurationDatas(new ArrayList<>(durationOptions.keySet()));
            dialogDiscount.setDefaultItem(0);
            dialogDiscount.setDefaultDuration(duration.get());
            dialogDiscount.setDialogDiscountListener(new DialogFragmentDuration.DialogDurationListener() {
                @Override
                public void returnDatas(String value) {
                    duration.set(value);
                }
            });
            dialogDiscount.show(activity.getSupportFragmentManager(), "DialogFragmentDuration");
        }

        public void submit() {
            if (!validateInput()) return;
            // Local price, name and duration shadow the fields. Here duration is the month count
            // looked up from the chosen label, e.g. 永久 gives "0".
            String price = this.price.get().replaceAll(" ", "").replaceAll(ResourceUtil.getString(R.string.sum_type), "");
            String name = cardName.get();
            String discountRate = discountInteger+discountDecimal;
            String duration = durationOptions.get(this.duration.get());
            RequestBlueCardModel reqModel = new RequestBlueCardModel();

            // Every request from this form uses card type "1" and a list holding one VipListBean
            // with the discount and price.
            reqModel.setCardType("1");
            reqModel.setAvailableMonth(duration);

            reqModel.setName(name);

            ArrayList<RequestBlueCardModel.VipListBean> vipList = new ArrayList<>();
            RequestBlueCardModel.VipListBean vipListBean = new RequestBlueCardModel.VipListBean();
            vipListBean.setDiscountrate(discountRate);
            vipListBean.setPrice(price);
            vipList.add(vipListBean);
            reqModel.setVipList(vipList);

            // editMode picks the request: 1, set by fillForm, updates the card with cardId; 0,
            // from a new or reset form, creates one.
            if (editMode == 1) updateCard(reqModel);
            else addCard(reqModel);
        }
    }
}
