/*
 * Drives the bill-payment screen: it loads a sale order, derives the amounts due by stored-value
 * card and by cash, and settles or edits the order through network calls. loadBill must succeed
 * first, because its first load builds the scheme, customer card and system payment method that
 * every later amount method and request reads. The String fields cardPayAmount, netAmount and
 * remainingAmount hold the current split, and recalculateAmounts, the two apply methods,
 * refreshPayAmounts and updateOrderAmounts all share them. Each response is pushed back through
 * the PayBillView, and dialogs and activities are started from the Context, which is cast to
 * BaseActivity.
 */
package com.ralvavia.rtb.payingbill.new1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.RtbPermissionEnum;
import com.ralvavia.rtb.base.RtbPermissionManager;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.CardRequests;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.booking.model.BookingListEvent;
import com.ralvavia.rtb.cardmanage.activity.CreateNewCardActivity;
import com.ralvavia.rtb.cardmanage.activity.CustomerHandleCardActivity;
import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.customer.bean.ShopCardTypeBean;
import com.ralvavia.rtb.payingbill.model.BillListDetailsNew1Response;
import com.ralvavia.rtb.payingbill.model.CustomerBySchemeListResponse;
import com.ralvavia.rtb.payingbill.model.CustomerCzCardBean;
import com.ralvavia.rtb.payingbill.model.RequestSeeleAccountsNew1Model;
import com.ralvavia.rtb.payingbill.model.UpdateSaleorderItemDetailModel;
import com.ralvavia.rtb.service.ordermanager.OrderDetailActivity;
import com.ralvavia.rtb.service.ordermanager.modle.OrderManagerEvent;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.SuccessStatePopupWindow;
import com.ralvavia.rtb.widget.dialog.DialogFragmentBuyCardPayMent;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;
import com.ralvavia.rtb.widget.dialog.DialogFragmentWaiterList;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/** 支付账单界面的P层 */
public class PayingBillPresenter {
  /**
   * Used both as a Context and, through casts, as a BaseActivity for the progress dialog, fragment
   * manager and finish(), so it must be an activity of that type.
   */
  private Context context;
  private PayBillContract.PayBillView view;
  private View rootView;

  /**
   * Set only when the bill-detail request fails; the screen reads it through isLoadFailed().
   */
  private boolean loadFailed;
  /**
   * Blocks a second settlement request while one is in flight; it is cleared in that request's
   * complete().
   */
  private boolean submitting;

  private String saleOrderId;
  /**
   * Makes the reload in updateItemEmployees happen at most once for this presenter.
   */
  private boolean firstUpdate = true;
  /**
   * Holds the last full bill; a reload with isDel true only swaps its item list, so scheme, card
   * and pay-map data stay from the first load.
   */
  private BillListDetailsNew1Response billDetails;
  private ResponseWaiterListModel waiterList;
  /**
   * Replaced by the list that the waiter dialog returns.
   */
  private ArrayList<ResponseWaiterListModel.ValBean> selectedWaiters = new ArrayList<>();
  private DialogFragmentWaiterList waiterListDialog;

  private CustomerCzCardBean customerCard;
  private CustomerBySchemeListResponse.ValBean scheme;
  /**
   * Cached card payment methods; stays null until the first non-empty result, so that request is
   * sent only until it succeeds.
   */
  private ArrayList<ResponseCardPayModel.ValBean> cardPayMethods;
  private ResponseCardPayModel.ValBean sysPayMethod;

  private double totalPrice;
  private double schemeAmount;
  /**
   * Two-decimal amount paid by card, as a String; it is sent as orderAmount in updateOrderAmounts.
   */
  private String cardPayAmount;
  /**
   * Part of the scheme amount left to be paid in cash, as a String; it is "0.0" when the card
   * covers the whole order.
   */
  private String netAmount;
  private String remainingAmount;

  /**
   * Registers itself with the view at once, so the view can call back into this presenter as soon
   * as it is built.
   */
  public PayingBillPresenter(Context context, PayBillContract.PayBillView view, View rootView) {
    this.context = context;
    this.view = view;
    this.rootView = rootView;
    this.view.setPresenter(this);
  }

  /** 加载账单详情数据 */
  public void loadBill(String saleOrderId, final boolean isDel) {
    ((BaseActivity) context).showOrdinaryDialog();
    // Kept for later requests (amount updates, item edits, settlement, reload), which all send
    // this id.
    this.saleOrderId = saleOrderId;
    Map<String, String> wrapper = new HashMap<>();
    wrapper.put("saleOrderId", saleOrderId);
    RxHttpRequests.loadBillDetails(
        wrapper,
        new ResponseObserver<BillListDetailsNew1Response>(context) {
          @Override
          protected void onSuccess(BillListDetailsNew1Response ret) {
            handleBillDetails(ret);
          }

          // isDel true means a reload after an item change: only the items are replaced in the
          // bill that is already held, so billDetails must already be set. Otherwise the whole
          // response is stored, and the scheme, card and pay method are built before
          // recalculateAmounts, which reads all of them.
          private void handleBillDetails(BillListDetailsNew1Response ret) {
            if (isDel) {
              // 删除之后需要更新订单和订单价格
              billDetails.val.orderItem.clear();
              billDetails.val.orderItem.addAll(ret.val.orderItem);

              recalculateAmounts();
              view.refreshBillList();
            } else {
              billDetails = ret;

              view.showBillDetails(ret);
              buildScheme();
              buildCustomerCard();
              buildSysPayMethod();
              recalculateAmounts();
            }
          }

          @Override
          public void complete() {
            super.complete();
            ((BaseActivity) context).dismissOrdinaryDialog();
          }

          // The progress dialog is dismissed in complete(), not here.
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            loadFailed = true;
          }
        },
        context);
  }

  /** 从服务器获取员工列表并展示 */
  public void showWaiterDialog(final int position) {
    Map<String, String> params = new HashMap<>();
    RxHttpRequests.loadWaiterList(
        new ResponseObserver<ResponseWaiterListModel>(context) {
          @Override
          protected void onSuccess(ResponseWaiterListModel response) {
            handleWaiterList(response);
          }

          private void handleWaiterList(ResponseWaiterListModel ret) {
            try {
              waiterList = ret;
              // One dialog instance is reused; calling this while it is showing dismisses it
              // instead of showing it again.
              if (waiterListDialog == null) {
                waiterListDialog = new DialogFragmentWaiterList();
              }
              if (!waiterListDialog.isAdded()) {
                // This local name shadows the field; it is the order item's own employee list, so
                // the listener below edits the bill data in place.
                List<BillListDetailsNew1Response.ValBean.OrderItemBean.EmpItemBean>
                    selectedWaiters = billDetails.val.orderItem.get(position).empItem;
                waiterListDialog.setWaiterListData(waiterList.getVal());
                waiterListDialog.show(
                    ((BaseActivity) context).getSupportFragmentManager(), "dialogfragmentwaiterlist");

                waiterListDialog.setISaveWaiterListListener(
                    waiters -> {
                      // The field takes the dialog's list, while the clear and add calls below act
                      // on the item's employee list.
                      PayingBillPresenter.this.selectedWaiters = waiters;
                      // An empty selection leaves the item's employees and the server unchanged.
                      if (waiters.size() > 0) {
                        selectedWaiters.clear();
                        for (int i = 0; i < waiters.size(); i++) {
                          ResponseWaiterListModel.ValBean waiter =
                              (ResponseWaiterListModel.ValBean) waiters.get(i);
                          BillListDetailsNew1Response.ValBean.OrderItemBean.EmpItemBean empItem =
                              new BillListDetailsNew1Response.ValBean.OrderItemBean.EmpItemBean();
                          empItem.positionName = waiter.getPositionName();
                          empItem.positionId = waiter.getPositionId();
                          empItem.employeeId = waiter.getId();
                          empItem.employeeEnName = waiter.getEmpName();
                          empItem.employeeGener = waiter.getEmployeeGener();
                          selectedWaiters.add(empItem);
                        }
                        view.refreshBillList();

                        // isFirst is false, so this sends the new staff for the item without the
                        // follow-up reload.
                        updateItemEmployees(position, false);
                      }
                    });
              } else {
                waiterListDialog.dismiss();
              }
            } catch (Exception ignore) {

            }
          }
        },
        context);
  }

  /** 加载储值卡支付方式 */
  public void loadCardPayMethods() {
    // After the first non-empty result the cached list is reused and no request is sent.
    if (cardPayMethods == null) {
      CardRequests.fetchCardPays(
          new ApiCallback<BaseRes<ArrayList<ResponseCardPayModel.ValBean>>>(context) {
            @Override
            protected void onSuccess(
                Call<BaseRes<ArrayList<ResponseCardPayModel.ValBean>>> call,
                BaseRes<ArrayList<ResponseCardPayModel.ValBean>> cardResult) {
              if (!CollectionUtils.isEmpty(cardResult.getData())) {
                cardPayMethods = cardResult.getData();

                // Only the first method is checked against the bill's system payment method; a
                // match pre-selects it in the dialog.
                if (cardPayMethods.size() > 0
                    && billDetails
                        .val
                        .sysPayMap
                        .sysPaymentMethodId
                        .equals(cardPayMethods.get(0).systempaymentmethodid)) {
                  cardPayMethods.get(0).isCheck = true;
                }
                // An empty result shows no dialog.
                showCardPayDialog();
              }
            }

            @Override
            protected void onBusinessError(
                Call<BaseRes<ArrayList<ResponseCardPayModel.ValBean>>> call,
                String errCode,
                String errMsg) {
              ToastUtils.showShort(errMsg);
              super.onBusinessError(call, errCode, errMsg);
            }

            @Override
            protected void onEnd() {
              super.onEnd();
            }
          });
    } else {
      showCardPayDialog();
    }
  }

  /**
   * Replaces the card used by later amount calculations and by settlement.
   */
  public void setCustomerCard(CustomerCzCardBean card) {
    this.customerCard = card;
  }

  /**
   * Always creates a new bean; when the bill has no card its fields stay unset. total_amount is
   * the gift plus card balance, for example "20" and "100" give "120.0".
   */
  public void buildCustomerCard() {
    BillListDetailsNew1Response.ValBean.CustomerCardBean customerCard =
        billDetails.val.customerCard;
    this.customerCard = new CustomerCzCardBean();
    if (customerCard != null) {
      this.customerCard.systempaymentmethodId = customerCard.systempaymentmethodId;
      this.customerCard.cardName = customerCard.cardName;
      // The card's discount rate is read later as a percentage, for example "80" means the card
      // pays 80% of the price.
      this.customerCard.riscountRate = customerCard.discountRate;
      this.customerCard.customerCardId = customerCard.customerCardId;
      this.customerCard.companypaymentmethodId = customerCard.companypaymentmethodId;
      this.customerCard.balanceGiftAmount = customerCard.balanceGiftAmount;
      this.customerCard.balanceCardAmount = customerCard.balanceCardAmount;

      double gift = StringUtils.parseDoubleOrZero(this.customerCard.balanceGiftAmount);
      double pay = StringUtils.parseDoubleOrZero(this.customerCard.balanceCardAmount);
      double total = gift + pay;
      this.customerCard.total_amount = total + "";
    }
  }

  // 构建计划
  public void buildScheme() {
    BillListDetailsNew1Response.ValBean.SchemeBean tmpScheme = billDetails.val.scheme;
    scheme = new CustomerBySchemeListResponse.ValBean();
    if (tmpScheme != null) {
      scheme.customerSchemeId = tmpScheme.customerSchemeId;
      scheme.schemeDiscountRate = tmpScheme.schemeDiscountRate;
    }
  }

  /** 上报修改后的储值卡支付金额和现金支付金额 */
  public void updateOrderAmounts(String cardInput, String cashInput) {
    Map<String, String> wrapper = new HashMap<>();
    wrapper.put("saleOrderId", saleOrderId);
    wrapper.put(
        "crmCustomerCardId", customerCard.customerCardId == null ? "" : customerCard.customerCardId);
    wrapper.put(
        "orderAmount", TextUtils.isEmpty(cardPayAmount) ? "0.00" : cardPayAmount);
    wrapper.put(
        "updateOrderAmount",
        TextUtils.isEmpty(cardInput) ? "0.00" : cardInput); // 储值卡支付的金额
    // Needs sysPayMethod, which loadBill builds and setSysPayMethod may replace.
    wrapper.put("companyPaymentMethodId", sysPayMethod.companyPayid);
    wrapper.put("netAmount", netAmount);
    wrapper.put("updateNetAmount", cashInput); //  现金支付的金额
    String json = JsonUtils.toJson(wrapper);
    LogUtils.logWarn("TTZZLL", json);

    // The response body is not used; local state is updated by the caller.
    RxHttpRequests.updateOrderAmount(
        json,
        new ResponseObserver<BaseResponse>() {
          @Override
          protected void onSuccess(BaseResponse ret) {}
        },
        context);
  }

  public boolean isLoadFailed() {
    return loadFailed;
  }

  /** 构建系统支付方式 */
  public void buildSysPayMethod() {
    // Copies the bill's pay-map fields into the same bean type the card-pay dialog returns, so a
    // chosen method can replace it directly.
    BillListDetailsNew1Response.ValBean.SysPayMapBean sysPay = billDetails.val.sysPayMap;
    sysPayMethod = new ResponseCardPayModel.ValBean();
    sysPayMethod.systempaymentmethodid = sysPay.sysPaymentMethodId;
    sysPayMethod.companyPayid = sysPay.companyPaymentMethodId;
    sysPayMethod.name = sysPay.payTypeName;
    sysPayMethod.iconurl = sysPay.SysPayIconUrl;
  }

  /** 重新计算订单总价、活动折扣后的应收金额以及储值卡和现金的支付金额 */
  public void recalculateAmounts() {
    List<BillListDetailsNew1Response.ValBean.OrderItemBean> items = billDetails.val.orderItem;
    // With no items nothing is recalculated, and the previous amounts and display stay.
    if (CollectionUtils.isEmpty(items)) return;

    // 1.先计算的所有项目的总价，
    totalPrice = 0;
    for (int i = 0; i < items.size(); i++) {
      BillListDetailsNew1Response.ValBean.OrderItemBean tmp = items.get(i);
      double unitPrice =
          StringUtils.parseDoubleOrZero(DecimalUtils.toTwoDecimalHalfUp(tmp.unitPrice));
      // buyCount must be an integer string; each unit price is first rounded to two decimals, so
      // 12.345 x 2 counts as 24.70.
      int multiplier = Integer.parseInt(tmp.buyCount);
      totalPrice += unitPrice * multiplier;
    }

    // 2. 计算活动折扣
    if (scheme != null && !TextUtils.isEmpty(scheme.schemeDiscountRate)) {
      double rate =
          StringUtils.parseDoubleOrZero(scheme.schemeDiscountRate) / 100.0;
      schemeAmount = totalPrice * rate;
    } else {
      schemeAmount = totalPrice;
    }

    // 记录订单的卡折扣率
    double cardRate = StringUtils.parseDoubleOrZero(customerCard.riscountRate);

    double balance = StringUtils.parseDoubleOrZero(
        DecimalUtils.toTwoDecimalHalfUp(customerCard.total_amount));
    // 卡支付的预估金额
    double orderCardAmount =
        StringUtils.parseDoubleOrZero(
            DecimalUtils.toTwoDecimalHalfUp(String.valueOf(schemeAmount * (cardRate / 100.0))));

    // With a balance of 100 the card covers 93.60 and nothing is left for cash. With a balance of
    // 60 the next branch runs.
    if (balance >= orderCardAmount) {
      // 当卡的余额足以支付，则卡支付一栏显示预估值，其他如常
      cardPayAmount = DecimalUtils.toTwoDecimalHalfUp(orderCardAmount + "");
      netAmount = "0.0";
      customerCard.current_card_payment_amount = orderCardAmount + "";

      // 赋值（应收和卡支付）和初始化（优惠扣款）
      view.showPayAmounts(schemeAmount, orderCardAmount);
      view.showCouponDiscount(0.0);
    } else {
      // 卡支付余额不足以支付订单折扣部分，不能全款支付，则卡支付一栏直接显示余额，扣款一栏显示预估值，原价不变
      // 卡折扣率的倒数（原价与卡支付金额之比）
      double schemPrice =
          StringUtils.parseDoubleOrZero(DecimalUtils.toTenDecimalString("" + 100.0 / cardRate));
      // 卡折扣部分价格
      double cardPrice = schemPrice * balance;
      // 折扣部分现金支付
      double absPrice = schemeAmount - cardPrice;
      cardPayAmount = DecimalUtils.toTwoDecimalHalfUp(balance + "");
      netAmount = absPrice + "";
      customerCard.current_card_payment_amount = balance + "";

      // 赋值和初始化
      view.showPayAmounts(cardPrice, balance);
      view.showCouponDiscount(absPrice);
    }

    // 更新总价和活动折扣的显示
    view.showCustomerInfo(totalPrice + "", scheme.schemeDiscountRate);

    // Each recalculation resets the remaining amount and its display to zero.
    remainingAmount = "0.0";
    view.setCardAmount(0);
    view.showMessage(DecimalUtils.toTwoDecimalHalfUp(totalPrice + ""));
  }

  public CustomerCzCardBean getCustomerCard() {
    return customerCard;
  }

  public ResponseCardPayModel.ValBean getSysPayMethod() {
    return sysPayMethod;
  }

  /** 根据输入的储值卡支付金额，按卡折扣率计算剩余需要现金支付的金额 */
  public void applyCardPayment(String input, boolean isEditing) {
    double cardPrice = StringUtils.parseDoubleOrZero(input);
    double cardRate =
        StringUtils.parseDoubleOrZero(DecimalUtils.toTenDecimalString(100 / StringUtils.parseDoubleOrZero(customerCard.riscountRate) + ""));
    double schemPrice = schemeAmount;
    // 折扣部分价格
    double absPrice = schemPrice - cardPrice * cardRate;
    if (0 > absPrice) absPrice = 0;

    if (isEditing) {
      // Runs before the fields are overwritten, so the request carries the previous card and net
      // amounts as well as the new ones.
      updateOrderAmounts(input, absPrice + "");
      cardPayAmount = input;
      netAmount = absPrice + "";
      remainingAmount = "0.0";
    }

    view.showCouponDiscount(absPrice);
    view.setCardAmount(0);
    // Shows the price covered by the card, not the card amount entered.
    view.setCashAmount(cardPrice * cardRate);
    // Stored even when not editing, so settlement uses the latest card input.
    customerCard.current_card_payment_amount = input;
  }

  /** 根据输入的储值卡支付金额和现金支付金额，计算剩余的应收金额 */
  public void applyCardPaymentInput(String cardInput, String payInput, boolean isEditing) {
    double cardPrice = StringUtils.parseDoubleOrZero(cardInput);
    double cashInput = StringUtils.parseDoubleOrZero(payInput);
    double cardRate =
        StringUtils.parseDoubleOrZero(DecimalUtils.toTenDecimalString(100 / StringUtils.parseDoubleOrZero(customerCard.riscountRate) + ""));

    // 剩余的应收现金部分（应收 - 卡 - 已经输入）
    double current_amount = schemeAmount - (cardPrice * cardRate) - cashInput;
    view.setCardAmount(current_amount > 0 ? current_amount : 0);
    customerCard.current_card_payment_amount = cardInput;
    if (isEditing) {
      updateOrderAmounts(cardInput, payInput);
      cardPayAmount = cardInput;
      netAmount = payInput;
      remainingAmount = current_amount > 0 ? current_amount + "" : "0.0";
    }
  }

  /** 刷新金额，应收和折扣 */
  public void refreshPayAmounts() {
    double discountRate = StringUtils.parseDoubleOrZero(customerCard.riscountRate);
    customerCard.current_card_payment_amount = cardPayAmount;

    double cardRate =
        StringUtils.parseDoubleOrZero(DecimalUtils.toTenDecimalString(100 / discountRate + ""));

    view.showPayAmounts(
        cardRate * StringUtils.parseDoubleOrZero(cardPayAmount),
        StringUtils.parseDoubleOrZero(cardPayAmount));
    view.showCouponDiscount(StringUtils.parseDoubleOrZero(netAmount));
    view.setCardAmount(StringUtils.parseDoubleOrZero(remainingAmount));
  }

  /** 提交结算 */
  public void submitSettlement() {
    // Does nothing before a bill has loaded, or while an earlier submit has not yet completed.
    if (billDetails == null) return;
    if (submitting) return;
    ((BaseActivity) context).showOrdinaryDialog();
    submitting = true;

    BillListDetailsNew1Response.ValBean data = billDetails.val;

    // 支付的两种方式
    RequestSeeleAccountsNew1Model orderParam = new RequestSeeleAccountsNew1Model();
    orderParam.firstPayment = new RequestSeeleAccountsNew1Model.FirstPaymentBean();
    orderParam.secondPayment = new RequestSeeleAccountsNew1Model.SecondPaymentBean();
    orderParam.orderItemDetail = new ArrayList<>();
    orderParam.saleOrderId = saleOrderId;
    orderParam.price = DecimalUtils.toTwoDecimalHalfUp(totalPrice + "");
    // The bill-level payAmount and the second payment's amount both come from the view's card
    // input, and the owner-changed price comes from its cash input.
    orderParam.payAmount =
        TextUtils.isEmpty(view.getCardInput()) ? "0.00" : view.getCardInput();
    orderParam.customerId = data.customerId;
    orderParam.ownerChangedPrice = view.getCashInput();
    orderParam.customerSchemeId = scheme == null ? "" : scheme.customerSchemeId;
    // 储值卡支付
    orderParam.firstPayment.companyPaymentMethodId = customerCard.companypaymentmethodId;
    orderParam.firstPayment.customerCardId = customerCard.customerCardId;
    // The card payment is the last amount stored by the amount methods, rounded to two decimals; a
    // blank value is sent as "0.00".
    String amount = DecimalUtils.toTwoDecimalHalfUp(customerCard.current_card_payment_amount);
    orderParam.firstPayment.payAmount = TextUtils.isEmpty(amount) ? "0.00" : amount;

    orderParam.secondPayment.companyPaymentMethodId = sysPayMethod.companyPayid;
    orderParam.secondPayment.payAmount =
        TextUtils.isEmpty(view.getCardInput()) ? "0.00" : view.getCardInput();
    // 订单项目
    for (int i = 0; i < data.orderItem.size(); i++) {
      BillListDetailsNew1Response.ValBean.OrderItemBean orderItem = data.orderItem.get(i);
      RequestSeeleAccountsNew1Model.OrderItemDetailBean detailBean =
          new RequestSeeleAccountsNew1Model.OrderItemDetailBean();
      detailBean.saleOrderServiceEmployeeList = new ArrayList<>();
      detailBean.saleOrderId = saleOrderId;
      detailBean.saleOrderItemId = orderItem.saleOrderItemId;
      detailBean.itemId = orderItem.itemId;
      detailBean.quantity = orderItem.buyCount;
      // 员工列表
      List<BillListDetailsNew1Response.ValBean.OrderItemBean.EmpItemBean> empItems =
          orderItem.empItem;
      // Each item's current employee list is sent, including edits made through the waiter dialog.
      for (int j = 0; j < empItems.size(); j++) {
        BillListDetailsNew1Response.ValBean.OrderItemBean.EmpItemBean tmpItem = empItems.get(j);
        RequestSeeleAccountsNew1Model.OrderItemDetailBean.SaleOrderServiceEmployeeListBean
            employeeItem =
                new RequestSeeleAccountsNew1Model.OrderItemDetailBean.SaleOrderServiceEmployeeListBean();
        employeeItem.hrEmployeeId = tmpItem.employeeId;
        employeeItem.hrPositionId = tmpItem.positionId;
        detailBean.saleOrderServiceEmployeeList.add(employeeItem);
      }
      orderParam.orderItemDetail.add(detailBean);
    }

    String json = JsonUtils.toJson(orderParam);

    RxHttpRequests.settleAccounts(
        json,
        new ResponseObserver<BaseResponse>(context) {
          @Override
          protected void onSuccess(BaseResponse baseRes) {
            SuccessStatePopupWindow pw = new SuccessStatePopupWindow(context);
            pw.setFocusable(true);
            pw.setMsgText("结账成功！");
            pw.setBottomContentShow(true);
            pw.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
            pw.setSuccessStateCallback(
                new SuccessStatePopupWindow.SuccessStateCallback() {
                  @Override
                  public void onLeft() {
                    // A fast repeat tap returns before anything runs, so the popup stays open.
                    if (ClickHelper.isFastClickWithin(
                        R.id.rl_billing_content, ClickHelper.longInterval)) return;
                    // Clears the current customer and closes the booking list before going back to
                    // project selection.
                    RtbApplication.getInstance().getAppUtil().setCurrentCustomer(null);
                    BookingListEvent event = new BookingListEvent("booking_list_finish");
                    EventBus.getDefault().post(event);

                    Intent intent = new Intent();
                    intent.setClass(context, ChooseProjectActivity.class);
                    context.startActivity(intent);
                    pw.dismiss();
                  }

                  @Override
                  public void onRight() {
                    Intent intent = new Intent();
                    intent.setClass(context, OrderDetailActivity.class);
                    intent.putExtra("SaleOrderId", saleOrderId);
                    intent.putExtra("refresh", true);
                    context.startActivity(intent);
                    pw.dismiss();
                  }
                });
            // Any dismissal of the popup, including the two buttons above, posts the billing event
            // and finishes this screen.
            pw.setOnDismissListener(this::finishOrder);
          }

          private void finishOrder() {
            OrderManagerEvent event = new OrderManagerEvent("billing");
            EventBus.getDefault().post(event);
            ((BaseActivity) context).finish();
          }

          @Override
          protected void onCodeErr(String err) {
            super.onCodeErr(err);
            ToastUtils.showShort(err);
          }

          @Override
          protected void complete() {
            super.complete();
            ((BaseActivity) context).dismissOrdinaryDialog();

            // Reset in complete(), so a failed submit can be tried again.
            submitting = false;
          }
        },
        context);
  }

  /** 删除一项服务或者一个商品 */
  public void confirmDeleteItem(final int position) {
    final List<BillListDetailsNew1Response.ValBean.OrderItemBean> orderItem =
        billDetails.val.orderItem;
    final int count = orderItem.size();
    final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
    dialog.setViewType(2);
    String msg;
    if (count <= 1) {
      msg = "是否删除此项目，项目删除后订单也将消失？";
    } else {
      msg = "是否删除此服务项目？";
    }
    dialog.setTvMessageMsg(msg);
    dialog.setSureMsg(context.getResources().getString(R.string.timepicker_finish));
    dialog.setTvCancelMsg(context.getResources().getString(R.string.cancel));

    dialog.setTvSureOnClick(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // position and count were captured when the dialog opened and are used as they stood
            // then.
            String billId = orderItem.get(position).saleOrderItemId;
            String orderId = billDetails.val.saleOrderId;
            Map<String, String> wrapper = new HashMap<>();
            wrapper.put("orderItemId", billId);
            wrapper.put("orderId", orderId);
            RxHttpRequests.deleteOrderItem(
                JsonUtils.toJson(wrapper),
                new ResponseObserver<BaseResponse>() {
                  @Override
                  protected void onSuccess(BaseResponse ret) {
                    // The last item: the order-manager list is told to refresh only when the bill
                    // id reported by the view names that screen; the activity then finishes either
                    // way.
                    if (count <= 1) {
                      // 只有一项，删除之后完成账单的关闭和订单的删除
                      if ("OrderManagerActivity".equals(view.getBillId())) {
                        OrderManagerEvent event = new OrderManagerEvent("billing");
                        EventBus.getDefault().post(event);
                      }
                      ((Activity) context).finish();
                    } else {
                      // 不只一项，删除之后需要更新订单和订单价格
                      billDetails.val.orderItem.remove(position);
                      view.refreshBillList();

                      recalculateAmounts();
                      view.resetInputs();
                    }
                  }

                  @Override
                  protected void onCodeErr(String err) {
                    super.onCodeErr(err);
                    ToastUtils.showShort(err);
                  }
                },
                context);

            // The dialog closes as soon as the request is sent, without waiting for the response.
            dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
          }
        });
    dialog.setTvCancelOnClick(
        view -> {
          dismissDialog(dialog, view);
        });
    dialog.show(
        ((BaseActivity) context).getSupportFragmentManager(), "dialogFragmentGeneralShow");
  }

  private static void dismissDialog(DialogFragmentGeneralShow dialog, View view) {
    dialog.dismiss();
  }

  /**
   * 订单的项目调整
   */
  public void updateItemEmployees(int position, boolean isFirst) {
    List<BillListDetailsNew1Response.ValBean.OrderItemBean.EmpItemBean> empItemBeans =
        billDetails.val.orderItem.get(position).empItem;
    UpdateSaleorderItemDetailModel model = new UpdateSaleorderItemDetailModel();
    model.saleorderServiceEmployees = new ArrayList<>();
    model.saleOrderId = saleOrderId;
    model.saleOrderItemId = billDetails.val.orderItem.get(position).saleOrderItemId;
    model.frequency = billDetails.val.orderItem.get(position).buyCount;
    for (int i = 0; i < empItemBeans.size(); i++) {
      UpdateSaleorderItemDetailModel.SaleorderServiceEmployeesBean bean =
          new UpdateSaleorderItemDetailModel.SaleorderServiceEmployeesBean();
      bean.hrEmployeeId = empItemBeans.get(i).employeeId;
      bean.hrPositionId = empItemBeans.get(i).positionId;
      model.saleorderServiceEmployees.add(bean);
    }
    String json = JsonUtils.toJson(model);
    RxHttpRequests.updateSaleOrderItem(
        json,
        new ResponseObserver<BaseResponse>() {

          @Override
          protected void onSuccess(BaseResponse baseRes) {
            if (isFirst && PayingBillPresenter.this.firstUpdate) {
              loadBill(saleOrderId, true);
              PayingBillPresenter.this.firstUpdate = false;
            }
          }
        },
        context);
  }

  /** 储值卡的开卡和卡管理 */
  public void openCardHandling() {
    ((BaseActivity) context).showOrdinaryDialog();
    CardRequests.fetchCardTypes(
        new ApiCallback<BaseRes<List<ShopCardTypeBean>>>(context) {
          @Override
          protected void onSuccess(
              Call<BaseRes<List<ShopCardTypeBean>>> call,
              BaseRes<List<ShopCardTypeBean>> cardResult) {
            // With at least one card type the card-management screen is opened for a result with
            // request code 4; this cast requires the context to be a BillListDetailsNew1Activity.
            if (!CollectionUtils.isEmpty(cardResult.getData())) {
              Intent intent = new Intent();
              intent.setClass(context, CustomerHandleCardActivity.class);
              intent.putExtra("isFromBill", true);
              intent.putExtra("customer_id", billDetails.val.customerId);
              intent.putExtra("customer_name", billDetails.val.customerName);
              intent.putExtra("customer_gener", billDetails.val.customerGener);
              intent.putExtra("customer_staryn", billDetails.val.starYn);
              intent.putExtra("customer_constellation", billDetails.val.constellation);
              ((BillListDetailsNew1Activity) context).startActivityForResult(intent, 4);
            } else {
              // Without card types the dialog depends on permission: staff who may add either card
              // type get a two-button prompt leading to card creation, and others get one confirm
              // button that only closes it.
              boolean flag =
                  RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_ADD_CZCARD)
                      || RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_ADD_JCCARD);
              final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
              String msg = "还未创建任何卡，请与店主联系";
              if (flag) {
                msg = "还未创建任何卡，是否前往建卡？";
              }
              dialog.setTvMessageMsg(msg);
              if (flag) {
                dialog.setSureMsg("前往");
                dialog.setTvCancelMsg("取消");
                dialog.setViewType(2);
              } else {
                dialog.setSureMsg("确定");
                dialog.setViewType(1);
              }

              final boolean finalShow = flag;
              dialog.setTvSureOnClick(
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      NBSActionInstrumentation.onClickEventEnter(v, this);
                      if (finalShow) {
                        Intent intent = new Intent();
                        intent.setClass(context, CreateNewCardActivity.class);
                        context.startActivity(intent);
                      }
                      dialog.dismiss();
                      NBSActionInstrumentation.onClickEventExit();
                    }
                  });
              dialog.setTvCancelOnClick(
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      NBSActionInstrumentation.onClickEventEnter(v, this);
                      dialog.dismiss();
                      NBSActionInstrumentation.onClickEventExit();
                    }
                  });
              dialog.show(
                  ((BaseActivity) context).getSupportFragmentManager(), "DialogFragmentGeneralShow");
            }
          }

          @Override
          protected void onBusinessError(
              Call<BaseRes<List<ShopCardTypeBean>>> call, String errCode, String errMsg) {
            super.onBusinessError(call, errCode, errMsg);
          }

          @Override
          protected void onEnd() {
            super.onEnd();
            ((BaseActivity) context).dismissOrdinaryDialog();
          }
        });
  }

  /** 默认选中卡方式 */
  public void selectDefaultPayMethod() {
    if (cardPayMethods != null
        && cardPayMethods.size() > 0
        && billDetails
            .val
            .sysPayMap
            .sysPaymentMethodId
            .equals(cardPayMethods.get(0).systempaymentmethodid)) {
      cardPayMethods.get(0).isCheck = true;
    }
  }

  /** 展示卡支付方式 */
  private void showCardPayDialog() {
    final DialogFragmentBuyCardPayMent dialogFragmentBuyCardPayMent =
        new DialogFragmentBuyCardPayMent();
    dialogFragmentBuyCardPayMent.setPayMents(cardPayMethods);
    dialogFragmentBuyCardPayMent.isHideSave(true); // 隐藏保存按钮
    // The chosen method replaces sysPayMethod, which amount updates and settlement send as the
    // company payment method.
    dialogFragmentBuyCardPayMent.setOnPayMentID(this::setSysPayMethod);
    dialogFragmentBuyCardPayMent.show(
        ((BaseActivity) context).getSupportFragmentManager(), "dialogFragmentBuyCardPayMent");
  }

  /**
   * A null choice clears sysPayMethod without updating the view.
   */
  private void setSysPayMethod(ResponseCardPayModel.ValBean cardPay) {
    if (cardPay != null) {
      sysPayMethod = cardPay;
      view.showCardPayResult(cardPay);
    } else {
      sysPayMethod = null;
    }
  }
}
