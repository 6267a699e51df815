/*
 * Plain data holder with public fields and no methods: one sale-order line's ids, its frequency,
 * and a list of employee and position id pairs.
 */
package com.ralvavia.rtb.payingbill.model;

import java.util.List;

public class UpdateSaleorderItemDetailModel {

    /**
     * saleOrderItemId :
     * saleOrderId :
     * frequency : 0
     * saleorderServiceEmployees : [{"hrEmployeeId":"","hrPositionId":""}]
     */

    public String saleOrderItemId;
    public String saleOrderId;
    public String frequency;

    public List<SaleorderServiceEmployeesBean> saleorderServiceEmployees;

    public static class SaleorderServiceEmployeesBean {
        public String hrEmployeeId;
        public String hrPositionId;
    }
}
