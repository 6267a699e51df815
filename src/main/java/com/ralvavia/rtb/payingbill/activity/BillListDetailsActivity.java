/*
 * Shows one unpaid sale order, lets the user edit each line item, and settles the whole bill with
 * the server. loadOrderDetail fetches the order, and bindOrderDetail puts it into orderDetail and
 * the BillItemAdapter. The adapter callbacks, registered on the first bind, then edit the item
 * objects inside orderDetail in place: buy count and price, waiters through showWaiterDialog, and
 * pay method through loadPaymentMethods. The scratch fields buyCount, unitPrice, price,
 * discountRate and payAmount are shared by those callbacks, so a row's values are captured before
 * its pay dialog opens. Confirming payment sums every item's payAmount and posts the edited order;
 * a reply with ret "0" closes the screen, and coming back to the screen from elsewhere reloads the
 * order.
 */
package com.ralvavia.rtb.payingbill.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.customer.activity.CustomerAddOrModifyActivity;
import com.ralvavia.rtb.customer.activity.CustomerChooseCardListActivity;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.payingbill.activity.adapter.BillItemAdapter;
import com.ralvavia.rtb.payingbill.builder.OrderItemDetailBuilder;
import com.ralvavia.rtb.payingbill.model.CardListResponse;
import com.ralvavia.rtb.payingbill.model.RequestSeeleAccountsModel;
import com.ralvavia.rtb.payingbill.model.ResponseOrderDetailModel;
import com.ralvavia.rtb.payingbill.model.ResponsePayMentModel;
import com.ralvavia.rtb.util.MoneyUtils;
import com.ralvavia.rtb.util.NumberUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.util.CardTypeTabUtil;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;
import com.ralvavia.rtb.widget.dialog.DialogFragmentPayment;
import com.ralvavia.rtb.widget.dialog.DialogFragmentWaiterList;
import com.lzy.okgo.model.HttpParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 账单详情
 */
public class BillListDetailsActivity extends BaseWithTitleBarActivity implements View.OnClickListener {

    /**
     * Filled in by ButterKnife.bind, which runs in both onCreate and initViews; these fields are
     * null until the first bind, so no view may be touched before it.
     */
    @BindView(R.id.tv_bill_id)
    TextView tvBillId;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.rc_bill_list_details_item)
    RecyclerView rcBillListDetailsItem;
    @BindView(R.id.tv_add_new_card)
    TextView tvAddNewCard;
    @BindView(R.id.tv_add_project)
    TextView tvAddProject;
    @BindView(R.id.tv_confirm_payment)
    TextView tvConfirmPayment;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_gender)
    ImageView tvCustomerGender;
    @BindView(R.id.tv_customer_code)
    TextView tvCustomerCode;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.star)
    ImageView star;
    /**
     * Tapping this row opens customer creation only for orders with no customer id; see onClick.
     */
    @BindView(R.id.rl_pay_bill_customer_info)
    RelativeLayout rlPayBillCustomerInfo;
    @BindView(R.id.rl_pay_bill_id_info)
    RelativeLayout rlPayBillIdInfo;
    @BindView(R.id.im_customer_arrow)
    ImageView imCustomerArrow;
    private BillItemAdapter billItemAdapter;
    /**
     * Identifies the order on every request made from this screen; it comes only from the
     * launching intent and is never replaced by the server copy.
     */
    private String saleOrderId;
    private String customerName;             //会员姓名
    private String customerGender;           //会员性别
    private String starYn;                  //是否明星会员
    /**
     * Starts as the intent extra, then bindOrderDetail overwrites it with the server value;
     * loadPaymentMethods and the card-list screen read this field, while the empty-customer checks
     * in onClick read orderDetail instead.
     */
    private String customerId;
    /**
     * Starts as an empty bean so the adapter and onClick have an object before the first response.
     * Each bind replaces the reference, and the adapter listeners read this field when they run,
     * so they always edit the newest copy rather than the one they were registered with.
     */
    private ResponseOrderDetailModel.ValBean orderDetail = new ResponseOrderDetailModel.ValBean();
    private ResponseWaiterListModel waiterListResponse;
    /**
     * One selection shared by every row; saveWaiter replaces it, and showWaiterDialog uses it to
     * pre-check the list for whichever row opens the dialog next.
     */
    private ArrayList<ResponseWaiterListModel.ValBean> selectedWaiters = new ArrayList<ResponseWaiterListModel.ValBean>();
    private String customerCode = "";
    private String constellation = "";
    /**
     * Passed to ChooseProjectActivity as is; nothing in this class changes it from 1.
     */
    private int orderBuyCard = 1;
    /**
     * Copied from the pay method last chosen in the payment dialog; the per-row copies are written
     * onto the order item itself.
     */
    private String systemPaymentMethodId = "";
    private String companyPaymentMethodId = "";
    private String customerCardId = "";
    /**
     * Decimal strings handed to MoneyUtils. They are scratch values shared by the buy-count
     * listener and the payment dialog, so each computation overwrites whatever the previous row
     * left.
     */
    private String discountRate = "1";
    private String price = "0";
    private String unitPrice = "0";
    private String payAmount = "0";
    private String buyCount = "1";
    /**
     * Starts from the server's item count and drops by one per deleted item, so the header count
     * updates without a reload.
     */
    private int itemCount = 0;
    /**
     * payMentResponse and payMethods hold the last payment-method response; selectedPayMethod
     * outlives it and pre-checks the same system method the next time the dialog opens, for any
     * row. onData sets pendingPayMethod to the same object as selectedPayMethod.
     */
    private ArrayList<ResponsePayMentModel.ValBean.PayMethodsBean> payMethods;
    private ResponsePayMentModel payMentResponse;
    private ResponsePayMentModel.ValBean.PayMethodsBean selectedPayMethod;
    private ResponsePayMentModel.ValBean.PayMethodsBean pendingPayMethod;

    @Override
    protected void handleIntent(Intent intent) {
        // Keys are case-sensitive: customerCode is read from "CustomerCode" while the other two
        // use lower camel case. customerId and customerCode are both overwritten once the order
        // loads.
        saleOrderId = intent.getStringExtra("saleOrderId");
        customerId = intent.getStringExtra("customerId");
        customerCode = intent.getStringExtra("CustomerCode");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bill_list_details;
    }

    @Override
    protected void initViews() {
        isShowGuide = true;
        super.initViews();
        ButterKnife.bind(this);
        // All five views share the activity's onClick, which switches on the view id.
        tvAddNewCard.setOnClickListener(this);
        tvAddProject.setOnClickListener(this);
        tvConfirmPayment.setOnClickListener(this);
        rlPayBillCustomerInfo.setOnClickListener(this);
        rlPayBillIdInfo.setOnClickListener(this);

        // The adapter starts with an empty bean so it has data before the order is loaded.
        // Every bindOrderDetail swaps in the loaded order.
        billItemAdapter = new BillItemAdapter(this, orderDetail);
        rcBillListDetailsItem.setLayoutManager(new LinearLayoutManager(this));
        rcBillListDetailsItem.setAdapter(billItemAdapter);
    }

    @Override
    protected void loadData() {
        // The first request; onResume skips its first run, so later reloads come from returning to
        // the screen.
        loadOrderDetail();
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    //接收Activity返回值时候调用
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 with a result intent reloads here. Results for request code 1 have
        // no branch, and the order is reloaded by onResume when the screen comes back.
        if (requestCode == 4 && data != null) {
            loadOrderDetail();
            return;
        }
    }

    private void loadOrderDetail() {
        // Shown before the request and dismissed in both callbacks, also when the body cannot be
        // parsed.
        dialogAppLoading.show();
        HttpParams params = new HttpParams();
        params.put("saleOrderId", saleOrderId);
        HttpHelper.get(RtbApplication.getInstance().getHostUrl() + "/settling/v2/saleOrderInfoById", this, params, new ResponseCallback() {
            @Override
            public void onError(String error) {
                dialogAppLoading.dismiss();
                ToastUtils.show(BillListDetailsActivity.this, "超时链接");
            }

            @Override
            public void onSuccess(String response) {
                dialogAppLoading.dismiss();
                ResponseOrderDetailModel orderDetailResponse = JsonUtils.fromJson(response, ResponseOrderDetailModel.class);
                // A body that does not parse leaves the screen unchanged and shows no message.
                if (orderDetailResponse != null) {
                    // A non-"0" ret shows the message and does not bind val.
                    if (!orderDetailResponse.getRet().equals("0")) {
                        ToastUtils.show(BillListDetailsActivity.this, orderDetailResponse.getMsg().toString());
                        return;
                    }
                    // Replaces orderDetail wholesale, so each reload drops any count, price,
                    // waiter or pay method edits made on the rows but not yet settled.
                    bindOrderDetail(orderDetailResponse.getVal());
                }
            }
        });
    }

    /**
     * Fetches the waiter list each time, marks waiters chosen before, and on save attaches the
     * selection to the item at position. position is captured when the row is tapped, so it names
     * the row as it was at that moment.
     */
    private void showWaiterDialog(final int position) {
        dialogAppLoading.show();
        HttpHelper.get(RtbApplication.getInstance().getHostUrl() + "/hr/v2/WaiterList", new ResponseCallback() {
            @Override
            public void onError(String error) {
                dialogAppLoading.dismiss();
                ToastUtils.show(BillListDetailsActivity.this, "超时链接");
            }

            @Override
            public void onSuccess(String response) {
                dialogAppLoading.dismiss();
                waiterListResponse = JsonUtils.fromJson(response, ResponseWaiterListModel.class);
                if (waiterListResponse != null) {
                    // A non-"0" ret shows the server message instead of the dialog; a body that
                    // fails to parse shows nothing.
                    if (waiterListResponse.getRet().equals("0")) {
                        DialogFragmentWaiterList dialogFragmentWaiterList = new DialogFragmentWaiterList();
                        // Waiters are pre-checked by matching employee id against the last
                        // selection. selectedWaiters is shared across all items, so the previous
                        // row's choice shows as checked on any row.
                        if (selectedWaiters != null && selectedWaiters.size() > 0) {
                            for (int i = 0; i < waiterListResponse.getVal().size(); i++) {
                                for (int j = 0; j < selectedWaiters.size(); j++) {
                                    // Matching is by id, and flags are only set to true here, on
                                    // the list just parsed from this response.
                                    if (waiterListResponse.getVal().get(i).getId().equals(selectedWaiters.get(j).getId())) {
                                        waiterListResponse.getVal().get(i).setCheck(true);
                                    }
                                }
                            }
                        }
                        dialogFragmentWaiterList.setWaiterListData(waiterListResponse.getVal());
                        dialogFragmentWaiterList.setISaveWaiterListListener(new DialogFragmentWaiterList.ISaveWaiterListListener() {
                            @Override
                            public void saveWaiter(ArrayList<ResponseWaiterListModel.ValBean> waiters) {
                                // The shared selection is replaced even when the dialog returns an
                                // empty or null list, but the row's waiters change only when at
                                // least one waiter is chosen.
                                selectedWaiters = waiters;
                                if (waiters != null && waiters.size() > 0) {
                                    for (int i = 0; i < waiters.size(); i++) {
                                        // Copies each waiter's list fields into the employee
                                        // fields the order item uses, and resets the commission
                                        // rate to "0" on every save.
                                        waiters.get(i).setEmployeeId(waiters.get(i).getId());
                                        waiters.get(i).setEmployeeEnName(waiters.get(i).getEmpName());
                                        waiters.get(i).setEmployeeCode(waiters.get(i).getEmpCode());
                                        waiters.get(i).setEmployeeGener(waiters.get(i).getGender());
                                        waiters.get(i).setCommisionRate("0");
                                    }
                                    orderDetail.getOrderItem().get(position).setEmpItem(waiters);
                                    billItemAdapter.setData(orderDetail);
                                }
                            }
                        });
                        dialogFragmentWaiterList.show(getSupportFragmentManager(), "dialogfragmentwaiterlist");
                    } else {
                        ToastUtils.show(BillListDetailsActivity.this, waiterListResponse.getMsg().toString());
                    }
                }
            }
        }, this);
    }

    /**
     * Writes the customer header, item count and rows from a freshly loaded order. An empty
     * customer name gets a fixed placeholder name and code, hides gender, constellation, star and
     * the card button, and shows the arrow; taps on the header are then handled in onClick by
     * customer id.
     */
    private void bindOrderDetail(ResponseOrderDetailModel.ValBean order) {
        tvAddNewCard.setText("+办卡");
        // Each value goes through toString, and these fields take the server's values on every
        // bind, replacing the intent extras.
        customerId = order.getCustomerId().toString();
        customerName = order.getCustomerName().toString();
        customerCode = order.getCustomerNum().toString();
        customerGender = order.getCustomerGener().toString();
        constellation = order.getConstellation().toString();
        starYn = order.getStarYn().toString();
        if (customerName.isEmpty()) {
            tvCustomerName.setText("散客");
            tvCustomerCode.setText("无编号");
            tvCustomerGender.setVisibility(View.GONE);
            tvConstellation.setVisibility(View.GONE);
            star.setVisibility(View.GONE);
            tvAddNewCard.setVisibility(View.GONE);
            imCustomerArrow.setVisibility(View.VISIBLE);
        } else {
            tvCustomerName.setText(order.getCustomerName().toString());
            tvCustomerCode.setText(order.getCustomerNum().toString());
            tvAddNewCard.setVisibility(View.VISIBLE);
            imCustomerArrow.setVisibility(View.GONE);
        }
        // Runs in both branches, after the empty-name branch has hidden the same view.
        CardTypeTabUtil.setGender(order.getCustomerGener(), tvCustomerGender);
        tvBillNumber.setText(String.format(getResources().getString(R.string.bill_item_count), order.getItemCount()));
        // NumberUtils.toInt turns the server's string count into the counter that deletions
        // decrement.
        itemCount = NumberUtils.toInt(order.getItemCount());
        orderDetail = order;
        billItemAdapter.setData(orderDetail);
        // Every response replaces orderDetail with the server copy. Only the first response
        // registers the adapter listeners.
        if (firstBind) {
            firstBind = false;
            // Constellation, star and order number are written only on the first bind, so a later
            // reload does not refresh them, unlike the name and code above.
            tvConstellation.setText(order.getConstellation().toString());
            CardTypeTabUtil.setStar(order.getStarYn(), star);
            tvBillId.setText(order.getOrderNo().toString());
            // Copies the row's buy count and unit price into the shared fields before the request,
            // because onData computes the new price from those fields, not from the row.
            billItemAdapter.setOnPayMethodClickListener(new BillItemAdapter.OnPayMethodClickListener() {
                @Override
                public void onPayMethodClick(int position) {
                    buyCount = orderDetail.getOrderItem().get(position).getBuyCount().toString();
                    unitPrice = orderDetail.getOrderItem().get(position).getUnitPrice().toString();
                    loadPaymentMethods(position);
                }
            });

            billItemAdapter.setOnWaiterClickListener(new BillItemAdapter.OnWaiterClickListener() {
                @Override
                public void onWaiterClick(int position) {
                    showWaiterDialog(position);
                }
            });

            billItemAdapter.setOnBuyCountChangedListener(new BillItemAdapter.OnBuyCountChangedListener() {
                @Override
                public void onBuyCountChanged(final int position, String buyCount) {
                    // buyCount arrives as the adapter's text. The field copy is taken first; a
                    // value below 1 then changes only the parameter to "1".
                    BillListDetailsActivity.this.buyCount = buyCount;
                    // For a count of "0", the row is set back to 1 at once by setBuyCount below,
                    // and the dialog asks whether to delete the item. Cancel keeps the row at 1;
                    // confirm asks the server to remove it.
                    if (Integer.valueOf(buyCount) < 1) {
                        buyCount = "1";
                        final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
                        dialog.setViewType(2);
                        dialog.setTvMessageMsg("是否删除此服务项目？");
                        dialog.setSureMsg(getResources().getString(R.string.timepicker_finish));
                        dialog.setTvCancelMsg(getResources().getString(R.string.cancel));
                        dialog.setTvSureOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request body is a JSON object holding the order item id and
                                // the order id.
                                Map<String, Object> map = new HashMap<>();
                                map.put("orderItemId", orderDetail.getOrderItem().get(position).getSaleOrderItemId().toString());
                                map.put("orderId", saleOrderId.toString());
                                String json = JsonUtils.toJson(map);
                                HttpHelper.update(RtbApplication.getInstance().getHostUrl() + "/settling/v2/updateOrderItemId", json, this, new ResponseCallback() {
                                    @Override
                                    public void onError(String error) {
                                        ToastUtils.show(BillListDetailsActivity.this, "超时链接");
                                    }

                                    @Override
                                    public void onSuccess(String response) {
                                        BaseResponse returnResponse = JsonUtils.fromJson(response, BaseResponse.class);
                                        if (returnResponse != null) {
                                            if (returnResponse.getRet().equals("0")) {
                                                // On ret "0" the item is removed locally at the
                                                // captured position instead of reloading, and the
                                                // count text is rebuilt from the decremented
                                                // itemCount; removing the last item closes the
                                                // screen.
                                                itemCount--;
                                                tvBillNumber.setText(String.format(getResources().getString(R.string.bill_item_count), itemCount + ""));
                                                orderDetail.getOrderItem().remove(position);
                                                billItemAdapter.notifyDataSetChanged();
                                                if (orderDetail.getOrderItem().size() == 0) {
                                                    finish();
                                                }
                                            } else {
                                                ToastUtils.show(BillListDetailsActivity.this, returnResponse.getMsg().toString());
                                            }
                                        }
                                    }
                                });
                                // The dialog closes as soon as the request is sent; the outcome
                                // arrives later through the callback.
                                dialog.dismiss();
                            }
                        });
                        dialog.setTvCancelOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");

                    } else {
                        // Only system payment method "1" carries a discount here. The rate is
                        // the percentage over 100. For example, a rate of 85 gives 0.85, and unit
                        // price 30 × count 2 = 60 gives a pay amount of 51.
                        if (orderDetail.getOrderItem().get(position).getSysPaymentMethodId().equals("1")) {
                            // The row holds the raw rate that onData stored, so it is turned into
                            // a factor again on every count change.
                            discountRate = ObjectUtils.toDiscountFactor(orderDetail.getOrderItem().get(position).getDiscountRate().toString());
                        } else {
                            // Any other method charges the plain total: unit price 25 with count 3
                            // gives price 75 and pay amount 75.
                            discountRate = "1";
                        }
                        // Uses the row's own unit price, not the shared unitPrice field, times the
                        // new count.
                        price = MoneyUtils.multiply(orderDetail.getOrderItem().get(position).getUnitPrice().toString(), buyCount);
                        payAmount = MoneyUtils.multiply(price, discountRate);
                        orderDetail.getOrderItem().get(position).setPrice(price);
                        orderDetail.getOrderItem().get(position).setPayAmount(payAmount);
                    }
                    // Writes the parameter, which is "1" after a count below 1, so the row shows 1
                    // while the delete dialog is open.
                    orderDetail.getOrderItem().get(position).setBuyCount(buyCount.toString());
                    billItemAdapter.notifyDataSetChanged();
                }
            });
            billItemAdapter.setOnPayAmountChangedListener(new BillItemAdapter.OnPayAmountChangedListener() {
                @Override
                public void onPayAmountChanged(int position, String payAmount) {
                    // Stores the edited amount as is, with no price or rate recomputed; a later
                    // count change overwrites it with price × rate.
                    orderDetail.getOrderItem().get(position).setPayAmount(payAmount);
                }
            });
        }
    }

    /**
     * Asks the server which pay methods fit this row, sending its item ids, its price passed
     * through ObjectUtils.toCents and its current count, then opens DialogFragmentPayment and
     * applies the chosen method to the row.
     */
    private void loadPaymentMethods(final int position) {
        dialogAppLoading.show();
        HttpParams params = new HttpParams();
        params.put("customerId", customerId);
        params.put("saleOrderId", saleOrderId);
        params.put("ordeItemId", orderDetail.getOrderItem().get(position).getSaleOrderItemId().toString());
        params.put("itemId", orderDetail.getOrderItem().get(position).getItemId().toString());
        params.put("itemIdAmount", ObjectUtils.toCents(orderDetail.getOrderItem().get(position).getPrice().toString()));
        params.put("buyCount", orderDetail.getOrderItem().get(position).getBuyCount().toString());
        HttpHelper.get(RtbApplication.getInstance().getHostUrl() + "/settling/v2/getPaymentMethod", this, params, new ResponseCallback() {
            @Override
            public void onError(String error) {
                dialogAppLoading.dismiss();
                ToastUtils.show(BillListDetailsActivity.this, "超时链接");
            }

            @Override
            public void onSuccess(String response) {
                dialogAppLoading.dismiss();
                payMentResponse = JsonUtils.fromJson(response, ResponsePayMentModel.class);
                if (payMentResponse != null) {
                    // With a parsed body, the dialog opens only when at least one method is
                    // returned; an empty or null list just closes the loading dialog.
                    if (payMentResponse.getVal().getPayMethods() != null && payMentResponse.getVal().getPayMethods().size() > 0) {
                        payMethods = payMentResponse.getVal().getPayMethods();
                        for (ResponsePayMentModel.ValBean.PayMethodsBean payMethodsBean : payMethods) {
                            // With no earlier choice, the check flags stay as the server sent
                            // them. Otherwise only the method whose system id matches the earlier
                            // choice is checked and every other one is unchecked.
                            if (selectedPayMethod != null) {
                                if (selectedPayMethod.getSystemPaymentMethodId().equals(payMethodsBean.getSystemPaymentMethodId())) {
                                    //已经选中一个支付方式
                                    payMethodsBean.setCheck(true);
                                    continue;
                                }
                                payMethodsBean.setCheck(false);
                            }
                        }
                        DialogFragmentPayment dialogFragmentPayment = new DialogFragmentPayment();
                        dialogFragmentPayment.setRecyclerViewData(payMethods);
                        dialogFragmentPayment.setOnDialogFragmentPaymentToActivity(new DialogFragmentPayment.OnDialogFragmentPaymentToActivity() {
                            @Override
                            public void onData(ResponsePayMentModel.ValBean.PayMethodsBean data, int position1) {
                                // data becomes both the pending and the remembered choice, so the
                                // next dialog, for this row or any other, pre-checks its system
                                // method.
                                pendingPayMethod = data;
                                selectedPayMethod = data;
                                if (pendingPayMethod != null) {
                                    systemPaymentMethodId = pendingPayMethod.getSystemPaymentMethodId().toString();
                                    companyPaymentMethodId = pendingPayMethod.getCompanyPaymentMethodId().toString();
                                    customerCardId = pendingPayMethod.getPrCustomerCardId().toString();
                                    // Each case uses the unitPrice and buyCount captured when the
                                    // row was tapped. For example, unit price 25 and count 4 give
                                    // price 100: ids "2" to "5" keep a pay amount of 100 at rate
                                    // 1, id "6" and id "1" with a card type other than "1" set the
                                    // pay amount to 0, and id "1" with card type "1" applies the
                                    // card's discount.
                                    if (pendingPayMethod.getSystemPaymentMethodId().toString().equals("1")) {
                                        if (pendingPayMethod.getCardType().equals("1")) {
                                            discountRate = ObjectUtils.toDiscountFactor(pendingPayMethod.getPayDiscountrate().toString());
                                            price = MoneyUtils.multiply(unitPrice, buyCount);
                                            payAmount = MoneyUtils.multiply(price, discountRate);
                                        } else {
                                            price = MoneyUtils.multiply(unitPrice, buyCount);
                                            payAmount = "0";
                                            discountRate = "1";
                                        }
                                    }
                                    if (pendingPayMethod.getSystemPaymentMethodId().equals("6")) {
                                        price = MoneyUtils.multiply(unitPrice, buyCount);
                                        payAmount = "0";
                                        discountRate = "1";
                                    }
                                    // An id matched by none of these branches leaves price,
                                    // payAmount and discountRate as they were last computed.
                                    if (pendingPayMethod.getSystemPaymentMethodId().equals("2") || pendingPayMethod.getSystemPaymentMethodId().equals("3")
                                            || pendingPayMethod.getSystemPaymentMethodId().equals("4") || pendingPayMethod.getSystemPaymentMethodId().equals("5")) {
                                        discountRate = "1";
                                        price = MoneyUtils.multiply(unitPrice, buyCount);
                                        payAmount = MoneyUtils.multiply(price, discountRate);
                                    }
                                    // The row stores the method's raw discount rate, not the
                                    // factor computed above; the buy-count listener converts it
                                    // again when the count changes.
                                    orderDetail.getOrderItem().get(position).setDiscountRate(pendingPayMethod.getPayDiscountrate().toString());
                                    orderDetail.getOrderItem().get(position).setBuyCount(buyCount);
                                    orderDetail.getOrderItem().get(position).setPayTypeName(pendingPayMethod.getSystemPaymentMethodName().toString());
                                    orderDetail.getOrderItem().get(position).setCustomerCardPrCardName(pendingPayMethod.getPayName().toString());
                                    orderDetail.getOrderItem().get(position).setSysPaymentMethodId(pendingPayMethod.getSystemPaymentMethodId().toString());
                                    orderDetail.getOrderItem().get(position).setCompanyPaymentMethodId(pendingPayMethod.getCompanyPaymentMethodId().toString());
                                    orderDetail.getOrderItem().get(position).setCustomerCardId(pendingPayMethod.getPrCustomerCardId().toString());
                                    // The row is updated in place and redrawn; nothing reaches the
                                    // server until payment is confirmed.
                                    orderDetail.getOrderItem().get(position).setPrice(price);
                                    orderDetail.getOrderItem().get(position).setPayAmount(payAmount);
                                    billItemAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCardData(CardListResponse.ValBean.PayMethodsBean payMethodsBean) {

                            }
                        });
                        dialogFragmentPayment.show(getSupportFragmentManager(), "DialogFragmentPayment");
                    }
                } else {
                    // A null parsed response falls into this branch and shows the generic error.
                    ToastUtils.show(BillListDetailsActivity.this, "超时链接");
                }
            }
        });
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.paying_bill);
    }

    @Override
    protected String getSubTitleName() {
        // Reads the company name from the app's shared preferences on each call.
        return RtbApplication.getInstance().getSharedPreUtils().getCompanyName().toString();
    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    /**
     * Four view ids have cases; any other clicked view, including the bill id row, falls through
     * to default.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_add_new_card:
                intent = new Intent();
                // An order with no customer id goes to customer creation under request code 4,
                // which reloads the order on return. Otherwise the customer's cards are listed
                // under request code 1, with the header values passed along.
                if (orderDetail.getCustomerId().isEmpty()) {
                    intent.setClass(BillListDetailsActivity.this, CustomerAddOrModifyActivity.class);
                    intent.putExtra("OmSaleID", orderDetail.getSaleOrderId().toString());
                    intent.putExtra("add_or_modify", "add");
                    startActivityForResult(intent, 4);
                } else {
                    intent.setClass(BillListDetailsActivity.this, CustomerChooseCardListActivity.class);
                    intent.putExtra("customer_id", customerId);
                    intent.putExtra("customer_code", customerCode);
                    intent.putExtra("customer_name", customerName);
                    intent.putExtra("customer_gener", customerGender);
                    intent.putExtra("customer_staryn", starYn);
                    intent.putExtra("customer_constellation", constellation);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_add_project:
                // Request code 1 has no branch in onActivityResult, so new items appear through
                // the onResume reload.
                intent = new Intent(BillListDetailsActivity.this, ChooseProjectActivity.class);
                intent.putExtra("EXTRA_IS_ADD_RESERVATION", 2);
                intent.putExtra("customer_name", customerName);
                intent.putExtra("customer_code", customerCode);
                intent.putExtra("customer_gener", customerGender);
                intent.putExtra("customer_staryn", starYn);
                intent.putExtra("customer_constellation", constellation);
                intent.putExtra("orderBuyCard", orderBuyCard);
                intent.putExtra("saleOrderId", saleOrderId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_confirm_payment:
                // Builds the settlement from the local orderDetail, edits included, and posts it
                // without showing the loading dialog.
                RequestSeeleAccountsModel settlAccountsRequest = new RequestSeeleAccountsModel();
                settlAccountsRequest.setSaleOrderId(saleOrderId);
                settlAccountsRequest.setCustomerId(orderDetail.getCustomerId().toString());
                String orderAmount = "0";
                if (orderDetail.getOrderItem() != null && orderDetail.getOrderItem().size() > 0) {
                    for (int i = 0; i < orderDetail.getOrderItem().size(); i++) {
                        // Sums the string amounts with BigDecimal, so "51.00" and "30" give
                        // "81.00" with no floating-point rounding. An empty item list posts "0".
                        orderAmount = new BigDecimal(orderDetail.getOrderItem().get(i).getPayAmount()).add(new BigDecimal(orderAmount)).toString();
                    }
                }
                settlAccountsRequest.setOrderAmount(orderAmount);
                settlAccountsRequest.setOrderItemDetail(OrderItemDetailBuilder.build(orderDetail));
                String json = JsonUtils.toJson(settlAccountsRequest);
                HttpHelper.post(RtbApplication.getInstance().getHostUrl() + "/settling/v2/settleAccounts", json, this, new ResponseCallback() {
                    @Override
                    public void onError(String error) {
                        ToastUtils.show(BillListDetailsActivity.this, "超时链接");
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The body is first parsed as BaseResponse, and only when that yields null
                        // is it tried as ResponseOrderDetailModel. In either case ret "0" closes
                        // the screen, and any other ret shows the server message.
                        BaseResponse baseModel = JsonUtils.fromJson(response, BaseResponse.class);
                        if (baseModel != null) {
                            if (baseModel.getRet().equals("0")) {
                                finish();
                            } else {
                                ToastUtils.show(BillListDetailsActivity.this, baseModel.getMsg().toString());
                            }
                            return;
                        }

                        ResponseOrderDetailModel detailModel = JsonUtils.fromJson(response, ResponseOrderDetailModel.class);
                        if (detailModel != null) {
                            if (detailModel.getRet().equals("0")) {
                                finish();
                            } else {
                                ToastUtils.show(BillListDetailsActivity.this, detailModel.getMsg().toString());
                            }
                        }
                    }
                });
                break;
            case R.id.rl_pay_bill_customer_info:
                // Only an order with no customer id opens the customer screen; with a customer,
                // tapping the header does nothing. It uses startActivity without a result, so a
                // new customer reaches this screen through the onResume reload.
                if (orderDetail.getCustomerId().isEmpty()) {
                    // 添加新户
                    Intent intent1 = new Intent(this, CustomerSystemActivity.class);
                    intent1.putExtra("saleOrderId", saleOrderId);
                    intent1.putExtra("EXTRA_IS_ADD_RESERVATION", 2);
                    startActivity(intent1);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * hasResumed lets onResume skip its first run. After that, every return to the screen reloads
     * the order from the server, which also drops unsettled row edits.
     */
    private boolean hasResumed = false;
    /**
     * Guards the one-time part of bindOrderDetail, so the adapter listeners are registered once
     * for the life of the activity.
     */
    private boolean firstBind = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped; loadData issues the first request.
        if (hasResumed) {
            loadOrderDetail();
        }
        hasResumed = true;
    }
}
