/*
 * Lets staff carry out one of three card operations for a customer, chosen by the integer
 * `service_type` intent extra: 4097 tops up an existing stored-value card, 4098 sells a new card,
 * and 4099 records an old card's remaining balance. `handleIntent` reads the extras into fields.
 * `initViews` then binds the views, shows the customer header and sets up the amount field and
 * card panel for that mode, so `handleIntent` must have run first. `loadData` fetches the payment
 * methods; the payment and staff dialogs fill `selectedPayMent` and `waiters`. The confirm button
 * sends the request for the mode, and on success the screen shows a dialog and finishes with
 * `RESULT_OK` after 1500 ms.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.content.Intent;
import android.os.Handler;
import androidx.annotation.StringRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;

import com.ralvavia.lib.app.AppContext;
import com.ralvavia.lib.util.ResourceUtil;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.HttpApi;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.cardmanage.model.RequestBuyCardModel;
import com.ralvavia.rtb.cardmanage.model.RequestRenewBlueCardModel;
import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.cardmanage.model.CustomerDetailModel;
import com.ralvavia.rtb.util.CardTypeTabUtil;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.NumberUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentBuyCardPayMent;
import com.ralvavia.rtb.widget.dialog.DialogFragmentWaiterList;
import com.ralvavia.rtb.widget.dialog.DialogSaveSuccess;

import java.util.ArrayList;
import java.util.Map;

public class CustomerBuyCardActivity extends BaseWithTitleBarActivity {
    @BindView(R.id.rl_payment)
    ViewGroup rlPayMent;
    @BindView(R.id.tv_pay_ment_name)
    TextView tvPayMentName;
    @BindView(R.id.rl_responsible_person)
    ViewGroup rlResponsiblePerson;
    @BindView(R.id.tv_customer_detail_member_code)
    TextView tvCustomerDetailMemberCode;
    @BindView(R.id.tv_customer_detail_name)
    TextView tvCustomerDetailName;
    @BindView(R.id.tv_customer_detail_constellation)
    TextView customerDetailConstellationTv;
    @BindView(R.id.customer_detail_sex_img)
    ImageView customerDetailSexImg;
    /**
     * Customer fields are copied from intent extras in `handleIntent`; the empty-string defaults
     * are overwritten there even when an extra is absent.
     */
    private String customerCode = "";
    private String constellation = "";
    @BindView(R.id.star_level)
    ImageView starLevel;
    @BindView(R.id.et_card_no)
    EditText et_card_no;
    @BindView(R.id.group_no)
    ViewGroup group_no;
    private String customerName;
    private String customerGender;
    private String starLevelFlag;
    /**
     * Server id of the card being sold, topped up or recorded. It is set by whichever of
     * `showBlueCard`, `showRedCard` or `showCardFromDetail` ran for the current mode, and sent as
     * `CardID` by every submit path.
     */
    private String cardId;
    /**
     * Id of the customer's existing card. Only `showCardFromDetail` sets it (mode 4097), and only
     * `renewBlueCard` sends it, so it stays "" in the other modes.
     */
    private String customerCardId = "";
    @BindView(R.id.rl_blue_card)
    ViewGroup rl_blue_card;
    @BindView(R.id.tv_confirm_payment)
    TextView tvConfirm;
    @BindView(R.id.tv_blue_card_name)
    TextView tv_blue_card_name;
    @BindView(R.id.card_blue_level_discount)
    TextView card_blue_level_discount;
    @BindView(R.id.card_blue_code)
    TextView card_blue_code;
    @BindView(R.id.tv_blue_recharge_amount)
    TextView tv_blue_recharge_amount;
    @BindView(R.id.tv_blue_use_term)
    TextView tv_blue_use_term;
    @BindView(R.id.rl_red_card)
    ViewGroup rl_red_card;
    @BindView(R.id.tv_red_card_name)
    TextView tv_red_card_name;
    @BindView(R.id.card_red_level_discount)
    TextView card_red_level_discount;
    @BindView(R.id.card_red_code)
    TextView card_red_code;
    @BindView(R.id.tv_red_recharge_amount)
    TextView tv_red_recharge_amount;
    @BindView(R.id.tv_red_use_term)
    TextView tv_red_use_term;
    @BindView(R.id.tv_input_amount)
    TextView tv_input_amount;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_waiter_name)
    TextView tv_waiter_name;
    @BindView(R.id.tv_waiter_id)
    TextView tv_waiter_id;
    @BindView(R.id.tv_waiter_hair)
    TextView tv_waiter_hair;
    @BindView(R.id.vw_gender)
    View vw_gender;
    @BindView(R.id.tv_rrr)
    TextView tv_rrr;
    @BindView(R.id.tv_please_person)
    TextView tv_please_person;
    @BindView(R.id.iv_amount_next)
    ImageView iv_amount_next;
    /**
     * Sent as the customer id by all three submit paths.
     */
    private String customerId;
    /**
     * Payment method picked in the payment dialog; null until the user picks one. When its system
     * payment method id is "6", both the confirm label and the submitted price are forced to zero.
     */
    private ResponseCardPayModel.ValBean selectedPayMent;
    /**
     * Staff chosen in the waiter dialog; the whole list is replaced on each save. Display and the
     * old-card request use only the first entry, while new-card and top-up requests send every
     * entry.
     */
    private ArrayList<ResponseWaiterListModel.ValBean> waiters = new ArrayList<>();

    private int shareType; //1:会员卡 否则:计次卡
    /**
     * Mode taken from the `service_type` extra: 4097, 4098 or 4099, or -1 when the extra is
     * missing, which makes `setupAmountInput` stop with an error toast.
     */
    private int serviceType;
    /**
     * Format string for the confirm button with one price argument: `buy_old_card` in mode 4099
     * and `buy_card` otherwise, chosen in `handleIntent`.
     */
    @StringRes
    private int titleResId;
    /**
     * Choices passed to the payment dialog; replaced only when the server returns a non-empty
     * list, so a failed or empty reload keeps the previous list.
     */
    private ArrayList<ResponseCardPayModel.ValBean> payMents = new ArrayList<>();


    /**
     * Converts each chosen staff member into a new-card request bean carrying the employee id and
     * position id, in the same order. An empty input gives an empty list.
     */
    private ArrayList<RequestBuyCardModel.OmSaleorderServiceEmployeeBean> toOmEmployeeList(ArrayList<ResponseWaiterListModel.ValBean> list) {
        ArrayList<RequestBuyCardModel.OmSaleorderServiceEmployeeBean> result = new ArrayList<>();
        RequestBuyCardModel.OmSaleorderServiceEmployeeBean employee;
        for (int i = 0; i < list.size(); i++) {
            employee = new RequestBuyCardModel.OmSaleorderServiceEmployeeBean();
            employee.setHr_employee_ID(list.get(i).getId());
            employee.setHrPositionId(list.get(i).getPositionId());
            result.add(employee);
        }
        return result;
    }

    private void initEmpty() {

    }

    /**
     * Checks in order that staff are chosen, an amount is entered and an old card number is
     * entered, and shows a toast for the first failed check. Otherwise it posts a flat form map,
     * so only the first chosen staff member is sent as `ServiceEmployeeID`; the waiter dialog is
     * single-choice in this mode.
     */
    private void submitOldCard(int shareType) {
        String amount = et_amount.getText().toString();
        if (CollectionUtils.isEmpty(waiters)) {
            ToastUtils.show(AppContext.getContext(), "请选择经办人员");
        } else if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(AppContext.getContext(), "请输入金额");
        } else {
            String cardNo = et_card_no.getText().toString();
            if (TextUtils.isEmpty(cardNo)) {
                ToastUtils.show(AppContext.getContext(), "请输入老卡卡号");
            } else {
                // The loading dialog opened here is closed in the callback's `complete`, which
                // runs for success and failure alike.
                dialogAppLoading.show();
                Map<String, String> param = new ArrayMap<>();
                param.put("VipPrice", amount);
                param.put("CrmCustomerID", customerId);
                param.put("CardID", cardId);
                param.put("ServiceEmployeeID", toOmEmployeeList(waiters).get(0).getHr_employee_ID());
                param.put("MemberCardNumber", cardNo);
                HttpApi.recordOldCard(param, new ResponseCallback() {
                    // These are not overrides: `onSuccess` and `onCodeErr` below cast the raw
                    // response to `BaseRes` and route it here.
                    protected void handleSuccess(Call<BaseRes> call, BaseRes res) {
                        final DialogSaveSuccess dialog = new DialogSaveSuccess(CustomerBuyCardActivity.this);
                        dialog.setMsgContent("补办成功！");
                        dialog.show();
                        // The success dialog stays visible for 1500 ms before the screen returns
                        // `RESULT_OK` to its caller and closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 1500);
                    }

                    protected void handleFailure(Call<BaseRes> call, BaseRes res) {
                        ToastUtils.show(AppContext.getContext(), res.getMsg());
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        dialogAppLoading.dismiss();
                    }

                    @Override
                    protected void onCodeErr(Call call, Object o) {
                        handleFailure(call, (BaseRes) o);
                    }

                    @Override
                    protected void onSuccess(Call call, Object o) {
                        handleSuccess(call, (BaseRes) o);
                    }
                });
            }

        }
    }

    /**
     * Fills the stored-value card panel from the card picked on the previous screen and pre-fills
     * the amount with the card price. An `availableMonth` of "0" is shown as permanent; any other
     * value is shown as a month count, so "12" becomes "12个月".
     */
    private void showBlueCard(ResponseCzCardListModel czData) {
        tv_blue_card_name.setText(czData.name);
        card_blue_level_discount.setText(ObjectUtils.formatDiscount(czData.discountrate));
        card_blue_code.setText(czData.companyUniqueCode);
        tv_blue_recharge_amount.setText(ResourceUtil.getString(R.string.sum_type) + " " + ObjectUtils.formatPrice(czData.price));
        String month;
        if ("0".equals(czData.availableMonth)) {
            month = "永久";
        } else {
            month = czData.availableMonth + "个月";
        }
        tv_blue_use_term.setText(month);

        // The amount watcher is already registered when this runs, so this `setText` first
        // rewrites the confirm label through `titleResId`. The next line then overwrites it using
        // `R.string.buy_card`.
        et_amount.setText(ObjectUtils.formatPrice(czData.price));
        tvConfirm.setText(String.format(getResources().getString(R.string.buy_card), ObjectUtils.formatPrice(czData.price)));
        cardId = czData.id;

    }


    /**
     * Same as `showBlueCard`, but for the count card panel. The use count followed by "次" goes
     * where the stored-value panel shows the discount, and the confirm label uses `titleResId`.
     */
    private void showRedCard(ResponseJcCardListModel jcData) {
        tv_red_card_name.setText(jcData.name);
        card_red_level_discount.setText(jcData.cardcount + "次");
        card_red_code.setText(jcData.companyUniqueCode);
        tv_red_recharge_amount.setText(ResourceUtil.getString(R.string.sum_type) + " " + ObjectUtils.formatPrice(jcData.price));
        String month;
        if ("0".equals(jcData.availableMonth)) {
            month = "永久";
        } else {
            month = jcData.availableMonth + "个月";
        }
        tv_red_use_term.setText(month);

        et_amount.setText(ObjectUtils.formatPrice(jcData.price));
        tvConfirm.setText(String.format(getResources().getString(titleResId), ObjectUtils.formatPrice(jcData.price)));
        cardId = jcData.id;
    }

    /**
     * Used only for top-up (4097). It fills the stored-value panel from the customer's existing
     * card. A card month of "0" shows as permanent; otherwise the end timestamp is formatted as a
     * year-month-day date followed by "截止". Besides `cardId`, it records `customerCardId` for
     * `renewBlueCard`.
     */
    private void showCardFromDetail(CustomerDetailModel.ValBean.CardListBean card) {
        tv_blue_card_name.setText(card.getCardName());
        card_blue_level_discount.setText(ObjectUtils.formatDiscount(card.getDiscountrate()));
        card_blue_code.setText(card.getCompanyuniquecode());
        tv_blue_recharge_amount.setText(ResourceUtil.getString(R.string.sum_type) + ObjectUtils.formatPrice(card.getCardPrice()));
        String month;
        if ("0".equals(card.getCardMonth())) {
            month = "永久";
        } else {
            month = DateUtils.formatTimestamp(card.getFixEnddateForLong(), DateUtils.getFormat("yyyy年MM月dd日")) + "截止";
        }
        tv_blue_use_term.setText(month);

        et_amount.setText(ObjectUtils.formatPrice(card.getCardPrice()));
        tvConfirm.setText(String.format(getResources().getString(R.string.buy_card), ObjectUtils.formatPrice(card.getCardPrice())));
        cardId = card.getCardId();
        customerCardId = card.getCustomerCardId();
    }

    /**
     * Same conversion as `toOmEmployeeList`, but into the top-up request's own employee bean type.
     */
    private ArrayList<RequestRenewBlueCardModel.OmSaleorderServiceEmployeeBean> toRenewEmployeeList(ArrayList<ResponseWaiterListModel.ValBean> list) {
        ArrayList<RequestRenewBlueCardModel.OmSaleorderServiceEmployeeBean> result = new ArrayList<>();
        RequestRenewBlueCardModel.OmSaleorderServiceEmployeeBean employee;
        for (int i = 0; i < list.size(); i++) {
            employee = new RequestRenewBlueCardModel.OmSaleorderServiceEmployeeBean();
            employee.setHr_employee_ID(list.get(i).getId());
            employee.setHrPositionId(list.get(i).getPositionId());
            result.add(employee);
        }
        return result;
    }

    /**
     * With `serviceType` -1 this only shows a toast, so no watcher is added and no card panel is
     * filled. Otherwise it registers the amount watcher first, so the programmatic `setText` calls
     * in the `show*Card` methods already update the hint and confirm label. It then picks the
     * panel and card source for the mode.
     */
    private void setupAmountInput() {
        if (serviceType == -1) {
            ToastUtils.show(AppContext.getContext(), "数据出错！");
        } else {
            et_amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty amount hides the label beside the field and restores the hint for
                    // the mode; any typed text clears the hint.
                    if (TextUtils.isEmpty(s.toString())) {
                        tv_input_amount.setVisibility(View.INVISIBLE);
                        if (serviceType == 4099) {
                            et_amount.setHint("请输入老卡剩余金额");
                        } else {
                            et_amount.setHint("请输入充值金额");
                        }
                    } else {
                        et_amount.setHint("");
                        tv_input_amount.setVisibility(View.VISIBLE);
                    }

                    // The confirm label shows the entered amount unless the selected payment
                    // method's system id is "6", in which case it shows "0".
                    if (selectedPayMent == null) {
                        tvConfirm.setText(String.format(getResources().getString(titleResId), ObjectUtils.formatPrice(s.toString())));
                    } else {
                        tvConfirm.setText(String.format(getResources().getString(titleResId), selectedPayMent.getSystempaymentmethodid().equals("6") ? "0" : ObjectUtils.formatPrice(s.toString())));
                    }

                }
            });

            switch (serviceType) {
                // For top-up the amount field cannot be focused, so the amount stays fixed at the
                // card price that `showCardFromDetail` writes into it. The `card_data` extra must
                // hold a `CustomerDetailModel` card here.
                case 4097: //充值
                    setTitle("充值");
                    tv_amount.setText("充值金额");
                    rl_blue_card.setVisibility(View.VISIBLE); //充值只显示会员卡
                    rl_red_card.setVisibility(View.GONE);
                    et_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    iv_amount_next.setVisibility(View.INVISIBLE);
                    et_amount.setFocusable(false);
                    et_amount.setFocusableInTouchMode(false);
                    CustomerDetailModel.ValBean.CardListBean card = getIntent().getParcelableExtra("card_data");
                    showCardFromDetail(card);
                    break;

                // For a new sale the amount is likewise locked to the card price. `card_data` must
                // match `shareType`: a stored-value card model when it is 1, a count card model
                // otherwise. With `shareType` -1 only a toast is shown and no panel is filled.
                case 4098: //买卡
                    tv_amount.setText("充值金额");
                    if (shareType == -1) {
                        ToastUtils.show(AppContext.getContext(), "数据出错");
                    } else {
                        et_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        iv_amount_next.setVisibility(View.INVISIBLE);
                        et_amount.setFocusable(false);
                        et_amount.setFocusableInTouchMode(false);
                        if (shareType == 1) { //会员卡
                            rl_blue_card.setVisibility(View.VISIBLE);
                            rl_red_card.setVisibility(View.GONE);
                            ResponseCzCardListModel czData = getIntent().getParcelableExtra("card_data");
                            showBlueCard(czData);

                        } else { //计次卡
                            rl_blue_card.setVisibility(View.GONE);
                            rl_red_card.setVisibility(View.VISIBLE);
                            ResponseJcCardListModel jcData = getIntent().getParcelableExtra("card_data");
                            showRedCard(jcData);
                        }
                    }
                    break;

                // For an old card the amount stays editable, the payment row is hidden and the
                // card number group is shown. Here a missing `shareType` (-1) falls into the count
                // card branch.
                case 4099: //补录老卡
                    setTitle("补录老卡");
                    tv_amount.setText("剩余金额");
                    et_amount.setHint("请输入老卡剩余金额");
                    rlPayMent.setVisibility(View.GONE); //补录老卡不需要选择支付方式
                    group_no.setVisibility(View.VISIBLE);

                    if (shareType == 1) { //会员卡
                        rl_blue_card.setVisibility(View.VISIBLE);
                        rl_red_card.setVisibility(View.GONE);
                        ResponseCzCardListModel czData = getIntent().getParcelableExtra("card_data");
                        showBlueCard(czData);
                    } else { //计次卡
                        rl_blue_card.setVisibility(View.GONE);
                        rl_red_card.setVisibility(View.VISIBLE);
                        ResponseJcCardListModel jcData = getIntent().getParcelableExtra("card_data");
                        showRedCard(jcData);
                    }

                    // Clears the card price written by the `show*Card` call, so the user must type
                    // the remaining balance. The watcher then resets the hint and sets the confirm
                    // label to the formatted empty amount.
                    et_amount.setText("");

                    break;
            }
        }

    }

    /**
     * Checks in order that staff are chosen, a payment method is picked and an amount is entered.
     * It then builds one request for both card kinds, with price "0" when the payment's system id
     * is "6". A `shareType` of 1 goes to `buyMemberCard`; any other value goes to `buyCountCard`.
     * Both callbacks show the same success dialog and finish after 1500 ms.
     */
    private void submitNewCard(int shareType) {
        String amount = et_amount.getText().toString();
        if (CollectionUtils.isEmpty(waiters)) {
            ToastUtils.show(AppContext.getContext(), "请选择经办人员");
        } else if (selectedPayMent == null) {
            ToastUtils.show(AppContext.getContext(), "请选择支付方式");
        } else if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(AppContext.getContext(), "请输入金额");
        } else {
            dialogAppLoading.show();
            RequestBuyCardModel model = new RequestBuyCardModel();
            model.setCardID(cardId);
            model.setCrmCustomerID(customerId);
            model.setPrCompanypaymentmethodId(selectedPayMent.getCompanyPayid());
            model.setVipPrice(selectedPayMent.getSystempaymentmethodid().equals("6") ? "0" : amount);
            model.setOmSaleorderServiceEmployee(toOmEmployeeList(waiters));
            if (shareType == 1) { //会员卡
                HttpApi.buyMemberCard(model, new ResponseCallback() {
                    protected void handleSuccess(Call<BaseRes> call, BaseRes res) {
                        final DialogSaveSuccess dialog = new DialogSaveSuccess(CustomerBuyCardActivity.this);
                        dialog.setMsgContent("办卡成功！");
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 1500);
                    }

                    protected void handleFailure(Call<BaseRes> call, BaseRes res) {
                        ToastUtils.show(AppContext.getContext(), res.getMsg());
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        dialogAppLoading.dismiss();
                    }

                    @Override
                    protected void onCodeErr(Call call, Object o) {
                        handleFailure(call, (BaseRes) o);
                    }

                    @Override
                    protected void onSuccess(Call call, Object o) {
                        handleSuccess(call, (BaseRes) o);
                    }
                });
            } else { //计次卡
                HttpApi.buyCountCard(model, new ResponseCallback() {
                    protected void handleSuccess(Call<BaseRes> call, BaseRes res) {
                        final DialogSaveSuccess dialog = new DialogSaveSuccess(CustomerBuyCardActivity.this);
                        dialog.setMsgContent("办卡成功！");
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 1500);
                    }

                    protected void handleFailure(Call<BaseRes> call, BaseRes res) {
                        ToastUtils.show(AppContext.getContext(), res.getMsg());
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        dialogAppLoading.dismiss();
                    }

                    @Override
                    protected void onCodeErr(Call call, Object o) {
                        handleFailure(call, (BaseRes) o);
                    }

                    @Override
                    protected void onSuccess(Call call, Object o) {
                        handleSuccess(call, (BaseRes) o);
                    }
                });
            }

        }
    }

    /**
     * Subtitle comes from the value stored in shared preferences, not from the intent.
     */
    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle();
    }

    /**
     * Depends on `serviceType` having been read from the intent. For -1 or any value outside the
     * three modes it falls back to the `customer_buy_card` string.
     */
    @Override
    protected String getTitleName() {
        String title = "";
        switch (serviceType) {
            case 4097:
                title = "充值";
                break;
            case 4098:
                title = "会员办卡";
                break;
            case 4099:
                title = "补录老卡";
                break;
            default:
                title = getResources().getString(R.string.customer_buy_card);
                break;
        }
        return title;
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    /**
     * Callers must use these exact extra keys, including `customer_gener` and `shareTypt` as
     * spelled. `shareType` and `serviceType` are read from `getIntent()` rather than from the
     * `intent` parameter, and -1 marks each as missing.
     */
    @Override
    protected void handleIntent(Intent intent) {
        customerId = intent.getStringExtra("customer_id");
        customerCode = intent.getStringExtra("customer_code");
        customerName = intent.getStringExtra("customer_name");
        customerGender = intent.getStringExtra("customer_gener");
        starLevelFlag = intent.getStringExtra("customer_staryn");
        constellation = intent.getStringExtra("customer_constellation");
        shareType = getIntent().getIntExtra("shareTypt", -1);
        serviceType = getIntent().getIntExtra("service_type", -1);
        titleResId = serviceType == 4099 ? R.string.buy_old_card : R.string.buy_card;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_buy_card;
    }

    /**
     * `ButterKnife.bind` has to come before the two setup calls, because both write into bound
     * views.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        showCustomerInfo();
        setupAmountInput();
        initEmpty();
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Payment methods are fetched up front so the payment dialog has choices when opened.
     */
    @Override
    protected void loadData() {
        loadPayMents();
    }

    /**
     * An empty or null constellation hides its view; the text is still assigned so the view stays
     * consistent if it is shown again.
     */
    private void showCustomerInfo() {
        tvCustomerDetailName.setText(customerName);
        tvCustomerDetailMemberCode.setText(customerCode);
        if (TextUtils.isEmpty(constellation)) {
            customerDetailConstellationTv.setVisibility(View.GONE);
        }
        customerDetailConstellationTv.setText(constellation);
        CardTypeTabUtil.setSexImage(customerGender, customerDetailSexImg);
        CardTypeTabUtil.setStarLevel(starLevelFlag, starLevel);
    }

    /**
     * Shows only the first chosen staff member. A gender parsed as 0 gets the women drawable, and
     * any other result gets the man drawable. `tv_rrr` is shown when more than one member is
     * chosen. With none chosen, only the prompt is made visible.
     */
    private void showWaiter() {
        if (waiters != null && waiters.size() > 0) {
            tv_please_person.setVisibility(View.GONE);
            tv_waiter_name.setText(waiters.get(0).getEmpName());
            tv_waiter_id.setText(waiters.get(0).getEmpCode());
            tv_waiter_hair.setText(waiters.get(0).getPositionName());
            if (NumberUtils.toInt(waiters.get(0).getGender()) == 0) {
                vw_gender.setBackgroundResource(R.drawable.women);
            } else {
                vw_gender.setBackgroundResource(R.drawable.man);
            }
            if (waiters.size() > 1) {
                tv_rrr.setVisibility(View.VISIBLE);
            } else {
                tv_rrr.setVisibility(View.GONE);
            }
        } else {
            tv_please_person.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the staff list each time the row is tapped and opens a selection dialog. A null list
     * shows a toast and opens nothing. Old-card mode limits the dialog to a single choice, which
     * matches `submitOldCard` sending only one employee id.
     */
    private void chooseWaiter() {
        dialogAppLoading.show();
        HttpApi.getWaiterList(new ResponseCallback() {
            protected void handleSuccess(Call<BaseRes<ArrayList<ResponseWaiterListModel.ValBean>>> call, BaseRes<ArrayList<ResponseWaiterListModel.ValBean>> res) {
                if (res.getData() == null) {
                    ToastUtils.show(AppContext.getContext(), "暂无经办人员");
                } else {
                    DialogFragmentWaiterList fragmentWaiterList = new DialogFragmentWaiterList();
                    if (serviceType == 4099) {
                        fragmentWaiterList.setSingle(true);
                    }
                    // Previously chosen waiters are re-ticked by matching employee id. The
                    // response items themselves are mutated.
                    if(waiters != null && waiters.size() > 0) {
                        // Nested scan over every returned item against every chosen one; an item
                        // is ticked whenever any chosen id equals its id.
                        for (int i = 0; i <res.getData().size(); i++) {
                            for (int j = 0; j <waiters.size() ; j++) {
                                if(res.getData().get(i).getId().equals(waiters.get(j).getId())) {
                                    res.getData().get(i).setCheck(true);
                                }
                            }
                        }
                    }

                    fragmentWaiterList.setWaiterListData(res.getData());
                    fragmentWaiterList.setISaveWaiterListListener(new DialogFragmentWaiterList.ISaveWaiterListListener() {
                        @Override
                        public void saveWaiter(ArrayList<ResponseWaiterListModel.ValBean> waiterVals) {
                            // The dialog's saved list replaces the field outright, so deselecting
                            // everyone empties `waiters` and the submit paths then ask for staff
                            // again.
                            waiters = waiterVals;
                            showWaiter();
                        }
                    });
                    fragmentWaiterList.show(getSupportFragmentManager(), "dialogfragmentwaiterlist");
                }
            }

            protected void handleFailure(Call<BaseRes<ArrayList<ResponseWaiterListModel.ValBean>>> call, BaseRes<ArrayList<ResponseWaiterListModel.ValBean>> res) {
                ToastUtils.show(AppContext.getContext(), res.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }

            @Override
            protected void onCodeErr(Call call, Object o) {
                handleFailure(call, (BaseRes) o);
            }

            @Override
            protected void onSuccess(Call call, Object o) {
                handleSuccess(call, (BaseRes) o);
            }
        });
    }

    /**
     * Shows the loading dialog and replaces `payMents` only on a non-empty result. An empty
     * success leaves the earlier list, and a failure shows the server message.
     */
    private void loadPayMents() {
        dialogAppLoading.show();
        HttpApi.getPayMents(new ResponseCallback() {
            protected void handleSuccess(Call<BaseRes<ArrayList<ResponseCardPayModel.ValBean>>> call, BaseRes<ArrayList<ResponseCardPayModel.ValBean>> res) {
                if (!CollectionUtils.isEmpty(res.getData())) {
                    payMents = res.getData();
                }
            }

            protected void handleFailure(Call<BaseRes<ArrayList<ResponseCardPayModel.ValBean>>> call, BaseRes<ArrayList<ResponseCardPayModel.ValBean>> res) {
                ToastUtils.show(AppContext.getContext(), res.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }

            @Override
            protected void onCodeErr(Call call, Object o) {
                handleFailure(call, (BaseRes) o);
            }

            @Override
            protected void onSuccess(Call call, Object o) {
                handleSuccess(call, (BaseRes) o);
            }
        });
    }

    /**
     * Top-up validation runs in a different order from the other submit paths: amount first, then
     * staff, then payment method. The request carries `customerCardId` from `showCardFromDetail`
     * and sends price "0" when the payment's system id is "6".
     */
    private void renewBlueCard() {
        String amount = et_amount.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(AppContext.getContext(), "请输入充值金额");
        } else if (CollectionUtils.isEmpty(waiters)) {
            ToastUtils.show(AppContext.getContext(), "请选择经办人员");
        } else if (selectedPayMent == null) {
            ToastUtils.show(AppContext.getContext(), "请选择支付方式");
        } else {
            dialogAppLoading.show();
            RequestRenewBlueCardModel model = new RequestRenewBlueCardModel();
            model.setCardID(cardId);
            model.setVipPrice(selectedPayMent.getSystempaymentmethodid().equals("6") ? "0" : amount);
            model.setPrCompanypaymentmethodId(selectedPayMent.getCompanyPayid());
            model.setCrmCustomerID(customerId);
            model.setCrmCustomerCardID(customerCardId);
            model.setOmSaleorderServiceEmployee(toRenewEmployeeList(waiters));
            HttpApi.renewBlueCard(model, new ResponseCallback() {
                protected void handleSuccess(Call<BaseRes> call, BaseRes res) {
                    final DialogSaveSuccess dialog = new DialogSaveSuccess(CustomerBuyCardActivity.this);
                    dialog.setMsgContent("充值成功！");
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 1500);
                }

                protected void handleFailure(Call<BaseRes> call, BaseRes res) {
                    ToastUtils.show(AppContext.getContext(), res.getMsg());
                }

                @Override
                protected void complete() {
                    super.complete();
                    dialogAppLoading.dismiss();
                }

                @Override
                protected void onCodeErr(Call call, Object o) {
                    handleFailure(call, (BaseRes) o);
                }

                @Override
                protected void onSuccess(Call call, Object o) {
                    handleSuccess(call, (BaseRes) o);
                }
            });
        }
    }

    /**
     * One handler for three views. The payment row opens the payment dialog, the confirm button
     * submits according to `serviceType`, and the responsible-person row opens the staff chooser.
     */
    @OnClick({R.id.rl_payment, R.id.tv_confirm_payment, R.id.rl_responsible_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_payment:
                DialogFragmentBuyCardPayMent fragmentBuyCardPayMent = new DialogFragmentBuyCardPayMent();
                fragmentBuyCardPayMent.setPayMents(payMents);
                fragmentBuyCardPayMent.setOnPayMentID(new DialogFragmentBuyCardPayMent.OnPayMentID() {
                    @Override
                    public void onPayID(ResponseCardPayModel.ValBean payMentID) {
                        // A null pick clears the shown name but leaves any earlier
                        // `selectedPayMent` in place. A system id of "6" shows "0.0" on the
                        // confirm label; otherwise it shows the formatted current amount.
                        if (payMentID != null) {
                            selectedPayMent = payMentID;
                            tvPayMentName.setText(payMentID.getName());
                            if (selectedPayMent.getSystempaymentmethodid().equals("6")) {
                                tvConfirm.setText(String.format(getResources().getString(titleResId), "0.0"));
                            } else {
                                tvConfirm.setText(String.format(getResources().getString(titleResId), ObjectUtils.formatPrice(et_amount.getText().toString())));
                            }
                        } else {
                            tvPayMentName.setText("");
                        }
                    }
                });
                fragmentBuyCardPayMent.show(getSupportFragmentManager(), "dialogFragmentBuyCardPayMent");
                break;
            case R.id.tv_confirm_payment: //确认和支付

                // Any `serviceType` outside the three modes, including -1, makes the confirm
                // button do nothing.
                if (serviceType == 4097) { //充值
                    renewBlueCard();
                } else if (serviceType == 4098) { //会员办卡
                    submitNewCard(shareType);
                } else if (serviceType == 4099) { //补录老卡
                    submitOldCard(shareType);
                }
                break;
            case R.id.rl_responsible_person:
                chooseWaiter();
                break;
        }
    }

    /**
     * Payment methods are reloaded on network refresh so the payment dialog does not keep an empty
     * list from an earlier failed load.
     */
    @Override
    protected void refreshNet() {
        super.refreshNet();
        loadPayMents();
    }
}
