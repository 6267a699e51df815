package com.ralvavia.rtb.billing.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * 开单保存结果 (POST sales/v2/saleOrderPackage): val[0].id is the sale order just created.
 */
public class SaveProjectResultModel extends BaseResponse {

    private List<SaleOrder> val;

    public List<SaleOrder> getVal() {
        return val;
    }

    public static class SaleOrder {
        private String id;

        public String getId() {
            return id;
        }
    }
}
