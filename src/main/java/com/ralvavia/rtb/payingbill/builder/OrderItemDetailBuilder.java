/*
 * Turns an edited order into the per-item detail list of a settlement request. build walks the
 * order's items in list order and makes one detail bean for each item. Each bean gets the item's
 * ids, pay amount, buy count, payment method ids, card and sale type, plus one nested employee
 * bean for each waiter attached to the item. The order's sale order id is copied onto every
 * detail.
 */
package com.ralvavia.rtb.payingbill.builder;

import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.payingbill.model.RequestSeeleAccountsModel;
import com.ralvavia.rtb.payingbill.model.ResponseOrderDetailModel;

import java.util.ArrayList;

/**
 * Builds the orderItemDetail part of a settlement request (settling/v2/settleAccounts) from an
 * order as edited on the bill screen.
 */
public final class OrderItemDetailBuilder {

    /**
     * A private constructor keeps the class static-only.
     */
    private OrderItemDetailBuilder() {
    }

    /**
     * One entry per order item, with its amount, count, payment method and service staff. An
     * order without items gives an empty list.
     */
    public static ArrayList<RequestSeeleAccountsModel.OrderItemDetailBean> build(ResponseOrderDetailModel.ValBean order) {
        ArrayList<RequestSeeleAccountsModel.OrderItemDetailBean> details = new ArrayList<>();
        // A null item list gives an empty result, but the order itself must not be null, because
        // its getter is called first.
        if (order.getOrderItem() == null) {
            return details;
        }
        for (ResponseOrderDetailModel.ValBean.OrderItemBean item : order.getOrderItem()) {
            RequestSeeleAccountsModel.OrderItemDetailBean detail = new RequestSeeleAccountsModel.OrderItemDetailBean();
            detail.setSaleOrderId(order.getSaleOrderId());
            detail.setSaleOrderItemId(item.getSaleOrderItemId());
            detail.setItemId(item.getItemId());
            // The item's pay amount, not any list price, is sent as itemAmount.
            detail.setItemAmount(item.getPayAmount());
            detail.setSysPaymentMethodId(item.getSysPaymentMethodId());
            // The buy count travels as frequency, so an item bought 3 times sends frequency 3.
            detail.setFrequency(item.getBuyCount());
            detail.setCompanyPaymentMethodId(item.getCompanyPaymentMethodId());
            detail.setCustomerCardId(item.getCustomerCardId());
            detail.setOmSaletypeId(item.getOmSaletypeId());
            // Each detail gets its own staff list, and an item with no waiters sends an empty list
            // rather than null.
            ArrayList<RequestSeeleAccountsModel.OrderItemDetailBean.SaleorderServiceEmployeesBean> employees = new ArrayList<>();
            if (item.getEmpItem() != null) {
                for (ResponseWaiterListModel.ValBean waiter : item.getEmpItem()) {
                    RequestSeeleAccountsModel.OrderItemDetailBean.SaleorderServiceEmployeesBean employee =
                            new RequestSeeleAccountsModel.OrderItemDetailBean.SaleorderServiceEmployeesBean();
                    // Only the waiter's employee id, commission rate and position id are carried
                    // over.
                    employee.setHrEmployeeId(waiter.getEmployeeId());
                    employee.setCommisionRate(waiter.getCommisionRate());
                    employee.setHrPositionId(waiter.getPositionId());
                    employees.add(employee);
                }
            }
            detail.setSaleorderServiceEmployees(employees);
            details.add(detail);
        }
        return details;
    }
}
