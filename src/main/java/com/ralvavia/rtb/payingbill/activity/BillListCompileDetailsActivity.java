/*
 * Lets a user edit one line item of a sale order and post the changes back to the server. The
 * editable parts are quantity, price, payment method, service staff and remark. handleIntent
 * stores the item and order ids from the launching intent. initViews fills the views from that
 * item, so orderItem must be set before it runs, and loadData fetches the payment methods that the
 * payment dialog later offers. The fields buyCount, unitPrice, discountFactor, payAmount and
 * receivedAmount are shared state: the plus and minus buttons, the keyboard OK handler and the
 * dialog callback each rewrite them, and save sends them as they stand. Staff picked in another
 * screen arrive through onNewIntent and replace the item's own staff on save.
 */
package com.ralvavia.rtb.payingbill.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.cardmanage.activity.ChooseResponsiblePersonActivity;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.payingbill.model.CardListResponse;
import com.ralvavia.rtb.payingbill.model.RequestUpdateSaleOrderItemDetailModel;
import com.ralvavia.rtb.payingbill.model.ResponseOrderDetailModel;
import com.ralvavia.rtb.payingbill.model.ResponsePayMentModel;
import com.ralvavia.rtb.util.CardTypeTabUtil;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.NumberUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentPayment;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.KeyboardUtil;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.MyKeyBoardView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

public class BillListCompileDetailsActivity extends BaseWithTitleBarActivity {
    // 键盘
    KeyboardUtil keyboardUtil;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.ll_employee_layout)
    LinearLayout llEmployeeLayout;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_waiter_id)
    TextView tvWaiterId;
    @BindView(R.id.tv_waiter_gender)
    ImageView tvWaiterGender;
    @BindView(R.id.tv_waiter_more)
    TextView tvWaiterMore;
    @BindView(R.id.ll_input_view)
    LinearLayout llInputView;
    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboardView;
    @BindView(R.id.ll_keyboard_view)
    LinearLayout llKeyboardView;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_tv_sum_received_tag_text)
    TextView tvTvSumReceivedTagText;
    @BindView(R.id.tv_discount_count)
    TextView tvDiscountCount;
    @BindView(R.id.tv_minus)
    ImageView tvMinus;
    @BindView(R.id.im_add)
    ImageView imAdd;
    @BindView(R.id.ed_pay_price)
    EditText edPayPrice;
    @BindView(R.id.tv_method_payment_text)
    TextView tvMethodPaymentText;
    @BindView(R.id.rl_payment)
    RelativeLayout rlPayment;
    @BindView(R.id.tv_waiter_name)
    TextView tvWaiterName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_code)
    TextView tvProjectCode;
    @BindView(R.id.tv_keyboard_pay_amount)
    TextView tvKeyBoardPayAmount;
    @BindView(R.id.tv_waiter_type)
    TextView tvWaiterType;
    @BindView(R.id.rl_waiter_info)
    RelativeLayout rlWaiterInfo;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    /**
     * Staff chosen in the responsible-person screen. It stays empty until onNewIntent stores a
     * list, and while it is empty, save falls back to the item's own staff with commission "0".
     */
    private ArrayList<ResponseWaiterListModel.ValBean> waiters = new ArrayList<>();
    /**
     * The item being edited, read from the intent. The fill, the keyboard cancel, loadData and
     * save all read it.
     */
    private ResponseOrderDetailModel.ValBean.OrderItemBean orderItem;
    private String customerId = "";
    private String saleOrderId = "";
    private String orderItemId = "";
    /**
     * The minus button never lowers this below 1. A value loaded from the item is taken as it is.
     */
    private double buyCount = 1; // 完成结算的数量
    /**
     * The undiscounted total. Plus, minus and the dialog set it to unitPrice times buyCount, while
     * keyboard OK sets it to the typed price.
     */
    private double payAmount = 0; // 订单总金额
    /**
     * Sent on save as the item amount. Depending on the last action it is the total times
     * discountFactor, 0 for method 6, or the typed price.
     */
    private double receivedAmount = 0; // 付款金额
    private double unitPrice = 0;// 订单单价
    /**
     * Multiplier used by plus and minus on the total. A value of 1 means no discount.
     */
    private double discountFactor = 1;

    /**
     * The loaded item's method, then the one chosen in the payment dialog.
     */
    private int paymentMethodId = 0;// 系统支付方式编号
    /**
     * These three ids go into the save request unchanged. They start from the loaded item and are
     * replaced by the method picked in the dialog.
     */
    private String systemPaymentMethodId = "";// 支付方式ID
    private String companyPaymentMethodId = "";// 公司支付方式ID
    private String customerCardId = "";// 会员卡ID

    private ResponsePayMentModel payMentModel; // 接口返回的相关信息
    /**
     * Stays null until loadData succeeds with a non-empty list. The payment dialog is given
     * whatever this holds when it opens.
     */
    private ArrayList<ResponsePayMentModel.ValBean.PayMethodsBean> payMethods; // 支付方式规则
    private ResponsePayMentModel.ValBean.PayMethodsBean selectedPayMethod;// 选中的支付方式


    /**
     * 填充订单商品详情
     */
    private void fillOrderItem() {
        // Each call through toString() means none of these item fields may be null.
        tvOrderCode.setText(orderItem.getItemUniqueCode().toString());
        tvOrderName.setText(orderItem.getName().toString());
        tvPayAmount.setText(ObjectUtils.formatPrice(orderItem.getPrice().toString()));
        // The total comes from the item's stored price, not from unitPrice times buyCount, until a
        // button or the dialog recomputes it.
        payAmount = Double.parseDouble(orderItem.getPrice().toString());
        // Only sets discountFactor and the discount label. The amounts below are read as stored
        // rather than recomputed from the rate.
        applyDiscount(ObjectUtils.formatNumber(orderItem.getDiscountRate().toString()));
        tvBuyCount.setText(ObjectUtils.formatNumber(orderItem.getBuyCount().toString()));
        buyCount = NumberUtils.parseNumber(ObjectUtils.formatNumber(orderItem.getBuyCount().toString()));
        tvTvSumReceivedTagText.setText(ObjectUtils.formatPrice(orderItem.getPayAmount().toString()));
        // The received amount is the stored pay amount, so a discount already applied by the
        // server is kept as it is.
        receivedAmount = Double.parseDouble(orderItem.getPayAmount().toString());
        // unitPrice is the base for every later recomputation by plus, minus and the payment
        // dialog.
        unitPrice = Double.parseDouble(orderItem.getUnitPrice().toString());

        // 订单价格
        edPayPrice.setText(ObjectUtils.formatNumber(orderItem.getPrice().toString()));
        // The item's own method stays in effect for save and for the plus and minus method-6 check
        // until the dialog picks another one.
        systemPaymentMethodId = orderItem.getSysPaymentMethodId().toString();
        paymentMethodId = NumberUtils.parseNumber(systemPaymentMethodId);
        companyPaymentMethodId = orderItem.getCompanyPaymentMethodId().toString();
        customerCardId = orderItem.getCustomerCardId().toString();
        // Method "1" shows the member card's name. Every other id shows the pay type name.
        if (orderItem.getSysPaymentMethodId().equals("1")) {
            tvMethodPaymentText.setText(orderItem.getCustomerCardPrCardName().toString());
        } else {
            tvMethodPaymentText.setText(orderItem.getPayTypeName().toString());
        }

        // Only the first employee is displayed, with the "more" label shown. All of the item's
        // employees are still used by save when none were chosen.
        if (orderItem.getEmpItem() != null && orderItem.getEmpItem().size() > 0) {
            // 服务人员1
            tvWaiterName.setText(orderItem.getEmpItem().get(0).getEmployeeEnName().toString());
            tvWaiterId.setText(orderItem.getEmpItem().get(0).getEmployeeId().toString());
            CardTypeTabUtil.setGenderIcon(orderItem.getEmpItem().get(0).getEmployeeGener(), tvWaiterGender);
            tvWaiterMore.setVisibility(View.VISIBLE);

        } else {
            // With no staff the fields are cleared and the gender icon gets the default "1". The
            // check below then hides the whole employee section.
            tvWaiterName.setText("");
            tvWaiterId.setText("");
            CardTypeTabUtil.setGenderIcon("1", tvWaiterGender);
        }

        // Hidden here and made visible again only by onNewIntent once staff are chosen.
        if (orderItem.getEmpItem() == null || orderItem.getEmpItem().size() == 0) {
            llEmployeeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 折扣
     *
     * @param discount
     */
    private void applyDiscount(String discount) {
        // Callers recompute the amounts themselves where needed. Here only the factor and the
        // label change.
        if (TextUtils.isEmpty(discount)) {
            tvDiscountCount.setVisibility(View.GONE);
            discountFactor = 1;
        } else if (NumberUtils.parseNumber(discount) == 0) {
            tvDiscountCount.setVisibility(View.GONE);
            discountFactor = 1;
        } else {
            // The rate is a percentage: "85" gives 0.85 and "100" gives 1. Empty or zero input
            // leaves the factor at 1 (no discount) and hides the discount label.
            discountFactor = Double.parseDouble(ObjectUtils.toDiscountFactor(discount));
            // The label shows the rate as given, such as "85", not the factor.
            tvDiscountCount.setText(ObjectUtils.formatNumber(discount));
        }
    }

    private void initKeyboard() {
        // Both handlers hide the keyboard panel. Only OK changes any amount.
        keyboardUtil = new KeyboardUtil(this);
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                llKeyboardView.setVisibility(View.GONE);
                // An empty field leaves the previous amounts alone. payAmount, the received label
                // and receivedAmount, which save sends, all take the typed price. The label shows
                // the raw double, for example "120.0", without price
                // formatting.
                if (!edPayPrice.getText().toString().isEmpty()) {
                    payAmount = ObjectUtils.parseAmount(edPayPrice.getText().toString(), 0);
                    receivedAmount = payAmount;
                    tvTvSumReceivedTagText.setText(payAmount + "");
                }

            }
        });
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                llKeyboardView.setVisibility(View.GONE);
                // Cancel puts the stored price back in the field and leaves payAmount and
                // receivedAmount as they are, so an earlier OK still stands.
                edPayPrice.setText(ObjectUtils.formatNumber(orderItem.getPrice().toString()));
            }
        });
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle is the shop name kept in the application's shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.compile);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra leaves orderItem null, and fillOrderItem dereferences it straight away.
        orderItem = intent.getParcelableExtra("OrderItemBean");
        customerId = intent.getStringExtra("customerId");
        saleOrderId = intent.getStringExtra("saleOrderId");
        orderItemId = intent.getStringExtra("ordeItemId");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bill_list_compile_details;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Views must be bound before fillOrderItem writes to them.
        ButterKnife.bind(this);
        fillOrderItem();
        // The keyboard helper must exist before the touch listener below calls it.
        initKeyboard();
        edPayPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch event (down, move or up) attaches the custom keyboard again.
                // Returning false lets the EditText still handle the touch itself, for focus and
                // the cursor.
                keyboardUtil.attachTo(edPayPrice);
                return false;
            }
        });
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void loadData() {
        // Both callbacks dismiss this dialog, so it is closed on error as well as on success.
        dialogAppLoading.show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("customerId", customerId);
        httpParams.put("saleOrderId", saleOrderId);
        // The item id comes from the parcelled item rather than from the intent's separate id
        // extra.
        httpParams.put("ordeItemId", orderItem.getSaleOrderItemId().toString());
        httpParams.put("itemId", orderItem.getItemId().toString());
        // The amount sent is the item's stored price as formatted by formatPrice, not the current
        // edited total.
        httpParams.put("itemIdAmount", ObjectUtils.formatPrice(orderItem.getPrice().toString()));
        httpParams.put("buyCount", orderItem.getBuyCount().toString());
        HttpHelper.requestGet(RtbApplication.getInstance().getHostUrl() + "/settling/v2/getPaymentMethod", this,
                httpParams, new ResponseCallback() {
                    @Override
                    public void onError(String message) {
                        dialogAppLoading.dismiss();
                        ToastUtils.showToast(BillListCompileDetailsActivity.this, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        dialogAppLoading.dismiss();
                        payMentModel = JsonUtils.fromJson(response, ResponsePayMentModel.class);
                        if (payMentModel != null) {
                            // The server's message is toasted on every parsed response, including
                            // successful ones.
                            ToastUtils.showToast(BillListCompileDetailsActivity.this, payMentModel.getMsg().toString());
                            // Only a non-empty list replaces payMethods. Each entry's check flag
                            // is cleared so the dialog opens with nothing selected.
                            if (payMentModel.getVal().getPayMethods() != null && payMentModel.getVal().getPayMethods().size() > 0) {
                                payMethods = payMentModel.getVal().getPayMethods();
                                for (ResponsePayMentModel.ValBean.PayMethodsBean itemEntity : payMethods) {
                                    itemEntity.setCheck(false);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    /**
     * 接收选中的员工
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The list under "mToShares" replaces waiters wholesale. A null or empty list leaves the
        // displayed staff as they were.
        waiters = intent.getParcelableArrayListExtra("mToShares");
        if (waiters != null && waiters.size() > 0) {
            // Makes visible again the section that fillOrderItem hides when the item had no staff,
            // then shows the first chosen employee.
            llEmployeeLayout.setVisibility(View.VISIBLE);
            tvWaiterMore.setVisibility(View.VISIBLE);
            tvWaiterName.setText(waiters.get(0).getEmpName().toString());
            tvWaiterId.setText(waiters.get(0).getEmpCode().toString());
            CardTypeTabUtil.setGenderIcon(waiters.get(0).getGender().toString(), tvWaiterGender);
        }
    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @OnClick({R.id.rl_payment, R.id.tv_minus, R.id.im_add, R.id.rl_price, R.id.rl_waiter_info, R.id.ll_save, R.id.ll_keyboard_view, R.id.ll_input_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minus:
                // Example with unitPrice 50 and discountFactor 0.8: buyCount 3 becomes 2,
                // payAmount becomes 100 and receivedAmount becomes 80. Any price typed on the
                // keyboard is overwritten.
                if (buyCount > 1) {
                    buyCount--;
                    tvBuyCount.setText(ObjectUtils.formatNumber(buyCount + ""));
                    receivedAmount = unitPrice * buyCount * discountFactor;
                    payAmount = unitPrice * buyCount;
                    tvPayAmount.setText(ObjectUtils.formatAmount(payAmount));
                    // Method 6 always receives 0, which is shown and which save sends.
                    if (paymentMethodId == 6) {
                        receivedAmount = 0;
                        tvTvSumReceivedTagText.setText("0");
                    } else {
                        tvTvSumReceivedTagText.setText(ObjectUtils.formatAmount(receivedAmount));
                    }
                }
                break;
            case R.id.im_add:
                // Example with unitPrice 50 and discountFactor 0.8: buyCount 3 becomes 4,
                // payAmount becomes 200 and receivedAmount becomes 160, unless the method is 6.
                buyCount++;
                tvBuyCount.setText(ObjectUtils.formatNumber(buyCount + ""));
                receivedAmount = unitPrice * buyCount * discountFactor;
                payAmount = unitPrice * buyCount;
                tvPayAmount.setText(ObjectUtils.formatAmount(payAmount));
                // Same rule as minus: method 6 forces the received amount to 0 whatever the
                // quantity.
                if (paymentMethodId == 6) {
                    receivedAmount = 0;
                    tvTvSumReceivedTagText.setText("0");
                } else {
                    tvTvSumReceivedTagText.setText(ObjectUtils.formatAmount(receivedAmount));
                }
                break;
            case R.id.rl_payment:
                // 选择支付方式
                DialogFragmentPayment dialogFragmentPayment = new DialogFragmentPayment();
                // This is whatever loadData stored, which is still null if the load has not yet
                // succeeded.
                dialogFragmentPayment.setRecyclerViewData(payMethods);
                dialogFragmentPayment.setOnDialogFragmentPaymentToActivity(new DialogFragmentPayment.OnDialogFragmentPaymentToActivity() {
                    @Override
                    public void onData(ResponsePayMentModel.ValBean.PayMethodsBean data, int type) {
                        // A null choice changes nothing, so the previous method's ids and amounts
                        // stay in place.
                        selectedPayMethod = data;
                        if (selectedPayMethod != null) {
                            systemPaymentMethodId = selectedPayMethod.getSystemPaymentMethodId().toString();
                            companyPaymentMethodId = selectedPayMethod.getCompanyPaymentMethodId().toString();
                            customerCardId = selectedPayMethod.getPrCustomerCardId().toString();
                            CardTypeTabUtil.showPayMethod(selectedPayMethod, tvMethodPaymentText);
                            // The method's rate is applied first. The id-specific branches below
                            // may then override the factor, so id "2" with rate "90" shows 90 on
                            // the label but ends with a factor of 1.
                            applyDiscount(selectedPayMethod.getPayDiscountrate().toString());
                            // The chosen method replaces the loaded item's for the plus and
                            // minus buttons.
                            paymentMethodId = NumberUtils.parseNumber(selectedPayMethod.getSystemPaymentMethodId());
                            if (selectedPayMethod.getSystemPaymentMethodId().toString().equals("1")) { // 会员卡折扣
                                // Member card: a nonzero card rate becomes the factor, and both
                                // amounts are rebuilt from unitPrice and buyCount rather than the
                                // item's stored price.
                                String cardRate = selectedPayMethod.getPayDiscountrate().toString();
                                if (!TextUtils.isEmpty(cardRate) && NumberUtils.parseNumber(cardRate) != 0) {
                                    discountFactor = Double.parseDouble(ObjectUtils.toDiscountFactor(cardRate));
                                }
                                // Example: unitPrice 50, buyCount 2 and a card factor of 0.8 give
                                // payAmount 100 and receivedAmount 80.
                                payAmount = unitPrice * buyCount;
                                receivedAmount = unitPrice * buyCount * discountFactor;
                                tvPayAmount.setText(ObjectUtils.formatAmount(payAmount));
                                tvTvSumReceivedTagText.setText(ObjectUtils.formatAmount(receivedAmount));
                            }
                            // Method 6 shows the full total but receives 0. The factor resets to
                            // 1, and plus and minus keep the zero because paymentMethodId is now
                            // 6.
                            if (selectedPayMethod.getSystemPaymentMethodId().equals("6")) { // 实收为0
                                payAmount = unitPrice * buyCount;
                                tvPayAmount.setText(ObjectUtils.formatAmount(payAmount));
                                receivedAmount = 0;
                                tvTvSumReceivedTagText.setText("0");
                                discountFactor = 1;
                            }
                            // Ids 2 to 5 drop any discount, so the received amount equals the
                            // total. Any other id outside 1 to 6 only gets applyDiscount and a new
                            // label, and the amounts stay as before.
                            if (selectedPayMethod.getSystemPaymentMethodId().equals("2")
                                    || selectedPayMethod.getSystemPaymentMethodId().equals("3")
                                    || selectedPayMethod.getSystemPaymentMethodId().equals("4")
                                    || selectedPayMethod.getSystemPaymentMethodId().equals("5")) {

                                discountFactor = 1;
                                payAmount = unitPrice * buyCount;
                                receivedAmount = payAmount * discountFactor;
                                tvPayAmount.setText(ObjectUtils.formatAmount(payAmount));
                                tvTvSumReceivedTagText.setText(ObjectUtils.formatAmount(receivedAmount));
                            }
                        }
                    }

                    // Card data from the dialog is not used by this screen.
                    @Override
                    public void onCardData(CardListResponse.ValBean.PayMethodsBean data) {

                    }
                });
                dialogFragmentPayment.show(getSupportFragmentManager(), "DialogFragmentPayment");
                break;
            case R.id.ll_save:
                // The request is built from the current fields as they stand. Nothing is
                // recomputed here, so it sends whatever the last button, dialog or keyboard action
                // left.
                RequestUpdateSaleOrderItemDetailModel updateSaleOrderItemDetailModel = new RequestUpdateSaleOrderItemDetailModel();
                updateSaleOrderItemDetailModel.setSaleOrderId(saleOrderId);
                updateSaleOrderItemDetailModel.setSaleOrderItemId(orderItem.getSaleOrderItemId().toString());
                updateSaleOrderItemDetailModel.setItemId(orderItem.getItemId().toString());
                // Example: a receivedAmount of 80 is sent as the string formatPrice makes of
                // "80.0".
                updateSaleOrderItemDetailModel.setItemAmount(ObjectUtils.formatPrice(String.valueOf(receivedAmount)));
                updateSaleOrderItemDetailModel.setSystemPaymentMethodId(systemPaymentMethodId);
                updateSaleOrderItemDetailModel.setCompanyPaymentMethodId(companyPaymentMethodId);
                // The quantity goes in the frequency field as formatNumber's rendering of the
                // double, for example of "2.0".
                updateSaleOrderItemDetailModel.setFrequency(ObjectUtils.formatNumber(buyCount + ""));
                updateSaleOrderItemDetailModel.setCustomerCardId(customerCardId);
                // The sale type is always sent as "1".
                updateSaleOrderItemDetailModel.setOmSaletypeId("1");
                if (ObjectUtils.isEmpty(edRemark.getText().toString())) {

                }
                // The remark is sent exactly as typed, including an empty string.
                updateSaleOrderItemDetailModel.setRemark(edRemark.getText().toString());
                ArrayList<RequestUpdateSaleOrderItemDetailModel.SaleorderServiceEmployeesBean> saleorderServiceEmployeesBeanArrayList = new ArrayList<>();
                // Chosen staff take priority over the item's own, and each carries its commission
                // from getResults and its position id.
                if (waiters.size() > 0) {
                    for (ResponseWaiterListModel.ValBean waiterEntity : waiters) {
                        RequestUpdateSaleOrderItemDetailModel.SaleorderServiceEmployeesBean saleorderServiceEmployeesBean = new RequestUpdateSaleOrderItemDetailModel.SaleorderServiceEmployeesBean();
                        saleorderServiceEmployeesBean.setHrEmployeeId(waiterEntity.getId().toString());
                        saleorderServiceEmployeesBean.setCommisionRate(waiterEntity.getResults().toString());
                        saleorderServiceEmployeesBean.setHrPositionId(waiterEntity.getPositionId().toString());
                        saleorderServiceEmployeesBeanArrayList.add(saleorderServiceEmployeesBean);
                    }
                } else {
                    // When nothing was chosen, the item's existing staff are sent again with
                    // commission "0". An item without staff gives an empty list.
                    if (orderItem.getEmpItem() != null && orderItem.getEmpItem().size() > 0) {
                        for (int i = 0; i < orderItem.getEmpItem().size(); i++) {
                            RequestUpdateSaleOrderItemDetailModel.SaleorderServiceEmployeesBean saleorderServiceEmployeesBean = new RequestUpdateSaleOrderItemDetailModel.SaleorderServiceEmployeesBean();
                            saleorderServiceEmployeesBean.setHrEmployeeId(orderItem.getEmpItem().get(i).getEmployeeId().toString());
                            saleorderServiceEmployeesBean.setCommisionRate("0");
                            saleorderServiceEmployeesBean.setHrPositionId(orderItem.getEmpItem().get(i).getPositionId().toString());
                            saleorderServiceEmployeesBeanArrayList.add(saleorderServiceEmployeesBean);
                        }
                    }

                }
                updateSaleOrderItemDetailModel.setSaleorderServiceEmployees(saleorderServiceEmployeesBeanArrayList);
                String json = JsonUtils.toJson(updateSaleOrderItemDetailModel);
                // The request body is the model serialised to JSON. No loading dialog is shown
                // during this call.
                HttpHelper.requestPost(RtbApplication.getInstance().getHostUrl() + "/settling/v2/updateSaleorderItemDetail",
                        json, BillListCompileDetailsActivity.this, new ResponseCallback() {
                            @Override
                            public void onError(String message) {
                                ToastUtils.showToast(BillListCompileDetailsActivity.this, message);
                            }

                            @Override
                            public void onSuccess(String response) {
                                BaseResponse baseModel = JsonUtils.fromJson(response, BaseResponse.class);
                                ToastUtils.showToast(BillListCompileDetailsActivity.this, baseModel.getMsg().toString());
                                // Only ret "0" closes the screen. Any other code only shows the
                                // message, leaving the edits in place for another try.
                                if (baseModel.getRet().equals("0")) {
                                    finish();
                                }
                            }
                        });
                break;
            case R.id.rl_price:
                // Opens the keyboard panel with the item's name, code and stored price as
                // reference. The reference price is not changed by typed values.
                llKeyboardView.setVisibility(View.VISIBLE);
                keyboardUtil.attachTo(edPayPrice);
                tvProjectName.setText(orderItem.getName().toString());
                tvProjectCode.setText(orderItem.getItemUniqueCode().toString());
                tvKeyBoardPayAmount.setText(ObjectUtils.formatPrice(orderItem.getPrice().toString()));
                break;
            case R.id.rl_waiter_info:
                // Opens the staff chooser with "shareTypt" 3. A list that comes back under
                // "mToShares" is read in onNewIntent.
                Intent intent = new Intent(this, ChooseResponsiblePersonActivity.class);
                intent.putExtra("shareTypt", 3);
                startActivity(intent);
                break;
            case R.id.ll_keyboard_view:
                // Tapping the panel hides the keyboard without applying or restoring the typed
                // price.
                llKeyboardView.setVisibility(View.GONE);
                break;
        }
    }
}
