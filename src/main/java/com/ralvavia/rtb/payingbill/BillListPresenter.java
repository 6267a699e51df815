/*
 * Runs the bill details screen. It loads one sale order and keeps it in orderDetail, and keeps its
 * id in saleOrderId. Later calls read both fields, so loadOrderDetail must have succeeded first:
 * the item methods index orderDetail's item list directly, and only confirmPayment checks for a
 * missing order. Editing follows one path. An option list is fetched and shown in a dialog, the
 * choice is written into the item inside orderDetail, and updateItem posts that item and reloads
 * the order. A server answer counts as success only when its ret is "0".
 */
package com.ralvavia.rtb.payingbill;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.model.HttpParams;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.payingbill.builder.OrderItemDetailBuilder;
import com.ralvavia.rtb.payingbill.model.CardListResponse;
import com.ralvavia.rtb.payingbill.model.RequestSeeleAccountsModel;
import com.ralvavia.rtb.payingbill.model.RequestUpdateSaleOrderItemDetailModel;
import com.ralvavia.rtb.payingbill.model.ResponseOrderDetailModel;
import com.ralvavia.rtb.payingbill.model.ResponsePayMentModel;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.MoneyUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;
import com.ralvavia.rtb.widget.dialog.DialogFragmentPayment;
import com.ralvavia.rtb.widget.dialog.DialogFragmentWaiterList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Logic of the bill details screen (BillListDetailsNewActivity): loads the open order, changes an
 * item's count, amount, payment method or service staff on the server, removes items and settles
 * the order. activity must be a BaseActivity (loading dialog, fragment manager).
 */
public class BillListPresenter {

    /**
     * Every request casts this to BaseActivity for the loading dialog and fragment manager, and
     * choosePayMethod also casts it to BillListDetailsNewActivity, so any other activity fails
     * with a ClassCastException.
     */
    private Activity activity;
    private BillListContract.BillListView view;
    /**
     * Null until loadOrderDetail runs. After that, every request that names an order (payment
     * methods, update, customer, remove, settle) uses this value.
     */
    private String saleOrderId;
    /** The order as last loaded; item edits are written into it before they are sent. */
    private ResponseOrderDetailModel.ValBean orderDetail;
    /** Payment methods last offered for an item; updateItem picks from them by index. */
    private ArrayList<ResponsePayMentModel.ValBean.PayMethodsBean> payMethods;

    public BillListPresenter(Activity activity, BillListContract.BillListView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The host is read from the application on each call, so each request uses whatever host it
     * holds at that moment.
     */
    private String url(String path) {
        return RtbApplication.getInstance().getHostUrl() + path;
    }

    /**
     * Loads the order and hands it to the view, passing isFinish on.
     */
    public void loadOrderDetail(String saleOrderId, final boolean isFinish) {
        // The id is stored before the request goes out, so later requests target this order even
        // if the load fails and orderDetail still holds the previous order.
        this.saleOrderId = saleOrderId;
        ((BaseActivity) activity).showOrdinaryDialog();
        HttpParams params = new HttpParams();
        params.put("saleOrderId", saleOrderId);
        HttpHelper.get(url("/settling/v2/saleOrderInfoById"), activity, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                ((BaseActivity) activity).dismissOrdinaryDialog();
                ResponseOrderDetailModel model = JsonUtils.fromJson(response, ResponseOrderDetailModel.class);
                // A null model goes to the view with a fixed message and no toast, unlike a
                // rejected answer, which is both toasted and passed on.
                if (model == null) {
                    view.onError("服务器数据返回有误");
                } else if ("0".equals(model.getRet())) {
                    // This is the only place orderDetail is replaced, so a failed load leaves the
                    // previously loaded order (or null) in place.
                    orderDetail = model.getVal();
                    view.onOrderLoaded(orderDetail, isFinish);
                } else {
                    ToastUtils.show(activity, model.getMsg());
                    view.onError(model.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ((BaseActivity) activity).dismissOrdinaryDialog();
                // On a network failure the loading dialog closes here too, so it never stays open
                // after a failed load.
                ToastUtils.show(activity, error);
                view.onError(error);
            }
        });
    }

    /**
     * Opens the count and amount panel for an item (a tap on its row).
     */
    public void editItem(int position) {
        // Makes no request. The view opens its panel and later calls updateItem with the edited
        // item.
        view.onItemEdit(position);
    }

    /**
     * Lets the user pick the service staff of an item from the shop's waiters and saves them.
     */
    public void chooseWaiters(final int position) {
        ((BaseActivity) activity).showOrdinaryDialog();
        // Sends no parameters. This HttpHelper.get overload takes the callback before the
        // activity.
        HttpHelper.get(url("/hr/v2/WaiterList"), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                ((BaseActivity) activity).dismissOrdinaryDialog();
                ResponseWaiterListModel waiterList = JsonUtils.fromJson(response, ResponseWaiterListModel.class);
                // An unreadable waiter list ends here with the dialog already dismissed and
                // nothing shown to the user.
                if (waiterList == null) {
                    return;
                }
                if (!"0".equals(waiterList.getRet())) {
                    ToastUtils.show(activity, waiterList.getMsg());
                    return;
                }
                // The item is looked up when the answer arrives, so position must still be valid
                // in orderDetail at that time.
                final ResponseOrderDetailModel.ValBean.OrderItemBean item = orderDetail.getOrderItem().get(position);
                // The item's current staff start checked.
                if (item.getEmpItem() != null) {
                    // Marks each shop waiter whose id equals the employeeId of any staff already
                    // on the item. For example, if the item's staff has employeeId "7", the waiter
                    // with id "7" starts checked. Waiters with a null id are never checked.
                    for (ResponseWaiterListModel.ValBean waiter : waiterList.getVal()) {
                        for (ResponseWaiterListModel.ValBean current : item.getEmpItem()) {
                            if (waiter.getId() != null && waiter.getId().equals(current.getEmployeeId())) {
                                waiter.setCheck(true);
                            }
                        }
                    }
                }
                DialogFragmentWaiterList dialog = new DialogFragmentWaiterList();
                dialog.setWaiterListData(waiterList.getVal());
                dialog.setISaveWaiterListListener(new DialogFragmentWaiterList.ISaveWaiterListListener() {
                    @Override
                    public void saveWaiter(ArrayList<ResponseWaiterListModel.ValBean> waiters) {
                        // An empty choice keeps the item's staff.
                        if (waiters == null || waiters.isEmpty()) {
                            // Returning without a request leaves the item and the server
                            // unchanged.
                            return;
                        }
                        // Copies the list fields into the employee fields that updateItem sends
                        // (employeeId and commisionRate). Every chosen waiter's commission rate
                        // becomes "0", whatever it was before.
                        for (ResponseWaiterListModel.ValBean waiter : waiters) {
                            waiter.setEmployeeId(waiter.getId());
                            waiter.setEmployeeEnName(waiter.getEmpName());
                            waiter.setEmployeeCode(waiter.getEmpCode());
                            waiter.setEmployeeGener(waiter.getGender());
                            waiter.setCommisionRate("0");
                        }
                        // The chosen list replaces the item's whole staff list, so any waiter left
                        // unchecked is dropped.
                        item.setEmpItem(waiters);
                        // Sale type 1, and -1 keeps the item's current payment method while the
                        // new staff is sent.
                        updateItem(position, 1, -1);
                    }
                });
                // The dialog opens only after a successful list load, so the checks set above are
                // already applied.
                dialog.show(((BaseActivity) activity).getSupportFragmentManager(), "dialogfragmentwaiterlist");
            }

            @Override
            public void onError(String error) {
                ((BaseActivity) activity).dismissOrdinaryDialog();
                ToastUtils.show(activity, error);
            }
        }, activity);
    }

    /**
     * Offers the payment methods usable for an item (with the customer's cards behind the
     * member-card method) and saves the one chosen.
     */
    public void choosePayMethod(final int position) {
        // The item is read before the request, so orderDetail must already be loaded and position
        // must be valid.
        final ResponseOrderDetailModel.ValBean.OrderItemBean item = orderDetail.getOrderItem().get(position);
        ((BaseActivity) activity).showOrdinaryDialog();
        HttpParams params = new HttpParams();
        params.put("customerId", orderDetail.getCustomerId());
        params.put("saleOrderId", saleOrderId);
        params.put("ordeItemId", item.getSaleOrderItemId());
        params.put("itemId", item.getItemId());
        // The item's current price goes out converted by ObjectUtils.toCents, along with its buy
        // count, so the server can judge which methods fit.
        params.put("itemIdAmount", ObjectUtils.toCents(item.getPrice()));
        params.put("buyCount", item.getBuyCount());
        HttpHelper.get(url("/settling/v2/getPaymentMethod"), activity, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                ((BaseActivity) activity).dismissOrdinaryDialog();
                ResponsePayMentModel payMentModel = JsonUtils.fromJson(response, ResponsePayMentModel.class);
                if (payMentModel == null) {
                    return;
                }
                if (!"0".equals(payMentModel.getRet())) {
                    ToastUtils.show(activity, payMentModel.getMsg());
                    return;
                }
                // A missing or empty method list closes silently: no dialog and no toast.
                if (payMentModel.getVal() == null || payMentModel.getVal().getPayMethods() == null
                        || payMentModel.getVal().getPayMethods().isEmpty()) {
                    return;
                }
                // Kept so that updateItem can turn the dialog's chosen index back into a method.
                // It is replaced each time this dialog opens.
                payMethods = payMentModel.getVal().getPayMethods();
                DialogFragmentPayment dialog = new DialogFragmentPayment();
                // The dialog reads the current method id as a number; an item without one checks none.
                String currentMethodId = TextUtils.isEmpty(item.getSysPaymentMethodId()) ? "0" : item.getSysPaymentMethodId();
                // Casts to BillListDetailsNewActivity, so this method works only from that screen.
                dialog.setRecyclerViewData((BillListDetailsNewActivity) activity, payMethods, item.getBuyCount(),
                        item.getItemId(), orderDetail.getCustomerId(), currentMethodId);
                dialog.setOnDialogFragmentPaymentToActivity(new DialogFragmentPayment.OnDialogFragmentPaymentToActivity() {
                    @Override
                    public void onData(ResponsePayMentModel.ValBean.PayMethodsBean payMethod, int methodPosition) {
                        // methodPosition indexes the payMethods list stored above, and updateItem
                        // applies that entry before saving.
                        updateItem(position, 1, methodPosition);
                    }

                    @Override
                    public void onCardData(CardListResponse.ValBean.PayMethodsBean card) {
                        // A card of the member-card method: its discount, or a times card's free use.
                        applyPayment(item, card.getSystemPaymentMethodId(), card.getCardType(), card.getPayDiscountrate());
                        // Uses the card's name as both the pay type name and the card name,
                        // whereas a plain method in updateItem takes the pay type name from the
                        // method's name.
                        item.setPayTypeName(card.getPayName());
                        item.setCustomerCardPrCardName(card.getPayName());
                        item.setCompanyPaymentMethodId(card.getCompanyPaymentMethodId());
                        item.setCustomerCardId(card.getPrCustomerCardId());
                        // Passes -1 because the card's data is already on the item. A method index
                        // would overwrite it with a list entry.
                        updateItem(position, 1, -1);
                    }
                });
                dialog.show(((BaseActivity) activity).getSupportFragmentManager(), "DialogFragmentPayment");
            }

            @Override
            public void onError(String error) {
                ((BaseActivity) activity).dismissOrdinaryDialog();
                ToastUtils.show(activity, error);
            }
        });
    }

    /**
     * Sets an item's price (unit price × count), the payment method and what is paid: the card
     * discount for a stored-value card ("1" with card type "1"), nothing for a times card or method
     * "6", the full price for methods "2" to "5".
     */
    private void applyPayment(ResponseOrderDetailModel.ValBean.OrderItemBean item, String sysPaymentMethodId,
                              String cardType, String payDiscountRate) {
        // For example, unit price "50" and buy count 2 give a price of "100". That price is stored
        // on the item whatever the method.
        String price = MoneyUtils.multiply(item.getUnitPrice(), item.getBuyCount());
        String payAmount;
        // A stored-value card (method "1", card type "1") pays the price scaled by the factor
        // ObjectUtils.toDiscountFactor derives from the card's discount rate.
        if ("1".equals(sysPaymentMethodId) && "1".equals(cardType)) {
            payAmount = MoneyUtils.multiply(price, ObjectUtils.toDiscountFactor(payDiscountRate));
        } else if ("1".equals(sysPaymentMethodId) || "6".equals(sysPaymentMethodId)) {
            payAmount = "0";
        } else {
            // Any other method id, null included, pays the full price. For example, method "3" on
            // a price of "100" gives a pay amount of "100".
            payAmount = price;
        }
        item.setSysPaymentMethodId(sysPaymentMethodId);
        // The discount rate is stored even when the method did not use it.
        item.setDiscountRate(payDiscountRate);
        item.setPrice(price);
        item.setPayAmount(payAmount);
    }

    /**
     * Saves the item at position (count, amount, payment method, staff) and reloads the order.
     * saleTypeId is the line's sale type ("1" a service item); a payMethodIndex of 0 or more first
     * applies that method of the list last offered, -1 keeps the item's method.
     */
    public void updateItem(int position, int saleTypeId, int payMethodIndex) {
        // Throws if orderDetail is not loaded or position is out of range. Edits already written
        // into the item are sent as they stand.
        ResponseOrderDetailModel.ValBean.OrderItemBean item = orderDetail.getOrderItem().get(position);
        // An index below 0, at or past the end of the list, or arriving before any payment dialog
        // has stored payMethods is ignored, and the item's method and amounts are left as they
        // are.
        if (payMethodIndex >= 0 && payMethods != null && payMethodIndex < payMethods.size()) {
            ResponsePayMentModel.ValBean.PayMethodsBean payMethod = payMethods.get(payMethodIndex);
            applyPayment(item, payMethod.getSystemPaymentMethodId(), payMethod.getCardType(), payMethod.getPayDiscountrate());
            item.setPayTypeName(payMethod.getSystemPaymentMethodName());
            item.setCustomerCardPrCardName(payMethod.getPayName());
            item.setCompanyPaymentMethodId(payMethod.getCompanyPaymentMethodId());
            item.setCustomerCardId(payMethod.getPrCustomerCardId());
        }
        RequestUpdateSaleOrderItemDetailModel request = new RequestUpdateSaleOrderItemDetailModel();
        request.setSaleOrderId(saleOrderId);
        request.setSaleOrderItemId(item.getSaleOrderItemId());
        request.setItemId(item.getItemId());
        request.setItemAmount(item.getPayAmount());
        request.setSystemPaymentMethodId(item.getSysPaymentMethodId());
        request.setCompanyPaymentMethodId(item.getCompanyPaymentMethodId());
        request.setFrequency(item.getBuyCount());
        request.setCustomerCardId(item.getCustomerCardId());
        request.setOmSaletypeId(String.valueOf(saleTypeId));
        // Staff always goes out as a list, empty when the item has none.
        ArrayList<RequestUpdateSaleOrderItemDetailModel.SaleorderServiceEmployeesBean> employees = new ArrayList<>();
        if (item.getEmpItem() != null) {
            for (ResponseWaiterListModel.ValBean waiter : item.getEmpItem()) {
                RequestUpdateSaleOrderItemDetailModel.SaleorderServiceEmployeesBean employee =
                        new RequestUpdateSaleOrderItemDetailModel.SaleorderServiceEmployeesBean();
                employee.setHrEmployeeId(waiter.getEmployeeId());
                employee.setCommisionRate(waiter.getCommisionRate());
                // The position id is copied from each waiter entry as it stands. saveWaiter does
                // not set it.
                employee.setHrPositionId(waiter.getPositionId());
                employees.add(employee);
            }
        }
        request.setSaleorderServiceEmployees(employees);
        ((BaseActivity) activity).showOrdinaryDialog();
        HttpHelper.requestPost(url("/settling/v2/updateSaleorderItemDetail"), JsonUtils.toJson(request), activity, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                ((BaseActivity) activity).dismissOrdinaryDialog();
                BaseResponse result = JsonUtils.fromJson(response, BaseResponse.class);
                // A null result gets no toast, and a rejected one is toasted. Either way the order
                // is reloaded below.
                if (result != null && !"0".equals(result.getRet())) {
                    ToastUtils.show(activity, result.getMsg());
                }
                // Reloaded either way, so the screen shows what the server holds.
                loadOrderDetail(saleOrderId, false);
            }

            @Override
            public void onError(String error) {
                ((BaseActivity) activity).dismissOrdinaryDialog();
                // A network failure skips the reload, so the screen keeps showing the edited but
                // unsaved item.
                ToastUtils.show(activity, error);
            }
        });
    }

    /** Puts the customer picked for a walk-in's order on it (修改订单信息), then reloads the order. */
    public void setCustomer(String customerId) {
        Map<String, String> map = new HashMap<>();
        map.put("saleOrderId", saleOrderId);
        map.put("customerId", customerId);
        // No loading dialog is shown here. A success reloads the order, and a code error only
        // toasts the server's message.
        RxHttpRequests.postJsonAltJ(JsonUtils.toJson(map), new ResponseObserver<BaseResponse>(activity) {
            @Override
            protected void onSuccess(BaseResponse response) {
                loadOrderDetail(saleOrderId, false);
            }

            @Override
            protected void onCodeErr(String msg) {
                ToastUtils.show(activity, msg);
            }
        }, activity);
    }

    /**
     * Asks, then removes the item at position from the order. Removing the last item deletes the
     * order, and the screen closes.
     */
    public void removeItem(final int position) {
        // Decided when the dialog opens, from the list size at that moment. A list with one item
        // or none counts as the last item.
        final boolean lastItem = orderDetail.getOrderItem().size() <= 1;
        final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
        dialog.setViewType(2);
        dialog.setTvMessageMsg(lastItem ? "是否删除此项目，项目删除后订单也将消失？" : "是否删除此服务项目？");
        dialog.setSureMsg(activity.getResources().getString(R.string.timepicker_finish));
        dialog.setTvCancelMsg(activity.getResources().getString(R.string.cancel));
        dialog.setTvSureOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation closes before the request, and no loading dialog is shown while
                // it runs.
                dialog.dismiss();
                Map<String, String> map = new HashMap<>();
                // The item id is read at the tap, from orderDetail as it is then.
                map.put("orderItemId", orderDetail.getOrderItem().get(position).getSaleOrderItemId());
                map.put("orderId", saleOrderId);
                HttpHelper.update(url("/settling/v2/updateOrderItemId"), JsonUtils.toJson(map), activity, new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        BaseResponse result = JsonUtils.fromJson(response, BaseResponse.class);
                        if (result == null) {
                            return;
                        }
                        if (!"0".equals(result.getRet())) {
                            ToastUtils.show(activity, result.getMsg());
                        } else if (lastItem) {
                            // The order is gone on the server, so instead of reloading, the item
                            // is dropped locally and the view gets the emptied order with isFinish
                            // true, which closes the screen.
                            orderDetail.getOrderItem().remove(position);
                            view.onOrderLoaded(orderDetail, true);
                        } else {
                            // Other removals reload the order so the remaining items and totals
                            // come from the server.
                            loadOrderDetail(saleOrderId, false);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.show(activity, error);
                    }
                });
            }
        });
        dialog.setTvCancelOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show(((BaseActivity) activity).getSupportFragmentManager(), "dialogFragmentGeneralShow");
    }

    /**
     * Settles the order as shown: the sum of the items' pay amounts, each item's method and staff.
     * The screen closes once the server has settled it.
     */
    public void confirmPayment() {
        // Without a loaded order there is nothing to settle, so nothing is sent and nothing is
        // shown.
        if (orderDetail == null) {
            return;
        }
        RequestSeeleAccountsModel request = new RequestSeeleAccountsModel();
        request.setSaleOrderId(saleOrderId);
        request.setCustomerId(orderDetail.getCustomerId());
        // Summing in BigDecimal keeps cents exact. For example, 0.10 plus 0.20 gives exactly 0.30,
        // with no binary rounding error.
        BigDecimal orderAmount = BigDecimal.ZERO;
        if (orderDetail.getOrderItem() != null) {
            for (ResponseOrderDetailModel.ValBean.OrderItemBean item : orderDetail.getOrderItem()) {
                // An empty or unreadable amount adds nothing.
                String payAmount = MoneyUtils.formatMoney(item.getPayAmount());
                // An empty formatted amount is skipped, so a missing pay amount cannot make new
                // BigDecimal throw.
                if (!payAmount.isEmpty()) {
                    // For example, item amounts "30.00" and "70.50" sum to 100.50, which is sent
                    // as the string "100.50".
                    orderAmount = orderAmount.add(new BigDecimal(payAmount));
                }
            }
        }
        request.setOrderAmount(orderAmount.toString());
        // The per-item methods, cards and staff are taken from orderDetail as last loaded or
        // edited, not fetched again.
        request.setOrderItemDetail(OrderItemDetailBuilder.build(orderDetail));
        ((BaseActivity) activity).showOrdinaryDialog();
        HttpHelper.post(url("/settling/v2/settleAccounts"), JsonUtils.toJson(request), activity, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                ((BaseActivity) activity).dismissOrdinaryDialog();
                BaseResponse result = JsonUtils.fromJson(response, BaseResponse.class);
                if (result == null) {
                    return;
                }
                // The server's message is toasted whether settling succeeded or not.
                ToastUtils.show(activity, result.getMsg());
                if ("0".equals(result.getRet())) {
                    // The order already held is passed back unchanged, with isFinish true so the
                    // screen closes.
                    view.onOrderLoaded(orderDetail, true);
                }
            }

            @Override
            public void onError(String error) {
                ((BaseActivity) activity).dismissOrdinaryDialog();
                // A network failure leaves the order unsettled and the screen open.
                ToastUtils.show(activity, error);
            }
        });
    }
}
