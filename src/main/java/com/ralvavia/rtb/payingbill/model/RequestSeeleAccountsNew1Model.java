/*
 * Describes an order settlement as public fields: order and customer ids, an owner-changed price,
 * price and pay amount, a scheme id, two payment parts and the items with their serving employees.
 */
package com.ralvavia.rtb.payingbill.model;

import java.util.List;

public class RequestSeeleAccountsNew1Model {

    public String saleOrderId;
    public String customerId;
    public String ownerChangedPrice;
    public String price;
    public String payAmount;
    public String customerSchemeId;
    /**
     * The first payment can name a customer card; the second has only a company payment method and
     * an amount.
     */
    public FirstPaymentBean firstPayment;
    public SecondPaymentBean secondPayment;
    public List<OrderItemDetailBean> orderItemDetail;

    public static class FirstPaymentBean {

        public String customerCardId;
        public String companyPaymentMethodId ;
        public String payAmount;
    }

    public static class SecondPaymentBean {

        public String companyPaymentMethodId ;
        public String payAmount;
    }

    public static class OrderItemDetailBean {

        public String saleOrderId;
        public String saleOrderItemId;
        public String itemId;
        public String quantity;
        public List<SaleOrderServiceEmployeeListBean> saleOrderServiceEmployeeList;

        public static class SaleOrderServiceEmployeeListBean {

            public String hrEmployeeId;
            public String hrPositionId ;
        }
    }
}
